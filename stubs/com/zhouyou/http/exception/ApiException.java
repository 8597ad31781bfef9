// Stand-in for RxEasyHttp's ApiException (RxEasyHttp is not served): only the members this app calls.
package com.zhouyou.http.exception;

/** A failed request: a network error or the server's error answer, with its message and code. */
public class ApiException extends Exception {
    private final int code;

    /** The message is the throwable's (for the server's answer, its msg). */
    public ApiException(Throwable throwable, int code) {
        super(throwable.getMessage(), throwable);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
