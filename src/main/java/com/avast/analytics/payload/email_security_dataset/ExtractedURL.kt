/*
 * Holds one URL pulled from an email dataset record as a Wire protobuf message: the URL text, a
 * part index, and an optional nested context. The context nests three levels deep, Context to
 * SealedValueOptional to ContextAhref, and only the innermost level holds data, the anchor_text
 * string. Each message type is immutable and has its own companion ADAPTER. The adapters call each
 * other to encode, size, decode and redact the tree. A Builder or copy() is the way to derive
 * changed instances, and any unrecognised tags travel along as unknownFields bytes.
 */
package com.avast.analytics.payload.email_security_dataset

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
 * Every constructor parameter is nullable and defaults to null, so an empty message is valid and
 * encodes to zero field bytes. unknownFields keeps the raw bytes of tags this type does not know,
 * so they survive a decode and re-encode round trip.
 */
public class ExtractedURL(
  url: String? = null,
  part_idx: Int? = null,
  context: Context? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ExtractedURL, ExtractedURL.Builder>(ADAPTER, unknownFields) {
  /**
   * The tag numbers in these annotations must match the ones used in the companion ADAPTER's
   * encode and decode. Changing one without the other breaks wire compatibility.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  public val url: String? = url

  /**
   * Declared as UINT32 but held in a signed Kotlin Int. A wire value at or above 2^31 therefore
   * reads back as a negative number, for example 4294967295 becomes -1, and it encodes back to the
   * same unsigned bits.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  public val part_idx: Int? = part_idx

  /**
   * The `${'$'}` template yields a literal dollar sign, so the string names the nested class by
   * its JVM binary name, ExtractedURL$Context.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.email_security_dataset.ExtractedURL${'$'}Context#ADAPTER"
  )
  @JvmField
  public val context: Context? = context

  /**
   * Copies every field and the unknown bytes into a fresh mutable Builder. Changes made to the
   * builder never touch this immutable instance.
   */
  override public fun newBuilder(): Builder {
    val builder = Builder()
    builder.url = url
    builder.part_idx = part_idx
    builder.context = context
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * By default the unknown bytes are carried over as well. Pass ByteString.EMPTY explicitly to
   * drop them, as redact does.
   */
  public fun copy(
    url: String? = this.url,
    part_idx: Int? = this.part_idx,
    context: Context? = this.context,
    unknownFields: ByteString = this.unknownFields
  ): ExtractedURL = ExtractedURL(url, part_idx, context, unknownFields)

  /**
   * Two messages are equal only if their unknown bytes match too. A decoded message that carried
   * an extra unrecognised tag therefore differs from one built with the same known fields.
   */
  override public fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ExtractedURL) return false
    if (unknownFields != other.unknownFields) return false
    if (url != other.url) return false
    if (part_idx != other.part_idx) return false
    if (context != other.context) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and zero means not yet computed. A message whose
   * hash really comes out as 0 is recomputed on every call. Each step is result*37 plus the field
   * hash, and a null field contributes 0. With unknown hash h, a null url, part_idx 5 and a null
   * context, the result is ((h*37)*37+5)*37.
   */
  override public fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + url.hashCode()
      result = result * 37 + part_idx.hashCode()
      result = result * 37 + context.hashCode()
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so a message with every field null prints as ExtractedURL{}.
   * String values go through sanitize before being joined, and nested messages print through their
   * own toString.
   */
  override public fun toString(): String {
    val result = mutableListOf<String>()
    if (url != null) result += """url=${sanitize(url)}"""
    if (part_idx != null) result += """part_idx=$part_idx"""
    if (context != null) result += """context=$context"""
    return result.joinToString(prefix = "ExtractedURL{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable counterpart used by newBuilder. Its fields start as null, and build() snapshots them
   * together with any unknown fields added so far.
   */
  public class Builder : Message.Builder<ExtractedURL, Builder>() {
    @JvmField
    public var url: String? = null

    @JvmField
    public var part_idx: Int? = null

    @JvmField
    public var context: Context? = null

    override public fun build(): ExtractedURL = ExtractedURL(
      url = url,
      part_idx = part_idx,
      context = context,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * A wrapper message whose only field is tag 1, holding a SealedValueOptional. Its adapter
   * delegates that field entirely to SealedValueOptional.ADAPTER.
   */
  public class Context(
    sealed_value_optional: SealedValueOptional? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Context, Context.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.payload.email_security_dataset.ExtractedURL${'$'}SealedValueOptional#ADAPTER"
    )
    @JvmField
    public val sealed_value_optional: SealedValueOptional? = sealed_value_optional

    override public fun newBuilder(): Builder {
      val builder = Builder()
      builder.sealed_value_optional = sealed_value_optional
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      sealed_value_optional: SealedValueOptional? = this.sealed_value_optional,
      unknownFields: ByteString = this.unknownFields
    ): Context = Context(sealed_value_optional, unknownFields)

    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Context) return false
      if (unknownFields != other.unknownFields) return false
      if (sealed_value_optional != other.sealed_value_optional) return false
      return true
    }

    /**
     * Uses the same lazy cache as the outer hashCode, seeded from the unknown bytes, with one
     * field folded in by the factor 37.
     */
    override public fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + sealed_value_optional.hashCode()
        super.hashCode = result
      }
      return result
    }

    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (sealed_value_optional != null) result +=
          """sealed_value_optional=$sealed_value_optional"""
      return result.joinToString(prefix = "Context{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<Context, Builder>() {
      @JvmField
      public var sealed_value_optional: SealedValueOptional? = null

      override public fun build(): Context = Context(
        sealed_value_optional = sealed_value_optional,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<Context> = object : ProtoAdapter<Context>(
        FieldEncoding.LENGTH_DELIMITED, 
        Context::class, 
        "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ExtractedURL.Context", 
        Syntax.PROTO_2, 
        null
      ) {
        // The size must equal exactly the number of bytes encode writes: the tagged field, if
        // non-null, plus the raw unknown bytes.
        override public fun encodedSize(`value`: Context): Int {
          var size = value.unknownFields.size
          size += SealedValueOptional.ADAPTER.encodedSizeWithTag(1, value.sealed_value_optional)
          return size
        }

        // Known fields are written first, and the preserved unknown bytes are appended after them
        // unchanged.
        override public fun encode(writer: ProtoWriter, `value`: Context): Unit {
          SealedValueOptional.ADAPTER.encodeWithTag(writer, 1, value.sealed_value_optional)
          writer.writeBytes(value.unknownFields)
        }

        // forEachTag visits each tag in the stream and collects every unhandled tag into the
        // returned ByteString. If tag 1 appears twice, the later value replaces the earlier one.
        override public fun decode(reader: ProtoReader): Context {
          var sealed_value_optional: SealedValueOptional? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> sealed_value_optional = SealedValueOptional.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Context(
            sealed_value_optional = sealed_value_optional,
            unknownFields = unknownFields
          )
        }

        // Redaction recurses into the nested message and discards the unknown bytes, since their
        // contents cannot be inspected.
        override public fun redact(`value`: Context): Context = value.copy(
          sealed_value_optional = value.sealed_value_optional?.let(SealedValueOptional.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

  }

  /**
   * The innermost message of the context chain, holding a single optional anchor_text string at
   * tag 1.
   */
  public class ContextAhref(
    anchor_text: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ContextAhref, ContextAhref.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    public val anchor_text: String? = anchor_text

    override public fun newBuilder(): Builder {
      val builder = Builder()
      builder.anchor_text = anchor_text
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Like the outer copy, this keeps unknownFields unless a replacement is passed.
     */
    public fun copy(anchor_text: String? = this.anchor_text, unknownFields: ByteString =
        this.unknownFields): ContextAhref = ContextAhref(anchor_text, unknownFields)

    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ContextAhref) return false
      if (unknownFields != other.unknownFields) return false
      if (anchor_text != other.anchor_text) return false
      return true
    }

    override public fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + anchor_text.hashCode()
        super.hashCode = result
      }
      return result
    }

    override public fun toString(): String {
      val result = mutableListOf<String>()
      // The string field goes through sanitize, as url does in the outer toString.
      if (anchor_text != null) result += """anchor_text=${sanitize(anchor_text)}"""
      return result.joinToString(prefix = "ContextAhref{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<ContextAhref, Builder>() {
      @JvmField
      public var anchor_text: String? = null

      override public fun build(): ContextAhref = ContextAhref(
        anchor_text = anchor_text,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<ContextAhref> = object :
          ProtoAdapter<ContextAhref>(
        FieldEncoding.LENGTH_DELIMITED, 
        ContextAhref::class, 
        "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ExtractedURL.ContextAhref", 
        Syntax.PROTO_2, 
        null
      ) {
        // A null anchor_text adds nothing, so an empty ContextAhref with no unknown bytes has an
        // encoded size of 0.
        override public fun encodedSize(`value`: ContextAhref): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.anchor_text)
          return size
        }

        override public fun encode(writer: ProtoWriter, `value`: ContextAhref): Unit {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.anchor_text)
          writer.writeBytes(value.unknownFields)
        }

        // Tags other than 1 are not dropped: readUnknownField stores them, and encode appends them
        // again later.
        override public fun decode(reader: ProtoReader): ContextAhref {
          var anchor_text: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> anchor_text = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ContextAhref(
            anchor_text = anchor_text,
            unknownFields = unknownFields
          )
        }

        // anchor_text is kept as it is, and only the unknown bytes are cleared, so the text
        // remains in a redacted message.
        override public fun redact(`value`: ContextAhref): ContextAhref = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

  }

  /**
   * The middle level of the chain, linking Context to ContextAhref through its single tag 1 field.
   */
  public class SealedValueOptional(
    ahref: ContextAhref? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SealedValueOptional, SealedValueOptional.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.payload.email_security_dataset.ExtractedURL${'$'}ContextAhref#ADAPTER"
    )
    @JvmField
    public val ahref: ContextAhref? = ahref

    override public fun newBuilder(): Builder {
      val builder = Builder()
      builder.ahref = ahref
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(ahref: ContextAhref? = this.ahref, unknownFields: ByteString =
        this.unknownFields): SealedValueOptional = SealedValueOptional(ahref, unknownFields)

    override public fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SealedValueOptional) return false
      if (unknownFields != other.unknownFields) return false
      if (ahref != other.ahref) return false
      return true
    }

    override public fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + ahref.hashCode()
        super.hashCode = result
      }
      return result
    }

    override public fun toString(): String {
      val result = mutableListOf<String>()
      if (ahref != null) result += """ahref=$ahref"""
      return result.joinToString(prefix = "SealedValueOptional{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<SealedValueOptional, Builder>() {
      @JvmField
      public var ahref: ContextAhref? = null

      override public fun build(): SealedValueOptional = SealedValueOptional(
        ahref = ahref,
        unknownFields = buildUnknownFields()
      )
    }

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SealedValueOptional> = object : ProtoAdapter<SealedValueOptional>(
        FieldEncoding.LENGTH_DELIMITED, 
        SealedValueOptional::class, 
        "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ExtractedURL.SealedValueOptional", 
        Syntax.PROTO_2, 
        null
      ) {
        override public fun encodedSize(`value`: SealedValueOptional): Int {
          var size = value.unknownFields.size
          // The nested message is sized by its own adapter, so the total for a present field
          // includes that adapter's size plus the tag and length prefix.
          size += ContextAhref.ADAPTER.encodedSizeWithTag(1, value.ahref)
          return size
        }

        override public fun encode(writer: ProtoWriter, `value`: SealedValueOptional): Unit {
          ContextAhref.ADAPTER.encodeWithTag(writer, 1, value.ahref)
          writer.writeBytes(value.unknownFields)
        }

        // Decoding tag 1 hands the reader to ContextAhref.ADAPTER, which consumes exactly that
        // length-delimited field before control returns to this loop.
        override public fun decode(reader: ProtoReader): SealedValueOptional {
          var ahref: ContextAhref? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> ahref = ContextAhref.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SealedValueOptional(
            ahref = ahref,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested ContextAhref when present, leaving a null ahref as null, and clears
        // the unknown bytes.
        override public fun redact(`value`: SealedValueOptional): SealedValueOptional =
            value.copy(
          ahref = value.ahref?.let(ContextAhref.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

  }

  /**
   * Entry point for serialising a whole ExtractedURL. Its methods call Context.ADAPTER, which
   * calls further down the chain, so a single encode or decode covers all three nesting levels.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<ExtractedURL> = object : ProtoAdapter<ExtractedURL>(
      FieldEncoding.LENGTH_DELIMITED, 
      ExtractedURL::class, 
      "type.googleapis.com/com.avast.analytics.payload.email_security_dataset.ExtractedURL", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each field is sized with its tag, and null fields add zero. For example, url "a" alone
      // costs one tag byte, one length byte and one content byte, for a total of 3.
      override public fun encodedSize(`value`: ExtractedURL): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
        size += ProtoAdapter.UINT32.encodedSizeWithTag(2, value.part_idx)
        size += ExtractedURL.Context.ADAPTER.encodedSizeWithTag(3, value.context)
        return size
      }

      // Fields are written in ascending tag order, 1 then 2 then 3, followed by the preserved
      // unknown bytes.
      override public fun encode(writer: ProtoWriter, `value`: ExtractedURL): Unit {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
        ProtoAdapter.UINT32.encodeWithTag(writer, 2, value.part_idx)
        ExtractedURL.Context.ADAPTER.encodeWithTag(writer, 3, value.context)
        writer.writeBytes(value.unknownFields)
      }

      // Locals start as null, so any tag missing from the input leaves its field null in the
      // result instead of failing.
      override public fun decode(reader: ProtoReader): ExtractedURL {
        var url: String? = null
        var part_idx: Int? = null
        var context: ExtractedURL.Context? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> url = ProtoAdapter.STRING.decode(reader)
            // UINT32 decoding returns the raw 32 bits as an Int, which is why large unsigned
            // values come out negative.
            2 -> part_idx = ProtoAdapter.UINT32.decode(reader)
            3 -> context = ExtractedURL.Context.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ExtractedURL(
          url = url,
          part_idx = part_idx,
          context = context,
          unknownFields = unknownFields
        )
      }

      // url and part_idx pass through unchanged. Only context is redacted, recursively, and the
      // unknown bytes are removed.
      override public fun redact(`value`: ExtractedURL): ExtractedURL = value.copy(
        context = value.context?.let(ExtractedURL.Context.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialVersionUID for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
