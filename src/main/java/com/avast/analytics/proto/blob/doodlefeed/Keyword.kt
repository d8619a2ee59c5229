/*
 * Holds one proto2 keyword entry, made of an integer id, a count and an optional byte-string hash,
 * and serializes it with the Wire runtime through the companion ADAPTER. Decoding fills a local
 * per tag and then builds an instance, encoding writes the same tags in the same order, and
 * unknown tags are kept as raw bytes. Changes go through copy, or through newBuilder and the
 * Builder.
 */
package com.avast.analytics.proto.blob.doodlefeed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Single keyword and it's counter
 */
public class Keyword(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val word_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  public val count: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  public val word_id_hash: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Keyword, Keyword.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries all three fields and the unknown bytes over, so a builder built without edits equals
   * this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.word_id = word_id
    builder.count = count
    builder.word_id_hash = word_id_hash
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Keyword) return false
    // Unknown bytes count toward equality. word_id_hash is compared by content, since ByteString
    // equality compares bytes.
    if (unknownFields != other.unknownFields) return false
    if (word_id != other.word_id) return false
    if (count != other.count) return false
    if (word_id_hash != other.word_id_hash) return false
    return true
  }

  /**
   * Cached in the inherited slot, with zero meaning not yet computed. With an unknown-field hash
   * h, word_id 5, count 2 and no hash, the result is ((h*37+5)*37+2)*37, wrapping on Int overflow.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (word_id?.hashCode() ?: 0)
      result = result * 37 + (count?.hashCode() ?: 0)
      result = result * 37 + (word_id_hash?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (word_id != null) result += """word_id=$word_id"""
    if (count != null) result += """count=$count"""
    // The hash is printed through ByteString's own toString, not through sanitize. An entry with
    // only word_id=5 and count=2 prints Keyword{word_id=5, count=2}.
    if (word_id_hash != null) result += """word_id_hash=$word_id_hash"""
    return result.joinToString(prefix = "Keyword{", separator = ", ", postfix = "}")
  }

  public fun copy(
    word_id: Int? = this.word_id,
    count: Int? = this.count,
    word_id_hash: ByteString? = this.word_id_hash,
    unknownFields: ByteString = this.unknownFields
  ): Keyword = Keyword(word_id, count, word_id_hash, unknownFields)

  /**
   * All fields start null, and unset ones are left out when the built message is encoded.
   */
  public class Builder : Message.Builder<Keyword, Builder>() {
    @JvmField
    public var word_id: Int? = null

    @JvmField
    public var count: Int? = null

    @JvmField
    public var word_id_hash: ByteString? = null

    override fun build(): Keyword = Keyword(
      word_id = word_id,
      count = count,
      word_id_hash = word_id_hash,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Keyword> = object : ProtoAdapter<Keyword>(
      FieldEncoding.LENGTH_DELIMITED, 
      Keyword::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.doodlefeed.Keyword", 
      Syntax.PROTO_2, 
      null
    ) {
      // Mirrors encode. A null word_id_hash adds nothing, while a set one, even if empty, costs
      // its tag, a length varint and its bytes.
      public override fun encodedSize(value: Keyword): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.word_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.count)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.word_id_hash)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Keyword) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.word_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.count)
        // Unknown bytes follow the known fields, so re-encoding keeps tags this class does not
        // declare.
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.word_id_hash)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Keyword {
        var word_id: Int? = null
        var count: Int? = null
        var word_id_hash: ByteString? = null
        // Tags may come in any order, a repeated tag keeps its last value, and unrecognised tags
        // are collected into the returned bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> word_id = ProtoAdapter.INT32.decode(reader)
            2 -> count = ProtoAdapter.INT32.decode(reader)
            3 -> word_id_hash = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Keyword(
          word_id = word_id,
          count = count,
          word_id_hash = word_id_hash,
          unknownFields = unknownFields
        )
      }

      // Drops only the unknown bytes; word_id, count and word_id_hash stay as they were.
      public override fun redact(`value`: Keyword): Keyword = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version rather than letting the JVM derive it from the members.
     */
    private const val serialVersionUID: Long = 0L
  }
}
