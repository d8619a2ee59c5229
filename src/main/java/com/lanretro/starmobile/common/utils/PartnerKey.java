/*
 * Holds one process-wide partner key in a static field. setPartnerKey rejects a null or empty key
 * with a CodedException carrying code 707 and leaves the previous key unchanged; getPartnerKey
 * returns null until a key has been set.
 */
package com.lanretro.starmobile.common.utils;

import com.lanretro.starmobile.common.CodedException;

public class PartnerKey {

    private static String partnerKey;

    public static String getPartnerKey() {
        return partnerKey;
    }

    public static void setPartnerKey(String key) throws CodedException {
        if (key == null || key.isEmpty()) {
            throw new CodedException("Partner key cannot be empty", 707);
        }
        partnerKey = key;
    }
}
