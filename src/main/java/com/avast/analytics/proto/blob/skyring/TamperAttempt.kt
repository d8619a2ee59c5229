/*
 * Holds one tamper-attempt record as an immutable Wire proto2 message: an event name, nested user
 * properties, three optional flags, and any fields this class does not know. Bytes enter through
 * ADAPTER.decode, which fills local variables tag by tag and then builds the instance.
 * ADAPTER.encode writes the known fields in tag order and then the kept unknown bytes, so
 * unrecognised data survives a decode and encode round trip. Changes go through copy, or through
 * newBuilder, edits to the Builder and build, and never alter the original.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means absent on the wire rather than false
 * or empty; encode, encodedSize and toString skip a null field.
 */
class TamperAttempt(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER",
  )
  @JvmField
  val user_properties: UserProperties? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val vpn: Boolean? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val accessibility: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val device_admin: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<TamperAttempt, TamperAttempt.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the Builder with every current value and the raw unknown field bytes, so building
   * without edits yields an instance equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_name = event_name
    builder.user_properties = user_properties
    builder.vpn = vpn
    builder.accessibility = accessibility
    builder.device_admin = device_admin
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    event_name: String? = this.event_name,
    user_properties: UserProperties? = this.user_properties,
    vpn: Boolean? = this.vpn,
    accessibility: Boolean? = this.accessibility,
    device_admin: Boolean? = this.device_admin,
    unknownFields: ByteString = this.unknownFields,
  ): TamperAttempt = TamperAttempt(event_name, user_properties, vpn, accessibility, device_admin, unknownFields)

  /**
   * Unknown field bytes take part in equality, so two records with identical known fields but
   * different unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TamperAttempt) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (user_properties != other.user_properties) return false
    if (vpn != other.vpn) return false
    if (accessibility != other.accessibility) return false
    if (device_admin != other.device_admin) return false
    return true
  }

  /**
   * The result is cached in the base class field, where zero stands for not yet computed; each
   * absent nullable field contributes zero.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (user_properties?.hashCode() ?: 0)
      result = result * 37 + (vpn?.hashCode() ?: 0)
      result = result * 37 + (accessibility?.hashCode() ?: 0)
      result = result * 37 + (device_admin?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields: vpn = true alone gives TamperAttempt{vpn=true}, and an empty
   * record gives TamperAttempt{}. The event name passes through sanitize first.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) result += """user_properties=$user_properties"""
    if (vpn != null) result += """vpn=$vpn"""
    if (accessibility != null) result += """accessibility=$accessibility"""
    if (device_admin != null) result += """device_admin=$device_admin"""
    return result.joinToString(prefix = "TamperAttempt{", separator = ", ", postfix = "}")
  }

  /**
   * Its public fields can be set in any order before build, and unknown fields added through the
   * base Builder are carried into the result.
   */
  class Builder : Message.Builder<TamperAttempt, Builder>() {
    @JvmField
    var event_name: String? = null

    @JvmField
    var user_properties: UserProperties? = null

    @JvmField
    var vpn: Boolean? = null

    @JvmField
    var accessibility: Boolean? = null

    @JvmField
    var device_admin: Boolean? = null

    override fun build(): TamperAttempt = TamperAttempt(
      event_name = event_name,
      user_properties = user_properties,
      vpn = vpn,
      accessibility = accessibility,
      device_admin = device_admin,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TamperAttempt> = object : ProtoAdapter<TamperAttempt>(
      FieldEncoding.LENGTH_DELIMITED,
      TamperAttempt::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.TamperAttempt",
      PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode. An absent field adds nothing, and each set flag with
      // a tag below 16 costs one tag byte plus one value byte, so vpn = true alone with no unknown
      // fields gives 2.
      override fun encodedSize(`value`: TamperAttempt): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name) +
          UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties) +
          ProtoAdapter.BOOL.encodedSizeWithTag(3, value.vpn) +
          ProtoAdapter.BOOL.encodedSizeWithTag(4, value.accessibility) +
          ProtoAdapter.BOOL.encodedSizeWithTag(5, value.device_admin)

      override fun encode(writer: ProtoWriter, `value`: TamperAttempt) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.vpn)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.accessibility)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.device_admin)
        // Unknown fields go after all known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TamperAttempt {
        var event_name: String? = null
        var user_properties: UserProperties? = null
        var vpn: Boolean? = null
        var accessibility: Boolean? = null
        var device_admin: Boolean? = null
        // forEachTag runs the lambda once per field read and returns the bytes collected by
        // readUnknownField. A repeated tag overwrites the earlier value, so the last occurrence
        // wins, and tags other than 1 to 5 are kept rather than dropped.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_name = ProtoAdapter.STRING.decode(reader)
            2 -> user_properties = UserProperties.ADAPTER.decode(reader)
            3 -> vpn = ProtoAdapter.BOOL.decode(reader)
            4 -> accessibility = ProtoAdapter.BOOL.decode(reader)
            5 -> device_admin = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return TamperAttempt(
          event_name = event_name,
          user_properties = user_properties,
          vpn = vpn,
          accessibility = accessibility,
          device_admin = device_admin,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested user properties and discards unknown fields, leaving
      // the event name and flags unchanged.
      override fun redact(`value`: TamperAttempt): TamperAttempt = value.copy(
        user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
