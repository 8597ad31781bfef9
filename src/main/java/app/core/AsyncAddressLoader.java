/*
 * Implements the picker's loader contract by running an AddressLoadTask on a new single-thread
 * executor, so reading and parsing happen off the calling thread.
 */
package app.core;

import androidx.annotation.NonNull;

import com.github.gzuliyujiang.wheelpicker.contract.AddressLoader;
import com.github.gzuliyujiang.wheelpicker.contract.AddressParser;
import com.github.gzuliyujiang.wheelpicker.contract.AddressReceiver;

import java.util.concurrent.Executors;

public final class AsyncAddressLoader implements AddressLoader {
    @Override
    public final void loadJson(@NonNull final AddressReceiver receiver, @NonNull final AddressParser parser) {
        Executors.newSingleThreadExecutor().execute(new AddressLoadTask(parser, receiver));
    }
}
