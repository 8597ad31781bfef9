// Plain stand-in for QMUI type's TypeEnvironment (module not served, a typesetting engine): a type to pass, with no state, since nothing in the app typesets.
package com.qmuiteam.qmui.type;

public class TypeEnvironment {
}
