package com.lanretro.android.mid;

import com.google.gson.annotations.SerializedName;

/**
 * @class FingerprintInfo
 * @ingroup MachineIdentifier
 * @brief class to hold information about the fingerprint components. 
 */
public final class FingerprintInfo {

    /**
     * /brief Enum for the type of a fingerprint component.
     */
    public enum Type {
        UNDEFINED, /// < Undefined Type
        ANDROID_ID, /// < Android ID
        SERIAL_NO, /// < Serial Number
        PHONE_ID, /// < Phone ID
        WIFI_MAC, /// < WiFi MAC Address
        BLUETOOTH_MAC, /// < Bluetooth MAC Address
        SERIAL_NO_SHA1, /// < SHA-1 Serial Number
        PHONE_ID_SHA1, /// < SHA-1 Phone ID
        WIFI_MAC_SHA1, /// < SHA-1 WiFi MAC Address
        BLUETOOTH_MAC_SHA1 /// < SHA-1 Bluetooth MAC Address
    }

    /**
     * These keys match the ones in the machineidentifier FingerprintInfo, so the same JSON fits
     * both classes; keep them in step.
     */
    @SerializedName("72C1296E-ED1C-4F04-B3FF-49A0A071BB44") private Type type;
    @SerializedName("2AADA20F-F576-4246-9977-F33F1AE945C2")private String value;
    @SerializedName("3F3AD144-3B94-47EB-8645-01E452FE1E6B") private int status;

    /**
     * brief Gets the string for the current fingerprint.
     * @return Current Fingerprint string;.
     */
    @Override
    public String toString() {
        // There are no setters, so the fields get values only through deserialization. A default
        // instance prints "null[null]0".
        return String.valueOf(type) + "[" + String.valueOf(value) + "]" + status;
    }
}
