/*
 * Defines a proto2 message with seven optional int32 counts, a repeated int32 list named
 * characteristics, an optional string first_path and an optional flag more_than_one_path. It also
 * holds the message's builder and ProtoAdapter. Decoding collects each tag into locals and then
 * calls the constructor. The Builder and copy reach the same constructor, which stores a read-only
 * copy of the list. Tags 1 to 10 are fixed by the WireField annotations and must stay in step with
 * the numbers used in encodedSize, encode and decode, while unknown tags are kept as raw bytes and
 * written back after the known fields.
 */
package com.avast.analytics.payload.idp.reputation

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * characteristics is a plain constructor parameter rather than a property, so it can be copied
 * into the property declared in the class body; every other field is stored exactly as given.
 */
class FileSnapshot(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val temp_path_count: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val windows_path_count: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val system_path_count: Int? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val program_files_path_count: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val user_profile_path_count: Int? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val user_path_count: Int? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val other_path_count: Int? = null,
  characteristics: List<Int> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val first_path: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL",
  )
  @JvmField
  val more_than_one_path: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<FileSnapshot, FileSnapshot.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 8 is declared on the body property, not on the constructor parameter. With REPEATED and
   * asRepeated below, each element is written with its own key rather than packed.
   */
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REPEATED,
  )
  /**
   * immutableCopyOf stores a read-only copy, so later changes to the list passed in, such as the
   * mutable list built in decode, do not reach this message.
   */
  @JvmField
  val characteristics: List<Int> = immutableCopyOf("characteristics", characteristics)

  /**
   * The builder receives the same read-only list, so its characteristics should be replaced by
   * assignment rather than changed in place.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.tempPathCount = temp_path_count
    builder.windowsPathCount = windows_path_count
    builder.systemPathCount = system_path_count
    builder.programFilesPathCount = program_files_path_count
    builder.userProfilePathCount = user_profile_path_count
    builder.userPathCount = user_path_count
    builder.otherPathCount = other_path_count
    builder.characteristics = characteristics
    builder.firstPath = first_path
    builder.moreThanOnePath = more_than_one_path
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FileSnapshot) return false
    // The check starts with the unknown bytes. The list is compared element by element in order,
    // so [3, 5] and [5, 3] are not equal.
    if (unknownFields != other.unknownFields) return false
    if (temp_path_count != other.temp_path_count) return false
    if (windows_path_count != other.windows_path_count) return false
    if (system_path_count != other.system_path_count) return false
    if (program_files_path_count != other.program_files_path_count) return false
    if (user_profile_path_count != other.user_profile_path_count) return false
    if (user_path_count != other.user_path_count) return false
    if (other_path_count != other.other_path_count) return false
    if (characteristics != other.characteristics) return false
    if (first_path != other.first_path) return false
    if (more_than_one_path != other.more_than_one_path) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the superclass, with 0 as the not-computed marker. Each step multiplies by 37 and
    // adds the next field's hash, using 0 for null and the list's own hash for characteristics,
    // and wraps on Int overflow.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (temp_path_count?.hashCode() ?: 0)
      result = result * 37 + (windows_path_count?.hashCode() ?: 0)
      result = result * 37 + (system_path_count?.hashCode() ?: 0)
      result = result * 37 + (program_files_path_count?.hashCode() ?: 0)
      result = result * 37 + (user_profile_path_count?.hashCode() ?: 0)
      result = result * 37 + (user_path_count?.hashCode() ?: 0)
      result = result * 37 + (other_path_count?.hashCode() ?: 0)
      result = result * 37 + characteristics.hashCode()
      result = result * 37 + (first_path?.hashCode() ?: 0)
      result = result * 37 + (more_than_one_path?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null scalars and a non-empty list are shown, so a snapshot with an empty list and
    // every other field null prints as FileSnapshot{}. Only first_path goes through sanitize.
    if (temp_path_count != null) result += """temp_path_count=$temp_path_count"""
    if (windows_path_count != null) result += """windows_path_count=$windows_path_count"""
    if (system_path_count != null) result += """system_path_count=$system_path_count"""
    if (program_files_path_count != null) result += """program_files_path_count=$program_files_path_count"""
    if (user_profile_path_count != null) result += """user_profile_path_count=$user_profile_path_count"""
    if (user_path_count != null) result += """user_path_count=$user_path_count"""
    if (other_path_count != null) result += """other_path_count=$other_path_count"""
    if (characteristics.isNotEmpty()) result += """characteristics=$characteristics"""
    if (first_path != null) result += """first_path=${sanitize(first_path)}"""
    if (more_than_one_path != null) result += """more_than_one_path=$more_than_one_path"""
    return result.joinToString(prefix = "FileSnapshot{", separator = ", ", postfix = "}")
  }

  /**
   * Parameters keep the snake_case field names and are passed by position, so a new field must be
   * added here in constructor order. A list given here is copied again by the constructor.
   */
  fun copy(
    temp_path_count: Int? = this.temp_path_count,
    windows_path_count: Int? = this.windows_path_count,
    system_path_count: Int? = this.system_path_count,
    program_files_path_count: Int? = this.program_files_path_count,
    user_profile_path_count: Int? = this.user_profile_path_count,
    user_path_count: Int? = this.user_path_count,
    other_path_count: Int? = this.other_path_count,
    characteristics: List<Int> = this.characteristics,
    first_path: String? = this.first_path,
    more_than_one_path: Boolean? = this.more_than_one_path,
    unknownFields: ByteString = this.unknownFields,
  ): FileSnapshot = FileSnapshot(temp_path_count, windows_path_count, system_path_count,
      program_files_path_count, user_profile_path_count, user_path_count, other_path_count,
      characteristics, first_path, more_than_one_path, unknownFields)

  /**
   * Mutable staging object for a FileSnapshot. Its fields start null or empty, which the message
   * treats as absent.
   */
  class Builder : Message.Builder<FileSnapshot, Builder>() {
    @JvmField
    var tempPathCount: Int? = null

    @JvmField
    var windowsPathCount: Int? = null

    @JvmField
    var systemPathCount: Int? = null

    @JvmField
    var programFilesPathCount: Int? = null

    @JvmField
    var userProfilePathCount: Int? = null

    @JvmField
    var userPathCount: Int? = null

    @JvmField
    var otherPathCount: Int? = null

    // Starts as an empty list; build() hands it to the constructor, which makes its own copy.
    @JvmField
    var characteristics: List<Int> = emptyList()

    @JvmField
    var firstPath: String? = null

    @JvmField
    var moreThanOnePath: Boolean? = null

    // Passes every builder value to the constructor and collects the bytes added through
    // addUnknownFields by calling buildUnknownFields.
    override fun build(): FileSnapshot = FileSnapshot(
      temp_path_count = tempPathCount,
      windows_path_count = windowsPathCount,
      system_path_count = systemPathCount,
      program_files_path_count = programFilesPathCount,
      user_profile_path_count = userProfilePathCount,
      user_path_count = userPathCount,
      other_path_count = otherPathCount,
      characteristics = characteristics,
      first_path = firstPath,
      more_than_one_path = moreThanOnePath,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<FileSnapshot> = object : ProtoAdapter<FileSnapshot>(
      FieldEncoding.LENGTH_DELIMITED, 
      FileSnapshot::class, 
      "type.googleapis.com/com.avast.analytics.payload.idp.reputation.FileSnapshot",
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of each present field plus the unknown bytes, and must match what
      // encode writes. A negative int32 is sign-extended to 10 varint bytes, so temp_path_count =
      // -1 costs 11 bytes with its key, while 5 costs 2.
      override fun encodedSize(value: FileSnapshot): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.temp_path_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.windows_path_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.system_path_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.program_files_path_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.user_profile_path_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.user_path_count)
        size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.other_path_count)
        // Unpacked repeated encoding gives each element its own key. So characteristics [3, 5]
        // costs 4 bytes, one key byte and one value byte per element, and an empty list costs 0.
        size += ProtoAdapter.INT32.asRepeated().encodedSizeWithTag(8, value.characteristics)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.first_path)
        // Tag 10 still fits in a single key byte, so more_than_one_path = true costs 2 bytes.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.more_than_one_path)
        return size
      }

      override fun encode(writer: ProtoWriter, value: FileSnapshot) {
        // Fields are written in ascending tag order; null scalars and an empty list are skipped,
        // and the unknown bytes go last.
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.temp_path_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.windows_path_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.system_path_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.program_files_path_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.user_profile_path_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.user_path_count)
        ProtoAdapter.INT32.encodeWithTag(writer, 7, value.other_path_count)
        ProtoAdapter.INT32.asRepeated().encodeWithTag(writer, 8, value.characteristics)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.first_path)
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.more_than_one_path)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): FileSnapshot {
        var temp_path_count: Int? = null
        var windows_path_count: Int? = null
        var system_path_count: Int? = null
        var program_files_path_count: Int? = null
        var user_profile_path_count: Int? = null
        var user_path_count: Int? = null
        var other_path_count: Int? = null
        // Mutable while reading; the constructor turns it into a read-only copy.
        val characteristics = mutableListOf<Int>()
        var first_path: String? = null
        var more_than_one_path: Boolean? = null
        // forEachTag runs until the message's bytes are used up and returns what readUnknownField
        // collected. A scalar tag seen twice keeps its last value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> temp_path_count = ProtoAdapter.INT32.decode(reader)
            2 -> windows_path_count = ProtoAdapter.INT32.decode(reader)
            3 -> system_path_count = ProtoAdapter.INT32.decode(reader)
            4 -> program_files_path_count = ProtoAdapter.INT32.decode(reader)
            5 -> user_profile_path_count = ProtoAdapter.INT32.decode(reader)
            6 -> user_path_count = ProtoAdapter.INT32.decode(reader)
            7 -> other_path_count = ProtoAdapter.INT32.decode(reader)
            // Each occurrence of tag 8 appends one element, so values keep the order they had on
            // the wire.
            8 -> characteristics.add(ProtoAdapter.INT32.decode(reader))
            9 -> first_path = ProtoAdapter.STRING.decode(reader)
            10 -> more_than_one_path = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return FileSnapshot(
          temp_path_count = temp_path_count,
          windows_path_count = windows_path_count,
          system_path_count = system_path_count,
          program_files_path_count = program_files_path_count,
          user_profile_path_count = user_profile_path_count,
          user_path_count = user_path_count,
          other_path_count = other_path_count,
          characteristics = characteristics,
          first_path = first_path,
          more_than_one_path = more_than_one_path,
          unknownFields = unknownFields
        )
      }

      // Keeps every known field, first_path included, and drops only the unknown bytes.
      override fun redact(value: FileSnapshot): FileSnapshot = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Version constant used when the message is serialized with Java serialization.
     */
    private const val serialVersionUID: Long = 0L
  }
}
