/*
 * Defines a protobuf message of case and ticket fields as an immutable Kotlin value with Wire's
 * equality, hashing, string form, copying, builder and binary adapter. Required fields are
 * non-null constructor parameters and optional fields default to null. Reading goes through
 * ADAPTER.decode, which collects fields by tag, keeps unrecognised tags as raw bytes and builds
 * the instance. Writing goes through encode, with encodedSize adding up the same fields, so both
 * must cover the same tags. Builder and newBuilder give a mutable round trip, and Builder.build
 * runs the same required-field checks as decode.
 */
package com.avast.analytics.payload.phish_killer

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Fields carry tags 2 to 19 and no tag 1, so a tag-1 field in input is kept in unknownFields and
 * never surfaces as a property. The REQUIRED label matches the non-null types here: the adapter
 * always writes these five fields, and decode and Builder.build reject input that lacks any of
 * them.
 */
class PhishMetrics(
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val case_number: String,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val created_date: Long,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val last_modified: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val subject: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_closed: Boolean? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val closed_date: Long? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val status: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val product: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val issue: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sub_issue: String? = null,
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val is_deleted: Boolean? = null,
  @field:WireField(
    tag = 13,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val priority: String? = null,
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val origin_q_name: String,
  @field:WireField(
    tag = 15,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val reported_url: String? = null,
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source_list: String? = null,
  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val source_creator: String? = null,
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  @JvmField
  val rel_ticket_number: Long? = null,
  @field:WireField(
    tag = 19,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val tick_id: String,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<PhishMetrics, PhishMetrics.Builder>(ADAPTER, unknownFields) {
  // Copies every field, including the still-raw unknown bytes, into a fresh Builder, so build() on
  // an unchanged builder yields an instance equal to this one.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.caseNumber = case_number
    builder.createdDate = created_date
    builder.lastModified = last_modified
    builder.subject = subject
    builder.isClosed = is_closed
    builder.closedDate = closed_date
    builder.status = status
    builder.product = product
    builder.issue = issue
    builder.subIssue = sub_issue
    builder.isDeleted = is_deleted
    builder.priority = priority
    builder.originQName = origin_q_name
    builder.reportedUrl = reported_url
    builder.sourceList = source_list
    builder.sourceCreator = source_creator
    builder.relTicketNumber = rel_ticket_number
    builder.tickId = tick_id
    // Without this step a builder round trip would silently drop fields that this class does not
    // recognise.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Two instances are equal only when every declared field and the raw unknown bytes match;
  // Kotlin's != compares the boxed Long and Boolean values by value, not by identity.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is PhishMetrics) return false
    // Unknown bytes are compared first, so messages that differ only in fields this class does not
    // recognise are still unequal.
    if (unknownFields != other.unknownFields) return false
    if (case_number != other.case_number) return false
    if (created_date != other.created_date) return false
    if (last_modified != other.last_modified) return false
    if (subject != other.subject) return false
    if (is_closed != other.is_closed) return false
    if (closed_date != other.closed_date) return false
    if (status != other.status) return false
    if (product != other.product) return false
    if (issue != other.issue) return false
    if (sub_issue != other.sub_issue) return false
    if (is_deleted != other.is_deleted) return false
    if (priority != other.priority) return false
    if (origin_q_name != other.origin_q_name) return false
    if (reported_url != other.reported_url) return false
    if (source_list != other.source_list) return false
    if (source_creator != other.source_creator) return false
    if (rel_ticket_number != other.rel_ticket_number) return false
    if (tick_id != other.tick_id) return false
    return true
  }

  // Combines the fields in declaration order with the multiplier 37 and caches the result in the
  // inherited hashCode property, so later calls skip the work. A null optional field adds 0 but
  // still multiplies what came before, so its position matters: a running value of 5 followed by a
  // null field becomes 5 * 37 + 0 = 185. Int arithmetic wraps on overflow.
  override fun hashCode(): Int {
    var result = hashCode
    // Zero means nothing is cached yet. A message whose real hash is 0 is therefore recomputed on
    // every call, which gives the same value each time.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + case_number.hashCode()
      result = result * 37 + created_date.hashCode()
      result = result * 37 + (last_modified?.hashCode() ?: 0)
      result = result * 37 + subject.hashCode()
      result = result * 37 + (is_closed?.hashCode() ?: 0)
      result = result * 37 + (closed_date?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (product?.hashCode() ?: 0)
      result = result * 37 + (issue?.hashCode() ?: 0)
      result = result * 37 + (sub_issue?.hashCode() ?: 0)
      result = result * 37 + (is_deleted?.hashCode() ?: 0)
      result = result * 37 + (priority?.hashCode() ?: 0)
      result = result * 37 + origin_q_name.hashCode()
      result = result * 37 + (reported_url?.hashCode() ?: 0)
      result = result * 37 + (source_list?.hashCode() ?: 0)
      result = result * 37 + (source_creator?.hashCode() ?: 0)
      result = result * 37 + (rel_ticket_number?.hashCode() ?: 0)
      result = result * 37 + tick_id.hashCode()
      // Caching is sound only because every field is a read-only val.
      hashCode = result
    }
    return result
  }

  // Required fields always appear in the output, and optional fields appear only when they are
  // non-null, so an absent field and a null field print the same way.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values go through sanitize so that text holding separators cannot break the
    // comma-separated layout. Numbers and booleans are printed as they are.
    result += """case_number=${sanitize(case_number)}"""
    result += """created_date=$created_date"""
    last_modified?.let { result += """last_modified=$it""" }
    result += """subject=${sanitize(subject)}"""
    is_closed?.let { result += """is_closed=$it""" }
    closed_date?.let { result += """closed_date=$it""" }
    status?.let { result += """status=${sanitize(it)}""" }
    product?.let { result += """product=${sanitize(it)}""" }
    issue?.let { result += """issue=${sanitize(it)}""" }
    sub_issue?.let { result += """sub_issue=${sanitize(it)}""" }
    is_deleted?.let { result += """is_deleted=$it""" }
    priority?.let { result += """priority=${sanitize(it)}""" }
    result += """origin_q_name=${sanitize(origin_q_name)}"""
    reported_url?.let { result += """reported_url=${sanitize(it)}""" }
    source_list?.let { result += """source_list=${sanitize(it)}""" }
    source_creator?.let { result += """source_creator=${sanitize(it)}""" }
    rel_ticket_number?.let { result += """rel_ticket_number=$it""" }
    result += """tick_id=${sanitize(tick_id)}"""
    // With only the required fields set, the output has the form PhishMetrics{case_number=...,
    // created_date=..., subject=..., origin_q_name=..., tick_id=...}.
    return result.joinToString(prefix = "PhishMetrics{", separator = ", ", postfix = "}")
  }

  // Every argument defaults to the current value, so copy(status = "x") changes one field and
  // keeps the rest, unknown bytes included. The non-null types on required parameters let the
  // compiler enforce their presence, so no runtime check is needed here.
  fun copy(
    case_number: String = this.case_number,
    created_date: Long = this.created_date,
    last_modified: Long? = this.last_modified,
    subject: String = this.subject,
    is_closed: Boolean? = this.is_closed,
    closed_date: Long? = this.closed_date,
    status: String? = this.status,
    product: String? = this.product,
    issue: String? = this.issue,
    sub_issue: String? = this.sub_issue,
    is_deleted: Boolean? = this.is_deleted,
    priority: String? = this.priority,
    origin_q_name: String = this.origin_q_name,
    reported_url: String? = this.reported_url,
    source_list: String? = this.source_list,
    source_creator: String? = this.source_creator,
    rel_ticket_number: Long? = this.rel_ticket_number,
    tick_id: String = this.tick_id,
    unknownFields: ByteString = this.unknownFields
  ): PhishMetrics = PhishMetrics(case_number, created_date, last_modified, subject, is_closed, closed_date, status,
      product, issue, sub_issue, is_deleted, priority, origin_q_name, reported_url, source_list, source_creator,
      rel_ticket_number, tick_id, unknownFields)

  // Every property is nullable, so a builder can hold an incomplete message. Values are checked
  // only when build() is called.
  class Builder : Message.Builder<PhishMetrics, Builder>() {
    @JvmField
    var caseNumber: String? = null

    @JvmField
    var createdDate: Long? = null

    @JvmField
    var lastModified: Long? = null

    @JvmField
    var subject: String? = null

    @JvmField
    var isClosed: Boolean? = null

    @JvmField
    var closedDate: Long? = null

    @JvmField
    var status: String? = null

    @JvmField
    var product: String? = null

    @JvmField
    var issue: String? = null

    @JvmField
    var subIssue: String? = null

    @JvmField
    var isDeleted: Boolean? = null

    @JvmField
    var priority: String? = null

    @JvmField
    var originQName: String? = null

    @JvmField
    var reportedUrl: String? = null

    @JvmField
    var sourceList: String? = null

    @JvmField
    var sourceCreator: String? = null

    @JvmField
    var relTicketNumber: Long? = null

    @JvmField
    var tickId: String? = null

    // Builds the instance only if all five required fields are set. Otherwise it throws through
    // missingRequiredFields, which names the missing field. Optional fields pass through unchanged
    // and may be null.
    override fun build(): PhishMetrics {
      // Each local val shadows the nullable property with its smart-cast non-null value, so the
      // constructor call below compiles without !!.
      val caseNumber = caseNumber ?: throw missingRequiredFields(caseNumber, "case_number")
      val createdDate = createdDate ?: throw missingRequiredFields(createdDate, "created_date")
      val subject = subject ?: throw missingRequiredFields(subject, "subject")
      val originQName = originQName ?: throw missingRequiredFields(originQName, "origin_q_name")
      val tickId = tickId ?: throw missingRequiredFields(tickId, "tick_id")
      // Unknown bytes come from buildUnknownFields, so fields added through newBuilder or
      // addUnknownFields survive the build.
      return PhishMetrics(
        case_number = caseNumber,
        created_date = createdDate,
        last_modified = lastModified,
        subject = subject,
        is_closed = isClosed,
        closed_date = closedDate,
        status = status,
        product = product,
        issue = issue,
        sub_issue = subIssue,
        is_deleted = isDeleted,
        priority = priority,
        origin_q_name = originQName,
        reported_url = reportedUrl,
        source_list = sourceList,
        source_creator = sourceCreator,
        rel_ticket_number = relTicketNumber,
        tick_id = tickId,
        unknownFields = buildUnknownFields()
      )
    }
  }

  // Holds the single shared adapter, which the Message superclass receives in the constructor call
  // above and uses for serialisation.
  companion object {
    /**
     * Messages are length-delimited when nested. The type URL and PROTO_2 syntax identify this
     * schema to Wire's reflection and Any-packing support.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<PhishMetrics> = object : ProtoAdapter<PhishMetrics>(
      FieldEncoding.LENGTH_DELIMITED,
      PhishMetrics::class,
      "type.googleapis.com/com.avast.analytics.payload.phish_killer_metrics.PhishMetrics",
      Syntax.PROTO_2,
      null
    ) {
      // Must list the same tags and scalar adapters as encode, because callers size buffers from
      // this total before writing. A field added to one method and not the other would produce a
      // size that does not match the bytes.
      override fun encodedSize(`value`: PhishMetrics): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.case_number)
        size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.created_date)
        // A null optional field adds 0 bytes, because encodedSizeWithTag counts nothing for null,
        // so only present fields count toward the total.
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.last_modified)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.subject)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_closed)
        size += ProtoAdapter.INT64.encodedSizeWithTag(7, value.closed_date)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.product)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.issue)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.sub_issue)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.is_deleted)
        size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.priority)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.origin_q_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.reported_url)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.source_list)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.source_creator)
        size += ProtoAdapter.INT64.encodedSizeWithTag(18, value.rel_ticket_number)
        size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.tick_id)
        return size
      }

      // Writes fields in ascending tag order. A null optional field writes nothing, so on the wire
      // it is absent rather than encoded as a default value.
      override fun encode(writer: ProtoWriter, `value`: PhishMetrics): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.case_number)
        ProtoAdapter.INT64.encodeWithTag(writer, 3, value.created_date)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.last_modified)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.subject)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_closed)
        ProtoAdapter.INT64.encodeWithTag(writer, 7, value.closed_date)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.status)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.product)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.issue)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.sub_issue)
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.is_deleted)
        ProtoAdapter.STRING.encodeWithTag(writer, 13, value.priority)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.origin_q_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.reported_url)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.source_list)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.source_creator)
        ProtoAdapter.INT64.encodeWithTag(writer, 18, value.rel_ticket_number)
        ProtoAdapter.STRING.encodeWithTag(writer, 19, value.tick_id)
        // Unknown bytes go last, unchanged, which lets a decode-then-encode round trip keep fields
        // that this class does not recognise.
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null and fills it as matching tags arrive, so the order of fields in
      // the input does not matter. Required fields are checked only after the whole message has
      // been read.
      override fun decode(reader: ProtoReader): PhishMetrics {
        var caseNumber: String? = null
        var createdDate: Long? = null
        var lastModified: Long? = null
        var subject: String? = null
        var isClosed: Boolean? = null
        var closedDate: Long? = null
        var status: String? = null
        var product: String? = null
        var issue: String? = null
        var subIssue: String? = null
        var isDeleted: Boolean? = null
        var priority: String? = null
        var originQName: String? = null
        var reportedUrl: String? = null
        var sourceList: String? = null
        var sourceCreator: String? = null
        var relTicketNumber: Long? = null
        var tickId: String? = null
        // forEachTag loops until the end of the message and returns the bytes that
        // readUnknownField collected for tags not matched below.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag overwrites the earlier value, so when a scalar field appears twice
            // the last occurrence wins.
            2 -> caseNumber = ProtoAdapter.STRING.decode(reader)
            3 -> createdDate = ProtoAdapter.INT64.decode(reader)
            4 -> lastModified = ProtoAdapter.INT64.decode(reader)
            5 -> subject = ProtoAdapter.STRING.decode(reader)
            6 -> isClosed = ProtoAdapter.BOOL.decode(reader)
            7 -> closedDate = ProtoAdapter.INT64.decode(reader)
            8 -> status = ProtoAdapter.STRING.decode(reader)
            9 -> product = ProtoAdapter.STRING.decode(reader)
            10 -> issue = ProtoAdapter.STRING.decode(reader)
            11 -> subIssue = ProtoAdapter.STRING.decode(reader)
            12 -> isDeleted = ProtoAdapter.BOOL.decode(reader)
            13 -> priority = ProtoAdapter.STRING.decode(reader)
            14 -> originQName = ProtoAdapter.STRING.decode(reader)
            15 -> reportedUrl = ProtoAdapter.STRING.decode(reader)
            16 -> sourceList = ProtoAdapter.STRING.decode(reader)
            17 -> sourceCreator = ProtoAdapter.STRING.decode(reader)
            18 -> relTicketNumber = ProtoAdapter.INT64.decode(reader)
            19 -> tickId = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // A missing required field makes decode throw instead of returning a partial message.
        // Absent optional fields stay null.
        return PhishMetrics(
          case_number = caseNumber ?: throw missingRequiredFields(caseNumber, "case_number"),
          created_date = createdDate ?: throw missingRequiredFields(createdDate, "created_date"),
          last_modified = lastModified,
          subject = subject ?: throw missingRequiredFields(subject, "subject"),
          is_closed = isClosed,
          closed_date = closedDate,
          status = status,
          product = product,
          issue = issue,
          sub_issue = subIssue,
          is_deleted = isDeleted,
          priority = priority,
          origin_q_name = originQName ?: throw missingRequiredFields(originQName, "origin_q_name"),
          reported_url = reportedUrl,
          source_list = sourceList,
          source_creator = sourceCreator,
          rel_ticket_number = relTicketNumber,
          tick_id = tickId ?: throw missingRequiredFields(tickId, "tick_id"),
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are cleared and every declared
      // value is kept.
      override fun redact(`value`: PhishMetrics): PhishMetrics = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Pins the serialization version so that serialised forms stay compatible while the class
     * shape is unchanged.
     */
    private const val serialVersionUID: Long = 0L
  }
}
