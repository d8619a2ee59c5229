/*
 * Carries one identity record as an immutable proto2 message that Wire encodes and decodes through
 * ADAPTER. The record has four strings (guid, machine_locale, machine_os, language) and two raw
 * byte fields (agent_ip, ticket). Since the message cannot change, Builder and copy are the ways
 * to produce altered instances. equals, hashCode and toString all look at every field plus the
 * retained unknown bytes. decode fills fields by tag numbers 1 to 6 and keeps any other tag in
 * unknownFields, and encode writes those bytes back, so foreign data passes through untouched.
 */
package com.avast.analytics.payload.idp.submit.metadata

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Byte fields are held as okio ByteString, which is immutable, so one instance can be shared
 * between messages and builders without changes leaking.
 */
class SubmitIdentity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val guid: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val agent_ip: ByteString? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val machine_locale: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val machine_os: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val language: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
  )
  @JvmField
  val ticket: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SubmitIdentity, SubmitIdentity.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over the unknown bytes as well, so build() on the unchanged builder returns an equal
   * message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.guid = guid
    builder.agent_ip = agent_ip
    builder.machine_locale = machine_locale
    builder.machine_os = machine_os
    builder.language = language
    builder.ticket = ticket
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current values, so copy(ticket = null) returns the same record with
   * the ticket field absent on the wire.
   */
  fun copy(
    guid: String? = this.guid,
    agent_ip: ByteString? = this.agent_ip,
    machine_locale: String? = this.machine_locale,
    machine_os: String? = this.machine_os,
    language: String? = this.language,
    ticket: ByteString? = this.ticket,
    unknownFields: ByteString = this.unknownFields,
  ): SubmitIdentity = SubmitIdentity(guid, agent_ip, machine_locale, machine_os, language, ticket,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SubmitIdentity) return false
    // Checked first, so messages that differ only in unrecognised tags still compare unequal.
    if (unknownFields != other.unknownFields) return false
    if (guid != other.guid) return false
    if (agent_ip != other.agent_ip) return false
    if (machine_locale != other.machine_locale) return false
    if (machine_os != other.machine_os) return false
    if (language != other.language) return false
    if (ticket != other.ticket) return false
    return true
  }

  public override fun hashCode(): Int {
    // Reuses the cached value kept by Message, computing it at most once unless the computed hash
    // is itself 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (guid?.hashCode() ?: 0)
      result = result * 37 + (agent_ip?.hashCode() ?: 0)
      result = result * 37 + (machine_locale?.hashCode() ?: 0)
      result = result * 37 + (machine_os?.hashCode() ?: 0)
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (ticket?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (guid != null) result += """guid=${sanitize(guid)}"""
    // ByteString fields skip sanitize and print through ByteString's own toString, while the four
    // string fields are sanitized.
    if (agent_ip != null) result += """agent_ip=$agent_ip"""
    if (machine_locale != null) result += """machine_locale=${sanitize(machine_locale)}"""
    if (machine_os != null) result += """machine_os=${sanitize(machine_os)}"""
    if (language != null) result += """language=${sanitize(language)}"""
    if (ticket != null) result += """ticket=$ticket"""
    return result.joinToString(prefix = "SubmitIdentity{", separator = ", ", postfix = "}")
  }

  /**
   * Fields are public and start null; set them in any order, since build() reads them all at once.
   */
  class Builder : Message.Builder<SubmitIdentity, Builder>() {
    @JvmField
    var guid: String? = null

    @JvmField
    var agent_ip: ByteString? = null

    @JvmField
    var machine_locale: String? = null

    @JvmField
    var machine_os: String? = null

    @JvmField
    var language: String? = null

    @JvmField
    var ticket: ByteString? = null

    /**
     * buildUnknownFields() packs whatever unknown bytes were added to the builder into the new
     * message.
     */
    public override fun build(): SubmitIdentity = SubmitIdentity(
      guid,
      agent_ip,
      machine_locale,
      machine_os,
      language,
      ticket,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SubmitIdentity> = object : ProtoAdapter<SubmitIdentity>(
      FieldEncoding.LENGTH_DELIMITED, 
      SubmitIdentity::class, 
      "type.googleapis.com/com.avast.analytics.payload.idp.submit.metadata.SubmitIdentity", 
      Syntax.PROTO_2, 
      null
    ) {
      // Has to match what encode writes. A 200-byte ticket adds 1 tag byte, 2 length bytes (200
      // needs a two-byte varint because it exceeds 127), and the 200 data bytes, 203 in total,
      // while a null field adds 0.
      override fun encodedSize(`value`: SubmitIdentity): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.guid)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.agent_ip)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.machine_locale)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.machine_os)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.language)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(6, value.ticket)
        return size
      }

      // Null fields are skipped, and unknown bytes go last, after tags 1 to 6, in the form they
      // were read.
      override fun encode(writer: ProtoWriter, `value`: SubmitIdentity) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.guid)
        ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.agent_ip)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.machine_locale)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.machine_os)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.language)
        ProtoAdapter.BYTES.encodeWithTag(writer, 6, value.ticket)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SubmitIdentity {
        var guid: String? = null
        var agent_ip: ByteString? = null
        var machine_locale: String? = null
        var machine_os: String? = null
        var language: String? = null
        var ticket: ByteString? = null
        // Unmatched tags are handed to readUnknownField, and their bytes become the returned
        // unknownFields; a repeated tag keeps only its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> guid = ProtoAdapter.STRING.decode(reader)
            2 -> agent_ip = ProtoAdapter.BYTES.decode(reader)
            3 -> machine_locale = ProtoAdapter.STRING.decode(reader)
            4 -> machine_os = ProtoAdapter.STRING.decode(reader)
            5 -> language = ProtoAdapter.STRING.decode(reader)
            6 -> ticket = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SubmitIdentity(
          guid = guid,
          agent_ip = agent_ip,
          machine_locale = machine_locale,
          machine_os = machine_os,
          language = language,
          ticket = ticket,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed, because no field of this message is marked redacted.
      override fun redact(`value`: SubmitIdentity): SubmitIdentity = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Java serialization version number for this type.
     */
    private const val serialVersionUID: Long = 0L
  }
}
