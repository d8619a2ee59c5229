/*
 * Defines an immutable proto2 message with fifty-nine optional fields, together with its builder
 * and its binary adapter. The fields are nullable strings, 32-bit and 64-bit integers, and five
 * repeated string lists. Values arrive four ways: the constructor, Builder.build, copy, or
 * ADAPTER.decode reading tags off a ProtoReader. All four end in the same constructor, which
 * passes the repeated lists through immutableCopyOf. ADAPTER.encodedSize and encode walk the
 * fields in tag order and then append any unrecognised bytes kept in unknownFields, so decoding
 * and re-encoding carries unknown tags through. Every field is listed again in equals, hashCode,
 * toString, newBuilder, copy, the builder and the adapter, so adding or renaming a field means
 * touching all of them in step.
 */
package com.avast.analytics.payload.setuplog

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
 * Each constructor parameter maps to one proto2 field, whose tag number and wire adapter sit in
 * its WireField annotation. A null value means the field is absent: it is not encoded, not printed
 * and hashes as 0. The repeated parameters fea, prod_sel, prod_inst, prod_ok and prod_fail are
 * plain parameters here and become fields in the class body. Positional order runs by tag from 1
 * to 59, with unknownFields last, so a positional call with sixty arguments depends on that order.
 * Named arguments avoid that dependency. ADAPTER and unknownFields are handed to Message, which
 * exposes unknownFields and uses the adapter to encode.
 */
