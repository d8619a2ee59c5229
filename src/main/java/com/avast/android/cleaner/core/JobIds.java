/*
 * Declares an empty public class with no fields or methods.
 */
package com.avast.android.cleaner.core;

public class JobIds {}
