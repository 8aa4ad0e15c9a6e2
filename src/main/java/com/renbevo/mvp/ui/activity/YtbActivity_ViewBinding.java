/*
 * Connects the @BindView fields of YtbActivity to views in its layout and clears them again. The
 * one-argument constructor searches the whole window from the decor view, and each lookup throws
 * if the id is absent or the view has a different type, so the layout must contain all nine ids.
 * unbind sets every bound field to null so the activity no longer holds its views.
 */
package com.renbevo.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.github.pedrovgs.DraggablePanel;
import com.google.android.gms.ads.AdView;
import com.renbevo.R;

public class YtbActivity_ViewBinding implements Unbinder {
  private YtbActivity target;

  @UiThread
  public YtbActivity_ViewBinding(YtbActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YtbActivity_ViewBinding(YtbActivity target, View source) {
    this.target = target;

    target.menuBtn = Utils.findRequiredViewAsType(source, R.id.menu_btn, "field 'menuBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.pailie = Utils.findRequiredViewAsType(source, R.id.pailie, "field 'pailie'", ImageView.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", RelativeLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", SlidingTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.draggablePanel = Utils.findRequiredViewAsType(source, R.id.draggable_panel, "field 'draggablePanel'", DraggablePanel.class);
    target.adView1 = Utils.findRequiredViewAsType(source, R.id.adView1, "field 'adView1'", AdView.class);
    target.adView2 = Utils.findRequiredViewAsType(source, R.id.adView2, "field 'adView2'", AdView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YtbActivity target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuBtn = null;
    target.title = null;
    target.pailie = null;
    target.barTitle = null;
    target.tabs = null;
    target.pager = null;
    target.draggablePanel = null;
    target.adView1 = null;
    target.adView2 = null;
  }
}
