// Plain stand-in for QMUI type's TypeModel (module not served, a typesetting engine): only the two hooks app.type.TypeEnvironmentUpdater calls under their R8 names; nothing in the app creates that updater, so they change nothing.
package com.qmuiteam.qmui.type;

public class TypeModel {

    public static void b(int value, TypeEnvironment environment) {
    }

    public static void c(int value, TypeEnvironment environment) {
    }
}
