/*
 * Dagger component for BottomFragment, scoped to one fragment: it combines BottomModule's bindings
 * with what AppComponent exposes, and its builder needs both the view and the AppComponent before
 * build() can create it.
 */
package com.renbevo.di.component;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.di.scope.FragmentScope;
import com.renbevo.di.module.BottomModule;
import com.renbevo.mvp.contract.BottomContract;
import com.renbevo.mvp.ui.fragment.BottomFragment;

import dagger.BindsInstance;
import dagger.Component;

@FragmentScope
@Component(modules = BottomModule.class, dependencies = AppComponent.class)
public interface BottomComponent {
    void inject(BottomFragment fragment);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder view(BottomContract.View view);

        Builder appComponent(AppComponent appComponent);

        BottomComponent build();
    }
}
