/*
 * Declares an empty public class without any fields or methods.
 */
package com.avast.android.utils.android;

public class SystemDirUtils {}
