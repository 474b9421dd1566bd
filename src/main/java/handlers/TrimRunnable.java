/*
 * Runs background jobs chosen by id. Job 0 deletes the files in the image cache directory and then
 * posts the callback to the main looper, so onTrimFinished runs on the UI thread whichever thread
 * ran the job.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;

import callbacks.CacheTrimCallback;

import com.app.wallpaper.greetings.Activity.MyApplication;

import java.io.File;

/**
 * Background work of the app, chosen by id. 0: deletes the files of
 * cache/image_manager_disk_cache, then reports on the main thread.
 */
public class TrimRunnable implements Runnable {
    public final int id;
    public final MyApplication application;
    public final CacheTrimCallback callback;

    public TrimRunnable(int id, MyApplication application, CacheTrimCallback callback) {
        this.id = id;
        this.application = application;
        this.callback = callback;
    }

    @Override
    public void run() {
        switch (id) {
            case 0:
                // listFiles returns null when the directory is missing or unreadable, hence the
                // check. Subdirectories are left in place, and a failed delete is ignored.
                File[] files = new File(application.getCacheDir(), "image_manager_disk_cache").listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) file.delete();
                    }
                }
                // Posted even when nothing was deleted, so the caller is always told that the trim
                // has ended.
                new Handler(Looper.getMainLooper()).post(callback::onTrimFinished);
                break;
        }
    }
}
