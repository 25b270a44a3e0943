/* Stand-in for the HTTP library's name for no connection (Volley's NoConnectionError); see u. */
package com.b.a;

public class l extends j {
    public l(Throwable cause) {
        super(cause);
    }
}
