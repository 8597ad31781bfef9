package ui;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * Status bar style of the home pages: the last page has a light background and dark status bar
 * icons, the others a dark background and light icons.
 */
public final class PageStyleHelper {

    public static void applyLastPageStyle(QMUIFragmentActivity activity) {
        QMUIStatusBarHelper.setStatusBarLightMode(activity);
    }

    public static void applyPageStyle(QMUIFragmentActivity activity) {
        QMUIStatusBarHelper.setStatusBarDarkMode(activity);
    }
}
