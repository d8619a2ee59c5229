/*
 * ISO 3166 three-letter country codes mapped to their two-letter codes, taken from the platform's
 * country list.
 */
package com.weldera.idppm

import java.util.Locale

val alpha3ToAlpha2: Map<String, String> =
    Locale.getISOCountries().associateBy { Locale("", it).isO3Country }
