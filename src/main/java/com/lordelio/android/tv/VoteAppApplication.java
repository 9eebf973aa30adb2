/*
 * Sets up process-wide services when the application starts: configures the shared ImageLoader
 * with memory and disk caching, records the package name and version in static fields, then
 * initialises AppManager and the Analytics logger.
 */
package com.lordelio.android.tv;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import unnamed.Analytics;
import unnamed.AppManager;

public class VoteAppApplication extends Application {

	/**
	 * These keep their defaults until onCreate runs, and the version fields keep them if the
	 * package lookup fails.
	 */
	public static int versionCode = 0;
	public static String packageName = "";
	public static String versionName = "";
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();

		// Both memory limits are 8*1024*1024 = 8388608 bytes; the disk cache is capped at 50 MiB
		// or 100 files.
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
				.defaultDisplayImageOptions(defaultOptions)
				.memoryCache(new LruMemoryCache(8*1024*1024))
				.memoryCacheSize(8*1024*1024)
				.diskCacheSize(50*1024*1024)
				.diskCacheFileCount(100)
				.build();

		// The shared ImageLoader must be initialised with this configuration before any image is
		// loaded through it.
		ImageLoader.getInstance().init(config);

        packageName = this.getPackageName();
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(packageName, 0);
			versionName = pInfo.versionName;
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		AppManager.getInstance().init(this);
		Analytics.initLogger(this, "", null);
	}
	
}
