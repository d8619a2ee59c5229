/*
 * Defines a proto2 message, read and written with the Wire library, that holds two repeated string
 * lists, an optional updated string and two repeated lists of a nested PropagatedDetection
 * message. Each message class is immutable. To change fields, call newBuilder, set fields on the
 * returned Builder, then call build; copy does the same in one call. The companion ADAPTER objects
 * do the binary work. decode walks tags into local variables and lists and then calls the
 * constructor, while encode writes known fields in tag order and then the unknown bytes. The outer
 * adapter calls PropagatedDetection.ADAPTER for tags 4 and 5, so nested elements are sized,
 * written and read inside it.
 */
package com.avast.viruslab.scavenger.filehits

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
 * The list parameters are not stored as given; each property initializer below passes its list
 * through immutableCopyOf with the field name. updated is stored as passed. unknownFields holds
 * the bytes of tags that decode did not recognise, so they are written back out by encode.
 */
class AvastFileHitDetails(
    detection_names: List<String> = emptyList(),
    original_detection_names: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val updated: String? = null,
    propagated_disabled: List<PropagatedDetection> = emptyList(),
    propagated_enabled: List<PropagatedDetection> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<AvastFileHitDetails, AvastFileHitDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated string: each element is its own tag-1 record on the wire, and decode appends them in
   * the order read.
   */
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val detection_names: List<String> = immutableCopyOf("detection_names", detection_names)

  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val original_detection_names: List<String> = immutableCopyOf("original_detection_names",
      original_detection_names)

  /**
   * Tags 4 and 5 share one element adapter, so a disabled and an enabled entry are told apart only
   * by their tag.
   */
  @field:WireField(
      tag = 4,
      adapter = "com.avast.viruslab.scavenger.filehits.AvastFileHitDetails${'$'}PropagatedDetection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val propagated_disabled: List<PropagatedDetection> = immutableCopyOf("propagated_disabled",
      propagated_disabled)

  @field:WireField(
      tag = 5,
      adapter = "com.avast.viruslab.scavenger.filehits.AvastFileHitDetails${'$'}PropagatedDetection#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val propagated_enabled: List<PropagatedDetection> = immutableCopyOf("propagated_enabled",
      propagated_enabled)

  /**
   * The builder receives the message's own lists by reference. To change a list, assign a new one
   * to the builder field rather than editing the existing one. addUnknownFields carries over
   * unrecognised bytes so build reproduces them.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.detection_names = detection_names
    builder.original_detection_names = original_detection_names
    builder.updated = updated
    builder.propagated_disabled = propagated_disabled
    builder.propagated_enabled = propagated_enabled
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality. Two messages with the same known fields but different
   * unrecognised bytes are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AvastFileHitDetails) return false
    return unknownFields == other.unknownFields
        && detection_names == other.detection_names
        && original_detection_names == other.original_detection_names
        && updated == other.updated
        && propagated_disabled == other.propagated_disabled
        && propagated_enabled == other.propagated_enabled
  }

  /**
   * The result is cached in the inherited hashCode field, where 0 means not yet computed. Each
   * step is result * 37 plus the next field's hash, and a null updated adds 0. If the final sum is
   * exactly 0, it is simply recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + detection_names.hashCode()
      result = result * 37 + original_detection_names.hashCode()
      result = result * 37 + (updated?.hashCode() ?: 0)
      result = result * 37 + propagated_disabled.hashCode()
      result = result * 37 + propagated_enabled.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Empty lists and a null updated are left out, so a message with nothing set prints as
   * AvastFileHitDetails{}. String values pass through sanitize, while nested entries print via
   * their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (detection_names.isNotEmpty()) result += """detection_names=${sanitize(detection_names)}"""
    if (original_detection_names.isNotEmpty()) result +=
        """original_detection_names=${sanitize(original_detection_names)}"""
    if (updated != null) result += """updated=${sanitize(updated)}"""
    if (propagated_disabled.isNotEmpty()) result += """propagated_disabled=$propagated_disabled"""
    if (propagated_enabled.isNotEmpty()) result += """propagated_enabled=$propagated_enabled"""
    return result.joinToString(prefix = "AvastFileHitDetails{", separator = ", ", postfix = "}")
  }

  /**
   * The result goes back through the constructor, so any list passed here is again run through
   * immutableCopyOf.
   */
  fun copy(
    detection_names: List<String> = this.detection_names,
    original_detection_names: List<String> = this.original_detection_names,
    updated: String? = this.updated,
    propagated_disabled: List<PropagatedDetection> = this.propagated_disabled,
    propagated_enabled: List<PropagatedDetection> = this.propagated_enabled,
    unknownFields: ByteString = this.unknownFields
  ): AvastFileHitDetails = AvastFileHitDetails(detection_names, original_detection_names, updated,
      propagated_disabled, propagated_enabled, unknownFields)

  /**
   * Mutable staging object with no validation, since proto2 leaves every field here optional.
   * build attaches buildUnknownFields so bytes added by newBuilder are kept.
   */
  class Builder : Message.Builder<AvastFileHitDetails, Builder>() {
    @JvmField
    var detection_names: List<String> = emptyList()

    @JvmField
    var original_detection_names: List<String> = emptyList()

    @JvmField
    var updated: String? = null

    @JvmField
    var propagated_disabled: List<PropagatedDetection> = emptyList()

    @JvmField
    var propagated_enabled: List<PropagatedDetection> = emptyList()

    override fun build(): AvastFileHitDetails = AvastFileHitDetails(detection_names,
        original_detection_names, updated, propagated_disabled, propagated_enabled,
        buildUnknownFields())
  }

  /**
   * Nested message whose four fields are all optional. Each is null when its tag was absent from
   * the input.
   */
  class PropagatedDetection(
    @field:WireField(
        tag = 1,
        adapter = "com.avast.viruslab.scavenger.filehits.DetectionType#ADAPTER"
    )
    @JvmField
    val type: DetectionType? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val scan_name: String? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val updated: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<PropagatedDetection, PropagatedDetection.Builder>(ADAPTER, unknownFields) {

    /**
     * Copies all four fields and the unknown bytes into a fresh builder so that build yields an
     * equal message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.name = name
      builder.scan_name = scan_name
      builder.updated = updated
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * As in the outer class, unrecognised bytes count toward equality alongside the four fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PropagatedDetection) return false
      return unknownFields == other.unknownFields
          && type == other.type
          && name == other.name
          && scan_name == other.scan_name
          && updated == other.updated
    }

    /**
     * Same cached 37-multiplier scheme as the outer hashCode. Each null field contributes 0 before
     * the next multiplication.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (scan_name?.hashCode() ?: 0)
        result = result * 37 + (updated?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * type is printed directly while the string fields go through sanitize. With every field null
     * the output is PropagatedDetection{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) result += """type=$type"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (scan_name != null) result += """scan_name=${sanitize(scan_name)}"""
      if (updated != null) result += """updated=${sanitize(updated)}"""
      return result.joinToString(prefix = "PropagatedDetection{", separator = ", ", postfix = "}")
    }

    fun copy(
      type: DetectionType? = this.type,
      name: String? = this.name,
      scan_name: String? = this.scan_name,
      updated: String? = this.updated,
      unknownFields: ByteString = this.unknownFields
    ): PropagatedDetection = PropagatedDetection(type, name, scan_name, updated, unknownFields)

    /**
     * Fields start null, and build passes them unchanged with the collected unknown bytes.
     */
    class Builder : Message.Builder<PropagatedDetection, Builder>() {
      @JvmField
      var type: DetectionType? = null

      @JvmField
      var name: String? = null

      @JvmField
      var scan_name: String? = null

      @JvmField
      var updated: String? = null

      override fun build(): PropagatedDetection = PropagatedDetection(type, name, scan_name,
          updated, buildUnknownFields())
    }

    companion object {
      private const val serialVersionUID: Long = 0L

      /**
       * LENGTH_DELIMITED is the wire encoding of this message, so when nested under tag 4 or 5 it
       * is written with a length prefix.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<PropagatedDetection> = object : ProtoAdapter<PropagatedDetection>(
          FieldEncoding.LENGTH_DELIMITED, 
          PropagatedDetection::class, 
          "type.googleapis.com/com.avast.viruslab.scavenger.filehits.AvastFileHitDetails.PropagatedDetection", 
          Syntax.PROTO_2, 
          null
      ) {
        // Must agree byte for byte with encode, because the enclosing adapter relies on it for the
        // length prefix. A null field adds nothing, as encode writes nothing for it.
        override fun encodedSize(value: PropagatedDetection): Int {
          var size = value.unknownFields.size
          size += DetectionType.ADAPTER.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.scan_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.updated)
          return size
        }

        // Known fields are written in tag order 1 to 4 and unknown bytes are appended last. After
        // a round trip, unrecognised tags therefore follow the known ones whatever their original
        // position.
        override fun encode(writer: ProtoWriter, value: PropagatedDetection) {
          DetectionType.ADAPTER.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.scan_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.updated)
          writer.writeBytes(value.unknownFields)
        }

        // Singular fields keep the last value read. For example, two tag-2 records "a" then "b"
        // give name "b".
        override fun decode(reader: ProtoReader): PropagatedDetection {
          var type: DetectionType? = null
          var name: String? = null
          var scan_name: String? = null
          var updated: String? = null
          val token = reader.beginMessage()
          while (true) {
            val tag = reader.nextTag()
            when (tag) {
              -1 -> break
              // If the number is not a DetectionType constant, the exception is caught and the
              // number is kept as a tag-1 varint unknown field, and type keeps any earlier value.
              // For example, an unlisted 99 leaves type null when no earlier tag-1 record set it
              // and re-encodes as 99.
              1 -> try {
                type = DetectionType.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> scan_name = ProtoAdapter.STRING.decode(reader)
              4 -> updated = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // endMessageAndGetUnknownFields needs the token from beginMessage and is called only
          // after the loop reaches the end tag.
          return PropagatedDetection(
            type = type,
            name = name,
            scan_name = scan_name,
            updated = updated,
            unknownFields = reader.endMessageAndGetUnknownFields(token)
          )
        }

        // Only the unknown bytes are dropped; type, name, scan_name and updated are returned
        // unchanged.
        override fun redact(value: PropagatedDetection): PropagatedDetection = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0L

    /**
     * Adapter for the outer message; every stored list and the constructor's unknownFields pass
     * through it on encode and decode.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<AvastFileHitDetails> = object :
        ProtoAdapter<AvastFileHitDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      AvastFileHitDetails::class, 
      "type.googleapis.com/com.avast.viruslab.scavenger.filehits.AvastFileHitDetails", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each repeated adapter sums one tagged record per element, so an empty list adds 0. The
      // totals must match what encode writes.
      override fun encodedSize(value: AvastFileHitDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.detection_names)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2,
            value.original_detection_names)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.updated)
        size += PropagatedDetection.ADAPTER.asRepeated().encodedSizeWithTag(4,
            value.propagated_disabled)
        size += PropagatedDetection.ADAPTER.asRepeated().encodedSizeWithTag(5,
            value.propagated_enabled)
        return size
      }

      // Lists are written one tagged record per element in list order, then updated, the nested
      // lists and finally the unknown bytes.
      override fun encode(writer: ProtoWriter, value: AvastFileHitDetails) {
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.detection_names)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.original_detection_names)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.updated)
        PropagatedDetection.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.propagated_disabled)
        PropagatedDetection.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.propagated_enabled)
        writer.writeBytes(value.unknownFields)
      }

      // Lists collect elements in the order their tags appear, even when tags 1, 2, 4 and 5 are
      // interleaved. The constructor then passes each through immutableCopyOf.
      override fun decode(reader: ProtoReader): AvastFileHitDetails {
        val detection_names = mutableListOf<String>()
        val original_detection_names = mutableListOf<String>()
        var updated: String? = null
        val propagated_disabled = mutableListOf<PropagatedDetection>()
        val propagated_enabled = mutableListOf<PropagatedDetection>()
        val token = reader.beginMessage()
        while (true) {
          val tag = reader.nextTag()
          when (tag) {
            -1 -> break
            1 -> detection_names.add(ProtoAdapter.STRING.decode(reader))
            2 -> original_detection_names.add(ProtoAdapter.STRING.decode(reader))
            // Singular field: a later tag-3 record replaces an earlier one.
            3 -> updated = ProtoAdapter.STRING.decode(reader)
            // Each nested record is decoded in full by the inner adapter, including its own
            // unknown fields, before being appended.
            4 -> propagated_disabled.add(PropagatedDetection.ADAPTER.decode(reader))
            5 -> propagated_enabled.add(PropagatedDetection.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return AvastFileHitDetails(
          detection_names = detection_names,
          original_detection_names = original_detection_names,
          updated = updated,
          propagated_disabled = propagated_disabled,
          propagated_enabled = propagated_enabled,
          unknownFields = reader.endMessageAndGetUnknownFields(token)
        )
      }

      // Redaction reaches into both nested lists, stripping each element's unknown bytes, and
      // clears this message's own. The string fields are kept as they are.
      override fun redact(value: AvastFileHitDetails): AvastFileHitDetails = value.copy(
        propagated_disabled = value.propagated_disabled.redactElements(PropagatedDetection.ADAPTER),
        propagated_enabled = value.propagated_enabled.redactElements(PropagatedDetection.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
