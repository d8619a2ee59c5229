package com.avast.android.cleaner.flavors;

public final class R {
    public static final class array {
        public static int arrayItemFive = 2130903064;
        public static int arrayItemFour = 2130903063;
        public static int arrayItemOne = 2130903060;
        public static int arrayItemSix = 2130903065;
        public static int arrayItemThree = 2130903062;
        public static int arrayItemTwo = 2130903061;
    }

    public static final class drawable {
        public static int drawableItemOne = 2131232671;
    }

    public static final class string {
        public static int stringItemFive = 2132083226;
        public static int stringItemFour = 2132083220;
        public static int stringItemOne = 2132082941;
        public static int stringItemSix = 2132083227;
        public static int stringItemThree = 2132083216;
        public static int stringItemTwo = 2132082942;
    }
}
