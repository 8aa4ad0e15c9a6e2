// Stand-in for the SlidingMenu library: a left menu laid over the activity's content, opened and
// closed by toggle(). No swipe gestures.
package com.jeremyfeinstein.slidingmenu.lib;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class SlidingMenu extends FrameLayout {

    public static final int LEFT = 0;
    public static final int TOUCHMODE_MARGIN = 0;
    public static final int SLIDING_CONTENT = 1;

    public interface OnOpenedListener {
        void onOpened();
    }

    public interface OnClosedListener {
        void onClosed();
    }

    private final FrameLayout contentFrame;
    // Shown when open: the menu, its shadow, then a strip of the content left uncovered.
    private final LinearLayout menuPanel;
    private final FrameLayout menuFrame;
    private final View shadow;
    private final View strip;
    private int shadowWidth;
    private int behindOffset;
    private OnOpenedListener onOpenedListener;
    private OnClosedListener onClosedListener;

    public SlidingMenu(Context context) {
        this(context, null);
    }

    public SlidingMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentFrame = new FrameLayout(context);
        addView(contentFrame, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        menuPanel = new LinearLayout(context);
        menuPanel.setOrientation(LinearLayout.HORIZONTAL);
        menuPanel.setClickable(true); // keeps touches off the content under the open menu
        menuFrame = new FrameLayout(context);
        menuFrame.setBackgroundColor(Color.WHITE);
        menuPanel.addView(menuFrame, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        shadow = new View(context);
        menuPanel.addView(shadow, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        strip = new View(context);
        strip.setOnClickListener(v -> toggle()); // a tap on the uncovered content closes the menu
        menuPanel.addView(strip, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT));
        menuPanel.setVisibility(GONE);
        addView(menuPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    // Only a left menu opened by toggle() exists here, so mode and touch mode change nothing.
    public void setMode(int mode) {
    }

    public void setTouchModeAbove(int touchMode) {
    }

    public void setShadowWidthRes(int dimenRes) {
        shadowWidth = getResources().getDimensionPixelSize(dimenRes);
        applySizes();
    }

    public void setShadowDrawable(int drawableRes) {
        shadow.setBackgroundResource(drawableRes);
    }

    public void setBehindOffsetRes(int dimenRes) {
        behindOffset = getResources().getDimensionPixelSize(dimenRes);
        applySizes();
    }

    /** Dims the uncovered strip of content by this fraction while the menu is open. */
    public void setFadeDegree(float degree) {
        strip.setBackgroundColor(Color.argb(Math.round(degree * 255), 0, 0, 0));
    }

    // The menu takes the width less the behind offset; the shadow sits inside that offset.
    private void applySizes() {
        shadow.getLayoutParams().width = shadowWidth;
        strip.getLayoutParams().width = Math.max(0, behindOffset - shadowWidth);
        menuPanel.requestLayout();
    }

    /** Moves the activity's content into this view and puts this view in its place. */
    public void attachToActivity(Activity activity, int slideStyle) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        while (content.getChildCount() > 0) {
            View child = content.getChildAt(0);
            content.removeViewAt(0);
            contentFrame.addView(child, child.getLayoutParams());
        }
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(int layoutRes) {
        LayoutInflater.from(getContext()).inflate(layoutRes, menuFrame, true);
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        onOpenedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        onClosedListener = listener;
    }

    /**
     * The menu shows or hides at once and the listener is called at once; the library slides the
     * menu and reports when it settles.
     */
    public void toggle() {
        if (menuPanel.getVisibility() == VISIBLE) {
            menuPanel.setVisibility(GONE);
            if (onClosedListener != null) {
                onClosedListener.onClosed();
            }
        } else {
            menuPanel.setVisibility(VISIBLE);
            if (onOpenedListener != null) {
                onOpenedListener.onOpened();
            }
        }
    }
}
