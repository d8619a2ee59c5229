package com.avast.android.cleaner.ui;

public final class R {
    public static final class anim {
        public static int anim1 = 2130771980;
        public static int anim2 = 2130771981;
    }

    public static final class attr {
        public static int attr1 = 2130969470;
        public static int attr2 = 2130969993;
        public static int attr3 = 2130969999;
        public static int attr4 = 2130970000;
        public static int attr5 = 2130970001;
    }

    public static final class color {
    }

    public static final class dimen {
        public static int dimen1 = 2131165416;
        public static int dimen2 = 2131165420;
        public static int dimen3 = 2131165423;
        public static int dimen4 = 2131165434;
        public static int dimen5 = 2131165441;
        public static int dimen6 = 2131165448;
        public static int dimen7 = 2131165462;
        public static int dimen8 = 2131165267;
        public static int dimen9 = 2131165268;
        public static int dimen10 = 2131165476;
        public static int dimen11 = 2131165482;
        public static int dimen12 = 2131165306;
        public static int dimen13 = 2131165307;
        public static int dimen14 = 2131165493;
        public static int dimen15 = 2131165424;
        public static int dimen16 = 2131165494;
        public static int dimen17 = 2131165308;
        public static int dimen18 = 2131165497;
        public static int dimen19 = 2131165430;
    }

    public static final class drawable {
        public static int drawable1 = 2131232683;
        public static int drawable2 = 2131232686;
        public static int drawable3 = 2131232687;
        public static int drawable4 = 2131232711;
        public static int drawable5 = 2131232722;
        public static int drawable6 = 2131232724;
        public static int drawable7 = 2131232781;
        public static int drawable8 = 2131232408;
        public static int drawable9 = 2131232673;
        public static int drawable10 = 2131232819;
        public static int drawable11 = 2131232860;
        public static int drawable12 = 2131232677;
        public static int drawable13 = 2131232681;
        public static int drawable14 = 2131232888;
        public static int drawable15 = 2131232694;
        public static int drawable16 = 2131232903;
        public static int drawable17 = 2131232682;
        public static int drawable18 = 2131232703;
    }

    public static final class id {
        public static int id1 = 2131428917;
        public static int id2 = 2131428918;
        public static int id3 = 2131428055;
        public static int id4 = 2131427576;
        public static int id5 = 2131427577;
        public static int id6 = 2131427578;
        public static int id7 = 2131427761;
        public static int id8 = 2131427808;
        public static int id9 = 2131428925;
        public static int id10 = 2131428930;
        public static int id11 = 2131427809;
        public static int id12 = 2131427811;
        public static int id13 = 2131427528;
        public static int id14 = 2131427530;
        public static int id15 = 2131427814;
        public static int id16 = 2131427815;
        public static int id17 = 2131427531;
        public static int id18 = 2131427545;
        public static int id19 = 2131427816;
        public static int id20 = 2131428932;
        public static int id21 = 2131428933;
        public static int id22 = 2131427579;
        public static int id23 = 2131428087;
        public static int id24 = 2131428219;
        public static int id25 = 2131427817;
        public static int id26 = 2131428231;
        public static int id27 = 2131428953;
        public static int id28 = 2131427575;
        public static int id29 = 2131428954;
        public static int id30 = 2131428955;
        public static int id31 = 2131427818;
        public static int id32 = 2131427838;
        public static int id33 = 2131429007;
        public static int id34 = 2131429380;
        public static int id35 = 2131429381;
        public static int id36 = 2131428357;
        public static int id37 = 2131428394;
        public static int id38 = 2131428433;
        public static int id39 = 2131429382;
        public static int id40 = 2131428848;
        public static int id41 = 2131429402;
        public static int id42 = 2131427601;
        public static int id43 = 2131428857;
        public static int id44 = 2131429470;
        public static int id45 = 2131429489;
        public static int id46 = 2131427886;
        public static int id47 = 2131428858;
        public static int id48 = 2131428911;
        public static int id49 = 2131428915;
        public static int id50 = 2131427952;
    }

    public static final class layout {
        public static int layout1 = 2131624105;
        public static int layout2 = 2131624134;
        public static int layout3 = 2131624223;
        public static int layout4 = 2131624302;
        public static int layout5 = 2131624420;
        public static int layout6 = 2131624421;
        public static int layout7 = 2131624437;
        public static int layout8 = 2131623965;
        public static int layout9 = 2131623984;
        public static int layout10 = 2131624442;
        public static int layout11 = 2131624472;
        public static int layout12 = 2131624022;
        public static int layout13 = 2131624060;
        public static int layout14 = 2131624473;
        public static int layout15 = 2131624291;
        public static int layout16 = 2131624061;
        public static int layout17 = 2131624301;
    }

    public static final class menu {
        public static int menu1 = 2131755012;
    }

    public static final class plurals {
    }

    public static final class string {
        public static int string1 = 2132083486;
        public static int string2 = 2132083491;
        public static int string3 = 2132083492;
        public static int string4 = 2132083515;
        public static int string5 = 2132084635;
        public static int string6 = 2132083245;
        public static int string7 = 2132083248;
        public static int string8 = 2132083274;
        public static int string9 = 2132083282;
        public static int string10 = 2132083497;
        public static int string11 = 2132083485;
        public static int string12 = 2132083498;
    }

    public static final class style {
    }

    public static final class styleable {
        public static int[] styleableArray1 = { 2130968617 };
        public static int[] styleableArray2 = { 2130970186 };
        public static int[] styleableArray3 = {
                2130969182, 2130969183, 2130969184, 2130969185, 2130969186 };
        public static int[] styleableArray4 = {
                2130969415, 2130969416, 2130969417, 2130969418, 2130969419 };
        public static int[] styleableArray5 = {
                2130969996, 2130970002, 2130970003, 2130970004, 2130970005,
                2130970198, 2130970199, 2130970258 };
        public static int[] styleableArray6 = { 2130970006 };
        public static int[] styleableArray7 = { 2130968768, 2130968833 };
        public static int styleableIndex1 = 0;
        public static int styleableIndex2 = 0;
        public static int styleableIndex3 = 1;
        public static int styleableIndex4 = 2;
        public static int styleableIndex5 = 0;
        public static int styleableIndex6 = 1;
        public static int styleableIndex7 = 2;
        public static int styleableIndex8 = 0;
        public static int styleableIndex9 = 3;
        public static int styleableIndex10 = 4;
        public static int styleableIndex11 = 0;
        public static int styleableIndex12 = 3;
        public static int styleableIndex13 = 0;
        public static int styleableIndex14 = 1;
        public static int styleableIndex15 = 1;
        public static int styleableIndex16 = 2;
        public static int styleableIndex17 = 3;
        public static int styleableIndex18 = 4;
        public static int styleableIndex19 = 4;
    }

    public static final class xml {
    }
}
