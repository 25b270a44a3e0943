/*
 * Sends a GET request through Volley for a URL and reports the outcome to a ResultCallback. On
 * success the callback gets the body with line breaks removed and false. On failure it gets an
 * error name and true. A null or empty URL is first replaced by a decrypted default. Each instance
 * builds its request queue on first use.
 */
package com.evvavio.tensports.livetensports.volley;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.evvavio.tensports.livetensports.util.StringDecryptor;

public final class ApiRequester {
    RequestQueue requestQueue;
    boolean hasError;
    private ResultCallback callback = null;
    String logTag = "ApiResponce";
    private Context context;
    /**
     * This field is static, so every instance shares it, and the latest response or error from any
     * instance overwrites it.
     */
    static String lastMessage;

    public ApiRequester(Context context,
                        ResultCallback callback) {
        this.context = context;

        this.callback = callback;
    }

    public final void sendRequest(String url) {
        // If decryption throws, url stays null or empty and the request is still built with it.
        if (url == null || url.isEmpty())
            try {
                //Default URL
                url = StringDecryptor.decrypt("9E3AB9A84F93AC44FC1C7050AD69E7FE1D006FF816D8FBBD5C9E11C27039D59D");
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        Request<String> request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public final void onResponse(String response) {
                lastMessage = response;
                // Carriage returns and newlines are stripped, so the callback receives the body as
                // one line.
                lastMessage = lastMessage.replace("\n", "");
                lastMessage = lastMessage.replace("\r", "");
                lastMessage = lastMessage.replace("\r\n", "");
                hasError = false;

                if (callback != null) {
                    callback.onResult(lastMessage, hasError);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public final void onErrorResponse(VolleyError error) {
                hasError = true;
                // NoConnectionError is tested before NetworkError because in Volley it is a
                // subclass of NetworkError and would otherwise be reported as NETWORK_ERROR.
                if (error instanceof TimeoutError) {
                    lastMessage = "TIME_OUT_ERROR";
                } else if (error instanceof NoConnectionError) {
                    lastMessage = "NO_CONNECTION_ERROR";
                } else if (error instanceof AuthFailureError) {
                    lastMessage = "AUTH_FAILURE_ERROR";
                } else if (error instanceof ServerError) {
                    lastMessage = "SERVER_ERROR";
                } else if (error instanceof NetworkError) {
                    lastMessage = "NETWORK_ERROR";
                } else if (error instanceof ParseError) {
                    lastMessage = "PARSE_ERROR";
                } else {
                    lastMessage = "SOMETHING_WRONG";
                }
                if (callback != null) {
                    callback.onResult(lastMessage, hasError);
                }

            }
        });
        // Allows a 15-second timeout and zero retries, so a single timeout goes straight to the
        // error listener as TIME_OUT_ERROR.
        request.setRetryPolicy(new DefaultRetryPolicy(15000, 0, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // The queue is created lazily from the stored context and reused for later calls on this
        // instance.
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(context);
        requestQueue.add(request);
    }

}
