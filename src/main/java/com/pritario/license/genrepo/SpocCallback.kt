/*
 * Receives the SPOC registrations whose entity was bumped.
 */
package com.pritario.license.genrepo

interface SpocCallback {
    fun onRegistration(spocRegistration: SpocRegistration)
}
