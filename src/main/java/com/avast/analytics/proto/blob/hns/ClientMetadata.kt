/*
 * Wraps a single optional driver version string as an immutable proto2 message and converts it
 * through the companion ADAPTER. copy, newBuilder and Builder.build are the ways to derive or
 * assemble an instance. Every path carries along unknownFields, the bytes of tags other than 1,
 * which decode keeps and encode writes back after the known field.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The network client metadata.
 */
class ClientMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val driver_version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientMetadata, ClientMetadata.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.driverVersion = this.driver_version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Both arguments default to the current values, so copy() with no arguments returns an equal but
   * distinct instance.
   */
  public fun copy(driver_version: String? = this.driver_version, unknownFields: ByteString =
      this.unknownFields): ClientMetadata = ClientMetadata(driver_version, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (driver_version != other.driver_version) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached 0 means not yet computed. The result is the unknownFields hash times 37 plus the
    // string's hash, or plus 0 when driver_version is null.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (driver_version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Without a driver version the output is just ClientMetadata{}; the string is passed through
    // sanitize before printing.
    if (driver_version != null) result += """driver_version=${sanitize(driver_version)}"""
    return result.joinToString(prefix = "ClientMetadata{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ClientMetadata, Builder>() {
    @JvmField
    public var driverVersion: String? = null

    /**
     * Uses buildUnknownFields, so bytes added through newBuilder or addUnknownFields come along
     * into the new message.
     */
    override fun build(): ClientMetadata = ClientMetadata(
      driver_version = driverVersion,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ClientMetadata> = object : ProtoAdapter<ClientMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientMetadata::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.ClientMetadata", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: ClientMetadata): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.driver_version)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ClientMetadata) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.driver_version)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientMetadata {
        var driver_version: String? = null
        // Any tag other than 1 is read by readUnknownField into the returned bytes; a repeated tag
        // 1 leaves the last string read.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> driver_version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientMetadata(
          driver_version = driver_version,
          unknownFields = unknownFields
        )
      }

      // Keeps driver_version unchanged and empties unknownFields.
      override fun redact(value: ClientMetadata): ClientMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
