/*
 * Holds one proto2 message with four optional fields (two strings and two unsigned counters) and
 * turns it into wire bytes and back through the companion ADAPTER. Encoding first sums encodedSize
 * and then calls encode, so the two methods must cover exactly the same fields. Decoding collects
 * each tag into a local and only then calls the constructor, which leaves every instance unchanged
 * after it is built. Both Builder and copy produce changed instances, and both pass unknownFields
 * along, so bytes for tags this class does not know survive a decode and re-encode.
 */
package com.avast.vpn.analytics.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable, and null means the tag was absent, so nothing is written for it on
 * encode.
 */
public class IpStickinessIpUsageBlob(
    service_group_id: String? = null,
    streaming_exit_ip: String? = null,
    usage_count_per_interval: Long? = null,
    interval_duration_sec: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<IpStickinessIpUsageBlob, IpStickinessIpUsageBlob.Builder>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter${'#'}STRING"
  )
  @JvmField
  public val service_group_id: String? = service_group_id

  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter${'#'}STRING"
  )
  @JvmField
  public val streaming_exit_ip: String? = streaming_exit_ip

  @WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter${'#'}UINT64"
  )
  /**
   * The field is encoded as uint64 but held in a signed Long, so counts above Long.MAX_VALUE read
   * back as negative numbers.
   */
  @JvmField
  public val usage_count_per_interval: Long? = usage_count_per_interval

  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter${'#'}UINT32"
  )
  /**
   * The field is a uint32 held in an Int, so values above Int.MAX_VALUE appear negative.
   */
  @JvmField
  public val interval_duration_sec: Int? = interval_duration_sec

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.service_group_id = service_group_id
    builder.streaming_exit_ip = streaming_exit_ip
    builder.usage_count_per_interval = usage_count_per_interval
    builder.interval_duration_sec = interval_duration_sec
    // Carrying the preserved unknown-tag bytes over lets build() reproduce them unchanged.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is IpStickinessIpUsageBlob) return false
    // Unknown bytes count toward equality, so two blobs with the same four fields but different
    // extra tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (service_group_id != other.service_group_id) return false
    if (streaming_exit_ip != other.streaming_exit_ip) return false
    if (usage_count_per_interval != other.usage_count_per_interval) return false
    if (interval_duration_sec != other.interval_duration_sec) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is a cache inherited from Message in which 0 means not yet computed, so a hash that
    // really works out to 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 and adds the field's hash, with null adding
      // 0. For example, a running 1 followed by a null field gives 37.
      result = result * 37 + (service_group_id?.hashCode() ?: 0)
      result = result * 37 + (streaming_exit_ip?.hashCode() ?: 0)
      result = result * 37 + (usage_count_per_interval?.hashCode() ?: 0)
      result = result * 37 + (interval_duration_sec?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are skipped and strings pass through sanitize. With only interval_duration_sec =
    // 60 set, the output is IpStickinessIpUsageBlob{interval_duration_sec=60}.
    if (service_group_id != null) result += """service_group_id=${sanitize(service_group_id)}"""
    if (streaming_exit_ip != null) result += """streaming_exit_ip=${sanitize(streaming_exit_ip)}"""
    if (usage_count_per_interval != null) result += """usage_count_per_interval=$usage_count_per_interval"""
    if (interval_duration_sec != null) result += """interval_duration_sec=$interval_duration_sec"""
    return result.joinToString(prefix = "IpStickinessIpUsageBlob{", separator = ", ", postfix = "}")
  }

  /**
   * Calling copy with no arguments yields a new instance that equals this one.
   */
  public fun copy(
    service_group_id: String? = this.service_group_id,
    streaming_exit_ip: String? = this.streaming_exit_ip,
    usage_count_per_interval: Long? = this.usage_count_per_interval,
    interval_duration_sec: Int? = this.interval_duration_sec,
    unknownFields: ByteString = this.unknownFields
  ): IpStickinessIpUsageBlob = IpStickinessIpUsageBlob(service_group_id, streaming_exit_ip,
      usage_count_per_interval, interval_duration_sec, unknownFields)

  public class Builder : Message.Builder<IpStickinessIpUsageBlob, Builder>() {
    @JvmField
    public var service_group_id: String? = null

    @JvmField
    public var streaming_exit_ip: String? = null

    @JvmField
    public var usage_count_per_interval: Long? = null

    @JvmField
    public var interval_duration_sec: Int? = null

    override fun build(): IpStickinessIpUsageBlob = IpStickinessIpUsageBlob(
      service_group_id = service_group_id,
      streaming_exit_ip = streaming_exit_ip,
      usage_count_per_interval = usage_count_per_interval,
      interval_duration_sec = interval_duration_sec,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<IpStickinessIpUsageBlob> = object : ProtoAdapter<IpStickinessIpUsageBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      IpStickinessIpUsageBlob::class, 
      "type.googleapis.com/com.avast.vpn.analytics.IpStickinessIpUsageBlob", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(value: IpStickinessIpUsageBlob): Int {
        var size = value.unknownFields.size
        // A null field adds 0 bytes here because encodeWithTag writes nothing for it. The total
        // must match encode byte for byte.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.service_group_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.streaming_exit_ip)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(3, value.usage_count_per_interval)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(4, value.interval_duration_sec)
        return size
      }

      override fun encode(writer: ProtoWriter, value: IpStickinessIpUsageBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.service_group_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.streaming_exit_ip)
        ProtoAdapter.UINT64.encodeWithTag(writer, 3, value.usage_count_per_interval)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.interval_duration_sec)
        // Unknown bytes are appended after the known tags, so a round trip can move them to the
        // end.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): IpStickinessIpUsageBlob {
        var service_group_id: String? = null
        var streaming_exit_ip: String? = null
        var usage_count_per_interval: Long? = null
        var interval_duration_sec: Int? = null
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField. If a tag appears twice, the last value wins because each match
        // overwrites the local.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> service_group_id = ProtoAdapter.STRING.decode(reader)
            2 -> streaming_exit_ip = ProtoAdapter.STRING.decode(reader)
            3 -> usage_count_per_interval = ProtoAdapter.UINT64.decode(reader)
            4 -> interval_duration_sec = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return IpStickinessIpUsageBlob(
          service_group_id = service_group_id,
          streaming_exit_ip = streaming_exit_ip,
          usage_count_per_interval = usage_count_per_interval,
          interval_duration_sec = interval_duration_sec,
          unknownFields = unknownFields
        )
      }

      // No field is marked as redacted, so redaction drops only the unknown bytes and keeps all
      // four values.
      override fun redact(value: IpStickinessIpUsageBlob): IpStickinessIpUsageBlob = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
