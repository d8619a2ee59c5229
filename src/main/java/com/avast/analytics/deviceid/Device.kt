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
    adapter = "com.avast.analytics.deviceid.DeviceClassification#ADAPTER"
  )
  @JvmField
  val device_class: DeviceClassification? = null,
  interface_: List<Interface> = emptyList(),
  service_scan: List<Service> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.deviceid.Vendor#ADAPTER"
  )
  @JvmField
  val vendor: Vendor? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_update_timestamp: Long? = null,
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
    adapter = "com.avast.analytics.deviceid.DisplayParams#ADAPTER"
  )
  @JvmField
  val display_params: DisplayParams? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.deviceid.OperatingSystem#ADAPTER"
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
    tag = 20,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val device_name_confidence: Float? = null,
  @field:WireField(
    tag = 23,
    adapter = "com.avast.analytics.deviceid.Device${'$'}DeviceApi#ADAPTER"
  )
  @JvmField
  val device_api: DeviceApi? = null,
  submit_rule_id: List<String> = emptyList(),
  @field:WireField(
    tag = 25,
    adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData#ADAPTER"
  )
  @JvmField
  val passive_data: PassiveData? = null,
  @field:WireField(
    tag = 26,
    adapter = "com.avast.analytics.deviceid.Device${'$'}ScanStatus#ADAPTER"
  )
  @JvmField
  val scan_status: ScanStatus? = null,
  wifi_data: List<WifiData> = emptyList(),
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_net_name: String? = null,
  @field:WireField(
    tag = 29,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val device_net_name_confidence: Float? = null,
  net_name_classification_record: List<NetNameClassificationRecord> = emptyList(),
  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val firmware_version: String? = null,
  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val firmware_version_confidence: Float? = null,
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val analytics: String? = null,
  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val analytics_confidence: Float? = null,
  @field:WireField(
    tag = 35,
    adapter = "com.avast.analytics.deviceid.Device${'$'}DeviceDiscovery#ADAPTER"
  )
  @JvmField
  val device_discovery: DeviceDiscovery? = null,
  @field:WireField(
    tag = 36,
    adapter = "com.avast.analytics.deviceid.Device${'$'}InitialIdentification#ADAPTER"
  )
  @JvmField
  val initial_identification: InitialIdentification? = null,
  @field:WireField(
    tag = 37,
    adapter = "com.avast.analytics.deviceid.Device${'$'}DataMining#ADAPTER"
  )
  @JvmField
  val data_mining: DataMining? = null,
  @field:WireField(
    tag = 38,
    adapter = "com.avast.analytics.deviceid.Device${'$'}VulnScan#ADAPTER"
  )
  @JvmField
  val vuln_scan: VulnScan? = null,
  @field:WireField(
    tag = 39,
    adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData#ADAPTER"
  )
  @JvmField
  val passive_scan_data: PassiveData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Device, Device.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.deviceid.Device${'$'}Interface#ADAPTER",
    label = WireField.Label.REPEATED,
    declaredName = "interface"
  )
  @JvmField
  val interface_: List<Interface> = immutableCopyOf("interface_", interface_)

  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.deviceid.Device${'$'}Service#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val service_scan: List<Service> = immutableCopyOf("service_scan", service_scan)

  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hns_kv_storage: List<KeyValue> = immutableCopyOf("hns_kv_storage", hns_kv_storage)

  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val submit_rule_id: List<String> = immutableCopyOf("submit_rule_id", submit_rule_id)

  @field:WireField(
    tag = 27,
    adapter = "com.avast.analytics.deviceid.Device${'$'}WifiData#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val wifi_data: List<WifiData> = immutableCopyOf("wifi_data", wifi_data)

  @field:WireField(
    tag = 30,
    adapter = "com.avast.analytics.deviceid.Device${'$'}NetNameClassificationRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val net_name_classification_record: List<NetNameClassificationRecord> = immutableCopyOf("net_name_classification_record", net_name_classification_record)

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.device_id = device_id
    builder.device_class = device_class
    builder.interface_ = interface_
    builder.service_scan = service_scan
    builder.vendor = vendor
    builder.last_update_timestamp = last_update_timestamp
    builder.model_name = model_name
    builder.device_name = device_name
    builder.hns_kv_storage = hns_kv_storage
    builder.device_class_confidence = device_class_confidence
    builder.vendor_confidence = vendor_confidence
    builder.model_name_confidence = model_name_confidence
    builder.display_params = display_params
    builder.os = os
    builder.os_confidence = os_confidence
    builder.device_name_confidence = device_name_confidence
    builder.device_api = device_api
    builder.submit_rule_id = submit_rule_id
    builder.passive_data = passive_data
    builder.scan_status = scan_status
    builder.wifi_data = wifi_data
    builder.device_net_name = device_net_name
    builder.device_net_name_confidence = device_net_name_confidence
    builder.net_name_classification_record = net_name_classification_record
    builder.firmware_version = firmware_version
    builder.firmware_version_confidence = firmware_version_confidence
    builder.analytics = analytics
    builder.analytics_confidence = analytics_confidence
    builder.device_discovery = device_discovery
    builder.initial_identification = initial_identification
    builder.data_mining = data_mining
    builder.vuln_scan = vuln_scan
    builder.passive_scan_data = passive_scan_data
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
    if (device_discovery != other.device_discovery) return false
    if (initial_identification != other.initial_identification) return false
    if (data_mining != other.data_mining) return false
    if (vuln_scan != other.vuln_scan) return false
    if (passive_scan_data != other.passive_scan_data) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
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
      result = result * 37 + (device_discovery?.hashCode() ?: 0)
      result = result * 37 + (initial_identification?.hashCode() ?: 0)
      result = result * 37 + (data_mining?.hashCode() ?: 0)
      result = result * 37 + (vuln_scan?.hashCode() ?: 0)
      result = result * 37 + (passive_scan_data?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (device_id != null) result += """device_id=${sanitize(device_id)}"""
    if (device_class != null) result += """device_class=$device_class"""
    if (interface_.isNotEmpty()) result += """interface_=$interface_"""
    if (service_scan.isNotEmpty()) result += """service_scan=$service_scan"""
    if (vendor != null) result += """vendor=$vendor"""
    if (last_update_timestamp != null) result += """last_update_timestamp=$last_update_timestamp"""
    if (model_name != null) result += """model_name=${sanitize(model_name)}"""
    if (device_name != null) result += """device_name=${sanitize(device_name)}"""
    if (hns_kv_storage.isNotEmpty()) result += """hns_kv_storage=$hns_kv_storage"""
    if (device_class_confidence != null) result += """device_class_confidence=$device_class_confidence"""
    if (vendor_confidence != null) result += """vendor_confidence=$vendor_confidence"""
    if (model_name_confidence != null) result += """model_name_confidence=$model_name_confidence"""
    if (display_params != null) result += """display_params=$display_params"""
    if (os != null) result += """os=$os"""
    if (os_confidence != null) result += """os_confidence=$os_confidence"""
    if (device_name_confidence != null) result += """device_name_confidence=$device_name_confidence"""
    if (device_api != null) result += """device_api=$device_api"""
    if (submit_rule_id.isNotEmpty()) result += """submit_rule_id=${sanitize(submit_rule_id)}"""
    if (passive_data != null) result += """passive_data=$passive_data"""
    if (scan_status != null) result += """scan_status=$scan_status"""
    if (wifi_data.isNotEmpty()) result += """wifi_data=$wifi_data"""
    if (device_net_name != null) result += """device_net_name=${sanitize(device_net_name)}"""
    if (device_net_name_confidence != null) result += """device_net_name_confidence=$device_net_name_confidence"""
    if (net_name_classification_record.isNotEmpty()) result += """net_name_classification_record=$net_name_classification_record"""
    if (firmware_version != null) result += """firmware_version=${sanitize(firmware_version)}"""
    if (firmware_version_confidence != null) result += """firmware_version_confidence=$firmware_version_confidence"""
    if (analytics != null) result += """analytics=${sanitize(analytics)}"""
    if (analytics_confidence != null) result += """analytics_confidence=$analytics_confidence"""
    if (device_discovery != null) result += """device_discovery=$device_discovery"""
    if (initial_identification != null) result += """initial_identification=$initial_identification"""
    if (data_mining != null) result += """data_mining=$data_mining"""
    if (vuln_scan != null) result += """vuln_scan=$vuln_scan"""
    if (passive_scan_data != null) result += """passive_scan_data=$passive_scan_data"""
    return result.joinToString(prefix = "Device{", separator = ", ", postfix = "}")
  }

  fun copy(
    device_id: String? = this.device_id,
    device_class: DeviceClassification? = this.device_class,
    interface_: List<Interface> = this.interface_,
    service_scan: List<Service> = this.service_scan,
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
    device_api: DeviceApi? = this.device_api,
    submit_rule_id: List<String> = this.submit_rule_id,
    passive_data: PassiveData? = this.passive_data,
    scan_status: ScanStatus? = this.scan_status,
    wifi_data: List<WifiData> = this.wifi_data,
    device_net_name: String? = this.device_net_name,
    device_net_name_confidence: Float? = this.device_net_name_confidence,
    net_name_classification_record: List<NetNameClassificationRecord> = this.net_name_classification_record,
    firmware_version: String? = this.firmware_version,
    firmware_version_confidence: Float? = this.firmware_version_confidence,
    analytics: String? = this.analytics,
    analytics_confidence: Float? = this.analytics_confidence,
    device_discovery: DeviceDiscovery? = this.device_discovery,
    initial_identification: InitialIdentification? = this.initial_identification,
    data_mining: DataMining? = this.data_mining,
    vuln_scan: VulnScan? = this.vuln_scan,
    passive_scan_data: PassiveData? = this.passive_scan_data,
    unknownFields: ByteString = this.unknownFields
  ): Device = Device(device_id, device_class, interface_, service_scan, vendor, last_update_timestamp, model_name, device_name, hns_kv_storage, device_class_confidence, vendor_confidence, model_name_confidence, display_params, os, os_confidence, device_name_confidence, device_api, submit_rule_id, passive_data, scan_status, wifi_data, device_net_name, device_net_name_confidence, net_name_classification_record, firmware_version, firmware_version_confidence, analytics, analytics_confidence, device_discovery, initial_identification, data_mining, vuln_scan, passive_scan_data, unknownFields)

  class Builder : Message.Builder<Device, Builder>() {
    @JvmField
    var device_id: String? = null

    @JvmField
    var device_class: DeviceClassification? = null

    @JvmField
    var interface_: List<Interface> = emptyList()

    @JvmField
    var service_scan: List<Service> = emptyList()

    @JvmField
    var vendor: Vendor? = null

    @JvmField
    var last_update_timestamp: Long? = null

    @JvmField
    var model_name: String? = null

    @JvmField
    var device_name: String? = null

    @JvmField
    var hns_kv_storage: List<KeyValue> = emptyList()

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
    var device_name_confidence: Float? = null

    @JvmField
    var device_api: DeviceApi? = null

    @JvmField
    var submit_rule_id: List<String> = emptyList()

    @JvmField
    var passive_data: PassiveData? = null

    @JvmField
    var scan_status: ScanStatus? = null

    @JvmField
    var wifi_data: List<WifiData> = emptyList()

    @JvmField
    var device_net_name: String? = null

    @JvmField
    var device_net_name_confidence: Float? = null

    @JvmField
    var net_name_classification_record: List<NetNameClassificationRecord> = emptyList()

    @JvmField
    var firmware_version: String? = null

    @JvmField
    var firmware_version_confidence: Float? = null

    @JvmField
    var analytics: String? = null

    @JvmField
    var analytics_confidence: Float? = null

    @JvmField
    var device_discovery: DeviceDiscovery? = null

    @JvmField
    var initial_identification: InitialIdentification? = null

    @JvmField
    var data_mining: DataMining? = null

    @JvmField
    var vuln_scan: VulnScan? = null

    @JvmField
    var passive_scan_data: PassiveData? = null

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

    fun service_scan(service_scan: List<Service>): Builder {
      checkElementsNotNull(service_scan)
      this.service_scan = service_scan
      return this
    }

    fun vendor(vendor: Vendor?): Builder {
      this.vendor = vendor
      return this
    }

    fun last_update_timestamp(last_update_timestamp: Long?): Builder {
      this.last_update_timestamp = last_update_timestamp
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

    fun device_name_confidence(device_name_confidence: Float?): Builder {
      this.device_name_confidence = device_name_confidence
      return this
    }

    fun device_api(device_api: DeviceApi?): Builder {
      this.device_api = device_api
      return this
    }

    fun submit_rule_id(submit_rule_id: List<String>): Builder {
      checkElementsNotNull(submit_rule_id)
      this.submit_rule_id = submit_rule_id
      return this
    }

    fun passive_data(passive_data: PassiveData?): Builder {
      this.passive_data = passive_data
      return this
    }

    fun scan_status(scan_status: ScanStatus?): Builder {
      this.scan_status = scan_status
      return this
    }

    fun wifi_data(wifi_data: List<WifiData>): Builder {
      checkElementsNotNull(wifi_data)
      this.wifi_data = wifi_data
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

    fun firmware_version(firmware_version: String?): Builder {
      this.firmware_version = firmware_version
      return this
    }

    fun firmware_version_confidence(firmware_version_confidence: Float?): Builder {
      this.firmware_version_confidence = firmware_version_confidence
      return this
    }

    fun analytics(analytics: String?): Builder {
      this.analytics = analytics
      return this
    }

    fun analytics_confidence(analytics_confidence: Float?): Builder {
      this.analytics_confidence = analytics_confidence
      return this
    }

    fun device_discovery(device_discovery: DeviceDiscovery?): Builder {
      this.device_discovery = device_discovery
      return this
    }

    fun initial_identification(initial_identification: InitialIdentification?): Builder {
      this.initial_identification = initial_identification
      return this
    }

    fun data_mining(data_mining: DataMining?): Builder {
      this.data_mining = data_mining
      return this
    }

    fun vuln_scan(vuln_scan: VulnScan?): Builder {
      this.vuln_scan = vuln_scan
      return this
    }

    fun passive_scan_data(passive_scan_data: PassiveData?): Builder {
      this.passive_scan_data = passive_scan_data
      return this
    }

    override fun build(): Device = Device(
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
      device_discovery = device_discovery,
      initial_identification = initial_identification,
      data_mining = data_mining,
      vuln_scan = vuln_scan,
      passive_scan_data = passive_scan_data,
      unknownFields = buildUnknownFields()
    )
  }

  class DeviceApi(
    api_group: List<DeviceApi.ApiGroup> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceApi, DeviceApi.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.deviceid.Device${'$'}DeviceApi${'$'}ApiGroup#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val api_group: List<DeviceApi.ApiGroup> = immutableCopyOf("api_group", api_group)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.api_group = api_group
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceApi) return false
      if (unknownFields != other.unknownFields) return false
      if (api_group != other.api_group) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + api_group.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (api_group.isNotEmpty()) result += """api_group=$api_group"""
      return result.joinToString(prefix = "DeviceApi{", separator = ", ", postfix = "}")
    }

    fun copy(
      api_group: List<DeviceApi.ApiGroup> = this.api_group,
      unknownFields: ByteString = this.unknownFields
    ): DeviceApi = DeviceApi(api_group, unknownFields)

    class Builder : Message.Builder<DeviceApi, Builder>() {
      @JvmField
      var api_group: List<DeviceApi.ApiGroup> = emptyList()

      fun api_group(api_group: List<DeviceApi.ApiGroup>): Builder {
        checkElementsNotNull(api_group)
        this.api_group = api_group
        return this
      }

      override fun build(): DeviceApi = DeviceApi(
        api_group = api_group,
        unknownFields = buildUnknownFields()
      )
    }

    enum class ApiGroup(
      override val `value`: Int
    ) : WireEnum {
      SELF_DNS_NATIVE(0),
      GENERIC_LOGIN_401(1),
      TPLINK_LOGIN_COOKIE_1(2),
      TPLINK_LOGIN_COOKIE_2(3),
      TPLINK_LOGIN_COOKIE_3(4),
      TPLINK_LOGIN_COOKIE_4(5),
      TPLINK_LOGIN_RSA(6),
      TPLINK_REQUEST_STATUS(7),
      TPLINK_REQUEST_CGI(8),
      TPLINK_REQUEST_ARCHER(9),
      TPLINK_REQUEST_DEVINFO(10),
      ASUS_REQUEST_CGI(11),
      ASUS_REQUEST(12),
      ASUS_LOGIN_COOKIE_PAYLOAD(13),
      ASUS_LOGIN_COOKIE_CUSTOM(14),
      DLINK_LOGIN_CCP(15),
      DLINK_LOGIN_HNAP(16),
      DLINK_LOGIN_FORMLOGIN(17),
      DLINK_LOGIN_LOGINCGI(18),
      DLINK_LOGIN_AUTHCGI(19),
      DLINK_LOGIN_SESSIONCGI(20),
      DLINK_REQUEST_GETCFG(21),
      HUAWEI_LISTADEPARAMETROS(22),
      HUAWEI_WANFUN(23);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ApiGroup> = object : EnumAdapter<ApiGroup>(
          ApiGroup::class,
          Syntax.PROTO_2,
          SELF_DNS_NATIVE
        ) {
          override fun fromValue(`value`: Int): ApiGroup? = ApiGroup.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): ApiGroup? = when (`value`) {
          0 -> SELF_DNS_NATIVE
          1 -> GENERIC_LOGIN_401
          2 -> TPLINK_LOGIN_COOKIE_1
          3 -> TPLINK_LOGIN_COOKIE_2
          4 -> TPLINK_LOGIN_COOKIE_3
          5 -> TPLINK_LOGIN_COOKIE_4
          6 -> TPLINK_LOGIN_RSA
          7 -> TPLINK_REQUEST_STATUS
          8 -> TPLINK_REQUEST_CGI
          9 -> TPLINK_REQUEST_ARCHER
          10 -> TPLINK_REQUEST_DEVINFO
          11 -> ASUS_REQUEST_CGI
          12 -> ASUS_REQUEST
          13 -> ASUS_LOGIN_COOKIE_PAYLOAD
          14 -> ASUS_LOGIN_COOKIE_CUSTOM
          15 -> DLINK_LOGIN_CCP
          16 -> DLINK_LOGIN_HNAP
          17 -> DLINK_LOGIN_FORMLOGIN
          18 -> DLINK_LOGIN_LOGINCGI
          19 -> DLINK_LOGIN_AUTHCGI
          20 -> DLINK_LOGIN_SESSIONCGI
          21 -> DLINK_REQUEST_GETCFG
          22 -> HUAWEI_LISTADEPARAMETROS
          23 -> HUAWEI_WANFUN
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceApi> = object : ProtoAdapter<DeviceApi>(
        FieldEncoding.LENGTH_DELIMITED,
        DeviceApi::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.DeviceApi",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DeviceApi): Int {
          var size = value.unknownFields.size
          size += DeviceApi.ApiGroup.ADAPTER.asRepeated().encodedSizeWithTag(1, value.api_group)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceApi) {
          DeviceApi.ApiGroup.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.api_group)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceApi {
          val api_group = mutableListOf<DeviceApi.ApiGroup>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                api_group.add(DeviceApi.ApiGroup.ADAPTER.decode(reader))
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceApi(
            api_group = api_group,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DeviceApi): DeviceApi = value.copy(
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
      adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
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
        "type.googleapis.com/com.avast.analytics.deviceid.Device.Interface",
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
        "type.googleapis.com/com.avast.analytics.deviceid.Device.NetNameClassificationRecord",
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

  class PassiveData(
    dhcp_capture: List<PassiveData.DhcpCapture> = emptyList(),
    ssdp_capture: List<PassiveData.SsdpCapture> = emptyList(),
    http_capture: List<PassiveData.HttpCapture> = emptyList(),
    dns_capture: List<PassiveData.DnsCapture> = emptyList(),
    lldp_capture: List<PassiveData.LldpCapture> = emptyList(),
    tls_capture: List<PassiveData.TlsCapture> = emptyList(),
    arp_captures: List<PassiveData.ArpCapture> = emptyList(),
    section_6: List<PassiveData.SsdpCapture> = emptyList(),
    wifi: List<WifiData> = emptyList(),
    tls_statistics: List<PassiveData.TlsStatistics> = emptyList(),
    mdns_capture: List<PassiveData.MdnsCapture> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PassiveData, PassiveData.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DhcpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val dhcp_capture: List<PassiveData.DhcpCapture> = immutableCopyOf("dhcp_capture", dhcp_capture)

    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}SsdpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val ssdp_capture: List<PassiveData.SsdpCapture> = immutableCopyOf("ssdp_capture", ssdp_capture)

    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}HttpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val http_capture: List<PassiveData.HttpCapture> = immutableCopyOf("http_capture", http_capture)

    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}DnsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val dns_capture: List<PassiveData.DnsCapture> = immutableCopyOf("dns_capture", dns_capture)

    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}LldpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val lldp_capture: List<PassiveData.LldpCapture> = immutableCopyOf("lldp_capture", lldp_capture)

    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}TlsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val tls_capture: List<PassiveData.TlsCapture> = immutableCopyOf("tls_capture", tls_capture)

    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}ArpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val arp_captures: List<PassiveData.ArpCapture> = immutableCopyOf("arp_captures", arp_captures)

    @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}SsdpCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val section_6: List<PassiveData.SsdpCapture> = immutableCopyOf("section_6", section_6)

    @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.deviceid.Device${'$'}WifiData#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val wifi: List<WifiData> = immutableCopyOf("wifi", wifi)

    @field:WireField(
      tag = 10,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}TlsStatistics#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val tls_statistics: List<PassiveData.TlsStatistics> = immutableCopyOf("tls_statistics", tls_statistics)

    @field:WireField(
      tag = 11,
      adapter = "com.avast.analytics.deviceid.Device${'$'}PassiveData${'$'}MdnsCapture#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val mdns_capture: List<PassiveData.MdnsCapture> = immutableCopyOf("mdns_capture", mdns_capture)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dhcp_capture = dhcp_capture
      builder.ssdp_capture = ssdp_capture
      builder.http_capture = http_capture
      builder.dns_capture = dns_capture
      builder.lldp_capture = lldp_capture
      builder.tls_capture = tls_capture
      builder.arp_captures = arp_captures
      builder.section_6 = section_6
      builder.wifi = wifi
      builder.tls_statistics = tls_statistics
      builder.mdns_capture = mdns_capture
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PassiveData) return false
      if (unknownFields != other.unknownFields) return false
      if (dhcp_capture != other.dhcp_capture) return false
      if (ssdp_capture != other.ssdp_capture) return false
      if (http_capture != other.http_capture) return false
      if (dns_capture != other.dns_capture) return false
      if (lldp_capture != other.lldp_capture) return false
      if (tls_capture != other.tls_capture) return false
      if (arp_captures != other.arp_captures) return false
      if (section_6 != other.section_6) return false
      if (wifi != other.wifi) return false
      if (tls_statistics != other.tls_statistics) return false
      if (mdns_capture != other.mdns_capture) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + dhcp_capture.hashCode()
        result = result * 37 + ssdp_capture.hashCode()
        result = result * 37 + http_capture.hashCode()
        result = result * 37 + dns_capture.hashCode()
        result = result * 37 + lldp_capture.hashCode()
        result = result * 37 + tls_capture.hashCode()
        result = result * 37 + arp_captures.hashCode()
        result = result * 37 + section_6.hashCode()
        result = result * 37 + wifi.hashCode()
        result = result * 37 + tls_statistics.hashCode()
        result = result * 37 + mdns_capture.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dhcp_capture.isNotEmpty()) result += """dhcp_capture=$dhcp_capture"""
      if (ssdp_capture.isNotEmpty()) result += """ssdp_capture=$ssdp_capture"""
      if (http_capture.isNotEmpty()) result += """http_capture=$http_capture"""
      if (dns_capture.isNotEmpty()) result += """dns_capture=$dns_capture"""
      if (lldp_capture.isNotEmpty()) result += """lldp_capture=$lldp_capture"""
      if (tls_capture.isNotEmpty()) result += """tls_capture=$tls_capture"""
      if (arp_captures.isNotEmpty()) result += """arp_captures=$arp_captures"""
      if (section_6.isNotEmpty()) result += """section_6=$section_6"""
      if (wifi.isNotEmpty()) result += """wifi=$wifi"""
      if (tls_statistics.isNotEmpty()) result += """tls_statistics=$tls_statistics"""
      if (mdns_capture.isNotEmpty()) result += """mdns_capture=$mdns_capture"""
      return result.joinToString(prefix = "PassiveData{", separator = ", ", postfix = "}")
    }

    fun copy(
      dhcp_capture: List<PassiveData.DhcpCapture> = this.dhcp_capture,
      ssdp_capture: List<PassiveData.SsdpCapture> = this.ssdp_capture,
      http_capture: List<PassiveData.HttpCapture> = this.http_capture,
      dns_capture: List<PassiveData.DnsCapture> = this.dns_capture,
      lldp_capture: List<PassiveData.LldpCapture> = this.lldp_capture,
      tls_capture: List<PassiveData.TlsCapture> = this.tls_capture,
      arp_captures: List<PassiveData.ArpCapture> = this.arp_captures,
      section_6: List<PassiveData.SsdpCapture> = this.section_6,
      wifi: List<WifiData> = this.wifi,
      tls_statistics: List<PassiveData.TlsStatistics> = this.tls_statistics,
      mdns_capture: List<PassiveData.MdnsCapture> = this.mdns_capture,
      unknownFields: ByteString = this.unknownFields
    ): PassiveData = PassiveData(dhcp_capture, ssdp_capture, http_capture, dns_capture, lldp_capture, tls_capture, arp_captures, section_6, wifi, tls_statistics, mdns_capture, unknownFields)

    class Builder : Message.Builder<PassiveData, Builder>() {
      @JvmField
      var dhcp_capture: List<PassiveData.DhcpCapture> = emptyList()

      @JvmField
      var ssdp_capture: List<PassiveData.SsdpCapture> = emptyList()

      @JvmField
      var http_capture: List<PassiveData.HttpCapture> = emptyList()

      @JvmField
      var dns_capture: List<PassiveData.DnsCapture> = emptyList()

      @JvmField
      var lldp_capture: List<PassiveData.LldpCapture> = emptyList()

      @JvmField
      var tls_capture: List<PassiveData.TlsCapture> = emptyList()

      @JvmField
      var arp_captures: List<PassiveData.ArpCapture> = emptyList()

      @JvmField
      var section_6: List<PassiveData.SsdpCapture> = emptyList()

      @JvmField
      var wifi: List<WifiData> = emptyList()

      @JvmField
      var tls_statistics: List<PassiveData.TlsStatistics> = emptyList()

      @JvmField
      var mdns_capture: List<PassiveData.MdnsCapture> = emptyList()

      fun dhcp_capture(dhcp_capture: List<PassiveData.DhcpCapture>): Builder {
        checkElementsNotNull(dhcp_capture)
        this.dhcp_capture = dhcp_capture
        return this
      }

      fun ssdp_capture(ssdp_capture: List<PassiveData.SsdpCapture>): Builder {
        checkElementsNotNull(ssdp_capture)
        this.ssdp_capture = ssdp_capture
        return this
      }

      fun http_capture(http_capture: List<PassiveData.HttpCapture>): Builder {
        checkElementsNotNull(http_capture)
        this.http_capture = http_capture
        return this
      }

      fun dns_capture(dns_capture: List<PassiveData.DnsCapture>): Builder {
        checkElementsNotNull(dns_capture)
        this.dns_capture = dns_capture
        return this
      }

      fun lldp_capture(lldp_capture: List<PassiveData.LldpCapture>): Builder {
        checkElementsNotNull(lldp_capture)
        this.lldp_capture = lldp_capture
        return this
      }

      fun tls_capture(tls_capture: List<PassiveData.TlsCapture>): Builder {
        checkElementsNotNull(tls_capture)
        this.tls_capture = tls_capture
        return this
      }

      fun arp_captures(arp_captures: List<PassiveData.ArpCapture>): Builder {
        checkElementsNotNull(arp_captures)
        this.arp_captures = arp_captures
        return this
      }

      fun section_6(section_6: List<PassiveData.SsdpCapture>): Builder {
        checkElementsNotNull(section_6)
        this.section_6 = section_6
        return this
      }

      fun wifi(wifi: List<WifiData>): Builder {
        checkElementsNotNull(wifi)
        this.wifi = wifi
        return this
      }

      fun tls_statistics(tls_statistics: List<PassiveData.TlsStatistics>): Builder {
        checkElementsNotNull(tls_statistics)
        this.tls_statistics = tls_statistics
        return this
      }

      fun mdns_capture(mdns_capture: List<PassiveData.MdnsCapture>): Builder {
        checkElementsNotNull(mdns_capture)
        this.mdns_capture = mdns_capture
        return this
      }

      override fun build(): PassiveData = PassiveData(
        dhcp_capture = dhcp_capture,
        ssdp_capture = ssdp_capture,
        http_capture = http_capture,
        dns_capture = dns_capture,
        lldp_capture = lldp_capture,
        tls_capture = tls_capture,
        arp_captures = arp_captures,
        section_6 = section_6,
        wifi = wifi,
        tls_statistics = tls_statistics,
        mdns_capture = mdns_capture,
        unknownFields = buildUnknownFields()
      )
    }

    class DhcpCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val hostname: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val class_id: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
      )
      @JvmField
      val paramlist: ByteString? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DhcpCapture, DhcpCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.hostname = hostname
        builder.class_id = class_id
        builder.paramlist = paramlist
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DhcpCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (hostname != other.hostname) return false
        if (class_id != other.class_id) return false
        if (paramlist != other.paramlist) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (hostname?.hashCode() ?: 0)
          result = result * 37 + (class_id?.hashCode() ?: 0)
          result = result * 37 + (paramlist?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (hostname != null) result += """hostname=${sanitize(hostname)}"""
        if (class_id != null) result += """class_id=${sanitize(class_id)}"""
        if (paramlist != null) result += """paramlist=$paramlist"""
        return result.joinToString(prefix = "DhcpCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        hostname: String? = this.hostname,
        class_id: String? = this.class_id,
        paramlist: ByteString? = this.paramlist,
        unknownFields: ByteString = this.unknownFields
      ): DhcpCapture = DhcpCapture(capture_timestamp, hostname, class_id, paramlist, unknownFields)

      class Builder : Message.Builder<DhcpCapture, Builder>() {
        @JvmField
        var capture_timestamp: Long? = null

        @JvmField
        var hostname: String? = null

        @JvmField
        var class_id: String? = null

        @JvmField
        var paramlist: ByteString? = null

        fun capture_timestamp(capture_timestamp: Long?): Builder {
          this.capture_timestamp = capture_timestamp
          return this
        }

        fun hostname(hostname: String?): Builder {
          this.hostname = hostname
          return this
        }

        fun class_id(class_id: String?): Builder {
          this.class_id = class_id
          return this
        }

        fun paramlist(paramlist: ByteString?): Builder {
          this.paramlist = paramlist
          return this
        }

        override fun build(): DhcpCapture = DhcpCapture(
          capture_timestamp = capture_timestamp,
          hostname = hostname,
          class_id = class_id,
          paramlist = paramlist,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DhcpCapture> = object : ProtoAdapter<DhcpCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          DhcpCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.DhcpCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: DhcpCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.hostname)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.class_id)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.paramlist)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: DhcpCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.hostname)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.class_id)
            ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.paramlist)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): DhcpCapture {
            var capture_timestamp: Long? = null
            var hostname: String? = null
            var class_id: String? = null
            var paramlist: ByteString? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> hostname = ProtoAdapter.STRING.decode(reader)
                3 -> class_id = ProtoAdapter.STRING.decode(reader)
                4 -> paramlist = ProtoAdapter.BYTES.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DhcpCapture(
              capture_timestamp = capture_timestamp,
              hostname = hostname,
              class_id = class_id,
              paramlist = paramlist,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: DhcpCapture): DhcpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class DnsCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val domain: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<DnsCapture, DnsCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.domain = domain
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DnsCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (domain != other.domain) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (domain?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (domain != null) result += """domain=${sanitize(domain)}"""
        return result.joinToString(prefix = "DnsCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        domain: String? = this.domain,
        unknownFields: ByteString = this.unknownFields
      ): DnsCapture = DnsCapture(capture_timestamp, domain, unknownFields)

      class Builder : Message.Builder<DnsCapture, Builder>() {
        @JvmField
        var capture_timestamp: Long? = null

        @JvmField
        var domain: String? = null

        fun capture_timestamp(capture_timestamp: Long?): Builder {
          this.capture_timestamp = capture_timestamp
          return this
        }

        fun domain(domain: String?): Builder {
          this.domain = domain
          return this
        }

        override fun build(): DnsCapture = DnsCapture(
          capture_timestamp = capture_timestamp,
          domain = domain,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<DnsCapture> = object : ProtoAdapter<DnsCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          DnsCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.DnsCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: DnsCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: DnsCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): DnsCapture {
            var capture_timestamp: Long? = null
            var domain: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> domain = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DnsCapture(
              capture_timestamp = capture_timestamp,
              domain = domain,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: DnsCapture): DnsCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class HttpCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val user_agent: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<HttpCapture, HttpCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.user_agent = user_agent
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HttpCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (user_agent != other.user_agent) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (user_agent?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
        return result.joinToString(prefix = "HttpCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        user_agent: String? = this.user_agent,
        unknownFields: ByteString = this.unknownFields
      ): HttpCapture = HttpCapture(capture_timestamp, user_agent, unknownFields)

      class Builder : Message.Builder<HttpCapture, Builder>() {
        @JvmField
        var capture_timestamp: Long? = null

        @JvmField
        var user_agent: String? = null

        fun capture_timestamp(capture_timestamp: Long?): Builder {
          this.capture_timestamp = capture_timestamp
          return this
        }

        fun user_agent(user_agent: String?): Builder {
          this.user_agent = user_agent
          return this
        }

        override fun build(): HttpCapture = HttpCapture(
          capture_timestamp = capture_timestamp,
          user_agent = user_agent,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HttpCapture> = object : ProtoAdapter<HttpCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          HttpCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.HttpCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: HttpCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.user_agent)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: HttpCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.user_agent)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): HttpCapture {
            var capture_timestamp: Long? = null
            var user_agent: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> user_agent = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return HttpCapture(
              capture_timestamp = capture_timestamp,
              user_agent = user_agent,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: HttpCapture): HttpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class LldpCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val interface_name: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      @JvmField
      val ttl: Int? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val system_name: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val system_description: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      @JvmField
      val capabilities: Int? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      @JvmField
      val enabled_capabilities: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<LldpCapture, LldpCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.interface_name = interface_name
        builder.ttl = ttl
        builder.system_name = system_name
        builder.system_description = system_description
        builder.capabilities = capabilities
        builder.enabled_capabilities = enabled_capabilities
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is LldpCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (interface_name != other.interface_name) return false
        if (ttl != other.ttl) return false
        if (system_name != other.system_name) return false
        if (system_description != other.system_description) return false
        if (capabilities != other.capabilities) return false
        if (enabled_capabilities != other.enabled_capabilities) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (interface_name?.hashCode() ?: 0)
          result = result * 37 + (ttl?.hashCode() ?: 0)
          result = result * 37 + (system_name?.hashCode() ?: 0)
          result = result * 37 + (system_description?.hashCode() ?: 0)
          result = result * 37 + (capabilities?.hashCode() ?: 0)
          result = result * 37 + (enabled_capabilities?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (interface_name != null) result += """interface_name=${sanitize(interface_name)}"""
        if (ttl != null) result += """ttl=$ttl"""
        if (system_name != null) result += """system_name=${sanitize(system_name)}"""
        if (system_description != null) result += """system_description=${sanitize(system_description)}"""
        if (capabilities != null) result += """capabilities=$capabilities"""
        if (enabled_capabilities != null) result += """enabled_capabilities=$enabled_capabilities"""
        return result.joinToString(prefix = "LldpCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        interface_name: String? = this.interface_name,
        ttl: Int? = this.ttl,
        system_name: String? = this.system_name,
        system_description: String? = this.system_description,
        capabilities: Int? = this.capabilities,
        enabled_capabilities: Int? = this.enabled_capabilities,
        unknownFields: ByteString = this.unknownFields
      ): LldpCapture = LldpCapture(capture_timestamp, interface_name, ttl, system_name, system_description, capabilities, enabled_capabilities, unknownFields)

      class Builder : Message.Builder<LldpCapture, Builder>() {
        @JvmField
        var capture_timestamp: Long? = null

        @JvmField
        var interface_name: String? = null

        @JvmField
        var ttl: Int? = null

        @JvmField
        var system_name: String? = null

        @JvmField
        var system_description: String? = null

        @JvmField
        var capabilities: Int? = null

        @JvmField
        var enabled_capabilities: Int? = null

        fun capture_timestamp(capture_timestamp: Long?): Builder {
          this.capture_timestamp = capture_timestamp
          return this
        }

        fun interface_name(interface_name: String?): Builder {
          this.interface_name = interface_name
          return this
        }

        fun ttl(ttl: Int?): Builder {
          this.ttl = ttl
          return this
        }

        fun system_name(system_name: String?): Builder {
          this.system_name = system_name
          return this
        }

        fun system_description(system_description: String?): Builder {
          this.system_description = system_description
          return this
        }

        fun capabilities(capabilities: Int?): Builder {
          this.capabilities = capabilities
          return this
        }

        fun enabled_capabilities(enabled_capabilities: Int?): Builder {
          this.enabled_capabilities = enabled_capabilities
          return this
        }

        override fun build(): LldpCapture = LldpCapture(
          capture_timestamp = capture_timestamp,
          interface_name = interface_name,
          ttl = ttl,
          system_name = system_name,
          system_description = system_description,
          capabilities = capabilities,
          enabled_capabilities = enabled_capabilities,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<LldpCapture> = object : ProtoAdapter<LldpCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          LldpCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.LldpCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: LldpCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.interface_name)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.ttl)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.system_name)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.system_description)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.capabilities)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.enabled_capabilities)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: LldpCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.interface_name)
            ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.ttl)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.system_name)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.system_description)
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.capabilities)
            ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.enabled_capabilities)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): LldpCapture {
            var capture_timestamp: Long? = null
            var interface_name: String? = null
            var ttl: Int? = null
            var system_name: String? = null
            var system_description: String? = null
            var capabilities: Int? = null
            var enabled_capabilities: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> interface_name = ProtoAdapter.STRING.decode(reader)
                3 -> ttl = ProtoAdapter.UINT32.decode(reader)
                4 -> system_name = ProtoAdapter.STRING.decode(reader)
                5 -> system_description = ProtoAdapter.STRING.decode(reader)
                6 -> capabilities = ProtoAdapter.UINT32.decode(reader)
                7 -> enabled_capabilities = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return LldpCapture(
              capture_timestamp = capture_timestamp,
              interface_name = interface_name,
              ttl = ttl,
              system_name = system_name,
              system_description = system_description,
              capabilities = capabilities,
              enabled_capabilities = enabled_capabilities,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: LldpCapture): LldpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class SsdpCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val location: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val server: String? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val nt: String? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val st: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val method: String? = null,
      @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val user_agent: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<SsdpCapture, SsdpCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.location = location
        builder.server = server
        builder.nt = nt
        builder.st = st
        builder.method = method
        builder.user_agent = user_agent
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SsdpCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (location != other.location) return false
        if (server != other.server) return false
        if (nt != other.nt) return false
        if (st != other.st) return false
        if (method != other.method) return false
        if (user_agent != other.user_agent) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (location?.hashCode() ?: 0)
          result = result * 37 + (server?.hashCode() ?: 0)
          result = result * 37 + (nt?.hashCode() ?: 0)
          result = result * 37 + (st?.hashCode() ?: 0)
          result = result * 37 + (method?.hashCode() ?: 0)
          result = result * 37 + (user_agent?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (location != null) result += """location=${sanitize(location)}"""
        if (server != null) result += """server=${sanitize(server)}"""
        if (nt != null) result += """nt=${sanitize(nt)}"""
        if (st != null) result += """st=${sanitize(st)}"""
        if (method != null) result += """method=${sanitize(method)}"""
        if (user_agent != null) result += """user_agent=${sanitize(user_agent)}"""
        return result.joinToString(prefix = "SsdpCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        location: String? = this.location,
        server: String? = this.server,
        nt: String? = this.nt,
        st: String? = this.st,
        method: String? = this.method,
        user_agent: String? = this.user_agent,
        unknownFields: ByteString = this.unknownFields
      ): SsdpCapture = SsdpCapture(capture_timestamp, location, server, nt, st, method, user_agent, unknownFields)

      class Builder : Message.Builder<SsdpCapture, Builder>() {
        @JvmField
        var capture_timestamp: Long? = null

        @JvmField
        var location: String? = null

        @JvmField
        var server: String? = null

        @JvmField
        var nt: String? = null

        @JvmField
        var st: String? = null

        @JvmField
        var method: String? = null

        @JvmField
        var user_agent: String? = null

        fun capture_timestamp(capture_timestamp: Long?): Builder {
          this.capture_timestamp = capture_timestamp
          return this
        }

        fun location(location: String?): Builder {
          this.location = location
          return this
        }

        fun server(server: String?): Builder {
          this.server = server
          return this
        }

        fun nt(nt: String?): Builder {
          this.nt = nt
          return this
        }

        fun st(st: String?): Builder {
          this.st = st
          return this
        }

        fun method(method: String?): Builder {
          this.method = method
          return this
        }

        fun user_agent(user_agent: String?): Builder {
          this.user_agent = user_agent
          return this
        }

        override fun build(): SsdpCapture = SsdpCapture(
          capture_timestamp = capture_timestamp,
          location = location,
          server = server,
          nt = nt,
          st = st,
          method = method,
          user_agent = user_agent,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SsdpCapture> = object : ProtoAdapter<SsdpCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          SsdpCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.SsdpCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: SsdpCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.location)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.server)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.nt)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.st)
            size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.method)
            size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.user_agent)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: SsdpCapture) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.location)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.server)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.nt)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.st)
            ProtoAdapter.STRING.encodeWithTag(writer, 6, value.method)
            ProtoAdapter.STRING.encodeWithTag(writer, 7, value.user_agent)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): SsdpCapture {
            var capture_timestamp: Long? = null
            var location: String? = null
            var server: String? = null
            var nt: String? = null
            var st: String? = null
            var method: String? = null
            var user_agent: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.INT64.decode(reader)
                2 -> location = ProtoAdapter.STRING.decode(reader)
                3 -> server = ProtoAdapter.STRING.decode(reader)
                4 -> nt = ProtoAdapter.STRING.decode(reader)
                5 -> st = ProtoAdapter.STRING.decode(reader)
                6 -> method = ProtoAdapter.STRING.decode(reader)
                7 -> user_agent = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return SsdpCapture(
              capture_timestamp = capture_timestamp,
              location = location,
              server = server,
              nt = nt,
              st = st,
              method = method,
              user_agent = user_agent,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: SsdpCapture): SsdpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    class TlsCapture(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64"
      )
      @JvmField
      val capture_timestamp: Long? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      @JvmField
      val version: Int? = null,
      cipher: List<Int> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TlsCapture, TlsCapture.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32",
        label = WireField.Label.REPEATED
      )
      @JvmField
      val cipher: List<Int> = immutableCopyOf("cipher", cipher)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.capture_timestamp = capture_timestamp
        builder.version = version
        builder.cipher = cipher
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TlsCapture) return false
        if (unknownFields != other.unknownFields) return false
        if (capture_timestamp != other.capture_timestamp) return false
        if (version != other.version) return false
        if (cipher != other.cipher) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (capture_timestamp?.hashCode() ?: 0)
          result = result * 37 + (version?.hashCode() ?: 0)
          result = result * 37 + cipher.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (capture_timestamp != null) result += """capture_timestamp=$capture_timestamp"""
        if (version != null) result += """version=$version"""
        if (cipher.isNotEmpty()) result += """cipher=$cipher"""
        return result.joinToString(prefix = "TlsCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        capture_timestamp: Long? = this.capture_timestamp,
        version: Int? = this.version,
        cipher: List<Int> = this.cipher,
        unknownFields: ByteString = this.unknownFields
      ): TlsCapture = TlsCapture(capture_timestamp, version, cipher, unknownFields)

      class Builder : Message.Builder<TlsCapture, Builder>() {
        @JvmField
        var capture_timestamp: Long? = null

        @JvmField
        var version: Int? = null

        @JvmField
        var cipher: List<Int> = emptyList()

        fun capture_timestamp(capture_timestamp: Long?): Builder {
          this.capture_timestamp = capture_timestamp
          return this
        }

        fun version(version: Int?): Builder {
          this.version = version
          return this
        }

        fun cipher(cipher: List<Int>): Builder {
          checkElementsNotNull(cipher)
          this.cipher = cipher
          return this
        }

        override fun build(): TlsCapture = TlsCapture(
          capture_timestamp = capture_timestamp,
          version = version,
          cipher = cipher,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TlsCapture> = object : ProtoAdapter<TlsCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          TlsCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.TlsCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: TlsCapture): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.capture_timestamp)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.version)
            size += ProtoAdapter.UINT32.asRepeated().encodedSizeWithTag(3, value.cipher)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: TlsCapture) {
            ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.capture_timestamp)
            ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.version)
            ProtoAdapter.UINT32.asRepeated().encodeWithTag(writer, 3, value.cipher)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TlsCapture {
            var capture_timestamp: Long? = null
            var version: Int? = null
            val cipher = mutableListOf<Int>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> capture_timestamp = ProtoAdapter.UINT64.decode(reader)
                2 -> version = ProtoAdapter.UINT32.decode(reader)
                3 -> cipher.add(ProtoAdapter.UINT32.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return TlsCapture(
              capture_timestamp = capture_timestamp,
              version = version,
              cipher = cipher,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: TlsCapture): TlsCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Referenced by this class but declared in none of its pieces; its content is kept as read
     * (unknown fields survive re-encoding).
     */
    class ArpCapture(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ArpCapture, ArpCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ArpCapture) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "ArpCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        unknownFields: ByteString = this.unknownFields
      ): ArpCapture = ArpCapture(unknownFields)

      class Builder : Message.Builder<ArpCapture, Builder>() {
        override fun build(): ArpCapture = ArpCapture(
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ArpCapture> = object : ProtoAdapter<ArpCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          ArpCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.ArpCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: ArpCapture): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: ArpCapture) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ArpCapture {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return ArpCapture(
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: ArpCapture): ArpCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Referenced by this class but declared in none of its pieces; its content is kept as read
     * (unknown fields survive re-encoding).
     */
    class MdnsCapture(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<MdnsCapture, MdnsCapture.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is MdnsCapture) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "MdnsCapture{", separator = ", ", postfix = "}")
      }

      fun copy(
        unknownFields: ByteString = this.unknownFields
      ): MdnsCapture = MdnsCapture(unknownFields)

      class Builder : Message.Builder<MdnsCapture, Builder>() {
        override fun build(): MdnsCapture = MdnsCapture(
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<MdnsCapture> = object : ProtoAdapter<MdnsCapture>(
          FieldEncoding.LENGTH_DELIMITED,
          MdnsCapture::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.MdnsCapture",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: MdnsCapture): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: MdnsCapture) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): MdnsCapture {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return MdnsCapture(
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: MdnsCapture): MdnsCapture = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Referenced by this class but declared in none of its pieces; its content is kept as read
     * (unknown fields survive re-encoding).
     */
    class TlsStatistics(
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<TlsStatistics, TlsStatistics.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TlsStatistics) return false
        if (unknownFields != other.unknownFields) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        return result.joinToString(prefix = "TlsStatistics{", separator = ", ", postfix = "}")
      }

      fun copy(
        unknownFields: ByteString = this.unknownFields
      ): TlsStatistics = TlsStatistics(unknownFields)

      class Builder : Message.Builder<TlsStatistics, Builder>() {
        override fun build(): TlsStatistics = TlsStatistics(
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TlsStatistics> = object : ProtoAdapter<TlsStatistics>(
          FieldEncoding.LENGTH_DELIMITED,
          TlsStatistics::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData.TlsStatistics",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: TlsStatistics): Int {
            var size = value.unknownFields.size
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: TlsStatistics) {
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): TlsStatistics {
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                else -> reader.readUnknownField(tag)
              }
            }
            return TlsStatistics(
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: TlsStatistics): TlsStatistics = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PassiveData> = object : ProtoAdapter<PassiveData>(
        FieldEncoding.LENGTH_DELIMITED,
        PassiveData::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.PassiveData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: PassiveData): Int {
          var size = value.unknownFields.size
          size += PassiveData.DhcpCapture.ADAPTER.asRepeated().encodedSizeWithTag(1, value.dhcp_capture)
          size += PassiveData.SsdpCapture.ADAPTER.asRepeated().encodedSizeWithTag(2, value.ssdp_capture)
          size += PassiveData.HttpCapture.ADAPTER.asRepeated().encodedSizeWithTag(3, value.http_capture)
          size += PassiveData.DnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(4, value.dns_capture)
          size += PassiveData.LldpCapture.ADAPTER.asRepeated().encodedSizeWithTag(5, value.lldp_capture)
          size += PassiveData.TlsCapture.ADAPTER.asRepeated().encodedSizeWithTag(6, value.tls_capture)
          size += PassiveData.ArpCapture.ADAPTER.asRepeated().encodedSizeWithTag(7, value.arp_captures)
          size += PassiveData.SsdpCapture.ADAPTER.asRepeated().encodedSizeWithTag(8, value.section_6)
          size += WifiData.ADAPTER.asRepeated().encodedSizeWithTag(9, value.wifi)
          size += PassiveData.TlsStatistics.ADAPTER.asRepeated().encodedSizeWithTag(10, value.tls_statistics)
          size += PassiveData.MdnsCapture.ADAPTER.asRepeated().encodedSizeWithTag(11, value.mdns_capture)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PassiveData) {
          PassiveData.DhcpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.dhcp_capture)
          PassiveData.SsdpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.ssdp_capture)
          PassiveData.HttpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.http_capture)
          PassiveData.DnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.dns_capture)
          PassiveData.LldpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.lldp_capture)
          PassiveData.TlsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.tls_capture)
          PassiveData.ArpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.arp_captures)
          PassiveData.SsdpCapture.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.section_6)
          WifiData.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.wifi)
          PassiveData.TlsStatistics.ADAPTER.asRepeated().encodeWithTag(writer, 10, value.tls_statistics)
          PassiveData.MdnsCapture.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.mdns_capture)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PassiveData {
          val dhcp_capture = mutableListOf<PassiveData.DhcpCapture>()
          val ssdp_capture = mutableListOf<PassiveData.SsdpCapture>()
          val http_capture = mutableListOf<PassiveData.HttpCapture>()
          val dns_capture = mutableListOf<PassiveData.DnsCapture>()
          val lldp_capture = mutableListOf<PassiveData.LldpCapture>()
          val tls_capture = mutableListOf<PassiveData.TlsCapture>()
          val arp_captures = mutableListOf<PassiveData.ArpCapture>()
          val section_6 = mutableListOf<PassiveData.SsdpCapture>()
          val wifi = mutableListOf<WifiData>()
          val tls_statistics = mutableListOf<PassiveData.TlsStatistics>()
          val mdns_capture = mutableListOf<PassiveData.MdnsCapture>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dhcp_capture.add(PassiveData.DhcpCapture.ADAPTER.decode(reader))
              2 -> ssdp_capture.add(PassiveData.SsdpCapture.ADAPTER.decode(reader))
              3 -> http_capture.add(PassiveData.HttpCapture.ADAPTER.decode(reader))
              4 -> dns_capture.add(PassiveData.DnsCapture.ADAPTER.decode(reader))
              5 -> lldp_capture.add(PassiveData.LldpCapture.ADAPTER.decode(reader))
              6 -> tls_capture.add(PassiveData.TlsCapture.ADAPTER.decode(reader))
              7 -> arp_captures.add(PassiveData.ArpCapture.ADAPTER.decode(reader))
              8 -> section_6.add(PassiveData.SsdpCapture.ADAPTER.decode(reader))
              9 -> wifi.add(WifiData.ADAPTER.decode(reader))
              10 -> tls_statistics.add(PassiveData.TlsStatistics.ADAPTER.decode(reader))
              11 -> mdns_capture.add(PassiveData.MdnsCapture.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return PassiveData(
            dhcp_capture = dhcp_capture,
            ssdp_capture = ssdp_capture,
            http_capture = http_capture,
            dns_capture = dns_capture,
            lldp_capture = lldp_capture,
            tls_capture = tls_capture,
            arp_captures = arp_captures,
            section_6 = section_6,
            wifi = wifi,
            tls_statistics = tls_statistics,
            mdns_capture = mdns_capture,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: PassiveData): PassiveData = value.copy(
          dhcp_capture = value.dhcp_capture.redactElements(PassiveData.DhcpCapture.ADAPTER),
          ssdp_capture = value.ssdp_capture.redactElements(PassiveData.SsdpCapture.ADAPTER),
          http_capture = value.http_capture.redactElements(PassiveData.HttpCapture.ADAPTER),
          dns_capture = value.dns_capture.redactElements(PassiveData.DnsCapture.ADAPTER),
          lldp_capture = value.lldp_capture.redactElements(PassiveData.LldpCapture.ADAPTER),
          tls_capture = value.tls_capture.redactElements(PassiveData.TlsCapture.ADAPTER),
          arp_captures = value.arp_captures.redactElements(PassiveData.ArpCapture.ADAPTER),
          section_6 = value.section_6.redactElements(PassiveData.SsdpCapture.ADAPTER),
          wifi = value.wifi.redactElements(WifiData.ADAPTER),
          tls_statistics = value.tls_statistics.redactElements(PassiveData.TlsStatistics.ADAPTER),
          mdns_capture = value.mdns_capture.redactElements(PassiveData.MdnsCapture.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  enum class ScanStatus(
    override val `value`: Int
  ) : WireEnum {
    DEVICE_DISCOVERY(0),
    INITIAL_IDENTIFICATION(1),
    DATA_MINING(2),
    VULN_SCAN(3),
    SCAN_SKIPPED(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScanStatus> = object : EnumAdapter<ScanStatus>(
        ScanStatus::class,
        Syntax.PROTO_2,
        DEVICE_DISCOVERY
      ) {
        override fun fromValue(`value`: Int): ScanStatus? = ScanStatus.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ScanStatus? = when (`value`) {
        0 -> DEVICE_DISCOVERY
        1 -> INITIAL_IDENTIFICATION
        2 -> DATA_MINING
        3 -> VULN_SCAN
        4 -> SCAN_SKIPPED
        else -> null
      }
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
      adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}ServiceType#ADAPTER"
    )
    @JvmField
    val service_type: Service.ServiceType? = null,
    response: List<Service.Response> = emptyList(),
    hns_kv_storage: List<KeyValue> = emptyList(),
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}Protocol#ADAPTER"
    )
    @JvmField
    val protocol: Service.Protocol? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}State#ADAPTER"
    )
    @JvmField
    val state: Service.State? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val port: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Service, Service.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.deviceid.Device${'$'}Service${'$'}Response#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val response: List<Service.Response> = immutableCopyOf("response", response)

    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.deviceid.KeyValue#ADAPTER",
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
      builder.state = state
      builder.port = port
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
      if (state != other.state) return false
      if (port != other.port) return false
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
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + (port?.hashCode() ?: 0)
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
      if (state != null) result += """state=$state"""
      if (port != null) result += """port=$port"""
      return result.joinToString(prefix = "Service{", separator = ", ", postfix = "}")
    }

    fun copy(
      port_number: Int? = this.port_number,
      service_type: Service.ServiceType? = this.service_type,
      response: List<Service.Response> = this.response,
      hns_kv_storage: List<KeyValue> = this.hns_kv_storage,
      protocol: Service.Protocol? = this.protocol,
      state: Service.State? = this.state,
      port: Int? = this.port,
      unknownFields: ByteString = this.unknownFields
    ): Service = Service(port_number, service_type, response, hns_kv_storage, protocol, state, port, unknownFields)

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

      @JvmField
      var state: Service.State? = null

      @JvmField
      var port: Int? = null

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

      fun state(state: Service.State?): Builder {
        this.state = state
        return this
      }

      fun port(port: Int?): Builder {
        this.port = port
        return this
      }

      override fun build(): Service = Service(
        port_number = port_number,
        service_type = service_type,
        response = response,
        hns_kv_storage = hns_kv_storage,
        protocol = protocol,
        state = state,
        port = port,
        unknownFields = buildUnknownFields()
      )
    }

    class HnsKvStorage(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val key: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val value: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<HnsKvStorage, HnsKvStorage.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.value = value
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is HnsKvStorage) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (value != other.value) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (key?.hashCode() ?: 0)
          result = result * 37 + (value?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (key != null) result += """key=${sanitize(key)}"""
        if (value != null) result += """value=${sanitize(value)}"""
        return result.joinToString(prefix = "HnsKvStorage{", separator = ", ", postfix = "}")
      }

      fun copy(
        key: String? = this.key,
        value: String? = this.value,
        unknownFields: ByteString = this.unknownFields
      ): HnsKvStorage = HnsKvStorage(key, value, unknownFields)

      class Builder : Message.Builder<HnsKvStorage, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var value: String? = null

        fun key(key: String?): Builder {
          this.key = key
          return this
        }

        fun value(value: String?): Builder {
          this.value = value
          return this
        }

        override fun build(): HnsKvStorage = HnsKvStorage(
          key = key,
          value = value,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<HnsKvStorage> = object : ProtoAdapter<HnsKvStorage>(
          FieldEncoding.LENGTH_DELIMITED,
          HnsKvStorage::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.Service.HnsKvStorage",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: HnsKvStorage): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: HnsKvStorage) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): HnsKvStorage {
            var key: String? = null
            var _value: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> key = ProtoAdapter.STRING.decode(reader)
                2 -> _value = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return HnsKvStorage(
              key = key,
              value = _value,
              unknownFields = unknownFields
            )
          }

          override fun redact(`value`: HnsKvStorage): HnsKvStorage = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    enum class Protocol(
      override val `value`: Int
    ) : WireEnum {
      UNKNOWN(0),
      TCP(6),
      UDP(17),
      IPV6(41),
      IPV6_ICMP(58),
      UDP_BCAST(2);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Protocol> = object : EnumAdapter<Protocol>(
          Protocol::class,
          Syntax.PROTO_2,
          UNKNOWN
        ) {
          override fun fromValue(`value`: Int): Protocol? = Protocol.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): Protocol? = when (`value`) {
          0 -> UNKNOWN
          6 -> TCP
          17 -> UDP
          41 -> IPV6
          58 -> IPV6_ICMP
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
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val response_trim_data: String? = null,
      @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
      )
      @JvmField
      val original_length: Int? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Response, Response.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.request_url = request_url
        builder.response = response
        builder.request_type = request_type
        builder.raw_response = raw_response
        builder.response_trim_data = response_trim_data
        builder.original_length = original_length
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
        if (response_trim_data != other.response_trim_data) return false
        if (original_length != other.original_length) return false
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
          result = result * 37 + (response_trim_data?.hashCode() ?: 0)
          result = result * 37 + (original_length?.hashCode() ?: 0)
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
        if (response_trim_data != null) result += """response_trim_data=${sanitize(response_trim_data)}"""
        if (original_length != null) result += """original_length=$original_length"""
        return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
      }

      fun copy(
        request_url: String? = this.request_url,
        response: String? = this.response,
        request_type: String? = this.request_type,
        raw_response: ByteString? = this.raw_response,
        response_trim_data: String? = this.response_trim_data,
        original_length: Int? = this.original_length,
        unknownFields: ByteString = this.unknownFields
      ): Response = Response(request_url, response, request_type, raw_response, response_trim_data, original_length, unknownFields)

      class Builder : Message.Builder<Response, Builder>() {
        @JvmField
        var request_url: String? = null

        @JvmField
        var response: String? = null

        @JvmField
        var request_type: String? = null

        @JvmField
        var raw_response: ByteString? = null

        @JvmField
        var response_trim_data: String? = null

        @JvmField
        var original_length: Int? = null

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

        fun response_trim_data(response_trim_data: String?): Builder {
          this.response_trim_data = response_trim_data
          return this
        }

        fun original_length(original_length: Int?): Builder {
          this.original_length = original_length
          return this
        }

        override fun build(): Response = Response(
          request_url = request_url,
          response = response,
          request_type = request_type,
          raw_response = raw_response,
          response_trim_data = response_trim_data,
          original_length = original_length,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
          FieldEncoding.LENGTH_DELIMITED,
          Response::class,
          "type.googleapis.com/com.avast.analytics.deviceid.Device.Service.Response",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(`value`: Response): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.request_url)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.response)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.request_type)
            size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.raw_response)
            size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.response_trim_data)
            size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.original_length)
            return size
          }

          override fun encode(writer: ProtoWriter, `value`: Response) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.request_url)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.response)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.request_type)
            ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.raw_response)
            ProtoAdapter.STRING.encodeWithTag(writer, 5, value.response_trim_data)
            ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.original_length)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Response {
            var request_url: String? = null
            var response: String? = null
            var request_type: String? = null
            var raw_response: ByteString? = null
            var response_trim_data: String? = null
            var original_length: Int? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> request_url = ProtoAdapter.STRING.decode(reader)
                2 -> response = ProtoAdapter.STRING.decode(reader)
                3 -> request_type = ProtoAdapter.STRING.decode(reader)
                4 -> raw_response = ProtoAdapter.BYTES.decode(reader)
                5 -> response_trim_data = ProtoAdapter.STRING.decode(reader)
                6 -> original_length = ProtoAdapter.UINT32.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Response(
              request_url = request_url,
              response = response,
              request_type = request_type,
              raw_response = raw_response,
              response_trim_data = response_trim_data,
              original_length = original_length,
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
      ECP(75),
      SOCKS(76),
      AIRPLAY(77),
      RAOP(78),
      DAAP(79),
      MEDIA_REMOTE(80),
      COMPANION_LINK(81),
      MESHCOP(82),
      WEBSOCKET(83),
      DDNS(84),
      CAPTIVE_API(85),
      GOOGLE_CROSS_DEVICE(86),
      APPLE_SLEEP_PROXY(87),
      APPLE_REMOTE_MANAGEMENT(88),
      H323(89),
      JTAG(90),
      KERBEROS_ADMIN(91),
      POSTGRESQL(92),
      XMPP(93),
      SFTP(94),
      SOAP(95),
      SVN(96),
      WEBDAV(97),
      WEBDAVS(98),
      MCTP(99),
      NCC2(100),
      UNSPECIFIED(101),
      BOOTPS(102),
      BOOTPC(103),
      NETBIOS_NS(137),
      NETBIOS_DGM(138),
      NETBIOS_SSN(139),
      DHCPv6_client(546),
      DHCPv6_server(547),
      OTHER(548),
      FAKE_80(179),
      FAKE_443(108);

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
          76 -> SOCKS
          77 -> AIRPLAY
          78 -> RAOP
          79 -> DAAP
          80 -> MEDIA_REMOTE
          81 -> COMPANION_LINK
          82 -> MESHCOP
          83 -> WEBSOCKET
          84 -> DDNS
          85 -> CAPTIVE_API
          86 -> GOOGLE_CROSS_DEVICE
          87 -> APPLE_SLEEP_PROXY
          88 -> APPLE_REMOTE_MANAGEMENT
          89 -> H323
          90 -> JTAG
          91 -> KERBEROS_ADMIN
          92 -> POSTGRESQL
          93 -> XMPP
          94 -> SFTP
          95 -> SOAP
          96 -> SVN
          97 -> WEBDAV
          98 -> WEBDAVS
          99 -> MCTP
          100 -> NCC2
          101 -> UNSPECIFIED
          102 -> BOOTPS
          103 -> BOOTPC
          137 -> NETBIOS_NS
          138 -> NETBIOS_DGM
          139 -> NETBIOS_SSN
          546 -> DHCPv6_client
          547 -> DHCPv6_server
          548 -> OTHER
          179 -> FAKE_80
          108 -> FAKE_443
          else -> null
        }
      }
    }

    enum class State(
      override val `value`: Int
    ) : WireEnum {
      OPEN(0),
      CLOSED(1),
      FILTERED(2),
      UNFILTERED(3),
      OPEN_OR_FILTERED(4),
      CLOSED_OR_UNFILTERED(5),
      OPEN_OR_CLOSED(6),
      FILTERED_OR_UNFILTERED(7),
      SERVICE_UNKNOWN(8),
      ALIVE(9),
      DUBIOUS(10);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<State> = object : EnumAdapter<State>(
          State::class,
          Syntax.PROTO_2,
          OPEN
        ) {
          override fun fromValue(`value`: Int): State? = State.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): State? = when (`value`) {
          0 -> OPEN
          1 -> CLOSED
          2 -> FILTERED
          3 -> UNFILTERED
          4 -> OPEN_OR_FILTERED
          5 -> CLOSED_OR_UNFILTERED
          6 -> OPEN_OR_CLOSED
          7 -> FILTERED_OR_UNFILTERED
          8 -> SERVICE_UNKNOWN
          9 -> ALIVE
          10 -> DUBIOUS
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Service> = object : ProtoAdapter<Service>(
        FieldEncoding.LENGTH_DELIMITED,
        Service::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.Service",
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
          size += Service.State.ADAPTER.encodedSizeWithTag(7, value.state)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.port)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Service) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.port_number)
          Service.ServiceType.ADAPTER.encodeWithTag(writer, 2, value.service_type)
          Service.Response.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.response)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.hns_kv_storage)
          Service.Protocol.ADAPTER.encodeWithTag(writer, 5, value.protocol)
          Service.State.ADAPTER.encodeWithTag(writer, 7, value.state)
          ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.port)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Service {
          var port_number: Int? = null
          var service_type: Service.ServiceType? = null
          val response = mutableListOf<Service.Response>()
          val hns_kv_storage = mutableListOf<KeyValue>()
          var protocol: Service.Protocol? = null
          var state: Service.State? = null
          var port: Int? = null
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
              7 -> try {
                state = Service.State.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> port = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Service(
            port_number = port_number,
            service_type = service_type,
            response = response,
            hns_kv_storage = hns_kv_storage,
            protocol = protocol,
            state = state,
            port = port,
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

  class WifiData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ssid: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val wps_version: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wps_manufacturer: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wps_model_name: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wps_model_number: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val wps_device_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<WifiData, WifiData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ssid = ssid
      builder.wps_version = wps_version
      builder.wps_manufacturer = wps_manufacturer
      builder.wps_model_name = wps_model_name
      builder.wps_model_number = wps_model_number
      builder.wps_device_name = wps_device_name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WifiData) return false
      if (unknownFields != other.unknownFields) return false
      if (ssid != other.ssid) return false
      if (wps_version != other.wps_version) return false
      if (wps_manufacturer != other.wps_manufacturer) return false
      if (wps_model_name != other.wps_model_name) return false
      if (wps_model_number != other.wps_model_number) return false
      if (wps_device_name != other.wps_device_name) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ssid?.hashCode() ?: 0)
        result = result * 37 + (wps_version?.hashCode() ?: 0)
        result = result * 37 + (wps_manufacturer?.hashCode() ?: 0)
        result = result * 37 + (wps_model_name?.hashCode() ?: 0)
        result = result * 37 + (wps_model_number?.hashCode() ?: 0)
        result = result * 37 + (wps_device_name?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ssid != null) result += """ssid=${sanitize(ssid)}"""
      if (wps_version != null) result += """wps_version=$wps_version"""
      if (wps_manufacturer != null) result += """wps_manufacturer=${sanitize(wps_manufacturer)}"""
      if (wps_model_name != null) result += """wps_model_name=${sanitize(wps_model_name)}"""
      if (wps_model_number != null) result += """wps_model_number=${sanitize(wps_model_number)}"""
      if (wps_device_name != null) result += """wps_device_name=${sanitize(wps_device_name)}"""
      return result.joinToString(prefix = "WifiData{", separator = ", ", postfix = "}")
    }

    fun copy(
      ssid: String? = this.ssid,
      wps_version: Int? = this.wps_version,
      wps_manufacturer: String? = this.wps_manufacturer,
      wps_model_name: String? = this.wps_model_name,
      wps_model_number: String? = this.wps_model_number,
      wps_device_name: String? = this.wps_device_name,
      unknownFields: ByteString = this.unknownFields
    ): WifiData = WifiData(ssid, wps_version, wps_manufacturer, wps_model_name, wps_model_number, wps_device_name, unknownFields)

    class Builder : Message.Builder<WifiData, Builder>() {
      @JvmField
      var ssid: String? = null

      @JvmField
      var wps_version: Int? = null

      @JvmField
      var wps_manufacturer: String? = null

      @JvmField
      var wps_model_name: String? = null

      @JvmField
      var wps_model_number: String? = null

      @JvmField
      var wps_device_name: String? = null

      fun ssid(ssid: String?): Builder {
        this.ssid = ssid
        return this
      }

      fun wps_version(wps_version: Int?): Builder {
        this.wps_version = wps_version
        return this
      }

      fun wps_manufacturer(wps_manufacturer: String?): Builder {
        this.wps_manufacturer = wps_manufacturer
        return this
      }

      fun wps_model_name(wps_model_name: String?): Builder {
        this.wps_model_name = wps_model_name
        return this
      }

      fun wps_model_number(wps_model_number: String?): Builder {
        this.wps_model_number = wps_model_number
        return this
      }

      fun wps_device_name(wps_device_name: String?): Builder {
        this.wps_device_name = wps_device_name
        return this
      }

      override fun build(): WifiData = WifiData(
        ssid = ssid,
        wps_version = wps_version,
        wps_manufacturer = wps_manufacturer,
        wps_model_name = wps_model_name,
        wps_model_number = wps_model_number,
        wps_device_name = wps_device_name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<WifiData> = object : ProtoAdapter<WifiData>(
        FieldEncoding.LENGTH_DELIMITED,
        WifiData::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.WifiData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: WifiData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ssid)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.wps_version)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.wps_manufacturer)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wps_model_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.wps_model_number)
          size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.wps_device_name)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: WifiData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ssid)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.wps_version)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.wps_manufacturer)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wps_model_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.wps_model_number)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.wps_device_name)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): WifiData {
          var ssid: String? = null
          var wps_version: Int? = null
          var wps_manufacturer: String? = null
          var wps_model_name: String? = null
          var wps_model_number: String? = null
          var wps_device_name: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ssid = ProtoAdapter.STRING.decode(reader)
              2 -> wps_version = ProtoAdapter.UINT32.decode(reader)
              3 -> wps_manufacturer = ProtoAdapter.STRING.decode(reader)
              4 -> wps_model_name = ProtoAdapter.STRING.decode(reader)
              5 -> wps_model_number = ProtoAdapter.STRING.decode(reader)
              6 -> wps_device_name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return WifiData(
            ssid = ssid,
            wps_version = wps_version,
            wps_manufacturer = wps_manufacturer,
            wps_model_name = wps_model_name,
            wps_model_number = wps_model_number,
            wps_device_name = wps_device_name,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: WifiData): WifiData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Referenced by this class but declared in none of its pieces; its content is kept as read
   * (unknown fields survive re-encoding).
   */
  class DataMining(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DataMining, DataMining.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DataMining) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "DataMining{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): DataMining = DataMining(unknownFields)

    class Builder : Message.Builder<DataMining, Builder>() {
      override fun build(): DataMining = DataMining(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DataMining> = object : ProtoAdapter<DataMining>(
        FieldEncoding.LENGTH_DELIMITED,
        DataMining::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.DataMining",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DataMining): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DataMining) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DataMining {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return DataMining(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DataMining): DataMining = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Referenced by this class but declared in none of its pieces; its content is kept as read
   * (unknown fields survive re-encoding).
   */
  class DeviceDiscovery(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceDiscovery, DeviceDiscovery.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceDiscovery) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "DeviceDiscovery{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): DeviceDiscovery = DeviceDiscovery(unknownFields)

    class Builder : Message.Builder<DeviceDiscovery, Builder>() {
      override fun build(): DeviceDiscovery = DeviceDiscovery(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceDiscovery> = object : ProtoAdapter<DeviceDiscovery>(
        FieldEncoding.LENGTH_DELIMITED,
        DeviceDiscovery::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.DeviceDiscovery",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DeviceDiscovery): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceDiscovery) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceDiscovery {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceDiscovery(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DeviceDiscovery): DeviceDiscovery = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Referenced by this class but declared in none of its pieces; its content is kept as read
   * (unknown fields survive re-encoding).
   */
  class InitialIdentification(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<InitialIdentification, InitialIdentification.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is InitialIdentification) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "InitialIdentification{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): InitialIdentification = InitialIdentification(unknownFields)

    class Builder : Message.Builder<InitialIdentification, Builder>() {
      override fun build(): InitialIdentification = InitialIdentification(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<InitialIdentification> = object : ProtoAdapter<InitialIdentification>(
        FieldEncoding.LENGTH_DELIMITED,
        InitialIdentification::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.InitialIdentification",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: InitialIdentification): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: InitialIdentification) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): InitialIdentification {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return InitialIdentification(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: InitialIdentification): InitialIdentification = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Referenced by this class but declared in none of its pieces; its content is kept as read
   * (unknown fields survive re-encoding).
   */
  class VulnScan(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<VulnScan, VulnScan.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VulnScan) return false
      if (unknownFields != other.unknownFields) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      return result.joinToString(prefix = "VulnScan{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): VulnScan = VulnScan(unknownFields)

    class Builder : Message.Builder<VulnScan, Builder>() {
      override fun build(): VulnScan = VulnScan(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VulnScan> = object : ProtoAdapter<VulnScan>(
        FieldEncoding.LENGTH_DELIMITED,
        VulnScan::class,
        "type.googleapis.com/com.avast.analytics.deviceid.Device.VulnScan",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: VulnScan): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: VulnScan) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): VulnScan {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return VulnScan(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: VulnScan): VulnScan = value.copy(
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
      "type.googleapis.com/com.avast.analytics.deviceid.Device",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: Device): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
        size += DeviceClassification.ADAPTER.encodedSizeWithTag(2, value.device_class)
        size += Interface.ADAPTER.asRepeated().encodedSizeWithTag(3, value.interface_)
        size += Service.ADAPTER.asRepeated().encodedSizeWithTag(4, value.service_scan)
        size += Vendor.ADAPTER.encodedSizeWithTag(5, value.vendor)
        size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.last_update_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.model_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.device_name)
        size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(9, value.hns_kv_storage)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(11, value.device_class_confidence)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(12, value.vendor_confidence)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(13, value.model_name_confidence)
        size += DisplayParams.ADAPTER.encodedSizeWithTag(14, value.display_params)
        size += OperatingSystem.ADAPTER.encodedSizeWithTag(15, value.os)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(16, value.os_confidence)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(20, value.device_name_confidence)
        size += DeviceApi.ADAPTER.encodedSizeWithTag(23, value.device_api)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(24, value.submit_rule_id)
        size += PassiveData.ADAPTER.encodedSizeWithTag(25, value.passive_data)
        size += ScanStatus.ADAPTER.encodedSizeWithTag(26, value.scan_status)
        size += WifiData.ADAPTER.asRepeated().encodedSizeWithTag(27, value.wifi_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(28, value.device_net_name)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(29, value.device_net_name_confidence)
        size += NetNameClassificationRecord.ADAPTER.asRepeated().encodedSizeWithTag(30, value.net_name_classification_record)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.firmware_version)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(32, value.firmware_version_confidence)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.analytics)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(34, value.analytics_confidence)
        size += DeviceDiscovery.ADAPTER.encodedSizeWithTag(35, value.device_discovery)
        size += InitialIdentification.ADAPTER.encodedSizeWithTag(36, value.initial_identification)
        size += DataMining.ADAPTER.encodedSizeWithTag(37, value.data_mining)
        size += VulnScan.ADAPTER.encodedSizeWithTag(38, value.vuln_scan)
        size += PassiveData.ADAPTER.encodedSizeWithTag(39, value.passive_scan_data)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Device) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
        DeviceClassification.ADAPTER.encodeWithTag(writer, 2, value.device_class)
        Interface.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.interface_)
        Service.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.service_scan)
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
        DeviceApi.ADAPTER.encodeWithTag(writer, 23, value.device_api)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 24, value.submit_rule_id)
        PassiveData.ADAPTER.encodeWithTag(writer, 25, value.passive_data)
        ScanStatus.ADAPTER.encodeWithTag(writer, 26, value.scan_status)
        WifiData.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.wifi_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 28, value.device_net_name)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 29, value.device_net_name_confidence)
        NetNameClassificationRecord.ADAPTER.asRepeated().encodeWithTag(writer, 30, value.net_name_classification_record)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.firmware_version)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 32, value.firmware_version_confidence)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.analytics)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 34, value.analytics_confidence)
        DeviceDiscovery.ADAPTER.encodeWithTag(writer, 35, value.device_discovery)
        InitialIdentification.ADAPTER.encodeWithTag(writer, 36, value.initial_identification)
        DataMining.ADAPTER.encodeWithTag(writer, 37, value.data_mining)
        VulnScan.ADAPTER.encodeWithTag(writer, 38, value.vuln_scan)
        PassiveData.ADAPTER.encodeWithTag(writer, 39, value.passive_scan_data)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Device {
        var device_id: String? = null
        var device_class: DeviceClassification? = null
        val interface_ = mutableListOf<Interface>()
        val service_scan = mutableListOf<Service>()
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
        var device_api: DeviceApi? = null
        val submit_rule_id = mutableListOf<String>()
        var passive_data: PassiveData? = null
        var scan_status: ScanStatus? = null
        val wifi_data = mutableListOf<WifiData>()
        var device_net_name: String? = null
        var device_net_name_confidence: Float? = null
        val net_name_classification_record = mutableListOf<NetNameClassificationRecord>()
        var firmware_version: String? = null
        var firmware_version_confidence: Float? = null
        var analytics: String? = null
        var analytics_confidence: Float? = null
        var device_discovery: DeviceDiscovery? = null
        var initial_identification: InitialIdentification? = null
        var data_mining: DataMining? = null
        var vuln_scan: VulnScan? = null
        var passive_scan_data: PassiveData? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> device_id = ProtoAdapter.STRING.decode(reader)
            2 -> device_class = DeviceClassification.ADAPTER.decode(reader)
            3 -> interface_.add(Interface.ADAPTER.decode(reader))
            4 -> service_scan.add(Service.ADAPTER.decode(reader))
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
            23 -> device_api = DeviceApi.ADAPTER.decode(reader)
            24 -> submit_rule_id.add(ProtoAdapter.STRING.decode(reader))
            25 -> passive_data = PassiveData.ADAPTER.decode(reader)
            26 -> try {
              scan_status = ScanStatus.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            27 -> wifi_data.add(WifiData.ADAPTER.decode(reader))
            28 -> device_net_name = ProtoAdapter.STRING.decode(reader)
            29 -> device_net_name_confidence = ProtoAdapter.FLOAT.decode(reader)
            30 -> net_name_classification_record.add(NetNameClassificationRecord.ADAPTER.decode(reader))
            31 -> firmware_version = ProtoAdapter.STRING.decode(reader)
            32 -> firmware_version_confidence = ProtoAdapter.FLOAT.decode(reader)
            33 -> analytics = ProtoAdapter.STRING.decode(reader)
            34 -> analytics_confidence = ProtoAdapter.FLOAT.decode(reader)
            35 -> device_discovery = DeviceDiscovery.ADAPTER.decode(reader)
            36 -> initial_identification = InitialIdentification.ADAPTER.decode(reader)
            37 -> data_mining = DataMining.ADAPTER.decode(reader)
            38 -> vuln_scan = VulnScan.ADAPTER.decode(reader)
            39 -> passive_scan_data = PassiveData.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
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
          device_discovery = device_discovery,
          initial_identification = initial_identification,
          data_mining = data_mining,
          vuln_scan = vuln_scan,
          passive_scan_data = passive_scan_data,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: Device): Device = value.copy(
        device_class = value.device_class?.let(DeviceClassification.ADAPTER::redact),
        interface_ = value.interface_.redactElements(Interface.ADAPTER),
        service_scan = value.service_scan.redactElements(Service.ADAPTER),
        vendor = value.vendor?.let(Vendor.ADAPTER::redact),
        hns_kv_storage = value.hns_kv_storage.redactElements(KeyValue.ADAPTER),
        display_params = value.display_params?.let(DisplayParams.ADAPTER::redact),
        os = value.os?.let(OperatingSystem.ADAPTER::redact),
        device_api = value.device_api?.let(DeviceApi.ADAPTER::redact),
        passive_data = value.passive_data?.let(PassiveData.ADAPTER::redact),
        wifi_data = value.wifi_data.redactElements(WifiData.ADAPTER),
        net_name_classification_record = value.net_name_classification_record.redactElements(NetNameClassificationRecord.ADAPTER),
        device_discovery = value.device_discovery?.let(DeviceDiscovery.ADAPTER::redact),
        initial_identification = value.initial_identification?.let(InitialIdentification.ADAPTER::redact),
        data_mining = value.data_mining?.let(DataMining.ADAPTER::redact),
        vuln_scan = value.vuln_scan?.let(VulnScan.ADAPTER::redact),
        passive_scan_data = value.passive_scan_data?.let(PassiveData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
