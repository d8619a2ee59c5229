/*
 * Names the kinds of data a greyware behavior can leak, keyed by numeric code. MISC holds 0 and is
 * also the answer for any code that is not listed.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum GreywareBehaviorLeakObject {
    CONTACTS(1), CAMERA(2), SMS(3), PHONENUMBER(4), CALLLOG(5), SIMCARDINFO(7), DEVICEINFO(8),
    CALENDAR(9), BROWSERHISTORY(10), BROWSERBOOKMARKS(11), LOCATION(12), AUDIO(13), SETTINGS(14),
    OPERATOR(15), ACCOUNTS(16), INSTALLEDAPPS(17), RUNNINGAPPS(18), EMAILADDRESS(19),
    SOCIALNETWORKACCOUNT(20), VOICEMAILACCOUNT(21), MISC(0);

    private int value;

    GreywareBehaviorLeakObject(int value) {
        this.value = value;
    }

    /**
     * Scans all constants in turn. Code 6 has no constant, so valueOf(6) returns MISC, as do
     * negative codes and codes above 21.
     */
    public static GreywareBehaviorLeakObject valueOf(int value) {
        for (GreywareBehaviorLeakObject leakObject : GreywareBehaviorLeakObject.values()) {
            if (leakObject.getValue() == value) {
                return leakObject;
            }
        }
        return GreywareBehaviorLeakObject.MISC;
    }

    public final int getValue() {
        return this.value;
    }
}
