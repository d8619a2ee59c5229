/*
 * Holds a proto2 message with an optional cleanup mode, an optional launch_source string and a
 * repeated list of CleanupCategoryInfo entries, and converts it to and from the wire format
 * through the Wire runtime. The companion ADAPTER sizes, encodes and decodes it, while Builder and
 * copy both route through the primary constructor, which freezes cat_info into an immutable list.
 * Tags it does not recognise, and mode numbers outside the enum, are kept as unknown-field bytes
 * while decoding and are written back after the known fields, so re-encoding keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

public class CleanupCategoryInfoStats(
  @field:WireField(
    tag = 1,
    adapter =
        "com.avast.analytics.v4.proto.CleanupCategoryInfoStats\$Mode#ADAPTER",
  )
  public val mode: Mode? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  public val launch_source: String? = null,
  cat_info: List<CleanupCategoryInfo> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CleanupCategoryInfoStats, CleanupCategoryInfoStats.Builder>(ADAPTER,
    unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.CleanupCategoryInfo#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * The constructor argument is copied into an immutable list here, so later changes to a caller's
   * mutable list cannot alter this message.
   */
  public val cat_info: List<CleanupCategoryInfo> = immutableCopyOf("cat_info", cat_info)

  public override fun newBuilder(): Builder = Builder().also {
    it.mode = mode
    it.launch_source = launch_source
    it.cat_info = cat_info
    it.addUnknownFields(unknownFields)
  }

  public fun copy(
    mode: Mode? = this.mode,
    launch_source: String? = this.launch_source,
    cat_info: List<CleanupCategoryInfo> = this.cat_info,
    unknownFields: ByteString = this.unknownFields,
  ): CleanupCategoryInfoStats = CleanupCategoryInfoStats(mode, launch_source, cat_info, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * preserved bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CleanupCategoryInfoStats) return false
    if (unknownFields != other.unknownFields) return false
    if (mode != other.mode) return false
    if (launch_source != other.launch_source) return false
    if (cat_info != other.cat_info) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed, so a
   * message whose hash really is 0 recomputes it on every call. Each null field adds 0 after the
   * multiply by 37, and cat_info always adds its list hash.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (launch_source?.hashCode() ?: 0)
      result = result * 37 + cat_info.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields appear, and launch_source goes through sanitize, so a message with nothing set
   * prints CleanupCategoryInfoStats{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (mode != null) result += """mode=$mode"""
    if (launch_source != null) result += """launch_source=${sanitize(launch_source)}"""
    if (cat_info.isNotEmpty()) result += """cat_info=$cat_info"""
    return result.joinToString(prefix = "CleanupCategoryInfoStats{", separator = ", ", postfix =
        "}")
  }

  /**
   * Enum describing mode of cleanup.
   */
  public enum class Mode(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    SCAN(1),
    CLEAN(2),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Mode> = object : EnumAdapter<Mode>(
          Mode::class,
          Syntax.PROTO_2,
          UNKNOWN
      ) {
        public override fun fromValue(`value`: Int): Mode? = Mode.fromValue(`value`)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Mode? = when (`value`) {
        0 -> UNKNOWN
        1 -> SCAN
        2 -> CLEAN
        else -> null
      }
    }
  }

  public class Builder : Message.Builder<CleanupCategoryInfoStats, Builder>() {
    @JvmField
    public var mode: Mode? = null

    @JvmField
    public var launch_source: String? = null

    @JvmField
    public var cat_info: List<CleanupCategoryInfo> = emptyList()

    @Suppress("NAME_SHADOWING")
    public override fun build(): CleanupCategoryInfoStats = CleanupCategoryInfoStats(
      mode = mode,
      launch_source = launch_source,
      cat_info = cat_info,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<CleanupCategoryInfoStats> = object :
        ProtoAdapter<CleanupCategoryInfoStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      CleanupCategoryInfoStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.CleanupCategoryInfoStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must stay in step with encode: each term is the tagged size of one field, and a null mode
      // or launch_source or an empty cat_info adds 0 bytes.
      public override fun encodedSize(value: CleanupCategoryInfoStats): Int {
        var size = value.unknownFields.size
        size += Mode.ADAPTER.encodedSizeWithTag(1, value.mode)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.launch_source)
        size += CleanupCategoryInfo.ADAPTER.asRepeated().encodedSizeWithTag(3, value.cat_info)
        return size
      }

      public override fun encode(writer: ProtoWriter, value: CleanupCategoryInfoStats) {
        Mode.ADAPTER.encodeWithTag(writer, 1, value.mode)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.launch_source)
        CleanupCategoryInfo.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.cat_info)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): CleanupCategoryInfoStats {
        var mode: Mode? = null
        var launch_source: String? = null
        val cat_info = mutableListOf<CleanupCategoryInfo>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A later tag 1 overwrites an earlier one. If the number is not a Mode, such as 5,
            // mode keeps its previous value and the raw number is stored as a varint unknown field
            // for tag 1 instead of failing the whole decode.
            1 -> try {
              mode = Mode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> launch_source = ProtoAdapter.STRING.decode(reader)
            3 -> cat_info.add(CleanupCategoryInfo.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return CleanupCategoryInfoStats(
          mode = mode,
          launch_source = launch_source,
          cat_info = cat_info,
          unknownFields = unknownFields
        )
      }

      // Nested entries are redacted one by one by their own adapter and unknown bytes are dropped,
      // while mode and launch_source are returned unchanged.
      public override fun redact(value: CleanupCategoryInfoStats): CleanupCategoryInfoStats =
          value.copy(
        cat_info = value.cat_info.redactElements(CleanupCategoryInfo.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
