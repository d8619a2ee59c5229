/*
 * Holds nine optional unsigned counters and sizes as an immutable proto2 message, and carries the
 * Wire code to build, compare, print, copy and serialize it. Instances come from the constructor,
 * from Builder.build, or from ADAPTER.decode; newBuilder and copy give changed versions without
 * touching the original. ADAPTER's encodedSize and encode walk tags 1 to 9 in the same order, and
 * decode reads them back. Tags decode does not recognise are kept as raw bytes in unknownFields,
 * so re-encoding writes them out again. A field that is absent stays null everywhere, and null
 * fields are neither written nor printed.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * Each constructor parameter maps to one proto tag. UINT32 values live in an Int and UINT64 values
 * in a Long, so an unsigned value above the signed maximum comes back negative. unknownFields
 * defaults to empty and is handed to the Message base class.
 */
public class Issues(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val junk_count: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val junk_size: Long? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val security_count: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val security_size: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val tweaks_count: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val tweaks_size: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val other_count: Int? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val file_count: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val registry_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Issues, Issues.Builder>(ADAPTER, unknownFields) {
  /**
   * Every known field and the unknown bytes are carried over, so calling build() on an unchanged
   * builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.junk_count = junk_count
    builder.junk_size = junk_size
    builder.security_count = security_count
    builder.security_size = security_size
    builder.tweaks_count = tweaks_count
    builder.tweaks_size = tweaks_size
    builder.other_count = other_count
    builder.file_count = file_count
    builder.registry_count = registry_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is compared before the known fields. Two messages whose known fields all match
   * are still unequal if their preserved unknown bytes differ.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Issues) return false
    if (unknownFields != other.unknownFields) return false
    if (junk_count != other.junk_count) return false
    if (junk_size != other.junk_size) return false
    if (security_count != other.security_count) return false
    if (security_size != other.security_size) return false
    if (tweaks_count != other.tweaks_count) return false
    if (tweaks_size != other.tweaks_size) return false
    if (other_count != other.other_count) return false
    if (file_count != other.file_count) return false
    if (registry_count != other.registry_count) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means not yet computed. If
   * the real hash happens to be 0, it is simply recomputed on each call. Each step multiplies the
   * running value by 37 and adds the next field's hash, with null adding 0. For example, a running
   * value of 2 followed by a field hash of 5 gives 79.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (junk_count?.hashCode() ?: 0)
      result = result * 37 + (junk_size?.hashCode() ?: 0)
      result = result * 37 + (security_count?.hashCode() ?: 0)
      result = result * 37 + (security_size?.hashCode() ?: 0)
      result = result * 37 + (tweaks_count?.hashCode() ?: 0)
      result = result * 37 + (tweaks_size?.hashCode() ?: 0)
      result = result * 37 + (other_count?.hashCode() ?: 0)
      result = result * 37 + (file_count?.hashCode() ?: 0)
      result = result * 37 + (registry_count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, in tag order: a message with junk_count 3 and file_count 1 prints
   * Issues{junk_count=3, file_count=1}, and an all-null one prints Issues{}. unknownFields is
   * never shown.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (junk_count != null) result += """junk_count=$junk_count"""
    if (junk_size != null) result += """junk_size=$junk_size"""
    if (security_count != null) result += """security_count=$security_count"""
    if (security_size != null) result += """security_size=$security_size"""
    if (tweaks_count != null) result += """tweaks_count=$tweaks_count"""
    if (tweaks_size != null) result += """tweaks_size=$tweaks_size"""
    if (other_count != null) result += """other_count=$other_count"""
    if (file_count != null) result += """file_count=$file_count"""
    if (registry_count != null) result += """registry_count=$registry_count"""
    return result.joinToString(prefix = "Issues{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. The result
   * is a new instance and this one is left unchanged.
   */
  public fun copy(
    junk_count: Int? = this.junk_count,
    junk_size: Long? = this.junk_size,
    security_count: Int? = this.security_count,
    security_size: Long? = this.security_size,
    tweaks_count: Int? = this.tweaks_count,
    tweaks_size: Long? = this.tweaks_size,
    other_count: Int? = this.other_count,
    file_count: Int? = this.file_count,
    registry_count: Int? = this.registry_count,
    unknownFields: ByteString = this.unknownFields,
  ): Issues = Issues(junk_count, junk_size, security_count, security_size, tweaks_count,
      tweaks_size, other_count, file_count, registry_count, unknownFields)

  /**
   * A mutable counterpart whose public fields callers set directly. Nothing is checked, so a field
   * left unset becomes null in the built message.
   */
  public class Builder : Message.Builder<Issues, Builder>() {
    @JvmField
    public var junk_count: Int? = null

    @JvmField
    public var junk_size: Long? = null

    @JvmField
    public var security_count: Int? = null

    @JvmField
    public var security_size: Long? = null

    @JvmField
    public var tweaks_count: Int? = null

    @JvmField
    public var tweaks_size: Long? = null

    @JvmField
    public var other_count: Int? = null

    @JvmField
    public var file_count: Int? = null

    @JvmField
    public var registry_count: Int? = null

    // buildUnknownFields returns the bytes gathered through addUnknownFields, which is how
    // newBuilder's copied unknown data reaches the new message.
    override fun build(): Issues = Issues(
      junk_count = junk_count,
      junk_size = junk_size,
      security_count = security_count,
      security_size = security_size,
      tweaks_count = tweaks_count,
      tweaks_size = tweaks_size,
      other_count = other_count,
      file_count = file_count,
      registry_count = registry_count,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Declares the message as length-delimited when nested, gives its type URL for Any packing,
     * and marks it as proto2.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Issues> = object : ProtoAdapter<Issues>(
      FieldEncoding.LENGTH_DELIMITED, 
      Issues::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.Issues", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must equal the exact number of bytes encode writes, because an enclosing message uses
      // it for this message's length prefix. Null fields add 0 bytes, and unknown bytes count at
      // their raw length.
      override fun encodedSize(value: Issues): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.junk_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.junk_size)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.security_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(4, value.security_size)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.tweaks_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.tweaks_size)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(7, value.other_count)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.file_count)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.registry_count)
        return size
      }

      // Fields are written in ascending tag order and null ones are skipped. Any change here needs
      // a matching change in encodedSize.
      override fun encode(writer: ProtoWriter, value: Issues) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.junk_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.junk_size)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.security_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 4, value.security_size)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.tweaks_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.tweaks_size)
        ProtoAdapter.UINT32.encodeWithTag(writer, 7, value.other_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.file_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.registry_count)
        // The preserved unknown bytes go out unchanged after the known fields, so tags this class
        // does not know still survive a decode-then-encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      // Each local starts as null and is filled only when its tag appears, so a missing field
      // decodes to null. If a tag is repeated, the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): Issues {
        var junk_count: Int? = null
        var junk_size: Long? = null
        var security_count: Int? = null
        var security_size: Long? = null
        var tweaks_count: Int? = null
        var tweaks_size: Long? = null
        var other_count: Int? = null
        var file_count: Int? = null
        var registry_count: Int? = null
        // forEachTag loops until the message ends and returns the bytes recorded by
        // readUnknownField for tags outside 1 to 9.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> junk_count = ProtoAdapter.UINT32.decode(reader)
            2 -> junk_size = ProtoAdapter.UINT64.decode(reader)
            3 -> security_count = ProtoAdapter.UINT32.decode(reader)
            4 -> security_size = ProtoAdapter.UINT64.decode(reader)
            5 -> tweaks_count = ProtoAdapter.UINT32.decode(reader)
            6 -> tweaks_size = ProtoAdapter.UINT64.decode(reader)
            7 -> other_count = ProtoAdapter.UINT32.decode(reader)
            8 -> file_count = ProtoAdapter.UINT32.decode(reader)
            9 -> registry_count = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Issues(
          junk_count = junk_count,
          junk_size = junk_size,
          security_count = security_count,
          security_size = security_size,
          tweaks_count = tweaks_count,
          tweaks_size = tweaks_size,
          other_count = other_count,
          file_count = file_count,
          registry_count = registry_count,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. No known field is marked as redacted, so all nine
      // values are kept.
      override fun redact(value: Issues): Issues = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
