/*
 * Holds four optional string fields and converts them to and from the protobuf wire format through
 * the companion ADAPTER. Decoding produces an immutable instance, and bytes with tags the adapter
 * does not handle are kept in unknownFields so they can be written out again. Builder and copy are
 * the two ways to derive a changed instance: newBuilder loads the current values into a mutable
 * Builder, and build() creates a new message from it. equals, hashCode and toString cover the same
 * four fields plus the unknown bytes, so their results line up with what the adapter encodes.
 */
package com.avast.analytics.proto.blob.push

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

class ClientUnregisteredDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val provider: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val native_token: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val notification_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val push_product_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ClientUnregisteredDetails, ClientUnregisteredDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder receives every field and the unknown bytes, so calling build() right away gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.provider = provider
    builder.nativeToken = native_token
    builder.notificationId = notification_id
    builder.pushProductId = push_product_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    provider: String? = this.provider,
    native_token: String? = this.native_token,
    notification_id: String? = this.notification_id,
    push_product_id: String? = this.push_product_id,
    unknownFields: ByteString = this.unknownFields,
  ): ClientUnregisteredDetails = ClientUnregisteredDetails(provider, native_token, notification_id, push_product_id,
      unknownFields)

  /**
   * Unknown bytes take part in equality, so two instances with the same four strings are not equal
   * if one kept extra fields from decoding.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ClientUnregisteredDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (provider != other.provider) return false
    if (native_token != other.native_token) return false
    if (notification_id != other.notification_id) return false
    if (push_product_id != other.push_product_id) return false
    return true
  }

  /**
   * The inherited hashCode field caches the result, and 0 means it has not been computed yet. Each
   * null field adds 0 before the next multiply by 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (provider?.hashCode() ?: 0)
      result = result * 37 + (native_token?.hashCode() ?: 0)
      result = result * 37 + (notification_id?.hashCode() ?: 0)
      result = result * 37 + (push_product_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so an instance with all fields null prints as
   * ClientUnregisteredDetails{}; unknown bytes are never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (provider != null) result += """provider=${sanitize(provider)}"""
    if (native_token != null) result += """native_token=${sanitize(native_token)}"""
    if (notification_id != null) result += """notification_id=${sanitize(notification_id)}"""
    if (push_product_id != null) result += """push_product_id=${sanitize(push_product_id)}"""
    return result.joinToString(prefix = "ClientUnregisteredDetails{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ClientUnregisteredDetails, Builder>() {
    @JvmField
    var provider: String? = null
    @JvmField
    var nativeToken: String? = null
    @JvmField
    var notificationId: String? = null
    @JvmField
    var pushProductId: String? = null

    /**
     * Camel-case builder fields map back to the snake-case constructor parameters.
     * buildUnknownFields() carries over whatever was added through addUnknownFields.
     */
    override fun build(): ClientUnregisteredDetails = ClientUnregisteredDetails(
      provider = provider,
      native_token = nativeToken,
      notification_id = notificationId,
      push_product_id = pushProductId,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ClientUnregisteredDetails> = object :
        ProtoAdapter<ClientUnregisteredDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      ClientUnregisteredDetails::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.push.ClientUnregisteredDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes encode writes. A null field is neither written nor
      // counted, so an instance with all fields null and no unknown bytes has size 0.
      override fun encodedSize(`value`: ClientUnregisteredDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.native_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.notification_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.push_product_id)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ClientUnregisteredDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.native_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.notification_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.push_product_id)
        // Unknown bytes are written after the known tags, as raw bytes that were already encoded.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ClientUnregisteredDetails {
        var provider: String? = null
        var nativeToken: String? = null
        var notificationId: String? = null
        var pushProductId: String? = null
        // forEachTag calls the lambda for each field it reads and returns the unknown fields it
        // gathered. If a tag appears more than once, the last value read wins, because each branch
        // overwrites its variable.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> provider = ProtoAdapter.STRING.decode(reader)
            2 -> nativeToken = ProtoAdapter.STRING.decode(reader)
            3 -> notificationId = ProtoAdapter.STRING.decode(reader)
            4 -> pushProductId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ClientUnregisteredDetails(
          provider = provider,
          native_token = nativeToken,
          notification_id = notificationId,
          push_product_id = pushProductId,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps all four strings and drops only the unknown bytes.
      override fun redact(`value`: ClientUnregisteredDetails): ClientUnregisteredDetails = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed value for Java serialization compatibility of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
