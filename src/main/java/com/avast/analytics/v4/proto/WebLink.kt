/*
 * Holds one link as four optional strings and converts it to and from protobuf bytes through the
 * companion ADAPTER. Instances are immutable, so changes go through newBuilder or copy. Both carry
 * the unknown-field bytes along, so tags this class doesn't know survive a decode followed by a
 * re-encode. encodedSize must agree byte for byte with what encode writes. equals, hashCode and
 * toString treat a null field as absent, not as an empty string.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

class WebLink (
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val click_url: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val text: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebLink, WebLink.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including unknownFields, so newBuilder().build() yields a message equal to
   * this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clickUrl = click_url
    builder.url = url
    builder.type = type
    builder.text = text
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    click_url: String? = this.click_url,
    url: String? = this.url,
    type: String? = this.type,
    text: String? = this.text,
    unknownFields: ByteString = this.unknownFields
  ): WebLink = WebLink(click_url, url, type, text, unknownFields)

  /**
   * unknownFields take part, so two links with the same four strings but different unknown bytes
   * are not equal.
   */
  public override fun equals(other: Any?): Boolean = when {
    other === this -> true
    other !is WebLink -> false
    unknownFields != other.unknownFields -> false
    click_url != other.click_url -> false
    url != other.url -> false
    type != other.type -> false
    text != other.text -> false
    else -> true
  }

  /**
   * Caches the hash in the base-class field, where 0 means "not computed", so a hash that really
   * is 0 is recomputed on every call. It mixes the same fields that equals compares, so equal
   * messages hash alike.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (click_url?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (text?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a link with all four fields null prints as WebLink{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (click_url != null) result += """click_url=${sanitize(click_url)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (text != null) result += """text=${sanitize(text)}"""
    return result.joinToString(prefix = "WebLink{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<WebLink, Builder>() {
    public var clickUrl: String? = null

    public var url: String? = null

    public var type: String? = null

    public var text: String? = null

    /**
     * The builder's clickUrl becomes the message's click_url. Nothing is checked here, so every
     * field may stay null.
     */
    public override fun build(): WebLink = WebLink(
      click_url = clickUrl,
      url = url,
      type = type,
      text = text,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<WebLink> = object : ProtoAdapter<WebLink>(
      FieldEncoding.LENGTH_DELIMITED, 
      WebLink::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WebLink", 
      Syntax.PROTO_2, 
      null) {
      // Null fields add nothing. Example: click_url = "ab" with the rest null gives 1 key byte + 1
      // length byte + 2 bytes = 4, plus the size of any unknown bytes.
      public override fun encodedSize(`value`: WebLink): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.click_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.text)
        return size
      }

      // Known fields go out in tag order and the unknown bytes go last, so re-encoding a decoded
      // message can reorder fields relative to the input.
      public override fun encode(writer: ProtoWriter, `value`: WebLink): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.click_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): WebLink {
        var clickUrl: String? = null
        var url: String? = null
        var type: String? = null
        var text: String? = null
        // forEachTag returns the bytes collected by readUnknownField for unrecognized tags. If a
        // known tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clickUrl = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            4 -> text = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebLink(
          click_url = clickUrl,
          url = url,
          type = type,
          text = text,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redacting only drops the unknown fields.
      public override fun redact(`value`: WebLink): WebLink = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
