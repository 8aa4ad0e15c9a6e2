/*
 * Injects a BottomFragment by taking a BottomPresenter from the provider and passing it to the
 * base fragment injector, which sets the fragment's presenter. create only wraps the provider, and
 * each injectMembers call asks the provider again for a presenter.
 */
package com.renbevo.mvp.ui.fragment;

import com.jess.arms.base.BaseFragment_MembersInjector;
import com.renbevo.mvp.presenter.BottomPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BottomFragment_MembersInjector implements MembersInjector<BottomFragment> {
  private final Provider<BottomPresenter> mPresenterProvider;

  public BottomFragment_MembersInjector(Provider<BottomPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<BottomFragment> create(Provider<BottomPresenter> mPresenterProvider) {
    return new BottomFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(BottomFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
