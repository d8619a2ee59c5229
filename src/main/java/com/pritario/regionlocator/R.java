package com.pritario.regionlocator;

public final class R {
}
