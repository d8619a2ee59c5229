/*
 * Describes one backup migration event as an immutable proto2 message: counts, id strings, state
 * and error codes, an optional nested BackupUsageStats and a duration, with every field optional
 * and nullable. The companion ADAPTER turns instances into bytes and back. Its decode collects any
 * tag it does not recognise into unknownFields, and encode writes those bytes back out, so they
 * survive a round trip. The mutable Builder (via newBuilder) and copy both carry unknownFields
 * along. equals, hashCode and encodedSize all take those bytes into account, while redact drops
 * them and redacts the nested usage.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * All constructor parameters default to null, and unknownFields defaults to ByteString.EMPTY, so a
 * bare BackupMigrationStats() encodes to zero bytes; the base Message keeps ADAPTER and
 * unknownFields for serialization.
 */
class BackupMigrationStats(migration_type: Int? = null, input_ids: String? = null, primary_id: String? = null, secondary_ids: String? = null, migration_state: Int? = null, error_code: Int? = null, usage: BackupUsageStats? = null, input_local_ids_count: Int? = null, input_cloud_ids_count: Int? = null, input_removable_ids_count: Int? = null, input_local_ids: String? = null, input_cloud_ids: String? = null, input_removable_ids: String? = null, error_description: String? = null, input_network_ids: String? = null, input_network_ids_count: Int? = null, event_duration: Long? = null, unknownFields: ByteString = ByteString.EMPTY) : Message<BackupMigrationStats, BackupMigrationStats.Builder>(ADAPTER, unknownFields) {
  /**
   * UINT32 values live in a signed Kotlin Int, so a wire value above 2147483647 reads back as a
   * negative Int; the same holds for the other UINT32 counts and codes below.
   */
  @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  @JvmField
  val migration_type: Int? = migration_type

  @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val input_ids: String? = input_ids

  @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val primary_id: String? = primary_id

  @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val secondary_ids: String? = secondary_ids

  @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  @JvmField
  val migration_state: Int? = migration_state

  @WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  @JvmField
  val error_code: Int? = error_code

  /**
   * The nested message is encoded through its own ADAPTER as a length-delimited field, and redact
   * below also delegates to that adapter.
   */
  @WireField(tag = 7, adapter = "com.avast.analytics.v4.proto.BackupUsageStats#ADAPTER")
  @JvmField
  val usage: BackupUsageStats? = usage

  @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  @JvmField
  val input_local_ids_count: Int? = input_local_ids_count

  @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  @JvmField
  val input_cloud_ids_count: Int? = input_cloud_ids_count

  @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#UINT32")
  @JvmField
  val input_removable_ids_count: Int? = input_removable_ids_count

  @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val input_local_ids: String? = input_local_ids

  @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val input_cloud_ids: String? = input_cloud_ids

  @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val input_removable_ids: String? = input_removable_ids

  @WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_description: String? = error_description

  @WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val input_network_ids: String? = input_network_ids

  @WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val input_network_ids_count: Int? = input_network_ids_count

  /**
   * UINT64 is held in a signed Long, so values above Long.MAX_VALUE read back negative; tag 17 is
   * past 15, so its key takes two bytes on the wire.
   */
  @WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val event_duration: Long? = event_duration

  /**
   * Copies every field into a fresh Builder so a caller can change a few values and build again
   * without touching this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.migration_type = migration_type
    builder.input_ids = input_ids
    builder.primary_id = primary_id
    builder.secondary_ids = secondary_ids
    builder.migration_state = migration_state
    builder.error_code = error_code
    builder.usage = usage
    builder.input_local_ids_count = input_local_ids_count
    builder.input_cloud_ids_count = input_cloud_ids_count
    builder.input_removable_ids_count = input_removable_ids_count
    builder.input_local_ids = input_local_ids
    builder.input_cloud_ids = input_cloud_ids
    builder.input_removable_ids = input_removable_ids
    builder.error_description = error_description
    builder.input_network_ids = input_network_ids
    builder.input_network_ids_count = input_network_ids_count
    builder.event_duration = event_duration
    // Without this step, tags that decode did not recognise would be lost when the builder is
    // built again.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so only named arguments change; passing null
   * explicitly clears a field, for example copy(error_code = null) keeps everything except the
   * error code.
   */
  fun copy(
    migration_type: Int? = this.migration_type,
    input_ids: String? = this.input_ids,
    primary_id: String? = this.primary_id,
    secondary_ids: String? = this.secondary_ids,
    migration_state: Int? = this.migration_state,
    error_code: Int? = this.error_code,
    usage: BackupUsageStats? = this.usage,
    input_local_ids_count: Int? = this.input_local_ids_count,
    input_cloud_ids_count: Int? = this.input_cloud_ids_count,
    input_removable_ids_count: Int? = this.input_removable_ids_count,
    input_local_ids: String? = this.input_local_ids,
    input_cloud_ids: String? = this.input_cloud_ids,
    input_removable_ids: String? = this.input_removable_ids,
    error_description: String? = this.error_description,
    input_network_ids: String? = this.input_network_ids,
    input_network_ids_count: Int? = this.input_network_ids_count,
    event_duration: Long? = this.event_duration,
    unknownFields: ByteString = this.unknownFields
  ): BackupMigrationStats = BackupMigrationStats(migration_type, input_ids, primary_id, secondary_ids, migration_state, error_code, usage, input_local_ids_count, input_cloud_ids_count, input_removable_ids_count, input_local_ids, input_cloud_ids, input_removable_ids, error_description, input_network_ids, input_network_ids_count, event_duration, unknownFields)

