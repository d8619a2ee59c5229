/*
 * Holds ten optional text and number values in one immutable protobuf message and converts them to
 * and from the proto2 wire format through the Wire library. The class keeps the values plus any
 * unrecognized bytes. Builder lets callers set fields one by one, while newBuilder and copy start
 * from an existing instance. The companion ADAPTER does all byte work: encodedSize and encode
 * write tags 1 to 10 followed by the unknown bytes, decode reads tags in any order into locals
 * before constructing the message, and redact strips the unknown bytes. Instances share no mutable
 * state except the lazily cached hash.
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

/**
 * Every field defaults to null, meaning absent on the wire. Tags 1–7, 9 and 10 are strings, and
 * tag 8 is a uint32 kept in a Kotlin Int. unknownFields carries the bytes of tags this class does
 * not know, so they survive a decode and re-encode round trip.
 */
class RegKey_Values(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val data_folder: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product_version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val program_folder: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val setup_folder: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val setup_license_activation_code: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val setup_license_legacy_license_id: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val setup_license_wallet_key: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val setup_version: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val state_sig: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RegKey_Values, RegKey_Values.Builder>(ADAPTER, unknownFields) {
  // Copies each field and the unknown bytes into a fresh Builder, so changes to the builder never
  // touch this instance. Calling build on the unchanged builder yields a message equal to this
  // one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.data_folder = data_folder
    builder.product_version = product_version
    builder.program_folder = program_folder
    builder.setup_folder = setup_folder
    builder.setup_license_activation_code = setup_license_activation_code
    builder.setup_license_legacy_license_id = setup_license_legacy_license_id
    builder.setup_license_wallet_key = setup_license_wallet_key
    builder.setup_version = setup_version
    builder.state_sig = state_sig
    builder.version = version
    // Without this step, a rebuilt message would lose every tag that arrived only as unknown
    // bytes.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Parameters default to this instance's values, so copy(version = "2") changes one field and
  // keeps the rest, including unknownFields.
  fun copy(
    data_folder: String? = this.data_folder,
    product_version: String? = this.product_version,
    program_folder: String? = this.program_folder,
    setup_folder: String? = this.setup_folder,
    setup_license_activation_code: String? = this.setup_license_activation_code,
    setup_license_legacy_license_id: String? = this.setup_license_legacy_license_id,
    setup_license_wallet_key: String? = this.setup_license_wallet_key,
    setup_version: Int? = this.setup_version,
    state_sig: String? = this.state_sig,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): RegKey_Values = RegKey_Values(data_folder, product_version, program_folder, setup_folder,
      setup_license_activation_code, setup_license_legacy_license_id, setup_license_wallet_key,
      setup_version, state_sig, version, unknownFields)

  // Two messages are equal only when all ten fields and the unknown bytes match. A field that is
  // null on one side and set on the other makes them differ.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RegKey_Values) return false
    // Unknown bytes are compared by content, so two messages with identical known fields but
    // different unknown tails are unequal.
    if (unknownFields != other.unknownFields) return false
    if (data_folder != other.data_folder) return false
    if (product_version != other.product_version) return false
    if (program_folder != other.program_folder) return false
    if (setup_folder != other.setup_folder) return false
    if (setup_license_activation_code != other.setup_license_activation_code) return false
    if (setup_license_legacy_license_id != other.setup_license_legacy_license_id) return false
    if (setup_license_wallet_key != other.setup_license_wallet_key) return false
    if (setup_version != other.setup_version) return false
    if (state_sig != other.state_sig) return false
    if (version != other.version) return false
    return true
  }

  // Folds the unknown bytes and each field into one number, multiplying by 37 before adding the
  // next field's hash and adding 0 for null. For example, with unknownFields hashing to u and only
  // version set to v, the result is u × 37^10 + v, wrapping silently on Int overflow.
  override fun hashCode(): Int {
    // The result is cached in the inherited hashCode property, where 0 means "not yet computed". A
    // message whose hash really is 0 therefore recomputes it on every call, which stays correct
    // because the fields never change.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (data_folder?.hashCode() ?: 0)
      result = result * 37 + (product_version?.hashCode() ?: 0)
      result = result * 37 + (program_folder?.hashCode() ?: 0)
      result = result * 37 + (setup_folder?.hashCode() ?: 0)
      result = result * 37 + (setup_license_activation_code?.hashCode() ?: 0)
      result = result * 37 + (setup_license_legacy_license_id?.hashCode() ?: 0)
      result = result * 37 + (setup_license_wallet_key?.hashCode() ?: 0)
      result = result * 37 + (setup_version?.hashCode() ?: 0)
      result = result * 37 + (state_sig?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Lists only non-null fields, in tag order, and passes string values through sanitize. A message
  // with every field null prints as RegKey_Values{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (data_folder != null) result += """data_folder=${sanitize(data_folder)}"""
    if (product_version != null) result += """product_version=${sanitize(product_version)}"""
    if (program_folder != null) result += """program_folder=${sanitize(program_folder)}"""
    if (setup_folder != null) result += """setup_folder=${sanitize(setup_folder)}"""
    if (setup_license_activation_code != null) result +=
        """setup_license_activation_code=${sanitize(setup_license_activation_code)}"""
    if (setup_license_legacy_license_id != null) result +=
        """setup_license_legacy_license_id=${sanitize(setup_license_legacy_license_id)}"""
    if (setup_license_wallet_key != null) result +=
        """setup_license_wallet_key=${sanitize(setup_license_wallet_key)}"""
    // setup_version is an Int and is printed directly, without sanitize.
    if (setup_version != null) result += """setup_version=$setup_version"""
    if (state_sig != null) result += """state_sig=${sanitize(state_sig)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    // Example: with only data_folder "x" and setup_version 3 set, the output is
    // RegKey_Values{data_folder=x, setup_version=3}.
    return result.joinToString(prefix = "RegKey_Values{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble a message. Its fields start null and are public, so
  // callers can assign them directly. Unknown bytes added through addUnknownFields are kept until
  // build.
  class Builder : Message.Builder<RegKey_Values, Builder>() {
    @JvmField
    var data_folder: String? = null

    @JvmField
    var product_version: String? = null

    @JvmField
    var program_folder: String? = null

    @JvmField
    var setup_folder: String? = null

    @JvmField
    var setup_license_activation_code: String? = null

    @JvmField
    var setup_license_legacy_license_id: String? = null

    @JvmField
    var setup_license_wallet_key: String? = null

    @JvmField
    var setup_version: Int? = null

    @JvmField
    var state_sig: String? = null

    @JvmField
    var version: String? = null

    /**
     * Each call creates a new immutable message from the current field values. One builder can
     * therefore produce several messages, and later edits do not affect messages already built.
     */
    override fun build(): RegKey_Values = RegKey_Values(
      data_folder = data_folder,
      product_version = product_version,
      program_folder = program_folder,
      setup_folder = setup_folder,
      setup_license_activation_code = setup_license_activation_code,
      setup_license_legacy_license_id = setup_license_legacy_license_id,
      setup_license_wallet_key = setup_license_wallet_key,
      setup_version = setup_version,
      state_sig = state_sig,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single codec shared by all instances. It is declared length-delimited, so when this
     * message is nested inside another one it is written as a length prefix followed by its bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RegKey_Values> = object : ProtoAdapter<RegKey_Values>(
      FieldEncoding.LENGTH_DELIMITED, 
      RegKey_Values::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.RegKey_Values", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must return exactly the number of bytes that encode writes, because callers use it to size
      // length prefixes. Each present field adds its tag, length and payload bytes, and a null
      // field adds 0.
      override fun encodedSize(value: RegKey_Values): Int {
        var size = value.unknownFields.size
        // Example: data_folder "ab" costs 1 tag byte + 1 length byte + 2 UTF-8 bytes = 4 bytes.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.data_folder)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.program_folder)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.setup_folder)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.setup_license_activation_code)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.setup_license_legacy_license_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.setup_license_wallet_key)
        // setup_version is written as a varint, so the value 5 costs 1 tag byte plus 1 value byte.
        // A negative Int is written as a full unsigned 32-bit value and takes 5 value bytes.
        size += ProtoAdapter.UINT32.encodedSizeWithTag(8, value.setup_version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.state_sig)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.version)
        return size
      }

      // Writes present fields in ascending tag order, skipping nulls, so the total length matches
      // encodedSize byte for byte.
      override fun encode(writer: ProtoWriter, value: RegKey_Values) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.data_folder)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.program_folder)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.setup_folder)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.setup_license_activation_code)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.setup_license_legacy_license_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.setup_license_wallet_key)
        ProtoAdapter.UINT32.encodeWithTag(writer, 8, value.setup_version)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.state_sig)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.version)
        // Unknown bytes go last as raw, already-tagged data. A decoded message therefore
        // re-encodes with its unrecognized tags intact, though they may now follow the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts at null, so tags missing from the input stay absent. If a tag repeats,
      // the later value overwrites the earlier one.
      override fun decode(reader: ProtoReader): RegKey_Values {
        var data_folder: String? = null
        var product_version: String? = null
        var program_folder: String? = null
        var setup_folder: String? = null
        var setup_license_activation_code: String? = null
        var setup_license_legacy_license_id: String? = null
        var setup_license_wallet_key: String? = null
        var setup_version: Int? = null
        var state_sig: String? = null
        var version: String? = null
        // forEachTag loops over every tag until the message ends. It returns the bytes collected
        // by readUnknownField for tags outside 1–10.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> data_folder = ProtoAdapter.STRING.decode(reader)
            2 -> product_version = ProtoAdapter.STRING.decode(reader)
            3 -> program_folder = ProtoAdapter.STRING.decode(reader)
            4 -> setup_folder = ProtoAdapter.STRING.decode(reader)
            5 -> setup_license_activation_code = ProtoAdapter.STRING.decode(reader)
            6 -> setup_license_legacy_license_id = ProtoAdapter.STRING.decode(reader)
            7 -> setup_license_wallet_key = ProtoAdapter.STRING.decode(reader)
            // A uint32 above 2147483647 lands as a negative Int; for example, 4294967295 decodes
            // to -1.
            8 -> setup_version = ProtoAdapter.UINT32.decode(reader)
            9 -> state_sig = ProtoAdapter.STRING.decode(reader)
            10 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The message is built only after the whole input has been read, because the constructor
        // needs the final unknown bytes.
        return RegKey_Values(
          data_folder = data_folder,
          product_version = product_version,
          program_folder = program_folder,
          setup_folder = setup_folder,
          setup_license_activation_code = setup_license_activation_code,
          setup_license_legacy_license_id = setup_license_legacy_license_id,
          setup_license_wallet_key = setup_license_wallet_key,
          setup_version = setup_version,
          state_sig = state_sig,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with the unknown bytes removed. All ten known fields carry over unchanged,
      // since none of them is marked for redaction.
      override fun redact(`value`: RegKey_Values): RegKey_Values = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Serialization id used when instances of this class go through Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
