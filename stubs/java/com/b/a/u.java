/* Stand-in for the HTTP library's error type: hands on to Volley (com.mcxiaoke.volley) and turns
   its errors into these names. */
package com.b.a;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class u extends Exception {
    public u(Throwable cause) {
        super(cause);
    }

    /** The first matching Volley type wins: NoConnectionError is a NetworkError. */
    public static u a(VolleyError error) {
        if (error instanceof TimeoutError) return new t(error);
        if (error instanceof NoConnectionError) return new l(error);
        if (error instanceof AuthFailureError) return new a_2(error);
        if (error instanceof ServerError) return new s(error);
        if (error instanceof NetworkError) return new j(error);
        if (error instanceof ParseError) return new m(error);
        return new u(error);
    }
}
