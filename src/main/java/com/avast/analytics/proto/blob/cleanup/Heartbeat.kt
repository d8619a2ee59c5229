/*
 * Defines a proto2 message with three optional fields and the Wire adapter that encodes and
 * decodes it: a string p_bld (tag 1), a nested License message (tag 2) and an unsigned 32-bit
 * p_clst (tag 3). The Builder names its fields build and cluster instead of p_bld and p_clst, so
 * newBuilder, Builder.build and decode each translate between the two sets of names. Tags that
 * aren't recognised are kept as raw bytes in unknownFields and written back on encode. Redaction
 * passes license through License's own adapter and drops the unknown bytes.
 */
package com.avast.analytics.proto.blob.cleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Heartbeat(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val p_bld: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.cleanup.License#ADAPTER"
  )
  @JvmField
  val license: License? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val p_clst: kotlin.Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Heartbeat, Heartbeat.Builder>(ADAPTER, unknownFields) {
  /**
   * p_bld goes into builder.build and p_clst into builder.cluster; license is assigned as the same
   * object reference.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.build = p_bld
    builder.license = license
    builder.cluster = p_clst
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * license equality is delegated to License's equals.
   */
  override fun equals(other: Any?): kotlin.Boolean {
    if (other === this) return true
    if (other !is Heartbeat) return false
    if (unknownFields != other.unknownFields) return false
    if (p_bld != other.p_bld) return false
    if (license != other.license) return false
    if (p_clst != other.p_clst) return false
    return true
  }

  override fun hashCode(): Int {
    // Fields are folded in the order unknownFields, p_bld, license, p_clst, and each null field
    // adds 0. For example, with all three fields null the result is the unknownFields hash
    // multiplied by 37 three times, that is by 50653.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (p_bld?.hashCode() ?: 0)
      result = result * 37 + (license?.hashCode() ?: 0)
      result = result * 37 + (p_clst?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): kotlin.String {
    val result = mutableListOf<kotlin.String>()
    // Only p_bld passes through sanitize before printing; license is printed with License's
    // toString and p_clst is printed as is.
    if (p_bld != null) result += """p_bld=${sanitize(p_bld)}"""
    if (license != null) result += """license=$license"""
    if (p_clst != null) result += """p_clst=$p_clst"""
    return result.joinToString(prefix = "Heartbeat{", separator = ", ", postfix = "}")
  }

  fun copy(
    p_bld: String? = this.p_bld,
    license: License? = this.license,
    p_clst: kotlin.Int? = this.p_clst,
    unknownFields: ByteString = this.unknownFields
  ): Heartbeat = Heartbeat(p_bld, license, p_clst, unknownFields)

  /**
   * Every field is optional, so build() never rejects a missing value.
   */
  class Builder : Message.Builder<Heartbeat, Builder>() {
    @JvmField
    var build: String? = null

    @JvmField
    var license: License? = null

    @JvmField
    var cluster: kotlin.Int? = null

    public override fun build(): Heartbeat = Heartbeat(
      p_bld = build,
      license = license,
      p_clst = cluster,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: kotlin.Long = 0L

    @JvmField
    public val ADAPTER: ProtoAdapter<Heartbeat> = object : ProtoAdapter<Heartbeat>(
      FieldEncoding.LENGTH_DELIMITED, 
      Heartbeat::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.cleanup.Heartbeat", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: Heartbeat): kotlin.Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.p_bld)
        // License is length-delimited, so its size covers the tag, the length prefix and the
        // nested body; a null license adds 0.
        size += License.ADAPTER.encodedSizeWithTag(2, value.license)
        // UINT32 writes the Int as an unsigned varint, so a negative p_clst takes 5 bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(3, value.p_clst)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Heartbeat) {
        // Fields are written in tag order, skipping nulls, and the preserved unknown bytes come
        // last.
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.p_bld)
        License.ADAPTER.encodeWithTag(writer, 2, value.license)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.p_clst)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Heartbeat {
        var build: kotlin.String? = null
        var license: License? = null
        var cluster: kotlin.Int? = null
        // If a tag repeats, the last value read replaces the earlier one, including for license.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> build = ProtoAdapter.STRING.decode(reader)
            2 -> license = License.ADAPTER.decode(reader)
            3 -> cluster = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Heartbeat(
          p_bld = build,
          license = license,
          p_clst = cluster,
          unknownFields = unknownFields
        )
      }

      // A null license stays null, and p_bld and p_clst are kept unchanged; only unknownFields is
      // emptied and license is redacted by its own adapter.
      public override fun redact(`value`: Heartbeat): Heartbeat = value.copy(
        license = value.license?.let(License.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
