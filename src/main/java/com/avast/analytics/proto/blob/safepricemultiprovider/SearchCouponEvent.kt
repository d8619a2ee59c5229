/*
 * Models a coupon search analytics event as nested proto2 messages: an outer event holding an
 * optional request (client info, query text, URL) and an optional response (vouchers plus the
 * names of called providers). Each message pairs an immutable value class with a mutable Builder,
 * reached through newBuilder() and build(), and with a ProtoAdapter that sizes, writes, reads and
 * redacts it. Encoding runs top down: the event adapter hands tags 1 and 2 to the request and
 * response adapters, which in turn delegate to the ClientInfo and Voucher adapters. Unrecognized
 * tags are kept as unknownFields so re-encoding preserves them, and redaction always drops them.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Multiprovider coupon search event.
 */
class SearchCouponEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.SearchCouponEvent${'$'}SearchCouponRequest#ADAPTER"
  )
  @JvmField
  val request: SearchCouponRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.SearchCouponEvent${'$'}SearchCouponResponse#ADAPTER"
  )
  @JvmField
  val response: SearchCouponResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<SearchCouponEvent, SearchCouponEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * The builder starts from the current field values and the unknown-field bytes, so calling
   * build() on an untouched builder gives an event equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request = request
    builder.response = response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two events with the same request and response but
   * different preserved unrecognized bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchCouponEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    if (response != other.response) return false
    return true
  }

  /**
   * The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a value
   * whose hash really is 0 is recomputed on every call. Caching is valid only because every field
   * is immutable.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      // With unknown-field hash h, a null request and a response hash r, the result is (h*37 +
      // 0)*37 + r, so a null field still shifts the later terms.
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed and unknown fields are never shown, so an event with neither
   * request nor response prints as SearchCouponEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    return result.joinToString(prefix = "SearchCouponEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Each argument defaults to the current value, so copy(response = null) keeps the request and
   * unknown fields and clears only the response.
   */
  fun copy(
    request: SearchCouponRequest? = this.request,
    response: SearchCouponResponse? = this.response,
    unknownFields: ByteString = this.unknownFields
  ): SearchCouponEvent = SearchCouponEvent(request, response, unknownFields)

  class SearchCouponRequest(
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
    val query: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SearchCouponRequest, SearchCouponRequest.Builder>(ADAPTER, unknownFields) {
    override fun newBuilder(): Builder {
      val builder = Builder()
      // The builder property is camelCase while the message field keeps its snake_case wire name,
      // and build() maps one to the other.
      builder.clientInfo = client_info
      builder.query = query
      builder.url = url
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SearchCouponRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (client_info != other.client_info) return false
      if (query != other.query) return false
      if (url != other.url) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (client_info?.hashCode() ?: 0)
        result = result * 37 + (query?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (client_info != null) result += """client_info=$client_info"""
      // sanitize escapes characters such as commas and braces in free text, so a query containing
      // ", " cannot be mistaken for a field separator in the joined output.
      if (query != null) result += """query=${sanitize(query)}"""
      if (url != null) result += """url=${sanitize(url)}"""
      return result.joinToString(prefix = "SearchCouponRequest{", separator = ", ", postfix = "}")
    }

    // The parameter is named clientInfo, not client_info, and is passed positionally to the
    // constructor.
    fun copy(
      clientInfo: ClientInfo? = this.client_info,
      query: String? = this.query,
      url: String? = this.url,
      unknownFields: ByteString = this.unknownFields
    ): SearchCouponRequest = SearchCouponRequest(clientInfo, query, url, unknownFields)

    companion object {
      // Messages are length-delimited when nested; the type URL names the message for Any-style
      // lookup, and no source file is recorded.
      @JvmField
      val ADAPTER: ProtoAdapter<SearchCouponRequest> = object : ProtoAdapter<SearchCouponRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        SearchCouponRequest::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.SearchCouponEvent.SearchCouponRequest", 
        PROTO_2, 
        null
      ) {
        // This total must match the bytes that encode writes, because a parent writes it as the
        // length prefix; null fields add nothing, and unknown bytes are counted raw.
        override fun encodedSize(value: SearchCouponRequest): Int {
          var size = value.unknownFields.size
          size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
          return size
        }

        // Known fields are written in tag order and unknown bytes are appended last, so after a
        // round trip unrecognized fields sit after all known ones.
        override fun encode(writer: ProtoWriter, value: SearchCouponRequest) {
          ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
          writer.writeBytes(value.unknownFields)
        }

        // A field missing from the input stays null, and if a tag appears twice the later value
        // replaces the earlier one.
        override fun decode(reader: ProtoReader): SearchCouponRequest {
          var client_info: ClientInfo? = null
          var query: String? = null
          var url: String? = null
          // forEachTag reads tags until this message's bytes run out and returns the bytes
          // captured by readUnknownField for any tag other than 1 to 3.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> client_info = ClientInfo.ADAPTER.decode(reader)
              2 -> query = ProtoAdapter.STRING.decode(reader)
              3 -> url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SearchCouponRequest(
            client_info = client_info,
            query = query,
            url = url,
            unknownFields = unknownFields
          )
        }

        // Query and URL are kept as they are; only the nested client info is passed through its
        // own adapter's redact, and unknown fields are cleared.
        override fun redact(value: SearchCouponRequest): SearchCouponRequest = value.copy(
          clientInfo = value.client_info?.let(ClientInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    // Every field is optional, so build() performs no checks and any unset field becomes null.
    class Builder : Message.Builder<SearchCouponRequest, Builder>() {
      @JvmField
      var clientInfo: ClientInfo? = null

      @JvmField
      var query: String? = null

      @JvmField
      var url: String? = null

      override fun build(): SearchCouponRequest = SearchCouponRequest(
        client_info = clientInfo,
        query = query,
        url = url,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Constructor arguments are plain parameters; the exposed properties are immutable copies, so
   * changing the list passed in later does not alter the message.
   */
  class SearchCouponResponse(
    voucher: List<Voucher> = emptyList(),
    called_provider: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<SearchCouponResponse, SearchCouponResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val voucher: List<Voucher> = immutableCopyOf("voucher", voucher)

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val called_provider: List<String> = immutableCopyOf("called_provider", called_provider)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.voucher = voucher
      builder.calledProvider = called_provider
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SearchCouponResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (voucher != other.voucher) return false
      if (called_provider != other.called_provider) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // Lists are hashed by content, and an empty list still contributes its own hash (1 for an
        // empty List), not 0.
        result = result * 37 + voucher.hashCode()
        result = result * 37 + called_provider.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // Empty lists are left out, so a response with no vouchers and no providers prints as
      // SearchCouponResponse{}.
      if (voucher.isNotEmpty()) result += """voucher=$voucher"""
      // Each provider name is sanitized like other free text, so commas inside a name stay
      // distinguishable from list separators.
      if (called_provider.isNotEmpty()) result += """called_provider=${sanitize(called_provider)}"""
      return result.joinToString(prefix = "SearchCouponResponse{", separator = ", ", postfix = "}")
    }

    fun copy(
      voucher: List<Voucher> = this.voucher,
      called_provider: List<String> = this.called_provider,
      unknownFields: ByteString = this.unknownFields
    ): SearchCouponResponse = SearchCouponResponse(voucher, called_provider, unknownFields)

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<SearchCouponResponse> = object :
          ProtoAdapter<SearchCouponResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        SearchCouponResponse::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.SearchCouponEvent.SearchCouponResponse", 
        PROTO_2, 
        null
      ) {
        override fun encodedSize(value: SearchCouponResponse): Int {
          var size = value.unknownFields.size
          // asRepeated sizes each element as its own tagged record, so two vouchers cost two
          // tag-plus-length headers and an empty list costs nothing.
          size += Voucher.ADAPTER.asRepeated().encodedSizeWithTag(1, value.voucher)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.called_provider)
          return size
        }

        override fun encode(writer: ProtoWriter, value: SearchCouponResponse) {
          Voucher.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.voucher)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.called_provider)
          writer.writeBytes(value.unknownFields)
        }

        // Repeated tags append in arrival order, so vouchers A then B on the wire decode as [A,
        // B], even when other tags are interleaved between them.
        override fun decode(reader: ProtoReader): SearchCouponResponse {
          val voucher = mutableListOf<Voucher>()
          val called_provider = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> voucher.add(Voucher.ADAPTER.decode(reader))
              2 -> called_provider.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return SearchCouponResponse(
            voucher = voucher,
            called_provider = called_provider,
            unknownFields = unknownFields
          )
        }

        // Each voucher is redacted through the Voucher adapter while provider names are kept
        // unchanged; unknown fields are cleared.
        override fun redact(value: SearchCouponResponse): SearchCouponResponse = value.copy(
          voucher = value.voucher.redactElements(Voucher.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Lists default to empty rather than null, and whatever list is assigned is copied into an
     * immutable list when build() calls the constructor.
     */
    class Builder : Message.Builder<SearchCouponResponse, Builder>() {
      @JvmField
      var voucher: List<Voucher> = emptyList()

      @JvmField
      var calledProvider: List<String> = emptyList()

      override fun build(): SearchCouponResponse = SearchCouponResponse(
        voucher = voucher,
        called_provider = calledProvider,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Mirrors the event's two optional fields; unknown fields gathered through addUnknownFields are
   * attached in build().
   */
  class Builder : Message.Builder<SearchCouponEvent, Builder>() {
    @JvmField
    var request: SearchCouponRequest? = null

    @JvmField
    var response: SearchCouponResponse? = null

    override fun build(): SearchCouponEvent = SearchCouponEvent(
      request = request,
      response = response,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SearchCouponEvent> = object : ProtoAdapter<SearchCouponEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchCouponEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.SearchCouponEvent", 
      PROTO_2, 
      null
    ) {
      // Each nested message adds a tag, a length prefix and the size from its own adapter, and a
      // null request or response adds zero bytes.
      override fun encodedSize(value: SearchCouponEvent): Int {
        var size = value.unknownFields.size
        size += SearchCouponRequest.ADAPTER.encodedSizeWithTag(1, value.request)
        size += SearchCouponResponse.ADAPTER.encodedSizeWithTag(2, value.response)
        return size
      }

      // The request is always written before the response, regardless of the order they were read
      // in, followed by any preserved unknown bytes.
      override fun encode(writer: ProtoWriter, value: SearchCouponEvent) {
        SearchCouponRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
        SearchCouponResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
        writer.writeBytes(value.unknownFields)
      }

      // Each nested decode reads only the length-delimited bytes of its own field, and a tag seen
      // twice keeps the last decoded message.
      override fun decode(reader: ProtoReader): SearchCouponEvent {
        var request: SearchCouponRequest? = null
        var response: SearchCouponResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request = SearchCouponRequest.ADAPTER.decode(reader)
            2 -> response = SearchCouponResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchCouponEvent(
          request = request,
          response = response,
          unknownFields = unknownFields
        )
      }

      // Redaction recurses into both nested messages; a null request or response stays null
      // because ?.let skips it.
      override fun redact(value: SearchCouponEvent): SearchCouponEvent = value.copy(
        request = value.request?.let(SearchCouponRequest.ADAPTER::redact),
        response = value.response?.let(SearchCouponResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Message instances are serializable, and this fixed identifier keeps their serialized form
     * stable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
