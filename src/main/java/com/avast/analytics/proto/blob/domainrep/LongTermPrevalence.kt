/*
 * Pairs two optional nested Prevalence messages, clean and malware, in one immutable proto2
 * message and handles its wire form through the companion ADAPTER. Each nested value is sized,
 * written and read by Prevalence.ADAPTER under tags 1 and 2, so this adapter only frames them and
 * carries any unknown tags along. Builder, newBuilder and copy all end in the constructor, which
 * keeps unknownFields attached across edits. Redaction is the one path that reaches into the
 * nested messages rather than treating them as opaque values.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

public class LongTermPrevalence(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.domainrep.Prevalence#ADAPTER"
  )
  @JvmField
  public val clean: Prevalence? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.domainrep.Prevalence#ADAPTER"
  )
  @JvmField
  public val malware: Prevalence? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<LongTermPrevalence, LongTermPrevalence.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clean = clean
    builder.malware = malware
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Nested values are compared with Prevalence's own equals, and unknownFields is compared first.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LongTermPrevalence) return false
    if (unknownFields != other.unknownFields) return false
    if (clean != other.clean) return false
    if (malware != other.malware) return false
    return true
  }

  /**
   * Cached in the base-class field, with 0 meaning not yet computed. The hash combines
   * unknownFields with the nested messages' own hash codes using multiplier 37, and a null nested
   * message counts as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (clean?.hashCode() ?: 0)
      result = result * 37 + (malware?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Nested messages are printed through their own toString, and absent ones are left out. With
   * both null and no unknown bytes, the result is LongTermPrevalence{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (clean != null) result += """clean=$clean"""
    if (malware != null) result += """malware=$malware"""
    return result.joinToString(prefix = "LongTermPrevalence{", separator = ", ", postfix = "}")
  }

  public fun copy(
    clean: Prevalence? = this.clean,
    malware: Prevalence? = this.malware,
    unknownFields: ByteString = this.unknownFields
  ): LongTermPrevalence = LongTermPrevalence(clean, malware, unknownFields)

  /**
   * Both fields start null. build gathers any bytes previously added through addUnknownFields into
   * the new message.
   */
  public class Builder : Message.Builder<LongTermPrevalence, Builder>() {
    @JvmField
    public var clean: Prevalence? = null

    @JvmField
    public var malware: Prevalence? = null

    override fun build(): LongTermPrevalence = LongTermPrevalence(
      clean = clean,
      malware = malware,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LongTermPrevalence> = object : ProtoAdapter<LongTermPrevalence>(
      FieldEncoding.LENGTH_DELIMITED, 
      LongTermPrevalence::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.LongTermPrevalence", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag covers the tag, the length prefix and the nested body for each non-null
      // value and gives 0 for null. The sum must match exactly what encode writes.
      override fun encodedSize(value: LongTermPrevalence): Int = 
        Prevalence.ADAPTER.encodedSizeWithTag(1, value.clean) +
        Prevalence.ADAPTER.encodedSizeWithTag(2, value.malware) +
        value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: LongTermPrevalence) {
        Prevalence.ADAPTER.encodeWithTag(writer, 1, value.clean)
        Prevalence.ADAPTER.encodeWithTag(writer, 2, value.malware)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): LongTermPrevalence {
        var clean: Prevalence? = null
        var malware: Prevalence? = null
        // Each tag-1 or tag-2 occurrence is decoded as a whole Prevalence and replaces the earlier
        // value instead of merging with it, so the last occurrence wins. Other tags are preserved
        // as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clean = Prevalence.ADAPTER.decode(reader)
            2 -> malware = Prevalence.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LongTermPrevalence(
          clean = clean,
          malware = malware,
          unknownFields = unknownFields
        )
      }

      // Unlike the flat messages, redaction recurses: each non-null nested value is redacted by
      // Prevalence.ADAPTER, a null stays null, and this message's own unknown bytes are dropped.
      override fun redact(value: LongTermPrevalence): LongTermPrevalence = value.copy(
        clean = value.clean?.let(Prevalence.ADAPTER::redact),
        malware = value.malware?.let(Prevalence.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
