/*
 * Defines an unchecked exception with only the default no-argument constructor, so it carries no
 * message.
 */
package com.avast.android.cleaner.core.errorhandling;

public class AndroidBugMissingResourcesException extends RuntimeException {}
