/*
 * Turns a tap on a language dialog row into an event with code 300000. Its data is the
 * LocaleHelper.languages value for the tapped name, looked up through the same array the dialog
 * shows.
 */
package com.brilaria.wanpu.fragment.home;

import android.content.DialogInterface;

import app.event.EventMessage;
import app.core.LocaleHelper;
import org.greenrobot.eventbus.EventBus;

public final class LanguageDialogListener implements DialogInterface.OnClickListener {

    public final String[] languages;

    public LanguageDialogListener(String[] languages) {
        this.languages = languages;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EventMessage<Object> msg = new EventMessage<>(300000);
        msg.data = LocaleHelper.languages.get(languages[which]);
        EventBus.getDefault().post(msg);
    }
}
