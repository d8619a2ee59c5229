/*
 * Holds one URL feed entry as an immutable proto2 message, with a nested captured_value message
 * and a request_length_types enum, and converts each to and from protobuf bytes through its
 * companion ADAPTER. Decoding walks the tags, fills local variables, then calls the constructor.
 * Encoding writes the same fields that encodedSize adds up, so the two must change together.
 * Builders collect values one field at a time, and build() calls the same constructor;
 * newBuilder() and copy() start from an existing message instead. Tags this class does not model,
 * and enum numbers it does not know, are kept in unknownFields, so decoding and then encoding
 * again does not drop them.
 */
package com.avast.analytics.proto.blob.jumpshot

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
 * Scalar fields are optional proto2 values held as nullable properties, where null means absent
 * and nothing is written for them. List fields are plain constructor parameters because their
 * properties are declared in the class body. UINT32 tags map to Int and UINT64 tags map to Long,
 * so wire values above Int.MAX_VALUE or Long.MAX_VALUE read back as negative numbers; a uint32 of
 * 4294967295 becomes -1. copy() passes arguments to this constructor by position, so the parameter
 * order here and there must stay in step.
 */
class JumpshotUrlFeedEntry(
  @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val access_time: Int? = null,
  @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val url: String? = null,
  @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val referrer: String? = null,
  @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val process_path: String? = null,
  @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geo_ip_city: String? = null,
  @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geo_ip_continent: String? = null,
  @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geo_ip_country: String? = null,
  @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val geo_ip_timezone: String? = null,
  @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val http_method: String? = null,
  @field:WireField(
      tag = 15,
      adapter = "com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeedEntry${'$'}request_length_types#ADAPTER"
  )
  @JvmField
  val request_length_type: request_length_types? = null,
  @field:WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val request_content_length: Long? = null,
  captured_values: List<captured_value> = emptyList(),
  @field:WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val response_content_length: Long? = null,
  @field:WireField(
      tag = 17,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val vps_version: Int? = null,
  @field:WireField(
      tag = 18,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val processed_response_content_length: Long? = null,
  @field:WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val response_processing_duration: Long? = null,
  @field:WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32"
  )
  @JvmField
  val metadata_version: Int? = null,
  filter_ids: List<Int> = emptyList(),
  filter_types: List<String> = emptyList(),
  @field:WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val precise_timestamp: Long? = null,
  @field:WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#UINT64"
  )
  @JvmField
  val request_processing_duration: Long? = null,
  captured_values_request: List<captured_value> = emptyList(),
  filter_fractions: List<Int> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<JumpshotUrlFeedEntry, JumpshotUrlFeedEntry.Builder>(ADAPTER, unknownFields) {
  // Tag 14 is repeated, and each element is written as its own tagged record. The ${'$'} template
  // puts a literal $ into the string, giving the JVM name
  // JumpshotUrlFeedEntry$captured_value#ADAPTER for the nested class's adapter. The property holds
  // what immutableCopyOf returns for the argument, so callers should treat it as read-only; the
  // first argument is the field name the library uses when it reports a bad list.
  @field:WireField(
      tag = 14,
      adapter = "com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeedEntry${'$'}captured_value#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val captured_values: List<captured_value> = immutableCopyOf("captured_values", captured_values)

  // Tag 21 is a repeated uint32. Because the adapter uses asRepeated, each id is written with its
  // own key instead of as one packed block. The key for tag 21 is 21<<3 = 168, which exceeds 127
  // and so takes two bytes; three ids therefore cost six key bytes plus their values.
  @field:WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val filter_ids: List<Int> = immutableCopyOf("filter_ids", filter_ids)

  // Tag 22 holds repeated strings, one length-delimited record per element. toString passes this
  // list through sanitize, the same as the single string fields.
  @field:WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val filter_types: List<String> = immutableCopyOf("filter_types", filter_types)

  // Tag 25 uses the same captured_value type as tag 14 but is a separate list. decode adds tag-14
  // records only to captured_values and tag-25 records only here, and redact treats both lists the
  // same way.
  @field:WireField(
      tag = 25,
      adapter = "com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeedEntry${'$'}captured_value#ADAPTER",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val captured_values_request: List<captured_value> =
      immutableCopyOf("captured_values_request", captured_values_request)

  // Tag 26 is a repeated uint32 kept in arrival order. decode appends every occurrence, so
  // duplicates are kept, not merged.
  @field:WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#UINT32",
      label = WireField.Label.REPEATED
  )
  @JvmField
  val filter_fractions: List<Int> = immutableCopyOf("filter_fractions", filter_fractions)

  // Hands the message's current list objects to the builder by reference; build() later passes
  // them through the constructor again.
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.access_time = access_time
    builder.url = url
    builder.referrer = referrer
    builder.process_path = process_path
    builder.geo_ip_city = geo_ip_city
    builder.geo_ip_continent = geo_ip_continent
    builder.geo_ip_country = geo_ip_country
    builder.geo_ip_timezone = geo_ip_timezone
    builder.http_method = http_method
    builder.request_length_type = request_length_type
    builder.request_content_length = request_content_length
    builder.captured_values = captured_values
    builder.response_content_length = response_content_length
    builder.vps_version = vps_version
    builder.processed_response_content_length = processed_response_content_length
    builder.response_processing_duration = response_processing_duration
    builder.metadata_version = metadata_version
    builder.filter_ids = filter_ids
    builder.filter_types = filter_types
    builder.precise_timestamp = precise_timestamp
    builder.request_processing_duration = request_processing_duration
    builder.captured_values_request = captured_values_request
    builder.filter_fractions = filter_fractions
    // Without this step, build() would produce a message that lacks the unmodelled tags and
    // unknown enum numbers that decode kept.
    builder.addUnknownFields(unknownFields)
    return builder
  }

  // Each parameter defaults to the current value, so copy(url = "x") changes only url. The
  // arguments reach the constructor by position, so adding or reordering a constructor parameter
  // needs the same change here.
  fun copy(
    access_time: Int? = this.access_time,
    url: String? = this.url,
    referrer: String? = this.referrer,
    process_path: String? = this.process_path,
    geo_ip_city: String? = this.geo_ip_city,
    geo_ip_continent: String? = this.geo_ip_continent,
    geo_ip_country: String? = this.geo_ip_country,
    geo_ip_timezone: String? = this.geo_ip_timezone,
    http_method: String? = this.http_method,
    request_length_type: request_length_types? = this.request_length_type,
    request_content_length: Long? = this.request_content_length,
    captured_values: List<captured_value> = this.captured_values,
    response_content_length: Long? = this.response_content_length,
    vps_version: Int? = this.vps_version,
    processed_response_content_length: Long? = this.processed_response_content_length,
    response_processing_duration: Long? = this.response_processing_duration,
    metadata_version: Int? = this.metadata_version,
    filter_ids: List<Int> = this.filter_ids,
    filter_types: List<String> = this.filter_types,
    precise_timestamp: Long? = this.precise_timestamp,
    request_processing_duration: Long? = this.request_processing_duration,
    captured_values_request: List<captured_value> = this.captured_values_request,
    filter_fractions: List<Int> = this.filter_fractions,
    unknownFields: ByteString = this.unknownFields
  ): JumpshotUrlFeedEntry = JumpshotUrlFeedEntry(access_time, url, referrer, process_path,
      geo_ip_city, geo_ip_continent, geo_ip_country, geo_ip_timezone, http_method,
      request_length_type, request_content_length, captured_values, response_content_length,
      vps_version, processed_response_content_length, response_processing_duration,
      metadata_version, filter_ids, filter_types, precise_timestamp, request_processing_duration,
      captured_values_request, filter_fractions, unknownFields)

  // Two entries are equal only when the raw unknownFields bytes and every modelled field match.
  // unknownFields is checked first. Lists compare element by element in order, so filter_ids [1,
  // 2] and [2, 1] are not equal.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is JumpshotUrlFeedEntry) return false
    if (unknownFields != other.unknownFields) return false
    if (access_time != other.access_time) return false
    if (url != other.url) return false
    if (referrer != other.referrer) return false
    if (process_path != other.process_path) return false
    if (geo_ip_city != other.geo_ip_city) return false
    if (geo_ip_continent != other.geo_ip_continent) return false
    if (geo_ip_country != other.geo_ip_country) return false
    if (geo_ip_timezone != other.geo_ip_timezone) return false
    if (http_method != other.http_method) return false
    if (request_length_type != other.request_length_type) return false
    if (request_content_length != other.request_content_length) return false
    if (captured_values != other.captured_values) return false
    if (response_content_length != other.response_content_length) return false
    if (vps_version != other.vps_version) return false
    if (processed_response_content_length != other.processed_response_content_length) return false
    if (response_processing_duration != other.response_processing_duration) return false
    if (metadata_version != other.metadata_version) return false
    if (filter_ids != other.filter_ids) return false
    if (filter_types != other.filter_types) return false
    if (precise_timestamp != other.precise_timestamp) return false
    if (request_processing_duration != other.request_processing_duration) return false
    if (captured_values_request != other.captured_values_request) return false
    if (filter_fractions != other.filter_fractions) return false
    return true
  }

  // Caches the result in the hashCode field inherited from Message, where 0 means not yet
  // computed; a message whose hash comes out as 0 is recomputed on every call, with the same
  // value. Each step multiplies by 37 and adds the next field's hash, with null adding 0, in the
  // same field order as equals. For example, with access_time = 5 and everything after it null or
  // empty, the second step gives h*37 + 5. Int overflow wraps around and is not checked. The cache
  // stays correct because every property is a val.
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (access_time?.hashCode() ?: 0)
      result = result * 37 + (url?.hashCode() ?: 0)
      result = result * 37 + (referrer?.hashCode() ?: 0)
      result = result * 37 + (process_path?.hashCode() ?: 0)
      result = result * 37 + (geo_ip_city?.hashCode() ?: 0)
      result = result * 37 + (geo_ip_continent?.hashCode() ?: 0)
      result = result * 37 + (geo_ip_country?.hashCode() ?: 0)
      result = result * 37 + (geo_ip_timezone?.hashCode() ?: 0)
      result = result * 37 + (http_method?.hashCode() ?: 0)
      result = result * 37 + (request_length_type?.hashCode() ?: 0)
      result = result * 37 + (request_content_length?.hashCode() ?: 0)
      result = result * 37 + captured_values.hashCode()
      result = result * 37 + (response_content_length?.hashCode() ?: 0)
      result = result * 37 + (vps_version?.hashCode() ?: 0)
      result = result * 37 + (processed_response_content_length?.hashCode() ?: 0)
      result = result * 37 + (response_processing_duration?.hashCode() ?: 0)
      result = result * 37 + (metadata_version?.hashCode() ?: 0)
      result = result * 37 + filter_ids.hashCode()
      result = result * 37 + filter_types.hashCode()
      result = result * 37 + (precise_timestamp?.hashCode() ?: 0)
      result = result * 37 + (request_processing_duration?.hashCode() ?: 0)
      result = result * 37 + captured_values_request.hashCode()
      result = result * 37 + filter_fractions.hashCode()
      hashCode = result
    }
    return result
  }

  // Lists only the fields that are set, meaning non-null scalars and non-empty lists. An entry
  // with only access_time = 5 prints JumpshotUrlFeedEntry{access_time=5}, and an empty entry
  // prints JumpshotUrlFeedEntry{}. Strings and string lists go through sanitize; numbers and the
  // enum are printed as they are.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (access_time != null) result += """access_time=$access_time"""
    if (url != null) result += """url=${sanitize(url)}"""
    if (referrer != null) result += """referrer=${sanitize(referrer)}"""
    if (process_path != null) result += """process_path=${sanitize(process_path)}"""
    if (geo_ip_city != null) result += """geo_ip_city=${sanitize(geo_ip_city)}"""
    if (geo_ip_continent != null) result += """geo_ip_continent=${sanitize(geo_ip_continent)}"""
    if (geo_ip_country != null) result += """geo_ip_country=${sanitize(geo_ip_country)}"""
    if (geo_ip_timezone != null) result += """geo_ip_timezone=${sanitize(geo_ip_timezone)}"""
    if (http_method != null) result += """http_method=${sanitize(http_method)}"""
    if (request_length_type != null) result += """request_length_type=$request_length_type"""
    if (request_content_length != null) result +=
        """request_content_length=$request_content_length"""
    // Nested messages print through their own toString, so the output looks like
    // captured_values=[captured_value{rule_id=3}].
    if (captured_values.isNotEmpty()) result += """captured_values=$captured_values"""
    if (response_content_length != null) result +=
        """response_content_length=$response_content_length"""
    if (vps_version != null) result += """vps_version=$vps_version"""
    if (processed_response_content_length != null) result +=
        """processed_response_content_length=$processed_response_content_length"""
    if (response_processing_duration != null) result +=
        """response_processing_duration=$response_processing_duration"""
    if (metadata_version != null) result += """metadata_version=$metadata_version"""
    if (filter_ids.isNotEmpty()) result += """filter_ids=$filter_ids"""
    // filter_types goes to sanitize as a whole list. filter_ids and filter_fractions use the
    // list's own toString, which gives for example [1, 2].
    if (filter_types.isNotEmpty()) result += """filter_types=${sanitize(filter_types)}"""
    if (precise_timestamp != null) result += """precise_timestamp=$precise_timestamp"""
    if (request_processing_duration != null) result +=
        """request_processing_duration=$request_processing_duration"""
    if (captured_values_request.isNotEmpty()) result += """captured_values_request=$captured_values_request"""
    if (filter_fractions.isNotEmpty()) result += """filter_fractions=$filter_fractions"""
    return result.joinToString(prefix = "JumpshotUrlFeedEntry{", separator = ", ", postfix = "}")
  }

  // Mutable counterpart used to assemble an entry one field at a time. Its fields start at the
  // same values as the constructor defaults. build() reads the current fields each time it is
  // called and does not reset them.
  class Builder : Message.Builder<JumpshotUrlFeedEntry, Builder>() {
    @JvmField
    var access_time: Int? = null

    @JvmField
    var url: String? = null

    @JvmField
    var referrer: String? = null

    @JvmField
    var process_path: String? = null

    @JvmField
    var geo_ip_city: String? = null

    @JvmField
    var geo_ip_continent: String? = null

    @JvmField
    var geo_ip_country: String? = null

    @JvmField
    var geo_ip_timezone: String? = null

    @JvmField
    var http_method: String? = null

    @JvmField
    var request_length_type: request_length_types? = null

    @JvmField
    var request_content_length: Long? = null

    @JvmField
    var captured_values: List<captured_value> = emptyList()

    @JvmField
    var response_content_length: Long? = null

    @JvmField
    var vps_version: Int? = null

    @JvmField
    var processed_response_content_length: Long? = null

    @JvmField
    var response_processing_duration: Long? = null

    @JvmField
    var metadata_version: Int? = null

    @JvmField
    var filter_ids: List<Int> = emptyList()

    @JvmField
    var filter_types: List<String> = emptyList()

    @JvmField
    var precise_timestamp: Long? = null

    @JvmField
    var request_processing_duration: Long? = null

    @JvmField
    var captured_values_request: List<captured_value> = emptyList()

    @JvmField
    var filter_fractions: List<Int> = emptyList()

    /**
     * Passes every field by name, so order does not matter here. unknownFields comes from
     * buildUnknownFields, which holds whatever addUnknownFields collected, such as the bytes that
     * newBuilder carried over.
     */
    override fun build(): JumpshotUrlFeedEntry = JumpshotUrlFeedEntry(
        access_time = access_time,
        url = url,
        referrer = referrer,
        process_path = process_path,
        geo_ip_city = geo_ip_city,
        geo_ip_continent = geo_ip_continent,
        geo_ip_country = geo_ip_country,
        geo_ip_timezone = geo_ip_timezone,
        http_method = http_method,
        request_length_type = request_length_type,
        request_content_length = request_content_length,
        captured_values = captured_values,
        response_content_length = response_content_length,
        vps_version = vps_version,
        processed_response_content_length = processed_response_content_length,
        response_processing_duration = response_processing_duration,
        metadata_version = metadata_version,
        filter_ids = filter_ids,
        filter_types = filter_types,
        precise_timestamp = precise_timestamp,
        request_processing_duration = request_processing_duration,
        captured_values_request = captured_values_request,
        filter_fractions = filter_fractions,
        unknownFields = buildUnknownFields()
    )
  }

  // Nested message with scalar rule_id, value, rule_name and rule_type plus two repeated string
  // lists. It follows the same pattern as the outer entry, with its own builder and adapter, and
  // is used by both captured_values and captured_values_request. Its tags run from 1 to 6 in
  // declaration order.
  class captured_value(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#UINT32"
    )
    @JvmField
    val rule_id: Int? = null,
    path: List<String> = emptyList(),
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = null,
    matching_values: List<String> = emptyList(),
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val rule_name: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val rule_type: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<captured_value, captured_value.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is repeated. decode appends each tag-2 record, so path keeps the order in which its
     * elements were written.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val path: List<String> = immutableCopyOf("path", path)

    /**
     * Tag 4 holds repeated strings and is stored the same way as path.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val matching_values: List<String> = immutableCopyOf("matching_values", matching_values)

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.rule_id = rule_id
      builder.path = path
      // The builder field for value is named value_. This line and build() map between the two
      // names; the other fields keep the same name on both sides.
      builder.value_ = value
      builder.matching_values = matching_values
      builder.rule_name = rule_name
      builder.rule_type = rule_type
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults keep the current values. Arguments go to the constructor by position, in the order
     * rule_id, path, value, matching_values, rule_name, rule_type, unknownFields.
     */
    fun copy(
      rule_id: Int? = this.rule_id,
      path: List<String> = this.path,
      value: String? = this.value,
      matching_values: List<String> = this.matching_values,
      rule_name: String? = this.rule_name,
      rule_type: String? = this.rule_type,
      unknownFields: ByteString = this.unknownFields
    ): captured_value = captured_value(rule_id, path, value, matching_values, rule_name,
        rule_type, unknownFields)

    /**
     * Compares unknownFields and then every field. Lists must match in length and order.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is captured_value) return false
      if (unknownFields != other.unknownFields) return false
      if (rule_id != other.rule_id) return false
      if (path != other.path) return false
      if (value != other.value) return false
      if (matching_values != other.matching_values) return false
      if (rule_name != other.rule_name) return false
      if (rule_type != other.rule_type) return false
      return true
    }

    /**
     * Uses the same cached multiply-by-37 scheme as the outer hashCode, over the fields in tag
     * order.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (rule_id?.hashCode() ?: 0)
        result = result * 37 + path.hashCode()
        result = result * 37 + (value?.hashCode() ?: 0)
        result = result * 37 + matching_values.hashCode()
        result = result * 37 + (rule_name?.hashCode() ?: 0)
        result = result * 37 + (rule_type?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Uses the same set-fields-only format as the outer entry. Every string and string list here
     * goes through sanitize, and rule_id prints as a number.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (rule_id != null) result += """rule_id=$rule_id"""
      if (path.isNotEmpty()) result += """path=${sanitize(path)}"""
      if (value != null) result += """value=${sanitize(value)}"""
      if (matching_values.isNotEmpty()) result += """matching_values=${sanitize(matching_values)}"""
      if (rule_name != null) result += """rule_name=${sanitize(rule_name)}"""
      if (rule_type != null) result += """rule_type=${sanitize(rule_type)}"""
      return result.joinToString(prefix = "captured_value{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<captured_value, Builder>() {
      @JvmField
      var rule_id: Int? = null

      @JvmField
      var path: List<String> = emptyList()

      /**
       * Maps to the message's value property in newBuilder() and build(), so renaming it requires
       * changes in both places.
       */
      @JvmField
      var value_: String? = null

      @JvmField
      var matching_values: List<String> = emptyList()

      @JvmField
      var rule_name: String? = null

      @JvmField
      var rule_type: String? = null

      override fun build(): captured_value = captured_value(
          rule_id = rule_id,
          path = path,
          value = value_,
          matching_values = matching_values,
          rule_name = rule_name,
          rule_type = rule_type,
          unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * Length-delimited proto2 adapter for the nested message. The outer adapter calls it for
       * every element of tags 14 and 25, and redact also uses it element by element.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<captured_value> = object : ProtoAdapter<captured_value>(
        FieldEncoding.LENGTH_DELIMITED, 
        captured_value::class, 
        "type.googleapis.com/com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeedEntry.captured_value",
        Syntax.PROTO_2,
        null
      ) {
        // Must add up exactly what encode writes: each term is the key plus payload of one field,
        // null scalars and empty lists add 0, and unknownFields adds its raw length. For example,
        // rule_id = 5 alone costs 2 bytes, the key 0x08 and the value 5. Change this together with
        // encode.
        override fun encodedSize(value: captured_value): Int = UINT32.encodedSizeWithTag(1,
            value.rule_id) + STRING.asRepeated().encodedSizeWithTag(2, value.path) +
            STRING.encodedSizeWithTag(3, value.value) + STRING.asRepeated().encodedSizeWithTag(4,
            value.matching_values) + STRING.encodedSizeWithTag(5, value.rule_name) +
            STRING.encodedSizeWithTag(6, value.rule_type) + value.unknownFields.size

        // Writes tags 1 to 6 in order, then appends the unknown bytes unchanged. A null value
        // writes nothing, and asRepeated writes one tagged record per list element.
        override fun encode(writer: ProtoWriter, value: captured_value) {
          UINT32.encodeWithTag(writer, 1, value.rule_id)
          STRING.asRepeated().encodeWithTag(writer, 2, value.path)
          STRING.encodeWithTag(writer, 3, value.value)
          STRING.asRepeated().encodeWithTag(writer, 4, value.matching_values)
          STRING.encodeWithTag(writer, 5, value.rule_name)
          STRING.encodeWithTag(writer, 6, value.rule_type)
          writer.writeBytes(value.unknownFields)
        }

        // Reads tags until the message ends. A scalar tag such as 1 or 3 that appears twice keeps
        // its last value, while list tags append. Any other tag goes through readUnknownField and
        // ends up in the bytes that forEachTag returns.
        override fun decode(reader: ProtoReader): captured_value {
          var rule_id: Int? = null
          val path = mutableListOf<String>()
          var value_: String? = null
          val matching_values = mutableListOf<String>()
          var rule_name: String? = null
          var rule_type: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> rule_id = UINT32.decode(reader)
              2 -> path.add(STRING.decode(reader))
              3 -> value_ = STRING.decode(reader)
              4 -> matching_values.add(STRING.decode(reader))
              5 -> rule_name = STRING.decode(reader)
              6 -> rule_type = STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return captured_value(
            rule_id = rule_id,
            path = path,
            value = value_,
            matching_values = matching_values,
            rule_name = rule_name,
            rule_type = rule_type,
            unknownFields = unknownFields
          )
        }

        // Drops only unknownFields. No field here is marked for redaction, so every modelled value
        // is kept.
        override fun redact(value: captured_value): captured_value = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed Java serialization version id for captured_value.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  // Proto2 enum whose value is the number written on the wire. Changing a constant's number
  // changes how entries that were already stored are read.
  enum class request_length_types(
    override val value: Int
  ) : WireEnum {
    LENGTH_UNKNOWN(0),
    LENGTH_FIXED(1),
    LENGTH_VARIABLE(2),
    LENGTH_CONNECTION_CLOSED(3);

    companion object {
      /**
       * The enum adapter writes the number and, when decoding, calls fromValue to map it back. A
       * null result makes decoding throw the EnumConstantNotFoundException that the outer decode
       * catches for tag 15. LENGTH_UNKNOWN is passed as the adapter's identity value.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<request_length_types> = object : EnumAdapter<request_length_types>(
        request_length_types::class, 
        Syntax.PROTO_2, 
        LENGTH_UNKNOWN
      ) {
        override fun fromValue(value: Int): request_length_types? = findByValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): request_length_types? = findByValue(value)

      /**
       * Maps 0 to 3 to their constants and returns null for any other number, such as 4 or -1.
       * Both fromValue functions delegate here, so a new constant must also be added to this when.
       */
      fun findByValue(value: Int): request_length_types? = when (value) {
        0 -> LENGTH_UNKNOWN
        1 -> LENGTH_FIXED
        2 -> LENGTH_VARIABLE
        3 -> LENGTH_CONNECTION_CLOSED
        else -> null
      }
    }
  }

  companion object {
    /**
     * Length-delimited proto2 adapter for the whole entry. encodedSize, encode and decode must all
     * list the same tags with the same scalar adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<JumpshotUrlFeedEntry> = object : ProtoAdapter<JumpshotUrlFeedEntry>(
      FieldEncoding.LENGTH_DELIMITED, 
      JumpshotUrlFeedEntry::class, 
      "type.googleapis.com/com.avast.analytics.proto.blob.jumpshot.JumpshotUrlFeedEntry",
      Syntax.PROTO_2,
      null
    ) {
      // Mirrors encode term for term, including putting tag 15 before 13. As a worked cost, url =
      // "ab" adds 4 bytes: the key 2<<3|2 = 18 in one byte, a length byte of 2, and two bytes of
      // text. Tags 16 and above need a two-byte key, because 16<<3 = 128 exceeds 127.
      override fun encodedSize(value: JumpshotUrlFeedEntry): Int = UINT32.encodedSizeWithTag(1,
          value.access_time) + STRING.encodedSizeWithTag(2, value.url) +
          STRING.encodedSizeWithTag(3, value.referrer) + STRING.encodedSizeWithTag(4,
          value.process_path) + STRING.encodedSizeWithTag(5, value.geo_ip_city) +
          STRING.encodedSizeWithTag(6, value.geo_ip_continent) + STRING.encodedSizeWithTag(7,
          value.geo_ip_country) + STRING.encodedSizeWithTag(8, value.geo_ip_timezone) +
          STRING.encodedSizeWithTag(9, value.http_method) +
          request_length_types.ADAPTER.encodedSizeWithTag(15, value.request_length_type) +
          UINT64.encodedSizeWithTag(13, value.request_content_length) +
          captured_value.ADAPTER.asRepeated().encodedSizeWithTag(14, value.captured_values) +
          UINT64.encodedSizeWithTag(16, value.response_content_length) +
          UINT32.encodedSizeWithTag(17, value.vps_version) +
          UINT64.encodedSizeWithTag(18, value.processed_response_content_length) +
          UINT64.encodedSizeWithTag(19, value.response_processing_duration) +
          UINT32.encodedSizeWithTag(20, value.metadata_version) +
          UINT32.asRepeated().encodedSizeWithTag(21, value.filter_ids) + STRING.asRepeated().encodedSizeWithTag(22, value.filter_types) +
          UINT64.encodedSizeWithTag(23, value.precise_timestamp) + UINT64.encodedSizeWithTag(24, value.request_processing_duration) +
          captured_value.ADAPTER.asRepeated().encodedSizeWithTag(25, value.captured_values_request) +
          UINT32.asRepeated().encodedSizeWithTag(26, value.filter_fractions) +
          value.unknownFields.size

      // Writes fields in declaration order, so tag 15 comes before 13 and the output is not sorted
      // by tag; protobuf readers, including decode below, accept fields in any order. Null scalars
      // write nothing. The unknown bytes go last, exactly as they were read.
      override fun encode(writer: ProtoWriter, value: JumpshotUrlFeedEntry) {
        UINT32.encodeWithTag(writer, 1, value.access_time)
        STRING.encodeWithTag(writer, 2, value.url)
        STRING.encodeWithTag(writer, 3, value.referrer)
        STRING.encodeWithTag(writer, 4, value.process_path)
        STRING.encodeWithTag(writer, 5, value.geo_ip_city)
        STRING.encodeWithTag(writer, 6, value.geo_ip_continent)
        STRING.encodeWithTag(writer, 7, value.geo_ip_country)
        STRING.encodeWithTag(writer, 8, value.geo_ip_timezone)
        STRING.encodeWithTag(writer, 9, value.http_method)
        request_length_types.ADAPTER.encodeWithTag(writer, 15, value.request_length_type)
        UINT64.encodeWithTag(writer, 13, value.request_content_length)
        // Each element becomes one tag-14 record whose body is that element's encoding from
        // captured_value.ADAPTER.
        captured_value.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.captured_values)
        UINT64.encodeWithTag(writer, 16, value.response_content_length)
        UINT32.encodeWithTag(writer, 17, value.vps_version)
        UINT64.encodeWithTag(writer, 18, value.processed_response_content_length)
        UINT64.encodeWithTag(writer, 19, value.response_processing_duration)
        UINT32.encodeWithTag(writer, 20, value.metadata_version)
        UINT32.asRepeated().encodeWithTag(writer, 21, value.filter_ids)
        STRING.asRepeated().encodeWithTag(writer, 22, value.filter_types)
        UINT64.encodeWithTag(writer, 23, value.precise_timestamp)
        UINT64.encodeWithTag(writer, 24, value.request_processing_duration)
        captured_value.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.captured_values_request)
        UINT32.asRepeated().encodeWithTag(writer, 26, value.filter_fractions)
        writer.writeBytes(value.unknownFields)
      }

      // Every scalar starts as null and every list starts empty, so a field missing from the input
      // stays absent in the result. forEachTag runs the block once per tag and returns the bytes
      // recorded by readUnknownField and addUnknownField.
      override fun decode(reader: ProtoReader): JumpshotUrlFeedEntry {
        var access_time: Int? = null
        var url: String? = null
        var referrer: String? = null
        var process_path: String? = null
        var geo_ip_city: String? = null
        var geo_ip_continent: String? = null
        var geo_ip_country: String? = null
        var geo_ip_timezone: String? = null
        var http_method: String? = null
        var request_length_type: request_length_types? = null
        var request_content_length: Long? = null
        val captured_values = mutableListOf<captured_value>()
        var response_content_length: Long? = null
        var vps_version: Int? = null
        var processed_response_content_length: Long? = null
        var response_processing_duration: Long? = null
        var metadata_version: Int? = null
        val filter_ids = mutableListOf<Int>()
        val filter_types = mutableListOf<String>()
        var precise_timestamp: Long? = null
        var request_processing_duration: Long? = null
        val captured_values_request = mutableListOf<captured_value>()
        val filter_fractions = mutableListOf<Int>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tags 1 to 9 are singular. If one appears twice, the later value overwrites the
            // earlier one.
            1 -> access_time = UINT32.decode(reader)
            2 -> url = STRING.decode(reader)
            3 -> referrer = STRING.decode(reader)
            4 -> process_path = STRING.decode(reader)
            5 -> geo_ip_city = STRING.decode(reader)
            6 -> geo_ip_continent = STRING.decode(reader)
            7 -> geo_ip_country = STRING.decode(reader)
            8 -> geo_ip_timezone = STRING.decode(reader)
            9 -> http_method = STRING.decode(reader)
            // A number that findByValue does not know makes the enum adapter throw. The catch
            // records that number as a varint under tag 15 in the unknown fields and leaves
            // request_length_type null. So a wire value of 7 decodes to request_length_type = null
            // with tag 15 = 7 kept, and encode writes it back out.
            15 -> try {
              request_length_type = request_length_types.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            13 -> request_content_length = UINT64.decode(reader)
            14 -> captured_values.add(captured_value.ADAPTER.decode(reader))
            16 -> response_content_length = UINT64.decode(reader)
            17 -> vps_version = UINT32.decode(reader)
            18 -> processed_response_content_length = UINT64.decode(reader)
            19 -> response_processing_duration = UINT64.decode(reader)
            20 -> metadata_version = UINT32.decode(reader)
            // Each tag-21 record appends one id. All occurrences are kept in the order they
            // arrived, duplicates included.
            21 -> filter_ids.add(UINT32.decode(reader))
            22 -> filter_types.add(STRING.decode(reader))
            23 -> precise_timestamp = UINT64.decode(reader)
            24 -> request_processing_duration = UINT64.decode(reader)
            25 -> captured_values_request.add(captured_value.ADAPTER.decode(reader))
            26 -> filter_fractions.add(UINT32.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        // Builds the entry from the collected values and the unknown bytes; only the fields that
        // appeared in the input are set.
        return JumpshotUrlFeedEntry(
          access_time = access_time,
          url = url,
          referrer = referrer,
          process_path = process_path,
          geo_ip_city = geo_ip_city,
          geo_ip_continent = geo_ip_continent,
          geo_ip_country = geo_ip_country,
          geo_ip_timezone = geo_ip_timezone,
          http_method = http_method,
          request_length_type = request_length_type,
          request_content_length = request_content_length,
          captured_values = captured_values,
          response_content_length = response_content_length,
          vps_version = vps_version,
          processed_response_content_length = processed_response_content_length,
          response_processing_duration = response_processing_duration,
          metadata_version = metadata_version,
          filter_ids = filter_ids,
          filter_types = filter_types,
          precise_timestamp = precise_timestamp,
          request_processing_duration = request_processing_duration,
          captured_values_request = captured_values_request,
          filter_fractions = filter_fractions,
          unknownFields = unknownFields
        )
      }

      // Keeps every top-level field and clears unknownFields. Both captured_value lists are
      // rebuilt with each element redacted by captured_value.ADAPTER, which also drops that
      // element's unknown fields. The result is unequal to the input whenever any level held
      // unknown bytes.
      override fun redact(value: JumpshotUrlFeedEntry): JumpshotUrlFeedEntry = value.copy(
        captured_values = value.captured_values.redactElements(captured_value.ADAPTER),
        captured_values_request = value.captured_values_request.redactElements(captured_value.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed Java serialization version id for the entry class.
     */
    private const val serialVersionUID: Long = 0L
  }
}
