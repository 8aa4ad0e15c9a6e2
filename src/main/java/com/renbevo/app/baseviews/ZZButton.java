/*
 * A Button subclass with no added behaviour: each constructor hands its arguments unchanged to the
 * matching Button constructor, so it inflates from XML exactly like Button.
 */
package com.renbevo.app.baseviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class ZZButton extends Button {
    public ZZButton(Context context) {
        super(context);
    }

    public ZZButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZZButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
