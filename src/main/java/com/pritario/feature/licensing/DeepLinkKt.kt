/*
 * Turns a comma-separated list of numeric codes into a RequiredProfile whose eight flags are set
 * by membership. For example, "1,4,x" sets only fullAddress and zipcode, and the non-number is
 * dropped.
 */
package com.pritario.feature.licensing

import com.pritario.license.provider.model.RequiredProfile

fun parseRequiredProfile(input: String): RequiredProfile {
    val profileList = input.split(',').mapNotNull { it.toIntOrNull() }
    return RequiredProfile.Builder().apply {
        setFullAddress(profileList.contains(1))
        setState(profileList.contains(2))
        setCity(profileList.contains(3))
        setZipcode(profileList.contains(4))
        setCountry(profileList.contains(5))
        setName(profileList.contains(6))
        setLanguage(profileList.contains(7))
        setPhoneNumber(profileList.contains(8))
    }.build()
}
