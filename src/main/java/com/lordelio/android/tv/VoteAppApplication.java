package com.lordelio.android.tv;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import unnamed.DisplayImageOptions;
import unnamed.DisplayImageOptionsBuilder;
import unnamed.ImageLoader;
import unnamed.ImageLoaderConfiguration;
import unnamed.ImageLoaderConfigurationBuilder;
import unnamed.ImageMemoryCache;

public class VoteAppApplication extends Application {

	public static int versionCode = 0;
	public static String packageName = "";
	public static String versionName = "";
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		DisplayImageOptions defaultOptions = new DisplayImageOptionsBuilder()
			.a(true)
			.b(true)
			.a();

		ImageLoaderConfiguration config = new ImageLoaderConfigurationBuilder(getApplicationContext())
				.a(defaultOptions)
				.a(new ImageMemoryCache(8*1024*1024))
				.a(8*1024*1024)
				.b(50*1024*1024)
				.c(100)
				.a();

		ImageLoader.a().a(config);

        packageName = this.getPackageName();
		try {
			PackageInfo pInfo = getPackageManager().getPackageInfo(packageName, 0);
			versionName = pInfo.versionName;
			versionCode = pInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
	}
	
}