  /**
   * Two messages are equal only when every field and the raw unknown-field bytes match, so
   * messages whose known fields agree but which carry different unrecognised tags compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupMigrationStats) return false
    // The unknown bytes are compared first, before any field.
    if (unknownFields != other.unknownFields) return false
    if (migration_type != other.migration_type) return false
    if (input_ids != other.input_ids) return false
    if (primary_id != other.primary_id) return false
    if (secondary_ids != other.secondary_ids) return false
    if (migration_state != other.migration_state) return false
    if (error_code != other.error_code) return false
    if (usage != other.usage) return false
    if (input_local_ids_count != other.input_local_ids_count) return false
    if (input_cloud_ids_count != other.input_cloud_ids_count) return false
    if (input_removable_ids_count != other.input_removable_ids_count) return false
    if (input_local_ids != other.input_local_ids) return false
    if (input_cloud_ids != other.input_cloud_ids) return false
    if (input_removable_ids != other.input_removable_ids) return false
    if (error_description != other.error_description) return false
    if (input_network_ids != other.input_network_ids) return false
    if (input_network_ids_count != other.input_network_ids_count) return false
    if (event_duration != other.event_duration) return false
    return true
  }

  /**
   * Computes a 37-multiplier polynomial over unknownFields and then each field in tag order, with
   * null fields contributing 0, and caches the result in the inherited hashCode property.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means "not yet computed", so a message whose hash really comes out as 0 is recomputed
    // on every call, though with the same result; caching is sound only because every field is a
    // val.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // matters: swapping two equal-typed values changes the hash.
      result = result * 37 + (migration_type?.hashCode() ?: 0)
      result = result * 37 + (input_ids?.hashCode() ?: 0)
      result = result * 37 + (primary_id?.hashCode() ?: 0)
      result = result * 37 + (secondary_ids?.hashCode() ?: 0)
      result = result * 37 + (migration_state?.hashCode() ?: 0)
      result = result * 37 + (error_code?.hashCode() ?: 0)
      result = result * 37 + (usage?.hashCode() ?: 0)
      result = result * 37 + (input_local_ids_count?.hashCode() ?: 0)
      result = result * 37 + (input_cloud_ids_count?.hashCode() ?: 0)
      result = result * 37 + (input_removable_ids_count?.hashCode() ?: 0)
      result = result * 37 + (input_local_ids?.hashCode() ?: 0)
      result = result * 37 + (input_cloud_ids?.hashCode() ?: 0)
      result = result * 37 + (input_removable_ids?.hashCode() ?: 0)
      result = result * 37 + (error_description?.hashCode() ?: 0)
      result = result * 37 + (input_network_ids?.hashCode() ?: 0)
      result = result * 37 + (input_network_ids_count?.hashCode() ?: 0)
      result = result * 37 + (event_duration?.hashCode() ?: 0)
      // Storing the value here lets later calls return it at once via the check above.
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields in tag order; with only migration_type = 2 and error_code = 7 set,
   * the result is BackupMigrationStats{migration_type=2, error_code=7}, and unknownFields never
   * appears.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (migration_type != null) result += """migration_type=$migration_type"""
    // String fields are passed through sanitize before they are joined, while numeric fields and
    // the nested usage are printed as they are.
    if (input_ids != null) result += """input_ids=${sanitize(input_ids)}"""
    if (primary_id != null) result += """primary_id=${sanitize(primary_id)}"""
    if (secondary_ids != null) result += """secondary_ids=${sanitize(secondary_ids)}"""
    if (migration_state != null) result += """migration_state=$migration_state"""
    if (error_code != null) result += """error_code=$error_code"""
    if (usage != null) result += """usage=$usage"""
    if (input_local_ids_count != null) result += """input_local_ids_count=$input_local_ids_count"""
    if (input_cloud_ids_count != null) result += """input_cloud_ids_count=$input_cloud_ids_count"""
    if (input_removable_ids_count != null) result += """input_removable_ids_count=$input_removable_ids_count"""
    if (input_local_ids != null) result += """input_local_ids=${sanitize(input_local_ids)}"""
    if (input_cloud_ids != null) result += """input_cloud_ids=${sanitize(input_cloud_ids)}"""
    if (input_removable_ids != null) result += """input_removable_ids=${sanitize(input_removable_ids)}"""
    if (error_description != null) result += """error_description=${sanitize(error_description)}"""
    if (input_network_ids != null) result += """input_network_ids=${sanitize(input_network_ids)}"""
    if (input_network_ids_count != null) result += """input_network_ids_count=$input_network_ids_count"""
    if (event_duration != null) result += """event_duration=$event_duration"""
    // When no field is set the list is empty, giving BackupMigrationStats{}.
    return result.joinToString(prefix = "BackupMigrationStats{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the message with public JVM fields, all starting as null; it does not
   * validate, because every field is optional.
   */
  class Builder : Message.Builder<BackupMigrationStats, Builder>() {
    @JvmField
    var migration_type: Int? = null

