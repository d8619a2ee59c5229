/*
 * Defines the proto2 wire form of a received scam-assistant message and its nested scam verdict.
 * Each is an immutable value with a mutable Builder and a companion ProtoAdapter. Decoding runs
 * through ADAPTER.decode, which reads tags into locals and then builds the value. Encoding runs
 * encodedSize and encode over the same fields in ascending tag order. Every field is nullable, so
 * an absent field decodes to null and a null field is written as nothing. Unrecognized tags
 * survive a round trip as unknownFields, which newBuilder, copy, equals and hashCode all keep,
 * while redact drops them.
 */
package com.avast.analytics.v4.proto.scam_assistant

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize

import okio.ByteString

/**
 * Six optional fields are keyed by tags 1 to 5 and 100. The adapter string in each annotation
 * names the ProtoAdapter for that tag, and it must agree with the tag and adapter that the
 * companion ADAPTER uses.
 */
public class ReceivedMessage(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val message_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val is_partial: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.ReceivedMessage${'$'}ScamDetails#ADAPTER",
  )
  @JvmField
  public val scam_details: ScamDetails? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val response_mode: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  public val response_completed: Boolean? = null,
  @field:WireField(
    tag = 100,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.Error#ADAPTER",
  )
  @JvmField
  public val error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ReceivedMessage, ReceivedMessage.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds a Builder with every current field, so changing one field and calling build yields a new
   * message with the rest unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.message_id = message_id
    builder.is_partial = is_partial
    builder.scam_details = scam_details
    builder.response_mode = response_mode
    builder.response_completed = response_completed
    builder.error = error
    // Without this, the unknown tags read during decode would be lost after a trip through the
    // Builder.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to this message's value, so copy(is_partial = false) changes only that
   * field and keeps unknownFields.
   */
  public fun copy(
    message_id: String? = this.message_id,
    is_partial: Boolean? = this.is_partial,
    scam_details: ScamDetails? = this.scam_details,
    response_mode: String? = this.response_mode,
    response_completed: Boolean? = this.response_completed,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields,
  ): ReceivedMessage = ReceivedMessage(message_id, is_partial, scam_details, response_mode,
      response_completed, error, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ReceivedMessage) return false
    // Unknown bytes count toward equality, so two messages with the same six fields but different
    // unread tags are not equal.
    if (unknownFields != other.unknownFields) return false
    if (message_id != other.message_id) return false
    if (is_partial != other.is_partial) return false
    if (scam_details != other.scam_details) return false
    if (response_mode != other.response_mode) return false
    if (response_completed != other.response_completed) return false
    if (error != other.error) return false
    return true
  }

  /**
   * Caches the hash in the base class's hashCode slot, where zero means not yet computed. A hash
   * that happens to be zero is therefore recomputed on each call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the field's hash, or 0 for null. Starting from u with
      // fields h1 and h2, the result is (u*37+h1)*37+h2, and Int overflow wraps silently.
      result = result * 37 + (message_id?.hashCode() ?: 0)
      result = result * 37 + (is_partial?.hashCode() ?: 0)
      result = result * 37 + (scam_details?.hashCode() ?: 0)
      result = result * 37 + (response_mode?.hashCode() ?: 0)
      result = result * 37 + (response_completed?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields. Strings go through sanitize, while booleans and nested messages
   * print directly, the nested ones by their own toString. A message with only is_partial true and
   * response_completed false prints ReceivedMessage{is_partial=true, response_completed=false}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (message_id != null) result += """message_id=${sanitize(message_id)}"""
    if (is_partial != null) result += """is_partial=$is_partial"""
    if (scam_details != null) result += """scam_details=$scam_details"""
    if (response_mode != null) result += """response_mode=${sanitize(response_mode)}"""
    if (response_completed != null) result += """response_completed=$response_completed"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "ReceivedMessage{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<ReceivedMessage, Builder>() {
    @JvmField
    public var message_id: String? = null

    @JvmField
    public var is_partial: Boolean? = null

    @JvmField
    public var scam_details: ScamDetails? = null

    @JvmField
    public var response_mode: String? = null

    @JvmField
    public var response_completed: Boolean? = null

    @JvmField
    public var error: Error? = null

    /**
     * buildUnknownFields gathers whatever was added through addUnknownFields, which is how
     * newBuilder's unknown bytes reach the new message.
     */
    public override fun build(): ReceivedMessage {
      return ReceivedMessage(
        message_id = message_id,
        is_partial = is_partial,
        scam_details = scam_details,
        response_mode = response_mode,
        response_completed = response_completed,
        error = error,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * A nested verdict with four optional string fields on tags 1 to 4. It is embedded in
   * ReceivedMessage at tag 3 and follows the same builder, equality and hashing rules as its
   * parent.
   */
  public class ScamDetails(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val decision: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val confidence: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val scam_type: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val scam_desc: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ScamDetails, ScamDetails.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.decision = decision
      builder.confidence = confidence
      builder.scam_type = scam_type
      builder.scam_desc = scam_desc
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      decision: String? = this.decision,
      confidence: String? = this.confidence,
      scam_type: String? = this.scam_type,
      scam_desc: String? = this.scam_desc,
      unknownFields: ByteString = this.unknownFields,
    ): ScamDetails = ScamDetails(decision, confidence, scam_type, scam_desc, unknownFields)

    /**
     * As in the parent, unknownFields are compared first, and differing unread bytes make two
     * verdicts unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScamDetails) return false
      if (unknownFields != other.unknownFields) return false
      if (decision != other.decision) return false
      if (confidence != other.confidence) return false
      if (scam_type != other.scam_type) return false
      if (scam_desc != other.scam_desc) return false
      return true
    }

    /**
     * Uses the same zero-sentinel caching and multiply-by-37 fold as the parent, over the four
     * strings.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (decision?.hashCode() ?: 0)
        result = result * 37 + (confidence?.hashCode() ?: 0)
        result = result * 37 + (scam_type?.hashCode() ?: 0)
        result = result * 37 + (scam_desc?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Every field here is a string, so each printed value goes through sanitize. Null fields are
     * left out, and a verdict with none set prints ScamDetails{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (decision != null) result += """decision=${sanitize(decision)}"""
      if (confidence != null) result += """confidence=${sanitize(confidence)}"""
      if (scam_type != null) result += """scam_type=${sanitize(scam_type)}"""
      if (scam_desc != null) result += """scam_desc=${sanitize(scam_desc)}"""
      return result.joinToString(prefix = "ScamDetails{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<ScamDetails, Builder>() {
      @JvmField
      public var decision: String? = null

      @JvmField
      public var confidence: String? = null

      @JvmField
      public var scam_type: String? = null

      @JvmField
      public var scam_desc: String? = null

      public override fun build(): ScamDetails {
        return ScamDetails(
          decision = decision,
          confidence = confidence,
          scam_type = scam_type,
          scam_desc = scam_desc,
          unknownFields = buildUnknownFields()
        )
      }
    }

    public companion object {
      /**
       * Length-delimited encoding, as for any message, is what lets the parent embed this type
       * under tag 3.
       */
      @JvmField
      public val ADAPTER: ProtoAdapter<ScamDetails> = object : ProtoAdapter<ScamDetails>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScamDetails::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.ReceivedMessage.ScamDetails", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must count exactly the bytes that encode writes: each tagged string, where a null adds
        // nothing, plus the raw unknown bytes.
        public override fun encodedSize(`value`: ScamDetails): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.decision)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.confidence)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.scam_type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.scam_desc)
          return size
        }

        public override fun encode(writer: ProtoWriter, `value`: ScamDetails) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.decision)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.confidence)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.scam_type)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.scam_desc)
          // Unknown bytes go after the known tags, so a decoded and re-encoded verdict keeps its
          // unread fields, though they now follow tags 1 to 4.
          writer.writeBytes(value.unknownFields)
        }

        public override fun decode(reader: ProtoReader): ScamDetails {
          var decision: String? = null
          var confidence: String? = null
          var scam_type: String? = null
          var scam_desc: String? = null
          // forEachTag walks every field in the input and returns the bytes of the tags handed to
          // readUnknownField. If a tag appears twice, the later value overwrites the earlier
          // local.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> decision = ProtoAdapter.STRING.decode(reader)
              2 -> confidence = ProtoAdapter.STRING.decode(reader)
              3 -> scam_type = ProtoAdapter.STRING.decode(reader)
              4 -> scam_desc = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ScamDetails(
            decision = decision,
            confidence = confidence,
            scam_type = scam_type,
            scam_desc = scam_desc,
            unknownFields = unknownFields
          )
        }

        // No field is marked redacted here, so redaction keeps all four strings and drops only the
        // unknown bytes.
        public override fun redact(`value`: ScamDetails): ScamDetails = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  public companion object {
    /**
     * Parent adapter. It delegates tag 3 to ScamDetails.ADAPTER and tag 100 to Error.ADAPTER, so
     * changes to either nested type flow through these calls.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ReceivedMessage> = object :
        ProtoAdapter<ReceivedMessage>(
          FieldEncoding.LENGTH_DELIMITED, 
          ReceivedMessage::class, 
          "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.ReceivedMessage", 
          Syntax.PROTO_2, 
          null
        ) {
      // Sums the size of each present field with its tag, plus the unknown bytes. A null field
      // contributes zero, and the total must match what encode writes.
      public override fun encodedSize(`value`: ReceivedMessage): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.message_id)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_partial)
        size += ScamDetails.ADAPTER.encodedSizeWithTag(3, value.scam_details)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.response_mode)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.response_completed)
        // Tag 100 as a length-delimited key is (100 << 3) | 2 = 802, which needs a two-byte varint
        // key instead of one. The size-with-tag call counts that.
        size += Error.ADAPTER.encodedSizeWithTag(100, value.error)
        return size
      }

      // Writes fields in tag order 1 to 5 and then 100, skipping nulls, and finishes with the raw
      // unknown bytes.
      public override fun encode(writer: ProtoWriter, `value`: ReceivedMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.message_id)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_partial)
        ScamDetails.ADAPTER.encodeWithTag(writer, 3, value.scam_details)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.response_mode)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.response_completed)
        Error.ADAPTER.encodeWithTag(writer, 100, value.error)
        writer.writeBytes(value.unknownFields)
      }

      // Each recognized tag is decoded by the adapter for its declared type, and tag 3 recurses
      // into ScamDetails.ADAPTER.decode.
      public override fun decode(reader: ProtoReader): ReceivedMessage {
        var message_id: String? = null
        var is_partial: Boolean? = null
        var scam_details: ScamDetails? = null
        var response_mode: String? = null
        var response_completed: Boolean? = null
        var error: Error? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> message_id = ProtoAdapter.STRING.decode(reader)
            2 -> is_partial = ProtoAdapter.BOOL.decode(reader)
            // A second tag 3 replaces the earlier verdict rather than merging with it, since the
            // result is simply assigned.
            3 -> scam_details = ScamDetails.ADAPTER.decode(reader)
            4 -> response_mode = ProtoAdapter.STRING.decode(reader)
            5 -> response_completed = ProtoAdapter.BOOL.decode(reader)
            100 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields never seen in the input stay null. An input with no fields yields a message with
        // every field null and no unknown bytes.
        return ReceivedMessage(
          message_id = message_id,
          is_partial = is_partial,
          scam_details = scam_details,
          response_mode = response_mode,
          response_completed = response_completed,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Redacts recursively. The nested verdict and error each go through their own adapter's
      // redact, null ones stay null, unknown bytes are dropped, and the scalar fields are kept.
      public override fun redact(`value`: ReceivedMessage): ReceivedMessage = value.copy(
        scam_details = value.scam_details?.let(ScamDetails.ADAPTER::redact),
        error = value.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
