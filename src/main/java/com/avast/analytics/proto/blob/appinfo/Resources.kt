/*
 * Holds one proto2 message of optional resource-usage figures, and the Wire adapter that reads and
 * writes it. The figures are integer counters, floats, two nested stats messages and three
 * availability enums. Every field is nullable: null means the tag is absent, so encode skips it
 * and decode leaves it null. newBuilder, copy and Builder.build all make new instances and carry
 * unknownFields along, so bytes under unrecognized tags survive a decode-then-encode round trip.
 * encodedSize and encode must use the same tags and adapters, so the length written ahead of a
 * nested copy matches the bytes that follow.
 */
package com.avast.analytics.proto.blob.appinfo

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

/**
 * The tag numbers 1 to 12 in the WireField annotations are repeated literally in the companion
 * adapter. Changing a tag in one place and not the other makes the written bytes disagree with
 * what decode expects.
 */
class Resources(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_check: Long? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val days_since: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val battery_usage: Float? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val network_all: Float? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.appinfo.NetworkStats#ADAPTER"
  )
  @JvmField
  val network_detailed: NetworkStats? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val storage_all: Float? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.appinfo.StorageStats#ADAPTER"
  )
  @JvmField
  val storage_detailed: StorageStats? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val count_time: Long? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val up_time: Long? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.avast.analytics.proto.blob.appinfo.ResourceDataAvailability#ADAPTER"
  )
  @JvmField
  val storage_stats_availability_flag: ResourceDataAvailability? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.avast.analytics.proto.blob.appinfo.ResourceDataAvailability#ADAPTER"
  )
  @JvmField
  val battery_stats_availability_flag: ResourceDataAvailability? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.avast.analytics.proto.blob.appinfo.ResourceDataAvailability#ADAPTER"
  )
  @JvmField
  val network_stats_availability_flag: ResourceDataAvailability? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Resources, Resources.Builder>(ADAPTER, unknownFields) {
  // Copies every field and the stored unknownFields into a fresh Builder. Later changes to the
  // builder never alter this instance, though the builder starts out holding the same nested
  // NetworkStats and StorageStats objects.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.last_check = last_check
    builder.days_since = days_since
    builder.battery_usage = battery_usage
    builder.network_all = network_all
    builder.network_detailed = network_detailed
    builder.storage_all = storage_all
    builder.storage_detailed = storage_detailed
    builder.count_time = count_time
    builder.up_time = up_time
    builder.storage_stats_availability_flag = storage_stats_availability_flag
    builder.battery_stats_availability_flag = battery_stats_availability_flag
    builder.network_stats_availability_flag = network_stats_availability_flag
    // Without this step, build() on an untouched builder would silently drop tags this class does
    // not recognize.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value. For example, copy(days_since = 3) keeps every
  // other field and unknownFields as they are, while passing null for a field removes it from the
  // encoded output.
  fun copy(
    last_check: Long? = this.last_check,
    days_since: Int? = this.days_since,
    battery_usage: Float? = this.battery_usage,
    network_all: Float? = this.network_all,
    network_detailed: NetworkStats? = this.network_detailed,
    storage_all: Float? = this.storage_all,
    storage_detailed: StorageStats? = this.storage_detailed,
    count_time: Long? = this.count_time,
    up_time: Long? = this.up_time,
    storage_stats_availability_flag: ResourceDataAvailability? = this.storage_stats_availability_flag,
    battery_stats_availability_flag: ResourceDataAvailability? = this.battery_stats_availability_flag,
    network_stats_availability_flag: ResourceDataAvailability? = this.network_stats_availability_flag,
    unknownFields: ByteString = this.unknownFields
  ): Resources = Resources(last_check, days_since, battery_usage, network_all, network_detailed, storage_all, storage_detailed, count_time, up_time, storage_stats_availability_flag, battery_stats_availability_flag, network_stats_availability_flag, unknownFields)

  // Two messages with identical known fields but different unknown bytes compare unequal, because
  // unknownFields is checked first. Nested messages and enums are compared with their own
  // equality.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Resources) return false
    if (unknownFields != other.unknownFields) return false
    if (last_check != other.last_check) return false
    if (days_since != other.days_since) return false
    if (battery_usage != other.battery_usage) return false
    if (network_all != other.network_all) return false
    if (network_detailed != other.network_detailed) return false
    if (storage_all != other.storage_all) return false
    if (storage_detailed != other.storage_detailed) return false
    if (count_time != other.count_time) return false
    if (up_time != other.up_time) return false
    if (storage_stats_availability_flag != other.storage_stats_availability_flag) return false
    if (battery_stats_availability_flag != other.battery_stats_availability_flag) return false
    if (network_stats_availability_flag != other.network_stats_availability_flag) return false
    return true
  }

  // The hash is cached in super.hashCode, with 0 meaning "not yet computed", so a message whose
  // hash really works out to 0 is recomputed on every call. Each step does result * 37 plus the
  // field's hash, and a null field adds 0. Because the order of fields changes the result, this
  // must stay aligned with equals.
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (last_check?.hashCode() ?: 0)
      result = result * 37 + (days_since?.hashCode() ?: 0)
      result = result * 37 + (battery_usage?.hashCode() ?: 0)
      result = result * 37 + (network_all?.hashCode() ?: 0)
      result = result * 37 + (network_detailed?.hashCode() ?: 0)
      result = result * 37 + (storage_all?.hashCode() ?: 0)
      result = result * 37 + (storage_detailed?.hashCode() ?: 0)
      result = result * 37 + (count_time?.hashCode() ?: 0)
      result = result * 37 + (up_time?.hashCode() ?: 0)
      result = result * 37 + (storage_stats_availability_flag?.hashCode() ?: 0)
      result = result * 37 + (battery_stats_availability_flag?.hashCode() ?: 0)
      result = result * 37 + (network_stats_availability_flag?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  // Only non-null fields are listed, and unknownFields are never printed. With only days_since = 5
  // set, the result is "Resources{days_since=5}", and a message with every field null prints
  // "Resources{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (last_check != null) result += """last_check=$last_check"""
    if (days_since != null) result += """days_since=$days_since"""
    if (battery_usage != null) result += """battery_usage=$battery_usage"""
    if (network_all != null) result += """network_all=$network_all"""
    if (network_detailed != null) result += """network_detailed=$network_detailed"""
    if (storage_all != null) result += """storage_all=$storage_all"""
    if (storage_detailed != null) result += """storage_detailed=$storage_detailed"""
    if (count_time != null) result += """count_time=$count_time"""
    if (up_time != null) result += """up_time=$up_time"""
    if (storage_stats_availability_flag != null) result +=
        """storage_stats_availability_flag=$storage_stats_availability_flag"""
    if (battery_stats_availability_flag != null) result +=
        """battery_stats_availability_flag=$battery_stats_availability_flag"""
    if (network_stats_availability_flag != null) result +=
        """network_stats_availability_flag=$network_stats_availability_flag"""
    return result.joinToString(prefix = "Resources{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a Resources field by field. All fields start as null, and
  // the builder can be reused after build() because build only reads its current values.
  class Builder : Message.Builder<Resources, Builder>() {
    @JvmField
    var last_check: Long? = null

    @JvmField
    var days_since: Int? = null

    @JvmField
    var battery_usage: Float? = null

    @JvmField
    var network_all: Float? = null

    @JvmField
    var network_detailed: NetworkStats? = null

    @JvmField
    var storage_all: Float? = null

    @JvmField
    var storage_detailed: StorageStats? = null

    @JvmField
    var count_time: Long? = null

    @JvmField
    var up_time: Long? = null

    @JvmField
    var storage_stats_availability_flag: ResourceDataAvailability? = null

    @JvmField
    var battery_stats_availability_flag: ResourceDataAvailability? = null

    @JvmField
    var network_stats_availability_flag: ResourceDataAvailability? = null

    /**
     * No field is checked here, so a builder with nothing set still builds a valid message that
     * encodes to just its unknown bytes.
     */
    override fun build(): Resources = Resources(
      last_check,
      days_since,
      battery_usage,
      network_all,
      network_detailed,
      storage_all,
      storage_detailed,
      count_time,
      up_time,
      storage_stats_availability_flag,
      battery_stats_availability_flag,
      network_stats_availability_flag,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * LENGTH_DELIMITED is used because a Resources nested inside another message is written as a
     * length-prefixed blob. The type URL and PROTO_2 identify the message for the runtime.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Resources> = object : ProtoAdapter<Resources>(
      FieldEncoding.LENGTH_DELIMITED, 
      Resources::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.appinfo.Resources", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up the tag-plus-value size of each present field, and a null field adds 0. For
      // example, with only days_since = 5 set, the key for tag 2 as a varint is one byte and the
      // value 5 is one byte, giving 2 bytes. The raw length of unknownFields is added as is.
      override fun encodedSize(value: Resources): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.last_check)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.days_since)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.battery_usage)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.network_all)
        size += NetworkStats.ADAPTER.encodedSizeWithTag(5, value.network_detailed)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.storage_all)
        size += StorageStats.ADAPTER.encodedSizeWithTag(7, value.storage_detailed)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.count_time)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.up_time)
        size += ResourceDataAvailability.ADAPTER.encodedSizeWithTag(10, value.storage_stats_availability_flag)
        size += ResourceDataAvailability.ADAPTER.encodedSizeWithTag(11, value.battery_stats_availability_flag)
        size += ResourceDataAvailability.ADAPTER.encodedSizeWithTag(12, value.network_stats_availability_flag)
        return size
      }

      // Known fields are written in ascending tag order and the unknown bytes come last. After a
      // round trip, unrecognized tags therefore end up after all known ones, whatever their
      // original position.
      override fun encode(writer: ProtoWriter, value: Resources) {
        ProtoAdapter.INT64.encodeWithTag(writer, 1, value.last_check)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.days_since)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.battery_usage)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.network_all)
        NetworkStats.ADAPTER.encodeWithTag(writer, 5, value.network_detailed)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.storage_all)
        StorageStats.ADAPTER.encodeWithTag(writer, 7, value.storage_detailed)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.count_time)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.up_time)
        ResourceDataAvailability.ADAPTER.encodeWithTag(writer, 10, value.storage_stats_availability_flag)
        ResourceDataAvailability.ADAPTER.encodeWithTag(writer, 11, value.battery_stats_availability_flag)
        ResourceDataAvailability.ADAPTER.encodeWithTag(writer, 12, value.network_stats_availability_flag)
        writer.writeBytes(value.unknownFields)
      }

      // Every local starts as null, so a tag that never appears yields a null field. forEachTag
      // reads tags until the message ends and returns the bytes collected for unknown tags. If a
      // tag appears twice, the later value replaces the earlier one, including for the nested
      // message fields.
      override fun decode(reader: ProtoReader): Resources {
        var last_check: Long? = null
        var days_since: Int? = null
        var battery_usage: Float? = null
        var network_all: Float? = null
        var network_detailed: NetworkStats? = null
        var storage_all: Float? = null
        var storage_detailed: StorageStats? = null
        var count_time: Long? = null
        var up_time: Long? = null
        var storage_stats_availability_flag: ResourceDataAvailability? = null
        var battery_stats_availability_flag: ResourceDataAvailability? = null
        var network_stats_availability_flag: ResourceDataAvailability? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> last_check = ProtoAdapter.INT64.decode(reader)
            2 -> days_since = ProtoAdapter.INT32.decode(reader)
            3 -> battery_usage = ProtoAdapter.FLOAT.decode(reader)
            4 -> network_all = ProtoAdapter.FLOAT.decode(reader)
            // The nested adapters read their own length-prefixed section, so any NetworkStats or
            // StorageStats fields unknown to them are kept inside the nested message, not here.
            5 -> network_detailed = NetworkStats.ADAPTER.decode(reader)
            6 -> storage_all = ProtoAdapter.FLOAT.decode(reader)
            7 -> storage_detailed = StorageStats.ADAPTER.decode(reader)
            8 -> count_time = ProtoAdapter.INT64.decode(reader)
            9 -> up_time = ProtoAdapter.INT64.decode(reader)
            // An enum number with no matching ResourceDataAvailability constant throws. The catch
            // stores the raw number as a varint unknown field under the same tag, leaving the
            // field null but letting encode write the number back out. The same handling repeats
            // for tags 11 and 12.
            10 -> try {
              storage_stats_availability_flag = ResourceDataAvailability.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> try {
              battery_stats_availability_flag = ResourceDataAvailability.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            12 -> try {
              network_stats_availability_flag = ResourceDataAvailability.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep each decoded local tied to its field, whatever order the
        // constructor parameters are in.
        return Resources(
          last_check = last_check,
          days_since = days_since,
          battery_usage = battery_usage,
          network_all = network_all,
          network_detailed = network_detailed,
          storage_all = storage_all,
          storage_detailed = storage_detailed,
          count_time = count_time,
          up_time = up_time,
          storage_stats_availability_flag = storage_stats_availability_flag,
          battery_stats_availability_flag = battery_stats_availability_flag,
          network_stats_availability_flag = network_stats_availability_flag,
          unknownFields = unknownFields
        )
      }

      // Recurses into the two nested messages with their own adapters' redact and clears
      // unknownFields. Scalar and enum fields are returned unchanged.
      override fun redact(value: Resources): Resources = value.copy(
        network_detailed = value.network_detailed?.let(NetworkStats.ADAPTER::redact),
        storage_detailed = value.storage_detailed?.let(StorageStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version of this message class at a constant value.
     */
    private const val serialVersionUID: Long = 0L
  }
}
