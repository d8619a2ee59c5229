/*
 * Five match strengths, declared in order from none up to perfect.
 */
package com.lanretro.util;

public class StringMeter {
	public static enum MatchLevel {
		STRING_METER_NONE,
		STRING_METER_WEAK,
		STRING_METER_MEDIUM,
		STRING_METER_STRONG,
		STRING_METER_PERFECT		
	};
}
