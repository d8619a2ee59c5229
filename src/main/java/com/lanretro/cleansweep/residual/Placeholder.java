/*
 * Empty final class with no members or behaviour.
 */
package com.lanretro.cleansweep.residual;

public final class Placeholder {
}
