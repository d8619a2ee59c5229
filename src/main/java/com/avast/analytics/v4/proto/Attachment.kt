/*
 * Holds one attachment as an immutable proto2 message, together with its mutable Builder and its
 * binary adapter. Its fields are a name, a filename, a sha256 string, repeated blocked URLs and
 * detections, and a nested engine and taxonomy. A message is built through the constructor,
 * through Builder.build, or through ADAPTER.decode, which fills fields from tagged wire data.
 * ADAPTER.encode writes the fields back in tag order and then the unrecognised bytes, and
 * encodedSize must count exactly what encode writes. Tags the adapter does not know are kept in
 * unknownFields, so a decode followed by an encode keeps them.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * All scalar fields default to null, which means absent. The two repeated fields are plain
 * constructor parameters so that they can be stored through immutableCopyOf in the class body.
 */
class Attachment(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val filename: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val sha256: String? = null,
  blocked_urls: List<String> = emptyList(),
  detections: List<String> = emptyList(),
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Engine#ADAPTER"
  )
  @JvmField
  val engine: Engine? = null,
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.v4.proto.Taxonomy#ADAPTER"
  )
  @JvmField
  val taxonomy: Taxonomy? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Attachment, Attachment.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 4: each URL is written as its own tagged, length-delimited string, and decoding
   * appends one element per occurrence, so order is kept.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  /**
   * The caller's list goes through immutableCopyOf under the field name, so the message holds a
   * read-only list.
   */
  @JvmField
  val blocked_urls: List<String> = immutableCopyOf("blocked_urls", blocked_urls)

  /**
   * Repeated tag 5 follows the same per-element encoding as blocked_urls.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections: List<String> = immutableCopyOf("detections", detections)

  /**
   * Puts every field, the read-only lists and the raw unknown bytes into a fresh Builder. A caller
   * can then change some fields and build a new message while this one stays unchanged.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.filename = filename
    builder.sha256 = sha256
    builder.blocked_urls = blocked_urls
    builder.detections = detections
    builder.engine = engine
    builder.taxonomy = taxonomy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, and the lists pass through the
   * constructor's immutableCopyOf again.
   */
  fun copy(
    name: String? = this.name,
    filename: String? = this.filename,
    sha256: String? = this.sha256,
    blocked_urls: List<String> = this.blocked_urls,
    detections: List<String> = this.detections,
    engine: Engine? = this.engine,
    taxonomy: Taxonomy? = this.taxonomy,
    unknownFields: ByteString = this.unknownFields
  ): Attachment = Attachment(name, filename, sha256, blocked_urls, detections, engine, taxonomy,
      unknownFields)

  /**
   * Unknown bytes count too. Two messages decoded from inputs that differ only in unrecognised
   * tags are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Attachment) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (filename != other.filename) return false
    if (sha256 != other.sha256) return false
    if (blocked_urls != other.blocked_urls) return false
    if (detections != other.detections) return false
    if (engine != other.engine) return false
    if (taxonomy != other.taxonomy) return false
    return true
  }

  /**
   * The hash is computed once and stored in the base class field, and 0 marks "not yet computed".
   * Each step multiplies by 37 and adds the next field's hash, with null adding 0. A message whose
   * hash really is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (filename?.hashCode() ?: 0)
      result = result * 37 + (sha256?.hashCode() ?: 0)
      result = result * 37 + blocked_urls.hashCode()
      result = result * 37 + detections.hashCode()
      result = result * 37 + (engine?.hashCode() ?: 0)
      result = result * 37 + (taxonomy?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only present fields are listed: nulls and empty lists are skipped, strings and string lists go
   * through sanitize, and unknown bytes are never shown. A message with nothing set prints
   * Attachment{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (filename != null) result += """filename=${sanitize(filename)}"""
    if (sha256 != null) result += """sha256=${sanitize(sha256)}"""
    if (blocked_urls.isNotEmpty()) result += """blocked_urls=${sanitize(blocked_urls)}"""
    if (detections.isNotEmpty()) result += """detections=${sanitize(detections)}"""
    if (engine != null) result += """engine=$engine"""
    if (taxonomy != null) result += """taxonomy=$taxonomy"""
    return result.joinToString(prefix = "Attachment{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart whose public fields can be set in any order. Only build creates an
   * Attachment.
   */
  class Builder : Message.Builder<Attachment, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var filename: String? = null

    @JvmField
    var sha256: String? = null

    /**
     * The list assigned here is handed to the Attachment constructor by build and stored there
     * through immutableCopyOf.
     */
    @JvmField
    var blocked_urls: List<String> = emptyList()

    @JvmField
    var detections: List<String> = emptyList()

    @JvmField
    var engine: Engine? = null

    @JvmField
    var taxonomy: Taxonomy? = null

    /**
     * Unknown bytes added through addUnknownFields are gathered by buildUnknownFields into the new
     * message.
     */
    override fun build(): Attachment = Attachment(
      name = name,
      filename = filename,
      sha256 = sha256,
      blocked_urls = blocked_urls,
      detections = detections,
      engine = engine,
      taxonomy = taxonomy,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * One shared adapter serialises, parses and redacts Attachment as a length-delimited proto2
     * message. The Message base is given this same instance.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Attachment> = object : ProtoAdapter<Attachment>(
      FieldEncoding.LENGTH_DELIMITED, 
      Attachment::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.Attachment", 
      Syntax.PROTO_2, 
      null
    ) {
      // Starts from the unknown bytes and adds each field's tagged size, and absent scalars add
      // nothing. For example, a name of "ab" adds 4 bytes: one tag byte, one length byte and two
      // UTF-8 bytes.
      override fun encodedSize(value: Attachment): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.filename)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.sha256)
        // Every list element is counted with its own tag and length, so three blocked URLs cost at
        // least three tag bytes.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.blocked_urls)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.detections)
        size += Engine.ADAPTER.encodedSizeWithTag(6, value.engine)
        size += Taxonomy.ADAPTER.encodedSizeWithTag(7, value.taxonomy)
        return size
      }

      // Known fields are written in ascending tag order, then the unknown bytes are appended
      // unchanged, matching what encodedSize counted.
      override fun encode(writer: ProtoWriter, value: Attachment) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.filename)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.sha256)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.blocked_urls)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.detections)
        Engine.ADAPTER.encodeWithTag(writer, 6, value.engine)
        Taxonomy.ADAPTER.encodeWithTag(writer, 7, value.taxonomy)
        writer.writeBytes(value.unknownFields)
      }

      // Every field starts absent and is filled as tags arrive. A scalar tag seen twice keeps the
      // last value, while repeated tags append.
      override fun decode(reader: ProtoReader): Attachment {
        var name: String? = null
        var filename: String? = null
        var sha256: String? = null
        val blocked_urls = mutableListOf<String>()
        val detections = mutableListOf<String>()
        var engine: Engine? = null
        var taxonomy: Taxonomy? = null
        // forEachTag reads until the message ends. It returns the bytes recorded by
        // readUnknownField and addUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            2 -> filename = ProtoAdapter.STRING.decode(reader)
            3 -> sha256 = ProtoAdapter.STRING.decode(reader)
            4 -> blocked_urls.add(ProtoAdapter.STRING.decode(reader))
            5 -> detections.add(ProtoAdapter.STRING.decode(reader))
            // If the engine adapter throws EnumConstantNotFoundException, engine stays null and
            // the raw number is kept as an unknown varint under tag 6. An unrecognised engine
            // value therefore does not abort the whole decode and survives re-encoding.
            6 -> try {
              engine = Engine.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            7 -> taxonomy = Taxonomy.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built during decoding are passed to the constructor, which stores them
        // through immutableCopyOf.
        return Attachment(
          name = name,
          filename = filename,
          sha256 = sha256,
          blocked_urls = blocked_urls,
          detections = detections,
          engine = engine,
          taxonomy = taxonomy,
          unknownFields = unknownFields
        )
      }

      // Name, filename, sha256, both lists and engine are kept as they are. Only taxonomy goes
      // through its own adapter's redact, and all unknown bytes are dropped.
      override fun redact(value: Attachment): Attachment = value.copy(
        taxonomy = value.taxonomy?.let(Taxonomy.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
