/*
 * Defines the protobuf message that records one sent message: a trace id, a message type, a
 * feature name and an error, all optional. Instances are immutable and change only through
 * newBuilder()/build() or copy(). The companion ADAPTER sizes, writes and reads the wire form,
 * with encodedSize kept in step with encode. Tags it does not recognise, and enum numbers with no
 * constant, are kept in unknownFields so they come back out on re-encode. toString and redact
 * serve logging: strings are passed through sanitize when printed, and redact strips the nested
 * error and the unknown bytes.
 */
package com.avast.analytics.v4.proto.scam_assistant

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Every field is nullable, and null means absent. Construction does no checks, so any mix of
 * fields is accepted.
 */
class SentMessage (
  trace_id: String? = null,
  type: MessageType? = null,
  feature_name: String? = null,
  error: Error? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SentMessage, SentMessage.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Decoded from field 1 as a length-delimited UTF-8 string.
   */
  val trace_id: String? = trace_id

  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.MessageType#ADAPTER"
  )
  val type: MessageType? = type

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val feature_name: String? = feature_name

  @field:WireField(
    tag = 100,
    adapter = "com.avast.analytics.v4.proto.scam_assistant.Error#ADAPTER"
  )
  val error: Error? = error

  /**
   * Copies the values and the unknown bytes into a fresh builder. Changes made to the builder do
   * not touch this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.trace_id = trace_id
    builder.type = type
    builder.feature_name = feature_name
    builder.error = error
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance. Parameters left out keep this message's values, including its unknown
   * bytes.
   */
  fun copy(
    trace_id: String? = this.trace_id,
    type: MessageType? = this.type,
    feature_name: String? = this.feature_name,
    error: Error? = this.error,
    unknownFields: ByteString = this.unknownFields
  ): SentMessage = SentMessage(trace_id, type, feature_name, error, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SentMessage) return false
    if (unknownFields != other.unknownFields) return false
    if (trace_id != other.trace_id) return false
    if (type != other.type) return false
    if (feature_name != other.feature_name) return false
    if (error != other.error) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base class. A result of 0 cannot be told apart
   * from "not cached" and is recomputed each time. Unknown fields are part of the hash, matching
   * equals.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trace_id?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (feature_name?.hashCode() ?: 0)
      result = result * 37 + (error?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The strings are passed through sanitize before printing, while type and error use their own
    // toString.
    if (trace_id != null) result += """trace_id=${sanitize(trace_id!!)}"""
    if (type != null) result += """type=$type"""
    if (feature_name != null) result += """feature_name=${sanitize(feature_name!!)}"""
    if (error != null) result += """error=$error"""
    return result.joinToString(prefix = "SentMessage{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<SentMessage, Builder>() {
    @JvmField
    var trace_id: String? = null

    @JvmField
    var type: MessageType? = null

    @JvmField
    var feature_name: String? = null

    @JvmField
    var error: Error? = null

    override fun build(): SentMessage {
      return SentMessage(
        trace_id,
        type,
        feature_name,
        error,
        buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SentMessage> = object : ProtoAdapter<SentMessage>(
      FieldEncoding.LENGTH_DELIMITED,
      SentMessage::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.scam_assistant.SentMessage",
      Syntax.PROTO_2,
      null
    ) {
      // The total is the unknown bytes plus each present field with its key. For example, a
      // 3-character trace_id adds 1 byte for the key, 1 for the length and 3 for the text, 5 in
      // all.
      override fun encodedSize(`value`: SentMessage): Int {
        var size = `value`.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, `value`.trace_id)
        size += MessageType.ADAPTER.encodedSizeWithTag(2, `value`.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, `value`.feature_name)
        size += Error.ADAPTER.encodedSizeWithTag(100, `value`.error)
        return size
      }

      // Fields go out in tag order, with error at tag 100 last and the unknown bytes after it.
      // Null fields are skipped.
      override fun encode(writer: ProtoWriter, `value`: SentMessage) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, `value`.trace_id)
        MessageType.ADAPTER.encodeWithTag(writer, 2, `value`.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, `value`.feature_name)
        Error.ADAPTER.encodeWithTag(writer, 100, `value`.error)
        writer.writeBytes(`value`.unknownFields)
      }

      override fun decode(reader: ProtoReader): SentMessage {
        var trace_id: String? = null
        var type: MessageType? = null
        var feature_name: String? = null
        var error: Error? = null
        // Tags may come in any order or repeat. A repeated scalar tag overwrites the earlier
        // value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trace_id = ProtoAdapter.STRING.decode(reader)
            2 -> try {
              type = MessageType.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              // An unrecognised type number leaves type null. The number is stored as a varint
              // unknown field under tag 2, so re-encoding keeps it.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            3 -> feature_name = ProtoAdapter.STRING.decode(reader)
            // Any other tag, including one from a newer schema, is read into the unknown bytes by
            // the else branch.
            100 -> error = Error.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SentMessage(
          trace_id = trace_id,
          type = type,
          feature_name = feature_name,
          error = error,
          unknownFields = unknownFields
        )
      }

      // Only the nested error is passed to its adapter's redact. trace_id, type and feature_name
      // are kept as they are, and the unknown bytes are cleared.
      override fun redact(`value`: SentMessage): SentMessage = `value`.copy(
        error = `value`.error?.let(Error.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
