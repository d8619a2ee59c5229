/*
 * Holds one insight event as an immutable protocol-buffer message: a client identification, a
 * receive time, an event kind, a flow id, a sequence id and optional payload blocks, each under a
 * fixed field tag. To change an event, callers call newBuilder, set Builder fields and call build,
 * which yields a new instance and leaves the original as it was. Equality, hashing and the text
 * form cover every field, and equality and hashing also cover the raw bytes of unrecognized tags,
 * which are kept so that such data survives a round trip. The nested IotProtectionData follows the
 * same pattern and has its own adapter that sizes, writes, reads and redacts it.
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
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

// ADAPTER and the nested messages UrlInfoProtectionData, AnomalyDetectedData, MaliciousPayloadData,
// CommonDeviceCharacteristics, BruteforcingData, CommonEventCharacteristics,
// CommonResultCharacteristics and PolicyCharacteristics are declared in the other parts of this class.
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
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {
  // Copies every field into a fresh Builder. Four Builder fields have different names: timestamp
  // carries received_timestamp_ms, eventName carries flow_id, eventType carries
  // skysniffer_event_type and sequenceNumber carries skysniffer_event_id. Nested messages are
  // shared by reference, not copied.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clientIdentification = client_identification
    builder.timestamp = received_timestamp_ms
    builder.insightEventType = event_type
    builder.iotProtectionData = iot_protection_data
    builder.urlInfoProtectionData = url_info_protection_data
    builder.eventName = flow_id
    builder.anomalyDetectedData = anomaly_detected_data
    builder.commonDeviceCharacteristics = common_device_characteristics
    builder.eventType = skysniffer_event_type
    builder.sequenceNumber = skysniffer_event_id
    builder.bruteforcingData = bruteforcing_data
    builder.commonEventCharacteristics = common_event_characteristics
    builder.commonResultCharacteristics = common_result_characteristics
    builder.policyCharacteristics = policy_characteristics
    builder.maliciousPayloadData = malicious_payload_data
    // Unknown field bytes are carried over so that calling build() on an untouched builder yields
    // an event equal to this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two events are equal only when every field and the unknown-field bytes match. Nested messages
  // are compared with their own equals, so two events that differ only in an unrecognized tag are
  // not equal.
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
    return true
  }

  // Folds the unknown-field hash and each field's hash with the factor 37, counting a null field
  // as 0. It stores the result in the inherited hashCode slot so later calls return it directly.
  // For example, if the unknown-field hash were 2 and client_identification had hash 5, the first
  // two steps give 2 and then 2 * 37 + 5 = 79. A computed total of exactly 0 looks the same as
  // "not cached", so it is recomputed on each call.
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
      super.hashCode = result
    }
    return result
  }

  // Lists only non-null fields as name=value pairs in declaration order. For an event with only
  // received_timestamp_ms set to 42, the result is InsightEvent{received_timestamp_ms=42}. Nested
  // messages print through their own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_identification != null) result += """client_identification=$client_identification"""
    if (received_timestamp_ms != null) result += """received_timestamp_ms=$received_timestamp_ms"""
    if (event_type != null) result += """event_type=$event_type"""
    if (iot_protection_data != null) result += """iot_protection_data=$iot_protection_data"""
    if (url_info_protection_data != null) result += """url_info_protection_data=$url_info_protection_data"""
    // flow_id is the only string at this level, so it is the only value passed through sanitize
    // before it goes into the text.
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
    return result.joinToString(prefix = "InsightEvent{", separator = ", ", postfix = "}")
  }

  // Kind of insight an event reports, with each constant tied to the integer written on the wire.
  // These integers must not change, because encoded events refer to the constants by number.
  enum class InsightEventType(
    override val `value`: Int
  ) : WireEnum {
    /**
     * Value 0 is the constant handed to the adapter below as its default.
     */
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
      /**
       * Reads and writes these constants as proto2 enum values and turns each integer it reads
       * into a constant through fromValue.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<InsightEventType> = object : EnumAdapter<InsightEventType>(
        InsightEventType::class,
        Syntax.PROTO_2,
        UNKNOWN
      ) {
        // Delegates to the companion fromValue, so an unrecognized number yields null here too.
        override fun fromValue(`value`: Int): InsightEventType? = InsightEventType.fromValue(`value`)
      }

      /**
       * Maps a wire integer back to its constant. Any number outside 0 to 9, such as 10 or -1,
       * gives null rather than throwing, so callers must handle null.
       */
      @JvmStatic
      fun fromValue(`value`: Int): InsightEventType? = when (value) {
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

  // Payload carrying a URL, a device id, a mac_friendly string and a count, all optional and all
  // null by default.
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
    /**
     * Works like the outer newBuilder: each field goes to the Builder field with the matching
     * camel-case name, and the unknown bytes are added so that build() reproduces an equal value.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.deviceId = device_id
      builder.macFriendly = mac_friendly
      builder.count = count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new instance in which any argument left out keeps this instance's value. redact
     * relies on this to keep all four fields while dropping the unknown bytes.
     */
    fun copy(
      url: String? = this.url,
      device_id: String? = this.device_id,
      mac_friendly: String? = this.mac_friendly,
      count: Long? = this.count,
      unknownFields: ByteString = this.unknownFields
    ): IotProtectionData = IotProtectionData(url, device_id, mac_friendly, count, unknownFields)

    /**
     * Equality covers the four fields and the unknown-field bytes, all compared by value.
     */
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

    /**
     * Uses the same caching scheme as the outer hashCode, over unknownFields, url, device_id,
     * mac_friendly and count in that order. Reordering these steps changes every hash value.
     */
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

    /**
     * All three strings go through sanitize, while count is a number and is printed as is. With
     * only count set to 3, the text is IotProtectionData{count=3}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      if (mac_friendly != null) result += """mac_friendly=${sanitize(mac_friendly)}"""
      if (count != null) result += """count=$count"""
      return result.joinToString(prefix = "IotProtectionData{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging area whose fields start as null. build() passes them by position in
     * constructor order, so a field added to the message must be added here and in that call at
     * the same position.
     */
    class Builder : Message.Builder<IotProtectionData, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var deviceId: String? = null

      @JvmField
      var macFriendly: String? = null

      @JvmField
      var count: Long? = null

      /**
       * buildUnknownFields() supplies the bytes gathered through addUnknownFields, or empty bytes
       * when none were added.
       */
      override fun build(): IotProtectionData = IotProtectionData(
        url,
        deviceId,
        macFriendly,
        count,
        buildUnknownFields()
      )
    }

    companion object {
      /**
       * Fixes the serialization version, so serialized instances stay readable as long as the
       * class keeps this value.
       */
      private const val serialVersionUID: Long = 0L

      /**
       * Binary codec for IotProtectionData. It is length-delimited when nested in another message
       * and is registered under the type URL given here with proto2 rules.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<IotProtectionData> = object : ProtoAdapter<IotProtectionData>(
        FieldEncoding.LENGTH_DELIMITED, 
        IotProtectionData::class, 
        "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.IotProtectionData", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must count exactly the bytes that encode writes: the tag, length and value of each
        // present field plus the stored unknown bytes. A null field adds 0 because nothing is
        // written for it.
        override fun encodedSize(`value`: IotProtectionData): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.mac_friendly)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.count)
          return size
        }

        // Writes the fields in tag order 1 to 4, skipping nulls, then appends the unknown bytes
        // verbatim so that data from tags this class does not know is passed on unchanged.
        override fun encode(writer: ProtoWriter, `value`: IotProtectionData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.mac_friendly)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.count)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the end of the message. A tag seen twice keeps its last value because
        // each read overwrites the local variable, and tags missing from the input stay null.
        override fun decode(reader: ProtoReader): IotProtectionData {
          var url: String? = null
          var device_id: String? = null
          var mac_friendly: String? = null
          var count: Long? = null
          // forEachTag collects the bytes of every tag routed to readUnknownField and returns them
          // once the message ends.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> device_id = ProtoAdapter.STRING.decode(reader)
              3 -> mac_friendly = ProtoAdapter.STRING.decode(reader)
              4 -> count = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments tie each local to its constructor parameter, so the order of the
          // locals above does not matter.
          return IotProtectionData(
            url = url,
            device_id = device_id,
            mac_friendly = mac_friendly,
            count = count,
            unknownFields = unknownFields
          )
        }

        // Returns the same four values with the unknown bytes removed, since no field here is
        // marked for redaction. Applying it twice gives the same result as applying it once.
        override fun redact(`value`: IotProtectionData): IotProtectionData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  // Mutable builder for InsightEvent. Four of its field names differ from the message's own names,
  // and build() maps them back by position, so the argument order must match the constructor's
  // parameter order.
  class Builder : Message.Builder<InsightEvent, Builder>() {
    @JvmField
    var clientIdentification: ClientIdentification? = null

    /**
     * Becomes received_timestamp_ms on build.
     */
    @JvmField
    var timestamp: Long? = null

    @JvmField
    var insightEventType: InsightEventType? = null

    @JvmField
    var iotProtectionData: IotProtectionData? = null

    @JvmField
    var urlInfoProtectionData: UrlInfoProtectionData? = null

    /**
     * Becomes flow_id on build.
     */
    @JvmField
    var eventName: String? = null

    @JvmField
    var anomalyDetectedData: AnomalyDetectedData? = null

    @JvmField
    var commonDeviceCharacteristics: CommonDeviceCharacteristics? = null

    /**
     * Becomes skysniffer_event_type. Its type is EventType, which is distinct from
     * insightEventType above.
     */
    @JvmField
    var eventType: EventType? = null

    /**
     * Becomes skysniffer_event_id on build.
     */
    @JvmField
    var sequenceNumber: Long? = null

    @JvmField
    var bruteforcingData: BruteforcingData? = null

    @JvmField
    var commonEventCharacteristics: CommonEventCharacteristics? = null

    @JvmField
    var commonResultCharacteristics: CommonResultCharacteristics? = null

    @JvmField
    var policyCharacteristics: PolicyCharacteristics? = null

    @JvmField
    var maliciousPayloadData: MaliciousPayloadData? = null

    /**
     * Passes every field by position, with the unknown bytes last. Nothing is checked, so an event
     * with all fields null is a valid result.
     */
    override fun build(): InsightEvent = InsightEvent(
      clientIdentification,
      timestamp,
      insightEventType,
      iotProtectionData,
      urlInfoProtectionData,
      eventName,
      anomalyDetectedData,
      commonDeviceCharacteristics,
      eventType,
      sequenceNumber,
      bruteforcingData,
      commonEventCharacteristics,
      commonResultCharacteristics,
      policyCharacteristics,
      maliciousPayloadData,
      buildUnknownFields()
    )
  }
}
