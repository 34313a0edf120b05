// Stand-in for the ad library's device-info class: only what com.appbrain.c.ae calls.
package com.appbrain.c;

/**
 * Facts about this machine, shared through one instance.
 */
public final class b {
  private static final b a = new b();

  public static b a() {
    return a;
  }

  /**
   * The number of processor cores.
   */
  public int c() {
    return Runtime.getRuntime().availableProcessors();
  }
}