    @JvmField
    var input_ids: String? = null

    @JvmField
    var primary_id: String? = null

    @JvmField
    var secondary_ids: String? = null

    @JvmField
    var migration_state: Int? = null

    @JvmField
    var error_code: Int? = null

    @JvmField
    var usage: BackupUsageStats? = null

    @JvmField
    var input_local_ids_count: Int? = null

    @JvmField
    var input_cloud_ids_count: Int? = null

    @JvmField
    var input_removable_ids_count: Int? = null

    @JvmField
    var input_local_ids: String? = null

    @JvmField
    var input_cloud_ids: String? = null

    @JvmField
    var input_removable_ids: String? = null

    @JvmField
    var error_description: String? = null

    @JvmField
    var input_network_ids: String? = null

    @JvmField
    var input_network_ids_count: Int? = null

    @JvmField
    var event_duration: Long? = null

    /**
     * Any combination of nulls is accepted, and buildUnknownFields returns the bytes gathered by
     * addUnknownFields, empty if none were added.
     */
    override fun build(): BackupMigrationStats = BackupMigrationStats(migration_type, input_ids, primary_id, secondary_ids, migration_state, error_code, usage, input_local_ids_count, input_cloud_ids_count, input_removable_ids_count, input_local_ids, input_cloud_ids, input_removable_ids, error_description, input_network_ids, input_network_ids_count, event_duration, buildUnknownFields())
  }

