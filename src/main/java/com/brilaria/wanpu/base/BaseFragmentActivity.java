/*
 * Adds nothing to QMUIFragmentActivity, and being abstract it cannot be created directly.
 */
package com.brilaria.wanpu.base;

import com.qmuiteam.qmui.arch.QMUIFragmentActivity;

public abstract class BaseFragmentActivity extends QMUIFragmentActivity {
}
