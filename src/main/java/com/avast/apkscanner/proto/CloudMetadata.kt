/*
 * Defines a proto2 message holding an optional classification and two optional 64-bit counts,
 * emergence and prevalence, and converts it to and from the protobuf wire format through the Wire
 * library. Decoding goes through ADAPTER.decode, which fills local variables tag by tag and then
 * calls the constructor. Encoding writes the known fields in tag order and then appends the
 * preserved unknown bytes. Builder and copy both produce new immutable instances and carry unknown
 * fields along, so data from newer schemas survives a decode and re-encode round trip. Equality
 * and hashing cover the unknown fields as well as the three declared ones.
 */
package com.avast.apkscanner.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class CloudMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.apkscanner.proto.CloudClassification#ADAPTER"
  )
  @JvmField
  val classification: CloudClassification? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val emergence: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val prevalence: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<CloudMetadata, CloudMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with every field, including the unknown bytes, so calling build() on an
   * untouched builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.classification = classification
    builder.emergence = emergence
    builder.prevalence = prevalence
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    classification: CloudClassification? = this.classification,
    emergence: Long? = this.emergence,
    prevalence: Long? = this.prevalence,
    unknownFields: ByteString = this.unknownFields
  ): CloudMetadata = CloudMetadata(classification, emergence, prevalence, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CloudMetadata) return false
    // Unknown fields count toward equality, so two messages with the same declared values but
    // different preserved bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (classification != other.classification) return false
    if (emergence != other.emergence) return false
    if (prevalence != other.prevalence) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the result, with 0 meaning not yet computed; a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (classification?.hashCode() ?: 0)
      result = result * 37 + (emergence?.hashCode() ?: 0)
      result = result * 37 + (prevalence?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (classification != null) result += """classification=$classification"""
    if (emergence != null) result += """emergence=$emergence"""
    if (prevalence != null) result += """prevalence=$prevalence"""
    return result.joinToString(prefix = "CloudMetadata{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<CloudMetadata, Builder>() {
    @JvmField
    var classification: CloudClassification? = null

    @JvmField
    var emergence: Long? = null

    @JvmField
    var prevalence: Long? = null

    override fun build(): CloudMetadata {
      return CloudMetadata(classification, emergence, prevalence, buildUnknownFields())
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<CloudMetadata> = object : ProtoAdapter<CloudMetadata>(
      FieldEncoding.LENGTH_DELIMITED, 
      CloudMetadata::class, 
      "type.googleapis.com/com.avast.apkscanner.proto.CloudMetadata", 
      Syntax.PROTO_2, 
    ) {
      // Absent fields add nothing, because encodedSizeWithTag gives 0 for null. For example,
      // emergence = 5 costs one key byte plus one value byte, 2 in all, while a negative INT64
      // such as -1 takes a 10-byte varint, 11 bytes with the key.
      override fun encodedSize(value: CloudMetadata): Int = value.unknownFields.size +
        CloudClassification.ADAPTER.encodedSizeWithTag(1, value.classification) +
        ProtoAdapter.INT64.encodedSizeWithTag(2, value.emergence) +
        ProtoAdapter.INT64.encodedSizeWithTag(3, value.prevalence)

      override fun encode(writer: ProtoWriter, value: CloudMetadata) {
        CloudClassification.ADAPTER.encodeWithTag(writer, 1, value.classification)
        ProtoAdapter.INT64.encodeWithTag(writer, 2, value.emergence)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.prevalence)
        // Unknown bytes always go after the known fields, so re-encoding moves any unknown fields
        // that arrived earlier to the end.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): CloudMetadata {
        var classification: CloudClassification? = null
        var emergence: Long? = null
        var prevalence: Long? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number that CloudClassification.ADAPTER does not recognize is kept as a
            // varint unknown field instead of failing the decode, and classification stays null.
            1 -> try {
              classification = CloudClassification.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // If a tag repeats, the last value read wins.
            2 -> emergence = ProtoAdapter.INT64.decode(reader)
            3 -> prevalence = ProtoAdapter.INT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return CloudMetadata(
          classification = classification,
          emergence = emergence,
          prevalence = prevalence,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are dropped; the declared fields are returned unchanged.
      override fun redact(value: CloudMetadata): CloudMetadata = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
