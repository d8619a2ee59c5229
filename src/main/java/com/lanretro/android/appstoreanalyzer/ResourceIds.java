/*
 * Holds integer resource ids for the app's XML resources as named constants. Every field except
 * app_search_config is a compile-time constant; that one is set in the static block and read at
 * run time.
 */
package com.lanretro.android.appstoreanalyzer;

public final class ResourceIds
{
    public static final class XmlIds
    {
        public static final int app_search_config;
        public static final int gp_app_search = 2131689474;
        public static final int gp_app_search_ns = 2131689475;
        public static final int gp_app_search_ns_80290013 = 2131689476;
        public static final int gp_app_search_ss_v80280020 = 2131689477;
        public static final int gp_app_search_ss_v80837200 = 2131689478;
        public static final int gp_app_search_ws_v80280020 = 2131689479;
        public static final int gp_app_search_ws_v80837200 = 2131689480;

        static
        {
            // Set here rather than in its declaration, so the field is not a constant variable and
            // other classes read it at run time instead of inlining the number.
            app_search_config = 2131689472;
        }
    }

}
