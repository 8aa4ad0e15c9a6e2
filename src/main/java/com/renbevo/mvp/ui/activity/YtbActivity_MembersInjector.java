/*
 * Supplies YtbActivity with its presenter: injectMembers takes one YtbPresenter from the provider
 * and stores it through the base activity's mPresenter injector.
 */
package com.renbevo.mvp.ui.activity;

import com.jess.arms.base.BaseActivity_MembersInjector;
import com.renbevo.mvp.presenter.YtbPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class YtbActivity_MembersInjector implements MembersInjector<YtbActivity> {
  private final Provider<YtbPresenter> mPresenterProvider;

  public YtbActivity_MembersInjector(Provider<YtbPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<YtbActivity> create(Provider<YtbPresenter> mPresenterProvider) {
    return new YtbActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(YtbActivity instance) {
    // Calls get() once per injection; whether that returns a shared instance depends on how the
    // provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
