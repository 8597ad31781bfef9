/*
 * Bundles a Comfort and an Ultraviolet value, both required, non-null, read-only properties.
 */
package com.brilaria.wanpu.swiftk.netk.http.mos

data class LifeIndex(
    val comfort: Comfort,
    val ultraviolet: Ultraviolet
)
