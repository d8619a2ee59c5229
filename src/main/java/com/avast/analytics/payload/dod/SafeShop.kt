/*
 * Holds a record made of a timestamp, a regex and a selector string, and two flags, match and
 * is_fake, and turns it into proto2 protobuf bytes and back. Messages are immutable and are made
 * through the constructor, copy, or the mutable Builder, whose camelCase fields map onto the
 * snake_case properties. The companion ADAPTER writes tags 1 to 5 in order and reads them in any
 * order, keeping tags it does not know in unknownFields so that a round trip loses nothing.
 */
package com.avast.analytics.payload.dod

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

/**
 * The first three fields are marked deprecated but are still written and read by the adapter under
 * tags 1 to 3; all five default to null, which means the tag is left out.
 */
class SafeShop(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @Deprecated(
    message = ""
  )
  @JvmField
  val sf_timestamp: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @Deprecated(
    message = ""
  )
  @JvmField
  val regex: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @Deprecated(
    message = ""
  )
  @JvmField
  val selector: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val match: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_fake: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SafeShop, SafeShop.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, the deprecated ones and the unknown bytes included, so building without
   * changes gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sfTimestamp = sf_timestamp
    builder.regex = regex
    builder.selector = selector
    builder.match = match
    builder.isFake = is_fake
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The flags compare as nullable Booleans, so a message with match missing is not equal to one
   * with match=false.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SafeShop) return false
    if (unknownFields != other.unknownFields) return false
    if (sf_timestamp != other.sf_timestamp) return false
    if (regex != other.regex) return false
    if (selector != other.selector) return false
    if (match != other.match) return false
    if (is_fake != other.is_fake) return false
    return true
  }

  /**
   * Caches the hash in the inherited field, with 0 meaning not yet computed. A null field adds 0,
   * true adds 1231 and false adds 1237: with an unknown-field hash of 0 and only is_fake=true,
   * every step stays 0 until the last gives 0*37+1231 = 1231.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sf_timestamp.hashCode()
      result = result * 37 + regex.hashCode()
      result = result * 37 + selector.hashCode()
      result = result * 37 + match.hashCode()
      result = result * 37 + is_fake.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear; regex and selector go through sanitize, while the timestamp and flags
   * print as they are.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (sf_timestamp != null) result += """sf_timestamp=$sf_timestamp"""
    if (regex != null) result += """regex=${sanitize(regex)}"""
    if (selector != null) result += """selector=${sanitize(selector)}"""
    if (match != null) result += """match=$match"""
    if (is_fake != null) result += """is_fake=$is_fake"""
    return result.joinToString(prefix = "SafeShop{", separator = ", ", postfix = "}")
  }

  public fun copy(
    sf_timestamp: Long? = this.sf_timestamp,
    regex: String? = this.regex,
    selector: String? = this.selector,
    match: Boolean? = this.match,
    is_fake: Boolean? = this.is_fake,
    unknownFields: ByteString = this.unknownFields
  ): SafeShop = SafeShop(sf_timestamp, regex, selector, match, is_fake, unknownFields)

  public class Builder : Message.Builder<SafeShop, Builder>() {
    @JvmField
    public var sfTimestamp: Long? = null

    @JvmField
    public var regex: String? = null

    @JvmField
    public var selector: String? = null

    @JvmField
    public var match: Boolean? = null

    @JvmField
    public var isFake: Boolean? = null

    // Unknown fields come from the builder, including those copied in by newBuilder.
    public override fun build(): SafeShop = SafeShop(
      sf_timestamp = sfTimestamp,
      regex = regex,
      selector = selector,
      match = match,
      is_fake = isFake,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SafeShop> = object : ProtoAdapter<SafeShop>(
      FieldEncoding.LENGTH_DELIMITED, 
      SafeShop::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.SafeShop", 
      PROTO_2, 
      null
    ) {
      // A set flag adds two bytes, a one-byte key for tag 4 or 5 and a one-byte varint, while a
      // null field adds nothing; the total must match what encode writes.
      public override fun encodedSize(value: SafeShop): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.sf_timestamp)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.regex)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.selector)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.match)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_fake)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: SafeShop) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sf_timestamp)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.regex)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.selector)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.match)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_fake)
        // Unknown fields are appended last as raw bytes that already carry their own tag keys.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): SafeShop {
        var sfTimestamp: Long? = null
        var regex: String? = null
        var selector: String? = null
        var match: Boolean? = null
        var isFake: Boolean? = null
        // Reads until the message ends; a repeated tag overwrites the earlier value, and unknown
        // tags are collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> sfTimestamp = ProtoAdapter.INT64.decode(reader)
            2 -> regex = ProtoAdapter.STRING.decode(reader)
            3 -> selector = ProtoAdapter.STRING.decode(reader)
            4 -> match = ProtoAdapter.BOOL.decode(reader)
            5 -> isFake = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SafeShop(
          sf_timestamp = sfTimestamp,
          regex = regex,
          selector = selector,
          match = match,
          is_fake = isFake,
          unknownFields = unknownFields
        )
      }

      // Keeps the regex, selector, timestamp and both flags, and clears only the unknown fields.
      public override fun redact(value: SafeShop): SafeShop = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version for the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
