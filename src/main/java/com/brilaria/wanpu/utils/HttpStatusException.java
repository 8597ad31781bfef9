/*
 * Checked exception that carries only a text message, for reporting an HTTP status failure.
 */
package com.brilaria.wanpu.utils;

public class HttpStatusException extends Exception {
    public HttpStatusException(String message) {
        super(message);
    }
}
