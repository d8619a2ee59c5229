/*
 * Holds two optional text fields, tagged 1 and 2, as an immutable proto2 message and converts it
 * to and from the protobuf wire format through the companion ADAPTER. Decoding fills the two
 * fields and keeps every other tag in unknownFields. Encoding writes the set fields and then those
 * kept bytes, so fields this class does not know survive a round trip. Builder and newBuilder give
 * a mutable path to a new instance, while copy replaces single values directly.
 */
package com.avast.analytics.skyline

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class EnvironmentIdentification(
  backend_environment: String? = null,
  flavour_brand: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EnvironmentIdentification, EnvironmentIdentification.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val backend_environment: String? = backend_environment

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val flavour_brand: String? = flavour_brand

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.backend_environment = backend_environment
    builder.flavour_brand = flavour_brand
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EnvironmentIdentification) return false
    // Unknown bytes take part in equality, so two instances with the same known fields but
    // different unrecognised tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (backend_environment != other.backend_environment) return false
    if (flavour_brand != other.flavour_brand) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class field, and zero means not yet computed. A hash that
    // truly works out to zero is simply recomputed on each call, which stays correct because every
    // field is immutable.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (backend_environment?.hashCode() ?: 0)
      result = result * 37 + (flavour_brand?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out rather than printed as null, so an instance with nothing set prints
    // as EnvironmentIdentification{}.
    if (backend_environment != null) result += """backend_environment=${sanitize(backend_environment)}"""
    if (flavour_brand != null) result += """flavour_brand=${sanitize(flavour_brand)}"""
    return result.joinToString(prefix = "EnvironmentIdentification{", separator = ", ", postfix = "}")
  }

  fun copy(
    backend_environment: String? = this.backend_environment,
    flavour_brand: String? = this.flavour_brand,
    unknownFields: ByteString = this.unknownFields
  ): EnvironmentIdentification = EnvironmentIdentification(
    backend_environment = backend_environment,
    flavour_brand = flavour_brand,
    unknownFields = unknownFields
  )

  class Builder : Message.Builder<EnvironmentIdentification, Builder>() {
    @JvmField
    var backend_environment: String? = null

    @JvmField
    var flavour_brand: String? = null

    override fun build(): EnvironmentIdentification = EnvironmentIdentification(
      backend_environment = backend_environment,
      flavour_brand = flavour_brand,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<EnvironmentIdentification> = object :
        ProtoAdapter<EnvironmentIdentification>(
      FieldEncoding.LENGTH_DELIMITED, 
      EnvironmentIdentification::class, 
      "type.googleapis.com/EnvironmentIdentification", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: EnvironmentIdentification): Int {
        var size = value.unknownFields.size
        // encodedSizeWithTag counts the tag, the length prefix and the UTF-8 bytes, and is zero
        // for null. For example, "prod" at tag 1 costs 1 + 1 + 4 = 6 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.backend_environment)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.flavour_brand)
        return size
      }

      override fun encode(writer: ProtoWriter, value: EnvironmentIdentification) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.backend_environment)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.flavour_brand)
        // Unknown fields are written after the known ones, so a decoded message whose unknown tags
        // came first is re-encoded with the same content in a different byte order.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): EnvironmentIdentification {
        var backend_environment: String? = null
        var flavour_brand: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag repeats in the input, the last occurrence wins because each match
            // overwrites the variable.
            1 -> backend_environment = ProtoAdapter.STRING.decode(reader)
            2 -> flavour_brand = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return EnvironmentIdentification(
          backend_environment = backend_environment,
          flavour_brand = flavour_brand,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redact keeps both strings and drops only the unknown
      // bytes.
      override fun redact(value: EnvironmentIdentification): EnvironmentIdentification = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
