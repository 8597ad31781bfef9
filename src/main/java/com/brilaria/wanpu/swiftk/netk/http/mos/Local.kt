/*
 * Holds datasource and status strings plus a Double intensity, all set once at construction.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class Local(
    val datasource: String,
    val intensity: Double,
    val status: String
)
