/*
 * Extension form that passes the receiver string to UtilKStrPackage.strPackage2clazz.
 */
@file:JvmName("UtilKStrPackageKt")

package com.brilaria.wanpu.swiftk.basick.commons

import kotlin.Throws

@Throws(ClassNotFoundException::class)
fun String.strPackage2clazz(): Class<*> = UtilKStrPackage.strPackage2clazz(this)
