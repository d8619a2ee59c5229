/*
 * Pairs a required unsigned 64-bit prevalence count with a required Times value in a proto2
 * message and converts it to and from protobuf bytes. Both properties are non-null in the class,
 * so the checks sit where data can arrive incomplete: Builder.build and ADAPTER.decode both throw
 * through missingRequiredFields when a value was never set. encode, encodedSize and decode use tag
 * 1 for the count and tag 2 for the nested Times, and unknown tags are carried through.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

public class Prevalence(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  public val prevalence: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.domainrep.Times#ADAPTER",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  public val time: Times,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Prevalence, Prevalence.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Java-only path. Both required values are copied in, so build() on the result succeeds unless a
   * caller clears one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.prevalence = prevalence
    builder.time = time
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Prevalence) return false
    if (unknownFields != other.unknownFields) return false
    if (prevalence != other.prevalence) return false
    if (time != other.time) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // prevalence is a non-null Long, so it always contributes its own hash. A total that works
      // out to 0 is still recomputed on each call.
      result = result * 37 + prevalence.hashCode()
      result = result * 37 + time.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Both fields are always printed because neither can be null, for example
    // Prevalence{prevalence=3, time=…}, with time shown through its own toString.
    result += """prevalence=$prevalence"""
    result += """time=$time"""
    return result.joinToString(prefix = "Prevalence{", separator = ", ", postfix = "}")
  }

  public fun copy(
    prevalence: Long = this.prevalence,
    time: Times = this.time,
    unknownFields: ByteString = this.unknownFields,
  ): Prevalence = Prevalence(prevalence, time, unknownFields)

  public class Builder : Message.Builder<Prevalence, Builder>() {
    // Nullable only so that build() can tell an unset value from a set one.
    @JvmField
    public var prevalence: Long? = null

    @JvmField
    public var time: Times? = null

    public override fun build(): Prevalence {
      // prevalence is checked first, so an empty builder reports prevalence as the missing field.
      val prevalence = prevalence ?: throw missingRequiredFields(
        prevalence,
        "prevalence",
      )
      val time = time ?: throw missingRequiredFields(
        time,
        "time",
      )
      return Prevalence(
        prevalence = prevalence,
        time = time,
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Prevalence> = object : ProtoAdapter<Prevalence>(
      FieldEncoding.LENGTH_DELIMITED, 
      Prevalence::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.Prevalence", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: Prevalence): Int {
        var size = value.unknownFields.size
        // The count is always written. prevalence=1 costs a key byte plus one varint byte, and a
        // Times body of n bytes adds a key byte, a length varint and n.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.prevalence)
        size += Times.ADAPTER.encodedSizeWithTag(2, value.time)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: Prevalence) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.prevalence)
        Times.ADAPTER.encodeWithTag(writer, 2, value.time)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Prevalence {
        var prevalence: Long? = null
        var time: Times? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> prevalence = ProtoAdapter.UINT64.decode(reader)
            2 -> time = Times.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Missing tags are noticed only after the whole message has been read, so every field,
        // known or not, is consumed before the error is thrown.
        return Prevalence(
          prevalence = prevalence ?: throw missingRequiredFields(prevalence, "prevalence"),
          time = time ?: throw missingRequiredFields(time, "time"),
          unknownFields = unknownFields
        )
      }

      // time is required, so it is always passed through Times.ADAPTER.redact, while the count is
      // kept as it is.
      public override fun redact(value: Prevalence): Prevalence = value.copy(
        time = Times.ADAPTER.redact(value.time),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
