package com.avast.android.cleaner.itemDetail;

public final class R {
    public static final class dimen {
        public static int dimenItemOne = 2131165408;
    }

    public static final class id {
        public static int idItemFour = 2131428728;
        public static int idItemOne = 2131427886;
        public static int idItemThree = 2131428285;
        public static int idItemTwo = 2131427895;
    }

    public static final class layout {
        public static int layoutItemOne = 2131624072;
        public static int layoutItemTwo = 2131624133;
    }
}
