/*
 * Adapts a target to a two-argument callback whose action depends on kind. Only kind 0 is handled,
 * and every other kind ignores its arguments.
 */
package app.core;

import java.util.Objects;
import java.util.function.BiConsumer;


public final class CallbackAdapter implements BiConsumer {
    public final int kind;
    public final Object target;

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(final Object o, final Object o2) {
        // Kind 0 writes a preference through a PrefsCache target.
        switch (kind) {
            case 0: {
                final PrefsCache prefs = (PrefsCache) target;
                final String s = (String) o;
                Objects.requireNonNull(prefs);
                // Strings are stored as they are and other values as JSON. Nothing is committed
                // here, so the value reaches disk only when a later put2 or putMap commits the
                // shared editor.
                prefs.editor.putString(s, o2 instanceof String ? ("" + o2) : GsonHolder.toJson(o2));
                return;
            }
        }
    }
}
