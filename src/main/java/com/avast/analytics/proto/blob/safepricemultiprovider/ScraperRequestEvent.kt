/*
 * Models one scraper exchange as proto2 messages: an event holding an optional request and an
 * optional response, where the response carries a list of per-provider scraper entries. Each
 * message pairs an immutable value class with a mutable Builder, a copy function and a
 * ProtoAdapter in its companion. Decoding starts at the top adapter, which hands each nested
 * payload to the nested adapter; encoding runs the same chain the other way, writing known fields
 * by tag and then the kept unknown bytes. Unknown tags survive decode, builders, copy and encode,
 * and only redact drops them.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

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
 * Both parts are optional, so an event may hold a request, a response, both or neither; an absent
 * part is left out of the encoded bytes entirely.
 */
@Suppress("DEPRECATION")
class ScraperRequestEvent (
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent${'$'}ScraperRequest#ADAPTER"
  )
  @JvmField
  val scraper_request: ScraperRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent${'$'}ScraperResponse#ADAPTER"
  )
  @JvmField
  val scraper_response: ScraperResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ScraperRequestEvent, ScraperRequestEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes, so calling build() on an unchanged builder gives a
   * message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.scraper_request = scraper_request
    builder.scraper_response = scraper_response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Each argument defaults to the current value, so callers change only what they name; passing
   * null clears a part, which is then left out on encode.
   */
  fun copy(
    scraper_request: ScraperRequest? = this.scraper_request,
    scraper_response: ScraperResponse? = this.scraper_response,
    unknownFields: ByteString = this.unknownFields
  ): ScraperRequestEvent = ScraperRequestEvent(scraper_request, scraper_response, unknownFields)

  /**
   * Unknown bytes take part in equality, so two events with the same known parts but different
   * unknown fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ScraperRequestEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (scraper_request != other.scraper_request) return false
    if (scraper_response != other.scraper_response) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, with 0 meaning not yet computed; this
   * works only because every field is a val. With unknown hash u and part hashes r and s, the
   * result is (u*37 + r)*37 + s, where a null part counts as 0 and overflow wraps silently.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (scraper_request?.hashCode() ?: 0)
      result = result * 37 + (scraper_response?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null parts are skipped, so an event with neither part prints as ScraperRequestEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (scraper_request != null) result += """scraper_request=$scraper_request"""
    if (scraper_response != null) result += """scraper_response=$scraper_response"""
    return result.joinToString(prefix = "ScraperRequestEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Holds mutable, unchecked values; build() attaches whatever unknown fields were collected
   * through addUnknownFields.
   */
  class Builder : Message.Builder<ScraperRequestEvent, Builder>() {
    @JvmField
    var scraper_request: ScraperRequest? = null

    @JvmField
    var scraper_response: ScraperResponse? = null

    override fun build() = ScraperRequestEvent(
        scraper_request = scraper_request,
        scraper_response = scraper_response,
        unknownFields = buildUnknownFields()
        )
      
  }

  /**
   * Request side: an optional nested ClientInfo, a url and an affiliate flag, each of which may be
   * absent.
   */
  class ScraperRequest (
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
    )
    @JvmField
    val client_info: ClientInfo? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_affiliate: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ScraperRequest, ScraperRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Hands the same nested ClientInfo instance to the builder rather than a copy; this works
     * because messages cannot change.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.client_info = client_info
      builder.url = url
      builder.is_affiliate = is_affiliate
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      client_info: ClientInfo? = this.client_info,
      url: String? = this.url,
      is_affiliate: Boolean? = this.is_affiliate,
      unknownFields: ByteString = this.unknownFields
    ): ScraperRequest = ScraperRequest(client_info, url, is_affiliate, unknownFields)

    /**
     * Compares the nested ClientInfo by its own equals, so equality reaches into nested fields.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScraperRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (client_info != other.client_info) return false
      if (url != other.url) return false
      if (is_affiliate != other.is_affiliate) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme as the event: ((u*37 + c)*37 + url)*37 + flag,
     * where null fields count as 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (client_info?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (is_affiliate?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (client_info != null) result += """client_info=$client_info"""
      // The url goes through Wire's sanitize before printing, while the Boolean flag and the
      // nested message are printed as they are.
      if (url != null) result += """url=${sanitize(url)}"""
      if (is_affiliate != null) result += """is_affiliate=$is_affiliate"""
      return result.joinToString(prefix = "ScraperRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<ScraperRequest, Builder>() {
      @JvmField
      var client_info: ClientInfo? = null

      @JvmField
      var url: String? = null

      @JvmField
      var is_affiliate: Boolean? = null

      override fun build() = ScraperRequest(
          client_info = client_info,
          url = url,
          is_affiliate = is_affiliate,
          unknownFields = buildUnknownFields()
          )
        
    }

    /**
     * Uses LENGTH_DELIMITED because this message is always embedded in its parent under a length
     * prefix.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScraperRequest> = object : ProtoAdapter<ScraperRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScraperRequest::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent.ScraperRequest",
        Syntax.PROTO_2, 
        null
      ) {
        // A null field adds 0 bytes because encodedSizeWithTag writes nothing for null. This sum
        // must match what encode writes, since the parent writes it as the length prefix before
        // the body.
        override fun encodedSize(value: ScraperRequest): Int {
          var size = value.unknownFields.size
          size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.is_affiliate)
          return size
        }

        // Writes fields in tag order 1, 2, 3, then replays the unknown bytes unchanged so that
        // fields this class does not know about still make the round trip.
        override fun encode(writer: ProtoWriter, value: ScraperRequest) {
          ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.is_affiliate)
          writer.writeBytes(value.unknownFields)
        }

        // Fields may arrive in any order. If a tag repeats, the later value simply overwrites the
        // earlier one, so for client_info the last nested message wins whole. Tags other than 1 to
        // 3 are collected into the returned unknown bytes.
        override fun decode(reader: ProtoReader): ScraperRequest {
          var client_info: ClientInfo? = null
          var url: String? = null
          var is_affiliate: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> client_info = ClientInfo.ADAPTER.decode(reader)
              2 -> url = ProtoAdapter.STRING.decode(reader)
              3 -> is_affiliate = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ScraperRequest(
            client_info = client_info,
            url = url,
            is_affiliate = is_affiliate,
            unknownFields = unknownFields
          )
        }

        // Only the nested ClientInfo is redacted, recursively, and the unknown bytes are dropped;
        // url and is_affiliate are kept as they are.
        override fun redact(value: ScraperRequest): ScraperRequest = value.copy(
          client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The list arrives as a plain constructor parameter so the property below can hold a copy of it.
   * The field continue_ declares its proto name as continue, because that word is a Kotlin keyword
   * and cannot be a property name.
   */
  class ScraperResponse (
    scraper: List<ProviderScraper> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
      declaredName = "continue"
    )
    @JvmField
    val continue_: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<ScraperResponse, ScraperResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent${'$'}ScraperResponse${'$'}ProviderScraper#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf stores an unmodifiable copy, so later changes to the caller's list, such as
     * the mutable list built in decode, cannot change this message.
     */
    @JvmField
    val scraper: List<ProviderScraper> = immutableCopyOf("scraper", scraper)

    /**
     * Hands the stored list to the builder; it is unmodifiable, so a caller can change the
     * builder's list only by assigning a new one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.scraper = scraper
      builder.country = country
      builder.continue_ = continue_
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      scraper: List<ProviderScraper> = this.scraper,
      country: String? = this.country,
      continue_: Boolean? = this.continue_,
      unknownFields: ByteString = this.unknownFields
    ): ScraperResponse = ScraperResponse(scraper, country, continue_, unknownFields)

    /**
     * List equality is element by element and depends on order, so the same providers in a
     * different order make the responses unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is ScraperResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (scraper != other.scraper) return false
      if (country != other.country) return false
      if (continue_ != other.continue_) return false
      return true
    }

    /**
     * scraper is never null, so it needs no null check; an empty list still adds its list hash and
     * not 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + scraper.hashCode()
        result = result * 37 + (country?.hashCode() ?: 0)
        result = result * 37 + (continue_?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * An empty list is left out, which makes no scrapers print the same as an absent repeated
     * field, just as it encodes.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (scraper.isNotEmpty()) result += """scraper=$scraper"""
      if (country != null) result += """country=${sanitize(country)}"""
      if (continue_ != null) result += """continue_=$continue_"""
      return result.joinToString(prefix = "ScraperResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Defaults to an empty list, not null, to match the non-null list the message requires.
     */
    class Builder : Message.Builder<ScraperResponse, Builder>() {
      @JvmField
      var scraper: List<ProviderScraper> = emptyList()

      @JvmField
      var country: String? = null

      @JvmField
      var continue_: Boolean? = null

      override fun build() = ScraperResponse(
          scraper = scraper,
          country = country,
          continue_ = continue_,
          unknownFields = buildUnknownFields()
          )
        
    }

    /**
     * One entry per provider: a provider id and its scraper script, both optional strings.
     */
    class ProviderScraper (
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val provider_id: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val scraper_script: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProviderScraper, ProviderScraper.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.provider_id = provider_id
        builder.scraper_script = scraper_script
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        provider_id: String? = this.provider_id,
        scraper_script: String? = this.scraper_script,
        unknownFields: ByteString = this.unknownFields
      ): ProviderScraper = ProviderScraper(provider_id, scraper_script, unknownFields)

      /**
       * Both strings are compared by value, along with the unknown bytes.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProviderScraper) return false
        if (unknownFields != other.unknownFields) return false
        if (provider_id != other.provider_id) return false
        if (scraper_script != other.scraper_script) return false
        return true
      }

      /**
       * Same cached scheme: (u*37 + id)*37 + script, where null fields count as 0.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (provider_id?.hashCode() ?: 0)
          result = result * 37 + (scraper_script?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Both strings go through sanitize, so an entry with neither set prints ProviderScraper{}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
        if (scraper_script != null) result += """scraper_script=${sanitize(scraper_script)}"""
        return result.joinToString(prefix = "ProviderScraper{", separator = ", ", postfix = "}")
      }

      class Builder : Message.Builder<ProviderScraper, Builder>() {
        @JvmField
        var provider_id: String? = null

        @JvmField
        var scraper_script: String? = null

        override fun build() = ProviderScraper(
            provider_id = provider_id,
            scraper_script = scraper_script,
            unknownFields = buildUnknownFields()
            )
          
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProviderScraper> = object : ProtoAdapter<ProviderScraper>(
          FieldEncoding.LENGTH_DELIMITED, 
          ProviderScraper::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent.ScraperResponse.ProviderScraper",
          Syntax.PROTO_2, 
          null
        ) {
          // The length of each string field depends on its UTF-8 byte length, not its character
          // count, and encodedSizeWithTag accounts for that.
          override fun encodedSize(value: ProviderScraper): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider_id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.scraper_script)
            return size
          }

          // Writes provider_id then scraper_script, then the unknown bytes; null strings produce
          // no bytes.
          override fun encode(writer: ProtoWriter, value: ProviderScraper) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.scraper_script)
            writer.writeBytes(value.unknownFields)
          }

          // A repeated tag overwrites the earlier value, and any other tag goes into the returned
          // unknown bytes.
          override fun decode(reader: ProtoReader): ProviderScraper {
            var provider_id: String? = null
            var scraper_script: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> provider_id = ProtoAdapter.STRING.decode(reader)
                2 -> scraper_script = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProviderScraper(
              provider_id = provider_id,
              scraper_script = scraper_script,
              unknownFields = unknownFields
            )
          }

          // Keeps both strings as they are and only drops the unknown bytes.
          override fun redact(value: ProviderScraper): ProviderScraper = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<ScraperResponse> = object : ProtoAdapter<ScraperResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        ScraperResponse::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent.ScraperResponse",
        Syntax.PROTO_2, 
        null
      ) {
        // asRepeated writes one separate tag-1 record per list element, so the size is the sum
        // over the elements; two providers give two tag-1 records, each with its own tag and
        // length prefix.
        override fun encodedSize(value: ScraperResponse): Int {
          var size = value.unknownFields.size
          size += ProviderScraper.ADAPTER.asRepeated().encodedSizeWithTag(1, value.scraper)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.country)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.continue_)
          return size
        }

        // The list is written before country and continue_, in list order, which decode keeps
        // because it appends each entry as it arrives.
        override fun encode(writer: ProtoWriter, value: ScraperResponse) {
          ProviderScraper.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.scraper)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.country)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.continue_)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag-1 record appends one entry, so duplicates and their order are kept. The mutable
        // list is then copied by the constructor, so it does not stay reachable from the message.
        override fun decode(reader: ProtoReader): ScraperResponse {
          val scraper = mutableListOf<ProviderScraper>()
          var country: String? = null
          var continue_: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> scraper.add(ProviderScraper.ADAPTER.decode(reader))
              2 -> country = ProtoAdapter.STRING.decode(reader)
              3 -> continue_ = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return ScraperResponse(
            scraper = scraper,
            country = country,
            continue_ = continue_,
            unknownFields = unknownFields
          )
        }

        // redactElements runs the entry adapter's redact on each element, which here removes each
        // entry's unknown bytes; country and continue_ stay as they are.
        override fun redact(value: ScraperResponse): ScraperResponse = value.copy(
          scraper = value.scraper.redactElements(ProviderScraper.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The top-level adapter, which is the usual entry point for turning raw bytes into an event and
   * back.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ScraperRequestEvent> = object :
        ProtoAdapter<ScraperRequestEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ScraperRequestEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ScraperRequestEvent",
      Syntax.PROTO_2, 
      null
    ) {
      // A missing part adds 0 bytes; a present part adds its tag, its length prefix and the size
      // that its own adapter computes.
      override fun encodedSize(value: ScraperRequestEvent): Int {
        var size = value.unknownFields.size
        size += ScraperRequest.ADAPTER.encodedSizeWithTag(1, value.scraper_request)
        size += ScraperResponse.ADAPTER.encodedSizeWithTag(2, value.scraper_response)
        return size
      }

      // Writes the request under tag 1 and the response under tag 2, then the unknown bytes; each
      // nested adapter writes its own length prefix, taken from its encodedSize.
      override fun encode(writer: ProtoWriter, value: ScraperRequestEvent) {
        ScraperRequest.ADAPTER.encodeWithTag(writer, 1, value.scraper_request)
        ScraperResponse.ADAPTER.encodeWithTag(writer, 2, value.scraper_response)
        writer.writeBytes(value.unknownFields)
      }

      // Tags 1 and 2 go to the nested adapters, which read only their own length-delimited bytes.
      // A repeated tag replaces the earlier part whole rather than merging with it.
      override fun decode(reader: ProtoReader): ScraperRequestEvent {
        var scraper_request: ScraperRequest? = null
        var scraper_response: ScraperResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> scraper_request = ScraperRequest.ADAPTER.decode(reader)
            2 -> scraper_response = ScraperResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ScraperRequestEvent(
          scraper_request = scraper_request,
          scraper_response = scraper_response,
          unknownFields = unknownFields
        )
      }

      // Redacts both parts through their own adapters, which reaches ClientInfo and every provider
      // entry, and drops the event's unknown bytes.
      override fun redact(value: ScraperRequestEvent): ScraperRequestEvent = value.copy(
        scraper_request = value.scraper_request?.let(ScraperRequest.ADAPTER::redact),
        scraper_response = value.scraper_response?.let(ScraperResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
