/*
 * Holds the request body for a silent cloud-connect call, serialized with kotlinx.serialization
 * under the PascalCase JSON keys set by each SerialName. Required fields cover device identity,
 * locale and product layout, while nullable fields default to null and may be left out. The
 * Contextual fields have no compile-time serializer, so the Json instance that encodes this class
 * needs a serializer for each of those types in its SerializersModule, or encoding fails at
 * runtime.
 */
package com.pritario.license.genclient.model

import com.pritario.license.genclient.NetworkApiProvider
import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The clientData default is evaluated on each construction that omits it, so every new instance
 * gets a fresh NetworkApiProvider.generateUuid() value. copy() keeps the existing value, because
 * data-class copy passes the current field values as its defaults.
 */
@Serializable
data class CloudConnectSilent(
    @SerialName("Action")
    val action: String? = null,

    @SerialName("OSLocale")
    val osLocale: String,

    @SerialName("OSLanguage")
    val osLanguage: String,

    @SerialName("Fingerprint")
    val fingerprint: String,

    @SerialName("EndPointId")
    val endpointId: String,

    @SerialName("MachineName")
    val endpointName: String,

    @SerialName("ManufacturerModel")
    val manufacturerModel: String? = null,

    @SerialName("ManufacturerName")
    val manufacturerName: String? = null,

    @SerialName("Country")
    val country: String? = null,

    @SerialName("ApplicationMajorVersionId")
    val applicationMajorVersionId: String,

    @SerialName("LayoutProductLanguage")
    val applicationLanguage: String,

    @SerialName("LayoutXlokSKU")
    val xlokSkuId: Int,

    @SerialName("LayoutMediaSKU")
    val skum: String,

    @SerialName("SchemaCategory")
    val productInstanceSchemaCategory: String,

    @SerialName("SchemaVersion")
    val productInstanceSchemaVersion: String,

    @SerialName("RequesterIds")
    val requesterId: String? = null,

    @SerialName("ClientCustomData")
    @Contextual
    val clientCustomData: ClientCustomData,

    @SerialName("B2Bs")
    @Contextual
    val b2bs: B2bList? = null,

    @SerialName("CustomHeaders")
    @Contextual
    val customHeaders: CustomHeaders? = null,

    @SerialName("FeaturesSupported")
    @Contextual
    val featuresSupportedList: FeaturesSupportedList? = null,

    @SerialName("CCKey")
    val ccKey: String? = null,

    @SerialName("Receipts")
    @Contextual
    val purchaseReceiptList: PurchaseReceiptList? = null,

    @SerialName("XlsOpaque")
    @Contextual
    val xlsOpaque: XlsOpaque? = null,

    @SerialName("AcceptedConsents")
    val acceptedConsents: String? = null,

    @SerialName("LicenseConsumerId")
    val licenseConsumerId: String? = null,

    @SerialName("LicenseProductSKU")
    val skup: String? = null,

    @SerialName("LicensePSN")
    val psn: String? = null,

    @SerialName("PartnerId")
    val partnerId: String? = null,

    @SerialName("PartnerUnitId")
    val partnerUnitId: Int? = null,

    @SerialName("ClientData")
    val clientData: String = NetworkApiProvider.generateUuid(),

    @SerialName("SiloId")
    val siloId: String = ""
)
