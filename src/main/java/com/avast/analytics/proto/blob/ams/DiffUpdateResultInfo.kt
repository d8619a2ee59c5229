/*
 * Reports the outcome of a diff update: a result code from the nested enum, an optional nested
 * statistics message and optional failure text. The companion ADAPTER writes fields 1 to 3 in tag
 * order, followed by any unrecognised bytes, and reads them back in any order. While reading, a
 * result number the enum lacks is stored as an unknown varint instead of failing the read.
 * Redaction passes the statistics to their own adapter and removes the unrecognised bytes.
 * Builder, copy and newBuilder all carry every field plus the unknown bytes.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class DiffUpdateResultInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.ams.DiffUpdateResultInfo${'$'}DiffUpdateResult#" +
        "ADAPTER"
  )
  @JvmField
  val diff_update_result: DiffUpdateResult? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.ams.DiffUpdateStats#ADAPTER"
  )
  @JvmField
  val diff_statistics: DiffUpdateStats? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val fail_reason: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DiffUpdateResultInfo, DiffUpdateResultInfo.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Copies all three fields and the unrecognised bytes into a fresh Builder, so build() gives back
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.diff_update_result = diff_update_result
    builder.diff_statistics = diff_statistics
    builder.fail_reason = fail_reason
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    diff_update_result: DiffUpdateResult? = this.diff_update_result,
    diff_statistics: DiffUpdateStats? = this.diff_statistics,
    fail_reason: String? = this.fail_reason,
    unknownFields: ByteString = this.unknownFields
  ): DiffUpdateResultInfo = DiffUpdateResultInfo(diff_update_result, diff_statistics, fail_reason,
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DiffUpdateResultInfo) return false
    // Unrecognised bytes are compared first, so messages that differ only in unread fields are not
    // equal.
    if (unknownFields != other.unknownFields) return false
    if (diff_update_result != other.diff_update_result) return false
    if (diff_statistics != other.diff_statistics) return false
    if (fail_reason != other.fail_reason) return false
    return true
  }

  override fun hashCode(): Int {
    // Zero marks an uncomputed cache. The fields are folded in a fixed order with multiplier 37,
    // so reordering these lines changes every hash. For example, with all fields null the hash is
    // EMPTY.hashCode() times 37 three times.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (diff_update_result?.hashCode() ?: 0)
      result = result * 37 + (diff_statistics?.hashCode() ?: 0)
      result = result * 37 + (fail_reason?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (diff_update_result != null) result += """diff_update_result=$diff_update_result"""
    if (diff_statistics != null) result += """diff_statistics=$diff_statistics"""
    // The free-form text goes through sanitize before printing, while the enum and nested message
    // print through their own toString.
    if (fail_reason != null) result += """fail_reason=${sanitize(fail_reason)}"""
    return result.joinToString(prefix = "DiffUpdateResultInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DiffUpdateResultInfo, Builder>() {
    @JvmField
    var diff_update_result: DiffUpdateResult? = null

    @JvmField
    var diff_statistics: DiffUpdateStats? = null

    @JvmField
    var fail_reason: String? = null

    override fun build(): DiffUpdateResultInfo = DiffUpdateResultInfo(
      diff_update_result = diff_update_result,
      diff_statistics = diff_statistics,
      fail_reason = fail_reason,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Each constant carries its wire number, and fromValue below must list the same pairs, or
   * decoding would map numbers to the wrong constants.
   */
  enum class DiffUpdateResult(
    value: Int
  ) : WireEnum {
    RESULT_UPDATED(0),
    RESULT_UPDATE_CANCELED(1),
    RESULT_UP_TO_DATE(2),
    RESULT_UNKNOWN_FAIL(3),
    RESULT_INITIALIZATION_FAIL(4),
    RESULT_XML_FAIL(5),
    RESULT_VPS_VERSION_MISMATCH_FAIL(6),
    RESULT_DOWNLOAD_FAIL(7),
    RESULT_DATA_VERIFICATION_FAIL(8),
    RESULT_DATA_DECOMPRESSION_FAIL(9),
    RESULT_PATCH_APPLY_FAIL(10),
    RESULT_STORE_DATA_FAIL(11),
    ;

    override val `value`: Int

    init {
      this.`value` = value
    }

    companion object {
      /**
       * Delegates number lookup to fromValue and passes RESULT_UPDATED as the identity value of
       * EnumAdapter.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DiffUpdateResult> = object : EnumAdapter<DiffUpdateResult>(
        DiffUpdateResult::class, Syntax.PROTO_2, RESULT_UPDATED
      ) {
        override fun fromValue(value: Int): DiffUpdateResult? = DiffUpdateResult.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): DiffUpdateResult? = when (value) {
        0 -> RESULT_UPDATED
        1 -> RESULT_UPDATE_CANCELED
        2 -> RESULT_UP_TO_DATE
        3 -> RESULT_UNKNOWN_FAIL
        4 -> RESULT_INITIALIZATION_FAIL
        5 -> RESULT_XML_FAIL
        6 -> RESULT_VPS_VERSION_MISMATCH_FAIL
        7 -> RESULT_DOWNLOAD_FAIL
        8 -> RESULT_DATA_VERIFICATION_FAIL
        9 -> RESULT_DATA_DECOMPRESSION_FAIL
        10 -> RESULT_PATCH_APPLY_FAIL
        11 -> RESULT_STORE_DATA_FAIL
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DiffUpdateResultInfo> = object : ProtoAdapter<DiffUpdateResultInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      DiffUpdateResultInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.DiffUpdateResultInfo",
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: DiffUpdateResultInfo): Int {
        // Starts from the size of the unrecognised bytes, which encode writes last; each null
        // field adds 0.
        var size = value.unknownFields.size
        size += DiffUpdateResultInfo.DiffUpdateResult.ADAPTER.encodedSizeWithTag(1,
            value.diff_update_result)
        size += DiffUpdateStats.ADAPTER.encodedSizeWithTag(2, value.diff_statistics)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.fail_reason)
        return size
      }

      override fun encode(writer: ProtoWriter, value: DiffUpdateResultInfo) {
        // Writes tags 1, 2 and 3 in order and then copies the unrecognised bytes unchanged.
        DiffUpdateResultInfo.DiffUpdateResult.ADAPTER.encodeWithTag(writer, 1,
            value.diff_update_result)
        DiffUpdateStats.ADAPTER.encodeWithTag(writer, 2, value.diff_statistics)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.fail_reason)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DiffUpdateResultInfo {
        var diff_update_result: DiffUpdateResult? = null
        var diff_statistics: DiffUpdateStats? = null
        var fail_reason: String? = null
        val unknownFields = reader.forEachTag{tag ->
          when (tag) {
            // If the number is unknown, say 12, it is kept as a varint unknown field under tag 1,
            // so writing the message again keeps it. diff_update_result keeps its previous value,
            // which is null unless an earlier tag 1 set it.
            1 -> try {
              diff_update_result = DiffUpdateResultInfo.DiffUpdateResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // The nested message is fully read by its own adapter; a repeated tag 2 replaces, not
            // merges, the earlier value.
            2 -> diff_statistics = DiffUpdateStats.ADAPTER.decode(reader)
            3 -> fail_reason = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DiffUpdateResultInfo(
          diff_update_result = diff_update_result,
          diff_statistics = diff_statistics,
          fail_reason = fail_reason,
          unknownFields = unknownFields
        )
      }

      // Keeps the result code and fail_reason as they are, redacts the nested statistics through
      // their adapter only when they are present, and removes the unrecognised bytes.
      override fun redact(value: DiffUpdateResultInfo): DiffUpdateResultInfo = value.copy(
        diff_statistics = value.diff_statistics?.let(DiffUpdateStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
