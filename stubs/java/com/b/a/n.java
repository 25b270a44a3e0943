/* Stand-in for the HTTP library's request: j is its retry policy; a() gives the Volley request. */
package com.b.a;

import com.android.volley.Request;

public abstract class n {
    public e j;

    public abstract Request<?> a();
}
