/*
 * A Consumer whose accept() takes one of three paths, chosen by the kind fixed at construction.
 * Kind 0 passes the payload message to a HomeController, kind 1 registers a PrefsCache for a key,
 * and any other kind passes a Bluetooth device entry, with the payload listener, to Bluetooth.b.
 * The argument and the payload change type with kind, so each branch casts both, and a mismatch
 * throws ClassCastException.
 */
package app.event;

import android.content.Context;

import com.brilaria.wanpu.fragment.home.HomeController;
import com.open.gopro.network.BleEventListener;
import com.open.gopro.network.Bluetooth;

import app.core.PrefsCache;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {


    public final int kind;
    public final Object payload;

    public ActionConsumer(Object payload,int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object object) {
        switch (kind) {
            // kind 0: the payload EventMessage is handed to the HomeController.
            case 0:
                HomeController controller = (HomeController) object;
                EventMessage message = (EventMessage) payload;
                controller.onMessage(message);
                break;
            case 1:
                Context context = (Context) payload;
                String str = (String) object;
                // The accepted argument is the key and the payload is the Context; the new
                // PrefsCache goes into the shared PrefsCache.cache under that key.
                PrefsCache.cache.put(str , new PrefsCache(context , str));
                break;
            default:
                BleEventListener listener = (BleEventListener) payload;
                Bluetooth.b(listener, (Bluetooth.DeviceEntry) object);
        }
    }
}
