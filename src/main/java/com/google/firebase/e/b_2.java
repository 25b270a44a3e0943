/*
 * Joins a set of e into one string, writing each element as its a() and b() separated by a slash,
 * with single spaces between elements. Two elements (x, 1) and (y, 2) give "x/1 y/2". The
 * constructor's set is joined once, and a() appends d's set, joined afresh on each call. b()
 * describes the registration of g, built by the factory c.
 */
package com.google.firebase.e;

import com.google.firebase.components.n;

import java.util.Iterator;
import java.util.Set;

public final class b_2 implements g {
  private final String a;
  
  private final d b;
  
  b_2(Set<e> versions, d source) {
    a = a(versions);
    b = source;
  }
  
  @Override
  public final String a() {
    // When d's set is empty, the stored string is returned without a trailing space.
    if (b.a().isEmpty())
      return a; 
    String str = a(b.a());
    StringBuilder stringBuilder = new StringBuilder(a.length() + 1 + str.length());
    stringBuilder.append(a);
    stringBuilder.append(' ');
    stringBuilder.append(str);
    return stringBuilder.toString();
  }
  
  private static String a(Set<e> versions) {
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<e> iterator = versions.iterator();
    while (iterator.hasNext()) {
      e e = iterator.next();
      stringBuilder.append(e.a());
      stringBuilder.append('/');
      stringBuilder.append(e.b());
      if (iterator.hasNext())
        stringBuilder.append(' '); 
    } 
    return stringBuilder.toString();
  }
  
  public static com.google.firebase.components.b_2<g> b() {
    return com.google.firebase.components.b_2.a(g.class)
      .a(new n(e.class, 2))
      .a(c.a())
      .a();
  }
}
