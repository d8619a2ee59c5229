/*
 * Defines a protobuf (proto2) message, built on the Wire library, that carries an optional name
 * and an optional detection record, plus three nested messages: UrlBlockDetection holds the
 * detection data and embeds UrlBlockType and UrlBlockFlags. Each class is an immutable value with
 * a mutable Builder and a companion ProtoAdapter, and the adapters call each other: encoding or
 * decoding a UrlBlock passes the detection to UrlBlockDetection.ADAPTER, which in turn passes
 * block_type and flags to their own adapters. Every field is nullable, and null means the field is
 * absent on the wire. Tags the code does not know are kept as raw bytes in unknownFields, so a
 * decode followed by an encode writes them back out.
 */
package com.avast.analytics.payload.scavenger

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * Top-level message. Tag 2 is not declared, so a tag-2 field read from the wire lands in
 * unknownFields and is written back unchanged rather than being dropped.
 */
class UrlBlock(
  @field:JvmField
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  val name: String? = null,
  @field:JvmField
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.scavenger.UrlBlock${'$'}UrlBlockDetection#ADAPTER",
  )
  val detection: UrlBlockDetection? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<UrlBlock, UrlBlock.Builder>(ADAPTER, unknownFields) {
  /**
   * Returns a mutable copy that starts from this instance's values, including its unknown fields,
   * so a caller can change a few fields and call build() for a new instance while this one stays
   * as it is.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.name = name
    builder.detection = detection
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Builds a new instance in a single call. Any argument left out keeps this instance's value, so
   * copy(name = null) removes only the name and keeps both detection and the unknown fields.
   */
  fun copy(
    name: String? = this.name,
    detection: UrlBlockDetection? = this.detection,
    unknownFields: ByteString = this.unknownFields,
  ): UrlBlock = UrlBlock(name, detection, unknownFields)

  /**
   * Two messages are equal only when their unknown fields and every declared field match. A
   * message decoded with an extra unknown tag is therefore not equal to one built with the same
   * known values.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is UrlBlock) return false
    if (unknownFields != other.unknownFields) return false
    if (name != other.name) return false
    if (detection != other.detection) return false
    return true
  }

  /**
   * The result is cached in the inherited hashCode field, and 0 there means "not yet computed". If
   * the computed hash happens to be 0, it is worked out again on every call, which gives the same
   * value each time.
   */
  override fun hashCode(): Int {
    var result = hashCode
    // Starts from the unknown-fields hash and folds in each field as result * 37 + fieldHash. A
    // null field adds 0, so null and missing give the same hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (name?.hashCode() ?: 0)
      result = result * 37 + (detection?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set, so a message with no fields set prints as "UrlBlock{}".
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    // The string goes through Wire's sanitize before it is added, so that separator characters
    // inside the value do not break the "key=value, ..." layout.
    if (name != null) result += """name=${sanitize(name)}"""
    if (detection != null) result += """detection=$detection"""
    return result.joinToString(prefix = "UrlBlock{", separator = ", ", postfix = "}")
  }

  /**
   * Four optional booleans. Each field has three states (true, false, or absent), and an explicit
   * false is still written to the wire, unlike null.
   */
  class UrlBlockType(
    @field:JvmField
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    val dns: Boolean? = null,
    @field:JvmField
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    val connection: Boolean? = null,
    @field:JvmField
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    val http: Boolean? = null,
    @field:JvmField
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    val engine: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UrlBlockType, UrlBlockType.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all four flags and the unknown fields into a fresh Builder, so that build() with no
     * changes gives back an equal message.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.dns = dns
      builder.connection = connection
      builder.http = http
      builder.engine = engine
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Replaces only the flags that are passed in. For example, copy(http = true) keeps dns,
     * connection, engine and the unknown fields as they are.
     */
    fun copy(
      dns: Boolean? = this.dns,
      connection: Boolean? = this.connection,
      http: Boolean? = this.http,
      engine: Boolean? = this.engine,
      unknownFields: ByteString = this.unknownFields,
    ): UrlBlockType = UrlBlockType(dns, connection, http, engine, unknownFields)

    /**
     * Unknown fields are compared first, and the flags after that in tag order. All of them must
     * match for two messages to be equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UrlBlockType) return false
      if (unknownFields != other.unknownFields) return false
      if (dns != other.dns) return false
      if (connection != other.connection) return false
      if (http != other.http) return false
      if (engine != other.engine) return false
      return true
    }

    /**
     * Same caching scheme as UrlBlock. With empty unknown fields whose hash is h and only dns =
     * true, the result is (((h*37 + 1231)*37)*37)*37, because Boolean true hashes to 1231 and each
     * null field adds 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (dns?.hashCode() ?: 0)
        result = result * 37 + (connection?.hashCode() ?: 0)
        result = result * 37 + (http?.hashCode() ?: 0)
        result = result * 37 + (engine?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints only the non-null flags. For example, dns = true with the rest unset prints
     * "UrlBlockType{dns=true}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (dns != null) result += """dns=$dns"""
      if (connection != null) result += """connection=$connection"""
      if (http != null) result += """http=$http"""
      if (engine != null) result += """engine=$engine"""
      return result.joinToString(prefix = "UrlBlockType{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable staging object. Its public fields can be set in any order, and nothing is checked
     * until build().
     */
    class Builder : Message.Builder<UrlBlockType, Builder>() {
      @JvmField
      var dns: Boolean? = null

      @JvmField
      var connection: Boolean? = null

      @JvmField
      var http: Boolean? = null

      @JvmField
      var engine: Boolean? = null

      /**
       * Turns the fields set so far into an immutable message. Any unknown fields added through
       * addUnknownFields are gathered here by buildUnknownFields().
       */
      override fun build(): UrlBlockType = UrlBlockType(
        dns = dns,
        connection = connection,
        http = http,
        engine = engine,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the adapter that UrlBlockDetection uses for tag 6. The type URL string identifies this
     * message when it is packed into a protobuf Any.
     */
    companion object {
      /**
       * LENGTH_DELIMITED means that, when embedded in a parent, this message is written as a
       * length prefix followed by its bytes.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<UrlBlockType> = object : ProtoAdapter<UrlBlockType>(
        FieldEncoding.LENGTH_DELIMITED, 
        UrlBlockType::class, 
        "type.googleapis.com/com.avast.analytics.payload.scavenger.UrlBlock.UrlBlockType", 
        PROTO_2, 
        null
      ) {
        // Must give the same total as encode writes, because a parent uses this number as the
        // length prefix. A null field adds 0, and a set boolean adds 2 bytes (a one-byte key and a
        // one-byte varint). For example, dns = true and http = false give 4, plus the size of the
        // unknown fields.
        override fun encodedSize(value: UrlBlockType): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dns)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.connection)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.http)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.engine)
          return size
        }

        // Writes the fields in ascending tag order and skips the null ones. Because the unknown
        // bytes go last, fields that were preserved always come after the known ones when the
        // message is written again.
        override fun encode(writer: ProtoWriter, value: UrlBlockType) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dns)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.connection)
          ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.http)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.engine)
          // Writes the preserved bytes exactly as they were read, without looking at them again.
          writer.writeBytes(value.unknownFields)
        }

        // Starts every field at null, so a tag missing from the input stays absent in the result
        // instead of becoming false.
        override fun decode(reader: ProtoReader): UrlBlockType {
          var dns: Boolean? = null
          var connection: Boolean? = null
          var http: Boolean? = null
          var engine: Boolean? = null
          // forEachTag reads fields until this message ends and returns whatever readUnknownField
          // collected. If the same tag appears twice, the later value replaces the earlier one.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each known tag is decoded with the adapter that matches its declared type. Any
              // other tag goes to readUnknownField, so it is not lost.
              1 -> dns = ProtoAdapter.BOOL.decode(reader)
              2 -> connection = ProtoAdapter.BOOL.decode(reader)
              3 -> http = ProtoAdapter.BOOL.decode(reader)
              4 -> engine = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UrlBlockType(
            dns = dns,
            connection = connection,
            http = http,
            engine = engine,
            unknownFields = unknownFields
          )
        }

        // Returns a copy with the unknown fields removed. The four booleans are kept, since none
        // of them is marked for redaction.
        override fun redact(value: UrlBlockType): UrlBlockType = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Fixed serialization version for this Serializable message type.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Two optional booleans. As in UrlBlockType, the three states true, false and absent are kept
   * apart both on the wire and in equals.
   */
  class UrlBlockFlags(
    @field:JvmField
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    val in_the_wild: Boolean? = null,
    @field:JvmField
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    val exact: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UrlBlockFlags, UrlBlockFlags.Builder>(ADAPTER, unknownFields) {
    /**
     * Seeds a Builder with both flags and the unknown fields, so editing starts from this
     * instance.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.in_the_wild = in_the_wild
      builder.exact = exact
      builder.addUnknownFields(unknownFields)
      return builder
    }

    fun copy(
      in_the_wild: Boolean? = this.in_the_wild,
      exact: Boolean? = this.exact,
      unknownFields: ByteString = this.unknownFields,
    ): UrlBlockFlags = UrlBlockFlags(in_the_wild, exact, unknownFields)

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UrlBlockFlags) return false
      if (unknownFields != other.unknownFields) return false
      if (in_the_wild != other.in_the_wild) return false
      if (exact != other.exact) return false
      return true
    }

    /**
     * Same cached 37-multiplier hash. With unknown fields whose hash is h, in_the_wild = true and
     * exact = null, the result is (h*37 + 1231)*37.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (in_the_wild?.hashCode() ?: 0)
        result = result * 37 + (exact?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Omits null flags. For example, exact = true alone prints "UrlBlockFlags{exact=true}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (in_the_wild != null) result += """in_the_wild=$in_the_wild"""
      if (exact != null) result += """exact=$exact"""
      return result.joinToString(prefix = "UrlBlockFlags{", separator = ", ", postfix = "}")
    }

    class Builder : Message.Builder<UrlBlockFlags, Builder>() {
      @JvmField
      var in_the_wild: Boolean? = null

      @JvmField
      var exact: Boolean? = null

      /**
       * Freezes the builder's two flags and the collected unknown fields into a new immutable
       * UrlBlockFlags.
       */
      override fun build(): UrlBlockFlags = UrlBlockFlags(
        in_the_wild = in_the_wild,
        exact = exact,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * Holds the adapter that UrlBlockDetection uses for tag 7, together with the type URL used for
     * Any packing.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UrlBlockFlags> = object : ProtoAdapter<UrlBlockFlags>(
        FieldEncoding.LENGTH_DELIMITED, 
        UrlBlockFlags::class, 
        "type.googleapis.com/com.avast.analytics.payload.scavenger.UrlBlock.UrlBlockFlags", 
        PROTO_2, 
        null
      ) {
        // Each flag that is set adds 2 bytes (key and value), so both set gives 4 plus the unknown
        // fields. This must stay in step with encode for the parent's length prefix to be correct.
        override fun encodedSize(value: UrlBlockFlags): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.in_the_wild)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.exact)
          return size
        }

        override fun encode(writer: ProtoWriter, value: UrlBlockFlags) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.in_the_wild)
          ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.exact)
          writer.writeBytes(value.unknownFields)
        }

        // Both flags start as null. A repeated tag keeps the last value read, and tags other than
        // 1 and 2 are saved as unknown fields.
        override fun decode(reader: ProtoReader): UrlBlockFlags {
          var in_the_wild: Boolean? = null
          var exact: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> in_the_wild = ProtoAdapter.BOOL.decode(reader)
              2 -> exact = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return UrlBlockFlags(
            in_the_wild = in_the_wild,
            exact = exact,
            unknownFields = unknownFields
          )
        }

        // Removes only the unknown fields. Both declared flags pass through unchanged.
        override fun redact(value: UrlBlockFlags): UrlBlockFlags = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * The detection record holds three strings, three int32 counts or ids, and two nested messages.
   * The nested messages go through their own adapters, so each one brings its own unknown fields
   * along.
   */
  class UrlBlockDetection(
    @field:JvmField
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val url_selection: String? = null,
    @field:JvmField
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val url_selection_hash: String? = null,
    @field:JvmField
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val domains: Int? = null,
    @field:JvmField
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val paths: Int? = null,
    @field:JvmField
    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    val list: String? = null,
    @field:JvmField
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.payload.scavenger.UrlBlock${'$'}UrlBlockType#ADAPTER",
    )
    val block_type: UrlBlockType? = null,
    @field:JvmField
    @field:WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.scavenger.UrlBlock${'$'}UrlBlockFlags#ADAPTER",
    )
    val flags: UrlBlockFlags? = null,
    @field:JvmField
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    val attribute_set_id: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<UrlBlockDetection, UrlBlockDetection.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies all eight fields into a Builder. The nested block_type and flags are passed by
     * reference, which is harmless because they are immutable.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.url_selection = url_selection
      builder.url_selection_hash = url_selection_hash
      builder.domains = domains
      builder.paths = paths
      builder.list = list
      builder.block_type = block_type
      builder.flags = flags
      builder.attribute_set_id = attribute_set_id
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Replaces only the arguments that are given. For example, copy(list = null) drops list and
     * keeps the nested messages and the unknown fields.
     */
    fun copy(
      url_selection: String? = this.url_selection,
      url_selection_hash: String? = this.url_selection_hash,
      domains: Int? = this.domains,
      paths: Int? = this.paths,
      list: String? = this.list,
      block_type: UrlBlockType? = this.block_type,
      flags: UrlBlockFlags? = this.flags,
      attribute_set_id: Int? = this.attribute_set_id,
      unknownFields: ByteString = this.unknownFields,
    ): UrlBlockDetection = UrlBlockDetection(url_selection, url_selection_hash, domains, paths,
        list, block_type, flags, attribute_set_id, unknownFields)

    /**
     * The nested block_type and flags are compared through their own equals, so any difference in
     * their unknown fields also makes the detections unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is UrlBlockDetection) return false
      if (unknownFields != other.unknownFields) return false
      if (url_selection != other.url_selection) return false
      if (url_selection_hash != other.url_selection_hash) return false
      if (domains != other.domains) return false
      if (paths != other.paths) return false
      if (list != other.list) return false
      if (block_type != other.block_type) return false
      if (flags != other.flags) return false
      if (attribute_set_id != other.attribute_set_id) return false
      return true
    }

    /**
     * Folds in eight field hashes, and the nested messages add their own cached hashCode. A change
     * at any depth therefore changes this hash as well, but only in a newly built instance, since
     * messages are immutable.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (url_selection?.hashCode() ?: 0)
        result = result * 37 + (url_selection_hash?.hashCode() ?: 0)
        result = result * 37 + (domains?.hashCode() ?: 0)
        result = result * 37 + (paths?.hashCode() ?: 0)
        result = result * 37 + (list?.hashCode() ?: 0)
        result = result * 37 + (block_type?.hashCode() ?: 0)
        result = result * 37 + (flags?.hashCode() ?: 0)
        result = result * 37 + (attribute_set_id?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Strings are sanitized, numbers are printed as they are, and the nested messages print
     * through their own toString. For example: "UrlBlockDetection{domains=2,
     * flags=UrlBlockFlags{exact=true}}".
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      // The hash field goes through sanitize in the same way as the other strings.
      if (url_selection != null) result += """url_selection=${sanitize(url_selection)}"""
      if (url_selection_hash != null) result += """url_selection_hash=${sanitize(url_selection_hash)}"""
      if (domains != null) result += """domains=$domains"""
      if (paths != null) result += """paths=$paths"""
      if (list != null) result += """list=${sanitize(list)}"""
      if (block_type != null) result += """block_type=$block_type"""
      if (flags != null) result += """flags=$flags"""
      if (attribute_set_id != null) result += """attribute_set_id=$attribute_set_id"""
      return result.joinToString(prefix = "UrlBlockDetection{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of UrlBlockDetection. The nested fields take already built UrlBlockType
     * and UrlBlockFlags instances, not their builders.
     */
    class Builder : Message.Builder<UrlBlockDetection, Builder>() {
      @JvmField
      var url_selection: String? = null

      @JvmField
      var url_selection_hash: String? = null

      @JvmField
      var domains: Int? = null

      @JvmField
      var paths: Int? = null

      @JvmField
      var list: String? = null

      @JvmField
      var block_type: UrlBlockType? = null

      @JvmField
      var flags: UrlBlockFlags? = null

      @JvmField
      var attribute_set_id: Int? = null

      /**
       * Builds the immutable detection from whatever was set, and leaves every unset field null.
       */
      override fun build(): UrlBlockDetection = UrlBlockDetection(
        url_selection = url_selection,
        url_selection_hash = url_selection_hash,
        domains = domains,
        paths = paths,
        list = list,
        block_type = block_type,
        flags = flags,
        attribute_set_id = attribute_set_id,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * The adapter that UrlBlock uses for tag 3. It delegates tags 6 and 7 to the adapters of the
     * nested types.
     */
    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<UrlBlockDetection> = object : ProtoAdapter<UrlBlockDetection>(
        FieldEncoding.LENGTH_DELIMITED, 
        UrlBlockDetection::class, 
        "type.googleapis.com/com.avast.analytics.payload.scavenger.UrlBlock.UrlBlockDetection", 
        PROTO_2, 
        null
      ) {
        // A string adds its key, a length varint and its UTF-8 bytes, so "abc" at tag 1 gives 1 +
        // 1 + 3 = 5. A nested message adds its key, a length varint and its own encodedSize, so
        // block_type with only dns = true gives 1 + 1 + 2 = 4.
        override fun encodedSize(value: UrlBlockDetection): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.url_selection)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url_selection_hash)
          // INT32 is written as a varint. A negative number is sign-extended to 10 bytes, so
          // domains = -1 costs 1 + 10 = 11 bytes, while domains = 5 costs 2.
          size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.domains)
          size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.paths)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.list)
          // The nested size comes from UrlBlockType.ADAPTER, and this is why that adapter's
          // encodedSize has to agree with its encode.
          size += UrlBlockType.ADAPTER.encodedSizeWithTag(6, value.block_type)
          size += UrlBlockFlags.ADAPTER.encodedSizeWithTag(7, value.flags)
          size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.attribute_set_id)
          return size
        }

        // Fields go out in tag order from 1 to 8, the nested messages as length-delimited blocks,
        // and the unknown bytes at the end.
        override fun encode(writer: ProtoWriter, value: UrlBlockDetection) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.url_selection)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url_selection_hash)
          ProtoAdapter.INT32.encodeWithTag(writer, 3, value.domains)
          ProtoAdapter.INT32.encodeWithTag(writer, 4, value.paths)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.list)
          UrlBlockType.ADAPTER.encodeWithTag(writer, 6, value.block_type)
          UrlBlockFlags.ADAPTER.encodeWithTag(writer, 7, value.flags)
          ProtoAdapter.INT32.encodeWithTag(writer, 8, value.attribute_set_id)
          // Unknown fields of this level only. The nested messages have already written their own
          // unknown fields inside their blocks.
          writer.writeBytes(value.unknownFields)
        }

        // All eight fields start as null, so any of them can be missing from the input.
        override fun decode(reader: ProtoReader): UrlBlockDetection {
          var url_selection: String? = null
          var url_selection_hash: String? = null
          var domains: Int? = null
          var paths: Int? = null
          var list: String? = null
          var block_type: UrlBlockType? = null
          var flags: UrlBlockFlags? = null
          var attribute_set_id: Int? = null
          // A nested message that appears twice is not merged: the later block_type or flags
          // replaces the earlier one as a whole.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> url_selection = ProtoAdapter.STRING.decode(reader)
              2 -> url_selection_hash = ProtoAdapter.STRING.decode(reader)
              3 -> domains = ProtoAdapter.INT32.decode(reader)
              4 -> paths = ProtoAdapter.INT32.decode(reader)
              5 -> list = ProtoAdapter.STRING.decode(reader)
              // The nested decoders read only within the length of their own block, and then
              // control comes back here for the next tag.
              6 -> block_type = UrlBlockType.ADAPTER.decode(reader)
              7 -> flags = UrlBlockFlags.ADAPTER.decode(reader)
              8 -> attribute_set_id = ProtoAdapter.INT32.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Puts together the decoded values and the unknown fields gathered by forEachTag.
          return UrlBlockDetection(
            url_selection = url_selection,
            url_selection_hash = url_selection_hash,
            domains = domains,
            paths = paths,
            list = list,
            block_type = block_type,
            flags = flags,
            attribute_set_id = attribute_set_id,
            unknownFields = unknownFields
          )
        }

        // Redacts the nested messages recursively and keeps null as null through the safe call.
        // After that it clears this level's unknown fields. The strings and numbers are kept as
        // they are.
        override fun redact(value: UrlBlockDetection): UrlBlockDetection = value.copy(
          block_type = value.block_type?.let(UrlBlockType.ADAPTER::redact),
          flags = value.flags?.let(UrlBlockFlags.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Builder for the top-level message. It holds a name and a detection that has already been
   * built.
   */
  class Builder : Message.Builder<UrlBlock, Builder>() {
    @JvmField
    var name: String? = null

    @JvmField
    var detection: UrlBlockDetection? = null

    /**
     * Collects the two fields and any unknown fields added to the builder into a new UrlBlock.
     */
    override fun build(): UrlBlock = UrlBlock(
      name = name,
      detection = detection,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * Entry point for serialization. Calling ADAPTER.encode or ADAPTER.decode on a UrlBlock drives
   * the whole chain of nested adapters.
   */
  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<UrlBlock> = object : ProtoAdapter<UrlBlock>(
      FieldEncoding.LENGTH_DELIMITED, 
      UrlBlock::class, 
      "type.googleapis.com/com.avast.analytics.payload.scavenger.UrlBlock", 
      PROTO_2, 
      null
    ) {
      // Sums the name's tag-1 size, the size of the detection embedded at tag 3, and the size of
      // the unknown fields. A UrlBlock with nothing set and no unknown fields has size 0.
      override fun encodedSize(value: UrlBlock): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
        // Tag 3 matches the WireField annotation on detection. Changing one without the other
        // would break decoding.
        size += UrlBlockDetection.ADAPTER.encodedSizeWithTag(3, value.detection)
        return size
      }

      // Writes the name, then the detection, then the preserved unknown bytes, which include any
      // tag-2 data seen while decoding.
      override fun encode(writer: ProtoWriter, value: UrlBlock) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
        UrlBlockDetection.ADAPTER.encodeWithTag(writer, 3, value.detection)
        writer.writeBytes(value.unknownFields)
      }

      // Both fields start as null. Bytes for tags 1 and 3 go into fields, and everything else goes
      // into unknownFields.
      override fun decode(reader: ProtoReader): UrlBlock {
        var name: String? = null
        var detection: UrlBlockDetection? = null
        // The lambda gets each tag in the order it appears on the wire, and forEachTag returns the
        // collected unknown bytes when the message ends.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> name = ProtoAdapter.STRING.decode(reader)
            // The whole nested detection, including its block_type and flags, is decoded here
            // through UrlBlockDetection.ADAPTER.
            3 -> detection = UrlBlockDetection.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return UrlBlock(
          name = name,
          detection = detection,
          unknownFields = unknownFields
        )
      }

      // Redacts the detection recursively and clears the unknown fields at this level. The name is
      // kept as it is.
      override fun redact(value: UrlBlock): UrlBlock = value.copy(
        detection = value.detection?.let(UrlBlockDetection.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed serialization version for the top-level message.
     */
    private const val serialVersionUID: Long = 0L
  }
}
