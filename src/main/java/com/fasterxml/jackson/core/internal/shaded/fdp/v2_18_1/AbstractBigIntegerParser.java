/*
 * Static limit checks for subclasses. ᐝ and ʻ throw NumberFormatException when an exponent or a
 * char count passes a fixed cap, and ʼ reports whether a digit count exceeds 18.
 */
package com.fasterxml.jackson.core.internal.shaded.fdp.v2_18_1;

abstract class AbstractBigIntegerParser extends AbstractNumberParser {

    protected static void ᐝ(int decExponent) {
        if (decExponent > 646456993) {
            throw new NumberFormatException("value exceeds limits");
        }
    }

    protected static void ʻ(int nChars) {
        if (nChars > 536870912) {
            throw new NumberFormatException("value exceeds limits");
        }
    }

    protected static boolean ʼ(int numDigits) {
        return numDigits > 18;
    }

    AbstractBigIntegerParser() {
    }
}
