/*
 * Carries one outcome as an immutable proto2 message with two optional strings, resolver (tag 1)
 * and query (tag 2), and two separate ordered lists of NXRedirectRecord, original (tag 4) and
 * redirect (tag 5). Its adapter delegates each list element to NXRedirectRecord.ADAPTER, which in
 * turn handles NXRedirectValue, so encoding, decoding and redaction walk the whole tree from this
 * message downward. Tag 3 has no field here; if it appears on input, it lands in the unknown bytes
 * and is written back out unchanged. Builder and copy both funnel into the constructor, where the
 * lists are frozen.
 */
package com.avast.analytics.proto.blob.wininternal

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
import kotlin.jvm.JvmField
import okio.ByteString

class NXRedirectResult(
  @JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val resolver: String? = null,
  @JvmField
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val query: String? = null,
  original: List<NXRedirectRecord> = emptyList(),
  redirect: List<NXRedirectRecord> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<NXRedirectResult, NXRedirectResult.Builder>(ADAPTER, unknownFields) {
  /**
   * Both lists are frozen with immutableCopyOf, so mutating a list after passing it in does not
   * alter the message.
   */
  @JvmField
  @field:WireField(
    tag = 4,
    adapter = "com.avast.analytics.proto.blob.wininternal.NXRedirectRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val original: List<NXRedirectRecord> = immutableCopyOf("original", original)

  @JvmField
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.proto.blob.wininternal.NXRedirectRecord#ADAPTER",
    label = WireField.Label.REPEATED
  )
  val redirect: List<NXRedirectRecord> = immutableCopyOf("redirect", redirect)

  /**
   * The builder receives the current immutable lists. Replacing them in the builder is fine,
   * because build copies whatever list is assigned.
   */
  override fun newBuilder(): Builder = Builder().also {
    it.resolver = this@NXRedirectResult.resolver
    it.query = this@NXRedirectResult.query
    it.original = this@NXRedirectResult.original
    it.redirect = this@NXRedirectResult.redirect
    it.addUnknownFields(this@NXRedirectResult.unknownFields)
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is NXRedirectResult) return false
    // Unknown bytes count toward equality, so two results with equal known fields but a different
    // leftover tag 3 are not equal.
    if (unknownFields != other.unknownFields) return false
    if (resolver != other.resolver) return false
    if (query != other.query) return false
    if (original != other.original) return false
    if (redirect != other.redirect) return false
    return true
  }

  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Fields fold in with multiplier 37 in declaration order, starting from the unknown-field
      // hash. A null resolver or query contributes 0.
      result = result * 37 + (resolver?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + original.hashCode()
      result = result * 37 + redirect.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Strings pass through sanitize before printing, while the lists rely on each record's own
    // toString.
    if (resolver != null) result += """resolver=${sanitize(resolver)}"""
    if (query != null) result += """query=${sanitize(query)}"""
    if (original.isNotEmpty()) result += """original=$original"""
    if (redirect.isNotEmpty()) result += """redirect=$redirect"""
    return result.joinToString(prefix = "NXRedirectResult{", separator = ", ", postfix = "}")
  }

  fun copy(
    resolver: String? = this.resolver,
    query: String? = this.query,
    original: List<NXRedirectRecord> = this.original,
    redirect: List<NXRedirectRecord> = this.redirect,
    unknownFields: ByteString = this.unknownFields
  ): NXRedirectResult = NXRedirectResult(resolver, query, original, redirect, unknownFields)

  class Builder : Message.Builder<NXRedirectResult, Builder>() {
    @JvmField
    var resolver: String? = null

    @JvmField
    var query: String? = null

    @JvmField
    var original: List<NXRedirectRecord> = emptyList()

    @JvmField
    var redirect: List<NXRedirectRecord> = emptyList()

    override fun build(): NXRedirectResult = NXRedirectResult(
      resolver = resolver,
      query = query,
      original = original,
      redirect = redirect,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<NXRedirectResult> = object : ProtoAdapter<NXRedirectResult>(
      FieldEncoding.LENGTH_DELIMITED, 
      NXRedirectResult::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.wininternal.NXRedirectResult", 
      Syntax.PROTO_2, 
      null
    ) {
      override fun encodedSize(value: NXRedirectResult): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.resolver)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
        // Sizes here must add up exactly the pieces that encode writes, because a parent that
        // embeds this message uses the total as its length prefix.
        size += NXRedirectRecord.ADAPTER.asRepeated().encodedSizeWithTag(4, value.original)
        size += NXRedirectRecord.ADAPTER.asRepeated().encodedSizeWithTag(5, value.redirect)
        return size
      }

      override fun encode(writer: ProtoWriter, value: NXRedirectResult) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.resolver)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
        NXRedirectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.original)
        // Tags are written in ascending order 1, 2, 4, 5, followed by the unknown bytes. On
        // re-encode, any unknown field is therefore placed after the known ones, wherever it
        // appeared on input.
        NXRedirectRecord.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.redirect)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): NXRedirectResult {
        var resolver: String? = null
        var query: String? = null
        val original = mutableListOf<NXRedirectRecord>()
        val redirect = mutableListOf<NXRedirectRecord>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> resolver = ProtoAdapter.STRING.decode(reader)
            2 -> query = ProtoAdapter.STRING.decode(reader)
            // Records for tags 4 and 5 may arrive interleaved, and each goes to its own list in
            // arrival order; for example, tags 4, 5, 4 give two originals and one redirect.
            4 -> original.add(NXRedirectRecord.ADAPTER.decode(reader))
            5 -> redirect.add(NXRedirectRecord.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return NXRedirectResult(
          resolver = resolver,
          query = query,
          original = original,
          redirect = redirect,
          unknownFields = unknownFields
        )
      }

      // Both lists are redacted element by element through NXRedirectRecord's adapter. Resolver
      // and query are kept, and only this level's unknown bytes are dropped here.
      override fun redact(value: NXRedirectResult): NXRedirectResult = value.copy(
        original = value.original.redactElements(NXRedirectRecord.ADAPTER),
        redirect = value.redirect.redactElements(NXRedirectRecord.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
