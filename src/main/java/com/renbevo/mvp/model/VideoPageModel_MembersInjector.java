/*
 * Fills VideoPageModel's Gson and Application fields, either from held providers through
 * injectMembers or through static setters that take the values directly. VideoPageModel_Factory
 * uses the static setters.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.google.gson.Gson;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoPageModel_MembersInjector implements MembersInjector<VideoPageModel> {
  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public VideoPageModel_MembersInjector(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  public static MembersInjector<VideoPageModel> create(
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    return new VideoPageModel_MembersInjector(mGsonProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(VideoPageModel instance) {
    // Reads a value from each provider on every call, so whether separate models share objects
    // depends on those providers.
    injectMGson(instance, mGsonProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Direct field write that works only because this class sits in VideoPageModel's package and the
   * field is package-private.
   */
  public static void injectMGson(VideoPageModel instance, Gson mGson) {
    instance.mGson = mGson;
  }

  public static void injectMApplication(VideoPageModel instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
