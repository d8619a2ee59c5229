/*
 * Defines two nested protobuf messages for the Wire runtime: a Target that holds at most one File,
 * and a File that carries string fields, an unsigned size and a repeated list of YaraRule
 * messages. Each message has a builder, copy, value equality, a cached hash, and a ProtoAdapter in
 * its companion that sizes, writes, reads and redacts it. Target's adapter hands its nested field
 * to File.ADAPTER, and File's adapter hands each list element to YaraRule.ADAPTER. Tags that a
 * reader does not recognise are kept as unknownFields and written back out, so the bytes survive a
 * decode-then-encode pass.
 */
package com.avast.analytics.payload.yaramon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable; the file_ field is written with an underscore, but the builder property and the copy
 * parameter are both spelled file.
 */
class Target(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.yaramon.Target${'$'}File#ADAPTER",
    declaredName = "file"
  )
  @JvmField
  val file_: Target.File? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Target, Target.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a fresh builder holding the same field and unknown bytes, so changes to the builder
   * never reach this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.file = file_
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Arguments that are left out keep their current values; for example, copy(file = null) gives a
   * Target with no file and the same unknownFields.
   */
  fun copy(file: Target.File? = this.file_, unknownFields: ByteString = this.unknownFields):
      Target = Target(file, unknownFields)

  /**
   * Unknown fields count toward equality, so two Targets with the same file but different
   * unrecognised bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Target) return false
    if (unknownFields != other.unknownFields) return false
    if (file_ != other.file_) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed, so a
   * hash that really is 0 is recomputed on every call. With no file the result is
   * unknownFields.hashCode() * 37 + 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (file_?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only fields that are set are listed, so a Target without a file prints as Target{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (file_ != null) result += """file_=$file_"""
    return result.joinToString(prefix = "Target{", separator = ", ", postfix = "}")
  }

  /**
   * The builder's fields are public and mutable, and nothing is checked until build is called.
   */
  class Builder : Message.Builder<Target, Builder>() {
    @JvmField
    var file: File? = null

    /**
     * Combines the chosen file with the unknown bytes that were gathered through addUnknownFields.
     */
    override fun build(): Target = Target(
      file_ = file,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * File here is the nested message type, not a file on disk. Every scalar field is nullable and
   * null means absent; the list is never null and is empty when absent.
   */
  class File(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val sha256: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val rand_name: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ssdeep: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val size: Long? = null,
    yara_cuckoo: List<YaraRule> = emptyList(),
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val yara_status: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<File, File.Builder>(ADAPTER, unknownFields) {
    /**
     * The list is declared in the class body instead of the constructor so that the constructor
     * argument can be stored as an immutable copy, which stops later changes to a caller's list,
     * such as the mutable list built in decode, from showing through.
     */
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.yaramon.YaraRule#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val yara_cuckoo: List<YaraRule> = immutableCopyOf("yara_cuckoo", yara_cuckoo)

    /**
     * The list is handed over as a reference, which is harmless because the stored list cannot be
     * changed.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.sha256 = sha256
      builder.name = name
      builder.type = type
      builder.rand_name = rand_name
      builder.ssdeep = ssdeep
      builder.size = size
      builder.yara_cuckoo = yara_cuckoo
      builder.yara_status = yara_status
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      sha256: String? = this.sha256,
      name: String? = this.name,
      type: String? = this.type,
      rand_name: String? = this.rand_name,
      ssdeep: String? = this.ssdeep,
      size: Long? = this.size,
      yara_cuckoo: List<YaraRule> = this.yara_cuckoo,
      yara_status: String? = this.yara_status,
      unknownFields: ByteString = this.unknownFields
    ): File = File(sha256, name, type, rand_name, ssdeep, size, yara_cuckoo, yara_status,
        unknownFields)

    /**
     * Fields are compared in order with unknownFields first, and the check stops at the first
     * difference; the lists are compared element by element.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is File) return false
      if (unknownFields != other.unknownFields) return false
      if (sha256 != other.sha256) return false
      if (name != other.name) return false
      if (type != other.type) return false
      if (rand_name != other.rand_name) return false
      if (ssdeep != other.ssdeep) return false
      if (size != other.size) return false
      if (yara_cuckoo != other.yara_cuckoo) return false
      if (yara_status != other.yara_status) return false
      return true
    }

    /**
     * Same caching scheme as Target: each field's hash, or 0 when the field is null, is folded in
     * with a factor of 37, in tag order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (sha256?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (rand_name?.hashCode() ?: 0)
        result = result * 37 + (ssdeep?.hashCode() ?: 0)
        result = result * 37 + (size?.hashCode() ?: 0)
        result = result * 37 + yara_cuckoo.hashCode()
        result = result * 37 + (yara_status?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * String values go through sanitize before printing, and the list is printed with each
     * YaraRule's own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (type != null) result += """type=${sanitize(type)}"""
      if (rand_name != null) result += """rand_name=${sanitize(rand_name)}"""
      if (ssdeep != null) result += """ssdeep=${sanitize(ssdeep)}"""
      if (size != null) result += """size=$size"""
      if (yara_cuckoo.isNotEmpty()) result += """yara_cuckoo=$yara_cuckoo"""
      if (yara_status != null) result += """yara_status=${sanitize(yara_status)}"""
      return result.joinToString(prefix = "File{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<File, Builder>() {
      @JvmField
      var sha256: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var type: String? = null

      @JvmField
      var rand_name: String? = null

      @JvmField
      var ssdeep: String? = null

      @JvmField
      var size: Long? = null

      /**
       * Defaults to empty rather than null, which matches the non-null list on File.
       */
      @JvmField
      var yara_cuckoo: List<YaraRule> = emptyList()

      @JvmField
      var yara_status: String? = null

      override fun build(): File = File(
        sha256 = sha256,
        name = name,
        type = type,
        rand_name = rand_name,
        ssdeep = ssdeep,
        size = size,
        yara_cuckoo = yara_cuckoo,
        yara_status = yara_status,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<File> = object : ProtoAdapter<File>(
        FieldEncoding.LENGTH_DELIMITED, 
        File::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.Target.File", 
        Syntax.PROTO_2, 
        null
      ) {
        // Has to match exactly the bytes that encode writes. Null fields and an empty list add
        // nothing, so a File with every field unset and no unknown bytes has size 0.
        override fun encodedSize(`value`: File): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.sha256)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.rand_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.ssdeep)
          // size travels as a uint64 but is kept in a signed Long, so wire values above
          // Long.MAX_VALUE come back negative.
          size += ProtoAdapter.UINT64.encodedSizeWithTag(6, value.size)
          size += YaraRule.ADAPTER.asRepeated().encodedSizeWithTag(7, value.yara_cuckoo)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.yara_status)
          return size
        }

        // Fields are written in tag order, and null fields are skipped.
        override fun encode(writer: ProtoWriter, `value`: File) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.sha256)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.rand_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.ssdeep)
          ProtoAdapter.UINT64.encodeWithTag(writer, 6, value.size)
          YaraRule.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.yara_cuckoo)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.yara_status)
          // Unknown bytes go last, after the known fields, no matter where they appeared in the
          // original input.
          writer.writeBytes(value.unknownFields)
        }

        // Locals start as null or empty, so a tag that never appears stays unset in the result.
        override fun decode(reader: ProtoReader): File {
          var sha256: String? = null
          var name: String? = null
          var type: String? = null
          var rand_name: String? = null
          var ssdeep: String? = null
          var size: Long? = null
          val yara_cuckoo = mutableListOf<YaraRule>()
          var yara_status: String? = null
          // forEachTag calls the block once for each field in the message and returns the bytes of
          // every tag that went through readUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> sha256 = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> type = ProtoAdapter.STRING.decode(reader)
              4 -> rand_name = ProtoAdapter.STRING.decode(reader)
              5 -> ssdeep = ProtoAdapter.STRING.decode(reader)
              // For scalar tags that appear more than once, the later value replaces the earlier
              // one.
              6 -> size = ProtoAdapter.UINT64.decode(reader)
              // A repeated tag adds one element per occurrence, so elements stay in the order they
              // were read.
              7 -> yara_cuckoo.add(YaraRule.ADAPTER.decode(reader))
              8 -> yara_status = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return File(
            sha256 = sha256,
            name = name,
            type = type,
            rand_name = rand_name,
            ssdeep = ssdeep,
            size = size,
            yara_cuckoo = yara_cuckoo,
            yara_status = yara_status,
            unknownFields = unknownFields
          )
        }

        // Only the nested rules are redacted, one by one through YaraRule.ADAPTER; the string and
        // size fields are kept unchanged, and unknown bytes are removed.
        override fun redact(`value`: File): File = value.copy(
          yara_cuckoo = value.yara_cuckoo.redactElements(YaraRule.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization id for Java serialization of the message.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The top-level adapter; it works on the nested File only through File.ADAPTER.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Target> = object : ProtoAdapter<Target>(
      FieldEncoding.LENGTH_DELIMITED, 
      Target::class, 
      "type.googleapis.com/com.avast.analytics.payload.yaramon.Target", 
      Syntax.PROTO_2, 
      null
    ) {
      // Zero for a Target with no file and no unknown bytes; otherwise it is the tag and length
      // prefix plus File.ADAPTER's size for the nested message.
      override fun encodedSize(`value`: Target): Int {
        var size = value.unknownFields.size
        size += File.ADAPTER.encodedSizeWithTag(1, value.file_)
        return size
      }

      override fun encode(writer: ProtoWriter, `value`: Target) {
        // Writes the nested File as a length-delimited field 1, or writes nothing when file_ is
        // null.
        File.ADAPTER.encodeWithTag(writer, 1, value.file_)
        writer.writeBytes(value.unknownFields)
      }

      // Reads fields until the end of the message; any tag other than 1 is kept as unknown.
      override fun decode(reader: ProtoReader): Target {
        var file: File? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the second File replaces the first instead of being merged
            // with it.
            1 -> file = File.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Target(
          file_ = file,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested file through File.ADAPTER when there is one, leaves null as null, and
      // drops Target's own unknown bytes.
      override fun redact(`value`: Target): Target = value.copy(
        file = value.file_?.let(File.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
