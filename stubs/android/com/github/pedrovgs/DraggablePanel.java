// Stand-in for DraggablePanel: a player fragment over a bottom fragment, maximized (player at full
// width, bottom shown) or minimized (small player in the bottom-right corner, bottom hidden).
package com.github.pedrovgs;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class DraggablePanel extends FrameLayout {

    public DraggableView draggableView;
    private FragmentManager fragmentManager;
    private Fragment topFragment;
    private Fragment bottomFragment;
    /**
     * Only onMaximized and onMinimized are ever called here; the library also reports closing to
     * either side after a sideways drag.
     */
    private DraggableListener listener;
    private boolean maximized;

    public DraggablePanel(Context context) {
        super(context);
    }

    public DraggablePanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void setTopFragment(Fragment fragment) {
        topFragment = fragment;
    }

    public void setBottomFragment(Fragment fragment) {
        bottomFragment = fragment;
    }

    public void setDraggableListener(DraggableListener listener) {
        this.listener = listener;
    }

    /** Builds the view, puts both fragments in it, and starts minimized. */
    public void initializeView() {
        draggableView = new DraggableView(getContext());
        // No drag gestures: a tap on the minimized player brings it back up.
        draggableView.setOnClickListener(v -> {
            if (!maximized) {
                maximize();
            }
        });
        addView(draggableView);
        fragmentManager.beginTransaction()
                .replace(draggableView.topContainer.getId(), topFragment)
                .replace(draggableView.bottomContainer.getId(), bottomFragment)
                .commit();
        applyState();
    }

    public void maximize() {
        maximized = true;
        applyState();
        if (listener != null) {
            listener.onMaximized();
        }
    }

    public void minimize() {
        maximized = false;
        applyState();
        if (listener != null) {
            listener.onMinimized();
        }
    }

    public boolean isMaximized() {
        return maximized;
    }

    // The player keeps a 16:9 box: the panel's full width when maximized, half of it when minimized.
    private void applyState() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        int playerWidth = maximized ? width : width / 2;
        draggableView.topContainer.setLayoutParams(
                new LinearLayout.LayoutParams(playerWidth, playerWidth * 9 / 16));
        draggableView.bottomContainer.setVisibility(maximized ? VISIBLE : GONE);
        LayoutParams params;
        if (maximized) {
            params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        } else {
            params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.END);
            int margin = Math.round(8 * getResources().getDisplayMetrics().density);
            params.setMargins(margin, margin, margin, margin);
        }
        draggableView.setLayoutParams(params);
    }
}
