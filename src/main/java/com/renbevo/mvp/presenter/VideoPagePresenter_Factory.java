package com.renbevo.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.renbevo.mvp.contract.VideoPageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Creates VideoPagePresenter instances in two steps: the model and view providers feed the
 * constructor, then the error handler, application, image loader and app manager are assigned
 * through VideoPagePresenter_MembersInjector. The instance get() delegates to the static
 * provideInstance, create() builds a factory from the same six providers, and
 * newVideoPagePresenter stops after the constructor.
 */
public final class VideoPagePresenter_Factory implements Factory<VideoPagePresenter> {
  /**
   * Only the references are kept here; the values are fetched from the providers inside
   * provideInstance on each get().
   */
  private final Provider<VideoPageContract.Model> modelProvider;

  private final Provider<VideoPageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public VideoPagePresenter_Factory(
      Provider<VideoPageContract.Model> modelProvider,
      Provider<VideoPageContract.View> rootViewProvider,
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
  public VideoPagePresenter get() {
    // Returns a fresh presenter on every call; reuse, if any, must come from outside this factory.
    return provideInstance(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  public static VideoPagePresenter provideInstance(
      Provider<VideoPageContract.Model> modelProvider,
      Provider<VideoPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The model and view are fetched first and bound through the constructor; the four fields
    // below are still null while the constructor runs.
    VideoPagePresenter instance =
        new VideoPagePresenter(modelProvider.get(), rootViewProvider.get());
    // The error handler must be set before any rq method runs, since each of them passes it to its
    // subscriber.
    VideoPagePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    VideoPagePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    VideoPagePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    VideoPagePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static VideoPagePresenter_Factory create(
      Provider<VideoPageContract.Model> modelProvider,
      Provider<VideoPageContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new VideoPagePresenter_Factory(
        modelProvider,
        rootViewProvider,
        mErrorHandlerProvider,
        mApplicationProvider,
        mImageLoaderProvider,
        mAppManagerProvider);
  }

  /**
   * Gives a presenter with only the model and view set; its mErrorHandler and the other injected
   * fields stay null until something injects them.
   */
  public static VideoPagePresenter newVideoPagePresenter(
      VideoPageContract.Model model, VideoPageContract.View rootView) {
    return new VideoPagePresenter(model, rootView);
  }
}