class Setup(
        @field:WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val wip: String? = null,
        @field:WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val wip6: String? = null,
        @field:WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val pip: String? = null,
        @field:WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val pip6: String? = null,
        @field:WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val os_info: String? = null,
        @field:WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val prod_ver: String? = null,
        @field:WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val prod_type: String? = null,
        @field:WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val install_lang: String? = null,
        @field:WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val err_code: String? = null,
        @field:WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val err_message: String? = null,
        @field:WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val ctx: String? = null,
        fea: List<String> = emptyList(),
        @field:WireField(
                tag = 13,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val msi_ctx: String? = null,
        @field:WireField(
                tag = 14,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val msi_err_code: String? = null,
        @field:WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val dlt: Int? = null,
        @field:WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val it: Int? = null,
        @field:WireField(
                tag = 17,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val it_days: Int? = null,
        @field:WireField(
                tag = 18,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val tt: Int? = null,
        @field:WireField(
                tag = 19,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val tt_days: Int? = null,
        @field:WireField(
                tag = 20,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val at: String? = null,
        @field:WireField(
                tag = 21,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val tds: Long? = null,
        @field:WireField(
                tag = 22,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val bd: Long? = null,
        @field:WireField(
                tag = 23,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val cdf: String? = null,
        @field:WireField(
                tag = 24,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tmsg: String? = null,
        @field:WireField(
                tag = 25,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val pav: String? = null,
        @field:WireField(
                tag = 26,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val mact: String? = null,
        @field:WireField(
                tag = 27,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val country_code: String? = null,
        @field:WireField(
                tag = 28,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val mfaver: String? = null,
        @field:WireField(
                tag = 29,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val smode: String? = null,
        @field:WireField(
                tag = 30,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val hmid: String? = null,
        @field:WireField(
                tag = 31,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val mkt: String? = null,
        @field:WireField(
                tag = 32,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val lscr: String? = null,
        @field:WireField(
                tag = 33,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val vu: String? = null,
        @field:WireField(
                tag = 34,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tod: String? = null,
        @field:WireField(
                tag = 35,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tos: String? = null,
        @field:WireField(
                tag = 36,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tbd: String? = null,
        @field:WireField(
                tag = 37,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tbs: String? = null,
        @field:WireField(
                tag = 38,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val dspd: String? = null,
        @field:WireField(
                tag = 39,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val dsps: String? = null,
        @field:WireField(
                tag = 40,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val ktb: String? = null,
        @field:WireField(
                tag = 41,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val hpd: String? = null,
        @field:WireField(
                tag = 42,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val hps: String? = null,
        @field:WireField(
                tag = 43,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val caller: String? = null,
        @field:WireField(
                tag = 44,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val euw: String? = null,
        @field:WireField(
                tag = 45,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tbw: String? = null,
        @field:WireField(
                tag = 46,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val dnsq: String? = null,
        @field:WireField(
                tag = 47,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val tbr: String? = null,
        @field:WireField(
                tag = 48,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val setup_ver: String? = null,
        prod_sel: List<String> = emptyList(),
        prod_inst: List<String> = emptyList(),
        prod_ok: List<String> = emptyList(),
        prod_fail: List<String> = emptyList(),
        @field:WireField(
                tag = 53,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val pkg: String? = null,
        @field:WireField(
                tag = 54,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val pkp: String? = null,
        @field:WireField(
                tag = 55,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val rtype: Int? = null,
        @field:WireField(
                tag = 56,
                adapter = "com.squareup.wire.ProtoAdapter#STRING"
        )
        @JvmField
        val cver: String? = null,
        @field:WireField(
                tag = 57,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val install_lang_id: Int? = null,
        @field:WireField(
                tag = 58,
                adapter = "com.squareup.wire.ProtoAdapter#INT32"
        )
        @JvmField
        val dlt_days: Int? = null,
        @field:WireField(
                tag = 59,
                adapter = "com.squareup.wire.ProtoAdapter#INT64"
        )
        @JvmField
        val reception_time: Long? = null,
        unknownFields: ByteString = ByteString.EMPTY) : Message<Setup, Setup.Builder>(ADAPTER, unknownFields) {
    // Tag 12 is repeated, so on the wire each element is its own tag-12 record. Decode appends the
    // elements in arrival order, so the order of the list carries meaning and equals compares it.
    // The stored value is what immutableCopyOf returns for the constructor argument, not the
    // argument itself. An empty argument, the default, gives an empty list; the non-null List type
    // rules out null.
    @field:WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val fea: List<String> = immutableCopyOf("fea", fea)

    // Tag 49 is repeated like fea. In the adapter an empty list writes nothing, and in toString an
    // empty list prints nothing.
    @field:WireField(
            tag = 49,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val prod_sel: List<String> = immutableCopyOf("prod_sel", prod_sel)

    // Tag 50 is repeated and gets the same list handling as fea in equals, hashCode, toString and
    // the adapter.
    @field:WireField(
            tag = 50,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val prod_inst: List<String> = immutableCopyOf("prod_inst", prod_inst)

    // Tag 51 is repeated and gets the same list handling as fea.
    @field:WireField(
            tag = 51,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val prod_ok: List<String> = immutableCopyOf("prod_ok", prod_ok)

    // Tag 52 is the last repeated field; tags 53 to 59 after it are singular again.
    @field:WireField(
            tag = 52,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            label = WireField.Label.REPEATED
    )
    @JvmField
    val prod_fail: List<String> = immutableCopyOf("prod_fail", prod_fail)

    // Copies every field into a fresh Builder, including the unrecognised bytes, so calling
    // build() on an untouched builder yields a message equal to this one. Scalars are immutable
    // values, so sharing them is harmless. List fields are handed over by reference, so code that
    // edits the builder should assign a new list rather than cast and mutate the one it finds
    // there.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.wip = wip
        builder.wip6 = wip6
        builder.pip = pip
        builder.pip6 = pip6
        builder.os_info = os_info
        builder.prod_ver = prod_ver
        builder.prod_type = prod_type
        builder.install_lang = install_lang
        builder.err_code = err_code
        builder.err_message = err_message
        builder.ctx = ctx
        // Assigned by reference; the builder and this message hold the same list object until the
        // builder's field is reassigned.
        builder.fea = fea
        builder.msi_ctx = msi_ctx
        builder.msi_err_code = msi_err_code
        builder.dlt = dlt
        builder.it = it
        builder.it_days = it_days
        builder.tt = tt
        builder.tt_days = tt_days
        builder.at = at
        builder.tds = tds
        builder.bd = bd
        builder.cdf = cdf
        builder.tmsg = tmsg
        builder.pav = pav
        builder.mact = mact
        builder.country_code = country_code
        builder.mfaver = mfaver
        builder.smode = smode
        builder.hmid = hmid
        builder.mkt = mkt
        builder.lscr = lscr
        builder.vu = vu
        builder.tod = tod
        builder.tos = tos
        builder.tbd = tbd
        builder.tbs = tbs
        builder.dspd = dspd
        builder.dsps = dsps
        builder.ktb = ktb
        builder.hpd = hpd
        builder.hps = hps
        builder.caller = caller
        builder.euw = euw
        builder.tbw = tbw
        builder.dnsq = dnsq
        builder.tbr = tbr
        builder.setup_ver = setup_ver
        // The four product lists go over by reference, the same way as fea.
        builder.prod_sel = prod_sel
        builder.prod_inst = prod_inst
        builder.prod_ok = prod_ok
        builder.prod_fail = prod_fail
        builder.pkg = pkg
        builder.pkp = pkp
        builder.rtype = rtype
        builder.cver = cver
        builder.install_lang_id = install_lang_id
        builder.dlt_days = dlt_days
        builder.reception_time = reception_time
        // Without this line the builder would lose every tag this class does not know, and a
        // message rebuilt from it would no longer equal this one or re-encode those tags.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Returns a new Setup in which each named argument replaces a value and every other field,
    // unknownFields included, is taken from this instance. For example, copy(dlt = 5) differs from
    // the receiver only in tag 15. Passing null explicitly clears a nullable field, and passing
    // emptyList() clears a repeated one. The result is built through the constructor, so list
    // arguments go through immutableCopyOf again. The positional arguments in the constructor call
    // below must stay in the constructor's tag order, because every parameter has a type it shares
    // with many others and a swap would still compile.
    fun copy(
            wip: String? = this.wip,
            wip6: String? = this.wip6,
            pip: String? = this.pip,
            pip6: String? = this.pip6,
            os_info: String? = this.os_info,
            prod_ver: String? = this.prod_ver,
            prod_type: String? = this.prod_type,
            install_lang: String? = this.install_lang,
            err_code: String? = this.err_code,
            err_message: String? = this.err_message,
            ctx: String? = this.ctx,
            fea: List<String> = this.fea,
            msi_ctx: String? = this.msi_ctx,
            msi_err_code: String? = this.msi_err_code,
            dlt: Int? = this.dlt,
            it: Int? = this.it,
            it_days: Int? = this.it_days,
            tt: Int? = this.tt,
            tt_days: Int? = this.tt_days,
            at: String? = this.at,
            tds: Long? = this.tds,
            bd: Long? = this.bd,
            cdf: String? = this.cdf,
            tmsg: String? = this.tmsg,
            pav: String? = this.pav,
            mact: String? = this.mact,
            country_code: String? = this.country_code,
            mfaver: String? = this.mfaver,
            smode: String? = this.smode,
            hmid: String? = this.hmid,
            mkt: String? = this.mkt,
            lscr: String? = this.lscr,
            vu: String? = this.vu,
            tod: String? = this.tod,
            tos: String? = this.tos,
            tbd: String? = this.tbd,
            tbs: String? = this.tbs,
            dspd: String? = this.dspd,
            dsps: String? = this.dsps,
            ktb: String? = this.ktb,
            hpd: String? = this.hpd,
            hps: String? = this.hps,
            caller: String? = this.caller,
            euw: String? = this.euw,
            tbw: String? = this.tbw,
            dnsq: String? = this.dnsq,
            tbr: String? = this.tbr,
            setup_ver: String? = this.setup_ver,
            prod_sel: List<String> = this.prod_sel,
            prod_inst: List<String> = this.prod_inst,
            prod_ok: List<String> = this.prod_ok,
            prod_fail: List<String> = this.prod_fail,
            pkg: String? = this.pkg,
            pkp: String? = this.pkp,
            rtype: Int? = this.rtype,
            cver: String? = this.cver,
            install_lang_id: Int? = this.install_lang_id,
            dlt_days: Int? = this.dlt_days,
            reception_time: Long? = this.reception_time,
            unknownFields: ByteString = this.unknownFields
    ): Setup = Setup(wip, wip6, pip, pip6, os_info, prod_ver, prod_type, install_lang,
            err_code, err_message, ctx, fea, msi_ctx, msi_err_code, dlt, it, it_days,
            tt, tt_days, at, tds, bd, cdf, tmsg, pav, mact, country_code, mfaver, smode,
            hmid, mkt, lscr, vu, tod, tos, tbd, tbs, dspd, dsps, ktb, hpd, hps, caller,
            euw, tbw, dnsq, tbr, setup_ver, prod_sel, prod_inst, prod_ok, prod_fail, pkg,
            pkp, rtype, cver, install_lang_id, dlt_days, reception_time, unknownFields)

    // Two messages are equal only when every known field and the raw unknownFields bytes match.
    // The identity check settles comparison with itself at once, and the type check rejects
    // anything that is not a Setup, including null. Nullable fields compare with Kotlin's
    // null-aware !=, so two nulls match. A field added to the class must be added both here and in
    // hashCode, or equal messages could hash differently and break hash-based collections.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Setup) return false
        // Unknown bytes are compared before any known field, so two messages with identical known
        // fields but different unrecognised tags are unequal.
        if (unknownFields != other.unknownFields) return false
        if (wip != other.wip) return false
        if (wip6 != other.wip6) return false
        if (pip != other.pip) return false
        if (pip6 != other.pip6) return false
        if (os_info != other.os_info) return false
        if (prod_ver != other.prod_ver) return false
        if (prod_type != other.prod_type) return false
        if (install_lang != other.install_lang) return false
        if (err_code != other.err_code) return false
        if (err_message != other.err_message) return false
        if (ctx != other.ctx) return false
        // Lists compare element by element in order, so [x, y] and [y, x] are different, and so
        // are [x] and [x, x].
        if (fea != other.fea) return false
        if (msi_ctx != other.msi_ctx) return false
        if (msi_err_code != other.msi_err_code) return false
        if (dlt != other.dlt) return false
        if (it != other.it) return false
        if (it_days != other.it_days) return false
        if (tt != other.tt) return false
        if (tt_days != other.tt_days) return false
        if (at != other.at) return false
        if (tds != other.tds) return false
        if (bd != other.bd) return false
        if (cdf != other.cdf) return false
        if (tmsg != other.tmsg) return false
        if (pav != other.pav) return false
        if (mact != other.mact) return false
        if (country_code != other.country_code) return false
        if (mfaver != other.mfaver) return false
        if (smode != other.smode) return false
        if (hmid != other.hmid) return false
        if (mkt != other.mkt) return false
        if (lscr != other.lscr) return false
        if (vu != other.vu) return false
        if (tod != other.tod) return false
        if (tos != other.tos) return false
        if (tbd != other.tbd) return false
        if (tbs != other.tbs) return false
        if (dspd != other.dspd) return false
        if (dsps != other.dsps) return false
        if (ktb != other.ktb) return false
        if (hpd != other.hpd) return false
        if (hps != other.hps) return false
        if (caller != other.caller) return false
        if (euw != other.euw) return false
        if (tbw != other.tbw) return false
        if (dnsq != other.dnsq) return false
        if (tbr != other.tbr) return false
        if (setup_ver != other.setup_ver) return false
        if (prod_sel != other.prod_sel) return false
        if (prod_inst != other.prod_inst) return false
        if (prod_ok != other.prod_ok) return false
        if (prod_fail != other.prod_fail) return false
        if (pkg != other.pkg) return false
        if (pkp != other.pkp) return false
        if (rtype != other.rtype) return false
        if (cver != other.cver) return false
        if (install_lang_id != other.install_lang_id) return false
        if (dlt_days != other.dlt_days) return false
        if (reception_time != other.reception_time) return false
        return true
    }

    // The hash is computed at most once per instance in the usual case and cached in Message's
    // hashCode slot, where 0 means not yet computed. A message whose hash happens to come out as
    // exactly 0 recomputes on every call and gets the same answer each time. Fields are folded in
    // tag order as result * 37 plus the field's hash. Int arithmetic wraps silently on overflow,
    // and the wrapped value is used as is.
    override fun hashCode(): Int {
        var result = super.hashCode
        // The cache is valid because every field of Setup is a val, so nothing that feeds the hash
        // can change after construction.
        if (result == 0) {
            result = unknownFields.hashCode()
            // Worked step: if unknownFields hashes to h and wip is "a", whose String hash is 97,
            // this line gives h * 37 + 97; a null wip gives h * 37. An empty string and null
            // therefore usually hash differently, even though both mean the field carries no text.
            result = result * 37 + (wip?.hashCode() ?: 0)
            result = result * 37 + (wip6?.hashCode() ?: 0)
            result = result * 37 + (pip?.hashCode() ?: 0)
            result = result * 37 + (pip6?.hashCode() ?: 0)
            result = result * 37 + (os_info?.hashCode() ?: 0)
            result = result * 37 + (prod_ver?.hashCode() ?: 0)
            result = result * 37 + (prod_type?.hashCode() ?: 0)
            result = result * 37 + (install_lang?.hashCode() ?: 0)
            result = result * 37 + (err_code?.hashCode() ?: 0)
            result = result * 37 + (err_message?.hashCode() ?: 0)
            result = result * 37 + (ctx?.hashCode() ?: 0)
            // Repeated fields add their list hash directly, with no null branch, because the
            // property type is non-null; an empty list contributes the hash of an empty list.
            result = result * 37 + fea.hashCode()
            result = result * 37 + (msi_ctx?.hashCode() ?: 0)
            result = result * 37 + (msi_err_code?.hashCode() ?: 0)
            result = result * 37 + (dlt?.hashCode() ?: 0)
            result = result * 37 + (it?.hashCode() ?: 0)
            result = result * 37 + (it_days?.hashCode() ?: 0)
            result = result * 37 + (tt?.hashCode() ?: 0)
            result = result * 37 + (tt_days?.hashCode() ?: 0)
            result = result * 37 + (at?.hashCode() ?: 0)
            result = result * 37 + (tds?.hashCode() ?: 0)
            result = result * 37 + (bd?.hashCode() ?: 0)
            result = result * 37 + (cdf?.hashCode() ?: 0)
            result = result * 37 + (tmsg?.hashCode() ?: 0)
            result = result * 37 + (pav?.hashCode() ?: 0)
            result = result * 37 + (mact?.hashCode() ?: 0)
            result = result * 37 + (country_code?.hashCode() ?: 0)
            result = result * 37 + (mfaver?.hashCode() ?: 0)
            result = result * 37 + (smode?.hashCode() ?: 0)
            result = result * 37 + (hmid?.hashCode() ?: 0)
            result = result * 37 + (mkt?.hashCode() ?: 0)
            result = result * 37 + (lscr?.hashCode() ?: 0)
            result = result * 37 + (vu?.hashCode() ?: 0)
            result = result * 37 + (tod?.hashCode() ?: 0)
            result = result * 37 + (tos?.hashCode() ?: 0)
            result = result * 37 + (tbd?.hashCode() ?: 0)
            result = result * 37 + (tbs?.hashCode() ?: 0)
            result = result * 37 + (dspd?.hashCode() ?: 0)
            result = result * 37 + (dsps?.hashCode() ?: 0)
            result = result * 37 + (ktb?.hashCode() ?: 0)
            result = result * 37 + (hpd?.hashCode() ?: 0)
            result = result * 37 + (hps?.hashCode() ?: 0)
            result = result * 37 + (caller?.hashCode() ?: 0)
            result = result * 37 + (euw?.hashCode() ?: 0)
            result = result * 37 + (tbw?.hashCode() ?: 0)
            result = result * 37 + (dnsq?.hashCode() ?: 0)
            result = result * 37 + (tbr?.hashCode() ?: 0)
            result = result * 37 + (setup_ver?.hashCode() ?: 0)
            result = result * 37 + prod_sel.hashCode()
            result = result * 37 + prod_inst.hashCode()
            result = result * 37 + prod_ok.hashCode()
            result = result * 37 + prod_fail.hashCode()
            result = result * 37 + (pkg?.hashCode() ?: 0)
            result = result * 37 + (pkp?.hashCode() ?: 0)
            result = result * 37 + (rtype?.hashCode() ?: 0)
            result = result * 37 + (cver?.hashCode() ?: 0)
            result = result * 37 + (install_lang_id?.hashCode() ?: 0)
            result = result * 37 + (dlt_days?.hashCode() ?: 0)
            result = result * 37 + (reception_time?.hashCode() ?: 0)
            // The value is stored before returning, so the next call skips the whole fold unless
            // the stored value is 0.
            super.hashCode = result
        }
        // On a cache hit this returns the stored value unchanged, which is the same number the
        // fold produced the first time.
        return result
    }

    // Lists only the fields that are set. Null fields and empty lists are left out, strings and
    // string lists go through sanitize, and numbers print as they are. For example, a message
    // holding only dlt = 3 and tds = 7 prints as Setup{dlt=3, tds=7}, and an empty message prints
    // as Setup{}. unknownFields never appear, so two unequal messages can print the same text.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (wip != null) result += """wip=${sanitize(wip)}"""
        if (wip6 != null) result += """wip6=${sanitize(wip6)}"""
        if (pip != null) result += """pip=${sanitize(pip)}"""
        if (pip6 != null) result += """pip6=${sanitize(pip6)}"""
        if (os_info != null) result += """os_info=${sanitize(os_info)}"""
        if (prod_ver != null) result += """prod_ver=${sanitize(prod_ver)}"""
        if (prod_type != null) result += """prod_type=${sanitize(prod_type)}"""
        if (install_lang != null) result += """install_lang=${sanitize(install_lang)}"""
        if (err_code != null) result += """err_code=${sanitize(err_code)}"""
        if (err_message != null) result += """err_message=${sanitize(err_message)}"""
        if (ctx != null) result += """ctx=${sanitize(ctx)}"""
        // Repeated fields are tested with isNotEmpty rather than null, since an absent list is
        // represented as an empty one.
        if (fea.isNotEmpty()) result += """fea=${sanitize(fea)}"""
        if (msi_ctx != null) result += """msi_ctx=${sanitize(msi_ctx)}"""
        if (msi_err_code != null) result += """msi_err_code=${sanitize(msi_err_code)}"""
        // Numeric fields are interpolated directly with no sanitize call, so Int and Long values
        // print in plain decimal, negatives with a leading minus sign.
        if (dlt != null) result += """dlt=$dlt"""
        if (it != null) result += """it=$it"""
        if (it_days != null) result += """it_days=$it_days"""
        if (tt != null) result += """tt=$tt"""
        if (tt_days != null) result += """tt_days=$tt_days"""
        if (at != null) result += """at=${sanitize(at)}"""
        if (tds != null) result += """tds=$tds"""
        if (bd != null) result += """bd=$bd"""
        if (cdf != null) result += """cdf=${sanitize(cdf)}"""
        if (tmsg != null) result += """tmsg=${sanitize(tmsg)}"""
        if (pav != null) result += """pav=${sanitize(pav)}"""
        if (mact != null) result += """mact=${sanitize(mact)}"""
        if (country_code != null) result += """country_code=${sanitize(country_code)}"""
        if (mfaver != null) result += """mfaver=${sanitize(mfaver)}"""
        if (smode != null) result += """smode=${sanitize(smode)}"""
        if (hmid != null) result += """hmid=${sanitize(hmid)}"""
        if (mkt != null) result += """mkt=${sanitize(mkt)}"""
        if (lscr != null) result += """lscr=${sanitize(lscr)}"""
        if (vu != null) result += """vu=${sanitize(vu)}"""
        if (tod != null) result += """tod=${sanitize(tod)}"""
        if (tos != null) result += """tos=${sanitize(tos)}"""
        if (tbd != null) result += """tbd=${sanitize(tbd)}"""
        if (tbs != null) result += """tbs=${sanitize(tbs)}"""
        if (dspd != null) result += """dspd=${sanitize(dspd)}"""
        if (dsps != null) result += """dsps=${sanitize(dsps)}"""
        if (ktb != null) result += """ktb=${sanitize(ktb)}"""
        if (hpd != null) result += """hpd=${sanitize(hpd)}"""
        if (hps != null) result += """hps=${sanitize(hps)}"""
        if (caller != null) result += """caller=${sanitize(caller)}"""
        if (euw != null) result += """euw=${sanitize(euw)}"""
        if (tbw != null) result += """tbw=${sanitize(tbw)}"""
        if (dnsq != null) result += """dnsq=${sanitize(dnsq)}"""
        if (tbr != null) result += """tbr=${sanitize(tbr)}"""
        if (setup_ver != null) result += """setup_ver=${sanitize(setup_ver)}"""
        if (prod_sel.isNotEmpty()) result += """prod_sel=${sanitize(prod_sel)}"""
        if (prod_inst.isNotEmpty()) result += """prod_inst=${sanitize(prod_inst)}"""
        if (prod_ok.isNotEmpty()) result += """prod_ok=${sanitize(prod_ok)}"""
        if (prod_fail.isNotEmpty()) result += """prod_fail=${sanitize(prod_fail)}"""
        if (pkg != null) result += """pkg=${sanitize(pkg)}"""
        if (pkp != null) result += """pkp=${sanitize(pkp)}"""
        if (rtype != null) result += """rtype=$rtype"""
        if (cver != null) result += """cver=${sanitize(cver)}"""
        if (install_lang_id != null) result += """install_lang_id=$install_lang_id"""
        if (dlt_days != null) result += """dlt_days=$dlt_days"""
        if (reception_time != null) result += """reception_time=$reception_time"""
        // Entries follow tag order, joined with a comma and a space, inside the Setup{ and }
        // delimiters.
        return result.joinToString(prefix = "Setup{", separator = ", ", postfix = "}")
    }

    // Mutable counterpart of Setup, used by newBuilder and by callers that set fields one at a
    // time before calling build. Every field starts as null or as an empty list, and build turns
    // those into absent fields. Nothing is checked when a field is assigned. Because every field
    // is optional, build never rejects a missing value. Unrecognised bytes live in state inherited
    // from Message.Builder: newBuilder fills them through addUnknownFields and build reads them
    // back with buildUnknownFields.
    class Builder : Message.Builder<Setup, Builder>() {
        /**
         * Builder fields are public JVM fields with no setters, so Java callers assign them
         * directly and no value is validated before build.
         */
        @JvmField
        var wip: String? = null

        @JvmField
        var wip6: String? = null

        @JvmField
        var pip: String? = null

        @JvmField
        var pip6: String? = null

        @JvmField
        var os_info: String? = null

        @JvmField
        var prod_ver: String? = null

        @JvmField
        var prod_type: String? = null

        @JvmField
        var install_lang: String? = null

        @JvmField
        var err_code: String? = null

        @JvmField
        var err_message: String? = null

        @JvmField
        var ctx: String? = null

        /**
         * Replace rather than mutate: the declared type is the read-only List, and after
         * newBuilder this holds the message's own list object.
         */
        @JvmField
        var fea: List<String> = emptyList()

        @JvmField
        var msi_ctx: String? = null

        @JvmField
        var msi_err_code: String? = null

        /**
         * dlt and the other Int fields are written as INT32 varints, so a negative value costs ten
         * bytes on the wire while small non-negative values cost one.
         */
        @JvmField
        var dlt: Int? = null

        @JvmField
        var it: Int? = null

        @JvmField
        var it_days: Int? = null

        @JvmField
        var tt: Int? = null

        @JvmField
        var tt_days: Int? = null

        @JvmField
        var at: String? = null

        /**
         * tds and bd are INT64 fields, which keep the full Long range through encode and decode.
         */
        @JvmField
        var tds: Long? = null

        @JvmField
        var bd: Long? = null

        @JvmField
        var cdf: String? = null

        @JvmField
        var tmsg: String? = null

        @JvmField
        var pav: String? = null

        @JvmField
        var mact: String? = null

        @JvmField
        var country_code: String? = null

        @JvmField
        var mfaver: String? = null

        @JvmField
        var smode: String? = null

        @JvmField
        var hmid: String? = null

        @JvmField
        var mkt: String? = null

        @JvmField
        var lscr: String? = null

        @JvmField
        var vu: String? = null

        @JvmField
        var tod: String? = null

        @JvmField
        var tos: String? = null

        @JvmField
        var tbd: String? = null

        @JvmField
        var tbs: String? = null

        @JvmField
        var dspd: String? = null

        @JvmField
        var dsps: String? = null

        @JvmField
        var ktb: String? = null

        @JvmField
        var hpd: String? = null

        @JvmField
        var hps: String? = null

        @JvmField
        var caller: String? = null

        @JvmField
        var euw: String? = null

        @JvmField
        var tbw: String? = null

        @JvmField
        var dnsq: String? = null

        @JvmField
        var tbr: String? = null

        @JvmField
        var setup_ver: String? = null

        /**
         * prod_sel through prod_fail, like fea, are replaced as whole lists; an empty list builds
         * a message in which the field is absent.
         */
        @JvmField
        var prod_sel: List<String> = emptyList()

        @JvmField
        var prod_inst: List<String> = emptyList()

        @JvmField
        var prod_ok: List<String> = emptyList()

        @JvmField
        var prod_fail: List<String> = emptyList()

        @JvmField
        var pkg: String? = null

        @JvmField
        var pkp: String? = null

        /**
         * rtype is stored as a plain Int here, with no restriction on its range.
         */
        @JvmField
        var rtype: Int? = null

        @JvmField
        var cver: String? = null

        @JvmField
        var install_lang_id: Int? = null

        @JvmField
        var dlt_days: Int? = null

        /**
         * reception_time is tag 59, the highest tag in the message, and INT64 like tds and bd.
         */
        @JvmField
        var reception_time: Long? = null

        /**
         * Each call constructs a new Setup from whatever the fields hold at that moment, plus the
         * bytes from buildUnknownFields(). Lists pass through the Setup constructor and its
         * immutableCopyOf. The positional argument order must match the constructor's tag order,
         * since a swap between two same-typed fields would compile and silently move values
         * between tags.
         */
        override fun build(): Setup = Setup(
                wip,
                wip6,
                pip,
                pip6,
                os_info,
                prod_ver,
                prod_type,
                install_lang,
                err_code,
                err_message,
                ctx,
                fea,
                msi_ctx,
                msi_err_code,
                dlt,
                it,
                it_days,
                tt,
                tt_days,
                at,
                tds,
                bd,
                cdf,
                tmsg,
                pav,
                mact,
                country_code,
                mfaver,
                smode,
                hmid,
                mkt,
                lscr,
                vu,
                tod,
                tos,
                tbd,
                tbs,
                dspd,
                dsps,
                ktb,
                hpd,
                hps,
                caller,
                euw,
                tbw,
                dnsq,
                tbr,
                setup_ver,
                prod_sel,
                prod_inst,
                prod_ok,
                prod_fail,
                pkg,
                pkp,
                rtype,
                cver,
                install_lang_id,
                dlt_days,
                reception_time,
                buildUnknownFields())
    }

    companion object {
        /**
         * Single adapter shared by every Setup instance and passed to Message in the constructor.
         * FieldEncoding.LENGTH_DELIMITED means that when a Setup is nested inside another message
         * it is written as a length-prefixed byte block. Syntax.PROTO_2 fits the nullable fields,
         * where presence is tracked and unset differs from zero or empty. The type URL string is
         * the name used when a Setup is packed into a protobuf Any.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Setup> = object : ProtoAdapter<Setup>(
                FieldEncoding.LENGTH_DELIMITED,
                Setup::class,
                "type.googleapis.com/com.avast.analytics.payload.setuplog.Setup",
                Syntax.PROTO_2,
                null
        ) {
            // Sums the byte size of every field, counting its tag key and, for strings, its length
            // prefix. A null field adds 0, and a repeated field adds one keyed entry per element.
            // Example: wip = "abc" costs 1 key byte, 1 length byte and 3 data bytes, 5 in all.
            // Keys for tags 16 and above take two bytes, so dlt (tag 15) set to 5 costs 2 bytes
            // while it (tag 16) set to 5 costs 3. The total must match what encode writes, because
            // it becomes the length prefix when a Setup is nested.
            override fun encodedSize(value: Setup): Int =
                    value.unknownFields.size + ProtoAdapter.STRING.encodedSizeWithTag(1, value.wip) +
                    ProtoAdapter.STRING.encodedSizeWithTag(2, value.wip6) +
                    ProtoAdapter.STRING.encodedSizeWithTag(3, value.pip) +
                    ProtoAdapter.STRING.encodedSizeWithTag(4, value.pip6) +
                    ProtoAdapter.STRING.encodedSizeWithTag(5, value.os_info) +
                    ProtoAdapter.STRING.encodedSizeWithTag(6, value.prod_ver) +
                    ProtoAdapter.STRING.encodedSizeWithTag(7, value.prod_type) +
                    ProtoAdapter.STRING.encodedSizeWithTag(8, value.install_lang) +
                    ProtoAdapter.STRING.encodedSizeWithTag(9, value.err_code) +
                    ProtoAdapter.STRING.encodedSizeWithTag(10, value.err_message) +
                    ProtoAdapter.STRING.encodedSizeWithTag(11, value.ctx) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(12, value.fea) +
                    ProtoAdapter.STRING.encodedSizeWithTag(13, value.msi_ctx) +
                    ProtoAdapter.STRING.encodedSizeWithTag(14, value.msi_err_code) +
                    ProtoAdapter.INT32.encodedSizeWithTag(15, value.dlt) +
                    ProtoAdapter.INT32.encodedSizeWithTag(16, value.it) +
                    ProtoAdapter.INT32.encodedSizeWithTag(17, value.it_days) +
                    ProtoAdapter.INT32.encodedSizeWithTag(18, value.tt) +
                    ProtoAdapter.INT32.encodedSizeWithTag(19, value.tt_days) +
                    ProtoAdapter.STRING.encodedSizeWithTag(20, value.at) +
                    ProtoAdapter.INT64.encodedSizeWithTag(21, value.tds) +
                    ProtoAdapter.INT64.encodedSizeWithTag(22, value.bd) +
                    ProtoAdapter.STRING.encodedSizeWithTag(23, value.cdf) +
                    ProtoAdapter.STRING.encodedSizeWithTag(24, value.tmsg) +
                    ProtoAdapter.STRING.encodedSizeWithTag(25, value.pav) +
                    ProtoAdapter.STRING.encodedSizeWithTag(26, value.mact) +
                    ProtoAdapter.STRING.encodedSizeWithTag(27, value.country_code) +
                    ProtoAdapter.STRING.encodedSizeWithTag(28, value.mfaver) +
                    ProtoAdapter.STRING.encodedSizeWithTag(29, value.smode) +
                    ProtoAdapter.STRING.encodedSizeWithTag(30, value.hmid) +
                    ProtoAdapter.STRING.encodedSizeWithTag(31, value.mkt) +
                    ProtoAdapter.STRING.encodedSizeWithTag(32, value.lscr) +
                    ProtoAdapter.STRING.encodedSizeWithTag(33, value.vu) +
                    ProtoAdapter.STRING.encodedSizeWithTag(34, value.tod) +
                    ProtoAdapter.STRING.encodedSizeWithTag(35, value.tos) +
                    ProtoAdapter.STRING.encodedSizeWithTag(36, value.tbd) +
                    ProtoAdapter.STRING.encodedSizeWithTag(37, value.tbs) +
                    ProtoAdapter.STRING.encodedSizeWithTag(38, value.dspd) +
                    ProtoAdapter.STRING.encodedSizeWithTag(39, value.dsps) +
                    ProtoAdapter.STRING.encodedSizeWithTag(40, value.ktb) +
                    ProtoAdapter.STRING.encodedSizeWithTag(41, value.hpd) +
                    ProtoAdapter.STRING.encodedSizeWithTag(42, value.hps) +
                    ProtoAdapter.STRING.encodedSizeWithTag(43, value.caller) +
                    ProtoAdapter.STRING.encodedSizeWithTag(44, value.euw) +
                    ProtoAdapter.STRING.encodedSizeWithTag(45, value.tbw) +
                    ProtoAdapter.STRING.encodedSizeWithTag(46, value.dnsq) +
                    ProtoAdapter.STRING.encodedSizeWithTag(47, value.tbr) +
                    ProtoAdapter.STRING.encodedSizeWithTag(48, value.setup_ver) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(49, value.prod_sel) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(50, value.prod_inst) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(51, value.prod_ok) +
                    ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(52, value.prod_fail) +
                    ProtoAdapter.STRING.encodedSizeWithTag(53, value.pkg) +
                    ProtoAdapter.STRING.encodedSizeWithTag(54, value.pkp) +
                    ProtoAdapter.INT32.encodedSizeWithTag(55, value.rtype) +
                    ProtoAdapter.STRING.encodedSizeWithTag(56, value.cver) +
                    ProtoAdapter.INT32.encodedSizeWithTag(57, value.install_lang_id) +
                    ProtoAdapter.INT32.encodedSizeWithTag(58, value.dlt_days) +
                    ProtoAdapter.INT64.encodedSizeWithTag(59, value.reception_time)

            // Writes the known fields in ascending tag order, skipping nulls and writing each list
            // element as its own record, then appends the raw unknownFields bytes unchanged.
            // Because unknown tags always go last, a decoded message re-encodes with its unknown
            // tags moved after the known ones even if they first arrived in between. Protobuf
            // readers accept fields in any order, so the content survives the move.
            override fun encode(writer: ProtoWriter, value: Setup) {
                // Each encodeWithTag call writes nothing for a null value, so an unset field
                // leaves no trace in the output and decodes back to null.
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.wip)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.wip6)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.pip)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.pip6)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.os_info)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.prod_ver)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.prod_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.install_lang)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.err_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.err_message)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.ctx)
                // String lists are never packed, so three fea entries produce three separate
                // tag-12 records rather than one block.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 12, value.fea)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.msi_ctx)
                ProtoAdapter.STRING.encodeWithTag(writer, 14, value.msi_err_code)
                // From tag 15 to tag 19 the values are INT32 varints. Tag 15 is the last tag whose
                // key fits in a single byte.
                ProtoAdapter.INT32.encodeWithTag(writer, 15, value.dlt)
                ProtoAdapter.INT32.encodeWithTag(writer, 16, value.it)
                ProtoAdapter.INT32.encodeWithTag(writer, 17, value.it_days)
                ProtoAdapter.INT32.encodeWithTag(writer, 18, value.tt)
                ProtoAdapter.INT32.encodeWithTag(writer, 19, value.tt_days)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.at)
                ProtoAdapter.INT64.encodeWithTag(writer, 21, value.tds)
                ProtoAdapter.INT64.encodeWithTag(writer, 22, value.bd)
                ProtoAdapter.STRING.encodeWithTag(writer, 23, value.cdf)
                ProtoAdapter.STRING.encodeWithTag(writer, 24, value.tmsg)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.pav)
                ProtoAdapter.STRING.encodeWithTag(writer, 26, value.mact)
                ProtoAdapter.STRING.encodeWithTag(writer, 27, value.country_code)
                ProtoAdapter.STRING.encodeWithTag(writer, 28, value.mfaver)
                ProtoAdapter.STRING.encodeWithTag(writer, 29, value.smode)
                ProtoAdapter.STRING.encodeWithTag(writer, 30, value.hmid)
                ProtoAdapter.STRING.encodeWithTag(writer, 31, value.mkt)
                ProtoAdapter.STRING.encodeWithTag(writer, 32, value.lscr)
                ProtoAdapter.STRING.encodeWithTag(writer, 33, value.vu)
                ProtoAdapter.STRING.encodeWithTag(writer, 34, value.tod)
                ProtoAdapter.STRING.encodeWithTag(writer, 35, value.tos)
                ProtoAdapter.STRING.encodeWithTag(writer, 36, value.tbd)
                ProtoAdapter.STRING.encodeWithTag(writer, 37, value.tbs)
                ProtoAdapter.STRING.encodeWithTag(writer, 38, value.dspd)
                ProtoAdapter.STRING.encodeWithTag(writer, 39, value.dsps)
                ProtoAdapter.STRING.encodeWithTag(writer, 40, value.ktb)
                ProtoAdapter.STRING.encodeWithTag(writer, 41, value.hpd)
                ProtoAdapter.STRING.encodeWithTag(writer, 42, value.hps)
                ProtoAdapter.STRING.encodeWithTag(writer, 43, value.caller)
                ProtoAdapter.STRING.encodeWithTag(writer, 44, value.euw)
                ProtoAdapter.STRING.encodeWithTag(writer, 45, value.tbw)
                ProtoAdapter.STRING.encodeWithTag(writer, 46, value.dnsq)
                ProtoAdapter.STRING.encodeWithTag(writer, 47, value.tbr)
                ProtoAdapter.STRING.encodeWithTag(writer, 48, value.setup_ver)
                // The four product lists are written one element per record, in list order, under
                // tags 49 to 52.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 49, value.prod_sel)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 50, value.prod_inst)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 51, value.prod_ok)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 52, value.prod_fail)
                ProtoAdapter.STRING.encodeWithTag(writer, 53, value.pkg)
                ProtoAdapter.STRING.encodeWithTag(writer, 54, value.pkp)
                ProtoAdapter.INT32.encodeWithTag(writer, 55, value.rtype)
                ProtoAdapter.STRING.encodeWithTag(writer, 56, value.cver)
                ProtoAdapter.INT32.encodeWithTag(writer, 57, value.install_lang_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 58, value.dlt_days)
                ProtoAdapter.INT64.encodeWithTag(writer, 59, value.reception_time)
                // Bytes kept from an earlier decode are written back verbatim after every known
                // field, which is why encodedSize starts from unknownFields.size.
                writer.writeBytes(value.unknownFields)
            }

            // Reads tag by tag until the message ends, storing each known field in a local and
            // appending repeated values, then builds the message once at the end. Fields that
            // never appear stay null, and lists stay empty. When a singular tag appears twice the
            // later value wins, because each branch simply reassigns: two tag-15 records holding 3
            // and then 8 leave dlt = 8. This matches the protobuf rule for merging repeated
            // occurrences of a scalar field.
            override fun decode(reader: ProtoReader): Setup {
                // Singular fields start as null, so absence on the wire and an explicit null in
                // the constructor produce the same message.
                var wip: String? = null
                var wip6: String? = null
                var pip: String? = null
                var pip6: String? = null
                var os_info: String? = null
                var prod_ver: String? = null
                var prod_type: String? = null
                var install_lang: String? = null
                var err_code: String? = null
                var err_message: String? = null
                var ctx: String? = null
                // Repeated fields collect into mutable lists here. The constructor runs them
                // through immutableCopyOf before storing, so the message does not expose these
                // locals directly.
                val fea = mutableListOf<String>()
                var msi_ctx: String? = null
                var msi_err_code: String? = null
                var dlt: Int? = null
                var it: Int? = null
                var it_days: Int? = null
                var tt: Int? = null
                var tt_days: Int? = null
                var at: String? = null
                var tds: Long? = null
                var bd: Long? = null
                var cdf: String? = null
                var tmsg: String? = null
                var pav: String? = null
                var mact: String? = null
                var country_code: String? = null
                var mfaver: String? = null
                var smode: String? = null
                var hmid: String? = null
                var mkt: String? = null
                var lscr: String? = null
                var vu: String? = null
                var tod: String? = null
                var tos: String? = null
                var tbd: String? = null
                var tbs: String? = null
                var dspd: String? = null
                var dsps: String? = null
                var ktb: String? = null
                var hpd: String? = null
                var hps: String? = null
                var caller: String? = null
                var euw: String? = null
                var tbw: String? = null
                var dnsq: String? = null
                var tbr: String? = null
                var setup_ver: String? = null
                // The four product lists are gathered the same way as fea, each filled only by its
                // own tag.
                val prod_sel = mutableListOf<String>()
                val prod_inst = mutableListOf<String>()
                val prod_ok = mutableListOf<String>()
                val prod_fail = mutableListOf<String>()
                var pkg: String? = null
                var pkp: String? = null
                var rtype: Int? = null
                var cver: String? = null
                var install_lang_id: Int? = null
                var dlt_days: Int? = null
                var reception_time: Long? = null
                // forEachTag hands each tag to the block and returns, as a ByteString, the bytes
                // of every tag that went to readUnknownField. Those bytes become the message's
                // unknownFields, so re-encoding keeps them.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // The adapter in each branch must match the one named in the field's
                        // WireField annotation and used by encode for the same tag, or values that
                        // encode writes would not read back as written.
                        1 -> wip = ProtoAdapter.STRING.decode(reader)
                        2 -> wip6 = ProtoAdapter.STRING.decode(reader)
                        3 -> pip = ProtoAdapter.STRING.decode(reader)
                        4 -> pip6 = ProtoAdapter.STRING.decode(reader)
                        5 -> os_info = ProtoAdapter.STRING.decode(reader)
                        6 -> prod_ver = ProtoAdapter.STRING.decode(reader)
                        7 -> prod_type = ProtoAdapter.STRING.decode(reader)
                        8 -> install_lang = ProtoAdapter.STRING.decode(reader)
                        9 -> err_code = ProtoAdapter.STRING.decode(reader)
                        10 -> err_message = ProtoAdapter.STRING.decode(reader)
                        11 -> ctx = ProtoAdapter.STRING.decode(reader)
                        // Repeated tags append, so elements keep the order they had on the wire,
                        // duplicates included.
                        12 -> fea.add(ProtoAdapter.STRING.decode(reader))
                        13 -> msi_ctx = ProtoAdapter.STRING.decode(reader)
                        14 -> msi_err_code = ProtoAdapter.STRING.decode(reader)
                        // INT32 decoding reads a varint and keeps its low 32 bits, following the
                        // standard protobuf rule, so a larger value written under this tag comes
                        // back truncated.
                        15 -> dlt = ProtoAdapter.INT32.decode(reader)
                        16 -> it = ProtoAdapter.INT32.decode(reader)
                        17 -> it_days = ProtoAdapter.INT32.decode(reader)
                        18 -> tt = ProtoAdapter.INT32.decode(reader)
                        19 -> tt_days = ProtoAdapter.INT32.decode(reader)
                        20 -> at = ProtoAdapter.STRING.decode(reader)
                        // tds and bd read 64-bit varints into Long, so their full range survives a
                        // round trip.
                        21 -> tds = ProtoAdapter.INT64.decode(reader)
                        22 -> bd = ProtoAdapter.INT64.decode(reader)
                        23 -> cdf = ProtoAdapter.STRING.decode(reader)
                        24 -> tmsg = ProtoAdapter.STRING.decode(reader)
                        25 -> pav = ProtoAdapter.STRING.decode(reader)
                        26 -> mact = ProtoAdapter.STRING.decode(reader)
                        27 -> country_code = ProtoAdapter.STRING.decode(reader)
                        28 -> mfaver = ProtoAdapter.STRING.decode(reader)
                        29 -> smode = ProtoAdapter.STRING.decode(reader)
                        30 -> hmid = ProtoAdapter.STRING.decode(reader)
                        31 -> mkt = ProtoAdapter.STRING.decode(reader)
                        32 -> lscr = ProtoAdapter.STRING.decode(reader)
                        33 -> vu = ProtoAdapter.STRING.decode(reader)
                        34 -> tod = ProtoAdapter.STRING.decode(reader)
                        35 -> tos = ProtoAdapter.STRING.decode(reader)
                        36 -> tbd = ProtoAdapter.STRING.decode(reader)
                        37 -> tbs = ProtoAdapter.STRING.decode(reader)
                        38 -> dspd = ProtoAdapter.STRING.decode(reader)
                        39 -> dsps = ProtoAdapter.STRING.decode(reader)
                        40 -> ktb = ProtoAdapter.STRING.decode(reader)
                        41 -> hpd = ProtoAdapter.STRING.decode(reader)
                        42 -> hps = ProtoAdapter.STRING.decode(reader)
                        43 -> caller = ProtoAdapter.STRING.decode(reader)
                        44 -> euw = ProtoAdapter.STRING.decode(reader)
                        45 -> tbw = ProtoAdapter.STRING.decode(reader)
                        46 -> dnsq = ProtoAdapter.STRING.decode(reader)
                        47 -> tbr = ProtoAdapter.STRING.decode(reader)
                        48 -> setup_ver = ProtoAdapter.STRING.decode(reader)
                        49 -> prod_sel.add(ProtoAdapter.STRING.decode(reader))
                        50 -> prod_inst.add(ProtoAdapter.STRING.decode(reader))
                        51 -> prod_ok.add(ProtoAdapter.STRING.decode(reader))
                        52 -> prod_fail.add(ProtoAdapter.STRING.decode(reader))
                        53 -> pkg = ProtoAdapter.STRING.decode(reader)
                        54 -> pkp = ProtoAdapter.STRING.decode(reader)
                        55 -> rtype = ProtoAdapter.INT32.decode(reader)
                        56 -> cver = ProtoAdapter.STRING.decode(reader)
                        57 -> install_lang_id = ProtoAdapter.INT32.decode(reader)
                        58 -> dlt_days = ProtoAdapter.INT32.decode(reader)
                        // Tag 59 is the highest known tag. Every tag outside 1 to 59 falls to the
                        // else branch and is kept as unknown bytes instead of failing the decode.
                        59 -> reception_time = ProtoAdapter.INT64.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Named arguments tie each local to its parameter, so this call stays correct even
                // if the constructor's parameter order changes.
                return Setup(
                        wip = wip,
                        wip6 = wip6,
                        pip = pip,
                        pip6 = pip6,
                        os_info = os_info,
                        prod_ver = prod_ver,
                        prod_type = prod_type,
                        install_lang = install_lang,
                        err_code = err_code,
                        err_message = err_message,
                        ctx = ctx,
                        fea = fea,
                        msi_ctx = msi_ctx,
                        msi_err_code = msi_err_code,
                        dlt = dlt,
                        it = it,
                        it_days = it_days,
                        tt = tt,
                        tt_days = tt_days,
                        at = at,
                        tds = tds,
                        bd = bd,
                        cdf = cdf,
                        tmsg = tmsg,
                        pav = pav,
                        mact = mact,
                        country_code = country_code,
                        mfaver = mfaver,
                        smode = smode,
                        hmid = hmid,
                        mkt = mkt,
                        lscr = lscr,
                        vu = vu,
                        tod = tod,
                        tos = tos,
                        tbd = tbd,
                        tbs = tbs,
                        dspd = dspd,
                        dsps = dsps,
                        ktb = ktb,
                        hpd = hpd,
                        hps = hps,
                        caller = caller,
                        euw = euw,
                        tbw = tbw,
                        dnsq = dnsq,
                        tbr = tbr,
                        setup_ver = setup_ver,
                        prod_sel = prod_sel,
                        prod_inst = prod_inst,
                        prod_ok = prod_ok,
                        prod_fail = prod_fail,
                        pkg = pkg,
                        pkp = pkp,
                        rtype = rtype,
                        cver = cver,
                        install_lang_id = install_lang_id,
                        dlt_days = dlt_days,
                        reception_time = reception_time,
                        unknownFields = unknownFields
                )
            }

            // Returns a copy with the unknown bytes dropped and every known field kept, since no
            // field here is marked redacted in its WireField annotation. Because equals compares
            // unknownFields, the result is unequal to the input whenever the input carried unknown
            // tags, and equal to it otherwise.
            override fun redact(value: Setup): Setup = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        /**
         * Fixes the Java serialization version identifier of the class at 0.
         */
        private const val serialVersionUID: Long = 0L
    }
}
