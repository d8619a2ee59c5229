/*
 * Base for string-producing converters whose name and consumer type are set after construction.
 */
package com.avast.android.tracking2.logging

import com.avast.android.tracking2.api.ConverterTemplate
import kotlin.reflect.KClass

public abstract class AbstractAlfConverter : ConverterTemplate<String>() {
    override lateinit var name: String
    override lateinit var consumerType: KClass<*>
}
