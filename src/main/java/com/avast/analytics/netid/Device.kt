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

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class Device(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
  )
  @JvmField
  val device_class: DeviceClassification? = null,
  interface_: List<Interface> = emptyList(),
  services: List<Service> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.netid.Device${'$'}Vendor#ADAPTER"
  )
  @JvmField
  val vendor: Vendor? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val submit_timestamp: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val model_name: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_name: String? = null,
  hns_kv_storage: List<KeyValue> = emptyList(),
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.netid.Device${'$'}DeviceUserParams#ADAPTER"
  )
  @JvmField
  val device_user_params: DeviceUserParams? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val device_class_confidence: Float? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val vendor_confidence: Float? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val model_name_confidence: Float? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.netid.Device${'$'}DisplayParams#ADAPTER"
  )
  @JvmField
  val display_params: DisplayParams? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.netid.Device${'$'}OperatingSystem#ADAPTER"
  )
  @JvmField
  val os: OperatingSystem? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val os_confidence: Float? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val local_id: Int? = null,
  model_classification_record: List<ModelClassificationRecord> = emptyList(),
  @field:WireField(
    tag = 19,
    adapter = "com.avast.analytics.netid.WrapperDeviceCPE#ADAPTER"
  )
  @JvmField
  val device_cpe: WrapperDeviceCPE? = null,
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_net_name: String? = null,
  @field:WireField(
    tag = 21,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val device_net_name_confidence: Float? = null,
  net_name_classification_record: List<NetNameClassificationRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.netid.Device${'$'}Interface#ADAPTER",
    label = WireField.Label.REPEATED,
    declaredName = "interface"
  )
  @JvmField
  val interface_: List<Interface> = immutableCopyOf("interface_", interface_)

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.netid.Device${'$'}Service#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val services: List<Service> = immutableCopyOf("services", services)

  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

  @field:WireField(
    tag = 18,
    adapter = "com.avast.analytics.netid.Device${'$'}ModelClassificationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val model_classification_record: List<ModelClassificationRecord> = immutableCopyOf("model_classification_record", model_classification_record)

  @field:WireField(
    tag = 22,
    adapter = "com.avast.analytics.netid.Device${'$'}NetNameClassificationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val net_name_classification_record: List<NetNameClassificationRecord> = immutableCopyOf("net_name_classification_record", net_name_classification_record)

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
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Device) return false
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

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (device_class?.hashCode() ?: 0)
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
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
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
    return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
  }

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

  class Builder : Message.Builder<Device, Builder>() {
    @JvmField
    var device_id: String? = null

    @JvmField
    var device_class: DeviceClassification? = null

    @JvmField
    var interface_: List<Interface> = emptyList()

    @JvmField
    var services: List<Service> = emptyList()

    @JvmField
    var vendor: Vendor? = null

    @JvmField
    var submit_timestamp: Long? = null

    @JvmField
    var model_name: String? = null

    @JvmField
    var device_name: String? = null

    @JvmField
    var hns_kv_storage: List<KeyValue> = emptyList()

    @JvmField
    var device_user_params: DeviceUserParams? = null

    @JvmField
    var device_class_confidence: Float? = null

    @JvmField
    var vendor_confidence: Float? = null

    @JvmField
    var model_name_confidence: Float? = null

    @JvmField
    var display_params: DisplayParams? = null

    @JvmField
    var os: OperatingSystem? = null

    @JvmField
    var os_confidence: Float? = null

    @JvmField
    var local_id: Int? = null

    @JvmField
    var model_classification_record: List<ModelClassificationRecord> = emptyList()

    @JvmField
    var device_cpe: WrapperDeviceCPE? = null

    @JvmField
    var device_net_name: String? = null

    @JvmField
    var device_net_name_confidence: Float? = null

    @JvmField
    var net_name_classification_record: List<NetNameClassificationRecord> = emptyList()

    fun device_id(device_id: String?): Builder {
      this.device_id = device_id
      return this
    }

    fun device_class(device_class: DeviceClassification?): Builder {
      this.device_class = device_class
      return this
    }

    fun interface_(interface_: List<Interface>): Builder {
      checkElementsNotNull(interface_)
      this.interface_ = interface_
      return this
    }

    fun services(services: List<Service>): Builder {
      checkElementsNotNull(services)
      this.services = services
      return this
    }

    fun vendor(vendor: Vendor?): Builder {
      this.vendor = vendor
      return this
    }

    fun submit_timestamp(submit_timestamp: Long?): Builder {
      this.submit_timestamp = submit_timestamp
      return this
    }

    fun model_name(model_name: String?): Builder {
      this.model_name = model_name
      return this
    }

    fun device_name(device_name: String?): Builder {
      this.device_name = device_name
      return this
    }

    fun hns_kv_storage(hns_kv_storage: List<KeyValue>): Builder {
      checkElementsNotNull(hns_kv_storage)
      this.hns_kv_storage = hns_kv_storage
      return this
    }

    fun device_user_params(device_user_params: DeviceUserParams?): Builder {
      this.device_user_params = device_user_params
      return this
    }

    fun device_class_confidence(device_class_confidence: Float?): Builder {
      this.device_class_confidence = device_class_confidence
      return this
    }

    fun vendor_confidence(vendor_confidence: Float?): Builder {
      this.vendor_confidence = vendor_confidence
      return this
    }

    fun model_name_confidence(model_name_confidence: Float?): Builder {
      this.model_name_confidence = model_name_confidence
      return this
    }

    fun display_params(display_params: DisplayParams?): Builder {
      this.display_params = display_params
      return this
    }

    fun os(os: OperatingSystem?): Builder {
      this.os = os
      return this
    }

    fun os_confidence(os_confidence: Float?): Builder {
      this.os_confidence = os_confidence
      return this
    }

    fun local_id(local_id: Int?): Builder {
      this.local_id = local_id
      return this
    }

    fun model_classification_record(model_classification_record: List<ModelClassificationRecord>): Builder {
      checkElementsNotNull(model_classification_record)
      this.model_classification_record = model_classification_record
      return this
    }

    fun device_cpe(device_cpe: WrapperDeviceCPE?): Builder {
      this.device_cpe = device_cpe
      return this
    }

    fun device_net_name(device_net_name: String?): Builder {
      this.device_net_name = device_net_name
      return this
    }

    fun device_net_name_confidence(device_net_name_confidence: Float?): Builder {
      this.device_net_name_confidence = device_net_name_confidence
      return this
    }

    fun net_name_classification_record(net_name_classification_record: List<NetNameClassificationRecord>): Builder {
      checkElementsNotNull(net_name_classification_record)
      this.net_name_classification_record = net_name_classification_record
      return this
    }

    override fun build(): Device = Device(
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
      unknownFields = buildUnknownFields()
    )
  }

  class DeviceCPE(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model_name: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val network_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceCPE, DeviceCPE.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_name = device_name
      builder.vendor = vendor
      builder.model_name = model_name
      builder.os = os
      builder.device_class = device_class
      builder.network_name = network_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceCPE) return false
      if (unknownFields != other.unknownFields) return false
      if (device_name != other.device_name) return false
      if (vendor != other.vendor) return false
      if (model_name != other.model_name) return false
      if (os != other.os) return false
      if (device_class != other.device_class) return false
      if (network_name != other.network_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model_name?.hashCode() ?: 0)
        result = result * 37 + (os?.hashCode() ?: 0)
        result = result * 37 + (device_class?.hashCode() ?: 0)
        result = result * 37 + (network_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_name != null) result += """device_name=${sanitize(device_name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model_name != null) result += """model_name=${sanitize(model_name)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (device_class != null) result += """device_class=$device_class"""
      if (network_name != null) result += """network_name=${sanitize(network_name)}"""
      return result.joinToString(prefix = "DeviceCPE{", separator = ", ", postfix = "}")
    }

    fun copy(
      device_name: String? = this.device_name,
      vendor: String? = this.vendor,
      model_name: String? = this.model_name,
      os: String? = this.os,
      device_class: DeviceClassification? = this.device_class,
      network_name: String? = this.network_name,
      unknownFields: ByteString = this.unknownFields
    ): DeviceCPE = DeviceCPE(device_name, vendor, model_name, os, device_class, network_name, unknownFields)

    class Builder : Message.Builder<DeviceCPE, Builder>() {
      @JvmField
      var device_name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var model_name: String? = null

      @JvmField
      var os: String? = null

      @JvmField
      var device_class: DeviceClassification? = null

      @JvmField
      var network_name: String? = null

      fun device_name(device_name: String?): Builder {
        this.device_name = device_name
        return this
      }

      fun vendor(vendor: String?): Builder {
        this.vendor = vendor
        return this
      }

      fun model_name(model_name: String?): Builder {
        this.model_name = model_name
        return this
      }

      fun os(os: String?): Builder {
        this.os = os
        return this
      }

      fun device_class(device_class: DeviceClassification?): Builder {
        this.device_class = device_class
        return this
      }

      fun network_name(network_name: String?): Builder {
        this.network_name = network_name
        return this
      }

      override fun build(): DeviceCPE = DeviceCPE(
        device_name = device_name,
        vendor = vendor,
        model_name = model_name,
        os = os,
        device_class = device_class,
        network_name = network_name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceCPE> = object : ProtoAdapter<DeviceCPE>(
        FieldEncoding.LENGTH_DELIMITED,
        DeviceCPE::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.DeviceCPE",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DeviceCPE): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
          size += DeviceClassification.ADAPTER.encodedSizeWithTag(5, value.device_class)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceCPE) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
          DeviceClassification.ADAPTER.encodeWithTag(writer, 5, value.device_class)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceCPE {
          var device_name: String? = null
          var vendor: String? = null
          var model_name: String? = null
          var os: String? = null
          var device_class: DeviceClassification? = null
          var network_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_name = ProtoAdapter.STRING.decode(reader)
              2 -> vendor = ProtoAdapter.STRING.decode(reader)
              3 -> model_name = ProtoAdapter.STRING.decode(reader)
              4 -> os = ProtoAdapter.STRING.decode(reader)
              5 -> device_class = DeviceClassification.ADAPTER.decode(reader)
              6 -> network_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceCPE(
            device_name = device_name,
            vendor = vendor,
            model_name = model_name,
            os = os,
            device_class = device_class,
            network_name = network_name,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DeviceCPE): DeviceCPE = value.copy(
          device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class DeviceClassification(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification${'$'}DeviceClass#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification.DeviceClass? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val device_role_flags: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceClassification, DeviceClassification.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_class = device_class
      builder.device_role_flags = device_role_flags
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceClassification) return false
      if (unknownFields != other.unknownFields) return false
      if (device_class != other.device_class) return false
      if (device_role_flags != other.device_role_flags) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_class?.hashCode() ?: 0)
        result = result * 37 + (device_role_flags?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_class != null) result += """device_class=$device_class"""
      if (device_role_flags != null) result += """device_role_flags=$device_role_flags"""
      return result.joinToString(prefix = "DeviceClassification{", separator = ", ", postfix = "}")
    }

    fun copy(
      device_class: DeviceClassification.DeviceClass? = this.device_class,
      device_role_flags: Long? = this.device_role_flags,
      unknownFields: ByteString = this.unknownFields
    ): DeviceClassification = DeviceClassification(device_class, device_role_flags, unknownFields)

    class Builder : Message.Builder<DeviceClassification, Builder>() {
      @JvmField
      var device_class: DeviceClassification.DeviceClass? = null

      @JvmField
      var device_role_flags: Long? = null

      fun device_class(device_class: DeviceClassification.DeviceClass?): Builder {
        this.device_class = device_class
        return this
      }

      fun device_role_flags(device_role_flags: Long?): Builder {
        this.device_role_flags = device_role_flags
        return this
      }

      override fun build(): DeviceClassification = DeviceClassification(
        device_class = device_class,
        device_role_flags = device_role_flags,
        unknownFields = buildUnknownFields()
      )
    }

    enum class DeviceClass(
      override val `value`: Int
    ) : WireEnum {
      UNKNOWN(0),
      SELF(1),
      ROUTER(2),
      GENERIC_COMPUTER(3),
      MOBILE_PHONE(4),
      TABLET(5),
      TV(6),
      NAS(7),
      PRINTER(8),
      APPLIANCE(9),
      IP_PHONE(10),
      NETWORK_NODE(11),
      GAME_CONSOLE(12),
      GAME_HANDHELD(13),
      MEDIA_BOX(14),
      MEDIA_DISPLAY(15),
      LIGHTING(16),
      ENTRY_CONTROL(17),
      HVAC_CONTROL(18),
      POWER_CONTROL(19),
      INDUSTRIAL(20),
      MEDICAL(21),
      WEARABLE(22),
      VEHICLE(23),
      DRONE(24),
      THERMOSTAT(25),
      SENSOR(26),
      PHOTO_CAMERA(27),
      VIDEO_CAMERA(28),
      SECURITY_CAMERA(29),
      AUDIO(30),
      POS(31),
      ATM(32),
      VENDING_MACHINE(33),
      INTERACTIVE_SURFACE(34),
      HMD(35),
      REMOTE_CONTROL(36),
      HID(37),
      DVR(38),
      IOT_HUB(39),
      VOICE_ASSISTANT(40),
      SECURITY_BOX(41),
      TOY(42),
      WELLNESS(43),
      TOOTHBRUSH(44),
      HEATING(45),
      VENTILATION(46),
      AIR_CONDITIONING(47),
      POWER_OUTLET(48),
      POWER_SWITCH(49),
      HOUSE_CONTROL(50),
      SECURITY_ALARM(51),
      SECURITY_SENSOR(52),
      SAFE(53),
      LOCK(54),
      HOBBY_MANUFACTURING(55),
      UTILITY_METER(56),
      AUTONOMOUS_APPLIANCE(57),
      WASTE_MANAGEMENT(58),
      IRRIGATION(59),
      FOOTWEAR(60),
      CLOTHING(61),
      PARKING_MONITOR(62),
      GENERIC_MOBILE_DEVICE(63),
      GENERIC_MEDIA(64),
      GENERIC_WORK_APPLIANCE(65),
      GENERIC_HOME_APPLIANCE(66),
      GENERIC_HOME_AUTOMATION(67),
      GENERIC_SURVEILLANCE(68),
      GENERIC_NETWORK_ELEMENT(69),
      GENERIC_IOT(70),
      WIFI_REPEATER(71),
      BABY_MONITOR(72),
      VIDEO_DISC_PLAYER(73),
      AV_RECEIVER(74),
      PROJECTOR(75),
      PVR(76),
      RADIO(77),
      REFRIGERATOR(78),
      WASHING_MACHINE(79),
      DRYER(80),
      DISHWASHER(81),
      MICROWAVE_OVEN(82),
      OVEN(83),
      COOKER(84),
      HOOD(85),
      KETTLE(86),
      COFFEE_MAKER(87),
      BODY_SCALE(88),
      BOTTLE(89),
      MUG(90),
      WEATHER_STATION(91),
      TOILET(92),
      CLOCK(93),
      FEEDER(94),
      PRINTER_3D(95),
      DESKTOP_PC(96),
      LAPTOP_PC(97),
      SERVER_COMPUTER(98),
      SINGLE_BOARD_COMPUTER(99);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceClass> = object : EnumAdapter<DeviceClass>(
          DeviceClass::class,
          Syntax.PROTO_2,
          UNKNOWN
        ) {
          override fun fromValue(`value`: Int): DeviceClass? = DeviceClass.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DeviceClass? = when (`value`) {
          0 -> UNKNOWN
          1 -> SELF
          2 -> ROUTER
          3 -> GENERIC_COMPUTER
          4 -> MOBILE_PHONE
          5 -> TABLET
          6 -> TV
          7 -> NAS
          8 -> PRINTER
          9 -> APPLIANCE
          10 -> IP_PHONE
          11 -> NETWORK_NODE
          12 -> GAME_CONSOLE
          13 -> GAME_HANDHELD
          14 -> MEDIA_BOX
          15 -> MEDIA_DISPLAY
          16 -> LIGHTING
          17 -> ENTRY_CONTROL
          18 -> HVAC_CONTROL
          19 -> POWER_CONTROL
          20 -> INDUSTRIAL
          21 -> MEDICAL
          22 -> WEARABLE
          23 -> VEHICLE
          24 -> DRONE
          25 -> THERMOSTAT
          26 -> SENSOR
          27 -> PHOTO_CAMERA
          28 -> VIDEO_CAMERA
          29 -> SECURITY_CAMERA
          30 -> AUDIO
          31 -> POS
          32 -> ATM
          33 -> VENDING_MACHINE
          34 -> INTERACTIVE_SURFACE
          35 -> HMD
          36 -> REMOTE_CONTROL
          37 -> HID
          38 -> DVR
          39 -> IOT_HUB
          40 -> VOICE_ASSISTANT
          41 -> SECURITY_BOX
          42 -> TOY
          43 -> WELLNESS
          44 -> TOOTHBRUSH
          45 -> HEATING
          46 -> VENTILATION
          47 -> AIR_CONDITIONING
          48 -> POWER_OUTLET
          49 -> POWER_SWITCH
          50 -> HOUSE_CONTROL
          51 -> SECURITY_ALARM
          52 -> SECURITY_SENSOR
          53 -> SAFE
          54 -> LOCK
          55 -> HOBBY_MANUFACTURING
          56 -> UTILITY_METER
          57 -> AUTONOMOUS_APPLIANCE
          58 -> WASTE_MANAGEMENT
          59 -> IRRIGATION
          60 -> FOOTWEAR
          61 -> CLOTHING
          62 -> PARKING_MONITOR
          63 -> GENERIC_MOBILE_DEVICE
          64 -> GENERIC_MEDIA
          65 -> GENERIC_WORK_APPLIANCE
          66 -> GENERIC_HOME_APPLIANCE
          67 -> GENERIC_HOME_AUTOMATION
          68 -> GENERIC_SURVEILLANCE
          69 -> GENERIC_NETWORK_ELEMENT
          70 -> GENERIC_IOT
          71 -> WIFI_REPEATER
          72 -> BABY_MONITOR
          73 -> VIDEO_DISC_PLAYER
          74 -> AV_RECEIVER
          75 -> PROJECTOR
          76 -> PVR
          77 -> RADIO
          78 -> REFRIGERATOR
          79 -> WASHING_MACHINE
          80 -> DRYER
          81 -> DISHWASHER
          82 -> MICROWAVE_OVEN
          83 -> OVEN
          84 -> COOKER
          85 -> HOOD
          86 -> KETTLE
          87 -> COFFEE_MAKER
          88 -> BODY_SCALE
          89 -> BOTTLE
          90 -> MUG
          91 -> WEATHER_STATION
          92 -> TOILET
          93 -> CLOCK
          94 -> FEEDER
          95 -> PRINTER_3D
          96 -> DESKTOP_PC
          97 -> LAPTOP_PC
          98 -> SERVER_COMPUTER
          99 -> SINGLE_BOARD_COMPUTER
          else -> null
        }
      }
    }

    enum class DeviceRoleFlags(
      override val `value`: Int
    ) : WireEnum {
      ROLE_SELF(1),
      ROLE_INTERNET_GATEWAY(2),
      ROLE_ADAPTER_GATEWAY(4),
      ROLE_DHCP_SERVER(8),
      ROLE_WAN_GATEWAY(16),
      ROLE_SELF_HOST(32);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DeviceRoleFlags> = object : EnumAdapter<DeviceRoleFlags>(
          DeviceRoleFlags::class,
          Syntax.PROTO_2,
          null
        ) {
          override fun fromValue(`value`: Int): DeviceRoleFlags? = DeviceRoleFlags.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): DeviceRoleFlags? = when (`value`) {
          1 -> ROLE_SELF
          2 -> ROLE_INTERNET_GATEWAY
          4 -> ROLE_ADAPTER_GATEWAY
          8 -> ROLE_DHCP_SERVER
          16 -> ROLE_WAN_GATEWAY
          32 -> ROLE_SELF_HOST
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceClassification> = object : ProtoAdapter<DeviceClassification>(
        FieldEncoding.LENGTH_DELIMITED,
        DeviceClassification::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.DeviceClassification",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DeviceClassification): Int {
          var size = value.unknownFields.size
          size += DeviceClassification.DeviceClass.ADAPTER.encodedSizeWithTag(1, value.device_class)
          size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.device_role_flags)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceClassification) {
          DeviceClassification.DeviceClass.ADAPTER.encodeWithTag(writer, 1, value.device_class)
          ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.device_role_flags)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceClassification {
          var device_class: DeviceClassification.DeviceClass? = null
          var device_role_flags: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                device_class = DeviceClassification.DeviceClass.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> device_role_flags = ProtoAdapter.UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceClassification(
            device_class = device_class,
            device_role_flags = device_role_flags,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DeviceClassification): DeviceClassification = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class DeviceUserParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.netid.Device${'$'}DeviceClassification#ADAPTER"
    )
    @JvmField
    val device_class: DeviceClassification? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val network_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceUserParams, DeviceUserParams.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.vendor = vendor
      builder.model = model
      builder.os = os
      builder.device_class = device_class
      builder.network_name = network_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceUserParams) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (vendor != other.vendor) return false
      if (model != other.model) return false
      if (os != other.os) return false
      if (device_class != other.device_class) return false
      if (network_name != other.network_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model?.hashCode() ?: 0)
        result = result * 37 + (os?.hashCode() ?: 0)
        result = result * 37 + (device_class?.hashCode() ?: 0)
        result = result * 37 + (network_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (device_class != null) result += """device_class=$device_class"""
      if (network_name != null) result += """network_name=${sanitize(network_name)}"""
      return result.joinToString(prefix = "DeviceUserParams{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      vendor: String? = this.vendor,
      model: String? = this.model,
      os: String? = this.os,
      device_class: DeviceClassification? = this.device_class,
      network_name: String? = this.network_name,
      unknownFields: ByteString = this.unknownFields
    ): DeviceUserParams = DeviceUserParams(name, vendor, model, os, device_class, network_name, unknownFields)

    class Builder : Message.Builder<DeviceUserParams, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var model: String? = null

      @JvmField
      var os: String? = null

      @JvmField
      var device_class: DeviceClassification? = null

      @JvmField
      var network_name: String? = null

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun vendor(vendor: String?): Builder {
        this.vendor = vendor
        return this
      }

      fun model(model: String?): Builder {
        this.model = model
        return this
      }

      fun os(os: String?): Builder {
        this.os = os
        return this
      }

      fun device_class(device_class: DeviceClassification?): Builder {
        this.device_class = device_class
        return this
      }

      fun network_name(network_name: String?): Builder {
        this.network_name = network_name
        return this
      }

      override fun build(): DeviceUserParams = DeviceUserParams(
        name = name,
        vendor = vendor,
        model = model,
        os = os,
        device_class = device_class,
        network_name = network_name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceUserParams> = object : ProtoAdapter<DeviceUserParams>(
        FieldEncoding.LENGTH_DELIMITED,
        DeviceUserParams::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.DeviceUserParams",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DeviceUserParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
          size += DeviceClassification.ADAPTER.encodedSizeWithTag(5, value.device_class)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceUserParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
          DeviceClassification.ADAPTER.encodeWithTag(writer, 5, value.device_class)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceUserParams {
          var name: String? = null
          var vendor: String? = null
          var model: String? = null
          var os: String? = null
          var device_class: DeviceClassification? = null
          var network_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> vendor = ProtoAdapter.STRING.decode(reader)
              3 -> model = ProtoAdapter.STRING.decode(reader)
              4 -> os = ProtoAdapter.STRING.decode(reader)
              5 -> device_class = DeviceClassification.ADAPTER.decode(reader)
              6 -> network_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceUserParams(
            name = name,
            vendor = vendor,
            model = model,
            os = os,
            device_class = device_class,
            network_name = network_name,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DeviceUserParams): DeviceUserParams = value.copy(
          device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class DisplayParams(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val network_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DisplayParams, DisplayParams.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.vendor = vendor
      builder.model = model
      builder.os = os
      builder.network_name = network_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DisplayParams) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (vendor != other.vendor) return false
      if (model != other.model) return false
      if (os != other.os) return false
      if (network_name != other.network_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (model?.hashCode() ?: 0)
        result = result * 37 + (os?.hashCode() ?: 0)
        result = result * 37 + (network_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (model != null) result += """model=${sanitize(model)}"""
      if (os != null) result += """os=${sanitize(os)}"""
      if (network_name != null) result += """network_name=${sanitize(network_name)}"""
      return result.joinToString(prefix = "DisplayParams{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      vendor: String? = this.vendor,
      model: String? = this.model,
      os: String? = this.os,
      network_name: String? = this.network_name,
      unknownFields: ByteString = this.unknownFields
    ): DisplayParams = DisplayParams(name, vendor, model, os, network_name, unknownFields)

    class Builder : Message.Builder<DisplayParams, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var model: String? = null

      @JvmField
      var os: String? = null

      @JvmField
      var network_name: String? = null

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun vendor(vendor: String?): Builder {
        this.vendor = vendor
        return this
      }

      fun model(model: String?): Builder {
        this.model = model
        return this
      }

      fun os(os: String?): Builder {
        this.os = os
        return this
      }

      fun network_name(network_name: String?): Builder {
        this.network_name = network_name
        return this
      }

      override fun build(): DisplayParams = DisplayParams(
        name = name,
        vendor = vendor,
        model = model,
        os = os,
        network_name = network_name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisplayParams> = object : ProtoAdapter<DisplayParams>(
        FieldEncoding.LENGTH_DELIMITED,
        DisplayParams::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.DisplayParams",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DisplayParams): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.os)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.network_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DisplayParams) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.os)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.network_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DisplayParams {
          var name: String? = null
          var vendor: String? = null
          var model: String? = null
          var os: String? = null
          var network_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> vendor = ProtoAdapter.STRING.decode(reader)
              3 -> model = ProtoAdapter.STRING.decode(reader)
              4 -> os = ProtoAdapter.STRING.decode(reader)
              6 -> network_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DisplayParams(
            name = name,
            vendor = vendor,
            model = model,
            os = os,
            network_name = network_name,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DisplayParams): DisplayParams = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class Interface(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val mac_address: ByteString? = null,
    hns_kv_storage: List<KeyValue> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val ip_address: ByteString? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val mac_address_friendly: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip_address_friendly: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Interface, Interface.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.mac_address = mac_address
      builder.hns_kv_storage = hns_kv_storage
      builder.ip_address = ip_address
      builder.mac_address_friendly = mac_address_friendly
      builder.ip_address_friendly = ip_address_friendly
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Interface) return false
      if (unknownFields != other.unknownFields) return false
      if (mac_address != other.mac_address) return false
      if (hns_kv_storage != other.hns_kv_storage) return false
      if (ip_address != other.ip_address) return false
      if (mac_address_friendly != other.mac_address_friendly) return false
      if (ip_address_friendly != other.ip_address_friendly) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (mac_address?.hashCode() ?: 0)
        result = result * 37 + hns_kv_storage.hashCode()
        result = result * 37 + (ip_address?.hashCode() ?: 0)
        result = result * 37 + (mac_address_friendly?.hashCode() ?: 0)
        result = result * 37 + (ip_address_friendly?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (mac_address != null) result += """mac_address=$mac_address"""
      if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
      if (ip_address != null) result += """ip_address=$ip_address"""
      if (mac_address_friendly != null) result += """mac_address_friendly=${sanitize(mac_address_friendly)}"""
      if (ip_address_friendly != null) result += """ip_address_friendly=${sanitize(ip_address_friendly)}"""
      return result.joinToString(prefix = "Interface{", separator = ", ", postfix = "}")
    }

    fun copy(
      mac_address: ByteString? = this.mac_address,
      hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
      ip_address: ByteString? = this.ip_address,
      mac_address_friendly: String? = this.mac_address_friendly,
      ip_address_friendly: String? = this.ip_address_friendly,
      unknownFields: ByteString = this.unknownFields
    ): Interface = Interface(mac_address, hns_kv_storage, ip_address, mac_address_friendly, ip_address_friendly, unknownFields)

    class Builder : Message.Builder<Interface, Builder>() {
      @JvmField
      var mac_address: ByteString? = null

      @JvmField
      var hns_kv_storage: List<KeyValue> = emptyList()

      @JvmField
      var ip_address: ByteString? = null

      @JvmField
      var mac_address_friendly: String? = null

      @JvmField
      var ip_address_friendly: String? = null

      fun mac_address(mac_address: ByteString?): Builder {
        this.mac_address = mac_address
        return this
      }

      fun hns_kv_storage(hns_kv_storage: List<KeyValue>): Builder {
        checkElementsNotNull(hns_kv_storage)
        this.hns_kv_storage = hns_kv_storage
        return this
      }

      fun ip_address(ip_address: ByteString?): Builder {
        this.ip_address = ip_address
        return this
      }

      fun mac_address_friendly(mac_address_friendly: String?): Builder {
        this.mac_address_friendly = mac_address_friendly
        return this
      }

      fun ip_address_friendly(ip_address_friendly: String?): Builder {
        this.ip_address_friendly = ip_address_friendly
        return this
      }

      override fun build(): Interface = Interface(
        mac_address = mac_address,
        hns_kv_storage = hns_kv_storage,
        ip_address = ip_address,
        mac_address_friendly = mac_address_friendly,
        ip_address_friendly = ip_address_friendly,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Interface> = object : ProtoAdapter<Interface>(
        FieldEncoding.LENGTH_DELIMITED,
        Interface::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.Interface",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Interface): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.mac_address)
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(2, value.hns_kv_storage)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.ip_address)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mac_address_friendly)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ip_address_friendly)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Interface) {
          ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.mac_address)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.hns_kv_storage)
          ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.ip_address)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mac_address_friendly)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ip_address_friendly)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Interface {
          var mac_address: ByteString? = null
          val hns_kv_storage = mutableListOf<KeyValue>()
          var ip_address: ByteString? = null
          var mac_address_friendly: String? = null
          var ip_address_friendly: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> mac_address = ProtoAdapter.BYTES.decode(reader)
              2 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
              3 -> ip_address = ProtoAdapter.BYTES.decode(reader)
              4 -> mac_address_friendly = ProtoAdapter.STRING.decode(reader)
              5 -> ip_address_friendly = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Interface(
            mac_address = mac_address,
            hns_kv_storage = hns_kv_storage,
            ip_address = ip_address,
            mac_address_friendly = mac_address_friendly,
            ip_address_friendly = ip_address_friendly,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Interface): Interface = value.copy(
          hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class ModelClassificationRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val model_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val confidence: Float? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val origin: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ModelClassificationRecord, ModelClassificationRecord.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.model_name = model_name
      builder.confidence = confidence
      builder.origin = origin
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ModelClassificationRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (model_name != other.model_name) return false
      if (confidence != other.confidence) return false
      if (origin != other.origin) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (model_name?.hashCode() ?: 0)
        result = result * 37 + (confidence?.hashCode() ?: 0)
        result = result * 37 + (origin?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (model_name != null) result += """model_name=${sanitize(model_name)}"""
      if (confidence != null) result += """confidence=$confidence"""
      if (origin != null) result += """origin=${sanitize(origin)}"""
      return result.joinToString(prefix = "ModelClassificationRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
      model_name: String? = this.model_name,
      confidence: Float? = this.confidence,
      origin: String? = this.origin,
      unknownFields: ByteString = this.unknownFields
    ): ModelClassificationRecord = ModelClassificationRecord(model_name, confidence, origin, unknownFields)

    class Builder : Message.Builder<ModelClassificationRecord, Builder>() {
      @JvmField
      var model_name: String? = null

      @JvmField
      var confidence: Float? = null

      @JvmField
      var origin: String? = null

      fun model_name(model_name: String?): Builder {
        this.model_name = model_name
        return this
      }

      fun confidence(confidence: Float?): Builder {
        this.confidence = confidence
        return this
      }

      fun origin(origin: String?): Builder {
        this.origin = origin
        return this
      }

      override fun build(): ModelClassificationRecord = ModelClassificationRecord(
        model_name = model_name,
        confidence = confidence,
        origin = origin,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ModelClassificationRecord> = object : ProtoAdapter<ModelClassificationRecord>(
        FieldEncoding.LENGTH_DELIMITED,
        ModelClassificationRecord::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.ModelClassificationRecord",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: ModelClassificationRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.model_name)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.confidence)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.origin)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ModelClassificationRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.model_name)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.confidence)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.origin)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ModelClassificationRecord {
          var model_name: String? = null
          var confidence: Float? = null
          var origin: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> model_name = ProtoAdapter.STRING.decode(reader)
              2 -> confidence = ProtoAdapter.FLOAT.decode(reader)
              3 -> origin = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ModelClassificationRecord(
            model_name = model_name,
            confidence = confidence,
            origin = origin,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: ModelClassificationRecord): ModelClassificationRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class NetNameClassificationRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_net_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    @JvmField
    val confidence: Float? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val origin: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<NetNameClassificationRecord, NetNameClassificationRecord.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_net_name = device_net_name
      builder.confidence = confidence
      builder.origin = origin
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is NetNameClassificationRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (device_net_name != other.device_net_name) return false
      if (confidence != other.confidence) return false
      if (origin != other.origin) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_net_name?.hashCode() ?: 0)
        result = result * 37 + (confidence?.hashCode() ?: 0)
        result = result * 37 + (origin?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_net_name != null) result += """device_net_name=${sanitize(device_net_name)}"""
      if (confidence != null) result += """confidence=$confidence"""
      if (origin != null) result += """origin=${sanitize(origin)}"""
      return result.joinToString(prefix = "NetNameClassificationRecord{", separator = ", ", postfix = "}")
    }

    fun copy(
      device_net_name: String? = this.device_net_name,
      confidence: Float? = this.confidence,
      origin: String? = this.origin,
      unknownFields: ByteString = this.unknownFields
    ): NetNameClassificationRecord = NetNameClassificationRecord(device_net_name, confidence, origin, unknownFields)

    class Builder : Message.Builder<NetNameClassificationRecord, Builder>() {
      @JvmField
      var device_net_name: String? = null

      @JvmField
      var confidence: Float? = null

      @JvmField
      var origin: String? = null

      fun device_net_name(device_net_name: String?): Builder {
        this.device_net_name = device_net_name
        return this
      }

      fun confidence(confidence: Float?): Builder {
        this.confidence = confidence
        return this
      }

      fun origin(origin: String?): Builder {
        this.origin = origin
        return this
      }

      override fun build(): NetNameClassificationRecord = NetNameClassificationRecord(
        device_net_name = device_net_name,
        confidence = confidence,
        origin = origin,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<NetNameClassificationRecord> = object : ProtoAdapter<NetNameClassificationRecord>(
        FieldEncoding.LENGTH_DELIMITED,
        NetNameClassificationRecord::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.NetNameClassificationRecord",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: NetNameClassificationRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_net_name)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(2, value.confidence)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.origin)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: NetNameClassificationRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_net_name)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 2, value.confidence)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.origin)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): NetNameClassificationRecord {
          var device_net_name: String? = null
          var confidence: Float? = null
          var origin: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_net_name = ProtoAdapter.STRING.decode(reader)
              2 -> confidence = ProtoAdapter.FLOAT.decode(reader)
              3 -> origin = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return NetNameClassificationRecord(
            device_net_name = device_net_name,
            confidence = confidence,
            origin = origin,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: NetNameClassificationRecord): NetNameClassificationRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class OperatingSystem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.netid.Device${'$'}OperatingSystem${'$'}Family#ADAPTER"
    )
    @JvmField
    val family: OperatingSystem.Family? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OperatingSystem, OperatingSystem.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.family = family
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OperatingSystem) return false
      if (unknownFields != other.unknownFields) return false
      if (name != other.name) return false
      if (family != other.family) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (family?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (family != null) result += """family=$family"""
      return result.joinToString(prefix = "OperatingSystem{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      family: OperatingSystem.Family? = this.family,
      unknownFields: ByteString = this.unknownFields
    ): OperatingSystem = OperatingSystem(name, family, unknownFields)

    class Builder : Message.Builder<OperatingSystem, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var family: OperatingSystem.Family? = null

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun family(family: OperatingSystem.Family?): Builder {
        this.family = family
        return this
      }

      override fun build(): OperatingSystem = OperatingSystem(
        name = name,
        family = family,
        unknownFields = buildUnknownFields()
      )
    }

    enum class Family(
      override val `value`: Int
    ) : WireEnum {
      UNKNOWN(0),
      WINDOWS(1),
      WINDOWS_PHONE(2),
      UNIX(3),
      LINUX(4),
      WEBOS(5),
      ANDROID(6),
      CHROMEOS(7),
      MACOS(8),
      APPLE_IOS(9),
      ROUTEROS(10),
      CISCO_IOS(11),
      VXWORKS(12),
      BLACKBERRY(13),
      TIZEN(14),
      PALMOS(15),
      SYMBIAN(16),
      DOS(17),
      VMS(18),
      FREERTOS(19),
      CUSTOM(20);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Family> = object : EnumAdapter<Family>(
          Family::class,
          Syntax.PROTO_2,
          UNKNOWN
        ) {
          override fun fromValue(`value`: Int): Family? = Family.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Family? = when (`value`) {
          0 -> UNKNOWN
          1 -> WINDOWS
          2 -> WINDOWS_PHONE
          3 -> UNIX
          4 -> LINUX
          5 -> WEBOS
          6 -> ANDROID
          7 -> CHROMEOS
          8 -> MACOS
          9 -> APPLE_IOS
          10 -> ROUTEROS
          11 -> CISCO_IOS
          12 -> VXWORKS
          13 -> BLACKBERRY
          14 -> TIZEN
          15 -> PALMOS
          16 -> SYMBIAN
          17 -> DOS
          18 -> VMS
          19 -> FREERTOS
          20 -> CUSTOM
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OperatingSystem> = object : ProtoAdapter<OperatingSystem>(
        FieldEncoding.LENGTH_DELIMITED,
        OperatingSystem::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.OperatingSystem",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: OperatingSystem): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += OperatingSystem.Family.ADAPTER.encodedSizeWithTag(2, value.family)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: OperatingSystem) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          OperatingSystem.Family.ADAPTER.encodeWithTag(writer, 2, value.family)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): OperatingSystem {
          var name: String? = null
          var family: OperatingSystem.Family? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> try {
                family = OperatingSystem.Family.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return OperatingSystem(
            name = name,
            family = family,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: OperatingSystem): OperatingSystem = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class Service(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val port_number: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}ServiceType#ADAPTER"
    )
    @JvmField
    val service_type: Service.ServiceType? = null,
    response: List<Service.Response> = emptyList(),
    hns_kv_storage: List<KeyValue> = emptyList(),
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}Protocol#ADAPTER"
    )
    @JvmField
    val protocol: Service.Protocol? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.netid.Device${'$'}Service${'$'}Response#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val response: List<Service.Response> = immutableCopyOf("response", response)

    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.netid.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.port_number = port_number
      builder.service_type = service_type
      builder.response = response
      builder.hns_kv_storage = hns_kv_storage
      builder.protocol = protocol
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Service) return false
      if (unknownFields != other.unknownFields) return false
      if (port_number != other.port_number) return false
      if (service_type != other.service_type) return false
      if (response != other.response) return false
      if (hns_kv_storage != other.hns_kv_storage) return false
      if (protocol != other.protocol) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (port_number?.hashCode() ?: 0)
        result = result * 37 + (service_type?.hashCode() ?: 0)
        result = result * 37 + response.hashCode()
        result = result * 37 + hns_kv_storage.hashCode()
        result = result * 37 + (protocol?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (port_number != null) result += """port_number=$port_number"""
      if (service_type != null) result += """service_type=$service_type"""
      if (response.isNotEmpty()) result += """response=$response"""
      if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
      if (protocol != null) result += """protocol=$protocol"""
      return result.joinToString(prefix = "Service{", separator = ", ", postfix = "}")
    }

    fun copy(
      port_number: Int? = this.port_number,
      service_type: Service.ServiceType? = this.service_type,
      response: List<Service.Response> = this.response,
      hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
      protocol: Service.Protocol? = this.protocol,
      unknownFields: ByteString = this.unknownFields
    ): Service = Service(port_number, service_type, response, hns_kv_storage, protocol, unknownFields)

    class Builder : Message.Builder<Service, Builder>() {
      @JvmField
      var port_number: Int? = null

      @JvmField
      var service_type: Service.ServiceType? = null

      @JvmField
      var response: List<Service.Response> = emptyList()

      @JvmField
      var hns_kv_storage: List<KeyValue> = emptyList()

      @JvmField
      var protocol: Service.Protocol? = null

      fun port_number(port_number: Int?): Builder {
        this.port_number = port_number
        return this
      }

      fun service_type(service_type: Service.ServiceType?): Builder {
        this.service_type = service_type
        return this
      }

      fun response(response: List<Service.Response>): Builder {
        checkElementsNotNull(response)
        this.response = response
        return this
      }

      fun hns_kv_storage(hns_kv_storage: List<KeyValue>): Builder {
        checkElementsNotNull(hns_kv_storage)
        this.hns_kv_storage = hns_kv_storage
        return this
      }

      fun protocol(protocol: Service.Protocol?): Builder {
        this.protocol = protocol
        return this
      }

      override fun build(): Service = Service(
        port_number = port_number,
        service_type = service_type,
        response = response,
        hns_kv_storage = hns_kv_storage,
        protocol = protocol,
        unknownFields = buildUnknownFields()
      )
    }

    enum class Protocol(
      override val `value`: Int
    ) : WireEnum {
      TCP(0),
      UDP(1),
      UDP_BCAST(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
          Protocol::class,
          Syntax.PROTO_2,
          TCP
        ) {
          override fun fromValue(`value`: Int): Protocol? = Protocol.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Protocol? = when (`value`) {
          0 -> TCP
          1 -> UDP
          2 -> UDP_BCAST
          else -> null
        }
      }
    }

    class Response(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val request_url: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val response: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val request_type: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val raw_response: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Response, Response.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request_url = request_url
        builder.response = response
        builder.request_type = request_type
        builder.raw_response = raw_response
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Response) return false
        if (unknownFields != other.unknownFields) return false
        if (request_url != other.request_url) return false
        if (response != other.response) return false
        if (request_type != other.request_type) return false
        if (raw_response != other.raw_response) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (request_url?.hashCode() ?: 0)
          result = result * 37 + (response?.hashCode() ?: 0)
          result = result * 37 + (request_type?.hashCode() ?: 0)
          result = result * 37 + (raw_response?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (request_url != null) result += """request_url=${sanitize(request_url)}"""
        if (response != null) result += """response=${sanitize(response)}"""
        if (request_type != null) result += """request_type=${sanitize(request_type)}"""
        if (raw_response != null) result += """raw_response=$raw_response"""
        return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
      }

      fun copy(
        request_url: String? = this.request_url,
        response: String? = this.response,
        request_type: String? = this.request_type,
        raw_response: ByteString? = this.raw_response,
        unknownFields: ByteString = this.unknownFields
      ): Response = Response(request_url, response, request_type, raw_response, unknownFields)

      class Builder : Message.Builder<Response, Builder>() {
        @JvmField
        var request_url: String? = null

        @JvmField
        var response: String? = null

        @JvmField
        var request_type: String? = null

        @JvmField
        var raw_response: ByteString? = null

        fun request_url(request_url: String?): Builder {
          this.request_url = request_url
          return this
        }

        fun response(response: String?): Builder {
          this.response = response
          return this
        }

        fun request_type(request_type: String?): Builder {
          this.request_type = request_type
          return this
        }

        fun raw_response(raw_response: ByteString?): Builder {
          this.raw_response = raw_response
          return this
        }

        override fun build(): Response = Response(
          request_url = request_url,
          response = response,
          request_type = request_type,
          raw_response = raw_response,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
          FieldEncoding.LENGTH_DELIMITED,
          Response::class,
          "type.googleapis.com/com.avast.analytics.netid.Device.Service.Response",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: Response): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_url)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_type)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.raw_response)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Response) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_url)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_type)
            ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.raw_response)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Response {
            var request_url: String? = null
            var response: String? = null
            var request_type: String? = null
            var raw_response: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> request_url = ProtoAdapter.STRING.decode(reader)
                2 -> response = ProtoAdapter.STRING.decode(reader)
                3 -> request_type = ProtoAdapter.STRING.decode(reader)
                4 -> raw_response = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Response(
              request_url = request_url,
              response = response,
              request_type = request_type,
              raw_response = raw_response,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: Response): Response = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    enum class ServiceType(
      override val `value`: Int
    ) : WireEnum {
      UNKNOWN(0),
      HTTP(1),
      HTTPS(2),
      RSYNC(3),
      FTP(4),
      PRINTING_LPR(5),
      PRINTING_RAW(6),
      FTP_DATA(7),
      SSH(8),
      TELNET(9),
      SMTP(10),
      DNS(11),
      KERBEROS(12),
      POP3(13),
      SUN_RPC(14),
      RPC(15),
      NETBIOS(16),
      SNMP(17),
      LDAP(18),
      SMB(19),
      IMAP(20),
      NETUSB(21),
      XBOX_LIVE(22),
      PS_REMOTE_PLAY(23),
      PPTP(24),
      SIP(25),
      WSDAPI(26),
      DHCP(27),
      NTP(28),
      TFTP(29),
      ISAKMP(30),
      MSSQL(31),
      UPNP(32),
      MDNS(33),
      NAT_PMP(34),
      WAKE_ON_LAN(35),
      RDP(36),
      RTSP(37),
      CWMP(38),
      TDDP(39),
      SSDP(40),
      MQTT(41),
      MQTT_SSL(42),
      SMI(43),
      SPOTIFY_CONNECT(44),
      HNAP(45),
      GOOGLE_CAST(46),
      WINBOX(47),
      OPENVPN(48),
      GRPC(49),
      IPP(50),
      STUN(51),
      EAP(52),
      COAP(53),
      COAPS(54),
      ALLJOYN(55),
      ALLJOYN_MCM(56),
      ALLJOYN_STM(57),
      AFP(58),
      SLP(59),
      TP_SMART_HOME(60),
      UBNT_DISCOVERY(61),
      WSD_UNKNOWN(62),
      ONVIF_GENERIC(63),
      ONVIF_TRANSMITTER(64),
      SERVICE_NFS(65),
      SERVICE_MYSQL(66),
      TUYA(67),
      RFB(68),
      RTSPS(69),
      HAP(70),
      LDAPS(71),
      RTMP(72),
      LLMNR(73),
      ILNKP2P_DISCOVERY(74),
      ECP(75);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ServiceType> = object : EnumAdapter<ServiceType>(
          ServiceType::class,
          Syntax.PROTO_2,
          UNKNOWN
        ) {
          override fun fromValue(`value`: Int): ServiceType? = ServiceType.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ServiceType? = when (`value`) {
          0 -> UNKNOWN
          1 -> HTTP
          2 -> HTTPS
          3 -> RSYNC
          4 -> FTP
          5 -> PRINTING_LPR
          6 -> PRINTING_RAW
          7 -> FTP_DATA
          8 -> SSH
          9 -> TELNET
          10 -> SMTP
          11 -> DNS
          12 -> KERBEROS
          13 -> POP3
          14 -> SUN_RPC
          15 -> RPC
          16 -> NETBIOS
          17 -> SNMP
          18 -> LDAP
          19 -> SMB
          20 -> IMAP
          21 -> NETUSB
          22 -> XBOX_LIVE
          23 -> PS_REMOTE_PLAY
          24 -> PPTP
          25 -> SIP
          26 -> WSDAPI
          27 -> DHCP
          28 -> NTP
          29 -> TFTP
          30 -> ISAKMP
          31 -> MSSQL
          32 -> UPNP
          33 -> MDNS
          34 -> NAT_PMP
          35 -> WAKE_ON_LAN
          36 -> RDP
          37 -> RTSP
          38 -> CWMP
          39 -> TDDP
          40 -> SSDP
          41 -> MQTT
          42 -> MQTT_SSL
          43 -> SMI
          44 -> SPOTIFY_CONNECT
          45 -> HNAP
          46 -> GOOGLE_CAST
          47 -> WINBOX
          48 -> OPENVPN
          49 -> GRPC
          50 -> IPP
          51 -> STUN
          52 -> EAP
          53 -> COAP
          54 -> COAPS
          55 -> ALLJOYN
          56 -> ALLJOYN_MCM
          57 -> ALLJOYN_STM
          58 -> AFP
          59 -> SLP
          60 -> TP_SMART_HOME
          61 -> UBNT_DISCOVERY
          62 -> WSD_UNKNOWN
          63 -> ONVIF_GENERIC
          64 -> ONVIF_TRANSMITTER
          65 -> SERVICE_NFS
          66 -> SERVICE_MYSQL
          67 -> TUYA
          68 -> RFB
          69 -> RTSPS
          70 -> HAP
          71 -> LDAPS
          72 -> RTMP
          73 -> LLMNR
          74 -> ILNKP2P_DISCOVERY
          75 -> ECP
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
        FieldEncoding.LENGTH_DELIMITED,
        Service::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.Service",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Service): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.port_number)
          size += Service.ServiceType.ADAPTER.encodedSizeWithTag(2, value.service_type)
          size += Service.Response.ADAPTER.asRepeated().encodedSizeWithTag(3, value.response)
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(4, value.hns_kv_storage)
          size += Service.Protocol.ADAPTER.encodedSizeWithTag(5, value.protocol)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Service) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.port_number)
          Service.ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
          Service.Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
          Service.Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Service {
          var port_number: Int? = null
          var service_type: Service.ServiceType? = null
          val response = mutableListOf<Service.Response>()
          val hns_kv_storage = mutableListOf<KeyValue>()
          var protocol: Service.Protocol? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> port_number = ProtoAdapter.INT32.decode(reader)
              2 -> try {
                service_type = Service.ServiceType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              3 -> response.add(Service.Response.ADAPTER.decode(reader))
              4 -> hns_kv_storage.add(KeyValue.ADAPTER.decode(reader))
              5 -> try {
                protocol = Service.Protocol.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return Service(
            port_number = port_number,
            service_type = service_type,
            response = response,
            hns_kv_storage = hns_kv_storage,
            protocol = protocol,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Service): Service = value.copy(
          response = value.response.redactElements(Service.Response.ADAPTER),
          hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class Vendor(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor_normalised: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor_oui: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vendor_friendly: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Vendor, Vendor.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.vendor_normalised = vendor_normalised
      builder.vendor_oui = vendor_oui
      builder.vendor_friendly = vendor_friendly
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Vendor) return false
      if (unknownFields != other.unknownFields) return false
      if (vendor_normalised != other.vendor_normalised) return false
      if (vendor_oui != other.vendor_oui) return false
      if (vendor_friendly != other.vendor_friendly) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (vendor_normalised?.hashCode() ?: 0)
        result = result * 37 + (vendor_oui?.hashCode() ?: 0)
        result = result * 37 + (vendor_friendly?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (vendor_normalised != null) result += """vendor_normalised=${sanitize(vendor_normalised)}"""
      if (vendor_oui != null) result += """vendor_oui=${sanitize(vendor_oui)}"""
      if (vendor_friendly != null) result += """vendor_friendly=${sanitize(vendor_friendly)}"""
      return result.joinToString(prefix = "Vendor{", separator = ", ", postfix = "}")
    }

    fun copy(
      vendor_normalised: String? = this.vendor_normalised,
      vendor_oui: String? = this.vendor_oui,
      vendor_friendly: String? = this.vendor_friendly,
      unknownFields: ByteString = this.unknownFields
    ): Vendor = Vendor(vendor_normalised, vendor_oui, vendor_friendly, unknownFields)

    class Builder : Message.Builder<Vendor, Builder>() {
      @JvmField
      var vendor_normalised: String? = null

      @JvmField
      var vendor_oui: String? = null

      @JvmField
      var vendor_friendly: String? = null

      fun vendor_normalised(vendor_normalised: String?): Builder {
        this.vendor_normalised = vendor_normalised
        return this
      }

      fun vendor_oui(vendor_oui: String?): Builder {
        this.vendor_oui = vendor_oui
        return this
      }

      fun vendor_friendly(vendor_friendly: String?): Builder {
        this.vendor_friendly = vendor_friendly
        return this
      }

      override fun build(): Vendor = Vendor(
        vendor_normalised = vendor_normalised,
        vendor_oui = vendor_oui,
        vendor_friendly = vendor_friendly,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Vendor> = object : ProtoAdapter<Vendor>(
        FieldEncoding.LENGTH_DELIMITED,
        Vendor::class,
        "type.googleapis.com/com.avast.analytics.netid.Device.Vendor",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Vendor): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vendor_normalised)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vendor_oui)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vendor_friendly)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Vendor) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vendor_normalised)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vendor_oui)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vendor_friendly)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Vendor {
          var vendor_normalised: String? = null
          var vendor_oui: String? = null
          var vendor_friendly: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> vendor_normalised = ProtoAdapter.STRING.decode(reader)
              2 -> vendor_oui = ProtoAdapter.STRING.decode(reader)
              3 -> vendor_friendly = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Vendor(
            vendor_normalised = vendor_normalised,
            vendor_oui = vendor_oui,
            vendor_friendly = vendor_friendly,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Vendor): Vendor = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Device> = object : ProtoAdapter<Device>(
      FieldEncoding.LENGTH_DELIMITED,
      Device::class,
      "type.googleapis.com/com.avast.analytics.netid.Device",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Device): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        size += DeviceClassification.ADAPTER.encodedSizeWithTag(2, value.device_class)
        size += Interface.ADAPTER.asRepeated().encodedSizeWithTag(3, value.interface_)
        size += Service.ADAPTER.asRepeated().encodedSizeWithTag(4, value.services)
        size += Vendor.ADAPTER.encodedSizeWithTag(5, value.vendor)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.submit_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.model_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_name)
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(9, value.hns_kv_storage)
        size += DeviceUserParams.ADAPTER.encodedSizeWithTag(10, value.device_user_params)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.device_class_confidence)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.vendor_confidence)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.model_name_confidence)
        size += DisplayParams.ADAPTER.encodedSizeWithTag(14, value.display_params)
        size += OperatingSystem.ADAPTER.encodedSizeWithTag(15, value.os)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.os_confidence)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(17, value.local_id)
        size += ModelClassificationRecord.ADAPTER.asRepeated().encodedSizeWithTag(18, value.model_classification_record)
        size += WrapperDeviceCPE.ADAPTER.encodedSizeWithTag(19, value.device_cpe)
        size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.device_net_name)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(21, value.device_net_name_confidence)
        size += NetNameClassificationRecord.ADAPTER.asRepeated().encodedSizeWithTag(22, value.net_name_classification_record)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Device) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        DeviceClassification.ADAPTER.encodeWithTag(writer, 2, value.device_class)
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
        ModelClassificationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 18, value.model_classification_record)
        WrapperDeviceCPE.ADAPTER.encodeWithTag(writer, 19, value.device_cpe)
        ProtoAdapter.STRING.encodeWithTag(writer, 20, value.device_net_name)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 21, value.device_net_name_confidence)
        NetNameClassificationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.net_name_classification_record)
        writer.writeBytes(value.unknownFields)
      }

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
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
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
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Device): Device = value.copy(
        device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
        interface_ = value.interface_.redactElements(Interface.ADAPTER),
        services = value.services.redactElements(Service.ADAPTER),
        vendor = value.vendor?.let(Vendor.ADAPTER::redact),
        hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
        device_user_params = value.device_user_params?.let(DeviceUserParams.ADAPTER::redact),
        display_params = value.display_params?.let(DisplayParams.ADAPTER::redact),
        os = value.os?.let(OperatingSystem.ADAPTER::redact),
        model_classification_record = value.model_classification_record.redactElements(ModelClassificationRecord.ADAPTER),
        device_cpe = value.device_cpe?.let(WrapperDeviceCPE.ADAPTER::redact),
        net_name_classification_record = value.net_name_classification_record.redactElements(NetNameClassificationRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
