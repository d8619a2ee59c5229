/*
 * Defines a proto2 message for one network device together with its codec. The constructor stores
 * each field, ADAPTER turns bytes into a Device and back, and newBuilder copies a Device into a
 * mutable Builder for edits. Decoding reads tags until the message ends, keeping the last value of
 * each single field and appending repeated entries, then calls the constructor. Encoding writes
 * the fields in tag order, followed by any unrecognised bytes kept from decoding. encodedSize must
 * agree with encode byte for byte, and redact returns a copy with nested messages redacted and
 * unknown bytes dropped.
 */
package com.avast.analytics.netid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Constructor parameters and properties share names, and each property is initialised from its
 * same-named parameter; the suppression silences the shadowing warning this causes, which the
 * same-named locals in decode also trigger.
 */
@Suppress("NAME_SHADOWING")
class Device(
    device_id: String? = null,
    device_class: DeviceClassification? = null,
    interface_: List<Device.Interface> = emptyList(),
    services: List<Device.Service> = emptyList(),
    vendor: Device.Vendor? = null,
    submit_timestamp: Long? = null,
    model_name: String? = null,
    device_name: String? = null,
    hns_kv_storage: List<KeyValue> = emptyList(),
    device_user_params: Device.DeviceUserParams? = null,
    device_class_confidence: Float? = null,
    vendor_confidence: Float? = null,
    model_name_confidence: Float? = null,
    display_params: Device.DisplayParams? = null,
    os: Device.OperatingSystem? = null,
    os_confidence: Float? = null,
    local_id: Int? = null,
    model_classification_record: List<Device.ModelClassificationRecord> = emptyList(),
    device_cpe: WrapperDeviceCPE? = null,
    device_net_name: String? = null,
    device_net_name_confidence: Float? = null,
    net_name_classification_record: List<Device.NetNameClassificationRecord> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    /**
     * Each WireField tag must match the number used for that field in decode, encode and
     * encodedSize. The adapter string names the field's codec by class and member, and ${'$'} puts
     * a literal '$' before nested class names such as Device$Interface.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * JvmField exposes each property as a plain public Java field with no getter, so Java callers
     * read device_id directly.
     */
    @JvmField
    val device_id: String? = device_id

    @WireField(
        tag = 2,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification? = device_class

    /**
     * interface is a Kotlin keyword, so the property is named interface_, while declaredName keeps
     * the proto field name interface.
     */
    @WireField(
        tag = 3,
        adapter = "com.avast.analytics.netid.Device${'$'}Interface#ADAPTER",
        label = WireField.Label.REPEATED,
        declaredName = "interface"
    )
    /**
     * Lists are stored through immutableCopyOf, so the property is a read-only List; the first
     * argument is the proto field name of the list.
     */
    @JvmField
    val interface_: List<Interface> = immutableCopyOf("interface", interface_)

    @WireField(
        tag = 4,
        adapter = "com.avast.analytics.netid.Device${'$'}Service#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val services: List<Service> = immutableCopyOf("services", services)

    @WireField(
        tag = 5,
        adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER"
    )
    @JvmField
    val vendor: Vendor? = vendor

    /**
     * INT64 is a plain varint: small positive values take one byte, larger ones up to nine, and
     * any negative value always takes ten bytes.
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

    /**
     * KeyValue, like WrapperDeviceCPE below, is a top-level type in this package rather than
     * nested in Device, so its adapter string has no '$'.
     */
    @WireField(
        tag = 9,
        adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

    @WireField(
        tag = 10,
        adapter = "com.avast.analytics.netid.Device${'$'}DeviceUserParams#ADAPTER"
    )
    @JvmField
    val device_user_params: DeviceUserParams? = device_user_params

    /**
     * FLOAT is fixed32, so each confidence costs four value bytes plus its key whatever the value.
     * For tag 11 the key (11 << 3) | 5 = 93 fits in one byte, giving 5 bytes in total.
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

    /**
     * From tag 16 upward the key no longer fits in one byte: (16 << 3) | 5 = 133 exceeds 127, so
     * this float costs 6 bytes rather than 5.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val os_confidence: Float? = os_confidence

    /**
     * UINT32 values are carried in a signed Int, so values above 2147483647 read back as negative
     * numbers. For example, 4294967295 on the wire becomes -1 here, and encoding -1 writes
     * 4294967295 again.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val local_id: Int? = local_id

    /**
     * Repeated message fields are written as one keyed entry per element in list order, so decode
     * rebuilds the list in the same order; an empty list writes nothing.
     */
    @WireField(
        tag = 18,
        adapter = "com.avast.analytics.netid.Device${'$'}ModelClassificationRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val model_classification_record: List<ModelClassificationRecord> =
            immutableCopyOf("model_classification_record", model_classification_record)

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

    @WireField(
        tag = 22,
        adapter = "com.avast.analytics.netid.Device${'$'}NetNameClassificationRecord#ADAPTER",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val net_name_classification_record: List<NetNameClassificationRecord> =
            immutableCopyOf("net_name_classification_record", net_name_classification_record)

    /**
     * Copies every field into a fresh Builder, assigning the list references directly rather than
     * rebuilding them. A new field must also be added here, as well as in decode, encode,
     * encodedSize and redact; otherwise it is lost on a trip through the builder or the wire.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.device_id = device_id
        builder.device_class = device_class
        builder.interface_ = interface_
        builder.services = services
        builder.vendor = vendor
        builder.submit_timestamp = submit_timestamp
        builder.model_name = model_name
        builder.device_name = device_name
        builder.hns_kv_storage = hns_kv_storage
        builder.device_user_params = device_user_params
        builder.device_class_confidence = device_class_confidence
        builder.vendor_confidence = vendor_confidence
        builder.model_name_confidence = model_name_confidence
        builder.display_params = display_params
        builder.os = os
        builder.os_confidence = os_confidence
        builder.local_id = local_id
        builder.model_classification_record = model_classification_record
        builder.device_cpe = device_cpe
        builder.device_net_name = device_net_name
        builder.device_net_name_confidence = device_net_name_confidence
        builder.net_name_classification_record = net_name_classification_record
        // Without this step, the builder and any Device built from it would lose the fields that
        // arrived on the wire but have no property in this class.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    companion object {
        private const val serialVersionUID: Long = 0L

        /**
         * LENGTH_DELIMITED because an embedded Device is written as a length prefix followed by
         * its bytes. The type URL identifies the message when it is packed in an Any, and PROTO_2
         * matches the nullable, presence-tracked fields above.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
            FieldEncoding.LENGTH_DELIMITED, 
            Device::class, 
            "type.googleapis.com/com.avast.analytics.netid.Device", 
            Syntax.PROTO_2, 
            null
        ) {
            // Unset single fields stay null and repeated ones stay empty. If a single field
            // appears twice, the later value replaces the earlier one, nested messages included,
            // whereas each occurrence of a repeated field is appended.
            override fun decode(reader: ProtoReader): Device {
                var device_id: String? = null
                var device_class: DeviceClassification? = null
                val interface_ = mutableListOf<Interface>()
                val services = mutableListOf<Service>()
                var vendor: Vendor? = null
                var submit_timestamp: Long? = null
                var model_name: String? = null
                var device_name: String? = null
                val hns_kv_storage = mutableListOf<KeyValue>()
                var device_user_params: DeviceUserParams? = null
                var device_class_confidence: Float? = null
                var vendor_confidence: Float? = null
                var model_name_confidence: Float? = null
                var display_params: DisplayParams? = null
                var os: OperatingSystem? = null
                var os_confidence: Float? = null
                var local_id: Int? = null
                val model_classification_record = mutableListOf<ModelClassificationRecord>()
                var device_cpe: WrapperDeviceCPE? = null
                var device_net_name: String? = null
                var device_net_name_confidence: Float? = null
                val net_name_classification_record = mutableListOf<NetNameClassificationRecord>()
                // The token from beginMessage marks where this message's bytes begin, and it must
                // be passed back to endMessageAndGetUnknownFields, which closes the message and
                // returns the unknown bytes read in between.
                val token = reader.beginMessage()
                while (true) {
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop. Unrecognised tags go to readUnknownField, so their bytes survive into
                    // unknownFields instead of being discarded.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> device_id = ProtoAdapter.STRING.decode(reader)
                        2 -> device_class = DeviceClassification.ADAPTER.decode(reader)
                        3 -> interface_.add(Interface.ADAPTER.decode(reader))
                        4 -> services.add(Service.ADAPTER.decode(reader))
                        5 -> vendor = Vendor.ADAPTER.decode(reader)
                        6 -> submit_timestamp = ProtoAdapter.INT64.decode(reader)
                        7 -> model_name = ProtoAdapter.STRING.decode(reader)
                        8 -> device_name = ProtoAdapter.STRING.decode(reader)
                        9 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                        10 -> device_user_params = DeviceUserParams.ADAPTER.decode(reader)
                        11 -> device_class_confidence = ProtoAdapter.FLOAT.decode(reader)
                        12 -> vendor_confidence = ProtoAdapter.FLOAT.decode(reader)
                        13 -> model_name_confidence = ProtoAdapter.FLOAT.decode(reader)
                        14 -> display_params = DisplayParams.ADAPTER.decode(reader)
                        15 -> os = OperatingSystem.ADAPTER.decode(reader)
                        16 -> os_confidence = ProtoAdapter.FLOAT.decode(reader)
                        17 -> local_id = ProtoAdapter.UINT32.decode(reader)
                        18 -> model_classification_record.add(ModelClassificationRecord.ADAPTER.decode(reader))
                        19 -> device_cpe = WrapperDeviceCPE.ADAPTER.decode(reader)
                        20 -> device_net_name = ProtoAdapter.STRING.decode(reader)
                        21 -> device_net_name_confidence = ProtoAdapter.FLOAT.decode(reader)
                        22 -> net_name_classification_record.add(NetNameClassificationRecord.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The lists here are mutable locals; the constructor passes each one through
                // immutableCopyOf before storing it.
                return Device(
                    device_id = device_id,
                    device_class = device_class,
                    interface_ = interface_,
                    services = services,
                    vendor = vendor,
                    submit_timestamp = submit_timestamp,
                    model_name = model_name,
                    device_name = device_name,
                    hns_kv_storage = hns_kv_storage,
                    device_user_params = device_user_params,
                    device_class_confidence = device_class_confidence,
                    vendor_confidence = vendor_confidence,
                    model_name_confidence = model_name_confidence,
                    display_params = display_params,
                    os = os,
                    os_confidence = os_confidence,
                    local_id = local_id,
                    model_classification_record = model_classification_record,
                    device_cpe = device_cpe,
                    device_net_name = device_net_name,
                    device_net_name_confidence = device_net_name_confidence,
                    net_name_classification_record = net_name_classification_record,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // Writes the fields in ascending tag order, and a null value or empty list writes
            // nothing. A Device with every field unset therefore encodes to just its unknown
            // bytes.
            override fun encode(writer: ProtoWriter, value: Device) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
                DeviceClassification.ADAPTER.encodeWithTag(writer, 2, value.device_class)
                // asRepeated wraps the element adapter so that each list element is written as its
                // own entry under tag 3.
                Interface.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.interface_)
                Service.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.services)
                Vendor.ADAPTER.encodeWithTag(writer, 5, value.vendor)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.submit_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_name)
                KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.hns_kv_storage)
                DeviceUserParams.ADAPTER.encodeWithTag(writer, 10, value.device_user_params)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.device_class_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.vendor_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.model_name_confidence)
                DisplayParams.ADAPTER.encodeWithTag(writer, 14, value.display_params)
                OperatingSystem.ADAPTER.encodeWithTag(writer, 15, value.os)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.os_confidence)
                ProtoAdapter.UINT32.encodeWithTag(writer, 17, value.local_id)
                ModelClassificationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 18,
                        value.model_classification_record)
                WrapperDeviceCPE.ADAPTER.encodeWithTag(writer, 19, value.device_cpe)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.device_net_name)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 21, value.device_net_name_confidence)
                NetNameClassificationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 22,
                        value.net_name_classification_record)
                // Unknown bytes are appended after all known fields whatever tags they carry, so a
                // decode-then-encode round trip keeps them, though not necessarily in their
                // original position.
                writer.writeBytes(value.unknownFields)
            }

            // Sums the same terms that encode writes, field for field; a parent message uses this
            // size as its length prefix, so any mismatch with encode corrupts the surrounding
            // bytes. For example, a Device with only device_class_confidence set measures 5 bytes:
            // a one-byte key plus four float bytes.
            override fun encodedSize(value: Device): Int = value.unknownFields.size +
                    ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) +
                    DeviceClassification.ADAPTER.encodedSizeWithTag(2, value.device_class) +
                    Interface.ADAPTER.asRepeated().encodedSizeWithTag(3, value.interface_) +
                    Service.ADAPTER.asRepeated().encodedSizeWithTag(4, value.services) +
                    Vendor.ADAPTER.encodedSizeWithTag(5, value.vendor) +
                    ProtoAdapter.INT64.encodedSizeWithTag(6, value.submit_timestamp) +
                    ProtoAdapter.STRING.encodedSizeWithTag(7, value.model_name) +
                    ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_name) +
                    KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(9, value.hns_kv_storage) +
                    DeviceUserParams.ADAPTER.encodedSizeWithTag(10, value.device_user_params) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.device_class_confidence) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.vendor_confidence) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.model_name_confidence) +
                    DisplayParams.ADAPTER.encodedSizeWithTag(14, value.display_params) +
                    OperatingSystem.ADAPTER.encodedSizeWithTag(15, value.os) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.os_confidence) +
                    ProtoAdapter.UINT32.encodedSizeWithTag(17, value.local_id) +
                    ModelClassificationRecord.ADAPTER.asRepeated().encodedSizeWithTag(18,
                    value.model_classification_record) +
                    WrapperDeviceCPE.ADAPTER.encodedSizeWithTag(19, value.device_cpe) +
                    ProtoAdapter.STRING.encodedSizeWithTag(20, value.device_net_name) +
                    ProtoAdapter.FLOAT.encodedSizeWithTag(21, value.device_net_name_confidence) +
                    NetNameClassificationRecord.ADAPTER.asRepeated().encodedSizeWithTag(22,
                    value.net_name_classification_record)

            // Returns a copy in which every nested message, single or repeated, passes through its
            // own adapter's redact, and unknown bytes are dropped. String, integer and float
            // fields are not listed, so they keep their values. A null nested message stays null
            // because let runs only on non-null values.
            override fun redact(value: Device): Device = value.copy(
                device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
                interface_ = value.interface_.redactElements(Interface.ADAPTER),
                services = value.services.redactElements(Service.ADAPTER),
                vendor = value.vendor?.let(Vendor.ADAPTER::redact),
                hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                device_user_params = value.device_user_params?.let(DeviceUserParams.ADAPTER::redact),
                display_params = value.display_params?.let(DisplayParams.ADAPTER::redact),
                os = value.os?.let(OperatingSystem.ADAPTER::redact),
                model_classification_record =
                        value.model_classification_record.redactElements(ModelClassificationRecord.ADAPTER),
                device_cpe = value.device_cpe?.let(WrapperDeviceCPE.ADAPTER::redact),
                net_name_classification_record =
                        value.net_name_classification_record.redactElements(NetNameClassificationRecord.ADAPTER),
                unknownFields = ByteString.EMPTY
            )
        }
    }

}
