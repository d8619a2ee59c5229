/*
 * Defines a protocol-buffer (proto2) message, built on the Wire runtime, that groups four optional
 * parts: a required-field flags block, an unsigned timestamp-like number, prevalence counters and
 * file type and size. Each message class holds immutable fields, a Builder for step-by-step
 * construction, and a companion ProtoAdapter that turns instances into bytes and back. On decode,
 * each adapter walks the tags in the input, hands nested tags to the nested class's adapter, and
 * keeps any tag it does not know as raw bytes, so re-encoding writes those bytes back out. redact
 * on the outer adapter recurses into the nested adapters.
 */
package com.avast.analytics.payload.filerep

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoAdapter.EnumConstantNotFoundException
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import okio.ByteString

/**
 * Every field is nullable, so a message with no fields set is valid and encodes to only its
 * unknown-field bytes. emergence is a proto uint64 stored in a signed Long, so wire values of 2^63
 * or more read back as negative numbers.
 */
class Attributes(
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.filerep.Attributes${'$'}Flags#ADAPTER"
  )
  @JvmField
  val flags: Flags? = null,
  @WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val emergence: Long? = null,
  @WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.filerep.Attributes${'$'}Prevalence#ADAPTER"
  )
  @JvmField
  val prevalence: Prevalence? = null,
  @WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.filerep.Attributes${'$'}FileInfo#ADAPTER"
  )
  @JvmField
  val file_info: FileInfo? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Attributes, Attributes.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes, so build() on the returned builder gives
   * an equal message unless the caller changes something first.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.flags = flags
    builder.emergence = emergence
    builder.prevalence = prevalence
    builder.file_info = file_info
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so copy(emergence = 5) changes only emergence and
   * keeps the other fields and the unknown bytes.
   */
  fun copy(
    flags: Flags? = this.flags,
    emergence: Long? = this.emergence,
    prevalence: Prevalence? = this.prevalence,
    file_info: FileInfo? = this.file_info,
    unknownFields: ByteString = this.unknownFields
  ): Attributes = Attributes(flags, emergence, prevalence, file_info, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attributes) return false
    if (unknownFields != other.unknownFields) return false
    if (flags != other.flags) return false
    if (emergence != other.emergence) return false
    if (prevalence != other.prevalence) return false
    if (file_info != other.file_info) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not computed yet". A
   * message whose hash works out to exactly 0 is recomputed on every call, which gives the same
   * answer but skips the cache.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (flags?.hashCode() ?: 0)
      result = result * 37 + (emergence?.hashCode() ?: 0)
      result = result * 37 + (prevalence?.hashCode() ?: 0)
      result = result * 37 + (file_info?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are left out, so a message with only emergence = 10 prints as
   * Attributes{emergence=10}, and an empty one prints as Attributes{}. Unknown fields are never
   * printed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (flags != null) result += """flags=$flags"""
    if (emergence != null) result += """emergence=$emergence"""
    if (prevalence != null) result += """prevalence=$prevalence"""
    if (file_info != null) result += """file_info=$file_info"""
    return result.joinToString(prefix = "Attributes{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of Attributes. Fields start null, and build() puts in whatever has been
   * set, so an unset field stays absent.
   */
  class Builder : Message.Builder<Attributes, Builder>() {
    @JvmField
    var flags: Flags? = null

    @JvmField
    var emergence: Long? = null

    @JvmField
    var prevalence: Prevalence? = null

    @JvmField
    var file_info: FileInfo? = null

    /**
     * buildUnknownFields() gathers whatever addUnknownFields collected, for example the bytes
     * carried over by newBuilder().
     */
    override fun build(): Attributes = Attributes(
      flags = flags,
      emergence = emergence,
      prevalence = prevalence,
      file_info = file_info,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Five optional uint64 counters. As with emergence, any value at or above 2^63 shows up as a
   * negative Long.
   */
  class Prevalence(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val users: Long? = null,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val users_clean: Long? = null,
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val users_malware: Long? = null,
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val files: Long? = null,
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val last_update_time: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Prevalence, Prevalence.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.users = users
      builder.users_clean = users_clean
      builder.users_malware = users_malware
      builder.files = files
      builder.last_update_time = last_update_time
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      users: Long? = this.users,
      users_clean: Long? = this.users_clean,
      users_malware: Long? = this.users_malware,
      files: Long? = this.files,
      last_update_time: Long? = this.last_update_time,
      unknownFields: ByteString = this.unknownFields
    ): Prevalence = Prevalence(users, users_clean, users_malware, files, last_update_time,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Prevalence) return false
      if (unknownFields != other.unknownFields) return false
      if (users != other.users) return false
      if (users_clean != other.users_clean) return false
      if (users_malware != other.users_malware) return false
      if (files != other.files) return false
      if (last_update_time != other.last_update_time) return false
      return true
    }

    /**
     * Same caching scheme as Attributes.hashCode. Each nullable field adds 0 when absent, so the
     * order of the fields matters: users = 1 with the rest null hashes differently from files = 1
     * with the rest null.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (users?.hashCode() ?: 0)
        result = result * 37 + (users_clean?.hashCode() ?: 0)
        result = result * 37 + (users_malware?.hashCode() ?: 0)
        result = result * 37 + (files?.hashCode() ?: 0)
        result = result * 37 + (last_update_time?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (users != null) result += """users=$users"""
      if (users_clean != null) result += """users_clean=$users_clean"""
      if (users_malware != null) result += """users_malware=$users_malware"""
      if (files != null) result += """files=$files"""
      if (last_update_time != null) result += """last_update_time=$last_update_time"""
      return result.joinToString(prefix = "Prevalence{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of Prevalence. No field is required, so build() never throws.
     */
    class Builder : Message.Builder<Prevalence, Builder>() {
      @JvmField
      var users: Long? = null

      @JvmField
      var users_clean: Long? = null

      @JvmField
      var users_malware: Long? = null

      @JvmField
      var files: Long? = null

      @JvmField
      var last_update_time: Long? = null

      override fun build(): Prevalence = Prevalence(
        users = users,
        users_clean = users_clean,
        users_malware = users_malware,
        files = files,
        last_update_time = last_update_time,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Adapter for Prevalence, using the length-delimited encoding that nested messages need. The
       * string is the type URL used when the message is packed into an Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Prevalence> = object : ProtoAdapter<Prevalence>(
        FieldEncoding.LENGTH_DELIMITED,
        Prevalence::class,
        "type.googleapis.com/com.avast.analytics.payload.filerep.Attributes.Prevalence",
        Syntax.PROTO_2,
        null
      ) {
        // Wire skips null fields, so each absent counter adds 0. As an example, users = 300 with
        // the rest null needs 1 tag byte plus a 2-byte varint, giving 3 plus the unknown-field
        // size. A negative Long, which stands for a value of 2^63 or more, needs a 10-byte varint.
        override fun encodedSize(value: Prevalence): Int = value.unknownFields.size + UINT64.encodedSizeWithTag(1, value.users) +
            UINT64.encodedSizeWithTag(2, value.users_clean) + UINT64.encodedSizeWithTag(3,
            value.users_malware) + UINT64.encodedSizeWithTag(4, value.files) + UINT64.encodedSizeWithTag(5,
            value.last_update_time)

        // Writes known fields in ascending tag order and then appends the preserved unknown bytes.
        // A decoded message therefore re-encodes with its unknown tags moved after the known ones,
        // whatever their first position was.
        override fun encode(writer: ProtoWriter, value: Prevalence) {
          UINT64.encodeWithTag(writer, 1, value.users)
          UINT64.encodeWithTag(writer, 2, value.users_clean)
          UINT64.encodeWithTag(writer, 3, value.users_malware)
          UINT64.encodeWithTag(writer, 4, value.files)
          UINT64.encodeWithTag(writer, 5, value.last_update_time)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag seen overwrites the local variable, so if a tag repeats in the input, the last
        // occurrence wins.
        override fun decode(reader: ProtoReader): Prevalence {
          var users: Long? = null
          var users_clean: Long? = null
          var users_malware: Long? = null
          var files: Long? = null
          var last_update_time: Long? = null
          // forEachTag runs the block once per field and returns the bytes that readUnknownField
          // recorded for tags other than 1 to 5.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> users = UINT64.decode(reader)
              2 -> users_clean = UINT64.decode(reader)
              3 -> users_malware = UINT64.decode(reader)
              4 -> files = UINT64.decode(reader)
              5 -> last_update_time = UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Prevalence(
            users = users,
            users_clean = users_clean,
            users_malware = users_malware,
            files = files,
            last_update_time = last_update_time,
            unknownFields = unknownFields
          )
        }

        // None of the counters is marked for redaction, so only the unknown bytes are dropped.
        override fun redact(value: Prevalence): Prevalence = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Unlike the other messages, both fields are required proto2 fields and are non-null Longs, so a
   * Flags instance can exist only with both values set.
   */
  class Flags(
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
    )
    @JvmField
    val `value`: Long,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64",
      label = WireField.Label.REQUIRED
    )
    @JvmField
    val last_update_time: Long,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Flags, Flags.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.value = value
      builder.last_update_time = last_update_time
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Its parameters are non-null, so, unlike Builder.build(), copy cannot produce a Flags that is
     * missing a required field.
     */
    fun copy(
      value: Long = this.value,
      last_update_time: Long = this.last_update_time,
      unknownFields: ByteString = this.unknownFields
    ): Flags = Flags(value, last_update_time, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Flags) return false
      if (unknownFields != other.unknownFields) return false
      if (value != other.value) return false
      if (last_update_time != other.last_update_time) return false
      return true
    }

    /**
     * Both fields are always present, so their hashes go in directly. For example, with value = 5
     * and last_update_time = 7, where a small positive Long hashes to itself, the result is (u*37
     * + 5)*37 + 7, with u being the unknown-field hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + value.hashCode()
        result = result * 37 + last_update_time.hashCode()
        hashCode = result
      }
      return result
    }

    /**
     * Both fields are always printed, because neither can be null.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      result += """value=$value"""
      result += """last_update_time=$last_update_time"""
      return result.joinToString(prefix = "Flags{", separator = ", ", postfix = "}")
    }

    /**
     * Fields are nullable here, unlike in Flags itself, so that a builder can exist before both
     * values are known.
     */
    class Builder : Message.Builder<Flags, Builder>() {
      @JvmField
      var `value`: Long? = null

      @JvmField
      var last_update_time: Long? = null

      /**
       * Checks value first. A builder with neither field set throws for value before it checks
       * last_update_time.
       */
      override fun build(): Flags {
        val `value`: Long = this.`value` ?: throw missingRequiredFields(this.`value`, "value")
        val last_update_time: Long = this.last_update_time ?: throw
            missingRequiredFields(this.last_update_time, "last_update_time")
        return Flags(
          `value` = `value`,
          last_update_time = last_update_time,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Each constant is a distinct power of two (1, 2 and 4), and this type has no zero constant.
     */
    enum class Bit(
      override val value: Int
    ) : WireEnum {
      snx(1),
      clean(2),
      kill(4),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Bit> = object : EnumAdapter<Bit>(
          Bit::class,
          Syntax.PROTO_2,
          null
        ) {
          // Routes lookup through fromValue below. A null result makes EnumAdapter throw
          // EnumConstantNotFoundException when decoding.
          override fun fromValue(value: Int): Bit? = Bit.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Bit? = when (value) {
          1 -> snx
          2 -> clean
          4 -> kill
          else -> null
        }
      }
    }

    /**
     * Adapter for Flags. Its encode and encodedSize work like Prevalence's, except that both tags
     * are always written because neither field can be null.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Flags> = object : ProtoAdapter<Flags>(
        FieldEncoding.LENGTH_DELIMITED,
        Flags::class,
        "type.googleapis.com/com.avast.analytics.payload.filerep.Attributes.Flags",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Flags): Int = value.unknownFields.size + UINT64.encodedSizeWithTag(1, value.value) +
            UINT64.encodedSizeWithTag(2, value.last_update_time)

        override fun encode(writer: ProtoWriter, value: Flags) {
          UINT64.encodeWithTag(writer, 1, value.value)
          UINT64.encodeWithTag(writer, 2, value.last_update_time)
          writer.writeBytes(value.unknownFields)
        }

        // The fields are gathered as nullable locals because they can arrive in any order, or not
        // at all, and are checked only after the whole input is read.
        override fun decode(reader: ProtoReader): Flags {
          var `value`: Long? = null
          var last_update_time: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> `value` = UINT64.decode(reader)
              2 -> last_update_time = UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Input that lacks tag 1 or tag 2 fails here with the exception built by
          // missingRequiredFields, so it never yields a partly filled Flags. An enclosing
          // Attributes decode fails too.
          return Flags(
            value = `value` ?: throw missingRequiredFields(`value`, "value"),
            last_update_time = last_update_time ?: throw
                missingRequiredFields(last_update_time, "last_update_time"),
            unknownFields = unknownFields
          )
        }

        // Keeps both required values, since dropping them would leave an invalid message, and
        // clears only the unknown bytes.
        override fun redact(value: Flags): Flags = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Optional file category and size. Size is a uint64, with the same sign caveat as the other
   * counters.
   */
  class FileInfo(
    @WireField(
      tag = 1,
      adapter = "com.avast.analytics.payload.filerep.Attributes${'$'}FileInfo${'$'}Type#ADAPTER"
    )
    @JvmField
    val type: Type? = null,
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
    )
    @JvmField
    val size: Long? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<FileInfo, FileInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.size = size
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      type: Type? = this.type,
      size: Long? = this.size,
      unknownFields: ByteString = this.unknownFields
    ): FileInfo = FileInfo(type, size, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is FileInfo) return false
      if (unknownFields != other.unknownFields) return false
      if (type != other.type) return false
      if (size != other.size) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (size?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=$type"""
      if (size != null) result += """size=$size"""
      return result.joinToString(prefix = "FileInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<FileInfo, Builder>() {
      @JvmField
      var type: Type? = null

      @JvmField
      var size: Long? = null

      override fun build(): FileInfo = FileInfo(
        type = type,
        size = size,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Numbers are not contiguous: 1 has no constant, and the finer kinds use three-digit numbers
     * such as 301 to 306 and 701 to 703.
     */
    enum class Type(
      override val value: Int
    ) : WireEnum {
      unknown(0),
      file_chunk(2),
      file_executable(3),
      file_media(4),
      file_archive(5),
      file_doc(6),
      file_text(7),
      detection_name(8),
      certificate(9),
      url(10),
      file_executable_windows_pe(301),
      file_executable_linux_elf(302),
      file_executable_android_dex(303),
      file_executable_android_apk(304),
      file_executable_apple_mach(305),
      file_executable_java(306),
      file_media_audio(401),
      file_media_video(402),
      file_media_image(403),
      file_doc_pdf(600),
      file_text_javascript(701),
      file_text_vbscript(702),
      file_text_html(703),
      ;

      companion object {
        /**
         * Unlike Bit's adapter, this one passes Type.unknown as the third argument where Bit
         * passes null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
          Type::class,
          Syntax.PROTO_2,
          Type.unknown
        ) {
          override fun fromValue(value: Int): Type? = Type.fromValue(value)
        }

        @JvmStatic
        fun fromValue(value: Int): Type? = when (value) {
          0 -> unknown
          2 -> file_chunk
          3 -> file_executable
          4 -> file_media
          5 -> file_archive
          6 -> file_doc
          7 -> file_text
          8 -> detection_name
          9 -> certificate
          10 -> url
          301 -> file_executable_windows_pe
          302 -> file_executable_linux_elf
          303 -> file_executable_android_dex
          304 -> file_executable_android_apk
          305 -> file_executable_apple_mach
          306 -> file_executable_java
          401 -> file_media_audio
          402 -> file_media_video
          403 -> file_media_image
          600 -> file_doc_pdf
          701 -> file_text_javascript
          702 -> file_text_vbscript
          703 -> file_text_html
          else -> null
        }
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<FileInfo> = object : ProtoAdapter<FileInfo>(
        FieldEncoding.LENGTH_DELIMITED,
        FileInfo::class,
        "type.googleapis.com/com.avast.analytics.payload.filerep.Attributes.FileInfo",
        Syntax.PROTO_2,
        null
      ) {
        // Type.ADAPTER sizes the enum as a varint of its number, and a null type adds nothing.
        override fun encodedSize(value: FileInfo): Int = value.unknownFields.size + Type.ADAPTER.encodedSizeWithTag(1, value.type) +
            UINT64.encodedSizeWithTag(2, value.size)

        override fun encode(writer: ProtoWriter, value: FileInfo) {
          Type.ADAPTER.encodeWithTag(writer, 1, value.type)
          UINT64.encodeWithTag(writer, 2, value.size)
          writer.writeBytes(value.unknownFields)
        }

        // As in the other decoders, later duplicates of a tag replace earlier ones.
        override fun decode(reader: ProtoReader): FileInfo {
          var type: Type? = null
          var size: Long? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // An enum number with no constant must not fail the whole message, so it is caught
              // here and the field is left null.
              1 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: EnumConstantNotFoundException) {
                // Stores the number as an unknown varint on tag 1. For example, input type = 1
                // decodes with type == null, and encoding again writes tag 1 with value 1 from the
                // unknown bytes. This also makes equality sensitive to such numbers.
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> size = UINT64.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return FileInfo(
            type = type,
            size = size,
            unknownFields = unknownFields
          )
        }

        // Keeps type and size and drops only the unknown bytes. That includes enum numbers set
        // aside during decode.
        override fun redact(value: FileInfo): FileInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Top-level adapter that hands each nested field to the adapter of its own class.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Attributes> = object : ProtoAdapter<Attributes>(
      FieldEncoding.LENGTH_DELIMITED,
      Attributes::class,
      "type.googleapis.com/com.avast.analytics.payload.filerep.Attributes",
      Syntax.PROTO_2,
      null
    ) {
      // For the nested messages, encodedSizeWithTag includes the tag and the length prefix in
      // front of the nested bytes, and it returns 0 when the field is null.
      override fun encodedSize(value: Attributes): Int {
        var size = value.unknownFields.size
        size += Flags.ADAPTER.encodedSizeWithTag(1, value.flags)
        size += UINT64.encodedSizeWithTag(2, value.emergence)
        size += Prevalence.ADAPTER.encodedSizeWithTag(3, value.prevalence)
        size += FileInfo.ADAPTER.encodedSizeWithTag(4, value.file_info)
        return size
      }

      // Order matches encodedSize, and the caller relies on the two agreeing because the length is
      // written before the bytes.
      override fun encode(writer: ProtoWriter, value: Attributes) {
        Flags.ADAPTER.encodeWithTag(writer, 1, value.flags)
        UINT64.encodeWithTag(writer, 2, value.emergence)
        Prevalence.ADAPTER.encodeWithTag(writer, 3, value.prevalence)
        FileInfo.ADAPTER.encodeWithTag(writer, 4, value.file_info)
        writer.writeBytes(value.unknownFields)
      }

      // A failure inside a nested decode, such as a Flags missing a required field, propagates,
      // and no Attributes is returned.
      override fun decode(reader: ProtoReader): Attributes {
        var flags: Flags? = null
        var emergence: Long? = null
        var prevalence: Prevalence? = null
        var file_info: FileInfo? = null
        // Each nested field is read with the reader's nested-message handling, so its bytes stay
        // apart from the outer loop's tags.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Repeating tag 1 replaces the earlier Flags rather than merging the two. The same
            // holds for tags 3 and 4.
            1 -> flags = Flags.ADAPTER.decode(reader)
            2 -> emergence = UINT64.decode(reader)
            3 -> prevalence = Prevalence.ADAPTER.decode(reader)
            4 -> file_info = FileInfo.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Attributes(
          flags = flags,
          emergence = emergence,
          prevalence = prevalence,
          file_info = file_info,
          unknownFields = unknownFields
        )
      }

      // Recurses into each nested message that is present, so their unknown bytes are dropped as
      // well. emergence is a plain number and is kept unchanged.
      override fun redact(value: Attributes): Attributes = value.copy(
        flags = value.flags?.let(Flags.ADAPTER::redact),
        prevalence = value.prevalence?.let(Prevalence.ADAPTER::redact),
        file_info = value.file_info?.let(FileInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is serializable, and this constant fixes the serial version instead of letting the
     * JVM derive one from the class shape.
     */
    private const val serialVersionUID: Long = 0L
  }
}
