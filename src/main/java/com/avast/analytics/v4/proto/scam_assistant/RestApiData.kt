/*
 * Defines the protobuf message for one REST API call record: an API name, its metadata and an
 * error, each optional. Values are immutable; changes go through newBuilder() or copy(), and
 * build() produces a new instance. The ADAPTER in the companion object does all wire-format work:
 * encodedSize and encode must write the same fields in the same order, and decode rebuilds an
 * instance. Any tag the adapter does not know is kept as raw bytes in unknownFields, so it is
 * written back out when the message is re-encoded.
 */
package com.avast.analytics.v4.proto.scam_assistant

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * A null property means the field was absent on the wire. Proto2 has no default value here, so
 * null is never replaced by one.
 */
class RestApiData (
  name: APIName? = null,
  metadata: Metadata? = null,
  error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RestApiData, RestApiData.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.APIName#ADAPTER"
  )
  val name: APIName? = name

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.Metadata#ADAPTER"
  )
  val metadata: Metadata? = metadata

  @field:WireField(
    tag = 100,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.Error#ADAPTER"
  )
  /**
   * Tag 100 stands apart from tags 1 and 2, so its key takes two bytes: (100 << 3) | 2 = 802,
   * which is above 127 and so needs a two-byte varint.
   */
  val error: Error? = error

  /**
   * The builder starts with the current values and the unknown bytes, so build() with no changes
   * gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.metadata = metadata
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    name: APIName? = this.name,
    metadata: Metadata? = this.metadata,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): RestApiData = RestApiData(name, metadata, error, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RestApiData) return false
    // Unknown fields count toward equality, so two messages with the same known fields can still
    // differ.
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (metadata != other.metadata) return false
    if (error != other.error) return false
    return true
  }

  /**
   * The result is cached in the base class, and 0 means "not computed yet". A hash that really is
   * 0 is simply computed again on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (metadata?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Absent fields are left out, so an empty message prints as "RestApiData{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=$name"""
    if (metadata != null) result += """metadata=$metadata"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "RestApiData{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<RestApiData, Builder>() {
    @JvmField
    var name: APIName? = null

    @JvmField
    var metadata: Metadata? = null

    @JvmField
    var error: Error? = null

    override fun build(): RestApiData {
      return RestApiData(
        name,
        metadata,
        error,
        buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RestApiData> = object : ProtoAdapter<RestApiData>(
      FieldEncoding.LENGTH_DELIMITED,
      RestApiData::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.RestApiData",
      Syntax.PROTO_2,
      null
    ) {
      // This must match the bytes that encode writes. A null field adds 0 bytes because no tag is
      // written for it.
      override fun encodedSize(`value`: RestApiData): Int {
        var size = `value`.unknownFields.size
        size += APIName.ADAPTER.encodedSizeWithTag(1, `value`.name)
        size += Metadata.ADAPTER.encodedSizeWithTag(2, `value`.metadata)
        size += Error.ADAPTER.encodedSizeWithTag(100, `value`.error)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: RestApiData) {
        APIName.ADAPTER.encodeWithTag(writer, 1, `value`.name)
        Metadata.ADAPTER.encodeWithTag(writer, 2, `value`.metadata)
        Error.ADAPTER.encodeWithTag(writer, 100, `value`.error)
        // Unknown bytes go after the known fields, so data from newer senders survives a decode
        // and re-encode.
        writer.writeBytes(`value`.unknownFields)
      }

      override fun decode(reader: ProtoReader): RestApiData {
        var name: APIName? = null
        var metadata: Metadata? = null
        var error: Error? = null
        // forEachTag collects the bytes of every field passed to readUnknownField or
        // addUnknownField and returns them as the unknown-field bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> try {
              name = APIName.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // If the enum number has no constant, name stays null and the raw number is kept as
              // a varint unknown field instead of failing the decode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> metadata = Metadata.ADAPTER.decode(reader)
            100 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RestApiData(
          name = name,
          metadata = metadata,
          error = error,
          unknownFields = unknownFields
        )
      }

      // name is an enum and is kept. Nested messages are redacted by their own adapters, and the
      // unknown bytes are dropped because their content cannot be checked.
      override fun redact(`value`: RestApiData): RestApiData = `value`.copy(
        metadata = `value`.metadata?.let(Metadata.ADAPTER::redact),
        error = `value`.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
