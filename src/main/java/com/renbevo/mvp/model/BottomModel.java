/*
 * Implements BottomContract.Model with no data calls of its own, holding injected Gson and
 * Application fields alongside the repository manager handed to BaseModel. The fragment scope
 * gives one instance per fragment component.
 */
package com.renbevo.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.renbevo.mvp.contract.BottomContract;

import javax.inject.Inject;

@FragmentScope
public class BottomModel extends BaseModel implements BottomContract.Model {
    /**
     * Package-private so BottomModel_MembersInjector, in the same package, can write it after
     * construction.
     */
    @Inject
    Gson mGson;
    @Inject
    Application mApplication;

    @Inject
    BottomModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops both injected references after the base cleanup has run, so a destroyed model
        // holds neither.
        this.mGson = null;
        this.mApplication = null;
    }
}
