/*
 * Bundles identity, network and API settings that Api derives from one MyApiConfig and hands to
 * its factories.
 */
package com.avast.mobile.my.comm.api.core

import com.avast.mobile.my.comm.api.core.internal.config.ApiConfig
import com.avast.mobile.my.comm.api.core.internal.config.IdentityConfig
import com.avast.mobile.my.comm.api.core.internal.config.NetworkConfig

data class MetaConfig(
    val identity: IdentityConfig,
    val network: NetworkConfig,
    val api: ApiConfig,
)
