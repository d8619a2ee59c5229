/*
 * Defines the protobuf message for one offer lookup event and how it is encoded, decoded, compared
 * and redacted with the Wire runtime. OfferEvent holds a request kind, an OfferRequest and an
 * OfferResponse, and the two nested messages carry the request details and the returned product,
 * voucher and accommodation lists. Each message's companion ADAPTER is what the Message base class
 * uses to turn it into bytes and back, and encodedSize must always agree with encode. Bytes that
 * were read but not recognised, including enum numbers with no matching constant, are kept in
 * unknownFields and written back out unchanged. Instances never change after construction; the
 * Builder classes are the mutable way to assemble one.
 */
package com.avast.analytics.proto.blob.safepricemultiprovider

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import kotlin.jvm.JvmStatic
import okio.ByteString

/**
 * All three fields are optional proto2 fields, and null means the tag was absent from the bytes.
 * Unrecognised tags travel in unknownFields and take part in equality and re-encoding.
 */
class OfferEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.RequestType#ADAPTER"
  )
  val request_type: RequestType? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEvent${'$'}OfferRequest#ADAPTER"
  )
  val offer_request: OfferRequest? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEvent${'$'}OfferResponse#ADAPTER"
  )
  val offer_response: OfferResponse? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<OfferEvent, OfferEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the preserved unknown bytes into a fresh Builder, so calling build()
   * with no changes gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.requestType = request_type
    builder.offerRequest = offer_request
    builder.offerResponse = offer_response
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any argument left out keeps the current value. This includes unknownFields, so pass
   * ByteString.EMPTY to drop them.
   */
  fun copy(
    request_type: RequestType? = this.request_type,
    offer_request: OfferRequest? = this.offer_request,
    offer_response: OfferResponse? = this.offer_response,
    unknownFields: ByteString = this.unknownFields
  ): OfferEvent = OfferEvent(request_type, offer_request, offer_response, unknownFields)

  /**
   * unknownFields are compared first. Two events whose known fields match but whose unrecognised
   * bytes differ are therefore not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is OfferEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (request_type != other.request_type) return false
    if (offer_request != other.offer_request) return false
    if (offer_response != other.offer_response) return false
    return true
  }

  /**
   * The hash is cached in the base class field, and 0 means "not computed yet". A hash that really
   * is 0 is worked out again on every call. Each step multiplies by 37 and adds a field hash, with
   * null adding 0. For example, if unknownFields hashed to 1 and all fields were null, the result
   * would be 1*37*37*37 = 50653.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (request_type?.hashCode() ?: 0)
      result = result * 37 + (offer_request?.hashCode() ?: 0)
      result = result * 37 + (offer_response?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields are listed, and unknownFields never appear. An event with nothing set
   * prints as OfferEvent{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (request_type != null) result += """request_type=$request_type"""
    if (offer_request != null) result += """offer_request=$offer_request"""
    if (offer_response != null) result += """offer_response=$offer_response"""
    return result.joinToString(prefix = "OfferEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Request half of the event, with tags 1 to 9. Tag 8 is repeated, so it is declared in the class
   * body from the plain constructor parameter of the same name.
   */
  class OfferRequest(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val url: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val query: String? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ClientInfo#ADAPTER"
    )
    val client_info: ClientInfo? = null,
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val provider_id: String? = null,
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferCategory#ADAPTER"
    )
    val category: OfferCategory? = null,
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferEvent${'$'}OfferRequest${'$'}BarState#ADAPTER"
    )
    val state: BarState? = null,
    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val explicit_request: Boolean? = null,
    request_categories: List<OfferCategory> = emptyList(),
    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    val parser_error: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OfferRequest, OfferRequest.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 8,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferCategory#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Initialised through Wire's immutableCopyOf. The message's list is held apart from the
     * mutable list that decode or a Builder passes in.
     */
    val request_categories: List<OfferCategory> = immutableCopyOf("request_categories",
        request_categories)

    /**
     * Hands the stored immutable request_categories list to the Builder. Callers should assign a
     * new list rather than try to mutate that one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url = url
      builder.query = query
      builder.clientInfo = client_info
      builder.providerId = provider_id
      builder.category = category
      builder.state = state
      builder.explicitRequest = explicit_request
      builder.requestCategories = request_categories
      builder.parserError = parser_error
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      url: String? = this.url,
      query: String? = this.query,
      client_info: ClientInfo? = this.client_info,
      provider_id: String? = this.provider_id,
      category: OfferCategory? = this.category,
      state: BarState? = this.state,
      explicit_request: Boolean? = this.explicit_request,
      request_categories: List<OfferCategory> = this.request_categories,
      parser_error: Boolean? = this.parser_error,
      unknownFields: ByteString = this.unknownFields
    ): OfferRequest = OfferRequest(url, query, client_info, provider_id, category, state,
        explicit_request, request_categories, parser_error, unknownFields)

    /**
     * request_categories is compared as a list, so both order and duplicates matter.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OfferRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (url != other.url) return false
      if (query != other.query) return false
      if (client_info != other.client_info) return false
      if (provider_id != other.provider_id) return false
      if (category != other.category) return false
      if (state != other.state) return false
      if (explicit_request != other.explicit_request) return false
      if (request_categories != other.request_categories) return false
      if (parser_error != other.parser_error) return false
      return true
    }

    /**
     * Same cached 37-multiplier scheme as OfferEvent. The list hash always takes part, and an
     * empty list still adds its own hash rather than 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (query?.hashCode() ?: 0)
        result = result * 37 + (client_info?.hashCode() ?: 0)
        result = result * 37 + (provider_id?.hashCode() ?: 0)
        result = result * 37 + (category?.hashCode() ?: 0)
        result = result * 37 + (state?.hashCode() ?: 0)
        result = result * 37 + (explicit_request?.hashCode() ?: 0)
        result = result * 37 + request_categories.hashCode()
        result = result * 37 + (parser_error?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * String fields go through Wire's sanitize before being joined. request_categories is only
     * printed when it has elements, so an empty list and an unset list look the same here.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (url != null) result += """url=${sanitize(url)}"""
      if (query != null) result += """query=${sanitize(query)}"""
      if (client_info != null) result += """client_info=$client_info"""
      if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
      if (category != null) result += """category=$category"""
      if (state != null) result += """state=$state"""
      if (explicit_request != null) result += """explicit_request=$explicit_request"""
      if (request_categories.isNotEmpty()) result += """request_categories=$request_categories"""
      if (parser_error != null) result += """parser_error=$parser_error"""
      return result.joinToString(prefix = "OfferRequest{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<OfferRequest, Builder>() {
      @JvmField
      var url: String? = null

      @JvmField
      var query: String? = null

      @JvmField
      var clientInfo: ClientInfo? = null

      @JvmField
      var providerId: String? = null

      @JvmField
      var category: OfferCategory? = null

      @JvmField
      var state: BarState? = null

      @JvmField
      var explicitRequest: Boolean? = null

      @JvmField
      var requestCategories: List<OfferCategory> = emptyList()

      @JvmField
      var parserError: Boolean? = null

      /**
       * buildUnknownFields() gathers whatever unknown bytes were added to this Builder, for
       * example by newBuilder.
       */
      override fun build(): OfferRequest = OfferRequest(url, query, clientInfo, providerId,
          category, state, explicitRequest, requestCategories, parserError, buildUnknownFields())
    }

    /**
     * Wire enum whose constants carry their protobuf numbers: HIDDEN is 0 and SHOWED is 1.
     */
    enum class BarState(
      override val value: Int
    ) : WireEnum {
      HIDDEN(0),

      SHOWED(1);

      companion object {
        /**
         * HIDDEN is handed to EnumAdapter as the enum's identity value under proto2 rules.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BarState> = object : EnumAdapter<BarState>(
          BarState::class,
          Syntax.PROTO_2,
          HIDDEN
        ) {
          override fun fromValue(value: Int): BarState? = BarState.fromValue(value)
        }

        /**
         * Any number other than 0 or 1 returns null. The adapter turns that into
         * EnumConstantNotFoundException, which the decode methods catch.
         */
        @JvmStatic
        fun fromValue(value: Int): BarState? = when (value) {
          0 -> HIDDEN
          1 -> SHOWED
          else -> null
        }
      }
    }

    /**
     * Adapter for OfferRequest. The length-delimited encoding and the type URL identify this
     * nested message on the wire.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OfferRequest> = object : ProtoAdapter<OfferRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        OfferRequest::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEvent.OfferRequest",
        Syntax.PROTO_2,
        null
      ) {
        // Must count exactly what encode writes, field by field with the same tags, plus the raw
        // unknown bytes. Null fields and empty lists add nothing.
        override fun encodedSize(value: OfferRequest): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.query)
          size += ClientInfo.ADAPTER.encodedSizeWithTag(3, value.client_info)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.provider_id)
          size += OfferCategory.ADAPTER.encodedSizeWithTag(5, value.category)
          size += BarState.ADAPTER.encodedSizeWithTag(6, value.state)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.explicit_request)
          size += OfferCategory.ADAPTER.asRepeated().encodedSizeWithTag(8, value.request_categories)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.parser_error)
          return size
        }

        // Fields are written in tag order, and the preserved unknown bytes are appended last.
        // After a round trip, unknown fields therefore follow the known ones regardless of where
        // they first appeared.
        override fun encode(writer: ProtoWriter, value: OfferRequest) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.query)
          ClientInfo.ADAPTER.encodeWithTag(writer, 3, value.client_info)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.provider_id)
          OfferCategory.ADAPTER.encodeWithTag(writer, 5, value.category)
          BarState.ADAPTER.encodeWithTag(writer, 6, value.state)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.explicit_request)
          OfferCategory.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.request_categories)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.parser_error)
          writer.writeBytes(value.unknownFields)
        }

        // Locals start empty and are filled as tags arrive. For a singular field that appears
        // twice, the last value read wins.
        override fun decode(reader: ProtoReader): OfferRequest {
          var url: String? = null
          var query: String? = null
          var clientInfo: ClientInfo? = null
          var providerId: String? = null
          var category: OfferCategory? = null
          var state: BarState? = null
          var explicitRequest: Boolean? = null
          val requestCategories = mutableListOf<OfferCategory>()
          var parserError: Boolean? = null
          // forEachTag runs the lambda once per tag and returns the unknown fields collected along
          // the way, including those added with addUnknownField.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url = ProtoAdapter.STRING.decode(reader)
              2 -> query = ProtoAdapter.STRING.decode(reader)
              3 -> clientInfo = ClientInfo.ADAPTER.decode(reader)
              4 -> providerId = ProtoAdapter.STRING.decode(reader)
              // An enum number with no OfferCategory constant leaves category null. The raw number
              // is kept as a varint unknown field under tag 5, so re-encoding still emits it.
              5 -> try {
                category = OfferCategory.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              // For example, a state value of 7 matches neither 0 nor 1. state stays null, and tag
              // 6 with varint 7 is stored among the unknown fields instead.
              6 -> try {
                state = BarState.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              7 -> explicitRequest = ProtoAdapter.BOOL.decode(reader)
              // Handled one element at a time: a known category is appended, and an unknown number
              // is moved to the unknown fields. On re-encode it is written after all known
              // categories, so the original order is not kept.
              8 -> try {
                requestCategories += OfferCategory.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              9 -> parserError = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OfferRequest(
            url = url,
            query = query,
            client_info = clientInfo,
            provider_id = providerId,
            category = category,
            state = state,
            explicit_request = explicitRequest,
            request_categories = requestCategories,
            parser_error = parserError,
            unknownFields = unknownFields
          )
        }

        // Only client_info is passed through its own adapter's redact. The other fields are copied
        // as they are, and the unknown bytes are removed.
        override fun redact(value: OfferRequest): OfferRequest = value.copy(
          client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Response half of the event: three repeated message lists at tags 1 to 3 and an optional Query
   * at tag 4.
   */
  class OfferResponse(
    product: List<Product> = emptyList(),
    voucher: List<Voucher> = emptyList(),
    accommodation: List<Accommodation> = emptyList(),
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Query#ADAPTER"
    )
    val query: Query? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<OfferResponse, OfferResponse.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Product#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Like the other repeated fields, it is built with immutableCopyOf from the constructor
     * parameter of the same name.
     */
    val product: List<Product> = immutableCopyOf("product", product)

    @field:WireField(
      tag = 2,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Voucher#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val voucher: List<Voucher> = immutableCopyOf("voucher", voucher)

    @field:WireField(
      tag = 3,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.Accommodation#ADAPTER",
      label = WireField.Label.REPEATED
    )
    val accommodation: List<Accommodation> = immutableCopyOf("accommodation", accommodation)

    /**
     * Passes the three immutable lists and query through unchanged, along with the unknown bytes,
     * so a build() without edits gives an equal response.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.product = product
      builder.voucher = voucher
      builder.accommodation = accommodation
      builder.query = query
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      product: List<Product> = this.product,
      voucher: List<Voucher> = this.voucher,
      accommodation: List<Accommodation> = this.accommodation,
      query: Query? = this.query,
      unknownFields: ByteString = this.unknownFields
    ): OfferResponse = OfferResponse(product, voucher, accommodation, query, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is OfferResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (product != other.product) return false
      if (voucher != other.voucher) return false
      if (accommodation != other.accommodation) return false
      if (query != other.query) return false
      return true
    }

    /**
     * All three list hashes are always folded in, since empty lists still contribute. Only query
     * uses 0 for null.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + product.hashCode()
        result = result * 37 + voucher.hashCode()
        result = result * 37 + accommodation.hashCode()
        result = result * 37 + (query?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Empty lists are left out like null fields. A response with no results and no query prints as
     * OfferResponse{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (product.isNotEmpty()) result += """product=$product"""
      if (voucher.isNotEmpty()) result += """voucher=$voucher"""
      if (accommodation.isNotEmpty()) result += """accommodation=$accommodation"""
      if (query != null) result += """query=$query"""
      return result.joinToString(prefix = "OfferResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<OfferResponse, Builder>() {
      @JvmField
      var product: List<Product> = emptyList()

      @JvmField
      var voucher: List<Voucher> = emptyList()

      @JvmField
      var accommodation: List<Accommodation> = emptyList()

      @JvmField
      var query: Query? = null

      override fun build(): OfferResponse = OfferResponse(product, voucher, accommodation, query,
          buildUnknownFields())
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<OfferResponse> = object : ProtoAdapter<OfferResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        OfferResponse::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEvent.OfferResponse",
        Syntax.PROTO_2,
        null
      ) {
        // Each repeated field is sized through asRepeated(), which counts every element with its
        // tag. The total must match the bytes encode produces.
        override fun encodedSize(value: OfferResponse): Int {
          var size = value.unknownFields.size
          size += Product.ADAPTER.asRepeated().encodedSizeWithTag(1, value.product)
          size += Voucher.ADAPTER.asRepeated().encodedSizeWithTag(2, value.voucher)
          size += Accommodation.ADAPTER.asRepeated().encodedSizeWithTag(3, value.accommodation)
          size += Query.ADAPTER.encodedSizeWithTag(4, value.query)
          return size
        }

        // Lists are written element by element in their stored order, then query, then the unknown
        // bytes.
        override fun encode(writer: ProtoWriter, value: OfferResponse) {
          Product.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.product)
          Voucher.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.voucher)
          Accommodation.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.accommodation)
          Query.ADAPTER.encodeWithTag(writer, 4, value.query)
          writer.writeBytes(value.unknownFields)
        }

        // Each occurrence of tags 1 to 3 appends one decoded element, so the lists keep wire
        // order. A repeated tag 4 replaces the earlier query with the later one.
        override fun decode(reader: ProtoReader): OfferResponse {
          val product = mutableListOf<Product>()
          val voucher = mutableListOf<Voucher>()
          val accommodation = mutableListOf<Accommodation>()
          var query: Query? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> product.add(Product.ADAPTER.decode(reader))
              2 -> voucher.add(Voucher.ADAPTER.decode(reader))
              3 -> accommodation.add(Accommodation.ADAPTER.decode(reader))
              4 -> query = Query.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return OfferResponse(
            product = product,
            voucher = voucher,
            accommodation = accommodation,
            query = query,
            unknownFields = unknownFields
          )
        }

        // Every element of each list is redacted through its own type's adapter, query is redacted
        // when present, and the unknown bytes are discarded.
        override fun redact(value: OfferResponse): OfferResponse = value.copy(
          product = value.product.redactElements(Product.ADAPTER),
          voucher = value.voucher.redactElements(Voucher.ADAPTER),
          accommodation = value.accommodation.redactElements(Accommodation.ADAPTER),
          query = value.query?.let(Query.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }
    }
  }

  /**
   * Top-level Builder. Its camel-case fields map one to one onto the constructor's snake_case
   * parameters in build().
   */
  class Builder : Message.Builder<OfferEvent, Builder>() {
    @JvmField
    var requestType: RequestType? = null

    @JvmField
    var offerRequest: OfferRequest? = null

    @JvmField
    var offerResponse: OfferResponse? = null

    override fun build(): OfferEvent = OfferEvent(requestType, offerRequest, offerResponse,
        buildUnknownFields())
  }

  /**
   * Adapter for the top-level event. It delegates both nested messages to their own ADAPTERs and
   * request_type to RequestType.ADAPTER.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<OfferEvent> = object : ProtoAdapter<OfferEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      OfferEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.OfferEvent",
      Syntax.PROTO_2,
      null
    ) {
      // The nested messages' sizes include their own tags and length prefixes through
      // encodedSizeWithTag. A null field adds 0.
      override fun encodedSize(value: OfferEvent): Int {
        var size = value.unknownFields.size
        size += RequestType.ADAPTER.encodedSizeWithTag(1, value.request_type)
        size += OfferEvent.OfferRequest.ADAPTER.encodedSizeWithTag(2, value.offer_request)
        size += OfferEvent.OfferResponse.ADAPTER.encodedSizeWithTag(3, value.offer_response)
        return size
      }

      // The order is request_type, offer_request, offer_response, then the unknown bytes, which
      // matches the tag order used in encodedSize.
      override fun encode(writer: ProtoWriter, value: OfferEvent) {
        RequestType.ADAPTER.encodeWithTag(writer, 1, value.request_type)
        OfferEvent.OfferRequest.ADAPTER.encodeWithTag(writer, 2, value.offer_request)
        OfferEvent.OfferResponse.ADAPTER.encodeWithTag(writer, 3, value.offer_response)
        writer.writeBytes(value.unknownFields)
      }

      // Nested messages are decoded by recursing into their adapters. If tag 2 or 3 appears more
      // than once, only the last one decoded is kept.
      override fun decode(reader: ProtoReader): OfferEvent {
        var requestType: RequestType? = null
        var offerRequest: OfferEvent.OfferRequest? = null
        var offerResponse: OfferEvent.OfferResponse? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A request_type number with no matching constant leaves requestType null and keeps
            // the value as a varint unknown field under tag 1.
            1 -> try {
              requestType = RequestType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            2 -> offerRequest = OfferEvent.OfferRequest.ADAPTER.decode(reader)
            3 -> offerResponse = OfferEvent.OfferResponse.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return OfferEvent(
          request_type = requestType,
          offer_request = offerRequest,
          offer_response = offerResponse,
          unknownFields = unknownFields
        )
      }

      // request_type is kept as it is, both nested messages are redacted only when non-null, and
      // unknown bytes are cleared at this level as well as inside each nested message.
      override fun redact(value: OfferEvent): OfferEvent = value.copy(
        offer_request = value.offer_request?.let(OfferEvent.OfferRequest.ADAPTER::redact),
        offer_response = value.offer_response?.let(OfferEvent.OfferResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
