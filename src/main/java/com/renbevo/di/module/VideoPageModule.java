/*
 * Dagger binding that hands out VideoPageModel wherever VideoPageContract.Model is injected, so
 * its users depend only on the contract.
 */
package com.renbevo.di.module;

import com.renbevo.mvp.contract.VideoPageContract;
import com.renbevo.mvp.model.VideoPageModel;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class VideoPageModule {

    //绑定Model实现类给本地的Model
    @Binds
    abstract VideoPageContract.Model bindVideoPageModel(VideoPageModel model);
}
