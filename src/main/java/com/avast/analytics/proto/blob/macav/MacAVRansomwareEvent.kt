/*
 * Holds an event with two optional nested records and converts it to and from protobuf wire bytes
 * through the Wire runtime. One record carries an app path, a file path, a user decision, a mode
 * string and a timeout. The other carries an app path, a file path, a boolean flag and a timeout.
 * Each message is immutable and is changed through `copy` or its mutable Builder. Each companion
 * `ADAPTER` sizes, encodes, decodes and redacts its message, and the top-level adapter hands
 * nested fields to the nested adapters. Tags the code does not recognise are kept as raw
 * `unknownFields` bytes and written back after the known fields, so a decode followed by an encode
 * keeps them.
 */
package com.avast.analytics.proto.blob.macav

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
 * Both records are optional and independent, so an event may carry neither, one or both of them. A
 * null field is absent and is never written to the wire.
 */
public class MacAVRansomwareEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.macav.MacAVRansomwareEvent${'$'}UserDecisionRecord#ADAPTER"
  )
  public val user_decision_record: UserDecisionRecord? = null,
  @field:WireField(
    tag = 2,
    adapter =
        "com.avast.analytics.proto.blob.macav.MacAVRansomwareEvent${'$'}ShortDeadlineQueryRecord#ADAPTER"
  )
  public val short_deadline_query_record: ShortDeadlineQueryRecord? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<MacAVRansomwareEvent, MacAVRansomwareEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the raw unknown bytes into a new Builder. Calling `build()` on an
   * untouched builder therefore gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.user_decision_record = user_decision_record
    builder.short_deadline_query_record = short_deadline_query_record
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. Passing an
   * explicit null clears that field.
   */
  public fun copy(
    user_decision_record: UserDecisionRecord? = this.user_decision_record,
    short_deadline_query_record: ShortDeadlineQueryRecord? = this.short_deadline_query_record,
    unknownFields: ByteString = this.unknownFields,
  ): MacAVRansomwareEvent = MacAVRansomwareEvent(user_decision_record, short_deadline_query_record,
      unknownFields)

  /**
   * The raw unknown bytes take part in equality. Two events whose known fields match but which
   * carried different unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MacAVRansomwareEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (user_decision_record != other.user_decision_record) return false
    if (short_deadline_query_record != other.short_deadline_query_record) return false
    return true
  }

  /**
   * The result is cached in the `hashCode` field inherited from `Message`, and 0 there means not
   * yet computed. A hash that really works out to 0 is therefore recomputed on every call. The
   * hash must cover the same fields as `equals`.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (user_decision_record?.hashCode() ?: 0)
      result = result * 37 + (short_deadline_query_record?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out. An event with nothing set prints `MacAVRansomwareEvent{}`, and
   * nested records print through their own `toString`.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (user_decision_record != null) result += """user_decision_record=$user_decision_record"""
    if (short_deadline_query_record != null) result +=
        """short_deadline_query_record=$short_deadline_query_record"""
    return result.joinToString(prefix = "MacAVRansomwareEvent{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<MacAVRansomwareEvent, Builder>() {
    @JvmField
    public var user_decision_record: UserDecisionRecord? = null

    @JvmField
    public var short_deadline_query_record: ShortDeadlineQueryRecord? = null

    /**
     * `buildUnknownFields()` gathers the bytes added through `addUnknownFields`, which is how raw
     * data from `newBuilder` survives a rebuild.
     */
    override fun build(): MacAVRansomwareEvent = MacAVRansomwareEvent(
      user_decision_record = user_decision_record,
      short_deadline_query_record = short_deadline_query_record,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The numbers are the values written on the wire, and decoding goes by number alone. Renumbering
   * a constant would change the meaning of bytes that are already stored.
   */
  public enum class UserDecision(
    override val `value`: Int,
  ) : WireEnum {
    ALLOWED(1),
    DENIED(2),
    TIMEOUT(3),
    NO_RECIPIENT(4),
    ;

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<UserDecision> = object : EnumAdapter<UserDecision>(
          UserDecision::class, Syntax.PROTO_2, null) {
        // Delegates to `fromValue`. When that returns null, the enum adapter raises
        // `EnumConstantNotFoundException`, which `UserDecisionRecord`'s decoder catches.
        override fun fromValue(`value`: Int): UserDecision? = UserDecision.fromValue(value)
      }

      @JvmStatic
      public fun fromValue(`value`: Int): UserDecision? = when (value) {
        1 -> ALLOWED
        2 -> DENIED
        3 -> TIMEOUT
        4 -> NO_RECIPIENT
        else -> null
      }
    }
  }

  /**
   * Five optional fields, using tags 1 to 5. `user_decision` is written as a varint enum, and
   * `timeout_ms` as an `int32` varint.
   */
  public class UserDecisionRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val app_path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val file_path: String? = null,
    @field:WireField(
      tag = 3,
      adapter =
          "com.avast.analytics.proto.blob.macav.MacAVRansomwareEvent${'$'}UserDecision#ADAPTER"
    )
    public val user_decision: UserDecision? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val mode: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public val timeout_ms: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UserDecisionRecord, UserDecisionRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Carries all five fields and the unknown bytes, so an unchanged builder rebuilds an equal
     * record.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.app_path = app_path
      builder.file_path = file_path
      builder.user_decision = user_decision
      builder.mode = mode
      builder.timeout_ms = timeout_ms
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      app_path: String? = this.app_path,
      file_path: String? = this.file_path,
      user_decision: UserDecision? = this.user_decision,
      mode: String? = this.mode,
      timeout_ms: Int? = this.timeout_ms,
      unknownFields: ByteString = this.unknownFields,
    ): UserDecisionRecord = UserDecisionRecord(app_path, file_path, user_decision, mode, timeout_ms,
        unknownFields)

    /**
     * Compares the unknown bytes first, then each known field. Enum constants compare by identity.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UserDecisionRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (app_path != other.app_path) return false
      if (file_path != other.file_path) return false
      if (user_decision != other.user_decision) return false
      if (mode != other.mode) return false
      if (timeout_ms != other.timeout_ms) return false
      return true
    }

    /**
     * Follows the same cached scheme as the event's hash: an unknown-bytes seed, then one
     * multiply-by-37 step per field in declaration order. A null field contributes 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (app_path?.hashCode() ?: 0)
        result = result * 37 + (file_path?.hashCode() ?: 0)
        result = result * 37 + (user_decision?.hashCode() ?: 0)
        result = result * 37 + (mode?.hashCode() ?: 0)
        result = result * 37 + (timeout_ms?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * String fields go through `sanitize` before printing, while the enum and the int print as
     * they are. For example, a record holding only `timeout_ms = 500` prints
     * `UserDecisionRecord{timeout_ms=500}`.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (app_path != null) result += """app_path=${sanitize(app_path)}"""
      if (file_path != null) result += """file_path=${sanitize(file_path)}"""
      if (user_decision != null) result += """user_decision=$user_decision"""
      if (mode != null) result += """mode=${sanitize(mode)}"""
      if (timeout_ms != null) result += """timeout_ms=$timeout_ms"""
      return result.joinToString(prefix = "UserDecisionRecord{", separator = ", ", postfix = "}")
    }

    /**
     * A mutable holder with one public field per record field, all starting as null.
     */
    public class Builder : Message.Builder<UserDecisionRecord, Builder>() {
      @JvmField
      public var app_path: String? = null

      @JvmField
      public var file_path: String? = null

      @JvmField
      public var user_decision: UserDecision? = null

      @JvmField
      public var mode: String? = null

      @JvmField
      public var timeout_ms: Int? = null

      /**
       * Builds a new immutable record from the current builder values, so later changes to the
       * builder do not affect it.
       */
      override fun build(): UserDecisionRecord = UserDecisionRecord(
        app_path = app_path,
        file_path = file_path,
        user_decision = user_decision,
        mode = mode,
        timeout_ms = timeout_ms,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      /**
       * Uses `LENGTH_DELIMITED` encoding, so when this record is nested it is written as a tag, a
       * length prefix and then the body.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<UserDecisionRecord> = object : ProtoAdapter<UserDecisionRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        UserDecisionRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVRansomwareEvent.UserDecisionRecord", 
        Syntax.PROTO_2, 
        null
      ) {
        // The total must match the bytes `encode` writes exactly, because a parent writes the
        // length prefix from it. A field added to one method must be added to the other. For
        // example, `timeout_ms = 500` adds 1 key byte plus 2 varint bytes, which is 3 bytes, and
        // `app_path = "abc"` adds 1 + 1 + 3, which is 5 bytes.
        override fun encodedSize(`value`: UserDecisionRecord): Int {
          var size = value.unknownFields.size
          if (value.app_path != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_path)
          if (value.file_path != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_path)
          if (value.user_decision != null) size += UserDecision.ADAPTER.encodedSizeWithTag(3,
              value.user_decision)
          if (value.mode != null) size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.mode)
          if (value.timeout_ms != null) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
              value.timeout_ms)
          return size
        }

        // Writes the known fields in ascending tag order and skips nulls, then appends the unknown
        // bytes as they are. Re-encoding therefore moves any unrecognised tags to the end.
        override fun encode(writer: ProtoWriter, `value`: UserDecisionRecord) {
          if (value.app_path != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_path)
          if (value.file_path != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_path)
          if (value.user_decision != null) UserDecision.ADAPTER.encodeWithTag(writer, 3,
              value.user_decision)
          if (value.mode != null) ProtoAdapter.STRING.encodeWithTag(writer, 4, value.mode)
          if (value.timeout_ms != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.timeout_ms)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends. A repeated tag overwrites the earlier value, so the
        // last occurrence wins. Fields that never appear stay null.
        override fun decode(reader: ProtoReader): UserDecisionRecord {
          var app_path: String? = null
          var file_path: String? = null
          var user_decision: UserDecision? = null
          var mode: String? = null
          var timeout_ms: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> app_path = ProtoAdapter.STRING.decode(reader)
              2 -> file_path = ProtoAdapter.STRING.decode(reader)
              // An enum number outside 1 to 4 is not dropped. It is stored back into the unknown
              // fields as a varint under tag 3 and is written out again on encode. For example, a
              // 7 leaves `user_decision` null and keeps the 7 as raw bytes.
              3 -> try {
                user_decision = UserDecision.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> mode = ProtoAdapter.STRING.decode(reader)
              // A negative `int32` is read as a 10-byte varint on the wire, so negative timeouts
              // cost more bytes but still decode.
              5 -> timeout_ms = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UserDecisionRecord(
            app_path = app_path,
            file_path = file_path,
            user_decision = user_decision,
            mode = mode,
            timeout_ms = timeout_ms,
            unknownFields = unknownFields
          )
        }

        // Redaction removes only the unknown bytes. No known field here is marked for redaction,
        // so paths, decision, mode and timeout are all kept.
        override fun redact(`value`: UserDecisionRecord): UserDecisionRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the Java serialization version for this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Tags 1, 2, 3 and 5 are used and tag 4 is not. A tag 4 field found in input lands in
   * `unknownFields` instead of any property.
   */
  public class ShortDeadlineQueryRecord(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val app_path: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    public val file_path: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public val piggybacking_other_request: Boolean? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public val timeout_ms: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ShortDeadlineQueryRecord, ShortDeadlineQueryRecord.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the four fields and the unknown bytes, so building the untouched builder gives an
     * equal record.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.app_path = app_path
      builder.file_path = file_path
      builder.piggybacking_other_request = piggybacking_other_request
      builder.timeout_ms = timeout_ms
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      app_path: String? = this.app_path,
      file_path: String? = this.file_path,
      piggybacking_other_request: Boolean? = this.piggybacking_other_request,
      timeout_ms: Int? = this.timeout_ms,
      unknownFields: ByteString = this.unknownFields,
    ): ShortDeadlineQueryRecord = ShortDeadlineQueryRecord(app_path, file_path,
        piggybacking_other_request, timeout_ms, unknownFields)

    /**
     * Equality covers the unknown bytes as well as the four known fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ShortDeadlineQueryRecord) return false
      if (unknownFields != other.unknownFields) return false
      if (app_path != other.app_path) return false
      if (file_path != other.file_path) return false
      if (piggybacking_other_request != other.piggybacking_other_request) return false
      if (timeout_ms != other.timeout_ms) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier hash as the other messages, covering exactly the fields
     * `equals` compares.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (app_path?.hashCode() ?: 0)
        result = result * 37 + (file_path?.hashCode() ?: 0)
        result = result * 37 + (piggybacking_other_request?.hashCode() ?: 0)
        result = result * 37 + (timeout_ms?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only non-null fields, with paths passed through `sanitize`. A record holding only the
     * flag set to true prints `ShortDeadlineQueryRecord{piggybacking_other_request=true}`.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (app_path != null) result += """app_path=${sanitize(app_path)}"""
      if (file_path != null) result += """file_path=${sanitize(file_path)}"""
      if (piggybacking_other_request != null) result +=
          """piggybacking_other_request=$piggybacking_other_request"""
      if (timeout_ms != null) result += """timeout_ms=$timeout_ms"""
      return result.joinToString(prefix = "ShortDeadlineQueryRecord{", separator = ", ", postfix =
          "}")
    }

    /**
     * A mutable counterpart of the record, with Java-visible public fields that start as null.
     */
    public class Builder : Message.Builder<ShortDeadlineQueryRecord, Builder>() {
      @JvmField
      public var app_path: String? = null

      @JvmField
      public var file_path: String? = null

      @JvmField
      public var piggybacking_other_request: Boolean? = null

      @JvmField
      public var timeout_ms: Int? = null

      /**
       * Snapshots the builder's current values and collected unknown bytes into a new immutable
       * record.
       */
      override fun build(): ShortDeadlineQueryRecord = ShortDeadlineQueryRecord(
        app_path = app_path,
        file_path = file_path,
        piggybacking_other_request = piggybacking_other_request,
        timeout_ms = timeout_ms,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ShortDeadlineQueryRecord> = object : ProtoAdapter<ShortDeadlineQueryRecord>(
        FieldEncoding.LENGTH_DELIMITED, 
        ShortDeadlineQueryRecord::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVRansomwareEvent.ShortDeadlineQueryRecord", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree byte for byte with `encode`. The boolean costs 2 bytes (key plus a one-byte
        // varint), and `timeout_ms = 500` costs 3.
        override fun encodedSize(`value`: ShortDeadlineQueryRecord): Int {
          var size = value.unknownFields.size
          if (value.app_path != null) size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.app_path)
          if (value.file_path != null) size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.file_path)
          if (value.piggybacking_other_request != null)
              size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.piggybacking_other_request)
          if (value.timeout_ms != null) size += ProtoAdapter.INT32.encodedSizeWithTag(5,
              value.timeout_ms)
          return size
        }

        // Writes the known fields in tag order 1, 2, 3, 5, skipping nulls, then appends the raw
        // unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: ShortDeadlineQueryRecord) {
          if (value.app_path != null) ProtoAdapter.STRING.encodeWithTag(writer, 1, value.app_path)
          if (value.file_path != null) ProtoAdapter.STRING.encodeWithTag(writer, 2, value.file_path)
          if (value.piggybacking_other_request != null)
              ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.piggybacking_other_request)
          if (value.timeout_ms != null) ProtoAdapter.INT32.encodeWithTag(writer, 5, value.timeout_ms)
          writer.writeBytes(value.unknownFields)
        }

        // Assigning on each tag means a repeated tag keeps its last value. Any unlisted tag, tag 4
        // included, is preserved through `readUnknownField`.
        override fun decode(reader: ProtoReader): ShortDeadlineQueryRecord {
          var app_path: String? = null
          var file_path: String? = null
          var piggybacking_other_request: Boolean? = null
          var timeout_ms: Int? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> app_path = ProtoAdapter.STRING.decode(reader)
              2 -> file_path = ProtoAdapter.STRING.decode(reader)
              3 -> piggybacking_other_request = ProtoAdapter.BOOL.decode(reader)
              5 -> timeout_ms = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ShortDeadlineQueryRecord(
            app_path = app_path,
            file_path = file_path,
            piggybacking_other_request = piggybacking_other_request,
            timeout_ms = timeout_ms,
            unknownFields = unknownFields
          )
        }

        // Keeps every known field and clears only the unknown bytes.
        override fun redact(`value`: ShortDeadlineQueryRecord): ShortDeadlineQueryRecord = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Pins the Java serialization version for this message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<MacAVRansomwareEvent> = object :
        ProtoAdapter<MacAVRansomwareEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      MacAVRansomwareEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.macav.MacAVRansomwareEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each nested record counts its key, its length prefix and its body. For example, a
      // short-deadline record holding only `timeout_ms = 500` has a 3-byte body and adds 1 + 1 + 3
      // = 5 bytes under tag 2.
      override fun encodedSize(`value`: MacAVRansomwareEvent): Int {
        var size = value.unknownFields.size
        if (value.user_decision_record != null) size +=
            UserDecisionRecord.ADAPTER.encodedSizeWithTag(1, value.user_decision_record)
        if (value.short_deadline_query_record != null) size +=
            ShortDeadlineQueryRecord.ADAPTER.encodedSizeWithTag(2, value.short_deadline_query_record)
        return size
      }

      // Nested records are written in full through their own adapters, which is why their
      // `encodedSize` must be exact. Unknown bytes go last.
      override fun encode(writer: ProtoWriter, `value`: MacAVRansomwareEvent) {
        if (value.user_decision_record != null)
            UserDecisionRecord.ADAPTER.encodeWithTag(writer, 1, value.user_decision_record)
        if (value.short_deadline_query_record != null)
            ShortDeadlineQueryRecord.ADAPTER.encodeWithTag(writer, 2,
            value.short_deadline_query_record)
        writer.writeBytes(value.unknownFields)
      }

      // The nested adapters decode each record from its length-delimited slice. If tag 1 or tag 2
      // appears twice, the later record replaces the earlier one instead of merging with it.
      override fun decode(reader: ProtoReader): MacAVRansomwareEvent {
        var user_decision_record: UserDecisionRecord? = null
        var short_deadline_query_record: ShortDeadlineQueryRecord? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> user_decision_record = UserDecisionRecord.ADAPTER.decode(reader)
            2 -> short_deadline_query_record = ShortDeadlineQueryRecord.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MacAVRansomwareEvent(
          user_decision_record = user_decision_record,
          short_deadline_query_record = short_deadline_query_record,
          unknownFields = unknownFields
        )
      }

      // Redacts nested records through their own adapters, which clear their unknown bytes, and
      // drops this message's unknown bytes too. Known nested values pass through unchanged.
      override fun redact(`value`: MacAVRansomwareEvent): MacAVRansomwareEvent = value.copy(
        user_decision_record = value.user_decision_record?.let(UserDecisionRecord.ADAPTER::redact),
        short_deadline_query_record =
            value.short_deadline_query_record?.let(ShortDeadlineQueryRecord.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the Java serialization version for the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
