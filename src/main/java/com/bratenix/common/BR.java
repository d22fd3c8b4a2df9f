/*
 * Holds two fixed integer ids, zero and one, as compile-time constants.
 */
package com.bratenix.common;

public class BR {
    public final static int _all=0;
    public final static int handlers=1;
}
