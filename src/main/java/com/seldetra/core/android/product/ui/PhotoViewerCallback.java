/*
 * Listener adapter that forwards each resetTab call, with its item and index unchanged, to
 * CustomerPhotosViewerFragment.onResetTab.
 */
package com.seldetra.core.android.product.ui;

import photoviewer.PhotoViewerItem;
import photoviewer.PhotoViewerListener;

public final class PhotoViewerCallback
        implements PhotoViewerListener {
    @Override
    public final void resetTab(PhotoViewerItem photoViewerItem, int n) {
        CustomerPhotosViewerFragment.onResetTab(photoViewerItem, n);
    }
}
