/*
 * Models a proto2 event record and its nested messages as immutable Wire messages, each paired
 * with a ProtoAdapter that sizes, writes, reads and redacts it. The top-level message holds an
 * optional request, an optional response and a rule id. The response nests a
 * ProviderSpecificResult, so encoding and decoding recurse through the adapters of the inner
 * types. Every message keeps tags it does not declare as unknownFields bytes, which encode appends
 * after the known fields and which equals and hashCode include. newBuilder gives a mutable path
 * back to a new instance, while copy returns a changed instance directly.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Every field is optional and is null when its tag is absent from the input. Any bytes for
 * undeclared tags stay in unknownFields, so decoding and then encoding keeps them.
 */
class ProviderSelectedEvent(
  @field:WireField(
    tag = 1,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent${'$'}DomainInfoRequest#ADAPTER"
  )
  @JvmField
  val domainInfo_request: DomainInfoRequest? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent${'$'}DomainInfoResponse#ADAPTER"
  )
  @JvmField
  val domainInfo_response: DomainInfoResponse? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val selected_rule_id: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<ProviderSelectedEvent, ProviderSelectedEvent.Builder>(ADAPTER, unknownFields) {
  /**
   * Nested request message holding an optional ClientInfo at tag 1 and a URL string at tag 2.
   */
  class DomainInfoRequest(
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
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DomainInfoRequest, DomainInfoRequest.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a fresh builder with this instance's values, including the unknown bytes, so build()
     * on an unchanged builder yields a message equal to this one.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.client_info = client_info
      builder.url = url
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Returns a new instance with the named arguments replaced. Passing unknownFields =
     * ByteString.EMPTY is how redact drops unread tags.
     */
    fun copy(
      client_info: ClientInfo? = this.client_info,
      url: String? = this.url,
      unknownFields: ByteString = this.unknownFields
    ): DomainInfoRequest = DomainInfoRequest(client_info, url, unknownFields)

    /**
     * Unknown bytes are compared as well, so two messages with the same known fields but different
     * unread tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DomainInfoRequest) return false
      if (unknownFields != other.unknownFields) return false
      if (client_info != other.client_info) return false
      if (url != other.url) return false
      return true
    }

    /**
     * Caches the result in the Message base field, with zero meaning not yet computed, so a hash
     * that really comes out as zero is recomputed on every call. Each step multiplies the running
     * value by 37 and adds the next field's hash, using 0 for a null field.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (client_info?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists only the fields that are set, so an instance with just url set prints as
     * DomainInfoRequest{url=...} with no client_info entry. Strings go through sanitize so that
     * commas or braces inside a value cannot be mistaken for separators.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (client_info != null) result += """client_info=$client_info"""
      if (url != null) result += """url=${sanitize(url)}"""
      return result.joinToString(prefix = "DomainInfoRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart used by newBuilder. Its fields start null, and any unknown bytes added
     * to it are carried into the built message.
     */
    class Builder : Message.Builder<DomainInfoRequest, Builder>() {
      @JvmField
      var client_info: ClientInfo? = null

      @JvmField
      var url: String? = null

      /**
       * buildUnknownFields() packs the bytes collected by addUnknownFields into the new instance.
       */
      override fun build(): DomainInfoRequest = DomainInfoRequest(
        client_info = client_info,
        url = url,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Shared codec for this type. LENGTH_DELIMITED means a containing message writes it as a
       * length-prefixed field, and the type URL names it when it is packed into
       * google.protobuf.Any.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<DomainInfoRequest> = object :
          ProtoAdapter<DomainInfoRequest>(
        FieldEncoding.LENGTH_DELIMITED, 
        DomainInfoRequest::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent.DomainInfoRequest", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must count exactly the bytes that encode writes, because a parent uses this number for
        // the length prefix. encodedSizeWithTag returns 0 for a null value, so absent fields cost
        // nothing.
        override fun encodedSize(value: DomainInfoRequest): Int {
          var size = value.unknownFields.size
          size += ClientInfo.ADAPTER.encodedSizeWithTag(1, value.client_info)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
          return size
        }

        // Writes the known fields in tag order and skips nulls, then appends the unread bytes
        // unchanged.
        override fun encode(writer: ProtoWriter, value: DomainInfoRequest) {
          ClientInfo.ADAPTER.encodeWithTag(writer, 1, value.client_info)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends. A repeated singular tag overwrites the earlier value,
        // so the last occurrence wins, and any other tag is kept in the unknown bytes returned by
        // forEachTag.
        override fun decode(reader: ProtoReader): DomainInfoRequest {
          var client_info: ClientInfo? = null
          var url: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // The nested adapter consumes its whole length-delimited body, which leaves the
              // reader at the next tag.
              1 -> client_info = ClientInfo.ADAPTER.decode(reader)
              2 -> url = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DomainInfoRequest(
            client_info = client_info,
            url = url,
            unknownFields = unknownFields
          )
        }

        // Clears the unread bytes and lets ClientInfo's adapter redact the nested value. url is
        // kept as it is.
        override fun redact(value: DomainInfoRequest): DomainInfoRequest = value.copy(
          client_info = value.client_info?.let(ClientInfo.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Nested response message holding an optional provider result at tag 1, a repeated string list
   * at tag 2 and a country string at tag 3.
   */
  class DomainInfoResponse(
    @field:WireField(
      tag = 1,
      adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent${'$'}DomainInfoResponse${'$'}ProviderSpecificResult#ADAPTER"
    )
    @JvmField
    val provider_specific_result: ProviderSpecificResult? = null,
    ui_adaption_rule: List<String> = emptyList(),
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val country: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DomainInfoResponse, DomainInfoResponse.Builder>(ADAPTER, unknownFields) {
    /**
     * Declared in the class body rather than in the constructor so that the incoming list can be
     * copied first. REPEATED means each element is written as its own tag-2 field.
     */
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf takes a read-only snapshot. Later changes to the caller's list, such as the
     * mutable list filled in decode or a builder's list, do not alter this message.
     */
    @JvmField
    val ui_adaption_rule: List<String> = immutableCopyOf("ui_adaption_rule", ui_adaption_rule)

    /**
     * Provider details: an id, a name, a repeated OfferCategory enum list at tag 3 and a script
     * string at tag 4.
     */
    class ProviderSpecificResult(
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
      val provider_name: String? = null,
      category: List<OfferCategory> = emptyList(),
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val scraper_script: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<ProviderSpecificResult, ProviderSpecificResult.Builder>(ADAPTER, unknownFields) {
      // Each category is an enum value written under tag 3, one field per element. Numbers the
      // decoder does not recognise never reach this list.
      @field:WireField(
        tag = 3,
        adapter = "com.avast.analytics.proto.blob.safepricemultiprovider.OfferCategory#ADAPTER",
        label = WireField.Label.REPEATED
      )
      @JvmField
      val category: List<OfferCategory> = immutableCopyOf("category", category)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.provider_id = provider_id
        builder.provider_name = provider_name
        // Hands the read-only list itself to the builder. To change it, assign a new list to the
        // builder rather than mutating this one.
        builder.category = category
        builder.scraper_script = scraper_script
        builder.addUnknownFields(unknownFields)
        return builder
      }

      fun copy(
        provider_id: String? = this.provider_id,
        provider_name: String? = this.provider_name,
        category: List<OfferCategory> = this.category,
        scraper_script: String? = this.scraper_script,
        unknownFields: ByteString = this.unknownFields
      ): ProviderSpecificResult = ProviderSpecificResult(provider_id, provider_name,
          category, scraper_script, unknownFields)

      // Lists compare element by element in order, so the same categories in a different order
      // make two messages unequal.
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ProviderSpecificResult) return false
        if (unknownFields != other.unknownFields) return false
        if (provider_id != other.provider_id) return false
        if (provider_name != other.provider_name) return false
        if (category != other.category) return false
        if (scraper_script != other.scraper_script) return false
        return true
      }

      // Uses the same cached scheme as the other messages, and the list hash depends on element
      // order.
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (provider_id?.hashCode() ?: 0)
          result = result * 37 + (provider_name?.hashCode() ?: 0)
          result = result * 37 + category.hashCode()
          result = result * 37 + (scraper_script?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (provider_id != null) result += """provider_id=${sanitize(provider_id)}"""
        if (provider_name != null) result += """provider_name=${sanitize(provider_name)}"""
        // An empty list is left out of the output, just as encode writes nothing for it.
        if (category.isNotEmpty()) result += """category=$category"""
        if (scraper_script != null) result += """scraper_script=${sanitize(scraper_script)}"""
        return result.joinToString(prefix = "ProviderSpecificResult{", separator = ", ", postfix =
            "}")
      }

      class Builder : Message.Builder<ProviderSpecificResult, Builder>() {
        @JvmField
        var provider_id: String? = null

        @JvmField
        var provider_name: String? = null

        /**
         * Starts empty rather than null, so build() on a fresh builder yields an empty category
         * list.
         */
        @JvmField
        var category: List<OfferCategory> = emptyList()

        @JvmField
        var scraper_script: String? = null

        override fun build(): ProviderSpecificResult = ProviderSpecificResult(
          provider_id = provider_id,
          provider_name = provider_name,
          category = category,
          scraper_script = scraper_script,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ProviderSpecificResult> = object :
            ProtoAdapter<ProviderSpecificResult>(
          FieldEncoding.LENGTH_DELIMITED, 
          ProviderSpecificResult::class, 
          "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent.DomainInfoResponse.ProviderSpecificResult", 
          Syntax.PROTO_2, 
          null
        ) {
          override fun encodedSize(value: ProviderSpecificResult): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.provider_id)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.provider_name)
            // asRepeated sizes one tag-3 field per element, so an empty list adds 0 bytes.
            size += OfferCategory.ADAPTER.asRepeated().encodedSizeWithTag(3, value.category)
            size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.scraper_script)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ProviderSpecificResult) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.provider_id)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.provider_name)
            OfferCategory.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.category)
            ProtoAdapter.STRING.encodeWithTag(writer, 4, value.scraper_script)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ProviderSpecificResult {
            var provider_id: String? = null
            var provider_name: String? = null
            // Mutable here because one element is appended for each tag-3 field, in the order the
            // fields arrive.
            val category = mutableListOf<OfferCategory>()
            var scraper_script: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> provider_id = ProtoAdapter.STRING.decode(reader)
                2 -> provider_name = ProtoAdapter.STRING.decode(reader)
                // A number with no matching OfferCategory constant is not dropped. It goes into
                // the unknown fields as a varint under tag 3, so re-encoding still writes it,
                // after the known fields.
                3 -> try {
                  category.add(OfferCategory.ADAPTER.decode(reader))
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                4 -> scraper_script = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ProviderSpecificResult(
              provider_id = provider_id,
              provider_name = provider_name,
              category = category,
              scraper_script = scraper_script,
              unknownFields = unknownFields
            )
          }

          // Only the unread bytes are removed. Every known field, including scraper_script, stays.
          override fun redact(value: ProviderSpecificResult): ProviderSpecificResult =
              value.copy(unknownFields = ByteString.EMPTY)
        }

        private const val serialVersionUID: Long = 0L
      }
    }

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.provider_specific_result = provider_specific_result
      // Shares the read-only list with the builder instead of copying it.
      builder.ui_adaption_rule = ui_adaption_rule
      builder.country = country
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      provider_specific_result: ProviderSpecificResult? = this.provider_specific_result,
      ui_adaption_rule: List<String> = this.ui_adaption_rule,
      country: String? = this.country,
      unknownFields: ByteString = this.unknownFields
    ): DomainInfoResponse = DomainInfoResponse(provider_specific_result, ui_adaption_rule, country,
        unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DomainInfoResponse) return false
      if (unknownFields != other.unknownFields) return false
      if (provider_specific_result != other.provider_specific_result) return false
      if (ui_adaption_rule != other.ui_adaption_rule) return false
      if (country != other.country) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (provider_specific_result?.hashCode() ?: 0)
        // The list hash depends on element order and on duplicates, matching how equals compares
        // the lists.
        result = result * 37 + ui_adaption_rule.hashCode()
        result = result * 37 + (country?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (provider_specific_result != null) result +=
          """provider_specific_result=$provider_specific_result"""
      // sanitize is applied to the whole list of strings, not only to single values.
      if (ui_adaption_rule.isNotEmpty()) result +=
          """ui_adaption_rule=${sanitize(ui_adaption_rule)}"""
      if (country != null) result += """country=${sanitize(country)}"""
      return result.joinToString(prefix = "DomainInfoResponse{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<DomainInfoResponse, Builder>() {
      @JvmField
      var provider_specific_result: ProviderSpecificResult? = null

      @JvmField
      var ui_adaption_rule: List<String> = emptyList()

      @JvmField
      var country: String? = null

      override fun build(): DomainInfoResponse = DomainInfoResponse(
        provider_specific_result = provider_specific_result,
        ui_adaption_rule = ui_adaption_rule,
        country = country,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DomainInfoResponse> = object :
          ProtoAdapter<DomainInfoResponse>(
        FieldEncoding.LENGTH_DELIMITED, 
        DomainInfoResponse::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent.DomainInfoResponse", 
        Syntax.PROTO_2, 
        null
      ) {
        override fun encodedSize(value: DomainInfoResponse): Int {
          var size = value.unknownFields.size
          size += ProviderSpecificResult.ADAPTER.encodedSizeWithTag(1,
              value.provider_specific_result)
          // Each rule string becomes its own tag-2 field, so two rules cost the sum of two tagged
          // string entries.
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.ui_adaption_rule)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.country)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DomainInfoResponse) {
          ProviderSpecificResult.ADAPTER.encodeWithTag(writer, 1, value.provider_specific_result)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.ui_adaption_rule)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.country)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): DomainInfoResponse {
          var provider_specific_result: ProviderSpecificResult? = null
          val ui_adaption_rule = mutableListOf<String>()
          var country: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> provider_specific_result = ProviderSpecificResult.ADAPTER.decode(reader)
              // Every tag-2 field appends one string, so the rules keep their wire order and
              // duplicates are kept.
              2 -> ui_adaption_rule.add(ProtoAdapter.STRING.decode(reader))
              3 -> country = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DomainInfoResponse(
            provider_specific_result = provider_specific_result,
            ui_adaption_rule = ui_adaption_rule,
            country = country,
            unknownFields = unknownFields
          )
        }

        // Recurses into the provider result, whose redact only drops its unread bytes, and clears
        // this message's own unread bytes. The rule list and country stay.
        override fun redact(value: DomainInfoResponse): DomainInfoResponse = value.copy(
          provider_specific_result = value.provider_specific_result?.let(ProviderSpecificResult.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Copies the references to the nested messages as they are. Those messages cannot be changed, so
   * sharing them needs no copy.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.domainInfo_request = domainInfo_request
    builder.domainInfo_response = domainInfo_response
    builder.selected_rule_id = selected_rule_id
    builder.addUnknownFields(unknownFields)
    return builder
  }

  fun copy(
    domainInfo_request: DomainInfoRequest? = this.domainInfo_request,
    domainInfo_response: DomainInfoResponse? = this.domainInfo_response,
    selected_rule_id: String? = this.selected_rule_id,
    unknownFields: ByteString = this.unknownFields
  ): ProviderSelectedEvent = ProviderSelectedEvent(domainInfo_request, domainInfo_response,
      selected_rule_id, unknownFields)

  /**
   * Nested messages compare through their own equals, which also takes their unread bytes into
   * account.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is ProviderSelectedEvent) return false
    if (unknownFields != other.unknownFields) return false
    if (domainInfo_request != other.domainInfo_request) return false
    if (domainInfo_response != other.domainInfo_response) return false
    if (selected_rule_id != other.selected_rule_id) return false
    return true
  }

  /**
   * Folds in the hashes of the nested messages, so the first call here also computes and caches
   * theirs.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (domainInfo_request?.hashCode() ?: 0)
      result = result * 37 + (domainInfo_response?.hashCode() ?: 0)
      result = result * 37 + (selected_rule_id?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (domainInfo_request != null) result += """domainInfo_request=$domainInfo_request"""
    if (domainInfo_response != null) result += """domainInfo_response=$domainInfo_response"""
    if (selected_rule_id != null) result += """selected_rule_id=${sanitize(selected_rule_id)}"""
    return result.joinToString(prefix = "ProviderSelectedEvent{", separator = ", ", postfix = "}")
  }

  /**
   * Its public fields are assigned directly before build(). Unknown bytes can only be added
   * through the base builder methods.
   */
  class Builder : Message.Builder<ProviderSelectedEvent, Builder>() {
    @JvmField
    var domainInfo_request: DomainInfoRequest? = null

    @JvmField
    var domainInfo_response: DomainInfoResponse? = null

    @JvmField
    var selected_rule_id: String? = null

    /**
     * unknownFields comes from the builder's collected bytes, not from the instance the builder
     * was seeded from.
     */
    override fun build(): ProviderSelectedEvent = ProviderSelectedEvent(
      domainInfo_request = domainInfo_request,
      domainInfo_response = domainInfo_response,
      selected_rule_id = selected_rule_id,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<ProviderSelectedEvent> = object :
        ProtoAdapter<ProviderSelectedEvent>(
      FieldEncoding.LENGTH_DELIMITED, 
      ProviderSelectedEvent::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.safepricemultiprovider.ProviderSelectedEvent", 
      Syntax.PROTO_2, 
      null
    ) {
      // Each nested message contributes its tag, a length prefix and its own encodedSize, so a
      // change to any inner field changes this total.
      override fun encodedSize(value: ProviderSelectedEvent): Int {
        var size = value.unknownFields.size
        size += DomainInfoRequest.ADAPTER.encodedSizeWithTag(1, value.domainInfo_request)
        size += DomainInfoResponse.ADAPTER.encodedSizeWithTag(2, value.domainInfo_response)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.selected_rule_id)
        return size
      }

      // The nested messages are written first, in tag order, and each inner adapter writes its own
      // body including its unknown bytes.
      override fun encode(writer: ProtoWriter, value: ProviderSelectedEvent) {
        DomainInfoRequest.ADAPTER.encodeWithTag(writer, 1, value.domainInfo_request)
        DomainInfoResponse.ADAPTER.encodeWithTag(writer, 2, value.domainInfo_response)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.selected_rule_id)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): ProviderSelectedEvent {
        var domainInfo_request: DomainInfoRequest? = null
        var domainInfo_response: DomainInfoResponse? = null
        var selected_rule_id: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // If tag 1 appears twice, the second decoded message replaces the first rather than
            // being merged into it.
            1 -> domainInfo_request = DomainInfoRequest.ADAPTER.decode(reader)
            // The response adapter reads its nested provider result in turn, so the whole decode
            // recurses three levels deep.
            2 -> domainInfo_response = DomainInfoResponse.ADAPTER.decode(reader)
            3 -> selected_rule_id = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return ProviderSelectedEvent(
          domainInfo_request = domainInfo_request,
          domainInfo_response = domainInfo_response,
          selected_rule_id = selected_rule_id,
          unknownFields = unknownFields
        )
      }

      // Redacts both nested messages and drops the top-level unread bytes. selected_rule_id is
      // kept.
      override fun redact(value: ProviderSelectedEvent): ProviderSelectedEvent = value.copy(
        domainInfo_request = value.domainInfo_request?.let(DomainInfoRequest.ADAPTER::redact),
        domainInfo_response = value.domainInfo_response?.let(DomainInfoResponse.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for this type, because Wire messages are Java-serializable.
     */
    private const val serialVersionUID: Long = 0L
  }
}
