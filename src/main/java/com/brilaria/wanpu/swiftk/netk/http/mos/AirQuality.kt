/*
 * Groups air-quality readings: an Aqi pair, a Description, CO as a Double and the other pollutants
 * as whole numbers.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class AirQuality(
    val aqi: Aqi,
    val co: Double,
    val description: Description,
    val no2: Int,
    val o3: Int,
    val pm10: Int,
    val pm25: Int,
    val so2: Int
)
