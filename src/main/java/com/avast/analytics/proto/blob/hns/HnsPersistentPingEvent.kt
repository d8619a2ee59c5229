/*
 * Holds two optional unsigned 32-bit counters, ping_ok and ping_total, as an immutable proto2
 * message. The companion ADAPTER moves the message to and from bytes, and Builder, copy and
 * newBuilder give ways to derive changed instances from it. A counter left null is not encoded at
 * all, so on decode it comes back null rather than 0. Unrecognised tags survive a decode and
 * re-encode round trip in unknownFields. No code here ties the two counters together; ping_ok is
 * not checked against ping_total.
 */
package com.avast.analytics.proto.blob.hns

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

class HnsPersistentPingEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val ping_ok: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val ping_total: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsPersistentPingEvent, HnsPersistentPingEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The returned Builder starts with this message's values and its unrecognised bytes. After
   * editing a counter, build yields a new message and this one stays unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.ping_ok = ping_ok
    builder.ping_total = ping_total
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The order of checks does not affect the result; all three parts must match for two messages to
   * be equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsPersistentPingEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (ping_ok != other.ping_ok) return false
    if (ping_total != other.ping_total) return false
    return true
  }

  /**
   * The hash is computed only when the cached value is 0, then stored. Because of that, a result
   * of exactly 0 is never kept and is recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (ping_ok?.hashCode() ?: 0)
      result = result * 37 + (ping_total?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * With ping_ok 3 and ping_total 4 this gives HnsPersistentPingEvent{ping_ok=3, ping_total=4}.
   * With both null it gives HnsPersistentPingEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (ping_ok != null) result += """ping_ok=$ping_ok"""
    if (ping_total != null) result += """ping_total=$ping_total"""
    return result.joinToString(prefix = "HnsPersistentPingEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments that are left out keep this message's values. Passing null explicitly clears that
   * counter.
   */
  fun copy(
    ping_ok: Int? = this.ping_ok,
    ping_total: Int? = this.ping_total,
    unknownFields: ByteString = this.unknownFields
  ): HnsPersistentPingEvent = HnsPersistentPingEvent(ping_ok, ping_total, unknownFields)

  class Builder : Message.Builder<HnsPersistentPingEvent, Builder>() {
    @JvmField
    var ping_ok: Int? = null

    @JvmField
    var ping_total: Int? = null

    // buildUnknownFields gathers whatever addUnknownFields collected, such as the bytes carried
    // over by newBuilder.
    override fun build(): HnsPersistentPingEvent {
      return HnsPersistentPingEvent(
        ping_ok = ping_ok,
        ping_total = ping_total,
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<HnsPersistentPingEvent> = object : ProtoAdapter<HnsPersistentPingEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsPersistentPingEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsPersistentPingEvent",
      Syntax.PROTO_2, 
      null
    ) {
      // Both counters use the same UINT32 sizing as encode, and a null counter adds 0 bytes.
      override fun encodedSize(value: HnsPersistentPingEvent): Int {
        var size = value.unknownFields.size
        size += UINT32.encodedSizeWithTag(1, value.ping_ok)
        size += UINT32.encodedSizeWithTag(2, value.ping_total)
        return size
      }

      override fun encode(writer: ProtoWriter, value: HnsPersistentPingEvent) {
        UINT32.encodeWithTag(writer, 1, value.ping_ok)
        UINT32.encodeWithTag(writer, 2, value.ping_total)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start as null, so a counter missing from the input stays null in the result.
      // Unknown tags are routed to readUnknownField so their bytes end up in unknownFields.
      override fun decode(reader: ProtoReader): HnsPersistentPingEvent {
        var ping_ok: Int? = null
        var ping_total: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> ping_ok = UINT32.decode(reader)
            2 -> ping_total = UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsPersistentPingEvent(
          ping_ok = ping_ok,
          ping_total = ping_total,
          unknownFields = unknownFields
        )
      }

      // Redaction keeps both counters and drops only the unrecognised bytes.
      override fun redact(value: HnsPersistentPingEvent): HnsPersistentPingEvent = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
