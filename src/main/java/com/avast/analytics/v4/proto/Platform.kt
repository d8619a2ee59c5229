/*
 * Defines an immutable proto2 message with eight optional platform fields, along with the Wire
 * adapter that turns it into bytes and back. A value can be made through the constructor, through
 * copy or through the mutable Builder, and each of these paths ends in the constructor. The
 * ADAPTER reads each tag into a local variable. It keeps tags it does not know, and enum numbers
 * it cannot map, as raw unknown-field bytes. It writes those bytes back after the known fields, so
 * they survive a decode followed by a re-encode.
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
 * Every property is nullable, and null means the field was absent. Wire's encodeWithTag skips a
 * null value, so an absent field adds no bytes to the size or the output, and toString leaves it
 * out as well.
 */
class Platform(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.OperatingSystem#ADAPTER",
  )
  @JvmField
  val os: OperatingSystem? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val version: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val build: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  val ubr: Int? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Architecture#ADAPTER",
  )
  @JvmField
  val architecture: Architecture? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val score: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val lang: String? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#SINT32",
  )
  @JvmField
  val time_zone: Int? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<Platform, Platform.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes into a new Builder, so calling build() on an
   * unchanged builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.os = os
    builder.version = version
    builder.build = build
    builder.ubr = ubr
    builder.architecture = architecture
    builder.score = score
    builder.lang = lang
    builder.time_zone = time_zone
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Platform) return false
    // Retained unknown bytes count toward equality, so two messages with the same known fields but
    // different unknown data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (os != other.os) return false
    if (version != other.version) return false
    if (build != other.build) return false
    if (ubr != other.ubr) return false
    if (architecture != other.architecture) return false
    if (score != other.score) return false
    if (lang != other.lang) return false
    if (time_zone != other.time_zone) return false
    return true
  }

  override fun hashCode(): Int {
    // The cached value in super.hashCode uses 0 to mean "not computed yet". Each step multiplies
    // by 37 and adds the next field's hash, with null adding 0. If the real hash is exactly 0 it
    // is recomputed on every call, but the result is always the same.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (os?.hashCode() ?: 0)
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (build?.hashCode() ?: 0)
      result = result * 37 + (ubr?.hashCode() ?: 0)
      result = result * 37 + (architecture?.hashCode() ?: 0)
      result = result * 37 + (score?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      result = result * 37 + (time_zone?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (os != null) result += """os=$os"""
    // Only the string fields go through sanitize; numbers and enums are printed as they are. A
    // message with every field null prints as "Platform{}".
    if (version != null) result += """version=${sanitize(version)}"""
    if (build != null) result += """build=${sanitize(build)}"""
    if (ubr != null) result += """ubr=$ubr"""
    if (architecture != null) result += """architecture=$architecture"""
    if (score != null) result += """score=${sanitize(score)}"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    if (time_zone != null) result += """time_zone=$time_zone"""
    return result.joinToString(prefix = "Platform{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so only the named fields change, and the unknown
   * bytes are kept unless they are passed in.
   */
  fun copy(
    os: OperatingSystem? = this.os,
    version: String? = this.version,
    build: String? = this.build,
    ubr: Int? = this.ubr,
    architecture: Architecture? = this.architecture,
    score: String? = this.score,
    lang: String? = this.lang,
    time_zone: Int? = this.time_zone,
    unknownFields: ByteString = this.unknownFields,
  ): Platform = Platform(os, version, build, ubr, architecture, score, lang, time_zone,
      unknownFields)

  class Builder : Message.Builder<Platform, Builder>() {
    @JvmField
    var os: OperatingSystem? = null

    @JvmField
    var version: String? = null

    @JvmField
    var build: String? = null

    @JvmField
    var ubr: Int? = null

    @JvmField
    var architecture: Architecture? = null

    @JvmField
    var score: String? = null

    @JvmField
    var lang: String? = null

    @JvmField
    var time_zone: Int? = null

    // buildUnknownFields gathers the bytes added through addUnknownFields, for example the bytes
    // that newBuilder carried over.
    override fun build(): Platform = Platform(
      os = os,
      version = version,
      build = build,
      ubr = ubr,
      architecture = architecture,
      score = score,
      lang = lang,
      time_zone = time_zone,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<Platform> = object : ProtoAdapter<Platform>(
      FieldEncoding.LENGTH_DELIMITED, 
      Platform::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Platform", 
      Syntax.PROTO_2, 
      null
    ) {
      // The result must equal exactly the number of bytes that encode writes. For example, version
      // "10" costs one tag byte, one length byte and two data bytes, which is 4 in total.
      override fun encodedSize(value: Platform): Int {
        var size = value.unknownFields.size
        size += OperatingSystem.ADAPTER.encodedSizeWithTag(1, value.os)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.version)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.build)
        size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.ubr)
        size += Architecture.ADAPTER.encodedSizeWithTag(5, value.architecture)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.score)
        size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.lang)
        // SINT32 uses zigzag encoding, so a time_zone of -60 becomes 119 and fits in one varint
        // byte, giving 2 bytes with the tag. A negative ubr under INT32 would take 10 bytes.
        size += ProtoAdapter.SINT32.encodedSizeWithTag(8, value.time_zone)
        return size
      }

      override fun encode(writer: ProtoWriter, value: Platform) {
        OperatingSystem.ADAPTER.encodeWithTag(writer, 1, value.os)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.version)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.build)
        ProtoAdapter.INT32.encodeWithTag(writer, 4, value.ubr)
        Architecture.ADAPTER.encodeWithTag(writer, 5, value.architecture)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.score)
        ProtoAdapter.STRING.encodeWithTag(writer, 7, value.lang)
        ProtoAdapter.SINT32.encodeWithTag(writer, 8, value.time_zone)
        // Unknown bytes always go after the known fields, whatever their position was in the
        // original input.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): Platform {
        var os: OperatingSystem? = null
        var version: String? = null
        var build: String? = null
        var ubr: Int? = null
        var architecture: Architecture? = null
        var score: String? = null
        var lang: String? = null
        var time_zone: Int? = null
        // forEachTag calls the lambda once for each field in the input and returns the bytes of
        // every field recorded as unknown. If a tag appears twice, the later value overwrites the
        // earlier one.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If the number has no OperatingSystem constant, os stays null and the raw number is
            // kept as a varint under tag 1. Re-encoding then writes that number back out.
            1 -> try {
              os = OperatingSystem.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> version = ProtoAdapter.STRING.decode(reader)
            3 -> build = ProtoAdapter.STRING.decode(reader)
            4 -> ubr = ProtoAdapter.INT32.decode(reader)
            5 -> try {
              architecture = Architecture.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> score = ProtoAdapter.STRING.decode(reader)
            7 -> lang = ProtoAdapter.STRING.decode(reader)
            8 -> time_zone = ProtoAdapter.SINT32.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Platform(
          os = os,
          version = version,
          build = build,
          ubr = ubr,
          architecture = architecture,
          score = score,
          lang = lang,
          time_zone = time_zone,
          unknownFields = unknownFields
        )
      }

      // No field here is handled specially, so redaction only drops the unknown bytes and keeps
      // every known field.
      override fun redact(value: Platform): Platform = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
