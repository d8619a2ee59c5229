/*
 * Defines an immutable protobuf message, read and written with the Wire library, that holds four
 * optional strings, repeated Uri and Threshold entries and an optional DataWindow. Instances come
 * from the constructor, from Builder.build or from ADAPTER.decode. newBuilder and copy go the
 * other way, so a value can be changed without mutating the original. ADAPTER is the single codec:
 * encodedSize and encode must visit the same tags in the same way, decode rebuilds an instance tag
 * by tag, and redact yields a copy for logging. Bytes for tags this class does not know are
 * carried in unknownFields on every path, so they survive a decode and re-encode.
 */
package com.avast.analytics.payload.redirkill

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

/**
 * Tags 1 to 7 and the adapter strings form the wire contract, so changing one breaks reading of
 * data already encoded.
 */
class RedirkillModule(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val module_name: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val finder_name: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val arbiter_name: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val query: String? = null,
  uris: List<Uri> = emptyList(),
  thresholds: List<Threshold> = emptyList(),
  @field:WireField(
    tag = 7,
    adapter = "com.avast.analytics.payload.redirkill.DataWindow#ADAPTER"
  )
  @JvmField
  val data_window: DataWindow? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RedirkillModule, RedirkillModule.Builder>(ADAPTER, unknownFields) {
  /**
   * The two repeated fields are declared in the body so the constructor arguments can pass through
   * immutableCopyOf. Later changes to the list the caller passed in do not show up here.
   */
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.payload.redirkill.Uri#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val uris: List<Uri> = immutableCopyOf("uris", uris)

  @field:WireField(
    tag = 6,
    adapter = "com.avast.analytics.payload.redirkill.Threshold#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val thresholds: List<Threshold> = immutableCopyOf("thresholds", thresholds)

  /**
   * Lists are handed over as they are, since they are already immutable, and the constructor
   * copies whatever list build receives.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.module_name = module_name
    builder.finder_name = finder_name
    builder.arbiter_name = arbiter_name
    builder.query = query
    builder.uris = uris
    builder.thresholds = thresholds
    builder.data_window = data_window
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Any omitted argument keeps this instance's value, so copy(query = null) clears just query and
   * keeps unknownFields.
   */
  fun copy(
    module_name: String? = this.module_name,
    finder_name: String? = this.finder_name,
    arbiter_name: String? = this.arbiter_name,
    query: String? = this.query,
    uris: List<Uri> = this.uris,
    thresholds: List<Threshold> = this.thresholds,
    data_window: DataWindow? = this.data_window,
    unknownFields: ByteString = this.unknownFields
  ): RedirkillModule = RedirkillModule(module_name, finder_name, arbiter_name, query, uris,
      thresholds, data_window, unknownFields)

  /**
   * unknownFields take part in equality, so two messages with the same known fields but different
   * unrecognized bytes are not equal. Lists compare element by element.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RedirkillModule) return false
    if (unknownFields != other.unknownFields) return false
    if (module_name != other.module_name) return false
    if (finder_name != other.finder_name) return false
    if (arbiter_name != other.arbiter_name) return false
    if (query != other.query) return false
    if (uris != other.uris) return false
    if (thresholds != other.thresholds) return false
    if (data_window != other.data_window) return false
    return true
  }

  /**
   * The hash is cached in the Message base field, where 0 means not yet computed, so a message
   * whose hash really is 0 is recomputed on every call. Each step is result * 37 plus the next
   * field's hash, with 0 for null, so field order changes the result.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (module_name?.hashCode() ?: 0)
      result = result * 37 + (finder_name?.hashCode() ?: 0)
      result = result * 37 + (arbiter_name?.hashCode() ?: 0)
      result = result * 37 + (query?.hashCode() ?: 0)
      result = result * 37 + uris.hashCode()
      result = result * 37 + thresholds.hashCode()
      result = result * 37 + (data_window?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are printed, strings pass through sanitize and nested messages use their own
   * toString. A message with nothing set prints RedirkillModule{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (module_name != null) result += """module_name=${sanitize(module_name)}"""
    if (finder_name != null) result += """finder_name=${sanitize(finder_name)}"""
    if (arbiter_name != null) result += """arbiter_name=${sanitize(arbiter_name)}"""
    if (query != null) result += """query=${sanitize(query)}"""
    if (uris.isNotEmpty()) result += """uris=$uris"""
    if (thresholds.isNotEmpty()) result += """thresholds=$thresholds"""
    if (data_window != null) result += """data_window=$data_window"""
    return result.joinToString(prefix = "RedirkillModule{", separator = ", ", postfix = "}")
  }

  /**
   * Mutable counterpart filled by newBuilder. Its fields start at the same defaults as the
   * constructor, and build attaches whatever unknown fields were added.
   */
  class Builder : Message.Builder<RedirkillModule, Builder>() {
    @JvmField
    var module_name: String? = null

    @JvmField
    var finder_name: String? = null

    @JvmField
    var arbiter_name: String? = null

    @JvmField
    var query: String? = null

    @JvmField
    var uris: List<Uri> = emptyList()

    @JvmField
    var thresholds: List<Threshold> = emptyList()

    @JvmField
    var data_window: DataWindow? = null

    override fun build(): RedirkillModule = RedirkillModule(
      module_name,
      finder_name,
      arbiter_name,
      query,
      uris,
      thresholds,
      data_window,
      buildUnknownFields()
    )
  }

  companion object {
    /**
     * Registered under its type URL as proto2. LENGTH_DELIMITED means a nested RedirkillModule is
     * written as a length prefix followed by its bytes.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<RedirkillModule> = object : ProtoAdapter<RedirkillModule>(
      FieldEncoding.LENGTH_DELIMITED,
      RedirkillModule::class,
      "type.googleapis.com/com.avast.analytics.payload.redirkill.RedirkillModule",
      Syntax.PROTO_2,
      null
    ) {
      // Must agree byte for byte with encode, because the writer relies on it for the length
      // prefixes of nested messages. Null fields and empty lists add 0. Example: module_name "ab"
      // costs 1 key byte + 1 length byte + 2 bytes = 4.
      override fun encodedSize(value: RedirkillModule): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.module_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.finder_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.arbiter_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.query)
        size += Uri.ADAPTER.asRepeated().encodedSizeWithTag(5, value.uris)
        size += Threshold.ADAPTER.asRepeated().encodedSizeWithTag(6, value.thresholds)
        size += DataWindow.ADAPTER.encodedSizeWithTag(7, value.data_window)
        return size
      }

      // Writes the known fields in tag order, with each repeated entry as its own tag 5 or 6
      // record, then appends the unknown bytes unchanged.
      override fun encode(writer: ProtoWriter, value: RedirkillModule) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.module_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.finder_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.arbiter_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 4, value.query)
        Uri.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.uris)
        Threshold.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.thresholds)
        DataWindow.ADAPTER.encodeWithTag(writer, 7, value.data_window)
        writer.writeBytes(value.unknownFields)
      }

      // Reads until the message ends. A repeated tag for a single field overwrites, so the last
      // module_name wins, while each tag 5 or 6 appends one element in wire order. Any other tag
      // is kept by readUnknownField and comes back from forEachTag as unknownFields.
      override fun decode(reader: ProtoReader): RedirkillModule {
        var module_name: String? = null
        var finder_name: String? = null
        var arbiter_name: String? = null
        var query: String? = null
        val uris = mutableListOf<Uri>()
        val thresholds = mutableListOf<Threshold>()
        var data_window: DataWindow? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> module_name = ProtoAdapter.STRING.decode(reader)
            2 -> finder_name = ProtoAdapter.STRING.decode(reader)
            3 -> arbiter_name = ProtoAdapter.STRING.decode(reader)
            4 -> query = ProtoAdapter.STRING.decode(reader)
            5 -> uris.add(Uri.ADAPTER.decode(reader))
            6 -> thresholds.add(Threshold.ADAPTER.decode(reader))
            7 -> data_window = DataWindow.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return RedirkillModule(
          module_name = module_name,
          finder_name = finder_name,
          arbiter_name = arbiter_name,
          query = query,
          uris = uris,
          thresholds = thresholds,
          data_window = data_window,
          unknownFields = unknownFields
        )
      }

      // Keeps the four strings as they are, redacts each nested element and data_window through
      // their own adapters, and drops unknownFields entirely.
      override fun redact(value: RedirkillModule): RedirkillModule = value.copy(
        uris = value.uris.redactElements(Uri.ADAPTER),
        thresholds = value.thresholds.redactElements(Threshold.ADAPTER),
        data_window = value.data_window?.let(DataWindow.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    private const val serialVersionUID: Long = 0L
  }
}
