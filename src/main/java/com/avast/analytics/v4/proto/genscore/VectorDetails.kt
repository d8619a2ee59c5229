/*
 * Defines a proto2 message, VectorDetails, using the Wire library. It holds an id, a state string,
 * a Status enum, a 64-bit timestamp and an optional nested VectorMetadataDetails with a repeated
 * list of key/type/payload Data entries. Each message class is immutable: changes go through
 * newBuilder() or copy(), and Builder.build() makes a new instance. Each companion ADAPTER turns
 * instances into bytes and back, and the outer adapter calls the nested adapters for tag 5 and its
 * repeated tag 1. Tags the reader does not know, and enum numbers outside the declared constants,
 * are kept in unknownFields and written back on encode.
 */
package com.avast.analytics.v4.proto.genscore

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
import okio.ByteString

/**
 * All five fields are nullable and default to null, which means absent on the wire. unknownFields
 * carries bytes for tags this class does not map and is handed to Message together with ADAPTER.
 */
class VectorDetails(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val vector_id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val vector_state: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.avast.analytics.v4.proto.genscore.VectorDetails${'$'}Status#ADAPTER",
  )
  @JvmField
  val status: VectorDetails.Status? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64",
  )
  @JvmField
  val vector_change_timestamp: Long? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.avast.analytics.v4.proto.genscore.VectorDetails${'$'}VectorMetadataDetails#ADAPTER",
  )
  @JvmField
  val vector_metadata: VectorMetadataDetails? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : Message<VectorDetails, VectorDetails.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field, unknown field bytes included, into a fresh Builder. Changing that builder
   * never touches this instance.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.vectorId = vector_id
    builder.vectorState = vector_state
    builder.status = status
    builder.vectorChangeTimestamp = vector_change_timestamp
    builder.vectorMetadata = vector_metadata
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * unknownFields takes part in equality, so two messages with equal named fields but different
   * preserved unknown bytes are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is VectorDetails) return false
    if (unknownFields != other.unknownFields) return false
    if (vector_id != other.vector_id) return false
    if (vector_state != other.vector_state) return false
    if (status != other.status) return false
    if (vector_change_timestamp != other.vector_change_timestamp) return false
    if (vector_metadata != other.vector_metadata) return false
    return true
  }

  /**
   * The result is cached in the base class field hashCode, where 0 means not yet computed, so a
   * message whose hash really is 0 is recomputed on each call. Each field is folded in as result *
   * 37 + fieldHash, with null counting as 0. With every field null, the result is
   * unknownFields.hashCode() * 37^5, with Int overflow wrapping.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (vector_id?.hashCode() ?: 0)
      result = result * 37 + (vector_state?.hashCode() ?: 0)
      result = result * 37 + (status?.hashCode() ?: 0)
      result = result * 37 + (vector_change_timestamp?.hashCode() ?: 0)
      result = result * 37 + (vector_metadata?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only non-null fields appear, and strings pass through sanitize before printing. An all-null
   * message prints as VectorDetails{}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (vector_id != null) result += """vector_id=${sanitize(vector_id)}"""
    if (vector_state != null) result += """vector_state=${sanitize(vector_state)}"""
    if (status != null) result += """status=$status"""
    if (vector_change_timestamp != null) result += """vector_change_timestamp=$vector_change_timestamp"""
    if (vector_metadata != null) result += """vector_metadata=$vector_metadata"""
    return result.joinToString(prefix = "VectorDetails{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value. For example, copy(status = Status.OPEN) changes
   * only that field and keeps the rest, unknownFields included.
   */
  fun copy(
    vector_id: String? = this.vector_id,
    vector_state: String? = this.vector_state,
    status: VectorDetails.Status? = this.status,
    vector_change_timestamp: Long? = this.vector_change_timestamp,
    vector_metadata: VectorMetadataDetails? = this.vector_metadata,
    unknownFields: ByteString = this.unknownFields,
  ): VectorDetails = VectorDetails(vector_id, vector_state, status, vector_change_timestamp, vector_metadata,
      unknownFields)

  /**
   * The numbers 1 to 4 are the values written on the wire, not the ordinals.
   */
  enum class Status(
    override val `value`: Int,
  ) : WireEnum {
    COMPLETED(1),
    IN_PROGRESS(2),
    OPEN(3),
    IGNORED(4),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Status> = object : EnumAdapter<Status>(
        Status::class,
        Syntax.PROTO_2,
        null
      ) {
        // EnumAdapter calls this for each decoded number, and a null result makes it throw
        // EnumConstantNotFoundException, which the message decoders catch.
        override fun fromValue(`value`: Int): Status? = Status.fromValue(value)
      }

      /**
       * Any number outside 1..4, including 0 and negatives, returns null rather than throwing.
       */
      @JvmStatic
      fun fromValue(`value`: Int): Status? = when (value) {
        1 -> COMPLETED
        2 -> IN_PROGRESS
        3 -> OPEN
        4 -> IGNORED
        else -> null
      }
    }
  }

  /**
   * Tells how a Data payload string is meant to be read. Only 1 and 2 are valid wire numbers.
   */
  enum class PayloadType(
    override val `value`: Int,
  ) : WireEnum {
    STRING_PAYLOAD(1),
    JSON_PAYLOAD(2),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PayloadType> = object : EnumAdapter<PayloadType>(
        PayloadType::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(`value`: Int): PayloadType? = PayloadType.fromValue(value)
      }

      @JvmStatic
      fun fromValue(`value`: Int): PayloadType? = when (value) {
        1 -> STRING_PAYLOAD
        2 -> JSON_PAYLOAD
        else -> null
      }
    }
  }

  /**
   * Wraps an ordered list of Data entries, sent as tag 5 of VectorDetails. An empty list encodes
   * to no bytes beyond the unknown fields.
   */
  class VectorMetadataDetails(
    metadata: List<Data> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
  ) : Message<VectorMetadataDetails, VectorMetadataDetails.Builder>(ADAPTER, unknownFields) {
    /**
     * Repeated tag 1. immutableCopyOf stores an immutable copy of the constructor argument, so
     * later changes to a caller's mutable list do not show through this message.
     */
    @field:WireField(
      tag = 1,
      adapter =
          "com.avast.analytics.v4.proto.genscore.VectorDetails${'$'}VectorMetadataDetails${'$'}Data#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val metadata: List<Data> = immutableCopyOf("metadata", metadata)

    /**
     * The builder receives the same immutable list reference, and build() copies it again through
     * the constructor.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.metadata = metadata
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is VectorMetadataDetails) return false
      if (unknownFields != other.unknownFields) return false
      if (metadata != other.metadata) return false
      return true
    }

    /**
     * Uses the same cached scheme as VectorDetails.hashCode, with the list hash folded in once.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + metadata.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * An empty list is left out, so a wrapper with no entries prints as VectorMetadataDetails{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (metadata.isNotEmpty()) result += """metadata=$metadata"""
      return result.joinToString(prefix = "VectorMetadataDetails{", separator = ", ", postfix = "}")
    }

    fun copy(metadata: List<Data> = this.metadata, unknownFields: ByteString = this.unknownFields):
        VectorMetadataDetails = VectorMetadataDetails(metadata, unknownFields)

    /**
     * Holds one metadata entry: key names it, type says how payload is meant to be read, and
     * payload holds the text. Any of the three may be null.
     */
    class Data(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val key: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.avast.analytics.v4.proto.genscore.VectorDetails${'$'}PayloadType#ADAPTER",
      )
      @JvmField
      val type: VectorDetails.PayloadType? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val payload: String? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Data, Data.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.key = key
        builder.type = type
        builder.payload = payload
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Data) return false
        if (unknownFields != other.unknownFields) return false
        if (key != other.key) return false
        if (type != other.type) return false
        if (payload != other.payload) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (key?.hashCode() ?: 0)
          result = result * 37 + (type?.hashCode() ?: 0)
          result = result * 37 + (payload?.hashCode() ?: 0)
          super.hashCode = result
        }
        return result
      }

      // Key and payload pass through sanitize, while type prints its constant name.
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (key != null) result += """key=${sanitize(key)}"""
        if (type != null) result += """type=$type"""
        if (payload != null) result += """payload=${sanitize(payload)}"""
        return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
      }

      fun copy(
        key: String? = this.key,
        type: VectorDetails.PayloadType? = this.type,
        payload: String? = this.payload,
        unknownFields: ByteString = this.unknownFields,
      ): Data = Data(key, type, payload, unknownFields)

      // Every field starts null, and build() accepts any of them unset because none is required.
      class Builder : Message.Builder<Data, Builder>() {
        @JvmField
        var key: String? = null

        @JvmField
        var type: VectorDetails.PayloadType? = null

        @JvmField
        var payload: String? = null

        override fun build(): Data = Data(
          key = key,
          type = type,
          payload = payload,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
          FieldEncoding.LENGTH_DELIMITED, 
          Data::class, 
          "type.googleapis.com/com.avast.analytics.v4.proto.genscore.VectorDetails.VectorMetadataDetails.Data",
          Syntax.PROTO_2, 
          null
        ) {
          // Must count exactly the bytes that encode writes. For example, key "abc" costs 1 tag
          // byte + 1 length byte + 3 bytes = 5. Null fields add 0, so an empty Data with no
          // unknown fields has size 0.
          override fun encodedSize(`value`: Data): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
            size += VectorDetails.PayloadType.ADAPTER.encodedSizeWithTag(2, value.type)
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.payload)
            return size
          }

          // Tags are written in ascending order 1, 2, 3, and encodeWithTag writes nothing for a
          // null value. Unknown field bytes go last, so they survive a decode-encode round trip.
          override fun encode(writer: ProtoWriter, `value`: Data) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
            VectorDetails.PayloadType.ADAPTER.encodeWithTag(writer, 2, value.type)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.payload)
            writer.writeBytes(value.unknownFields)
          }

          // forEachTag runs the lambda once per tag read. It returns the bytes gathered by
          // readUnknownField and addUnknownField. If a tag appears twice, the later value replaces
          // the earlier one.
          override fun decode(reader: ProtoReader): Data {
            var key: String? = null
            var type: VectorDetails.PayloadType? = null
            var payload: String? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> key = ProtoAdapter.STRING.decode(reader)
                // An unknown PayloadType number such as 5 leaves type null and stores 5 as a
                // varint under tag 2 in unknownFields, so encoding writes it back unchanged.
                2 -> try {
                  type = VectorDetails.PayloadType.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                3 -> payload = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Data(
              key = key,
              type = type,
              payload = payload,
              unknownFields = unknownFields
            )
          }

          // Data has no fields marked for redaction, so redaction only drops the unknown field
          // bytes.
          override fun redact(`value`: Data): Data = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Fixed version ID for Java serialization of this message class.
         */
        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * build() passes whatever list is assigned here through the constructor, which takes its own
     * immutable copy.
     */
    class Builder : Message.Builder<VectorMetadataDetails, Builder>() {
      @JvmField
      var metadata: List<Data> = emptyList()

      override fun build(): VectorMetadataDetails = VectorMetadataDetails(
        metadata = metadata,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<VectorMetadataDetails> = object :
          ProtoAdapter<VectorMetadataDetails>(
        FieldEncoding.LENGTH_DELIMITED, 
        VectorMetadataDetails::class, 
        "type.googleapis.com/com.avast.analytics.v4.proto.genscore.VectorDetails.VectorMetadataDetails",
        Syntax.PROTO_2, 
        null
      ) {
        // asRepeated() sizes each entry as its own tag-1 length-delimited field. For two entries
        // of 5 and 7 bytes, that gives (1 + 1 + 5) + (1 + 1 + 7) = 16 bytes.
        override fun encodedSize(`value`: VectorMetadataDetails): Int {
          var size = value.unknownFields.size
          size += Data.ADAPTER.asRepeated().encodedSizeWithTag(1, value.metadata)
          return size
        }

        // Entries are written in list order, one tag-1 field each, before the unknown bytes.
        override fun encode(writer: ProtoWriter, `value`: VectorMetadataDetails) {
          Data.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.metadata)
          writer.writeBytes(value.unknownFields)
        }

        // metadata collects entries in arrival order, and the constructor then stores an immutable
        // copy of it.
        override fun decode(reader: ProtoReader): VectorMetadataDetails {
          val metadata = mutableListOf<Data>()
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              // Each tag-1 occurrence adds one entry, so duplicates are kept rather than replaced.
              1 -> metadata.add(Data.ADAPTER.decode(reader))
              else -> reader.readUnknownField(tag)
            }
          }
          return VectorMetadataDetails(
            metadata = metadata,
            unknownFields = unknownFields
          )
        }

        // Each entry goes through Data.ADAPTER.redact, and this wrapper's own unknown bytes are
        // dropped too.
        override fun redact(`value`: VectorMetadataDetails): VectorMetadataDetails = value.copy(
          metadata = value.metadata.redactElements(Data.ADAPTER),
          unknownFields = ByteString.EMPTY
        )
      }

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Uses camelCase properties, which build() maps onto the snake_case constructor parameters.
   */
  class Builder : Message.Builder<VectorDetails, Builder>() {
    @JvmField
    var vectorId: String? = null

    @JvmField
    var vectorState: String? = null

    @JvmField
    var status: VectorDetails.Status? = null

    @JvmField
    var vectorChangeTimestamp: Long? = null

    @JvmField
    var vectorMetadata: VectorMetadataDetails? = null

    /**
     * buildUnknownFields() gathers any bytes added through addUnknownFields, including those
     * copied in by newBuilder().
     */
    override fun build(): VectorDetails = VectorDetails(
      vector_id = vectorId,
      vector_state = vectorState,
      status = status,
      vector_change_timestamp = vectorChangeTimestamp,
      vector_metadata = vectorMetadata,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<VectorDetails> = object : ProtoAdapter<VectorDetails>(
      FieldEncoding.LENGTH_DELIMITED, 
      VectorDetails::class, 
      "type.googleapis.com/com.avast.analytics.v4.proto.genscore.VectorDetails",
      Syntax.PROTO_2, 
      null
    ) {
      // Sums the tag and value sizes of each non-null field plus the raw unknown bytes. A negative
      // timestamp costs 10 varint bytes plus 1 tag byte under INT64.
      override fun encodedSize(`value`: VectorDetails): Int {
        var size = value.unknownFields.size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.vector_id)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.vector_state)
        size += VectorDetails.Status.ADAPTER.encodedSizeWithTag(3, value.status)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.vector_change_timestamp)
        size += VectorMetadataDetails.ADAPTER.encodedSizeWithTag(5, value.vector_metadata)
        return size
      }

      // Fields are written in tag order. The nested metadata goes out as a length-delimited field
      // whose content comes from VectorMetadataDetails.ADAPTER.
      override fun encode(writer: ProtoWriter, `value`: VectorDetails) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.vector_id)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.vector_state)
        VectorDetails.Status.ADAPTER.encodeWithTag(writer, 3, value.status)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.vector_change_timestamp)
        VectorMetadataDetails.ADAPTER.encodeWithTag(writer, 5, value.vector_metadata)
        writer.writeBytes(value.unknownFields)
      }

      // Starts from all-null locals, so any tag missing from the input leaves its field null.
      override fun decode(reader: ProtoReader): VectorDetails {
        var vector_id: String? = null
        var vector_state: String? = null
        var status: VectorDetails.Status? = null
        var vector_change_timestamp: Long? = null
        var vector_metadata: VectorMetadataDetails? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> vector_id = ProtoAdapter.STRING.decode(reader)
            2 -> vector_state = ProtoAdapter.STRING.decode(reader)
            // A status number outside 1..4 keeps status null and is stored as a tag-3 varint in
            // unknownFields, so the rest of the decode still succeeds.
            3 -> try {
              status = VectorDetails.Status.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            4 -> vector_change_timestamp = ProtoAdapter.INT64.decode(reader)
            // A second tag-5 field replaces the metadata decoded earlier instead of merging the
            // two entry lists.
            5 -> vector_metadata = VectorMetadataDetails.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return VectorDetails(
          vector_id = vector_id,
          vector_state = vector_state,
          status = status,
          vector_change_timestamp = vector_change_timestamp,
          vector_metadata = vector_metadata,
          unknownFields = unknownFields
        )
      }

      // vector_id, vector_state, status and the timestamp are kept as they are. Only the nested
      // metadata is redacted, where null stays null through ?.let, and the unknown bytes are
      // dropped.
      override fun redact(`value`: VectorDetails): VectorDetails = value.copy(
        vector_metadata = value.vector_metadata?.let(VectorMetadataDetails.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Fixed version ID for Java serialization of VectorDetails.
     */
    private const val serialVersionUID: Long = 0L
  }
}
