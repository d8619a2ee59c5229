/*
 * Defines an immutable proto2 message of fourteen optional fields together with its mutable
 * Builder, a nested two-value enum, and a ProtoAdapter that sizes, writes, reads and redacts it.
 * Instances are made directly, through copy, through Builder.build, or by ADAPTER.decode, which
 * reads tags into locals and then calls the constructor. Encoding goes the other way:
 * ADAPTER.encodedSize and ADAPTER.encode visit the same tags in the same order, then append the
 * raw bytes of unrecognized fields, so decoding and re-encoding keeps fields this class does not
 * declare.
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

/**
 * Every declared field is nullable, and null means the tag was absent. Tags 2 to 4 are not
 * declared, so on decode they land in unknownFields. UINT32 and UINT64 values are held in signed
 * Int and Long, so a wire value above the signed maximum reads back as a negative number.
 */
class BackupDeleteStats(
  @field:WireField(
  	tag = 1,
  	adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val result: Int? = null,
  @field:WireField(
  	tag = 5,
  	adapter = "com.avast.analytics.v4.proto.BackupUsageStats#ADAPTER"
  )
  @JvmField
  val usage: BackupUsageStats? = null,
  @field:WireField(
  	tag = 6,
  	adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val remote_files_targetted: Boolean? = null,
  @field:WireField(
  	tag = 7,
  	adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val cloud_success_count: Long? = null,
  @field:WireField(
  	tag = 8,
  	adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val cloud_failed_count: Long? = null,
  @field:WireField(
  	tag = 9,
  	adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val local_success_count: Long? = null,
  @field:WireField(
  	tag = 10,
  	adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val local_failed_count: Long? = null,
  @field:WireField(
  	tag = 11,
  	adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val bytes_freed: Long? = null,
  @field:WireField(
  	tag = 12,
  	adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val local_file_cleanup: Boolean? = null,
  @field:WireField(
  	tag = 13,
  	adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val local_cleanedup_file_paths: String? = null,
  @field:WireField(
  	tag = 14,
  	adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val total_local_space: Long? = null,
  @field:WireField(
  	tag = 15,
  	adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val used_local_space: Long? = null,
  @field:WireField(
  	tag = 16,
  	adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val error_description: String? = null,
  @field:WireField(
  	tag = 17,
  	adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val event_duration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<BackupDeleteStats, BackupDeleteStats.Builder>(ADAPTER, unknownFields) {

  // Returns a Builder loaded with this message's current values, so newBuilder().build() yields a
  // message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.usage = usage
    builder.remote_files_targetted = remote_files_targetted
    builder.cloud_success_count = cloud_success_count
    builder.cloud_failed_count = cloud_failed_count
    builder.local_success_count = local_success_count
    builder.local_failed_count = local_failed_count
    builder.bytes_freed = bytes_freed
    builder.local_file_cleanup = local_file_cleanup
    builder.local_cleanedup_file_paths = local_cleanedup_file_paths
    builder.total_local_space = total_local_space
    builder.used_local_space = used_local_space
    builder.error_description = error_description
    builder.event_duration = event_duration
    // Unknown fields must be carried over as well, because equals compares them and build() only
    // restores what was added here.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two messages are equal only when all fourteen fields and the preserved unknown-field bytes
  // match, so messages that decoded different undeclared tags are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupDeleteStats) return false
    // Compared first, ahead of the declared fields.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (usage != other.usage) return false
    if (remote_files_targetted != other.remote_files_targetted) return false
    if (cloud_success_count != other.cloud_success_count) return false
    if (cloud_failed_count != other.cloud_failed_count) return false
    if (local_success_count != other.local_success_count) return false
    if (local_failed_count != other.local_failed_count) return false
    if (bytes_freed != other.bytes_freed) return false
    if (local_file_cleanup != other.local_file_cleanup) return false
    if (local_cleanedup_file_paths != other.local_cleanedup_file_paths) return false
    if (total_local_space != other.total_local_space) return false
    if (used_local_space != other.used_local_space) return false
    if (error_description != other.error_description) return false
    if (event_duration != other.event_duration) return false
    return true
  }

  // Computes the hash once and caches it in the hashCode field inherited from Message, which is
  // safe only because every field is immutable.
  override fun hashCode(): Int {
    // Zero marks "not yet computed", so a message whose real hash comes out as 0 is recomputed on
    // every call, with the same result.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // In Kotlin, null.hashCode() is 0. For example, with only result = 3 set and unknown-field
      // hash h, this step gives h*37+3, and each of the thirteen null fields that follow
      // multiplies by 37.
      result = result * 37 + this.result.hashCode()
      result = result * 37 + usage.hashCode()
      result = result * 37 + remote_files_targetted.hashCode()
      result = result * 37 + cloud_success_count.hashCode()
      result = result * 37 + cloud_failed_count.hashCode()
      result = result * 37 + local_success_count.hashCode()
      result = result * 37 + local_failed_count.hashCode()
      result = result * 37 + bytes_freed.hashCode()
      result = result * 37 + local_file_cleanup.hashCode()
      result = result * 37 + local_cleanedup_file_paths.hashCode()
      result = result * 37 + total_local_space.hashCode()
      result = result * 37 + used_local_space.hashCode()
      result = result * 37 + error_description.hashCode()
      result = result * 37 + event_duration.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists only the non-null fields in declaration order. For example, result = 2 and bytes_freed =
  // 10 give "BackupDeleteStats{result=2, bytes_freed=10}", and a message with no fields set gives
  // "BackupDeleteStats{}".
  override fun toString(): String {
    val result = mutableListOf<String>()
    this.result?.let { result += """result=$it""" }
    this.usage?.let { result += """usage=$it""" }
    this.remote_files_targetted?.let { result += """remote_files_targetted=$it""" }
    this.cloud_success_count?.let { result += """cloud_success_count=$it""" }
    this.cloud_failed_count?.let { result += """cloud_failed_count=$it""" }
    this.local_success_count?.let { result += """local_success_count=$it""" }
    this.local_failed_count?.let { result += """local_failed_count=$it""" }
    this.bytes_freed?.let { result += """bytes_freed=$it""" }
    this.local_file_cleanup?.let { result += """local_file_cleanup=$it""" }
    // String values go through Wire's sanitize, so separators inside them cannot be mistaken for
    // the list structure.
    this.local_cleanedup_file_paths?.let { result += """local_cleanedup_file_paths=${sanitize(it)}""" }
    this.total_local_space?.let { result += """total_local_space=$it""" }
    this.used_local_space?.let { result += """used_local_space=$it""" }
    this.error_description?.let { result += """error_description=${sanitize(it)}""" }
    this.event_duration?.let { result += """event_duration=$it""" }
    return result.joinToString(prefix = "BackupDeleteStats{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value, so only the named arguments change. Passing null
  // explicitly clears a field. The nested usage message is passed by reference rather than
  // duplicated.
  fun copy(
    result: Int? = this.result,
    usage: BackupUsageStats? = this.usage,
    remote_files_targetted: Boolean? = this.remote_files_targetted,
    cloud_success_count: Long? = this.cloud_success_count,
    cloud_failed_count: Long? = this.cloud_failed_count,
    local_success_count: Long? = this.local_success_count,
    local_failed_count: Long? = this.local_failed_count,
    bytes_freed: Long? = this.bytes_freed,
    local_file_cleanup: Boolean? = this.local_file_cleanup,
    local_cleanedup_file_paths: String? = this.local_cleanedup_file_paths,
    total_local_space: Long? = this.total_local_space,
    used_local_space: Long? = this.used_local_space,
    error_description: String? = this.error_description,
    event_duration: Long? = this.event_duration,
    unknownFields: ByteString = this.unknownFields
  ): BackupDeleteStats = BackupDeleteStats(result, usage, remote_files_targetted, cloud_success_count,
      cloud_failed_count, local_success_count, local_failed_count, bytes_freed, local_file_cleanup,
      local_cleanedup_file_paths, total_local_space, used_local_space, error_description, event_duration,
      unknownFields)

  // A mutable staging object with public fields that callers assign directly before calling
  // build(). Nothing here checks the values, since every field is optional.
  class Builder : Message.Builder<BackupDeleteStats, Builder>() {
    @JvmField
    var result: Int? = null

    @JvmField
    var usage: BackupUsageStats? = null

    @JvmField
    var remote_files_targetted: Boolean? = null

    @JvmField
    var cloud_success_count: Long? = null

    @JvmField
    var cloud_failed_count: Long? = null

    @JvmField
    var local_success_count: Long? = null

    @JvmField
    var local_failed_count: Long? = null

    @JvmField
    var bytes_freed: Long? = null

    @JvmField
    var local_file_cleanup: Boolean? = null

    @JvmField
    var local_cleanedup_file_paths: String? = null

    @JvmField
    var total_local_space: Long? = null

    @JvmField
    var used_local_space: Long? = null

    @JvmField
    var error_description: String? = null

    @JvmField
    var event_duration: Long? = null

    // Passes the fields in constructor order, together with the unknown fields collected through
    // addUnknownFields, into a new immutable message. The builder can be changed afterwards
    // without affecting messages it has already built.
    override fun build(): BackupDeleteStats = BackupDeleteStats(
      result,
      usage,
      remote_files_targetted,
      cloud_success_count,
      cloud_failed_count,
      local_success_count,
      local_failed_count,
      bytes_freed,
      local_file_cleanup,
      local_cleanedup_file_paths,
      total_local_space,
      used_local_space,
      error_description,
      event_duration,
      buildUnknownFields()
    )
  }

  // Carries its wire number in value. The message fields shown here do not refer to this type.
  enum class DeleteTarget(
    override val value: Int
  ) : WireEnum {
    DELETE_CURRENT_MACHINE(0),
    DELETE_REMOTE_MACHINE(1);

    companion object {
      /**
       * The third argument, DELETE_CURRENT_MACHINE, is the adapter's identity value, the proto2
       * default for a field of this enum.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DeleteTarget> = object : EnumAdapter<DeleteTarget>(
        DeleteTarget::class, 
        Syntax.PROTO_2, 
        DELETE_CURRENT_MACHINE
      ) {
        // Decoding goes through the companion's mapping below, so the enum has a single table of
        // numbers.
        override fun fromValue(value: Int): DeleteTarget? = DeleteTarget.fromValue(value)
      }

      /**
       * Maps 0 and 1 to their constants and returns null for any other number, which Wire's enum
       * decoding treats as an unrecognized constant.
       */
      @JvmStatic
      fun fromValue(value: Int): DeleteTarget? = when (value) {
        0 -> DELETE_CURRENT_MACHINE
        1 -> DELETE_REMOTE_MACHINE
        else -> null
      }
    }
  }

  companion object {
    /**
     * A fixed serialization version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L

    /**
     * Uses length-delimited encoding, since the message is embedded as bytes. The type URL
     * identifies it when it is packed into an Any, and the null identity means no instance counts
     * as a default.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<BackupDeleteStats> = object : ProtoAdapter<BackupDeleteStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupDeleteStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupDeleteStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must count exactly what encode writes, because writers use this size as the length prefix
      // when the message is nested. Each encodedSizeWithTag returns 0 for a null value, so absent
      // fields take no space.
      override fun encodedSize(value: BackupDeleteStats): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.result)
        // Includes the nested message's own tag, length prefix and body, as computed by its
        // adapter.
        size += BackupUsageStats.ADAPTER.encodedSizeWithTag(5, value.usage)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.remote_files_targetted)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.cloud_success_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(8, value.cloud_failed_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(9, value.local_success_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(10, value.local_failed_count)
        size += ProtoAdapter.INT64.encodedSizeWithTag(11, value.bytes_freed)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.local_file_cleanup)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.local_cleanedup_file_paths)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(14, value.total_local_space)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(15, value.used_local_space)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.error_description)
        size += ProtoAdapter.UINT64.encodedSizeWithTag(17, value.event_duration)
        return size
      }

      // Writes the fields in ascending tag order, skipping nulls, and then the unknown-field bytes
      // unchanged. Adding a field means changing this method, encodedSize and decode together.
      override fun encode(writer: ProtoWriter, value: BackupDeleteStats) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.result)
        BackupUsageStats.ADAPTER.encodeWithTag(writer, 5, value.usage)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.remote_files_targetted)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.cloud_success_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.cloud_failed_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.local_success_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 10, value.local_failed_count)
        ProtoAdapter.INT64.encodeWithTag(writer, 11, value.bytes_freed)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.local_file_cleanup)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.local_cleanedup_file_paths)
        ProtoAdapter.UINT64.encodeWithTag(writer, 14, value.total_local_space)
        ProtoAdapter.UINT64.encodeWithTag(writer, 15, value.used_local_space)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.error_description)
        ProtoAdapter.UINT64.encodeWithTag(writer, 17, value.event_duration)
        // The preserved bytes already contain their own tags, so they are copied as they are and
        // not re-encoded.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field at null, so a tag missing from the input leaves the field absent rather
      // than set to a zero value.
      override fun decode(reader: ProtoReader): BackupDeleteStats {
        var result: Int? = null
        var usage: BackupUsageStats? = null
        var remote_files_targetted: Boolean? = null
        var cloud_success_count: Long? = null
        var cloud_failed_count: Long? = null
        var local_success_count: Long? = null
        var local_failed_count: Long? = null
        var bytes_freed: Long? = null
        var local_file_cleanup: Boolean? = null
        var local_cleanedup_file_paths: String? = null
        var total_local_space: Long? = null
        var used_local_space: Long? = null
        var error_description: String? = null
        var event_duration: Long? = null
        // forEachTag calls the lambda once per tag in input order and returns the bytes of every
        // tag that went through readUnknownField. If a tag repeats, the later value overwrites the
        // earlier one, and for tag 5 the later nested message replaces the earlier one as a whole.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each branch must use the same adapter as encode for that tag, otherwise the bytes
            // are read with the wrong wire type.
            1 -> result = ProtoAdapter.UINT32.decode(reader)
            5 -> usage = BackupUsageStats.ADAPTER.decode(reader)
            6 -> remote_files_targetted = ProtoAdapter.BOOL.decode(reader)
            7 -> cloud_success_count = ProtoAdapter.INT64.decode(reader)
            8 -> cloud_failed_count = ProtoAdapter.INT64.decode(reader)
            9 -> local_success_count = ProtoAdapter.INT64.decode(reader)
            10 -> local_failed_count = ProtoAdapter.INT64.decode(reader)
            11 -> bytes_freed = ProtoAdapter.INT64.decode(reader)
            12 -> local_file_cleanup = ProtoAdapter.BOOL.decode(reader)
            13 -> local_cleanedup_file_paths = ProtoAdapter.STRING.decode(reader)
            14 -> total_local_space = ProtoAdapter.UINT64.decode(reader)
            15 -> used_local_space = ProtoAdapter.UINT64.decode(reader)
            16 -> error_description = ProtoAdapter.STRING.decode(reader)
            17 -> event_duration = ProtoAdapter.UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Named arguments keep this construction correct even if the order of the constructor
        // parameters changes.
        return BackupDeleteStats(
          result = result,
          usage = usage,
          remote_files_targetted = remote_files_targetted,
          cloud_success_count = cloud_success_count,
          cloud_failed_count = cloud_failed_count,
          local_success_count = local_success_count,
          local_failed_count = local_failed_count,
          bytes_freed = bytes_freed,
          local_file_cleanup = local_file_cleanup,
          local_cleanedup_file_paths = local_cleanedup_file_paths,
          total_local_space = total_local_space,
          used_local_space = used_local_space,
          error_description = error_description,
          event_duration = event_duration,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar and string field as it is, redacts the nested usage message through its
      // own adapter, and drops the unknown fields. Those bytes cannot be inspected, so they are
      // discarded rather than passed on.
      override fun redact(value: BackupDeleteStats): BackupDeleteStats = value.copy(
        usage = value.usage?.let{ BackupUsageStats.ADAPTER.redact(it) },
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
