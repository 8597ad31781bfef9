/*
 * Runs on a worker thread: it reads the whole bundled city.txt asset as one string and hands it to
 * the parser. The parsed list is then posted to the main looper and delivered to the receiver,
 * which is cast to AddressPicker. Any exception, including one from reading or parsing, is caught
 * and dropped, so the receiver is then never called.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import com.brilaria.wanpu.QDApplication;
import com.github.gzuliyujiang.wheelpicker.AddressPicker;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;

import java.io.IOException;
import java.util.List;
import java.util.Scanner;

public final class AddressLoadTask implements Runnable {
    public final AddressParser parser;
    public final AddressReceiver picker;

    public AddressLoadTask(final AddressParser parser, final AddressReceiver picker) {
        this.parser = parser;
        this.picker = picker;
    }

    @Override
    public final void run() {
        try {
            final List list = parser.parseData(cities());
            // Deliver the parsed data on the main thread
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    ((AddressPicker) picker).onAddressReceived(list);
                }
            });
        } catch (Exception ignored) {
        }
    }

    /** The address text that ships with the app, "code,name;code,name...": assets/city.txt. */
    private static String cities() throws IOException {
        try (Scanner in = new Scanner(QDApplication.getContext().getAssets().open("city.txt"), "UTF-8")) {
            // The \A delimiter makes next() return the entire stream as one token; an empty asset
            // makes next() throw, and run() catches that.
            return in.useDelimiter("\\A").next();
        }
    }
}