  companion object {
    /**
     * Pins the Java serialization version of this class.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Single shared codec for this message: its encoding is length-delimited when nested, its type
     * URL names the message, and it follows proto2 rules.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackupMigrationStats> = object : ProtoAdapter<BackupMigrationStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupMigrationStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupMigrationStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly the bytes encode writes, because enclosing messages use this number as
      // the length prefix.
      override fun encodedSize(value: BackupMigrationStats): Int {
        // Starts from the raw unknown bytes, which encode appends at the end.
        var size = value.unknownFields.size
        // A null field adds 0; otherwise it adds key plus value, for example migration_type = 5
        // adds 1 byte of key (1 shl 3 = 8) plus 1 byte of varint, giving 2.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.migration_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.input_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.primary_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.secondary_ids)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(5, value.migration_state)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(6, value.error_code)
        // For a present usage this adds its key, a length varint and the nested encodedSize.
        size += BackupUsageStats.ADAPTER.encodedSizeWithTag(7, value.usage)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.input_local_ids_count)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(9, value.input_cloud_ids_count)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(10, value.input_removable_ids_count)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.input_local_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.input_cloud_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.input_removable_ids)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.error_description)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.input_network_ids)
        // Tags 16 and 17 give keys of 128 and 136 or above, which need two varint bytes, unlike
        // the one-byte keys of tags 1 to 15.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(16, value.input_network_ids_count)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.event_duration)
        return size
      }

      // Writes the fields in ascending tag order, skipping nulls, then the preserved unknown
      // bytes; the total must agree with encodedSize above.
      override fun encode(writer: ProtoWriter, value: BackupMigrationStats) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.migration_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.input_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.primary_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.secondary_ids)
        ProtoAdapter.UINT32.encodeWithTag(writer, 5, value.migration_state)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.error_code)
        BackupUsageStats.ADAPTER.encodeWithTag(writer, 7, value.usage)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.input_local_ids_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.input_cloud_ids_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 10, value.input_removable_ids_count)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.input_local_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.input_cloud_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.input_removable_ids)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.error_description)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.input_network_ids)
        ProtoAdapter.UINT32.encodeWithTag(writer, 16, value.input_network_ids_count)
        ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.event_duration)
        // Unknown fields go last, so after a decode and encode round trip any unrecognised tags
        // move behind the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills only the tags that are present, so absent fields stay
      // null rather than taking a proto default.
      override fun decode(reader: ProtoReader): BackupMigrationStats {
        var migration_type: Int? = null
        var input_ids: String? = null
        var primary_id: String? = null
        var secondary_ids: String? = null
        var migration_state: Int? = null
        var error_code: Int? = null
        var usage: BackupUsageStats? = null
        var input_local_ids_count: Int? = null
        var input_cloud_ids_count: Int? = null
        var input_removable_ids_count: Int? = null
        var input_local_ids: String? = null
        var input_cloud_ids: String? = null
        var input_removable_ids: String? = null
        var error_description: String? = null
        var input_network_ids: String? = null
        var input_network_ids_count: Int? = null
        var event_duration: Long? = null
        // forEachTag reads tags until the end of the current message and returns the bytes stored
        // by readUnknownField for unmatched tags, which become the new message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If a tag appears more than once, each assignment overwrites the last, so the final
            // occurrence wins; this also holds for the nested usage, which is replaced rather than
            // merged.
            1 -> migration_type = ProtoAdapter.UINT32.decode(reader)
            2 -> input_ids = ProtoAdapter.STRING.decode(reader)
            3 -> primary_id = ProtoAdapter.STRING.decode(reader)
            4 -> secondary_ids = ProtoAdapter.STRING.decode(reader)
            5 -> migration_state = ProtoAdapter.UINT32.decode(reader)
            6 -> error_code = ProtoAdapter.UINT32.decode(reader)
            // Decodes the nested message with its own adapter from the length-delimited bytes of
            // this tag.
            7 -> usage = BackupUsageStats.ADAPTER.decode(reader)
            8 -> input_local_ids_count = ProtoAdapter.UINT32.decode(reader)
            9 -> input_cloud_ids_count = ProtoAdapter.UINT32.decode(reader)
            10 -> input_removable_ids_count = ProtoAdapter.UINT32.decode(reader)
            11 -> input_local_ids = ProtoAdapter.STRING.decode(reader)
            12 -> input_cloud_ids = ProtoAdapter.STRING.decode(reader)
            13 -> input_removable_ids = ProtoAdapter.STRING.decode(reader)
            14 -> error_description = ProtoAdapter.STRING.decode(reader)
            15 -> input_network_ids = ProtoAdapter.STRING.decode(reader)
            16 -> input_network_ids_count = ProtoAdapter.UINT32.decode(reader)
            // Tags outside 1 to 17 fall to the else branch and are kept as raw bytes rather than
            // rejected.
            17 -> event_duration = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this constructor call immune to any reordering of the parameter
        // list.
        return BackupMigrationStats(
          migration_type = migration_type,
          input_ids = input_ids,
          primary_id = primary_id,
          secondary_ids = secondary_ids,
          migration_state = migration_state,
          error_code = error_code,
          usage = usage,
          input_local_ids_count = input_local_ids_count,
          input_cloud_ids_count = input_cloud_ids_count,
          input_removable_ids_count = input_removable_ids_count,
          input_local_ids = input_local_ids,
          input_cloud_ids = input_cloud_ids,
          input_removable_ids = input_removable_ids,
          error_description = error_description,
          input_network_ids = input_network_ids,
          input_network_ids_count = input_network_ids_count,
          event_duration = event_duration,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar and string field as it is, redacts the nested usage through its own
      // adapter when present, and empties unknownFields so unrecognised data is not passed on.
      override fun redact(value: BackupMigrationStats): BackupMigrationStats = value.copy(
        usage = value.usage?.let(BackupUsageStats.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
