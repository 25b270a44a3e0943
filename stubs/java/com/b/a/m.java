/* Stand-in for the HTTP library's name for a parse error (Volley's ParseError); see u. */
package com.b.a;

public class m extends u {
    public m(Throwable cause) {
        super(cause);
    }
}
