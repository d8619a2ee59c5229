/*
 * Declares an empty public class containing no members.
 */
package com.avast.android.utils.android;

public class WindowUtils {}
