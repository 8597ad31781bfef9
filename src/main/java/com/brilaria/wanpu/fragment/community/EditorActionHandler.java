/*
 * Sends every editor action from the comment input to onActionComms, whatever the action id or key
 * event.
 */
package com.brilaria.wanpu.fragment.community;

import android.view.KeyEvent;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    public EditorActionHandler(CommunityDetailFragment fragment) {
        this.fragment = fragment;
    }

    public final CommunityDetailFragment fragment;

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        fragment.onActionComms(view, actionId, event);
        // Returning true marks the action as handled, so the keyboard's default action for it does
        // not also run.
        return true;
    }
}
