package com.brilaria.wanpu.swiftk.netk.http.mos

/**
 * Same shape as Comfort: a description and an index, unchecked.
 */
data class Ultraviolet(
    val desc: String,
    val index: Int
)
