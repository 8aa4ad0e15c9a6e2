package com.renbevo.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renbevo.mvp.contract.BottomContract;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * A presenter is responsible for communicating between the View and the Model;
 * It also takes care of retrieving data from the repositories. You can consider this as the
 * mediator between the data and the UI.
 */
@FragmentScope
public class BottomPresenter extends BasePresenter<BottomContract.Model, BottomContract.View> {
    /**
     * Field injection fills these after the constructor runs, so they are still null inside the
     * constructor.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public BottomPresenter(BottomContract.Model model, BottomContract.View rootView) {
        super(model, rootView);
    }

    /**
     * super.onDestroy runs first, and then the injected references are dropped so a finished
     * presenter does not keep them alive.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
