/* Stand-in for the HTTP library's request queue: hands on to Volley's. */
package com.b.a;

import com.android.volley.RequestQueue;

public class o {
    private final RequestQueue queue;

    public o(RequestQueue queue) {
        this.queue = queue;
    }

    public void a(n request) {
        queue.add(request.a());
    }
}
