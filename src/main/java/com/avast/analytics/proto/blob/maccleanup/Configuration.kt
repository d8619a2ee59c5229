/*
 * Holds three optional cleanup settings as an immutable proto2 message: two UINT32 size thresholds
 * and a flag for empty folders. ADAPTER is the only codec. encode writes tags 1 to 3 and then any
 * kept unknown bytes, decode rebuilds an instance from them, and encodedSize must add up the same
 * tags so the length prefix matches. Builder and copy are the two ways to get a changed instance,
 * and both carry unknownFields across so tags this code doesn't know survive a round trip.
 */
package com.avast.analytics.proto.blob.maccleanup

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable, and null means the tag is absent, not zero or false. UINT32 values are
 * held in a signed Int, so 3000000000 reads back as -1294967296.
 */
class Configuration(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val minimal_file_size: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val minimal_directory_size: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val ignore_empty_folders: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Configuration, Configuration.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the stored unknown bytes into a fresh mutable Builder, whose camelCase
   * properties map one to one onto these fields.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.minimalFileSize = minimal_file_size
    builder.minimalDirectorySize = minimal_directory_size
    builder.ignoreEmptyFolders = ignore_empty_folders
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    minimal_file_size: Int? = this.minimal_file_size,
    minimal_directory_size: Int? = this.minimal_directory_size,
    ignore_empty_folders: Boolean? = this.ignore_empty_folders,
    unknownFields: ByteString = this.unknownFields,
  ): Configuration =
      Configuration(minimal_file_size, minimal_directory_size, ignore_empty_folders, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Configuration) return false
    // Unknown bytes are compared first, so two messages with equal settings still differ if one
    // kept extra tags from decoding.
    if (unknownFields != other.unknownFields) return false
    if (minimal_file_size != other.minimal_file_size) return false
    if (minimal_directory_size != other.minimal_directory_size) return false
    if (ignore_empty_folders != other.ignore_empty_folders) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode field caches the result and 0 means not yet computed, so a hash that
    // really comes out as 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // A null field adds 0 through Kotlin's nullable hashCode, but the running value is still
      // multiplied by 37 at each step.
      result = result * 37 + minimal_file_size.hashCode()
      result = result * 37 + minimal_directory_size.hashCode()
      result = result * 37 + ignore_empty_folders.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Null fields are left out, so an instance with nothing set prints as Configuration{}.
    if (minimal_file_size != null) result += """minimal_file_size=$minimal_file_size"""
    if (minimal_directory_size != null) result +=
        """minimal_directory_size=$minimal_directory_size"""
    if (ignore_empty_folders != null) result += """ignore_empty_folders=$ignore_empty_folders"""
    return result.joinToString(prefix = "Configuration{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<Configuration, Builder>() {
    var minimalFileSize: Int? = null

    var minimalDirectorySize: Int? = null

    var ignoreEmptyFolders: Boolean? = null

    override fun build(): Configuration = Configuration(
      minimalFileSize,
      minimalDirectorySize,
      ignoreEmptyFolders,
      buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Configuration> = object : ProtoAdapter<Configuration>(
      FieldEncoding.LENGTH_DELIMITED, 
      Configuration::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.maccleanup.Configuration", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds 0 bytes here and encode skips it too, which keeps this count equal to
      // what encode writes.
      override fun encodedSize(value: Configuration): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.UINT32.encodedSizeWithTag(1, value.minimal_file_size)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.minimal_directory_size)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.ignore_empty_folders)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Configuration) {
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.minimal_file_size)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.minimal_directory_size)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.ignore_empty_folders)
        // Unknown bytes go last, after the known tags, so re-encoding a decoded message keeps the
        // fields this code doesn't read.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Configuration {
        var minimal_file_size: Int? = null
        var minimal_directory_size: Int? = null
        var ignore_empty_folders: Boolean? = null
        // forEachTag gathers what readUnknownField consumes and returns it as unknownFields. If a
        // tag repeats, the later value replaces the earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> minimal_file_size = ProtoAdapter.UINT32.decode(reader)
            2 -> minimal_directory_size = ProtoAdapter.UINT32.decode(reader)
            3 -> ignore_empty_folders = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Configuration(
          minimal_file_size = minimal_file_size,
          minimal_directory_size = minimal_directory_size,
          ignore_empty_folders = ignore_empty_folders,
          unknownFields = unknownFields
        )
      }

      // No setting is redacted, so only the unknown bytes are dropped.
      override fun redact(value: Configuration): Configuration = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
