/*
 * Converts any event with toString. Its lateinit supportedEvents must be assigned before a Rule
 * reads it.
 */
package com.avast.android.tracking2.logging

import com.avast.android.tracking2.api.DomainEvent

/**
 * Universal converter for ALF. It creates a string from DomainEvent by calling its toString() method.
 */
public class UniversalAlfConverter : AbstractAlfConverter() {
    override fun convert(event: DomainEvent): String? = event.toString()
    override lateinit var supportedEvents: Set<String>
}
