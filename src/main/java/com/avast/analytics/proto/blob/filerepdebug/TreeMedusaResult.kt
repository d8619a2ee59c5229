/*
 * Holds an optional malware flag and a four-value classification, and converts them to and from
 * proto2 wire bytes through the companion ADAPTER. Decoding collects each tag into local variables
 * and then builds an immutable instance. Encoding writes tag 1, then tag 2, then any unknown-field
 * bytes kept from decoding, so fields this code does not know survive a round trip. newBuilder,
 * Builder.build and copy all carry those unknown bytes along, and equals and hashCode include
 * them.
 */
package com.avast.analytics.proto.blob.filerepdebug

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

class TreeMedusaResult(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_malware: Boolean? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.filerepdebug.TreeMedusaResult${'$'}Classification#ADAPTER"
  )
  @JvmField
  val classification: Classification? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TreeMedusaResult, TreeMedusaResult.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.is_malware = is_malware
    builder.classification = classification
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two results with the same flag and classification but
   * different retained unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TreeMedusaResult) return false
    if (unknownFields != other.unknownFields) return false
    if (is_malware != other.is_malware) return false
    if (classification != other.classification) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * message whose hash works out to 0 is recomputed on every call; a null field contributes 0 to
   * the 37-multiplier fold.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (is_malware?.hashCode() ?: 0)
      result = result * 37 + (classification?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints as TreeMedusaResult{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (is_malware != null) result += """is_malware=$is_malware"""
    if (classification != null) result += """classification=$classification"""
    return result.joinToString(prefix = "TreeMedusaResult{", separator = ", ", postfix = "}")
  }

  fun copy(
    is_malware: Boolean? = this.is_malware,
    classification: Classification? = this.classification,
    unknownFields: ByteString = this.unknownFields
  ): TreeMedusaResult = TreeMedusaResult(is_malware, classification, unknownFields)

  class Builder : Message.Builder<TreeMedusaResult, Builder>() {
    @JvmField
    var is_malware: Boolean? = null

    @JvmField
    var classification: Classification? = null

    override fun build(): TreeMedusaResult {
      return TreeMedusaResult(
        is_malware = is_malware,
        classification = classification,
        unknownFields = buildUnknownFields()
      )
    }
  }

  enum class Classification(
    override val value: Int
  ) : WireEnum {
    CLEAN(0),

    MALWARE(1),

    ERROR(2),

    SUSPICIOUS(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Classification> = object : EnumAdapter<Classification>(
        Classification::class,
        Syntax.PROTO_2,
        CLEAN
      ) {
        override fun fromValue(value: Int): Classification? = Classification.fromValue(value)
      }

      /**
       * Any number other than 0 to 3, such as 4 or -1, gives null, which the adapter reports as a
       * constant not found.
       */
      @JvmStatic
      fun fromValue(value: Int): Classification? = when (value) {
        0 -> CLEAN
        1 -> MALWARE
        2 -> ERROR
        3 -> SUSPICIOUS
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TreeMedusaResult> = object : ProtoAdapter<TreeMedusaResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      TreeMedusaResult::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.filerepdebug.TreeMedusaResult", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds nothing, and the total must equal exactly what encode writes, retained
      // unknown bytes included.
      override fun encodedSize(value: TreeMedusaResult): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.is_malware)
        size += Classification.ADAPTER.encodedSizeWithTag(2, value.classification)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TreeMedusaResult) {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.is_malware)
        Classification.ADAPTER.encodeWithTag(writer, 2, value.classification)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TreeMedusaResult {
        var is_malware: Boolean? = null
        var classification: Classification? = null
        // forEachTag returns the unknown fields gathered during the loop; if a tag appears twice,
        // the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> is_malware = ProtoAdapter.BOOL.decode(reader)
            // An out-of-range classification, e.g. 7, is not dropped: it is kept as a varint
            // unknown field under tag 2 while classification stays null, so re-encoding writes the
            // 7 back after the known fields.
            2 -> try {
              classification = Classification.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        return TreeMedusaResult(
          is_malware = is_malware,
          classification = classification,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears the unknown-field bytes; the flag and classification are kept
      // unchanged.
      override fun redact(value: TreeMedusaResult): TreeMedusaResult = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
