/* Stand-in for the HTTP library's name for a time-out (Volley's TimeoutError); see u. */
package com.b.a;

public class t extends u {
    public t(Throwable cause) {
        super(cause);
    }
}
