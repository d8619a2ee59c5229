/*
 * Defines Wire proto2 message types for an insight event: immutable messages, mutable builders,
 * and companion ProtoAdapters that size, encode, decode and redact them. A message becomes a
 * builder through newBuilder(), and build() turns it back into a new immutable message. Encoding
 * writes each known field with its tag and then appends the retained unknownFields bytes. Decoding
 * walks the tags, fills known fields, and collects unrecognised tags into unknownFields, so
 * re-encoding keeps them. hashCode caches its result in Message's hashCode field and treats 0 as
 * not yet computed.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The copy functions and the decode locals reuse the property names, and this suppression keeps
 * those matching names without warnings.
 */
@Suppress("NAME_SHADOWING")
public class InsightEvent(
  public val client_identification: ClientIdentification? = null,
  public val consecutive_id: Long? = null,
  public val event_type: InsightEventType? = null,
  public val iot_protection_data: IotProtectionData? = null,
  public val url_info_protection_data: UrlInfoProtectionData? = null,
  public val _event_name: String? = null,
  public val anomaly_detected_data: AnomalyDetectedData? = null,
  public val common_device_characteristics: CommonDeviceCharacteristics? = null,
  public val anomaly_detected_event_type: EventType? = null,
  public val anomaly_detected_value: Long? = null,
  public val bruteforcing_data: BruteforcingData? = null,
  public val common_event_characteristics: CommonEventCharacteristics? = null,
  public val common_result_characteristics: CommonResultCharacteristics? = null,
  public val policy_characteristics: PolicyCharacteristics? = null,
  public val malicious_payload_data: MaliciousPayloadData? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<InsightEvent, InsightEvent.Builder>(ADAPTER, unknownFields) {

  /**
   * Mutable counterpart of InsightEvent: every field starts null, and build() passes each one to
   * the constructor unchanged. Unknown fields added to the builder come back through
   * buildUnknownFields().
   */
  public class Builder : Message.Builder<InsightEvent, Builder>() {
    @JvmField
    public var client_identification: ClientIdentification? = null

    @JvmField
    public var consecutive_id: Long? = null

    @JvmField
    public var event_type: InsightEventType? = null

    @JvmField
    public var iot_protection_data: IotProtectionData? = null

    @JvmField
    public var url_info_protection_data: UrlInfoProtectionData? = null

    /**
     * This is the builder's name for the message's _event_name, and build() maps it to that
     * parameter. Code that reads the built event must use _event_name, not eventName.
     */
    @JvmField
    public var eventName: String? = null

    @JvmField
    public var anomaly_detected_data: AnomalyDetectedData? = null

    @JvmField
    public var common_device_characteristics: CommonDeviceCharacteristics? = null

    @JvmField
    public var anomaly_detected_event_type: EventType? = null

    @JvmField
    public var anomaly_detected_value: Long? = null

    @JvmField
    public var bruteforcing_data: BruteforcingData? = null

    @JvmField
    public var common_event_characteristics: CommonEventCharacteristics? = null

    @JvmField
    public var common_result_characteristics: CommonResultCharacteristics? = null

    @JvmField
    public var policy_characteristics: PolicyCharacteristics? = null

    @JvmField
    public var malicious_payload_data: MaliciousPayloadData? = null

    /**
     * Nothing is validated or required, so an untouched builder yields an event with every field
     * null and empty unknownFields.
     */
    override fun build(): InsightEvent = InsightEvent(
      client_identification = client_identification,
      consecutive_id = consecutive_id,
      event_type = event_type,
      iot_protection_data = iot_protection_data,
      url_info_protection_data = url_info_protection_data,
      _event_name = eventName,
      anomaly_detected_data = anomaly_detected_data,
      common_device_characteristics = common_device_characteristics,
      anomaly_detected_event_type = anomaly_detected_event_type,
      anomaly_detected_value = anomaly_detected_value,
      bruteforcing_data = bruteforcing_data,
      common_event_characteristics = common_event_characteristics,
      common_result_characteristics = common_result_characteristics,
      policy_characteristics = policy_characteristics,
      malicious_payload_data = malicious_payload_data,
      unknownFields = buildUnknownFields(),
    )
  }

  /**
   * HTTP request details of a malicious payload: string tags 1 to 5 and repeated Digest entries
   * under tag 6, all optional.
   */
  public class MaliciousPayloadData(
    /**
     * HTTP uri path
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val uri_path: String? = null,
    /**
     * HTTP host header
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val host_header: String? = null,
    /**
     * HTTP user-agent header
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val user_agent_header: String? = null,
    /**
     * HTTP Digest header
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val digest_header: String? = null,
    /**
     * Malicious payload filename
     */
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val filename: String? = null,
    digests: List<Digest> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<MaliciousPayloadData, MaliciousPayloadData.Builder>(ADAPTER, unknownFields) {
    /**
     * REPEATED means each element is written as its own tag-6 entry, never as a packed block.
     */
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${"$"}Digest#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    /**
     * The stored list is the result of immutableCopyOf, not the argument passed in.
     */
    @JvmField
    public val digests: List<Digest> = immutableCopyOf("digests", digests)

    /**
     * Copies every field and the retained unknown bytes, so building an unchanged builder gives a
     * message equal to this one.
     */
    override fun newBuilder(): Builder = Builder().also {
      it.uri_path = uri_path
      it.host_header = host_header
      it.user_agent_header = user_agent_header
      it.digest_header = digest_header
      it.filename = filename
      it.digests = digests
      it.addUnknownFields(unknownFields)
    }

    /**
     * unknownFields take part in the comparison, so two messages with identical known fields but
     * different retained unknown bytes are not equal. digests is compared as a list, so the order
     * of its elements matters.
     */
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

    /**
     * Each step multiplies by 37 and adds a field hash, and null fields add 0. For example, with
     * unknown-field hash h and only uri_path set to "a" (hash 97), the value after the uri_path
     * step is h*37+97. A total that happens to be 0 is never cached and is recomputed on each
     * call.
     */
    override fun hashCode(): Int {
      // Cached in Message.hashCode; 0 means not computed yet.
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

    /**
     * Lists only non-null strings and a non-empty digests list, passing string values through
     * sanitize. unknownFields never appear. A message with nothing set prints as
     * MaliciousPayloadData{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (uri_path != null) result += "uri_path=" + sanitize(uri_path)
      if (host_header != null) result += "host_header=" + sanitize(host_header)
      if (user_agent_header != null) result += "user_agent_header=" + sanitize(user_agent_header)
      if (digest_header != null) result += "digest_header=" + sanitize(digest_header)
      if (filename != null) result += "filename=" + sanitize(filename)
      if (digests.isNotEmpty()) result += "digests=" + digests
      return result.joinToString(prefix = "MaliciousPayloadData{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(filename = null) changes only filename
     * and keeps digests and unknownFields.
     */
    public fun copy(
      uri_path: String? = this.uri_path,
      host_header: String? = this.host_header,
      user_agent_header: String? = this.user_agent_header,
      digest_header: String? = this.digest_header,
      filename: String? = this.filename,
      digests: List<Digest> = this.digests,
      unknownFields: ByteString = this.unknownFields,
    ): MaliciousPayloadData = MaliciousPayloadData(uri_path, host_header, user_agent_header,
        digest_header, filename, digests, unknownFields)

    public class Builder : Message.Builder<MaliciousPayloadData, Builder>() {
      @JvmField
      public var uri_path: String? = null

      @JvmField
      public var host_header: String? = null

      @JvmField
      public var user_agent_header: String? = null

      @JvmField
      public var digest_header: String? = null

      @JvmField
      public var filename: String? = null

      // Defaults to an empty list rather than null, because the constructor's digests parameter is
      // non-nullable.
      @JvmField
      public var digests: List<Digest> = emptyList()

      override fun build(): MaliciousPayloadData = MaliciousPayloadData(
        uri_path = uri_path,
        host_header = host_header,
        user_agent_header = user_agent_header,
        digest_header = digest_header,
        filename = filename,
        digests = digests,
        unknownFields = buildUnknownFields(),
      )
    }

    /**
     * LENGTH_DELIMITED is the wire form of an embedded message. The type URL identifies this
     * message when it is packed by name.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<MaliciousPayloadData> = object : ProtoAdapter<MaliciousPayloadData>(
        FieldEncoding.LENGTH_DELIMITED, 
        MaliciousPayloadData::class, 
        "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.MaliciousPayloadData", 
        Syntax.PROTO_2, 
        null
      ) {
        // The result must equal the byte count that encode writes, including the appended
        // unknownFields. Null strings add 0 bytes, and an empty digests list adds 0 bytes.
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

        // Fields are written in tag order, with unknown bytes last. decode accepts any order, so
        // only encodedSize must stay in step with this method.
        override fun encode(writer: ProtoWriter, `value`: MaliciousPayloadData) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.uri_path)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.host_header)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.user_agent_header)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.digest_header)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.filename)
          Digest.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.digests)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated scalar tag overwrites the earlier value, so the last one wins. Each tag-6
        // entry appends a Digest, keeping the order it had on the wire. Unrecognised tags are
        // captured by readUnknownField and returned from forEachTag as unknownFields.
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
            unknownFields = unknownFields,
          )
        }

        // Drops unknownFields and redacts each Digest through its own adapter. The five string
        // fields are kept as they are.
        override fun redact(`value`: MaliciousPayloadData): MaliciousPayloadData = value.copy(
          digests = value.digests.redactElements(Digest.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Carries one optional enum, anomaly_type, under tag 1.
   */
  public class AnomalyDetectedData(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.skyline.orchestrovic.InsightEvent${"$"}AnomalyDetectedData${"$"}AnomalyType#ADAPTER",
    )
    @JvmField
    public val anomaly_type: AnomalyType? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<AnomalyDetectedData, AnomalyDetectedData.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries the enum value and the retained unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder = Builder().also {
      it.anomaly_type = anomaly_type
      it.addUnknownFields(unknownFields)
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AnomalyDetectedData) return false
      if (unknownFields != other.unknownFields) return false
      if (anomaly_type != other.anomaly_type) return false
      return true
    }

    /**
     * With anomaly_type null and unknown-field hash h, the result is h*37+0.
     */
    override fun hashCode(): Int {
      // Cached in Message.hashCode; 0 means not computed yet.
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (anomaly_type?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Enum values print by constant name, for example AnomalyDetectedData{anomaly_type=MASS_SCAN}.
     * A message with nothing set prints as AnomalyDetectedData{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (anomaly_type != null) result += "anomaly_type=" + anomaly_type
      return result.joinToString(prefix = "AnomalyDetectedData{", separator = ", ", postfix = "}")
    }

    /**
     * Passing only anomaly_type keeps the existing unknownFields.
     */
    public fun copy(
      anomaly_type: AnomalyType? = this.anomaly_type,
      unknownFields: ByteString = this.unknownFields,
    ): AnomalyDetectedData = AnomalyDetectedData(anomaly_type, unknownFields)

    public class Builder : Message.Builder<AnomalyDetectedData, Builder>() {
      @JvmField
      public var anomaly_type: AnomalyType? = null

      override fun build(): AnomalyDetectedData = AnomalyDetectedData(
        anomaly_type = anomaly_type,
        unknownFields = buildUnknownFields(),
      )
    }

    /**
     * Enum whose wire numbers come from value. The only constant is MASS_SCAN with number 1, and
     * no constant has number 0.
     */
    public enum class AnomalyType(
      override val `value`: Int,
    ) : WireEnum {
      MASS_SCAN(1),
      ;

      public companion object {
        @JvmField
        public val ADAPTER: ProtoAdapter<AnomalyType> = object : EnumAdapter<AnomalyType>(
          AnomalyType::class, 
          Syntax.PROTO_2, 
          null
        ) {
          // Delegates to the companion's fromValue, so the adapter and Java callers share one
          // mapping.
          override fun fromValue(`value`: Int): AnomalyType? = AnomalyType.fromValue(value)
        }

        /**
         * Any number other than 1 maps to null. For example, 2 gives null, which the enum adapter
         * reports as EnumConstantNotFoundException while decoding.
         */
        @JvmStatic
        public fun fromValue(`value`: Int): AnomalyType? = when (value) {
          1 -> MASS_SCAN
          else -> null
        }
      }
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<AnomalyDetectedData> = object : ProtoAdapter<AnomalyDetectedData>(
        FieldEncoding.LENGTH_DELIMITED, 
        AnomalyDetectedData::class, 
        "type.googleapis.com/com.avast.skyline.skysniffer.proto.InsightEvent.AnomalyDetectedData", 
        Syntax.PROTO_2, 
        null
      ) {
        // An absent anomaly_type adds 0 bytes, and MASS_SCAN adds one tag byte plus one varint
        // byte.
        override fun encodedSize(`value`: AnomalyDetectedData): Int {
          var size = value.unknownFields.size
          size += AnomalyType.ADAPTER.encodedSizeWithTag(1, value.anomaly_type)
          return size
        }

        // The enum is written as a varint under tag 1, followed by any retained unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: AnomalyDetectedData) {
          AnomalyType.ADAPTER.encodeWithTag(writer, 1, value.anomaly_type)
          writer.writeBytes(value.unknownFields)
        }

        // If a number has no constant, for example 2, it is kept as a tag-1 varint in
        // unknownFields instead of failing the decode. anomaly_type then stays null, or keeps a
        // value decoded earlier, and re-encoding writes the number 2 back from unknownFields.
        override fun decode(reader: ProtoReader): AnomalyDetectedData {
          var anomaly_type: AnomalyType? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Without this catch, one unrecognised enum number would abort decoding of the whole
              // message.
              1 -> try {
                anomaly_type = AnomalyType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              else -> reader.readUnknownField(tag)
            }
          }
          return AnomalyDetectedData(
            anomaly_type = anomaly_type,
            unknownFields = unknownFields,
          )
        }

        // Clearing unknownFields also drops any enum number that was preserved there by decode.
        // anomaly_type itself is kept.
        override fun redact(`value`: AnomalyDetectedData): AnomalyDetectedData = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }
}
