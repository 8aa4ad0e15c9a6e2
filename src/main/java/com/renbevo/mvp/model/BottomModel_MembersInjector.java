/*
 * Sets BottomModel's two injected fields. It does this either through injectMembers with the
 * providers it holds, or through the static per-field methods that BottomModel_Factory calls
 * directly.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomModel_MembersInjector implements MembersInjector<BottomModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public BottomModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<BottomModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new BottomModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(BottomModel instance) {
    // Asks each provider for a value on every call, so whether two models share a Gson or
    // Application depends on those providers.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Writes the package-private field directly, which compiles only because this class shares
   * BottomModel's package.
   */
  public static void injectMGson(BottomModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(BottomModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
