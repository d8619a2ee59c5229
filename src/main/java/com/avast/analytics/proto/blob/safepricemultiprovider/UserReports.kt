/*
 * Defines the UserReports proto2 message and its Wire adapters, which turn it into protobuf bytes
 * and back. The message holds optional client info, a URL, and an optional shop report and general
 * report, and each of these is nested as its own message. Decoding walks the tags in a loop and
 * hands each nested field to its own adapter. Encoding writes the known fields in tag order and
 * then any retained unknown bytes, so unrecognised data survives a decode/encode round trip.
 * Builders, newBuilder and copy are the ways to derive changed instances from these immutable
 * objects.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Each of the four fields is optional and is null when absent on the wire, with tags 1 to 4.
 * unknownFields keeps the raw bytes of any tag this class does not recognise, so re-encoding
 * reproduces them.
 */
class UserReports(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
  )
  @JvmField
  val client: ClientInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.UserReports${'$'}ShopReport#ADAPTER",
  )
  @JvmField
  val shop_report: ShopReport? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.UserReports${'$'}GeneralReport#ADAPTER",
  )
  @JvmField
  val general_report: GeneralReport? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UserReports, UserReports.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a fresh Builder, so calling build() without
   * changes yields a message equal to this one. Builder properties are camelCase while the message
   * fields are snake_case.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.client = client
    builder.url = url
    builder.shopReport = shop_report
    builder.generalReport = general_report
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each parameter defaults to the current value, so copy(url = "x") changes only url and passes
   * the other existing values and unknownFields through unchanged.
   */
  fun copy(
    client: ClientInfo? = this.client,
    url: String? = this.url,
    shop_report: ShopReport? = this.shop_report,
    general_report: GeneralReport? = this.general_report,
    unknownFields: ByteString = this.unknownFields,
  ): UserReports =
      UserReports(client, url, shop_report, general_report, unknownFields)

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognised bytes compare unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UserReports) return false
    if (unknownFields != other.unknownFields) return false
    if (client != other.client) return false
    if (url != other.url) return false
    if (shop_report != other.shop_report) return false
    if (general_report != other.general_report) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, and 0 means not yet computed. A message
   * whose real hash is 0 is therefore recomputed on every call. The fields are combined as result
   * * 37 + fieldHash, and null fields contribute 0.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (client?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (shop_report?.hashCode() ?: 0)
      result = result * 37 + (general_report?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an empty message prints UserReports{}. The url goes
   * through sanitize, and nested messages use their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (client != null) result += """client=$client"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (shop_report != null) result += """shop_report=$shop_report"""
    if (general_report != null) result += """general_report=$general_report"""
    return result.joinToString(prefix = "UserReports{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart used to assemble a message, and build() attaches whatever unknown fields
   * were added to it.
   */
  class Builder : Message.Builder<UserReports, Builder>() {
    @JvmField
    var client: ClientInfo? = null

    @JvmField
    var url: String? = null

    @JvmField
    var shopReport: ShopReport? = null

    @JvmField
    var generalReport: GeneralReport? = null

    override fun build(): UserReports =
        UserReports(client, url, shopReport, generalReport, buildUnknownFields())
  }

  /**
   * Nested message for a report about a shop. report_reason is a plain constructor parameter, and
   * the annotated property holding the list is declared in the body.
   */
  class ShopReport(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val shop_name: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val product_ordered: String? = null,
    report_reason: List<ReportReason> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<ShopReport, ShopReport.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.UserReports${'$'}ReportReason#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Passing the list through immutableCopyOf means the message keeps its own unmodifiable list,
     * independent of the caller's list, such as the decoder's mutable list.
     */
    @JvmField
    val report_reason: List<ReportReason> = immutableCopyOf("report_reason", report_reason)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.shopName = shop_name
      builder.productOrdered = product_ordered
      // The builder receives the message's list as a read-only List, so changing it means
      // assigning a new list rather than mutating this one.
      builder.reportReason = report_reason
      builder.text = text
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      shop_name: String? = this.shop_name,
      product_ordered: String? = this.product_ordered,
      report_reason: List<ReportReason> = this.report_reason,
      text: String? = this.text,
      unknownFields: ByteString = this.unknownFields,
    ): ShopReport =
        ShopReport(shop_name, product_ordered, report_reason, text, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ShopReport) return false
      if (unknownFields != other.unknownFields) return false
      if (shop_name != other.shop_name) return false
      if (product_ordered != other.product_ordered) return false
      // List equality is ordered and element-wise, so the same reasons in a different order make
      // the messages unequal.
      if (report_reason != other.report_reason) return false
      if (text != other.text) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (shop_name?.hashCode() ?: 0)
        result = result * 37 + (product_ordered?.hashCode() ?: 0)
        // No null check is needed because report_reason is never null, and an empty list still
        // contributes its own hash.
        result = result * 37 + report_reason.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (shop_name != null) result += """shop_name=${sanitize(shop_name)}"""
      if (product_ordered != null) result += """product_ordered=${sanitize(product_ordered)}"""
      // An empty reasons list is omitted from the output rather than printed as [].
      if (report_reason.isNotEmpty()) result += """report_reason=$report_reason"""
      if (text != null) result += """text=${sanitize(text)}"""
      return result.joinToString(prefix = "ShopReport{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ShopReport, Builder>() {
      @JvmField
      var shopName: String? = null

      @JvmField
      var productOrdered: String? = null

      /**
       * Defaults to an empty list, so a built message has no reasons instead of a null field.
       */
      @JvmField
      var reportReason: List<ReportReason> = emptyList()

      @JvmField
      var text: String? = null

      override fun build(): ShopReport =
          ShopReport(shopName, productOrdered, reportReason, text, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ShopReport> = object : ProtoAdapter<ShopReport>(
        FieldEncoding.LENGTH_DELIMITED, 
        ShopReport::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserReports.ShopReport", 
        Syntax.PROTO_2, 
        null
      ) {
        // The sum must match exactly what encode writes, because the length prefix of an enclosing
        // message is taken from it. Absent fields add nothing.
        override fun encodedSize(`value`: ShopReport): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.shop_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.product_ordered)
          // asRepeated sizes each reason as its own tag-3 varint entry, which is the unpacked
          // proto2 form.
          size += ReportReason.ADAPTER.asRepeated().encodedSizeWithTag(3, value.report_reason)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.text)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: ShopReport) {
          // Known fields are written in ascending tag order and the retained unknown bytes last.
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.shop_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.product_ordered)
          ReportReason.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.report_reason)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.text)
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): ShopReport {
          var shop_name: String? = null
          var product_ordered: String? = null
          // Every occurrence of tag 3 appends one element, so the reasons are gathered in a
          // mutable list.
          val report_reason = mutableListOf<ReportReason>()
          var text: String? = null
          // The token from beginMessage must be handed to endMessageAndGetUnknownFields, which
          // returns the unknown fields collected by readUnknownField and addUnknownField in
          // between.
          val token = reader.beginMessage()
          while (true) {
            // nextTag returns -1 at the end of this message, which breaks the loop. Any tag not
            // listed is read as an unknown field and kept.
            when (val tag = reader.nextTag()) {
              -1 -> break
              // If a singular string tag occurs more than once, the assignment keeps the last
              // value.
              1 -> shop_name = ProtoAdapter.STRING.decode(reader)
              2 -> product_ordered = ProtoAdapter.STRING.decode(reader)
              // An unrecognised reason number makes the enum adapter throw, and the number is then
              // stored as an unknown varint under tag 3 instead of failing the whole decode. For
              // example, wire reasons 1, 7, 2 decode to [PAID_DID_NOT_GET, OTHER] with 7 kept in
              // unknownFields. Re-encoding then writes 1 and 2 first, followed by 7.
              3 -> try {
                report_reason.add(ReportReason.ADAPTER.decode(reader))
              } catch (e: EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ShopReport(
            shop_name = shop_name,
            product_ordered = product_ordered,
            report_reason = report_reason,
            text = text,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Redaction only drops unknown fields, and every string is kept unchanged because none is
        // marked redacted.
        override fun redact(`value`: ShopReport): ShopReport = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Each constant's value is its number on the wire.
   */
  enum class ReportReason(
    override val value: Int,
  ) : WireEnum {
    ORDERED_SOMETHING_DIFFERENT(0),
    PAID_DID_NOT_GET(1),
    OTHER(2),
    ;

    companion object {
      /**
       * ORDERED_SOMETHING_DIFFERENT, number 0, is passed as the adapter's identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ReportReason> = object : EnumAdapter<ReportReason>(
        ReportReason::class, 
        Syntax.PROTO_2, 
        ORDERED_SOMETHING_DIFFERENT
      ) {
        // Delegates to the companion lookup. A null result is what causes the
        // EnumConstantNotFoundException that ShopReport's decoder catches.
        override fun fromValue(`value`: Int): ReportReason? = ReportReason.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): ReportReason? = when (value) {
        0 -> ORDERED_SOMETHING_DIFFERENT
        1 -> PAID_DID_NOT_GET
        2 -> OTHER
        else -> null
      }
    }
  }

  /**
   * Nested message carrying only an optional free-text field under tag 1.
   */
  class GeneralReport(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<GeneralReport, GeneralReport.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.text = text
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(text: String? = this.text, unknownFields: ByteString = this.unknownFields):
        GeneralReport = GeneralReport(text, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is GeneralReport) return false
      if (unknownFields != other.unknownFields) return false
      if (text != other.text) return false
      return true
    }

    /**
     * Uses the same caching scheme as UserReports, where a stored 0 means not yet computed.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (text?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (text != null) result += """text=${sanitize(text)}"""
      return result.joinToString(prefix = "GeneralReport{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<GeneralReport, Builder>() {
      @JvmField
      var text: String? = null

      override fun build(): GeneralReport = GeneralReport(text, buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<GeneralReport> = object : ProtoAdapter<GeneralReport>(
        FieldEncoding.LENGTH_DELIMITED, 
        GeneralReport::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserReports.GeneralReport", 
        Syntax.PROTO_2, 
        null
      ) {
        // The unknown bytes plus the tagged size of text, and an absent text adds nothing.
        override fun encodedSize(`value`: GeneralReport): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, `value`: GeneralReport) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
          writer.writeBytes(value.unknownFields)
        }

        // Only tag 1 is recognised, and every other tag is preserved as an unknown field.
        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): GeneralReport {
          var text: String? = null
          val token = reader.beginMessage()
          while (true) {
            when (val tag = reader.nextTag()) {
              -1 -> break
              1 -> text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return GeneralReport(
            text = text,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        override fun redact(`value`: GeneralReport): GeneralReport = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Top-level adapter that ties together the client, URL and nested report adapters.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UserReports> = object : ProtoAdapter<UserReports>(
      FieldEncoding.LENGTH_DELIMITED, 
      UserReports::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.UserReports", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag on a nested adapter includes its tag and length prefix, so a nested
      // message counts as its body size plus that overhead.
      override fun encodedSize(`value`: UserReports): Int {
        var size = value.unknownFields.size
        size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += ShopReport.ADAPTER.encodedSizeWithTag(3, value.shop_report)
        size += GeneralReport.ADAPTER.encodedSizeWithTag(4, value.general_report)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, `value`: UserReports) {
        // The write order follows the tag numbers, and the nested messages are written
        // length-delimited by their own adapters.
        ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        ShopReport.ADAPTER.encodeWithTag(writer, 3, value.shop_report)
        GeneralReport.ADAPTER.encodeWithTag(writer, 4, value.general_report)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): UserReports {
        var client: ClientInfo? = null
        var url: String? = null
        var shop_report: ShopReport? = null
        var general_report: GeneralReport? = null
        val token = reader.beginMessage()
        while (true) {
          when (val tag = reader.nextTag()) {
            -1 -> break
            // If a nested-message tag appears twice, the later decoded message replaces the
            // earlier one rather than being merged into it.
            1 -> client = ClientInfo.ADAPTER.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> shop_report = ShopReport.ADAPTER.decode(reader)
            4 -> general_report = GeneralReport.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UserReports(
          client = client,
          url = url,
          shop_report = shop_report,
          general_report = general_report,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction recurses into each non-null nested message through its adapter and clears this
      // message's unknown fields. The url is kept as it is.
      override fun redact(`value`: UserReports): UserReports = value.copy(
        client = value.client?.let(ClientInfo.ADAPTER::redact),
        shop_report = value.shop_report?.let(ShopReport.ADAPTER::redact),
        general_report = value.general_report?.let(GeneralReport.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
