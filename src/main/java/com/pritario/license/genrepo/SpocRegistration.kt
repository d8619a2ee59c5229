/*
 * One SPOC push registration: the entity to listen to and its channel.
 */
package com.pritario.license.genrepo

data class SpocRegistration(val entity: String, val channel: Int)
