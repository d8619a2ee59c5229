/*
 * Declares a final public class that has no members and no behavior.
 */
package com.lanretro.ping;

public final class PingHolder {
}
