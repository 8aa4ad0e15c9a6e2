/*
 * Builds VideoPageModel instances as a Dagger Factory. It passes the repository manager to the
 * constructor, then calls the static methods of VideoPageModel_MembersInjector to fill the Gson
 * and Application fields. get delegates to provideInstance, create wraps the three providers, and
 * newVideoPageModel returns a constructed but uninjected model.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPageModel_Factory implements Factory<VideoPageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoPageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public VideoPageModel get() {
    // Keeps no built instance, so each call yields a separate, freshly injected model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static VideoPageModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construct, then inject: the field setters need the object to exist. The three providers are
    // read in the order repository manager, Gson, Application.
    VideoPageModel instance = new VideoPageModel(repositoryManagerProvider.get());
    VideoPageModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    VideoPageModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static VideoPageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new VideoPageModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Only the constructor runs here, so mGson and mApplication on the result stay null until
   * injected.
   */
  public static VideoPageModel newVideoPageModel(IRepositoryManager repositoryManager) {
    return new VideoPageModel(repositoryManager);
  }
}
