package com.brilaria.wanpu.swiftk.basick.commons

// Intentionally does nothing.
fun String.ket(tag: String) {
}
