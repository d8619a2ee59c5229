package com.lanretro.android.machineidentifier;

import com.google.gson.annotations.SerializedName;

/**
 * @class FingerprintInfo
 * @ingroup MachineIdentifier
 * @brief class to hold information about the fingerprint components. 
 */
final class FingerprintInfo {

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
     * These keys name the fields in the JSON form. Changing a key stops older JSON from filling
     * that field.
     */
    @SerializedName("72C1296E-ED1C-4F04-B3FF-49A0A071BB44") private FingerprintInfo.Type type;
    @SerializedName("2AADA20F-F576-4246-9977-F33F1AE945C2")private String value;
    @SerializedName("3F3AD144-3B94-47EB-8645-01E452FE1E6B") private int status;

    /**
     * /brief Default constructor.
     */
    public FingerprintInfo() {
        this(Type.UNDEFINED);
    }

    /**
     * /brief Constructor.
     */
    public FingerprintInfo(FingerprintInfo.Type type) {
        // Status is 1 until setValue is called; after that it is 0 for non-null and 2 for null.
        this.type = type;
        this.value = null;
        this.status = 1;
    }

    /**
     * /brief Sets the type.
     */
    public void setType(FingerprintInfo.Type type) {
        this.type = type;
    }

    /**
     * /brief gets the value.
     */
    public String getValue() {
        return value;
    }

    /**
     * /brief Sets the value.
     */
    public FingerprintInfo setValue(String value) {
        this.value = value;
        // An empty string still gives status 0, although hasValue returns false for it.
        this.status = (this.value != null) ? 0 : 2;
        return this;
    }

    /**
     * /brief Sets the status.
     */
    public FingerprintInfo setStatus(int status) {
        this.status = status;
        return this;
    }

    /**
     * /brief has value.
     */
    public boolean hasValue() {
        // False for both null and "".
        return (value != null && value.length() > 0);
    }

    /**
     * brief Gets the string for the current fingerprinting.
     * @return Current Fingerprint string;.
     */
    @Override
    public String toString() {
        // For example, a new instance of type ANDROID_ID gives "ANDROID_ID[null]1".
        return String.valueOf(type) + "[" + String.valueOf(value) + "]" + status;
    }
}
