/*
 * Defines an immutable protobuf (proto2) message of seven optional numeric, boolean and string
 * fields, plus a Builder and a ProtoAdapter that converts it to and from the wire format. The
 * message holds values only; all wire work goes through ADAPTER in the companion, which the
 * Message superclass receives together with any unrecognised field bytes. A decoded message keeps
 * those unknown bytes and writes them back when re-encoded, so tags this class does not know
 * survive a round trip. equals, hashCode and toString all treat null as "field absent".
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
 * Every field defaults to null, which means absent: null fields are not written on encode, and a
 * decoded message has null wherever its tag was missing. UINT32 and UINT64 values sit in signed
 * Int and Long, so numbers above the signed maximum appear negative in Kotlin.
 */
public class BackupListItemsStats(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val result: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val backupset_type: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val active: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  public val file_category: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val search_pattern: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val items_count: Long? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64",
  )
  @JvmField
  public val event_duration: Long? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<BackupListItemsStats, BackupListItemsStats.Builder>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN,
  )
  /**
   * Kotlin callers cannot see this method and should use copy instead. It copies each field into
   * the Builder's camel-case property of the same name and carries the unknown field bytes over,
   * so build() gives back an equal message.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.result = result
    builder.backupsetType = backupset_type
    builder.active = active
    builder.fileCategory = file_category
    builder.searchPattern = search_pattern
    builder.itemsCount = items_count
    builder.eventDuration = event_duration
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this message's current value, and the result is always a new
   * instance. redact relies on this to clear only the unknown fields.
   */
  public fun copy(
    result: Int? = this.result,
    backupset_type: Int? = this.backupset_type,
    active: Boolean? = this.active,
    file_category: Int? = this.file_category,
    search_pattern: String? = this.search_pattern,
    items_count: Long? = this.items_count,
    event_duration: Long? = this.event_duration,
    unknownFields: ByteString = this.unknownFields,
  ): BackupListItemsStats = BackupListItemsStats(result, backupset_type, active, file_category,
      search_pattern, items_count, event_duration, unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BackupListItemsStats) return false
    // Unknown field bytes count toward equality, so two messages whose known fields all match
    // still differ if one was decoded with extra tags.
    if (unknownFields != other.unknownFields) return false
    if (result != other.result) return false
    if (backupset_type != other.backupset_type) return false
    if (active != other.active) return false
    if (file_category != other.file_category) return false
    if (search_pattern != other.search_pattern) return false
    if (items_count != other.items_count) return false
    if (event_duration != other.event_duration) return false
    return true
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means it has not been computed
    // yet. Each step multiplies the running value by 37 and adds the next field's hash; a null
    // field adds 0. For example, a running value of 2 followed by a field hash of 5 gives 2*37+5 =
    // 79.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + this.result.hashCode()
      result = result * 37 + backupset_type.hashCode()
      result = result * 37 + active.hashCode()
      result = result * 37 + file_category.hashCode()
      result = result * 37 + search_pattern.hashCode()
      result = result * 37 + items_count.hashCode()
      result = result * 37 + event_duration.hashCode()
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    // Only non-null fields are listed, in tag order. For example, result=1 and active=true give
    // "BackupListItemsStats{result=1, active=true}".
    val result = mutableListOf<String>()
    if (this.result != null) result += """result=${this.result}"""
    if (this.backupset_type != null) result += """backupset_type=$backupset_type"""
    if (this.active != null) result += """active=$active"""
    if (this.file_category != null) result += """file_category=$file_category"""
    // The search pattern is run through sanitize before it goes into the text, unlike the numeric
    // fields.
    if (this.search_pattern != null) result +=
        """search_pattern=${sanitize(search_pattern)}"""
    if (this.items_count != null) result += """items_count=$items_count"""
    if (this.event_duration != null) result += """event_duration=$event_duration"""
    return result.joinToString(prefix = "BackupListItemsStats{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart of the message. Its properties use camel-case names, and build maps them
   * back to the snake_case constructor parameters.
   */
  public class Builder : Message.Builder<BackupListItemsStats, Builder>() {
    @JvmField
    public var result: Int? = null

    @JvmField
    public var backupsetType: Int? = null

    @JvmField
    public var active: Boolean? = null

    @JvmField
    public var fileCategory: Int? = null

    @JvmField
    public var searchPattern: String? = null

    @JvmField
    public var itemsCount: Long? = null

    @JvmField
    public var eventDuration: Long? = null

    /**
     * Unknown field bytes collected by the Builder are attached here, so anything added through
     * addUnknownFields is kept.
     */
    public override fun build(): BackupListItemsStats = BackupListItemsStats(
      result = result,
      backupset_type = backupsetType,
      active = active,
      file_category = fileCategory,
      search_pattern = searchPattern,
      items_count = itemsCount,
      event_duration = eventDuration,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<BackupListItemsStats> = object :
        ProtoAdapter<BackupListItemsStats>(
      FieldEncoding.LENGTH_DELIMITED, 
      BackupListItemsStats::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.BackupListItemsStats", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must equal the number of bytes that encode writes. It counts the unknown bytes
      // plus each field's tag and value, and a null field counts as 0.
      public override fun encodedSize(`value`: BackupListItemsStats): Int {
        var size = value.unknownFields.size
        size += UINT32.encodedSizeWithTag(1, value.result)
        size += UINT32.encodedSizeWithTag(2, value.backupset_type)
        size += BOOL.encodedSizeWithTag(3, value.active)
        size += UINT32.encodedSizeWithTag(4, value.file_category)
        size += STRING.encodedSizeWithTag(5, value.search_pattern)
        size += UINT64.encodedSizeWithTag(6, value.items_count)
        size += UINT64.encodedSizeWithTag(7, value.event_duration)
        return size
      }

      // Fields are written in tag order and skipped when null. The preserved unknown bytes always
      // come last, so after re-encoding they may be in a different position than in the original
      // input.
      public override fun encode(writer: ProtoWriter, `value`: BackupListItemsStats) {
        UINT32.encodeWithTag(writer, 1, value.result)
        UINT32.encodeWithTag(writer, 2, value.backupset_type)
        BOOL.encodeWithTag(writer, 3, value.active)
        UINT32.encodeWithTag(writer, 4, value.file_category)
        STRING.encodeWithTag(writer, 5, value.search_pattern)
        UINT64.encodeWithTag(writer, 6, value.items_count)
        UINT64.encodeWithTag(writer, 7, value.event_duration)
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): BackupListItemsStats {
        var result: Int? = null
        var backupset_type: Int? = null
        var active: Boolean? = null
        var file_category: Int? = null
        var search_pattern: String? = null
        var items_count: Long? = null
        var event_duration: Long? = null
        // Tags may arrive in any order. If a tag appears more than once, the last value read wins.
        // Unrecognised tags are stored by readUnknownField, and forEachTag returns them as
        // unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> result = UINT32.decode(reader)
            2 -> backupset_type = UINT32.decode(reader)
            3 -> active = BOOL.decode(reader)
            4 -> file_category = UINT32.decode(reader)
            5 -> search_pattern = STRING.decode(reader)
            6 -> items_count = UINT64.decode(reader)
            7 -> event_duration = UINT64.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return BackupListItemsStats(
          result = result,
          backupset_type = backupset_type,
          active = active,
          file_category = file_category,
          search_pattern = search_pattern,
          items_count = items_count,
          event_duration = event_duration,
          unknownFields = unknownFields
        )
      }

      // No field of this message is marked as redacted, so redaction only clears the unknown bytes
      // and keeps every known value.
      public override fun redact(`value`: BackupListItemsStats): BackupListItemsStats =
          value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
