/*
 * Holds one feedback submission as a proto2 message and converts it to and from the protobuf wire
 * format through the ADAPTER in the companion object. Decoding reads tags into local variables and
 * then builds an instance. Encoding writes tags 1 to 7 in order, followed by any unknown fields
 * kept from the input. Builder and copy both end in the constructor, which is where the components
 * list is frozen. Instances are immutable, so the hash code is computed once and cached.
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
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is optional: an absent tag decodes to null, or to an empty list for components, and
 * no proto default is substituted. Components is taken as a plain parameter so it can be copied
 * into the annotated property below.
 */
class MedalliaUserFeedback(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val property_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.v4.proto.feedback.MedalliaFormMeta#ADAPTER"
  )
  @JvmField
  val form: MedalliaFormMeta? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val record_id: Int? = null,
  components: List<FormComponent> = emptyList(),
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.feedback.IPMMeta#ADAPTER"
  )
  @JvmField
  val ipm: IPMMeta? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.feedback.SalesForceMeta#ADAPTER"
  )
  @JvmField
  val salesforce: SalesForceMeta? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.feedback.WebMeta#ADAPTER"
  )
  @JvmField
  val web: WebMeta? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<MedalliaUserFeedback, MedalliaUserFeedback.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.feedback.FormComponent#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stores an immutable copy, so the mutable list from decode or from a Builder can change
   * afterwards without altering this message.
   */
  @JvmField
  val components: List<FormComponent> = immutableCopyOf("components", components)

  /**
   * Hands the current values to a fresh Builder, including the already immutable components list
   * and the unknown field bytes, so build() on an unchanged builder yields an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.property_id = property_id
    builder.form = form
    builder.record_id = record_id
    builder.components = components
    builder.ipm = ipm
    builder.salesforce = salesforce
    builder.web = web
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is MedalliaUserFeedback) return false
    // Unknown field bytes take part in equality: two messages with identical known fields but
    // different unrecognised data are not equal.
    if (unknownFields != other.unknownFields) return false
    if (property_id != other.property_id) return false
    if (form != other.form) return false
    if (record_id != other.record_id) return false
    if (components != other.components) return false
    if (ipm != other.ipm) return false
    if (salesforce != other.salesforce) return false
    if (web != other.web) return false
    return true
  }

  override fun hashCode(): Int {
    // A cached value of 0 means not yet computed. Each step multiplies by 37 and adds the next
    // field's hash, using 0 for null, so a running result of 2 followed by a field hash of 3 gives
    // 77. A message whose hash really is 0 is recomputed on every call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (property_id?.hashCode() ?: 0)
      result = result * 37 + (form?.hashCode() ?: 0)
      result = result * 37 + (record_id?.hashCode() ?: 0)
      result = result * 37 + components.hashCode()
      result = result * 37 + (ipm?.hashCode() ?: 0)
      result = result * 37 + (salesforce?.hashCode() ?: 0)
      result = result * 37 + (web?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Fields that are null or empty are left out, so a message with only record_id 5 prints as
    // MedalliaUserFeedback{record_id=5}. The string property_id passes through sanitize before
    // printing.
    if (property_id != null) result += """property_id=${sanitize(property_id)}"""
    if (form != null) result += """form=$form"""
    if (record_id != null) result += """record_id=$record_id"""
    if (components.isNotEmpty()) result += """components=$components"""
    if (ipm != null) result += """ipm=$ipm"""
    if (salesforce != null) result += """salesforce=$salesforce"""
    if (web != null) result += """web=$web"""
    return result.joinToString(prefix = "MedalliaUserFeedback{", separator = ", ", postfix = "}")
  }

  /**
   * Every parameter defaults to the current value, so copy(ipm = null) changes only ipm and keeps
   * the unknown fields.
   */
  fun copy(
    property_id: String? = this.property_id,
    form: MedalliaFormMeta? = this.form,
    record_id: Int? = this.record_id,
    components: List<FormComponent> = this.components,
    ipm: IPMMeta? = this.ipm,
    salesforce: SalesForceMeta? = this.salesforce,
    web: WebMeta? = this.web,
    unknownFields: ByteString = this.unknownFields
  ): MedalliaUserFeedback = MedalliaUserFeedback(property_id, form, record_id, components, ipm,
      salesforce, web, unknownFields)

  /**
   * Mutable staging area whose components list is not copied until build() passes it to the
   * constructor.
   */
  class Builder : Message.Builder<MedalliaUserFeedback, Builder>() {
    @JvmField
    var property_id: String? = null

    @JvmField
    var form: MedalliaFormMeta? = null

    @JvmField
    var record_id: Int? = null

    @JvmField
    var components: List<FormComponent> = emptyList()

    @JvmField
    var ipm: IPMMeta? = null

    @JvmField
    var salesforce: SalesForceMeta? = null

    @JvmField
    var web: WebMeta? = null

    override fun build(): MedalliaUserFeedback = MedalliaUserFeedback(
      property_id = property_id,
      form = form,
      record_id = record_id,
      components = components,
      ipm = ipm,
      salesforce = salesforce,
      web = web,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<MedalliaUserFeedback> = object : ProtoAdapter<MedalliaUserFeedback>(
      FieldEncoding.LENGTH_DELIMITED, 
      MedalliaUserFeedback::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.feedback.MedalliaUserFeedback", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must equal the byte count encode writes, and absent fields contribute 0. For example,
      // record_id 5 adds 2 bytes: one for the key of field 3 and one for the varint. A negative
      // record_id takes 11 bytes because INT32 sign-extends to a ten-byte varint.
      override fun encodedSize(value: MedalliaUserFeedback): Int = value.unknownFields.size + 
          ProtoAdapter.STRING.encodedSizeWithTag(1, value.property_id) + 
          MedalliaFormMeta.ADAPTER.encodedSizeWithTag(2, value.form) + 
          ProtoAdapter.INT32.encodedSizeWithTag(3, value.record_id) + 
          FormComponent.ADAPTER.asRepeated().encodedSizeWithTag(4, value.components) + 
          IPMMeta.ADAPTER.encodedSizeWithTag(5, value.ipm) + 
          SalesForceMeta.ADAPTER.encodedSizeWithTag(6, value.salesforce) + 
          WebMeta.ADAPTER.encodedSizeWithTag(7, value.web)

      override fun encode(writer: ProtoWriter, value: MedalliaUserFeedback) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.property_id)
        MedalliaFormMeta.ADAPTER.encodeWithTag(writer, 2, value.form)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.record_id)
        // Each element is written as its own length-delimited tag-4 entry, in list order.
        FormComponent.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.components)
        IPMMeta.ADAPTER.encodeWithTag(writer, 5, value.ipm)
        SalesForceMeta.ADAPTER.encodeWithTag(writer, 6, value.salesforce)
        WebMeta.ADAPTER.encodeWithTag(writer, 7, value.web)
        // Unknown fields go last, after all known tags, so re-encoding a decoded message keeps
        // data this schema does not describe.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): MedalliaUserFeedback {
        var property_id: String? = null
        var form: MedalliaFormMeta? = null
        var record_id: Int? = null
        val components = mutableListOf<FormComponent>()
        var ipm: IPMMeta? = null
        var salesforce: SalesForceMeta? = null
        var web: WebMeta? = null
        // forEachTag runs the block once per tag until the message ends and returns the bytes of
        // every tag handed to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar or message tag seen more than once keeps only its last value, since each
            // occurrence overwrites the variable.
            1 -> property_id = ProtoAdapter.STRING.decode(reader)
            2 -> form = MedalliaFormMeta.ADAPTER.decode(reader)
            3 -> record_id = ProtoAdapter.INT32.decode(reader)
            // Repeated tag-4 entries are appended in arrival order, even when they are interleaved
            // with other tags.
            4 -> components.add(FormComponent.ADAPTER.decode(reader))
            5 -> ipm = IPMMeta.ADAPTER.decode(reader)
            6 -> salesforce = SalesForceMeta.ADAPTER.decode(reader)
            7 -> web = WebMeta.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return MedalliaUserFeedback(
          property_id = property_id,
          form = form,
          record_id = record_id,
          components = components,
          ipm = ipm,
          salesforce = salesforce,
          web = web,
          unknownFields = unknownFields
        )
      }

      // Nested messages are redacted through their own adapters and unknown fields are dropped,
      // while property_id and record_id are kept unchanged.
      override fun redact(value: MedalliaUserFeedback): MedalliaUserFeedback = value.copy(
        form = value.form?.let(MedalliaFormMeta.ADAPTER::redact),
        components = value.components.redactElements(FormComponent.ADAPTER),
        ipm = value.ipm?.let(IPMMeta.ADAPTER::redact),
        salesforce = value.salesforce?.let(SalesForceMeta.ADAPTER::redact),
        web = value.web?.let(WebMeta.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
