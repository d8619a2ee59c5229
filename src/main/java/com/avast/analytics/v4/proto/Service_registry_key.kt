/*
 * Wraps a nested Service_Values together with three optional strings, key, root and wow, and
 * converts the whole to and from proto2 wire bytes. The companion ADAPTER hands tag 3 to
 * Service_Values.ADAPTER for sizing, writing, reading and redaction, so any change to that
 * message's encoding flows through here. Unknown tags are kept and written back after the known
 * fields, and redact clears them at both levels.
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
import kotlin.jvm.JvmField

/**
 * All four fields are optional, and null means the tag was absent. values holds a whole nested
 * message, not raw bytes.
 */
class Service_registry_key(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val root: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.Service_Values#ADAPTER"
  )
  @JvmField
  val values: Service_Values? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val wow: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Service_registry_key, Service_registry_key.Builder>(ADAPTER, unknownFields) {
  /**
   * The nested values message is immutable, so the Builder can share the same instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.root = root
    builder.values = values
    builder.wow = wow
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    key: String? = this.key,
    root: String? = this.root,
    values: Service_Values? = this.values,
    wow: String? = this.wow,
    unknownFields: ByteString = this.unknownFields
  ): Service_registry_key = Service_registry_key(key = key, root = root, values = values, wow = wow,
      unknownFields = unknownFields)

  /**
   * values is compared through Service_Values.equals, so two instances differ whenever their
   * nested messages differ in any field or in their unknown bytes.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Service_registry_key) return false
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (root != other.root) return false
    if (values != other.values) return false
    if (wow != other.wow) return false
    return true
  }

  /**
   * The hash is cached the same way as in the nested type, with 0 meaning not yet computed. The
   * nested message's own cached hash is folded in at the third step.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result != 0) return result
    result = unknownFields.hashCode()
    result = result * 37 + (key?.hashCode() ?: 0)
    result = result * 37 + (root?.hashCode() ?: 0)
    result = result * 37 + (values?.hashCode() ?: 0)
    result = result * 37 + (wow?.hashCode() ?: 0)
    hashCode = result
    return result
  }

  /**
   * values is printed through its own toString rather than sanitize, so the output reads like
   * Service_registry_key{values=Service_Values{start=3}}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (root != null) result += """root=${sanitize(root)}"""
    if (values != null) result += """values=$values"""
    if (wow != null) result += """wow=${sanitize(wow)}"""
    return result.joinToString(prefix = "Service_registry_key{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Service_registry_key, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var root: String? = null

    @JvmField
    var values: Service_Values? = null

    @JvmField
    var wow: String? = null

    override fun build(): Service_registry_key = Service_registry_key(
      key = key,
      root = root,
      values = values,
      wow = wow,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Service_registry_key> = object : ProtoAdapter<Service_registry_key>(
      FieldEncoding.LENGTH_DELIMITED, 
      Service_registry_key::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Service_registry_key", 
      Syntax.PROTO_2, 
      null
    ) {
      // The nested message counts as its own encoded size plus a key byte and a length prefix. A
      // Service_Values holding only start = 300 is 3 bytes, so tag 3 adds 5 bytes here.
      override fun encodedSize(value: Service_registry_key): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.root)
        size += Service_Values.ADAPTER.encodedSizeWithTag(3, value.values)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wow)
        return size
      }

      // Tag 3 is written as a length prefix taken from Service_Values' encodedSize, followed by
      // the nested bytes, so that size and encode must agree.
      override fun encode(writer: ProtoWriter, value: Service_registry_key) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.root)
        Service_Values.ADAPTER.encodeWithTag(writer, 3, value.values)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wow)
        writer.writeBytes(value.unknownFields)
      }

      // A second tag 3 replaces the first nested message outright instead of merging fields into
      // it. The string tags also keep their last value.
      override fun decode(reader: ProtoReader): Service_registry_key {
        var key: String? = null
        var root: String? = null
        var values: Service_Values? = null
        var wow: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> root = ProtoAdapter.STRING.decode(reader)
            3 -> values = Service_Values.ADAPTER.decode(reader)
            4 -> wow = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Service_registry_key(
          key = key,
          root = root,
          values = values,
          wow = wow,
          unknownFields = unknownFields
        )
      }

      // Unlike the nested type's redact, this one also rebuilds values through
      // Service_Values.ADAPTER.redact, so the unknown bytes inside the nested message are cleared
      // as well. A null values stays null.
      override fun redact(value: Service_registry_key): Service_registry_key = value.copy(
        values = value.values?.let(Service_Values.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
