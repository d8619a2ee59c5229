/*
 * Pairs two required unsigned 64-bit values and converts them to and from protobuf binary form
 * through the Wire runtime. The constructor needs both values. The Builder holds them as nullable
 * so that build can report which one was never set. The companion ADAPTER always writes both tags
 * and then the preserved unknown bytes, and when decoding it rejects input that lacks either tag.
 * Equality and hashing cover both values and unknownFields.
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
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Both values are uint64 carried in a Long, so values past Long.MAX_VALUE appear negative in
 * Kotlin code.
 */
class Times(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  val emergence: Long,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  val last_update: Long,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Times, Times.Builder>(ADAPTER, unknownFields) {
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.emergence = emergence
    builder.last_update = last_update
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Times) return false
    if (unknownFields != other.unknownFields) return false
    if (emergence != other.emergence) return false
    if (last_update != other.last_update) return false
    return true
  }

  /**
   * Mixes unknownFields, emergence and last_update with a factor of 37 and stores the result in
   * the inherited field. A real hash of 0 is recomputed on each call, because 0 marks an empty
   * cache.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + emergence.hashCode()
    result = result * 37 + last_update.hashCode()
    hashCode = result
    return result
  }

  /**
   * Both values always print, including 0, because they are required and have no default to skip.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    result += """emergence=$emergence"""
    result += """last_update=$last_update"""
    return result.joinToString(prefix = "Times{", separator = ", ", postfix = "}")
  }

  public fun copy(
    emergence: Long = this.emergence,
    last_update: Long = this.last_update,
    unknownFields: ByteString = this.unknownFields,
  ): Times = Times(emergence, last_update, unknownFields)

  /**
   * Here null means unset. Since 0 is a valid time value, nullability rather than a default is
   * what marks a missing field.
   */
  public class Builder : Message.Builder<Times, Builder>() {
    @JvmField
    public var emergence: Long? = null

    @JvmField
    public var last_update: Long? = null

    // Local copies give the elvis checks stable values. A missing field makes
    // missingRequiredFields throw with that field's name, so no Times is ever built with a value
    // unset.
    public override fun build(): Times {
      val emergence = emergence
      val last_update = last_update
      return Times(
        emergence = emergence ?: throw missingRequiredFields(emergence, "emergence"),
        last_update = last_update ?: throw missingRequiredFields(last_update, "last_update"),
        unknownFields = buildUnknownFields()
      )
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Times> = object : ProtoAdapter<Times>(
      FieldEncoding.LENGTH_DELIMITED, 
      Times::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.Times", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: Times): Int {
        var size = value.unknownFields.size
        // Required fields are sized even when 0: emergence = 0 still costs one tag byte plus one
        // varint byte.
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.emergence)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.last_update)
        return size
      }

      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, value: Times) {
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.emergence)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.last_update)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): Times {
        var emergence: Long? = null
        var last_update: Long? = null
        // If a tag appears more than once, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> emergence = ProtoAdapter.UINT64.decode(reader)
            2 -> last_update = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Input missing tag 1 or tag 2 fails here instead of defaulting to 0.
        return Times(
          emergence = emergence ?: throw missingRequiredFields(emergence, "emergence"),
          last_update = last_update ?: throw missingRequiredFields(last_update, "last_update"),
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are dropped, and both time values stay unchanged.
      public override fun redact(value: Times): Times = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
