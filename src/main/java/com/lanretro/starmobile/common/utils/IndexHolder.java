package com.lanretro.starmobile.common.utils;

/**
 * Wrapper class for an integer index
 *
 * @param <T>
 */
public class IndexHolder<T> {

	/**
	 * The type parameter T is used by no member; it only tags the holder type at compile time.
	 */
	private final int value;

	public IndexHolder(int value) {
		super();
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
