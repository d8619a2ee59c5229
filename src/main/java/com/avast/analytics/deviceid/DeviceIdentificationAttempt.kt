/*
 * Holds one device-identification attempt as an immutable proto2 message with twenty numbered
 * fields. These include scan and device ids, several repeated result lists, two answer fields, a
 * size, a mapper count and bytes kept for tags this class does not know. Changes go through copy()
 * or newBuilder() and build(), and both routes end in the primary constructor, which makes its own
 * copy of every repeated list. The companion ADAPTER writes fields in tag order 1 to 20 and then
 * the preserved unknown bytes. decode() gathers fields into locals and builds the message once at
 * the end, and the nested QueryReason enum has its own adapter for wire numbers 0 to 2.
 */
package com.avast.analytics.deviceid

import com.avast.analytics.skyline.ClientIdentification
import com.avast.analytics.skyline.NetworkId
import com.avast.analytics.skyline.ScanProperties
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
 * Singular fields are constructor properties and stay null when absent on the wire. The six
 * repeated fields arrive as plain parameters and are stored by the body properties below.
 * unknownFields carries the raw bytes of unrecognised tags and goes to the Message base together
 * with ADAPTER, so a decode followed by an encode does not drop them.
 */
class DeviceIdentificationAttempt(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val scan_id: String? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.deviceid.Device#ADAPTER"
  )
  @JvmField
  val signature: Device? = null,
  identification: List<DeviceIdentification> = emptyList(),
  @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.deviceid.DeviceIdentification#ADAPTER"
  )
  @JvmField
  val finalAnswer: DeviceIdentification? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.deviceid.ScanOrigin#ADAPTER"
  )
  @JvmField
  val scanOrigin: ScanOrigin? = null,
  @field:WireField(
      tag = 7,
      adapter =
          "com.avast.analytics.deviceid.DeviceIdentificationAttempt${'$'}QueryReason#ADAPTER"
  )
  @JvmField
  val query_reason: QueryReason? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  @JvmField
  val network_id: NetworkId? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val hw_id: String? = null,
  @field:WireField(
      tag = 10,
      adapter = "com.avast.analytics.skyline.ClientIdentification#ADAPTER"
  )
  @JvmField
  val clientIdentification: ClientIdentification? = null,
  identification_v2: List<DeviceIdentificationV2> = emptyList(),
  experimental_identification_v2: List<DeviceIdentificationV2> = emptyList(),
  component_failure_v2: List<ComponentFailureV2> = emptyList(),
  @field:WireField(
      tag = 14,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val message_size: Int? = null,
  identification_v3: List<IdentificationResultV3> = emptyList(),
  @field:WireField(
      tag = 16,
      adapter = "com.avast.analytics.deviceid.Timestamps#ADAPTER"
  )
  @JvmField
  val timestamps: Timestamps? = null,
  @field:WireField(
      tag = 17,
      adapter = "com.avast.analytics.deviceid.DeviceIdentification#ADAPTER"
  )
  @JvmField
  val displayedAnswer: DeviceIdentification? = null,
  @field:WireField(
      tag = 18,
      adapter = "com.avast.analytics.skyline.ScanProperties#ADAPTER"
  )
  @JvmField
  val scanProperties: ScanProperties? = null,
  executedMappers: List<String> = emptyList(),
  @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val totalMapperCount: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DeviceIdentificationAttempt,
    DeviceIdentificationAttempt.Builder>(ADAPTER, unknownFields) {
  // Each repeated field is declared in the body so its value can be taken from immutableCopyOf.
  // Later changes to the list the caller passed in therefore never show through this message. An
  // empty list, not null, means the tag was absent.
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.deviceid.DeviceIdentification#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val identification: List<DeviceIdentification> = immutableCopyOf("identification",
      identification)

  @field:WireField(
      tag = 11,
      adapter = "com.avast.analytics.deviceid.DeviceIdentificationV2#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val identification_v2: List<DeviceIdentificationV2> = immutableCopyOf("identification_v2",
      identification_v2)

  // Same element type as identification_v2 but a separate tag, 12. The decoder keeps the two lists
  // apart by tag, and elements never move between them.
  @field:WireField(
      tag = 12,
      adapter = "com.avast.analytics.deviceid.DeviceIdentificationV2#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val experimental_identification_v2: List<DeviceIdentificationV2> =
      immutableCopyOf("experimental_identification_v2", experimental_identification_v2)

  @field:WireField(
      tag = 13,
      adapter = "com.avast.analytics.deviceid.ComponentFailureV2#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val component_failure_v2: List<ComponentFailureV2> = immutableCopyOf("component_failure_v2",
      component_failure_v2)

  @field:WireField(
      tag = 15,
      adapter = "com.avast.analytics.deviceid.IdentificationResultV3#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val identification_v3: List<IdentificationResultV3> = immutableCopyOf("identification_v3",
      identification_v3)

  // Repeated strings are encoded as one tagged entry per element, in list order. Element order is
  // kept through encode and decode.
  @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val executedMappers: List<String> = immutableCopyOf("executedMappers", executedMappers)

  // Copies every field into a fresh Builder so a caller can change a few values and call build()
  // for a new message. The builder uses camelCase names where the message uses snake_case, for
  // example scan_id goes to scanId and query_reason to queryReason.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scanId = scan_id
    builder.guid = guid
    builder.signature = signature
    // The builder receives this message's own immutable list, so code editing the builder must
    // assign a new list instead of mutating this one in place.
    builder.identification = identification
    builder.finalAnswer = finalAnswer
    builder.scanOrigin = scanOrigin
    builder.queryReason = query_reason
    builder.networkId = network_id
    builder.hwId = hw_id
    builder.clientIdentification = clientIdentification
    builder.identificationV2 = identification_v2
    builder.experimentalIdentificationV2 = experimental_identification_v2
    builder.componentFailureV2 = component_failure_v2
    builder.messageSize = message_size
    builder.identificationV3 = identification_v3
    builder.timestamps = timestamps
    builder.displayedAnswer = displayedAnswer
    builder.scanProperties = scanProperties
    builder.executedMappers = executedMappers
    builder.totalMapperCount = totalMapperCount
    // Without this step build() would produce a message that silently loses the unrecognised tags
    // read with this one.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only if every field and the unknown bytes match. Lists compare element
  // by element in order, so the same results in a different order are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DeviceIdentificationAttempt) return false
    // Unknown bytes are compared first, so messages with identical known fields but different
    // preserved bytes are unequal. This stays consistent with hashCode, which also mixes in
    // unknownFields.
    if (unknownFields != other.unknownFields) return false
    if (scan_id != other.scan_id) return false
    if (guid != other.guid) return false
    if (signature != other.signature) return false
    if (identification != other.identification) return false
    if (finalAnswer != other.finalAnswer) return false
    if (scanOrigin != other.scanOrigin) return false
    if (query_reason != other.query_reason) return false
    if (network_id != other.network_id) return false
    if (hw_id != other.hw_id) return false
    if (clientIdentification != other.clientIdentification) return false
    if (identification_v2 != other.identification_v2) return false
    if (experimental_identification_v2 != other.experimental_identification_v2) return false
    if (component_failure_v2 != other.component_failure_v2) return false
    if (message_size != other.message_size) return false
    if (identification_v3 != other.identification_v3) return false
    if (timestamps != other.timestamps) return false
    if (displayedAnswer != other.displayedAnswer) return false
    if (scanProperties != other.scanProperties) return false
    if (executedMappers != other.executedMappers) return false
    if (totalMapperCount != other.totalMapperCount) return false
    return true
  }

  // The hash is cached in the base class's hashCode slot, and 0 means not yet computed. Because
  // the message is immutable the cached value stays valid. In the rare case the computed hash is
  // exactly 0, it is recomputed on every call, which is correct but not cached.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, and
      // Int overflow wraps silently. For example, with unknown-bytes hash h and scan_id null, the
      // running value becomes h*37 + 0, and then guid's hash is added after another multiply by
      // 37.
      result = result * 37 + (scan_id?.hashCode() ?: 0)
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (signature?.hashCode() ?: 0)
      result = result * 37 + identification.hashCode()
      result = result * 37 + (finalAnswer?.hashCode() ?: 0)
      result = result * 37 + (scanOrigin?.hashCode() ?: 0)
      result = result * 37 + (query_reason?.hashCode() ?: 0)
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (hw_id?.hashCode() ?: 0)
      result = result * 37 + (clientIdentification?.hashCode() ?: 0)
      result = result * 37 + identification_v2.hashCode()
      result = result * 37 + experimental_identification_v2.hashCode()
      result = result * 37 + component_failure_v2.hashCode()
      result = result * 37 + (message_size?.hashCode() ?: 0)
      result = result * 37 + identification_v3.hashCode()
      result = result * 37 + (timestamps?.hashCode() ?: 0)
      result = result * 37 + (displayedAnswer?.hashCode() ?: 0)
      result = result * 37 + (scanProperties?.hashCode() ?: 0)
      result = result * 37 + executedMappers.hashCode()
      result = result * 37 + (totalMapperCount?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Lists only the fields that are set: null singular fields and empty lists are skipped. A
  // message with only scan_id "a" and message_size 3 prints as
  // DeviceIdentificationAttempt{scan_id=a, message_size=3}. Nested messages print through their
  // own toString.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields and the executedMappers list go through sanitize so that special characters
    // inside values cannot be mistaken for the braces and commas of this format.
    if (scan_id != null) result += """scan_id=${sanitize(scan_id)}"""
    if (guid != null) result += """guid=${sanitize(guid)}"""
    if (signature != null) result += """signature=$signature"""
    if (identification.isNotEmpty()) result += """identification=$identification"""
    if (finalAnswer != null) result += """finalAnswer=$finalAnswer"""
    if (scanOrigin != null) result += """scanOrigin=$scanOrigin"""
    if (query_reason != null) result += """query_reason=$query_reason"""
    if (network_id != null) result += """network_id=$network_id"""
    if (hw_id != null) result += """hw_id=${sanitize(hw_id)}"""
    if (clientIdentification != null) result += """clientIdentification=$clientIdentification"""
    if (identification_v2.isNotEmpty()) result += """identification_v2=$identification_v2"""
    if (experimental_identification_v2.isNotEmpty()) result +=
        """experimental_identification_v2=$experimental_identification_v2"""
    if (component_failure_v2.isNotEmpty()) result += """component_failure_v2=$component_failure_v2"""
    if (message_size != null) result += """message_size=$message_size"""
    if (identification_v3.isNotEmpty()) result += """identification_v3=$identification_v3"""
    if (timestamps != null) result += """timestamps=$timestamps"""
    if (displayedAnswer != null) result += """displayedAnswer=$displayedAnswer"""
    if (scanProperties != null) result += """scanProperties=$scanProperties"""
    if (executedMappers.isNotEmpty()) result += """executedMappers=${sanitize(executedMappers)}"""
    if (totalMapperCount != null) result += """totalMapperCount=$totalMapperCount"""
    return result.joinToString(prefix = "DeviceIdentificationAttempt{", separator = ", ", postfix =
        "}")
  }

  // Every parameter defaults to the current value, so copy(hw_id = "x") changes only hw_id and
  // keeps the unknown bytes. The result goes through the primary constructor, so any lists passed
  // in are copied again and later caller edits to them do not leak in.
  fun copy(
    scan_id: String? = this.scan_id,
    guid: String? = this.guid,
    signature: Device? = this.signature,
    identification: List<DeviceIdentification> = this.identification,
    finalAnswer: DeviceIdentification? = this.finalAnswer,
    scanOrigin: ScanOrigin? = this.scanOrigin,
    query_reason: QueryReason? = this.query_reason,
    network_id: NetworkId? = this.network_id,
    hw_id: String? = this.hw_id,
    clientIdentification: ClientIdentification? = this.clientIdentification,
    identification_v2: List<DeviceIdentificationV2> = this.identification_v2,
    experimental_identification_v2: List<DeviceIdentificationV2> =
        this.experimental_identification_v2,
    component_failure_v2: List<ComponentFailureV2> = this.component_failure_v2,
    message_size: Int? = this.message_size,
    identification_v3: List<IdentificationResultV3> = this.identification_v3,
    timestamps: Timestamps? = this.timestamps,
    displayedAnswer: DeviceIdentification? = this.displayedAnswer,
    scanProperties: ScanProperties? = this.scanProperties,
    executedMappers: List<String> = this.executedMappers,
    totalMapperCount: Int? = this.totalMapperCount,
    unknownFields: ByteString = this.unknownFields
  ): DeviceIdentificationAttempt = DeviceIdentificationAttempt(scan_id, guid, signature,
      identification, finalAnswer, scanOrigin, query_reason, network_id, hw_id, clientIdentification,
      identification_v2, experimental_identification_v2, component_failure_v2, message_size,
      identification_v3, timestamps, displayedAnswer, scanProperties, executedMappers,
      totalMapperCount, unknownFields)

  // Mutable twin of the message, used by newBuilder() and usable on its own. Fields start as null
  // or an empty list, matching a message with no tags set. Nothing is checked until build(), and
  // even then every field may stay null.
  class Builder : Message.Builder<DeviceIdentificationAttempt, Builder>() {
    @JvmField
    var scanId: String? = null

    @JvmField
    var guid: String? = null

    @JvmField
    var signature: Device? = null

    @JvmField
    var identification: List<DeviceIdentification> = emptyList()

    @JvmField
    var finalAnswer: DeviceIdentification? = null

    @JvmField
    var scanOrigin: ScanOrigin? = null

    @JvmField
    var queryReason: QueryReason? = null

    @JvmField
    var networkId: NetworkId? = null

    @JvmField
    var hwId: String? = null

    @JvmField
    var clientIdentification: ClientIdentification? = null

    @JvmField
    var identificationV2: List<DeviceIdentificationV2> = emptyList()

    @JvmField
    var experimentalIdentificationV2: List<DeviceIdentificationV2> = emptyList()

    @JvmField
    var componentFailureV2: List<ComponentFailureV2> = emptyList()

    @JvmField
    var messageSize: Int? = null

    @JvmField
    var identificationV3: List<IdentificationResultV3> = emptyList()

    @JvmField
    var timestamps: Timestamps? = null

    @JvmField
    var displayedAnswer: DeviceIdentification? = null

    @JvmField
    var scanProperties: ScanProperties? = null

    @JvmField
    var executedMappers: List<String> = emptyList()

    @JvmField
    var totalMapperCount: Int? = null

    // Hands the builder's current values to the primary constructor, which copies the lists. One
    // builder can therefore build several independent messages. buildUnknownFields() supplies
    // whatever unknown bytes were added, or empty if none were.
    override fun build(): DeviceIdentificationAttempt = DeviceIdentificationAttempt(
      scanId,
      guid,
      signature,
      identification,
      finalAnswer,
      scanOrigin,
      queryReason,
      networkId,
      hwId,
      clientIdentification,
      identificationV2,
      experimentalIdentificationV2,
      componentFailureV2,
      messageSize,
      identificationV3,
      timestamps,
      displayedAnswer,
      scanProperties,
      executedMappers,
      totalMapperCount,
      buildUnknownFields()
    )
  }

  // Each constant carries its wire number in value, and fromValue maps those numbers back. A
  // number added on the wire but not listed here decodes as null and is kept as an unknown field
  // by the message decoder.
  enum class QueryReason(
    override val value: Int
  ) : WireEnum {
    MAC_TO_VENDOR(0),
    IDENTIFY_COMPLETED(1),
    MINING_COMPLETED(2);

    companion object {
      /**
       * Proto2 enum adapter whose identity constant is MAC_TO_VENDOR, the constant with wire
       * number 0. It delegates number lookup to fromValue below, and when that returns null it
       * throws during decode, which the message decoder catches.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<QueryReason> = object : EnumAdapter<QueryReason>(
          QueryReason::class,
          Syntax.PROTO_2,
          MAC_TO_VENDOR
      ) {
        override fun fromValue(value: Int): QueryReason? = QueryReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): QueryReason? = when (value) {
        0 -> MAC_TO_VENDOR
        1 -> IDENTIFY_COMPLETED
        2 -> MINING_COMPLETED
        else -> null
      }
    }
  }

  // Holds the shared ADAPTER that the constructor hands to the Message base. Every encode, decode,
  // size and redact of this type goes through it.
  companion object {
    /**
     * Length-delimited proto2 adapter registered under the type URL string above. Its encodedSize
     * and encode must list the same tags with the same adapters, or the length prefixes written
     * for nested copies of this message would be wrong.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<DeviceIdentificationAttempt> = object :
        ProtoAdapter<DeviceIdentificationAttempt>(
      FieldEncoding.LENGTH_DELIMITED, 
      DeviceIdentificationAttempt::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.DeviceIdentificationAttempt", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of every field plus the raw unknown bytes, matching encode term for
      // term. A null singular field or an empty list contributes 0, so an empty message with no
      // unknown bytes measures 0 bytes.
      override fun encodedSize(value: DeviceIdentificationAttempt): Int = 
        value.unknownFields.size +
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.scan_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.guid) +
        Device.ADAPTER.encodedSizeWithTag(3, value.signature) +
        DeviceIdentification.ADAPTER.asRepeated().encodedSizeWithTag(4, value.identification) +
        DeviceIdentification.ADAPTER.encodedSizeWithTag(5, value.finalAnswer) +
        ScanOrigin.ADAPTER.encodedSizeWithTag(6, value.scanOrigin) +
        QueryReason.ADAPTER.encodedSizeWithTag(7, value.query_reason) +
        NetworkId.ADAPTER.encodedSizeWithTag(8, value.network_id) +
        ProtoAdapter.STRING.encodedSizeWithTag(9, value.hw_id) +
        ClientIdentification.ADAPTER.encodedSizeWithTag(10, value.clientIdentification) +
        DeviceIdentificationV2.ADAPTER.asRepeated().encodedSizeWithTag(11, value.identification_v2) +
        DeviceIdentificationV2.ADAPTER.asRepeated().encodedSizeWithTag(12,
            value.experimental_identification_v2) +
        ComponentFailureV2.ADAPTER.asRepeated().encodedSizeWithTag(13, value.component_failure_v2) +
        ProtoAdapter.INT32.encodedSizeWithTag(14, value.message_size) +
        IdentificationResultV3.ADAPTER.asRepeated().encodedSizeWithTag(15,
            value.identification_v3) +
        Timestamps.ADAPTER.encodedSizeWithTag(16, value.timestamps) +
        DeviceIdentification.ADAPTER.encodedSizeWithTag(17, value.displayedAnswer) +
        ScanProperties.ADAPTER.encodedSizeWithTag(18, value.scanProperties) +
        ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(19, value.executedMappers) +
        ProtoAdapter.INT32.encodedSizeWithTag(20, value.totalMapperCount)

      // Writes fields in ascending tag order and skips null and empty ones. Each repeated list is
      // written as one tagged entry per element. The unknown bytes go last, so a
      // decode-then-encode round trip places unrecognised tags after all known ones.
      override fun encode(writer: ProtoWriter, value: DeviceIdentificationAttempt) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.scan_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.guid)
        Device.ADAPTER.encodeWithTag(writer, 3, value.signature)
        DeviceIdentification.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.identification)
        DeviceIdentification.ADAPTER.encodeWithTag(writer, 5, value.finalAnswer)
        ScanOrigin.ADAPTER.encodeWithTag(writer, 6, value.scanOrigin)
        QueryReason.ADAPTER.encodeWithTag(writer, 7, value.query_reason)
        NetworkId.ADAPTER.encodeWithTag(writer, 8, value.network_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.hw_id)
        ClientIdentification.ADAPTER.encodeWithTag(writer, 10, value.clientIdentification)
        DeviceIdentificationV2.ADAPTER.asRepeated().encodeWithTag(writer, 11,
            value.identification_v2)
        DeviceIdentificationV2.ADAPTER.asRepeated().encodeWithTag(writer, 12,
            value.experimental_identification_v2)
        ComponentFailureV2.ADAPTER.asRepeated().encodeWithTag(writer, 13,
            value.component_failure_v2)
        ProtoAdapter.INT32.encodeWithTag(writer, 14, value.message_size)
        IdentificationResultV3.ADAPTER.asRepeated().encodeWithTag(writer, 15,
            value.identification_v3)
        Timestamps.ADAPTER.encodeWithTag(writer, 16, value.timestamps)
        DeviceIdentification.ADAPTER.encodeWithTag(writer, 17, value.displayedAnswer)
        ScanProperties.ADAPTER.encodeWithTag(writer, 18, value.scanProperties)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 19, value.executedMappers)
        ProtoAdapter.INT32.encodeWithTag(writer, 20, value.totalMapperCount)
        // Appends the preserved bytes exactly as they were captured. Because redact clears them, a
        // redacted message never re-emits them.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags in whatever order they appear. A singular tag seen twice keeps the last value,
      // and a repeated tag appends each occurrence, so list order follows wire order. Nothing is
      // required: missing tags leave nulls and empty lists.
      override fun decode(reader: ProtoReader): DeviceIdentificationAttempt {
        var scanId: String? = null
        var guid: String? = null
        var signature: Device? = null
        // Repeated fields start as mutable lists here only so the loop can append. The constructor
        // then replaces them with immutable copies.
        val identification = mutableListOf<DeviceIdentification>()
        var finalAnswer: DeviceIdentification? = null
        var scanOrigin: ScanOrigin? = null
        var queryReason: QueryReason? = null
        var networkId: NetworkId? = null
        var hwId: String? = null
        var clientIdentification: ClientIdentification? = null
        val identificationV2 = mutableListOf<DeviceIdentificationV2>()
        val experimentalIdentificationV2 = mutableListOf<DeviceIdentificationV2>()
        val componentFailureV2 = mutableListOf<ComponentFailureV2>()
        var messageSize: Int? = null
        val identificationV3 = mutableListOf<IdentificationResultV3>()
        var timestamps: Timestamps? = null
        var displayedAnswer: DeviceIdentification? = null
        var scanProperties: ScanProperties? = null
        val executedMappers = mutableListOf<String>()
        var totalMapperCount: Int? = null
        // forEachTag runs the block for each field in the current message and returns the bytes
        // recorded through readUnknownField and addUnknownField, which become unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scanId = ProtoAdapter.STRING.decode(reader)
            2 -> guid = ProtoAdapter.STRING.decode(reader)
            3 -> signature = Device.ADAPTER.decode(reader)
            4 -> identification.add(DeviceIdentification.ADAPTER.decode(reader))
            5 -> finalAnswer = DeviceIdentification.ADAPTER.decode(reader)
            6 -> scanOrigin = ScanOrigin.ADAPTER.decode(reader)
            // An unrecognised enum number must not fail the whole message. The decoder catches the
            // adapter's exception, leaves queryReason null and stores the number under tag 7 as a
            // varint unknown field, so a value such as 5 survives re-encoding.
            7 -> try {
              queryReason = QueryReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> networkId = NetworkId.ADAPTER.decode(reader)
            9 -> hwId = ProtoAdapter.STRING.decode(reader)
            10 -> clientIdentification = ClientIdentification.ADAPTER.decode(reader)
            11 -> identificationV2.add(DeviceIdentificationV2.ADAPTER.decode(reader))
            12 -> experimentalIdentificationV2.add(DeviceIdentificationV2.ADAPTER.decode(reader))
            13 -> componentFailureV2.add(ComponentFailureV2.ADAPTER.decode(reader))
            14 -> messageSize = ProtoAdapter.INT32.decode(reader)
            15 -> identificationV3.add(IdentificationResultV3.ADAPTER.decode(reader))
            16 -> timestamps = Timestamps.ADAPTER.decode(reader)
            17 -> displayedAnswer = DeviceIdentification.ADAPTER.decode(reader)
            18 -> scanProperties = ScanProperties.ADAPTER.decode(reader)
            19 -> executedMappers.add(ProtoAdapter.STRING.decode(reader))
            20 -> totalMapperCount = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the message once with named arguments, which keeps the camelCase locals matched
        // to the snake_case parameters.
        return DeviceIdentificationAttempt(
          scan_id = scanId,
          guid = guid,
          signature = signature,
          identification = identification,
          finalAnswer = finalAnswer,
          scanOrigin = scanOrigin,
          query_reason = queryReason,
          network_id = networkId,
          hw_id = hwId,
          clientIdentification = clientIdentification,
          identification_v2 = identificationV2,
          experimental_identification_v2 = experimentalIdentificationV2,
          component_failure_v2 = componentFailureV2,
          message_size = messageSize,
          identification_v3 = identificationV3,
          timestamps = timestamps,
          displayedAnswer = displayedAnswer,
          scanProperties = scanProperties,
          executedMappers = executedMappers,
          totalMapperCount = totalMapperCount,
          unknownFields = unknownFields
        )
      }

      // Returns a copy in which every nested message, single or listed, is passed through its own
      // adapter's redact, and unknownFields is emptied. String fields, integers, query_reason and
      // executedMappers are copied through unchanged.
      override fun redact(value: DeviceIdentificationAttempt): DeviceIdentificationAttempt = 
        value.copy(
        signature = value.signature?.let(Device.ADAPTER::redact),
        identification = value.identification.redactElements(DeviceIdentification.ADAPTER),
        finalAnswer = value.finalAnswer?.let(DeviceIdentification.ADAPTER::redact),
        scanOrigin = value.scanOrigin?.let(ScanOrigin.ADAPTER::redact),
        network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
        clientIdentification = value.clientIdentification?.let(ClientIdentification.ADAPTER::redact),
        identification_v2 = value.identification_v2.redactElements(DeviceIdentificationV2.ADAPTER),
        experimental_identification_v2 =
            value.experimental_identification_v2.redactElements(DeviceIdentificationV2.ADAPTER),
        component_failure_v2 = value.component_failure_v2.redactElements(ComponentFailureV2.ADAPTER),
        identification_v3 = value.identification_v3.redactElements(IdentificationResultV3.ADAPTER),
        timestamps = value.timestamps?.let(Timestamps.ADAPTER::redact),
        displayedAnswer = value.displayedAnswer?.let(DeviceIdentification.ADAPTER::redact),
        scanProperties = value.scanProperties?.let(ScanProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version of this type at 0.
     */
    private const val serialVersionUID: Long = 0L
  }
}
