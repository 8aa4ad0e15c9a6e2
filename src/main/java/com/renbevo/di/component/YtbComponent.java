/*
 * Activity-scoped Dagger component that injects YtbActivity from YtbModule's bindings plus
 * AppComponent's; the builder needs both the YtbContract view instance and the AppComponent before
 * build() is called.
 */
package com.renbevo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.ActivityScope;
import com.renbevo.di.module.YtbModule;
import com.renbevo.mvp.contract.YtbContract;
import com.renbevo.mvp.ui.activity.YtbActivity;

import dagger.BindsInstance;
import dagger.Component;

@ActivityScope
@Component(modules = YtbModule.class, dependencies = AppComponent.class)
public interface YtbComponent {
    void inject(YtbActivity activity);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(YtbContract.View view);

        Builder appComponent(AppComponent appComponent);

        YtbComponent build();
    }
}
