/*
 * Holds one shared Alf, created from "vaar" when the class loads.
 */
package com.avast.android.vaar.util;

import com.avast.android.logging.Alf;

public class LH {

    public final static Alf logger = new Alf("vaar");
}
