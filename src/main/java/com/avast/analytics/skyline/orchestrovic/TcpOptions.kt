/*
 * Defines immutable proto2 message types for TCP option values. TcpOptions holds scalar fields, a
 * repeated list of SackPointer and an optional Timestamp, and each nested type has its own Builder
 * and ADAPTER. Bytes move through the companion ADAPTERs: decode reads tags into locals and then
 * constructs the message, encode writes the fields in tag order followed by the retained unknown
 * bytes, and encodedSize must add up exactly the same pieces. newBuilder and copy move values
 * between a message and its mutable Builder, and build packs the builder state plus any
 * accumulated unknown fields into a new message. hashCode caches its result in the base Message's
 * hashCode slot, so a message must not change after it is constructed.
 */
package com.avast.analytics.skyline.orchestrovic

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax.PROTO_2
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import okio.ByteString

/**
 * Every known field is nullable, so an absent proto2 field stays distinguishable from one
 * explicitly set to zero or false; unknownFields carries tags this schema does not recognise, and
 * encode writes them back out, so a decode and re-encode keeps them.
 */
class TcpOptions(
   @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   @JvmField
   val maximum_segment_size: Int? = null,
   @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#INT32"
   )
   @JvmField
   val window_scale: Int? = null,
   @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
   )
   @JvmField
   val sack_permitted: Boolean? = null,
   sack: List<SackPointer> = emptyList(),
   @field:WireField(
      tag = 5,
      adapter = "com.avast.analytics.skyline.orchestrovic.TcpOptions${'$'}Timestamp#ADAPTER"
   )
   @JvmField
   val time_stamp: Timestamp? = null,
   @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
   )
   @JvmField
   val unknown_options_count: Long? = null,
   unknownFields: ByteString = ByteString.EMPTY,
) : Message<TcpOptions, TcpOptions.Builder>(ADAPTER, unknownFields) {
   /**
    * Declared in the class body rather than as a constructor property because the stored list
    * comes from passing the sack argument through immutableCopyOf instead of keeping it as given;
    * tag 4 is repeated, so each element is a separate tag-4 entry on the wire.
    */
   @field:WireField(
      tag = 4,
      adapter = "com.avast.analytics.skyline.orchestrovic.TcpOptions${'$'}SackPointer#ADAPTER",
      label = WireField.Label.REPEATED
   )
   @JvmField
   val sack: List<SackPointer> = immutableCopyOf("sack", sack)

   /**
    * Transfers every known field plus the unknown bytes, so calling build() on an untouched
    * builder yields a message equal to this one.
    */
   public override fun newBuilder(): Builder {
      val builder = Builder()
      builder.maximumSegmentSize = maximum_segment_size
      builder.windowScale = window_scale
      builder.sackPermitted = sack_permitted
      builder.timeStamp = time_stamp
      builder.unknownOptionsCount = unknown_options_count
      // The builder receives the message's own list reference; the TcpOptions constructor passes
      // it through immutableCopyOf again when build() runs.
      builder.sack = sack
      builder.addUnknownFields(unknownFields)
      return builder
   }

   /**
    * Every parameter defaults to the current value, so callers name only what changes; the
    * adapter's redact uses this to replace just sack, time_stamp and unknownFields.
    */
   public fun copy(
      maximum_segment_size: Int? = this.maximum_segment_size,
      window_scale: Int? = this.window_scale,
      sack_permitted: Boolean? = this.sack_permitted,
      sack: List<SackPointer> = this.sack,
      time_stamp: Timestamp? = this.time_stamp,
      unknown_options_count: Long? = this.unknown_options_count,
      unknownFields: ByteString = this.unknownFields,
   ): TcpOptions = TcpOptions(maximum_segment_size, window_scale, sack_permitted, sack, time_stamp,
           unknown_options_count, unknownFields)

   /**
    * unknownFields is compared first, so two messages with identical known fields but different
    * retained unknown tags are unequal; sack uses list equality, which compares the elements
    * pairwise with SackPointer.equals.
    */
   override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is TcpOptions) return false
      if (unknownFields != other.unknownFields) return false
      if (maximum_segment_size != other.maximum_segment_size) return false
      if (window_scale != other.window_scale) return false
      if (sack_permitted != other.sack_permitted) return false
      if (sack != other.sack) return false
      if (time_stamp != other.time_stamp) return false
      if (unknown_options_count != other.unknown_options_count) return false
      return true
   }

   /**
    * A cached value of zero means "not yet computed", so a message whose real hash is 0 recomputes
    * on every call but still returns the same number. Fields are folded in declaration order with
    * multiplier 37, and a null contributes 0. For example, with an unknown-field hash h and only
    * maximum_segment_size = 1460 set, the first step gives h*37 + 1460, and each of the five later
    * fields then multiplies the running value by 37.
    */
   override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
         result = unknownFields.hashCode()
         result = result * 37 + (maximum_segment_size?.hashCode() ?: 0)
         result = result * 37 + (window_scale?.hashCode() ?: 0)
         result = result * 37 + (sack_permitted?.hashCode() ?: 0)
         result = result * 37 + sack.hashCode()
         result = result * 37 + (time_stamp?.hashCode() ?: 0)
         result = result * 37 + (unknown_options_count?.hashCode() ?: 0)
         super.hashCode = result
      }
      return result
   }

   /**
    * Null fields and an empty sack are left out, so a message with nothing set prints as
    * TcpOptions{}; unknown fields are never printed.
    */
   override fun toString(): String {
      val result = mutableListOf<String>()
      if (maximum_segment_size != null) result += """maximum_segment_size=$maximum_segment_size"""
      if (window_scale != null) result += """window_scale=$window_scale"""
      if (sack_permitted != null) result += """sack_permitted=$sack_permitted"""
      if (sack.isNotEmpty()) result += """sack=$sack"""
      if (time_stamp != null) result += """time_stamp=$time_stamp"""
      if (unknown_options_count != null) result += """unknown_options_count=$unknown_options_count"""
      return result.joinToString(prefix = "TcpOptions{", separator = ", ", postfix = "}")
   }

   /**
    * A mutable staging area whose camelCase fields mirror the message's snake_case ones; nothing
    * is validated, and build() can be called repeatedly to produce independent messages.
    */
   public class Builder : Message.Builder<TcpOptions, Builder>() {
      @JvmField
      public var maximumSegmentSize: Int? = null

      @JvmField
      public var windowScale: Int? = null

      @JvmField
      public var sackPermitted: Boolean? = null

      @JvmField
      public var timeStamp: Timestamp? = null

      @JvmField
      public var unknownOptionsCount: Long? = null

      @JvmField
      public var sack: List<SackPointer> = emptyList()

      /**
       * The arguments are positional and follow the constructor order, where sack comes before
       * timeStamp even though the builder declares sack last; maximumSegmentSize and windowScale
       * are both Int?, so swapping them would still compile.
       */
      override fun build(): TcpOptions = TcpOptions(maximumSegmentSize, windowScale, sackPermitted,
              sack, timeStamp, unknownOptionsCount, buildUnknownFields())
   }

   /**
    * A pair of int64 values under tags 1 and 2; instances appear as the elements of the outer sack
    * list, each encoded as its own embedded message.
    */
   public class SackPointer(
      @field:WireField(
         tag = 1,
         adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val sack_begin: Long? = null,
      @field:WireField(
         tag = 2,
         adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val sack_end: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY,
   ) : Message<SackPointer, SackPointer.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies both values and the unknown bytes, so an unmodified builder rebuilds an equal
       * SackPointer.
       */
      public override fun newBuilder(): Builder {
         val builder = Builder()
         builder.sackBegin = sack_begin
         builder.sackEnd = sack_end
         builder.addUnknownFields(unknownFields)
         return builder
      }

      public fun copy(
         sack_begin: Long? = this.sack_begin,
         sack_end: Long? = this.sack_end,
         unknownFields: ByteString = this.unknownFields,
      ): SackPointer = SackPointer(sack_begin, sack_end, unknownFields)

      /**
       * Two pointers are equal only if the unknown bytes match as well as both bounds; a pointer
       * with both bounds null equals another such pointer when neither carries unknown bytes.
       */
      override fun equals(other: Any?): Boolean {
         if (other === this) return true
         if (other !is SackPointer) return false
         if (unknownFields != other.unknownFields) return false
         if (sack_begin != other.sack_begin) return false
         if (sack_end != other.sack_end) return false
         return true
      }

      /**
       * Uses the same lazy caching as TcpOptions: the unknown-field hash, then sack_begin and
       * sack_end, each step multiplying by 37, with a null counting as 0.
       */
      override fun hashCode(): Int {
         var result = super.hashCode
         if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sack_begin?.hashCode() ?: 0)
            result = result * 37 + (sack_end?.hashCode() ?: 0)
            super.hashCode = result
         }
         return result
      }

      override fun toString(): String {
         val result = mutableListOf<String>()
         if (sack_begin != null) result += """sack_begin=$sack_begin"""
         if (sack_end != null) result += """sack_end=$sack_end"""
         return result.joinToString(prefix = "SackPointer{", separator = ", ", postfix = "}")
      }

      public class Builder : Message.Builder<SackPointer, Builder>() {
         @JvmField
         public var sackBegin: Long? = null

         @JvmField
         public var sackEnd: Long? = null

         override fun build(): SackPointer = SackPointer(sackBegin, sackEnd, buildUnknownFields())
      }

      public companion object {
         /**
          * LENGTH_DELIMITED because a SackPointer is embedded in its parent as a length-prefixed
          * byte run; the type URL string names the message when it is packed into an Any.
          */
         @JvmField
         public val ADAPTER: ProtoAdapter<SackPointer> = object : ProtoAdapter<SackPointer>(
            FieldEncoding.LENGTH_DELIMITED, 
            SackPointer::class, 
            "type.googleapis.com/TcpOptions.SackPointer", 
            PROTO_2, 
            null
         ) {
            // This must count exactly what encode writes. encodedSizeWithTag returns 0 for a null
            // value, so an unset bound costs nothing; a set bound costs its tag byte plus the
            // varint length of the long.
            override fun encodedSize(`value`: SackPointer): Int {
               var size = value.unknownFields.size
               size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.sack_begin)
               size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.sack_end)
               return size
            }

            // The known fields are written first in tag order and the preserved unknown bytes
            // last; a reader accepts fields in any order, so this layout still decodes to an equal
            // value.
            override fun encode(writer: ProtoWriter, `value`: SackPointer) {
               ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sack_begin)
               ProtoAdapter.INT64.encodeWithTag(writer, 2, value.sack_end)
               writer.writeBytes(value.unknownFields)
            }

            // forEachTag loops until the embedded message ends and returns the unknown fields it
            // collected. If a tag occurs twice, the later value wins because each occurrence
            // overwrites the local variable.
            override fun decode(reader: ProtoReader): SackPointer {
               var sack_begin: Long? = null
               var sack_end: Long? = null
               val unknownFields = reader.forEachTag { tag ->
                 when (tag) {
                   1 -> sack_begin = ProtoAdapter.INT64.decode(reader)
                   2 -> sack_end = ProtoAdapter.INT64.decode(reader)
                   else -> reader.readUnknownField(tag)
                 }
               }
               return SackPointer(
                  sack_begin = sack_begin,
                  sack_end = sack_end,
                  unknownFields = unknownFields
               )
            }

            // Only the unknown fields are dropped; sack_begin and sack_end survive because neither
            // field is marked as redacted.
            override fun redact(`value`: SackPointer): SackPointer = value.copy(
               unknownFields = ByteString.EMPTY
            )
         }

         private const val serialVersionUID: Long = 0L
      }
   }

   /**
    * Holds two int64 values under tags 1 and 2 and is embedded at most once in TcpOptions, under
    * tag 5.
    */
   public class Timestamp(
      @field:WireField(
         tag = 1,
         adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val sender_timestamp: Long? = null,
      @field:WireField(
         tag = 2,
         adapter = "com.squareup.wire.ProtoAdapter#INT64"
      )
      @JvmField
      val echo_reply_timestamp: Long? = null,
      unknownFields: ByteString = ByteString.EMPTY,
   ) : Message<Timestamp, Timestamp.Builder>(ADAPTER, unknownFields) {
      /**
       * Mirrors SackPointer.newBuilder, carrying both values and the unknown bytes over to the
       * builder.
       */
      public override fun newBuilder(): Builder {
         val builder = Builder()
         builder.senderTimestamp = sender_timestamp
         builder.echoReplyTimestamp = echo_reply_timestamp
         builder.addUnknownFields(unknownFields)
         return builder
      }

      public fun copy(
         sender_timestamp: Long? = this.sender_timestamp,
         echo_reply_timestamp: Long? = this.echo_reply_timestamp,
         unknownFields: ByteString = this.unknownFields,
      ): Timestamp = Timestamp(sender_timestamp, echo_reply_timestamp, unknownFields)

      /**
       * Both timestamps and the unknown bytes must match; a field that is null on one side and set
       * on the other makes the values unequal.
       */
      override fun equals(other: Any?): Boolean {
         if (other === this) return true
         if (other !is Timestamp) return false
         if (unknownFields != other.unknownFields) return false
         if (sender_timestamp != other.sender_timestamp) return false
         if (echo_reply_timestamp != other.echo_reply_timestamp) return false
         return true
      }

      /**
       * Uses the same cached fold as the other types, so any field change has to go through copy
       * or a builder, never through mutation after the first hashCode call.
       */
      override fun hashCode(): Int {
         var result = super.hashCode
         if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (sender_timestamp?.hashCode() ?: 0)
            result = result * 37 + (echo_reply_timestamp?.hashCode() ?: 0)
            super.hashCode = result
         }
         return result
      }

      override fun toString(): String {
         val result = mutableListOf<String>()
         if (sender_timestamp != null) result += """sender_timestamp=$sender_timestamp"""
         if (echo_reply_timestamp != null) result += """echo_reply_timestamp=$echo_reply_timestamp"""
         return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
      }

      public class Builder : Message.Builder<Timestamp, Builder>() {
         @JvmField
         public var senderTimestamp: Long? = null

         @JvmField
         public var echoReplyTimestamp: Long? = null

         override fun build(): Timestamp = Timestamp(senderTimestamp, echoReplyTimestamp,
                 buildUnknownFields())
      }

      public companion object {
         /**
          * Like SackPointer's adapter, it is length-delimited so the parent can embed it behind a
          * length prefix, and the type URL names it when packed into an Any.
          */
         @JvmField
         public val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
            FieldEncoding.LENGTH_DELIMITED, 
            Timestamp::class, 
            "type.googleapis.com/TcpOptions.Timestamp", 
            PROTO_2, 
            null
         ) {
            // The total is the unknown bytes plus each tagged timestamp, and an absent timestamp
            // adds 0; the parent's encodedSize relies on this value for the length prefix it
            // writes before tag 5.
            override fun encodedSize(`value`: Timestamp): Int {
               var size = value.unknownFields.size
               size += ProtoAdapter.INT64.encodedSizeWithTag(1, value.sender_timestamp)
               size += ProtoAdapter.INT64.encodedSizeWithTag(2, value.echo_reply_timestamp)
               return size
            }

            override fun encode(writer: ProtoWriter, `value`: Timestamp) {
               ProtoAdapter.INT64.encodeWithTag(writer, 1, value.sender_timestamp)
               ProtoAdapter.INT64.encodeWithTag(writer, 2, value.echo_reply_timestamp)
               writer.writeBytes(value.unknownFields)
            }

            // Same loop shape as SackPointer.decode: tags 1 and 2 fill the locals, any other tag
            // is kept as an unknown field, and a repeated tag overwrites the earlier value.
            override fun decode(reader: ProtoReader): Timestamp {
               var sender_timestamp: Long? = null
               var echo_reply_timestamp: Long? = null
               val unknownFields = reader.forEachTag { tag ->
                 when (tag) {
                   1 -> sender_timestamp = ProtoAdapter.INT64.decode(reader)
                   2 -> echo_reply_timestamp = ProtoAdapter.INT64.decode(reader)
                   else -> reader.readUnknownField(tag)
                 }
               }
               return Timestamp(
                  sender_timestamp = sender_timestamp,
                  echo_reply_timestamp = echo_reply_timestamp,
                  unknownFields = unknownFields
               )
            }

            // Keeps both timestamps and clears only the unknown bytes.
            override fun redact(`value`: Timestamp): Timestamp = value.copy(
               unknownFields = ByteString.EMPTY
            )
         }

         private const val serialVersionUID: Long = 0L
      }
   }

   public companion object {
      @JvmField
      public val ADAPTER: ProtoAdapter<TcpOptions> = object : ProtoAdapter<TcpOptions>(
         FieldEncoding.LENGTH_DELIMITED, 
         TcpOptions::class, 
         "type.googleapis.com/TcpOptions", 
         PROTO_2, 
         null
      ) {
         // Sums the same pieces that encode writes, in the same order. INT32 and INT64 sizes
         // depend on the varint length of each value, and a negative int32 still encodes as a
         // ten-byte varint in protobuf.
         override fun encodedSize(`value`: TcpOptions): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.INT32.encodedSizeWithTag(1, value.maximum_segment_size)
            size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.window_scale)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.sack_permitted)
            // asRepeated gives each SackPointer its own tag-4 entry with a length prefix; an empty
            // list adds 0.
            size += SackPointer.ADAPTER.asRepeated().encodedSizeWithTag(4, value.sack)
            // A null time_stamp adds nothing; otherwise the total is the tag, a length prefix and
            // Timestamp.ADAPTER's encodedSize.
            size += Timestamp.ADAPTER.encodedSizeWithTag(5, value.time_stamp)
            size += ProtoAdapter.INT64.encodedSizeWithTag(6, value.unknown_options_count)
            return size
         }

         // Each encodeWithTag call skips null values, so only fields that are actually set reach
         // the wire; the unknown bytes retained from decoding are appended last.
         override fun encode(writer: ProtoWriter, `value`: TcpOptions) {
            ProtoAdapter.INT32.encodeWithTag(writer, 1, value.maximum_segment_size)
            ProtoAdapter.INT32.encodeWithTag(writer, 2, value.window_scale)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.sack_permitted)
            SackPointer.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.sack)
            Timestamp.ADAPTER.encodeWithTag(writer, 5, value.time_stamp)
            ProtoAdapter.INT64.encodeWithTag(writer, 6, value.unknown_options_count)
            writer.writeBytes(value.unknownFields)
         }

         // Scalars start as null, so a tag missing from the input leaves its field null. sack
         // starts as an empty mutable list and gains one element per tag-4 entry in arrival order.
         override fun decode(reader: ProtoReader): TcpOptions {
            var maximum_segment_size: Int? = null
            var window_scale: Int? = null
            var sack_permitted: Boolean? = null
            var time_stamp: Timestamp? = null
            var unknown_options_count: Long? = null
            val sack = mutableListOf<SackPointer>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> maximum_segment_size = ProtoAdapter.INT32.decode(reader)
                2 -> window_scale = ProtoAdapter.INT32.decode(reader)
                3 -> sack_permitted = ProtoAdapter.BOOL.decode(reader)
                4 -> sack.add(SackPointer.ADAPTER.decode(reader))
                // If tag 5 appears more than once, the later Timestamp replaces the earlier one
                // outright.
                5 -> time_stamp = Timestamp.ADAPTER.decode(reader)
                6 -> unknown_options_count = ProtoAdapter.INT64.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // Named arguments let sack be listed after unknown_options_count even though the
            // constructor places it fourth; the constructor then passes this mutable list through
            // immutableCopyOf.
            return TcpOptions(
               maximum_segment_size = maximum_segment_size,
               window_scale = window_scale,
               sack_permitted = sack_permitted,
               time_stamp = time_stamp,
               unknown_options_count = unknown_options_count,
               sack = sack,
               unknownFields = unknownFields
            )
         }

         // Redaction recurses into the nested messages: every SackPointer and the Timestamp go
         // through their own adapter's redact, which clears their unknown bytes. A null time_stamp
         // stays null through ?.let, and the top-level scalar fields are kept.
         override fun redact(`value`: TcpOptions): TcpOptions = value.copy(
            sack = value.sack.redactElements(SackPointer.ADAPTER),
            time_stamp = value.time_stamp?.let(Timestamp.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
         )
      }

      /**
       * A const in the companion object compiles to a static field on TcpOptions, which gives Java
       * serialization a fixed version id for the class.
       */
      private const val serialVersionUID: Long = 0L
   }
}
