/*
 * Holds one telemetry event about removing, enabling or disabling a piece of software as an
 * immutable proto2 message, and converts it to and from the protobuf wire format through the
 * companion ADAPTER. Every field is optional, and null means absent. newBuilder and copy pass the
 * values to a mutable Builder or a new instance, and Builder.build turns them back into a message.
 * Decoding fills local variables in whatever tag order arrives and calls the constructor once,
 * keeping unknown tags and unrecognised enum numbers as unknownFields so that encoding writes them
 * back.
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
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Telemetry for Software Removal/Enabling/Disabling
 */
public class SoftwareRemoverModifyTelemetry(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.SoftwareRemoverModifyTelemetry${'$'}Operation#ADAPTER"
  )
  @JvmField
  public val operation: SoftwareRemoverModifyTelemetry.Operation? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.SoftwareRemoverModifyTelemetry${'$'}Mode#ADAPTER"
  )
  @JvmField
  public val mode: SoftwareRemoverModifyTelemetry.Mode? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val duration: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.OperationResult#ADAPTER"
  )
  @JvmField
  public val result: OperationResult? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.SoftwareInfo#ADAPTER"
  )
  @JvmField
  public val item: SoftwareInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SoftwareRemoverModifyTelemetry, SoftwareRemoverModifyTelemetry.Builder>(ADAPTER,
    unknownFields) {
  /**
   * Copies every field, including the raw unknown fields, so that build() on an unchanged builder
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.operation = operation
    builder.mode = mode
    builder.duration = duration
    builder.result = result
    builder.item = item
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields count toward equality, so two messages with the same known fields but different
   * preserved bytes, such as an unrecognised operation number, are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SoftwareRemoverModifyTelemetry) return false
    if (unknownFields != other.unknownFields) return false
    if (operation != other.operation) return false
    if (mode != other.mode) return false
    if (duration != other.duration) return false
    if (result != other.result) return false
    if (item != other.item) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means not yet computed, so a hash that
   * really is 0 is recomputed on every call. Each step multiplies by 37 and adds the next field's
   * hash, with null adding 0. With only mode set, the result is the unknown-field hash times 37 to
   * the fifth plus mode's hash times 37 cubed, and Int overflow simply wraps.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (operation?.hashCode() ?: 0)
      result = result * 37 + (mode?.hashCode() ?: 0)
      result = result * 37 + (duration?.hashCode() ?: 0)
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (item?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set and never the unknown fields, so a message holding only
   * duration 1500 prints as SoftwareRemoverModifyTelemetry{duration=1500}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (operation != null) result += """operation=$operation"""
    if (mode != null) result += """mode=$mode"""
    if (duration != null) result += """duration=$duration"""
    if (this.result != null) result += """result=${this.result}"""
    if (item != null) result += """item=$item"""
    return result.joinToString(prefix = "SoftwareRemoverModifyTelemetry{", separator = ", ",
        postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so copy(mode = null) clears only mode and keeps
   * everything else, unknown bytes included.
   */
  public fun copy(
    operation: SoftwareRemoverModifyTelemetry.Operation? = this.operation,
    mode: SoftwareRemoverModifyTelemetry.Mode? = this.mode,
    duration: Long? = this.duration,
    result: OperationResult? = this.result,
    item: SoftwareInfo? = this.item,
    unknownFields: ByteString = this.unknownFields,
  ): SoftwareRemoverModifyTelemetry = SoftwareRemoverModifyTelemetry(operation, mode, duration,
      result, item, unknownFields)

  /**
   * Unknown fields collected through addUnknownFields become bytes only when build() calls
   * buildUnknownFields.
   */
  public class Builder : Message.Builder<SoftwareRemoverModifyTelemetry, Builder>() {
    @JvmField
    public var operation: SoftwareRemoverModifyTelemetry.Operation? = null

    @JvmField
    public var mode: SoftwareRemoverModifyTelemetry.Mode? = null

    @JvmField
    public var duration: Long? = null

    @JvmField
    public var result: OperationResult? = null

    @JvmField
    public var item: SoftwareInfo? = null

    public override fun build(): SoftwareRemoverModifyTelemetry = SoftwareRemoverModifyTelemetry(
        operation = operation,
        mode = mode,
        duration = duration,
        result = result,
        item = item,
        unknownFields = buildUnknownFields()
    )
  }

  /**
   * Valid wire numbers are 1 to 3, and there is no constant for 0.
   */
  public enum class Operation(
    override val `value`: Int,
  ) : WireEnum {
    OPERATION_REMOVE(1),
    OPERATION_ENABLE(2),
    OPERATION_DISABLE(3);

    public companion object {
      /**
       * Built without an identity value, so an absent operation is represented only by null and is
       * not written.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<Operation> = object : EnumAdapter<Operation>(
        Operation::class, Syntax.PROTO_2, null
      ) {
        public override fun fromValue(`value`: Int): Operation? = Operation.fromValue(value)
      }

      /**
       * Returns null instead of throwing for any other number, for example 0 or 4, and the adapter
       * turns that null into EnumConstantNotFoundException, which decode catches.
       */
      @JvmStatic
      public fun fromValue(`value`: Int): Operation? = when (value) {
        1 -> OPERATION_REMOVE
        2 -> OPERATION_ENABLE
        3 -> OPERATION_DISABLE
        else -> null
      }
    }
  }

  /**
   * Unlike Operation, 0 is a valid number here, and MODE_NOT_APPLICABLE is passed to the adapter
   * as its identity value.
   */
  public enum class Mode(
    override val `value`: Int,
  ) : WireEnum {
    MODE_NOT_APPLICABLE(0),
    MODE_DISABLED(1),
    MODE_ENABLED(2),
    MODE_LEGACY(3),
    MODE_LEGACY_SILENT(4);

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Mode> = object : EnumAdapter<Mode>(
        Mode::class, Syntax.PROTO_2, MODE_NOT_APPLICABLE) {
        public override fun fromValue(`value`: Int): Mode? = Mode.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): Mode? = when (value) {
        0 -> MODE_NOT_APPLICABLE
        1 -> MODE_DISABLED
        2 -> MODE_ENABLED
        3 -> MODE_LEGACY
        4 -> MODE_LEGACY_SILENT
        else -> null
      }
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SoftwareRemoverModifyTelemetry> = object :
        ProtoAdapter<SoftwareRemoverModifyTelemetry>(
      FieldEncoding.LENGTH_DELIMITED, 
      SoftwareRemoverModifyTelemetry::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.SoftwareRemoverModifyTelemetry", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must match what encode writes exactly: null fields add 0 bytes, and the preserved unknown
      // bytes are counted once at their raw length.
      public override fun encodedSize(`value`: SoftwareRemoverModifyTelemetry): Int {
        var size = value.unknownFields.size
        size += SoftwareRemoverModifyTelemetry.Operation.ADAPTER.encodedSizeWithTag(1, value.operation)
        size += SoftwareRemoverModifyTelemetry.Mode.ADAPTER.encodedSizeWithTag(2, value.mode)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.duration)
        size += OperationResult.ADAPTER.encodedSizeWithTag(4, value.result)
        size += SoftwareInfo.ADAPTER.encodedSizeWithTag(5, value.item)
        return size
      }

      // Writes the fields in tag order and skips nulls, then appends the unknown bytes as stored,
      // which already carry their own tags.
      public override fun encode(writer: ProtoWriter, `value`: SoftwareRemoverModifyTelemetry):
          Unit {
        SoftwareRemoverModifyTelemetry.Operation.ADAPTER.encodeWithTag(writer, 1, value.operation)
        SoftwareRemoverModifyTelemetry.Mode.ADAPTER.encodeWithTag(writer, 2, value.mode)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.duration)
        OperationResult.ADAPTER.encodeWithTag(writer, 4, value.result)
        SoftwareInfo.ADAPTER.encodeWithTag(writer, 5, value.item)
        writer.writeBytes(value.unknownFields)
      }

      // A tag seen twice overwrites the earlier value, so the last one wins, and a field whose tag
      // never appears stays null.
      public override fun decode(reader: ProtoReader): SoftwareRemoverModifyTelemetry {
        var operation: SoftwareRemoverModifyTelemetry.Operation? = null
        var mode: SoftwareRemoverModifyTelemetry.Mode? = null
        var duration: Long? = null
        var result: OperationResult? = null
        var item: SoftwareInfo? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If an operation number has no constant, for example 9, it is stored as a varint
            // unknown field under tag 1 and operation stays null, so re-encoding still emits 9.
            1 -> try {
              operation = SoftwareRemoverModifyTelemetry.Operation.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> try {
              mode = SoftwareRemoverModifyTelemetry.Mode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Read as an unsigned 64-bit varint into a signed Long, so wire values above
            // Long.MAX_VALUE come out negative.
            3 -> duration = ProtoAdapter.UINT64.decode(reader)
            // The same fallback applies to result, so an unrecognised number is kept as unknown
            // bytes instead of failing the whole decode.
            4 -> try {
              result = OperationResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> item = SoftwareInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SoftwareRemoverModifyTelemetry(
          operation = operation,
          mode = mode,
          duration = duration,
          result = result,
          item = item,
          unknownFields = unknownFields
        )
      }

      // Only item goes through its own redaction. Operation, mode, duration and result stay
      // unchanged, and all unknown fields are dropped, preserved enum numbers included.
      public override fun redact(`value`: SoftwareRemoverModifyTelemetry):
          SoftwareRemoverModifyTelemetry = value.copy(
        item = value.item?.let(SoftwareInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
