/*
 * Connects the four AdView fields of a BottomFragment to the views with matching ids, and clears
 * them again. The constructor needs a view containing every listed id, because each lookup is
 * required and fails when its view is missing. unbind then sets the fields back to null.
 */
package com.renbevo.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.renbevo.R;

public class BottomFragment_ViewBinding implements Unbinder {
  private BottomFragment target;

  @UiThread
  public BottomFragment_ViewBinding(BottomFragment target, View source) {
    this.target = target;

    target.adView3 = Utils.findRequiredViewAsType(source, R.id.adView3, "field 'adView3'", AdView.class);
    target.adView4 = Utils.findRequiredViewAsType(source, R.id.adView4, "field 'adView4'", AdView.class);
    target.adView5 = Utils.findRequiredViewAsType(source, R.id.adView5, "field 'adView5'", AdView.class);
    target.adView6 = Utils.findRequiredViewAsType(source, R.id.adView6, "field 'adView6'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomFragment target = this.target;
    // The target is set to null before the fields are cleared, so a second unbind finds null here
    // and throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.adView3 = null;
    target.adView4 = null;
    target.adView5 = null;
    target.adView6 = null;
  }
}
