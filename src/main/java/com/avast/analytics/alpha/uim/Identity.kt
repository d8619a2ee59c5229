/*
 * Identity is an immutable proto2 message for the Wire runtime that pairs an IdentityType with a
 * string value. It is created by its constructor, by copy or by Builder, and its ADAPTER encodes
 * and decodes it. Bytes under tags it does not recognise are kept in unknownFields and written
 * back on encode.
 */
package com.avast.analytics.alpha.uim

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

@Suppress(
  "ACCIDENTAL_OVERRIDE_CLASH_BY_STATIC",
  "ACCIDENTAL_OVERRIDE_CLASH_BY_STATIC",
)
/**
 * Both fields are optional and null when absent. unknownFields keeps the bytes of unrecognised
 * tags.
 */
public class Identity(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.alpha.uim.IdentityType#ADAPTER",
  )
  @JvmField
  public val type: IdentityType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val value: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Identity, Identity.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.value = value
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public fun copy(
    type: IdentityType? = this.type,
    value: String? = this.value,
    unknownFields: ByteString = this.unknownFields
  ): Identity = Identity(type, value, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Identity) return false
    if (unknownFields != other.unknownFields) return false
    if (type != other.type) return false
    if (this.value != other.value) return false
    return true
  }

  /**
   * The hash is computed lazily and cached, and a computed value of 0 is recomputed on each call.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (value?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear in the output, and value is passed through sanitize.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    if (value != null) result += """value=${sanitize(value)}"""
    return result.joinToString(prefix = "Identity{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<Identity, Builder>() {
    @JvmField
    public var type: IdentityType? = null

    @JvmField
    public var value: String? = null

    /**
     * Combines type and value with the unknown fields collected in the builder.
     */
    public override fun build(): Identity = Identity(
      type = type,
      value = value,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<Identity> = object : ProtoAdapter<Identity>(
      FieldEncoding.LENGTH_DELIMITED, 
      Identity::class, 
      "type.googleapis.com/com.avast.analytics.alpha.uim.Identity", 
      Syntax.PROTO_2, 
      null
    ) {
      // This total must equal the bytes that encode writes, since it becomes the length prefix
      // when an Identity is nested, as in DeletedRelation.
      public override fun encodedSize(`value`: Identity): Int {
        var size = value.unknownFields.size
        size += IdentityType.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.value)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Identity) {
        IdentityType.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.value)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Identity {
        var type: IdentityType? = null
        var value: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised IdentityType number is kept as a varint unknown field under tag 1
            // rather than lost, so re-encoding still writes it.
            1 -> try {
              type = IdentityType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> value = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Identity(
          type = type,
          value = value,
          unknownFields = unknownFields
        )
      }

      // Only unknown bytes are cleared, and type and value stay as they are, so DeletedRelation's
      // redact leaves identities readable apart from unrecognised tags.
      public override fun redact(`value`: Identity): Identity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
