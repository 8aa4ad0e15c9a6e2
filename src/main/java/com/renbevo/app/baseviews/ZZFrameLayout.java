/*
 * A FrameLayout subclass that adds nothing of its own; all three constructors forward to
 * FrameLayout, with attrs allowed to be null, so it can stand in for FrameLayout in layouts.
 */
package com.renbevo.app.baseviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ZZFrameLayout extends FrameLayout {

    public ZZFrameLayout(Context context) {
        super(context);
    }

    public ZZFrameLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
