/*
 * Installs MultiDex as soon as a base context is attached. It also offers a disk cache check:
 * trimDiskCache measures the image cache folder, then either hands trimming to a TrimRunnable on a
 * new thread or reports completion at once through the callback.
 */
package com.app.wallpaper.greetings.Activity;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;
import android.util.Log;

import callbacks.CacheTrimCallback;

import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;

import app.consent.ConsentSettings;

import handlers.TrimRunnable;

import java.io.File;

public class MyApplication extends Application {

    /**
     * Sums the sizes of plain files directly inside the image cache folder; subfolders are not
     * counted. It creates the folder when it is absent, and returns 0 when the cache directory is
     * null or the folder cannot be made.
     */
    public long getDiskCacheSize() {
        File cacheDir = getCacheDir();
        File imageCacheFolder = null;
        if (cacheDir != null) {
            imageCacheFolder = new File(cacheDir, "image_manager_disk_cache");
            if (!imageCacheFolder.isDirectory() && !imageCacheFolder.mkdirs()) {
                imageCacheFolder = null;
            }
        } else if (Log.isLoggable("Glide", Log.ERROR)) {
            Log.e("Glide", "default disk cache dir is null");
        }

        if (imageCacheFolder == null) {
            return 0;
        }

        File[] filesInFolder = imageCacheFolder.listFiles();
        long totalSize = 0;
        if (filesInFolder != null) {
            for (File cachedFile : filesInFolder) {
                if (cachedFile.isFile()) {
                    totalSize += cachedFile.length();
                }
            }
        }
        return totalSize;
    }

    public void trimDiskCache(CacheTrimCallback callback) {
        // Dividing by 1048576 turns bytes into MiB. A 200 MiB cache gives 200.0, which is over 150
        // and starts a trim thread. At exactly 150, the callback runs at once on the calling
        // thread.
        double cacheSizeMB = getDiskCacheSize() / 1048576.0;
        if (cacheSizeMB > 150) {
            Thread trimThread = new Thread(new TrimRunnable(0, this, callback));
            trimThread.start();
        } else callback.onTrimFinished();
    }

    protected void attachBaseContext(Context localeContext) {
        super.attachBaseContext(localeContext);
        // MultiDex.install has to run here, before onCreate, so that classes in secondary dex
        // files can be loaded.
        MultiDex.install(this);
    }

    public void onCreate() {
        Logger.d("SafeDK|SafeDK: App> Lcom/app/wallpaper/greetings/Activity/MyApplication;->onCreate()V");
        DexBridge.appClassOnCreateBefore(this);
        super.onCreate();
    }
}
