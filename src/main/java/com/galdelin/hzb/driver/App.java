/*
 * Prepares the MMKV store once at process start, before any screen reads it.
 */
package com.galdelin.hzb.driver;

import android.app.Application;

import com.tencent.mmkv.MMKV;

public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MMKV.initialize(this);
    }
}
