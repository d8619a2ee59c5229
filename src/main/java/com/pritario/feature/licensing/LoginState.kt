/*
 * Lists login states: none, a signed-in user, or expired.
 */
package com.pritario.feature.licensing

enum class LoginState {
    NONE,
    USER,
    EXPIRED,
}
