package com.avast.cleaner.billing.impl;

public final class R {
    public static final class drawable {
        public static int drawableIdOne = 2131232941;
    }
    
    public static final class id {
        public static int idIdFour = 2131429239;
        public static int idIdFive = 2131429240;
        public static int idIdSix = 2131429468;
        public static int idIdOne = 2131427456;
        public static int idIdTwo = 2131427457;
        public static int idIdThree = 2131427459;
        public static int idIdSeven = 2131427549;
        public static int idIdEight = 2131429236;
    }
    
    public static final class layout {
        public static int layoutIdOne = 2131624066;
        public static int layoutIdTwo = 2131624098;
    }
    
    public static final class raw {
        public static int rawIdOne = 2132017171;
    }
    
    public static final class xml {
    }
}
