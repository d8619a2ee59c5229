/*
 * Holds one classifier's result as an immutable proto2 message with nine optional fields, eight
 * strings and one float, and converts it to and from wire bytes. The companion ADAPTER does the
 * byte work: encodedSize and encode go through the fields in tag order and then append the kept
 * unknown bytes, while decode fills local variables tag by tag and then calls the constructor.
 * newBuilder and Builder.build move values between the read-only message and a mutable builder,
 * and copy makes a changed instance without a builder. equals, hashCode and toString all treat a
 * null field as absent.
 */
package com.avast.analytics.proto.blob.haruspex

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import java.io.IOException

/**
 * Every field is nullable and defaults to null, and null means the field was not on the wire, so
 * encodedSize, encode and toString skip it. Tags 6 and 7 are not declared, so a record that
 * carries either one ends up in unknownFields when decoded.
 */
class Classifier(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val classifier_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val classification: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val detection_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val raw_output: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
  )
  @JvmField
  val confidence: Float? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val extra: String? = null,
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val classifier_version_as_str: String? = null,
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val classifier_type: String? = null,
  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val provider: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Classifier, Classifier.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field into the builder under its camelCase name, with classifier_version_as_str
   * going to classifierVersion. It also adds the unknown bytes, so build() returns an equal
   * message when nothing is changed.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.classifierName = classifier_name
    builder.classification = classification
    builder.detectionName = detection_name
    builder.rawOutput = raw_output
    builder.confidence = confidence
    builder.extra = extra
    builder.classifierVersion = classifier_version_as_str
    builder.classifierType = classifier_type
    builder.provider = provider
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, unknownFields included; redact relies on
   * this by overriding only unknownFields.
   */
  fun copy(
    classifier_name: String? = this.classifier_name,
    classification: String? = this.classification,
    detection_name: String? = this.detection_name,
    raw_output: String? = this.raw_output,
    confidence: Float? = this.confidence,
    extra: String? = this.extra,
    classifier_version_as_str: String? = this.classifier_version_as_str,
    classifier_type: String? = this.classifier_type,
    provider: String? = this.provider,
    unknownFields: ByteString = this.unknownFields
  ): Classifier =
      Classifier(classifier_name, classification, detection_name, raw_output, confidence, extra,
          classifier_version_as_str, classifier_type, provider, unknownFields)

  /**
   * Compares the unknown bytes first and then each field in declaration order, so two messages
   * that differ only in unrecognised tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Classifier) return false
    if (unknownFields != other.unknownFields) return false
    if (classifier_name != other.classifier_name) return false
    if (classification != other.classification) return false
    if (detection_name != other.detection_name) return false
    if (raw_output != other.raw_output) return false
    if (confidence != other.confidence) return false
    if (extra != other.extra) return false
    if (classifier_version_as_str != other.classifier_version_as_str) return false
    if (classifier_type != other.classifier_type) return false
    if (provider != other.provider) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode slot, which holds 0 until then,
   * so a result that is itself 0 is recomputed on every call. Each step multiplies by 37 and adds
   * the field's hash, or 0 for null, which makes field order part of the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (classifier_name?.hashCode() ?: 0)
      result = result * 37 + (classification?.hashCode() ?: 0)
      result = result * 37 + (detection_name?.hashCode() ?: 0)
      result = result * 37 + (raw_output?.hashCode() ?: 0)
      result = result * 37 + (confidence?.hashCode() ?: 0)
      result = result * 37 + (extra?.hashCode() ?: 0)
      result = result * 37 + (classifier_version_as_str?.hashCode() ?: 0)
      result = result * 37 + (classifier_type?.hashCode() ?: 0)
      result = result * 37 + (provider?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, passing strings through sanitize and printing the float as is. A
   * message with only confidence set to 0.5 prints Classifier{confidence=0.5}, and an empty one
   * prints Classifier{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (classifier_name != null) result += """classifier_name=${sanitize(classifier_name)}"""
    if (classification != null) result += """classification=${sanitize(classification)}"""
    if (detection_name != null) result += """detection_name=${sanitize(detection_name)}"""
    if (raw_output != null) result += """raw_output=${sanitize(raw_output)}"""
    if (confidence != null) result += """confidence=$confidence"""
    if (extra != null) result += """extra=${sanitize(extra)}"""
    if (classifier_version_as_str != null) result +=
        """classifier_version_as_str=${sanitize(classifier_version_as_str)}"""
    if (classifier_type != null) result += """classifier_type=${sanitize(classifier_type)}"""
    if (provider != null) result += """provider=${sanitize(provider)}"""
    return result.joinToString(prefix = "Classifier{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart of the message whose fields all start null. build() passes them to the
   * constructor by position, so the argument order there must match the constructor's parameter
   * order.
   */
  class Builder : Message.Builder<Classifier, Builder>() {
    @JvmField
    var classifierName: String? = null

    @JvmField
    var classification: String? = null

    @JvmField
    var detectionName: String? = null

    @JvmField
    var rawOutput: String? = null

    @JvmField
    var confidence: Float? = null

    @JvmField
    var extra: String? = null

    @JvmField
    var classifierVersion: String? = null

    @JvmField
    var classifierType: String? = null

    @JvmField
    var provider: String? = null

    override fun build(): Classifier = Classifier(
      classifierName,
      classification,
      detectionName,
      rawOutput,
      confidence,
      extra,
      classifierVersion,
      classifierType,
      provider,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * The single shared codec for this type. encodedSize and encode must list the same fields with
     * the same tags and adapters, or the computed size will not match the bytes written.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Classifier> = object : ProtoAdapter<Classifier>(
      FieldEncoding.LENGTH_DELIMITED, 
      Classifier::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.haruspex.Classifier",
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tagged size of each field, with a null field adding nothing, plus the raw unknown
      // bytes. For example, classifier_name "ab" costs one key byte, one length byte and two data
      // bytes, 4 in all, and a set confidence costs one key byte plus a fixed four-byte float, 5
      // in all.
      override fun encodedSize(value: Classifier): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.classifier_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.classification)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.detection_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.raw_output)
        size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.confidence)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.extra)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.classifier_version_as_str)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.classifier_type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.provider)
        return size
      }

      // Writes the known fields in ascending tag order and then the unknown bytes verbatim.
      // Undeclared tags such as 6 or 7 therefore survive a decode and encode round trip, but they
      // come after the known fields.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: Classifier) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.classifier_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.classification)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.detection_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.raw_output)
        ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.confidence)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.extra)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.classifier_version_as_str)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.classifier_type)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.provider)
        writer.writeBytes(value.unknownFields)
      }

      // Starts every field as null, so a tag missing from the input stays null. When a tag
      // repeats, the later value replaces the earlier one because each branch simply reassigns.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): Classifier {
        var classifier_name: String? = null
        var classification: String? = null
        var detection_name: String? = null
        var raw_output: String? = null
        var confidence: Float? = null
        var extra: String? = null
        var classifier_version_as_str: String? = null
        var classifier_type: String? = null
        var provider: String? = null
        // forEachTag runs the block once per record and returns the bytes of the records handed to
        // readUnknownField, and those bytes become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1       -> classifier_name = ProtoAdapter.STRING.decode(reader)
            2       -> classification = ProtoAdapter.STRING.decode(reader)
            3       -> detection_name = ProtoAdapter.STRING.decode(reader)
            4       -> raw_output = ProtoAdapter.STRING.decode(reader)
            5       -> confidence = ProtoAdapter.FLOAT.decode(reader)
            8       -> extra = ProtoAdapter.STRING.decode(reader)
            9       -> classifier_version_as_str = ProtoAdapter.STRING.decode(reader)
            10      -> classifier_type = ProtoAdapter.STRING.decode(reader)
            11      -> provider = ProtoAdapter.STRING.decode(reader)
            else    -> reader.readUnknownField(tag)
          }
        }
        return Classifier(
          classifier_name = classifier_name,
          classification = classification,
          detection_name = detection_name,
          raw_output = raw_output,
          confidence = confidence,
          extra = extra,
          classifier_version_as_str = classifier_version_as_str,
          classifier_type = classifier_type,
          provider = provider,
          unknownFields = unknownFields
        )
      }

      // Clears only unknownFields. No field here is marked as redacted, so every known value,
      // confidence included, is kept.
      override fun redact(value: Classifier): Classifier = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
