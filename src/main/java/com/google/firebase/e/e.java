package com.google.firebase.e;

/**
 * One library version: a() is its name and b() its version.
 */
public final class e {
  private final String a;

  private final String b;

  public e(String name, String version) {
    a = name;
    b = version;
  }

  public final String a() { return a; }

  public final String b() { return b; }
}
