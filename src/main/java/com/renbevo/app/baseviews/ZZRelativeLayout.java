/*
 * A RelativeLayout subclass that changes nothing: every constructor forwards its context, optional
 * attrs and defStyleAttr to RelativeLayout, so child rules and measuring behave exactly as in the
 * parent class.
 */
package com.renbevo.app.baseviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 所有Layout重写下
 */
public class ZZRelativeLayout extends RelativeLayout {
    public ZZRelativeLayout(Context context) {
        super(context);
    }

    public ZZRelativeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZRelativeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
