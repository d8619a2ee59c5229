/*
 * Holds one proto2 message with a required sha256 string, a required unsigned 64-bit
 * resolution_time, required reason and result enums, and an optional detection string. The
 * companion ADAPTER turns instances into protobuf bytes and back. Builder assembles an instance
 * field by field, and newBuilder and copy go the other way. Bytes under tags the adapter does not
 * know are kept in unknownFields. They are carried through copy, builders and equality, and
 * written back after the known fields, so a decode–encode round trip keeps them.
 */
package com.avast.analytics.payload.dea

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The four required properties are non-null, so a constructed instance always has them; only
 * detection may be null.
 */
class ForceDetectionFallback(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED
  )
  @JvmField
  val sha256: String,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
  )
  @JvmField
  val resolution_time: Long,
  @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.dea.ForceDetectionReason#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  @JvmField
  val reason: ForceDetectionReason,
  @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.dea.ForceDetectionResult#ADAPTER",
      label = WireField.Label.REQUIRED
  )
  @JvmField
  val result: ForceDetectionResult,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val detection: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ForceDetectionFallback, ForceDetectionFallback.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown fields, so calling build() on the result gives a message
   * equal to this one without setting anything more.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sha256 = sha256
    builder.resolution_time = resolution_time
    builder.reason = reason
    builder.result = result
    builder.detection = detection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value; redact passes only unknownFields =
   * ByteString.EMPTY to drop unknown tags and keep the rest.
   */
  fun copy(
    sha256: String = this.sha256,
    resolution_time: Long = this.resolution_time,
    reason: ForceDetectionReason = this.reason,
    result: ForceDetectionResult = this.result,
    detection: String? = this.detection,
    unknownFields: ByteString = this.unknownFields
  ): ForceDetectionFallback = ForceDetectionFallback(sha256, resolution_time, reason, result, detection,
      unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ForceDetectionFallback) return false
    if (unknownFields != other.unknownFields) return false
    if (sha256 != other.sha256) return false
    if (resolution_time != other.resolution_time) return false
    if (reason != other.reason) return false
    if (result != other.result) return false
    if (detection != other.detection) return false
    return true
  }

  override fun hashCode(): Int {
    // super.hashCode caches the hash and 0 means "not yet computed", so a message whose hash
    // really is 0 recomputes it on every call.
    var result = super.hashCode
    if (result === 0) {
      result = unknownFields.hashCode()
      result = result * 37 + sha256.hashCode()
      result = result * 37 + resolution_time.hashCode()
      result = result * 37 + reason.hashCode()
      // this.result is needed because the local accumulator named result shadows the property.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + (detection?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += """sha256=${sanitize(sha256)}"""
    result += """resolution_time=$resolution_time"""
    result += """reason=$reason"""
    result += """result=${this.result}"""
    // Required fields are always printed, detection only when set; string values go through
    // sanitize before being joined.
    if (detection != null) result += """detection=${sanitize(detection)}"""
    return result.joinToString(prefix = "ForceDetectionFallback{", separator = ", ", postfix = "}")
  }

  /**
   * Every field is nullable so fields can be set in any order; the required ones are checked only
   * in build().
   */
  class Builder : Message.Builder<ForceDetectionFallback, Builder>() {
    @JvmField
    var sha256: String? = null

    @JvmField
    var resolution_time: Long? = null

    @JvmField
    var reason: ForceDetectionReason? = null

    @JvmField
    var result: ForceDetectionResult? = null

    @JvmField
    var detection: String? = null

    override fun build(): ForceDetectionFallback {
      // The elvis checks run in argument order, so the first unset one among sha256,
      // resolution_time, reason and result is the field reported by missingRequiredFields.
      return ForceDetectionFallback(
        sha256 = sha256 ?: throw missingRequiredFields(sha256, "sha256"),
        resolution_time = resolution_time ?: throw missingRequiredFields(resolution_time, "resolution_time"),
        reason = reason ?: throw missingRequiredFields(reason, "reason"),
        result = result ?: throw missingRequiredFields(result, "result"),
        detection = detection,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ForceDetectionFallback> = object : ProtoAdapter<ForceDetectionFallback>(
        FieldEncoding.LENGTH_DELIMITED, 
        ForceDetectionFallback::class, 
        "type.googleapis.com/com.avast.analytics.payload.dea.ForceDetectionFallback", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must agree with encode byte for byte; a null detection adds 0 because nothing is written
      // for it.
      override fun encodedSize(value: ForceDetectionFallback): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(2, value.resolution_time)
        size += ForceDetectionReason.ADAPTER.encodedSizeWithTag(3, value.reason)
        size += ForceDetectionResult.ADAPTER.encodedSizeWithTag(4, value.result)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.detection)
        return size
      }

      override fun encode(writer: ProtoWriter, value: ForceDetectionFallback) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
        ProtoAdapter.UINT64.encodeWithTag(writer, 2, value.resolution_time)
        ForceDetectionReason.ADAPTER.encodeWithTag(writer, 3, value.reason)
        ForceDetectionResult.ADAPTER.encodeWithTag(writer, 4, value.result)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.detection)
        // Unknown fields go last, after the known fields in tag order 1 to 5.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ForceDetectionFallback {
        var sha256: String? = null
        var resolution_time: Long? = null
        var reason: ForceDetectionReason? = null
        var result: ForceDetectionResult? = null
        var detection: String? = null
        // The token from beginMessage is handed to endMessageAndGetUnknownFields, which collects
        // every tag passed to readUnknownField or addUnknownField in between.
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            1 -> sha256 = ProtoAdapter.STRING.decode(reader)
            2 -> resolution_time = ProtoAdapter.UINT64.decode(reader)
            // An enum number outside ForceDetectionReason is saved as a varint unknown field, but
            // reason stays null and the required check below then throws. That changes if a later
            // tag 3 carries a known value: the later value wins, and the earlier number stays in
            // unknownFields.
            3 -> try {
              reason = ForceDetectionReason.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> try {
              result = ForceDetectionResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> detection = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        val unknownFields = reader.endMessageAndGetUnknownFields(token)
        return ForceDetectionFallback(
          sha256 = sha256 ?: throw missingRequiredFields(sha256, "sha256"),
          resolution_time = resolution_time ?: throw missingRequiredFields(resolution_time, "resolution_time"),
          reason = reason ?: throw missingRequiredFields(reason, "reason"),
          result = result ?: throw missingRequiredFields(result, "result"),
          detection = detection,
          unknownFields = unknownFields
        )
      }

      // No field is marked redacted, so redaction only strips the unknown fields.
      override fun redact(value: ForceDetectionFallback): ForceDetectionFallback = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
