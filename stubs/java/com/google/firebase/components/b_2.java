/* Stand-in for Firebase's component: its interface, dependencies and factory, made by a builder. */
package com.google.firebase.components;

import java.util.ArrayList;
import java.util.List;

public final class b_2<T> {
    public final Class<T> a;
    public final List<n> b;
    public final g c;

    private b_2(Class<T> anInterface, List<n> dependencies, g factory) {
        a = anInterface;
        b = dependencies;
        c = factory;
    }

    public static <T> a_2<T> a(Class<T> anInterface) {
        return new a_2<>(anInterface);
    }

    public static final class a_2<T> {
        private final Class<T> a;
        private final List<n> b = new ArrayList<>();
        private g c;

        a_2(Class<T> anInterface) {
            a = anInterface;
        }

        public final a_2<T> a(n dependency) {
            b.add(dependency);
            return this;
        }

        public final a_2<T> a(g factory) {
            c = factory;
            return this;
        }

        /**
         * This stub builds even when no factory was set, unlike Firebase's builder, which fails in
         * that case.
         */
        public final b_2<T> a() {
            return new b_2<>(a, b, c);
        }
    }
}
