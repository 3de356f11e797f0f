package com.obvovex.core;

/**
 * The core module's variable ids, with the same values as the app's BR, as the app build
 * regenerates them.
 */
public class BR {
    public static final int _all = 0;
    public static final int data = 1;
}
