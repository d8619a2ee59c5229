/*
 * Declares an empty final class with no members or behavior.
 */
package com.lanretro.devicecleaner;

public final class ReservedMarker
{
}
