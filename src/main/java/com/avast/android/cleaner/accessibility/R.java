package com.avast.android.cleaner.accessibility;

public final class R {
  public static final class array {
    public static int arrayOne = 2130903046;

    public static int arrayTwo = 2130903047;

    public static int arrayThree = 2130903048;

    public static int arrayFour = 2130903051;

    public static int arrayFive = 2130903052;

    public static int arraySix = 2130903053;

    public static int arraySeven = 2130903054;

    public static int arrayEight = 2130903041;

    public static int arrayNine = 2130903042;

    public static int arrayTen = 2130903055;

    public static int arrayEleven = 2130903056;

    public static int arrayTwelve = 2130903043;

    public static int arrayThirteen = 2130903044;

    public static int arrayFourteen = 2130903057;

    public static int arrayFifteen = 2130903049;

    public static int arraySixteen = 2130903058;

    public static int arraySeventeen = 2130903045;

    public static int arrayEighteen = 2130903059;

    public static int arrayNineteen = 2130903050;
  }

  public static final class string {
    public static int stringOne = 2132082738;

    public static int stringTwo = 2132082739;

    public static int stringThree = 2132082740;
  }
}
