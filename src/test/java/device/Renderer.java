// The plain stand-in of a DLNA renderer on the network (a TV: a device, not rebuilt), for runs under Robolectric.
package device;

import android.content.Context;

import com.android.cast.dlna.dmc.DLNACastManager;
import com.android.cast.dlna.dmc.RendererSource;

import org.fourthline.cling.model.meta.Device;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Puts one renderer on the network, where the DLNA-Cast stand-in's search finds it, and keeps
 * every media URI it is asked to play, in order.
 */
public final class Renderer implements RendererSource {
    public static final String NAME = "Living room TV";

    public final Device<String, ?, ?> device = new Device<>(NAME);
    private final List<String> played = Collections.synchronizedList(new ArrayList<>());

    /** The renderer, on the network from the next search on (the app searches as it starts). */
    public static Renderer install() {
        Renderer renderer = new Renderer();
        DLNACastManager.INSTANCE.setRendererSource(renderer);
        return renderer;
    }

    /** Takes the renderer off the network again. */
    public static void uninstall() {
        DLNACastManager.INSTANCE.setRendererSource(RendererSource.NONE);
    }

    @Override
    public List<Device<?, ?, ?>> search(Context context) {
        return List.of(device);
    }

    @Override
    public void setAVTransportURI(Device<?, ?, ?> renderer, String uri, String title) {
        played.add(uri);
    }

    /** The URIs the renderer was asked to play. */
    public List<String> played() {
        return new ArrayList<>(played);
    }
}
