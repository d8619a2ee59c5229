/*
 * Wraps one optional enum result of a full update in a Wire proto2 message, with the same builder,
 * copy, equality, hashing and text forms as DiffUpdateStats. The nested FullUpdateResult enum maps
 * wire numbers 0 to 9 to constants. The outer ADAPTER uses the enum's adapter to encode and decode
 * tag 1. Numbers the enum does not know are not lost: decode moves them into unknownFields, so
 * they are written back out on the next encode.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString

class FullUpdateResultInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.ams.FullUpdateResultInfo${'$'}FullUpdateResult#ADAPTER"
  )
  @JvmField
  public val update_result: FullUpdateResultInfo.FullUpdateResult? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FullUpdateResultInfo, FullUpdateResultInfo.Builder>(ADAPTER, unknownFields) {

  public override fun newBuilder(): Builder = Builder().apply {
    update_result = this@FullUpdateResultInfo.update_result
    addUnknownFields(unknownFields)
  }

  public fun copy(update_result: FullUpdateResultInfo.FullUpdateResult? = this.update_result,
      unknownFields: ByteString = this.unknownFields): FullUpdateResultInfo =
      FullUpdateResultInfo(update_result, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FullUpdateResultInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (update_result != other.update_result) return false
    return true
  }

  /**
   * Caches the hash in the same way as DiffUpdateStats, with 0 meaning not yet computed. The
   * unknown bytes' hash is multiplied by 37, and then the result's hash, or 0 when it is null, is
   * added.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (update_result?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (update_result != null) result += """update_result=$update_result"""
    return result.joinToString(prefix = "FullUpdateResultInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<FullUpdateResultInfo, Builder>() {
    @JvmField
    public var update_result: FullUpdateResultInfo.FullUpdateResult? = null

    public override fun build(): FullUpdateResultInfo = FullUpdateResultInfo(
      update_result = update_result,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its wire number in value. The numbers must stay unique and must match
   * fromValue, which is the only place where numbers turn back into constants.
   */
  public enum class FullUpdateResult(
    override val value: Int,
  ) : WireEnum {
    RESULT_UP_TO_DATE(0),

    RESULT_UPDATED(1),

    RESULT_OLD_APPLICATION_VERSION(2),

    RESULT_CONNECTION_PROBLEMS(3),

    RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE(4),

    RESULT_INVALID_VPS(5),

    RESULT_UNKNOWN_ERROR(6),

    RESULT_UPDATE_CANCELLED(7),

    RESULT_UPDATE_ONGOING(8),

    RESULT_VPS_VERIFICATION_ERROR(9),
    ;

    public companion object {
      /**
       * Passes RESULT_UP_TO_DATE as the adapter's identity value and leaves number lookup to
       * fromValue below. When that lookup gives null, decoding throws
       * EnumConstantNotFoundException.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<FullUpdateResult> = object : EnumAdapter<FullUpdateResult>(
          FullUpdateResult::class, Syntax.PROTO_2, RESULT_UP_TO_DATE) {
        public override fun fromValue(value: Int): FullUpdateResult? =
            FullUpdateResult.fromValue(value)
      }

      /**
       * Returns null for any number outside 0 to 9, such as 10 or -1, rather than throwing.
       */
      @JvmStatic
      public fun fromValue(value: Int): FullUpdateResult? = when (value) {
        0 -> RESULT_UP_TO_DATE
        1 -> RESULT_UPDATED
        2 -> RESULT_OLD_APPLICATION_VERSION
        3 -> RESULT_CONNECTION_PROBLEMS
        4 -> RESULT_NOT_ENOUGH_INTERNAL_SPACE_TO_UPDATE
        5 -> RESULT_INVALID_VPS
        6 -> RESULT_UNKNOWN_ERROR
        7 -> RESULT_UPDATE_CANCELLED
        8 -> RESULT_UPDATE_ONGOING
        9 -> RESULT_VPS_VERIFICATION_ERROR
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<FullUpdateResultInfo> =
        object : ProtoAdapter<FullUpdateResultInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      FullUpdateResultInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.FullUpdateResultInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(value: FullUpdateResultInfo): Int {
        var size = value.unknownFields.size
        // A null result adds nothing. Otherwise the size is the tag plus the varint of the value;
        // for example, RESULT_UPDATED takes 1 byte of tag and 1 byte of value.
        size += FullUpdateResultInfo.FullUpdateResult.ADAPTER.encodedSizeWithTag(1,
            value.update_result)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: FullUpdateResultInfo): Unit {
        FullUpdateResultInfo.FullUpdateResult.ADAPTER.encodeWithTag(writer, 1, value.update_result)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): FullUpdateResultInfo {
        var update_result: FullUpdateResultInfo.FullUpdateResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An out-of-range number such as 12 leaves update_result as it was and is stored as an
            // unknown varint under tag 1. It is therefore kept in unknownFields, and encode writes
            // it out again after the known fields.
            1 -> try {
              update_result = FullUpdateResultInfo.FullUpdateResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return FullUpdateResultInfo(
          update_result = update_result,
          unknownFields = unknownFields
        )
      }

      // Keeps update_result and clears only the unknown bytes, which include any unrecognised
      // result numbers that decode saved there.
      public override fun redact(value: FullUpdateResultInfo): FullUpdateResultInfo =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
