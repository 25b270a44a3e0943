/* Stand-in for the HTTP library's response: its listeners for a result and for an error. */
package com.b.a;

public final class p {
    public interface b_2 {
        void a(Object response);
    }

    public interface a_2 {
        void a(u error);
    }
}
