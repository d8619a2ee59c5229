/*
 * Holds an immutable proto2 message of six optional nested messages, three of them the same
 * DeviceIdentity type under tags 3, 4 and 5, and converts it to and from protobuf bytes through
 * the Wire library. The companion ADAPTER is the only codec: decode reads tags into locals and
 * then builds one instance, while encodedSize and encode walk the same tags in ascending order.
 * Fields cannot change, so edits go through copy or through newBuilder then build. Both carry the
 * unknown-field bytes along, so unrecognised tags survive a decode and re-encode.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import okio.ByteString

/**
 * Every field is nullable and defaults to null, meaning absent on the wire. Each WireField number
 * repeats the tag the adapter below uses, so changing one means changing both.
 */
class MergeEvent(
    @field:WireField(1, adapter = "com.avast.analytics.skyline.ClientIdentity#ADAPTER")
    @JvmField
    val client_identity: ClientIdentity? = null,
    @field:WireField(2, adapter = "com.avast.analytics.skyline.EventMetadata#ADAPTER")
    @JvmField
    val event_metadata: EventMetadata? = null,
    @field:WireField(3, adapter = "com.avast.analytics.skyline.DeviceIdentity#ADAPTER")
    @JvmField
    val input_deleted: DeviceIdentity? = null,
    @field:WireField(4, adapter = "com.avast.analytics.skyline.DeviceIdentity#ADAPTER")
    @JvmField
    val input_surviving: DeviceIdentity? = null,
    @field:WireField(5, adapter = "com.avast.analytics.skyline.DeviceIdentity#ADAPTER")
    @JvmField
    val `output`: DeviceIdentity? = null,
    @field:WireField(6, adapter = "com.avast.analytics.skyline.EnvironmentIdentification#ADAPTER")
    @JvmField
    val `environment_identification`: EnvironmentIdentification? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<MergeEvent, MergeEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies all six fields and the retained unknown bytes, so build() on an untouched builder gives
   * an event equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client_identity = client_identity
    builder.event_metadata = event_metadata
    builder.input_deleted = input_deleted
    builder.input_surviving = input_surviving
    builder.output = output
    builder.environment_identification = environment_identification
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(`output` = null) yields the same event
   * with tag 5 absent and the unknown bytes kept.
   */
  fun copy(
    client_identity: ClientIdentity? = this.client_identity,
    event_metadata: EventMetadata? = this.event_metadata,
    input_deleted: DeviceIdentity? = this.input_deleted,
    input_surviving: DeviceIdentity? = this.input_surviving,
    `output`: DeviceIdentity? = this.`output`,
    environment_identification: EnvironmentIdentification? = this.environment_identification,
    unknownFields: ByteString = this.unknownFields
  ): MergeEvent = MergeEvent(client_identity, event_metadata, input_deleted, input_surviving, `output`,
      environment_identification, unknownFields)

  /**
   * Unknown bytes are compared first. An event decoded with an extra unrecognised tag is therefore
   * unequal to one built without it, even when all six known fields match.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MergeEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (client_identity != other.client_identity) return false
    if (event_metadata != other.event_metadata) return false
    if (input_deleted != other.input_deleted) return false
    if (input_surviving != other.input_surviving) return false
    if (`output` != other.`output`) return false
    if (environment_identification != other.environment_identification) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; this
   * holds because the fields never change. A hash that works out to exactly 0 is recomputed on
   * every call. With only client_identity set to hash h and unknown-bytes hash u, the loop gives
   * (u*37 + h)*37^5.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client_identity?.hashCode() ?: 0)
      result = result * 37 + (event_metadata?.hashCode() ?: 0)
      result = result * 37 + (input_deleted?.hashCode() ?: 0)
      result = result * 37 + (input_surviving?.hashCode() ?: 0)
      result = result * 37 + (`output`?.hashCode() ?: 0)
      result = result * 37 + (environment_identification?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an empty event prints as MergeEvent{} and unknown bytes never
   * appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client_identity != null) result += """client_identity=$client_identity"""
    if (event_metadata != null) result += """event_metadata=$event_metadata"""
    if (input_deleted != null) result += """input_deleted=$input_deleted"""
    if (input_surviving != null) result += """input_surviving=$input_surviving"""
    if (`output` != null) result += """output=$output"""
    if (environment_identification != null) result += """environment_identification=$environment_identification"""
    return result.joinToString(prefix = "MergeEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<MergeEvent, Builder>() {
    @JvmField
    var client_identity: ClientIdentity? = null

    @JvmField
    var event_metadata: EventMetadata? = null

    @JvmField
    var input_deleted: DeviceIdentity? = null

    @JvmField
    var input_surviving: DeviceIdentity? = null

    @JvmField
    var `output`: DeviceIdentity? = null

    @JvmField
    var environment_identification: EnvironmentIdentification? = null

    /**
     * buildUnknownFields() returns the bytes passed to addUnknownFields, which is how newBuilder
     * keeps unrecognised tags through a rebuild.
     */
    override fun build(): MergeEvent = MergeEvent(
        client_identity = client_identity,
        event_metadata = event_metadata,
        input_deleted = input_deleted,
        input_surviving = input_surviving,
        `output` = `output`,
        environment_identification = environment_identification,
        unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MergeEvent> = object : ProtoAdapter<MergeEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MergeEvent::class, 
      "type.googleapis.com/com.avast.analytics.skyline.MergeEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sums each field's key, length prefix and body, where a null field counts 0, plus the raw
      // unknown bytes. encode must write exactly these parts, or a length prefix written from this
      // size by an enclosing message would be wrong.
      override fun encodedSize(value: MergeEvent): Int = 
        ClientIdentity.ADAPTER.encodedSizeWithTag(1, value.client_identity) +
        EventMetadata.ADAPTER.encodedSizeWithTag(2, value.event_metadata) +
        DeviceIdentity.ADAPTER.encodedSizeWithTag(3, value.input_deleted) +
        DeviceIdentity.ADAPTER.encodedSizeWithTag(4, value.input_surviving) +
        DeviceIdentity.ADAPTER.encodedSizeWithTag(5, value.`output`) +
        EnvironmentIdentification.ADAPTER.encodedSizeWithTag(6, value.environment_identification) +
        value.unknownFields.size

      // Writes tags 1 to 6 in order, skipping nulls, then appends the unknown bytes unchanged.
      // Unknown tags therefore always come after the known ones, wherever they stood in the input.
      override fun encode(writer: ProtoWriter, value: MergeEvent) {
        ClientIdentity.ADAPTER.encodeWithTag(writer, 1, value.client_identity)
        EventMetadata.ADAPTER.encodeWithTag(writer, 2, value.event_metadata)
        DeviceIdentity.ADAPTER.encodeWithTag(writer, 3, value.input_deleted)
        DeviceIdentity.ADAPTER.encodeWithTag(writer, 4, value.input_surviving)
        DeviceIdentity.ADAPTER.encodeWithTag(writer, 5, value.`output`)
        EnvironmentIdentification.ADAPTER.encodeWithTag(writer, 6, value.environment_identification)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MergeEvent {
        var client_identity: ClientIdentity? = null
        var event_metadata: EventMetadata? = null
        var input_deleted: DeviceIdentity? = null
        var input_surviving: DeviceIdentity? = null
        var `output`: DeviceIdentity? = null
        var environment_identification: EnvironmentIdentification? = null
        val token = reader.beginMessage()
        while (true) {
          // nextTag returns -1 at the end of this message. A repeated tag replaces the earlier
          // value here rather than merging with it. Any other number, such as tag 7, is kept by
          // readUnknownField.
          when (val tag = reader.nextTag()) {
            1 -> client_identity = ClientIdentity.ADAPTER.decode(reader)
            2 -> event_metadata = EventMetadata.ADAPTER.decode(reader)
            3 -> input_deleted = DeviceIdentity.ADAPTER.decode(reader)
            4 -> input_surviving = DeviceIdentity.ADAPTER.decode(reader)
            5 -> `output` = DeviceIdentity.ADAPTER.decode(reader)
            6 -> environment_identification = EnvironmentIdentification.ADAPTER.decode(reader)
            -1 -> break
            else -> reader.readUnknownField(tag)
          }
        }
        // Passing the token from beginMessage closes this nested read and returns what
        // readUnknownField collected.
        return MergeEvent(
          client_identity = client_identity,
          event_metadata = event_metadata,
          input_deleted = input_deleted,
          input_surviving = input_surviving,
          `output` = `output`,
          environment_identification = environment_identification,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Each present nested message is redacted through its own adapter, absent ones stay null,
      // and all unknown bytes are dropped because this class cannot tell what they hold.
      override fun redact(value: MergeEvent): MergeEvent = value.copy(
        client_identity = value.client_identity?.let(ClientIdentity.ADAPTER::redact),
        event_metadata = value.event_metadata?.let(EventMetadata.ADAPTER::redact),
        input_deleted = value.input_deleted?.let(DeviceIdentity.ADAPTER::redact),
        input_surviving = value.input_surviving?.let(DeviceIdentity.ADAPTER::redact),
        `output` = value.`output`?.let(DeviceIdentity.ADAPTER::redact),
        environment_identification = value.environment_identification?.let(EnvironmentIdentification.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
