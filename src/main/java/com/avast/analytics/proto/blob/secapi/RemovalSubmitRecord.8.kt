/*
 * Models a removal submission as immutable protobuf messages: an outer record holding a detection,
 * exclusion lists, an alert id, logs and a reboot counter, with nested Exclusions and Logs
 * messages. Each message turns into a mutable Builder through newBuilder, and Builder.build
 * creates a fresh immutable instance that carries over any unknown field bytes. Each companion
 * ADAPTER computes the encoded size, writes known fields in tag order followed by the preserved
 * unknown bytes, and decodes by looping over tags. Unrecognised tags are kept rather than dropped,
 * so data round-trips through code that doesn't know every field.
 */
package com.avast.analytics.proto.blob.secapi

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import java.io.IOException
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Outer message whose optional fields use tags 1 to 4 and 10; a null field is absent on the wire,
 * and unknownFields holds bytes for tags this class does not model.
 */
class RemovalSubmitRecord(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}DetectionRecord#ADAPTER"
  )
  public val detection: DetectionRecord? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Exclusions#ADAPTER"
  )
  @JvmField
  public val exclusions: Exclusions? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public val alert_id: String? = null,
  logs: Logs? = null,
  reboot_counter: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RemovalSubmitRecord, RemovalSubmitRecord.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the class body rather than the constructor header, but it still takes its value
   * from the constructor parameter of the same name.
   */
  @WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs#ADAPTER"
  )
  @JvmField
  public val logs: Logs? = logs

  /**
   * UINT32 on the wire is held in a signed Int, so unsigned values above Int.MAX_VALUE show up as
   * negative numbers, for example 4294967295 reads as -1.
   */
  @WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val reboot_counter: Int? = reboot_counter

  /**
   * The builder receives the same nested message references, which is safe to share because those
   * messages are immutable.
   */
  public override fun newBuilder(): Builder = Builder().also { builder ->
    builder.detection = detection
    builder.exclusions = exclusions
    // The builder uses camelCase names, and build maps them back to the snake_case constructor
    // parameters.
    builder.alertId = alert_id
    builder.logs = logs
    builder.rebootCounter = reboot_counter
    // Copying the unknown bytes lets a rebuilt message re-encode the fields this class doesn't
    // model.
    builder.addUnknownFields(unknownFields)
  }

  /**
   * Mutable staging area whose fields all start null, so a fresh builder builds a message with
   * every field absent.
   */
  class Builder : Message.Builder<RemovalSubmitRecord, Builder>() {
    @JvmField
    var detection: DetectionRecord? = null

    @JvmField
    var exclusions: Exclusions? = null

    @JvmField
    var alertId: String? = null

    @JvmField
    var logs: Logs? = null

    @JvmField
    var rebootCounter: Int? = null

    /**
     * There is no validation, because every field is optional in this proto2 message.
     */
    override fun build(): RemovalSubmitRecord = RemovalSubmitRecord(
      detection = detection,
      exclusions = exclusions,
      alert_id = alertId,
      logs = logs,
      reboot_counter = rebootCounter,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Holds eight repeated string lists on tags 1 to 8, each defaulting to empty, so an absent field
   * and an empty list are the same thing.
   */
  class Exclusions(
    excluded_autosandbox_files: List<String> = emptyList(),
    excluded_autosandbox_hashes: List<String> = emptyList(),
    excluded_global_files: List<String> = emptyList(),
    excluded_global_urls: List<String> = emptyList(),
    excluded_global_hashes: List<String> = emptyList(),
    excluded_global_command_lines: List<String> = emptyList(),
    excluded_idp_files: List<String> = emptyList(),
    excluded_scan_exceptions: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Exclusions, Exclusions.Builder>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf copies the caller's list into a read-only one, so later changes to that
     * list, such as the mutable lists built in decode, cannot reach this message; the name labels
     * the field in the library's error messages.
     */
    @JvmField
    public val excluded_autosandbox_files: List<String> =
        immutableCopyOf("excluded_autosandbox_files", excluded_autosandbox_files)

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_autosandbox_hashes: List<String> =
        immutableCopyOf("excluded_autosandbox_hashes", excluded_autosandbox_hashes)

    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_global_files: List<String> =
        immutableCopyOf("excluded_global_files", excluded_global_files)

    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_global_urls: List<String> =
        immutableCopyOf("excluded_global_urls", excluded_global_urls)

    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_global_hashes: List<String> =
        immutableCopyOf("excluded_global_hashes", excluded_global_hashes)

    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_global_command_lines: List<String> =
        immutableCopyOf("excluded_global_command_lines", excluded_global_command_lines)

    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_idp_files: List<String> =
        immutableCopyOf("excluded_idp_files", excluded_idp_files)

    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    public val excluded_scan_exceptions: List<String> =
        immutableCopyOf("excluded_scan_exceptions", excluded_scan_exceptions)

    /**
     * The lists go to the builder by reference; they are read-only, so a caller changes a builder
     * list by assigning a new list rather than editing it in place.
     */
    public override fun newBuilder(): Builder = Builder().also { builder ->
      builder.excludedAutosandboxFiles = excluded_autosandbox_files
      builder.excludedAutosandboxHashes = excluded_autosandbox_hashes
      builder.excludedGlobalFiles = excluded_global_files
      builder.excludedGlobalUrls = excluded_global_urls
      builder.excludedGlobalHashes = excluded_global_hashes
      builder.excludedGlobalCommandLines = excluded_global_command_lines
      builder.excludedIdpFiles = excluded_idp_files
      builder.excludedScanExceptions = excluded_scan_exceptions
      builder.addUnknownFields(unknownFields)
    }

    /**
     * Any argument left out keeps the current value, and the constructor copies each list again
     * through immutableCopyOf.
     */
    public fun copy(
      excluded_autosandbox_files: List<String> = this.excluded_autosandbox_files,
      excluded_autosandbox_hashes: List<String> = this.excluded_autosandbox_hashes,
      excluded_global_files: List<String> = this.excluded_global_files,
      excluded_global_urls: List<String> = this.excluded_global_urls,
      excluded_global_hashes: List<String> = this.excluded_global_hashes,
      excluded_global_command_lines: List<String> = this.excluded_global_command_lines,
      excluded_idp_files: List<String> = this.excluded_idp_files,
      excluded_scan_exceptions: List<String> = this.excluded_scan_exceptions,
      unknownFields: ByteString = this.unknownFields,
    ): Exclusions = Exclusions(excluded_autosandbox_files, excluded_autosandbox_hashes,
        excluded_global_files, excluded_global_urls, excluded_global_hashes,
        excluded_global_command_lines, excluded_idp_files, excluded_scan_exceptions, unknownFields)

    /**
     * Unknown bytes take part in equality, so two instances with identical lists but different
     * unrecognised data are not equal; lists compare element by element, in order.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Exclusions) return false
      if (unknownFields != other.unknownFields) return false
      if (excluded_autosandbox_files != other.excluded_autosandbox_files) return false
      if (excluded_autosandbox_hashes != other.excluded_autosandbox_hashes) return false
      if (excluded_global_files != other.excluded_global_files) return false
      if (excluded_global_urls != other.excluded_global_urls) return false
      if (excluded_global_hashes != other.excluded_global_hashes) return false
      if (excluded_global_command_lines != other.excluded_global_command_lines) return false
      if (excluded_idp_files != other.excluded_idp_files) return false
      if (excluded_scan_exceptions != other.excluded_scan_exceptions) return false
      return true
    }

    /**
     * The hash is cached in the base class field, where 0 means "not yet computed"; a hash that
     * really works out to 0 is recomputed on every call.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Each step multiplies by 37 and adds the next list's hash, so with a running value r and
        // an empty list (whose hash is 1) the result becomes 37r + 1.
        result = result * 37 + excluded_autosandbox_files.hashCode()
        result = result * 37 + excluded_autosandbox_hashes.hashCode()
        result = result * 37 + excluded_global_files.hashCode()
        result = result * 37 + excluded_global_urls.hashCode()
        result = result * 37 + excluded_global_hashes.hashCode()
        result = result * 37 + excluded_global_command_lines.hashCode()
        result = result * 37 + excluded_idp_files.hashCode()
        result = result * 37 + excluded_scan_exceptions.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out, so an instance with no entries prints as Exclusions{}; sanitize
     * formats the string contents so they read unambiguously inside the braces.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (excluded_autosandbox_files.isNotEmpty()) result += """excluded_autosandbox_files=${sanitize(excluded_autosandbox_files)}"""
      if (excluded_autosandbox_hashes.isNotEmpty()) result += """excluded_autosandbox_hashes=${sanitize(excluded_autosandbox_hashes)}"""
      if (excluded_global_files.isNotEmpty()) result += """excluded_global_files=${sanitize(excluded_global_files)}"""
      if (excluded_global_urls.isNotEmpty()) result += """excluded_global_urls=${sanitize(excluded_global_urls)}"""
      if (excluded_global_hashes.isNotEmpty()) result += """excluded_global_hashes=${sanitize(excluded_global_hashes)}"""
      if (excluded_global_command_lines.isNotEmpty()) result += """excluded_global_command_lines=${sanitize(excluded_global_command_lines)}"""
      if (excluded_idp_files.isNotEmpty()) result += """excluded_idp_files=${sanitize(excluded_idp_files)}"""
      if (excluded_scan_exceptions.isNotEmpty()) result += """excluded_scan_exceptions=${sanitize(excluded_scan_exceptions)}"""
      return result.joinToString(prefix = "Exclusions{", separator = ", ", postfix = "}")
    }

    /**
     * Every list starts empty rather than null, matching the constructor defaults.
     */
    class Builder : Message.Builder<Exclusions, Builder>() {
      @JvmField
      var excludedAutosandboxFiles: List<String> = emptyList()

      @JvmField
      var excludedAutosandboxHashes: List<String> = emptyList()

      @JvmField
      var excludedGlobalFiles: List<String> = emptyList()

      @JvmField
      var excludedGlobalUrls: List<String> = emptyList()

      @JvmField
      var excludedGlobalHashes: List<String> = emptyList()

      @JvmField
      var excludedGlobalCommandLines: List<String> = emptyList()

      @JvmField
      var excludedIdpFiles: List<String> = emptyList()

      @JvmField
      var excludedScanExceptions: List<String> = emptyList()

      override fun build(): Exclusions = Exclusions(
        excluded_autosandbox_files = excludedAutosandboxFiles,
        excluded_autosandbox_hashes = excludedAutosandboxHashes,
        excluded_global_files = excludedGlobalFiles,
        excluded_global_urls = excludedGlobalUrls,
        excluded_global_hashes = excludedGlobalHashes,
        excluded_global_command_lines = excludedGlobalCommandLines,
        excluded_idp_files = excludedIdpFiles,
        excluded_scan_exceptions = excludedScanExceptions,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The adapter is length-delimited, so when Exclusions is nested it is written as a length
     * prefix followed by its bytes, under this type URL with proto2 rules.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Exclusions> = object : ProtoAdapter<Exclusions>(
        FieldEncoding.LENGTH_DELIMITED, 
        Exclusions::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Exclusions", 
        Syntax.PROTO_2, 
        null
      ) {
        // The size must match exactly what encode writes, because a parent message uses it as the
        // length prefix. For example, a single "ab" on tag 1 adds 1 tag byte, 1 length byte and 2
        // bytes of text, 4 in all; an empty list adds nothing.
        public override fun encodedSize(`value`: Exclusions): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, 
              value.excluded_autosandbox_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, 
              value.excluded_autosandbox_hashes)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, 
              value.excluded_global_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, 
              value.excluded_global_urls)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, 
              value.excluded_global_hashes)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(6, 
              value.excluded_global_command_lines)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(7, 
              value.excluded_idp_files)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, 
              value.excluded_scan_exceptions)
          return size
        }

        @Throws(IOException::class)
        public override fun encode(writer: ProtoWriter, `value`: Exclusions) {
          // The repeated strings are not packed, so each element gets its own tag and length and
          // is written in list order.
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.excluded_autosandbox_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2,
              value.excluded_autosandbox_hashes)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.excluded_global_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.excluded_global_urls)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.excluded_global_hashes)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 6,
              value.excluded_global_command_lines)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 7, value.excluded_idp_files)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.excluded_scan_exceptions)
          // Unknown bytes always go after the known fields, so a re-encoded message may place them
          // later than in its original input.
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag reads each field until the end of this message and returns the bytes gathered
        // by readUnknownField as the unknown-field payload.
        @Throws(IOException::class)
        public override fun decode(reader: ProtoReader): Exclusions {
          val excluded_autosandbox_files = mutableListOf<String>()
          val excluded_autosandbox_hashes = mutableListOf<String>()
          val excluded_global_files = mutableListOf<String>()
          val excluded_global_urls = mutableListOf<String>()
          val excluded_global_hashes = mutableListOf<String>()
          val excluded_global_command_lines = mutableListOf<String>()
          val excluded_idp_files = mutableListOf<String>()
          val excluded_scan_exceptions = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each occurrence of a tag appends one element, so entries for the same field keep
              // their order even when other tags come between them.
              1 -> excluded_autosandbox_files.add(ProtoAdapter.STRING.decode(reader))
              2 -> excluded_autosandbox_hashes.add(ProtoAdapter.STRING.decode(reader))
              3 -> excluded_global_files.add(ProtoAdapter.STRING.decode(reader))
              4 -> excluded_global_urls.add(ProtoAdapter.STRING.decode(reader))
              5 -> excluded_global_hashes.add(ProtoAdapter.STRING.decode(reader))
              6 -> excluded_global_command_lines.add(ProtoAdapter.STRING.decode(reader))
              7 -> excluded_idp_files.add(ProtoAdapter.STRING.decode(reader))
              8 -> excluded_scan_exceptions.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          // The mutable lists pass into the constructor, which copies them into read-only lists.
          return Exclusions(
            excluded_autosandbox_files = excluded_autosandbox_files,
            excluded_autosandbox_hashes = excluded_autosandbox_hashes,
            excluded_global_files = excluded_global_files,
            excluded_global_urls = excluded_global_urls,
            excluded_global_hashes = excluded_global_hashes,
            excluded_global_command_lines = excluded_global_command_lines,
            excluded_idp_files = excluded_idp_files,
            excluded_scan_exceptions = excluded_scan_exceptions,
            unknownFields = unknownFields
          )
        }

        // No field here is marked for redaction, so redacting only clears the unknown bytes and
        // keeps every list.
        public override fun redact(`value`: Exclusions): Exclusions = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Pairs a repeated list of nested LogRecord messages on tag 1 with an optional unsigned flags
   * value on tag 2.
   */
  class Logs(
    log_records: List<LogRecord> = emptyList(),
    log_flags: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<Logs, Logs.Builder>(ADAPTER, unknownFields) {
    @WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord${'$'}Logs${'$'}LogRecord#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * The nested records keep the order in which they were supplied or decoded.
     */
    @JvmField
    public val log_records: List<LogRecord> = immutableCopyOf("log_records", log_records)

    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    /**
     * Null means the flags were absent, and then nothing is written for tag 2; 0 is a real value
     * and is encoded.
     */
    @JvmField
    public val log_flags: Int? = log_flags

    public override fun newBuilder(): Builder = Builder().also { builder ->
      builder.logRecords = log_records
      builder.logFlags = log_flags
      builder.addUnknownFields(unknownFields)
    }

    /**
     * Compares unknown bytes first, then the records in order, then the flags, with null equal
     * only to null.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Logs) return false
      if (unknownFields != other.unknownFields) return false
      if (log_records != other.log_records) return false
      if (log_flags != other.log_flags) return false
      return true
    }

    /**
     * Kotlin's hashCode on a nullable value gives 0 for null, so absent flags add 0 after the
     * multiply by 37.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + log_records.hashCode()
        result = result * 37 + log_flags.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Flags print whenever they are non-null, including 0, while an empty record list is left out.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (log_records.isNotEmpty()) result += """log_records=${sanitize(log_records)}"""
      if (log_flags != null) result += """log_flags=$log_flags"""
      return result.joinToString(prefix = "Logs{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Logs, Builder>() {
      @JvmField
      var logRecords: List<LogRecord> = emptyList()

      @JvmField
      var logFlags: Int? = null

      override fun build(): Logs = Logs(
        log_records = logRecords,
        log_flags = logFlags,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Logs> = object : ProtoAdapter<Logs>(
        FieldEncoding.LENGTH_DELIMITED, 
        Logs::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.secapi.RemovalSubmitRecord.Logs", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each record counts its tag, its length prefix and its own encoded size. For flags of 5
        // on tag 2, that is 1 tag byte plus 1 varint byte, 2 in all; null adds 0, and a negative
        // Int takes the longest varint.
        public override fun encodedSize(`value`: Logs): Int {
          var size = value.unknownFields.size
          size += LogRecord.ADAPTER.asRepeated().encodedSizeWithTag(1, value.log_records)
          size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.log_flags)
          return size
        }

        // Records are written first, each one length-prefixed, then the flags, then the preserved
        // unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: Logs) {
          LogRecord.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.log_records)
          ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.log_flags)
          writer.writeBytes(value.unknownFields)
        }

        // Records pile up in arrival order, while the flags are overwritten, so if tag 2 appears
        // more than once the last value wins.
        public override fun decode(reader: ProtoReader): Logs {
          val log_records = mutableListOf<LogRecord>()
          var log_flags: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> log_records.add(LogRecord.ADAPTER.decode(reader))
              2 -> log_flags = ProtoAdapter.UINT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Logs(
            log_records = log_records,
            log_flags = log_flags,
            unknownFields = unknownFields
          )
        }

        // redactElements runs the LogRecord adapter's redact on every record, while the flags
        // carry over unchanged and the unknown bytes are dropped.
        public override fun redact(`value`: Logs): Logs = Logs(
          log_records = value.log_records.redactElements(LogRecord.ADAPTER),
          log_flags = value.log_flags,
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serial version keeps the Java serialization identity stable.
       */
      private const val serialVersionUID: Long = 0L
    }
  }
}
