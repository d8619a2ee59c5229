/*
 * Models one device record as an immutable proto2 message for the Wire runtime, together with the
 * ProtoAdapter that reads and writes it in protobuf binary form. Bytes enter through
 * ADAPTER.decode, which fills local variables and passes them to the constructor. Values leave
 * through encode, and the byte count encode writes must match what encodedSize reports. Optional
 * scalars and nested values are nullable, with null meaning the field was absent, while repeated
 * fields are lists that default to empty. newBuilder, equals, decode, encode, encodedSize and
 * redact each spell out the full field list, so any field added or retagged must be changed in all
 * six.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.redactElements
import java.io.IOException
import okio.ByteString

/**
 * Each parameter is tied to a wire tag by its WireField annotation. The tags are not contiguous:
 * 10, 17 to 19, 21 and 22 have no field here, so data carrying those numbers is kept only as
 * unknown bytes. Each adapter string names the ADAPTER used for that field, and ${'$'} marks a
 * nested class such as Device.Interface. interface_ keeps the schema name "interface" through
 * declaredName, because the Kotlin property cannot use that keyword. unknownFields holds the raw
 * bytes of unrecognised fields and is handed to the Message base together with ADAPTER.
 */
class Device(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )  @JvmField
        val device_id: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.avast.analytics.deviceid.DeviceClassification#ADAPTER"
        )  @JvmField
        val device_class: DeviceClassification? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.avast.analytics.deviceid.Device${'$'}Interface#ADAPTER",
                label = WireField.Label.REPEATED,
                declaredName = "interface"
        )  @JvmField
        val interface_: List<Device.Interface> = emptyList(),
        @field:WireField(
                tag = 4,
                adapter = "com.avast.analytics.deviceid.Device${'$'}Service#ADAPTER",
                label = WireField.Label.REPEATED
        )  @JvmField
        val service_scan: List<Device.Service> = emptyList(),
        @field:WireField(
                tag = 5,
                adapter = "com.avast.analytics.deviceid.Vendor#ADAPTER"
        )  @JvmField
        val vendor: Vendor? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )  @JvmField
        val last_update_timestamp: Long? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )  @JvmField
        val model_name: String? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )  @JvmField
        val device_name: String? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
                label = WireField.Label.REPEATED
        )  @JvmField
        val hns_kv_storage: List<KeyValue> = emptyList(),
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val device_class_confidence: Float? = null,
        @field:WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val vendor_confidence: Float? = null,
        @field:WireField(
                tag = 13,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val model_name_confidence: Float? = null,
        @field:WireField(
                tag = 14,
                adapter = "com.avast.analytics.deviceid.DisplayParams#ADAPTER"
        )  @JvmField
        val display_params: DisplayParams? = null,
        @field:WireField(
                tag = 15,
                adapter = "com.avast.analytics.deviceid.OperatingSystem#ADAPTER"
        )  @JvmField
        val os: OperatingSystem? = null,
        @field:WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val os_confidence: Float? = null,
        @field:WireField(
                tag = 20,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val device_name_confidence: Float? = null,
        @field:WireField(
                tag = 23,
                adapter = "com.avast.analytics.deviceid.Device${'$'}DeviceApi#ADAPTER"
        )  @JvmField
        val device_api: DeviceApi? = null,
        @field:WireField(
                tag = 24,
                adapter = "com.squareup.wire.ProtoAdapter#STRING",
                label = WireField.Label.REPEATED
        )  @JvmField
        val submit_rule_id: List<String> = emptyList(),
        @field:WireField(
                tag = 25,
                adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData#ADAPTER"
        )  @JvmField
        val passive_data: PassiveData? = null,
        @field:WireField(
                tag = 26,
                adapter = "com.avast.analytics.deviceid.Device${'$'}ScanStatus#ADAPTER"
        )  @JvmField
        val scan_status: Device.ScanStatus? = null,
        @field:WireField(
                tag = 27,
                adapter = "com.avast.analytics.deviceid.Device${'$'}WifiData#ADAPTER",
                label = WireField.Label.REPEATED
        )  @JvmField
        val wifi_data: List<Device.WifiData> = emptyList(),
        @field:WireField(
                tag = 28,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )  @JvmField
        val device_net_name: String? = null,
        @field:WireField(
                tag = 29,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val device_net_name_confidence: Float? = null,
        @field:WireField(
                tag = 30,
                adapter = "com.avast.analytics.deviceid.Device${'$'}NetNameClassificationRecord#ADAPTER",
                label = WireField.Label.REPEATED
        )  @JvmField
        val net_name_classification_record: List<Device.NetNameClassificationRecord> = emptyList(),
        @field:WireField(
                tag = 31,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )  @JvmField
        val firmware_version: String? = null,
        @field:WireField(
                tag = 32,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val firmware_version_confidence: Float? = null,
        @field:WireField(
                tag = 33,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )  @JvmField
        val analytics: String? = null,
        @field:WireField(
                tag = 34,
                adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
        )  @JvmField
        val analytics_confidence: Float? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
    // Copies every field into a new Builder under the builder's own property names, which do not
    // follow the field names. For example, device_id goes to stringThree and
    // device_class_confidence goes to floatEight. When a field is added, this pairing has to be
    // written out by hand. The lists are assigned as the same references, not copied. Unknown
    // fields are passed along so the builder keeps them too.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.stringThree = device_id
        builder.deviceClassification = device_class
        builder.listOne = interface_
        builder.listTwo = service_scan
        builder.vendor = vendor
        builder.longOne = last_update_timestamp
        builder.stringOne = model_name
        builder.stringTwo = device_name
        builder.listThree = hns_kv_storage
        builder.floatEight = device_class_confidence
        builder.floatTwo = vendor_confidence
        builder.floatThree = model_name_confidence
        builder.displayParams = display_params
        builder.operatingSystem = os
        builder.floatFour = os_confidence
        builder.floatFive = device_name_confidence
        builder.deviceApi = device_api
        builder.listFour = submit_rule_id
        builder.passiveData = passive_data
        builder.scanStatus = scan_status
        builder.listFive = wifi_data
        builder.stringSix = device_net_name
        builder.floatOne = device_net_name_confidence
        builder.listSix = net_name_classification_record
        builder.stringFour = firmware_version
        builder.floatSix = firmware_version_confidence
        builder.stringFive = analytics
        builder.floatSeven = analytics_confidence
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // After the identity shortcut, two Devices are equal only when their unknownFields bytes and
    // every declared field match. Lists compare element by element in order, so the same
    // interfaces listed in a different order make the messages unequal. Likewise, two messages
    // decoded from inputs that differ only in an unrecognised tag are unequal.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Device) return false
        if (unknownFields != other.unknownFields) return false
        if (device_id != other.device_id) return false
        if (device_class != other.device_class) return false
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
        return true
    }

    // Holds the single adapter that the Message base uses for this type. Other adapter strings
    // naming Device refer to this same field.
    companion object {
        /**
         * LENGTH_DELIMITED is the wire type used whenever a Device is embedded in another message,
         * where its bytes are written with a length prefix. The type URL identifies the message
         * when it is packed into google.protobuf.Any. PROTO_2 matches the nullable fields, so
         * absence stays visible as null rather than being replaced by a default value.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
                FieldEncoding.LENGTH_DELIMITED,
                Device::class,
                "type.googleapis.com/com.avast.analytics.deviceid.Device",
                Syntax.PROTO_2,
                null
        ) {
            // Reads one Device from the reader's current position. Singular fields start as null
            // and are overwritten on each occurrence, so if tag 7 appears twice, the later
            // model_name replaces the earlier one. A nested value seen twice is also replaced
            // rather than combined. Nested values are read by calling their own adapter on the
            // same reader.
            @Throws(IOException::class)
            override fun decode(reader: ProtoReader): Device {
                var device_id: String? = null
                var device_class: DeviceClassification? = null
                // Repeated fields collect into mutable lists, gaining one element per occurrence
                // in the order met on the wire. A repeated field that never appears produces an
                // empty list, never null.
                val interface_ = mutableListOf<Device.Interface>()
                val service_scan = mutableListOf<Device.Service>()
                var vendor: Vendor? = null
                var last_update_timestamp: Long? = null
                var model_name: String? = null
                var device_name: String? = null
                val hns_kv_storage = mutableListOf<KeyValue>()
                var device_class_confidence: Float? = null
                var vendor_confidence: Float? = null
                var model_name_confidence: Float? = null
                var display_params: DisplayParams? = null
                var os: OperatingSystem? = null
                var os_confidence: Float? = null
                var device_name_confidence: Float? = null
                var device_api: Device.DeviceApi? = null
                val submit_rule_id = mutableListOf<String>()
                var passive_data: Device.PassiveData? = null
                var scan_status: Device.ScanStatus? = null
                val wifi_data = mutableListOf<Device.WifiData>()
                var device_net_name: String? = null
                var device_net_name_confidence: Float? = null
                val net_name_classification_record = mutableListOf<Device.NetNameClassificationRecord>()
                var firmware_version: String? = null
                var firmware_version_confidence: Float? = null
                var analytics: String? = null
                var analytics_confidence: Float? = null
                // The token marks where this message's bytes end. It must be given back to
                // endMessageAndGetUnknownFields after the loop; otherwise the reader cannot return
                // to the enclosing message.
                val token = reader.beginMessage()
                while (true) {
                    val tag = reader.nextTag()
                    // nextTag returns -1 once this message's bytes are used up, which ends the
                    // loop. Fields that follow belong to the enclosing message.
                    if (tag == -1) break
                    // Fields may arrive in any order. Tags not listed here, such as 10 or 17, go
                    // to readUnknownField, which keeps their bytes so they reach unknownFields and
                    // are written again on encode.
                    when (tag) {
                        1 -> device_id = ProtoAdapter.STRING.decode(reader)
                        2 -> device_class = DeviceClassification.ADAPTER.decode(reader)
                        // Each tag-3 entry is decoded and appended separately, so three tag-3
                        // entries on the wire yield a three-element interface_ list.
                        3 -> interface_.add(Device.Interface.ADAPTER.decode(reader))
                        4 -> service_scan.add(Device.Service.ADAPTER.decode(reader))
                        5 -> vendor = Vendor.ADAPTER.decode(reader)
                        6 -> last_update_timestamp = ProtoAdapter.INT64.decode(reader)
                        7 -> model_name = ProtoAdapter.STRING.decode(reader)
                        8 -> device_name = ProtoAdapter.STRING.decode(reader)
                        9 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
                        11 -> device_class_confidence = ProtoAdapter.FLOAT.decode(reader)
                        12 -> vendor_confidence = ProtoAdapter.FLOAT.decode(reader)
                        13 -> model_name_confidence = ProtoAdapter.FLOAT.decode(reader)
                        14 -> display_params = DisplayParams.ADAPTER.decode(reader)
                        15 -> os = OperatingSystem.ADAPTER.decode(reader)
                        16 -> os_confidence = ProtoAdapter.FLOAT.decode(reader)
                        20 -> device_name_confidence = ProtoAdapter.FLOAT.decode(reader)
                        23 -> device_api = Device.DeviceApi.ADAPTER.decode(reader)
                        24 -> submit_rule_id.add(ProtoAdapter.STRING.decode(reader))
                        25 -> passive_data = Device.PassiveData.ADAPTER.decode(reader)
                        // scan_status is the only field read inside a try. When the number on the
                        // wire has no constant in ScanStatus, the decode throws
                        // EnumConstantNotFoundException, and scan_status keeps whatever it held
                        // before: null if no valid tag 26 came earlier. The rest of the message
                        // still decodes.
                        26 -> try {
                            scan_status = Device.ScanStatus.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An unrecognised enum value is kept as an unknown varint field
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        27 -> wifi_data.add(Device.WifiData.ADAPTER.decode(reader))
                        28 -> device_net_name = ProtoAdapter.STRING.decode(reader)
                        29 -> device_net_name_confidence = ProtoAdapter.FLOAT.decode(reader)
                        30 -> net_name_classification_record.add(Device.NetNameClassificationRecord.ADAPTER.decode(reader))
                        31 -> firmware_version = ProtoAdapter.STRING.decode(reader)
                        32 -> firmware_version_confidence = ProtoAdapter.FLOAT.decode(reader)
                        33 -> analytics = ProtoAdapter.STRING.decode(reader)
                        34 -> analytics_confidence = ProtoAdapter.FLOAT.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Returns the bytes gathered by readUnknownField and addUnknownField, including
                // out-of-range ScanStatus numbers, and closes the message started by beginMessage.
                val unknownFields = reader.endMessageAndGetUnknownFields(token)
                // Every argument is passed by name, so the order here need not follow the
                // constructor's. A field left out would quietly take its default instead.
                return Device(
                        device_id = device_id,
                        device_class = device_class,
                        interface_ = interface_,
                        service_scan = service_scan,
                        vendor = vendor,
                        last_update_timestamp = last_update_timestamp,
                        model_name = model_name,
                        device_name = device_name,
                        hns_kv_storage = hns_kv_storage,
                        device_class_confidence = device_class_confidence,
                        vendor_confidence = vendor_confidence,
                        model_name_confidence = model_name_confidence,
                        display_params = display_params,
                        os = os,
                        os_confidence = os_confidence,
                        device_name_confidence = device_name_confidence,
                        device_api = device_api,
                        submit_rule_id = submit_rule_id,
                        passive_data = passive_data,
                        scan_status = scan_status,
                        wifi_data = wifi_data,
                        device_net_name = device_net_name,
                        device_net_name_confidence = device_net_name_confidence,
                        net_name_classification_record = net_name_classification_record,
                        firmware_version = firmware_version,
                        firmware_version_confidence = firmware_version_confidence,
                        analytics = analytics,
                        analytics_confidence = analytics_confidence,
                        unknownFields = unknownFields
                )
            }

            // Writes fields in ascending tag order. For a null value, encodeWithTag writes
            // nothing. asRepeated writes one tagged entry per element and nothing for an empty
            // list, so absent data adds no bytes.
            @Throws(IOException::class)
            override fun encode(writer: ProtoWriter, value: Device) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
                DeviceClassification.ADAPTER.encodeWithTag(writer, 2, value.device_class)
                // Each Interface is written as its own tag-3 entry with a length prefix, matching
                // the one-entry-per-element reading in decode.
                Device.Interface.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.interface_)
                Device.Service.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.service_scan)
                Vendor.ADAPTER.encodeWithTag(writer, 5, value.vendor)
                ProtoAdapter.INT64.encodeWithTag(writer, 6, value.last_update_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.model_name)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.device_name)
                KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.hns_kv_storage)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 11, value.device_class_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 12, value.vendor_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 13, value.model_name_confidence)
                DisplayParams.ADAPTER.encodeWithTag(writer, 14, value.display_params)
                OperatingSystem.ADAPTER.encodeWithTag(writer, 15, value.os)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 16, value.os_confidence)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 20, value.device_name_confidence)
                Device.DeviceApi.ADAPTER.encodeWithTag(writer, 23, value.device_api)
                // Repeated strings cannot be packed, so each rule id gets its own tag-24 key
                // followed by a length and the UTF-8 bytes.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.submit_rule_id)
                Device.PassiveData.ADAPTER.encodeWithTag(writer, 25, value.passive_data)
                // Only a known ScanStatus constant can be written here. An unknown number saved
                // during decode is not in scan_status; it is written later from unknownFields,
                // after tag 34, still under tag 26.
                Device.ScanStatus.ADAPTER.encodeWithTag(writer, 26, value.scan_status)
                Device.WifiData.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.wifi_data)
                ProtoAdapter.STRING.encodeWithTag(writer, 28, value.device_net_name)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 29, value.device_net_name_confidence)
                Device.NetNameClassificationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.net_name_classification_record)
                ProtoAdapter.STRING.encodeWithTag(writer, 31, value.firmware_version)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 32, value.firmware_version_confidence)
                ProtoAdapter.STRING.encodeWithTag(writer, 33, value.analytics)
                ProtoAdapter.FLOAT.encodeWithTag(writer, 34, value.analytics_confidence)
                // The unknown bytes are appended unchanged after all known fields. A round trip
                // therefore keeps them, but moves tags such as 10 to the end; protobuf readers
                // accept fields in any order.
                writer.writeBytes(value.unknownFields)
            }

            // Must equal the number of bytes encode writes, because callers use it to size length
            // prefixes and buffers. Any term added to encode needs a matching term here. Example:
            // device_id "abc" takes 1 key byte (1 shl 3 or 2 = 10) + 1 length byte + 3 data bytes
            // = 5. os_confidence under tag 16 takes a 2-byte key (16 shl 3 or 5 = 133, above 127)
            // + 4 float bytes = 6. A null field counts 0.
            override fun encodedSize(value: Device): Int = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id) + DeviceClassification.ADAPTER.encodedSizeWithTag(2, value.device_class) + Device.Interface.ADAPTER.asRepeated().encodedSizeWithTag(3, value.interface_) + Device.Service.ADAPTER.asRepeated().encodedSizeWithTag(4, value.service_scan) + Vendor.ADAPTER.encodedSizeWithTag(5, value.vendor) + ProtoAdapter.INT64.encodedSizeWithTag(6, value.last_update_timestamp) + ProtoAdapter.STRING.encodedSizeWithTag(7, value.model_name) + ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_name) + KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(9, value.hns_kv_storage) + ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.device_class_confidence) + ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.vendor_confidence) + ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.model_name_confidence) + DisplayParams.ADAPTER.encodedSizeWithTag(14, value.display_params) + OperatingSystem.ADAPTER.encodedSizeWithTag(15, value.os) + ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.os_confidence) + ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.device_name_confidence) + Device.DeviceApi.ADAPTER.encodedSizeWithTag(23, value.device_api) + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(24, value.submit_rule_id) + Device.PassiveData.ADAPTER.encodedSizeWithTag(25, value.passive_data) + Device.ScanStatus.ADAPTER.encodedSizeWithTag(26, value.scan_status) + Device.WifiData.ADAPTER.asRepeated().encodedSizeWithTag(27, value.wifi_data) + ProtoAdapter.STRING.encodedSizeWithTag(28, value.device_net_name) + ProtoAdapter.FLOAT.encodedSizeWithTag(29, value.device_net_name_confidence) + Device.NetNameClassificationRecord.ADAPTER.asRepeated().encodedSizeWithTag(30, value.net_name_classification_record) + ProtoAdapter.STRING.encodedSizeWithTag(31, value.firmware_version) + ProtoAdapter.FLOAT.encodedSizeWithTag(32, value.firmware_version_confidence) + ProtoAdapter.STRING.encodedSizeWithTag(33, value.analytics) + ProtoAdapter.FLOAT.encodedSizeWithTag(34, value.analytics_confidence)

            // Builds a Device through copy in which each nested value and each list element is
            // passed through its own adapter's redact, and unknownFields are dropped. Strings,
            // floats, last_update_timestamp, submit_rule_id and scan_status carry over as they
            // are, since no field here is marked for removal.
            override fun redact(value: Device): Device = value.copy(
                    device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
                    interface_ = value.interface_.redactElements(Device.Interface.ADAPTER),
                    service_scan = value.service_scan.redactElements(Device.Service.ADAPTER),
                    vendor = value.vendor?.let(Vendor.ADAPTER::redact),
                    hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
                    display_params = value.display_params?.let(DisplayParams.ADAPTER::redact),
                    os = value.os?.let(OperatingSystem.ADAPTER::redact),
                    device_api = value.device_api?.let(Device.DeviceApi.ADAPTER::redact),
                    passive_data = value.passive_data?.let(Device.PassiveData.ADAPTER::redact),
                    wifi_data = value.wifi_data.redactElements(Device.WifiData.ADAPTER),
                    net_name_classification_record = value.net_name_classification_record.redactElements(Device.NetNameClassificationRecord.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization identifier at 0, so serialized Device instances check
         * against this value instead of one computed from the class shape.
         */
        private const val serialVersionUID: Long = 0L
    }

}
