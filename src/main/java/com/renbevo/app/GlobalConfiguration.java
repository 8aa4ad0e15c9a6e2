package com.renbevo.app;

import android.content.Context;

import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.integration.ConfigModule;

/**
 * The app's settings for the framework, named in the manifest. The system property ytb.api.url
 * points the API at another server.
 */
public final class GlobalConfiguration implements ConfigModule {

    @Override
    public void applyOptions(Context context, GlobalConfigModule.Builder builder) {
        // Read only when the options are applied, so set the property before startup. Retrofit
        // needs the trailing slash to resolve relative paths.
        builder.baseurl(System.getProperty("ytb.api.url", "https://www.googleapis.com/youtube/v3/"));
    }
}
