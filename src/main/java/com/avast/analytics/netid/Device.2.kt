/*
 * Device is an immutable protobuf message describing one network device: its identifiers, guessed
 * class, vendor, model and OS with confidence scores, its interfaces and services, and lists of
 * classification records. Every instance comes from the primary constructor, whether it is called
 * directly, through Builder.build or through copy. That constructor is where list arguments pass
 * through immutableCopyOf. The WireField annotation on each property gives the tag and the
 * ProtoAdapter that the ADAPTER handed to Message uses to encode and decode that field.
 * unknownFields carries bytes for tags this class does not declare. equals, hashCode and toString
 * all cover the same 22 fields, plus unknownFields in the first two.
 */
package com.avast.analytics.netid

import com.squareup.wire.Message
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Constructor parameters follow tag order 1 to 22, not the order the properties are declared
 * below. A new positional call must therefore match tags: the third argument is interface_ (tag 3)
 * and the fifth is vendor (tag 5). Singular fields are nullable, so null marks a field that is
 * absent. Repeated fields are non-null lists, where an empty list means no entries.
 */
class Device(
    device_id: String?,
    device_class: DeviceClassification?,
    interface_: List<Interface>,
    services: List<Service>,
    vendor: Vendor?,
    submit_timestamp: Long?,
    model_name: String?,
    device_name: String?,
    hns_kv_storage: List<KeyValue>,
    device_user_params: DeviceUserParams?,
    device_class_confidence: Float?,
    vendor_confidence: Float?,
    model_name_confidence: Float?,
    display_params: DisplayParams?,
    os: OperatingSystem?,
    os_confidence: Float?,
    local_id: Int?,
    model_classification_record: List<ModelClassificationRecord>,
    device_cpe: WrapperDeviceCPE?,
    device_net_name: String?,
    device_net_name_confidence: Float?,
    net_name_classification_record: List<NetNameClassificationRecord>,
    unknownFields: ByteString
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    /**
     * Singular fields are declared first and the five repeated fields come after them, so source
     * order is not tag order. The tag in each annotation decides the wire layout, whatever the
     * declaration order.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = device_id

    @WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification? = device_class

    @WireField(
        tag = 5,
        adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER"
    )
    @JvmField
    val vendor: Vendor? = vendor

    /**
     * Encoded with the INT64 adapter. The class does no check or conversion on the value, so any
     * Long, including negative ones, is kept as given.
     */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val submit_timestamp: Long? = submit_timestamp

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model_name: String? = model_name

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_name: String? = device_name

    @WireField(
        tag = 10,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceUserParams#ADAPTER"
    )
    @JvmField
    val device_user_params: DeviceUserParams? = device_user_params

    /**
     * This and the other Float confidence fields are separate optional values, independent of the
     * field they sit beside. Setting device_class without device_class_confidence leaves the
     * confidence null, and toString will omit it.
     */
    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val device_class_confidence: Float? = device_class_confidence

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val vendor_confidence: Float? = vendor_confidence

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val model_name_confidence: Float? = model_name_confidence

    @WireField(
        tag = 14,
        adapter = "com.avast.analytics.netid.Device${'$'}DisplayParams#ADAPTER"
    )
    @JvmField
    val display_params: DisplayParams? = display_params

    @WireField(
        tag = 15,
        adapter = "com.avast.analytics.netid.Device${'$'}OperatingSystem#ADAPTER"
    )
    @JvmField
    val os: OperatingSystem? = os

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val os_confidence: Float? = os_confidence

    /**
     * The UINT32 adapter maps the unsigned wire value onto a signed Int. A wire value of
     * 4294967295 therefore reads back as -1, and any value above Int.MAX_VALUE shows up as
     * negative here.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val local_id: Int? = local_id

    @WireField(
        tag = 19,
        adapter = "com.avast.analytics.netid.WrapperDeviceCPE#ADAPTER"
    )
    @JvmField
    val device_cpe: WrapperDeviceCPE? = device_cpe

    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_net_name: String? = device_net_name

    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val device_net_name_confidence: Float? = device_net_name_confidence

    /**
     * declaredName keeps the protobuf field name as interface. The Kotlin property carries a
     * trailing underscore because interface is a reserved word, so the underscore exists only on
     * the Kotlin side.
     */
    @WireField(
        tag = 3,
        declaredName = "interface",
        adapter = "com.avast.analytics.netid.Device${'$'}Interface#ADAPTER",
        label = WireField.Label.REPEATED
    )
    /**
     * Each list field stores the result of immutableCopyOf rather than the caller's list. The
     * first argument is the property name, which it receives alongside the list.
     */
    @JvmField
    val interface_: List<Interface> = immutableCopyOf("interface_", interface_)

    @WireField(
        tag = 4,
        adapter = "com.avast.analytics.netid.Device${'$'}Service#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val services: List<Service> = immutableCopyOf("services", services)

    @WireField(
        tag = 9,
        adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

    @WireField(
        tag = 18,
        adapter = "com.avast.analytics.netid.Device${'$'}ModelClassificationRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val model_classification_record: List<ModelClassificationRecord> = immutableCopyOf("model_classification_record", model_classification_record)

    @WireField(
        tag = 22,
        adapter = "com.avast.analytics.netid.Device${'$'}NetNameClassificationRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val net_name_classification_record: List<NetNameClassificationRecord> = immutableCopyOf("net_name_classification_record", net_name_classification_record)

    /**
     * Each parameter defaults to the current value, including unknownFields, so
     * copy(os_confidence = 0.5f) changes only that one field. The result goes back through the
     * primary constructor, so any replaced list passes through immutableCopyOf again.
     */
    fun copy(
        device_id: String? = this.device_id,
        device_class: DeviceClassification? = this.device_class,
        interface_: List<Interface> = this.interface_,
        services: List<Service> = this.services,
        vendor: Vendor? = this.vendor,
        submit_timestamp: Long? = this.submit_timestamp,
        model_name: String? = this.model_name,
        device_name: String? = this.device_name,
        hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
        device_user_params: DeviceUserParams? = this.device_user_params,
        device_class_confidence: Float? = this.device_class_confidence,
        vendor_confidence: Float? = this.vendor_confidence,
        model_name_confidence: Float? = this.model_name_confidence,
        display_params: DisplayParams? = this.display_params,
        os: OperatingSystem? = this.os,
        os_confidence: Float? = this.os_confidence,
        local_id: Int? = this.local_id,
        model_classification_record: List<ModelClassificationRecord> = this.model_classification_record,
        device_cpe: WrapperDeviceCPE? = this.device_cpe,
        device_net_name: String? = this.device_net_name,
        device_net_name_confidence: Float? = this.device_net_name_confidence,
        net_name_classification_record: List<NetNameClassificationRecord> = this.net_name_classification_record,
        unknownFields: ByteString = this.unknownFields
    ): Device = Device(device_id, device_class, interface_, services, vendor, submit_timestamp, model_name, device_name, hns_kv_storage, device_user_params, device_class_confidence, vendor_confidence, model_name_confidence, display_params, os, os_confidence, local_id, model_classification_record, device_cpe, device_net_name, device_net_name_confidence, net_name_classification_record, unknownFields)

    /**
     * The comparison is field by field with ==, so lists are compared element by element rather
     * than by identity. It returns false at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Device) return false
        // unknownFields is checked before the declared fields. Two devices with identical declared
        // values but different unknown bytes are not equal.
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (device_class != other.device_class) return false
        if (interface_ != other.interface_) return false
        if (services != other.services) return false
        if (vendor != other.vendor) return false
        if (submit_timestamp != other.submit_timestamp) return false
        if (model_name != other.model_name) return false
        if (device_name != other.device_name) return false
        if (hns_kv_storage != other.hns_kv_storage) return false
        if (device_user_params != other.device_user_params) return false
        if (device_class_confidence != other.device_class_confidence) return false
        if (vendor_confidence != other.vendor_confidence) return false
        if (model_name_confidence != other.model_name_confidence) return false
        if (display_params != other.display_params) return false
        if (os != other.os) return false
        if (os_confidence != other.os_confidence) return false
        if (local_id != other.local_id) return false
        if (model_classification_record != other.model_classification_record) return false
        if (device_cpe != other.device_cpe) return false
        if (device_net_name != other.device_net_name) return false
        if (device_net_name_confidence != other.device_net_name_confidence) return false
        if (net_name_classification_record != other.net_name_classification_record) return false
        return true
    }

    /**
     * The result is cached in the hashCode field that Message provides. The 22 fields are hashed
     * only on the first call; later calls return the stored value, which relies on the properties
     * never changing.
     */
    override fun hashCode(): Int {
        var result = hashCode
        // Zero doubles as the mark for "not yet computed". If the computed hash happens to be 0,
        // it is stored as 0, and the whole computation runs again on every call.
        if (result == 0) {
            // The fold starts from the unknownFields hash and, for each field in tag order,
            // multiplies by 37 and adds that field's hash. A null field adds 0. For example, an
            // unknown-fields hash of 1 with device_id null gives 1*37+0 = 37 after this step, and
            // the next step multiplies that by 37 again.
            result = unknownFields.hashCode()
            result = result * 37 + (device_id?.hashCode() ?: 0)
            result = result * 37 + (device_class?.hashCode() ?: 0)
            // List fields are never null, so their hash is taken directly with no null fallback.
            // An empty list contributes its own fixed hash, not 0.
            result = result * 37 + interface_.hashCode()
            result = result * 37 + services.hashCode()
            result = result * 37 + (vendor?.hashCode() ?: 0)
            result = result * 37 + (submit_timestamp?.hashCode() ?: 0)
            result = result * 37 + (model_name?.hashCode() ?: 0)
            result = result * 37 + (device_name?.hashCode() ?: 0)
            result = result * 37 + hns_kv_storage.hashCode()
            result = result * 37 + (device_user_params?.hashCode() ?: 0)
            result = result * 37 + (device_class_confidence?.hashCode() ?: 0)
            result = result * 37 + (vendor_confidence?.hashCode() ?: 0)
            result = result * 37 + (model_name_confidence?.hashCode() ?: 0)
            result = result * 37 + (display_params?.hashCode() ?: 0)
            result = result * 37 + (os?.hashCode() ?: 0)
            result = result * 37 + (os_confidence?.hashCode() ?: 0)
            result = result * 37 + (local_id?.hashCode() ?: 0)
            result = result * 37 + model_classification_record.hashCode()
            result = result * 37 + (device_cpe?.hashCode() ?: 0)
            result = result * 37 + (device_net_name?.hashCode() ?: 0)
            result = result * 37 + (device_net_name_confidence?.hashCode() ?: 0)
            result = result * 37 + net_name_classification_record.hashCode()
            // The value is stored only once it has been computed. The check above then skips
            // recomputing on later calls, as long as the stored result is not zero.
            hashCode = result
        }
        return result
    }

    /**
     * Only fields that carry a value appear: singular fields when not null, and lists when not
     * empty. A Device with everything unset prints Device{}, and one with only local_id = 7 prints
     * Device{local_id=7}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        // String fields pass through sanitize before being printed, while nested messages, numbers
        // and lists are interpolated with their own toString.
        if (device_id != null) result += """device_id=${sanitize(device_id)}"""
        if (device_class != null) result += """device_class=$device_class"""
        if (interface_.isNotEmpty()) result += """interface_=$interface_"""
        if (services.isNotEmpty()) result += """services=$services"""
        if (vendor != null) result += """vendor=$vendor"""
        if (submit_timestamp != null) result += """submit_timestamp=$submit_timestamp"""
        if (model_name != null) result += """model_name=${sanitize(model_name)}"""
        if (device_name != null) result += """device_name=${sanitize(device_name)}"""
        if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
        if (device_user_params != null) result += """device_user_params=$device_user_params"""
        if (device_class_confidence != null) result += """device_class_confidence=$device_class_confidence"""
        if (vendor_confidence != null) result += """vendor_confidence=$vendor_confidence"""
        if (model_name_confidence != null) result += """model_name_confidence=$model_name_confidence"""
        if (display_params != null) result += """display_params=$display_params"""
        if (os != null) result += """os=$os"""
        if (os_confidence != null) result += """os_confidence=$os_confidence"""
        if (local_id != null) result += """local_id=$local_id"""
        if (model_classification_record.isNotEmpty()) result += """model_classification_record=$model_classification_record"""
        if (device_cpe != null) result += """device_cpe=$device_cpe"""
        if (device_net_name != null) result += """device_net_name=${sanitize(device_net_name)}"""
        if (device_net_name_confidence != null) result += """device_net_name_confidence=$device_net_name_confidence"""
        if (net_name_classification_record.isNotEmpty()) result += """net_name_classification_record=$net_name_classification_record"""
        // Entries appear in tag order, joined by a comma and a space inside Device{ and }.
        return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
    }

    /**
     * The Builder holds mutable, public fields that start as null or as empty lists. Its names
     * differ from the message properties: interfaces becomes interface_, operatingSystem becomes
     * os, and the plural record lists become model_classification_record and
     * net_name_classification_record.
     */
    class Builder : Message.Builder<Device, Builder>() {
        @JvmField
        var submitTimestamp: Long? = null

        @JvmField
        var modelName: String? = null

        @JvmField
        var deviceName: String? = null

        @JvmField
        var deviceClassConfidence: Float? = null

        @JvmField
        var vendorConfidence: Float? = null

        @JvmField
        var modelNameConfidence: Float? = null

        @JvmField
        var displayParams: Device.DisplayParams? = null

        @JvmField
        var deviceId: String? = null

        @JvmField
        var deviceClass: Device.DeviceClassification? = null

        @JvmField
        var operatingSystem: Device.OperatingSystem? = null

        @JvmField
        var osConfidence: Float? = null

        @JvmField
        var localId: Int? = null

        @JvmField
        var vendor: Device.Vendor? = null

        @JvmField
        var deviceCpe: WrapperDeviceCPE? = null

        @JvmField
        var deviceNetName: String? = null

        @JvmField
        var deviceUserParams: Device.DeviceUserParams? = null

        @JvmField
        var deviceNetNameConfidence: Float? = null

        /**
         * List fields default to an empty list rather than null. Calling build without setting
         * them gives empty repeated fields.
         */
        @JvmField
        var interfaces: List<Device.Interface> = listOf()

        @JvmField
        var services: List<Device.Service> = listOf()

        @JvmField
        var hnsKvStorage: List<KeyValue> = listOf()

        @JvmField
        var modelClassificationRecords: List<Device.ModelClassificationRecord> = listOf()

        @JvmField
        var netNameClassificationRecords: List<Device.NetNameClassificationRecord> = listOf()

        /**
         * Builder values are passed in tag order to the primary constructor, together with
         * buildUnknownFields(). Each build call creates a new Device from the builder's current
         * values, so the builder can be changed and built again.
         */
        override fun build(): Device = Device(deviceId, deviceClass, interfaces, services, vendor, submitTimestamp, modelName, deviceName, hnsKvStorage, deviceUserParams, deviceClassConfidence, vendorConfidence, modelNameConfidence, displayParams, operatingSystem, osConfidence, localId, modelClassificationRecords, deviceCpe, deviceNetName, deviceNetNameConfidence, netNameClassificationRecords, buildUnknownFields())
    }
}
