/*
 * Maps codes 1 through 19 onto named package properties such as package name, version, hashes,
 * component counts, permissions and icon checks.
 */
package com.lanretro.starmobile.definitionsfiles;

public enum PackageProperty {
    PACKAGE_NAME(1), VERSION_CODE(2), VERSION_NAME(3), SF_SHA2(4), MANIFEST_SHA1(5), FULL_STRING(
            6), PREFIX_STRING(7), APPLICATION_NAME(8), CERT_PUB_KEY_SHA2(9), HAS_FILE(
            10), ACTIVITY_COUNT(11), RECEIVER_COUNT(12), SERVICE_COUNT(13), PERMISSION(
            14), ICON_CRC(15), ICON_MANIFEST_SHA1(16), ICON_MANIFEST_SHA2(17), RES_FULL_STRING(
            18), RES_PREFIX_STRING(19);
    private int value;

    PackageProperty(int value) {
        this.value = value;
    }

    /**
     * Scans the 19 constants in turn; any code outside 1 to 19 throws IllegalArgumentException.
     */
    public static PackageProperty valueOf(int type) {
        for (PackageProperty t : PackageProperty.values()) {
            if (t.value == type) {
                return t;
            }
        }
        throw new IllegalArgumentException("Invalid PackageProperty value: " + type);
    }

    public final int getValue() {
        return this.value;
    }
}
