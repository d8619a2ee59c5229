/*
 * Defines an immutable protobuf message with five optional fields (two strings, a result-code enum
 * and two nested messages) plus any unknown fields, and a Wire ProtoAdapter that sizes, writes,
 * reads and redacts it. Instances come from the constructor, from copy, or from the mutable
 * Builder, whose build() snapshots the builder's fields into a new instance. The adapter is the
 * only path to and from bytes: encode relies on encodedSize being computed from the same fields,
 * and decode collects fields tag by tag before constructing the message once. Unknown fields
 * travel alongside, so data under unrecognised tags survives a decode-encode round trip.
 */
package com.avast.analytics.proto.blob.ams

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is nullable with a null default, so a field absent from the wire and one never set
 * look the same; unknownFields holds the raw bytes of tags this class does not recognise.
 */
public class VirusDefinitionsUpdateSubmitBlob(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val avsdk_version: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val update_result_version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.ams.UpdateResultCode#ADAPTER"
  )
  @JvmField
  public val update_result_code: UpdateResultCode? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.ams.UpdateStatistics#ADAPTER"
  )
  @JvmField
  public val update_statistics: UpdateStatistics? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.ams.UpdateException#ADAPTER"
  )
  @JvmField
  public val update_exception: UpdateException? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VirusDefinitionsUpdateSubmitBlob,
    VirusDefinitionsUpdateSubmitBlob.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so edits to the builder never
   * affect this instance.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.avsdk_version = avsdk_version
    builder.update_result_version = update_result_version
    builder.update_result_code = update_result_code
    builder.update_statistics = update_statistics
    builder.update_exception = update_exception
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Compares unknown bytes first, then each field by value; the nested messages and the enum use
   * their own equals.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VirusDefinitionsUpdateSubmitBlob) return false
    if (unknownFields != other.unknownFields) return false
    if (avsdk_version != other.avsdk_version) return false
    if (update_result_version != other.update_result_version) return false
    if (update_result_code != other.update_result_code) return false
    if (update_statistics != other.update_statistics) return false
    if (update_exception != other.update_exception) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed.
   * Example: with all five fields null and an unknown-bytes hash of h, the steps give h*37^5,
   * since each null contributes 0.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (avsdk_version?.hashCode() ?: 0)
      result = result * 37 + (update_result_version?.hashCode() ?: 0)
      result = result * 37 + (update_result_code?.hashCode() ?: 0)
      result = result * 37 + (update_statistics?.hashCode() ?: 0)
      result = result * 37 + (update_exception?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and strings pass through sanitize, so an instance with just
   * avsdk_version set prints as VirusDefinitionsUpdateSubmitBlob{avsdk_version=...}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (avsdk_version != null) result += """avsdk_version=${sanitize(avsdk_version)}"""
    if (update_result_version != null) result +=
        """update_result_version=${sanitize(update_result_version)}"""
    if (update_result_code != null) result += """update_result_code=$update_result_code"""
    if (update_statistics != null) result += """update_statistics=$update_statistics"""
    if (update_exception != null) result += """update_exception=$update_exception"""
    return result.joinToString(prefix = "VirusDefinitionsUpdateSubmitBlob{", separator = ", ",
        postfix = "}")
  }

  /**
   * Arguments default to the current values, so naming only the fields to change yields a new
   * instance; redact below relies on this.
   */
  public fun copy(
    avsdk_version: String? = this.avsdk_version,
    update_result_version: String? = this.update_result_version,
    update_result_code: UpdateResultCode? = this.update_result_code,
    update_statistics: UpdateStatistics? = this.update_statistics,
    update_exception: UpdateException? = this.update_exception,
    unknownFields: ByteString = this.unknownFields,
  ): VirusDefinitionsUpdateSubmitBlob = VirusDefinitionsUpdateSubmitBlob(avsdk_version,
      update_result_version, update_result_code, update_statistics, update_exception, unknownFields)

  /**
   * Mutable counterpart used by newBuilder; its fields start null and can be set in any order
   * before build().
   */
  public class Builder : Message.Builder<VirusDefinitionsUpdateSubmitBlob, Builder>() {
    @JvmField
    public var avsdk_version: String? = null

    @JvmField
    public var update_result_version: String? = null

    @JvmField
    public var update_result_code: UpdateResultCode? = null

    @JvmField
    public var update_statistics: UpdateStatistics? = null

    @JvmField
    public var update_exception: UpdateException? = null

    // buildUnknownFields gathers the unknown bytes added through addUnknownFields, such as those
    // copied in by newBuilder.
    public override fun build(): VirusDefinitionsUpdateSubmitBlob =
        VirusDefinitionsUpdateSubmitBlob(
      avsdk_version = avsdk_version,
      update_result_version = update_result_version,
      update_result_code = update_result_code,
      update_statistics = update_statistics,
      update_exception = update_exception,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Length-delimited proto2 adapter; its name string is the type URL that identifies this
     * message type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<VirusDefinitionsUpdateSubmitBlob> = object :
        ProtoAdapter<VirusDefinitionsUpdateSubmitBlob>(
      FieldEncoding.LENGTH_DELIMITED, 
      VirusDefinitionsUpdateSubmitBlob::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.ams.VirusDefinitionsUpdateSubmitBlob", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must agree byte for byte with encode; null fields add nothing, so an all-null message with
      // no unknown fields has size 0.
      public override fun encodedSize(value: VirusDefinitionsUpdateSubmitBlob): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.avsdk_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.update_result_version)
        size += UpdateResultCode.ADAPTER.encodedSizeWithTag(3, value.update_result_code)
        size += UpdateStatistics.ADAPTER.encodedSizeWithTag(4, value.update_statistics)
        size += UpdateException.ADAPTER.encodedSizeWithTag(5, value.update_exception)
        return size
      }

      // Fields are written in tag order 1 to 5 and null ones are skipped; unknown bytes are
      // appended last so they are kept on re-encoding.
      public override fun encode(writer: ProtoWriter, value: VirusDefinitionsUpdateSubmitBlob) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.avsdk_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.update_result_version)
        UpdateResultCode.ADAPTER.encodeWithTag(writer, 3, value.update_result_code)
        UpdateStatistics.ADAPTER.encodeWithTag(writer, 4, value.update_statistics)
        UpdateException.ADAPTER.encodeWithTag(writer, 5, value.update_exception)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start null, so a tag missing from the input leaves its field null; if a tag
      // repeats, the later value overwrites the earlier one.
      public override fun decode(reader: ProtoReader): VirusDefinitionsUpdateSubmitBlob {
        var avsdk_version: String? = null
        var update_result_version: String? = null
        var update_result_code: UpdateResultCode? = null
        var update_statistics: UpdateStatistics? = null
        var update_exception: UpdateException? = null
        // forEachTag reads tags until the message ends and returns the bytes of every field
        // recorded as unknown.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> avsdk_version = ProtoAdapter.STRING.decode(reader)
            2 -> update_result_version = ProtoAdapter.STRING.decode(reader)
            // An enum number that UpdateResultCode does not define throws; catching it lets
            // decoding continue with the remaining tags.
            3 -> try {
              update_result_code = UpdateResultCode.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The unrecognised number is stored as an unknown varint under tag 3, so
              // update_result_code keeps its previous value, but the number is still written back
              // out on encode.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> update_statistics = UpdateStatistics.ADAPTER.decode(reader)
            5 -> update_exception = UpdateException.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VirusDefinitionsUpdateSubmitBlob(
          avsdk_version = avsdk_version,
          update_result_version = update_result_version,
          update_result_code = update_result_code,
          update_statistics = update_statistics,
          update_exception = update_exception,
          unknownFields = unknownFields
        )
      }

      // Keeps both strings and the result code unchanged, redacts the nested messages through
      // their own adapters, and drops all unknown fields.
      public override fun redact(value: VirusDefinitionsUpdateSubmitBlob):
          VirusDefinitionsUpdateSubmitBlob = value.copy(
        update_statistics = value.update_statistics?.let(UpdateStatistics.ADAPTER::redact),
        update_exception = value.update_exception?.let(UpdateException.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Used by Java serialization to check class compatibility when instances are serialized and
     * read back.
     */
    private const val serialVersionUID: Long = 0L
  }
}
