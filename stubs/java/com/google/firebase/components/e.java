/* Stand-in for Firebase's component container: b(Class) gives the set of that type. */
package com.google.firebase.components;

import java.util.Set;

public interface e {
    <T> Set<T> b(Class<T> anInterface);
}
