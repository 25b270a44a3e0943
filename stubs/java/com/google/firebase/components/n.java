/* Stand-in for Firebase's component dependency: the class depended on and its kind (2: a set). */
package com.google.firebase.components;

public final class n {
    public final Class<?> a;
    public final int b;

    public n(Class<?> anInterface, int kind) {
        a = anInterface;
        b = kind;
    }
}
