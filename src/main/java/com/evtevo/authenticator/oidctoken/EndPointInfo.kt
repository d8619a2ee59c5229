/*
 * The part of an OIDC discovery document that OidcTokenEndPointLoader reads: the token endpoint.
 */
package com.evtevo.authenticator.oidctoken

import com.google.gson.annotations.SerializedName

class EndPointInfo(@SerializedName("token_endpoint") val endPoint: String?)
