/*
 * Defines an immutable proto2 message that pairs an optional Severity and an optional Confidence
 * enum with an optional type string, plus the bytes of any unrecognised tags. The companion
 * ADAPTER computes size, encodes and decodes tags 1 to 3. It hands the enums to their own adapters
 * and the string to ProtoAdapter.STRING. Decoding tolerates enum numbers this code does not know
 * by keeping them as unknown fields, so encode writes them back out.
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
import kotlin.jvm.JvmField

public class OverallClassification(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.Severity#ADAPTER",
  )
  @JvmField
  val severity: Severity? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.Confidence#ADAPTER",
  )
  @JvmField
  val confidence: Confidence? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val type: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OverallClassification, OverallClassification.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies the three fields and the unknown bytes into a new Builder, so calling build() on it
   * gives an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.severity = severity
    builder.confidence = confidence
    builder.type = type
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown bytes take part in equality, so an unrecognised enum number kept there makes two
   * messages differ even when their known fields match.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OverallClassification) return false
    if (unknownFields != other.unknownFields) return false
    if (severity != other.severity) return false
    if (confidence != other.confidence) return false
    if (type != other.type) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the hash cached in the Message base class. Zero means the hash has not been computed,
    // so a hash of exactly zero is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // The running value is multiplied by 37 before each field's hash is added, and null adds 0.
      // For example, 3*37 + 4 = 115.
      result = result * 37 + (severity?.hashCode() ?: 0)
      result = result * 37 + (confidence?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Enums print through their own toString, while the string goes through sanitize. Absent
    // fields are left out.
    if (severity != null) result += """severity=$severity"""
    if (confidence != null) result += """confidence=$confidence"""
    if (type != null) result += """type=${sanitize(type)}"""
    return result.joinToString(prefix = "OverallClassification{", separator = ", ", postfix = "}")
  }

  /**
   * Omitted arguments keep their current values, including the unknown bytes.
   */
  public fun copy(
    severity: Severity? = this.severity,
    confidence: Confidence? = this.confidence,
    type: String? = this.type,
    unknownFields: ByteString = this.unknownFields
  ): OverallClassification = OverallClassification(severity, confidence, type, unknownFields)

  public class Builder : Message.Builder<OverallClassification, Builder>() {
    @JvmField
    public var severity: Severity? = null

    @JvmField
    public var confidence: Confidence? = null

    @JvmField
    public var type: String? = null

    // The unknown bytes come from buildUnknownFields, which returns whatever was added to this
    // Builder.
    public override fun build(): OverallClassification = OverallClassification(
      severity = severity,
      confidence = confidence,
      type = type,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<OverallClassification> = object :
        ProtoAdapter<OverallClassification>(
      FieldEncoding.LENGTH_DELIMITED, 
      OverallClassification::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.OverallClassification", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match encode exactly. A null enum or string contributes 0 bytes.
      public override fun encodedSize(`value`: OverallClassification): Int {
        var size = value.unknownFields.size
        size += Severity.ADAPTER.encodedSizeWithTag(1, value.severity)
        size += Confidence.ADAPTER.encodedSizeWithTag(2, value.confidence)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        return size
      }

      // The enums are written as numbers through their adapters, and the preserved unknown bytes
      // follow tag 3.
      public override fun encode(writer: ProtoWriter, `value`: OverallClassification): Unit {
        Severity.ADAPTER.encodeWithTag(writer, 1, value.severity)
        Confidence.ADAPTER.encodeWithTag(writer, 2, value.confidence)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): OverallClassification {
        var severity: Severity? = null
        var confidence: Confidence? = null
        var type: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching Severity constant throws. The catch records the raw
            // number as a varint unknown field under tag 1, which leaves severity null but keeps
            // the value for re-encoding.
            1 -> try {
              severity = Severity.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The same rule applies to Confidence under tag 2. For example, when an unrecognised
            // number arrives, confidence stays null and encode later writes that number back from
            // unknownFields after tag 3.
            2 -> try {
              confidence = Confidence.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> type = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // unknownFields holds both tags this class never declares and enum numbers it could not
        // map.
        return OverallClassification(
          severity = severity,
          confidence = confidence,
          type = type,
          unknownFields = unknownFields
        )
      }

      // Drops every unknown byte, including any unrecognised enum numbers, and keeps severity,
      // confidence and type.
      public override fun redact(`value`: OverallClassification): OverallClassification =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
