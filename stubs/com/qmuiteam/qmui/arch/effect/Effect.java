// Stand-in for QMUI arch's Effect (module not served): the base class the app's effects extend.
package com.qmuiteam.qmui.arch.effect;

public abstract class Effect {
}
