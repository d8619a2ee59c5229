/*
 * Holds three optional text fields, component, id and path, and converts them to and from protocol
 * buffer bytes through the shared ADAPTER. Instances are immutable. Changes go through copy, or
 * through newBuilder and then build. Tags that decode does not recognise are kept as raw bytes and
 * written back after the known fields. Those bytes also take part in equals and hashCode.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Property tags are 1 to 3. A null value is treated as absent and produces no bytes on the wire.
 */
class WebModal(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val component: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val path: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebModal, WebModal.Builder>(ADAPTER, unknownFields) {
  /**
   * Seeds the builder with all three fields and the unknown bytes, so build without further
   * changes gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.component = component
    builder.id = id
    builder.path = path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep their current values. Passing null clears a field.
   */
  fun copy(
    component: String? = this.component,
    id: String? = this.id,
    path: String? = this.path,
    unknownFields: ByteString = this.unknownFields
  ): WebModal = WebModal(component, id, path, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebModal) return false
    // Messages whose fields match but whose unrecognised tags differ are not equal.
    if (unknownFields != other.unknownFields) return false
    if (component != other.component) return false
    if (id != other.id) return false
    if (path != other.path) return false
    return true
  }

  /**
   * Computed once and cached, with zero read as not yet computed. The starting value is the hash
   * of the unknown bytes, and each field is folded in by multiplying by 37, with null adding 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (component?.hashCode() ?: 0)
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (path?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (component != null) result += """component=${sanitize(component)}"""
    if (id != null) result += """id=${sanitize(id)}"""
    if (path != null) result += """path=${sanitize(path)}"""
    // Lists only non-null fields. With nothing set, the result is WebModal{}.
    return result.joinToString(prefix = "WebModal{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<WebModal, Builder>() {
    @JvmField
    var component: String? = null

    @JvmField
    var id: String? = null

    @JvmField
    var path: String? = null

    /**
     * Builder fields start as null, so an untouched builder gives a message with no fields and no
     * unknown bytes.
     */
    override fun build(): WebModal = WebModal(
          component,
          id,
          path,
          buildUnknownFields()
      )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebModal> = object : ProtoAdapter<WebModal>(
      FieldEncoding.LENGTH_DELIMITED,
      WebModal::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.WebModal",
      Syntax.PROTO_2,
      null
    ) {
      // The unknown byte count plus each field's tagged length, where null counts as 0. This has
      // to agree with what encode writes.
      override fun encodedSize(`value`: WebModal): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.component)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.path)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: WebModal) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.component)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.id)
        // Known fields are written in tag order, and the unknown bytes always come last.
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.path)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): WebModal {
        var component: String? = null
        var id: String? = null
        var path: String? = null
        // A repeated tag overwrites the earlier value. Any other tag is stored in the unknown
        // bytes that forEachTag returns.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> component = ProtoAdapter.STRING.decode(reader)
            2 -> id = ProtoAdapter.STRING.decode(reader)
            3 -> path = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebModal(
          component = component,
          id = id,
          path = path,
          unknownFields = unknownFields
        )
      }

      // Nulls every field and drops the unknown bytes, leaving a message that encodes to zero
      // bytes.
      override fun redact(`value`: WebModal): WebModal = value.copy(
        component = null,
        id = null,
        path = null,
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0L
  }
}
