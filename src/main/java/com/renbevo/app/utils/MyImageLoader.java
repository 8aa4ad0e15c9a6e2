package com.renbevo.app.utils;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Loads images into views through Universal Image Loader, which downloads, decodes and caches
 * them.
 */
public class MyImageLoader {

    /**
     * Eager singleton with no state of its own; all loader state lives in ImageLoader's own
     * singleton.
     */
    private static final MyImageLoader instance = new MyImageLoader();

    public static MyImageLoader getInstance() {
        return instance;
    }

    public void loadImage(String url, ImageView view) {
        ImageLoader loader = ImageLoader.getInstance();
        // Set up on first use with the application context of the first view.
        if (!loader.isInited()) {
            // The application context keeps the global loader from holding on to an activity.
            loader.init(ImageLoaderConfiguration.createDefault(view.getContext().getApplicationContext()));
        }
        loader.displayImage(url, view);
    }
}
