/*
 * Dagger binding that provides YtbModel for every YtbContract.Model injection, so its users depend
 * only on the contract.
 */
package com.renbevo.di.module;

import com.renbevo.mvp.contract.YtbContract;
import com.renbevo.mvp.model.YtbModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class YtbModule {

    //绑定Model实现类给本地的Model
    @Binds
    abstract YtbContract.Model bindYtbModel(YtbModel model);
}
