/*
 * Holds the raw resource id that loadServerConfiguration opens.
 */
package com.lanretro.cleansweep.residual;

public final class ResourceIds {

    public static final int server_configuration = 2131165188;

}
