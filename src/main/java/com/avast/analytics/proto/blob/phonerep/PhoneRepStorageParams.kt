/*
 * Holds the stored reputation parameters for a phone event (both parties' number data, the device
 * country and the call details) and turns them to and from protobuf bytes with the Wire library.
 * Bytes enter through ADAPTER.decode, which gathers the fields into locals before building an
 * immutable message; ADAPTER.encode and encodedSize write and measure the same tags in the same
 * order. Builder and copy produce changed instances, since the message itself is never mutated.
 * Tags the decoder does not know are kept as unknownFields and written back on encode.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.collections.joinToString
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional and null when absent; a null field is skipped on encode and left out of
 * toString.
 */
class PhoneRepStorageParams(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.phonerep.PhoneNumberParams#ADAPTER"
  )
  @JvmField
  val myself: PhoneNumberParams? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.phonerep.PhoneNumberParams#ADAPTER"
  )
  @JvmField
  val other_side: PhoneNumberParams? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_country: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.phonerep.CallParams#ADAPTER"
  )
  @JvmField
  val call: CallParams? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhoneRepStorageParams, PhoneRepStorageParams.Builder>(ADAPTER, unknownFields) {

  /**
   * Snake_case message fields map onto camelCase builder fields here, so a field added to one side
   * must also be added to the other and to build().
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.myself = myself
    builder.otherSide = other_side
    builder.deviceCountry = device_country
    builder.call = call
    // Carrying unknownFields over lets a decode, edit and re-encode cycle keep tags this class
    // does not understand.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments that are left out keep this instance's values, so copy(call = null) clears only the
   * call.
   */
  fun copy(
    myself: PhoneNumberParams? = this.myself,
    other_side: PhoneNumberParams? = this.other_side,
    device_country: String? = this.device_country,
    call: CallParams? = this.call,
    unknownFields: ByteString = this.unknownFields
  ): PhoneRepStorageParams = PhoneRepStorageParams(myself, other_side, device_country, call,
      unknownFields)

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhoneRepStorageParams) return false
    // Unknown fields count toward equality, so two messages with the same known fields but
    // different extra tags are not equal.
    return unknownFields == other.unknownFields
        && myself == other.myself
        && other_side == other.other_side
        && device_country == other.device_country
        && call == other.call
  }

  public override fun hashCode(): Int {
    // The hash is cached in the inherited hashCode field, and 0 means not yet computed, so a hash
    // that really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null, so field order
      // changes the result.
      result = result * 37 + (myself?.hashCode() ?: 0)
      result = result * 37 + (other_side?.hashCode() ?: 0)
      result = result * 37 + (device_country?.hashCode() ?: 0)
      result = result * 37 + (call?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  public override fun toString(): String {
    val result = mutableListOf<String>()
    // An instance with no fields set prints as PhoneRepStorageParams{}.
    if (myself != null) result += """myself=$myself"""
    if (other_side != null) result += """other_side=$other_side"""
    if (device_country != null) result += """device_country=${sanitize(device_country)}"""
    if (call != null) result += """call=$call"""
    return result.joinToString(prefix = "PhoneRepStorageParams{", separator = ", ", postfix = "}")
  }

  public class Builder : Message.Builder<PhoneRepStorageParams, Builder>() {
    @JvmField
    var myself: PhoneNumberParams? = null

    @JvmField
    var otherSide: PhoneNumberParams? = null

    @JvmField
    var deviceCountry: String? = null

    @JvmField
    var call: CallParams? = null

    /**
     * The builder keeps no checks of its own; any mix of null fields builds.
     */
    override fun build(): PhoneRepStorageParams = PhoneRepStorageParams(
      myself = myself,
      other_side = otherSide,
      device_country = deviceCountry,
      call = call,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Known tags are 1 myself, 2 other_side, 3 device_country and 4 call; the same numbers must be
     * used by encodedSize, encode and decode.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<PhoneRepStorageParams> = object :
        ProtoAdapter<PhoneRepStorageParams>(
      FieldEncoding.LENGTH_DELIMITED,
      PhoneRepStorageParams::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.phonerep.PhoneRepStorageParams",
      Syntax.PROTO_2,
      null
    ) {
      // This sum must match the bytes that encode writes, since callers use it to size the length
      // prefix of the message.
      override fun encodedSize(value: PhoneRepStorageParams): Int = value.unknownFields.size +
          PhoneNumberParams.ADAPTER.encodedSizeWithTag(1, value.myself) +
          PhoneNumberParams.ADAPTER.encodedSizeWithTag(2, value.other_side) +
          ProtoAdapter.STRING.encodedSizeWithTag(3, value.device_country) +
          CallParams.ADAPTER.encodedSizeWithTag(4, value.call)

      override fun encode(writer: ProtoWriter, value: PhoneRepStorageParams) {
        PhoneNumberParams.ADAPTER.encodeWithTag(writer, 1, value.myself)
        PhoneNumberParams.ADAPTER.encodeWithTag(writer, 2, value.other_side)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.device_country)
        CallParams.ADAPTER.encodeWithTag(writer, 4, value.call)
        // Unknown fields go out after all known ones, so their place relative to known tags can
        // differ from the input bytes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): PhoneRepStorageParams {
        var myself: PhoneNumberParams? = null
        var otherSide: PhoneNumberParams? = null
        var deviceCountry: String? = null
        var call: CallParams? = null
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          // A tag of -1 means the reader reached the end of this message.
          if (tag == -1) break
          when (tag) {
            // If a tag shows up again, the later value replaces the earlier one instead of being
            // merged into it.
            1 -> myself = PhoneNumberParams.ADAPTER.decode(reader)
            2 -> otherSide = PhoneNumberParams.ADAPTER.decode(reader)
            3 -> deviceCountry = ProtoAdapter.STRING.decode(reader)
            4 -> call = CallParams.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // endMessageAndGetUnknownFields must come after the loop, because it closes the scope
        // opened by beginMessage and returns the skipped tags.
        return PhoneRepStorageParams(
          myself = myself,
          other_side = otherSide,
          device_country = deviceCountry,
          call = call,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Nested messages are redacted by their own adapters and unknown fields are dropped, while
      // device_country is kept as it is.
      override fun redact(value: PhoneRepStorageParams): PhoneRepStorageParams =
          value.copy(
        myself = value.myself?.let(PhoneNumberParams.ADAPTER::redact),
        other_side = value.other_side?.let(PhoneNumberParams.ADAPTER::redact),
        call = value.call?.let(CallParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
