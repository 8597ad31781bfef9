/*
 * Immutable response holder: status strings, a list of doubles, nested Result, time offsets and
 * units.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class Weather(
    val api_status: String,
    val api_version: String,
    val lang: String,
    val location: List<Double>,
    val result: Result,
    val server_time: Int,
    val status: String,
    val timezone: String,
    val tzshift: Int,
    val unit: String
)
