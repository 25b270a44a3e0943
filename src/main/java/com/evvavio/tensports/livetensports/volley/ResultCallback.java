/*
 * Receives a response body, or an error name when hasError is true.
 */
package com.evvavio.tensports.livetensports.volley;

public interface ResultCallback {
    void onResult(String result, boolean hasError);
}
