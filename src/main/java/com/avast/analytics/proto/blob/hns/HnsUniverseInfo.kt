/*
 * Defines an immutable protobuf message that carries six optional statistics, two of them counters
 * and three of them nested stat messages. Callers either construct it directly or fill a Builder
 * and call build(). The companion ADAPTER turns it into bytes and back, field by field, using tags
 * 1 to 6. Tags it does not recognise are kept as raw unknownFields, so a decode followed by an
 * encode carries them through. redact produces a copy for logging in which nested messages are
 * redacted and unknown bytes are dropped.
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

/**
 * Every field is nullable and defaults to null, and null means the field is absent on the wire.
 * The two UINT32 fields and the one UINT64 field are stored in signed Kotlin Int and Long, so a
 * wire value above the signed maximum reads back as a negative number.
 */
public class HnsUniverseInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  public val sniffed_devices: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val trigger_delay: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.hns.HnsUniverseMemoryStats#ADAPTER"
  )
  @JvmField
  public val mem_stats: HnsUniverseMemoryStats? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.hns.HnsErrorStats#ADAPTER"
  )
  @JvmField
  public val err_stats: HnsErrorStats? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.hns.HnsBackendStats#ADAPTER"
  )
  @JvmField
  public val backend_stats: HnsBackendStats? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val shadow_device_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HnsUniverseInfo, HnsUniverseInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every known field and the stored unknownFields into a fresh Builder, so calling build()
   * on it right away gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.sniffed_devices = sniffed_devices
    builder.trigger_delay = trigger_delay
    builder.mem_stats = mem_stats
    builder.err_stats = err_stats
    builder.backend_stats = backend_stats
    builder.shadow_device_count = shadow_device_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(trigger_delay = 5) changes only that
   * field and keeps unknownFields as they are.
   */
  public fun copy(
    sniffed_devices: Long? = this.sniffed_devices,
    trigger_delay: Int? = this.trigger_delay,
    mem_stats: HnsUniverseMemoryStats? = this.mem_stats,
    err_stats: HnsErrorStats? = this.err_stats,
    backend_stats: HnsBackendStats? = this.backend_stats,
    shadow_device_count: Int? = this.shadow_device_count,
    unknownFields: ByteString = this.unknownFields
  ): HnsUniverseInfo = HnsUniverseInfo(
    sniffed_devices, trigger_delay, mem_stats, err_stats, backend_stats, shadow_device_count,
    unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HnsUniverseInfo) return false
    // unknownFields take part in equality, so two messages with the same known fields but
    // different unrecognised bytes are not equal.
    if (unknownFields != other.unknownFields) return false
    if (sniffed_devices != other.sniffed_devices) return false
    if (trigger_delay != other.trigger_delay) return false
    if (mem_stats != other.mem_stats) return false
    if (err_stats != other.err_stats) return false
    if (backend_stats != other.backend_stats) return false
    if (shadow_device_count != other.shadow_device_count) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, where 0 means not yet computed. A
    // message whose real hash is 0 is therefore recomputed on every call. Each step multiplies by
    // 37 and adds the next field's hash or 0 for null; for example, with unknown hash u and
    // sniffed_devices = 5L, the value after that step is u*37+5.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (sniffed_devices?.hashCode() ?: 0)
      result = result * 37 + (trigger_delay?.hashCode() ?: 0)
      result = result * 37 + (mem_stats?.hashCode() ?: 0)
      result = result * 37 + (err_stats?.hashCode() ?: 0)
      result = result * 37 + (backend_stats?.hashCode() ?: 0)
      result = result * 37 + (shadow_device_count?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped, so a message with no fields set prints as HnsUniverseInfo{} and
    // unknownFields never appear in the output.
    if (sniffed_devices != null) result += """sniffed_devices=$sniffed_devices"""
    if (trigger_delay != null) result += """trigger_delay=$trigger_delay"""
    if (mem_stats != null) result += """mem_stats=$mem_stats"""
    if (err_stats != null) result += """err_stats=$err_stats"""
    if (backend_stats != null) result += """backend_stats=$backend_stats"""
    if (shadow_device_count != null) result +=
        """shadow_device_count=$shadow_device_count"""
    return result.joinToString(prefix = "HnsUniverseInfo{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<HnsUniverseInfo, Builder>() {
    @JvmField
    public var sniffed_devices: Long? = null

    @JvmField
    public var trigger_delay: Int? = null

    @JvmField
    public var mem_stats: HnsUniverseMemoryStats? = null

    @JvmField
    public var err_stats: HnsErrorStats? = null

    @JvmField
    public var backend_stats: HnsBackendStats? = null

    @JvmField
    public var shadow_device_count: Int? = null

    /**
     * buildUnknownFields gathers any unknown bytes added to the Builder, such as those copied in
     * by newBuilder.
     */
    public override fun build(): HnsUniverseInfo = HnsUniverseInfo(
      sniffed_devices = sniffed_devices,
      trigger_delay = trigger_delay,
      mem_stats = mem_stats,
      err_stats = err_stats,
      backend_stats = backend_stats,
      shadow_device_count = shadow_device_count,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Declared as length-delimited so that it can be nested inside other messages. It follows
     * proto2 rules, where an unset field is not written, and the type URL names this message when
     * it is packed into an Any.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<HnsUniverseInfo> = object :
        ProtoAdapter<HnsUniverseInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      HnsUniverseInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.hns.HnsUniverseInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      public override fun encodedSize(`value`: HnsUniverseInfo): Int {
        // Must sum the same parts that encode writes, or a writer that relies on the size would
        // produce broken framing. Null fields add 0 bytes because encodedSizeWithTag returns 0 for
        // null.
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT64.encodedSizeWithTag(1, value.sniffed_devices)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.trigger_delay)
        size += HnsUniverseMemoryStats.ADAPTER.encodedSizeWithTag(3, value.mem_stats)
        size += HnsErrorStats.ADAPTER.encodedSizeWithTag(4, value.err_stats)
        size += HnsBackendStats.ADAPTER.encodedSizeWithTag(5, value.backend_stats)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.shadow_device_count)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: HnsUniverseInfo): Unit {
        // Known fields are written in tag order 1 to 6, and a null field is skipped entirely.
        ProtoAdapter.UINT64.encodeWithTag(writer, 1, value.sniffed_devices)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.trigger_delay)
        HnsUniverseMemoryStats.ADAPTER.encodeWithTag(writer, 3, value.mem_stats)
        HnsErrorStats.ADAPTER.encodeWithTag(writer, 4, value.err_stats)
        HnsBackendStats.ADAPTER.encodeWithTag(writer, 5, value.backend_stats)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.shadow_device_count)
        // Unknown bytes are appended after all known fields, so re-encoding can reorder bytes
        // relative to the original input while keeping the same content.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): HnsUniverseInfo {
        var sniffed_devices: Long? = null
        var trigger_delay: Int? = null
        var mem_stats: HnsUniverseMemoryStats? = null
        var err_stats: HnsErrorStats? = null
        var backend_stats: HnsBackendStats? = null
        var shadow_device_count: Int? = null
        // forEachTag reads fields until the end of this message and returns the bytes saved by
        // readUnknownField for any tag other than 1 to 6.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each match is a plain assignment, so if a tag appears twice the last value wins,
            // including for the nested message fields, which are replaced rather than merged.
            1 -> sniffed_devices = ProtoAdapter.UINT64.decode(reader)
            2 -> trigger_delay = ProtoAdapter.UINT32.decode(reader)
            3 -> mem_stats = HnsUniverseMemoryStats.ADAPTER.decode(reader)
            4 -> err_stats = HnsErrorStats.ADAPTER.decode(reader)
            5 -> backend_stats = HnsBackendStats.ADAPTER.decode(reader)
            6 -> shadow_device_count = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return HnsUniverseInfo(
          sniffed_devices = sniffed_devices,
          trigger_delay = trigger_delay,
          mem_stats = mem_stats,
          err_stats = err_stats,
          backend_stats = backend_stats,
          shadow_device_count = shadow_device_count,
          unknownFields = unknownFields
        )
      }

      // The counters are kept as they are, each present nested message is passed to its own
      // adapter's redact, and unknownFields are cleared, because bytes that cannot be interpreted
      // cannot be checked for sensitive content.
      public override fun redact(`value`: HnsUniverseInfo): HnsUniverseInfo = value.copy(
        mem_stats = value.mem_stats?.let(HnsUniverseMemoryStats.ADAPTER::redact),
        err_stats = value.err_stats?.let(HnsErrorStats.ADAPTER::redact),
        backend_stats = value.backend_stats?.let(HnsBackendStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
