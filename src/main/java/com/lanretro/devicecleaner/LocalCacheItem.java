/*
 * Presents one package's cache as a cleanable item, using the owning component's context for its
 * title, description and icon and the scan's PackageCacheInfo for its size. Cleaning is delegated
 * to a CacheDeleteTask, which reports back through the stored listener.
 */
package com.lanretro.devicecleaner;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.res.ResourcesCompat;

import com.lanretro.symlog.SymLog;

class LocalCacheItem extends CleanerItem {

	private final String label;
	final String packageName;
	final PackageCacheInfo info;
	final LocalCacheCleanerComponent owner;
	CleanCallback listener;
	CacheDeleteTask task;

	LocalCacheItem(LocalCacheCleanerComponent owner, String label, String packageName, PackageCacheInfo info) {
		this.owner = owner;
		this.label = label;
		this.packageName = packageName;
		this.info = info;
		this.task = null;
	}

	@Override
	public String getTitle() {
		return owner.getContext().getString(R.string.device_cleaner_local_app_cache_extension, label);
	}

	@Override
	public String getDescription() {
		return owner.getContext().getString(R.string.cache_component);
	}

	@Override
	public int getCategory() {
		return 1;
	}

	@Override
	public int getType() {
		return 5;
	}

	@Override
	public Drawable getIcon() {
		PackageManager manager = owner.getContext().getPackageManager();
		Drawable icon;
		try {
			icon = manager.getApplicationIcon(packageName);
		} catch (PackageManager.NameNotFoundException e) {
			SymLog.logError("LocalCacheCleanerServiceComponent", packageName + " not found.");
			// When the package is gone, a placeholder drawable stands in for the app icon.
			icon = ResourcesCompat.getDrawable(owner.getContext().getResources(), R.drawable.ic_placeholder, null);
		}
		return icon;
	}

	@Override
	public long getSize() {
		// This is the total gathered during scanning; it is not recomputed here.
		return info.getSize();
	}

	@Override
	public void clean(CleanCallback listener) {
		// A repeated call while a deletion runs only replaces the listener, so the single result
		// goes to the latest caller.
		this.listener = listener;
		if (task == null) {
			task = new CacheDeleteTask(this);
			task.execute();
		}
	}
}
