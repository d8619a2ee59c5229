/*
 * Holds a set of optional path strings and an ordered list of source entries as an immutable
 * proto2 message, and converts it to and from protobuf bytes through the Wire runtime. Instances
 * come from the constructor, from Builder.build, or from ADAPTER.decode reading tags 1 to 5.
 * ADAPTER.encode writes the values back under the same tags, followed by any tags it did not
 * recognise. Nothing changes after construction, so newBuilder and copy are how an altered message
 * is derived, and the hash is computed once and cached.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The repeated field arrives as a plain list parameter and is stored separately below so that it
 * can be copied. Every string field is nullable with no default, so an absent tag and an unset
 * field both read as null.
 */
public class RawPaths(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val file_path: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val process_path: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val parent_process_path: String? = null,
  source_chain: List<String> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val content_disposition_file_name: String? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<RawPaths, RawPaths.Builder>(ADAPTER, unknownFields) {
  /**
   * immutableCopyOf takes a snapshot of the list the caller passes, so later changes to a caller's
   * mutable list do not reach this message. An empty list means no entries, never null.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val source_chain: List<String> = immutableCopyOf("source_chain", source_chain)

  /**
   * Hands the current values and unknown tag bytes to a fresh Builder. The list is shared as is,
   * which is harmless because it is immutable and build copies it again.
   */
  public override fun newBuilder(): Builder {
    val builder  = Builder()
    builder.file_path = file_path
    builder.process_path = process_path
    builder.parent_process_path = parent_process_path
    builder.source_chain = source_chain
    builder.content_disposition_file_name = content_disposition_file_name
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RawPaths) return false
    // Unknown tag bytes take part in equality, so two messages with identical known fields but
    // different unrecognised wire data are not equal.
    if (unknownFields != other.unknownFields) return false

    if (file_path != other.file_path) return false

    if (process_path != other.process_path) return false

    if (parent_process_path != other.parent_process_path) return false

    if (source_chain != other.source_chain) return false

    if (content_disposition_file_name != other.content_disposition_file_name) return false

    return true
  }

  /**
   * The combined hash is cached in the inherited hashCode field, where 0 means not yet computed,
   * so a hash that really comes out as 0 is recomputed on every call. Fields are folded in
   * declaration order with the multiplier 37, and null fields add 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_path?.hashCode() ?: 0)
      result = result * 37 + (process_path?.hashCode() ?: 0)
      result = result * 37 + (parent_process_path?.hashCode() ?: 0)
      result = result * 37 + source_chain.hashCode()
      result = result * 37 + (content_disposition_file_name?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed, and an empty list is left out just like a null string, so a
   * message with nothing set prints as RawPaths{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (file_path != null) result += """file_path=${sanitize(file_path)}"""
    if (process_path != null) result += """process_path=${sanitize(process_path)}"""
    if (parent_process_path != null) result += """parent_process_path=${sanitize(parent_process_path)}"""
    if (source_chain.isNotEmpty()) result += """source_chain=${sanitize(source_chain)}"""
    if (content_disposition_file_name != null) result +=
        """content_disposition_file_name=${sanitize(content_disposition_file_name)}"""
    return result.joinToString(prefix="RawPaths{", separator=", ", postfix="}")
  }

  /**
   * Unspecified arguments keep this message's values. The result goes through the primary
   * constructor, so a new source_chain list is copied again.
   */
  public fun copy(
    file_path: String? = this.file_path,
    process_path: String? = this.process_path,
    parent_process_path: String? = this.parent_process_path,
    source_chain: List<String> = this.source_chain,
    content_disposition_file_name: String? = this.content_disposition_file_name,
    unknownFields: ByteString = this.unknownFields,
  ): RawPaths = RawPaths(file_path, process_path, parent_process_path, source_chain,
      content_disposition_file_name, unknownFields)

  /**
   * Mutable counterpart for assembling a message field by field. build does not reset it, so one
   * builder can produce several messages.
   */
  public class Builder : Message.Builder<RawPaths, Builder>() {
    @JvmField
    public var file_path: String? = null

    @JvmField
    public var process_path: String? = null

    @JvmField
    public var parent_process_path: String? = null

    @JvmField
    public var source_chain: List<String> = listOf()

    @JvmField
    public var content_disposition_file_name: String? = null

    public override fun build(): RawPaths = RawPaths(
      file_path = file_path,
      process_path = process_path,
      parent_process_path = parent_process_path,
      source_chain = source_chain,
      content_disposition_file_name = content_disposition_file_name,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<RawPaths> = object : ProtoAdapter<RawPaths>(
      FieldEncoding.LENGTH_DELIMITED, 
      RawPaths::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.RawPaths", 
      PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode. Each null field adds nothing, while file_path = "ab"
      // adds one key byte, one length byte and two data bytes, 4 in all.
      public override fun encodedSize(`value`: RawPaths): Int {
        var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.file_path) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.process_path) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.parent_process_path) +
            ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.source_chain) +
            ProtoAdapter.STRING.encodedSizeWithTag(5, value.content_disposition_file_name)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: RawPaths) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.file_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.process_path)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.parent_process_path)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.source_chain)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.content_disposition_file_name)
        // Unknown tags are written after all known fields, so a round trip keeps them but can move
        // them relative to their original position.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): RawPaths {
        var file_path: String? = null
        var process_path: String? = null
        var parent_process_path: String? = null
        val source_chain = mutableListOf<String>()
        var content_disposition_file_name: String? = null
        // forEachTag runs the lambda once per tag in the input and returns the bytes that
        // readUnknownField collected for tags outside 1 to 5.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> file_path = ProtoAdapter.STRING.decode(reader)
            2 -> process_path = ProtoAdapter.STRING.decode(reader)
            3 -> parent_process_path = ProtoAdapter.STRING.decode(reader)
            // Every occurrence of tag 4 appends, so entries keep their wire order. For the
            // single-valued tags a repeated occurrence overwrites the earlier one, so the last one
            // wins.
            4 -> source_chain.add(ProtoAdapter.STRING.decode(reader))
            5 -> content_disposition_file_name = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RawPaths(
          file_path = file_path,
          process_path = process_path,
          parent_process_path = parent_process_path,
          source_chain = source_chain,
          content_disposition_file_name = content_disposition_file_name,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so redacting drops only the unknown tag bytes and keeps
      // every path.
      public override fun redact(`value`: RawPaths): RawPaths = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
