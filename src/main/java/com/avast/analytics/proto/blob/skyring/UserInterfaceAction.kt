/*
 * Holds one proto2 user interface event record with nine optional fields, together with the Wire
 * adapter that sizes, writes, reads and redacts it. Instances are immutable. Changes go through
 * newBuilder or copy, and Builder.build always creates a new instance. The companion ADAPTER is
 * handed to the Message superclass. Its decode accepts tags in any order and keeps unrecognised
 * ones as unknownFields, which encode writes back after the known fields, so they survive a round
 * trip. The nested UserProperties value is always delegated to that type's own ADAPTER.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable, and null means absent: an absent field is neither encoded nor printed.
 * Each tag number is the field's identity on the wire, so renumbering a tag makes previously
 * encoded bytes decode into the wrong field.
 */
class UserInterfaceAction(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.skyring.UserProperties#ADAPTER"
  )
  @JvmField
  val user_properties: UserProperties? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val action: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val first_pair: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val permission: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val destination: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val success: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UserInterfaceAction, UserInterfaceAction.Builder>(ADAPTER, unknownFields) {
  /**
   * Carries over every field and the unknown bytes, so calling build() without edits yields a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_name = event_name
    builder.user_properties = user_properties
    builder.type = type
    builder.action = action
    builder.first_pair = first_pair
    builder.source = source
    builder.permission = permission
    builder.destination = destination
    builder.success = success
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * The unknown bytes take part in the comparison, so two messages with identical known fields but
   * different unrecognised data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserInterfaceAction) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (user_properties != other.user_properties) return false
    if (type != other.type) return false
    if (action != other.action) return false
    if (first_pair != other.first_pair) return false
    if (source != other.source) return false
    if (permission != other.permission) return false
    if (destination != other.destination) return false
    if (success != other.success) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means it has not been computed
   * yet. Each step multiplies by 37 and adds the next field's hash, with 0 for null. For example,
   * a running value of 2 followed by a null field becomes 74. Reordering these lines changes every
   * hash.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (user_properties?.hashCode() ?: 0)
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (action?.hashCode() ?: 0)
      result = result * 37 + (first_pair?.hashCode() ?: 0)
      result = result * 37 + (source?.hashCode() ?: 0)
      result = result * 37 + (permission?.hashCode() ?: 0)
      result = result * 37 + (destination?.hashCode() ?: 0)
      result = result * 37 + (success?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, joined by ", ". String values pass through Internal.sanitize, and
   * the nested message uses its own toString. A message with every field null prints as
   * UserInterfaceAction{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) result += """user_properties=$user_properties"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (action != null) result += """action=${sanitize(action)}"""
    if (first_pair != null) result += """first_pair=$first_pair"""
    if (source != null) result += """source=${sanitize(source)}"""
    if (permission != null) result += """permission=${sanitize(permission)}"""
    if (destination != null) result += """destination=${sanitize(destination)}"""
    if (success != null) result += """success=$success"""
    return result.joinToString(prefix = "UserInterfaceAction{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named arguments change. Passing null
   * explicitly clears that field.
   */
  fun copy(
    event_name: String? = this.event_name,
    user_properties: UserProperties? = this.user_properties,
    type: String? = this.type,
    action: String? = this.action,
    first_pair: Boolean? = this.first_pair,
    source: String? = this.source,
    permission: String? = this.permission,
    destination: String? = this.destination,
    success: Boolean? = this.success,
    unknownFields: ByteString = this.unknownFields
  ): UserInterfaceAction = UserInterfaceAction(event_name, user_properties, type, action, first_pair,
      source, permission, destination, success, unknownFields)

  /**
   * A mutable counterpart whose fields all start null. Unknown fields added through
   * addUnknownFields are gathered by buildUnknownFields when build runs.
   */
  class Builder : Message.Builder<UserInterfaceAction, Builder>() {
    @JvmField
    var event_name: String? = null

    @JvmField
    var user_properties: UserProperties? = null

    @JvmField
    var type: String? = null

    @JvmField
    var action: String? = null

    @JvmField
    var first_pair: Boolean? = null

    @JvmField
    var source: String? = null

    @JvmField
    var permission: String? = null

    @JvmField
    var destination: String? = null

    @JvmField
    var success: Boolean? = null

    override fun build(): UserInterfaceAction = UserInterfaceAction(
      event_name = event_name,
      user_properties = user_properties,
      type = type,
      action = action,
      first_pair = first_pair,
      source = source,
      permission = permission,
      destination = destination,
      success = success,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Uses LENGTH_DELIMITED, so when this message is embedded in another it is written as a length
     * prefix followed by its bytes. The type URL identifies it when packed into an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<UserInterfaceAction> = object : ProtoAdapter<UserInterfaceAction>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserInterfaceAction::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.UserInterfaceAction",
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the byte count that encode writes, because enclosing messages use it
      // for the length prefix. A null field adds 0. For example, first_pair = true on tag 5 costs
      // one tag byte plus one value byte, which is 2.
      override fun encodedSize(value: UserInterfaceAction): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name)
        size += UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.action)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.first_pair)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.permission)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.destination)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.success)
        return size
      }

      // Writes the known fields in ascending tag order and skips null ones, then appends the
      // unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: UserInterfaceAction) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.action)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.first_pair)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.source)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.permission)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.destination)
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.success)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UserInterfaceAction {
        var event_name: String? = null
        var user_properties: UserProperties? = null
        var type: String? = null
        var action: String? = null
        var first_pair: Boolean? = null
        var source: String? = null
        var permission: String? = null
        var destination: String? = null
        var success: Boolean? = null
        // forEachTag reads fields until the message ends and returns the bytes of the tags handed
        // to readUnknownField. If a tag appears more than once, the assignment keeps the later
        // value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_name = ProtoAdapter.STRING.decode(reader)
            2 -> user_properties = UserProperties.ADAPTER.decode(reader)
            3 -> type = ProtoAdapter.STRING.decode(reader)
            4 -> action = ProtoAdapter.STRING.decode(reader)
            5 -> first_pair = ProtoAdapter.BOOL.decode(reader)
            6 -> source = ProtoAdapter.STRING.decode(reader)
            7 -> permission = ProtoAdapter.STRING.decode(reader)
            8 -> destination = ProtoAdapter.STRING.decode(reader)
            9 -> success = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserInterfaceAction(
          event_name = event_name,
          user_properties = user_properties,
          type = type,
          action = action,
          first_pair = first_pair,
          source = source,
          permission = permission,
          destination = destination,
          success = success,
          unknownFields = unknownFields
        )
      }

      // Removes the unknown bytes and redacts the nested user_properties through its own adapter.
      // All other fields are copied as they are.
      override fun redact(value: UserInterfaceAction): UserInterfaceAction = value.copy(
        user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed value for Java serialization, so serialized instances keep the same class version
     * identifier.
     */
    private const val serialVersionUID: Long = 0L
  }
}
