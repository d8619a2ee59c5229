package com.avast.android.cleaner.thumbnail;

public final class R {
    public static final class drawable {
        public static int drawable1 = 2131232782;
        public static int drawable2 = 2131232843;
        public static int drawable3 = 2131232844;
        public static int drawable4 = 2131232741;
        public static int drawable5 = 2131232742;
        public static int drawable6 = 2131232743;
        public static int drawable7 = 2131232746;
        public static int drawable8 = 2131232845;
        public static int drawable9 = 2131232757;
    }

    public static final class dimen {
        public static int dimen1 = 2131165517;
        public static int dimen2 = 2131166669;
    }
}
