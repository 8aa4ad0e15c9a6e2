// Stand-in for DraggablePanel's DraggableView: a column of the top (player) and bottom containers.
// No drag gestures, so it is never closed.
package com.github.pedrovgs;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DraggableView extends LinearLayout {

    final FrameLayout topContainer;
    final FrameLayout bottomContainer;

    public DraggableView(Context context) {
        this(context, null);
    }

    public DraggableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        topContainer = new FrameLayout(context);
        topContainer.setId(generateViewId());
        addView(topContainer);
        bottomContainer = new FrameLayout(context);
        bottomContainer.setId(generateViewId());
        bottomContainer.setBackgroundColor(Color.WHITE);
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
    }

    public boolean isClosed() {
        return false;
    }
}
