/*
 * Holds an optional component identifier and failure details as an immutable proto2 message, and
 * turns it into wire bytes and back through the companion ADAPTER. Instances come from the
 * constructor, from copy, or from the Builder that newBuilder fills. Unknown-field bytes travel
 * through every one of these paths, so a decode followed by an encode keeps tags this class does
 * not recognise.
 */
package com.avast.analytics.deviceid

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField

import com.squareup.wire.internal.sanitize
import okio.ByteString

class ComponentFailureV2(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val component_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val failure_details: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ComponentFailureV2, ComponentFailureV2.Builder>(ADAPTER, unknownFields) {
  /**
   * The unknown bytes are copied too, so that build() on an untouched builder gives a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.componentId = component_id
    builder.failureDetails = failure_details
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    componentId: String? = this.component_id,
    failureDetails: String? = this.failure_details,
    unknownFields: ByteString = this.unknownFields,
  ): ComponentFailureV2 {
      return ComponentFailureV2(componentId, failureDetails, unknownFields)
  }

  /**
   * Unknown fields count toward equality: two messages with the same two strings but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ComponentFailureV2) return false
    if (unknownFields != other.unknownFields) return false
    if (component_id != other.component_id) return false
    if (failure_details != other.failure_details) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result, and zero means not yet computed. A message
    // whose hash really is zero is therefore recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (component_id?.hashCode() ?: 0)
      result = result * 37 + (failure_details?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out and strings pass through Internal.sanitize, so a message with no
   * fields set prints as ComponentFailureV2{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (component_id != null) {
      result += """component_id=${sanitize(component_id)}"""
    }
    if (failure_details != null) {
      result += """failure_details=${sanitize(failure_details)}"""
    }
    return result.joinToString(prefix = "ComponentFailureV2{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<ComponentFailureV2, Builder>() {
    @JvmField
    var componentId: String? = null

    @JvmField
    var failureDetails: String? = null

    override fun build(): ComponentFailureV2 = ComponentFailureV2(componentId, failureDetails, buildUnknownFields())
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
    val ADAPTER: ProtoAdapter<ComponentFailureV2> = object : ProtoAdapter<ComponentFailureV2>(
      FieldEncoding.LENGTH_DELIMITED, 
      ComponentFailureV2::class, 
      "type.googleapis.com/com.avast.analytics.deviceid.ComponentFailureV2", 
      Syntax.PROTO_2, 
      null
    ) {
      // This must agree with encode, and null fields add nothing. For example, component_id "ab"
      // alone gives one key byte, one length byte and two content bytes, 4 in all.
      override fun encodedSize(`value`: ComponentFailureV2): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.component_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.failure_details)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: ComponentFailureV2) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.component_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.failure_details)
        // Unknown bytes go last, after the known tags.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ComponentFailureV2 {
        var componentId: String? = null
        var failureDetails: String? = null
        // forEachTag returns the bytes of every tag handed to readUnknownField. If tag 1 or 2
        // appears more than once, each read overwrites the one before, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> componentId = ProtoAdapter.STRING.decode(reader)
            2 -> failureDetails = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ComponentFailureV2(
          component_id = componentId,
          failure_details = failureDetails,
          unknownFields = unknownFields
        )
      }

      // Both strings stay as they are, and only the unknown-field bytes are dropped.
      override fun redact(`value`: ComponentFailureV2): ComponentFailureV2 = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
