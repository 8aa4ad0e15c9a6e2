// Stand-in for MVPArms: the app's Application. Builds the AppComponent from the ConfigModules
// that the manifest's meta-data names (value "ConfigModule") and tracks the current activity.
package com.jess.arms.base;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.module.GlobalConfigModule;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.integration.ConfigModule;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.integration.RepositoryManager;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class BaseApplication extends Application {
    private AppComponent mAppComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager appManager = new AppManager();
        registerActivityLifecycleCallbacks(appManager);

        GlobalConfigModule.Builder builder = new GlobalConfigModule.Builder();
        for (ConfigModule module : configModules()) {
            // Only applyOptions exists here; MVPArms modules also inject application, activity and
            // fragment lifecycle callbacks.
            module.applyOptions(this, builder);
        }
        GlobalConfigModule config = builder.build();

        Application application = this;
        Gson gson = new Gson();
        IRepositoryManager repositoryManager = new RepositoryManager(config.getBaseUrl(), gson);
        // Built with no error listener; MVPArms passes it the ResponseErrorListener a ConfigModule
        // sets.
        RxErrorHandler rxErrorHandler = new RxErrorHandler();
        ImageLoader imageLoader = new ImageLoader();
        mAppComponent = new AppComponent() {
            @Override public Application application() { return application; }
            @Override public IRepositoryManager repositoryManager() { return repositoryManager; }
            @Override public Gson gson() { return gson; }
            @Override public RxErrorHandler rxErrorHandler() { return rxErrorHandler; }
            @Override public AppManager appManager() { return appManager; }
            @Override public ImageLoader imageLoader() { return imageLoader; }
        };
    }

    public AppComponent getAppComponent() {
        return mAppComponent;
    }

    private List<ConfigModule> configModules() {
        List<ConfigModule> modules = new ArrayList<>();
        try {
            Bundle metaData = getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA).metaData;
            if (metaData != null) {
                for (String name : metaData.keySet()) {
                    if ("ConfigModule".equals(metaData.getString(name))) {
                        modules.add((ConfigModule) Class.forName(name).newInstance());
                    }
                }
            }
        } catch (Exception e) {
            throw new RuntimeException("Cannot load the ConfigModules", e);
        }
        return modules;
    }
}
