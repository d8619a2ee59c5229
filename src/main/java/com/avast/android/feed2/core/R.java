package com.avast.android.feed2.core;

/** Android resource class */
public final class R {
  public static final class attr {
  }
  public static final class bool {
    public static int bool1 = 2131034118;
  }
  public static final class color {
    public static int color1 = 2131099786;
  }
  public static final class dimen {
  }
  public static final class drawable {
    public static int drawable1 = 2131232541;
    public static int drawable2 = 2131232573;
    public static int drawable3 = 2131232614;
  }
  public static final class id {
    public static int id23 = 2131428366;
    public static int id2 = 2131428105;
    public static int id3 = 2131428107;
    public static int id4 = 2131428108;
    public static int id5 = 2131428115;
    public static int id6 = 2131428116;
    public static int id7 = 2131428117;
    public static int id8 = 2131428123;
    public static int id9 = 2131428100;
    public static int id10 = 2131428101;
    public static int id11 = 2131428125;
    public static int id12 = 2131428126;
    public static int id13 = 2131428102;
    public static int id14 = 2131428103;
    public static int id15 = 2131428127;
    public static int id16 = 2131428109;
    public static int id17 = 2131428128;
    public static int id18 = 2131428104;
    public static int id19 = 2131428129;
    public static int id20 = 2131428130;
    public static int id21 = 2131428114;
    public static int id22 = 2131428131;
    public static int id1 = 2131428132;
  }
  public static final class integer {
    public static int integer1 = 2131492875;
  }
  public static final class layout {
    public static int layout2 = 2131624036;
    public static int layout3 = 2131624037;
    public static int layout4 = 2131624038;
    public static int layout5 = 2131624041;
    public static int layout6 = 2131624042;
    public static int layout7 = 2131624043;
    public static int layout8 = 2131624029;
    public static int layout9 = 2131624031;
    public static int layout10 = 2131624032;
    public static int layout11 = 2131624033;
    public static int layout12 = 2131624039;
    public static int layout13 = 2131624034;
    public static int layout14 = 2131624040;
  }
  public static final class string {
    public static int string1 = 2132083626;
    public static int string2 = 2132083716;
    public static int string3 = 2132083717;
    public static int string4 = 2132083722;
  }
  public static final class style {
  }
  public static final class styleable {
    public static int[] TypefacedView = {
      2130969344, 2130969345, 2130969346,
      2130969347
    };
  }
}
