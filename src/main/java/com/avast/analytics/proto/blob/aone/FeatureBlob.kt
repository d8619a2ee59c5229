/*
 * Holds two optional text identifiers and converts them to and from protobuf wire bytes. The
 * immutable message, its Builder and copy pass the same two fields plus the unrecognised bytes
 * between one another. ADAPTER handles sizing, encoding and decoding, preserving unknown tags. The
 * Builder's setters return the builder, so calls can be chained before build.
 */
package com.avast.analytics.proto.blob.aone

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
 * A null field was absent on the wire, while an empty string is still encoded with its tag.
 */
class FeatureBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val feature_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val f_origin_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FeatureBlob, FeatureBlob.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.featureId = feature_id
    builder.fOriginId = f_origin_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FeatureBlob) return false
    // Unrecognised bytes count toward equality, just like the two strings.
    if (unknownFields != other.unknownFields) return false
    if (feature_id != other.feature_id) return false
    if (f_origin_id != other.f_origin_id) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in Message's hashCode field after the first non-zero result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (feature_id?.hashCode() ?: 0)
      result = result * 37 + (f_origin_id?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // sanitize escapes characters such as commas and braces inside the value, so the printed field
    // list stays unambiguous.
    if (feature_id != null) result += """feature_id=${sanitize(feature_id)}"""
    if (f_origin_id != null) result += """f_origin_id=${sanitize(f_origin_id)}"""
    return result.joinToString(prefix = "FeatureBlob{", separator = ", ", postfix = "}")
  }

  fun copy(
    feature_id: String? = this.feature_id,
    f_origin_id: String? = this.f_origin_id,
    unknownFields: ByteString = this.unknownFields
  ): FeatureBlob = FeatureBlob(feature_id, f_origin_id, unknownFields)

  class Builder : Message.Builder<FeatureBlob, Builder>() {
    @JvmField
    var featureId: String? = null

    @JvmField
    var fOriginId: String? = null

    override fun build() = FeatureBlob(
      feature_id = featureId,
      f_origin_id = fOriginId,
      unknownFields = buildUnknownFields()
    )

    // Returns the same builder, so setFeatureId(a).setFOriginId(b).build() works as one chain.
    fun setFOriginId(fOriginId: String?): Builder {
    this.fOriginId = fOriginId
    return this@Builder
	}

    fun setFeatureId(featureId: String?): Builder {
    this.featureId = featureId
    return this@Builder
	}
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<FeatureBlob> = object : ProtoAdapter<FeatureBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      FeatureBlob::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.aone.FeatureBlob", 
      Syntax.PROTO_2,
      null
    ) {
      override fun encodedSize(value: FeatureBlob): Int {
        var size = value.unknownFields.size
        // STRING is encoded as UTF-8 with a length prefix; for example, feature_id "ab" costs 1
        // tag byte, 1 length byte and 2 data bytes, 4 in all.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.feature_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.f_origin_id)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FeatureBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.feature_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.f_origin_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FeatureBlob {
        var feature_id: String? = null
        var f_origin_id: String? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            // -1 marks the end of the message
            -1 -> break
            1 -> feature_id = ProtoAdapter.STRING.decode(reader)
            // A repeated tag overwrites the earlier one, so the last value read wins; any other
            // tag is stored as an unknown field.
            2 -> f_origin_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Must follow the loop, because it closes the message opened with token and returns the
        // bytes of every skipped tag.
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return FeatureBlob(
          feature_id = feature_id,
          f_origin_id = f_origin_id,
          unknownFields = unknownFields
        )
      }

      // Both strings are kept; only the unrecognised bytes are dropped.
      override fun redact(value: FeatureBlob): FeatureBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
