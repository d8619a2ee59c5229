package com.lanretro.devicecleaner;

import android.graphics.drawable.Drawable;

/**
 * Items compare, test equal and hash by title, then description. Two items with the same pair
 * count as one in sets.
 */
public abstract class CleanerItem implements Comparable {
	/**
	 * Returns a human readable key
	 */
	public abstract String getTitle();

	/**
	 * Returns the category of the component this item belongs to
	 */
	public abstract int getCategory();

	/**
	 * Returns a human readable name
	 */
	public abstract String getDescription();

	/**
	 * Returns a constant which identifies the kind of this item
	 */
	public abstract int getType();

	/**
	 * Returns an optional icon
	 */
	public abstract Drawable getIcon();

	/**
	 * Returns the size of this item in bytes
	 */
	public abstract long getSize();

	/**
	 * Deletes the associated files and removes this item from its component
	 */
	public abstract void clean(CleanCallback callback);
	/**
	 * Compares this CleanerItem with another CleanerItem.
	 * @return an int < 0 if this CleanerItem is less than the specified
	 *         CleanerItem, 0 if they are equal, and > 0 if this CleanerItem is
	 *         greater.
	 */
	@Override
	public int compareTo(Object another) {
		// Throws ClassCastException when compared with an object that is not a CleanerItem.
		return compareItems((CleanerItem) another);
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}

		if (!(obj instanceof CleanerItem)) {
			return false;
		}

		final CleanerItem other = (CleanerItem) obj;

		return other.getTitle().equals(getTitle()) && other.getDescription().equals(getDescription());
	}

	@Override
	public int hashCode() {
		// Equal items have equal titles and descriptions, so the product of their hashes is also
		// equal.
		return getTitle().hashCode() * getDescription().hashCode();
	}

	public int compareItems(CleanerItem other) {
		if (this == other) {
			return 0;
		}

		// Title decides first and description breaks ties. This agrees with equals.
		int compare = getTitle().compareTo(other.getTitle());
		if (compare == 0) {
			compare = getDescription().compareTo(other.getDescription());
		}

		return compare;
	}
}
