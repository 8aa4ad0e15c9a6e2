/*
 * Fills the lower part of the panel with four banner ads and takes no data of its own. Dagger
 * wires its presenter through setupFragmentComponent. initView inflates the layout whose views
 * ButterKnife binds to the four fields, and initData then loads one shared ad request into all
 * four banners, depending on a manifest metadata value. The loading, data and close callbacks of
 * the view contract are left empty.
 */
package com.renbevo.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.blankj.utilcode.util.MetaDataUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.renbevo.R;
import com.renbevo.di.component.DaggerBottomComponent;
import com.renbevo.mvp.contract.BottomContract;
import com.renbevo.mvp.presenter.BottomPresenter;

/**
 * The panel's lower part under the player: four banners.
 */
public class BottomFragment extends BaseFragment<BottomPresenter> implements BottomContract.View {

    /**
     * ButterKnife fills these from fragment_bottom, so each id must exist in that layout, and the
     * fields are unset before the view is made.
     */
    @BindView(R.id.adView3) AdView adView3;
    @BindView(R.id.adView4) AdView adView4;
    @BindView(R.id.adView5) AdView adView5;
    @BindView(R.id.adView6) AdView adView6;

    public static BottomFragment newInstance() {
        return new BottomFragment();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the fragment's component from the app-wide component and this view, then injects
        // the presenter into this fragment.
        DaggerBottomComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_bottom, container, false);
    }

    /**
     * getMetaDataInApp reads the value from the app's manifest metadata. The comparison is called
     * on that value, so the manifest has to define the entry.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // 如果渠道不是Google则加载广告
        if (!MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL").equals("google_play")) {
            // One request is built and shared by all four banners. addTestDevice makes the listed
            // devices receive test ads.
            AdRequest adRequest = new AdRequest.Builder()
                    .setGender(AdRequest.GENDER_MALE)
                    .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                    .addTestDevice("51F8D746B8710400B4B429C6D847250A")
                    .build();
            adView3.loadAd(adRequest);
            adView4.loadAd(adRequest);
            adView5.loadAd(adRequest);
            adView6.loadAd(adRequest);
        }
    }

    /**
     * The banners need no data, so setData ignores its argument.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Preconditions.checkNotNull throws NullPointerException, so a null message fails here
        // rather than inside the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent fails here with NullPointerException before any start is tried.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    /**
     * Does nothing, so the presenter cannot close this fragment through the view contract.
     */
    @Override
    public void killMyself() {

    }
}
