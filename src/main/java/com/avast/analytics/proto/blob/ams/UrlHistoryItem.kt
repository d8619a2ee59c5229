/*
 * Represents one URL history entry as a proto2 message with an optional 64-bit timestamp (tag 1)
 * and an optional URL string (tag 2), serialized through the companion ADAPTER. Decoding walks
 * tags until the end of the message: the last occurrence of a known tag wins and unrecognized tags
 * are kept as raw bytes, which encoding writes back after the known fields. Instances never change
 * once built; Builder and copy create new ones.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class UrlHistoryItem(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val url_timestamp: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlHistoryItem, UrlHistoryItem.Builder>(ADAPTER, unknownFields) {
  /**
   * Passing the unknown bytes into the builder keeps them through a newBuilder()/build() round
   * trip.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.urlTimestamp = url_timestamp
    builder.url = url
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url_timestamp: Long? = this.url_timestamp,
    url: String? = this.url,
    unknownFields: ByteString = this.unknownFields
  ): UrlHistoryItem = UrlHistoryItem(url_timestamp, url, unknownFields)

  /**
   * Unknown bytes are compared first, so entries that differ only in unrecognized tags are
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlHistoryItem) return false
    if (unknownFields != other.unknownFields) return false
    if (url_timestamp != other.url_timestamp) return false
    if (url != other.url) return false
    return true
  }

  /**
   * Cached in super.hashCode with 0 meaning not computed; a real hash of 0 is recomputed each
   * time.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (url_timestamp?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url_timestamp != null) result += """url_timestamp=$url_timestamp"""
    // Only the URL goes through sanitize before printing; the timestamp is printed as is.
    if (url != null) result += """url=${sanitize(url)}"""
    return result.joinToString(prefix = "UrlHistoryItem{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UrlHistoryItem, Builder>() {
    @JvmField
    var urlTimestamp: Long? = null

    @JvmField
    var url: String? = null

    /**
     * Hands over the collected unknown bytes, so fields copied in by newBuilder survive.
     */
    override fun build(): UrlHistoryItem = UrlHistoryItem(urlTimestamp, url, buildUnknownFields())
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlHistoryItem> = object : ProtoAdapter<UrlHistoryItem>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlHistoryItem::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.UrlHistoryItem", 
      PROTO_2, 
      null
    ) {
      // A null field adds 0. For example, a timestamp of 1 adds one tag byte plus one varint byte,
      // so 2, while a negative timestamp takes a 10-byte varint under INT64.
      override fun encodedSize(`value`: UrlHistoryItem): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.url_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UrlHistoryItem) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.url_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlHistoryItem {
        var url_timestamp: Long? = null
        var url: String? = null
        // Pairs with endMessageAndGetUnknownFields(token) below, which closes the message and
        // returns the bytes of skipped tags.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If tag 1 or 2 repeats, the last value read replaces the earlier one.
            1 -> url_timestamp = ProtoAdapter.INT64.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlHistoryItem(
          url_timestamp = url_timestamp,
          url = url,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Keeps url and url_timestamp as they are and only empties the unknown bytes.
      override fun redact(`value`: UrlHistoryItem): UrlHistoryItem = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
