package app.core;

import androidx.annotation.NonNull;

import java.util.concurrent.Executors;

public final class AsyncAddressLoader implements u0.a {
    @Override
    public final void a(@NonNull final u0.c receiver, @NonNull final u0.b_2 parser) {
        // Parsing runs off the calling thread. Each call creates its own executor.
        Executors.newSingleThreadExecutor().execute(new AddressLoadTask(parser, receiver));
    }
}
