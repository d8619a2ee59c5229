/*
 * Declares an empty public class that has no members.
 */
package com.avast.android.utils.android;

public class LayoutParamsUtils {}
