/*
 * Fixed integer ids: _all is 0 and handlers is 1.
 */
package com.bratenix.coremodel;

public class BR {
  public static final int _all = 0;

  public static final int handlers = 1;
}
