/*
 * Applies the stored type to a TypeEnvironment on each update, choosing between two TypeModel
 * calls by mode.
 */
package app.type;

import com.qmuiteam.qmui.type.EnvironmentUpdater;
import com.qmuiteam.qmui.type.TypeEnvironment;
import com.qmuiteam.qmui.type.TypeModel;

public final class TypeEnvironmentUpdater implements EnvironmentUpdater {

    public final int mode;
    public final int type;

    public TypeEnvironmentUpdater(int type, int mode) {
        this.mode = mode;
        this.type = type;
    }

    @Override
    public void update(TypeEnvironment environment) {
        // Only mode 0 takes the first call; every other value, negatives included, takes the
        // second.
        switch (mode) {
            case 0 -> TypeModel.c(type, environment);
            default -> TypeModel.b(type, environment);
        }

    }
}
