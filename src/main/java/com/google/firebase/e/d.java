package com.google.firebase.e;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The global registrar: library versions registered here are appended to every user agent.
 */
public final class d {
  private static final d a = new d();

  private final Set<e> b = new LinkedHashSet<>();

  private d() {}

  public static d b() { return a; }

  public final Set<e> a() { return b; }

  public final void a(String name, String version) { b.add(new e(name, version)); }
}
