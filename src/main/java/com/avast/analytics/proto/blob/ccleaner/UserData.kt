/*
 * Defines a protobuf (proto2) message of four optional fields, three scalars and a repeated list
 * of StringPair messages, with Wire's value semantics and binary codec. Instances are immutable:
 * edits go through newBuilder() and build(), or through copy(). ADAPTER measures, writes and reads
 * the wire format. Bytes for tags it does not recognise are kept in unknownFields, so they survive
 * a decode followed by an encode.
 */
package com.avast.analytics.proto.blob.ccleaner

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
import okio.ByteString
import kotlin.jvm.JvmField

class UserData(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  @JvmField
  val trialsource: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val onboardingstatus: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val usertype: String? = null,
  string_pair: List<StringPair> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserData, UserData.Builder>(ADAPTER, unknownFields) {
  /**
   * Each StringPair is written as its own tag-4 record, because message-typed repeated fields
   * cannot be packed.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.ccleaner.StringPair#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The constructor argument is copied into an immutable list, so later changes to the caller's
   * list do not reach this message.
   */
  @JvmField
  val string_pair: List<StringPair> = immutableCopyOf("string_pair", string_pair)

  /**
   * The builder's fields use camelCase names, but each one maps to the field with the same
   * meaning. Unknown bytes are carried over so that a builder round trip keeps them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.trialSource = trialsource
    builder.onboardingStatus = onboardingstatus
    builder.userType = usertype
    builder.stringPair = string_pair
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known values but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserData) return false
    if (unknownFields != other.unknownFields) return false
    if (trialsource != other.trialsource) return false
    if (onboardingstatus != other.onboardingstatus) return false
    if (usertype != other.usertype) return false
    if (string_pair != other.string_pair) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the superclass field, and 0 means it has not been computed yet. A hash
    // that really comes out as 0 is therefore recomputed on every call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (trialsource?.hashCode() ?: 0)
      result = result * 37 + (onboardingstatus?.hashCode() ?: 0)
      result = result * 37 + (usertype?.hashCode() ?: 0)
      result = result * 37 + string_pair.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only fields that are set are listed. For example, trialsource=3 with everything else unset
    // prints "UserData{trialsource=3}".
    if (trialsource != null) result += """trialsource=$trialsource"""
    if (onboardingstatus != null) result += """onboardingstatus=$onboardingstatus"""
    if (usertype != null) result += """usertype=${sanitize(usertype)}"""
    if (string_pair.isNotEmpty()) result += """string_pair=$string_pair"""
    return result.joinToString(prefix = "UserData{", separator = ", ", postfix = "}")
  }

  /**
   * An argument left out keeps the current value, so copy(usertype = null) clears only that field.
   */
  fun copy(
    trialsource: Int? = this.trialsource,
    onboardingstatus: Boolean? = this.onboardingstatus,
    usertype: String? = this.usertype,
    string_pair: List<StringPair> = this.string_pair,
    unknownFields: ByteString = this.unknownFields
  ): UserData = UserData(trialsource, onboardingstatus, usertype, string_pair, unknownFields)

  class Builder : Message.Builder<UserData, Builder>() {
    @JvmField
    var trialSource: Int? = null

    @JvmField
    var onboardingStatus: Boolean? = null

    @JvmField
    var userType: String? = null

    @JvmField
    var stringPair: List<StringPair> = emptyList()

    // The message constructor copies stringPair again, so changing the builder's list after
    // build() does not affect the result.
    override fun build(): UserData = UserData(
      trialsource = trialSource,
      onboardingstatus = onboardingStatus,
      usertype = userType,
      string_pair = stringPair,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<UserData> = object : ProtoAdapter<UserData>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserData::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ccleaner.UserData", 
      Syntax.PROTO_2, 
      null
    ) {
      // Unset (null) scalars and an empty list add no bytes. SINT32 uses zigzag encoding, so a
      // small negative such as -1 takes one byte, not ten.
      override fun encodedSize(value: UserData): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.SINT32.encodedSizeWithTag(1, value.trialsource)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.onboardingstatus)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.usertype)
        size += StringPair.ADAPTER.asRepeated().encodedSizeWithTag(4, value.string_pair)
        return size
      }

      override fun encode(writer: ProtoWriter, value: UserData) {
        ProtoAdapter.SINT32.encodeWithTag(writer, 1, value.trialsource)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.onboardingstatus)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.usertype)
        StringPair.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.string_pair)
        // Unrecognised bytes are written after all the known fields, in the order they were read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UserData {
        var trialsource: Int? = null
        var onboardingstatus: Boolean? = null
        var usertype: String? = null
        val string_pair = mutableListOf<StringPair>()
        // If a scalar tag appears more than once, the last value wins, while each tag-4 record
        // appends one element. Every other tag is skipped, and its raw bytes are collected into
        // the value forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> trialsource = ProtoAdapter.SINT32.decode(reader)
            2 -> onboardingstatus = ProtoAdapter.BOOL.decode(reader)
            3 -> usertype = ProtoAdapter.STRING.decode(reader)
            4 -> string_pair.add(StringPair.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UserData(
          trialsource = trialsource,
          onboardingstatus = onboardingstatus,
          usertype = usertype,
          string_pair = string_pair,
          unknownFields = unknownFields
        )
      }

      // Redaction drops every unknown field and redacts each StringPair with its own adapter. The
      // three scalar fields are returned unchanged.
      override fun redact(value: UserData): UserData = value.copy(
        string_pair = value.string_pair.redactElements(StringPair.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
