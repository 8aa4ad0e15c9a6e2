// Stand-in for MVPArms: a model of the MVP pattern.
package com.jess.arms.mvp;

public interface IModel {
    void onDestroy();
}
