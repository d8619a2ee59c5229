/*
 * Defines an immutable protobuf message holding three optional strings, and the Wire adapter that
 * converts it to and from the proto2 wire format. The constructor, `copy`, and a mutable `Builder`
 * all produce instances, and the builder path carries along unknown fields collected through
 * `addUnknownFields`. `ADAPTER.decode` fills in tags 1 to 3 and gathers every other tag as raw
 * bytes. `encode` writes the known tags and then those bytes, so data from a newer schema survives
 * a round trip.
 */
package com.avast.analytics.proto.blob.vpsurlcollection

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All three strings are nullable and default to null, meaning the field is absent from the encoded
 * message.
 */
class UrlCollection(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,

    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val referer: String? = null,

    @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val process_name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlCollection, UrlCollection.Builder>(ADAPTER, unknownFields) {
  /**
   * `newBuilder().build()` yields an equal message, because the unknown-field bytes are copied
   * along with the strings.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.referer = referer
    builder.process_name = process_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unspecified arguments keep the current values, so `copy(url = null)` removes only the url.
   */
  fun copy(
    url: String? = this.url,
    referer: String? = this.referer,
    process_name: String? = this.process_name,
    unknownFields: ByteString = this.unknownFields
  ): UrlCollection {
    return UrlCollection(url, referer, process_name, unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
		return true
	}
    if (other !is UrlCollection) {
		return false
	}
    val urlCollection = other
    // Unknown bytes take part in equality, matching `hashCode`, which also mixes them in.
    return unknownFields == urlCollection.unknownFields && url == urlCollection.url
        && referer == urlCollection.referer && process_name == urlCollection.process_name
  }

  override fun hashCode(): Int {
    // A computed value is kept in the inherited `hashCode` field, with 0 marking "not computed";
    // each field is folded in as `hash * 37 + fieldHash`, and null fields contribute 0.
    var hashCode = hashCode
    if (hashCode == 0) {
      hashCode = unknownFields.hashCode()
      hashCode = hashCode * 37 + (url?.hashCode() ?: 0)
      hashCode = hashCode * 37 + (referer?.hashCode() ?: 0)
      hashCode = hashCode * 37 + (process_name?.hashCode() ?: 0)
      this.hashCode = hashCode
    }
    return hashCode
  }

  /**
   * Only non-null fields appear, each passed through `sanitize`; a message with just a referer
   * prints as `UrlCollection{referer=...}`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) {
		result += """url=${sanitize(url)}"""
	}
    if (referer != null) {
		result += """referer=${sanitize(referer)}"""
	}
    if (process_name != null) {
		result += """process_name=${sanitize(process_name)}"""
	}
    return result.joinToString(prefix = "UrlCollection{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UrlCollection, Builder>() {
    @JvmField
    var url: String? = null

    @JvmField
    var referer: String? = null

    @JvmField
    var process_name: String? = null

    /**
     * Unknown fields come from the builder's own buffer, not from any earlier message, unless they
     * were added explicitly.
     */
    override fun build(): UrlCollection {
      return UrlCollection(
          url = url,
          referer = referer,
          process_name = process_name,
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlCollection> = object : ProtoAdapter<UrlCollection>(
        FieldEncoding.LENGTH_DELIMITED, 
        UrlCollection::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.vpsurlcollection.UrlCollection", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must equal the byte count that `encode` produces, because Wire uses it to write the length
      // prefix when this message is nested; absent strings contribute 0.
      override fun encodedSize(value: UrlCollection): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.url) +
          ProtoAdapter.STRING.encodedSizeWithTag(2, value.referer) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.process_name) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: UrlCollection) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.referer)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.process_name)
        // Unknown fields always come last, after tags 1 to 3.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlCollection {
        var url: String? = null
        var referer: String? = null
        var process_name: String? = null
        // `forEachTag` returns the bytes of every tag not handled below, and those bytes become
        // `unknownFields`; a repeated tag 1, 2 or 3 keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> referer = ProtoAdapter.STRING.decode(reader)
            3 -> process_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlCollection(
          url = url,
          referer = referer,
          process_name = process_name,
          unknownFields = unknownFields
        )
      }

      // Clears only the unknown fields; `url`, `referer` and `process_name` are returned as they
      // were.
      override fun redact(value: UrlCollection): UrlCollection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0
  }
}
