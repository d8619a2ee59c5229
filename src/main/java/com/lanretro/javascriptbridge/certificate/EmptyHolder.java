/*
 * Declares an empty final class with no members or behaviour.
 */
package com.lanretro.javascriptbridge.certificate;

public final class EmptyHolder {
}
