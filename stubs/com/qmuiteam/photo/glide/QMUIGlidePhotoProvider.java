// Stand-in for QMUI photo-glide's QMUIGlidePhotoProvider (module not served): only the constructor the app calls; it keeps what it is given.
package com.qmuiteam.photo.glide;

import android.net.Uri;

public class QMUIGlidePhotoProvider {

    public final Uri uri;
    public final float ratio;

    public QMUIGlidePhotoProvider(Uri uri, float ratio) {
        this.uri = uri;
        this.ratio = ratio;
    }
}
