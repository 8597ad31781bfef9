/*
 * Plain immutable holder for two doubles: direction and speed.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class Wind(
    val direction: Double,
    val speed: Double
)
