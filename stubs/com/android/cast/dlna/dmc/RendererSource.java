// Stand-in plug of the DLNA-Cast stand-in (DLNA-Cast is not served): where DLNACastManager finds renderers, which are devices; NONE finds none.
package com.android.cast.dlna.dmc;

import android.content.Context;

import org.fourthline.cling.model.meta.Device;

import java.util.Collections;
import java.util.List;

/** Finds renderers and hands them media; both run off the main thread. */
public interface RendererSource {
    RendererSource NONE = new RendererSource() {
        @Override
        public List<Device<?, ?, ?>> search(Context context) {
            return Collections.emptyList();
        }

        @Override
        public void setAVTransportURI(Device<?, ?, ?> renderer, String uri, String title) {
            throw new IllegalStateException("no renderer " + renderer);
        }
    };

    /** The renderers that can be reached now. */
    List<Device<?, ?, ?>> search(Context context) throws Exception;

    /** Gives the renderer the media at uri; throws when the renderer refuses or can't be reached. */
    void setAVTransportURI(Device<?, ?, ?> renderer, String uri, String title) throws Exception;
}
