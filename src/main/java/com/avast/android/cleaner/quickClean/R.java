package com.avast.android.cleaner.quickClean;

public final class R {
    public static final class attr {
    }
    public static final class dimen {
    }
    public static final class drawable {
        public static int iconPrimary = 2131232423;
        public static int iconSecondary = 2131232424;
        public static int iconTertiary = 2131232455;
        public static int iconQuaternary = 2131232456;
    }
    public static final class id {
        public static int categoryActionContainer = 2131428055;
        public static int categoryIcon = 2131427649;
        public static int emptyButton = 2131427759;
        public static int categoryCheckBox = 2131427808;
        public static int categorySize = 2131427814;
        public static int categoryDetail = 2131427815;
        public static int categoryInfoLayout = 2131427816;
        public static int categoryStatus = 2131427817;
        public static int id_2131427481 = 2131427481;
        public static int id_2131427487 = 2131427487;
        public static int categoryArrowLayout = 2131427818;
        public static int categoryBadgeContainer = 2131427838;
        public static int id_2131427523 = 2131427523;
        public static int actionSheet = 2131427527;
        public static int settingsList = 2131427886;
        public static int categoryAppCheckBox = 2131427809;
        public static int categoryTitle = 2131427811;
        public static int categoryArrow = 2131428357;
        public static int categoryExtraLayout = 2131428433;
        public static int categoryBadge = 2131427952;
        public static int recyclerView = 2131428516;
        public static int id_2131427537 = 2131427537;
        public static int id_2131427980 = 2131427980;
        public static int id_2131427988 = 2131427988;
        public static int categoryExtraIcon = 2131428771;
        public static int categoryExtraText = 2131428882;
        public static int progressContainer = 2131428914;
        public static int sectionTitle = 2131428961;
        public static int sectionSummary = 2131428962;
        public static int emptyText = 2131428046;
        public static int sectionDivider = 2131429084;
        public static int emptyConfiguration = 2131428047;
    }
    public static final class layout {
        public static int layout_2131624128 = 2131624128;
        public static int layout_2131624144 = 2131624144;
        public static int layout_2131624145 = 2131624145;
        public static int sectionItemLayout = 2131624148;
        public static int categoryItemLayout = 2131624319;
        public static int layout_2131624091 = 2131624091;
        public static int layout_2131624092 = 2131624092;
        public static int layout_2131624123 = 2131624123;
        public static int layout_2131624124 = 2131624124;
        public static int settingsCategoryItemLayout = 2131624146;
        public static int settingsDescriptionItemLayout = 2131624147;
        public static int layout_2131624127 = 2131624127;
    }
    public static final class menu {
        public static int quickCleanMenu = 2131755015;
    }
}
