/*
 * Turns a choice in a language list dialog into an event bus message that carries the matching
 * LocaleHelper language entry.
 */
package app.event;

import android.content.DialogInterface;

import app.core.LocaleHelper;
import org.greenrobot.eventbus.EventBus;

public final class ListItemClickListener implements DialogInterface.OnClickListener {

    public final String[] choices;

    public ListItemClickListener(String[] choices) {
        this.choices = choices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Posted with code 300000 and no tag; which indexes the same choices array the dialog
        // shows.
        EventMessage message = new EventMessage<>(300000);
        message.data = LocaleHelper.languages.get(choices[which]);
        EventBus.getDefault().post(message);
    }
}
