/*
 * The token endpoint no longer accepts the stored refresh token; the tokens must be removed.
 */
package com.evtevo.authenticator.oidctoken

class OidcTokensExpiredException(message: String) : Exception(message)
