/*
 * Holds one immutable proto2 record of a process's directory access: a hash string, a
 * signed-executable flag, the access outcome and a count. Each of these is optional and is null
 * when absent. The companion ADAPTER turns records into bytes and back, writing tags 1 to 4 and
 * keeping unrecognized fields so they survive a round trip. Builder, newBuilder and copy move
 * values between the mutable and immutable forms.
 */
package com.avast.analytics.proto.blob.idp

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.collections.joinToString
import kotlin.jvm.JvmField
import okio.ByteString

class DirectoriesAccess(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process_hash: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val executable_signed: Boolean? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.idp.AccessResultEnum#ADAPTER"
  )
  @JvmField
  val access_result: AccessResultEnum? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val access_count: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<DirectoriesAccess, DirectoriesAccess.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() on the result without
   * edits yields a record equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.process_hash = process_hash
    builder.executable_signed = executable_signed
    builder.access_result = access_result
    builder.access_count = access_count
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    process_hash: String? = this.process_hash,
    executable_signed: Boolean? = this.executable_signed,
    access_result: AccessResultEnum? = this.access_result,
    access_count: Int? = this.access_count,
    unknownFields: ByteString = this.unknownFields
  ): DirectoriesAccess = DirectoriesAccess(process_hash, executable_signed, access_result,
      access_count, unknownFields)

  /**
   * Unknown bytes take part in equality, so two records with the same four fields but different
   * unrecognized data are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is DirectoriesAccess) return false
    if (unknownFields != other.unknownFields) return false
    if (process_hash != other.process_hash) return false
    if (executable_signed != other.executable_signed) return false
    if (access_result != other.access_result) return false
    if (access_count != other.access_count) return false
    return true
  }

  /**
   * Caches the result in the inherited hashCode field, where 0 means not yet computed. A record
   * whose hash really is 0 recomputes it on each call, getting the same answer. Null fields hash
   * as 0 through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies the running value by 37 before adding the next field, so field order
      // matters. For example, a running value of 2 and a field hashing to 5 give 2*37+5 = 79.
      result = result * 37 + process_hash.hashCode()
      result = result * 37 + executable_signed.hashCode()
      result = result * 37 + access_result.hashCode()
      result = result * 37 + access_count.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, and process_hash goes through sanitize before printing. A record
   * with nothing set prints as DirectoriesAccess{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (process_hash != null) result += """process_hash=${sanitize(process_hash)}"""
    if (executable_signed != null) result += """executable_signed=$executable_signed"""
    if (access_result != null) result += """access_result=$access_result"""
    if (access_count != null) result += """access_count=$access_count"""
    return result.joinToString(prefix = "DirectoriesAccess{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<DirectoriesAccess, Builder>() {
    @JvmField
    var process_hash: String? = null

    @JvmField
    var executable_signed: Boolean? = null

    @JvmField
    var access_result: AccessResultEnum? = null

    @JvmField
    var access_count: Int? = null

    override fun build(): DirectoriesAccess = DirectoriesAccess(
      process_hash = process_hash,
      executable_signed = executable_signed,
      access_result = access_result,
      access_count = access_count,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<DirectoriesAccess> = object : ProtoAdapter<DirectoriesAccess>(
      FieldEncoding.LENGTH_DELIMITED, 
      DirectoriesAccess::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.idp.DirectoriesAccess", 
      Syntax.PROTO_2, 
      null
    ) {
      // Adds the retained unknown bytes to each field's tagged size. The adapters return 0 for a
      // null value, so absent fields add nothing.
      override fun encodedSize(value: DirectoriesAccess): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.process_hash)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.executable_signed)
        size += AccessResultEnum.ADAPTER.encodedSizeWithTag(3, value.access_result)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.access_count)
        return size
      }

      // Writes fields in tag order with the unknown bytes last, matching encodedSize above. Null
      // fields are skipped by the adapters.
      override fun encode(writer: ProtoWriter, value: DirectoriesAccess) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.process_hash)
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.executable_signed)
        AccessResultEnum.ADAPTER.encodeWithTag(writer, 3, value.access_result)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.access_count)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): DirectoriesAccess {
        var process_hash: String? = null
        var executable_signed: Boolean? = null
        var access_result: AccessResultEnum? = null
        var access_count: Int? = null
        // forEachTag visits every field in the input and returns the bytes gathered by
        // readUnknownField and addUnknownField. A tag seen twice keeps its later value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> process_hash = ProtoAdapter.STRING.decode(reader)
            2 -> executable_signed = ProtoAdapter.BOOL.decode(reader)
            // An enum number outside 1 and 2 makes the enum adapter throw. Catching it keeps the
            // raw number as an unknown varint under tag 3, so access_result stays null but the
            // number is written back on re-encode.
            3 -> try {
              access_result = AccessResultEnum.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> access_count = ProtoAdapter.INT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return DirectoriesAccess(
          process_hash = process_hash,
          executable_signed = executable_signed,
          access_result = access_result,
          access_count = access_count,
          unknownFields = unknownFields
        )
      }

      // Redaction only drops the unknown bytes; the four declared fields are kept unchanged.
      override fun redact(value: DirectoriesAccess): DirectoriesAccess = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
