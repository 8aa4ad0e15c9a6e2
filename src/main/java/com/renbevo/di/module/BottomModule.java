/*
 * Dagger binding that supplies BottomModel wherever BottomContract.Model is requested, so its
 * users see only the contract.
 */
package com.renbevo.di.module;

import com.renbevo.mvp.contract.BottomContract;
import com.renbevo.mvp.model.BottomModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class BottomModule {

    //绑定Model实现类给本地的Model
    @Binds
    abstract BottomContract.Model bindBottomModel(BottomModel model);
}
