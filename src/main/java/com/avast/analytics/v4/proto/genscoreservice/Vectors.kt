/*
 * Vectors is an immutable proto2 message of eleven optional fields and one repeated string list,
 * and it keeps the bytes of any tags it did not recognize so they can be written back out. ADAPTER
 * does the wire work: decode gathers tags into locals and builds one instance, encode writes
 * fields in ascending tag order, and encodedSize must total exactly what encode writes. To change
 * a value, call newBuilder, set fields, then call build to get a new instance. hashCode caches its
 * result in the field inherited from Message, which is only sound because every field is
 * read-only.
 */
package com.avast.analytics.v4.proto.genscoreservice

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import java.io.IOException
import okio.ByteString

/**
 * A null constructor argument means the field is absent and is not written when encoding.
 * message_params is a plain parameter here, not a property, so the body can store a copy of it.
 * unknownFields holds the raw bytes of unrecognized tags.
 */
class Vectors(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val vector_id: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val score: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val max_weightage: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.ScoreType#ADAPTER"
    )
    @JvmField
    val score_type: ScoreType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.VectorType#ADAPTER"
    )
    @JvmField
    val vector_type: VectorType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val priority: Int? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.Criticality#ADAPTER"
    )
    @JvmField
    val criticality: Criticality? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.MessageType#ADAPTER"
    )
    @JvmField
    val message_type: MessageType? = null,
    message_params: List<String> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "com.avast.analytics.v4.proto.genscoreservice.Status#ADAPTER"
    )
    @JvmField
    val vector_status: Status? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val cta: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<Vectors, Vectors.Builder>(ADAPTER, unknownFields) {
  // Tag 9 is declared in the body so the caller's list can pass through immutableCopyOf. Later
  // changes to the list the caller passed in do not reach this message.
  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val message_params: List<String> = immutableCopyOf("message_params", message_params)

  // The builder receives the same field references, including the already immutable message_params
  // list. Unknown bytes are appended to the builder, so a following build keeps them, and setting
  // builder fields never alters this instance.
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vector_id = vector_id
    builder.score = score
    builder.max_weightage = max_weightage
    builder.score_type = score_type
    builder.vector_type = vector_type
    builder.priority = priority
    builder.criticality = criticality
    builder.message_type = message_type
    builder.message_params = message_params
    builder.vector_status = vector_status
    builder.cta = cta
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // unknownFields counts toward equality, so two messages with identical known fields but
  // different unrecognized bytes are not equal.
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Vectors) return false
    if (unknownFields != other.unknownFields) return false
    if (vector_id != other.vector_id) return false
    if (score != other.score) return false
    if (max_weightage != other.max_weightage) return false
    if (score_type != other.score_type) return false
    if (vector_type != other.vector_type) return false
    if (priority != other.priority) return false
    if (criticality != other.criticality) return false
    if (message_type != other.message_type) return false
    if (message_params != other.message_params) return false
    if (vector_status != other.vector_status) return false
    if (cta != other.cta) return false
    return true
  }

  // Zero marks "not yet computed," so a hash that really is zero is recomputed on every call. Each
  // step multiplies by 37, so field order matters: with unknown hash h, vector_id null and score
  // 5, the result begins as (h*37+0)*37+5 = 1369h+5. Int overflow simply wraps around.
  public override fun hashCode(): Int{
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vector_id?.hashCode() ?: 0)
      result = result * 37 + (score?.hashCode() ?: 0)
      result = result * 37 + (max_weightage?.hashCode() ?: 0)
      result = result * 37 + (score_type?.hashCode() ?: 0)
      result = result * 37 + (vector_type?.hashCode() ?: 0)
      result = result * 37 + (priority?.hashCode() ?: 0)
      result = result * 37 + (criticality?.hashCode() ?: 0)
      result = result * 37 + (message_type?.hashCode() ?: 0)
      result = result * 37 + message_params.hashCode()
      result = result * 37 + (vector_status?.hashCode() ?: 0)
      result = result * 37 + (cta?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  // Null fields and an empty list are left out, and strings pass through sanitize. A message with
  // only score=5 prints as Vectors{score=5}.
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (vector_id != null) result += """vector_id=${sanitize(vector_id)}"""
    if (score != null) result += """score=$score"""
    if (max_weightage != null) result += """max_weightage=$max_weightage"""
    if (score_type != null) result += """score_type=$score_type"""
    if (vector_type != null) result += """vector_type=$vector_type"""
    if (priority != null) result += """priority=$priority"""
    if (criticality != null) result += """criticality=$criticality"""
    if (message_type != null) result += """message_type=$message_type"""
    if (message_params.isNotEmpty()) result += """message_params=${sanitize(message_params)}"""
    if (vector_status != null) result += """vector_status=$vector_status"""
    if (cta != null) result += """cta=${sanitize(cta)}"""
    return result.joinToString(prefix = "Vectors{", separator = ", ", postfix = "}")
  }

  // Each parameter defaults to the current value. The result is built through the constructor, so
  // message_params is copied again and unknownFields is kept unless a new value is passed.
  public fun copy(
    vector_id: String? = this.vector_id,
    score: Int? = this.score,
    max_weightage: Int? = this.max_weightage,
    score_type: ScoreType? = this.score_type,
    vector_type: VectorType? = this.vector_type,
    priority: Int? = this.priority,
    criticality: Criticality? = this.criticality,
    message_type: MessageType? = this.message_type,
    message_params: List<String> = this.message_params,
    vector_status: Status? = this.vector_status,
    cta: String? = this.cta,
    unknownFields: ByteString = this.unknownFields
  ): Vectors = Vectors(vector_id, score, max_weightage, score_type, vector_type, priority,
      criticality, message_type, message_params, vector_status, cta, unknownFields)

  // The builder is mutable and checks nothing. build can be called more than once, and each call
  // gives an independent message.
  public class Builder : Message.Builder<Vectors, Builder>() {
    @JvmField
    public var vector_id: String? = null

    @JvmField
    public var score: Int? = null

    @JvmField
    public var max_weightage: Int? = null

    @JvmField
    public var score_type: ScoreType? = null

    @JvmField
    public var vector_type: VectorType? = null

    @JvmField
    public var priority: Int? = null

    @JvmField
    public var criticality: Criticality? = null

    @JvmField
    public var message_type: MessageType? = null

    // Any list can be assigned here. The Vectors constructor takes the immutable copy at build
    // time.
    @JvmField
    public var message_params: List<String> = emptyList()

    @JvmField
    public var vector_status: Status? = null

    @JvmField
    public var cta: String? = null

    // buildUnknownFields returns the bytes added through addUnknownFields, such as those copied in
    // by newBuilder.
    public override fun build(): Vectors = Vectors(
      vector_id = vector_id,
      score = score,
      max_weightage = max_weightage,
      score_type = score_type,
      vector_type = vector_type,
      priority = priority,
      criticality = criticality,
      message_type = message_type,
      message_params = message_params,
      vector_status = vector_status,
      cta = cta,
      unknownFields = buildUnknownFields()
    )
  }

  public companion object {
    /**
     * LENGTH_DELIMITED is the encoding used when a Vectors is embedded in another message. Under
     * PROTO_2, a null field is omitted rather than written as a default.
     */
    @JvmField
    public val ADAPTER: ProtoAdapter<Vectors> = object : ProtoAdapter<Vectors>(
      FieldEncoding.LENGTH_DELIMITED, 
      Vectors::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.genscoreservice.Vectors", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null field adds zero bytes. Each list element adds its own tag and length, because
      // repeated strings are not packed. The value returned must match the output of encode byte
      // for byte.
      public override fun encodedSize(value: Vectors): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vector_id)
        size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.score)
        size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.max_weightage)
        size += ScoreType.ADAPTER.encodedSizeWithTag(4, value.score_type)
        size += VectorType.ADAPTER.encodedSizeWithTag(5, value.vector_type)
        size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.priority)
        size += Criticality.ADAPTER.encodedSizeWithTag(7, value.criticality)
        size += MessageType.ADAPTER.encodedSizeWithTag(8, value.message_type)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(9, value.message_params)
        size += Status.ADAPTER.encodedSizeWithTag(10, value.vector_status)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.cta)
        return size
      }

      // Known fields go out in tag order, and only non-null ones are written.
      @Throws(IOException::class)
      public override fun encode(writer: ProtoWriter, value: Vectors) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vector_id)
        ProtoAdapter.INT32.encodeWithTag(writer, 2, value.score)
        ProtoAdapter.INT32.encodeWithTag(writer, 3, value.max_weightage)
        ScoreType.ADAPTER.encodeWithTag(writer, 4, value.score_type)
        VectorType.ADAPTER.encodeWithTag(writer, 5, value.vector_type)
        ProtoAdapter.INT32.encodeWithTag(writer, 6, value.priority)
        Criticality.ADAPTER.encodeWithTag(writer, 7, value.criticality)
        MessageType.ADAPTER.encodeWithTag(writer, 8, value.message_type)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 9, value.message_params)
        Status.ADAPTER.encodeWithTag(writer, 10, value.vector_status)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.cta)
        // Unknown bytes always go last, so decoding and then re-encoding can move unrecognized
        // tags after the known ones.
        writer.writeBytes(value.unknownFields)
      }

      // For a singular tag that appears more than once, the last value wins. Tag 9 instead gathers
      // every occurrence.
      @Throws(IOException::class)
      public override fun decode(reader: ProtoReader): Vectors {
        var vector_id: String? = null
        var score: Int? = null
        var max_weightage: Int? = null
        var score_type: ScoreType? = null
        var vector_type: VectorType? = null
        var priority: Int? = null
        var criticality: Criticality? = null
        var message_type: MessageType? = null
        val message_params = mutableListOf<String>()
        var vector_status: Status? = null
        var cta: String? = null
        // forEachTag loops until the message ends and returns the bytes recorded through
        // readUnknownField or addUnknownField. Tags 12 and higher, or any tag not listed here,
        // fall to readUnknownField.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vector_id = ProtoAdapter.STRING.decode(reader)
            2 -> score = ProtoAdapter.INT32.decode(reader)
            3 -> max_weightage = ProtoAdapter.INT32.decode(reader)
            // A number with no ScoreType constant leaves score_type null. The raw number is kept
            // as a varint unknown field under tag 4, so re-encoding still carries it, though it
            // ends up after the known fields.
            4 -> try {
              score_type = ScoreType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // This follows the same rule as tag 4: an unrecognized VectorType number is kept under
            // tag 5 and the field stays null.
            5 -> try {
              vector_type = VectorType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            6 -> priority = ProtoAdapter.INT32.decode(reader)
            // An unrecognized Criticality number is kept as a tag 7 varint instead of failing the
            // decode.
            7 -> try {
              criticality = Criticality.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unrecognized MessageType number is kept as a tag 8 varint.
            8 -> try {
              message_type = MessageType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Elements are appended in the order they arrive on the wire. This mutable list is
            // copied into an immutable one by the constructor.
            9 -> message_params.add(ProtoAdapter.STRING.decode(reader))
            // An unrecognized Status number is kept under tag 10, and vector_status stays null.
            10 -> try {
              vector_status = Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            11 -> cta = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Vectors(
          vector_id = vector_id,
          score = score,
          max_weightage = max_weightage,
          score_type = score_type,
          vector_type = vector_type,
          priority = priority,
          criticality = criticality,
          message_type = message_type,
          message_params = message_params,
          vector_status = vector_status,
          cta = cta,
          unknownFields = unknownFields
        )
      }

      // Only the unknown bytes are removed. No field here is marked redacted, so every known
      // value, including strings, is kept.
      public override fun redact(value: Vectors): Vectors = value.copy(
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message is Serializable, and this fixes the class's serialization identifier at zero.
     */
    private const val serialVersionUID: Long = 0L
  }
}
