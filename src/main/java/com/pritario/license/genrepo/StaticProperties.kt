/*
 * The license stack's fixed settings, read once from the properties files and the manifest by the
 * platform: environment, tenant, user agent, application and SKU ids, the license service hosts
 * and the support category.
 */
package com.pritario.license.genrepo

data class StaticProperties(
    val environment: Environment,
    val tenantId: String,
    val userAgent: String,
    val applicationId: Int,
    val xlokSkuId: Int,
    val skum: String,
    val applicationMajorVersionId: Int,
    val crossAppSsoRequesterId: String?,
    val cloudConnectHost: String,
    val licenseServiceHost: String,
    val xlsHost: String,
    val supportCategory: String,
    val brandIds: Map<String, String>,
    val partnerUnitId: Long?,
    val authOnly: Boolean,
    val earlySyncFactor: Float,
) {
    enum class Environment { PROD, INT }
}
