/*
 * Declares four callbacks for creation, low memory, termination, and memory trimming with a level.
 */
package com.bratenix.common.base;

public interface ApplicationDelegate {
    void onCreate();

    void onLowMemory();

    void onTerminate();

    void onTrimMemory(int level);
}
