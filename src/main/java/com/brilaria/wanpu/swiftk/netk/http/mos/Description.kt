/*
 * Holds two strings, chn and usa, matching the field names of Aqi.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class Description(
    val chn: String,
    val usa: String
)
