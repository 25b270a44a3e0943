/* Stand-in for the HTTP library's name for an auth failure (Volley's AuthFailureError); see u. */
package com.b.a;

public class a_2 extends u {
    public a_2(Throwable cause) {
        super(cause);
    }
}
