package com.telsatra.motunhomejs.net;

/**
 * A call the server refused (its code and message), or one that failed to connect (code -1).
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
