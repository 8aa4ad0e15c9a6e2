/*
 * Fetches pages of videos for one screen, from three sources: a channel, a keyword search and a
 * playlist. Each source has a refresh method and a more method. Both issue the same model request
 * with the same options, cache key and force flag, pass it through RxUtils.applySchedulers with
 * the view, and subscribe with an ErrorHandleSubscriber tied to mErrorHandler. The only difference
 * is the view callback that gets the result, either to replace the list or to append to it.
 * Requests must be started before onDestroy, which clears the injected fields.
 */
package com.renbevo.mvp.presenter;

import android.app.Application;

import com.jess.arms.di.scope.FragmentScope;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;
import com.renbevo.app.utils.RxUtils;
import com.renbevo.mvp.contract.VideoPageContract;
import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosByKeywordResult;

import java.util.HashMap;

import javax.inject.Inject;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * A presenter is responsible for communicating between the View and the Model;
 * It also takes care of retrieving data from the repositories. You can consider this as the
 * mediator between the data and the UI.
 */
@FragmentScope
public class VideoPagePresenter extends BasePresenter<VideoPageContract.Model, VideoPageContract.View> {
    /**
     * Handed to every subscriber below, so errors from all six requests go through it rather than
     * to the view callbacks.
     */
    @Inject
    RxErrorHandler mErrorHandler;
    @Inject
    Application mApplication;
    @Inject
    ImageLoader mImageLoader;
    @Inject
    AppManager mAppManager;

    @Inject
    public VideoPagePresenter(VideoPageContract.Model model, VideoPageContract.View rootView) {
        super(model, rootView);
    }

    /**
     * Drops the injected references after the base teardown; a request started after this would
     * give its subscriber a null error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /**
     * The next page token does not come into play here; whatever optionsMap and cacheKey hold is
     * sent as given, and only onNext is overridden, so the view sees successful results only.
     */
    public void rqRefreshByChannelList(HashMap<String, String> optionsMap, String cacheKey, boolean forceUpdate) {
        mModel.getVideosByChannel(optionsMap, cacheKey, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideosByChannelResult>(mErrorHandler) {
                    @Override
                    public void onNext(VideosByChannelResult data) {
                        // Runs after applySchedulers has been applied to the stream, and hands
                        // over the whole page, paging fields included.
                        mRootView.refreshPagerByChannel(data);
                    }
                });
    }

    /**
     * Same request as the refresh variant. The caller is expected to put the next page token into
     * optionsMap or cacheKey.
     */
    public void rqMoreByChannelList(HashMap<String, String> optionsMap, String cacheKey, boolean forceUpdate) {
        mModel.getVideosByChannel(optionsMap, cacheKey, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideosByChannelResult>(mErrorHandler) {
                    @Override
                    public void onNext(VideosByChannelResult data) {
                        mRootView.morePagerByChannel(data);
                    }
                });
    }


    /**
     * Same flow as the channel refresh, but through getVideosByKeyword; errors go to
     * mErrorHandler, not the view.
     */
    public void rqRefreshByKeyword(HashMap<String, String> optionsMap, String cacheKey, boolean forceUpdate) {
        mModel.getVideosByKeyword(optionsMap, cacheKey, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideosByKeywordResult>(mErrorHandler) {
                    @Override
                    public void onNext(VideosByKeywordResult data) {
                        mRootView.refreshPagerByKeyword(data);
                    }
                });

    }

    /**
     * Identical request to rqRefreshByKeyword, so appending rather than replacing is decided
     * solely by morePagerByKeyword.
     */
    public void rqMoreByKeyword(HashMap<String, String> optionsMap, String cacheKey, boolean forceUpdate) {
        mModel.getVideosByKeyword(optionsMap, cacheKey, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<VideosByKeywordResult>(mErrorHandler) {
                    @Override
                    public void onNext(VideosByKeywordResult data) {
                        mRootView.morePagerByKeyword(data);
                    }
                });
    }

    /**
     * Playlist refresh uses getVideosByPlaylist and delivers a PlaylistItemsResult to
     * refreshPagerByPlaylist.
     */
    public void rqRefreshByPlaylist(HashMap<String, String> optionsMap, String cacheKey, boolean forceUpdate) {
        mModel.getVideosByPlaylist(optionsMap, cacheKey, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PlaylistItemsResult>(mErrorHandler) {
                    @Override
                    public void onNext(PlaylistItemsResult data) {
                        mRootView.refreshPagerByPlaylist(data);
                    }
                });
    }

    /**
     * Nothing here cancels an earlier request, so a refresh and a load of more that overlap each
     * reach the view when they finish.
     */
    public void rqMoreByPlaylist(HashMap<String, String> optionsMap, String cacheKey, boolean forceUpdate) {
        mModel.getVideosByPlaylist(optionsMap, cacheKey, forceUpdate)
                .compose(RxUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<PlaylistItemsResult>(mErrorHandler) {
                    @Override
                    public void onNext(PlaylistItemsResult data) {
                        mRootView.morePagerByPlaylist(data);
                    }
                });
    }
}
