/*
 * Defines a tree of immutable proto2 messages for an HTTP archive, built on the Wire runtime. HAR
 * holds a Creator, a list of Element entries and a list of Page records, and each Element nests a
 * Request, a Response and Timings, with PostData and Content one level below those. Every message
 * has a read-only instance and a mutable Builder: newBuilder and copy go from an instance to a new
 * instance, and build goes back the other way. Each companion ADAPTER sizes, writes, reads and
 * redacts its own type and calls the adapters of its nested types, so one HAR encode or decode
 * walks the whole tree. Tags a decoder does not recognise are kept as unknownFields bytes, which
 * take part in equals and hashCode, are written back after the known fields, and are dropped only
 * by redact.
 */
package com.avast.analytics.payload.dod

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
 * HTTP Archive (HAR) document.
 */
class HAR(
  creator: com.avast.analytics.payload.dod.HAR.Creator? = null,
  entries: List<com.avast.analytics.payload.dod.HAR.Element> = listOf(),
  pages: List<com.avast.analytics.payload.dod.HAR.Page> = listOf(),
  version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<HAR, HAR.Builder>(ADAPTER, unknownFields) {
  /**
   * Creator/author of the HAR document
   */
  @WireField(
    tag = 1,
    adapter = "com.avast.analytics.payload.dod.HAR${'$'}Creator#ADAPTER"
  )
  /**
   * Null means tag 1 was absent or never set, and the adapter then writes nothing for it. When
   * present, redact replaces it with the copy returned by Creator.ADAPTER.redact.
   */
  @JvmField
  val creator: Creator? = creator

  /**
   * List of all HTTP requests
   */
  @field:WireField(
    tag = 2,
    adapter = "com.avast.analytics.payload.dod.HAR${'$'}Element#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Stored through immutableCopyOf, so later changes to the list the caller passed in do not reach
   * this message. Order is insertion or decode order, and each entry is written as its own tag 2
   * record rather than as one packed block.
   */
  @JvmField
  val entries: List<Element> = immutableCopyOf("entries", entries)

  /**
   * List of all pages
   */
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.payload.dod.HAR${'$'}Page#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Uses the same copy rule as entries and keeps decode order. Nothing in this file checks that an
   * Element's pageref matches the id of any page in this list.
   */
  @JvmField
  val pages: List<Page> = immutableCopyOf("pages", pages)

  /**
   * HAR format version
   */
  @WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * This is the archive-level version only; Creator carries its own separate version under tag 3
   * of its own message.
   */
  @JvmField
  val version: String? = version

  /**
   * Seeds a Builder with the current values, passing it the same read-only lists and appending the
   * retained unknown bytes, so build() on an untouched builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.creator = creator
    builder.entries = entries
    builder.pages = pages
    builder.version = version
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Every argument defaults to the present value, so callers name only the fields they change.
   * Passing ByteString.EMPTY for unknownFields drops the retained unknown tags, which is what
   * redact does.
   */
  fun copy(
    creator: com.avast.analytics.payload.dod.HAR.Creator? = this.creator,
    entries: List<com.avast.analytics.payload.dod.HAR.Element> = this.entries,
    pages: List<com.avast.analytics.payload.dod.HAR.Page> = this.pages,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields
  ): HAR = HAR(creator, entries, pages, version, unknownFields)

  /**
   * Unknown-field bytes are compared first, so two archives with identical known fields but
   * different retained unknown bytes are unequal. The lists are equal only when they hold equal
   * elements in the same order, and nested messages are compared through their own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is HAR) return false
    if (unknownFields != other.unknownFields) return false
    if (creator != other.creator) return false
    if (entries != other.entries) return false
    if (pages != other.pages) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Computes the hash once and caches it in the base class's hashCode slot, where 0 means not yet
   * computed, so a hash that works out to 0 is recomputed on every call. Each step multiplies by
   * 37 and adds the next field, with null adding 0 and an empty list adding 1. With every field
   * null or empty and an unknown-byte hash U, the steps give U*37, then U*1369+1, then U*50653+38,
   * then U*1874161+1406, all in wrapping Int arithmetic.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (creator?.hashCode() ?: 0)
      result = result * 37 + entries.hashCode()
      result = result * 37 + pages.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Lists only fields that are set: a null value or an empty list is left out, strings pass
   * through sanitize, and nested messages print through their own toString. An archive with only
   * version "1.2" prints HAR{version=1.2}, and an empty one prints HAR{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    creator?.let { result += """creator=$it""" }
    if (entries.isNotEmpty()) result += """entries=$entries"""
    if (pages.isNotEmpty()) result += """pages=$pages"""
    version?.let { result += """version=${sanitize(it)}""" }
    return result.joinToString(prefix = "HAR{", separator = ", ", postfix = "}")
  }

  /**
   * A mutable staging area for an HAR. Fields can be assigned in any order and any number of
   * times, and nothing is validated until build.
   */
  class Builder : Message.Builder<HAR, Builder>() {
    /**
     * Starts null, so a builder that never sets it yields an archive without tag 1.
     */
    @JvmField
    var creator: com.avast.analytics.payload.dod.HAR.Creator? = null

    @JvmField
    var entries: List<com.avast.analytics.payload.dod.HAR.Element> = listOf()

    @JvmField
    var pages: List<com.avast.analytics.payload.dod.HAR.Page> = listOf()

    @JvmField
    var version: String? = null

    /**
     * Hands the builder's lists to the HAR constructor, which copies them, and gathers any bytes
     * added through addUnknownFields. Calling build twice gives two equal but independent
     * messages.
     */
    override fun build(): HAR {
      return HAR(
        creator = creator,
        entries = entries,
        pages = pages,
        version = version,
        unknownFields = buildUnknownFields()
      )
    }
  }

  /**
   * Element represents a HTTP request and a response to that request
   * together with additional information like timestamps.
   */
  class Element(
    pageref: String? = null,
    request: Request? = null,
    response: Response? = null,
    server_ip_address: String? = null,
    started_date_time: String? = null,
    time: Float? = null,
    timings: Timings? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Element, Element.Builder>(ADAPTER, unknownFields) {
    /**
     * Pages Reference to parent page (if specified)
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Decode keeps whatever string arrives under tag 1, and if tag 1 appears twice, the later
     * value replaces the earlier one.
     */
    @JvmField
    val pageref: String? = pageref

    /**
     * A HTTP request representation
     */
    @WireField(
      tag = 2,
      adapter = "com.avast.analytics.payload.dod.HAR${'$'}Request#ADAPTER"
    )
    /**
     * Redact replaces a present request with Request.ADAPTER's redacted copy; a null request stays
     * null.
     */
    @JvmField
    val request: Request? = request

    /**
     * A HTTP response representation corresponding to the request
     */
    @WireField(
      tag = 3,
      adapter = "com.avast.analytics.payload.dod.HAR${'$'}Response#ADAPTER"
    )
    /**
     * Independent of request: the constructor and decode accept either one without the other, and
     * nothing ties the two together.
     */
    @JvmField
    val response: Response? = response

    /**
     * Servers IP address
     */
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Kept as text and never parsed; the builder exposes it under the name serverIpAddress.
     */
    @JvmField
    val server_ip_address: String? = server_ip_address

    /**
     * Start time in DateTime format
     */
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Stored exactly as supplied, with no parsing or format check; the builder name is
     * startedDateTime.
     */
    @JvmField
    val started_date_time: String? = started_date_time

    /**
     * Total elapsed time of the request.
     */
    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * Written as a fixed four-byte float, so when set it always costs five bytes with its key,
     * whatever its value. Nothing here checks it against the phases in timings.
     */
    @JvmField
    val time: Float? = time

    /**
     * Request timings
     */
    @WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.dod.HAR${'$'}Timings#ADAPTER"
    )
    /**
     * A nested message whose fields are each optional, so a present Timings can still carry no
     * values at all.
     */
    @JvmField
    val timings: Timings? = timings

    /**
     * Copies each field into the builder and maps the snake_case names to the builder's camelCase
     * ones: server_ip_address becomes serverIpAddress and started_date_time becomes
     * startedDateTime. A rename on either side must be matched both here and in Builder.build.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.pageref = pageref
      builder.request = request
      builder.response = response
      builder.serverIpAddress = server_ip_address
      builder.startedDateTime = started_date_time
      builder.time = time
      builder.timings = timings
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * The positional call follows the constructor's parameter order exactly, so a new field has to
     * be inserted at the same position here as well.
     */
    fun copy(
      pageref: String? = this.pageref,
      request: com.avast.analytics.payload.dod.HAR.Request? = this.request,
      response: com.avast.analytics.payload.dod.HAR.Response? = this.response,
      server_ip_address: String? = this.server_ip_address,
      started_date_time: String? = this.started_date_time,
      time: Float? = this.time,
      timings: com.avast.analytics.payload.dod.HAR.Timings? = this.timings,
      unknownFields: ByteString = this.unknownFields
    ): Element = Element(pageref, request, response, server_ip_address, started_date_time, time,
        timings, unknownFields)

    /**
     * Nested request, response and timings are compared through their own equals, so equality is
     * deep across the whole subtree.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Element) return false
      if (unknownFields != other.unknownFields) return false
      if (pageref != other.pageref) return false
      if (request != other.request) return false
      if (response != other.response) return false
      if (server_ip_address != other.server_ip_address) return false
      if (started_date_time != other.started_date_time) return false
      if (time != other.time) return false
      if (timings != other.timings) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme as HAR; nested messages contribute their own
     * cached hashes, and an unset Float adds 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (pageref?.hashCode() ?: 0)
        result = result * 37 + (request?.hashCode() ?: 0)
        result = result * 37 + (response?.hashCode() ?: 0)
        result = result * 37 + (server_ip_address?.hashCode() ?: 0)
        result = result * 37 + (started_date_time?.hashCode() ?: 0)
        result = result * 37 + (time?.hashCode() ?: 0)
        result = result * 37 + (timings?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Fields appear in tag order. For example, Element(time = 1.5f) prints Element{time=1.5}, and
     * strings such as pageref pass through sanitize.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      pageref?.let { result += """pageref=${sanitize(it)}""" }
      request?.let { result += """request=$it""" }
      response?.let { result += """response=$it""" }
      server_ip_address?.let { result += """server_ip_address=${sanitize(it)}""" }
      started_date_time?.let { result += """started_date_time=${sanitize(it)}""" }
      time?.let { result += """time=$it""" }
      timings?.let { result += """timings=$it""" }
      return result.joinToString(prefix = "Element{", separator = ", ", postfix = "}")
    }

    /**
     * Each field starts null; only serverIpAddress and startedDateTime differ in name from the
     * message's fields.
     */
    class Builder : Message.Builder<Element, Builder>() {
      @JvmField
      var pageref: String? = null

      @JvmField
      var request: com.avast.analytics.payload.dod.HAR.Request? = null

      @JvmField
      var response: com.avast.analytics.payload.dod.HAR.Response? = null

      /**
       * Joined back to server_ip_address only in build below.
       */
      @JvmField
      var serverIpAddress: String? = null

      @JvmField
      var startedDateTime: String? = null

      @JvmField
      var time: Float? = null

      @JvmField
      var timings: com.avast.analytics.payload.dod.HAR.Timings? = null

      /**
       * Reverses the renaming done in newBuilder; any builder field left unset becomes null in the
       * message.
       */
      override fun build(): Element {
        return Element(
          pageref = pageref,
          request = request,
          response = response,
          server_ip_address = serverIpAddress,
          started_date_time = startedDateTime,
          time = time,
          timings = timings,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Holds the single adapter that reads and writes Element, whether on its own or as an item of
     * HAR.entries.
     */
    companion object {
      /**
       * LENGTH_DELIMITED makes enclosing messages prefix each Element with its byte length, and
       * the type URL names it for Any packing. PROTO_2 with a null identity means only null counts
       * as absent, so 0f or an empty string is still written.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Element> = object : ProtoAdapter<Element>(
        FieldEncoding.LENGTH_DELIMITED, 
        Element::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Element", 
        Syntax.PROTO_2, 
        null
      ) {
        // Must list the same fields as encode, because an enclosing writer uses this sum to emit
        // the length prefix before the bytes; a null field adds 0. With only pageref "p1" set and
        // no unknown bytes, the total is 1 key byte plus 1 length byte plus 2 characters, which
        // makes 4.
        override fun encodedSize(value: Element): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.pageref)
          size += Request.ADAPTER.encodedSizeWithTag(2, value.request)
          size += Response.ADAPTER.encodedSizeWithTag(3, value.response)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.server_ip_address)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.started_date_time)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.time)
          size += Timings.ADAPTER.encodedSizeWithTag(7, value.timings)
          return size
        }

        // Writes tags 1 to 7 in order and then the retained unknown bytes verbatim. A decode
        // followed by an encode therefore keeps tags this code does not know, although they move
        // after the known ones.
        override fun encode(writer: ProtoWriter, value: Element) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.pageref)
          Request.ADAPTER.encodeWithTag(writer, 2, value.request)
          Response.ADAPTER.encodeWithTag(writer, 3, value.response)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.server_ip_address)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.started_date_time)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.time)
          Timings.ADAPTER.encodeWithTag(writer, 7, value.timings)
          writer.writeBytes(value.unknownFields)
        }

        // Every field starts at null and is filled as tags arrive, in whatever order the input
        // uses.
        override fun decode(reader: ProtoReader): Element {
          var pageref: String? = null
          var request: Request? = null
          var response: Response? = null
          var server_ip_address: String? = null
          var started_date_time: String? = null
          var time: Float? = null
          var timings: Timings? = null
          // forEachTag limits reading to this message's own bytes and returns what
          // readUnknownField gathered for unmatched tags. Malformed or truncated input makes the
          // reader throw before any Element is built.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // A field seen twice keeps its last value. The nested-message tags 2, 3 and 7 follow
              // the same rule, so an earlier copy is discarded rather than merged.
              1 -> pageref = ProtoAdapter.STRING.decode(reader)
              2 -> request = Request.ADAPTER.decode(reader)
              3 -> response = Response.ADAPTER.decode(reader)
              4 -> server_ip_address = ProtoAdapter.STRING.decode(reader)
              5 -> started_date_time = ProtoAdapter.STRING.decode(reader)
              6 -> time = ProtoAdapter.FLOAT.decode(reader)
              7 -> timings = Timings.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Named arguments tie each local to its constructor parameter, so the order of the
          // locals above does not matter.
          return Element(
            pageref = pageref,
            request = request,
            response = response,
            server_ip_address = server_ip_address,
            started_date_time = started_date_time,
            time = time,
            timings = timings,
            unknownFields = unknownFields
          )
        }

        // Keeps pageref, server_ip_address, started_date_time and time unchanged, redacts the
        // three nested messages through their own adapters, and empties the unknown bytes.
        override fun redact(value: Element): Element = value.copy(
          request = value.request?.let(Request.ADAPTER::redact),
          response = value.response?.let(Response.ADAPTER::redact),
          timings = value.timings?.let(Timings.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version value for this class.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A single page
   */
  class Page(
    id: String? = null,
    started_date_time: String? = null,
    title: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Page, Page.Builder>(ADAPTER, unknownFields) {
    /**
     * Unique identifier of a page within the [HAR]. 
     * Entries use it to refer the parent page.
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Compared as a plain string; nothing enforces uniqueness among an archive's pages.
     */
    @JvmField
    val id: String? = id

    /**
     * Date and time stamp for the beginning of the page load
     */
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Kept as unparsed text; the builder calls it startedDateTime.
     */
    @JvmField
    val started_date_time: String? = started_date_time

    /**
     * Page title
     */
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Null when tag 3 is absent. An empty string counts as a set value and is written as a key
     * byte plus a zero length.
     */
    @JvmField
    val title: String? = title

    /**
     * Maps started_date_time to the builder's startedDateTime and carries the unknown bytes
     * across.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.id = id
      builder.startedDateTime = started_date_time
      builder.title = title
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * page.copy(title = "x") keeps id, started_date_time and the unknown bytes of the original
     * page.
     */
    fun copy(
      id: String? = this.id,
      started_date_time: String? = this.started_date_time,
      title: String? = this.title,
      unknownFields: ByteString = this.unknownFields
    ): Page = Page(id, started_date_time, title, unknownFields)

    /**
     * Compares the unknown bytes and then the three strings; null and an empty string are unequal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Page) return false
      if (unknownFields != other.unknownFields) return false
      if (id != other.id) return false
      if (started_date_time != other.started_date_time) return false
      if (title != other.title) return false
      return true
    }

    /**
     * With all three fields null, each step multiplies by 37 and adds 0, giving U*50653 in
     * wrapping Int arithmetic for an unknown-byte hash U.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (id?.hashCode() ?: 0)
        result = result * 37 + (started_date_time?.hashCode() ?: 0)
        result = result * 37 + (title?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * A page with id "p1" and title "Home" prints Page{id=p1, title=Home}; the unset timestamp is
     * omitted.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      id?.let { result += """id=${sanitize(it)}""" }
      started_date_time?.let { result += """started_date_time=${sanitize(it)}""" }
      title?.let { result += """title=${sanitize(it)}""" }
      return result.joinToString(prefix = "Page{", separator = ", ", postfix = "}")
    }

    /**
     * All three fields start null, so an untouched builder yields an empty Page.
     */
    class Builder : Message.Builder<Page, Builder>() {
      @JvmField
      var id: String? = null

      @JvmField
      var startedDateTime: String? = null

      @JvmField
      var title: String? = null

      /**
       * Maps startedDateTime back to started_date_time and attaches the accumulated unknown bytes.
       */
      override fun build(): Page {
        return Page(
          id = id,
          started_date_time = startedDateTime,
          title = title,
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      /**
       * Used both for standalone Page values and for each item of HAR.pages.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Page> = object : ProtoAdapter<Page>(
        FieldEncoding.LENGTH_DELIMITED, 
        Page::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Page", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each string costs a key byte, a varint length and its UTF-8 bytes. With only id "p1"
        // set, the total is 1 + 1 + 2 = 4 bytes.
        override fun encodedSize(value: Page): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.started_date_time)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.title)
          return size
        }

        // Writes tags 1 to 3 in order, followed by any retained unknown bytes.
        override fun encode(writer: ProtoWriter, value: Page) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.started_date_time)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.title)
          writer.writeBytes(value.unknownFields)
        }

        // Starts all three fields at null; an absent tag leaves its field null.
        override fun decode(reader: ProtoReader): Page {
          var id: String? = null
          var started_date_time: String? = null
          var title: String? = null
          // A repeated tag overwrites the earlier value, and unmatched tags are collected into the
          // returned bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> id = ProtoAdapter.STRING.decode(reader)
              2 -> started_date_time = ProtoAdapter.STRING.decode(reader)
              3 -> title = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Builds the page with the unknown bytes gathered by forEachTag, so a later encode
          // writes them back.
          return Page(
            id = id,
            started_date_time = started_date_time,
            title = title,
            unknownFields = unknownFields
          )
        }

        // Page has no nested messages, so redact only drops the unknown bytes and keeps all three
        // strings.
        override fun redact(value: Page): Page = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This object contains HTTP request data representation (e.g. HTTP method, URL, headers, data).
   */
  class Request(
    method: String? = null,
    url: String? = null,
    http_version: String? = null,
    cookies: List<com.avast.analytics.payload.dod.Cookie> = listOf(),
    headers: List<com.avast.analytics.payload.dod.KeyValue> = listOf(),
    query_string: List<com.avast.analytics.payload.dod.KeyValue> = listOf(),
    post_data: HAR.Request.PostData? = null,
    headers_size: Int? = null,
    body_size: Int? = null,
    comment: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Request, Request.Builder>(ADAPTER, unknownFields) {
    /**
     * HTTP request method
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Any string is accepted; no check against a list of HTTP methods happens here.
     */
    @JvmField
    val method: String? = method

    /**
     * HTTP request url
     */
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Stored separately from query_string and never cross-checked with it.
     */
    @JvmField
    val url: String? = url

    /**
     * Request HTTP version
     */
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Kept as free text; the builder names it httpVersion.
     */
    @JvmField
    val http_version: String? = http_version

    /**
     * List of cookie objects
     */
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.dod.Cookie#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Each cookie goes through Cookie.ADAPTER for sizing, writing, reading and redaction, and
     * becomes its own tag 4 record.
     */
    @JvmField
    val cookies: List<Cookie> = immutableCopyOf("cookies", cookies)

    /**
     * List of header objects
     */
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.dod.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Order and duplicates are kept as given, so two headers with the same name remain two
     * entries.
     */
    @JvmField
    val headers: List<KeyValue> = immutableCopyOf("headers", headers)

    /**
     * List of query parameter objects
     */
    @field:WireField(
      tag = 6,
      adapter = "com.avast.analytics.payload.dod.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Shares KeyValue with headers but uses tag 6, so decode separates the two lists only by tag
     * number.
     */
    @JvmField
    val query_string: List<KeyValue> = immutableCopyOf("query_string", query_string)

    /**
     * Posted data info
     */
    @WireField(
      tag = 7,
      adapter = "com.avast.analytics.payload.dod.HAR${'$'}Request${'$'}PostData#ADAPTER"
    )
    /**
     * A nested message holding only a MIME type; null when tag 7 is absent.
     */
    @JvmField
    val post_data: PostData? = post_data

    /**
     * Total number of data in bytes of the request header section
     */
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * Written as a varint: 0 to 127 costs 1 byte after the key, 128 to 16383 costs 2, and a
     * negative value costs 10.
     */
    @JvmField
    val headers_size: Int? = headers_size

    /**
     * Total number of data in bytes of the request body.
     */
    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * Uses the same INT32 encoding as headers_size; no relation between the two sizes is checked.
     */
    @JvmField
    val body_size: Int? = body_size

    /**
     * Log entry comment
     */
    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Tag 10 still fits in a one-byte key, since every tag up to 15 does.
     */
    @JvmField
    val comment: String? = comment

    /**
     * Maps http_version, query_string, post_data, headers_size and body_size to camelCase builder
     * fields. The three lists are passed as the same read-only instances, so a caller replaces a
     * list rather than editing it.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.method = method
      builder.url = url
      builder.httpVersion = http_version
      builder.cookies = cookies
      builder.headers = headers
      builder.queryString = query_string
      builder.postData = post_data
      builder.headersSize = headers_size
      builder.bodySize = body_size
      builder.comment = comment
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Arguments are passed positionally in constructor order, so a new field must be inserted at
     * the same position here.
     */
    fun copy(
      method: String? = this.method,
      url: String? = this.url,
      http_version: String? = this.http_version,
      cookies: List<com.avast.analytics.payload.dod.Cookie> = this.cookies,
      headers: List<com.avast.analytics.payload.dod.KeyValue> = this.headers,
      query_string: List<com.avast.analytics.payload.dod.KeyValue> = this.query_string,
      post_data: com.avast.analytics.payload.dod.HAR.Request.PostData? = this.post_data,
      headers_size: Int? = this.headers_size,
      body_size: Int? = this.body_size,
      comment: String? = this.comment,
      unknownFields: ByteString = this.unknownFields
    ): Request = Request(method, url, http_version, cookies, headers, query_string, post_data, headers_size,
        body_size, comment, unknownFields)

    /**
     * Compares the unknown bytes and ten fields; the list fields compare element by element
     * through Cookie and KeyValue equals.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Request) return false
      if (unknownFields != other.unknownFields) return false
      if (method != other.method) return false
      if (url != other.url) return false
      if (http_version != other.http_version) return false
      if (cookies != other.cookies) return false
      if (headers != other.headers) return false
      if (query_string != other.query_string) return false
      if (post_data != other.post_data) return false
      if (headers_size != other.headers_size) return false
      if (body_size != other.body_size) return false
      if (comment != other.comment) return false
      return true
    }

    /**
     * Empty lists each add 1 after the multiply, while absent scalars and a null post_data add 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (method?.hashCode() ?: 0)
        result = result * 37 + (url?.hashCode() ?: 0)
        result = result * 37 + (http_version?.hashCode() ?: 0)
        result = result * 37 + cookies.hashCode()
        result = result * 37 + headers.hashCode()
        result = result * 37 + query_string.hashCode()
        result = result * 37 + (post_data?.hashCode() ?: 0)
        result = result * 37 + (headers_size?.hashCode() ?: 0)
        result = result * 37 + (body_size?.hashCode() ?: 0)
        result = result * 37 + (comment?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Empty cookie, header and query lists are omitted. A request with method "GET" alone prints
     * Request{method=GET}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      method?.let { result += """method=${sanitize(it)}""" }
      url?.let { result += """url=${sanitize(it)}""" }
      http_version?.let { result += """http_version=${sanitize(it)}""" }
      if (cookies.isNotEmpty()) result += """cookies=$cookies"""
      if (headers.isNotEmpty()) result += """headers=$headers"""
      if (query_string.isNotEmpty()) result += """query_string=$query_string"""
      post_data?.let { result += """post_data=$it""" }
      headers_size?.let { result += """headers_size=$it""" }
      body_size?.let { result += """body_size=$it""" }
      comment?.let { result += """comment=${sanitize(it)}""" }
      return result.joinToString(prefix = "Request{", separator = ", ", postfix = "}")
    }

    /**
     * The three list fields start as empty lists and the rest start null.
     */
    class Builder : Message.Builder<Request, Builder>() {
      @JvmField
      var method: String? = null

      @JvmField
      var url: String? = null

      @JvmField
      var httpVersion: String? = null

      @JvmField
      var cookies: List<com.avast.analytics.payload.dod.Cookie> = listOf()

      @JvmField
      var headers: List<com.avast.analytics.payload.dod.KeyValue> = listOf()

      @JvmField
      var queryString: List<com.avast.analytics.payload.dod.KeyValue> = listOf()

      @JvmField
      var postData: com.avast.analytics.payload.dod.HAR.Request.PostData? = null

      @JvmField
      var headersSize: Int? = null

      @JvmField
      var bodySize: Int? = null

      @JvmField
      var comment: String? = null

      /**
       * Maps the camelCase names back, and the constructor makes its own read-only copies of the
       * three lists.
       */
      override fun build(): Request {
        return Request(
          method = method,
          url = url,
          http_version = httpVersion,
          cookies = cookies,
          headers = headers,
          query_string = queryString,
          post_data = postData,
          headers_size = headersSize,
          body_size = bodySize,
          comment = comment,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Posted data info
     */
    class PostData(
      mime_type: String? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<PostData, PostData.Builder>(ADAPTER, unknownFields) {
      /**
       * Mime type of posted data
       */
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      /**
       * PostData has no other field, so the posted content itself is not part of this record.
       */
      @JvmField
      val mime_type: String? = mime_type

      /**
       * Copies the one field as mimeType and carries the unknown bytes across.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.mimeType = mime_type
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Passing only unknownFields = ByteString.EMPTY gives a copy with the same mime_type and no
       * extra tags.
       */
      fun copy(
        mime_type: String? = this.mime_type,
        unknownFields: ByteString = this.unknownFields
      ): PostData = PostData(mime_type, unknownFields)

      /**
       * Equal only when both the unknown bytes and mime_type match.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is PostData) return false
        if (unknownFields != other.unknownFields) return false
        if (mime_type != other.mime_type) return false
        return true
      }

      /**
       * With mime_type null, the result is U*37 for an unknown-byte hash U.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (mime_type?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * Prints PostData{} when mime_type is null.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        mime_type?.let { result += """mime_type=${sanitize(it)}""" }
        return result.joinToString(prefix = "PostData{", separator = ", ", postfix = "}")
      }

      /**
       * Starts with mimeType null.
       */
      class Builder : Message.Builder<PostData, Builder>() {
        @JvmField
        var mimeType: String? = null

        /**
         * Renames mimeType back to mime_type.
         */
        override fun build(): PostData {
          return PostData(
            mime_type = mimeType,
            unknownFields = buildUnknownFields()
          )
        }
      }

      companion object {
        /**
         * Its type URL carries the nesting path HAR.Request.PostData, which Any packing relies on
         * to tell it apart from other types.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<PostData> = object : ProtoAdapter<PostData>(
          FieldEncoding.LENGTH_DELIMITED, 
          PostData::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Request.PostData", 
          Syntax.PROTO_2, 
          null
        ) {
          // A mime_type of "text/plain" costs 1 key byte, 1 length byte and 10 characters, which
          // makes 12 bytes.
          override fun encodedSize(value: PostData): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.mime_type)
            return size
          }

          // Writes tag 1 when set, then the retained unknown bytes.
          override fun encode(writer: ProtoWriter, value: PostData) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.mime_type)
            writer.writeBytes(value.unknownFields)
          }

          // A repeated tag 1 keeps the last value; any other tag goes into the unknown bytes.
          override fun decode(reader: ProtoReader): PostData {
            var mime_type: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> mime_type = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Keeps the unknown bytes so a later encode can write them back.
            return PostData(
              mime_type = mime_type,
              unknownFields = unknownFields
            )
          }

          // Drops only the unknown bytes; mime_type is kept.
          override fun redact(value: PostData): PostData = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * A fixed serialization version value for PostData.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * Used for standalone requests and for Element's tag 2.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Request> = object : ProtoAdapter<Request>(
        FieldEncoding.LENGTH_DELIMITED, 
        Request::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Request", 
        Syntax.PROTO_2, 
        null
      ) {
        // asRepeated sizes each list item as its own tagged record, so every cookie or header adds
        // a key byte, a length varint and its body, and an empty list adds 0.
        override fun encodedSize(value: Request): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.method)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.url)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.http_version)
          size += Cookie.ADAPTER.asRepeated().encodedSizeWithTag(4, value.cookies)
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(5, value.headers)
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(6, value.query_string)
          size += PostData.ADAPTER.encodedSizeWithTag(7, value.post_data)
          size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.headers_size)
          size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.body_size)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.comment)
          return size
        }

        // Writes the scalar and list fields in tag order 1 to 10, then the retained unknown bytes;
        // list items keep their order.
        override fun encode(writer: ProtoWriter, value: Request) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.method)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.url)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.http_version)
          Cookie.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.cookies)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.headers)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.query_string)
          PostData.ADAPTER.encodeWithTag(writer, 7, value.post_data)
          ProtoAdapter.INT32.encodeWithTag(writer, 8, value.headers_size)
          ProtoAdapter.INT32.encodeWithTag(writer, 9, value.body_size)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.comment)
          writer.writeBytes(value.unknownFields)
        }

        // The lists start empty and gain one item for each occurrence of their tag.
        override fun decode(reader: ProtoReader): Request {
          var method: String? = null
          var url: String? = null
          var http_version: String? = null
          val cookies = mutableListOf<Cookie>()
          val headers = mutableListOf<KeyValue>()
          val query_string = mutableListOf<KeyValue>()
          var post_data: PostData? = null
          var headers_size: Int? = null
          var body_size: Int? = null
          var comment: String? = null
          // Reading stops at the end of this request's own bytes, so tags belonging to the
          // enclosing Element are never consumed here.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> method = ProtoAdapter.STRING.decode(reader)
              2 -> url = ProtoAdapter.STRING.decode(reader)
              3 -> http_version = ProtoAdapter.STRING.decode(reader)
              // Cookies, headers and query parameters are appended in wire order, so interleaved
              // tags 4, 5 and 6 still land in the right lists.
              4 -> cookies.add(Cookie.ADAPTER.decode(reader))
              5 -> headers.add(KeyValue.ADAPTER.decode(reader))
              6 -> query_string.add(KeyValue.ADAPTER.decode(reader))
              7 -> post_data = PostData.ADAPTER.decode(reader)
              8 -> headers_size = ProtoAdapter.INT32.decode(reader)
              9 -> body_size = ProtoAdapter.INT32.decode(reader)
              10 -> comment = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The constructor copies the three mutable lists into read-only ones.
          return Request(
            method = method,
            url = url,
            http_version = http_version,
            cookies = cookies,
            headers = headers,
            query_string = query_string,
            post_data = post_data,
            headers_size = headers_size,
            body_size = body_size,
            comment = comment,
            unknownFields = unknownFields
          )
        }

        // redactElements passes each list item through its adapter's redact. post_data is redacted
        // when present, the unknown bytes are dropped, and method, url, http_version, the sizes
        // and comment stay unchanged.
        override fun redact(value: Request): Request = value.copy(
          cookies = value.cookies.redactElements(Cookie.ADAPTER),
          headers = value.headers.redactElements(KeyValue.ADAPTER),
          query_string = value.query_string.redactElements(KeyValue.ADAPTER),
          post_data = value.post_data?.let(PostData.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version value for Request.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * This object contains HTTP response data received from a server.
   */
  class Response(
    status: Int? = null,
    status_text: String? = null,
    http_version: String? = null,
    cookies: List<com.avast.analytics.payload.dod.Cookie> = listOf(),
    headers: List<com.avast.analytics.payload.dod.KeyValue> = listOf(),
    content: HAR.Response.Content? = null,
    redirect_url: String? = null,
    headers_size: Int? = null,
    body_size: Int? = null,
    comment: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Response, Response.Builder>(ADAPTER, unknownFields) {
    /**
     * Response HTTP status
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * Stored as a plain number with no range check; status 200 costs 1 key byte and 2 varint
     * bytes.
     */
    @JvmField
    val status: Int? = status

    /**
     * Response HTTP status description
     */
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Kept independently of status; nothing matches the text to the code.
     */
    @JvmField
    val status_text: String? = status_text

    /**
     * Response HTTP version
     */
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Free text; the builder names it httpVersion.
     */
    @JvmField
    val http_version: String? = http_version

    /**
     * List of cookie objects
     */
    @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.payload.dod.Cookie#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Same tag number and Cookie adapter as Request.cookies, but stored in its own list for this
     * response.
     */
    @JvmField
    val cookies: List<Cookie> = immutableCopyOf("cookies", cookies)

    /**
     * List of header objects
     */
    @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.payload.dod.KeyValue#ADAPTER",
      label = WireField.Label.REPEATED
    )
    /**
     * Duplicates and order are preserved as given.
     */
    @JvmField
    val headers: List<KeyValue> = immutableCopyOf("headers", headers)

    /**
     * Details about the response body.
     */
    @WireField(
      tag = 6,
      adapter = "com.avast.analytics.payload.dod.HAR${'$'}Response${'$'}Content#ADAPTER"
    )
    /**
     * A nested message; redact replaces it with Content.ADAPTER's redacted copy.
     */
    @JvmField
    val content: Content? = content

    /**
     * Redirection target URL
     */
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Stored as text; nothing requires it to be set for any particular status.
     */
    @JvmField
    val redirect_url: String? = redirect_url

    /**
     * Total number of data in bytes of the response header section
     */
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * An INT32 varint; a negative value takes 10 bytes on the wire.
     */
    @JvmField
    val headers_size: Int? = headers_size

    /**
     * Total number of data in bytes of the response body
     */
    @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * An Int here, while Content.size is a Long; the two are never compared.
     */
    @JvmField
    val body_size: Int? = body_size

    /**
     * Log entry comment
     */
    @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Tag 10 still fits in a one-byte key.
     */
    @JvmField
    val comment: String? = comment

    /**
     * Renames status_text, http_version, redirect_url, headers_size and body_size to the builder's
     * camelCase fields and shares the two read-only lists.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.status = status
      builder.statusText = status_text
      builder.httpVersion = http_version
      builder.cookies = cookies
      builder.headers = headers
      builder.content = content
      builder.redirectUrl = redirect_url
      builder.headersSize = headers_size
      builder.bodySize = body_size
      builder.comment = comment
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Positional arguments follow the constructor's order; a new field must be inserted at the
     * same position.
     */
    fun copy(
      status: Int? = this.status,
      status_text: String? = this.status_text,
      http_version: String? = this.http_version,
      cookies: List<com.avast.analytics.payload.dod.Cookie> = this.cookies,
      headers: List<com.avast.analytics.payload.dod.KeyValue> = this.headers,
      content: com.avast.analytics.payload.dod.HAR.Response.Content? = this.content,
      redirect_url: String? = this.redirect_url,
      headers_size: Int? = this.headers_size,
      body_size: Int? = this.body_size,
      comment: String? = this.comment,
      unknownFields: ByteString = this.unknownFields
    ): Response = Response(status, status_text, http_version, cookies, headers, content, redirect_url,
        headers_size, body_size, comment, unknownFields)

    /**
     * Deep comparison: content, cookies and headers are compared through their own equals, after
     * the unknown bytes.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Response) return false
      if (unknownFields != other.unknownFields) return false
      if (status != other.status) return false
      if (status_text != other.status_text) return false
      if (http_version != other.http_version) return false
      if (cookies != other.cookies) return false
      if (headers != other.headers) return false
      if (content != other.content) return false
      if (redirect_url != other.redirect_url) return false
      if (headers_size != other.headers_size) return false
      if (body_size != other.body_size) return false
      if (comment != other.comment) return false
      return true
    }

    /**
     * The two list fields add 1 each when empty, and absent scalars add 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (status?.hashCode() ?: 0)
        result = result * 37 + (status_text?.hashCode() ?: 0)
        result = result * 37 + (http_version?.hashCode() ?: 0)
        result = result * 37 + cookies.hashCode()
        result = result * 37 + headers.hashCode()
        result = result * 37 + (content?.hashCode() ?: 0)
        result = result * 37 + (redirect_url?.hashCode() ?: 0)
        result = result * 37 + (headers_size?.hashCode() ?: 0)
        result = result * 37 + (body_size?.hashCode() ?: 0)
        result = result * 37 + (comment?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * A response with status 404 and no other fields prints Response{status=404}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      status?.let { result += """status=$it""" }
      status_text?.let { result += """status_text=${sanitize(it)}""" }
      http_version?.let { result += """http_version=${sanitize(it)}""" }
      if (cookies.isNotEmpty()) result += """cookies=$cookies"""
      if (headers.isNotEmpty()) result += """headers=$headers"""
      content?.let { result += """content=$it""" }
      redirect_url?.let { result += """redirect_url=${sanitize(it)}""" }
      headers_size?.let { result += """headers_size=$it""" }
      body_size?.let { result += """body_size=$it""" }
      comment?.let { result += """comment=${sanitize(it)}""" }
      return result.joinToString(prefix = "Response{", separator = ", ", postfix = "}")
    }

    /**
     * The two list fields start empty and the others start null.
     */
    class Builder : Message.Builder<Response, Builder>() {
      @JvmField
      var status: Int? = null

      @JvmField
      var statusText: String? = null

      @JvmField
      var httpVersion: String? = null

      @JvmField
      var cookies: List<com.avast.analytics.payload.dod.Cookie> = listOf()

      @JvmField
      var headers: List<com.avast.analytics.payload.dod.KeyValue> = listOf()

      @JvmField
      var content: com.avast.analytics.payload.dod.HAR.Response.Content? = null

      @JvmField
      var redirectUrl: String? = null

      @JvmField
      var headersSize: Int? = null

      @JvmField
      var bodySize: Int? = null

      @JvmField
      var comment: String? = null

      /**
       * Maps camelCase builder names back to the message fields; the lists are copied by the
       * constructor.
       */
      override fun build(): Response {
        return Response(
          status = status,
          status_text = statusText,
          http_version = httpVersion,
          cookies = cookies,
          headers = headers,
          content = content,
          redirect_url = redirectUrl,
          headers_size = headersSize,
          body_size = bodySize,
          comment = comment,
          unknownFields = buildUnknownFields()
        )
      }
    }

    /**
     * Details about the response body.
     */
    class Content(
      compression: Long? = null,
      mime_type: String? = null,
      size: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY
    ) : Message<Content, Content.Builder>(ADAPTER, unknownFields) {
      /**
       * Number of bytes saved by compression.
       */
      @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      /**
       * An INT64 varint; a negative value costs 10 bytes after the key.
       */
      @JvmField
      val compression: Long? = compression

      /**
       * MIME type of the response text.
       */
      @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      /**
       * Independent of PostData.mime_type, which belongs to the request side.
       */
      @JvmField
      val mime_type: String? = mime_type

      /**
       * Length of the returned content in bytes.
       */
      @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      /**
       * A Long, so counts beyond the Int range fit here although Response.body_size cannot hold
       * them.
       */
      @JvmField
      val size: Long? = size

      /**
       * Copies compression, mime_type as mimeType, size and the unknown bytes.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.compression = compression
        builder.mimeType = mime_type
        builder.size = size
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * Defaults keep every current value; only named arguments change.
       */
      fun copy(
        compression: Long? = this.compression,
        mime_type: String? = this.mime_type,
        size: Long? = this.size,
        unknownFields: ByteString = this.unknownFields
      ): Content = Content(compression, mime_type, size, unknownFields)

      /**
       * Compares the unknown bytes, then the two numbers and the string.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Content) return false
        if (unknownFields != other.unknownFields) return false
        if (compression != other.compression) return false
        if (mime_type != other.mime_type) return false
        if (size != other.size) return false
        return true
      }

      /**
       * With all three fields null, the result is U*50653 in wrapping Int arithmetic for an
       * unknown-byte hash U.
       */
      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (compression?.hashCode() ?: 0)
          result = result * 37 + (mime_type?.hashCode() ?: 0)
          result = result * 37 + (size?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      /**
       * A Content with only size 1000 prints Content{size=1000}.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        compression?.let { result += """compression=$it""" }
        mime_type?.let { result += """mime_type=${sanitize(it)}""" }
        size?.let { result += """size=$it""" }
        return result.joinToString(prefix = "Content{", separator = ", ", postfix = "}")
      }

      /**
       * All three fields start null.
       */
      class Builder : Message.Builder<Content, Builder>() {
        @JvmField
        var compression: Long? = null

        @JvmField
        var mimeType: String? = null

        @JvmField
        var size: Long? = null

        /**
         * Renames mimeType back to mime_type and attaches the unknown bytes.
         */
        override fun build(): Content {
          return Content(
            compression = compression,
            mime_type = mimeType,
            size = size,
            unknownFields = buildUnknownFields()
          )
        }
      }

      companion object {
        /**
         * Used by Response for tag 6 and for standalone Content values.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Content> = object : ProtoAdapter<Content>(
          FieldEncoding.LENGTH_DELIMITED, 
          Content::class, 
          "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Response.Content", 
          Syntax.PROTO_2, 
          null
        ) {
          // A size of 1000 needs a 2-byte varint, so with its key it adds 3 bytes; compression 0
          // still adds 2, since only null is skipped.
          override fun encodedSize(value: Content): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.compression)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.mime_type)
            size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.size)
            return size
          }

          // Writes tags 1 to 3, then the retained unknown bytes.
          override fun encode(writer: ProtoWriter, value: Content) {
            ProtoAdapter.INT64.encodeWithTag(writer, 1, value.compression)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.mime_type)
            ProtoAdapter.INT64.encodeWithTag(writer, 3, value.size)
            writer.writeBytes(value.unknownFields)
          }

          // Fields start null and the last occurrence of each tag wins.
          override fun decode(reader: ProtoReader): Content {
            var compression: Long? = null
            var mime_type: String? = null
            var size: Long? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> compression = ProtoAdapter.INT64.decode(reader)
                2 -> mime_type = ProtoAdapter.STRING.decode(reader)
                3 -> size = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Carries the unknown bytes so a round trip keeps them.
            return Content(
              compression = compression,
              mime_type = mime_type,
              size = size,
              unknownFields = unknownFields
            )
          }

          // Only the unknown bytes are dropped; both numbers and mime_type remain.
          override fun redact(value: Content): Content = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * A fixed serialization version value for Content.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * Used for standalone responses and for Element's tag 3.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Response> = object : ProtoAdapter<Response>(
        FieldEncoding.LENGTH_DELIMITED, 
        Response::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Response", 
        Syntax.PROTO_2, 
        null
      ) {
        // The same field list as encode; each repeated item adds its own key and length, and a
        // null field adds nothing.
        override fun encodedSize(value: Response): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.status)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.status_text)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.http_version)
          size += Cookie.ADAPTER.asRepeated().encodedSizeWithTag(4, value.cookies)
          size += KeyValue.ADAPTER.asRepeated().encodedSizeWithTag(5, value.headers)
          size += Content.ADAPTER.encodedSizeWithTag(6, value.content)
          size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.redirect_url)
          size += ProtoAdapter.INT32.encodedSizeWithTag(8, value.headers_size)
          size += ProtoAdapter.INT32.encodedSizeWithTag(9, value.body_size)
          size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.comment)
          return size
        }

        // Writes tags 1 to 10 in order, then the retained unknown bytes.
        override fun encode(writer: ProtoWriter, value: Response) {
          ProtoAdapter.INT32.encodeWithTag(writer, 1, value.status)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.status_text)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.http_version)
          Cookie.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.cookies)
          KeyValue.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.headers)
          Content.ADAPTER.encodeWithTag(writer, 6, value.content)
          ProtoAdapter.STRING.encodeWithTag(writer, 7, value.redirect_url)
          ProtoAdapter.INT32.encodeWithTag(writer, 8, value.headers_size)
          ProtoAdapter.INT32.encodeWithTag(writer, 9, value.body_size)
          ProtoAdapter.STRING.encodeWithTag(writer, 10, value.comment)
          writer.writeBytes(value.unknownFields)
        }

        // The lists start empty and the scalars start null.
        override fun decode(reader: ProtoReader): Response {
          var status: Int? = null
          var status_text: String? = null
          var http_version: String? = null
          val cookies = mutableListOf<Cookie>()
          val headers = mutableListOf<KeyValue>()
          var content: Content? = null
          var redirect_url: String? = null
          var headers_size: Int? = null
          var body_size: Int? = null
          var comment: String? = null
          // Reads only this response's bytes and collects unmatched tags.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> status = ProtoAdapter.INT32.decode(reader)
              2 -> status_text = ProtoAdapter.STRING.decode(reader)
              3 -> http_version = ProtoAdapter.STRING.decode(reader)
              // Cookies and headers are appended in arrival order, even when their tags
              // interleave.
              4 -> cookies.add(Cookie.ADAPTER.decode(reader))
              5 -> headers.add(KeyValue.ADAPTER.decode(reader))
              6 -> content = Content.ADAPTER.decode(reader)
              7 -> redirect_url = ProtoAdapter.STRING.decode(reader)
              8 -> headers_size = ProtoAdapter.INT32.decode(reader)
              9 -> body_size = ProtoAdapter.INT32.decode(reader)
              10 -> comment = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The constructor turns the two mutable lists into read-only copies.
          return Response(
            status = status,
            status_text = status_text,
            http_version = http_version,
            cookies = cookies,
            headers = headers,
            content = content,
            redirect_url = redirect_url,
            headers_size = headers_size,
            body_size = body_size,
            comment = comment,
            unknownFields = unknownFields
          )
        }

        // Redacts each cookie and header and the content when present, keeps the scalar fields,
        // and drops the unknown bytes.
        override fun redact(value: Response): Response = value.copy(
          cookies = value.cookies.redactElements(Cookie.ADAPTER),
          headers = value.headers.redactElements(KeyValue.ADAPTER),
          content = value.content?.let(Content.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version value for Response.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Timings for various phases of an [Element]'s total time.
   */
  class Timings(
    blocked: Float? = null,
    comment: String? = null,
    connect: Float? = null,
    dns: Float? = null,
    receive: Float? = null,
    send: Float? = null,
    ssl: Float? = null,
    wait: Float? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Timings, Timings.Builder>(ADAPTER, unknownFields) {
    /**
     * Time spent in a queue waiting for a network connection.
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * Tags in this message follow the alphabetical order of the field names, not the order of
     * connection phases; null means the phase was not recorded.
     */
    @JvmField
    val blocked: Float? = blocked

    /**
     * Timings comment
     */
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * The only non-float field here; it sits at tag 2, between blocked and connect.
     */
    @JvmField
    val comment: String? = comment

    /**
     * Time required to create TCP connection.
     */
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * A fixed four-byte float, adding 5 bytes with its key when set.
     */
    @JvmField
    val connect: Float? = connect

    /**
     * Time required to resolve a host name.
     */
    @WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * Kept independent of connect; no sum or ordering is checked.
     */
    @JvmField
    val dns: Float? = dns

    /**
     * Time required to read entire response from the server (or cache).
     */
    @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * A fixed float, so negative or NaN values pass through unchanged.
     */
    @JvmField
    val receive: Float? = receive

    /**
     * Time required to send HTTP request to the server.
     */
    @WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * Tag 6 uses the same float encoding as the other phases.
     */
    @JvmField
    val send: Float? = send

    /**
     * Time required for SSL/TLS negotiation.
     */
    @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * Null when absent; 0f is a set value and is still written.
     */
    @JvmField
    val ssl: Float? = ssl

    /**
     * Time spent waiting for a response from the server.
     */
    @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#FLOAT"
    )
    /**
     * The last tag, 8, still fits in a one-byte key.
     */
    @JvmField
    val wait: Float? = wait

    /**
     * Copies all eight fields by their own names; the builder uses no renaming here.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.blocked = blocked
      builder.comment = comment
      builder.connect = connect
      builder.dns = dns
      builder.receive = receive
      builder.send = send
      builder.ssl = ssl
      builder.wait = wait
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Defaults keep every current value, in constructor order.
     */
    fun copy(
      blocked: Float? = this.blocked,
      comment: String? = this.comment,
      connect: Float? = this.connect,
      dns: Float? = this.dns,
      receive: Float? = this.receive,
      send: Float? = this.send,
      ssl: Float? = this.ssl,
      wait: Float? = this.wait,
      unknownFields: ByteString = this.unknownFields
    ): Timings = Timings(blocked, comment, connect, dns, receive, send, ssl, wait, unknownFields)

    /**
     * Compares the unknown bytes, then each phase and the comment.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Timings) return false
      if (unknownFields != other.unknownFields) return false
      if (blocked != other.blocked) return false
      if (comment != other.comment) return false
      if (connect != other.connect) return false
      if (dns != other.dns) return false
      if (receive != other.receive) return false
      if (send != other.send) return false
      if (ssl != other.ssl) return false
      if (wait != other.wait) return false
      return true
    }

    /**
     * With every field null, eight multiplications by 37 produce U*37^8 in wrapping Int arithmetic
     * for an unknown-byte hash U.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (blocked?.hashCode() ?: 0)
        result = result * 37 + (comment?.hashCode() ?: 0)
        result = result * 37 + (connect?.hashCode() ?: 0)
        result = result * 37 + (dns?.hashCode() ?: 0)
        result = result * 37 + (receive?.hashCode() ?: 0)
        result = result * 37 + (send?.hashCode() ?: 0)
        result = result * 37 + (ssl?.hashCode() ?: 0)
        result = result * 37 + (wait?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * A Timings with only dns 2.0 and wait 30.5 prints Timings{dns=2.0, wait=30.5}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      blocked?.let { result += """blocked=$it""" }
      comment?.let { result += """comment=${sanitize(it)}""" }
      connect?.let { result += """connect=$it""" }
      dns?.let { result += """dns=$it""" }
      receive?.let { result += """receive=$it""" }
      send?.let { result += """send=$it""" }
      ssl?.let { result += """ssl=$it""" }
      wait?.let { result += """wait=$it""" }
      return result.joinToString(prefix = "Timings{", separator = ", ", postfix = "}")
    }

    /**
     * All eight fields start null.
     */
    class Builder : Message.Builder<Timings, Builder>() {
      @JvmField
      var blocked: Float? = null

      @JvmField
      var comment: String? = null

      @JvmField
      var connect: Float? = null

      @JvmField
      var dns: Float? = null

      @JvmField
      var receive: Float? = null

      @JvmField
      var send: Float? = null

      @JvmField
      var ssl: Float? = null

      @JvmField
      var wait: Float? = null

      /**
       * Passes every field straight through, along with the accumulated unknown bytes.
       */
      override fun build(): Timings {
        return Timings(
          blocked = blocked,
          comment = comment,
          connect = connect,
          dns = dns,
          receive = receive,
          send = send,
          ssl = ssl,
          wait = wait,
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      /**
       * Used for Element's tag 7 and for standalone Timings values.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Timings> = object : ProtoAdapter<Timings>(
        FieldEncoding.LENGTH_DELIMITED, 
        Timings::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Timings", 
        Syntax.PROTO_2, 
        null
      ) {
        // Each set float costs 5 bytes, so all seven phases set with no comment gives 35 bytes,
        // and the comment adds a key byte, a length varint and its characters.
        override fun encodedSize(value: Timings): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(1, value.blocked)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.comment)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(3, value.connect)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(4, value.dns)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(5, value.receive)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(6, value.send)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(7, value.ssl)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(8, value.wait)
          return size
        }

        // Writes tags 1 to 8 in order, then the retained unknown bytes.
        override fun encode(writer: ProtoWriter, value: Timings) {
          ProtoAdapter.FLOAT.encodeWithTag(writer, 1, value.blocked)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.comment)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 3, value.connect)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 4, value.dns)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 5, value.receive)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 6, value.send)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 7, value.ssl)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 8, value.wait)
          writer.writeBytes(value.unknownFields)
        }

        // Fields start null, and any of them may stay null.
        override fun decode(reader: ProtoReader): Timings {
          var blocked: Float? = null
          var comment: String? = null
          var connect: Float? = null
          var dns: Float? = null
          var receive: Float? = null
          var send: Float? = null
          var ssl: Float? = null
          var wait: Float? = null
          // A repeated phase tag keeps its last value; unknown tags are gathered into bytes.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> blocked = ProtoAdapter.FLOAT.decode(reader)
              2 -> comment = ProtoAdapter.STRING.decode(reader)
              3 -> connect = ProtoAdapter.FLOAT.decode(reader)
              4 -> dns = ProtoAdapter.FLOAT.decode(reader)
              5 -> receive = ProtoAdapter.FLOAT.decode(reader)
              6 -> send = ProtoAdapter.FLOAT.decode(reader)
              7 -> ssl = ProtoAdapter.FLOAT.decode(reader)
              8 -> wait = ProtoAdapter.FLOAT.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Keeps the unknown bytes so a later encode writes them back.
          return Timings(
            blocked = blocked,
            comment = comment,
            connect = connect,
            dns = dns,
            receive = receive,
            send = send,
            ssl = ssl,
            wait = wait,
            unknownFields = unknownFields
          )
        }

        // Has no nested messages, so only the unknown bytes are dropped.
        override fun redact(value: Timings): Timings = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version value for Timings.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Name and version info of HTTP log creator/exporting agent.
   */
  class Creator(
    comment: String? = null,
    name: String? = null,
    version: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Creator, Creator.Builder>(ADAPTER, unknownFields) {
    /**
     * Creator comment
     */
    @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Tag 1; the ordering is comment, name, version.
     */
    @JvmField
    val comment: String? = comment

    /**
     * Name of the creator/author.
     */
    @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Stored as given; no check that it is non-empty.
     */
    @JvmField
    val name: String? = name

    /**
     * Version of the creator
     */
    @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Separate from HAR.version, which sits at tag 4 of the outer message.
     */
    @JvmField
    val version: String? = version

    /**
     * Copies the three strings and the unknown bytes with unchanged names.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.comment = comment
      builder.name = name
      builder.version = version
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * creator.copy(version = "2") keeps comment, name and the unknown bytes.
     */
    fun copy(
      comment: String? = this.comment,
      name: String? = this.name,
      version: String? = this.version,
      unknownFields: ByteString = this.unknownFields
    ): Creator = Creator(comment, name, version, unknownFields)

    /**
     * Compares the unknown bytes, then the three strings.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Creator) return false
      if (unknownFields != other.unknownFields) return false
      if (comment != other.comment) return false
      if (name != other.name) return false
      if (version != other.version) return false
      return true
    }

    /**
     * With all three fields null, the result is U*50653 in wrapping Int arithmetic for an
     * unknown-byte hash U.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (comment?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (version?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * A creator with name "tool" and version "1" prints Creator{name=tool, version=1}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      comment?.let { result += """comment=${sanitize(it)}""" }
      name?.let { result += """name=${sanitize(it)}""" }
      version?.let { result += """version=${sanitize(it)}""" }
      return result.joinToString(prefix = "Creator{", separator = ", ", postfix = "}")
    }

    /**
     * All three fields start null.
     */
    class Builder : Message.Builder<Creator, Builder>() {
      @JvmField
      var comment: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var version: String? = null

      /**
       * Passes the fields through and attaches the unknown bytes.
       */
      override fun build(): Creator {
        return Creator(
          comment = comment,
          name = name,
          version = version,
          unknownFields = buildUnknownFields()
        )
      }
    }

    companion object {
      /**
       * Used for HAR's tag 1 and for standalone Creator values.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Creator> = object : ProtoAdapter<Creator>(
        FieldEncoding.LENGTH_DELIMITED, 
        Creator::class, 
        "type.googleapis.com/com.avast.analytics.payload.dod.HAR.Creator", 
        Syntax.PROTO_2, 
        null
      ) {
        // With name "tool" only, the total is 1 + 1 + 4 = 6 bytes.
        override fun encodedSize(value: Creator): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.comment)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
          return size
        }

        // Writes tags 1 to 3, then the retained unknown bytes.
        override fun encode(writer: ProtoWriter, value: Creator) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.comment)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
          writer.writeBytes(value.unknownFields)
        }

        // Absent tags leave their fields null.
        override fun decode(reader: ProtoReader): Creator {
          var comment: String? = null
          var name: String? = null
          var version: String? = null
          // A repeated tag keeps its last value; unmatched tags are collected.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> comment = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              3 -> version = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // Carries the unknown bytes so a round trip keeps them.
          return Creator(
            comment = comment,
            name = name,
            version = version,
            unknownFields = unknownFields
          )
        }

        // Drops only the unknown bytes; all three strings are kept.
        override fun redact(value: Creator): Creator = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * A fixed serialization version value for Creator.
       */
      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The entry point for the whole tree: encoding or decoding an HAR walks Creator, each Element
     * with its Request, Response and Timings, and each Page through their adapters.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<HAR> = object : ProtoAdapter<HAR>(
      FieldEncoding.LENGTH_DELIMITED, 
      HAR::class, 
      "type.googleapis.com/com.avast.analytics.payload.dod.HAR", 
      Syntax.PROTO_2, 
      null
    ) {
      // A null creator adds 0, while a present but empty Creator still adds 2 bytes for its key
      // and zero length. An archive with only version "1.2" totals 1 + 1 + 3 = 5 bytes.
      override fun encodedSize(value: HAR): Int {
        var size = value.unknownFields.size
        size += Creator.ADAPTER.encodedSizeWithTag(1, value.creator)
        // Each entry adds 1 key byte, a varint of its own encodedSize and that size; an empty
        // entries list adds 0.
        size += Element.ADAPTER.asRepeated().encodedSizeWithTag(2, value.entries)
        size += Page.ADAPTER.asRepeated().encodedSizeWithTag(3, value.pages)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.version)
        return size
      }

      // Writes creator, entries, pages and version in tag order, then the retained unknown bytes.
      override fun encode(writer: ProtoWriter, value: HAR) {
        Creator.ADAPTER.encodeWithTag(writer, 1, value.creator)
        // Entries are written in list order, one tag 2 record each, so decode rebuilds the same
        // order.
        Element.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.entries)
        Page.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.pages)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.version)
        writer.writeBytes(value.unknownFields)
      }

      // creator and version start null and the lists start empty; every field is optional.
      override fun decode(reader: ProtoReader): HAR {
        var creator: Creator? = null
        val entries = mutableListOf<Element>()
        val pages = mutableListOf<Page>()
        var version: String? = null
        // Reading runs to the end of the input for a top-level decode, and malformed bytes make
        // the reader throw before an HAR is built.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> creator = Creator.ADAPTER.decode(reader)
            // Each tag 2 or tag 3 record is decoded fully and then appended, so entries and pages
            // keep wire order even when they interleave.
            2 -> entries.add(Element.ADAPTER.decode(reader))
            3 -> pages.add(Page.ADAPTER.decode(reader))
            4 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor copies the two mutable lists into read-only ones.
        return HAR(
          creator = creator,
          entries = entries,
          pages = pages,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Recurses through Creator, every Element and every Page via their adapters, keeps version
      // unchanged, and drops the top-level unknown bytes; each nested redact drops its own unknown
      // bytes as well.
      override fun redact(value: HAR): HAR = value.copy(
        creator = value.creator?.let(Creator.ADAPTER::redact),
        entries = value.entries.redactElements(Element.ADAPTER),
        pages = value.pages.redactElements(Page.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * A fixed serialization version value for HAR.
     */
    private const val serialVersionUID: Long = 0L
  }
}
