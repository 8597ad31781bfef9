package com.brilaria.wanpu.swiftk.netk.http.mos

/**
 * The weather now at the place asked for: its air, life indexes, local precipitation and wind.
 */
data class Result(
    val air_quality: AirQuality,
    val life_index: LifeIndex,
    val local: Local,
    val wind: Wind
)
