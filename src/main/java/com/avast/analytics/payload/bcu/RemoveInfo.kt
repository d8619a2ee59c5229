/*
 * Holds an optional int id, two script strings, their two signature strings and a Language choice
 * as an immutable proto2 message, serialized through the Wire library. The companion ADAPTER
 * writes and reads tags 1 to 6. For tag 4 it hands off to the nested Language enum's own adapter,
 * which maps the wire numbers 0 and 1 to constants. On decode, any unrecognized tag is kept in
 * unknownFields, and so is any Language number other than 0 or 1, so those bytes survive a decode
 * and re-encode. Since every field is val, changed instances come from Builder, newBuilder or
 * copy.
 */
package com.avast.analytics.payload.bcu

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
 * All six fields default to null, which the adapter treats as absent from the wire; passing
 * ADAPTER to Message ties serialization to the companion adapter.
 */
class RemoveInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val internal_id: Int? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val pre_script: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val post_script: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.payload.bcu.RemoveInfo${'$'}Language#ADAPTER"
  )
  @JvmField
  val language: Language? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sign_pre_script: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sign_post_script: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RemoveInfo, RemoveInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Transfers all six fields and the unknown bytes, so building without edits yields an equal
   * instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.internal_id = internal_id
    builder.pre_script = pre_script
    builder.post_script = post_script
    builder.language = language
    builder.sign_pre_script = sign_pre_script
    builder.sign_post_script = sign_post_script
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RemoveInfo) return false
    // Unknown bytes count toward equality. An instance decoded with an unrecognized Language
    // number therefore differs from one built with language null, even though toString prints the
    // same for both.
    if (unknownFields != other.unknownFields) return false
    if (internal_id != other.internal_id) return false
    if (pre_script != other.pre_script) return false
    if (post_script != other.post_script) return false
    if (language != other.language) return false
    if (sign_pre_script != other.sign_pre_script) return false
    if (sign_post_script != other.sign_post_script) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches the hash in the superclass field, treating 0 as not yet computed; a genuine hash of 0
    // is recomputed each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (internal_id?.hashCode() ?: 0)
      result = result * 37 + (pre_script?.hashCode() ?: 0)
      result = result * 37 + (post_script?.hashCode() ?: 0)
      // The enum hashes by identity, so this value can change between JVM runs even for equal
      // messages; null fields add 0.
      result = result * 37 + (language?.hashCode() ?: 0)
      result = result * 37 + (sign_pre_script?.hashCode() ?: 0)
      result = result * 37 + (sign_post_script?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // internal_id and language are printed raw, and only the string fields pass through sanitize.
    if (internal_id != null) result += """internal_id=$internal_id"""
    if (pre_script != null) result += """pre_script=${sanitize(pre_script)}"""
    if (post_script != null) result += """post_script=${sanitize(post_script)}"""
    if (language != null) result += """language=$language"""
    if (sign_pre_script != null) result += """sign_pre_script=${sanitize(sign_pre_script)}"""
    if (sign_post_script != null) result += """sign_post_script=${sanitize(sign_post_script)}"""
    return result.joinToString(prefix = "RemoveInfo{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only changed fields need naming; unknown
   * bytes carry over unless replaced.
   */
  fun copy(
    internal_id: Int? = this.internal_id,
    pre_script: String? = this.pre_script,
    post_script: String? = this.post_script,
    language: Language? = this.language,
    sign_pre_script: String? = this.sign_pre_script,
    sign_post_script: String? = this.sign_post_script,
    unknownFields: ByteString = this.unknownFields
  ): RemoveInfo = RemoveInfo(internal_id, pre_script, post_script, language, sign_pre_script,
      sign_post_script, unknownFields)

  class Builder : Message.Builder<RemoveInfo, Builder>() {
    @JvmField
    var internal_id: Int? = null

    @JvmField
    var pre_script: String? = null

    @JvmField
    var post_script: String? = null

    @JvmField
    var language: Language? = null

    @JvmField
    var sign_pre_script: String? = null

    @JvmField
    var sign_post_script: String? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those copied by
    // newBuilder.
    override fun build(): RemoveInfo = RemoveInfo(internal_id, pre_script, post_script, language, sign_pre_script, sign_post_script, buildUnknownFields())
  }

  /**
   * Each constant carries its wire number in value, and that number is what gets encoded and
   * matched on decode, e.g. JSCRIPT is written as 1.
   */
  enum class Language(
    override val value: Int
  ) : WireEnum {
    VBSCRIPT(0),

    JSCRIPT(1),
    ;

    companion object {
      /**
       * VBSCRIPT is supplied as the adapter's identity constant.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Language> = object : EnumAdapter<Language>(
        Language::class, 
        Syntax.PROTO_2, 
        VBSCRIPT
      ) {
        // Delegates to the companion lookup. A null result makes the adapter's decode throw
        // EnumConstantNotFoundException, which RemoveInfo's decode catches.
        override fun fromValue(value: Int): Language? = Language.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Language? = when (value) {
        0 -> VBSCRIPT
        1 -> JSCRIPT
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<RemoveInfo> = object : ProtoAdapter<RemoveInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      RemoveInfo::class, 
      "type.googleapis.com/com.avast.analytics.payload.bcu.RemoveInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must total exactly the bytes encode writes; null fields add 0, which is how absent fields
      // are skipped.
      override fun encodedSize(value: RemoveInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.internal_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pre_script)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.post_script)
        // The enum is sized as a varint of its value field, the same number encode emits.
        size += Language.ADAPTER.encodedSizeWithTag(4, value.language)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.sign_pre_script)
        size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.sign_post_script)
        return size
      }

      override fun encode(writer: ProtoWriter, value: RemoveInfo) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.internal_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pre_script)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.post_script)
        Language.ADAPTER.encodeWithTag(writer, 4, value.language)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.sign_pre_script)
        ProtoAdapter.STRING.encodeWithTag(writer, 6, value.sign_post_script)
        // Unknown bytes are written after all known tags, so round-tripped data keeps them even if
        // their order in the stream changes.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): RemoveInfo {
        var internal_id: Int? = null
        var pre_script: String? = null
        var post_script: String? = null
        var language: Language? = null
        var sign_pre_script: String? = null
        var sign_post_script: String? = null
        // forEachTag visits each field and returns the bytes gathered for unrecognized tags; a
        // repeated tag overwrites the earlier value, so the last one wins.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> internal_id = ProtoAdapter.INT32.decode(reader)
            2 -> pre_script = ProtoAdapter.STRING.decode(reader)
            3 -> post_script = ProtoAdapter.STRING.decode(reader)
            // An unrecognized Language number such as 7 is not lost. The catch stores it as a
            // VARINT unknown field under tag 4, and language keeps whatever an earlier tag 4 set,
            // or null.
            4 -> try {
              language = Language.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            5 -> sign_pre_script = ProtoAdapter.STRING.decode(reader)
            6 -> sign_post_script = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RemoveInfo(
          internal_id = internal_id,
          pre_script = pre_script,
          post_script = post_script,
          language = language,
          sign_pre_script = sign_pre_script,
          sign_post_script = sign_post_script,
          unknownFields = unknownFields
        )
      }

      // Redaction removes only the unknown bytes; the id, scripts, signatures and language pass
      // through unchanged, since none is marked as redacted.
      override fun redact(value: RemoveInfo): RemoveInfo = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
