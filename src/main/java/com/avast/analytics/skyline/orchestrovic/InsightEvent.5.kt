/*
 * Models an insight event record as protobuf messages that the Wire library reads and writes. A
 * Builder collects the top-level event fields. Two nested messages, Digest and
 * CommonDeviceCharacteristics, each pair an immutable value class with its own Builder and a
 * companion ProtoAdapter. Data moves from builder fields into the constructor through build(),
 * back out through newBuilder() or copy(), and to and from bytes through the adapter's
 * encodedSize, encode and decode. Tags not recognised on decode are kept as unknownFields and
 * written back after the known fields, so a decode-then-encode round trip keeps them.
 */
package com.avast.analytics.skyline.orchestrovic

import com.avast.analytics.skyline.ClientIdentification
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

// This excerpt holds the Builder of InsightEvent and two of its nested messages, Digest and
// CommonDeviceCharacteristics, with their wire adapters, copy, equality and string support.
// Members used here but declared in other parts of the class:
//   public static final ProtoAdapter<InsightEvent> ADAPTER
//   public enum InsightEventType implements WireEnum
//   public static final class IotProtectionData extends Message<IotProtectionData, IotProtectionData.Builder>
//   public static final class SecurityFeatures extends Message<SecurityFeatures, SecurityFeatures.Builder>
//   public static final class DeviceCPE extends Message<DeviceCPE, DeviceCPE.Builder>
//   public static final class UrlInfoProtectionData extends Message<UrlInfoProtectionData, UrlInfoProtectionData.Builder>
//   public static final class AnomalyDetectedData extends Message<AnomalyDetectedData, AnomalyDetectedData.Builder>
//   public static final class MaliciousPayloadData extends Message<MaliciousPayloadData, MaliciousPayloadData.Builder>
//   public static final class BruteforcingData extends Message<BruteforcingData, BruteforcingData.Builder>
//   public static final class CommonEventCharacteristics extends Message<CommonEventCharacteristics, CommonEventCharacteristics.Builder>
//   public static final class CommonResultCharacteristics extends Message<CommonResultCharacteristics, CommonResultCharacteristics.Builder>
//   public static final class PolicyCharacteristics extends Message<PolicyCharacteristics, PolicyCharacteristics.Builder>
class InsightEvent(
  client_identification: ClientIdentification? = null,
  timestamp: Long? = null,
  insight_event_type: InsightEventType? = null,
  iot_protection_data: IotProtectionData? = null,
  urlinfo_protection_data: UrlInfoProtectionData? = null,
  event_name: String? = null,
  anomaly_detected_data: AnomalyDetectedData? = null,
  common_device_characteristics: CommonDeviceCharacteristics? = null,
  event_type: EventType? = null,
  sequence_number: Long? = null,
  bruteforcing_data: BruteforcingData? = null,
  common_event_characteristics: CommonEventCharacteristics? = null,
  common_result_characteristics: CommonResultCharacteristics? = null,
  policy_characteristics: PolicyCharacteristics? = null,
  malicious_payload_data: MaliciousPayloadData? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {

  /**
   * Mutable collector for the fifteen event fields. Every field starts null, and build() passes
   * them to the InsightEvent constructor without checks, so a builder with nothing set still
   * builds an event whose fields are all absent.
   */
  class Builder : Message.Builder<InsightEvent, Builder>() {
    @JvmField
    var client_identification: ClientIdentification? = null

    @JvmField
    var timestamp: Long? = null

    @JvmField
    var insight_event_type: InsightEventType? = null

    @JvmField
    var iot_protection_data: IotProtectionData? = null

    @JvmField
    var urlinfo_protection_data: UrlInfoProtectionData? = null

    @JvmField
    var event_name: String? = null

    @JvmField
    var anomaly_detected_data: AnomalyDetectedData? = null

    @JvmField
    var common_device_characteristics: CommonDeviceCharacteristics? = null

    @JvmField
    var event_type: EventType? = null

    @JvmField
    var sequence_number: Long? = null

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

    /**
     * Unknown fields added to this builder through the base Builder are packed into one ByteString
     * by buildUnknownFields, so bytes carried in by newBuilder survive into the new event.
     */
    override fun build(): InsightEvent = InsightEvent(
      client_identification = client_identification,
      timestamp = timestamp,
      insight_event_type = insight_event_type,
      iot_protection_data = iot_protection_data,
      urlinfo_protection_data = urlinfo_protection_data,
      event_name = event_name,
      anomaly_detected_data = anomaly_detected_data,
      common_device_characteristics = common_device_characteristics,
      event_type = event_type,
      sequence_number = sequence_number,
      bruteforcing_data = bruteforcing_data,
      common_event_characteristics = common_event_characteristics,
      common_result_characteristics = common_result_characteristics,
      policy_characteristics = policy_characteristics,
      malicious_payload_data = malicious_payload_data,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds three optional proto2 fields, each tied by its WireField annotation to a tag number and
   * the adapter used for it. Null means the field was absent on the wire, not that it holds a
   * default value.
   */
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
    /**
     * Copies every field and the unknown bytes, so building the result unchanged yields a message
     * equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.digest = digest
      builder.is_blocked = is_blocked
      builder.block_reason = block_reason
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Named arguments replace only the fields given; for example, copy(is_blocked = true) keeps
     * digest, block_reason and unknownFields from this instance.
     */
    fun copy(
      digest: String? = this.digest,
      is_blocked: Boolean? = this.is_blocked,
      block_reason: String? = this.block_reason,
      unknownFields: ByteString = this.unknownFields
    ): Digest = Digest(digest, is_blocked, block_reason, unknownFields)

    /**
     * Two digests are equal only when the unknown bytes and all three fields match, so an instance
     * carrying unrecognised tags differs from one without them even if the known fields agree.
     */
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
      // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A hash
      // that really works out to 0 is recomputed on every call.
      var result = hashCode
      if (result == 0) {
        // Each step multiplies by 37 and adds the next field's hash, with null counting as 0; with
        // unknownFields hashing to h and all three fields null, the result is h*37*37*37.
        result = unknownFields.hashCode()
        result = result * 37 + (digest?.hashCode() ?: 0)
        result = result * 37 + (is_blocked?.hashCode() ?: 0)
        result = result * 37 + (block_reason?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      // Only non-null fields are listed, in tag order, and string values pass through sanitize
      // first; a digest with only is_blocked = false prints as Digest{is_blocked=false}.
      val result = mutableListOf<String>()
      if (digest != null) result += """digest=${sanitize(digest)}"""
      if (is_blocked != null) result += """is_blocked=$is_blocked"""
      if (block_reason != null) result += """block_reason=${sanitize(block_reason)}"""
      return result.joinToString(prefix = "Digest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Digest, Builder>() {
      @JvmField
      var digest: String? = null

      @JvmField
      var is_blocked: Boolean? = null

      @JvmField
      var block_reason: String? = null

      override fun build(): Digest = Digest(
        digest = digest,
        is_blocked = is_blocked,
        block_reason = block_reason,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Serialises Digest in proto2 form. LENGTH_DELIMITED means that a Digest nested in another
       * message is written as a length-prefixed byte block.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Digest> = object : ProtoAdapter<Digest>(
        FieldEncoding.LENGTH_DELIMITED, 
        Digest::class, 
        "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.Digest",
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree byte for byte with encode, because Wire uses this size for length prefixes;
        // null fields add 0. For digest = "abc", is_blocked = true and no block_reason, tag 1
        // costs 1 byte, the length 1 and the text 3, giving 5. Tag 2 plus the bool costs 2, for a
        // total of 7 plus any unknown bytes.
        override fun encodedSize(value: Digest): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.digest)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_blocked)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.block_reason)
          return size
        }

        // Known fields go out in tag order with nulls skipped, and the preserved unknown bytes are
        // appended last, unchanged.
        override fun encode(writer: ProtoWriter, value: Digest) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.digest)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_blocked)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.block_reason)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Digest {
          var digest: String? = null
          var is_blocked: Boolean? = null
          var block_reason: String? = null
          // forEachTag runs the block once per field in the input and returns the bytes of every
          // field handed to readUnknownField. If a tag appears twice, the later value overwrites
          // the earlier one.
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

        // No field here is marked for redaction, so only the unknown bytes are dropped and all
        // three values stay visible.
        override fun redact(value: Digest): Digest = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the serialisation version of Digest to zero.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Holds two strings and two nested messages; the nested ones are encoded by the DeviceCPE and
   * SecurityFeatures adapters named in their WireField annotations.
   */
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
    /**
     * Nested message references are handed to the builder as they are, not rebuilt, together with
     * the unknown bytes.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.device_id = device_id
      builder.mac_friendly = mac_friendly
      builder.device_cpe = device_cpe
      builder.security_features = security_features
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      device_id: String? = this.device_id,
      mac_friendly: String? = this.mac_friendly,
      device_cpe: DeviceCPE? = this.device_cpe,
      security_features: SecurityFeatures? = this.security_features,
      unknownFields: ByteString = this.unknownFields
    ): CommonDeviceCharacteristics = CommonDeviceCharacteristics(device_id, mac_friendly, device_cpe,
        security_features, unknownFields)

    /**
     * Nested messages are compared with their own equals, so equality reaches into device_cpe and
     * security_features.
     */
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

    /**
     * Uses the same cached, 37-based scheme as Digest, mixing four fields after unknownFields;
     * nested messages contribute their own hashCode.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (device_id?.hashCode() ?: 0)
        result = result * 37 + (mac_friendly?.hashCode() ?: 0)
        result = result * 37 + (device_cpe?.hashCode() ?: 0)
        result = result * 37 + (security_features?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Nested messages print through their own toString, while the two strings pass through
     * sanitize; null fields are left out entirely.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (device_id != null) result += """device_id=${sanitize(device_id)}"""
      if (mac_friendly != null) result += """mac_friendly=${sanitize(mac_friendly)}"""
      if (device_cpe != null) result += """device_cpe=$device_cpe"""
      if (security_features != null) result += """security_features=$security_features"""
      return result.joinToString(prefix = "CommonDeviceCharacteristics{", separator = ", ", postfix =
          "}")
    }

    /**
     * build() never rejects input, since all four fields may stay null.
     */
    class Builder : Message.Builder<CommonDeviceCharacteristics, Builder>() {
      @JvmField
      var device_id: String? = null

      @JvmField
      var mac_friendly: String? = null

      @JvmField
      var device_cpe: DeviceCPE? = null

      @JvmField
      var security_features: SecurityFeatures? = null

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
      val ADAPTER: ProtoAdapter<CommonDeviceCharacteristics> = object :
          ProtoAdapter<CommonDeviceCharacteristics>(
        FieldEncoding.LENGTH_DELIMITED, 
        CommonDeviceCharacteristics::class, 
        "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.CommonDeviceCharacteristics",
        Syntax.PROTO_2, 
        null
      ) {
        // Nested sizes come from the nested adapters, which for tag 3 or 4 count the tag, the
        // length prefix and the inner bytes, or 0 when the value is null.
        override fun encodedSize(value: CommonDeviceCharacteristics): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.device_id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mac_friendly)
          size += DeviceCPE.ADAPTER.encodedSizeWithTag(3, value.device_cpe)
          size += SecurityFeatures.ADAPTER.encodedSizeWithTag(4, value.security_features)
          return size
        }

        // The write order must stay in step with encodedSize, and each nested value is written as
        // a length-delimited block under its tag.
        override fun encode(writer: ProtoWriter, value: CommonDeviceCharacteristics) {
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
              // A second tag 3 in the input replaces the first DeviceCPE as a whole instead of
              // merging with it.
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

        // Redaction recurses: each non-null nested message goes through its own adapter's redact,
        // nulls stay null, and unknown bytes are cleared, while the two string fields are kept
        // unchanged.
        override fun redact(value: CommonDeviceCharacteristics): CommonDeviceCharacteristics = value.copy(
          device_cpe = value.device_cpe?.let(DeviceCPE.ADAPTER::redact),
          security_features = value.security_features?.let(SecurityFeatures.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed at zero, like the serialisation version of Digest.
       */
      private const val serialVersionUID: Long = 0L
    }
  }
}
