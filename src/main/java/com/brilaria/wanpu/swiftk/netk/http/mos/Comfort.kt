/*
 * Pairs a text desc with an integer index, both required and read-only.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class Comfort(
    val desc: String,
    val index: Int
)
