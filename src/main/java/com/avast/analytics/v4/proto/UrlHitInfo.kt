/*
 * Describes one URL hit as an immutable proto2 message: an optional URL, a repeated list of
 * detection names, an optional type string, two enum-valued fields (engine, confidence) and a
 * nested taxonomy message. The companion ADAPTER computes the size, encodes, decodes and redacts,
 * handing the nested values to the Engine, Confidence and Taxonomy adapters. Unrecognised tags and
 * unrecognised enum numbers are kept as unknown field bytes, so a round trip does not lose them.
 * Builder, copy and newBuilder move values between the immutable message and its mutable form.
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

class UrlHitInfo(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  detections: List<String> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val type: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.v4.proto.Engine#ADAPTER"
  )
  @JvmField
  val engine: Engine? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.Confidence#ADAPTER"
  )
  @JvmField
  val confidence: Confidence? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.v4.proto.Taxonomy#ADAPTER"
  )
  @JvmField
  val taxonomy: Taxonomy? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<UrlHitInfo, UrlHitInfo.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 2. It is declared in the class body rather than the constructor so the incoming
   * list can be passed through immutableCopyOf, under the field name "detections", before it is
   * stored.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val detections: List<String> = immutableCopyOf("detections", detections)

  /**
   * Every field, including the detections list and the unknown field bytes, is moved to the
   * builder, so build() on an unchanged builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.detections = detections
    builder.type = type
    builder.engine = engine
    builder.confidence = confidence
    builder.taxonomy = taxonomy
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    url: String? = this.url,
    detections: List<String> = this.detections,
    type: String? = this.type,
    engine: Engine? = this.engine,
    confidence: Confidence? = this.confidence,
    taxonomy: Taxonomy? = this.taxonomy,
    unknownFields: ByteString = this.unknownFields,
  ): UrlHitInfo = UrlHitInfo(url, detections, type, engine, confidence, taxonomy, unknownFields)

  /**
   * Lists are compared element by element in order, so ["a","b"] and ["b","a"] make two messages
   * unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlHitInfo) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (detections != other.detections) return false
    if (type != other.type) return false
    if (engine != other.engine) return false
    if (confidence != other.confidence) return false
    if (taxonomy != other.taxonomy) return false
    return true
  }

  /**
   * The nullable fields use Kotlin's null-safe hashCode, which gives 0 for null. The result is
   * cached in the inherited field, where 0 means not yet computed.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + detections.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + engine.hashCode()
      result = result * 37 + confidence.hashCode()
      result = result * 37 + taxonomy.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * String values are passed through sanitize, while enums and the nested taxonomy print through
   * their own toString. An empty detections list is left out, just like null fields.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (detections.isNotEmpty()) result += """detections=${sanitize(detections)}"""
    if (type != null) result += """type=${sanitize(type)}"""
    if (engine != null) result += """engine=$engine"""
    if (confidence != null) result += """confidence=$confidence"""
    if (taxonomy != null) result += """taxonomy=$taxonomy"""
    return result.joinToString(prefix = "UrlHitInfo{", separator = ", ", postfix = "}")
  }

  class Builder : Message.Builder<UrlHitInfo, Builder>() {
    @JvmField
    var url: String? = null

    /**
     * This starts as an empty list rather than null because the message constructor requires a
     * non-null list.
     */
    @JvmField
    var detections: List<String> = emptyList()

    @JvmField
    var type: String? = null

    @JvmField
    var engine: Engine? = null

    @JvmField
    var confidence: Confidence? = null

    @JvmField
    var taxonomy: Taxonomy? = null

    override fun build(): UrlHitInfo = UrlHitInfo(
      url = url,
      detections = detections,
      type = type,
      engine = engine,
      confidence = confidence,
      taxonomy = taxonomy,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlHitInfo> = object : ProtoAdapter<UrlHitInfo>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlHitInfo::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.UrlHitInfo", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each element of the repeated field gets its own key. For example, detections ["a","b"]
      // costs 2 × (1 key byte + 1 length byte + 1 content byte) = 6 bytes, and an empty list costs
      // 0.
      override fun encodedSize(value: UrlHitInfo): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.detections)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.type)
        size += Engine.ADAPTER.encodedSizeWithTag(4, value.engine)
        size += Confidence.ADAPTER.encodedSizeWithTag(5, value.confidence)
        size += Taxonomy.ADAPTER.encodedSizeWithTag(6, value.taxonomy)
        return size
      }

      // Fields are written in tag order, each detection as a separate tag-2 entry, and the unknown
      // bytes are written last.
      override fun encode(writer: ProtoWriter, value: UrlHitInfo) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.detections)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.type)
        Engine.ADAPTER.encodeWithTag(writer, 4, value.engine)
        Confidence.ADAPTER.encodeWithTag(writer, 5, value.confidence)
        Taxonomy.ADAPTER.encodeWithTag(writer, 6, value.taxonomy)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): UrlHitInfo {
        var url: String? = null
        // A mutable list collects every tag-2 entry in arrival order. It is handed to the
        // constructor at the end, so the message stores its own list.
        val detections = mutableListOf<String>()
        var type: String? = null
        var engine: Engine? = null
        var confidence: Confidence? = null
        var taxonomy: Taxonomy? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            2 -> detections.add(ProtoAdapter.STRING.decode(reader))
            3 -> type = ProtoAdapter.STRING.decode(reader)
            // If the stored number matches no Engine constant, engine stays null and the raw
            // number is recorded as a varint unknown field under tag 4, so encode writes it back
            // instead of decoding failing.
            4 -> try {
              engine = Engine.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // This works the same way as tag 4: an unrecognised Confidence number is kept as a
            // varint unknown field under tag 5.
            5 -> try {
              confidence = Confidence.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // This has no enum fallback. Taxonomy is decoded with its own adapter, which reads the
            // nested value.
            6 -> taxonomy = Taxonomy.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlHitInfo(
          url = url,
          detections = detections,
          type = type,
          engine = engine,
          confidence = confidence,
          taxonomy = taxonomy,
          unknownFields = unknownFields
        )
      }

      // The nested taxonomy is redacted through its own adapter (null stays null), and unknown
      // field bytes are dropped. url, detections, type, engine and confidence are kept as they
      // are.
      override fun redact(value: UrlHitInfo): UrlHitInfo = value.copy(
        taxonomy = value.taxonomy?.let(Taxonomy.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
