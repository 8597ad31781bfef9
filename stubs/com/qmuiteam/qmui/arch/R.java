// Stand-in for QMUI arch's resource class (module not served): only the fragment container id the app names.
package com.qmuiteam.qmui.arch;

import android.view.View;

public final class R {

    public static final class id {
        /** A view id unique in the process, given to the container that holds the fragments. */
        public static int qmui_activity_fragment_container_id = View.generateViewId();
    }
}
