/*
 * Defines an immutable proto2 message holding an optional UnscannableFileRecord and a repeated
 * list of StuckRecord entries, each nested type being a message of its own, plus Wire ProtoAdapter
 * objects that size, encode, decode and redact them. Changes go through copy or through newBuilder
 * followed by Builder.build, since every property is read-only. The outer ADAPTER hands tag 1 and
 * tag 2 to the nested adapters, so sizing, encoding, decoding and redaction recurse into the
 * children. Tags no adapter knows are kept as raw unknownFields bytes and written back after the
 * known fields, so decoding and then encoding keeps them.
 */
package com.avast.analytics.proto.blob.macav

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

class MacAVScanningEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVScanningEvent${'$'}UnscannableFileRecord#ADAPTER"
  )
  @JvmField
  val unscannable_file_record: UnscannableFileRecord? = null,
  stuck_records: List<StuckRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MacAVScanningEvent, MacAVScanningEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * stuck_records is declared in the body rather than as a constructor property so the argument
   * can pass through immutableCopyOf first; the annotation gives it tag 2 with the REPEATED label,
   * so the field may appear any number of times on the wire.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVScanningEvent${'$'}StuckRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val stuck_records: List<StuckRecord> = immutableCopyOf("stuck_records", stuck_records)

  /**
   * Copies every field, unknown bytes included, into a fresh Builder, so build() on an unchanged
   * builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.unscannableFileRecord = unscannable_file_record
    builder.stuckRecords = stuck_records
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, so copy(stuck_records = emptyList()) keeps
   * the unscannable record and unknown fields but drops every stuck record.
   */
  fun copy(
    unscannable_file_record: UnscannableFileRecord? = this.unscannable_file_record,
    stuck_records: List<StuckRecord> = this.stuck_records,
    unknownFields: ByteString = this.unknownFields
  ): MacAVScanningEvent = MacAVScanningEvent(unscannable_file_record, stuck_records, unknownFields)

  /**
   * Unknown fields count toward equality, so two events with the same known fields but different
   * unknown tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacAVScanningEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (unscannable_file_record != other.unscannable_file_record) return false
    if (stuck_records != other.stuck_records) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where zero means not yet computed; a
   * hash that really works out to zero is recomputed on each call, with the same result.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, and a null
      // record adds 0, so with unknown-fields hash h and no record the value so far is h*37.
      result = result * 37 + (unscannable_file_record?.hashCode() ?: 0)
      result = result * 37 + stuck_records.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set appear, so an event with no record and an empty list prints
   * MacAVScanningEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (unscannable_file_record != null) result +=
        """unscannable_file_record=$unscannable_file_record"""
    if (stuck_records.isNotEmpty()) result += """stuck_records=$stuck_records"""
    return result.joinToString(prefix = "MacAVScanningEvent{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable holder with public fields; build() is the only way to turn it into an event.
   */
  class Builder : Message.Builder<MacAVScanningEvent, Builder>() {
    @JvmField
    var unscannableFileRecord: UnscannableFileRecord? = null

    /**
     * Holds whatever list is assigned; the event constructor passes it through immutableCopyOf
     * when build() runs.
     */
    @JvmField
    var stuckRecords: List<StuckRecord> = emptyList()

    /**
     * buildUnknownFields gathers bytes added through addUnknownFields, which is how newBuilder
     * carries unknown tags over into the rebuilt message.
     */
    override fun build(): MacAVScanningEvent = MacAVScanningEvent(
      unscannable_file_record = unscannableFileRecord,
      stuck_records = stuckRecords,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds an optional path, SHA-256 bytes, version string and stuck time under tags 1 to 4, any of
   * which may be null when absent from the input.
   */
  class UnscannableFileRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    @JvmField
    val sha256: ByteString? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vps_version: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val stuck_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<UnscannableFileRecord, UnscannableFileRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Mirrors copy: the builder starts from all four fields and the unknown bytes of this record.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.filePath = file_path
      builder.sha256 = sha256
      builder.vpsVersion = vps_version
      builder.stuckTime = stuck_time
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      file_path: String? = this.file_path,
      sha256: ByteString? = this.sha256,
      vps_version: String? = this.vps_version,
      stuck_time: Long? = this.stuck_time,
      unknownFields: ByteString = this.unknownFields
    ): UnscannableFileRecord = UnscannableFileRecord(file_path, sha256, vps_version, stuck_time,
        unknownFields)

    /**
     * A null field equals only a null field, and unknownFields are compared first, as in the outer
     * type.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UnscannableFileRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (file_path != other.file_path) return false
      if (sha256 != other.sha256) return false
      if (vps_version != other.vps_version) return false
      if (stuck_time != other.stuck_time) return false
      return true
    }

    /**
     * Uses the same multiply-by-37 chain as the outer type; with every field null and
     * unknown-fields hash h, the cached value is h*37*37*37*37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (file_path?.hashCode() ?: 0)
        result = result * 37 + (sha256?.hashCode() ?: 0)
        result = result * 37 + (vps_version?.hashCode() ?: 0)
        result = result * 37 + (stuck_time?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Both string fields pass through Wire's sanitize before printing, while sha256 prints through
     * ByteString's own toString and stuck_time as a plain number.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (file_path != null) result += """file_path=${sanitize(file_path)}"""
      if (sha256 != null) result += """sha256=$sha256"""
      if (vps_version != null) result += """vps_version=${sanitize(vps_version)}"""
      if (stuck_time != null) result += """stuck_time=$stuck_time"""
      return result.joinToString(prefix = "UnscannableFileRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Builder field names are camelCase while message properties keep the snake_case wire names;
     * build() maps one set onto the other.
     */
    class Builder : Message.Builder<UnscannableFileRecord, Builder>() {
      @JvmField
      var filePath: String? = null

      @JvmField
      var sha256: ByteString? = null

      @JvmField
      var vpsVersion: String? = null

      @JvmField
      var stuckTime: Long? = null

      /**
       * Fields never set stay null, so a builder with only filePath set builds a record whose
       * other three fields are absent.
       */
      override fun build(): UnscannableFileRecord = UnscannableFileRecord(
        file_path = filePath,
        sha256 = sha256,
        vps_version = vpsVersion,
        stuck_time = stuckTime,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * LENGTH_DELIMITED is how this record is framed when embedded under tag 1 of the outer
       * event; the type URL string names the message for Any-style packing.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UnscannableFileRecord> = object :
          ProtoAdapter<UnscannableFileRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        UnscannableFileRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVScanningEvent.UnscannableFileRecord", 
        PROTO_2, 
        null
      ) {
        // Must agree byte for byte with encode: null fields add nothing, and the raw unknown bytes
        // add exactly their own length.
        override fun encodedSize(`value`: UnscannableFileRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vps_version)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.stuck_time)
          return size
        }

        // Known fields are written in tag order 1 to 4, then the preserved unknown bytes are
        // appended unchanged.
        override fun encode(writer: ProtoWriter, `value`: UnscannableFileRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
          ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vps_version)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.stuck_time)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): UnscannableFileRecord {
          var filePath: String? = null
          var sha256: ByteString? = null
          var vpsVersion: String? = null
          var stuckTime: Long? = null
          // forEachTag runs the block once per field read and returns the bytes gathered by
          // readUnknownField for every tag outside 1 to 4.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A repeated scalar tag overwrites the earlier value, so of two file_path entries
              // only the later one survives.
              1 -> filePath = ProtoAdapter.STRING.decode(reader)
              2 -> sha256 = ProtoAdapter.BYTES.decode(reader)
              3 -> vpsVersion = ProtoAdapter.STRING.decode(reader)
              4 -> stuckTime = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UnscannableFileRecord(
            file_path = filePath,
            sha256 = sha256,
            vps_version = vpsVersion,
            stuck_time = stuckTime,
            unknownFields = unknownFields
          )
        }

        // No field of this record is marked redacted, so redaction only drops the unknown bytes,
        // which could hold anything.
        override fun redact(`value`: UnscannableFileRecord): UnscannableFileRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed at zero so Java serialization uses a stable version number instead of one derived
       * from the class shape.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Uses tags 1, 3, 4 and 5 and never 2, so a tag 2 found while decoding goes to unknownFields
   * rather than to a property.
   */
  class StuckRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val file_path: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vps_version: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val stuck_time: Long? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val skipped_file_count: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<StuckRecord, StuckRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four fields and the unknown bytes, matching what copy would keep by default.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.filePath = file_path
      builder.vpsVersion = vps_version
      builder.stuckTime = stuck_time
      builder.skippedFileCount = skipped_file_count
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      file_path: String? = this.file_path,
      vps_version: String? = this.vps_version,
      stuck_time: Long? = this.stuck_time,
      skipped_file_count: Long? = this.skipped_file_count,
      unknownFields: ByteString = this.unknownFields
    ): StuckRecord = StuckRecord(file_path, vps_version, stuck_time, skipped_file_count,
        unknownFields)

    /**
     * Same rules as the other equals methods: identity shortcut, type check, unknown bytes, then
     * each field in declaration order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is StuckRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (file_path != other.file_path) return false
      if (vps_version != other.vps_version) return false
      if (stuck_time != other.stuck_time) return false
      if (skipped_file_count != other.skipped_file_count) return false
      return true
    }

    /**
     * Zero again means not yet cached; all-null fields with unknown-fields hash h give
     * h*37*37*37*37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (file_path?.hashCode() ?: 0)
        result = result * 37 + (vps_version?.hashCode() ?: 0)
        result = result * 37 + (stuck_time?.hashCode() ?: 0)
        result = result * 37 + (skipped_file_count?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Strings are sanitized, the two counters print as plain numbers, and absent fields are left
     * out of the braces.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (file_path != null) result += """file_path=${sanitize(file_path)}"""
      if (vps_version != null) result += """vps_version=${sanitize(vps_version)}"""
      if (stuck_time != null) result += """stuck_time=$stuck_time"""
      if (skipped_file_count != null) result += """skipped_file_count=$skipped_file_count"""
      return result.joinToString(prefix = "StuckRecord{", separator = ", ", postfix = "}")
    }

    /**
     * Mirrors the StuckRecord properties one to one; nothing is checked when the fields are
     * assigned.
     */
    class Builder : Message.Builder<StuckRecord, Builder>() {
      @JvmField
      var filePath: String? = null

      @JvmField
      var vpsVersion: String? = null

      @JvmField
      var stuckTime: Long? = null

      @JvmField
      var skippedFileCount: Long? = null

      /**
       * A builder with nothing set builds a record whose four fields are null and whose unknown
       * bytes are empty unless some were added.
       */
      override fun build(): StuckRecord = StuckRecord(
        file_path = filePath,
        vps_version = vpsVersion,
        stuck_time = stuckTime,
        skipped_file_count = skippedFileCount,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Framed as LENGTH_DELIMITED because each list entry is embedded under tag 2 of the outer
       * event.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<StuckRecord> = object : ProtoAdapter<StuckRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        StuckRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVScanningEvent.StuckRecord", 
        PROTO_2, 
        null
      ) {
        // Sums tags 1, 3, 4 and 5 plus the unknown bytes and must stay in step with encode so
        // writers reserve the right length.
        override fun encodedSize(`value`: StuckRecord): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.file_path)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.vps_version)
          size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.stuck_time)
          size += ProtoAdapter.INT64.encodedSizeWithTag(5, value.skipped_file_count)
          return size
        }

        // Writes tags in ascending order and skips null fields, then appends the unknown bytes
        // decoded earlier.
        override fun encode(writer: ProtoWriter, `value`: StuckRecord) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.vps_version)
          ProtoAdapter.INT64.encodeWithTag(writer, 4, value.stuck_time)
          ProtoAdapter.INT64.encodeWithTag(writer, 5, value.skipped_file_count)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): StuckRecord {
          var filePath: String? = null
          var vpsVersion: String? = null
          var stuckTime: Long? = null
          var skippedFileCount: Long? = null
          // Any tag other than 1, 3, 4 or 5, tag 2 included, is read by readUnknownField and kept
          // in the returned bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> filePath = ProtoAdapter.STRING.decode(reader)
              3 -> vpsVersion = ProtoAdapter.STRING.decode(reader)
              4 -> stuckTime = ProtoAdapter.INT64.decode(reader)
              5 -> skippedFileCount = ProtoAdapter.INT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return StuckRecord(
            file_path = filePath,
            vps_version = vpsVersion,
            stuck_time = stuckTime,
            skipped_file_count = skippedFileCount,
            unknownFields = unknownFields
          )
        }

        // Only unknown bytes are dropped; the path, version and counters stay as they were.
        override fun redact(`value`: StuckRecord): StuckRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Outer adapter: it delegates tag 1 to UnscannableFileRecord.ADAPTER and each tag 2 entry to
     * StuckRecord.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<MacAVScanningEvent> = object : ProtoAdapter<MacAVScanningEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacAVScanningEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVScanningEvent", 
      PROTO_2, 
      null
    ) {
      // An empty list adds zero bytes, and each list entry is sized as its own tagged,
      // length-prefixed field.
      override fun encodedSize(`value`: MacAVScanningEvent): Int {
        var size = value.unknownFields.size
        size += UnscannableFileRecord.ADAPTER.encodedSizeWithTag(1, value.unscannable_file_record)
        // asRepeated wraps the element adapter so the whole list is sized as one field entry per
        // element under tag 2.
        size += StuckRecord.ADAPTER.asRepeated().encodedSizeWithTag(2, value.stuck_records)
        return size
      }

      // The record goes first, then the list entries in list order, then the unknown bytes,
      // matching the order encodedSize sums them.
      override fun encode(writer: ProtoWriter, `value`: MacAVScanningEvent) {
        UnscannableFileRecord.ADAPTER.encodeWithTag(writer, 1, value.unscannable_file_record)
        StuckRecord.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.stuck_records)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MacAVScanningEvent {
        var unscannableFileRecord: UnscannableFileRecord? = null
        // Starts empty so an input with no tag 2 decodes to an empty list rather than null.
        val stuckRecords = mutableListOf<StuckRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Reading tag 1 a second time replaces the record held so far with the newly decoded
            // one.
            1 -> unscannableFileRecord = UnscannableFileRecord.ADAPTER.decode(reader)
            // Each tag 2 occurrence decodes one StuckRecord and appends it, so three entries in
            // the input give a list of three in input order.
            2 -> stuckRecords.add(StuckRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable list is handed to the constructor, where immutableCopyOf sets the stored
        // property.
        return MacAVScanningEvent(
          unscannable_file_record = unscannableFileRecord,
          stuck_records = stuckRecords,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: the record and every list element go through their own adapters'
      // redact, and the event's unknown bytes are cleared too.
      override fun redact(`value`: MacAVScanningEvent): MacAVScanningEvent = value.copy(
        unscannable_file_record = value.unscannable_file_record?.let {
            // let skips redaction when there is no record, so a null record stays null.
            UnscannableFileRecord.ADAPTER.redact(it) },
        stuck_records = value.stuck_records.redactElements(StuckRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Same fixed serialization version as the nested types, kept at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
