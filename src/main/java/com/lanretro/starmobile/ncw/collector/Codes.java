/*
 * Holds one fixed four-character array constant, exposed as an interface field.
 */
package com.lanretro.starmobile.ncw.collector;

public interface Codes {
    char[] tagChars =
            new char[] { (char) 80, (char) 83, (char) 83, (char) 78 };
}
