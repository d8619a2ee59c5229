/*
 * Defines a proto2 event message that pairs an offer search request with its response, plus the
 * nested request and response messages, all built on the Wire runtime. Each message is immutable:
 * a Builder holds mutable public fields, build() turns them into a message, and newBuilder()
 * copies a message back into a Builder. Each companion ADAPTER encodes known fields in tag order
 * and then the retained unknown-field bytes. It decodes by looping over tags and keeping tags it
 * doesn't recognize, and redacts by recursing into nested messages and dropping unknown fields.
 * The outer adapter hands tags 1 and 2 to the nested adapters, which in turn call the ClientInfo,
 * Product and Accommodation adapters.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.`internal`.immutableCopyOf
import com.squareup.wire.`internal`.redactElements
import com.squareup.wire.`internal`.sanitize
import okio.ByteString

/**
 * Both fields are optional, and null means the field is absent, so an event may hold a request, a
 * response, both or neither.
 */
public class SearchOfferEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.SearchOfferEvent${'$'}SearchOfferRequest#ADAPTER",
  )
  @JvmField
  public val request: SearchOfferRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.SearchOfferEvent${'$'}SearchOfferResponse#ADAPTER",
  )
  @JvmField
  public val response: SearchOfferResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<SearchOfferEvent, SearchOfferEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the retained unknown bytes, so calling build() on an unchanged builder
   * gives a message equal to this one.
   */
  public override fun newBuilder(): Builder {
    val builder = Builder()
    builder.request = request
    builder.response = response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value, including unknownFields, so copies keep
   * unrecognized wire data unless it is replaced.
   */
  public fun copy(
    request: SearchOfferRequest? = this.request,
    response: SearchOfferResponse? = this.response,
    unknownFields: ByteString = this.unknownFields,
  ): SearchOfferEvent = SearchOfferEvent(request, response, unknownFields)

  /**
   * Retained unknown bytes count toward equality, so two events with equal request and response
   * but different unknown bytes are not equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SearchOfferEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (request != other.request) return false
    if (response != other.response) return false
    return true
  }

  /**
   * The result is cached in super.hashCode, with 0 meaning "not yet computed", so a hash that
   * works out to exactly 0 is recomputed on every call. With both fields null and unknown hash u,
   * the result is (u*37 + 0)*37 + 0 = u*1369.
   */
  public override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request?.hashCode() ?: 0)
      result = result * 37 + (response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, so an event with neither field prints as SearchOfferEvent{}.
   */
  public override fun toString(): String {
    val result = mutableListOf<String>()
    if (request != null) result += """request=$request"""
    if (response != null) result += """response=$response"""
    return result.joinToString(prefix = "SearchOfferEvent{", separator = ", ", postfix = "}")
  }

  /**
   * The fields are not checked here; build() passes them straight to the constructor along with
   * the unknown bytes gathered through addUnknownFields.
   */
  public class Builder : Message.Builder<SearchOfferEvent, Builder>() {
    @JvmField
    public var request: SearchOfferRequest? = null

    @JvmField
    public var response: SearchOfferResponse? = null

    public override fun build(): SearchOfferEvent = SearchOfferEvent(request, response,
        buildUnknownFields())}

  /**
   * Three optional scalar or message fields on tags 1 to 3; null means absent on the wire.
   */
  public class SearchOfferRequest(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER",
    )
    @JvmField
    public val client_info: ClientInfo? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val query: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    public val url: String? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SearchOfferRequest, SearchOfferRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * The builder property is camel-cased clientInfo, while the message field is client_info; both
     * carry tag 1.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.clientInfo = client_info
      builder.query = query
      builder.url = url
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      client_info: ClientInfo? = this.client_info,
      query: String? = this.query,
      url: String? = this.url,
      unknownFields: ByteString = this.unknownFields,
    ): SearchOfferRequest = SearchOfferRequest(client_info, query, url, unknownFields)

    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SearchOfferRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (client_info != other.client_info) return false
      if (query != other.query) return false
      if (url != other.url) return false
      return true
    }

    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (client_info?.hashCode() ?: 0)
        result = result * 37 + (query?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * query and url go through sanitize before being embedded, so their text can't break the
     * brace-and-comma layout of the output.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (client_info != null) result += """client_info=$client_info"""
      if (query != null) result += """query=${sanitize(query)}"""
      if (url != null) result += """url=${sanitize(url)}"""
      return result.joinToString(prefix = "SearchOfferRequest{", separator = ", ", postfix = "}")
    }

    public class Builder : Message.Builder<SearchOfferRequest, Builder>() {
      @JvmField
      public var clientInfo: ClientInfo? = null

      @JvmField
      public var query: String? = null

      @JvmField
      public var url: String? = null

      public override fun build(): SearchOfferRequest = SearchOfferRequest(clientInfo, query,
          url, buildUnknownFields())}

    /**
     * The adapter is LENGTH_DELIMITED because a message is always written as a length-prefixed
     * record when nested; the type URL identifies it when packed as an Any.
     */
    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SearchOfferRequest> = object :
          ProtoAdapter<SearchOfferRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        SearchOfferRequest::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.SearchOfferEvent.SearchOfferRequest", 
        PROTO_2, 
        null
      ) {
        // Sums the unknown bytes and, for each present field, its tag, length and payload; null
        // fields add 0. This total must match what encode writes, because parents use it for the
        // length prefix.
        public override fun encodedSize(`value`: SearchOfferRequest): Int {
          var size = value.unknownFields.size
          size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
          return size
        }

        // Fields are written in tag order 1, 2, 3, and the raw unknown bytes follow at the end.
        public override fun encode(writer: ProtoWriter, `value`: SearchOfferRequest): Unit {
          ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
          writer.writeBytes(value.unknownFields)
        }

        // If a tag appears more than once, the later value replaces the earlier one; for example,
        // two tag-2 records leave the second query. Unrecognized tags are read by readUnknownField
        // and collected by forEachTag into the returned unknownFields.
        public override fun decode(reader: ProtoReader): SearchOfferRequest {
          var clientInfo: ClientInfo? = null
          var query: String? = null
          var url: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
              2 -> query = ProtoAdapter.STRING.decode(reader)
              3 -> url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return SearchOfferRequest(
            client_info = clientInfo,
            query = query,
            url = url,
            unknownFields = unknownFields
          )
        }

        // client_info is redacted recursively, while query and url are kept as they are. Unknown
        // fields are dropped because their content can't be checked.
        public override fun redact(`value`: SearchOfferRequest): SearchOfferRequest = value.copy(
          client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Three repeated fields; the constructor takes plain lists and keeps immutable copies of them in
   * the properties below.
   */
  public class SearchOfferResponse(
    product: List<Product> = emptyList(),
    accommodation: List<Accommodation> = emptyList(),
    called_provider: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<SearchOfferResponse, SearchOfferResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Product#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    /**
     * immutableCopyOf copies the caller's list, so later changes to that list don't reach the
     * message.
     */
    @JvmField
    public val product: List<Product> = immutableCopyOf("product", product)

    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Accommodation#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val accommodation: List<Accommodation> = immutableCopyOf("accommodation", accommodation)

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    public val called_provider: List<String> = immutableCopyOf("called_provider", called_provider)

    /**
     * The builder gets the message's own immutable lists, so to change elements a caller assigns a
     * new list rather than editing in place.
     */
    public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.product = product
      builder.accommodation = accommodation
      builder.calledProvider = called_provider
      builder.addUnknownFields(unknownFields)
      return builder
    }

    public fun copy(
      product: List<Product> = this.product,
      accommodation: List<Accommodation> = this.accommodation,
      called_provider: List<String> = this.called_provider,
      unknownFields: ByteString = this.unknownFields,
    ): SearchOfferResponse = SearchOfferResponse(product, accommodation, called_provider,
        unknownFields)

    /**
     * Lists are compared element by element in order, so the same products in a different order
     * make the responses unequal.
     */
    public override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is SearchOfferResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (product != other.product) return false
      if (accommodation != other.accommodation) return false
      if (called_provider != other.called_provider) return false
      return true
    }

    /**
     * An empty list hashes to 1 under the List contract, so with all three lists empty and unknown
     * hash u the result is ((u*37 + 1)*37 + 1)*37 + 1. As above, 0 triggers recomputation.
     */
    public override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + product.hashCode()
        result = result * 37 + accommodation.hashCode()
        result = result * 37 + called_provider.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out, so a response with no elements prints as SearchOfferResponse{}.
     */
    public override fun toString(): String {
      val result = mutableListOf<String>()
      if (product.isNotEmpty()) result += """product=$product"""
      if (accommodation.isNotEmpty()) result += """accommodation=$accommodation"""
      if (called_provider.isNotEmpty()) result += """called_provider=${sanitize(called_provider)}"""
      return result.joinToString(prefix = "SearchOfferResponse{", separator = ", ", postfix = "}")
    }

    /**
     * Lists default to empty, never null, and build() sends them through the constructor, which
     * copies them again.
     */
    public class Builder : Message.Builder<SearchOfferResponse, Builder>() {
      @JvmField
      public var product: List<Product> = emptyList()

      @JvmField
      public var accommodation: List<Accommodation> = emptyList()

      @JvmField
      public var calledProvider: List<String> = emptyList()

      public override fun build(): SearchOfferResponse = SearchOfferResponse(product,
          accommodation, calledProvider, buildUnknownFields())}

    public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<SearchOfferResponse> = object :
          ProtoAdapter<SearchOfferResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        SearchOfferResponse::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.SearchOfferEvent.SearchOfferResponse", 
        PROTO_2, 
        null
      ) {
        // asRepeated sizes each element as its own tagged record, so two products add two tag-1
        // records and an empty list adds 0.
        public override fun encodedSize(`value`: SearchOfferResponse): Int {
          var size = value.unknownFields.size
          size += Product.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product)
          size += Accommodation.ADAPTER.asRepeated().encodedSizeWithTag(2, value.accommodation)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.called_provider)
          return size
        }

        // Elements are written in list order within each tag, with all of tag 1 before tag 2 and
        // tag 3, then the unknown bytes.
        public override fun encode(writer: ProtoWriter, `value`: SearchOfferResponse): Unit {
          Product.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product)
          Accommodation.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.accommodation)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.called_provider)
          writer.writeBytes(value.unknownFields)
        }

        // Each occurrence of a tag appends one element, so element order follows the wire even
        // when tags are interleaved. The mutable lists are copied by the constructor.
        public override fun decode(reader: ProtoReader): SearchOfferResponse {
          val product = mutableListOf<Product>()
          val accommodation = mutableListOf<Accommodation>()
          val called_provider = mutableListOf<String>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> product.add(Product.ADAPTER.decode(reader))
              2 -> accommodation.add(Accommodation.ADAPTER.decode(reader))
              3 -> called_provider.add(ProtoAdapter.STRING.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return SearchOfferResponse(
            product = product,
            accommodation = accommodation,
            called_provider = called_provider,
            unknownFields = unknownFields
          )
        }

        // product and accommodation are redacted element by element, called_provider is kept as it
        // is, and unknown bytes are dropped.
        public override fun redact(`value`: SearchOfferResponse): SearchOfferResponse =
            value.copy(
          product = value.product.redactElements(Product.ADAPTER),
          accommodation = value.accommodation.redactElements(Accommodation.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The outer adapter holds no field logic of its own; it hands the request and response to the
   * nested adapters under tags 1 and 2.
   */
  public companion object {
    @JvmField
    public val ADAPTER: ProtoAdapter<SearchOfferEvent> = object : ProtoAdapter<SearchOfferEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      SearchOfferEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.SearchOfferEvent", 
      PROTO_2, 
      null
    ) {
      // Each nested encodedSizeWithTag includes the tag and length prefix of the nested record,
      // and a null request or response adds 0.
      public override fun encodedSize(`value`: SearchOfferEvent): Int {
        var size = value.unknownFields.size
        size += SearchOfferRequest.ADAPTER.encodedSizeWithTag(1, value.request)
        size += SearchOfferResponse.ADAPTER.encodedSizeWithTag(2, value.response)
        return size
      }

      // The request is written before the response, and the unknown bytes come last, matching the
      // sum in encodedSize.
      public override fun encode(writer: ProtoWriter, `value`: SearchOfferEvent): Unit {
        SearchOfferRequest.ADAPTER.encodeWithTag(writer, 1, value.request)
        SearchOfferResponse.ADAPTER.encodeWithTag(writer, 2, value.response)
        writer.writeBytes(value.unknownFields)
      }

      // A repeated tag 1 or tag 2 keeps only the last decoded request or response, and other tags
      // are kept as unknown bytes.
      public override fun decode(reader: ProtoReader): SearchOfferEvent {
        var request: SearchOfferRequest? = null
        var response: SearchOfferResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> request = SearchOfferRequest.ADAPTER.decode(reader)
            2 -> response = SearchOfferResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SearchOfferEvent(
          request = request,
          response = response,
          unknownFields = unknownFields
        )
      }

      // Both nested messages are redacted through their own adapters when present, and the event's
      // unknown bytes are cleared.
      public override fun redact(`value`: SearchOfferEvent): SearchOfferEvent = value.copy(
        request = value.request?.let(SearchOfferRequest.ADAPTER::redact),
        response = value.response?.let(SearchOfferResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version for Java serialization of the message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
