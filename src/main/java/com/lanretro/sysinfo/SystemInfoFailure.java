/*
 * Unchecked exception with only a detail message; constructible from this package or subclasses.
 */
package com.lanretro.sysinfo;

public class SystemInfoFailure extends RuntimeException {

    protected SystemInfoFailure(String detailMessage) {
        super(detailMessage);
    }
}
