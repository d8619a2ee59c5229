package com.avast.cleaner.billing;

public final class R {
    public static final class string {
        public static int stringIdOne = 2132085221;
        public static int stringIdTwo = 2132085222;
        public static int stringIdThree = 2132085223;
        public static int stringIdFour = 2132085226;
        public static int stringIdFive = 2132085227;
    }
}
