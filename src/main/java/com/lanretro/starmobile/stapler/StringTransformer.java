/*
 * Maps one string to another; a ScanTarget supplies one as its job identity.
 */
package com.lanretro.starmobile.stapler;

public interface StringTransformer {
    String transform(final String text);
}
