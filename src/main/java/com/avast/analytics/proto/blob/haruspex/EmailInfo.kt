/*
 * Holds one email's sender, recipient, subject, date and sender headers as optional strings,
 * together with DKIM, DMARC and SPF authentication data, and converts it to and from the proto2
 * wire format. Each mechanism has a repeated list of AuthCheck entries (a result plus a domain)
 * and one overall AuthResult. The companion ADAPTER writes fields in tag order 1 to 11 and then
 * any unrecognized bytes. When reading, it keeps the last value seen for each single field and
 * appends every repeated entry. Enum numbers it does not know are kept as unknown varint fields
 * rather than dropped, and Builder and copy() build new instances because messages are immutable.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The three list parameters are not properties themselves; they feed the list properties declared
 * in the body, while unknownFields defaults to empty bytes and is handed to Message for
 * re-encoding.
 */
class EmailInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val header_from: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val header_to: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val header_subject: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val header_date: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val header_sender: String? = null,
  dkim_checks: List<AuthCheck> = emptyList(),
  dmarc_checks: List<AuthCheck> = emptyList(),
  spf_checks: List<AuthCheck> = emptyList(),
  @field:WireField(
    tag = 9,
    adapter =
        "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthResult#ADAPTER"
  )
  @JvmField
  val dkim_result: AuthResult? = null,
  @field:WireField(
    tag = 10,
    adapter =
        "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthResult#ADAPTER"
  )
  @JvmField
  val dmarc_result: AuthResult? = null,
  @field:WireField(
    tag = 11,
    adapter =
        "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthResult#ADAPTER"
  )
  @JvmField
  val spf_result: AuthResult? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<EmailInfo, EmailInfo.Builder>(ADAPTER, unknownFields) {
  // Tag 6 is repeated, so an empty list means the field is absent on the wire; the value goes
  // through Wire's immutableCopyOf helper instead of keeping the caller's list as passed, which
  // matters because decode() passes its own mutable lists here.
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthCheck#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val dkim_checks: List<AuthCheck> = immutableCopyOf("dkim_checks", dkim_checks)

  // Tag 7 follows the same repeated-field rule as dkim_checks: an empty list is absent on the wire
  // and is omitted from toString().
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthCheck#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val dmarc_checks: List<AuthCheck> = immutableCopyOf("dmarc_checks", dmarc_checks)

  // Tag 8 follows the same repeated-field rule; its entries are decoded and redacted by
  // AuthCheck.ADAPTER like the other two lists.
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthCheck#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val spf_checks: List<AuthCheck> = immutableCopyOf("spf_checks", spf_checks)

  // Every field, including the unknown bytes, is carried over, so calling build() on an unchanged
  // builder gives a message equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.header_from = header_from
    builder.header_to = header_to
    builder.header_subject = header_subject
    builder.header_date = header_date
    builder.header_sender = header_sender
    builder.dkim_checks = dkim_checks
    builder.dmarc_checks = dmarc_checks
    builder.spf_checks = spf_checks
    builder.dkim_result = dkim_result
    builder.dmarc_result = dmarc_result
    builder.spf_result = spf_result
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Any argument left out keeps the current value, and the result is built through the
  // constructor, so lists passed here get the same immutableCopyOf treatment as in a fresh
  // message.
  fun copy(
    header_from: String? = this.header_from,
    header_to: String? = this.header_to,
    header_subject: String? = this.header_subject,
    header_date: String? = this.header_date,
    header_sender: String? = this.header_sender,
    dkim_checks: List<AuthCheck> = this.dkim_checks,
    dmarc_checks: List<AuthCheck> = this.dmarc_checks,
    spf_checks: List<AuthCheck> = this.spf_checks,
    dkim_result: AuthResult? = this.dkim_result,
    dmarc_result: AuthResult? = this.dmarc_result,
    spf_result: AuthResult? = this.spf_result,
    unknownFields: ByteString = this.unknownFields
  ): EmailInfo = EmailInfo(header_from, header_to, header_subject, header_date, header_sender,
      dkim_checks, dmarc_checks, spf_checks, dkim_result, dmarc_result, spf_result, unknownFields)

  // Unknown bytes are compared first, so two messages with the same known fields differ if one
  // kept an unrecognized enum number, such as an unknown value at tag 9. Lists are equal only when
  // their elements match in the same order.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EmailInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (header_from != other.header_from) return false
    if (header_to != other.header_to) return false
    if (header_subject != other.header_subject) return false
    if (header_date != other.header_date) return false
    if (header_sender != other.header_sender) return false
    if (dkim_checks != other.dkim_checks) return false
    if (dmarc_checks != other.dmarc_checks) return false
    if (spf_checks != other.spf_checks) return false
    if (dkim_result != other.dkim_result) return false
    if (dmarc_result != other.dmarc_result) return false
    if (spf_result != other.spf_result) return false
    return true
  }

  // The inherited hashCode field caches the result, and 0 means not yet computed, so a hash that
  // really works out to 0 is recomputed on every call. Each step multiplies by 37 and adds the
  // next field's hash, with null adding 0. For example, with unknown-bytes hash h and only
  // header_from set to s, the value after two steps is h*37 + s.hashCode().
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (header_from?.hashCode() ?: 0)
      result = result * 37 + (header_to?.hashCode() ?: 0)
      result = result * 37 + (header_subject?.hashCode() ?: 0)
      result = result * 37 + (header_date?.hashCode() ?: 0)
      result = result * 37 + (header_sender?.hashCode() ?: 0)
      result = result * 37 + dkim_checks.hashCode()
      result = result * 37 + dmarc_checks.hashCode()
      result = result * 37 + spf_checks.hashCode()
      result = result * 37 + (dkim_result?.hashCode() ?: 0)
      result = result * 37 + (dmarc_result?.hashCode() ?: 0)
      result = result * 37 + (spf_result?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Only set fields are listed: null strings and results and empty lists are skipped, so a default
  // message prints EmailInfo{}. Strings pass through sanitize before they are joined.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (header_from != null) result += """header_from=${sanitize(header_from)}"""
    if (header_to != null) result += """header_to=${sanitize(header_to)}"""
    if (header_subject != null) result += """header_subject=${sanitize(header_subject)}"""
    if (header_date != null) result += """header_date=${sanitize(header_date)}"""
    if (header_sender != null) result += """header_sender=${sanitize(header_sender)}"""
    if (dkim_checks.isNotEmpty()) result += """dkim_checks=$dkim_checks"""
    if (dmarc_checks.isNotEmpty()) result += """dmarc_checks=$dmarc_checks"""
    if (spf_checks.isNotEmpty()) result += """spf_checks=$spf_checks"""
    if (dkim_result != null) result += """dkim_result=$dkim_result"""
    if (dmarc_result != null) result += """dmarc_result=$dmarc_result"""
    if (spf_result != null) result += """spf_result=$spf_result"""
    return result.joinToString(prefix = "EmailInfo{", separator = ", ", postfix = "}")
  }

  // A mutable staging area whose defaults match the constructor's. Unknown bytes added through
  // addUnknownFields are turned back into a ByteString by buildUnknownFields() in build().
  class Builder : Message.Builder<EmailInfo, Builder>() {
    @JvmField
    var header_from: String? = null

    @JvmField
    var header_to: String? = null

    @JvmField
    var header_subject: String? = null

    @JvmField
    var header_date: String? = null

    @JvmField
    var header_sender: String? = null

    /**
     * Assign a new list rather than mutating in place; after newBuilder() this holds the message's
     * own list.
     */
    @JvmField
    var dkim_checks: List<AuthCheck> = emptyList()

    @JvmField
    var dmarc_checks: List<AuthCheck> = emptyList()

    @JvmField
    var spf_checks: List<AuthCheck> = emptyList()

    @JvmField
    var dkim_result: AuthResult? = null

    @JvmField
    var dmarc_result: AuthResult? = null

    @JvmField
    var spf_result: AuthResult? = null

    /**
     * Each call makes a new message, and the list fields are handed to the constructor, so
     * changing the builder later does not alter messages already built.
     */
    override fun build(): EmailInfo = EmailInfo(
      header_from,
      header_to,
      header_subject,
      header_date,
      header_sender,
      dkim_checks,
      dmarc_checks,
      spf_checks,
      dkim_result,
      dmarc_result,
      spf_result,
      buildUnknownFields()
    )
  }

  // One authentication outcome for one domain; both parts are optional, and instances appear only
  // inside the three repeated lists of EmailInfo.
  class AuthCheck(
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.proto.blob.haruspex.EmailInfo${'$'}AuthResult#ADAPTER"
    )
    @JvmField
    val result: AuthResult? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val domain: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<AuthCheck, AuthCheck.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies result, domain and the unknown bytes, so a value that was unrecognized on decode
     * survives a round trip through the builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.result = result
      builder.domain = domain
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      result: AuthResult? = this.result,
      domain: String? = this.domain,
      unknownFields: ByteString = this.unknownFields
    ): AuthCheck = AuthCheck(result, domain, unknownFields)

    /**
     * Unknown bytes take part in equality here as well, so an entry that kept an unrecognized
     * result number differs from one whose result is simply absent.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AuthCheck) return false
      if (unknownFields != other.unknownFields) return false
      if (result != other.result) return false
      if (domain != other.domain) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // this.result is needed because the local variable result shadows the property inside this
        // method.
        result = result * 37 + (this.result?.hashCode() ?: 0)
        result = result * 37 + (domain?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // this.result refers to the property, because the local list named result shadows it here
      // too.
      if (this.result != null) result += """result=${this.result}"""
      if (domain != null) result += """domain=${sanitize(domain)}"""
      return result.joinToString(prefix = "AuthCheck{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<AuthCheck, Builder>() {
      @JvmField
      var result: AuthResult? = null

      @JvmField
      var domain: String? = null

      /**
       * Combines the staged result and domain with the unknown bytes collected by addUnknownFields
       * into a new AuthCheck.
       */
      override fun build(): AuthCheck = AuthCheck(
        result,
        domain,
        buildUnknownFields()
      )
    }

    companion object {
      /**
       * Encodes AuthCheck as a length-delimited embedded message, which is how it is nested under
       * tags 6 to 8 of EmailInfo.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<AuthCheck> = object : ProtoAdapter<AuthCheck>(
        FieldEncoding.LENGTH_DELIMITED, 
        AuthCheck::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.EmailInfo.AuthCheck", 
        PROTO_2, 
        null
      ) {
        // The size must equal what encode() writes: encodedSizeWithTag gives 0 for a null value,
        // so absent fields add nothing, and the unknown bytes are counted as is.
        override fun encodedSize(`value`: AuthCheck): Int {
          var size = value.unknownFields.size
          size += AuthResult.ADAPTER.encodedSizeWithTag(1, value.result)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.domain)
          return size
        }

        // Known fields go out in tag order, then the unknown bytes are appended verbatim, so on
        // re-encoding they always follow tags 1 and 2.
        override fun encode(writer: ProtoWriter, `value`: AuthCheck) {
          AuthResult.ADAPTER.encodeWithTag(writer, 1, value.result)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.domain)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag calls the lambda once per field on the wire and returns the bytes of every
        // field passed to readUnknownField or addUnknownField. If a tag appears more than once,
        // the last value wins.
        override fun decode(reader: ProtoReader): AuthCheck {
          var result: AuthResult? = null
          var domain: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A result number outside 1 to 10 throws. The catch stores the raw number under the
              // same tag as an unknown varint and leaves result null, so encoding emits it again.
              // For example, value 11 at tag 1 decodes to result = null, with tag 1 holding 11 in
              // unknownFields.
              1 -> try {
                result = AuthResult.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> domain = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return AuthCheck(
            result = result,
            domain = domain,
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes are cleared; result and domain are kept as they are.
        override fun redact(`value`: AuthCheck): AuthCheck = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  // Constants use wire numbers 1 to 10, and no constant has the number 0.
  enum class AuthResult(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(1),

    MIXED(2),

    NONE(3),

    PASS(4),

    FAIL(5),

    SOFT_FAIL(6),

    POLICY(7),

    NEUTRAL(8),

    TEMPORARY_ERROR(9),

    PERMANENT_ERROR(10);

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AuthResult> = object : EnumAdapter<AuthResult>(
          AuthResult::class, PROTO_2, null) {
        // Delegates to the companion fromValue; a null return is what makes EnumAdapter reject the
        // number with EnumConstantNotFoundException, which the decoders catch.
        override fun fromValue(value: Int): AuthResult? = AuthResult.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): AuthResult? = when (value) {
        1 -> UNKNOWN
        2 -> MIXED
        3 -> NONE
        4 -> PASS
        5 -> FAIL
        6 -> SOFT_FAIL
        7 -> POLICY
        8 -> NEUTRAL
        9 -> TEMPORARY_ERROR
        10 -> PERMANENT_ERROR
        else -> null
      }
    }
  }

  companion object {
    /**
     * The entry point for encoding and decoding whole EmailInfo messages, and the adapter passed
     * to Message by the constructor.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<EmailInfo> = object : ProtoAdapter<EmailInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      EmailInfo::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.EmailInfo", 
      PROTO_2, 
      null
    ) {
      override fun encodedSize(`value`: EmailInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.header_from)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.header_to)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.header_subject)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.header_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.header_sender)
        // asRepeated sizes each AuthCheck as its own tag-6 record with a length prefix; an empty
        // list adds 0.
        size += AuthCheck.ADAPTER.asRepeated().encodedSizeWithTag(6, value.dkim_checks)
        size += AuthCheck.ADAPTER.asRepeated().encodedSizeWithTag(7, value.dmarc_checks)
        size += AuthCheck.ADAPTER.asRepeated().encodedSizeWithTag(8, value.spf_checks)
        size += AuthResult.ADAPTER.encodedSizeWithTag(9, value.dkim_result)
        size += AuthResult.ADAPTER.encodedSizeWithTag(10, value.dmarc_result)
        size += AuthResult.ADAPTER.encodedSizeWithTag(11, value.spf_result)
        return size
      }

      // Fields are written in ascending tag order, with repeated lists as one record per element,
      // then the unknown bytes. Any unknown field that arrived between known ones is therefore
      // moved to the end when re-encoded.
      override fun encode(writer: ProtoWriter, `value`: EmailInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.header_from)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.header_to)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.header_subject)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.header_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.header_sender)
        AuthCheck.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.dkim_checks)
        AuthCheck.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.dmarc_checks)
        AuthCheck.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.spf_checks)
        AuthResult.ADAPTER.encodeWithTag(writer, 9, value.dkim_result)
        AuthResult.ADAPTER.encodeWithTag(writer, 10, value.dmarc_result)
        AuthResult.ADAPTER.encodeWithTag(writer, 11, value.spf_result)
        writer.writeBytes(value.unknownFields)
      }

      // Single fields start as null and lists start empty, so tags missing from the input give the
      // same values as the constructor defaults.
      override fun decode(reader: ProtoReader): EmailInfo {
        var header_from: String? = null
        var header_to: String? = null
        var header_subject: String? = null
        var header_date: String? = null
        var header_sender: String? = null
        val dkim_checks = mutableListOf<AuthCheck>()
        val dmarc_checks = mutableListOf<AuthCheck>()
        val spf_checks = mutableListOf<AuthCheck>()
        var dkim_result: AuthResult? = null
        var dmarc_result: AuthResult? = null
        var spf_result: AuthResult? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> header_from = ProtoAdapter.STRING.decode(reader)
            2 -> header_to = ProtoAdapter.STRING.decode(reader)
            3 -> header_subject = ProtoAdapter.STRING.decode(reader)
            4 -> header_date = ProtoAdapter.STRING.decode(reader)
            5 -> header_sender = ProtoAdapter.STRING.decode(reader)
            // Each tag-6 record is appended, so list order matches wire order and duplicates are
            // kept.
            6 -> dkim_checks.add(AuthCheck.ADAPTER.decode(reader))
            7 -> dmarc_checks.add(AuthCheck.ADAPTER.decode(reader))
            8 -> spf_checks.add(AuthCheck.ADAPTER.decode(reader))
            // An unrecognized number is handled as for AuthCheck.result: dkim_result stays null
            // and the raw number is kept under tag 9 as an unknown varint.
            9 -> try {
              dkim_result = AuthResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for tag 10: an unknown number leaves dmarc_result null and is
            // preserved in the unknown bytes.
            10 -> try {
              dmarc_result = AuthResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Same handling for tag 11: an unknown number leaves spf_result null and is preserved
            // in the unknown bytes.
            11 -> try {
              spf_result = AuthResult.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above go through the constructor, which wraps them with
        // immutableCopyOf.
        return EmailInfo(
          header_from = header_from,
          header_to = header_to,
          header_subject = header_subject,
          header_date = header_date,
          header_sender = header_sender,
          dkim_checks = dkim_checks,
          dmarc_checks = dmarc_checks,
          spf_checks = spf_checks,
          dkim_result = dkim_result,
          dmarc_result = dmarc_result,
          spf_result = spf_result,
          unknownFields = unknownFields
        )
      }

      // Each list element is redacted with AuthCheck.ADAPTER, which only clears its unknown bytes,
      // and the message's own unknown bytes are emptied. The header strings and the three results
      // are kept unchanged.
      override fun redact(`value`: EmailInfo): EmailInfo = value.copy(
        dkim_checks = value.dkim_checks.redactElements(AuthCheck.ADAPTER),
        dmarc_checks = value.dmarc_checks.redactElements(AuthCheck.ADAPTER),
        spf_checks = value.spf_checks.redactElements(AuthCheck.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
