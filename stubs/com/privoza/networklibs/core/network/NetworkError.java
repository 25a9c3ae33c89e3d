// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// why a request failed: the HTTP status (0 when no answer came) and a message.
package com.privoza.networklibs.core.network;

public class NetworkError {
    private final int code;
    private final String message;

    public NetworkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NetworkError{code=" + code + ", message=" + message + "}";
    }
}
