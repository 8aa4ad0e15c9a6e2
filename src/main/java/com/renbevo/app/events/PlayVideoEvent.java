/*
 * Pairs a video with its tab in one holder whose public fields start out null.
 */
package com.renbevo.app.events;

import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.model.result.bean.MyVideo;

public class PlayVideoEvent {
    public MyVideo myVideo;
    public MyTab myTab;
}
