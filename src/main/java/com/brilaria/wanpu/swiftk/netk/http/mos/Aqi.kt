/*
 * Holds two integer index values, chn and usa, compared by value as a data class.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class Aqi(
    val chn: Int,
    val usa: Int
)
