/*
 * A LinearLayout subclass with no logic of its own: its three constructors forward the context,
 * nullable attrs and defStyleAttr to LinearLayout, leaving inflation and styling as in the parent
 * class.
 */
package com.renbevo.app.baseviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ZZLinearLayout extends LinearLayout {

    public ZZLinearLayout(Context context) {
        super(context);
    }

    public ZZLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
