/*
 * Models one device record as an immutable Wire protobuf message. Each field carries its wire tag
 * and the adapter that encodes it. Scalars are nullable, so null means the field is absent, and
 * repeated fields are lists that are empty rather than null. The constructor is the one place
 * values are stored: it freezes every list with immutableCopyOf, and copy goes through it so
 * derived instances get the same treatment. equals and hashCode cover every field plus
 * unknownFields, the hash is cached in the Message base after the first call, and toString prints
 * only fields that are set.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The second type argument names the builder type that Message pairs with this class, and Message
 * supplies the unknownFields storage and the cached hash slot used below.
 */
class Device : Message<Device, Device.Builder> {
    /**
     * Wire identifies each field by its tag, not by the property name or declaration order.
     * Changing a tag number makes data encoded earlier decode into the wrong field or into
     * unknownFields. The adapter string names a class and member that Wire resolves to the
     * ProtoAdapter for the field type. Tags skip numbers such as 3, 4 and 9 because those belong
     * to the repeated fields declared further down.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 1)
    @JvmField
    val device_id: String?

    @WireField(adapter = "com.avast.analytics.deviceid.DeviceClassification#ADAPTER", tag = 2)
    @JvmField
    val device_class: DeviceClassification?

    @WireField(adapter = "com.avast.analytics.deviceid.Vendor#ADAPTER", tag = 5)
    @JvmField
    val vendor: Vendor?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#INT64", tag = 6)
    @JvmField
    val last_update_timestamp: Long?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 7)
    @JvmField
    val model_name: String?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 8)
    @JvmField
    val device_name: String?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 11)
    @JvmField
    val device_class_confidence: Float?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 12)
    @JvmField
    val vendor_confidence: Float?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 13)
    @JvmField
    val model_name_confidence: Float?

    @WireField(adapter = "com.avast.analytics.deviceid.DisplayParams#ADAPTER", tag = 14)
    @JvmField
    val display_params: DisplayParams?

    @WireField(adapter = "com.avast.analytics.deviceid.OperatingSystem#ADAPTER", tag = 15)
    @JvmField
    val os: OperatingSystem?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 16)
    @JvmField
    val os_confidence: Float?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 20)
    @JvmField
    val device_name_confidence: Float?

    @WireField(adapter = "com.avast.analytics.deviceid.Device\$DeviceApi#ADAPTER", tag = 23)
    @JvmField
    val device_api: DeviceApi?

    @WireField(adapter = "com.avast.analytics.deviceid.Device\$PassiveData#ADAPTER", tag = 25)
    @JvmField
    val passive_data: PassiveData?

    @WireField(adapter = "com.avast.analytics.deviceid.Device\$ScanStatus#ADAPTER", tag = 26)
    @JvmField
    val scan_status: ScanStatus?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 28)
    @JvmField
    val device_net_name: String?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 29)
    @JvmField
    val device_net_name_confidence: Float?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 31)
    @JvmField
    val firmware_version: String?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 32)
    @JvmField
    val firmware_version_confidence: Float?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 33)
    @JvmField
    val analytics: String?

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#FLOAT", tag = 34)
    @JvmField
    val analytics_confidence: Float?

    @field:WireField(adapter = "com.avast.analytics.deviceid.Device\$Interface#ADAPTER", declaredName = "interface", label = WireField.Label.REPEATED, tag = 3)
    @JvmField
    val interface_: List<Interface>

    @field:WireField(adapter = "com.avast.analytics.deviceid.Device\$Service#ADAPTER", label = WireField.Label.REPEATED, tag = 4)
    @JvmField
    val service_scan: List<Service>

    /**
     * Elements are KeyValue messages kept in order. Duplicate entries stay as separate elements
     * because this is a plain list, not a map.
     */
    @field:WireField(adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER", label = WireField.Label.REPEATED, tag = 9)
    @JvmField
    val hns_kv_storage: List<KeyValue>

    /**
     * Each string is its own repeated entry under tag 24, and list order is kept both on the wire
     * and in equals.
     */
    @field:WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", label = WireField.Label.REPEATED, tag = 24)
    @JvmField
    val submit_rule_id: List<String>

    /**
     * Parameters follow a different order from the property declarations: interface_ comes third,
     * between device_class and vendor. copy relies on this exact positional order, so adding or
     * moving a parameter means updating copy too. Misplacing two Float arguments there would still
     * compile but swap their values. unknownFields goes to the Message base so tags this class
     * does not know are kept and emitted again on encode.
     */
    constructor(
        device_id: String? = null,
        device_class: DeviceClassification? = null,
        interface_: List<Interface> = mutableListOf(),
        service_scan: List<Service> = mutableListOf(),
        vendor: Vendor? = null,
        last_update_timestamp: Long? = null,
        model_name: String? = null,
        device_name: String? = null,
        hns_kv_storage: List<KeyValue> = mutableListOf(),
        device_class_confidence: Float? = null,
        vendor_confidence: Float? = null,
        model_name_confidence: Float? = null,
        display_params: DisplayParams? = null,
        os: OperatingSystem? = null,
        os_confidence: Float? = null,
        device_name_confidence: Float? = null,
        device_api: Device.DeviceApi? = null,
        submit_rule_id: List<String> = mutableListOf(),
        passive_data: Device.PassiveData? = null,
        scan_status: Device.ScanStatus? = null,
        wifi_data: List<Device.WifiData> = mutableListOf(),
        device_net_name: String? = null,
        device_net_name_confidence: Float? = null,
        net_name_classification_record: List<Device.NetNameClassificationRecord> = mutableListOf(),
        firmware_version: String? = null,
        firmware_version_confidence: Float? = null,
        analytics: String? = null,
        analytics_confidence: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY
    ) : super(ADAPTER, unknownFields) {
        // Nullable scalars are stored exactly as given with no range checks. A confidence outside
        // any expected interval or a negative timestamp passes through unchanged.
        this.device_id = device_id
        this.device_class = device_class
        this.vendor = vendor
        this.last_update_timestamp = last_update_timestamp
        this.model_name = model_name
        this.device_name = device_name
        this.device_class_confidence = device_class_confidence
        this.vendor_confidence = vendor_confidence
        this.model_name_confidence = model_name_confidence
        this.display_params = display_params
        this.os = os
        this.os_confidence = os_confidence
        this.device_name_confidence = device_name_confidence
        this.device_api = device_api
        this.passive_data = passive_data
        this.scan_status = scan_status
        this.device_net_name = device_net_name
        this.device_net_name_confidence = device_net_name_confidence
        this.firmware_version = firmware_version
        this.firmware_version_confidence = firmware_version_confidence
        this.analytics = analytics
        this.analytics_confidence = analytics_confidence
        // immutableCopyOf stores a read-only copy, so a caller that later mutates the list it
        // passed in cannot change this message. The name string labels the error Wire raises if
        // the list contains a null element.
        this.interface_ = immutableCopyOf("interface_", interface_)
        this.service_scan = immutableCopyOf("service_scan", service_scan)
        this.hns_kv_storage = immutableCopyOf("hns_kv_storage", hns_kv_storage)
        this.submit_rule_id = immutableCopyOf("submit_rule_id", submit_rule_id)
        this.wifi_data = immutableCopyOf("wifi_data", wifi_data)
        this.net_name_classification_record = immutableCopyOf("net_name_classification_record",
                net_name_classification_record)
    }

    /**
     * Every parameter defaults to the current value, so copy(os = newOs) yields a new Device that
     * differs only in os and leaves this instance unchanged. The call goes through the primary
     * constructor, so list arguments are frozen again by immutableCopyOf.
     */
    fun copy(
        device_id: String? = this.device_id,
        device_class: DeviceClassification? = this.device_class,
        interface_: List<Device.Interface> = this.interface_,
        service_scan: List<Device.Service> = this.service_scan,
        vendor: Vendor? = this.vendor,
        last_update_timestamp: Long? = this.last_update_timestamp,
        model_name: String? = this.model_name,
        device_name: String? = this.device_name,
        hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
        device_class_confidence: Float? = this.device_class_confidence,
        vendor_confidence: Float? = this.vendor_confidence,
        model_name_confidence: Float? = this.model_name_confidence,
        display_params: DisplayParams? = this.display_params,
        os: OperatingSystem? = this.os,
        os_confidence: Float? = this.os_confidence,
        device_name_confidence: Float? = this.device_name_confidence,
        device_api: Device.DeviceApi? = this.device_api,
        submit_rule_id: List<String> = this.submit_rule_id,
        passive_data: Device.PassiveData? = this.passive_data,
        scan_status: Device.ScanStatus? = this.scan_status,
        wifi_data: List<Device.WifiData> = this.wifi_data,
        device_net_name: String? = this.device_net_name,
        device_net_name_confidence: Float? = this.device_net_name_confidence,
        net_name_classification_record: List<Device.NetNameClassificationRecord> =
                this.net_name_classification_record,
        firmware_version: String? = this.firmware_version,
        firmware_version_confidence: Float? = this.firmware_version_confidence,
        analytics: String? = this.analytics,
        analytics_confidence: Float? = this.analytics_confidence,
        unknownFields: ByteString = this.unknownFields
    ): Device = Device(device_id, device_class, interface_, service_scan, vendor, last_update_timestamp,
            model_name, device_name, hns_kv_storage, device_class_confidence, vendor_confidence,
            model_name_confidence, display_params, os, os_confidence, device_name_confidence, device_api,
            submit_rule_id, passive_data, scan_status, wifi_data, device_net_name, device_net_name_confidence,
            net_name_classification_record, firmware_version, firmware_version_confidence, analytics,
            analytics_confidence, unknownFields)

    override fun equals(other: Any?): Boolean {
        // The identity check returns early when an instance is compared with itself, skipping
        // every field comparison.
        if (other === this) return true
        // Rejects null and every non-Device value before any field is read.
        if (other !is Device) return false
        // unknownFields is compared first. Two messages whose known fields match are still unequal
        // if they were decoded from bytes carrying different unrecognized tags.
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (device_class != other.device_class) return false
        // List equality is element-wise and ordered, so the same interfaces in a different order
        // make the messages unequal.
        if (interface_ != other.interface_) return false
        if (service_scan != other.service_scan) return false
        if (vendor != other.vendor) return false
        if (last_update_timestamp != other.last_update_timestamp) return false
        if (model_name != other.model_name) return false
        if (device_name != other.device_name) return false
        if (hns_kv_storage != other.hns_kv_storage) return false
        if (device_class_confidence != other.device_class_confidence) return false
        if (vendor_confidence != other.vendor_confidence) return false
        if (model_name_confidence != other.model_name_confidence) return false
        if (display_params != other.display_params) return false
        if (os != other.os) return false
        if (os_confidence != other.os_confidence) return false
        if (device_name_confidence != other.device_name_confidence) return false
        if (device_api != other.device_api) return false
        if (submit_rule_id != other.submit_rule_id) return false
        if (passive_data != other.passive_data) return false
        if (scan_status != other.scan_status) return false
        if (wifi_data != other.wifi_data) return false
        if (device_net_name != other.device_net_name) return false
        if (device_net_name_confidence != other.device_net_name_confidence) return false
        if (net_name_classification_record != other.net_name_classification_record) return false
        if (firmware_version != other.firmware_version) return false
        if (firmware_version_confidence != other.firmware_version_confidence) return false
        if (analytics != other.analytics) return false
        if (analytics_confidence != other.analytics_confidence) return false
        // Reached only when unknownFields and every scalar and list field match.
        return true
    }

    /**
     * Keep this field set in step with equals: two instances that are equal there must produce the
     * same hash here.
     */
    override fun hashCode(): Int {
        // Cached in Message.hashCode; 0 means not computed yet
        var result = super.hashCode
        // If the folded value itself comes out as 0, it cannot be told apart from not computed and
        // is recomputed on every call. The result is still correct, just not cached.
        if (result == 0) {
            // The cached value stays valid because every property is a val and every list is an
            // immutable copy, so nothing it covers can change after construction.
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0. For example, an unknownFields hash of 1 and a device_id hash of
            // 2 give 1 * 37 + 2 = 39 before device_class is folded in. Int overflow simply wraps
            // around.
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (device_class?.hashCode() ?: 0)
            result = result * 37 + interface_.hashCode()
            result = result * 37 + service_scan.hashCode()
            result = result * 37 + (vendor?.hashCode() ?: 0)
            result = result * 37 + (last_update_timestamp?.hashCode() ?: 0)
            result = result * 37 + (model_name?.hashCode() ?: 0)
            result = result * 37 + (device_name?.hashCode() ?: 0)
            result = result * 37 + hns_kv_storage.hashCode()
            result = result * 37 + (device_class_confidence?.hashCode() ?: 0)
            result = result * 37 + (vendor_confidence?.hashCode() ?: 0)
            result = result * 37 + (model_name_confidence?.hashCode() ?: 0)
            result = result * 37 + (display_params?.hashCode() ?: 0)
            result = result * 37 + (os?.hashCode() ?: 0)
            result = result * 37 + (os_confidence?.hashCode() ?: 0)
            result = result * 37 + (device_name_confidence?.hashCode() ?: 0)
            result = result * 37 + (device_api?.hashCode() ?: 0)
            result = result * 37 + submit_rule_id.hashCode()
            result = result * 37 + (passive_data?.hashCode() ?: 0)
            result = result * 37 + (scan_status?.hashCode() ?: 0)
            result = result * 37 + wifi_data.hashCode()
            result = result * 37 + (device_net_name?.hashCode() ?: 0)
            result = result * 37 + (device_net_name_confidence?.hashCode() ?: 0)
            result = result * 37 + net_name_classification_record.hashCode()
            result = result * 37 + (firmware_version?.hashCode() ?: 0)
            result = result * 37 + (firmware_version_confidence?.hashCode() ?: 0)
            result = result * 37 + (analytics?.hashCode() ?: 0)
            result = result * 37 + (analytics_confidence?.hashCode() ?: 0)
            // Storing into the Message slot lets later calls return straight after the check above
            // without folding again.
            super.hashCode = result
        }
        return result
    }

    /**
     * Builds a debug string such as Device{device_id=..., os=...}, listing only non-null scalars
     * and non-empty lists in the order below. A Device with nothing set prints Device{}.
     */
    override fun toString(): String {
        val result = ArrayList<String>()
        // String values pass through Wire's sanitize before being embedded, while enums, messages
        // and numbers are printed with their own toString.
        if (device_id != null) result.add("device_id=${sanitize(device_id)}")
        if (device_class != null) result.add("device_class=$device_class")
        // Lists are checked for emptiness rather than null because repeated fields are never null.
        // An empty repeated field is left out of the output just like a null scalar.
        if (interface_.isNotEmpty()) result.add("interface_=$interface_")
        if (service_scan.isNotEmpty()) result.add("service_scan=$service_scan")
        if (vendor != null) result.add("vendor=$vendor")
        if (last_update_timestamp != null) result.add("last_update_timestamp=$last_update_timestamp")
        if (model_name != null) result.add("model_name=${sanitize(model_name)}")
        if (device_name != null) result.add("device_name=${sanitize(device_name)}")
        if (hns_kv_storage.isNotEmpty()) result.add("hns_kv_storage=$hns_kv_storage")
        if (device_class_confidence != null) result.add("device_class_confidence=$device_class_confidence")
        if (vendor_confidence != null) result.add("vendor_confidence=$vendor_confidence")
        if (model_name_confidence != null) result.add("model_name_confidence=$model_name_confidence")
        if (display_params != null) result.add("display_params=$display_params")
        if (os != null) result.add("os=$os")
        if (os_confidence != null) result.add("os_confidence=$os_confidence")
        if (device_name_confidence != null) result.add("device_name_confidence=$device_name_confidence")
        if (device_api != null) result.add("device_api=$device_api")
        // The list form of sanitize is applied here, so each element of this repeated string field
        // is treated like a single string field.
        if (submit_rule_id.isNotEmpty()) result.add("submit_rule_id=${sanitize(submit_rule_id)}")
        if (passive_data != null) result.add("passive_data=$passive_data")
        if (scan_status != null) result.add("scan_status=$scan_status")
        if (wifi_data.isNotEmpty()) result.add("wifi_data=$wifi_data")
        if (device_net_name != null) result.add("device_net_name=${sanitize(device_net_name)}")
        if (device_net_name_confidence != null) result.add("device_net_name_confidence=$device_net_name_confidence")
        if (net_name_classification_record.isNotEmpty()) result.add("net_name_classification_record=$net_name_classification_record")
        if (firmware_version != null) result.add("firmware_version=${sanitize(firmware_version)}")
        if (firmware_version_confidence != null) result.add("firmware_version_confidence=$firmware_version_confidence")
        if (analytics != null) result.add("analytics=${sanitize(analytics)}")
        if (analytics_confidence != null) result.add("analytics_confidence=$analytics_confidence")
        // joinToString adds the Device{ prefix and } suffix even when no entry was collected.
        return result.joinToString(separator = ", ", prefix = "Device{", postfix = "}")
    }
}
