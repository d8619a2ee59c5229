/*
 * Defines an immutable protobuf message with four optional fields and a Wire adapter that converts
 * it to and from the proto2 wire format. Instances are built by the constructor, `copy`, or a
 * mutable `Builder` whose `build()` collects any unknown fields that were carried along. `ADAPTER`
 * encodes fields in tag order 1 to 4 and then appends the unknown-field bytes unchanged, so fields
 * this class does not model survive a decode and re-encode. The nested `Source` enum has its own
 * adapter, which `ADAPTER` uses for tag 3.
 */
package com.avast.analytics.proto.blob.vps

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which means "absent": null fields are left out
 * when encoding and are treated as null when hashing.
 */
class Opm(
    @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val hash: String? = null,

    @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val list_id: Int? = null,

    @field:WireField(
            tag = 3,
            adapter = "com.avast.analytics.proto.blob.vps.Opm${'$'}Source#ADAPTER"
    )
    @JvmField
    val source: Source? = null,

    @field:WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val status_code: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Opm, Opm.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknown fields included, so `newBuilder().build()` returns a message equal
   * to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.hash = hash
    builder.list_id = list_id
    builder.source = source
    builder.status_code = status_code
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Named arguments default to the current values, so `copy(status_code = 404)` changes only that
   * field and keeps the unknown fields.
   */
  fun copy(
    hash: String? = this.hash,
    list_id: Int? = this.list_id,
    source: Source? = this.source,
    status_code: Int? = this.status_code,
    unknownFields: ByteString = this.unknownFields
  ): Opm {
    return Opm(hash, list_id, source, status_code, unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) {
		return true
	}
    if (other !is Opm) {
		return false
	}
    val opm = other
    // Unknown fields are part of equality, so two messages with the same four fields but different
    // unknown bytes are not equal.
    return unknownFields == opm.unknownFields && hash == opm.hash && list_id == opm.list_id
        && source == opm.source && status_code == opm.status_code
  }

  override fun hashCode(): Int {
    // The result is cached in the inherited `hashCode` field, and 0 means "not yet computed"; a
    // hash that really is 0 is recomputed on every call, with the same result.
    var hashCode = hashCode
    if (hashCode == 0) {
      hashCode = unknownFields.hashCode()
      hashCode = hashCode * 37 + (hash?.hashCode() ?: 0)
      hashCode = hashCode * 37 + (list_id?.hashCode() ?: 0)
      hashCode = hashCode * 37 + (source?.hashCode() ?: 0)
      hashCode = hashCode * 37 + (status_code?.hashCode() ?: 0)
      this.hashCode = hashCode
    }
    return hashCode
  }

  /**
   * Null fields are skipped, so a message with only `list_id = 5` prints as `Opm{list_id=5}`;
   * `hash` goes through `sanitize` before it is printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (hash != null) {
		result += """hash=${sanitize(hash)}"""
	}
    if (list_id != null) {
		result += """list_id=$list_id"""
	}
    if (source != null) {
		result += """source=$source"""
	}
    if (status_code != null) {
		result += """status_code=$status_code"""
	}
    return result.joinToString(prefix = "Opm{", separator = ", ", postfix = "}")
  }

  /**
   * Each constant holds its wire number in `value`; that number, not the ordinal, is what gets
   * encoded.
   */
  enum class Source(
    override val value: Int
  ) : WireEnum {
    WEBSHIELD_SCAN(1),

    WEB_CERTIFICATE(2),

    BROWSER_URL_CHANGED(3),

    IS_URL_BLOCKED(4);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Source> = object : EnumAdapter<Source>(
          Source::class,
          Syntax.PROTO_2,
          null
      ) {
        override fun fromValue(value: Int): Source? = Source.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Source? = when (value) {
        1 -> WEBSHIELD_SCAN
        2 -> WEB_CERTIFICATE
        3 -> BROWSER_URL_CHANGED
        4 -> IS_URL_BLOCKED
        else -> null
      }
    }
  }

  class Builder : Message.Builder<Opm, Builder>() {
    @JvmField
    var hash: String? = null

    @JvmField
    var list_id: Int? = null

    @JvmField
    var source: Source? = null

    @JvmField
    var status_code: Int? = null

    /**
     * `buildUnknownFields()` gathers the bytes added through `addUnknownFields`, which is how
     * `newBuilder` keeps them.
     */
    override fun build(): Opm {
      return Opm(
          hash = hash,
          list_id = list_id,
          source = source,
          status_code = status_code,
          unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Opm> = object : ProtoAdapter<Opm>(
        FieldEncoding.LENGTH_DELIMITED, 
        Opm::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.vps.Opm", 
        Syntax.PROTO_2, 
        null
    ) {
      // Must match `encode` byte for byte; null fields add 0, and `status_code` uses signed INT32,
      // so a negative value takes a ten-byte varint.
      override fun encodedSize(value: Opm): Int = 
        ProtoAdapter.STRING.encodedSizeWithTag(1, value.hash) +
          ProtoAdapter.UINT32.encodedSizeWithTag(2, value.list_id) +
          Source.ADAPTER.encodedSizeWithTag(3, value.source) +
          ProtoAdapter.INT32.encodedSizeWithTag(4, value.status_code) +
          value.unknownFields.size

      override fun encode(writer: ProtoWriter, value: Opm) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.hash)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.list_id)
        Source.ADAPTER.encodeWithTag(writer, 3, value.source)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.status_code)
        // Unknown fields are written after all known ones, whatever their tag numbers.
        writer.writeBytes(value.unknownFields)
      }

      // If a tag appears more than once, the later value replaces the earlier one. `list_id` is
      // read as UINT32 into an `Int`, so wire values above `Int.MAX_VALUE` come back negative.
      override fun decode(reader: ProtoReader): Opm {
        var hash: String? = null
        var list_id: Int? = null
        var source: Source? = null
        var status_code: Int? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> hash = ProtoAdapter.STRING.decode(reader)
            2 -> list_id = ProtoAdapter.UINT32.decode(reader)
            // A `source` number such as 7 has no constant, so `source` stays null and the raw
            // varint is kept as an unknown field under tag 3; it is then re-emitted on encode
            // instead of being dropped.
            3 -> try {
              source = Source.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> status_code = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Opm(
          hash = hash,
          list_id = list_id,
          source = source,
          status_code = status_code,
          unknownFields = unknownFields
        )
      }

      // Only the unknown fields are cleared; all four known fields, `hash` included, are kept
      // unchanged.
      override fun redact(value: Opm): Opm = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }
    private const val serialVersionUID: Long = 0
  }
}
