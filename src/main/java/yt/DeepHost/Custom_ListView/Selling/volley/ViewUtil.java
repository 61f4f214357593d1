/*
 * setImage_Left and setImage_Right both forward to setImageURL, which skips empty URLs, installs
 * the two icons and then starts the load through a shared ImageLoader. getImageLoader builds that
 * loader lazily and rebuilds it whenever the application context changes, pairing a Volley request
 * queue with a URL-keyed LRU cache. readIcon reads from the companion's storage folder or from the
 * app's assets, depending on isReple.isRepl.
 */
package yt.DeepHost.Custom_ListView.Selling.volley;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.LruCache;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import yt.DeepHost.Custom_ListView.Selling.isReple;

/**
 * Loads pictures from URLs into the list's views through one Volley request queue and image cache
 * for the app. Each view shows the loading icon while its picture loads and the offline icon when
 * it fails; the icons are asset files, read like Tittle_Font reads fonts.
 */
public class ViewUtil {
    private static Context appContext;
    private static ImageLoader imageLoader;

    public static void setImageURL(Context context, NetworkImageView view, String url, String loading_icon, String offline_icon) {
        // Title-only rows and filler cells have no picture: nothing is loaded or shown.
        if (url == null || url.equals("")) {
            return;
        }
        // Both icons are set before setImageUrl so they are in place when the load begins.
        view.setDefaultImageDrawable(readIcon(context, loading_icon));
        view.setErrorImageDrawable(readIcon(context, offline_icon));
        view.setImageUrl(url, getImageLoader(context));
    }

    public static void setImage_Left(Context context, NetworkImageView view, String url, String loading_icon, String offline_icon) {
        setImageURL(context, view, url, loading_icon, offline_icon);
    }

    public static void setImage_Right(Context context, NetworkImageView view, String url, String loading_icon, String offline_icon) {
        setImageURL(context, view, url, loading_icon, offline_icon);
    }

    /**
     * Synchronized because the check and the rebuild of the two static fields must happen
     * together.
     */
    private static synchronized ImageLoader getImageLoader(Context context) {
        // A new application, such as each Robolectric test gets, receives a fresh queue and cache
        // instead of those of an older one.
        if (imageLoader == null || appContext != context.getApplicationContext()) {
            appContext = context.getApplicationContext();
            // Without a sizeOf override each entry counts as one, so the cache holds up to 50
            // bitmaps whatever their size.
            final LruCache<String, Bitmap> cache = new LruCache<>(50);
            imageLoader = new ImageLoader(Volley.newRequestQueue(appContext), new ImageLoader.ImageCache() {
                @Override
                public Bitmap getBitmap(String url) {
                    return cache.get(url);
                }

                @Override
                public void putBitmap(String url, Bitmap bitmap) {
                    cache.put(url, bitmap);
                }
            });
        }
        return imageLoader;
    }

    private static Drawable readIcon(Context context, String path) {
        try {
            if (isReple.isRepl) {
                return Drawable.createFromPath("/mnt/sdcard/AppInventor/assets/" + path);
            }
            return Drawable.createFromStream(context.getAssets().open(path), path);
        } catch (Exception e) {
            // A missing or unreadable icon leaves the view without one.
            return null;
        }
    }
}
