/*
 * Carries an event type, a company id and an unsigned 64-bit created value, and converts them to
 * and from the protobuf wire format through the companion ADAPTER. decode reads tags into locals
 * and builds an immutable instance. encode writes tags 1 to 3 and then any unrecognised bytes.
 * Changes go through copy, or through newBuilder followed by build.
 */
package com.avast.analytics.payload.smb

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A null field is absent on the wire, and unknownFields keeps the bytes of any tag other than 1 to
 * 3.
 */
class NetworkDiscoveryDiscoveryStarted(
    @JvmField
    @field:WireField(
        tag = 1,
        adapter = "com.avast.analytics.payload.smb.EventType#ADAPTER",
    )
    val event_type: EventType? = null,
    @JvmField
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val company_id: String? = null,
    @JvmField
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    )
    val created: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<NetworkDiscoveryDiscoveryStarted, NetworkDiscoveryDiscoveryStarted.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are copied too, so newBuilder().build() equals the original.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.eventType = event_type
    builder.companyId = company_id
    builder.created = created
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NetworkDiscoveryDiscoveryStarted) return false
    // Leftover bytes from decoding make otherwise matching messages unequal.
    return unknownFields == other.unknownFields
        && event_type == other.event_type
        && company_id == other.company_id
        && created == other.created
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero marks an uncached hash. With unknown-field hash u, event_type hash e, company_id hash c
    // and created absent, the result is ((u*37+e)*37+c)*37.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_type?.hashCode() ?: 0)
      result = result * 37 + (company_id?.hashCode() ?: 0)
      result = result * 37 + (created?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Omits null fields, so a message with only created=9 gives
   * NetworkDiscoveryDiscoveryStarted{created=9}. company_id passes through sanitize.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_type != null) result += """event_type=$event_type"""
    if (company_id != null) result += """company_id=${sanitize(company_id)}"""
    if (created != null) result += """created=$created"""
    return result.joinToString(prefix = "NetworkDiscoveryDiscoveryStarted{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values, and an explicit null clears the field.
   */
  fun copy(
    event_type: EventType? = this.event_type,
    company_id: String? = this.company_id,
    created: Long? = this.created,
    unknownFields: ByteString = this.unknownFields,
  ): NetworkDiscoveryDiscoveryStarted = NetworkDiscoveryDiscoveryStarted(event_type, company_id, created,
      unknownFields)

  /**
   * Fields start null and build checks nothing, so any combination of set fields is accepted.
   */
  class Builder : Message.Builder<NetworkDiscoveryDiscoveryStarted, Builder>() {
    @JvmField
    var eventType: EventType? = null

    @JvmField
    var companyId: String? = null

    @JvmField
    var created: Long? = null

    override fun build(): NetworkDiscoveryDiscoveryStarted = NetworkDiscoveryDiscoveryStarted(
      eventType, companyId, created, buildUnknownFields())
  }

  companion object {
    /**
     * The type URL names this message inside a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<NetworkDiscoveryDiscoveryStarted> = object :
        ProtoAdapter<NetworkDiscoveryDiscoveryStarted>(
      FieldEncoding.LENGTH_DELIMITED, 
      NetworkDiscoveryDiscoveryStarted::class, 
      "type.googleapis.com/com.avast.analytics.payload.smb.NetworkDiscoveryDiscoveryStarted", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes, and null fields add 0. For created the key is the single
      // byte 24 (3<<3), so created=300 takes 1 + 2 = 3 bytes.
      override fun encodedSize(`value`: NetworkDiscoveryDiscoveryStarted): Int {
        var size = value.unknownFields.size
        size += EventType.ADAPTER.encodedSizeWithTag(1, value.event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.company_id)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.created)
        return size
      }

      // Known fields go out in tag order, with the kept unknown bytes appended last.
      override fun encode(writer: ProtoWriter, `value`: NetworkDiscoveryDiscoveryStarted) {
        EventType.ADAPTER.encodeWithTag(writer, 1, value.event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.company_id)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.created)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag keeps its last value, and tags other than 1 to 3 are kept as unknown bytes.
      override fun decode(reader: ProtoReader): NetworkDiscoveryDiscoveryStarted {
        var event_type: EventType? = null
        var company_id: String? = null
        var created: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An event number with no EventType constant leaves event_type null and is stored as a
            // VARINT unknown field under tag 1, so re-encoding still writes it.
            1 -> try {
              event_type = EventType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> company_id = ProtoAdapter.STRING.decode(reader)
            3 -> created = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return NetworkDiscoveryDiscoveryStarted(
          event_type = event_type,
          company_id = company_id,
          created = created,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped, and company_id and the other fields stay as they are.
      override fun redact(`value`: NetworkDiscoveryDiscoveryStarted): NetworkDiscoveryDiscoveryStarted = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
