/*
 * Carries four optional fields as an immutable proto2 message serialized by Wire: the strings key,
 * root and wow, and a nested RegKey_Values message. The companion ADAPTER sizes, writes and reads
 * the tags in order 1 to 4 and hands tag 3 to RegKey_Values.ADAPTER. It appends any unknown tags
 * after the known ones. Builder and newBuilder give a mutable path that carries unknownFields
 * across. copy and redact build new immutable instances, and nothing here changes an existing one.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

class Install_registry_key(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val key: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val root: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.RegKey_Values#ADAPTER",
  )
  @JvmField
  val values: RegKey_Values? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val wow: String? = null,
  /**
   * Unknown fields will be captured and retained in encoded form.
   */
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Install_registry_key, Install_registry_key.Builder>(ADAPTER, unknownFields) {
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.key = key
    builder.root = root
    builder.values = values
    builder.wow = wow
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Install_registry_key) return false
    // Unknown bytes count toward equality, so two messages with equal fields but different
    // retained unknown tags are not equal. values is compared with RegKey_Values' own equals.
    if (unknownFields != other.unknownFields) return false
    if (key != other.key) return false
    if (root != other.root) return false
    if (values != other.values) return false
    if (wow != other.wow) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // The hash is built once and cached in super.hashCode, folding in each field with multiplier
    // 37. Null fields add 0. A final result of 0 is not cached, so it is recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + key.hashCode()
      result = result * 37 + root.hashCode()
      result = result * 37 + values.hashCode()
      result = result * 37 + wow.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (key != null) result += """key=${sanitize(key)}"""
    if (root != null) result += """root=${sanitize(root)}"""
    // Only non-null fields are listed. String fields go through sanitize, while values prints
    // through RegKey_Values.toString. A message with only root set to X prints as
    // Install_registry_key{root=X}.
    if (values != null) result += """values=$values"""
    if (wow != null) result += """wow=${sanitize(wow)}"""
    return result.joinToString(prefix = "Install_registry_key{", separator = ", ", postfix = "}")
  }

  fun copy(
    key: String? = this.key,
    root: String? = this.root,
    values: RegKey_Values? = this.values,
    wow: String? = this.wow,
    unknownFields: ByteString = this.unknownFields,
  ): Install_registry_key = Install_registry_key(key, root, values, wow, unknownFields)

  class Builder : Message.Builder<Install_registry_key, Builder>() {
    @JvmField
    var key: String? = null

    @JvmField
    var root: String? = null

    @JvmField
    var values: RegKey_Values? = null

    @JvmField
    var wow: String? = null

    override fun build(): Install_registry_key = Install_registry_key(
      key = key,
      root = root,
      values = values,
      wow = wow,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    @JvmField
     val ADAPTER: ProtoAdapter<Install_registry_key> = object :
       ProtoAdapter<Install_registry_key>(
        FieldEncoding.LENGTH_DELIMITED, 
        Install_registry_key::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.Install_registry_key", 
        Syntax.PROTO_2, 
        null
      ) {
      override fun encodedSize(`value`: Install_registry_key): Int {
        // Null fields add nothing here or in encode, so an all-null message with no unknown fields
        // has size 0 and encodes to no bytes.
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.root)
        size += RegKey_Values.ADAPTER.encodedSizeWithTag(3, value.values)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.wow)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Install_registry_key) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.root)
        RegKey_Values.ADAPTER.encodeWithTag(writer, 3, value.values)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.wow)
        // Unknown fields go last, after the known tags, so they survive an encode-decode round
        // trip.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Install_registry_key {
        var key: String? = null
        var root: String? = null
        var values: RegKey_Values? = null
        var wow: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> key = ProtoAdapter.STRING.decode(reader)
            2 -> root = ProtoAdapter.STRING.decode(reader)
            // A second tag 3 replaces the first nested message instead of merging with it.
            3 -> values = RegKey_Values.ADAPTER.decode(reader)
            4 -> wow = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Install_registry_key(
          key = key,
          root = root,
          values = values,
          wow = wow,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into the nested message with its adapter's redact and drops this
      // message's unknown bytes. key, root and wow are kept unchanged.
      override fun redact(`value`: Install_registry_key): Install_registry_key = value.copy(
        values = value.values?.let(RegKey_Values.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
