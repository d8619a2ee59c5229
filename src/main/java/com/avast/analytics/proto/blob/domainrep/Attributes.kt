/*
 * Holds the reputation attributes of a domain as an immutable proto2 message with three optional
 * nested parts: flags, an approximate long-term prevalence and a domain type. Instances are made
 * directly, through copy, or through Builder. ADAPTER converts them to and from the wire form.
 * decode gathers each tag into a local and then calls the constructor. encode writes tags 1 to 3
 * and then appends any unknown fields kept from decoding. equals, hashCode and toString all read
 * the same three fields, and equals and hashCode also read unknownFields.
 */
package com.avast.analytics.proto.blob.domainrep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class Attributes(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.domainrep.Flags#ADAPTER"
  )
  @JvmField
  public val flags: Flags? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.domainrep.LongTermPrevalenceApprox#ADAPTER"
  )
  @JvmField
  public val long_term_prevalence: LongTermPrevalenceApprox? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.domainrep.DomainType#ADAPTER"
  )
  @JvmField
  public val type: DomainType? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Attributes, Attributes.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the fields into a Builder, mapping the snake_case long_term_prevalence to the Builder's
   * camelCase longTermPrevalence. Unknown fields are carried over, so a rebuilt message re-encodes
   * them.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.flags = flags
    builder.longTermPrevalence = long_term_prevalence
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Two messages are unequal if their retained unknown fields differ, even when all three known
   * fields match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attributes) return false
    if (unknownFields != other.unknownFields) return false
    if (flags != other.flags) return false
    if (long_term_prevalence != other.long_term_prevalence) return false
    if (type != other.type) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means it has not been computed yet. A
   * message whose hash really comes out as 0 is recomputed on every call. Each null field adds 0
   * before the next multiply by 37.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (long_term_prevalence?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only the fields that are set appear, so a message with none set prints as Attributes{}.
   * Unknown fields are never printed.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (flags != null) result += """flags=$flags"""
    if (long_term_prevalence != null) result += """long_term_prevalence=$long_term_prevalence"""
    if (type != null) result += """type=$type"""
    return result.joinToString(prefix = "Attributes{", separator = ", ", postfix = "}")
  }

  public fun copy(
    flags: Flags? = this.flags,
    long_term_prevalence: LongTermPrevalenceApprox? = this.long_term_prevalence,
    type: DomainType? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): Attributes =
      Attributes(flags, long_term_prevalence, type, unknownFields)






  /**
   * Mutable counterpart for assembling a message step by step. Every field is optional, so build
   * never fails because a value is missing.
   */
  public class Builder : Message.Builder<Attributes, Builder>() {
    @JvmField
    public var flags: Flags? = null

    @JvmField
    public var longTermPrevalence: LongTermPrevalenceApprox? = null

    @JvmField
    public var type: DomainType? = null

    public override fun build(): Attributes =
        Attributes(
          flags = flags,
        long_term_prevalence = longTermPrevalence,
        type = type,
          unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField

    public val ADAPTER: ProtoAdapter<Attributes> = object : ProtoAdapter<Attributes>(
      FieldEncoding.LENGTH_DELIMITED,
      Attributes::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.domainrep.Attributes",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, because when this message is nested the size serves
      // as its length prefix.
      public override fun encodedSize(`value`: Attributes): Int {
        var size = value.unknownFields.size
        size += Flags.ADAPTER.encodedSizeWithTag(1, value.flags)
        size += LongTermPrevalenceApprox.ADAPTER.encodedSizeWithTag(2, value.long_term_prevalence)
        size += DomainType.ADAPTER.encodedSizeWithTag(3, value.type)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: Attributes) {
        Flags.ADAPTER.encodeWithTag(writer, 1, value.flags)
        LongTermPrevalenceApprox.ADAPTER.encodeWithTag(writer, 2, value.long_term_prevalence)
        DomainType.ADAPTER.encodeWithTag(writer, 3, value.type)
        // Unknown fields always go last. If a message was decoded with unknown tags between known
        // ones, re-encoding moves those bytes to the end.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): Attributes {
        var flags: Flags? = null
        var long_term_prevalence: LongTermPrevalenceApprox? = null
        var type: DomainType? = null
        // If a tag occurs more than once, the later value overwrites the earlier one. Any other
        // tag is kept as raw bytes, and forEachTag returns those bytes as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> flags = Flags.ADAPTER.decode(reader)
            2 -> long_term_prevalence = LongTermPrevalenceApprox.ADAPTER.decode(reader)
            3 -> type = DomainType.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attributes(
          flags = flags,
          long_term_prevalence = long_term_prevalence,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Redaction passes each nested message through its own adapter's redact and drops all
      // unknown fields, whose content is not interpreted here.
      public override fun redact(`value`: Attributes): Attributes = value.copy(
        flags = value.flags?.let(Flags.ADAPTER::redact),
        long_term_prevalence = value.long_term_prevalence?.let(LongTermPrevalenceApprox.ADAPTER::redact),
        type = value.type?.let(DomainType.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
