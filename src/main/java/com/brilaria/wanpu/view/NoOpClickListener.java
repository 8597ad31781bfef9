/*
 * Click listener whose onClick does nothing, so clicks are taken without any action.
 */
package com.brilaria.wanpu.view;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // No-op.
    }
}
