/*
 * Models one log record as an immutable proto2 message on the Wire runtime, with thirty nullable
 * scalar fields, nine repeated toolbar lists and the raw bytes of any fields it does not
 * recognise. Values enter an instance through the constructor, through the Builder (filled by hand
 * or from newBuilder) or through copy. They leave it through ADAPTER, which turns the message into
 * wire bytes and back. encodedSize and encode must walk the same fields with the same tags,
 * because a length counted first has to match the bytes written afterwards. Unknown bytes captured
 * while decoding take part in equals, hashCode and encoding, but not in toString.
 */
package com.avast.analytics.payload.bcu.log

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
 * Every scalar defaults to null, which the adapter treats as absent, and every list defaults to
 * empty. Each method below lists the fields by hand, so adding a field means touching the
 * constructor, newBuilder, equals, hashCode, toString, copy, Builder, build and all three adapter
 * methods, with the WireField tag kept equal to the one ADAPTER uses. Tags run from 1 to 40 and no
 * field uses 15, so a tag 15 on the wire lands in decode's fallback branch.
 */
class BcuLog(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES",
    )
    @JvmField
    val guid: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val avast_guid: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT64",
    )
    @JvmField
    val time_stamp: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.avast.analytics.payload.bcu.log.RequestType#ADAPTER",
    )
    @JvmField
    val request_type: RequestType? = null,
    @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val rule_id: String? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val template_id: String? = null,
    @field:WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val country: String? = null,
    @field:WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val product_language: String? = null,
    @field:WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val os_language: String? = null,
    @field:WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val os_version: String? = null,
    @field:WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val client_version: String? = null,
    @field:WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val standalone: Boolean? = null,
    @field:WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val partner_id: String? = null,
    @field:WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val priority: Int? = null,
    @field:WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val persistentguid: String? = null,
    @field:WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val avast_midex: String? = null,
    @field:WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val avast_auid: String? = null,
    @field:WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val avast_uuid: String? = null,
    @field:WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val engine_version: String? = null,
    @field:WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val forced_location: Boolean? = null,
    @field:WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val silentmode_enabled: Boolean? = null,
    @field:WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val avast_product_type: Int? = null,
    @field:WireField(
        tag = 24,
        adapter = "com.avast.analytics.payload.bcu.log.BrowserType#ADAPTER",
    )
    @JvmField
    val browser: BrowserType? = null,
    @field:WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val search_provider_id: String? = null,
    @field:WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val provider_url: String? = null,
    @field:WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val homepage: String? = null,
    @field:WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val default_browser: Boolean? = null,
    @field:WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val browser_version: String? = null,
    @field:WireField(
        tag = 30,
        adapter = "com.squareup.wire.ProtoAdapter#INT32",
    )
    @JvmField
    val browser_rank: Int? = null,
    @field:WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
    )
    @JvmField
    val provider_modified: Boolean? = null,
    toolbar_id: List<String> = emptyList(),
    toolbar_creator: List<String> = emptyList(),
    toolbar_name: List<String> = emptyList(),
    toolbar_version: List<String> = emptyList(),
    toolbar_homepage: List<String> = emptyList(),
    toolbar_enabled: List<Boolean> = emptyList(),
    toolbar_ignored: List<Boolean> = emptyList(),
    toolbar_detected: List<Boolean> = emptyList(),
    toolbar_change_type: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<BcuLog, BcuLog.Builder>(ADAPTER, unknownFields) {
    // Repeated fields are kept as immutable copies of the given lists.
    @field:WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    // Each toolbar list is encoded and decoded on its own. Nothing in this class checks that the
    // nine lists have the same length, or that index i in one list belongs with index i in
    // another.
    @JvmField
    val toolbar_id: List<String> = immutableCopyOf("toolbar_id", toolbar_id)

    @field:WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_creator: List<String> = immutableCopyOf("toolbar_creator", toolbar_creator)

    @field:WireField(
        tag = 34,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_name: List<String> = immutableCopyOf("toolbar_name", toolbar_name)

    @field:WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_version: List<String> = immutableCopyOf("toolbar_version", toolbar_version)

    @field:WireField(
        tag = 36,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_homepage: List<String> = immutableCopyOf("toolbar_homepage", toolbar_homepage)

    @field:WireField(
        tag = 37,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.REPEATED,
    )
    // Boolean lists go through ProtoAdapter.BOOL.asRepeated, so each element is written as its own
    // tag-37 varint record rather than as one packed block; the same holds for tags 38 and 39.
    @JvmField
    val toolbar_enabled: List<Boolean> = immutableCopyOf("toolbar_enabled", toolbar_enabled)

    @field:WireField(
        tag = 38,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_ignored: List<Boolean> = immutableCopyOf("toolbar_ignored", toolbar_ignored)

    @field:WireField(
        tag = 39,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_detected: List<Boolean> = immutableCopyOf("toolbar_detected", toolbar_detected)

    @field:WireField(
        tag = 40,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
    )
    @JvmField
    val toolbar_change_type: List<String> = immutableCopyOf("toolbar_change_type", toolbar_change_type)

    // Copies every field into a fresh Builder under its camelCase name, so a caller can change a
    // few values and build again. The Builder's names differ from the message's snake_case ones,
    // so each pair here has to be matched by hand when fields change.
    override fun newBuilder(): Builder {
        val builder = Builder()
        builder.guid = guid
        builder.avastGuid = avast_guid
        builder.timeStamp = time_stamp
        builder.requestType = request_type
        builder.ruleId = rule_id
        builder.templateId = template_id
        builder.country = country
        builder.productLanguage = product_language
        builder.osLanguage = os_language
        builder.osVersion = os_version
        builder.clientVersion = client_version
        builder.standalone = standalone
        builder.partnerId = partner_id
        builder.priority = priority
        builder.persistentguid = persistentguid
        builder.avastMidex = avast_midex
        builder.avastAuid = avast_auid
        builder.avastUuid = avast_uuid
        builder.engineVersion = engine_version
        builder.forcedLocation = forced_location
        builder.silentmodeEnabled = silentmode_enabled
        builder.avastProductType = avast_product_type
        builder.browser = browser
        builder.searchProviderId = search_provider_id
        builder.providerUrl = provider_url
        builder.homepage = homepage
        builder.defaultBrowser = default_browser
        builder.browserVersion = browser_version
        builder.browserRank = browser_rank
        builder.providerModified = provider_modified
        // The lists are handed over as the message's own list objects, and the Builder does not
        // copy them itself. Assigning a new list on the Builder replaces one outright, and build
        // later passes it back through the constructor.
        builder.toolbarId = toolbar_id
        builder.toolbarCreator = toolbar_creator
        builder.toolbarName = toolbar_name
        builder.toolbarVersion = toolbar_version
        builder.toolbarHomepage = toolbar_homepage
        builder.toolbarEnabled = toolbar_enabled
        builder.toolbarIgnored = toolbar_ignored
        builder.toolbarDetected = toolbar_detected
        builder.toolbarChangeType = toolbar_change_type
        // Unknown bytes are carried across so that newBuilder().build() yields a message equal to
        // this one, since equals also compares unknownFields.
        builder.addUnknownFields(unknownFields)
        return builder
    }

    // Two messages are equal only when every field and the unknown-field bytes match. Checking
    // unknownFields first lets messages that differ only there fail early. This method and
    // hashCode must cover the same fields, or equal messages could hash differently.
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is BcuLog) return false
        if (unknownFields != other.unknownFields) return false
        // guid compares ByteString contents, not identity, so two separately decoded copies of the
        // same bytes count as equal.
        if (guid != other.guid) return false
        if (avast_guid != other.avast_guid) return false
        if (time_stamp != other.time_stamp) return false
        if (request_type != other.request_type) return false
        if (rule_id != other.rule_id) return false
        if (template_id != other.template_id) return false
        if (country != other.country) return false
        if (product_language != other.product_language) return false
        if (os_language != other.os_language) return false
        if (os_version != other.os_version) return false
        if (client_version != other.client_version) return false
        if (standalone != other.standalone) return false
        if (partner_id != other.partner_id) return false
        if (priority != other.priority) return false
        if (persistentguid != other.persistentguid) return false
        if (avast_midex != other.avast_midex) return false
        if (avast_auid != other.avast_auid) return false
        if (avast_uuid != other.avast_uuid) return false
        if (engine_version != other.engine_version) return false
        if (forced_location != other.forced_location) return false
        if (silentmode_enabled != other.silentmode_enabled) return false
        if (avast_product_type != other.avast_product_type) return false
        if (browser != other.browser) return false
        if (search_provider_id != other.search_provider_id) return false
        if (provider_url != other.provider_url) return false
        if (homepage != other.homepage) return false
        if (default_browser != other.default_browser) return false
        if (browser_version != other.browser_version) return false
        if (browser_rank != other.browser_rank) return false
        if (provider_modified != other.provider_modified) return false
        // Lists compare by size and by the element at each index, so [true, false] and [false,
        // true] are not equal.
        if (toolbar_id != other.toolbar_id) return false
        if (toolbar_creator != other.toolbar_creator) return false
        if (toolbar_name != other.toolbar_name) return false
        if (toolbar_version != other.toolbar_version) return false
        if (toolbar_homepage != other.toolbar_homepage) return false
        if (toolbar_enabled != other.toolbar_enabled) return false
        if (toolbar_ignored != other.toolbar_ignored) return false
        if (toolbar_detected != other.toolbar_detected) return false
        if (toolbar_change_type != other.toolbar_change_type) return false
        return true
    }

    // Caches the result in the base class's hashCode slot, where 0 means not yet computed. Each
    // field is folded in as result * 37 + h, with 0 used for a null field. For example, if the
    // running value is 5 and guid is null, it becomes 5 * 37 + 0 = 185. Int arithmetic wraps on
    // overflow, which changes the number but not its consistency with equals.
    override fun hashCode(): Int {
        var result = super.hashCode
        // If the fold happens to produce exactly 0, the cache still looks empty and the hash is
        // recomputed on every call; the value stays the same, it only costs more.
        if (result == 0) {
            result = unknownFields.hashCode()
            // A ByteString hashes by content, matching the content comparison that equals uses for
            // guid.
            result = result * 37 + (guid?.hashCode() ?: 0)
            result = result * 37 + (avast_guid?.hashCode() ?: 0)
            result = result * 37 + (time_stamp?.hashCode() ?: 0)
            result = result * 37 + (request_type?.hashCode() ?: 0)
            result = result * 37 + (rule_id?.hashCode() ?: 0)
            result = result * 37 + (template_id?.hashCode() ?: 0)
            result = result * 37 + (country?.hashCode() ?: 0)
            result = result * 37 + (product_language?.hashCode() ?: 0)
            result = result * 37 + (os_language?.hashCode() ?: 0)
            result = result * 37 + (os_version?.hashCode() ?: 0)
            result = result * 37 + (client_version?.hashCode() ?: 0)
            result = result * 37 + (standalone?.hashCode() ?: 0)
            result = result * 37 + (partner_id?.hashCode() ?: 0)
            result = result * 37 + (priority?.hashCode() ?: 0)
            result = result * 37 + (persistentguid?.hashCode() ?: 0)
            result = result * 37 + (avast_midex?.hashCode() ?: 0)
            result = result * 37 + (avast_auid?.hashCode() ?: 0)
            result = result * 37 + (avast_uuid?.hashCode() ?: 0)
            result = result * 37 + (engine_version?.hashCode() ?: 0)
            result = result * 37 + (forced_location?.hashCode() ?: 0)
            result = result * 37 + (silentmode_enabled?.hashCode() ?: 0)
            result = result * 37 + (avast_product_type?.hashCode() ?: 0)
            result = result * 37 + (browser?.hashCode() ?: 0)
            result = result * 37 + (search_provider_id?.hashCode() ?: 0)
            result = result * 37 + (provider_url?.hashCode() ?: 0)
            result = result * 37 + (homepage?.hashCode() ?: 0)
            result = result * 37 + (default_browser?.hashCode() ?: 0)
            result = result * 37 + (browser_version?.hashCode() ?: 0)
            result = result * 37 + (browser_rank?.hashCode() ?: 0)
            result = result * 37 + (provider_modified?.hashCode() ?: 0)
            // List hashes follow the List contract, so they depend on element order. An empty list
            // contributes its own hash rather than the 0 used for a null scalar.
            result = result * 37 + toolbar_id.hashCode()
            result = result * 37 + toolbar_creator.hashCode()
            result = result * 37 + toolbar_name.hashCode()
            result = result * 37 + toolbar_version.hashCode()
            result = result * 37 + toolbar_homepage.hashCode()
            result = result * 37 + toolbar_enabled.hashCode()
            result = result * 37 + toolbar_ignored.hashCode()
            result = result * 37 + toolbar_detected.hashCode()
            result = result * 37 + toolbar_change_type.hashCode()
            // Storing the value relies on every property here being a val, so the inputs to this
            // fold cannot be reassigned after construction.
            super.hashCode = result
        }
        return result
    }

    // Lists only the fields that are set, meaning non-null scalars and non-empty lists, in
    // declaration order, and leaves out unknownFields. A message with only standalone = true and
    // priority = 3 prints as BcuLog{standalone=true, priority=3}, and an empty one prints as
    // BcuLog{}.
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (guid != null) result += """guid=$guid"""
        // String fields and string lists pass through Wire's sanitize before printing. Numbers,
        // booleans, enums, the guid ByteString and boolean lists are printed with their own
        // toString.
        if (avast_guid != null) result += """avast_guid=${sanitize(avast_guid)}"""
        if (time_stamp != null) result += """time_stamp=$time_stamp"""
        if (request_type != null) result += """request_type=$request_type"""
        if (rule_id != null) result += """rule_id=${sanitize(rule_id)}"""
        if (template_id != null) result += """template_id=${sanitize(template_id)}"""
        if (country != null) result += """country=${sanitize(country)}"""
        if (product_language != null) result += """product_language=${sanitize(product_language)}"""
        if (os_language != null) result += """os_language=${sanitize(os_language)}"""
        if (os_version != null) result += """os_version=${sanitize(os_version)}"""
        if (client_version != null) result += """client_version=${sanitize(client_version)}"""
        if (standalone != null) result += """standalone=$standalone"""
        if (partner_id != null) result += """partner_id=${sanitize(partner_id)}"""
        if (priority != null) result += """priority=$priority"""
        if (persistentguid != null) result += """persistentguid=${sanitize(persistentguid)}"""
        if (avast_midex != null) result += """avast_midex=${sanitize(avast_midex)}"""
        if (avast_auid != null) result += """avast_auid=${sanitize(avast_auid)}"""
        if (avast_uuid != null) result += """avast_uuid=${sanitize(avast_uuid)}"""
        if (engine_version != null) result += """engine_version=${sanitize(engine_version)}"""
        if (forced_location != null) result += """forced_location=$forced_location"""
        if (silentmode_enabled != null) result += """silentmode_enabled=$silentmode_enabled"""
        if (avast_product_type != null) result += """avast_product_type=$avast_product_type"""
        if (browser != null) result += """browser=$browser"""
        if (search_provider_id != null) result += """search_provider_id=${sanitize(search_provider_id)}"""
        if (provider_url != null) result += """provider_url=${sanitize(provider_url)}"""
        if (homepage != null) result += """homepage=${sanitize(homepage)}"""
        if (default_browser != null) result += """default_browser=$default_browser"""
        if (browser_version != null) result += """browser_version=${sanitize(browser_version)}"""
        if (browser_rank != null) result += """browser_rank=$browser_rank"""
        if (provider_modified != null) result += """provider_modified=$provider_modified"""
        // Lists print only when non-empty, so an empty list looks the same as one never set, both
        // here and on the wire, where an empty list writes nothing.
        if (toolbar_id.isNotEmpty()) result += """toolbar_id=${sanitize(toolbar_id)}"""
        if (toolbar_creator.isNotEmpty()) result += """toolbar_creator=${sanitize(toolbar_creator)}"""
        if (toolbar_name.isNotEmpty()) result += """toolbar_name=${sanitize(toolbar_name)}"""
        if (toolbar_version.isNotEmpty()) result += """toolbar_version=${sanitize(toolbar_version)}"""
        if (toolbar_homepage.isNotEmpty()) result += """toolbar_homepage=${sanitize(toolbar_homepage)}"""
        if (toolbar_enabled.isNotEmpty()) result += """toolbar_enabled=$toolbar_enabled"""
        if (toolbar_ignored.isNotEmpty()) result += """toolbar_ignored=$toolbar_ignored"""
        if (toolbar_detected.isNotEmpty()) result += """toolbar_detected=$toolbar_detected"""
        if (toolbar_change_type.isNotEmpty()) result += """toolbar_change_type=${sanitize(toolbar_change_type)}"""
        return result.joinToString(prefix = "BcuLog{", separator = ", ", postfix = "}")
    }

    // Builds a new message with any named argument replaced and every other value taken from this
    // one. It goes through the primary constructor, so the list arguments pass through
    // immutableCopyOf again. The constructor call is positional, so its argument order must match
    // the parameter order exactly; the types would not catch two String fields such as country and
    // os_language being swapped.
    fun copy(
        guid: ByteString? = this.guid,
        avast_guid: String? = this.avast_guid,
        time_stamp: Long? = this.time_stamp,
        request_type: RequestType? = this.request_type,
        rule_id: String? = this.rule_id,
        template_id: String? = this.template_id,
        country: String? = this.country,
        product_language: String? = this.product_language,
        os_language: String? = this.os_language,
        os_version: String? = this.os_version,
        client_version: String? = this.client_version,
        standalone: Boolean? = this.standalone,
        partner_id: String? = this.partner_id,
        priority: Int? = this.priority,
        persistentguid: String? = this.persistentguid,
        avast_midex: String? = this.avast_midex,
        avast_auid: String? = this.avast_auid,
        avast_uuid: String? = this.avast_uuid,
        engine_version: String? = this.engine_version,
        forced_location: Boolean? = this.forced_location,
        silentmode_enabled: Boolean? = this.silentmode_enabled,
        avast_product_type: Int? = this.avast_product_type,
        browser: BrowserType? = this.browser,
        search_provider_id: String? = this.search_provider_id,
        provider_url: String? = this.provider_url,
        homepage: String? = this.homepage,
        default_browser: Boolean? = this.default_browser,
        browser_version: String? = this.browser_version,
        browser_rank: Int? = this.browser_rank,
        provider_modified: Boolean? = this.provider_modified,
        toolbar_id: List<String> = this.toolbar_id,
        toolbar_creator: List<String> = this.toolbar_creator,
        toolbar_name: List<String> = this.toolbar_name,
        toolbar_version: List<String> = this.toolbar_version,
        toolbar_homepage: List<String> = this.toolbar_homepage,
        toolbar_enabled: List<Boolean> = this.toolbar_enabled,
        toolbar_ignored: List<Boolean> = this.toolbar_ignored,
        toolbar_detected: List<Boolean> = this.toolbar_detected,
        toolbar_change_type: List<String> = this.toolbar_change_type,
        unknownFields: ByteString = this.unknownFields
    ) = BcuLog(guid, avast_guid, time_stamp, request_type, rule_id, template_id, country, product_language,
            os_language, os_version, client_version, standalone, partner_id, priority, persistentguid, avast_midex,
            avast_auid, avast_uuid, engine_version, forced_location, silentmode_enabled, avast_product_type, browser,
            search_provider_id, provider_url, homepage, default_browser, browser_version, browser_rank,
            provider_modified, toolbar_id, toolbar_creator, toolbar_name, toolbar_version, toolbar_homepage,
            toolbar_enabled, toolbar_ignored, toolbar_detected, toolbar_change_type, unknownFields)

    // Holds the same fields under camelCase names in a mutable form. No field is required, so
    // build() on a fresh Builder gives a message with every scalar null and every list empty.
    // Unknown fields are kept through the base Builder's addUnknownFields and buildUnknownFields.
    class Builder : Message.Builder<BcuLog, Builder>() {
        // Holds raw bytes as an okio ByteString rather than text, written as field 1 with
        // ProtoAdapter.BYTES.
        @JvmField
        var guid: ByteString? = null

        @JvmField
        var avastGuid: String? = null

        @JvmField
        var persistentguid: String? = null

        @JvmField
        var avastMidex: String? = null

        // A Long because field 3 is INT64; nothing in this class fixes the unit of the value.
        @JvmField
        var timeStamp: Long? = null

        // Holds a RequestType constant. A number on the wire that RequestType cannot map never
        // reaches this field through decode; it is kept among the unknown fields instead.
        @JvmField
        var requestType: RequestType? = null

        @JvmField
        var avastAuid: String? = null

        @JvmField
        var osLanguage: String? = null

        /**
         * Search provider
         */
        @JvmField
        var searchProviderId: String? = null

        @JvmField
        var providerUrl: String? = null

        @JvmField
        var avastUuid: String? = null

        @JvmField
        var homepage: String? = null

        @JvmField
        var ruleId: String? = null

        /**
         * Engine version
         */
        @JvmField
        var engineVersion: String? = null

        @JvmField
        var forcedLocation: Boolean? = null

        @JvmField
        var defaultBrowser: Boolean? = null

        /**
         * Browser version
         */
        @JvmField
        var browserVersion: String? = null

        /**
         * Browser rank
         */
        @JvmField
        var browserRank: Int? = null

        /**
         * States if the provider has been modified
         */
        @JvmField
        var providerModified: Boolean? = null

        @JvmField
        var osVersion: String? = null

        @JvmField
        var silentmodeEnabled: Boolean? = null

        @JvmField
        var avastProductType: Int? = null

        @JvmField
        var browser: BrowserType? = null

        /**
         * Identification of toolbar
         */
        @JvmField
        var toolbarId: List<String> = emptyList()

        /**
         * Name of the toolbar creator
         */
        @JvmField
        var toolbarCreator: List<String> = emptyList()

        /**
         * Name of the toolbar
         */
        @JvmField
        var toolbarName: List<String> = emptyList()

        /**
         * Toolbar version
         */
        @JvmField
        var toolbarVersion: List<String> = emptyList()

        /**
         * Toolbar homepage URL
         */
        @JvmField
        var toolbarHomepage: List<String> = emptyList()

        /**
         * Is the toolbar enabled
         */
        @JvmField
        var toolbarEnabled: List<Boolean> = emptyList()

        /**
         * Is the toolbar ignored
         */
        @JvmField
        var toolbarIgnored: List<Boolean> = emptyList()

        // Like the other list properties, this starts empty; assigning a list replaces the
        // previous one rather than adding to it.
        @JvmField
        var toolbarDetected: List<Boolean> = emptyList()

        /**
         * Type of toolbar’s change
         */
        @JvmField
        var toolbarChangeType: List<String> = emptyList()

        // Maps each camelCase property back onto its snake_case constructor parameter by name.
        // Named arguments guard against order mistakes, but not against pairing a parameter with
        // the wrong property of the same type. The unknown bytes collected on this Builder become
        // the message's unknownFields.
        override fun build() = BcuLog(
            guid = guid,
            avast_guid = avastGuid,
            time_stamp = timeStamp,
            request_type = requestType,
            rule_id = ruleId,
            template_id = templateId,
            country = country,
            product_language = productLanguage,
            os_language = osLanguage,
            os_version = osVersion,
            client_version = clientVersion,
            standalone = standalone,
            partner_id = partnerId,
            priority = priority,
            persistentguid = persistentguid,
            avast_midex = avastMidex,
            avast_auid = avastAuid,
            avast_uuid = avastUuid,
            engine_version = engineVersion,
            forced_location = forcedLocation,
            silentmode_enabled = silentmodeEnabled,
            avast_product_type = avastProductType,
            browser = browser,
            search_provider_id = searchProviderId,
            provider_url = providerUrl,
            homepage = homepage,
            default_browser = defaultBrowser,
            browser_version = browserVersion,
            browser_rank = browserRank,
            provider_modified = providerModified,
            toolbar_id = toolbarId,
            toolbar_creator = toolbarCreator,
            toolbar_name = toolbarName,
            toolbar_version = toolbarVersion,
            toolbar_homepage = toolbarHomepage,
            toolbar_enabled = toolbarEnabled,
            toolbar_ignored = toolbarIgnored,
            toolbar_detected = toolbarDetected,
            toolbar_change_type = toolbarChangeType,
            unknownFields = buildUnknownFields()
        )

        // These properties are declared after build() but are ordinary members that build() reads;
        // their position in the class body has no effect.
        @JvmField
        var templateId: String? = null

        @JvmField
        var country: String? = null

        @JvmField
        var productLanguage: String? = null

        @JvmField
        var clientVersion: String? = null

        @JvmField
        var standalone: Boolean? = null

        @JvmField
        var partnerId: String? = null

        /**
         * BCU Priority
         */
        @JvmField
        var priority: Int? = null
    }

    companion object {
        /**
         * The one adapter for this type, also handed to the Message base constructor.
         * LENGTH_DELIMITED is the wire type a message takes when it is embedded in another. The
         * string is the type URL, and PROTO_2 means unset fields are null and simply left out. The
         * trailing null means there is no identity value that encoding would skip.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<BcuLog> = object : ProtoAdapter<BcuLog>(
            FieldEncoding.LENGTH_DELIMITED,
            BcuLog::class,
            "type.googleapis.com/com.avast.analytics.payload.bcu.log.BcuLog",
            Syntax.PROTO_2,
            null
        ) {
            // Sums the tagged size of every field plus the raw unknown bytes. encodedSizeWithTag
            // returns 0 for a null value, and its asRepeated form returns 0 for an empty list, so
            // an empty message with no unknown bytes costs 0. For example, a message with only
            // priority = 3 needs 1 key byte for tag 14 and 1 varint byte, 2 in all.
            override fun encodedSize(value: BcuLog): Int {
                var size = value.unknownFields.size
                // A bytes field costs key, length and data; a 16-byte guid takes 1 + 1 + 16 = 18
                // bytes.
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.guid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.avast_guid)
                size += ProtoAdapter.INT64.encodedSizeWithTag(3, value.time_stamp)
                // Enum sizes come from the enum's own adapter, which writes its number as a varint
                // under tag 4.
                size += RequestType.ADAPTER.encodedSizeWithTag(4, value.request_type)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.rule_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(6, value.template_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(7, value.country)
                size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.product_language)
                size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.os_language)
                size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.os_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.client_version)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.standalone)
                size += ProtoAdapter.STRING.encodedSizeWithTag(13, value.partner_id)
                // A negative priority costs 10 value bytes, because INT32 values are sign-extended
                // to 64 bits before varint encoding.
                size += ProtoAdapter.INT32.encodedSizeWithTag(14, value.priority)
                // From tag 16 on, each key takes two bytes, since 16 << 3 = 128 no longer fits in
                // a single varint byte.
                size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.persistentguid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.avast_midex)
                size += ProtoAdapter.STRING.encodedSizeWithTag(18, value.avast_auid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(19, value.avast_uuid)
                size += ProtoAdapter.STRING.encodedSizeWithTag(20, value.engine_version)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.forced_location)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.silentmode_enabled)
                size += ProtoAdapter.INT32.encodedSizeWithTag(23, value.avast_product_type)
                size += BrowserType.ADAPTER.encodedSizeWithTag(24, value.browser)
                size += ProtoAdapter.STRING.encodedSizeWithTag(25, value.search_provider_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(26, value.provider_url)
                size += ProtoAdapter.STRING.encodedSizeWithTag(27, value.homepage)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(28, value.default_browser)
                size += ProtoAdapter.STRING.encodedSizeWithTag(29, value.browser_version)
                size += ProtoAdapter.INT32.encodedSizeWithTag(30, value.browser_rank)
                size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.provider_modified)
                // Each element is counted as key, length and UTF-8 data. For example, toolbar_id =
                // ["ab", "c"] costs (2 + 1 + 2) + (2 + 1 + 1) = 9 bytes, because the key for tag
                // 32 needs two bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(32, value.toolbar_id)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(33, value.toolbar_creator)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(34, value.toolbar_name)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(35, value.toolbar_version)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(36, value.toolbar_homepage)
                // Each boolean element costs a two-byte key plus one value byte, so a list of two
                // costs 6 bytes.
                size += ProtoAdapter.BOOL.asRepeated().encodedSizeWithTag(37, value.toolbar_enabled)
                size += ProtoAdapter.BOOL.asRepeated().encodedSizeWithTag(38, value.toolbar_ignored)
                size += ProtoAdapter.BOOL.asRepeated().encodedSizeWithTag(39, value.toolbar_detected)
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(40, value.toolbar_change_type)
                return size
            }

            // Writes the fields in ascending tag order, and null scalars and empty lists write
            // nothing. The order of calls here has to stay in step with encodedSize, since any
            // field counted in one and not the other breaks the length of an enclosing message.
            override fun encode(writer: ProtoWriter, value: BcuLog) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.guid)
                ProtoAdapter.STRING.encodeWithTag(writer, 2, value.avast_guid)
                ProtoAdapter.INT64.encodeWithTag(writer, 3, value.time_stamp)
                RequestType.ADAPTER.encodeWithTag(writer, 4, value.request_type)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.rule_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 6, value.template_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 7, value.country)
                ProtoAdapter.STRING.encodeWithTag(writer, 8, value.product_language)
                ProtoAdapter.STRING.encodeWithTag(writer, 9, value.os_language)
                ProtoAdapter.STRING.encodeWithTag(writer, 10, value.os_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 11, value.client_version)
                ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.standalone)
                ProtoAdapter.STRING.encodeWithTag(writer, 13, value.partner_id)
                ProtoAdapter.INT32.encodeWithTag(writer, 14, value.priority)
                ProtoAdapter.STRING.encodeWithTag(writer, 16, value.persistentguid)
                ProtoAdapter.STRING.encodeWithTag(writer, 17, value.avast_midex)
                ProtoAdapter.STRING.encodeWithTag(writer, 18, value.avast_auid)
                ProtoAdapter.STRING.encodeWithTag(writer, 19, value.avast_uuid)
                ProtoAdapter.STRING.encodeWithTag(writer, 20, value.engine_version)
                ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.forced_location)
                ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.silentmode_enabled)
                ProtoAdapter.INT32.encodeWithTag(writer, 23, value.avast_product_type)
                BrowserType.ADAPTER.encodeWithTag(writer, 24, value.browser)
                ProtoAdapter.STRING.encodeWithTag(writer, 25, value.search_provider_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 26, value.provider_url)
                ProtoAdapter.STRING.encodeWithTag(writer, 27, value.homepage)
                ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.default_browser)
                ProtoAdapter.STRING.encodeWithTag(writer, 29, value.browser_version)
                ProtoAdapter.INT32.encodeWithTag(writer, 30, value.browser_rank)
                ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.provider_modified)
                // Repeated fields are written unpacked, one key per element, which matches the
                // per-element sizes counted in encodedSize.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 32, value.toolbar_id)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 33, value.toolbar_creator)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 34, value.toolbar_name)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 35, value.toolbar_version)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 36, value.toolbar_homepage)
                ProtoAdapter.BOOL.asRepeated().encodeWithTag(writer, 37, value.toolbar_enabled)
                ProtoAdapter.BOOL.asRepeated().encodeWithTag(writer, 38, value.toolbar_ignored)
                ProtoAdapter.BOOL.asRepeated().encodeWithTag(writer, 39, value.toolbar_detected)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 40, value.toolbar_change_type)
                // Unknown bytes go last, so a message that is decoded and then re-encoded keeps
                // them, but after the known fields rather than where they first appeared.
                writer.writeBytes(value.unknownFields)
            }

            // Starts every scalar at null and every list empty, then fills them from the wire. A
            // scalar tag seen twice keeps the last value read. A list tag seen several times
            // appends in wire order, so two tag-32 entries "a" then "b" give toolbar_id [a, b].
            override fun decode(reader: ProtoReader): BcuLog {
                var guid: ByteString? = null
                var avast_guid: String? = null
                var time_stamp: Long? = null
                var request_type: RequestType? = null
                var rule_id: String? = null
                var template_id: String? = null
                var country: String? = null
                var product_language: String? = null
                var os_language: String? = null
                var os_version: String? = null
                var client_version: String? = null
                var standalone: Boolean? = null
                var partner_id: String? = null
                var priority: Int? = null
                var persistentguid: String? = null
                var avast_midex: String? = null
                var avast_auid: String? = null
                var avast_uuid: String? = null
                var engine_version: String? = null
                var forced_location: Boolean? = null
                var silentmode_enabled: Boolean? = null
                var avast_product_type: Int? = null
                var browser: BrowserType? = null
                var search_provider_id: String? = null
                var provider_url: String? = null
                var homepage: String? = null
                var default_browser: Boolean? = null
                var browser_version: String? = null
                var browser_rank: Int? = null
                var provider_modified: Boolean? = null
                val toolbar_id = mutableListOf<String>()
                val toolbar_creator = mutableListOf<String>()
                val toolbar_name = mutableListOf<String>()
                val toolbar_version = mutableListOf<String>()
                val toolbar_homepage = mutableListOf<String>()
                val toolbar_enabled = mutableListOf<Boolean>()
                val toolbar_ignored = mutableListOf<Boolean>()
                val toolbar_detected = mutableListOf<Boolean>()
                val toolbar_change_type = mutableListOf<String>()
                // The token from beginMessage must be handed back to endMessageAndGetUnknownFields
                // after the loop; the reader uses it to know where this message ends and which
                // unknown bytes belong to it.
                val token = reader.beginMessage()
                // Loops until nextTag returns -1 at the end of this message. Any tag without a
                // case, such as 15 or anything above 40, goes to readUnknownField, which keeps its
                // bytes rather than failing.
                while (true) {
                    when (val tag = reader.nextTag()) {
                        -1 -> break
                        1 -> guid = ProtoAdapter.BYTES.decode(reader)
                        2 -> avast_guid = ProtoAdapter.STRING.decode(reader)
                        3 -> time_stamp = ProtoAdapter.INT64.decode(reader)
                        // If the varint at tag 4 names no RequestType constant, the enum adapter
                        // throws EnumConstantNotFoundException. The number is then saved as an
                        // unknown varint under tag 4, so encode writes it back out. request_type
                        // keeps whatever it held before, which is null if this was the first tag 4
                        // seen.
                        4 ->   try {
                          request_type = RequestType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        5 -> rule_id = ProtoAdapter.STRING.decode(reader)
                        6 -> template_id = ProtoAdapter.STRING.decode(reader)
                        7 -> country = ProtoAdapter.STRING.decode(reader)
                        8 -> product_language = ProtoAdapter.STRING.decode(reader)
                        9 -> os_language = ProtoAdapter.STRING.decode(reader)
                        10 -> os_version = ProtoAdapter.STRING.decode(reader)
                        11 -> client_version = ProtoAdapter.STRING.decode(reader)
                        12 -> standalone = ProtoAdapter.BOOL.decode(reader)
                        13 -> partner_id = ProtoAdapter.STRING.decode(reader)
                        14 -> priority = ProtoAdapter.INT32.decode(reader)
                        16 -> persistentguid = ProtoAdapter.STRING.decode(reader)
                        17 -> avast_midex = ProtoAdapter.STRING.decode(reader)
                        18 -> avast_auid = ProtoAdapter.STRING.decode(reader)
                        19 -> avast_uuid = ProtoAdapter.STRING.decode(reader)
                        20 -> engine_version = ProtoAdapter.STRING.decode(reader)
                        21 -> forced_location = ProtoAdapter.BOOL.decode(reader)
                        22 -> silentmode_enabled = ProtoAdapter.BOOL.decode(reader)
                        23 -> avast_product_type = ProtoAdapter.INT32.decode(reader)
                        // Uses the same handling as tag 4, so an unrecognised BrowserType number
                        // survives a decode and encode round trip even though browser stays unset.
                        24 ->   try {
                          browser = BrowserType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                          reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }

                        25 -> search_provider_id = ProtoAdapter.STRING.decode(reader)
                        26 -> provider_url = ProtoAdapter.STRING.decode(reader)
                        27 -> homepage = ProtoAdapter.STRING.decode(reader)
                        28 -> default_browser = ProtoAdapter.BOOL.decode(reader)
                        29 -> browser_version = ProtoAdapter.STRING.decode(reader)
                        30 -> browser_rank = ProtoAdapter.INT32.decode(reader)
                        31 -> provider_modified = ProtoAdapter.BOOL.decode(reader)
                        // Each occurrence of a repeated tag adds exactly one element. These
                        // mutable lists are passed to the constructor, which stores them through
                        // immutableCopyOf.
                        32 -> toolbar_id.add(ProtoAdapter.STRING.decode(reader))
                        33 -> toolbar_creator.add(ProtoAdapter.STRING.decode(reader))
                        34 -> toolbar_name.add(ProtoAdapter.STRING.decode(reader))
                        35 -> toolbar_version.add(ProtoAdapter.STRING.decode(reader))
                        36 -> toolbar_homepage.add(ProtoAdapter.STRING.decode(reader))
                        37 -> toolbar_enabled.add(ProtoAdapter.BOOL.decode(reader))
                        38 -> toolbar_ignored.add(ProtoAdapter.BOOL.decode(reader))
                        39 -> toolbar_detected.add(ProtoAdapter.BOOL.decode(reader))
                        40 -> toolbar_change_type.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The bytes gathered by readUnknownField and addUnknownField during the loop
                // become unknownFields, which is why endMessageAndGetUnknownFields is called only
                // after the loop has ended.
                return BcuLog(
                    guid = guid,
                    avast_guid = avast_guid,
                    time_stamp = time_stamp,
                    request_type = request_type,
                    rule_id = rule_id,
                    template_id = template_id,
                    country = country,
                    product_language = product_language,
                    os_language = os_language,
                    os_version = os_version,
                    client_version = client_version,
                    standalone = standalone,
                    partner_id = partner_id,
                    priority = priority,
                    persistentguid = persistentguid,
                    avast_midex = avast_midex,
                    avast_auid = avast_auid,
                    avast_uuid = avast_uuid,
                    engine_version = engine_version,
                    forced_location = forced_location,
                    silentmode_enabled = silentmode_enabled,
                    avast_product_type = avast_product_type,
                    browser = browser,
                    search_provider_id = search_provider_id,
                    provider_url = provider_url,
                    homepage = homepage,
                    default_browser = default_browser,
                    browser_version = browser_version,
                    browser_rank = browser_rank,
                    provider_modified = provider_modified,
                    toolbar_id = toolbar_id,
                    toolbar_creator = toolbar_creator,
                    toolbar_name = toolbar_name,
                    toolbar_version = toolbar_version,
                    toolbar_homepage = toolbar_homepage,
                    toolbar_enabled = toolbar_enabled,
                    toolbar_ignored = toolbar_ignored,
                    toolbar_detected = toolbar_detected,
                    toolbar_change_type = toolbar_change_type,
                    unknownFields = reader.endMessageAndGetUnknownFields(token)
                )
            }

            // No field in this message is marked as redacted, so the result equals the input with
            // only unknownFields emptied; every known value is kept.
            override fun redact(value: BcuLog): BcuLog = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        /**
         * A fixed version number for Java serialization of this class, so the JVM does not derive
         * one from the class shape.
         */
        private const val serialVersionUID: Long = 0L
    }
}
