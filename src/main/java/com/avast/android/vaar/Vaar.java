/*
 * Declares an empty class with no members.
 */
package com.avast.android.vaar;

public class Vaar {
}
