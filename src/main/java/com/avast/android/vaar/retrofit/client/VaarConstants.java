/*
 * Public class with no members, so it declares no constants or methods.
 */
package com.avast.android.vaar.retrofit.client;

public class VaarConstants {
}
