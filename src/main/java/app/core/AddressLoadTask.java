package app.core;

import android.os.Handler;
import android.os.Looper;

import com.github.gzuliyujiang.wheelpicker.AddressPicker;

import java.util.List;

public final class AddressLoadTask implements Runnable {
    public final u0.b_2 parser;
    public final u0.c picker;

    public AddressLoadTask(final u0.b_2 parser, final u0.c picker) {
        this.parser = parser;
        this.picker = picker;
    }

    /**
     * Parses on the background thread. Only the main looper hands the resulting list to the
     * picker.
     */
    @Override
    public final void run() {
        // Any exception from parsing is swallowed, and the picker then receives no list.
        try {
            final List list = parser.a(null);
            // Deliver the parsed data on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    ((AddressPicker) picker).l(list);
                }
            });
        } catch (Exception ignored) {
        }
    }
}
