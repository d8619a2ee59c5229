/*
 * Turns a comma-separated list of numeric codes into a RequiredProfile whose eight flags are set
 * by membership. For example, "1,4,x" sets only fullAddress and zipcode, and the non-number is
 * dropped.
 */
package com.pritario.feature.licensing

import com.pritario.license.provider.model.RequiredProfile

fun parseRequiredProfile(input: String): RequiredProfile {
    val profileList = input.split(',').mapNotNull { it.toIntOrNull() }
    return RequiredProfile {
        fullAddress = profileList.contains(1)
        state = profileList.contains(2)
        city = profileList.contains(3)
        zipcode = profileList.contains(4)
        country = profileList.contains(5)
        name = profileList.contains(6)
        language = profileList.contains(7)
        phoneNumber = profileList.contains(8)
    }
}
