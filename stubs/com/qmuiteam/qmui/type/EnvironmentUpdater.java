// Stand-in for QMUI type's EnvironmentUpdater (module not served): the one method app.type.TypeEnvironmentUpdater implements.
package com.qmuiteam.qmui.type;

public interface EnvironmentUpdater {
    void update(TypeEnvironment environment);
}
