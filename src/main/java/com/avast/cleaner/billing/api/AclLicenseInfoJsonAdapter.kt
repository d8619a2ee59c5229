/*
 * Converts AclLicenseInfo to and from JSON by hand, using per-type Moshi adapters built once in
 * the constructor. fromJson matches each key against a fixed name list, keeps the values in locals
 * and clears one mask bit for every optional key it sees. When all nine optional keys were present
 * it calls the normal constructor. Otherwise it calls the Kotlin defaults constructor through
 * reflection and passes the mask, so absent fields take their declared defaults. toJson writes all
 * eleven keys in declaration order.
 */
package com.avast.cleaner.billing.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AclLicenseInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AclLicenseInfo>() {
    /**
     * The position of each name is the index selectName returns to fromJson, so reordering or
     * inserting a name shifts every branch of its when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "isValid", "productType", "licenseId", "licenseSchema", "walletKey", "features", "expirationTime",
        "paidPeriod", "productInfo", "seatUsed", "seatLimit"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(), "isValid"
    )

    private val productTypeAdapter: JsonAdapter<AclProductType> = moshi.adapter(
        AclProductType::class.java,
        emptySet(), "productType"
    )

    /**
     * One nullable String adapter serves licenseId, licenseSchema and walletKey; the last argument
     * only names the property in lookup error messages.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "licenseId"
    )

    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            String::class.java
        ), emptySet(), "features"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(), "expirationTime"
    )

    private val paidPeriodAdapter: JsonAdapter<AclLicenseInfo.PaidPeriod?> = moshi.adapter(
        AclLicenseInfo.PaidPeriod::class.java,
        emptySet(), "paidPeriod"
    )

    private val listOfProductInfoAdapter: JsonAdapter<List<AclProductInfo>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            AclProductInfo::class.java
        ), emptySet(), "productInfo"
    )

    /**
     * Shared by seatUsed and seatLimit; the boxed Int type lets a JSON null reach the field as
     * null.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(
        Int::class.javaObjectType,
        emptySet(), "seatUsed"
    )

    /**
     * Holds the reflected defaults constructor, looked up on the first parse that lacks an
     * optional key and reused after that.
     */
    @Volatile
    private var constructor: Constructor<AclLicenseInfo>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "AclLicenseInfo" + ")"
    }

    override fun fromJson(reader: JsonReader): AclLicenseInfo {
        var isValid: Boolean? = null
        var productType: AclProductType? = null
        var licenseId: String? = null
        var licenseSchema: String? = null
        var walletKey: String? = null
        var features: List<String>? = null
        var expirationTime: Long? = null
        var paidPeriod: AclLicenseInfo.PaidPeriod? = null
        var productInfo: List<AclProductInfo>? = null
        var seatUsed: Int? = null
        var seatLimit: Int? = null

        // Starts with every bit set, and bit n is cleared when option n is read; reading only
        // licenseId and features clears 0x4 and 0x20. Only bits 2 through 10 are ever cleared, and
        // the two required fields are checked separately.
        var mask = -1
        reader.beginObject()
        // A repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields never
                    // make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }

                // An explicit JSON null for a required field throws at once; a key that never
                // appears is caught after the loop.
                0 -> isValid = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isValid", "isValid", reader)

                1 -> productType = productTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("productType", "productType", reader)

                2 -> {
                    licenseId = stringAdapter.fromJson(reader)
                    // A present key clears its bit even when its value is null, so licenseId: null
                    // is passed as an explicit null, which matches the default anyway.
                    mask = mask and 0x00000004.inv()
                }

                3 -> {
                    licenseSchema = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000008.inv()
                }

                4 -> {
                    walletKey = stringAdapter.fromJson(reader)
                    mask = mask and 0x00000010.inv()
                }

                5 -> {
                    // Unlike the nullable fields, features and productInfo reject an explicit
                    // null, because their Kotlin types are non-null lists.
                    features = listOfStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("features", "features", reader)
                    mask = mask and 0x00000020.inv()
                }

                6 -> {
                    expirationTime = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x00000040.inv()
                }

                7 -> {
                    paidPeriod = paidPeriodAdapter.fromJson(reader)
                    mask = mask and 0x00000080.inv()
                }

                8 -> {
                    productInfo = listOfProductInfoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productInfo", "productInfo", reader)
                    mask = mask and 0x00000100.inv()
                }

                9 -> {
                    seatUsed = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000200.inv()
                }

                10 -> {
                    seatLimit = integerAdapter.fromJson(reader)
                    mask = mask and 0x00000400.inv()
                }
            }
        }
        reader.endObject()
        // -2045 equals ~0x7FC, which is what remains once bits 2 through 10 are all cleared,
        // meaning every optional key appeared. The plain constructor can then be used, and the
        // list casts never see null.
        if (mask == -2045) {
            return AclLicenseInfo(
                isValid = isValid ?: throw Util.missingProperty("isValid", "isValid", reader),
                productType = productType ?: throw Util.missingProperty(
                    "productType",
                    "productType",
                    reader
                ),
                licenseId = licenseId,
                licenseSchema = licenseSchema,
                walletKey = walletKey,
                features = features as List<String>,
                expirationTime = expirationTime,
                paidPeriod = paidPeriod,
                productInfo = productInfo as List<AclProductInfo>,
                seatUsed = seatUsed,
                seatLimit = seatLimit
            )
        }
        // The signature is the eleven properties followed by an int mask and the marker type, the
        // shape Kotlin gives a constructor with default arguments; every parameter type must match
        // exactly or the lookup fails.
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructor ?: AclLicenseInfo::class.java
            .getDeclaredConstructor(
                Boolean::class.javaPrimitiveType,
                AclProductType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                List::class.java,
                Long::class.javaObjectType,
                AclLicenseInfo.PaidPeriod::class.java,
                List::class.java,
                Int::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            )
            .also { constructor = it }

        // Thirteen slots hold the eleven values, the mask and the null marker argument.
        val results = arrayOfNulls<Any?>(13)
        // The required fields are checked here as well, so a missing isValid or productType throws
        // before the reflective call.
        results[0] = isValid ?: throw Util.missingProperty("isValid", "isValid", reader)
        results[1] =
            productType ?: throw Util.missingProperty("productType", "productType", reader)
        results[2] = licenseId
        results[3] = licenseSchema
        results[4] = walletKey
        results[5] = features
        results[6] = expirationTime
        results[7] = paidPeriod
        results[8] = productInfo
        results[9] = seatUsed
        results[10] = seatLimit
        // Set bits tell the defaults constructor which parameters to replace with their defaults;
        // a missing features key keeps 0x20 set, so features becomes an empty list.
        results[11] = mask
        results[12] = null
        return localConstructor.newInstance(*results)
    }

    override fun toJson(writer: JsonWriter, value_: AclLicenseInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written even when its value is null; whether those null entries appear in
        // the output depends on the writer and the delegate adapters.
        writer.beginObject()
        writer.name("isValid")
        booleanAdapter.toJson(writer, value_.isValid)
        writer.name("productType")
        productTypeAdapter.toJson(writer, value_.productType)
        writer.name("licenseId")
        stringAdapter.toJson(writer, value_.licenseId)
        writer.name("licenseSchema")
        stringAdapter.toJson(writer, value_.licenseSchema)
        writer.name("walletKey")
        stringAdapter.toJson(writer, value_.walletKey)
        writer.name("features")
        listOfStringAdapter.toJson(writer, value_.features)
        writer.name("expirationTime")
        nullableLongAdapter.toJson(writer, value_.expirationTime)
        writer.name("paidPeriod")
        paidPeriodAdapter.toJson(writer, value_.paidPeriod)
        writer.name("productInfo")
        listOfProductInfoAdapter.toJson(writer, value_.productInfo)
        writer.name("seatUsed")
        integerAdapter.toJson(writer, value_.seatUsed)
        writer.name("seatLimit")
        integerAdapter.toJson(writer, value_.seatLimit)
        writer.endObject()
    }
}
