/*
 * Defines an immutable proto2 message of domain statistics, with three optional INT64 values, one
 * optional string and sixteen repeated UINT64 counters, together with its Wire builder and binary
 * adapter. Instances come from the constructor, from Builder.build or from ADAPTER.decode, and all
 * three routes end in the same constructor, where every list argument passes through
 * immutableCopyOf. ADAPTER.encodedSize and ADAPTER.encode walk the fields in tag order 1 to 20 and
 * then append unknownFields, which decode collects from tags it does not recognise, so unknown
 * data survives a decode-encode round trip. equals, hashCode, toString, newBuilder, copy and
 * Builder all cover the same twenty fields plus unknownFields, so a new field has to be added to
 * each of them and to the adapter.
 */
package com.avast.analytics.payload.urlrefinery

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Scalar fields are declared as constructor properties, while list fields are plain constructor
 * parameters that feed the class-body properties below. The constructor hands ADAPTER and
 * unknownFields to Message, which keeps unknownFields for unknownFields and for encoding. Every
 * parameter defaults to null or an empty list, so DomainRep() is a valid message with nothing set.
 */
class DomainRep(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val prevalence: Long? = null,
    hits_24h: List<Long> = emptyList(),
    hits_30d: List<Long> = emptyList(),
    clean_dl_24h: List<Long> = emptyList(),
    clean_dl_30d: List<Long> = emptyList(),
    malware_dl_24h: List<Long> = emptyList(),
    malware_dl_30d: List<Long> = emptyList(),
    emails_24h: List<Long> = emptyList(),
    emails_30d: List<Long> = emptyList(),
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val majority_geo: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val emergence: Long? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    @JvmField
    val last_update: Long? = null,
    clean_hits_24h: List<Long> = emptyList(),
    clean_hits_30d: List<Long> = emptyList(),
    malware_hits_24h: List<Long> = emptyList(),
    malware_hits_30d: List<Long> = emptyList(),
    clean_emails_24h: List<Long> = emptyList(),
    clean_emails_30d: List<Long> = emptyList(),
    malware_emails_24h: List<Long> = emptyList(),
    malware_emails_30d: List<Long> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY
) : Message<DomainRep, DomainRep.Builder>(ADAPTER, unknownFields) {
    /**
     * Tag 2 is a repeated UINT64 written without packing, so encode writes one tag-plus-varint
     * record per element rather than one length-delimited block, and decode appends one element
     * each time the tag occurs.
     */
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    @Deprecated(message = "hits_24h is deprecated")
    val hits_24h: List<Long> = immutableCopyOf("hits_24h", hits_24h)

    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    @Deprecated(message = "hits_30d is deprecated")
    val hits_30d: List<Long> = immutableCopyOf("hits_30d", hits_30d)

    /**
     * The download, hit and email counters each come as a 24h and 30d pair on neighbouring tags;
     * UINT64 values are held in a signed Long, so a wire value of 2^63 or more reads back as a
     * negative number.
     */
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clean_dl_24h: List<Long> = immutableCopyOf("clean_dl_24h", clean_dl_24h)

    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clean_dl_30d: List<Long> = immutableCopyOf("clean_dl_30d", clean_dl_30d)

    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val malware_dl_24h: List<Long> = immutableCopyOf("malware_dl_24h", malware_dl_24h)

    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val malware_dl_30d: List<Long> = immutableCopyOf("malware_dl_30d", malware_dl_30d)

    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    /**
     * Like the hits pair on tags 2 and 3, the deprecated email pair on tags 8 and 9 still takes
     * part in encoding, decoding, equals and hashCode.
     */
    @JvmField
    @Deprecated(message = "emails_24h is deprecated")
    val emails_24h: List<Long> = immutableCopyOf("emails_24h", emails_24h)

    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    @Deprecated(message = "emails_30d is deprecated")
    val emails_30d: List<Long> = immutableCopyOf("emails_30d", emails_30d)

    /**
     * Tags 13 to 20 come after the three scalar tags 10 to 12 and split hits and emails into clean
     * and malware pairs; tag order fixes the byte order of encode, while decode matches tags in
     * whatever order they arrive.
     */
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clean_hits_24h: List<Long> = immutableCopyOf("clean_hits_24h", clean_hits_24h)

    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clean_hits_30d: List<Long> = immutableCopyOf("clean_hits_30d", clean_hits_30d)

    @field:WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val malware_hits_24h: List<Long> = immutableCopyOf("malware_hits_24h", malware_hits_24h)

    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val malware_hits_30d: List<Long> = immutableCopyOf("malware_hits_30d", malware_hits_30d)

    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clean_emails_24h: List<Long> = immutableCopyOf("clean_emails_24h", clean_emails_24h)

    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val clean_emails_30d: List<Long> = immutableCopyOf("clean_emails_30d", clean_emails_30d)

    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val malware_emails_24h: List<Long> = immutableCopyOf("malware_emails_24h", malware_emails_24h)

    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        label = WireField.Label.REPEATED
    )
    @JvmField
    val malware_emails_30d: List<Long> = immutableCopyOf("malware_emails_30d", malware_emails_30d)

    /**
     * Loads a Builder with every current field and the unknown bytes, so newBuilder().build()
     * yields a message equal to this one; reassigning a builder field never affects this message,
     * whose properties are vals.
     */
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.prevalence = prevalence
        builder.hits_24h = hits_24h
        builder.hits_30d = hits_30d
        builder.clean_dl_24h = clean_dl_24h
        builder.clean_dl_30d = clean_dl_30d
        builder.malware_dl_24h = malware_dl_24h
        builder.malware_dl_30d = malware_dl_30d
        builder.emails_24h = emails_24h
        builder.emails_30d = emails_30d
        builder.majority_geo = majority_geo
        builder.emergence = emergence
        builder.last_update = last_update
        builder.clean_hits_24h = clean_hits_24h
        builder.clean_hits_30d = clean_hits_30d
        builder.malware_hits_24h = malware_hits_24h
        builder.malware_hits_30d = malware_hits_30d
        builder.clean_emails_24h = clean_emails_24h
        builder.clean_emails_30d = clean_emails_30d
        builder.malware_emails_24h = malware_emails_24h
        builder.malware_emails_30d = malware_emails_30d
        // Without this step a message decoded with unrecognised tags would lose them when rebuilt,
        // and the rebuilt copy would no longer equal the original, because equals compares
        // unknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

  /**
   * Each parameter defaults to the current value, so a call naming only some fields keeps the
   * rest; for example copy(prevalence = 7) returns a message equal to this one except that
   * prevalence is 7. The arguments go to the primary constructor positionally, so their order here
   * must match that constructor's parameter list exactly.
   */
  fun copy(
    prevalence: Long? = this.prevalence,
    hits_24h: List<Long> = this.hits_24h,
    hits_30d: List<Long> = this.hits_30d,
    clean_dl_24h: List<Long> = this.clean_dl_24h,
    clean_dl_30d: List<Long> = this.clean_dl_30d,
    malware_dl_24h: List<Long> = this.malware_dl_24h,
    malware_dl_30d: List<Long> = this.malware_dl_30d,
    emails_24h: List<Long> = this.emails_24h,
    emails_30d: List<Long> = this.emails_30d,
    majority_geo: String? = this.majority_geo,
    emergence: Long? = this.emergence,
    last_update: Long? = this.last_update,
    clean_hits_24h: List<Long> = this.clean_hits_24h,
    clean_hits_30d: List<Long> = this.clean_hits_30d,
    malware_hits_24h: List<Long> = this.malware_hits_24h,
    malware_hits_30d: List<Long> = this.malware_hits_30d,
    clean_emails_24h: List<Long> = this.clean_emails_24h,
    clean_emails_30d: List<Long> = this.clean_emails_30d,
    malware_emails_24h: List<Long> = this.malware_emails_24h,
    malware_emails_30d: List<Long> = this.malware_emails_30d,
    unknownFields: ByteString = this.unknownFields
  ): DomainRep = DomainRep(prevalence, hits_24h, hits_30d, clean_dl_24h, clean_dl_30d, malware_dl_24h, malware_dl_30d, emails_24h, emails_30d, majority_geo, emergence, last_update, clean_hits_24h, clean_hits_30d, malware_hits_24h, malware_hits_30d, clean_emails_24h, clean_emails_30d, malware_emails_24h, malware_emails_30d, unknownFields)

  /**
   * Two messages are equal only when their unknown bytes and all twenty fields match; list fields
   * compare by size and by elements in order, so [1, 2] and [2, 1] differ, and a null scalar
   * differs from any set value, including 0.
   */
  override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DomainRep) return false
        // Unknown fields are checked first and count toward equality, so two messages with
        // identical known fields still differ if one was decoded from bytes carrying extra tags.
        if (unknownFields != other.unknownFields) return false
        if (prevalence != other.prevalence) return false
        if (hits_24h != other.hits_24h) return false
        if (hits_30d != other.hits_30d) return false
        if (clean_dl_24h != other.clean_dl_24h) return false
        if (clean_dl_30d != other.clean_dl_30d) return false
        if (malware_dl_24h != other.malware_dl_24h) return false
        if (malware_dl_30d != other.malware_dl_30d) return false
        if (emails_24h != other.emails_24h) return false
        if (emails_30d != other.emails_30d) return false
        if (majority_geo != other.majority_geo) return false
        if (emergence != other.emergence) return false
        if (last_update != other.last_update) return false
        if (clean_hits_24h != other.clean_hits_24h) return false
        if (clean_hits_30d != other.clean_hits_30d) return false
        if (malware_hits_24h != other.malware_hits_24h) return false
        if (malware_hits_30d != other.malware_hits_30d) return false
        if (clean_emails_24h != other.clean_emails_24h) return false
        if (clean_emails_30d != other.clean_emails_30d) return false
        if (malware_emails_24h != other.malware_emails_24h) return false
        if (malware_emails_30d != other.malware_emails_30d) return false
        return true
    }

    /**
     * Folds the fields in the same order as equals, using the multiplier 37, so equal messages get
     * equal hashes; a null scalar adds 0, and Int arithmetic wraps on overflow, which a hash
     * tolerates.
     */
    override fun hashCode(): Int {
        // The result is cached in the inherited hashCode field, where 0 means not yet computed; a
        // message whose hash really is 0 is recomputed on every call, which always gives the same
        // value because every field is a val.
        var result = hashCode
        if (result != 0) return result
        result = unknownFields.hashCode()
        // Each step folds in one more field: with result 1 and prevalence 5, this gives 1 * 37 + 5
        // = 42, and the next line multiplies 42 by 37 before adding the hash of hits_24h.
        result = result * 37 + (prevalence?.hashCode() ?: 0)
        result = result * 37 + hits_24h.hashCode()
        result = result * 37 + hits_30d.hashCode()
        result = result * 37 + clean_dl_24h.hashCode()
        result = result * 37 + clean_dl_30d.hashCode()
        result = result * 37 + malware_dl_24h.hashCode()
        result = result * 37 + malware_dl_30d.hashCode()
        result = result * 37 + emails_24h.hashCode()
        result = result * 37 + emails_30d.hashCode()
        result = result * 37 + (majority_geo?.hashCode() ?: 0)
        result = result * 37 + (emergence?.hashCode() ?: 0)
        result = result * 37 + (last_update?.hashCode() ?: 0)
        result = result * 37 + clean_hits_24h.hashCode()
        result = result * 37 + clean_hits_30d.hashCode()
        result = result * 37 + malware_hits_24h.hashCode()
        result = result * 37 + malware_hits_30d.hashCode()
        result = result * 37 + clean_emails_24h.hashCode()
        result = result * 37 + clean_emails_30d.hashCode()
        result = result * 37 + malware_emails_24h.hashCode()
        result = result * 37 + malware_emails_30d.hashCode()
        // Stored only after the full computation, so a concurrent reader sees either 0 and
        // recomputes, or the finished value, never a partial sum.
        hashCode = result
        return result
    }

    /**
     * Lists only the fields that are set, meaning a scalar that is not null or a list that is not
     * empty, in tag order; unknownFields is never printed. For prevalence 5 and clean_dl_24h [1,
     * 2] the result is DomainRep{prevalence=5, clean_dl_24h=[1, 2]}, and a message with nothing
     * set prints DomainRep{}.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (prevalence != null) result += """prevalence=$prevalence"""
        if (hits_24h.isNotEmpty()) result += """hits_24h=$hits_24h"""
        if (hits_30d.isNotEmpty()) result += """hits_30d=$hits_30d"""
        if (clean_dl_24h.isNotEmpty()) result += """clean_dl_24h=$clean_dl_24h"""
        if (clean_dl_30d.isNotEmpty()) result += """clean_dl_30d=$clean_dl_30d"""
        if (malware_dl_24h.isNotEmpty()) result += """malware_dl_24h=$malware_dl_24h"""
        if (malware_dl_30d.isNotEmpty()) result += """malware_dl_30d=$malware_dl_30d"""
        if (emails_24h.isNotEmpty()) result += """emails_24h=$emails_24h"""
        if (emails_30d.isNotEmpty()) result += """emails_30d=$emails_30d"""
        // majority_geo is the only string field, and it alone passes through sanitize rather than
        // being inserted as is.
        if (majority_geo != null) result += """majority_geo=${sanitize(majority_geo)}"""
        if (emergence != null) result += """emergence=$emergence"""
        if (last_update != null) result += """last_update=$last_update"""
        if (clean_hits_24h.isNotEmpty()) result += """clean_hits_24h=$clean_hits_24h"""
        if (clean_hits_30d.isNotEmpty()) result += """clean_hits_30d=$clean_hits_30d"""
        if (malware_hits_24h.isNotEmpty()) result += """malware_hits_24h=$malware_hits_24h"""
        if (malware_hits_30d.isNotEmpty()) result += """malware_hits_30d=$malware_hits_30d"""
        if (clean_emails_24h.isNotEmpty()) result += """clean_emails_24h=$clean_emails_24h"""
        if (clean_emails_30d.isNotEmpty()) result += """clean_emails_30d=$clean_emails_30d"""
        if (malware_emails_24h.isNotEmpty()) result += """malware_emails_24h=$malware_emails_24h"""
        if (malware_emails_30d.isNotEmpty()) result += """malware_emails_30d=$malware_emails_30d"""
        return result.joinToString(prefix = "DomainRep{", separator = ", ", postfix = "}")
    }

    /**
     * Mutable counterpart of DomainRep whose public fields start at the same defaults as the
     * constructor; callers assign them in any order and may call build repeatedly, each call
     * producing a new message. Values are not checked on assignment, only when build hands them to
     * the constructor and its immutableCopyOf calls.
     */
    class Builder : Message.Builder<DomainRep, Builder>() {
    @JvmField
    var prevalence: Long? = null

    @JvmField
    var hits_24h: List<Long> = emptyList()

    @JvmField
    var hits_30d: List<Long> = emptyList()

    @JvmField
    var clean_dl_24h: List<Long> = emptyList()

    @JvmField
    var clean_dl_30d: List<Long> = emptyList()

    @JvmField
    var malware_dl_24h: List<Long> = emptyList()

    @JvmField
    var malware_dl_30d: List<Long> = emptyList()

    @JvmField
    var emails_24h: List<Long> = emptyList()

    @JvmField
    var emails_30d: List<Long> = emptyList()

    @JvmField
    var majority_geo: String? = null

    @JvmField
    var emergence: Long? = null

    @JvmField
    var last_update: Long? = null

    @JvmField
    var clean_hits_24h: List<Long> = emptyList()

    @JvmField
    var clean_hits_30d: List<Long> = emptyList()

    @JvmField
    var malware_hits_24h: List<Long> = emptyList()

    @JvmField
    var malware_hits_30d: List<Long> = emptyList()

    @JvmField
    var clean_emails_24h: List<Long> = emptyList()

    @JvmField
    var clean_emails_30d: List<Long> = emptyList()

    @JvmField
    var malware_emails_24h: List<Long> = emptyList()

    @JvmField
    var malware_emails_30d: List<Long> = emptyList()

      /**
       * Passes every field by name plus buildUnknownFields(), which returns the bytes gathered
       * through addUnknownFields, such as those newBuilder copies in; an untouched builder builds
       * a message equal to DomainRep().
       */
      override fun build(): DomainRep = DomainRep(
        prevalence = prevalence,
        hits_24h = hits_24h,
        hits_30d = hits_30d,
        clean_dl_24h = clean_dl_24h,
        clean_dl_30d = clean_dl_30d,
        malware_dl_24h = malware_dl_24h,
        malware_dl_30d = malware_dl_30d,
        emails_24h = emails_24h,
        emails_30d = emails_30d,
        majority_geo = majority_geo,
        emergence = emergence,
        last_update = last_update,
        clean_hits_24h = clean_hits_24h,
        clean_hits_30d = clean_hits_30d,
        malware_hits_24h = malware_hits_24h,
        malware_hits_30d = malware_hits_30d,
        clean_emails_24h = clean_emails_24h,
        clean_emails_30d = clean_emails_30d,
        malware_emails_24h = malware_emails_24h,
        malware_emails_30d = malware_emails_30d,
        unknownFields = buildUnknownFields()
       )
    }

    companion object {
        /**
         * Shared by every instance through the Message constructor and used for sizing, encoding,
         * decoding and redacting. LENGTH_DELIMITED means that when this message is nested as a
         * field of another message it is written as a length-prefixed block; the type URL names
         * the message, the syntax is proto2, and the source-file argument is left null.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DomainRep> = object : ProtoAdapter<DomainRep>(
          FieldEncoding.LENGTH_DELIMITED,
          DomainRep::class,
          "type.googleapis.com/com.avast.analytics.payload.urlrefinery.DomainRep",
          Syntax.PROTO_2,
          null
        ) {
            // Must agree byte for byte with encode, because the total is used as the length prefix
            // when this message is nested; it sums the unknown bytes and each field's tagged size,
            // where a null scalar or an empty list contributes 0.
            override fun encodedSize(value: DomainRep): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.INT64.encodedSizeWithTag(1,
                    value.prevalence)
                // Unpacked repeated sizes count one tag per element, so hits_24h = [1, 2, 3] costs
                // 3 × (1 tag byte + 1 varint byte) = 6 bytes.
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(2,
                    value.hits_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(3,
                    value.hits_30d)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(4,
                    value.clean_dl_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(5,
                    value.clean_dl_30d)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(6,
                    value.malware_dl_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(7,
                    value.malware_dl_30d)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(8,
                    value.emails_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(9,
                    value.emails_30d)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10,
                    value.majority_geo)
                size += ProtoAdapter.INT64.encodedSizeWithTag(11,
                    value.emergence)
                size += ProtoAdapter.INT64.encodedSizeWithTag(12,
                    value.last_update)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(13,
                    value.clean_hits_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(14,
                    value.clean_hits_30d)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(15,
                    value.malware_hits_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(16,
                    value.malware_hits_30d)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(17,
                    value.clean_emails_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(18,
                    value.clean_emails_30d)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(19,
                    value.malware_emails_24h)
                size += ProtoAdapter.UINT64.asRepeated().encodedSizeWithTag(20,
                    value.malware_emails_30d)
                return size
            }

            // Writes the known fields in ascending tag order and then the unknown bytes at the
            // end, so a decoded message re-encodes with its unrecognised tags placed after the
            // known ones rather than in their original positions.
            override fun encode(writer: ProtoWriter, value: DomainRep) {
                ProtoAdapter.INT64.encodeWithTag(writer, 1, value.prevalence)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 2,
                        value.hits_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 3,
                        value.hits_30d)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 4,
                        value.clean_dl_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 5,
                        value.clean_dl_30d)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 6,
                        value.malware_dl_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 7,
                        value.malware_dl_30d)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 8,
                        value.emails_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 9,
                        value.emails_30d)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.majority_geo)
                ProtoAdapter.INT64.encodeWithTag(writer, 11, value.emergence)
                ProtoAdapter.INT64.encodeWithTag(writer, 12, value.last_update)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 13,
                        value.clean_hits_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 14,
                        value.clean_hits_30d)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 15,
                        value.malware_hits_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 16,
                        value.malware_hits_30d)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 17,
                        value.clean_emails_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 18,
                        value.clean_emails_30d)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 19,
                        value.malware_emails_24h)
                ProtoAdapter.UINT64.asRepeated().encodeWithTag(writer, 20,
                        value.malware_emails_30d)
                // The unknown bytes are already-encoded tag-value data, so they are written
                // verbatim with no tag or length added; their size is the unknownFields.size
                // counted first in encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tags until nextTag returns -1 at the end of the message, keeping scalars in
            // locals and accumulating lists, then builds the message once. A scalar tag that
            // appears twice keeps the last value read, while each occurrence of a repeated tag
            // appends, so bytes carrying tag 4 with 10 and then tag 4 with 20 decode to
            // clean_dl_24h [10, 20].
            override fun decode(reader: ProtoReader): DomainRep {
                var prevalence: Long? = null
                val hits_24h = mutableListOf<Long>()
                val hits_30d = mutableListOf<Long>()
                val clean_dl_24h = mutableListOf<Long>()
                val clean_dl_30d = mutableListOf<Long>()
                val malware_dl_24h = mutableListOf<Long>()
                val malware_dl_30d = mutableListOf<Long>()
                val emails_24h = mutableListOf<Long>()
                val emails_30d = mutableListOf<Long>()
                var majority_geo: String? = null
                var emergence: Long? = null
                var last_update: Long? = null
                val clean_hits_24h = mutableListOf<Long>()
                val clean_hits_30d = mutableListOf<Long>()
                val malware_hits_24h = mutableListOf<Long>()
                val malware_hits_30d = mutableListOf<Long>()
                val clean_emails_24h = mutableListOf<Long>()
                val clean_emails_30d = mutableListOf<Long>()
                val malware_emails_24h = mutableListOf<Long>()
                val malware_emails_30d = mutableListOf<Long>()
                // beginMessage returns a token that endMessageAndGetUnknownFields needs at the
                // end; together the two calls bracket this message, so reading stops at its
                // boundary and the unknown data captured in between is returned.
                val token = reader.beginMessage()
                while (true) {
                    // Tags are matched by number only, so fields may arrive in any order and may
                    // be interleaved; every branch has to consume its value from the reader, or
                    // the next nextTag call would start reading in the middle of a field.
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> prevalence = ProtoAdapter.INT64.decode(reader)
                        2 -> hits_24h.add(ProtoAdapter.UINT64.decode(reader))
                        3 -> hits_30d.add(ProtoAdapter.UINT64.decode(reader))
                        4 -> clean_dl_24h.add(ProtoAdapter.UINT64.decode(reader))
                        5 -> clean_dl_30d.add(ProtoAdapter.UINT64.decode(reader))
                        6 -> malware_dl_24h.add(ProtoAdapter.UINT64.decode(reader))
                        7 -> malware_dl_30d.add(ProtoAdapter.UINT64.decode(reader))
                        8 -> emails_24h.add(ProtoAdapter.UINT64.decode(reader))
                        9 -> emails_30d.add(ProtoAdapter.UINT64.decode(reader))
                        10 -> majority_geo = ProtoAdapter.STRING.decode(reader)
                        11 -> emergence = ProtoAdapter.INT64.decode(reader)
                        12 -> last_update = ProtoAdapter.INT64.decode(reader)
                        13 -> clean_hits_24h.add(ProtoAdapter.UINT64.decode(reader))
                        14 -> clean_hits_30d.add(ProtoAdapter.UINT64.decode(reader))
                        15 -> malware_hits_24h.add(ProtoAdapter.UINT64.decode(reader))
                        16 -> malware_hits_30d.add(ProtoAdapter.UINT64.decode(reader))
                        17 -> clean_emails_24h.add(ProtoAdapter.UINT64.decode(reader))
                        18 -> clean_emails_30d.add(ProtoAdapter.UINT64.decode(reader))
                        19 -> malware_emails_24h.add(ProtoAdapter.UINT64.decode(reader))
                        20 -> malware_emails_30d.add(ProtoAdapter.UINT64.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are passed straight to the constructor, which runs each
                // through immutableCopyOf exactly as it does for any other caller; unknownFields
                // holds everything readUnknownField captured for tags other than 1 to 20.
                return DomainRep(
                  prevalence = prevalence,
                  hits_24h = hits_24h,
                  hits_30d = hits_30d,
                  clean_dl_24h = clean_dl_24h,
                  clean_dl_30d = clean_dl_30d,
                  malware_dl_24h = malware_dl_24h,
                  malware_dl_30d = malware_dl_30d,
                  emails_24h = emails_24h,
                  emails_30d = emails_30d,
                  majority_geo = majority_geo,
                  emergence = emergence,
                  last_update = last_update,
                  clean_hits_24h = clean_hits_24h,
                  clean_hits_30d = clean_hits_30d,
                  malware_hits_24h = malware_hits_24h,
                  malware_hits_30d = malware_hits_30d,
                  clean_emails_24h = clean_emails_24h,
                  clean_emails_30d = clean_emails_30d,
                  malware_emails_24h = malware_emails_24h,
                  malware_emails_30d = malware_emails_30d,
                  unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field here is marked redacted, so every known value is kept and only the unknown
            // bytes are dropped; the result therefore equals the input whenever the input carries
            // no unknown fields.
            override fun redact(value: DomainRep): DomainRep = value.copy(
              unknownFields = ByteString.EMPTY)
        }

        /**
         * Version id for Java serialization; as a private const in the companion it is compiled as
         * a static field of DomainRep itself.
         */
        private const val serialVersionUID: Long = 0L
    }
}
