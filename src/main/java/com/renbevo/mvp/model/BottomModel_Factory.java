/*
 * Builds BottomModel instances as a Dagger Factory. The constructor receives the repository
 * manager, and BottomModel_MembersInjector then fills the Gson and Application fields. Each get
 * call goes through provideInstance, and create and newBottomModel give, in turn, a factory or a
 * bare uninjected instance.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BottomModel_Factory implements Factory<BottomModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BottomModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public BottomModel get() {
    // Holds no instance of its own, so every call constructs and injects a fresh model.
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static BottomModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    // Construction must come first because field injection needs an existing object. The
    // repository manager provider is read before the Gson and Application providers.
    BottomModel instance = new BottomModel(repositoryManagerProvider.get());
    BottomModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    BottomModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static BottomModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new BottomModel_Factory(
        repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  /**
   * Skips field injection, so mGson and mApplication on the returned model stay null until
   * something injects them.
   */
  public static BottomModel newBottomModel(IRepositoryManager repositoryManager) {
    return new BottomModel(repositoryManager);
  }
}
