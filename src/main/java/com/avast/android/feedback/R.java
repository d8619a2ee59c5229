package com.avast.android.feedback;

/** Android resource class */
public final class R {
  public static final class id {
    public static int root_container = 2131428210;
    public static int toolbar = 2131429355;
    public static int button = 2131427764;
    public static int first_input = 2131427806;
    public static int first_input_layout = 2131427807;
    public static int second_input = 2131427959;
    public static int second_input_layout = 2131427960;
  }
  public static final class layout {
    public static int fbl_activity_error_log_report = 2131624027;
    public static int fbl_fragment_error_log_report = 2131624028;
  }
  public static final class string {
    public static int string1 = 2132083602;
    public static int string2 = 2132083606;
    public static int string3 = 2132083607;
  }
  public static final class xml {
  }
}
