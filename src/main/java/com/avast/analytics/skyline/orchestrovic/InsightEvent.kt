/*
 * Defines an immutable proto2 insight-event message and converts it to and from the protobuf wire
 * format with Wire. The message carries a client identification, a timestamp, two event-type
 * enums, an id, a flow id and several nested data blocks. A message can be made in three ways:
 * directly through the constructor, through the mutable Builder returned by newBuilder, or through
 * copy, and all three must pass the same fifteen values plus unknownFields. The companion ADAPTER
 * reads tags into locals and builds the message in decode, writes each field by tag in encode,
 * predicts the byte count in encodedSize and strips nested data and unknown bytes in redact.
 * Unknown tags and unrecognised enum numbers are kept as unknownFields, so decoding and then
 * re-encoding does not lose them.
 */
package com.avast.analytics.skyline.orchestrovic

import com.avast.analytics.skyline.ClientIdentification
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

class InsightEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
  )
  @JvmField
  val client_identification: ClientIdentification? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val received_timestamp_ms: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}InsightEventType#ADAPTER"
  )
  @JvmField
  val event_type: InsightEventType? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}IotProtectionData#ADAPTER"
  )
  @JvmField
  val iot_protection_data: IotProtectionData? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}UrlInfoProtectionData#ADAPTER"
  )
  @JvmField
  val url_info_protection_data: UrlInfoProtectionData? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val flow_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}AnomalyDetectedData#ADAPTER"
  )
  @JvmField
  val anomaly_detected_data: AnomalyDetectedData? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonDeviceCharacteristics#ADAPTER"
  )
  @JvmField
  val common_device_characteristics: CommonDeviceCharacteristics? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.avast.analytics.skyline.orchestrovic.EventType#ADAPTER"
  )
  @JvmField
  val skysniffer_event_type: EventType? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val skysniffer_event_id: Long? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}BruteforcingData#ADAPTER"
  )
  @JvmField
  val bruteforcing_data: BruteforcingData? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonEventCharacteristics#ADAPTER"
  )
  @JvmField
  val common_event_characteristics: CommonEventCharacteristics? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}CommonResultCharacteristics#ADAPTER"
  )
  @JvmField
  val common_result_characteristics: CommonResultCharacteristics? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}PolicyCharacteristics#ADAPTER"
  )
  @JvmField
  val policy_characteristics: PolicyCharacteristics? = null,
  @field:WireField(
    tag = 15,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}MaliciousPayloadData#ADAPTER"
  )
  @JvmField
  val malicious_payload_data: MaliciousPayloadData? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val timestamp: Long? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}InsightEventType#ADAPTER"
  )
  @JvmField
  val insight_event_type: InsightEventType? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val sequence_number: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_identification = client_identification
    builder.received_timestamp_ms = received_timestamp_ms
    builder.event_type = event_type
    builder.iot_protection_data = iot_protection_data
    builder.url_info_protection_data = url_info_protection_data
    builder.flow_id = flow_id
    builder.anomaly_detected_data = anomaly_detected_data
    builder.common_device_characteristics = common_device_characteristics
    builder.skysniffer_event_type = skysniffer_event_type
    builder.skysniffer_event_id = skysniffer_event_id
    builder.bruteforcing_data = bruteforcing_data
    builder.common_event_characteristics = common_event_characteristics
    builder.common_result_characteristics = common_result_characteristics
    builder.policy_characteristics = policy_characteristics
    builder.malicious_payload_data = malicious_payload_data
    builder.timestamp = timestamp
    builder.insight_event_type = insight_event_type
    builder.event_name = event_name
    builder.sequence_number = sequence_number
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is InsightEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (client_identification != other.client_identification) return false
    if (received_timestamp_ms != other.received_timestamp_ms) return false
    if (event_type != other.event_type) return false
    if (iot_protection_data != other.iot_protection_data) return false
    if (url_info_protection_data != other.url_info_protection_data) return false
    if (flow_id != other.flow_id) return false
    if (anomaly_detected_data != other.anomaly_detected_data) return false
    if (common_device_characteristics != other.common_device_characteristics) return false
    if (skysniffer_event_type != other.skysniffer_event_type) return false
    if (skysniffer_event_id != other.skysniffer_event_id) return false
    if (bruteforcing_data != other.bruteforcing_data) return false
    if (common_event_characteristics != other.common_event_characteristics) return false
    if (common_result_characteristics != other.common_result_characteristics) return false
    if (policy_characteristics != other.policy_characteristics) return false
    if (malicious_payload_data != other.malicious_payload_data) return false
    if (timestamp != other.timestamp) return false
    if (insight_event_type != other.insight_event_type) return false
    if (event_name != other.event_name) return false
    if (sequence_number != other.sequence_number) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_identification?.hashCode() ?: 0)
      result = result * 37 + (received_timestamp_ms?.hashCode() ?: 0)
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (iot_protection_data?.hashCode() ?: 0)
      result = result * 37 + (url_info_protection_data?.hashCode() ?: 0)
      result = result * 37 + (flow_id?.hashCode() ?: 0)
      result = result * 37 + (anomaly_detected_data?.hashCode() ?: 0)
      result = result * 37 + (common_device_characteristics?.hashCode() ?: 0)
      result = result * 37 + (skysniffer_event_type?.hashCode() ?: 0)
      result = result * 37 + (skysniffer_event_id?.hashCode() ?: 0)
      result = result * 37 + (bruteforcing_data?.hashCode() ?: 0)
      result = result * 37 + (common_event_characteristics?.hashCode() ?: 0)
      result = result * 37 + (common_result_characteristics?.hashCode() ?: 0)
      result = result * 37 + (policy_characteristics?.hashCode() ?: 0)
      result = result * 37 + (malicious_payload_data?.hashCode() ?: 0)
      result = result * 37 + (timestamp?.hashCode() ?: 0)
      result = result * 37 + (insight_event_type?.hashCode() ?: 0)
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (sequence_number?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_identification != null) result += """client_identification=$client_identification"""
    if (received_timestamp_ms != null) result += """received_timestamp_ms=$received_timestamp_ms"""
    if (event_type != null) result += """event_type=$event_type"""
    if (iot_protection_data != null) result += """iot_protection_data=$iot_protection_data"""
    if (url_info_protection_data != null) result += """url_info_protection_data=$url_info_protection_data"""
    if (flow_id != null) result += """flow_id=${sanitize(flow_id)}"""
    if (anomaly_detected_data != null) result += """anomaly_detected_data=$anomaly_detected_data"""
    if (common_device_characteristics != null) result += """common_device_characteristics=$common_device_characteristics"""
    if (skysniffer_event_type != null) result += """skysniffer_event_type=$skysniffer_event_type"""
    if (skysniffer_event_id != null) result += """skysniffer_event_id=$skysniffer_event_id"""
    if (bruteforcing_data != null) result += """bruteforcing_data=$bruteforcing_data"""
    if (common_event_characteristics != null) result += """common_event_characteristics=$common_event_characteristics"""
    if (common_result_characteristics != null) result += """common_result_characteristics=$common_result_characteristics"""
    if (policy_characteristics != null) result += """policy_characteristics=$policy_characteristics"""
    if (malicious_payload_data != null) result += """malicious_payload_data=$malicious_payload_data"""
    if (timestamp != null) result += """timestamp=$timestamp"""
    if (insight_event_type != null) result += """insight_event_type=$insight_event_type"""
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (sequence_number != null) result += """sequence_number=$sequence_number"""
    return result.joinToString(prefix = "InsightEvent{", separator = ", ", postfix = "}")
  }

  fun copy(
    client_identification: ClientIdentification? = this.client_identification,
    received_timestamp_ms: Long? = this.received_timestamp_ms,
    event_type: InsightEventType? = this.event_type,
    iot_protection_data: IotProtectionData? = this.iot_protection_data,
    url_info_protection_data: UrlInfoProtectionData? = this.url_info_protection_data,
    flow_id: String? = this.flow_id,
    anomaly_detected_data: AnomalyDetectedData? = this.anomaly_detected_data,
    common_device_characteristics: CommonDeviceCharacteristics? = this.common_device_characteristics,
    skysniffer_event_type: EventType? = this.skysniffer_event_type,
    skysniffer_event_id: Long? = this.skysniffer_event_id,
    bruteforcing_data: BruteforcingData? = this.bruteforcing_data,
    common_event_characteristics: CommonEventCharacteristics? = this.common_event_characteristics,
    common_result_characteristics: CommonResultCharacteristics? = this.common_result_characteristics,
    policy_characteristics: PolicyCharacteristics? = this.policy_characteristics,
    malicious_payload_data: MaliciousPayloadData? = this.malicious_payload_data,
    timestamp: Long? = this.timestamp,
    insight_event_type: InsightEventType? = this.insight_event_type,
    event_name: String? = this.event_name,
    sequence_number: Long? = this.sequence_number,
    unknownFields: ByteString = this.unknownFields
  ): InsightEvent = InsightEvent(client_identification, received_timestamp_ms, event_type, iot_protection_data, url_info_protection_data, flow_id, anomaly_detected_data, common_device_characteristics, skysniffer_event_type, skysniffer_event_id, bruteforcing_data, common_event_characteristics, common_result_characteristics, policy_characteristics, malicious_payload_data, timestamp, insight_event_type, event_name, sequence_number, unknownFields)

  class Builder : Message.Builder<InsightEvent, Builder>() {
    @JvmField
    var client_identification: ClientIdentification? = null

    @JvmField
    var received_timestamp_ms: Long? = null

    @JvmField
    var event_type: InsightEventType? = null

    @JvmField
    var iot_protection_data: IotProtectionData? = null

    @JvmField
    var url_info_protection_data: UrlInfoProtectionData? = null

    @JvmField
    var flow_id: String? = null

    @JvmField
    var anomaly_detected_data: AnomalyDetectedData? = null

    @JvmField
    var common_device_characteristics: CommonDeviceCharacteristics? = null

    @JvmField
    var skysniffer_event_type: EventType? = null

    @JvmField
    var skysniffer_event_id: Long? = null

    @JvmField
    var bruteforcing_data: BruteforcingData? = null

    @JvmField
    var common_event_characteristics: CommonEventCharacteristics? = null

    @JvmField
    var common_result_characteristics: CommonResultCharacteristics? = null

    @JvmField
    var policy_characteristics: PolicyCharacteristics? = null

    @JvmField
    var malicious_payload_data: MaliciousPayloadData? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var insight_event_type: InsightEventType? = null

    @JvmField
    var event_name: String? = null

    @JvmField
    var sequence_number: Long? = null

    fun client_identification(client_identification: ClientIdentification?): Builder {
      this.client_identification = client_identification
      return this
    }

    fun received_timestamp_ms(received_timestamp_ms: Long?): Builder {
      this.received_timestamp_ms = received_timestamp_ms
      return this
    }

    fun event_type(event_type: InsightEventType?): Builder {
      this.event_type = event_type
      return this
    }

    fun iot_protection_data(iot_protection_data: IotProtectionData?): Builder {
      this.iot_protection_data = iot_protection_data
      return this
    }

    fun url_info_protection_data(url_info_protection_data: UrlInfoProtectionData?): Builder {
      this.url_info_protection_data = url_info_protection_data
      return this
    }

    fun flow_id(flow_id: String?): Builder {
      this.flow_id = flow_id
      return this
    }

    fun anomaly_detected_data(anomaly_detected_data: AnomalyDetectedData?): Builder {
      this.anomaly_detected_data = anomaly_detected_data
      return this
    }

    fun common_device_characteristics(common_device_characteristics: CommonDeviceCharacteristics?): Builder {
      this.common_device_characteristics = common_device_characteristics
      return this
    }

    fun skysniffer_event_type(skysniffer_event_type: EventType?): Builder {
      this.skysniffer_event_type = skysniffer_event_type
      return this
    }

    fun skysniffer_event_id(skysniffer_event_id: Long?): Builder {
      this.skysniffer_event_id = skysniffer_event_id
      return this
    }

    fun bruteforcing_data(bruteforcing_data: BruteforcingData?): Builder {
      this.bruteforcing_data = bruteforcing_data
      return this
    }

    fun common_event_characteristics(common_event_characteristics: CommonEventCharacteristics?): Builder {
      this.common_event_characteristics = common_event_characteristics
      return this
    }

    fun common_result_characteristics(common_result_characteristics: CommonResultCharacteristics?): Builder {
      this.common_result_characteristics = common_result_characteristics
      return this
    }

    fun policy_characteristics(policy_characteristics: PolicyCharacteristics?): Builder {
      this.policy_characteristics = policy_characteristics
      return this
    }

    fun malicious_payload_data(malicious_payload_data: MaliciousPayloadData?): Builder {
      this.malicious_payload_data = malicious_payload_data
      return this
    }

    fun timestamp(timestamp: Long?): Builder {
      this.timestamp = timestamp
      return this
    }

    fun insight_event_type(insight_event_type: InsightEventType?): Builder {
      this.insight_event_type = insight_event_type
      return this
    }

    fun event_name(event_name: String?): Builder {
      this.event_name = event_name
      return this
    }

    fun sequence_number(sequence_number: Long?): Builder {
      this.sequence_number = sequence_number
      return this
    }

    override fun build(): InsightEvent = InsightEvent(
      client_identification = client_identification,
      received_timestamp_ms = received_timestamp_ms,
      event_type = event_type,
      iot_protection_data = iot_protection_data,
      url_info_protection_data = url_info_protection_data,
      flow_id = flow_id,
      anomaly_detected_data = anomaly_detected_data,
      common_device_characteristics = common_device_characteristics,
      skysniffer_event_type = skysniffer_event_type,
      skysniffer_event_id = skysniffer_event_id,
      bruteforcing_data = bruteforcing_data,
      common_event_characteristics = common_event_characteristics,
      common_result_characteristics = common_result_characteristics,
      policy_characteristics = policy_characteristics,
      malicious_payload_data = malicious_payload_data,
      timestamp = timestamp,
      insight_event_type = insight_event_type,
      event_name = event_name,
      sequence_number = sequence_number,
      unknownFields = buildUnknownFields()
    )
  }

  class AnomalyDetectedData(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}AnomalyDetectedData${'$'}AnomalyType#ADAPTER"
    )
    @JvmField
    val anomaly_type: AnomalyDetectedData.AnomalyType? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AnomalyDetectedData, AnomalyDetectedData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.anomaly_type = anomaly_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AnomalyDetectedData) return false
      if (unknownFields != other.unknownFields) return false
      if (anomaly_type != other.anomaly_type) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (anomaly_type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (anomaly_type != null) result += """anomaly_type=$anomaly_type"""
      return result.joinToString(prefix = "AnomalyDetectedData{", separator = ", ", postfix = "}")
    }

    fun copy(
      anomaly_type: AnomalyDetectedData.AnomalyType? = this.anomaly_type,
      unknownFields: ByteString = this.unknownFields
    ): AnomalyDetectedData = AnomalyDetectedData(anomaly_type, unknownFields)

    class Builder : Message.Builder<AnomalyDetectedData, Builder>() {
      @JvmField
      var anomaly_type: AnomalyDetectedData.AnomalyType? = null

      fun anomaly_type(anomaly_type: AnomalyDetectedData.AnomalyType?): Builder {
        this.anomaly_type = anomaly_type
        return this
      }

      override fun build(): AnomalyDetectedData = AnomalyDetectedData(
        anomaly_type = anomaly_type,
        unknownFields = buildUnknownFields()
      )
    }

    enum class AnomalyType(
      override val `value`: Int
    ) : WireEnum {
      MASS_SCAN(1);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<AnomalyType> = object : EnumAdapter<AnomalyType>(
          AnomalyType::class,
          Syntax.PROTO_2,
          null
        ) {
          override fun fromValue(`value`: Int): AnomalyType? = AnomalyType.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): AnomalyType? = when (`value`) {
          1 -> MASS_SCAN
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AnomalyDetectedData> = object : ProtoAdapter<AnomalyDetectedData>(
        FieldEncoding.LENGTH_DELIMITED,
        AnomalyDetectedData::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.AnomalyDetectedData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: AnomalyDetectedData): Int {
          var size = value.unknownFields.size
          size += AnomalyDetectedData.AnomalyType.ADAPTER.encodedSizeWithTag(1, value.anomaly_type)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: AnomalyDetectedData) {
          AnomalyDetectedData.AnomalyType.ADAPTER.encodeWithTag(writer, 1, value.anomaly_type)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): AnomalyDetectedData {
          var anomaly_type: AnomalyDetectedData.AnomalyType? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                anomaly_type = AnomalyDetectedData.AnomalyType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return AnomalyDetectedData(
            anomaly_type = anomaly_type,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: AnomalyDetectedData): AnomalyDetectedData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class BruteforcingData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip_address: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<BruteforcingData, BruteforcingData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.ip_address = ip_address
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BruteforcingData) return false
      if (unknownFields != other.unknownFields) return false
      if (ip_address != other.ip_address) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (ip_address?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
      return result.joinToString(prefix = "BruteforcingData{", separator = ", ", postfix = "}")
    }

    fun copy(
      ip_address: String? = this.ip_address,
      unknownFields: ByteString = this.unknownFields
    ): BruteforcingData = BruteforcingData(ip_address, unknownFields)

    class Builder : Message.Builder<BruteforcingData, Builder>() {
      @JvmField
      var ip_address: String? = null

      fun ip_address(ip_address: String?): Builder {
        this.ip_address = ip_address
        return this
      }

      override fun build(): BruteforcingData = BruteforcingData(
        ip_address = ip_address,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BruteforcingData> = object : ProtoAdapter<BruteforcingData>(
        FieldEncoding.LENGTH_DELIMITED,
        BruteforcingData::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.BruteforcingData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: BruteforcingData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.ip_address)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: BruteforcingData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.ip_address)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): BruteforcingData {
          var ip_address: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ip_address = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BruteforcingData(
            ip_address = ip_address,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: BruteforcingData): BruteforcingData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class CommonDeviceCharacteristics(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val mac_friendly: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}DeviceCPE#ADAPTER"
    )
    @JvmField
    val device_cpe: DeviceCPE? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}SecurityFeatures#ADAPTER"
    )
    @JvmField
    val security_features: SecurityFeatures? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CommonDeviceCharacteristics, CommonDeviceCharacteristics.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_id = device_id
      builder.mac_friendly = mac_friendly
      builder.device_cpe = device_cpe
      builder.security_features = security_features
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CommonDeviceCharacteristics) return false
      if (unknownFields != other.unknownFields) return false
      if (device_id != other.device_id) return false
      if (mac_friendly != other.mac_friendly) return false
      if (device_cpe != other.device_cpe) return false
      if (security_features != other.security_features) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + (mac_friendly?.hashCode() ?: 0)
        result = result * 37 + (device_cpe?.hashCode() ?: 0)
        result = result * 37 + (security_features?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      if (mac_friendly != null) result += """mac_friendly=${sanitize(mac_friendly)}"""
      if (device_cpe != null) result += """device_cpe=$device_cpe"""
      if (security_features != null) result += """security_features=$security_features"""
      return result.joinToString(prefix = "CommonDeviceCharacteristics{", separator = ", ", postfix = "}")
    }

    fun copy(
      device_id: String? = this.device_id,
      mac_friendly: String? = this.mac_friendly,
      device_cpe: DeviceCPE? = this.device_cpe,
      security_features: SecurityFeatures? = this.security_features,
      unknownFields: ByteString = this.unknownFields
    ): CommonDeviceCharacteristics = CommonDeviceCharacteristics(device_id, mac_friendly, device_cpe, security_features, unknownFields)

    class Builder : Message.Builder<CommonDeviceCharacteristics, Builder>() {
      @JvmField
      var device_id: String? = null

      @JvmField
      var mac_friendly: String? = null

      @JvmField
      var device_cpe: DeviceCPE? = null

      @JvmField
      var security_features: SecurityFeatures? = null

      fun device_id(device_id: String?): Builder {
        this.device_id = device_id
        return this
      }

      fun mac_friendly(mac_friendly: String?): Builder {
        this.mac_friendly = mac_friendly
        return this
      }

      fun device_cpe(device_cpe: DeviceCPE?): Builder {
        this.device_cpe = device_cpe
        return this
      }

      fun security_features(security_features: SecurityFeatures?): Builder {
        this.security_features = security_features
        return this
      }

      override fun build(): CommonDeviceCharacteristics = CommonDeviceCharacteristics(
        device_id = device_id,
        mac_friendly = mac_friendly,
        device_cpe = device_cpe,
        security_features = security_features,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonDeviceCharacteristics> = object : ProtoAdapter<CommonDeviceCharacteristics>(
        FieldEncoding.LENGTH_DELIMITED,
        CommonDeviceCharacteristics::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.CommonDeviceCharacteristics",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: CommonDeviceCharacteristics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mac_friendly)
          size += DeviceCPE.ADAPTER.encodedSizeWithTag(3, value.device_cpe)
          size += SecurityFeatures.ADAPTER.encodedSizeWithTag(4, value.security_features)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CommonDeviceCharacteristics) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mac_friendly)
          DeviceCPE.ADAPTER.encodeWithTag(writer, 3, value.device_cpe)
          SecurityFeatures.ADAPTER.encodeWithTag(writer, 4, value.security_features)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CommonDeviceCharacteristics {
          var device_id: String? = null
          var mac_friendly: String? = null
          var device_cpe: DeviceCPE? = null
          var security_features: SecurityFeatures? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_id = ProtoAdapter.STRING.decode(reader)
              2 -> mac_friendly = ProtoAdapter.STRING.decode(reader)
              3 -> device_cpe = DeviceCPE.ADAPTER.decode(reader)
              4 -> security_features = SecurityFeatures.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CommonDeviceCharacteristics(
            device_id = device_id,
            mac_friendly = mac_friendly,
            device_cpe = device_cpe,
            security_features = security_features,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: CommonDeviceCharacteristics): CommonDeviceCharacteristics = value.copy(
          device_cpe = value.device_cpe?.let(DeviceCPE.ADAPTER::redact),
          security_features = value.security_features?.let(SecurityFeatures.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class CommonEventCharacteristics(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val skysniffer_event_id: Long? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.skyline.orchestrovic.EventType#ADAPTER"
    )
    @JvmField
    val skysniffer_event_type: EventType? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ip_address: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val destination_ip_address: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val destination_port: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CommonEventCharacteristics, CommonEventCharacteristics.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.skysniffer_event_id = skysniffer_event_id
      builder.skysniffer_event_type = skysniffer_event_type
      builder.ip_address = ip_address
      builder.destination_ip_address = destination_ip_address
      builder.destination_port = destination_port
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CommonEventCharacteristics) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (skysniffer_event_id != other.skysniffer_event_id) return false
      if (skysniffer_event_type != other.skysniffer_event_type) return false
      if (ip_address != other.ip_address) return false
      if (destination_ip_address != other.destination_ip_address) return false
      if (destination_port != other.destination_port) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (skysniffer_event_id?.hashCode() ?: 0)
        result = result * 37 + (skysniffer_event_type?.hashCode() ?: 0)
        result = result * 37 + (ip_address?.hashCode() ?: 0)
        result = result * 37 + (destination_ip_address?.hashCode() ?: 0)
        result = result * 37 + (destination_port?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (skysniffer_event_id != null) result += """skysniffer_event_id=$skysniffer_event_id"""
      if (skysniffer_event_type != null) result += """skysniffer_event_type=$skysniffer_event_type"""
      if (ip_address != null) result += """ip_address=${sanitize(ip_address)}"""
      if (destination_ip_address != null) result += """destination_ip_address=${sanitize(destination_ip_address)}"""
      if (destination_port != null) result += """destination_port=$destination_port"""
      return result.joinToString(prefix = "CommonEventCharacteristics{", separator = ", ", postfix = "}")
    }

    fun copy(
      url: String? = this.url,
      skysniffer_event_id: Long? = this.skysniffer_event_id,
      skysniffer_event_type: EventType? = this.skysniffer_event_type,
      ip_address: String? = this.ip_address,
      destination_ip_address: String? = this.destination_ip_address,
      destination_port: Int? = this.destination_port,
      unknownFields: ByteString = this.unknownFields
    ): CommonEventCharacteristics = CommonEventCharacteristics(url, skysniffer_event_id, skysniffer_event_type, ip_address, destination_ip_address, destination_port, unknownFields)

    class Builder : Message.Builder<CommonEventCharacteristics, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var skysniffer_event_id: Long? = null

      @JvmField
      var skysniffer_event_type: EventType? = null

      @JvmField
      var ip_address: String? = null

      @JvmField
      var destination_ip_address: String? = null

      @JvmField
      var destination_port: Int? = null

      fun url(url: String?): Builder {
        this.url = url
        return this
      }

      fun skysniffer_event_id(skysniffer_event_id: Long?): Builder {
        this.skysniffer_event_id = skysniffer_event_id
        return this
      }

      fun skysniffer_event_type(skysniffer_event_type: EventType?): Builder {
        this.skysniffer_event_type = skysniffer_event_type
        return this
      }

      fun ip_address(ip_address: String?): Builder {
        this.ip_address = ip_address
        return this
      }

      fun destination_ip_address(destination_ip_address: String?): Builder {
        this.destination_ip_address = destination_ip_address
        return this
      }

      fun destination_port(destination_port: Int?): Builder {
        this.destination_port = destination_port
        return this
      }

      override fun build(): CommonEventCharacteristics = CommonEventCharacteristics(
        url = url,
        skysniffer_event_id = skysniffer_event_id,
        skysniffer_event_type = skysniffer_event_type,
        ip_address = ip_address,
        destination_ip_address = destination_ip_address,
        destination_port = destination_port,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonEventCharacteristics> = object : ProtoAdapter<CommonEventCharacteristics>(
        FieldEncoding.LENGTH_DELIMITED,
        CommonEventCharacteristics::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.CommonEventCharacteristics",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: CommonEventCharacteristics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.skysniffer_event_id)
          size += EventType.ADAPTER.encodedSizeWithTag(3, value.skysniffer_event_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ip_address)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.destination_ip_address)
          size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.destination_port)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CommonEventCharacteristics) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.INT64.encodeWithTag(writer, 2, value.skysniffer_event_id)
          EventType.ADAPTER.encodeWithTag(writer, 3, value.skysniffer_event_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ip_address)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.destination_ip_address)
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.destination_port)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CommonEventCharacteristics {
          var url: String? = null
          var skysniffer_event_id: Long? = null
          var skysniffer_event_type: EventType? = null
          var ip_address: String? = null
          var destination_ip_address: String? = null
          var destination_port: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> skysniffer_event_id = ProtoAdapter.INT64.decode(reader)
              3 -> try {
                skysniffer_event_type = EventType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> ip_address = ProtoAdapter.STRING.decode(reader)
              5 -> destination_ip_address = ProtoAdapter.STRING.decode(reader)
              6 -> destination_port = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return CommonEventCharacteristics(
            url = url,
            skysniffer_event_id = skysniffer_event_id,
            skysniffer_event_type = skysniffer_event_type,
            ip_address = ip_address,
            destination_ip_address = destination_ip_address,
            destination_port = destination_port,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: CommonEventCharacteristics): CommonEventCharacteristics = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class CommonResultCharacteristics(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val dryrun: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val local_cache_decision: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val notification_only: Boolean? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_id: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val vulnerability_scan: Boolean? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val not_real_customer_detection: Boolean? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.skyline.orchestrovic.DetectionType#ADAPTER"
    )
    @JvmField
    val detection_type: DetectionType? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detection_hash: String? = null,
    detections: List<ThreatLabsDetection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CommonResultCharacteristics, CommonResultCharacteristics.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 9,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}ThreatLabsDetection#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val detections: List<ThreatLabsDetection> = immutableCopyOf("detections", detections)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dryrun = dryrun
      builder.local_cache_decision = local_cache_decision
      builder.notification_only = notification_only
      builder.detection_id = detection_id
      builder.vulnerability_scan = vulnerability_scan
      builder.not_real_customer_detection = not_real_customer_detection
      builder.detection_type = detection_type
      builder.detection_hash = detection_hash
      builder.detections = detections
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CommonResultCharacteristics) return false
      if (unknownFields != other.unknownFields) return false
      if (dryrun != other.dryrun) return false
      if (local_cache_decision != other.local_cache_decision) return false
      if (notification_only != other.notification_only) return false
      if (detection_id != other.detection_id) return false
      if (vulnerability_scan != other.vulnerability_scan) return false
      if (not_real_customer_detection != other.not_real_customer_detection) return false
      if (detection_type != other.detection_type) return false
      if (detection_hash != other.detection_hash) return false
      if (detections != other.detections) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dryrun?.hashCode() ?: 0)
        result = result * 37 + (local_cache_decision?.hashCode() ?: 0)
        result = result * 37 + (notification_only?.hashCode() ?: 0)
        result = result * 37 + (detection_id?.hashCode() ?: 0)
        result = result * 37 + (vulnerability_scan?.hashCode() ?: 0)
        result = result * 37 + (not_real_customer_detection?.hashCode() ?: 0)
        result = result * 37 + (detection_type?.hashCode() ?: 0)
        result = result * 37 + (detection_hash?.hashCode() ?: 0)
        result = result * 37 + detections.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dryrun != null) result += """dryrun=$dryrun"""
      if (local_cache_decision != null) result += """local_cache_decision=$local_cache_decision"""
      if (notification_only != null) result += """notification_only=$notification_only"""
      if (detection_id != null) result += """detection_id=${sanitize(detection_id)}"""
      if (vulnerability_scan != null) result += """vulnerability_scan=$vulnerability_scan"""
      if (not_real_customer_detection != null) result += """not_real_customer_detection=$not_real_customer_detection"""
      if (detection_type != null) result += """detection_type=$detection_type"""
      if (detection_hash != null) result += """detection_hash=${sanitize(detection_hash)}"""
      if (detections.isNotEmpty()) result += """detections=$detections"""
      return result.joinToString(prefix = "CommonResultCharacteristics{", separator = ", ", postfix = "}")
    }

    fun copy(
      dryrun: Boolean? = this.dryrun,
      local_cache_decision: Boolean? = this.local_cache_decision,
      notification_only: Boolean? = this.notification_only,
      detection_id: String? = this.detection_id,
      vulnerability_scan: Boolean? = this.vulnerability_scan,
      not_real_customer_detection: Boolean? = this.not_real_customer_detection,
      detection_type: DetectionType? = this.detection_type,
      detection_hash: String? = this.detection_hash,
      detections: List<ThreatLabsDetection> = this.detections,
      unknownFields: ByteString = this.unknownFields
    ): CommonResultCharacteristics = CommonResultCharacteristics(dryrun, local_cache_decision, notification_only, detection_id, vulnerability_scan, not_real_customer_detection, detection_type, detection_hash, detections, unknownFields)

    class Builder : Message.Builder<CommonResultCharacteristics, Builder>() {
      @JvmField
      var dryrun: Boolean? = null

      @JvmField
      var local_cache_decision: Boolean? = null

      @JvmField
      var notification_only: Boolean? = null

      @JvmField
      var detection_id: String? = null

      @JvmField
      var vulnerability_scan: Boolean? = null

      @JvmField
      var not_real_customer_detection: Boolean? = null

      @JvmField
      var detection_type: DetectionType? = null

      @JvmField
      var detection_hash: String? = null

      @JvmField
      var detections: List<ThreatLabsDetection> = emptyList()

      fun dryrun(dryrun: Boolean?): Builder {
        this.dryrun = dryrun
        return this
      }

      fun local_cache_decision(local_cache_decision: Boolean?): Builder {
        this.local_cache_decision = local_cache_decision
        return this
      }

      fun notification_only(notification_only: Boolean?): Builder {
        this.notification_only = notification_only
        return this
      }

      fun detection_id(detection_id: String?): Builder {
        this.detection_id = detection_id
        return this
      }

      fun vulnerability_scan(vulnerability_scan: Boolean?): Builder {
        this.vulnerability_scan = vulnerability_scan
        return this
      }

      fun not_real_customer_detection(not_real_customer_detection: Boolean?): Builder {
        this.not_real_customer_detection = not_real_customer_detection
        return this
      }

      fun detection_type(detection_type: DetectionType?): Builder {
        this.detection_type = detection_type
        return this
      }

      fun detection_hash(detection_hash: String?): Builder {
        this.detection_hash = detection_hash
        return this
      }

      fun detections(detections: List<ThreatLabsDetection>): Builder {
        checkElementsNotNull(detections)
        this.detections = detections
        return this
      }

      override fun build(): CommonResultCharacteristics = CommonResultCharacteristics(
        dryrun = dryrun,
        local_cache_decision = local_cache_decision,
        notification_only = notification_only,
        detection_id = detection_id,
        vulnerability_scan = vulnerability_scan,
        not_real_customer_detection = not_real_customer_detection,
        detection_type = detection_type,
        detection_hash = detection_hash,
        detections = detections,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<CommonResultCharacteristics> = object : ProtoAdapter<CommonResultCharacteristics>(
        FieldEncoding.LENGTH_DELIMITED,
        CommonResultCharacteristics::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.CommonResultCharacteristics",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: CommonResultCharacteristics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dryrun)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.local_cache_decision)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.notification_only)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.detection_id)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.vulnerability_scan)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.not_real_customer_detection)
          size += DetectionType.ADAPTER.encodedSizeWithTag(7, value.detection_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.detection_hash)
          size += ThreatLabsDetection.ADAPTER.asRepeated().encodedSizeWithTag(9, value.detections)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: CommonResultCharacteristics) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dryrun)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.local_cache_decision)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.notification_only)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.detection_id)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.vulnerability_scan)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.not_real_customer_detection)
          DetectionType.ADAPTER.encodeWithTag(writer, 7, value.detection_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.detection_hash)
          ThreatLabsDetection.ADAPTER.asRepeated().encodeWithTag(writer, 9, value.detections)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): CommonResultCharacteristics {
          var dryrun: Boolean? = null
          var local_cache_decision: Boolean? = null
          var notification_only: Boolean? = null
          var detection_id: String? = null
          var vulnerability_scan: Boolean? = null
          var not_real_customer_detection: Boolean? = null
          var detection_type: DetectionType? = null
          var detection_hash: String? = null
          val detections = mutableListOf<ThreatLabsDetection>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> dryrun = ProtoAdapter.BOOL.decode(reader)
              2 -> local_cache_decision = ProtoAdapter.BOOL.decode(reader)
              3 -> notification_only = ProtoAdapter.BOOL.decode(reader)
              4 -> detection_id = ProtoAdapter.STRING.decode(reader)
              5 -> vulnerability_scan = ProtoAdapter.BOOL.decode(reader)
              6 -> not_real_customer_detection = ProtoAdapter.BOOL.decode(reader)
              7 -> try {
                detection_type = DetectionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              8 -> detection_hash = ProtoAdapter.STRING.decode(reader)
              9 -> detections.add(ThreatLabsDetection.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return CommonResultCharacteristics(
            dryrun = dryrun,
            local_cache_decision = local_cache_decision,
            notification_only = notification_only,
            detection_id = detection_id,
            vulnerability_scan = vulnerability_scan,
            not_real_customer_detection = not_real_customer_detection,
            detection_type = detection_type,
            detection_hash = detection_hash,
            detections = detections,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: CommonResultCharacteristics): CommonResultCharacteristics = value.copy(
          detections = value.detections.redactElements(ThreatLabsDetection.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class DeviceCPE(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_class: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val os_family: String? = null,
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
    val vendor: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_class_specific: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DeviceCPE, DeviceCPE.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_class = device_class
      builder.os_family = os_family
      builder.model_name = model_name
      builder.vendor = vendor
      builder.device_class_specific = device_class_specific
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DeviceCPE) return false
      if (unknownFields != other.unknownFields) return false
      if (device_class != other.device_class) return false
      if (os_family != other.os_family) return false
      if (model_name != other.model_name) return false
      if (vendor != other.vendor) return false
      if (device_class_specific != other.device_class_specific) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_class?.hashCode() ?: 0)
        result = result * 37 + (os_family?.hashCode() ?: 0)
        result = result * 37 + (model_name?.hashCode() ?: 0)
        result = result * 37 + (vendor?.hashCode() ?: 0)
        result = result * 37 + (device_class_specific?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_class != null) result += """device_class=${sanitize(device_class)}"""
      if (os_family != null) result += """os_family=${sanitize(os_family)}"""
      if (model_name != null) result += """model_name=${sanitize(model_name)}"""
      if (vendor != null) result += """vendor=${sanitize(vendor)}"""
      if (device_class_specific != null) result += """device_class_specific=${sanitize(device_class_specific)}"""
      return result.joinToString(prefix = "DeviceCPE{", separator = ", ", postfix = "}")
    }

    fun copy(
      device_class: String? = this.device_class,
      os_family: String? = this.os_family,
      model_name: String? = this.model_name,
      vendor: String? = this.vendor,
      device_class_specific: String? = this.device_class_specific,
      unknownFields: ByteString = this.unknownFields
    ): DeviceCPE = DeviceCPE(device_class, os_family, model_name, vendor, device_class_specific, unknownFields)

    class Builder : Message.Builder<DeviceCPE, Builder>() {
      @JvmField
      var device_class: String? = null

      @JvmField
      var os_family: String? = null

      @JvmField
      var model_name: String? = null

      @JvmField
      var vendor: String? = null

      @JvmField
      var device_class_specific: String? = null

      fun device_class(device_class: String?): Builder {
        this.device_class = device_class
        return this
      }

      fun os_family(os_family: String?): Builder {
        this.os_family = os_family
        return this
      }

      fun model_name(model_name: String?): Builder {
        this.model_name = model_name
        return this
      }

      fun vendor(vendor: String?): Builder {
        this.vendor = vendor
        return this
      }

      fun device_class_specific(device_class_specific: String?): Builder {
        this.device_class_specific = device_class_specific
        return this
      }

      override fun build(): DeviceCPE = DeviceCPE(
        device_class = device_class,
        os_family = os_family,
        model_name = model_name,
        vendor = vendor,
        device_class_specific = device_class_specific,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DeviceCPE> = object : ProtoAdapter<DeviceCPE>(
        FieldEncoding.LENGTH_DELIMITED,
        DeviceCPE::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.DeviceCPE",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: DeviceCPE): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_class)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.os_family)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.model_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.vendor)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.device_class_specific)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: DeviceCPE) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.device_class)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.os_family)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.model_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.vendor)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.device_class_specific)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DeviceCPE {
          var device_class: String? = null
          var os_family: String? = null
          var model_name: String? = null
          var vendor: String? = null
          var device_class_specific: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> device_class = ProtoAdapter.STRING.decode(reader)
              2 -> os_family = ProtoAdapter.STRING.decode(reader)
              3 -> model_name = ProtoAdapter.STRING.decode(reader)
              4 -> vendor = ProtoAdapter.STRING.decode(reader)
              5 -> device_class_specific = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DeviceCPE(
            device_class = device_class,
            os_family = os_family,
            model_name = model_name,
            vendor = vendor,
            device_class_specific = device_class_specific,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: DeviceCPE): DeviceCPE = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class Digest(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val digest: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_blocked: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val block_reason: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Digest, Digest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.digest = digest
      builder.is_blocked = is_blocked
      builder.block_reason = block_reason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Digest) return false
      if (unknownFields != other.unknownFields) return false
      if (digest != other.digest) return false
      if (is_blocked != other.is_blocked) return false
      if (block_reason != other.block_reason) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (digest?.hashCode() ?: 0)
        result = result * 37 + (is_blocked?.hashCode() ?: 0)
        result = result * 37 + (block_reason?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (digest != null) result += """digest=${sanitize(digest)}"""
      if (is_blocked != null) result += """is_blocked=$is_blocked"""
      if (block_reason != null) result += """block_reason=${sanitize(block_reason)}"""
      return result.joinToString(prefix = "Digest{", separator = ", ", postfix = "}")
    }

    fun copy(
      digest: String? = this.digest,
      is_blocked: Boolean? = this.is_blocked,
      block_reason: String? = this.block_reason,
      unknownFields: ByteString = this.unknownFields
    ): Digest = Digest(digest, is_blocked, block_reason, unknownFields)

    class Builder : Message.Builder<Digest, Builder>() {
      @JvmField
      var digest: String? = null

      @JvmField
      var is_blocked: Boolean? = null

      @JvmField
      var block_reason: String? = null

      fun digest(digest: String?): Builder {
        this.digest = digest
        return this
      }

      fun is_blocked(is_blocked: Boolean?): Builder {
        this.is_blocked = is_blocked
        return this
      }

      fun block_reason(block_reason: String?): Builder {
        this.block_reason = block_reason
        return this
      }

      override fun build(): Digest = Digest(
        digest = digest,
        is_blocked = is_blocked,
        block_reason = block_reason,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Digest> = object : ProtoAdapter<Digest>(
        FieldEncoding.LENGTH_DELIMITED,
        Digest::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.Digest",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: Digest): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.digest)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_blocked)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.block_reason)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: Digest) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.digest)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_blocked)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.block_reason)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Digest {
          var digest: String? = null
          var is_blocked: Boolean? = null
          var block_reason: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> digest = ProtoAdapter.STRING.decode(reader)
              2 -> is_blocked = ProtoAdapter.BOOL.decode(reader)
              3 -> block_reason = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Digest(
            digest = digest,
            is_blocked = is_blocked,
            block_reason = block_reason,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: Digest): Digest = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  enum class InsightEventType(
    override val `value`: Int
  ) : WireEnum {
    UNKNOWN(0),
    IOT_PROTECTION(1),
    URLINFO_PROTECTION(2),
    ANOMALY_DETECTED(3),
    BRUTEFORCING_PROTECTION(4),
    TV_ANTI_TRACKING_PROTECTION(5),
    DNS_OVER_HTTPS(6),
    POLICY(7),
    MALICIOUS_PAYLOAD(8),
    UPNP(9);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<InsightEventType> = object : EnumAdapter<InsightEventType>(
        InsightEventType::class,
        Syntax.PROTO_2,
        UNKNOWN
      ) {
        override fun fromValue(`value`: Int): InsightEventType? = InsightEventType.fromValue(`value`)
      }

      @JvmStatic
      fun fromValue(`value`: Int): InsightEventType? = when (`value`) {
        0 -> UNKNOWN
        1 -> IOT_PROTECTION
        2 -> URLINFO_PROTECTION
        3 -> ANOMALY_DETECTED
        4 -> BRUTEFORCING_PROTECTION
        5 -> TV_ANTI_TRACKING_PROTECTION
        6 -> DNS_OVER_HTTPS
        7 -> POLICY
        8 -> MALICIOUS_PAYLOAD
        9 -> UPNP
        else -> null
      }
    }
  }

  class IotProtectionData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val device_id: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val mac_friendly: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<IotProtectionData, IotProtectionData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.device_id = device_id
      builder.mac_friendly = mac_friendly
      builder.count = count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is IotProtectionData) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (device_id != other.device_id) return false
      if (mac_friendly != other.mac_friendly) return false
      if (count != other.count) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + (mac_friendly?.hashCode() ?: 0)
        result = result * 37 + (count?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      if (mac_friendly != null) result += """mac_friendly=${sanitize(mac_friendly)}"""
      if (count != null) result += """count=$count"""
      return result.joinToString(prefix = "IotProtectionData{", separator = ", ", postfix = "}")
    }

    fun copy(
      url: String? = this.url,
      device_id: String? = this.device_id,
      mac_friendly: String? = this.mac_friendly,
      count: Long? = this.count,
      unknownFields: ByteString = this.unknownFields
    ): IotProtectionData = IotProtectionData(url, device_id, mac_friendly, count, unknownFields)

    class Builder : Message.Builder<IotProtectionData, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var device_id: String? = null

      @JvmField
      var mac_friendly: String? = null

      @JvmField
      var count: Long? = null

      fun url(url: String?): Builder {
        this.url = url
        return this
      }

      fun device_id(device_id: String?): Builder {
        this.device_id = device_id
        return this
      }

      fun mac_friendly(mac_friendly: String?): Builder {
        this.mac_friendly = mac_friendly
        return this
      }

      fun count(count: Long?): Builder {
        this.count = count
        return this
      }

      override fun build(): IotProtectionData = IotProtectionData(
        url = url,
        device_id = device_id,
        mac_friendly = mac_friendly,
        count = count,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IotProtectionData> = object : ProtoAdapter<IotProtectionData>(
        FieldEncoding.LENGTH_DELIMITED,
        IotProtectionData::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.IotProtectionData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: IotProtectionData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mac_friendly)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.count)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: IotProtectionData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mac_friendly)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): IotProtectionData {
          var url: String? = null
          var device_id: String? = null
          var mac_friendly: String? = null
          var count: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> device_id = ProtoAdapter.STRING.decode(reader)
              3 -> mac_friendly = ProtoAdapter.STRING.decode(reader)
              4 -> count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return IotProtectionData(
            url = url,
            device_id = device_id,
            mac_friendly = mac_friendly,
            count = count,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: IotProtectionData): IotProtectionData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class MaliciousPayloadData(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val uri_path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val host_header: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val user_agent_header: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val digest_header: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val filename: String? = null,
    digests: List<Digest> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<MaliciousPayloadData, MaliciousPayloadData.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}Digest#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val digests: List<Digest> = immutableCopyOf("digests", digests)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.uri_path = uri_path
      builder.host_header = host_header
      builder.user_agent_header = user_agent_header
      builder.digest_header = digest_header
      builder.filename = filename
      builder.digests = digests
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is MaliciousPayloadData) return false
      if (unknownFields != other.unknownFields) return false
      if (uri_path != other.uri_path) return false
      if (host_header != other.host_header) return false
      if (user_agent_header != other.user_agent_header) return false
      if (digest_header != other.digest_header) return false
      if (filename != other.filename) return false
      if (digests != other.digests) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (uri_path?.hashCode() ?: 0)
        result = result * 37 + (host_header?.hashCode() ?: 0)
        result = result * 37 + (user_agent_header?.hashCode() ?: 0)
        result = result * 37 + (digest_header?.hashCode() ?: 0)
        result = result * 37 + (filename?.hashCode() ?: 0)
        result = result * 37 + digests.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uri_path != null) result += """uri_path=${sanitize(uri_path)}"""
      if (host_header != null) result += """host_header=${sanitize(host_header)}"""
      if (user_agent_header != null) result += """user_agent_header=${sanitize(user_agent_header)}"""
      if (digest_header != null) result += """digest_header=${sanitize(digest_header)}"""
      if (filename != null) result += """filename=${sanitize(filename)}"""
      if (digests.isNotEmpty()) result += """digests=$digests"""
      return result.joinToString(prefix = "MaliciousPayloadData{", separator = ", ", postfix = "}")
    }

    fun copy(
      uri_path: String? = this.uri_path,
      host_header: String? = this.host_header,
      user_agent_header: String? = this.user_agent_header,
      digest_header: String? = this.digest_header,
      filename: String? = this.filename,
      digests: List<Digest> = this.digests,
      unknownFields: ByteString = this.unknownFields
    ): MaliciousPayloadData = MaliciousPayloadData(uri_path, host_header, user_agent_header, digest_header, filename, digests, unknownFields)

    class Builder : Message.Builder<MaliciousPayloadData, Builder>() {
      @JvmField
      var uri_path: String? = null

      @JvmField
      var host_header: String? = null

      @JvmField
      var user_agent_header: String? = null

      @JvmField
      var digest_header: String? = null

      @JvmField
      var filename: String? = null

      @JvmField
      var digests: List<Digest> = emptyList()

      fun uri_path(uri_path: String?): Builder {
        this.uri_path = uri_path
        return this
      }

      fun host_header(host_header: String?): Builder {
        this.host_header = host_header
        return this
      }

      fun user_agent_header(user_agent_header: String?): Builder {
        this.user_agent_header = user_agent_header
        return this
      }

      fun digest_header(digest_header: String?): Builder {
        this.digest_header = digest_header
        return this
      }

      fun filename(filename: String?): Builder {
        this.filename = filename
        return this
      }

      fun digests(digests: List<Digest>): Builder {
        checkElementsNotNull(digests)
        this.digests = digests
        return this
      }

      override fun build(): MaliciousPayloadData = MaliciousPayloadData(
        uri_path = uri_path,
        host_header = host_header,
        user_agent_header = user_agent_header,
        digest_header = digest_header,
        filename = filename,
        digests = digests,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<MaliciousPayloadData> = object : ProtoAdapter<MaliciousPayloadData>(
        FieldEncoding.LENGTH_DELIMITED,
        MaliciousPayloadData::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.MaliciousPayloadData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: MaliciousPayloadData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.uri_path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.host_header)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.user_agent_header)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.digest_header)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.filename)
          size += Digest.ADAPTER.asRepeated().encodedSizeWithTag(6, value.digests)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: MaliciousPayloadData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri_path)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.host_header)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent_header)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.digest_header)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.filename)
          Digest.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.digests)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): MaliciousPayloadData {
          var uri_path: String? = null
          var host_header: String? = null
          var user_agent_header: String? = null
          var digest_header: String? = null
          var filename: String? = null
          val digests = mutableListOf<Digest>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> uri_path = ProtoAdapter.STRING.decode(reader)
              2 -> host_header = ProtoAdapter.STRING.decode(reader)
              3 -> user_agent_header = ProtoAdapter.STRING.decode(reader)
              4 -> digest_header = ProtoAdapter.STRING.decode(reader)
              5 -> filename = ProtoAdapter.STRING.decode(reader)
              6 -> digests.add(Digest.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return MaliciousPayloadData(
            uri_path = uri_path,
            host_header = host_header,
            user_agent_header = user_agent_header,
            digest_header = digest_header,
            filename = filename,
            digests = digests,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: MaliciousPayloadData): MaliciousPayloadData = value.copy(
          digests = value.digests.redactElements(Digest.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class PolicyCharacteristics(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${'$'}PolicyCharacteristics${'$'}PolicyEventType#ADAPTER"
    )
    @JvmField
    val policy_event_type: PolicyCharacteristics.PolicyEventType? = null,
    content_category: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PolicyCharacteristics, PolicyCharacteristics.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val content_category: List<String> = immutableCopyOf("content_category", content_category)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.policy_event_type = policy_event_type
      builder.content_category = content_category
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PolicyCharacteristics) return false
      if (unknownFields != other.unknownFields) return false
      if (policy_event_type != other.policy_event_type) return false
      if (content_category != other.content_category) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (policy_event_type?.hashCode() ?: 0)
        result = result * 37 + content_category.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (policy_event_type != null) result += """policy_event_type=$policy_event_type"""
      if (content_category.isNotEmpty()) result += """content_category=${sanitize(content_category)}"""
      return result.joinToString(prefix = "PolicyCharacteristics{", separator = ", ", postfix = "}")
    }

    fun copy(
      policy_event_type: PolicyCharacteristics.PolicyEventType? = this.policy_event_type,
      content_category: List<String> = this.content_category,
      unknownFields: ByteString = this.unknownFields
    ): PolicyCharacteristics = PolicyCharacteristics(policy_event_type, content_category, unknownFields)

    class Builder : Message.Builder<PolicyCharacteristics, Builder>() {
      @JvmField
      var policy_event_type: PolicyCharacteristics.PolicyEventType? = null

      @JvmField
      var content_category: List<String> = emptyList()

      fun policy_event_type(policy_event_type: PolicyCharacteristics.PolicyEventType?): Builder {
        this.policy_event_type = policy_event_type
        return this
      }

      fun content_category(content_category: List<String>): Builder {
        checkElementsNotNull(content_category)
        this.content_category = content_category
        return this
      }

      override fun build(): PolicyCharacteristics = PolicyCharacteristics(
        policy_event_type = policy_event_type,
        content_category = content_category,
        unknownFields = buildUnknownFields()
      )
    }

    enum class PolicyEventType(
      override val `value`: Int
    ) : WireEnum {
      UNKWNOWN(0),
      CUSTOM_BLACKLIST(1),
      CONTENT_FILTER(2),
      BLOCKED(3);

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<PolicyEventType> = object : EnumAdapter<PolicyEventType>(
          PolicyEventType::class,
          Syntax.PROTO_2,
          UNKWNOWN
        ) {
          override fun fromValue(`value`: Int): PolicyEventType? = PolicyEventType.fromValue(`value`)
        }

        @JvmStatic
        fun fromValue(`value`: Int): PolicyEventType? = when (`value`) {
          0 -> UNKWNOWN
          1 -> CUSTOM_BLACKLIST
          2 -> CONTENT_FILTER
          3 -> BLOCKED
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PolicyCharacteristics> = object : ProtoAdapter<PolicyCharacteristics>(
        FieldEncoding.LENGTH_DELIMITED,
        PolicyCharacteristics::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.PolicyCharacteristics",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: PolicyCharacteristics): Int {
          var size = value.unknownFields.size
          size += PolicyCharacteristics.PolicyEventType.ADAPTER.encodedSizeWithTag(1, value.policy_event_type)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.content_category)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: PolicyCharacteristics) {
          PolicyCharacteristics.PolicyEventType.ADAPTER.encodeWithTag(writer, 1, value.policy_event_type)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.content_category)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PolicyCharacteristics {
          var policy_event_type: PolicyCharacteristics.PolicyEventType? = null
          val content_category = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> try {
                policy_event_type = PolicyCharacteristics.PolicyEventType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> content_category.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return PolicyCharacteristics(
            policy_event_type = policy_event_type,
            content_category = content_category,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: PolicyCharacteristics): PolicyCharacteristics = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  class SecurityFeatures(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val iot_protection: Boolean? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val anomaly_detection: Boolean? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val tv_anti_tracking: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SecurityFeatures, SecurityFeatures.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.iot_protection = iot_protection
      builder.anomaly_detection = anomaly_detection
      builder.tv_anti_tracking = tv_anti_tracking
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SecurityFeatures) return false
      if (unknownFields != other.unknownFields) return false
      if (iot_protection != other.iot_protection) return false
      if (anomaly_detection != other.anomaly_detection) return false
      if (tv_anti_tracking != other.tv_anti_tracking) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (iot_protection?.hashCode() ?: 0)
        result = result * 37 + (anomaly_detection?.hashCode() ?: 0)
        result = result * 37 + (tv_anti_tracking?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (iot_protection != null) result += """iot_protection=$iot_protection"""
      if (anomaly_detection != null) result += """anomaly_detection=$anomaly_detection"""
      if (tv_anti_tracking != null) result += """tv_anti_tracking=$tv_anti_tracking"""
      return result.joinToString(prefix = "SecurityFeatures{", separator = ", ", postfix = "}")
    }

    fun copy(
      iot_protection: Boolean? = this.iot_protection,
      anomaly_detection: Boolean? = this.anomaly_detection,
      tv_anti_tracking: Boolean? = this.tv_anti_tracking,
      unknownFields: ByteString = this.unknownFields
    ): SecurityFeatures = SecurityFeatures(iot_protection, anomaly_detection, tv_anti_tracking, unknownFields)

    class Builder : Message.Builder<SecurityFeatures, Builder>() {
      @JvmField
      var iot_protection: Boolean? = null

      @JvmField
      var anomaly_detection: Boolean? = null

      @JvmField
      var tv_anti_tracking: Boolean? = null

      fun iot_protection(iot_protection: Boolean?): Builder {
        this.iot_protection = iot_protection
        return this
      }

      fun anomaly_detection(anomaly_detection: Boolean?): Builder {
        this.anomaly_detection = anomaly_detection
        return this
      }

      fun tv_anti_tracking(tv_anti_tracking: Boolean?): Builder {
        this.tv_anti_tracking = tv_anti_tracking
        return this
      }

      override fun build(): SecurityFeatures = SecurityFeatures(
        iot_protection = iot_protection,
        anomaly_detection = anomaly_detection,
        tv_anti_tracking = tv_anti_tracking,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SecurityFeatures> = object : ProtoAdapter<SecurityFeatures>(
        FieldEncoding.LENGTH_DELIMITED,
        SecurityFeatures::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.SecurityFeatures",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: SecurityFeatures): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.iot_protection)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.anomaly_detection)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tv_anti_tracking)
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: SecurityFeatures) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.iot_protection)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.anomaly_detection)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tv_anti_tracking)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): SecurityFeatures {
          var iot_protection: Boolean? = null
          var anomaly_detection: Boolean? = null
          var tv_anti_tracking: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> iot_protection = ProtoAdapter.BOOL.decode(reader)
              2 -> anomaly_detection = ProtoAdapter.BOOL.decode(reader)
              3 -> tv_anti_tracking = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SecurityFeatures(
            iot_protection = iot_protection,
            anomaly_detection = anomaly_detection,
            tv_anti_tracking = tv_anti_tracking,
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: SecurityFeatures): SecurityFeatures = value.copy(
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
  class ThreatLabsDetection(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ThreatLabsDetection, ThreatLabsDetection.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ThreatLabsDetection) return false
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
      return result.joinToString(prefix = "ThreatLabsDetection{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): ThreatLabsDetection = ThreatLabsDetection(unknownFields)

    class Builder : Message.Builder<ThreatLabsDetection, Builder>() {
      override fun build(): ThreatLabsDetection = ThreatLabsDetection(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ThreatLabsDetection> = object : ProtoAdapter<ThreatLabsDetection>(
        FieldEncoding.LENGTH_DELIMITED,
        ThreatLabsDetection::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.ThreatLabsDetection",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: ThreatLabsDetection): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: ThreatLabsDetection) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ThreatLabsDetection {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return ThreatLabsDetection(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: ThreatLabsDetection): ThreatLabsDetection = value.copy(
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
  class UrlInfoProtectionData(
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UrlInfoProtectionData, UrlInfoProtectionData.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UrlInfoProtectionData) return false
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
      return result.joinToString(prefix = "UrlInfoProtectionData{", separator = ", ", postfix = "}")
    }

    fun copy(
      unknownFields: ByteString = this.unknownFields
    ): UrlInfoProtectionData = UrlInfoProtectionData(unknownFields)

    class Builder : Message.Builder<UrlInfoProtectionData, Builder>() {
      override fun build(): UrlInfoProtectionData = UrlInfoProtectionData(
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UrlInfoProtectionData> = object : ProtoAdapter<UrlInfoProtectionData>(
        FieldEncoding.LENGTH_DELIMITED,
        UrlInfoProtectionData::class,
        "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent.UrlInfoProtectionData",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(`value`: UrlInfoProtectionData): Int {
          var size = value.unknownFields.size
          return size
        }

        override fun encode(writer: ProtoWriter, `value`: UrlInfoProtectionData) {
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): UrlInfoProtectionData {
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              else -> reader.readUnknownField(tag)
            }
          }
          return UrlInfoProtectionData(
            unknownFields = unknownFields
          )
        }

        override fun redact(`value`: UrlInfoProtectionData): UrlInfoProtectionData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<InsightEvent> = object : ProtoAdapter<InsightEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      InsightEvent::class,
      "type.googleapis.com/com.avast.analytics.skyline.orchestrovic.InsightEvent",
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(`value`: InsightEvent): Int {
        var size = value.unknownFields.size
        size += ClientIdentification.ADAPTER.encodedSizeWithTag(1, value.client_identification)
        size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.received_timestamp_ms)
        size += InsightEventType.ADAPTER.encodedSizeWithTag(3, value.event_type)
        size += IotProtectionData.ADAPTER.encodedSizeWithTag(4, value.iot_protection_data)
        size += UrlInfoProtectionData.ADAPTER.encodedSizeWithTag(5, value.url_info_protection_data)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.flow_id)
        size += AnomalyDetectedData.ADAPTER.encodedSizeWithTag(7, value.anomaly_detected_data)
        size += CommonDeviceCharacteristics.ADAPTER.encodedSizeWithTag(8, value.common_device_characteristics)
        size += EventType.ADAPTER.encodedSizeWithTag(9, value.skysniffer_event_type)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.skysniffer_event_id)
        size += BruteforcingData.ADAPTER.encodedSizeWithTag(11, value.bruteforcing_data)
        size += CommonEventCharacteristics.ADAPTER.encodedSizeWithTag(12, value.common_event_characteristics)
        size += CommonResultCharacteristics.ADAPTER.encodedSizeWithTag(13, value.common_result_characteristics)
        size += PolicyCharacteristics.ADAPTER.encodedSizeWithTag(14, value.policy_characteristics)
        size += MaliciousPayloadData.ADAPTER.encodedSizeWithTag(15, value.malicious_payload_data)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(16, value.timestamp)
        size += InsightEventType.ADAPTER.encodedSizeWithTag(17, value.insight_event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.event_name)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(24, value.sequence_number)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: InsightEvent) {
        ClientIdentification.ADAPTER.encodeWithTag(writer, 1, value.client_identification)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.received_timestamp_ms)
        InsightEventType.ADAPTER.encodeWithTag(writer, 3, value.event_type)
        IotProtectionData.ADAPTER.encodeWithTag(writer, 4, value.iot_protection_data)
        UrlInfoProtectionData.ADAPTER.encodeWithTag(writer, 5, value.url_info_protection_data)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.flow_id)
        AnomalyDetectedData.ADAPTER.encodeWithTag(writer, 7, value.anomaly_detected_data)
        CommonDeviceCharacteristics.ADAPTER.encodeWithTag(writer, 8, value.common_device_characteristics)
        EventType.ADAPTER.encodeWithTag(writer, 9, value.skysniffer_event_type)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.skysniffer_event_id)
        BruteforcingData.ADAPTER.encodeWithTag(writer, 11, value.bruteforcing_data)
        CommonEventCharacteristics.ADAPTER.encodeWithTag(writer, 12, value.common_event_characteristics)
        CommonResultCharacteristics.ADAPTER.encodeWithTag(writer, 13, value.common_result_characteristics)
        PolicyCharacteristics.ADAPTER.encodeWithTag(writer, 14, value.policy_characteristics)
        MaliciousPayloadData.ADAPTER.encodeWithTag(writer, 15, value.malicious_payload_data)
        ProtoAdapter.UINT64.encodeWithTag(writer, 16, value.timestamp)
        InsightEventType.ADAPTER.encodeWithTag(writer, 17, value.insight_event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 18, value.event_name)
        ProtoAdapter.UINT64.encodeWithTag(writer, 24, value.sequence_number)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): InsightEvent {
        var client_identification: ClientIdentification? = null
        var received_timestamp_ms: Long? = null
        var event_type: InsightEventType? = null
        var iot_protection_data: IotProtectionData? = null
        var url_info_protection_data: UrlInfoProtectionData? = null
        var flow_id: String? = null
        var anomaly_detected_data: AnomalyDetectedData? = null
        var common_device_characteristics: CommonDeviceCharacteristics? = null
        var skysniffer_event_type: EventType? = null
        var skysniffer_event_id: Long? = null
        var bruteforcing_data: BruteforcingData? = null
        var common_event_characteristics: CommonEventCharacteristics? = null
        var common_result_characteristics: CommonResultCharacteristics? = null
        var policy_characteristics: PolicyCharacteristics? = null
        var malicious_payload_data: MaliciousPayloadData? = null
        var timestamp: Long? = null
        var insight_event_type: InsightEventType? = null
        var event_name: String? = null
        var sequence_number: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> client_identification = ClientIdentification.ADAPTER.decode(reader)
            2 -> received_timestamp_ms = ProtoAdapter.INT64.decode(reader)
            3 -> try {
              event_type = InsightEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> iot_protection_data = IotProtectionData.ADAPTER.decode(reader)
            5 -> url_info_protection_data = UrlInfoProtectionData.ADAPTER.decode(reader)
            6 -> flow_id = ProtoAdapter.STRING.decode(reader)
            7 -> anomaly_detected_data = AnomalyDetectedData.ADAPTER.decode(reader)
            8 -> common_device_characteristics = CommonDeviceCharacteristics.ADAPTER.decode(reader)
            9 -> try {
              skysniffer_event_type = EventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            10 -> skysniffer_event_id = ProtoAdapter.INT64.decode(reader)
            11 -> bruteforcing_data = BruteforcingData.ADAPTER.decode(reader)
            12 -> common_event_characteristics = CommonEventCharacteristics.ADAPTER.decode(reader)
            13 -> common_result_characteristics = CommonResultCharacteristics.ADAPTER.decode(reader)
            14 -> policy_characteristics = PolicyCharacteristics.ADAPTER.decode(reader)
            15 -> malicious_payload_data = MaliciousPayloadData.ADAPTER.decode(reader)
            16 -> timestamp = ProtoAdapter.UINT64.decode(reader)
            17 -> try {
              insight_event_type = InsightEventType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            18 -> event_name = ProtoAdapter.STRING.decode(reader)
            24 -> sequence_number = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return InsightEvent(
          client_identification = client_identification,
          received_timestamp_ms = received_timestamp_ms,
          event_type = event_type,
          iot_protection_data = iot_protection_data,
          url_info_protection_data = url_info_protection_data,
          flow_id = flow_id,
          anomaly_detected_data = anomaly_detected_data,
          common_device_characteristics = common_device_characteristics,
          skysniffer_event_type = skysniffer_event_type,
          skysniffer_event_id = skysniffer_event_id,
          bruteforcing_data = bruteforcing_data,
          common_event_characteristics = common_event_characteristics,
          common_result_characteristics = common_result_characteristics,
          policy_characteristics = policy_characteristics,
          malicious_payload_data = malicious_payload_data,
          timestamp = timestamp,
          insight_event_type = insight_event_type,
          event_name = event_name,
          sequence_number = sequence_number,
          unknownFields = unknownFields
        )
      }

      override fun redact(`value`: InsightEvent): InsightEvent = value.copy(
        client_identification = value.client_identification?.let(ClientIdentification.ADAPTER::redact),
        iot_protection_data = value.iot_protection_data?.let(IotProtectionData.ADAPTER::redact),
        url_info_protection_data = value.url_info_protection_data?.let(UrlInfoProtectionData.ADAPTER::redact),
        anomaly_detected_data = value.anomaly_detected_data?.let(AnomalyDetectedData.ADAPTER::redact),
        common_device_characteristics = value.common_device_characteristics?.let(CommonDeviceCharacteristics.ADAPTER::redact),
        bruteforcing_data = value.bruteforcing_data?.let(BruteforcingData.ADAPTER::redact),
        common_event_characteristics = value.common_event_characteristics?.let(CommonEventCharacteristics.ADAPTER::redact),
        common_result_characteristics = value.common_result_characteristics?.let(CommonResultCharacteristics.ADAPTER::redact),
        policy_characteristics = value.policy_characteristics?.let(PolicyCharacteristics.ADAPTER::redact),
        malicious_payload_data = value.malicious_payload_data?.let(MaliciousPayloadData.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
