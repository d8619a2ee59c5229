package com.avast.android.cleaner.common;

public final class R {
  public static final class string {
    public static int stringOne = 2132083223;

    public static int stringTwo = 2132083224;
  }
}
