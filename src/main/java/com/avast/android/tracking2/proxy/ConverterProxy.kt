package com.avast.android.tracking2.proxy

import com.avast.android.tracking2.api.Converter

/**
 * Basic implementation of a Converter proxy that loads Converters immediately as provided. It does not create instances itself since this is a
 * responsibility of DI/not part of this library. A basic use case would be to use it together with DI such as Dagger or Injekt that takes care
 * of Converter instantiation.
 *
 * @param trackers list of all available Converters
 */
public class ConverterProxy(
    enabled: Boolean = false,
    trackers: List<Converter<*>> = emptyList()
) : GenericConverterProxy<Converter<*>>(enabled, trackers)
