/*
 * Holds one detection record as a proto2 message with five required fields, one repeated
 * byte-string field and any unrecognised wire data, and turns it into protobuf bytes and back. The
 * companion ADAPTER does the work: encodedSize and encode write tags 1 to 6 in order and then the
 * unknown bytes, and decode rebuilds an instance from those tags. Instances cannot be changed, so
 * edits go through copy or through newBuilder, then setting fields, then build. Both build and
 * decode enforce the same rule: if a required field is absent, an exception is thrown and no
 * object is returned.
 */
package com.avast.analytics.payload.dea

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
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Every constructor argument except files_used_for_detection and unknownFields must be supplied.
 * unknownFields keeps the raw bytes of tags this class does not know, so a decoded message can be
 * encoded again without losing them.
 */
class AlgohashesDetection(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val metadata_engine: Int,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#INT32",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val metadata_type: Int,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val file_to_be_detected: ByteString,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val classification_file: ByteString,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REQUIRED
  )
  @JvmField
  val detection: String,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val files_used_for_detection: List<ByteString> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<AlgohashesDetection, AlgohashesDetection.Builder>(ADAPTER, unknownFields) {
  /**
   * All six fields and the unknown bytes are copied, so calling build() at once gives an object
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.metadata_engine = metadata_engine
    builder.metadata_type = metadata_type
    builder.file_to_be_detected = file_to_be_detected
    builder.classification_file = classification_file
    builder.detection = detection
    builder.files_used_for_detection = files_used_for_detection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields is carried over by default. Pass ByteString.EMPTY to drop it, as redact does.
   */
  fun copy(
    metadata_engine: Int = this.metadata_engine,
    metadata_type: Int = this.metadata_type,
    file_to_be_detected: ByteString = this.file_to_be_detected,
    classification_file: ByteString = this.classification_file,
    detection: String = this.detection,
    files_used_for_detection: List<ByteString> = this.files_used_for_detection,
    unknownFields: ByteString = this.unknownFields
  ): AlgohashesDetection = AlgohashesDetection(metadata_engine, metadata_type, file_to_be_detected, classification_file, detection, files_used_for_detection.toList(), unknownFields)

  /**
   * unknownFields takes part in the comparison. Two records with the same known fields but
   * different unknown bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AlgohashesDetection) return false
    if (unknownFields != other.unknownFields) return false
    if (metadata_engine != other.metadata_engine) return false
    if (metadata_type != other.metadata_type) return false
    if (file_to_be_detected != other.file_to_be_detected) return false
    if (classification_file != other.classification_file) return false
    if (detection != other.detection) return false
    if (files_used_for_detection != other.files_used_for_detection) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 means "not yet computed". A hash
   * that really comes out as 0 is worked out again on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      // Each step multiplies the running value by 37 and adds the next field's hash. For example,
      // a running value of 4 with metadata_engine 5 gives 4*37+5 = 153, because an Int's hash is
      // its own value.
      result = unknownFields.hashCode()
      result = result * 37 + metadata_engine.hashCode()
      result = result * 37 + metadata_type.hashCode()
      result = result * 37 + file_to_be_detected.hashCode()
      result = result * 37 + classification_file.hashCode()
      result = result * 37 + detection.hashCode()
      result = result * 37 + files_used_for_detection.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    result += "metadata_engine=$metadata_engine"
    result += "metadata_type=$metadata_type"
    result += "file_to_be_detected=$file_to_be_detected"
    result += "classification_file=$classification_file"
    // Only the string field is passed through Internal.sanitize. Byte fields are printed through
    // ByteString's own toString.
    result += "detection=${sanitize(detection)}"
    // The repeated field is left out when it is empty, so an empty list and a never-set list print
    // the same.
    if (files_used_for_detection.isNotEmpty()) result += "files_used_for_detection=$files_used_for_detection"
    return result.joinToString(prefix = "AlgohashesDetection{", separator = ", ", postfix = "}")
  }

  /**
   * Required fields are nullable here, so build() can tell a field that was never set from one set
   * to zero or empty.
   */
  class Builder : Message.Builder<AlgohashesDetection, Builder>() {
    @JvmField
    var metadata_engine: Int? = null

    @JvmField
    var metadata_type: Int? = null

    @JvmField
    var file_to_be_detected: ByteString? = null

    @JvmField
    var classification_file: ByteString? = null

    @JvmField
    var detection: String? = null

    /**
     * This field is not required, so an untouched builder contributes an empty list.
     */
    @JvmField
    var files_used_for_detection: List<ByteString> = emptyList()

    /**
     * The required fields are checked in tag order. Internal.missingRequiredFields returns the
     * exception that is thrown, so the first null field found stops the build.
     */
    override fun build(): AlgohashesDetection {
      val metadata_engine = metadata_engine
        ?: throw missingRequiredFields(metadata_engine, "metadata_engine")
      val metadata_type = metadata_type
        ?: throw missingRequiredFields(metadata_type, "metadata_type")
      val file_to_be_detected = file_to_be_detected
        ?: throw missingRequiredFields(file_to_be_detected, "file_to_be_detected")
      val classification_file = classification_file
        ?: throw missingRequiredFields(classification_file, "classification_file")
      val detection = detection
        ?: throw missingRequiredFields(detection, "detection")
      return AlgohashesDetection(
        metadata_engine = metadata_engine,
        metadata_type = metadata_type,
        file_to_be_detected = file_to_be_detected,
        classification_file = classification_file,
        detection = detection,
        files_used_for_detection = files_used_for_detection.toList(),
        unknownFields = buildUnknownFields()
      )
    }
  }

  companion object {
    /**
     * Declares the message as length-delimited, proto2, under the given type URL. The last
     * argument passes no source file.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AlgohashesDetection> = object : ProtoAdapter<AlgohashesDetection>(
      FieldEncoding.LENGTH_DELIMITED, 
      AlgohashesDetection::class, 
      "type.googleapis.com/com.avast.analytics.payload.dea.AlgohashesDetection", 
      Syntax.PROTO_2, 
      null
    ) {
      // The total must equal the number of bytes encode writes. It is the sum of each field's
      // tag-plus-value size and the stored unknown bytes.
      override fun encodedSize(value: AlgohashesDetection): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.metadata_engine)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.metadata_type)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(3, value.file_to_be_detected)
        size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.classification_file)
        size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.detection)
        // A repeated bytes field is not packed. Each element is counted as its own tag-6 entry, so
        // an empty list adds 0.
        size += ProtoAdapter.BYTES.asRepeated().encodedSizeWithTag(6, value.files_used_for_detection)
        return size
      }

      // Known fields are written in tag order and the preserved unknown bytes go last. A decode of
      // this output therefore reproduces the same unknown bytes.
      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: AlgohashesDetection) {
        ProtoAdapter.INT32.encodeWithTag(writer, 1, value.metadata_engine)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.metadata_type)
        ProtoAdapter.BYTES.encodeWithTag(writer, 3, value.file_to_be_detected)
        ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.classification_file)
        ProtoAdapter.STRING.encodeWithTag(writer, 5, value.detection)
        ProtoAdapter.BYTES.asRepeated().encodeWithTag(writer, 6, value.files_used_for_detection)
        writer.writeBytes(value.unknownFields)
      }

      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): AlgohashesDetection {
        var metadata_engine: Int? = null
        var metadata_type: Int? = null
        var file_to_be_detected: ByteString? = null
        var classification_file: ByteString? = null
        var detection: String? = null
        val files_used_for_detection = mutableListOf<ByteString>()
        // forEachTag reads until the message ends and returns the bytes gathered by
        // readUnknownField for tags other than 1 to 6.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> metadata_engine = ProtoAdapter.INT32.decode(reader)
            2 -> metadata_type = ProtoAdapter.INT32.decode(reader)
            3 -> file_to_be_detected = ProtoAdapter.BYTES.decode(reader)
            4 -> classification_file = ProtoAdapter.BYTES.decode(reader)
            5 -> detection = ProtoAdapter.STRING.decode(reader)
            // Each tag-6 occurrence adds one element, in wire order.
            6 -> files_used_for_detection.add(ProtoAdapter.BYTES.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // The required checks run only after the whole input has been read, so a missing field is
        // reported even if later tags were valid.
        return AlgohashesDetection(
          metadata_engine = metadata_engine ?: throw missingRequiredFields(metadata_engine, "metadata_engine"),
          metadata_type = metadata_type ?: throw missingRequiredFields(metadata_type, "metadata_type"),
          file_to_be_detected = file_to_be_detected ?: throw missingRequiredFields(file_to_be_detected, "file_to_be_detected"),
          classification_file = classification_file ?: throw missingRequiredFields(classification_file, "classification_file"),
          detection = detection ?: throw missingRequiredFields(detection, "detection"),
          files_used_for_detection = files_used_for_detection,
          unknownFields = unknownFields
        )
      }

      // No field is marked for redaction, so only the unknown bytes are removed and every known
      // value is kept.
      override fun redact(value: AlgohashesDetection): AlgohashesDetection = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version of 0 for the class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
