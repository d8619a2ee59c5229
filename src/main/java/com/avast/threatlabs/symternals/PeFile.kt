/*
 * Holds one proto2 message with eight optional fields and converts it to and from protobuf wire
 * format through the ADAPTER in its companion. Decoding reads the input tag by tag into local
 * variables and then calls the constructor. Encoding writes each non-null field with its tag and
 * then appends the raw unknownFields bytes, so fields this code does not recognise survive a
 * decode-encode round trip. Builder, copy and decode all create messages through the same
 * constructor, and newBuilder hands the current values, unknown fields included, back to a
 * Builder.
 */
package com.avast.threatlabs.symternals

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
 * Every field is nullable and defaults to null, which means absent on the wire. Tags run 1 to 6
 * and then 9 and 8; tag 7 has no field here, so a tag 7 value in the input ends up in
 * unknownFields.
 */
class PeFile(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.threatlabs.symternals.Role#ADAPTER"
  )
  @JvmField
  val role: Role? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val image_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED32"
  )
  @JvmField
  val pe_timestamp: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val size_of_image: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
  )
  @JvmField
  val file_version: Long? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val machine_type: Int? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val sha256_bytes: ByteString? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  @JvmField
  val rsds_blob: ByteString? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PeFile, PeFile.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field into a fresh Builder. addUnknownFields gives the builder the preserved raw
   * bytes, so calling build() without changes returns an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.role = role
    builder.imageName = image_name
    builder.peTimestamp = pe_timestamp
    builder.sizeOfImage = size_of_image
    builder.fileVersion = file_version
    builder.machineType = machine_type
    builder.sha256Bytes = sha256_bytes
    builder.rsdsBlob = rsds_blob
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this message's value, unknownFields included; passing null
   * explicitly clears that field.
   */
  fun copy(
    role: Role? = this.role,
    imageName: String? = this.image_name,
    peTimestamp: Int? = this.pe_timestamp,
    sizeOfImage: Int? = this.size_of_image,
    fileVersion: Long? = this.file_version,
    machineType: Int? = this.machine_type,
    sha256Bytes: ByteString? = this.sha256_bytes,
    rsdsBlob: ByteString? = this.rsds_blob,
    unknownFields: ByteString = this.unknownFields
  ): PeFile = PeFile(role, imageName, peTimestamp, sizeOfImage, fileVersion, machineType,
      sha256Bytes, rsdsBlob, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PeFile) return false
    // Unknown field bytes are compared as well, so two messages with the same known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (role != other.role) return false
    if (image_name != other.image_name) return false
    if (pe_timestamp != other.pe_timestamp) return false
    if (size_of_image != other.size_of_image) return false
    if (file_version != other.file_version) return false
    if (machine_type != other.machine_type) return false
    if (sha256_bytes != other.sha256_bytes) return false
    if (rsds_blob != other.rsds_blob) return false
    return true
  }

  override fun hashCode(): Int {
    // The inherited hashCode starts at 0 and is filled on the first call. If the computed result
    // happens to be 0, it is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, using 0 for null, so the order
      // of fields here fixes the result.
      result = result * 37 + (role?.hashCode() ?: 0)
      result = result * 37 + (image_name?.hashCode() ?: 0)
      result = result * 37 + (pe_timestamp?.hashCode() ?: 0)
      result = result * 37 + (size_of_image?.hashCode() ?: 0)
      result = result * 37 + (file_version?.hashCode() ?: 0)
      result = result * 37 + (machine_type?.hashCode() ?: 0)
      result = result * 37 + (sha256_bytes?.hashCode() ?: 0)
      result = result * 37 + (rsds_blob?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, so an empty message prints as PeFile{}. image_name is passed
   * through sanitize before it is printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (role != null) result += """role=$role"""
    if (image_name != null) result += """image_name=${sanitize(image_name)}"""
    if (pe_timestamp != null) result += """pe_timestamp=$pe_timestamp"""
    if (size_of_image != null) result += """size_of_image=$size_of_image"""
    if (file_version != null) result += """file_version=$file_version"""
    if (machine_type != null) result += """machine_type=$machine_type"""
    if (sha256_bytes != null) result += """sha256_bytes=$sha256_bytes"""
    if (rsds_blob != null) result += """rsds_blob=$rsds_blob"""
    return result.joinToString(prefix = "PeFile{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart for building a message field by field. Its property names are camelCase,
   * while the message's fields are snake_case.
   */
  class Builder : Message.Builder<PeFile, Builder>() {
    @JvmField
    var role: Role? = null

    @JvmField
    var imageName: String? = null

    @JvmField
    var peTimestamp: Int? = null

    @JvmField
    var sizeOfImage: Int? = null

    @JvmField
    var fileVersion: Long? = null

    @JvmField
    var machineType: Int? = null

    @JvmField
    var sha256Bytes: ByteString? = null

    @JvmField
    var rsdsBlob: ByteString? = null

    /**
     * Creates a new PeFile from the current property values plus any unknown fields added to this
     * builder.
     */
    override fun build(): PeFile = PeFile(
        role, imageName, peTimestamp, sizeOfImage, fileVersion, machineType,
        sha256Bytes, rsdsBlob, buildUnknownFields())
  }

  companion object {
    /**
     * Registered as a length-delimited proto2 adapter under the type URL given here.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PeFile> = object : ProtoAdapter<PeFile>(
      FieldEncoding.LENGTH_DELIMITED, 
      PeFile::class, 
      "type.googleapis.com/com.avast.threatlabs.symternals.PeFile", 
      PROTO_2, 
      null
    ) {
      // Adds up each field's key-plus-value size, and a null field counts 0. For example,
      // size_of_image = 300 costs 3 bytes (one key byte and two varint bytes), pe_timestamp always
      // costs 5 bytes (key plus a fixed four), and file_version always costs 9 bytes.
      override fun encodedSize(value: PeFile): Int = 
        Role.ADAPTER.encodedSizeWithTag(1, value.role) +
        ProtoAdapter.STRING.encodedSizeWithTag(2, value.image_name) +
        ProtoAdapter.FIXED32.encodedSizeWithTag(3, value.pe_timestamp) +
        ProtoAdapter.UINT32.encodedSizeWithTag(4, value.size_of_image) +
        ProtoAdapter.FIXED64.encodedSizeWithTag(5, value.file_version) +
        ProtoAdapter.UINT32.encodedSizeWithTag(6, value.machine_type) +
        ProtoAdapter.BYTES.encodedSizeWithTag(9, value.sha256_bytes) +
        ProtoAdapter.BYTES.encodedSizeWithTag(8, value.rsds_blob) +
        value.unknownFields.size

      // Fields are written in this order, so tag 9 comes before tag 8 in the output; decode below
      // accepts tags in any order. The unknown bytes are written last, exactly as they were read.
      override fun encode(writer: ProtoWriter, value: PeFile) {
        Role.ADAPTER.encodeWithTag(writer, 1, value.role)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.image_name)
        // FIXED32 always takes four bytes. The UINT32 fields use a varint, and an Int with its top
        // bit set is treated as unsigned, so it takes five bytes.
        ProtoAdapter.FIXED32.encodeWithTag(writer, 3, value.pe_timestamp)
        ProtoAdapter.UINT32.encodeWithTag(writer, 4, value.size_of_image)
        ProtoAdapter.FIXED64.encodeWithTag(writer, 5, value.file_version)
        ProtoAdapter.UINT32.encodeWithTag(writer, 6, value.machine_type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 9, value.sha256_bytes)
        ProtoAdapter.BYTES.encodeWithTag(writer, 8, value.rsds_blob)
        writer.writeBytes(value.unknownFields)
      }

      // Fields missing from the input stay null. If a tag appears twice, the later value
      // overwrites the earlier one.
      override fun decode(reader: ProtoReader): PeFile {
        var role: Role? = null
        var image_name: String? = null
        var pe_timestamp: Int? = null
        var size_of_image: Int? = null
        var file_version: Long? = null
        var machine_type: Int? = null
        var sha256_bytes: ByteString? = null
        var rsds_blob: ByteString? = null
        // forEachTag visits every field in the message and returns the bytes recorded through
        // readUnknownField and addUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If Role does not define an enum number, say 3, the adapter throws. The catch stores
            // the number as a varint unknown field under tag 1, so role keeps any earlier value
            // (null by default) and re-encoding still writes out the 3.
            1 -> try {
              role = Role.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> image_name = ProtoAdapter.STRING.decode(reader)
            3 -> pe_timestamp = ProtoAdapter.FIXED32.decode(reader)
            4 -> size_of_image = ProtoAdapter.UINT32.decode(reader)
            5 -> file_version = ProtoAdapter.FIXED64.decode(reader)
            6 -> machine_type = ProtoAdapter.UINT32.decode(reader)
            9 -> sha256_bytes = ProtoAdapter.BYTES.decode(reader)
            8 -> rsds_blob = ProtoAdapter.BYTES.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return PeFile(
          role = role,
          image_name = image_name,
          pe_timestamp = pe_timestamp,
          size_of_image = size_of_image,
          file_version = file_version,
          machine_type = machine_type,
          sha256_bytes = sha256_bytes,
          rsds_blob = rsds_blob,
          unknownFields = unknownFields
        )
      }

      // Removes only the unknown fields. Every known field is kept because none of them is marked
      // as redacted.
      override fun redact(value: PeFile): PeFile = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version id used for Java serialization of the message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
