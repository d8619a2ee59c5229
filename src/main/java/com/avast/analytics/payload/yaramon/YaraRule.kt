/*
 * Defines YaraRule, a proto2 message carrying a YARA rule's name plus a nested Meta message of
 * seven optional string attributes, together with the Wire adapters that turn both into bytes and
 * back. Both classes are immutable; changes go through newBuilder or copy, and the builders
 * produce new instances. ADAPTER encodes name, then delegates the embedded Meta to Meta.ADAPTER,
 * then appends any fields it does not recognise. Decoding mirrors this, so unrecognised tags
 * survive a round trip. Equality, hashing and toString all account for every field, including the
 * unknown-field bytes.
 */
package com.avast.analytics.payload.yaramon

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Every field is nullable and defaults to null, which stands for "not present on the wire".
 * unknownFields holds raw bytes of tags this class does not model, so re-encoding keeps them.
 */
class YaraRule(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.yaramon.YaraRule${'$'}Meta#ADAPTER"
  )
  @JvmField
  val meta: Meta? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<YaraRule, YaraRule.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies each field and the unknown bytes into a fresh Builder, so build() on an unmodified
   * builder gives an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.meta = meta
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps this instance's value, for example copy(name = "x") keeps meta and
   * unknownFields as they are.
   */
  fun copy(
    name: String? = this.name,
    meta: Meta? = this.meta,
    unknownFields: ByteString = this.unknownFields
  ): YaraRule = YaraRule(name, meta, unknownFields)

  /**
   * Unknown-field bytes take part in equality, so two rules with the same name and meta still
   * differ if one carries an extra unrecognised tag.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is YaraRule) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (meta != other.meta) return false
    return true
  }

  /**
   * The hash is cached in the base class field, where 0 means "not yet computed". A hash that
   * really computes to 0 is recomputed on every call but stays correct. Null fields contribute 0,
   * through Kotlin's nullable hashCode.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + name.hashCode()
      result = result * 37 + meta.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Fields that are null are left out. A rule with only a name set prints as YaraRule{name=…}, and
   * nested meta prints through Meta.toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (name != null) result += """name=${sanitize(name)}"""
    if (meta != null) result += """meta=$meta"""
    return result.joinToString(prefix = "YaraRule{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable staging object; build() does no validation, so an empty builder yields a rule with
   * both fields null.
   */
  class Builder : Message.Builder<YaraRule, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var meta: Meta? = null

    /**
     * buildUnknownFields carries over bytes added through addUnknownFields, such as those copied
     * in by newBuilder.
     */
    override fun build(): YaraRule = YaraRule(
      name = name,
      meta = meta,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Rule attributes under tags 1 to 7, all optional strings. The tag numbers in the annotations
   * must match those used in Meta.ADAPTER, or encoded bytes would be read into the wrong field.
   */
  class Meta(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val author: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val description: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val reliability: String? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val strain: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val type: String? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val severity: String? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val rule_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Meta, Meta.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.author = author
      builder.description = description
      builder.reliability = reliability
      builder.strain = strain
      builder.type = type
      builder.severity = severity
      // The builder names this field ruleType while the message uses rule_type; build() maps it
      // back.
      builder.ruleType = rule_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Parameters follow tag order, which is also the constructor's positional order; a reordering
     * in one place has to be matched in the other.
     */
    fun copy(
      author: String? = this.author,
      description: String? = this.description,
      reliability: String? = this.reliability,
      strain: String? = this.strain,
      type: String? = this.type,
      severity: String? = this.severity,
      rule_type: String? = this.rule_type,
      unknownFields: ByteString = this.unknownFields
    ): Meta = Meta(author, description, reliability, strain, type, severity, rule_type,
        unknownFields)

    /**
     * Compares unknown bytes first, then each of the seven strings; any single difference makes
     * the two values unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Meta) return false
      if (unknownFields != other.unknownFields) return false
      if (author != other.author) return false
      if (description != other.description) return false
      if (reliability != other.reliability) return false
      if (strain != other.strain) return false
      if (type != other.type) return false
      if (severity != other.severity) return false
      if (rule_type != other.rule_type) return false
      return true
    }

    /**
     * Uses the same lazy caching as YaraRule.hashCode; the fields are folded in tag order with a
     * multiplier of 37.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + author.hashCode()
        result = result * 37 + description.hashCode()
        result = result * 37 + reliability.hashCode()
        result = result * 37 + strain.hashCode()
        result = result * 37 + type.hashCode()
        result = result * 37 + severity.hashCode()
        result = result * 37 + rule_type.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Each non-null string goes through sanitize before it is joined, so odd characters in values
     * cannot confuse the braces and commas of the output.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (author != null) result += """author=${sanitize(author)}"""
      if (description != null) result += """description=${sanitize(description)}"""
      if (reliability != null) result += """reliability=${sanitize(reliability)}"""
      if (strain != null) result += """strain=${sanitize(strain)}"""
      if (type != null) result += """type=${sanitize(type)}"""
      if (severity != null) result += """severity=${sanitize(severity)}"""
      if (rule_type != null) result += """rule_type=${sanitize(rule_type)}"""
      return result.joinToString(prefix = "Meta{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<Meta, Builder>() {
      @JvmField
      var author: String? = null

      @JvmField
      var description: String? = null

      @JvmField
      var reliability: String? = null

      @JvmField
      var strain: String? = null

      @JvmField
      var type: String? = null

      @JvmField
      var severity: String? = null

      @JvmField
      var ruleType: String? = null

      /**
       * Builds a fresh Meta, passing ruleType in as rule_type.
       */
      override fun build(): Meta = Meta(
        author = author,
        description = description,
        reliability = reliability,
        strain = strain,
        type = type,
        severity = severity,
        rule_type = ruleType,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * ADAPTER declares a length-delimited encoding, which is how Meta is embedded as field 2 of
     * YaraRule.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Meta> = object : ProtoAdapter<Meta>(
        FieldEncoding.LENGTH_DELIMITED, 
        Meta::class, 
        "type.googleapis.com/com.avast.analytics.payload.yaramon.YaraRule.Meta", 
        Syntax.PROTO_2, 
        null
      ) {
        // Null fields add nothing. A non-null field costs one key byte, a varint length and the
        // UTF-8 bytes, so strain "ab" adds 1 + 1 + 2 = 4 bytes.
        override fun encodedSize(`value`: Meta): Int {
          var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1,
              value.author) + ProtoAdapter.STRING.encodedSizeWithTag(2, value.description) +
              ProtoAdapter.STRING.encodedSizeWithTag(3, value.reliability) +
              ProtoAdapter.STRING.encodedSizeWithTag(4, value.strain) +
              ProtoAdapter.STRING.encodedSizeWithTag(5, value.type) +
              ProtoAdapter.STRING.encodedSizeWithTag(6, value.severity) +
              ProtoAdapter.STRING.encodedSizeWithTag(7, value.rule_type)
          return size
        }

        // Writes the present fields in ascending tag order, skipping nulls, and then appends the
        // preserved unknown bytes unchanged.
        override fun encode(writer: ProtoWriter, `value`: Meta) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.author)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.reliability)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.strain)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.type)
          ProtoAdapter.STRING.encodeWithTag(writer, 6, value.severity)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.rule_type)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts as null, so a tag that is absent from the input stays null in the
        // result.
        override fun decode(reader: ProtoReader): Meta {
          var author: String? = null
          var description: String? = null
          var reliability: String? = null
          var strain: String? = null
          var type: String? = null
          var severity: String? = null
          var rule_type: String? = null
          // forEachTag walks each tag in the message and returns whatever readUnknownField
          // collected as a ByteString.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Plain assignment means that if a tag appears twice, the last value read wins.
              1 -> author = ProtoAdapter.STRING.decode(reader)
              2 -> description = ProtoAdapter.STRING.decode(reader)
              3 -> reliability = ProtoAdapter.STRING.decode(reader)
              4 -> strain = ProtoAdapter.STRING.decode(reader)
              5 -> type = ProtoAdapter.STRING.decode(reader)
              6 -> severity = ProtoAdapter.STRING.decode(reader)
              7 -> rule_type = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Decoded values and the collected unknown bytes are combined into one immutable Meta.
          return Meta(
            author = author,
            description = description,
            reliability = reliability,
            strain = strain,
            type = type,
            severity = severity,
            rule_type = rule_type,
            unknownFields = unknownFields
          )
        }

        // No Meta field is marked as redacted, so every string is kept and only the unknown bytes
        // are dropped.
        override fun redact(`value`: Meta): Meta = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialVersionUID for Java serialization of the message class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The type URL and Syntax.PROTO_2 identify this message; the final null argument is the
     * identity value, meaning none is set.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<YaraRule> = object : ProtoAdapter<YaraRule>(
      FieldEncoding.LENGTH_DELIMITED, 
      YaraRule::class, 
      "type.googleapis.com/com.avast.analytics.payload.yaramon.YaraRule", 
      Syntax.PROTO_2, 
      null
    ) {
      // Total is unknown bytes plus the name field plus meta, where meta's size comes from
      // Meta.ADAPTER including its own tag and length prefix.
      override fun encodedSize(`value`: YaraRule): Int {
        var size = value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1,
            value.name) + Meta.ADAPTER.encodedSizeWithTag(2, value.meta)
        return size
      }

      // The order is name, meta, then unknown bytes. encodedSize must count exactly what is
      // written here.
      override fun encode(writer: ProtoWriter, `value`: YaraRule) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        Meta.ADAPTER.encodeWithTag(writer, 2, value.meta)
        writer.writeBytes(value.unknownFields)
      }

      // Fields left unset in the input decode as null.
      override fun decode(reader: ProtoReader): YaraRule {
        var name: String? = null
        var meta: Meta? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // A nested Meta is decoded by Meta.ADAPTER from its length-delimited slice, and a
            // repeated tag 2 replaces the earlier value.
            2 -> meta = Meta.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Unknown tags collected by forEachTag are kept, so a later encode writes them back out.
        return YaraRule(
          name = name,
          meta = meta,
          unknownFields = unknownFields
        )
      }

      // Redacts the nested meta through Meta.ADAPTER, which keeps its strings and drops its
      // unknown bytes, and also clears this rule's own unknown bytes.
      override fun redact(`value`: YaraRule): YaraRule = value.copy(
        meta = value.meta?.let(Meta.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialVersionUID for Java serialization of YaraRule.
     */
    private const val serialVersionUID: Long = 0L
  }
}
