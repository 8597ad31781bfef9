/*
 * Loads a class by its fully qualified name with Class.forName, throwing ClassNotFoundException
 * when absent.
 */
package com.brilaria.wanpu.swiftk.basick.commons

import kotlin.jvm.JvmStatic
import kotlin.Throws

object UtilKStrPackage {
    @Throws(ClassNotFoundException::class)
    @JvmStatic
    fun strPackage2clazz(packageStr: String): Class<*> {
        return Class.forName(packageStr)
    }
}
