/*
 * Holds one proto2 notification statistic (a view string, an Action, an int32 error_no and a
 * label, all optional) together with any unrecognized wire bytes, and converts it to and from
 * protobuf bytes. Instances are immutable: newBuilder moves values into a mutable Builder, and
 * build() or copy produces a new instance. ADAPTER's encodedSize and encode visit tags 1 to 4 in
 * the same order and then append the unknown bytes. decode rebuilds an instance from whatever tags
 * arrive, keeping unrecognized tags and unrecognized Action numbers as raw bytes so that
 * re-encoding writes them back out.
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
import com.squareup.wire.internal.sanitize

import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic

import okio.ByteString

class WindowsNotificationInfoStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val view: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.WindowsNotificationInfoStats${'$'}Action#ADAPTER"
  )
  @JvmField
  val action: WindowsNotificationInfoStats.Action? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val error_no: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val label: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WindowsNotificationInfoStats, WindowsNotificationInfoStats.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are passed to the builder as well, so newBuilder().build() gives back an
   * instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.view = view
    builder.action = action
    builder.error_no = error_no
    builder.label = label
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    view: String? = this.view,
    action: WindowsNotificationInfoStats.Action? = this.action,
    error_no: Int? = this.error_no,
    label: String? = this.label,
    unknownFields: ByteString = this.unknownFields
  ): WindowsNotificationInfoStats = WindowsNotificationInfoStats(view, action, error_no, label, unknownFields)

  /**
   * unknownFields takes part in equality, so two messages with the same four fields but different
   * unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WindowsNotificationInfoStats) return false
    if (unknownFields != other.unknownFields) return false
    if (view != other.view) return false
    if (action != other.action) return false
    if (error_no != other.error_no) return false
    if (label != other.label) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the base class's hashCode field, and 0 means "not yet computed"; each
    // field adds to result*37, with null counted as 0.
    var result = super.hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (view?.hashCode() ?: 0)
    result = result * 37 + (action?.hashCode() ?: 0)
    result = result * 37 + (error_no?.hashCode() ?: 0)
    result = result * 37 + (label?.hashCode() ?: 0)
    super.hashCode = result
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // String fields go through sanitize before being joined into the text; null fields are left
    // out entirely, so an empty message prints as WindowsNotificationInfoStats{}.
    if (view != null) result += """view=${sanitize(view)}"""
    if (action != null) result += """action=$action"""
    if (error_no != null) result += """error_no=$error_no"""
    if (label != null) result += """label=${sanitize(label)}"""
    return result.joinToString(prefix = "WindowsNotificationInfoStats{", separator = ", ", postfix = "}")
  }

  /**
   * The fields are plain public vars that build() reads at call time, and the unknown bytes come
   * from what addUnknownFields collected.
   */
  class Builder : Message.Builder<WindowsNotificationInfoStats, Builder>() {
    @JvmField
    var view: String? = null

    @JvmField
    var action: WindowsNotificationInfoStats.Action? = null

    @JvmField
    var error_no: Int? = null

    @JvmField
    var label: String? = null

    override fun build(): WindowsNotificationInfoStats = WindowsNotificationInfoStats(
      view = view,
      action = action,
      error_no = error_no,
      label = label,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * value is the number written on the wire. fromValue maps it back, so 2 gives DISMISSED, and any
   * number outside 0 to 4, such as 7, gives null.
   */
  enum class Action(
    override val value: Int
  ) : WireEnum {
    SHOWN(0),

    ACTIVATED(1),

    DISMISSED(2),

    FAILED(3),

    HIDDEN(4);

    companion object {
      /**
       * SHOWN, value 0, is passed to EnumAdapter as this enum's identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Action> = object : EnumAdapter<Action>(
        Action::class,
        Syntax.PROTO_2,
        SHOWN
      ) {
        override fun fromValue(value: Int): Action? = Action.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Action? = when (value) {
        0 -> SHOWN
        1 -> ACTIVATED
        2 -> DISMISSED
        3 -> FAILED
        4 -> HIDDEN
        else -> null
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * The message is length-delimited on the wire because it can be embedded as a field of another
     * message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<WindowsNotificationInfoStats> = object : ProtoAdapter<WindowsNotificationInfoStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      WindowsNotificationInfoStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.WindowsNotificationInfoStats", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: WindowsNotificationInfoStats): Int {
        // The size starts from the raw length of the unknown bytes. encodedSizeWithTag counts
        // nothing for a null field, so only fields that are set add their key and value bytes;
        // this must stay in step with encode.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.view)
        size += WindowsNotificationInfoStats.Action.ADAPTER.encodedSizeWithTag(2, value.action)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.error_no)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.label)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: WindowsNotificationInfoStats) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.view)
        WindowsNotificationInfoStats.Action.ADAPTER.encodeWithTag(writer, 2, value.action)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.error_no)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.label)
        // Unknown bytes are written after the known fields, which mirrors the order used in
        // encodedSize.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): WindowsNotificationInfoStats {
        var view: String? = null
        var action: WindowsNotificationInfoStats.Action? = null
        var error_no: Int? = null
        var label: String? = null
        // forEachTag reads the fields until the end of the message and returns the unknown ones as
        // bytes. If a tag repeats, the later value overwrites the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> view = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              action = WindowsNotificationInfoStats.Action.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> error_no = ProtoAdapter.INT32.decode(reader)
            4 -> label = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WindowsNotificationInfoStats(
          view = view,
          action = action,
          error_no = error_no,
          label = label,
          unknownFields = unknownFields
        )
      }

      // Redaction only clears the unknown bytes; view, action, error_no and label are kept as they
      // are.
      override fun redact(`value`: WindowsNotificationInfoStats): WindowsNotificationInfoStats = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
