package com.avast.android.cleaner.result;

public final class R {
    public static final class attr {
        public static int attr1 = 2130968656;
    }

    public static final class dimen {
        public static int dimen1 = 2131166629;
        public static int dimen2 = 2131166630;
        public static int dimen3 = 2131166631;
    }

    public static final class raw {

    }
}
