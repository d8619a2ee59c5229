/*
 * Gives each package-property condition an evaluation rank by mapping its property kind to one of
 * five tiers, while construction and the stored kind come from the generic base class.
 */
package com.lanretro.starmobile.detection;

import com.lanretro.starmobile.definitionsfiles.PackageProperty;

public final class PackagePropertyCondition extends AbstractPropertyCondition<PackageProperty> {


    public PackagePropertyCondition(final PackageProperty value, final int operator) {
        super(value, operator);
    }

    /**
     * This form also carries a default value, which the two-argument form leaves to the base
     * class.
     */
    public PackagePropertyCondition(final PackageProperty value, final int operator, final Integer defaultValue) {
        super(value, operator, defaultValue);
    }

    @Override
    public final int getPriority() {
        // Lower values are evaluated first
        switch (value) {
            // Tiers run 1, 10, 30, 40 and 50; names and version fields share the lowest, 1.
            case PACKAGE_NAME:
            case VERSION_CODE:
            case VERSION_NAME:
            case APPLICATION_NAME:
                return 1;
            case SF_SHA2:
            case MANIFEST_SHA1:
            case CERT_PUB_KEY_SHA2:
            case ICON_CRC:
            case ICON_MANIFEST_SHA1:
            case ICON_MANIFEST_SHA2:
                return 10;
            case FULL_STRING:
            case PREFIX_STRING:
            case RES_FULL_STRING:
            case RES_PREFIX_STRING:
                return 30;
            case HAS_FILE:
                return 40;
            case ACTIVITY_COUNT:
            case RECEIVER_COUNT:
            case SERVICE_COUNT:
            case PERMISSION:
                return 50;
            // Any kind without a case above throws here, so adding a kind without a tier makes
            // getPriority fail.
            default:
                throw new IllegalArgumentException("Invalid property value: " + String.valueOf(value));
        }
    }
}
