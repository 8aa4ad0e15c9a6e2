/*
 * An ImageView subclass adding no behaviour; the three constructors pass the context, the possibly
 * null attrs and the default style straight to ImageView, so layouts may use either one.
 */
package com.renbevo.app.baseviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ZZImageView extends ImageView {

    public ZZImageView(Context context) {
        super(context);
    }

    public ZZImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZImageView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
