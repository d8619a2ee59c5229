/*
 * Holds the parameters of one phone call as an immutable proto2 message, and converts it to and
 * from its wire form through the companion ADAPTER. Every field is optional and is null when
 * absent. Builder collects values and build() turns them into a message, while newBuilder() and
 * copy() start from an existing message. Decode keeps any tag it cannot place in unknownFields,
 * and encode writes those bytes back, so they survive a round trip.
 */
package com.avast.analytics.proto.blob.phonerep

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import com.squareup.wire.EnumAdapter
import java.io.IOException
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Constructor order matches tags 1 to 8. time and time_zone use zigzag sint encodings, so small
 * negative values stay short: for example, -1 takes one byte rather than the ten a plain int32 or
 * int64 would take.
 */
class CallParams(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.phonerep.PhoneResult#ADAPTER"
  )
  val call_result: PhoneResult? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  val call_duration: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#SINT64"
  )
  val time: Long? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32"
  )
  val time_zone: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val country: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.phonerep.Presentation#ADAPTER"
  )
  val presentation: Presentation? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.phonerep.CallDirection#ADAPTER"
  )
  val direction: CallDirection? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.phonerep.CallParams${'$'}IsInContactList#ADAPTER"
  )
  val other_side_in_contact_list: IsInContactList? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<CallParams, CallParams.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, including unknownFields, into a fresh Builder, so calling build() on it
   * unchanged gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.callResult = call_result
    builder.callDuration = call_duration
    builder.time = time
    builder.timeZone = time_zone
    builder.country = country
    builder.presentation = presentation
    builder.direction = direction
    builder.otherSideInContactList = other_side_in_contact_list
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so naming only the fields to change keeps the
   * rest, unknownFields included; redact relies on this.
   */
  fun copy(
    call_result: PhoneResult? = this.call_result,
    call_duration: Int? = this.call_duration,
    time: Long? = this.time,
    time_zone: Int? = this.time_zone,
    country: String? = this.country,
    presentation: Presentation? = this.presentation,
    direction: CallDirection? = this.direction,
    other_side_in_contact_list: IsInContactList? = this.other_side_in_contact_list,
    unknownFields: ByteString = this.unknownFields,
  ): CallParams = CallParams(call_result, call_duration, time, time_zone, country, presentation,
      direction, other_side_in_contact_list, unknownFields)

  /**
   * Unknown bytes count too, so a message decoded with an unrecognised tag is not equal to one
   * built without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is CallParams) return false
    if (unknownFields != other.unknownFields) return false
    if (call_result != other.call_result) return false
    if (call_duration != other.call_duration) return false
    if (time != other.time) return false
    if (time_zone != other.time_zone) return false
    if (country != other.country) return false
    if (presentation != other.presentation) return false
    if (direction != other.direction) return false
    if (other_side_in_contact_list != other.other_side_in_contact_list) return false
    return true
  }

  override fun hashCode(): Int {
    // hashCode is the cached value held by Message, and 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0. For
      // example, a running value of 5 followed by a null call_result becomes 185.
      result = result * 37 + (call_result?.hashCode() ?: 0)
      result = result * 37 + (call_duration?.hashCode() ?: 0)
      result = result * 37 + (time?.hashCode() ?: 0)
      result = result * 37 + (time_zone?.hashCode() ?: 0)
      result = result * 37 + (country?.hashCode() ?: 0)
      result = result * 37 + (presentation?.hashCode() ?: 0)
      result = result * 37 + (direction?.hashCode() ?: 0)
      result = result * 37 + (other_side_in_contact_list?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (call_result != null) result += """call_result=$call_result"""
    if (call_duration != null) result += """call_duration=$call_duration"""
    if (time != null) result += """time=$time"""
    if (time_zone != null) result += """time_zone=$time_zone"""
    // country is the only string field, and it passes through sanitize before being placed in the
    // text.
    if (country != null) result += """country=${sanitize(country)}"""
    if (presentation != null) result += """presentation=$presentation"""
    if (direction != null) result += """direction=$direction"""
    if (other_side_in_contact_list != null) result +=
        """other_side_in_contact_list=$other_side_in_contact_list"""
    // Only non-null fields are listed, so an empty message prints as CallParams{}.
    return result.joinToString(prefix = "CallParams{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a message. All fields start as null, and any left unset
   * are absent from the result.
   */
  class Builder : Message.Builder<CallParams, Builder>() {
    @JvmField
    var callResult: PhoneResult? = null

    @JvmField
    var callDuration: Int? = null

    @JvmField
    var time: Long? = null

    @JvmField
    var timeZone: Int? = null

    @JvmField
    var country: String? = null

    @JvmField
    var presentation: Presentation? = null

    @JvmField
    var direction: CallDirection? = null

    @JvmField
    var otherSideInContactList: IsInContactList? = null

    /**
     * buildUnknownFields returns whatever unknown data was added, such as the bytes newBuilder
     * passed in.
     */
    override fun build(): CallParams {
      return CallParams(
        callResult,
        callDuration,
        time,
        timeZone,
        country,
        presentation,
        direction,
        otherSideInContactList,
        buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Length-delimited because an embedded message is written as a sized block of bytes. The type
     * URL names this message when it is packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<CallParams> = object : ProtoAdapter<CallParams>(
      FieldEncoding.LENGTH_DELIMITED, 
      CallParams::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.phonerep.CallParams", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds up each field's tagged size, where a null field adds nothing, plus the raw length of
      // unknownFields. This must agree byte for byte with what encode writes.
      override fun encodedSize(value: CallParams): Int = 0 +
          PhoneResult.ADAPTER.encodedSizeWithTag(1, value.call_result) +
          ProtoAdapter.INT32.encodedSizeWithTag(2, value.call_duration) +
          ProtoAdapter.SINT64.encodedSizeWithTag(3, value.time) +
          ProtoAdapter.SINT32.encodedSizeWithTag(4, value.time_zone) +
          ProtoAdapter.STRING.encodedSizeWithTag(5, value.country) +
          Presentation.ADAPTER.encodedSizeWithTag(6, value.presentation) +
          CallDirection.ADAPTER.encodedSizeWithTag(7, value.direction) +
          IsInContactList.ADAPTER.encodedSizeWithTag(8, value.other_side_in_contact_list) +
          value.unknownFields.size

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: CallParams) {
        // Fields are written in tag order, and encodeWithTag skips those that are null.
        PhoneResult.ADAPTER.encodeWithTag(writer, 1, value.call_result)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.call_duration)
        ProtoAdapter.SINT64.encodeWithTag(writer, 3, value.time)
        ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.time_zone)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.country)
        Presentation.ADAPTER.encodeWithTag(writer, 6, value.presentation)
        CallDirection.ADAPTER.encodeWithTag(writer, 7, value.direction)
        IsInContactList.ADAPTER.encodeWithTag(writer, 8, value.other_side_in_contact_list)
        // Retained unknown fields are appended as stored, after all known fields.
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): CallParams {
        var callResult: PhoneResult? = null
        var callDuration: Int? = null
        var time: Long? = null
        var timeZone: Int? = null
        var country: String? = null
        var presentation: Presentation? = null
        var direction: CallDirection? = null
        var otherSideInContactList: IsInContactList? = null
        // forEachTag loops until the message ends and returns the bytes of every field sent to the
        // unknown set. A repeated tag overwrites the earlier value, so the last occurrence wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An enum number with no matching constant throws. Catching it keeps the number as an
            // unknown varint field instead of failing the whole message, and the field stays null.
            1 -> try {
              callResult = PhoneResult.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> callDuration = ProtoAdapter.INT32.decode(reader)
            3 -> time = ProtoAdapter.SINT64.decode(reader)
            4 -> timeZone = ProtoAdapter.SINT32.decode(reader)
            5 -> country = ProtoAdapter.STRING.decode(reader)
            6 -> try {
              presentation = Presentation.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // For example, direction 3 leaves direction null and is re-emitted under tag 7 from
            // unknownFields.
            7 -> try {
              direction = CallDirection.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            8 -> try {
              otherSideInContactList = IsInContactList.ADAPTER.decode(reader)
            } catch (e: EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // Tags that never appeared leave their locals null, so empty input decodes to a message
        // with every field null.
        return CallParams(
          call_result = callResult,
          call_duration = callDuration,
          time = time,
          time_zone = timeZone,
          country = country,
          presentation = presentation,
          direction = direction,
          other_side_in_contact_list = otherSideInContactList,
          unknownFields = unknownFields
        )
      }

      // Only unknownFields are cleared; every declared field, country included, is kept as it is.
      override fun redact(value: CallParams): CallParams = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Three-state answer for field 8. UNKNOWN at 0 is also the identity value given to the adapter.
   */
  enum class IsInContactList(
    override val `value`: Int,
  ) : WireEnum {
    UNKNOWN(0),
    YES(1),
    NO(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<IsInContactList> = object : EnumAdapter<IsInContactList>(
        IsInContactList::class, 
        Syntax.PROTO_2, 
        IsInContactList.UNKNOWN) {
        override fun fromValue(`value`: Int): IsInContactList? = IsInContactList.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): IsInContactList? = when (value) {
        0 -> UNKNOWN
        1 -> YES
        2 -> NO
        else -> null
      }
    }
  }
}
