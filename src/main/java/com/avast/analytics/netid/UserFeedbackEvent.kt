/*
 * Defines an immutable protobuf message that records user feedback about a network: a network id,
 * a device id and three WrapperUserParams values named result, original and new_. It comes with a
 * Builder and a Wire codec. The adapter uses tags 1, 2, 4, 5 and 6. Tag 3 has no field, so any tag
 * 3 on the wire is kept among the unknown fields and written back out unchanged. Builder calls its
 * last field new while the message calls it new_, and build and newBuilder map between the two
 * names.
 */
package com.avast.analytics.netid

import com.avast.analytics.skyline.NetworkId
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

class UserFeedbackEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.skyline.NetworkId#ADAPTER"
  )
  @JvmField
  val network_id: NetworkId? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val device_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.netid.WrapperUserParams#ADAPTER"
  )
  @JvmField
  val result: WrapperUserParams? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.netid.WrapperUserParams#ADAPTER"
  )
  @JvmField
  val original: WrapperUserParams? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.netid.WrapperUserParams#ADAPTER"
  )
  @JvmField
  val new_: WrapperUserParams? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserFeedbackEvent, UserFeedbackEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Each field, including the unknown bytes, is copied into the builder, and new_ is stored in the
   * builder field named new.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.networkId = network_id
    builder.deviceId = device_id
    builder.result = result
    builder.original = original
    builder.new = new_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields are compared as well, so an event carrying an unrecognized tag 3 is not equal
   * to one without it.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserFeedbackEvent) return false
    return unknownFields == other.unknownFields
        && network_id == other.network_id
        && device_id == other.device_id
        && result == other.result
        && original == other.original
        && new_ == other.new_
  }

  /**
   * The local variable result shadows the result property, which is why the property is read as
   * this.result. The value is cached, and a computed 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (network_id?.hashCode() ?: 0)
      result = result * 37 + (device_id?.hashCode() ?: 0)
      result = result * 37 + (this.result?.hashCode() ?: 0)
      result = result * 37 + (original?.hashCode() ?: 0)
      result = result * 37 + (new_?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * The local list is also named result, hence this.result for the property. device_id goes
   * through sanitize because it is the only plain string here, and new_ is printed under the key
   * new.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (network_id != null) result += """network_id=$network_id"""
    if (device_id != null) result += """device_id=${sanitize(device_id)}"""
    if (this.result != null) result += """result=${this.result}"""
    if (original != null) result += """original=$original"""
    if (new_ != null) result += """new=$new_"""
    return result.joinToString(prefix = "UserFeedbackEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Arguments left out keep this event's values, including the unknown bytes.
   */
  fun copy(
    network_id: NetworkId? = this.network_id,
    device_id: String? = this.device_id,
    result: WrapperUserParams? = this.result,
    original: WrapperUserParams? = this.original,
    new_: WrapperUserParams? = this.new_,
    unknownFields: ByteString = this.unknownFields
  ): UserFeedbackEvent = UserFeedbackEvent(network_id, device_id, result, original, new_, unknownFields)

  /**
   * build reads the public fields only when it is called and attaches the unknown fields collected
   * so far.
   */
  class Builder : Message.Builder<UserFeedbackEvent, Builder>() {
    @JvmField
    var networkId: NetworkId? = null

    @JvmField
    var deviceId: String? = null

    @JvmField
    var result: WrapperUserParams? = null

    @JvmField
    var original: WrapperUserParams? = null

    @JvmField
    var new: WrapperUserParams? = null

    override fun build(): UserFeedbackEvent = UserFeedbackEvent(
          network_id = networkId,
          device_id = deviceId,
          result = result,
          original = original,
          new_ = new,
          unknownFields = buildUnknownFields()
      )
  }

  companion object {
    /**
     * Shared codec: length-delimited, proto2, with a type URL for Any packing. Its size and encode
     * methods must cover the same tags.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserFeedbackEvent> = object : ProtoAdapter<UserFeedbackEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserFeedbackEvent::class, 
      "type.googleapis.com/com.avast.analytics.netid.UserFeedbackEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0. For example, an event with only device_id set is the size of one
      // tag-2 string plus the unknown bytes.
      override fun encodedSize(value: UserFeedbackEvent): Int {
        var size = value.unknownFields.size
        size += NetworkId.ADAPTER.encodedSizeWithTag(1, value.network_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.device_id)
        size += WrapperUserParams.ADAPTER.encodedSizeWithTag(4, value.result)
        size += WrapperUserParams.ADAPTER.encodedSizeWithTag(5, value.original)
        size += WrapperUserParams.ADAPTER.encodedSizeWithTag(6, value.new_)
        return size
      }

      // Fields are written in tag order 1, 2, 4, 5, 6, skipping nulls. The unknown bytes, which
      // include any tag 3, follow at the end.
      override fun encode(writer: ProtoWriter, value: UserFeedbackEvent) {
        NetworkId.ADAPTER.encodeWithTag(writer, 1, value.network_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.device_id)
        WrapperUserParams.ADAPTER.encodeWithTag(writer, 4, value.result)
        WrapperUserParams.ADAPTER.encodeWithTag(writer, 5, value.original)
        WrapperUserParams.ADAPTER.encodeWithTag(writer, 6, value.new_)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag overwrites the earlier value. Tag 3 and any other tag not listed go through
      // readUnknownField into the ByteString that forEachTag returns.
      override fun decode(reader: ProtoReader): UserFeedbackEvent {
        var network_id: NetworkId? = null
        var device_id: String? = null
        var result: WrapperUserParams? = null
        var original: WrapperUserParams? = null
        var new: WrapperUserParams? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> network_id = NetworkId.ADAPTER.decode(reader)
            2 -> device_id = ProtoAdapter.STRING.decode(reader)
            4 -> result = WrapperUserParams.ADAPTER.decode(reader)
            5 -> original = WrapperUserParams.ADAPTER.decode(reader)
            6 -> new = WrapperUserParams.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserFeedbackEvent(
          network_id = network_id,
          device_id = device_id,
          result = result,
          original = original,
          new_ = new,
          unknownFields = unknownFields
        )
      }

      // device_id is kept as it is
      override fun redact(value: UserFeedbackEvent): UserFeedbackEvent = value.copy(
        network_id = value.network_id?.let(NetworkId.ADAPTER::redact),
        result = value.result?.let(WrapperUserParams.ADAPTER::redact),
        original = value.original?.let(WrapperUserParams.ADAPTER::redact),
        new_ = value.new_?.let(WrapperUserParams.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serial version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
