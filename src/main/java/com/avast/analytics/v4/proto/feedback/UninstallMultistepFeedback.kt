/*
 * Holds a multistep uninstall feedback message (session, step number and name, language, repeated
 * sections and an originating product) and converts it to and from protobuf wire bytes through
 * Wire. Instances are immutable: changes go through copy() or through newBuilder() followed by
 * Builder.build(). The companion ADAPTER does the encoding, decoding and redaction. It hands the
 * nested sections and product to their own adapters. Tags it does not recognise are kept in
 * unknownFields, so they come back out when the message is encoded again.
 */
package com.avast.analytics.v4.proto.feedback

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
 * Every field is optional and defaults to null, except sections, which defaults to an empty list.
 * unknownFields carries the raw bytes of tags outside 1 to 6 that were read during decoding.
 */
class UninstallMultistepFeedback(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val session_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
  )
  @JvmField
  public val step: Int? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val step_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  public val lang: String? = null,
  sections: List<UninstallMultistepSection> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.feedback.ProductSimple#ADAPTER",
  )
  @JvmField
  public val origin_product: ProductSimple? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UninstallMultistepFeedback, UninstallMultistepFeedback.Builder>(ADAPTER, unknownFields) {
  /**
   * The field is declared in the body instead of the constructor so the incoming list can pass
   * through immutableCopyOf first. Later changes to the caller's list therefore never reach this
   * message.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.feedback.UninstallMultistepSection#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  public val sections: List<UninstallMultistepSection> = immutableCopyOf("sections", sections)

  /**
   * The builder gets the same immutable sections list rather than a copy. build() copies it again
   * through the constructor, so the message stays unaffected by later edits.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.session_id = session_id
    builder.step = step
    builder.step_name = step_name
    builder.lang = lang
    builder.sections = sections
    builder.origin_product = origin_product
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Omitted arguments keep the current values, unknownFields included. redact() relies on this to
   * replace only the nested messages and the unknown bytes.
   */
  public fun copy(
    session_id: String? = this.session_id,
    step: Int? = this.step,
    step_name: String? = this.step_name,
    lang: String? = this.lang,
    sections: List<UninstallMultistepSection> = this.sections,
    origin_product: ProductSimple? = this.origin_product,
    unknownFields: ByteString = this.unknownFields,
  ): UninstallMultistepFeedback = UninstallMultistepFeedback(session_id, step, step_name, lang,
      sections, origin_product, unknownFields)

  /**
   * Unknown bytes count as well: two messages with identical known fields but different
   * unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UninstallMultistepFeedback) return false
    if (unknownFields != other.unknownFields) return false
    if (session_id != other.session_id) return false
    if (step != other.step) return false
    if (step_name != other.step_name) return false
    if (lang != other.lang) return false
    if (sections != other.sections) return false
    if (origin_product != other.origin_product) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed. If the
   * combined value really is 0, it is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (session_id?.hashCode() ?: 0)
      result = result * 37 + (step?.hashCode() ?: 0)
      result = result * 37 + (step_name?.hashCode() ?: 0)
      result = result * 37 + (lang?.hashCode() ?: 0)
      result = result * 37 + sections.hashCode()
      result = result * 37 + (origin_product?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only present fields are listed. For example, with just step = 2 set, the output is
   * UninstallMultistepFeedback{step=2}. String values pass through sanitize before they are
   * joined.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (session_id != null) result += """session_id=${sanitize(session_id)}"""
    if (step != null) result += """step=$step"""
    if (step_name != null) result += """step_name=${sanitize(step_name)}"""
    if (lang != null) result += """lang=${sanitize(lang)}"""
    if (sections.isNotEmpty()) result += """sections=$sections"""
    if (origin_product != null) result += """origin_product=$origin_product"""
    return result.joinToString(prefix = "UninstallMultistepFeedback{", separator = ", ", postfix =
        "}")
  }

  /**
   * A mutable staging object. Its fields start empty, and only build() produces an immutable
   * message.
   */
  public class Builder : Message.Builder<UninstallMultistepFeedback, Builder>() {
    @JvmField
    public var session_id: String? = null

    @JvmField
    public var step: Int? = null

    @JvmField
    public var step_name: String? = null

    @JvmField
    public var lang: String? = null

    @JvmField
    public var sections: List<UninstallMultistepSection> = emptyList()

    @JvmField
    public var origin_product: ProductSimple? = null

    /**
     * buildUnknownFields() gathers whatever was added through addUnknownFields, such as the bytes
     * newBuilder() copies over.
     */
    override fun build(): UninstallMultistepFeedback = UninstallMultistepFeedback(
      session_id = session_id,
      step = step,
      step_name = step_name,
      lang = lang,
      sections = sections,
      origin_product = origin_product,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * Protobuf field encoding is LENGTH_DELIMITED because the message is sent as a nested,
     * length-prefixed value. The type URL and PROTO_2 syntax identify the message to Wire.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<UninstallMultistepFeedback> = object :
        ProtoAdapter<UninstallMultistepFeedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      UninstallMultistepFeedback::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.UninstallMultistepFeedback", 
      Syntax.PROTO_2, 
      null
    ) {
      // encodedSizeWithTag adds nothing for a null field or an empty repeated list, so the result
      // counts only the fields that are present plus the raw unknown bytes.
      override fun encodedSize(value: UninstallMultistepFeedback): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.session_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.step)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.step_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.lang)
        size += UninstallMultistepSection.ADAPTER.asRepeated().encodedSizeWithTag(5, value.sections)
        size += ProductSimple.ADAPTER.encodedSizeWithTag(6, value.origin_product)
        return size
      }

      // Known fields are written in tag order 1 to 6, and the preserved unknown bytes follow them.
      // The total must match encodedSize for length-prefixed nesting to work.
      override fun encode(writer: ProtoWriter, value: UninstallMultistepFeedback) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.session_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.step)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.step_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.lang)
        UninstallMultistepSection.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.sections)
        ProductSimple.ADAPTER.encodeWithTag(writer, 6, value.origin_product)
        writer.writeBytes(value.unknownFields)
      }

      // Single-value fields keep the last occurrence if a tag is repeated on the wire. The reader
      // hands back unrecognised tags as the unknownFields bytes.
      override fun decode(reader: ProtoReader): UninstallMultistepFeedback {
        var session_id: String? = null
        var step: Int? = null
        var step_name: String? = null
        var lang: String? = null
        var origin_product: ProductSimple? = null
        val sections = mutableListOf<UninstallMultistepSection>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> session_id = ProtoAdapter.STRING.decode(reader)
            2 -> step = ProtoAdapter.INT32.decode(reader)
            3 -> step_name = ProtoAdapter.STRING.decode(reader)
            4 -> lang = ProtoAdapter.STRING.decode(reader)
            // Each tag 5 occurrence appends one decoded section, so the order on the wire becomes
            // the list order.
            5 -> sections.add(UninstallMultistepSection.ADAPTER.decode(reader))
            6 -> origin_product = ProductSimple.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UninstallMultistepFeedback(
          session_id = session_id,
          step = step,
          step_name = step_name,
          lang = lang,
          origin_product = origin_product,
          sections = sections,
          unknownFields = unknownFields
        )
      }

      // Redaction passes each section and the product through their own adapters' redact and drops
      // all unknown bytes. The scalar fields are left as they were.
      override fun redact(value: UninstallMultistepFeedback): UninstallMultistepFeedback =
          value.copy(
        sections = value.sections.redactElements(UninstallMultistepSection.ADAPTER),
        origin_product = value.origin_product?.let(ProductSimple.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
