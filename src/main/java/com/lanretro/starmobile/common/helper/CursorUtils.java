/*
 * Closes an Android database cursor and skips a null one.
 */
package com.lanretro.starmobile.common.helper;

import android.database.Cursor;

public class CursorUtils {

  public static void close(Cursor cursor) {
    if (cursor != null) {
      cursor.close();
    }
  }
}
