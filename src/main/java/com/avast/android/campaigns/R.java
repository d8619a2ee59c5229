package com.avast.android.campaigns;

public final class R {
  public static final class color {
    public static int color_7f0603ca=0x7f0603ca;
  }
  public static final class dimen {
    public static int dimen_7f07056d=0x7f07056d;
    public static int dimen_7f07056e=0x7f07056e;
    public static int dimen_7f07056f=0x7f07056f;
    public static int dimen_7f070565=0x7f070565;
    public static int dimen_7f070566=0x7f070566;
    public static int dimen_7f070567=0x7f070567;
    public static int dimen_7f070568=0x7f070568;
    public static int dimen_7f070569=0x7f070569;
  }
  public static final class drawable {
  }
  public static final class id {
    public static int id_7f0b0256=0x7f0b0256;
    public static int id_7f0b0257=0x7f0b0257;
    public static int id_7f0b0259=0x7f0b0259;
    public static int id_7f0b025d=0x7f0b025d;
    public static int id_7f0b03e4=0x7f0b03e4;
    public static int id_7f0b03e5=0x7f0b03e5;
    public static int id_7f0b059a=0x7f0b059a;
    public static int id_7f0b00ea=0x7f0b00ea;
    public static int id_7f0b0252=0x7f0b0252;
    public static int id_7f0b059c=0x7f0b059c;
    public static int id_7f0b059d=0x7f0b059d;
    public static int id_7f0b0253=0x7f0b0253;
    public static int id_7f0b0254=0x7f0b0254;
    public static int id_7f0b059e=0x7f0b059e;
    public static int id_7f0b025a=0x7f0b025a;
    public static int id_7f0b059f=0x7f0b059f;
    public static int id_7f0b0255=0x7f0b0255;
    public static int id_7f0b07eb=0x7f0b07eb;
    public static int id_7f0b07ec=0x7f0b07ec;
    public static int id_7f0b025b=0x7f0b025b;
    public static int id_7f0b07ed=0x7f0b07ed;
  }
  public static final class layout {
    public static int layout_7f0e0045=0x7f0e0045;
    public static int layout_7f0e0046=0x7f0e0046;
    public static int layout_7f0e0057=0x7f0e0057;
    public static int layout_7f0e0032=0x7f0e0032;
    public static int layout_7f0e0033=0x7f0e0033;
    public static int layout_7f0e003e=0x7f0e003e;
    public static int layout_7f0e0043=0x7f0e0043;
    public static int layout_7f0e0044=0x7f0e0044;
  }
  public static final class string {
  }
  public static final class style {
  }
}
