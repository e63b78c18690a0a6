/*
 * Loads the native library "megjb" when the application process starts.
 */
package com.quanorel.rabbitcandy;

import android.app.Application;

public class MyApplication extends Application{

	@Override
	public void onCreate() {
		super.onCreate();
		System.loadLibrary("megjb");
	}
}
