/*
 * Holds one key and up to five typed values, each optional, as a proto2 message, and supplies the
 * Wire adapter that turns it into bytes and back. Instances are built through the constructor,
 * copy or Builder. ADAPTER.encode writes the set fields in tag order and then any unrecognized
 * bytes, and ADAPTER.decode reads them back into a new immutable instance. Bytes under tags this
 * class does not know are kept in unknownFields, take part in equals and hashCode, and are written
 * out again, so a decode-then-encode round trip keeps them.
 */
package com.avast.feed

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Nothing ties the value fields together: any mix of them may be set or null, and a null field is
 * left out of the encoding.
 */
class KVEntry(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val intValue: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  public val longValue: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val stringValue: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val boolValue: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val byteValue: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<KVEntry, KVEntry.Builder>(ADAPTER, unknownFields) {
  /**
   * The fields are all vals, so changing the returned builder never affects this instance.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.key = key
    it.intValue = intValue
    it.longValue = longValue
    it.stringValue = stringValue
    it.boolValue = boolValue
    it.byteValue = byteValue
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    key: String? = this.key,
    intValue: Int? = this.intValue,
    longValue: Long? = this.longValue,
    stringValue: String? = this.stringValue,
    boolValue: Boolean? = this.boolValue,
    byteValue: Int? = this.byteValue,
    unknownFields: ByteString = this.unknownFields,
  ): KVEntry = KVEntry(key, intValue, longValue, stringValue, boolValue, byteValue, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is KVEntry) return false
    // Unknown bytes count toward equality, so two entries decoded from inputs that differ only in
    // an unrecognized tag are not equal.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (intValue != other.intValue) return false
    if (longValue != other.longValue) return false
    if (stringValue != other.stringValue) return false
    if (boolValue != other.boolValue) return false
    if (byteValue != other.byteValue) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache inherited from Message, where 0 means not yet computed, so an entry
    // whose hash really is 0 recomputes it on every call; null fields contribute 0 through
    // Kotlin's nullable hashCode.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + intValue.hashCode()
      result = result * 37 + longValue.hashCode()
      result = result * 37 + stringValue.hashCode()
      result = result * 37 + boolValue.hashCode()
      result = result * 37 + byteValue.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields; for example key "a" with intValue 5 gives KVEntry{key=a,
   * intValue=5}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (intValue != null) result += """intValue=$intValue"""
    if (longValue != null) result += """longValue=$longValue"""
    if (stringValue != null) result += """stringValue=${sanitize(stringValue)}"""
    if (boolValue != null) result += """boolValue=$boolValue"""
    if (byteValue != null) result += """byteValue=$byteValue"""
    return result.joinToString(prefix = "KVEntry{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<KVEntry, Builder>() {
    @JvmField
    public var key: String? = null

    @JvmField
    public var intValue: Int? = null

    @JvmField
    public var longValue: Long? = null

    @JvmField
    public var stringValue: String? = null

    @JvmField
    public var boolValue: Boolean? = null

    @JvmField
    public var byteValue: Int? = null

    /**
     * Collects the unknown bytes added to this builder, as newBuilder does, so they survive a
     * builder round trip.
     */
    override fun build(): KVEntry = KVEntry(
      key = key,
      intValue = intValue,
      longValue = longValue,
      stringValue = stringValue,
      boolValue = boolValue,
      byteValue = byteValue,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<KVEntry> = object : ProtoAdapter<KVEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      KVEntry::class, 
      "type.googleapis.com/com.avast.feed.KVEntry", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode, and encodedSizeWithTag counts 0 for a null value.
      // For example key "ab" costs 4 bytes (tag, length, two characters) and intValue 5 costs 2,
      // giving 6, while intValue -1 costs 11 because a negative int32 is written as a ten-byte
      // varint.
      override fun encodedSize(value: KVEntry): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.intValue)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.longValue)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.stringValue)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.boolValue)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.byteValue)
        return size
      }

      override fun encode(writer: ProtoWriter, value: KVEntry) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.intValue)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.longValue)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.stringValue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.boolValue)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.byteValue)
        // Unknown bytes go after the known fields, so re-encoding may order tags differently from
        // the bytes that were decoded.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): KVEntry {
        var key: String? = null
        var intValue: Int? = null
        var longValue: Long? = null
        var stringValue: String? = null
        var boolValue: Boolean? = null
        var byteValue: Int? = null
        // A repeated tag overwrites the earlier value, so the last occurrence wins; unrecognized
        // tags go to readUnknownField and come back in the ByteString that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> intValue = ProtoAdapter.INT32.decode(reader)
            3 -> longValue = ProtoAdapter.INT64.decode(reader)
            4 -> stringValue = ProtoAdapter.STRING.decode(reader)
            5 -> boolValue = ProtoAdapter.BOOL.decode(reader)
            6 -> byteValue = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return KVEntry(
          key = key,
          intValue = intValue,
          longValue = longValue,
          stringValue = stringValue,
          boolValue = boolValue,
          byteValue = byteValue,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so all six are kept and only the unknown bytes are dropped.
      override fun redact(value: KVEntry): KVEntry = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
