package com.evvavio.tensports.livetensports.volley;

import android.content.Context;

import com.b.a.a.l;
import com.b.a.e;
import com.b.a.j;
import com.b.a.m;
import com.b.a.n;
import com.b.a.o;
import com.b.a.p;
import com.b.a.s;
import com.b.a.t;
import com.b.a.u;
import com.evvavio.tensports.livetensports.util.StringDecryptor;

public final class ApiRequester {
    o requestQueue;
    boolean hasError;
    private ResultCallback callback = null;
    String logTag = "ApiResponce";
    private Context context;
    /**
     * Static, so all instances share and overwrite the last result.
     */
    static String lastMessage;

    public ApiRequester(Context context,
                        ResultCallback callback) {
        this.context = context;

        this.callback = callback;
    }

    public final void sendRequest(String url) {
        // Without braces, this test guards only the try.
        if (url == null || url.isEmpty())
            try {
                //Default URL
                url = StringDecryptor.decrypt("9E3AB9A84F93AC44FC1C7050AD69E7FE1D006FF816D8FBBD5C9E11C27039D59D");
            } catch (Exception e1) {
                // If decryption fails, url stays null or empty and the request is still sent.
                e1.printStackTrace();
            }
        n request = new l(url, new p.b_2() {
            @Override
            public final void a(Object response) {
                lastMessage = (String) response;
                // Strips every line break, so "a\r\nb" becomes "ab".
                lastMessage = lastMessage.replace("\n", "");
                lastMessage = lastMessage.replace("\r", "");
                lastMessage = lastMessage.replace("\r\n", "");
                hasError = false;

                if (callback != null) {
                    callback.onResult(lastMessage, hasError);
                }


            }
        }, new p.a_2() {
            @Override
            public final void a(u error) {
                // Success and error handlers share this field.
                hasError = true;
                // The first matching type wins, so order matters if one type extends another.
                if (error instanceof t) {
                    lastMessage = "TIME_OUT_ERROR";
                } else if (error instanceof com.b.a.l) {
                    lastMessage = "NO_CONNECTION_ERROR";
                } else if (error instanceof com.b.a.a_2) {
                    lastMessage = "AUTH_FAILURE_ERROR";
                } else if (error instanceof s) {
                    lastMessage = "SERVER_ERROR";
                } else if (error instanceof j) {
                    lastMessage = "NETWORK_ERROR";
                } else if (error instanceof m) {
                    lastMessage = "PARSE_ERROR";
                } else {
                    lastMessage = "SOMETHING_WRONG";
                }
                if (callback != null) {
                    callback.onResult(lastMessage, hasError);
                }

            }
        });
        request.j = new e(15000, 0);
        // Created on the first request and reused by later calls on this instance.
        if (requestQueue == null)
            requestQueue = com.b.a.a.m.a(context);
        requestQueue.a(request);
    }

}
