// Stand-in for QMUI photo's QMUIPhotoTransitionInfo (module not served): only the constructor the app calls; it keeps the provider.
package com.qmuiteam.photo.data;

import com.qmuiteam.photo.glide.QMUIGlidePhotoProvider;

public class QMUIPhotoTransitionInfo {

    public final QMUIGlidePhotoProvider photoProvider;

    public QMUIPhotoTransitionInfo(QMUIGlidePhotoProvider photoProvider) {
        this.photoProvider = photoProvider;
    }
}
