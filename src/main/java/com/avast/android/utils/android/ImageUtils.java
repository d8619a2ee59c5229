/*
 * Declares an empty public class with no fields or methods.
 */
package com.avast.android.utils.android;

public class ImageUtils {}
