/*
 * Unchecked exception with only a detail message; constructible from this package or subclasses.
 */
package com.lanretro.sysinfo;

public class SystemInfoException extends RuntimeException {

    protected SystemInfoException(String detailMessage) {
        super(detailMessage);
    }
}
