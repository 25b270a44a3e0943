/* Stand-in for the HTTP library's name for a network error (Volley's NetworkError); see u. */
package com.b.a;

public class j extends u {
    public j(Throwable cause) {
        super(cause);
    }
}
