/*
 * Holds three optional unsigned 64-bit counters, clean, malware and total, as an immutable proto2
 * message and converts it to and from protobuf bytes. The companion ADAPTER does all the wire
 * work. encode writes tags 1 to 3 in order and then the preserved unknown bytes, decode gathers
 * them back into a new instance, and encodedSize must agree byte for byte with encode. Changes go
 * through copy, or through Builder from Java. Unrecognized tags survive a decode and encode round
 * trip.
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

public class LongTermPrevalenceApprox(
  /**
   * Prevalence counter for clean.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val clean: Long? = null,
  /**
   * Prevalence counter for malware.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val malware: Long? = null,
  /**
   * General prevalence counter.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val total: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<LongTermPrevalenceApprox, LongTermPrevalenceApprox.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Hidden from Kotlin callers, who use copy instead. Java callers get a Builder preloaded with
   * every field and the unknown bytes, so build() gives back an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.clean = clean
    builder.malware = malware
    builder.total = total
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so two messages with the same counters but different
   * unrecognized fields are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is LongTermPrevalenceApprox) return false
    if (unknownFields != other.unknownFields) return false
    if (clean != other.clean) return false
    if (malware != other.malware) return false
    if (total != other.total) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
    // message whose hash works out to 0 is recomputed on every call. Null counters hash as 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + clean.hashCode()
      result = result * 37 + malware.hashCode()
      result = result * 37 + total.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null counters are left out. For example, clean=5 and total=7 print as
    // LongTermPrevalenceApprox{clean=5, total=7}, and all-null prints as
    // LongTermPrevalenceApprox{}.
    if (clean != null) result += """clean=$clean"""
    if (malware != null) result += """malware=$malware"""
    if (total != null) result += """total=$total"""
    return result.joinToString(prefix = "LongTermPrevalenceApprox{", separator = ", ", postfix = "}")
  }

  public fun copy(
    clean: Long? = this.clean,
    malware: Long? = this.malware,
    total: Long? = this.total,
    unknownFields: ByteString = this.unknownFields,
  ): LongTermPrevalenceApprox = LongTermPrevalenceApprox(clean, malware, total, unknownFields)

  public class Builder : Message.Builder<LongTermPrevalenceApprox, Builder>() {
    @JvmField
    public var clean: Long? = null

    @JvmField
    public var malware: Long? = null

    @JvmField
    public var total: Long? = null

    // Never throws, because every field is optional; an empty Builder yields a message with all
    // counters null.
    public override fun build(): LongTermPrevalenceApprox = LongTermPrevalenceApprox(
      clean = clean,
      malware = malware,
      total = total,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<LongTermPrevalenceApprox> = object : ProtoAdapter<LongTermPrevalenceApprox>(
      FieldEncoding.LENGTH_DELIMITED, 
      LongTermPrevalenceApprox::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.LongTermPrevalenceApprox", 
      Syntax.PROTO_2, 
      null
    ) {
      // Null fields add nothing. For clean=5 and total=300, tag 1 costs a key byte plus one varint
      // byte and tag 3 costs a key byte plus two bytes for 300, so 2 + 3 = 5 bytes plus any
      // unknown bytes.
      public override fun encodedSize(value: LongTermPrevalenceApprox): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.clean)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.malware)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.total)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: LongTermPrevalenceApprox) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.clean)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.malware)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.total)
        // Unknown bytes go last, so after a round trip they follow the known fields even if they
        // came first.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): LongTermPrevalenceApprox {
        var clean: Long? = null
        var malware: Long? = null
        var total: Long? = null
        // forEachTag returns the raw bytes of every tag passed to readUnknownField. A tag seen
        // twice overwrites the earlier value, so the last one wins, and absent tags stay null.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> clean = ProtoAdapter.UINT64.decode(reader)
            2 -> malware = ProtoAdapter.UINT64.decode(reader)
            3 -> total = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return LongTermPrevalenceApprox(
          clean = clean,
          malware = malware,
          total = total,
          unknownFields = unknownFields
        )
      }

      // No counter is redacted, so only the unknown bytes are dropped.
      public override fun redact(value: LongTermPrevalenceApprox): LongTermPrevalenceApprox = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
