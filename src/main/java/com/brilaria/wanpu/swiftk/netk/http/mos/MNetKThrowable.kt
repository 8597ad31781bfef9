/*
 * Holds an integer code and a message string, with data-class equality and copy.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class MNetKThrowable(
    val code: Int,
    val message: String
)
