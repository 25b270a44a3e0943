/* Stand-in for the HTTP library's string GET request: Volley's StringRequest, delivered on the
   main thread, with its errors turned into com.b.a's names. */
package com.b.a.a;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.b.a.n;
import com.b.a.p;
import com.b.a.u;

public class l extends n {
    private final String url;
    private final p.b_2 listener;
    private final p.a_2 errorListener;

    public l(String url, p.b_2 listener, p.a_2 errorListener) {
        this.url = url;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    @Override
    public Request<?> a() {
        Request<?> request = new StringRequest(url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                listener.a(response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                errorListener.a(u.a(error));
            }
        });
        if (j != null) {
            request.setRetryPolicy(j);
        }
        return request;
    }
}
