// Stand-in for DraggablePanel's listener of panel state changes.
package com.github.pedrovgs;

public interface DraggableListener {
    void onMaximized();

    void onMinimized();

    void onClosedToLeft();

    void onClosedToRight();
}
