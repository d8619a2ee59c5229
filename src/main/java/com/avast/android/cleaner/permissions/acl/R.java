package com.avast.android.cleaner.permissions.acl;

public final class R {
    public static final class attr {
    }

    public static final class dimen {
    }

    public static final class id {
        public static int idItemOne = 2131427409;
        public static int idItemTwo = 2131427587;
        public static int idItemThree = 2131427601;
        public static int idItemFour = 2131427602;
        public static int idItemFive = 2131427681;
        public static int idItemSix = 2131427701;
        public static int idItemSeven = 2131427724;
        public static int idItemEight = 2131427737;
        public static int idItemNine = 2131427758;
        public static int idItemTen = 2131427766;
        public static int idItemEleven = 2131427788;
        public static int idItemTwelve = 2131427957;
        public static int idItemThirteen = 2131428356;
        public static int idItemFourteen = 2131428383;
        public static int idItemFifteen = 2131428384;
        public static int idItemSixteen = 2131428718;
        public static int idItemSeventeen = 2131428801;
        public static int idItemEighteen = 2131428804;
        public static int idItemNineteen = 2131428809;
        public static int idItemTwenty = 2131428810;
        public static int idItemTwentyOne = 2131428811;
        public static int idItemTwentyTwo = 2131428897;
        public static int idItemTwentyThree = 2131429035;
        public static int idItemTwentyFour = 2131429036;
        public static int idItemTwentyFive = 2131429037;
        public static int idItemTwentySix = 2131429273;
        public static int idItemTwentySeven = 2131429385;
        public static int idItemTwentyEight = 2131429386;
    }

    public static final class layout {
        public static int layoutItemFive = 2131624466;
        public static int layoutItemFour = 2131624024;
        public static int layoutItemOne = 2131623964;
        public static int layoutItemSix = 2131624467;
        public static int layoutItemThree = 2131623981;
        public static int layoutItemTwo = 2131623979;
    }

    public static final class raw {
    }
}
