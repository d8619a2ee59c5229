/*
 * Declares a public class with no members, so it holds no state or behaviour.
 */
package com.lanretro.starmobile.common.telemetry.events;

public class TelemetryEvents {
}
