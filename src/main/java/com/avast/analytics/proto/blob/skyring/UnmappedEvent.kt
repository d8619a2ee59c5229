/*
 * Carries an event with no dedicated message type as an immutable Wire proto2 message: its name,
 * nested user properties and an ordered list of parameter entries. ADAPTER decodes bytes by
 * collecting each tag-3 entry into a list in arrival order. It encodes one tag-3 record per
 * element, after the name and properties and before the retained unknown bytes. Instances change
 * only through copy, or through newBuilder, Builder edits and build.
 */
package com.avast.analytics.proto.blob.skyring

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The list parameter is not stored as given; the class body keeps its own read-only copy.
 */
class UnmappedEvent(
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
  unmapped_params: List<UnmappedEventParam> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UnmappedEvent, UnmappedEvent.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.skyring.UnmappedEventParam#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  /**
   * Because of the copy, later changes to the list a caller passed in, or to a Builder's list,
   * cannot change this message.
   */
  @JvmField
  val unmapped_params: List<UnmappedEventParam> = immutableCopyOf("unmapped_params", unmapped_params)

  /**
   * Hands the Builder the same read-only list, so edits mean assigning a new list; the unknown
   * field bytes are carried over as well.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.event_name = event_name
    builder.user_properties = user_properties
    builder.unmapped_params = unmapped_params
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    event_name: String? = this.event_name,
    user_properties: UserProperties? = this.user_properties,
    unmapped_params: List<UnmappedEventParam> = this.unmapped_params,
    unknownFields: ByteString = this.unknownFields,
  ): UnmappedEvent = UnmappedEvent(event_name, user_properties, unmapped_params, unknownFields)

  /**
   * Lists compare element by element in order, so the same parameters in a different order make
   * the events unequal; unknown field bytes must match too.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UnmappedEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (event_name != other.event_name) return false
    if (user_properties != other.user_properties) return false
    if (unmapped_params != other.unmapped_params) return false
    return true
  }

  /**
   * Cached in the base class field, where zero means not yet computed; the list hash depends on
   * element order.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (event_name?.hashCode() ?: 0)
      result = result * 37 + (user_properties?.hashCode() ?: 0)
      result = result * 37 + unmapped_params.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * An empty parameter list is left out just like a null field, so an event with only a name
   * prints as UnmappedEvent{event_name=...}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (event_name != null) result += """event_name=${sanitize(event_name)}"""
    if (user_properties != null) result += """user_properties=$user_properties"""
    if (unmapped_params.isNotEmpty()) result += """unmapped_params=$unmapped_params"""
    return result.joinToString(prefix = "UnmappedEvent{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UnmappedEvent, Builder>() {
    @JvmField
    var event_name: String? = null

    @JvmField
    var user_properties: UserProperties? = null

    /**
     * Starts empty rather than null, so build always passes a list.
     */
    @JvmField
    var unmapped_params: List<UnmappedEventParam> = emptyList()

    override fun build(): UnmappedEvent = UnmappedEvent(
      event_name = event_name,
      user_properties = user_properties,
      unmapped_params = unmapped_params,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UnmappedEvent> = object : ProtoAdapter<UnmappedEvent>(
      FieldEncoding.LENGTH_DELIMITED,
      UnmappedEvent::class,
      "type.googleapis.com/com.avast.analytics.proto.blob.skyring.UnmappedEvent",
      PROTO_2,
      null
    ) {
      // The repeated adapter counts a tag, a length prefix and the element's size for each
      // element, so two parameters add two separate tag-3 records; an empty list adds nothing.
      override fun encodedSize(`value`: UnmappedEvent): Int = value.unknownFields.size +
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.event_name) +
          UserProperties.ADAPTER.encodedSizeWithTag(2, value.user_properties) +
          UnmappedEventParam.ADAPTER.asRepeated().encodedSizeWithTag(3, value.unmapped_params)

      override fun encode(writer: ProtoWriter, `value`: UnmappedEvent) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.event_name)
        UserProperties.ADAPTER.encodeWithTag(writer, 2, value.user_properties)
        UnmappedEventParam.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.unmapped_params)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UnmappedEvent {
        var event_name: String? = null
        var user_properties: UserProperties? = null
        val unmapped_params = mutableListOf<UnmappedEventParam>()
        // Each tag-3 record appends one parameter in wire order, while a repeated tag 1 or 2
        // overwrites the earlier value so the last one wins. Unknown tags are collected and
        // returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> event_name = ProtoAdapter.STRING.decode(reader)
            2 -> user_properties = UserProperties.ADAPTER.decode(reader)
            3 -> unmapped_params.add(UnmappedEventParam.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return UnmappedEvent(
          event_name = event_name,
          user_properties = user_properties,
          unmapped_params = unmapped_params,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested properties and every list element through their own adapters and drops
      // unknown fields, leaving the event name unchanged.
      override fun redact(`value`: UnmappedEvent): UnmappedEvent = value.copy(
        user_properties = value.user_properties?.let(UserProperties.ADAPTER::redact),
        unmapped_params = value.unmapped_params.redactElements(UnmappedEventParam.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
