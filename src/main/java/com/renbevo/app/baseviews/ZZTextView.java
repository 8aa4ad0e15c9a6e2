/*
 * A TextView subclass with no extra behaviour; its three constructors pass the context, nullable
 * attrs and defStyle through to TextView, so text styling from XML still applies.
 */
package com.renbevo.app.baseviews;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class ZZTextView extends TextView {

    public ZZTextView(Context context) {
        super(context);
    }

    public ZZTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZTextView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
