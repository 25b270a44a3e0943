/*
 * A single stateless factory instance; a(container) builds a new b_2 from the container's set of e
 * and d.b().
 */
package com.google.firebase.e;

final class c implements com.google.firebase.components.g {
  private static final c a = new c();
  
  private c() {}
  
  public static com.google.firebase.components.g a() { return a; }
  
  @Override
  public final Object a(com.google.firebase.components.e container) { return new b_2(container.b(e.class), d.b()); }
}
