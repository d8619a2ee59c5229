/*
 * Carries one response as an immutable proto2 message with an unsigned numeric code, two optional
 * strings and several optional boolean flags, each of which may be absent. ADAPTER writes tags 1
 * to 7 in order, then any unrecognised tags it kept while decoding, and reads them back the same
 * way. equals, hashCode and toString all treat an absent field as distinct from one set to false
 * or 0. New values come from the constructor, from copy, or from a Builder obtained through
 * newBuilder, because an instance never changes.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Nullable types let each field tell absent apart from a zero value, so is_zachytka = false is
 * written to the wire while null is not.
 */
public class ResponseForAlgo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32",
  )
  @JvmField
  val code: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val virus_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val virus_variant: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val is_zachytka: Boolean? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val is_nonblocking_zachytka: Boolean? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val submit_file: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val submit_amsi_pair: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<ResponseForAlgo, ResponseForAlgo.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a new Builder, so building it unchanged
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder  = Builder()
    builder.code = code
    builder.virus_name = virus_name
    builder.virus_variant = virus_variant
    builder.is_zachytka = is_zachytka
    builder.is_nonblocking_zachytka = is_nonblocking_zachytka
    builder.submit_file = submit_file
    builder.submit_amsi_pair = submit_amsi_pair
    builder.addUnknownFields(unknownFields)
    return builder
  }

  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ResponseForAlgo) return false
    // Comparison starts with the raw unknown tag bytes, then checks the seven fields in
    // declaration order and stops at the first difference.
    if (unknownFields != other.unknownFields) return false

    if (code != other.code) return false

    if (virus_name != other.virus_name) return false

    if (virus_variant != other.virus_variant) return false

    if (is_zachytka != other.is_zachytka) return false

    if (is_nonblocking_zachytka != other.is_nonblocking_zachytka) return false

    if (submit_file != other.submit_file) return false

    if (submit_amsi_pair != other.submit_amsi_pair) return false

    return true
  }

  /**
   * The hash is stored in the inherited hashCode field after the first call, and a stored 0 looks
   * the same as not computed, so such a message hashes again on each call. Booleans contribute
   * their own hash when set and 0 when null, so null and false hash differently.
   */
  public override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (code?.hashCode() ?: 0)
      result = result * 37 + (virus_name?.hashCode() ?: 0)
      result = result * 37 + (virus_variant?.hashCode() ?: 0)
      result = result * 37 + (is_zachytka?.hashCode() ?: 0)
      result = result * 37 + (is_nonblocking_zachytka?.hashCode() ?: 0)
      result = result * 37 + (submit_file?.hashCode() ?: 0)
      result = result * 37 + (submit_amsi_pair?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * code and the booleans are printed as they are, while the two strings go through sanitize. With
   * only code = 3 and submit_file = true set, the output is ResponseForAlgo{code=3,
   * submit_file=true}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (code != null) result += """code=$code"""
    if (virus_name != null) result += """virus_name=${sanitize(virus_name)}"""
    if (virus_variant != null) result += """virus_variant=${sanitize(virus_variant)}"""
    if (is_zachytka != null) result += """is_zachytka=$is_zachytka"""
    if (is_nonblocking_zachytka != null) result +=
        """is_nonblocking_zachytka=$is_nonblocking_zachytka"""
    if (submit_file != null) result += """submit_file=$submit_file"""
    if (submit_amsi_pair != null) result += """submit_amsi_pair=$submit_amsi_pair"""
    return result.joinToString(prefix="ResponseForAlgo{", separator=", ", postfix="}")
  }

  /**
   * Named defaults let a caller change one field, as in copy(submit_file = false), and keep the
   * rest, including unknownFields.
   */
  public fun copy(
    code: Int? = this.code,
    virus_name: String? = this.virus_name,
    virus_variant: String? = this.virus_variant,
    is_zachytka: Boolean? = this.is_zachytka,
    is_nonblocking_zachytka: Boolean? = this.is_nonblocking_zachytka,
    submit_file: Boolean? = this.submit_file,
    submit_amsi_pair: Boolean? = this.submit_amsi_pair,
    unknownFields: ByteString = this.unknownFields,
  ): ResponseForAlgo = ResponseForAlgo(code, virus_name, virus_variant, is_zachytka,
      is_nonblocking_zachytka, submit_file, submit_amsi_pair, unknownFields)

  /**
   * Every field starts as null, so a fresh builder produces a message with all fields absent and
   * no unknown bytes.
   */
  public class Builder : Message.Builder<ResponseForAlgo, Builder>() {
    @JvmField
    public var code: Int? = null

    @JvmField
    public var virus_name: String? = null

    @JvmField
    public var virus_variant: String? = null

    @JvmField
    public var is_zachytka: Boolean? = null

    @JvmField
    public var is_nonblocking_zachytka: Boolean? = null

    @JvmField
    public var submit_file: Boolean? = null

    @JvmField
    public var submit_amsi_pair: Boolean? = null

    public override fun build(): ResponseForAlgo = ResponseForAlgo(
      code = code,
      virus_name = virus_name,
      virus_variant = virus_variant,
      is_zachytka = is_zachytka,
      is_nonblocking_zachytka = is_nonblocking_zachytka,
      submit_file = submit_file,
      submit_amsi_pair = submit_amsi_pair,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Passed to the Message superclass, which relies on it for encoding. The type URL is the name
     * an Any wrapper would carry for this type.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<ResponseForAlgo> = object : ProtoAdapter<ResponseForAlgo>(
      FieldEncoding.LENGTH_DELIMITED, 
      ResponseForAlgo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.ResponseForAlgo", 
      PROTO_2, 
      null
    ) {
      // Sums the tagged sizes that encode will write plus the unknown bytes. code = 1 costs 2
      // bytes, a key and a one-byte varint, a set boolean also costs 2, and null fields cost 0.
      public override fun encodedSize(`value`: ResponseForAlgo): Int {
        var size = value.unknownFields.size + ProtoAdapter.UINT32.encodedSizeWithTag(1, value.code) +
            ProtoAdapter.STRING.encodedSizeWithTag(2, value.virus_name) +
            ProtoAdapter.STRING.encodedSizeWithTag(3, value.virus_variant) +
            ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_zachytka) +
            ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_nonblocking_zachytka) +
            ProtoAdapter.BOOL.encodedSizeWithTag(6, value.submit_file) +
            ProtoAdapter.BOOL.encodedSizeWithTag(7, value.submit_amsi_pair)
        return size
      }

      public override fun encode(writer: ProtoWriter, `value`: ResponseForAlgo) {
        // UINT32 keeps the value in a Kotlin Int, so codes above Int.MAX_VALUE appear negative. A
        // wire value of 4294967295 is held as -1, and writing it takes a five-byte varint.
        ProtoAdapter.UINT32.encodeWithTag(writer, 1, value.code)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.virus_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.virus_variant)
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_zachytka)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_nonblocking_zachytka)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.submit_file)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.submit_amsi_pair)
        // Unknown tags follow the known ones, so data from fields this type does not declare
        // survives a decode and encode round trip.
        writer.writeBytes(value.unknownFields)
      }

      public override fun decode(reader: ProtoReader): ResponseForAlgo {
        var code: Int? = null
        var virus_name: String? = null
        var virus_variant: String? = null
        var is_zachytka: Boolean? = null
        var is_nonblocking_zachytka: Boolean? = null
        var submit_file: Boolean? = null
        var submit_amsi_pair: Boolean? = null
        // Each tag overwrites its matching local, so if a tag appears twice the later value is
        // kept. Anything outside 1 to 7 is read as unknown and returned by forEachTag.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> code = ProtoAdapter.UINT32.decode(reader)
            2 -> virus_name = ProtoAdapter.STRING.decode(reader)
            3 -> virus_variant = ProtoAdapter.STRING.decode(reader)
            4 -> is_zachytka = ProtoAdapter.BOOL.decode(reader)
            5 -> is_nonblocking_zachytka = ProtoAdapter.BOOL.decode(reader)
            6 -> submit_file = ProtoAdapter.BOOL.decode(reader)
            7 -> submit_amsi_pair = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Fields whose tags never appeared stay null, which keeps absent apart from false.
        return ResponseForAlgo(
          code = code,
          virus_name = virus_name,
          virus_variant = virus_variant,
          is_zachytka = is_zachytka,
          is_nonblocking_zachytka = is_nonblocking_zachytka,
          submit_file = submit_file,
          submit_amsi_pair = submit_amsi_pair,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are dropped. The names, the code and the flags are kept because
      // none of them is marked for redaction.
      public override fun redact(`value`: ResponseForAlgo): ResponseForAlgo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version id for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
