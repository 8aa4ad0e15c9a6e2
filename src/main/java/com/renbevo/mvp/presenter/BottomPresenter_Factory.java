/*
 * Builds BottomPresenter objects from six providers: the model and view go to the constructor,
 * then the other four objects are set on fields through BottomPresenter_MembersInjector. get()
 * delegates to the static provideInstance, and create() only wraps the providers in a new factory.
 * newBottomPresenter skips the field step entirely.
 */
package com.renbevo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renbevo.mvp.contract.BottomContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class BottomPresenter_Factory implements Factory<BottomPresenter> {
  /**
   * The providers are stored unread; no value is fetched until get() is called, so each call pulls
   * fresh values from them.
   */
  private final Provider<BottomContract.Model> modelProvider;

  private final Provider<BottomContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public BottomPresenter_Factory(
      Provider<BottomContract.Model> modelProvider,
      Provider<BottomContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public BottomPresenter get() {
    // Nothing is cached, so each call yields a new presenter with whatever the providers hand out
    // at that moment.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static BottomPresenter provideInstance(
      Provider<BottomContract.Model> modelProvider,
      Provider<BottomContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before any field is set, so BottomPresenter's constructor cannot use
    // the error handler, application, image loader or app manager; they are assigned just after,
    // in the order of the lines below.
    BottomPresenter instance = new BottomPresenter(modelProvider.get(), rootViewProvider.get());
    BottomPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    BottomPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    BottomPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    BottomPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static BottomPresenter_Factory create(
      Provider<BottomContract.Model> modelProvider,
      Provider<BottomContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new BottomPresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Returns a presenter whose four injected fields are still null, since no injector runs here; it
   * must be given those values before its requests use them.
   */
  public static BottomPresenter newBottomPresenter(
      BottomContract.Model model, BottomContract.View rootView) {
    return new BottomPresenter(model, rootView);
  }
}
