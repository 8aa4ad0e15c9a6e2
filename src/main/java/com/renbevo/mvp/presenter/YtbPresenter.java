package com.renbevo.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renbevo.app.utils.RxUtils;
import com.renbevo.mvp.contract.YtbContract;
import com.renbevo.mvp.model.result.ChannelInfoListResult;
import com.renbevo.mvp.model.result.PlaylistsInfoListResult;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Builds the main screen's tab list from a category: a channel's playlists, a list of channels, a
 * list of playlists, or a list of keywords.
 */
@ActivityScope
public class YtbPresenter extends BasePresenter<YtbContract.Model, YtbContract.View> {
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public YtbPresenter(YtbContract.Model model, YtbContract.View rootView) {
        super(model, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the injected references once the presenter is destroyed, so it holds nothing of
        // the app after its screen ends.
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * One tab per playlist of the channel's single-playlist sections; the channel id is the cache
     * key.
     */
    public void initTabbarByPlayLists(String channelId) {
        HashMap<String, String> params = new HashMap<>();
        params.put("part", "snippet,contentDetails");
        params.put("channelId", channelId);
        params.put("key", "YOUR_YOUTUBE_API_KEY");
        mModel.getPlayListInfoByChannelId(params, channelId, false)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PlaylistsInfoListResult>(mErrorHandler) {
                    @Override
                    public void onNext(PlaylistsInfoListResult data) {
                        mRootView.initTabbarByPlayLists(data);
                    }
                });
    }

    /**
     * One tab per channel; the joined ids are the cache key.
     */
    public void initTabbarByChannelLists(List<String> channels) {
        // For example, ["UCa", "UCb"] becomes "UCa,UCb". That string is sent as one id parameter
        // and used as the cache key, so the same ids in another order are fetched and cached
        // again.
        String ids = TextUtils.join(",", channels);
        mModel.getChannelInfoList(snippetsOf(ids), ids, false)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<ChannelInfoListResult>(mErrorHandler) {
                    @Override
                    public void onNext(ChannelInfoListResult data) {
                        mRootView.initTabbarByChannelLists(data);
                    }
                });
    }

    /**
     * One tab per given playlist, titled from its info.
     */
    public void initTabbarByPlayListSelf(List<String> playLists) {
        // Joined the same way as the channel ids; one request covers all of the playlists.
        String ids = TextUtils.join(",", playLists);
        mModel.getPlaylistsInfoByIds(snippetsOf(ids), ids, false)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PlaylistsInfoListResult>(mErrorHandler) {
                    @Override
                    public void onNext(PlaylistsInfoListResult data) {
                        mRootView.initTabbarByPlayLists(data);
                    }
                });
    }

    /**
     * The query for the snippets of the given comma-joined ids.
     */
    private static HashMap<String, String> snippetsOf(String ids) {
        // A fresh map on each call, so no caller shares or alters another caller's query.
        HashMap<String, String> params = new HashMap<>();
        params.put("part", "snippet");
        params.put("id", ids);
        params.put("key", "YOUR_YOUTUBE_API_KEY");
        return params;
    }

    /**
     * Keyword tabs need no request.
     */
    public void initTabbarByKeywordList(List<String> keywords) {
        // No loading state is shown, since nothing is fetched.
        mRootView.initTabbarByKeyWord(keywords);
    }
}
