/*
 * Reads the controller's create_times1 field after each edit and rewrites any value above 60 as
 * "60"; text that is not a whole number is left alone, and the two other TextWatcher callbacks do
 * nothing.
 */
package form;

import android.text.Editable;
import android.text.TextWatcher;

import com.brilaria.wanpu.fragment.event.CreateStep2Controller;

import util.StringUtils;

/** Caps step 2's shot count at 60 as it is typed, as the event settings screen does. */
public class TimesTextWatcher implements TextWatcher {
    private final CreateStep2Controller controller;

    public TimesTextWatcher(CreateStep2Controller controller) {
        this.controller = controller;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        int times;
        try {
            // asString turns null into "0"; text such as "" or "7a" makes parseInt throw, and the
            // field then stays as typed.
            times = Integer.parseInt(StringUtils.asString(controller.create_times1.getText()));
        } catch (NumberFormatException e) {
            return;
        }
        if (times > 60) {
            // setText calls this watcher again, and 60 then passes the check, so typing 75 ends at
            // 60 after one rewrite.
            controller.create_times1.setText("60");
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
