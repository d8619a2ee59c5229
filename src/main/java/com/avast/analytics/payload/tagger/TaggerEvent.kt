/*
 * Models a tagger event as protocol-buffer messages: a top-level TaggerEvent holds an ObjectInfo,
 * an event string, a TagInfo and a timestamp string, and TagInfo in turn nests a SourceInfo. Each
 * class's companion ADAPTER turns instances into proto2 wire bytes and back, and the outer adapter
 * hands nested fields to the nested adapters, so sizing, encoding, decoding and redaction all
 * recurse down the tree. Every field is optional and null means absent. Tags a reader doesn't know
 * are kept as raw unknownFields bytes, so re-encoding passes them on. Instances are immutable:
 * changes go through copy, or through newBuilder, then setting Builder fields, then build.
 */
package com.avast.analytics.payload.tagger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Immutable message whose serialization is done by the ADAPTER handed to the Message superclass.
 * unknownFields holds the raw bytes of any field whose tag is not 1 to 4, seen while decoding. The
 * Kotlin property object_ is written on the wire as object, as declaredName records, because
 * object is a Kotlin keyword.
 */
class TaggerEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.tagger.TaggerEvent${'$'}ObjectInfo#ADAPTER",
    declaredName = "object"
  )
  @JvmField
  val object_: ObjectInfo? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val event: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.tagger.TaggerEvent${'$'}TagInfo#ADAPTER"
  )
  @JvmField
  val tag: TagInfo? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val ts: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TaggerEvent, TaggerEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknown bytes included, into a fresh Builder, so calling build() on an
   * untouched builder yields a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.object_ = object_
    builder.event = event
    builder.tag = tag
    builder.ts = ts
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance rather than mutating this one. Arguments left out keep this message's
   * values, unknown bytes included, so copy(ts = null) drops only the timestamp.
   */
  fun copy(
    object_: ObjectInfo? = this.object_,
    event: String? = this.event,
    tag: TagInfo? = this.tag,
    ts: String? = this.ts,
    unknownFields: ByteString = this.unknownFields
  ): TaggerEvent = TaggerEvent(object_, event, tag, ts, unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) {
      return true
    }
    if (other !is TaggerEvent) {
      return false
    }
    // Unknown bytes are compared first. Two events with identical known fields are therefore
    // unequal if one was decoded with an extra tag the other lacks.
    if (unknownFields != other.unknownFields) {
      return false
    }
    if (object_ != other.object_) {
      return false
    }
    if (event != other.event) {
      return false
    }
    if (tag != other.tag) {
      return false
    }
    if (ts != other.ts) {
      return false
    }
    return true
  }

  /**
   * Caches the result in the hashCode field inherited from Message, where 0 marks "not yet
   * computed". A hash that happens to come out as 0 is therefore recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Each step multiplies by 37 and adds the next field's hash, with null counting as 0, and
      // Int overflow wraps. With all four fields null the result is u*37^4, that is u*1874161,
      // where u is the unknown-field hash.
      result = result * 37 + (object_?.hashCode() ?: 0)
      result = result * 37 + (event?.hashCode() ?: 0)
      result = result * 37 + (tag?.hashCode() ?: 0)
      result = result * 37 + (ts?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only non-null fields, such as TaggerEvent{event=x, tag=TagInfo{confidence=5}}. Nested
   * messages print through their own toString, string values pass through Internal.sanitize, and
   * unknown fields never appear.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (object_ != null) {
      result += """object_=$object_"""
    }
    if (event != null) {
      result += """event=${sanitize(event)}"""
    }
    if (tag != null) {
      result += """tag=$tag"""
    }
    if (ts != null) {
      result += """ts=${sanitize(ts)}"""
    }
    // With every field null this yields just TaggerEvent{}, because joinToString still adds the
    // prefix and postfix around an empty list.
    return result.joinToString(prefix = "TaggerEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder. Its fields start null, and build() captures whatever
   * unknown bytes were added through addUnknownFields.
   */
  class Builder : Message.Builder<TaggerEvent, Builder>() {
    @JvmField
    var object_: ObjectInfo? = null

    @JvmField
    var event: String? = null

    @JvmField
    var tag: TagInfo? = null

    @JvmField
    var ts: String? = null

    override fun build(): TaggerEvent = TaggerEvent(
      object_ = object_,
      event = event,
      tag = tag,
      ts = ts,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Nested message carried in TaggerEvent's tag 1, holding two optional strings. It nests no other
   * message, so its redact only has unknown bytes to drop.
   */
  class ObjectInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ObjectInfo, ObjectInfo.Builder>(ADAPTER, unknownFields) {
    /**
     * Mirrors TaggerEvent.newBuilder; the unknown bytes travel with the builder, so rebuilding
     * keeps them.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.type = type
      builder.name = name
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      type: String? = this.type,
      name: String? = this.name,
      unknownFields: ByteString = this.unknownFields
    ): ObjectInfo = ObjectInfo(type, name, unknownFields)

    /**
     * Same rule as the outer equals: unknown bytes are checked first, then type and name in order,
     * stopping at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is ObjectInfo) {
        return false
      }
      if (unknownFields != other.unknownFields) {
        return false
      }
      if (type != other.type) {
        return false
      }
      if (name != other.name) {
        return false
      }
      return true
    }

    /**
     * Cached like TaggerEvent.hashCode. With type and name both null the result is u*1369, where u
     * is the unknown-field hash.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (type != null) {
        result += """type=${sanitize(type)}"""
      }
      if (name != null) {
        result += """name=${sanitize(name)}"""
      }
      return result.joinToString(prefix = "ObjectInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ObjectInfo, Builder>() {
      @JvmField
      var type: String? = null

      @JvmField
      var name: String? = null

      override fun build(): ObjectInfo = ObjectInfo(
        type = type,
        name = name,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Shared serializer for ObjectInfo, also used by TaggerEvent's adapter for tag 1.
       * LENGTH_DELIMITED means that, when nested, it is written as a length prefix followed by its
       * own fields. The type URL names the message when it is packed into a google.protobuf.Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<ObjectInfo> = object :
          ProtoAdapter<ObjectInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        ObjectInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.tagger.TaggerEvent.ObjectInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must agree exactly with what encode writes, because the enclosing writer uses this value
        // as the length prefix. A null field adds 0. For example, type = "ab" with name null gives
        // 1 key byte + 1 length byte + 2 = 4 bytes, plus the unknown bytes.
        override fun encodedSize(value: ObjectInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          return size
        }

        override fun encode(writer: ProtoWriter, value: ObjectInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          // Unknown bytes go after the known fields. A decode-encode round trip therefore moves
          // any unknown tags to the end, even if they came first on the wire.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): ObjectInfo {
          var type: String? = null
          var name: String? = null
          // forEachTag visits each field until the message ends and returns the bytes that
          // readUnknownField buffered. A tag repeated on the wire overwrites the earlier value, so
          // the last occurrence wins.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> type = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ObjectInfo(
            type = type,
            name = name,
            unknownFields = unknownFields
          )
        }

        // No field here is marked redacted, so redaction keeps type and name and only strips the
        // unknown bytes.
        override fun redact(value: ObjectInfo): ObjectInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version id for this Serializable message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested message carried in TaggerEvent's tag 3: eight strings, two int32 values, and a
   * SourceInfo at tag 7. The property original_strain keeps its wire spelling, while the Builder
   * calls it originalStrain.
   */
  class TagInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val severity: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val strain: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val variant: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val platform: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val confidence: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.tagger.TaggerEvent${'$'}SourceInfo#ADAPTER"
    )
    @JvmField
    val source: SourceInfo? = null,
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val ts: String? = null,
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val original_strain: String? = null,
    @field:WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val reliability: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<TagInfo, TagInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.severity = severity
      builder.type = type
      builder.strain = strain
      builder.variant = variant
      builder.platform = platform
      builder.confidence = confidence
      builder.source = source
      builder.ts = ts
      // The only renamed field in this copy: the snake-case message property goes into the
      // camel-case builder field, and build() maps it back.
      builder.originalStrain = original_strain
      builder.reliability = reliability
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      severity: String? = this.severity,
      type: String? = this.type,
      strain: String? = this.strain,
      variant: String? = this.variant,
      platform: String? = this.platform,
      confidence: Int? = this.confidence,
      source: SourceInfo? = this.source,
      ts: String? = this.ts,
      original_strain: String? = this.original_strain,
      reliability: Int? = this.reliability,
      unknownFields: ByteString = this.unknownFields
    ): TagInfo = TagInfo(severity, type, strain, variant, platform, confidence, source, ts,
        original_strain, reliability, unknownFields)

    // Checks unknown bytes, then all ten fields in tag order. Nested source equality defers to
    // SourceInfo.equals, which also compares its unknown bytes.
    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is TagInfo) {
        return false
      }
      if (unknownFields != other.unknownFields) {
        return false
      }
      if (severity != other.severity) {
        return false
      }
      if (type != other.type) {
        return false
      }
      if (strain != other.strain) {
        return false
      }
      if (variant != other.variant) {
        return false
      }
      if (platform != other.platform) {
        return false
      }
      if (confidence != other.confidence) {
        return false
      }
      if (source != other.source) {
        return false
      }
      if (ts != other.ts) {
        return false
      }
      if (original_strain != other.original_strain) {
        return false
      }
      if (reliability != other.reliability) {
        return false
      }
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (severity?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (strain?.hashCode() ?: 0)
        result = result * 37 + (variant?.hashCode() ?: 0)
        result = result * 37 + (platform?.hashCode() ?: 0)
        // An Int hashes to its own value, so confidence = 5 adds exactly 5 at this step before the
        // next multiply by 37.
        result = result * 37 + (confidence?.hashCode() ?: 0)
        result = result * 37 + (source?.hashCode() ?: 0)
        result = result * 37 + (ts?.hashCode() ?: 0)
        result = result * 37 + (original_strain?.hashCode() ?: 0)
        result = result * 37 + (reliability?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    // Int fields print as bare numbers and strings are passed through Internal.sanitize. source
    // prints through SourceInfo.toString, so nesting shows as
    // TagInfo{source=SourceInfo{manual=true}}.
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (severity != null) {
        result += """severity=${sanitize(severity)}"""
      }
      if (type != null) {
        result += """type=${sanitize(type)}"""
      }
      if (strain != null) {
        result += """strain=${sanitize(strain)}"""
      }
      if (variant != null) {
        result += """variant=${sanitize(variant)}"""
      }
      if (platform != null) {
        result += """platform=${sanitize(platform)}"""
      }
      if (confidence != null) {
        result += """confidence=$confidence"""
      }
      if (source != null) {
        result += """source=$source"""
      }
      if (ts != null) {
        result += """ts=${sanitize(ts)}"""
      }
      if (original_strain != null) {
        result += """original_strain=${sanitize(original_strain)}"""
      }
      if (reliability != null) {
        result += """reliability=$reliability"""
      }
      return result.joinToString(prefix = "TagInfo{", separator = ", ", postfix = "}")
    }

    // Builder fields mirror the message properties one to one, except originalStrain, which
    // build() passes as original_strain.
    class Builder : Message.Builder<TagInfo, Builder>() {
      @JvmField
      var severity: String? = null

      @JvmField
      var type: String? = null

      @JvmField
      var strain: String? = null

      @JvmField
      var variant: String? = null

      @JvmField
      var platform: String? = null

      @JvmField
      var confidence: Int? = null

      @JvmField
      var source: SourceInfo? = null

      @JvmField
      var ts: String? = null

      @JvmField
      var originalStrain: String? = null

      @JvmField
      var reliability: Int? = null

      override fun build(): TagInfo = TagInfo(
        severity = severity,
        type = type,
        strain = strain,
        variant = variant,
        platform = platform,
        confidence = confidence,
        source = source,
        ts = ts,
        original_strain = originalStrain,
        reliability = reliability,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Serializer for TagInfo, used by TaggerEvent's adapter for tag 3. It delegates tag 7 to
       * SourceInfo.ADAPTER, so every operation here recurses one level further.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<TagInfo> = object :
          ProtoAdapter<TagInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        TagInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.tagger.TaggerEvent.TagInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: TagInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.severity)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.type)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.strain)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.variant)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.platform)
          // INT32 writes negative numbers sign-extended to ten varint bytes. So confidence = -1
          // costs 1 key byte + 10 = 11 bytes, while confidence = 5 costs just 2.
          size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.confidence)
          // For a nested message this counts the key, the length prefix and SourceInfo's own
          // encodedSize. Any change to SourceInfo's fields therefore changes this total too.
          size += SourceInfo.ADAPTER.encodedSizeWithTag(7, value.source)
          size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.ts)
          size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.original_strain)
          size += ProtoAdapter.INT32.encodedSizeWithTag(10, value.reliability)
          return size
        }

        // Writes fields in ascending tag order, skipping null ones, then appends the unknown
        // bytes. The bytes written must add up to encodedSize, which the enclosing message used
        // for its length prefix.
        override fun encode(writer: ProtoWriter, value: TagInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.severity)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.strain)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.variant)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.platform)
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.confidence)
          SourceInfo.ADAPTER.encodeWithTag(writer, 7, value.source)
          ProtoAdapter.STRING.encodeWithTag(writer, 8, value.ts)
          ProtoAdapter.STRING.encodeWithTag(writer, 9, value.original_strain)
          ProtoAdapter.INT32.encodeWithTag(writer, 10, value.reliability)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): TagInfo {
          var severity: String? = null
          var type: String? = null
          var strain: String? = null
          var variant: String? = null
          var platform: String? = null
          var confidence: Int? = null
          var source: SourceInfo? = null
          var ts: String? = null
          var original_strain: String? = null
          var reliability: Int? = null
          // Every local starts null, so any tag missing from the input stays absent. Tag 7
          // recurses into SourceInfo.ADAPTER, which reads only the bytes inside that field's
          // length.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> severity = ProtoAdapter.STRING.decode(reader)
              2 -> type = ProtoAdapter.STRING.decode(reader)
              3 -> strain = ProtoAdapter.STRING.decode(reader)
              4 -> variant = ProtoAdapter.STRING.decode(reader)
              5 -> platform = ProtoAdapter.STRING.decode(reader)
              6 -> confidence = ProtoAdapter.INT32.decode(reader)
              7 -> source = SourceInfo.ADAPTER.decode(reader)
              8 -> ts = ProtoAdapter.STRING.decode(reader)
              9 -> original_strain = ProtoAdapter.STRING.decode(reader)
              10 -> reliability = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return TagInfo(
            severity = severity,
            type = type,
            strain = strain,
            variant = variant,
            platform = platform,
            confidence = confidence,
            source = source,
            ts = ts,
            original_strain = original_strain,
            reliability = reliability,
            unknownFields = unknownFields
          )
        }

        // Unlike ObjectInfo's redact, this one recurses: a non-null source is replaced by
        // SourceInfo's redacted copy, which has its unknown bytes removed too, and a null source
        // stays null.
        override fun redact(value: TagInfo): TagInfo = value.copy(
          source = value.source?.let(SourceInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version id for TagInfo.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Innermost message, carried in TagInfo's tag 7: two strings and two optional booleans. A null
   * boolean means the flag was not sent, which is distinct from false.
   */
  class SourceInfo(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val source_service: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val detail: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val manual: Boolean? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val propagated: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SourceInfo, SourceInfo.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      // The builder field is sourceService; build() passes it back as source_service.
      builder.sourceService = source_service
      builder.detail = detail
      builder.manual = manual
      builder.propagated = propagated
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      source_service: String? = this.source_service,
      detail: String? = this.detail,
      manual: Boolean? = this.manual,
      propagated: Boolean? = this.propagated,
      unknownFields: ByteString = this.unknownFields
    ): SourceInfo = SourceInfo(source_service, detail, manual, propagated, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) {
        return true
      }
      if (other !is SourceInfo) {
        return false
      }
      if (unknownFields != other.unknownFields) {
        return false
      }
      if (source_service != other.source_service) {
        return false
      }
      if (detail != other.detail) {
        return false
      }
      if (manual != other.manual) {
        return false
      }
      if (propagated != other.propagated) {
        return false
      }
      return true
    }

    /**
     * A Boolean hashes to a fixed nonzero value per state, while null adds 0. So manual = null and
     * manual = false give different hashes, matching equals, which tells them apart.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (source_service?.hashCode() ?: 0)
        result = result * 37 + (detail?.hashCode() ?: 0)
        result = result * 37 + (manual?.hashCode() ?: 0)
        result = result * 37 + (propagated?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Boolean flags print as true or false only when set. An absent flag is omitted, so
     * SourceInfo{} means nothing was sent.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (source_service != null) {
        result += """source_service=${sanitize(source_service)}"""
      }
      if (detail != null) {
        result += """detail=${sanitize(detail)}"""
      }
      if (manual != null) {
        result += """manual=$manual"""
      }
      if (propagated != null) {
        result += """propagated=$propagated"""
      }
      return result.joinToString(prefix = "SourceInfo{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<SourceInfo, Builder>() {
      @JvmField
      var sourceService: String? = null

      @JvmField
      var detail: String? = null

      @JvmField
      var manual: Boolean? = null

      @JvmField
      var propagated: Boolean? = null

      override fun build(): SourceInfo = SourceInfo(
        source_service = sourceService,
        detail = detail,
        manual = manual,
        propagated = propagated,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Serializer for SourceInfo, used by TagInfo's adapter for tag 7.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<SourceInfo> = object :
          ProtoAdapter<SourceInfo>(
        FieldEncoding.LENGTH_DELIMITED, 
        SourceInfo::class, 
        "type.googleapis.com/com.avast.analytics.payload.tagger.TaggerEvent.SourceInfo", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: SourceInfo): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.source_service)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.detail)
          // A BOOL is a one-byte varint, so a set flag costs 2 bytes with its key, whether it is
          // true or false.
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.manual)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.propagated)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SourceInfo) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.source_service)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.detail)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.manual)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.propagated)
          // As in the other adapters, unknown bytes follow the known fields.
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): SourceInfo {
          var source_service: String? = null
          var detail: String? = null
          var manual: Boolean? = null
          var propagated: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> source_service = ProtoAdapter.STRING.decode(reader)
              2 -> detail = ProtoAdapter.STRING.decode(reader)
              // A null manual after decoding means tag 3 never appeared in the input.
              3 -> manual = ProtoAdapter.BOOL.decode(reader)
              4 -> propagated = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SourceInfo(
            source_service = source_service,
            detail = detail,
            manual = manual,
            propagated = propagated,
            unknownFields = unknownFields
          )
        }

        // Leaf message, so redaction only drops unknown bytes and keeps all four fields.
        override fun redact(value: SourceInfo): SourceInfo = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixes the Java serialization version id for SourceInfo.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TaggerEvent> = object : ProtoAdapter<TaggerEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      TaggerEvent::class, 
      "type.googleapis.com/com.avast.analytics.payload.tagger.TaggerEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Sum of the four tagged fields plus the unknown bytes. Nested sizes come from
      // ObjectInfo.ADAPTER and TagInfo.ADAPTER, and each of those includes its own unknown bytes.
      override fun encodedSize(value: TaggerEvent): Int {
        var size = value.unknownFields.size
        size += ObjectInfo.ADAPTER.encodedSizeWithTag(1, value.object_)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.event)
        size += TagInfo.ADAPTER.encodedSizeWithTag(3, value.tag)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.ts)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TaggerEvent) {
        ObjectInfo.ADAPTER.encodeWithTag(writer, 1, value.object_)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.event)
        TagInfo.ADAPTER.encodeWithTag(writer, 3, value.tag)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.ts)
        // Appended last, after tags 1 to 4, the same as in every nested adapter.
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TaggerEvent {
        var object_: ObjectInfo? = null
        var event: String? = null
        var tag: TagInfo? = null
        var ts: String? = null
        // The lambda parameter is named tag0 so that tag can still refer to the local TagInfo
        // being assigned when field 3 arrives.
        val unknownFields = reader.forEachTag { tag0 ->
          when (tag0) {
            1 -> object_ = ObjectInfo.ADAPTER.decode(reader)
            2 -> event = ProtoAdapter.STRING.decode(reader)
            3 -> tag = TagInfo.ADAPTER.decode(reader)
            4 -> ts = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag0)
          }
        }
        return TaggerEvent(
          object_ = object_,
          event = event,
          tag = tag,
          ts = ts,
          unknownFields = unknownFields
        )
      }

      // Redaction reaches every level: object_ and tag are redacted by their own adapters, tag in
      // turn redacts source, and unknown bytes are cleared here. event and ts are kept, since no
      // field is marked redacted.
      override fun redact(value: TaggerEvent): TaggerEvent = value.copy(
        object_ = value.object_?.let(ObjectInfo.ADAPTER::redact),
        tag = value.tag?.let(TagInfo.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixes the Java serialization version id for TaggerEvent.
     */
    private const val serialVersionUID: Long = 0L
  }
}
