/* Stand-in for the HTTP library's name for a server error (Volley's ServerError); see u. */
package com.b.a;

public class s extends u {
    public s(Throwable cause) {
        super(cause);
    }
}
