/*
 * Defines a proto2 message that carries an optional block of seven 32-bit web-protection counters,
 * with Wire adapters that turn it into protobuf bytes and back. The outer WebStats holds one
 * nested WebBlocks under tag 1, and each type has an ADAPTER in its companion that does size,
 * encode, decode and redact. Decoding builds immutable instances directly, while the Builder
 * classes let callers change a copy through newBuilder and then build. Tags the adapters do not
 * know are kept as raw unknownFields bytes, so a decode followed by an encode does not drop data
 * from newer schemas.
 */
package com.avast.analytics.v4.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString
import java.io.IOException
import kotlin.jvm.JvmField

/**
 * Immutable message whose only known field is web_blocks; unknownFields holds any undecoded tag
 * bytes and is passed to the Message base along with the adapter.
 */
class WebStats(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.v4.proto.WebStats${'$'}WebBlocks#ADAPTER"
  )
  @JvmField
  val web_blocks: WebBlocks? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<WebStats, WebStats.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a mutable copy; the builder's property is named blocks, not web_blocks, so callers
   * must set that name before build.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.blocks = web_blocks
    // Carries the unknown bytes over so that a rebuilt message re-encodes them unchanged.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Returns a new instance with the chosen fields replaced and the rest taken from this one;
   * redact uses it to clear unknownFields.
   */
  fun copy(web_blocks: WebBlocks? = this.web_blocks, unknownFields: ByteString = this.unknownFields):
      WebStats = com.avast.analytics.v4.proto.WebStats(web_blocks = web_blocks, unknownFields =
      unknownFields)

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is WebStats) return false
    // Two messages with equal known fields but different unknown bytes count as unequal.
    if (unknownFields != other.unknownFields) return false
    if (web_blocks != other.web_blocks) return false
    return true
  }

  override fun hashCode(): Int {
    // The hash is cached in the Message base, and 0 means not yet computed; a result that really
    // is 0 is simply recomputed on each call.
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // Folds in the nested message with multiplier 37, and a null web_blocks counts as 0.
      result = result * 37 + (web_blocks?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only present fields are printed, so an empty message prints as WebStats{}.
    if (web_blocks != null) result += """web_blocks=$web_blocks"""
    return result.joinToString(prefix = "WebStats{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable builder whose blocks value becomes web_blocks, and whose collected unknown fields
   * become unknownFields, when build runs.
   */
  class Builder : Message.Builder<WebStats, Builder>() {
    @JvmField
    var blocks: WebBlocks? = null

    override fun build(): WebStats {
      return WebStats(
        web_blocks = blocks,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * The nested counter block, in which every field is an optional int32 and null means the tag was
   * absent on the wire rather than zero.
   */
  class WebBlocks(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val scanned_websites_count_30d: Int? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val infected_websites_count_30d: Int? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val webshield_viruses_blocked_count: Int? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val webshield_viruses_count_30d: Int? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val scanned_websites_count_7d: Int? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val infected_websites_count_7d: Int? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    @JvmField
    val webshield_viruses_count_7d: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<WebBlocks, WebBlocks.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all seven counters into the camelCase builder properties, pairing each snake_case
     * field with its builder name.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.scannedWebsitesCount30d = scanned_websites_count_30d
      builder.infectedWebsitesCount30d = infected_websites_count_30d
      builder.webshieldVirusesBlockedCount = webshield_viruses_blocked_count
      builder.webshieldVirusesCount30d = webshield_viruses_count_30d
      builder.scannedWebsitesCount7d = scanned_websites_count_7d
      builder.infectedWebsitesCount7d = infected_websites_count_7d
      builder.webshieldVirusesCount7d = webshield_viruses_count_7d
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Each parameter defaults to the current value, so copy(scanned_websites_count_7d = 3) changes
     * only that counter and keeps unknownFields.
     */
    fun copy(
      scanned_websites_count_30d: Int? = this.scanned_websites_count_30d,
      infected_websites_count_30d: Int? = this.infected_websites_count_30d,
      webshield_viruses_blocked_count: Int? = this.webshield_viruses_blocked_count,
      webshield_viruses_count_30d: Int? = this.webshield_viruses_count_30d,
      scanned_websites_count_7d: Int? = this.scanned_websites_count_7d,
      infected_websites_count_7d: Int? = this.infected_websites_count_7d,
      webshield_viruses_count_7d: Int? = this.webshield_viruses_count_7d,
      unknownFields: ByteString = this.unknownFields
    ): WebBlocks =
        com.avast.analytics.v4.proto.WebStats.WebBlocks(scanned_websites_count_30d =
        scanned_websites_count_30d, infected_websites_count_30d = infected_websites_count_30d,
        webshield_viruses_blocked_count = webshield_viruses_blocked_count,
        webshield_viruses_count_30d = webshield_viruses_count_30d, scanned_websites_count_7d =
        scanned_websites_count_7d, infected_websites_count_7d = infected_websites_count_7d,
        webshield_viruses_count_7d = webshield_viruses_count_7d, unknownFields = unknownFields)

    /**
     * Compares unknownFields first and then each counter; null and 0 are different, so an absent
     * counter is not equal to a zero one.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is WebBlocks) return false
      if (unknownFields != other.unknownFields) return false
      if (scanned_websites_count_30d != other.scanned_websites_count_30d) return false
      if (infected_websites_count_30d != other.infected_websites_count_30d) return false
      if (webshield_viruses_blocked_count != other.webshield_viruses_blocked_count) return false
      if (webshield_viruses_count_30d != other.webshield_viruses_count_30d) return false
      if (scanned_websites_count_7d != other.scanned_websites_count_7d) return false
      if (infected_websites_count_7d != other.infected_websites_count_7d) return false
      if (webshield_viruses_count_7d != other.webshield_viruses_count_7d) return false
      return true
    }

    /**
     * Uses the same cached-in-base scheme as WebStats, chaining the seven counters in tag order
     * with multiplier 37 and treating null as 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (scanned_websites_count_30d?.hashCode() ?: 0)
        result = result * 37 + (infected_websites_count_30d?.hashCode() ?: 0)
        result = result * 37 + (webshield_viruses_blocked_count?.hashCode() ?: 0)
        result = result * 37 + (webshield_viruses_count_30d?.hashCode() ?: 0)
        result = result * 37 + (scanned_websites_count_7d?.hashCode() ?: 0)
        result = result * 37 + (infected_websites_count_7d?.hashCode() ?: 0)
        result = result * 37 + (webshield_viruses_count_7d?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists only non-null counters in tag order, for example
     * WebBlocks{scanned_websites_count_7d=4}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (scanned_websites_count_30d != null) result +=
          """scanned_websites_count_30d=$scanned_websites_count_30d"""
      if (infected_websites_count_30d != null) result +=
          """infected_websites_count_30d=$infected_websites_count_30d"""
      if (webshield_viruses_blocked_count != null) result +=
          """webshield_viruses_blocked_count=$webshield_viruses_blocked_count"""
      if (webshield_viruses_count_30d != null) result +=
          """webshield_viruses_count_30d=$webshield_viruses_count_30d"""
      if (scanned_websites_count_7d != null) result +=
          """scanned_websites_count_7d=$scanned_websites_count_7d"""
      if (infected_websites_count_7d != null) result +=
          """infected_websites_count_7d=$infected_websites_count_7d"""
      if (webshield_viruses_count_7d != null) result +=
          """webshield_viruses_count_7d=$webshield_viruses_count_7d"""
      return result.joinToString(prefix = "WebBlocks{", separator = ", ", postfix = "}")
    }

    /**
     * Builder properties default to null, so any counter not set is left out of the encoded bytes.
     */
    class Builder : Message.Builder<WebBlocks, Builder>() {
      @JvmField
      var scannedWebsitesCount30d: Int? = null

      @JvmField
      var infectedWebsitesCount30d: Int? = null

      @JvmField
      var webshieldVirusesBlockedCount: Int? = null

      @JvmField
      var webshieldVirusesCount30d: Int? = null

      @JvmField
      var scannedWebsitesCount7d: Int? = null

      @JvmField
      var infectedWebsitesCount7d: Int? = null

      @JvmField
      var webshieldVirusesCount7d: Int? = null

      override fun build(): WebBlocks {
        return WebBlocks(
          scanned_websites_count_30d = scannedWebsitesCount30d,
          infected_websites_count_30d = infectedWebsitesCount30d,
          webshield_viruses_blocked_count = webshieldVirusesBlockedCount,
          webshield_viruses_count_30d = webshieldVirusesCount30d,
          scanned_websites_count_7d = scannedWebsitesCount7d,
          infected_websites_count_7d = infectedWebsitesCount7d,
          webshield_viruses_count_7d = webshieldVirusesCount7d,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Holds the adapter that Message and the WireField annotations refer to by the name ADAPTER.
     */
    companion object {
      /**
       * Length-delimited adapter registered under a type URL, using proto2 rules where fields are
       * optional and a null value writes nothing.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<WebBlocks> = object : ProtoAdapter<WebBlocks>(
        FieldEncoding.LENGTH_DELIMITED,
        com.avast.analytics.v4.proto.WebStats.WebBlocks::class,
        "type.googleapis.com/com.avast.analytics.v4.proto.WebStats.WebBlocks",
        Syntax.PROTO_2,
        null
      ) {
        // Must agree byte for byte with encode, because the outer adapter writes this size as the
        // length prefix before the nested bytes. For example, only scanned_websites_count_30d =
        // 150 gives a 1-byte tag plus a 2-byte varint, so the size is 3.
        override fun encodedSize(value: WebBlocks): Int {
          var size = value.unknownFields.size
          // encodedSizeWithTag gives 0 for a null value, so absent counters cost nothing; a
          // negative int32 is sign-extended and takes 10 varint bytes.
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.scanned_websites_count_30d)
          size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.infected_websites_count_30d)
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.webshield_viruses_blocked_count)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.webshield_viruses_count_30d)
          size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.scanned_websites_count_7d)
          size += ProtoAdapter.INT32.encodedSizeWithTag(6, value.infected_websites_count_7d)
          size += ProtoAdapter.INT32.encodedSizeWithTag(7, value.webshield_viruses_count_7d)
          return size
        }

        @Throws(IOException::class)
        override fun encode(writer: ProtoWriter, value: WebBlocks) {
          // Fields are written in ascending tag order and skipped when null, so the output is a
          // minimal canonical encoding of the known fields.
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.scanned_websites_count_30d)
          ProtoAdapter.INT32.encodeWithTag(writer, 2, value.infected_websites_count_30d)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.webshield_viruses_blocked_count)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.webshield_viruses_count_30d)
          ProtoAdapter.INT32.encodeWithTag(writer, 5, value.scanned_websites_count_7d)
          ProtoAdapter.INT32.encodeWithTag(writer, 6, value.infected_websites_count_7d)
          ProtoAdapter.INT32.encodeWithTag(writer, 7, value.webshield_viruses_count_7d)
          // Unknown bytes go last, in the same order as encodedSize counts them.
          writer.writeBytes(value.unknownFields)
        }

        @Throws(IOException::class)
        override fun decode(reader: ProtoReader): WebBlocks {
          // Locals start as null, so any tag missing from the input decodes as null and not as
          // zero.
          var scanned_websites_count_30d: Int? = null
          var infected_websites_count_30d: Int? = null
          var webshield_viruses_blocked_count: Int? = null
          var webshield_viruses_count_30d: Int? = null
          var scanned_websites_count_7d: Int? = null
          var infected_websites_count_7d: Int? = null
          var webshield_viruses_count_7d: Int? = null
          // forEachTag reads tags until the message ends and returns the bytes of all unmatched
          // tags, which become unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // If a tag occurs more than once, each assignment overwrites the last, so the final
              // occurrence wins.
              1 -> scanned_websites_count_30d = ProtoAdapter.INT32.decode(reader)
              2 -> infected_websites_count_30d = ProtoAdapter.INT32.decode(reader)
              3 -> webshield_viruses_blocked_count = ProtoAdapter.INT32.decode(reader)
              4 -> webshield_viruses_count_30d = ProtoAdapter.INT32.decode(reader)
              5 -> scanned_websites_count_7d = ProtoAdapter.INT32.decode(reader)
              6 -> infected_websites_count_7d = ProtoAdapter.INT32.decode(reader)
              7 -> webshield_viruses_count_7d = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the result directly from the locals rather than through the Builder.
          return WebBlocks(
            scanned_websites_count_30d = scanned_websites_count_30d,
            infected_websites_count_30d = infected_websites_count_30d,
            webshield_viruses_blocked_count = webshield_viruses_blocked_count,
            webshield_viruses_count_30d = webshield_viruses_count_30d,
            scanned_websites_count_7d = scanned_websites_count_7d,
            infected_websites_count_7d = infected_websites_count_7d,
            webshield_viruses_count_7d = webshield_viruses_count_7d,
            unknownFields = unknownFields
          )
        }

        // Keeps all counters and only drops the unknown bytes, since none of the counters is
        // marked for redaction.
        override fun redact(value: WebBlocks): WebBlocks = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for Java serialization of this message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Companion for the outer message, with the adapter that decoding or encoding a WebStats starts
   * from.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<WebStats> = object : ProtoAdapter<WebStats>(
      FieldEncoding.LENGTH_DELIMITED,
      com.avast.analytics.v4.proto.WebStats::class,
      "type.googleapis.com/com.avast.analytics.v4.proto.WebStats",
      Syntax.PROTO_2,
      null
    ) {
      // Adds the nested size with its tag and length prefix. Continuing the earlier example, a
      // 3-byte WebBlocks body gives 1 tag byte, plus 1 length byte, plus 3, so 5 bytes, before any
      // unknown bytes.
      override fun encodedSize(value: WebStats): Int {
        var size = value.unknownFields.size
        size += WebBlocks.ADAPTER.encodedSizeWithTag(1, value.web_blocks)
        return size
      }

      @Throws(IOException::class)
      override fun encode(writer: ProtoWriter, value: WebStats) {
        // Delegates to the nested adapter, which writes the tag, the length prefix from its
        // encodedSize and then the body; when web_blocks is null nothing is written.
        WebBlocks.ADAPTER.encodeWithTag(writer, 1, value.web_blocks)
        writer.writeBytes(value.unknownFields)
      }

      // Reads tags until the outer message ends, and decodes only tag 1 as a nested WebBlocks.
      @Throws(IOException::class)
      override fun decode(reader: ProtoReader): WebStats {
        var web_blocks: WebBlocks? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A repeated tag 1 replaces the earlier block instead of merging with it, so only the
            // last block survives.
            1 -> web_blocks = WebBlocks.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return WebStats(
          web_blocks = web_blocks,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses: the nested block loses its unknown bytes through its own adapter, and
      // the outer unknown bytes are cleared too.
      override fun redact(value: WebStats): WebStats = value.copy(
        web_blocks = value.web_blocks?.let(WebBlocks.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the outer message class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
