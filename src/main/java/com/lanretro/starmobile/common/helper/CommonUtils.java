/*
 * Static helpers: a lowercase alphanumeric key from a string, and recursive deletes that report
 * whether every delete succeeded.
 */
package com.lanretro.starmobile.common.helper;

import java.io.File;
import java.util.Locale;

public class CommonUtils {

  /**
   * \W also drops non-ASCII letters, so "Wi-Fi 5G!" gives "wifi5g".
   */
  public static String normalize(String s) {
    // Change the string to lowercase and remove anything that is not a word character.
    return s.toLowerCase(Locale.US).replaceAll("\\W+", "");
  }

  public static boolean clearDirectory(File directory) {
    boolean success = true;
    File[] files = directory.listFiles();
    // A null listing means nothing to clear, and that counts as success.
    if (files == null) {
      return success;
    }
    for (File file : files) {
      success &= deleteRecursively(file);
    }
    return success;
  }

  public static boolean deleteRecursively(File fileOrDirectory) {
    if (fileOrDirectory == null || !fileOrDirectory.exists()) {
      return true;
    }
    boolean success = true;
    File[] children = fileOrDirectory.listFiles();
    // Children go first, because File.delete fails on a non-empty directory.
    if (children != null && children.length != 0) {
      for (File child : children) {
        success &= deleteRecursively(child);
      }
    }
    success &= fileOrDirectory.delete();

    return success;
  }
}
