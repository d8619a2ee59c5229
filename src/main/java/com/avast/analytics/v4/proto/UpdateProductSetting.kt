/*
 * Holds three optional strings (program, source and svc_state) as an immutable proto2 message that
 * Wire serializes under tags 1 to 3. The companion ADAPTER moves instances to and from the wire
 * format. It sums sizes in encodedSize, writes known tags and then the preserved unknown bytes in
 * encode, and collects values in decode. Builder, newBuilder and copy give ways to derive changed
 * messages without mutating the original. equals, hashCode and toString all follow the same field
 * order and include or skip nulls in the same way.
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

public class UpdateProductSetting(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val program: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val source: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val svc_state: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UpdateProductSetting, UpdateProductSetting.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder also receives the existing unknown fields, so re-encoding a message built from it
   * keeps tags this schema does not define.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.program = program
    builder.source = source
    builder.svc_state = svc_state
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    program: String? = this.program,
    source: String? = this.source,
    svc_state: String? = this.svc_state,
    unknownFields: ByteString = this.unknownFields,
  ): UpdateProductSetting = UpdateProductSetting(program, source, svc_state, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UpdateProductSetting) return false
    // unknownFields are compared first, so messages with equal known fields but different
    // unrecognized tags are unequal.
    if (unknownFields != other.unknownFields) return false
    if (program != other.program) return false
    if (source != other.source) return false
    if (svc_state != other.svc_state) return false
    return true
  }

  override fun hashCode(): Int {
    // The result is cached in the base class field, with zero meaning not yet computed. A true
    // hash of zero is therefore recomputed each time.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (program?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      // Each null field adds 0 before the next multiplication by 37. For example, swapping the
      // values of program and source generally changes the hash.
      result = result * 37 + (svc_state?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (program != null) result += """program=${sanitize(program)}"""
    if (source != null) result += """source=${sanitize(source)}"""
    // Each null field is skipped. A message with only svc_state set prints as
    // UpdateProductSetting{svc_state=...} with the sanitized value.
    if (svc_state != null) result += """svc_state=${sanitize(svc_state)}"""
    return result.joinToString(prefix = "UpdateProductSetting{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<UpdateProductSetting, Builder>() {
    @JvmField
    public var program: String? = null

    @JvmField
    public var source: String? = null

    @JvmField
    public var svc_state: String? = null

    /**
     * buildUnknownFields gathers whatever was added through addUnknownFields, including the bytes
     * copied in by newBuilder.
     */
    override fun build(): UpdateProductSetting = UpdateProductSetting(
      program = program,
      source = source,
      svc_state = svc_state,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<UpdateProductSetting> = object : ProtoAdapter<UpdateProductSetting>(
      FieldEncoding.LENGTH_DELIMITED, 
      UpdateProductSetting::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UpdateProductSetting", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must match exactly what encode writes. Unknown bytes are counted at their raw length,
      // and a null field adds 0 because it is not written.
      override fun encodedSize(`value`: UpdateProductSetting): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.program)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.svc_state)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: UpdateProductSetting) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.program)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.svc_state)
        // The raw unknown bytes are appended after tags 1 to 3 exactly as they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UpdateProductSetting {
        var program: String? = null
        var source: String? = null
        var svc_state: String? = null
        // Fields stay null unless their tag appears. A repeated tag overwrites the earlier value,
        // and any other tag is passed to readUnknownField so that its bytes end up in the returned
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> program = ProtoAdapter.STRING.decode(reader)
            2 -> source = ProtoAdapter.STRING.decode(reader)
            3 -> svc_state = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UpdateProductSetting(
          program = program,
          source = source,
          svc_state = svc_state,
          unknownFields = unknownFields
        )
      }

      // The copy keeps program, source and svc_state and clears only the unknown fields, since
      // none of the known fields is marked as redacted.
      override fun redact(`value`: UpdateProductSetting): UpdateProductSetting = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
