/*
 * Unchecked exception with only a detail message; constructible from this package or subclasses.
 */
package com.lanretro.sysinfo;

public class SystemInfoError extends RuntimeException {

    protected SystemInfoError(String detailMessage) {
        super(detailMessage);
    }
}
