/*
 * Binds the video list of VideoPageFragment to its view when a fragment's view is made, and clears
 * it when unbound. The binder keeps a reference to the fragment until unbind drops it.
 */
package com.renbevo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.renbevo.R;

/**
 * ButterKnife binding for the video list of VideoPageFragment.
 */
public class VideoPageFragment_ViewBinding implements Unbinder {
  private VideoPageFragment target;

  @UiThread
  public VideoPageFragment_ViewBinding(VideoPageFragment target, View source) {
    this.target = target;

    // Throws IllegalStateException naming the field if the layout has no view with this id or the
    // view is not an XRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPageFragment target = this.target;
    // Clearing target right after this check makes a second unbind throw instead of nulling the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
