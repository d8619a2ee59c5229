package com.avast.android.cleaner.scanner;

public final class R {
    public static final class string {
        public static int string1 = 2132085436;
        public static int string2 = 2132085419;
        public static int string3 = 2132085420;
        public static int string4 = 2132085421;
        public static int string5 = 2132085424;
        public static int string6 = 2132085425;
        public static int string7 = 2132085426;
        public static int string8 = 2132085427;
        public static int string9 = 2132085414;
        public static int string10 = 2132085415;
        public static int string11 = 2132085428;
        public static int string12 = 2132085429;
        public static int string13 = 2132085416;
        public static int string14 = 2132085417;
        public static int string15 = 2132085430;
        public static int string16 = 2132085422;
        public static int string17 = 2132085437;
        public static int string18 = 2132085438;
        public static int string19 = 2132085431;
        public static int string20 = 2132085439;
        public static int string21 = 2132085418;
        public static int string22 = 2132085432;
        public static int string23 = 2132085433;
        public static int string24 = 2132085440;
        public static int string25 = 2132085441;
        public static int string26 = 2132085442;
        public static int string27 = 2132085443;
        public static int string28 = 2132085423;
        public static int string29 = 2132085434;
        public static int string30 = 2132085435;
    }
}
