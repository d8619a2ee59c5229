package com.lanretro.devicecleaner;

/**
 * Holding the cache information for a specific package
 */
class PackageCacheInfo {
	/**
	 * Holds the cache directory path that LocalCacheCleanerComponent passes in.
	 */
	String packageName;
	long size;

	PackageCacheInfo(String packageName) {
		this.packageName = packageName;
		size = 0;
	}

	/**
	 * Sizes accumulate across batches for the same package.
	 */
	void addSize(long size) {
		this.size += size;
	}

	long getSize() {
		return size;
	}

	public String getPackageName() {
		return packageName;
	}
 }
