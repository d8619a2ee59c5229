/*
 * Holds one captured web form as an immutable proto2 message, with the Wire runtime handling its
 * binary encoding. Values reach a FormCapture in one of three ways: through the constructor,
 * through Builder.build(), or through ADAPTER.decode(). ADAPTER.encode() turns an instance back
 * into bytes, and ADAPTER.redact() strips it for logging. Every scalar field is nullable, and null
 * means absent on the wire; the repeated inputs field is never null and is empty instead. Tags the
 * decoder does not recognise are kept as unknownFields, so they survive a decode and re-encode,
 * and they take part in equals and hashCode.
 */
package com.avast.analytics.proto.blob.pam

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
 * Field tags run from 1 to 15, and tag 8 (inputs) is declared in the class body. The two
 * deprecated booleans, tags 6 and 7, are still stored, compared, encoded and decoded exactly like
 * the others. When adding a field, it must be added in every place: constructor, newBuilder, copy,
 * equals, hashCode, toString, Builder, encodedSize, encode and decode. If one is missed, a round
 * trip silently drops the field or equal messages hash differently.
 */
class FormCapture(
  @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val domain: String? = null,
  @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val url: String? = null,
  @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val form_type: Int? = null,
  @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val form_xpath: String? = null,
  @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val is_hinted: Boolean? = null,
  @Deprecated(message = "did_override_credentials_autofill is deprecated")
  @field:WireField(tag = 6, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val did_override_credentials_autofill: Boolean? = null,
  @Deprecated(message = "did_override_other_autofill is deprecated")
  @field:WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val did_override_other_autofill: Boolean? = null,
  inputs: List<FormCaptureInput> = emptyList(),
  @field:WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val version: Int? = null,
  @field:WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#INT32")
  @JvmField
  val credentials_count: Int? = null,
  @field:WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val last_event_type: String? = null,
  @field:WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val last_event_target_xpath: String? = null,
  @field:WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
  @JvmField
  val is_last_event_inside_captured_form: Boolean? = null,
  @field:WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val hint_form_id: String? = null,
  @field:WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#STRING")
  @JvmField
  val local_hint: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<FormCapture, FormCapture.Builder>(ADAPTER, unknownFields) {
  // Declared as REPEATED under proto2, so the encoder writes each element as its own tag-8 record,
  // not as one packed block.
  @field:WireField(
    tag = 8,
    adapter = "com.avast.analytics.proto.blob.pam.FormCaptureInput#ADAPTER",
    label = WireField.Label.REPEATED
  )
  // The constructor argument is copied into an immutable list, so later changes to the caller's
  // list cannot alter this message.
  @JvmField
  val inputs: List<FormCaptureInput> = immutableCopyOf("inputs", inputs)

  // Returns a mutable Builder preloaded with every field, including unknown fields; changing the
  // builder never touches this instance.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domain = domain
    builder.url = url
    builder.form_type = form_type
    builder.form_xpath = form_xpath
    builder.is_hinted = is_hinted
    builder.did_override_credentials_autofill = did_override_credentials_autofill
    builder.did_override_other_autofill = did_override_other_autofill
    // Handing over the list without copying is harmless because it is immutable; build() copies it
    // again anyway.
    builder.inputs = inputs
    builder.version = version
    builder.credentials_count = credentials_count
    builder.last_event_type = last_event_type
    builder.last_event_target_xpath = last_event_target_xpath
    builder.is_last_event_inside_captured_form = is_last_event_inside_captured_form
    builder.hint_form_id = hint_form_id
    builder.local_hint = local_hint
    // Without this step, decoding and then rebuilding a message would lose tags this class does
    // not know.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(url = null) returns a message that
  // differs only in the absent url. unknownFields are carried over unless another value is passed.
  fun copy(
    domain: String? = this.domain,
    url: String? = this.url,
    form_type: Int? = this.form_type,
    form_xpath: String? = this.form_xpath,
    is_hinted: Boolean? = this.is_hinted,
    did_override_credentials_autofill: Boolean? = this.did_override_credentials_autofill,
    did_override_other_autofill: Boolean? = this.did_override_other_autofill,
    inputs: List<FormCaptureInput> = this.inputs,
    version: Int? = this.version,
    credentials_count: Int? = this.credentials_count,
    last_event_type: String? = this.last_event_type,
    last_event_target_xpath: String? = this.last_event_target_xpath,
    is_last_event_inside_captured_form: Boolean? = this.is_last_event_inside_captured_form,
    hint_form_id: String? = this.hint_form_id,
    local_hint: String? = this.local_hint,
    unknownFields: ByteString = this.unknownFields
  ): FormCapture = FormCapture(domain, url, form_type, form_xpath, is_hinted,
      did_override_credentials_autofill, did_override_other_autofill, inputs, version,
      credentials_count, last_event_type, last_event_target_xpath,
      is_last_event_inside_captured_form, hint_form_id, local_hint, unknownFields)

  // Two messages are equal only if every field and the raw unknown-field bytes match.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is FormCapture) return false
    // Unknown bytes are compared first. Two messages with identical known fields but different
    // unrecognised tags are therefore not equal.
    if (unknownFields != other.unknownFields) return false
    if (domain != other.domain) return false
    if (url != other.url) return false
    if (form_type != other.form_type) return false
    if (form_xpath != other.form_xpath) return false
    if (is_hinted != other.is_hinted) return false
    if (did_override_credentials_autofill != other.did_override_credentials_autofill) return false
    if (did_override_other_autofill != other.did_override_other_autofill) return false
    // List equality is element by element and depends on order, so the same inputs in a different
    // order are not equal.
    if (inputs != other.inputs) return false
    if (version != other.version) return false
    if (credentials_count != other.credentials_count) return false
    if (last_event_type != other.last_event_type) return false
    if (last_event_target_xpath != other.last_event_target_xpath) return false
    if (is_last_event_inside_captured_form != other.is_last_event_inside_captured_form) return false
    if (hint_form_id != other.hint_form_id) return false
    if (local_hint != other.local_hint) return false
    return true
  }

  // The hash is computed lazily and cached in the base Message's hashCode slot; this is valid only
  // because every field is immutable.
  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means not yet computed. A message whose real hash is 0 is recomputed on every call but
    // still gives the same answer.
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with 0 for null. If only domain
      // is set, the result is ((h(unknown)*37 + h(domain))*37 + 0)*37 … through all fifteen
      // fields.
      result = result * 37 + (domain?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (form_type?.hashCode() ?: 0)
      result = result * 37 + (form_xpath?.hashCode() ?: 0)
      result = result * 37 + (is_hinted?.hashCode() ?: 0)
      result = result * 37 + (did_override_credentials_autofill?.hashCode() ?: 0)
      result = result * 37 + (did_override_other_autofill?.hashCode() ?: 0)
      // An empty list has a fixed hash, so a message with no inputs still contributes a stable
      // term here.
      result = result * 37 + inputs.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      result = result * 37 + (credentials_count?.hashCode() ?: 0)
      result = result * 37 + (last_event_type?.hashCode() ?: 0)
      result = result * 37 + (last_event_target_xpath?.hashCode() ?: 0)
      result = result * 37 + (is_last_event_inside_captured_form?.hashCode() ?: 0)
      result = result * 37 + (hint_form_id?.hashCode() ?: 0)
      result = result * 37 + (local_hint?.hashCode() ?: 0)
      // The cache is stored only after the full computation, so a partly summed value is never
      // seen.
      super.hashCode = result
    }
    return result
  }

  // Only fields that are present are listed. For example, domain = "a" with version = 2 prints
  // FormCapture{domain=a, version=2}, and an empty message prints FormCapture{}.
  override fun toString(): String {
    val result = mutableListOf<String>()
    // String values go through sanitize() so that separator characters inside them cannot be
    // mistaken for the list punctuation.
    if (domain != null) result += """domain=${sanitize(domain)}"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (form_type != null) result += """form_type=$form_type"""
    if (form_xpath != null) result += """form_xpath=${sanitize(form_xpath)}"""
    if (is_hinted != null) result += """is_hinted=$is_hinted"""
    if (did_override_credentials_autofill != null) result +=
        """did_override_credentials_autofill=$did_override_credentials_autofill"""
    if (did_override_other_autofill != null) result +=
        """did_override_other_autofill=$did_override_other_autofill"""
    // The nested inputs print through their own toString, and the line is left out entirely when
    // the list is empty.
    if (inputs.isNotEmpty()) result += """inputs=$inputs"""
    if (version != null) result += """version=$version"""
    if (credentials_count != null) result += """credentials_count=$credentials_count"""
    if (last_event_type != null) result += """last_event_type=${sanitize(last_event_type)}"""
    if (last_event_target_xpath != null) result +=
        """last_event_target_xpath=${sanitize(last_event_target_xpath)}"""
    if (is_last_event_inside_captured_form != null) result +=
        """is_last_event_inside_captured_form=$is_last_event_inside_captured_form"""
    if (hint_form_id != null) result += """hint_form_id=${sanitize(hint_form_id)}"""
    if (local_hint != null) result += """local_hint=${sanitize(local_hint)}"""
    return result.joinToString(prefix = "FormCapture{", separator = ", ", postfix = "}")
  }

  // A mutable counterpart used to assemble a message field by field; nothing is checked until
  // build().
  class Builder : Message.Builder<FormCapture, Builder>() {
    @JvmField
    var domain: String? = null

    @JvmField
    var url: String? = null

    @JvmField
    var form_type: Int? = null

    @JvmField
    var form_xpath: String? = null

    @JvmField
    var is_hinted: Boolean? = null

    @JvmField
    var did_override_credentials_autofill: Boolean? = null

    @JvmField
    var did_override_other_autofill: Boolean? = null

    /**
     * Starts empty rather than null, which matches the message's rule that inputs is always a
     * list.
     */
    @JvmField
    var inputs: List<FormCaptureInput> = emptyList()

    @JvmField
    var version: Int? = null

    @JvmField
    var credentials_count: Int? = null

    @JvmField
    var last_event_type: String? = null

    @JvmField
    var last_event_target_xpath: String? = null

    @JvmField
    var is_last_event_inside_captured_form: Boolean? = null

    @JvmField
    var hint_form_id: String? = null

    @JvmField
    var local_hint: String? = null

    /**
     * Every field can be absent under proto2 here, so build() never fails for a missing value. The
     * inputs list is copied by the constructor, and unknown fields collected on the builder are
     * attached.
     */
    override fun build(): FormCapture = FormCapture(
      domain = domain,
      url = url,
      form_type = form_type,
      form_xpath = form_xpath,
      is_hinted = is_hinted,
      did_override_credentials_autofill = did_override_credentials_autofill,
      did_override_other_autofill = did_override_other_autofill,
      inputs = inputs,
      version = version,
      credentials_count = credentials_count,
      last_event_type = last_event_type,
      last_event_target_xpath = last_event_target_xpath,
      is_last_event_inside_captured_form = is_last_event_inside_captured_form,
      hint_form_id = hint_form_id,
      local_hint = local_hint,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single adapter for this type. It declares length-delimited encoding, so when a
     * FormCapture is nested in another message it is written with a length prefix. The type URL
     * identifies it when packed in an Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<FormCapture> = object : ProtoAdapter<FormCapture>(
      FieldEncoding.LENGTH_DELIMITED, 
      FormCapture::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.pam.FormCapture", 
      Syntax.PROTO_2, 
      null
    ) {
      // Must add up exactly what encode() writes. A writer that prefixes nested messages with
      // their length relies on this figure, and a mismatch corrupts the surrounding bytes.
      override fun encodedSize(`value`: FormCapture): Int {
        var size = value.unknownFields.size
        // A null field adds 0 bytes here, just as encode() writes nothing for it.
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.domain)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.form_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.form_xpath)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_hinted)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.did_override_credentials_autofill)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.did_override_other_autofill)
        // Sums tag plus length plus body for each element, so a list of n inputs costs n separate
        // tag headers.
        size += FormCaptureInput.ADAPTER.asRepeated().encodedSizeWithTag(8, value.inputs)
        size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.version)
        size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.credentials_count)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.last_event_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(12, value.last_event_target_xpath)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.is_last_event_inside_captured_form)
        size += ProtoAdapter.STRING.encodedSizeWithTag(14, value.hint_form_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(15, value.local_hint)
        return size
      }

      // Writes known fields in ascending tag order and skips absent ones, then appends the raw
      // unknown bytes.
      override fun encode(writer: ProtoWriter, `value`: FormCapture) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.domain)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.form_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.form_xpath)
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_hinted)
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.did_override_credentials_autofill)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.did_override_other_autofill)
        // Each element is written as a separate tag-8 record in list order, and decode() rebuilds
        // the list in that same order.
        FormCaptureInput.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.inputs)
        ProtoAdapter.INT32.encodeWithTag(writer, 9, value.version)
        ProtoAdapter.INT32.encodeWithTag(writer, 10, value.credentials_count)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.last_event_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 12, value.last_event_target_xpath)
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.is_last_event_inside_captured_form)
        ProtoAdapter.STRING.encodeWithTag(writer, 14, value.hint_form_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 15, value.local_hint)
        // Unknown fields always come last when re-encoded, whatever their position in the original
        // bytes. The decoded values are the same, but the output bytes may not match the input
        // byte for byte.
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the message ends, filling local variables that start as absent. A tag
      // that never appears leaves its field null.
      override fun decode(reader: ProtoReader): FormCapture {
        var domain: String? = null
        var url: String? = null
        var form_type: Int? = null
        var form_xpath: String? = null
        var is_hinted: Boolean? = null
        var did_override_credentials_autofill: Boolean? = null
        var did_override_other_autofill: Boolean? = null
        // A mutable list is used so that repeated tag-8 records can be appended one at a time; the
        // constructor then freezes it.
        val inputs = mutableListOf<FormCaptureInput>()
        var version: Int? = null
        var credentials_count: Int? = null
        var last_event_type: String? = null
        var last_event_target_xpath: String? = null
        var is_last_event_inside_captured_form: Boolean? = null
        var hint_form_id: String? = null
        var local_hint: String? = null
        // forEachTag returns the bytes gathered by readUnknownField, which become the new
        // message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A scalar tag that appears twice is overwritten, so the last value wins. For example,
            // domain records "x" then "y" decode to domain = "y".
            1 -> domain = ProtoAdapter.STRING.decode(reader)
            2 -> url = ProtoAdapter.STRING.decode(reader)
            3 -> form_type = ProtoAdapter.INT32.decode(reader)
            4 -> form_xpath = ProtoAdapter.STRING.decode(reader)
            5 -> is_hinted = ProtoAdapter.BOOL.decode(reader)
            6 -> did_override_credentials_autofill = ProtoAdapter.BOOL.decode(reader)
            7 -> did_override_other_autofill = ProtoAdapter.BOOL.decode(reader)
            // Each tag-8 occurrence adds one element, even when the occurrences are interleaved
            // with other tags.
            8 -> inputs.add(FormCaptureInput.ADAPTER.decode(reader))
            9 -> version = ProtoAdapter.INT32.decode(reader)
            10 -> credentials_count = ProtoAdapter.INT32.decode(reader)
            11 -> last_event_type = ProtoAdapter.STRING.decode(reader)
            12 -> last_event_target_xpath = ProtoAdapter.STRING.decode(reader)
            13 -> is_last_event_inside_captured_form = ProtoAdapter.BOOL.decode(reader)
            14 -> hint_form_id = ProtoAdapter.STRING.decode(reader)
            15 -> local_hint = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // All fields are passed by name, so the call does not depend on the constructor's
        // parameter order.
        return FormCapture(
          domain = domain,
          url = url,
          form_type = form_type,
          form_xpath = form_xpath,
          is_hinted = is_hinted,
          did_override_credentials_autofill = did_override_credentials_autofill,
          did_override_other_autofill = did_override_other_autofill,
          inputs = inputs,
          version = version,
          credentials_count = credentials_count,
          last_event_type = last_event_type,
          last_event_target_xpath = last_event_target_xpath,
          is_last_event_inside_captured_form = is_last_event_inside_captured_form,
          hint_form_id = hint_form_id,
          local_hint = local_hint,
          unknownFields = unknownFields
        )
      }

      // Keeps every scalar field as is, and redacts each input through FormCaptureInput's own
      // adapter. Unknown fields are dropped because their contents cannot be inspected.
      override fun redact(`value`: FormCapture): FormCapture = value.copy(
        inputs = value.inputs.redactElements(
            FormCaptureInput.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the serialization version, so the Java-serialized form of this message stays
     * compatible as long as the value is unchanged.
     */
    private const val serialVersionUID: Long = 0L
  }
}
