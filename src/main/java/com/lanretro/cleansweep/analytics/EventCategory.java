/*
 * Package-private enum with three constants that group events as user, app or system.
 */
package com.lanretro.cleansweep.analytics;

enum EventCategory {
    USER,
    APP,
    SYSTEM
}
