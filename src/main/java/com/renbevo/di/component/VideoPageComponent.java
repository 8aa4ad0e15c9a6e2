/*
 * Dagger component for VideoPageFragment, living for one fragment scope: it merges
 * VideoPageModule's bindings with those AppComponent exposes, and its builder must receive the
 * view and the AppComponent before build().
 */
package com.renbevo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.renbevo.di.module.VideoPageModule;
import com.renbevo.mvp.contract.VideoPageContract;
import com.renbevo.mvp.ui.fragment.VideoPageFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = VideoPageModule.class, dependencies = AppComponent.class)
public interface VideoPageComponent {
    void inject(VideoPageFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(VideoPageContract.View view);

        Builder appComponent(AppComponent appComponent);

        VideoPageComponent build();
    }
}
