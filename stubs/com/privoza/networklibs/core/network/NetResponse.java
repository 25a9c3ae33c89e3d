// Stand-in for the app maker's network library (com.privoza.networklibs), which no registry serves:
// the envelope of every list answer from the content server: {"data": ...}.
package com.privoza.networklibs.core.network;

public class NetResponse<T> {
    private T data;

    public T getData() {
        return data;
    }
}
