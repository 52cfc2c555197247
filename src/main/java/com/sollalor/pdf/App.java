/*
 * Keeps process-wide state and decodes gallery picks. onCreate stores the instance for the static
 * getters, resets the current document and page, starts Koin with the view-model module and hooks
 * every activity's creation to apply the chosen language. The static getters read that instance,
 * so they need onCreate to have run. ProcessGalleryUris reads each picked image twice off the main
 * thread, first for its size and then subsampled, and hands the list to its listener only while
 * the starting activity is alive.
 */
package com.sollalor.pdf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import app.module.utils.UtilsKt;

import com.sollalor.pdf.localdatabase.Document;
import com.sollalor.pdf.localdatabase.Page;
import com.sollalor.pdf.model.KoinModuleKt;

import org.koin.android.ext.koin.KoinExtKt;
import org.koin.core.context.GlobalContext;
import org.koin.core.context.GlobalContextExtKt;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

public class App extends Application {

    private static final String TAG = App.class.getSimpleName();

    /**
     * Set in onCreate; getContext and getDir rely on it, and getContext returns null before then.
     */
    private static App sInstance;
    /**
     * Static, so a document chosen on one screen stays readable by the next until replaced or the
     * process ends; null means none is chosen.
     */
    private static Document sCurrentDocument;
    private static Page sCurrentPage;

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        sCurrentDocument = null;
        sCurrentPage = null;
        // A new Application in the same process (as in tests) starts Koin afresh.
        if (GlobalContext.INSTANCE.getOrNull() != null) {
            GlobalContextExtKt.stopKoin();
        }
        // The lambda returns Unit because startKoin takes a Kotlin function.
        GlobalContextExtKt.startKoin(GlobalContext.INSTANCE, koinApplication -> {
            KoinExtKt.androidContext(koinApplication, this);
            koinApplication.modules(KoinModuleKt.getViewModelModule());
            return Unit.INSTANCE;
        });
        // The chosen language is set on each activity as it is created, before it inflates.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) { UtilsKt.sollalorApplyLanguage(activity); }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    public static Context getContext() {
        return sInstance;
    }

    /** The app's private files dir, where the page images live. */
    public static String getDir() {
        // Needs onCreate to have set the instance first.
        return sInstance.getFilesDir().getAbsolutePath();
    }

    public static Document getCurrentDocument() {
        return sCurrentDocument;
    }

    public static void setCurrentDocument(Document document) {
        sCurrentDocument = document;
    }

    public static void setCurrentPage(Page page) {
        sCurrentPage = page;
    }

    /**
     * Decodes picked images in the background and reports the bitmaps on the main thread, in the
     * order of the uris. Images that cannot be read or decoded are left out.
     */
    public static class ProcessGalleryUris extends AsyncTask<Void, Void, List<Bitmap>> {

        /** Larger images are subsampled so that neither side exceeds this many pixels. */
        private static final int MAX_SIDE = 2560;

        public interface OnProcessGalleryDoneListener {
            void onProcessGalleryDone(List<Bitmap> images);
        }

        /**
         * Held weakly so a running task does not keep a finished activity in memory.
         */
        private final WeakReference<Activity> mActivity;
        private final List<Uri> mUris;
        private final ContentResolver mContentResolver;
        private final OnProcessGalleryDoneListener mListener;

        public ProcessGalleryUris(Activity activity, List<? extends Uri> uris, ContentResolver contentResolver, OnProcessGalleryDoneListener listener) {
            mActivity = new WeakReference<>(activity);
            // Copied so later changes by the caller do not reach the task; a null list becomes
            // empty and yields an empty result.
            mUris = uris == null ? new ArrayList<>() : new ArrayList<>(uris);
            mContentResolver = contentResolver;
            mListener = listener;
        }

        @Override
        protected List<Bitmap> doInBackground(Void... voids) {
            List<Bitmap> images = new ArrayList<>();
            // Runs on a worker thread; the result keeps the uris' order, minus those whose decode
            // gave null.
            for (Uri uri : mUris) {
                Bitmap bitmap = decode(uri);
                if (bitmap != null) {
                    images.add(bitmap);
                }
            }
            return images;
        }

        @Override
        protected void onPostExecute(List<Bitmap> images) {
            Activity activity = mActivity.get();
            // If the activity is gone or destroyed, the bitmaps are dropped and the listener is
            // not called.
            if (activity == null || activity.isDestroyed() || mListener == null) {
                return;
            }
            mListener.onProcessGalleryDone(images);
        }

        private Bitmap decode(Uri uri) {
            if (uri == null) {
                return null;
            }
            try {
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                bounds.inJustDecodeBounds = true;
                // The first pass reads only width and height; it uses up the stream, so the pixels
                // need a second open.
                try (InputStream in = mContentResolver.openInputStream(uri)) {
                    if (in == null) {
                        return null;
                    }
                    BitmapFactory.decodeStream(in, null, bounds);
                }
                // A non-positive size means BitmapFactory could not read the data as an image.
                if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                    return null;
                }
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 1;
                // Doubles the sample size until the longer side fits, with integer division: a
                // 6000 by 4000 image gives 6000, then 3000, then 1500, so it decodes at sample 4
                // as about 1500 by 1000.
                while (Math.max(bounds.outWidth, bounds.outHeight) / options.inSampleSize > MAX_SIDE) {
                    options.inSampleSize *= 2;
                }
                try (InputStream in = mContentResolver.openInputStream(uri)) {
                    return in == null ? null : BitmapFactory.decodeStream(in, null, options);
                }
            } catch (Exception e) {
                // Any failure, such as a uri that cannot be opened, is logged and leaves that
                // image out.
                Log.e(TAG, "Cannot decode " + uri, e);
                return null;
            }
        }
    }
}
