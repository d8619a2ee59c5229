/*
 * Holds one status snapshot of nine optional counters and flags, and converts it to and from the
 * protobuf wire format through the companion ADAPTER. Every field is nullable, and null means the
 * field was absent. When decoding, tags that are not recognised are kept as unknownFields bytes so
 * that encode can write them back. Builder offers mutable camelCase copies of the same fields:
 * newBuilder and build move values between the two forms, while copy changes fields directly on an
 * immutable instance. equals and hashCode cover unknownFields as well as every field.
 */
package com.avast.analytics.proto.blob.pam

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * The uint32 fields are held in Kotlin Int, so a wire value above 2147483647 appears here as a
 * negative number. extensions is a nested message that Extensions.ADAPTER reads and writes under
 * tag 7.
 */
class Status(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val password_count: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val note_count: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val personal_data_count: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val security_score: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val airbond: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val sync: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.pam.Extensions#ADAPTER"
  )
  @JvmField
  val extensions: Extensions? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val licensed: Boolean? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val card_storage_size: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Status, Status.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknownFields into a fresh Builder, so calling build() on
   * an unchanged builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.passwordCount = password_count
    builder.noteCount = note_count
    builder.personalDataCount = personal_data_count
    builder.securityScore = security_score
    builder.airbond = airbond
    builder.sync = sync
    builder.extensions = extensions
    builder.licensed = licensed
    builder.cardStorageSize = card_storage_size
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to its current value, so copy(sync = true) changes only tag 6 and
   * keeps the unknown fields as they were.
   */
  fun copy(
    password_count: Int? = this.password_count,
    note_count: Int? = this.note_count,
    personal_data_count: Int? = this.personal_data_count,
    security_score: Int? = this.security_score,
    airbond: Boolean? = this.airbond,
    sync: Boolean? = this.sync,
    extensions: Extensions? = this.extensions,
    licensed: Boolean? = this.licensed,
    card_storage_size: Int? = this.card_storage_size,
    unknownFields: ByteString = this.unknownFields
  ): Status = Status(password_count, note_count, personal_data_count, security_score, airbond,
      sync, extensions, licensed, card_storage_size, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Status) return false
    // Unknown bytes take part in equality, so two statuses with the same known fields still differ
    // if one was decoded with an extra unrecognised tag.
    if (unknownFields != other.unknownFields) return false
    if (password_count != other.password_count) return false
    if (note_count != other.note_count) return false
    if (personal_data_count != other.personal_data_count) return false
    if (security_score != other.security_score) return false
    if (airbond != other.airbond) return false
    if (sync != other.sync) return false
    if (extensions != other.extensions) return false
    if (licensed != other.licensed) return false
    if (card_storage_size != other.card_storage_size) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    // A cached hashCode of zero means it is not yet computed. The hash combines unknownFields and
    // each field in tag order with multiplier 37, counting null as 0; if the result is itself 0,
    // it is recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (password_count?.hashCode() ?: 0)
      result = result * 37 + (note_count?.hashCode() ?: 0)
      result = result * 37 + (personal_data_count?.hashCode() ?: 0)
      result = result * 37 + (security_score?.hashCode() ?: 0)
      result = result * 37 + (airbond?.hashCode() ?: 0)
      result = result * 37 + (sync?.hashCode() ?: 0)
      result = result * 37 + (extensions?.hashCode() ?: 0)
      result = result * 37 + (licensed?.hashCode() ?: 0)
      result = result * 37 + (card_storage_size?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (password_count != null) result += """password_count=$password_count"""
    if (note_count != null) result += """note_count=$note_count"""
    if (personal_data_count != null) result += """personal_data_count=$personal_data_count"""
    if (security_score != null) result += """security_score=$security_score"""
    if (airbond != null) result += """airbond=$airbond"""
    if (sync != null) result += """sync=$sync"""
    if (extensions != null) result += """extensions=$extensions"""
    if (licensed != null) result += """licensed=$licensed"""
    if (card_storage_size != null) result += """card_storage_size=$card_storage_size"""
    // Only non-null fields are listed, so password_count = 3 and sync = true give
    // Status{password_count=3, sync=true}, and an empty status gives Status{}.
    return result.joinToString(prefix = "Status{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable holder whose fields start as null and can be set in any order before build().
   */
  class Builder : Message.Builder<Status, Builder>() {
    @JvmField
    var passwordCount: Int? = null

    @JvmField
    var noteCount: Int? = null

    @JvmField
    var personalDataCount: Int? = null

    @JvmField
    var securityScore: Int? = null

    @JvmField
    var airbond: Boolean? = null

    @JvmField
    var sync: Boolean? = null

    @JvmField
    var extensions: Extensions? = null

    @JvmField
    var licensed: Boolean? = null

    @JvmField
    var cardStorageSize: Int? = null

    /**
     * Passes the fields in constructor order and attaches whatever unknown fields were added to
     * this builder.
     */
    override fun build(): Status = Status(
      passwordCount,
      noteCount,
      personalDataCount,
      securityScore,
      airbond,
      sync,
      extensions,
      licensed,
      cardStorageSize,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Single adapter shared by every Status. It declares a length-delimited proto2 message and the
     * type URL that identifies it, for example inside a protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Status> = object : ProtoAdapter<Status>(
      FieldEncoding.LENGTH_DELIMITED,
      Status::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.Status",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, because an enclosing message uses this size as the
      // length prefix. A null field adds 0, and password_count = 3 on its own adds 2 bytes: one
      // for the tag 1 key and one for the varint 3.
      override fun encodedSize(value: Status): Int = value.unknownFields.size +
          ProtoAdapter.UINT32.encodedSizeWithTag(1, value.password_count) +
          ProtoAdapter.UINT32.encodedSizeWithTag(2, value.note_count) +
          ProtoAdapter.UINT32.encodedSizeWithTag(3, value.personal_data_count) +
          ProtoAdapter.UINT32.encodedSizeWithTag(4, value.security_score) +
          ProtoAdapter.BOOL.encodedSizeWithTag(5, value.airbond) +
          ProtoAdapter.BOOL.encodedSizeWithTag(6, value.sync) +
          Extensions.ADAPTER.encodedSizeWithTag(7, value.extensions) +
          ProtoAdapter.BOOL.encodedSizeWithTag(8, value.licensed) +
          ProtoAdapter.UINT32.encodedSizeWithTag(9, value.card_storage_size)

      override fun encode(writer: ProtoWriter, value: Status) {
        // encodeWithTag skips null values, so only present fields reach the writer, in tag order 1
        // to 9.
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.password_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.note_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 3, value.personal_data_count)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.security_score)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.airbond)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.sync)
        Extensions.ADAPTER.encodeWithTag(writer, 7, value.extensions)
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.licensed)
        ProtoAdapter.UINT32.encodeWithTag(writer, 9, value.card_storage_size)
        // Unknown fields are appended after all known ones, so a re-encoded message may order its
        // tags differently from the bytes it was decoded from.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Status {
        var passwordCount: Int? = null
        var noteCount: Int? = null
        var personalDataCount: Int? = null
        var securityScore: Int? = null
        var airbond: Boolean? = null
        var sync: Boolean? = null
        var extensions: Extensions? = null
        var licensed: Boolean? = null
        var cardStorageSize: Int? = null
        // Reads tags until the message ends. Each known tag assigns its local, so a repeated tag
        // keeps the last value read; every other tag goes through readUnknownField and is
        // collected into the returned unknown bytes.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> passwordCount = ProtoAdapter.UINT32.decode(reader)
            2 -> noteCount = ProtoAdapter.UINT32.decode(reader)
            3 -> personalDataCount = ProtoAdapter.UINT32.decode(reader)
            4 -> securityScore = ProtoAdapter.UINT32.decode(reader)
            5 -> airbond = ProtoAdapter.BOOL.decode(reader)
            6 -> sync = ProtoAdapter.BOOL.decode(reader)
            7 -> extensions = Extensions.ADAPTER.decode(reader)
            8 -> licensed = ProtoAdapter.BOOL.decode(reader)
            9 -> cardStorageSize = ProtoAdapter.UINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Status(
          password_count = passwordCount,
          note_count = noteCount,
          personal_data_count = personalDataCount,
          security_score = securityScore,
          airbond = airbond,
          sync = sync,
          extensions = extensions,
          licensed = licensed,
          card_storage_size = cardStorageSize,
          unknownFields = unknownFields
        )
      }

      // Recurses into extensions and clears unknownFields, while the counters and flags are copied
      // unchanged.
      override fun redact(value: Status): Status {
        val extensions = value.extensions
        return value.copy(
          extensions = if (extensions != null) Extensions.ADAPTER.redact(extensions) else null,
          unknownFields = ByteString.EMPTY
        )
      }
    }

    /**
     * Fixed serialization version number of this class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
