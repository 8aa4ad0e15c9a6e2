/*
 * Shows the videos of one tab as a pull-to-refresh, load-more list, in pages of ten. newInstance
 * puts the tab in the arguments, and initData reads it back, builds the list and adapter, and ends
 * by starting a refresh. The loading listener builds YouTube Data API query parameters for the
 * tab's type (playlist, channel or keyword) and passes them to the presenter. The presenter
 * answers through the refreshPager and morePager methods, which turn items into MyVideo rows, then
 * replace or extend the adapter's list and store the next page token. That token is the only
 * paging state carried from one answer to the next request.
 */
package com.renbevo.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.renbevo.R;
import com.renbevo.di.component.DaggerVideoPageComponent;
import com.renbevo.mvp.contract.VideoPageContract;
import com.renbevo.mvp.model.result.PlaylistItemsResult;
import com.renbevo.mvp.model.result.VideosByChannelResult;
import com.renbevo.mvp.model.result.VideosByKeywordResult;
import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.model.result.bean.MyVideo;
import com.renbevo.mvp.presenter.VideoPagePresenter;
import com.renbevo.mvp.ui.adapter.MyImageLoaderAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class VideoPageFragment extends BaseFragment<VideoPagePresenter> implements VideoPageContract.View {

    /**
     * Bundle key under which newInstance stores the tab and initData reads it back.
     */
    private static final String TAB_OBJECT = "TAB_OBJECT";

    private MyTab mMyTab;

    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;

    private MyImageLoaderAdapter mAdapter;
    /**
     * Passed to the adapter, so it is the same list object as mAdapter.mList, which the result
     * methods below clear and fill.
     */
    private List<MyVideo> listData;
    /**
     * Next-page token from the last response; empty means there is no further page, and load-more
     * then marks the list as having no more.
     */
    private String pageToken = "";
    private SimpleDateFormat iso8601Format;

    public VideoPageFragment() {
    }

    /**
     * The tab travels as a Parcelable argument, so it is still there when Android recreates the
     * fragment from its arguments.
     */
    public static VideoPageFragment newInstance(MyTab object) {
        VideoPageFragment fragment = new VideoPageFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(TAB_OBJECT, object);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view and injects mPresenter, which every
        // request in the loading listener goes through.
        DaggerVideoPageComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_page, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Precondition: the fragment was made through newInstance, because the tab's type and id
        // drive every request below.
        mMyTab = getArguments().getParcelable(TAB_OBJECT);
        // Pattern for timestamps such as 2000-01-01T00:00:00Z, read in UTC whatever the device's
        // zone is.
        iso8601Format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);
        iso8601Format.setTimeZone(TimeZone.getTimeZone("UTC"));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity().getApplicationContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // Both callbacks branch on the tab type. A type that matches none of the three branches
        // sends no request.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {

            @Override
            public void onRefresh() {

                // A refresh always restarts from the first page: the token is cleared before it
                // goes into the parameters, so an empty pageToken is sent.
                if (mMyTab.type == MyTab.TYPE_PLAYLIST_ID) {
                    pageToken = "";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("part", "snippet,contentDetails");
                    params.put("playlistId", mMyTab.id);
                    // Page size is ten. It is given as text because params maps strings to
                    // strings. After a refresh and two load-mores, the list holds at most 30
                    // videos.
                    params.put("maxResults", "10");
                    params.put("pageToken", pageToken);
                    params.put("key", "YOUR_YOUTUBE_API_KEY");
                    // The second argument joins the tab id and the token. On refresh the token is
                    // empty, so id "PLx" gives just "PLx".
                    mPresenter.rqRefreshByPlaylist(params, mMyTab.id + pageToken, false);

                } else if (mMyTab.type == MyTab.TYPE_CHANNEL_ID) {
                    pageToken = "";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("part", "snippet");
                    params.put("channelId", mMyTab.id);
                    params.put("order", "date");
                    params.put("maxResults", "10");
                    params.put("pageToken", pageToken);
                    params.put("type", "video");
                    params.put("key", "YOUR_YOUTUBE_API_KEY");
                    mPresenter.rqRefreshByChannelList(params, mMyTab.id + pageToken, false);

                } else if (mMyTab.type == MyTab.TYPE_KEY_WORD) {
                    pageToken = "";
                    HashMap<String, String> params = new HashMap<>();
                    params.put("part", "snippet");
                    params.put("q", mMyTab.id);
                    params.put("maxResults", "10");
                    params.put("pageToken", pageToken);
                    params.put("type", "video");
                    params.put("key", "YOUR_YOUTUBE_API_KEY");
                    mPresenter.rqRefreshByKeyword(params, mMyTab.id + pageToken, false);
                }
            }

            @Override
            public void onLoadMore() {

                // With no token stored, nothing is requested and the list is marked as having no
                // more.
                if (mMyTab.type == MyTab.TYPE_PLAYLIST_ID) {
                    if (!TextUtils.isEmpty(pageToken)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("part", "snippet,contentDetails");
                        params.put("playlistId", mMyTab.id);
                        params.put("maxResults", "10");
                        params.put("pageToken", pageToken);
                        params.put("key", "YOUR_YOUTUBE_API_KEY");
                        // Load-more sends the stored token unchanged. With tab id "PLx" and token
                        // "T2", the second argument becomes "PLxT2".
                        mPresenter.rqMoreByPlaylist(params, mMyTab.id + pageToken, false);
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else if (mMyTab.type == MyTab.TYPE_CHANNEL_ID) {
                    if (!TextUtils.isEmpty(pageToken)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("part", "snippet");
                        params.put("channelId", mMyTab.id);
                        params.put("order", "date");
                        params.put("maxResults", "10");
                        params.put("pageToken", pageToken);
                        params.put("type", "video");
                        params.put("key", "YOUR_YOUTUBE_API_KEY");
                        mPresenter.rqMoreByChannelList(params, mMyTab.id + pageToken, false);
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                } else if (mMyTab.type == MyTab.TYPE_KEY_WORD) {
                    if (!TextUtils.isEmpty(pageToken)) {
                        HashMap<String, String> params = new HashMap<>();
                        params.put("part", "snippet");
                        params.put("q", mMyTab.id);
                        params.put("maxResults", "10");
                        params.put("pageToken", pageToken);
                        params.put("type", "video");
                        params.put("key", "YOUR_YOUTUBE_API_KEY");
                        mPresenter.rqMoreByKeyword(params, mMyTab.id + pageToken, false);
                    } else {
                        mRecyclerView.setNoMore(true);
                    }
                }
            }
        });

        // The listener and adapter are set before refresh(), so the first refresh reaches
        // onRefresh and its answer finds an adapter to fill.
        listData = new ArrayList<>();
        mAdapter = new MyImageLoaderAdapter(mContext, listData, mMyTab);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.refresh();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void refreshPagerByChannel(VideosByChannelResult rst) {
        // A null result changes nothing; an empty one clears the list.
        if (rst != null) {
            List<MyVideo> mList = new ArrayList<>();
            for (VideosByChannelResult.ItemsBean item : rst.items) {
                // Each item is mapped inside its own try. An item missing its snippet, id or high
                // thumbnail is printed and skipped, and the others are kept: ten items with one
                // bad gives nine rows.
                try {
                    // Only the title, video id, image URL and publish time are filled; duration
                    // and view count stay as MyVideo leaves them.
                    MyVideo mVideo = new MyVideo();
                    mVideo.title = item.snippet.title;
                    mVideo.videoId = item.id.videoId;
                    mVideo.imageUrl = item.snippet.thumbnails.high.url;
                    mVideo.publishedAt = item.snippet.publishedAt;
                    mList.add(mVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Clearing and adding on the adapter's own list keeps listData and mAdapter.mList as
            // one object; assigning a new list would split them.
            mAdapter.mList.clear();
            mAdapter.mList.addAll(mList);

            // A missing next token is stored as empty, which ends load-more.
            pageToken = TextUtils.isEmpty(rst.nextPageToken) ? "" : rst.nextPageToken;

            mAdapter.notifyDataSetChanged();
            // Ends the pull-to-refresh state only after the rows and token are in place.
            mRecyclerView.refreshComplete();
        }
    }

    @Override
    public void morePagerByChannel(VideosByChannelResult rst) {
        // Append path: new items go after the existing rows and nothing is cleared.
        if (rst != null) {
            List<MyVideo> mList = new ArrayList<>();
            for (VideosByChannelResult.ItemsBean item : rst.items) {
                try {
                    MyVideo mVideo = new MyVideo();
                    mVideo.title = item.snippet.title;
                    mVideo.videoId = item.id.videoId;
                    mVideo.imageUrl = item.snippet.thumbnails.high.url;
                    mVideo.publishedAt = item.snippet.publishedAt;
                    mList.add(mVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The next request continues from this answer. If page 2 returns token "T3", the next
            // load-more sends "T3".
            pageToken = TextUtils.isEmpty(rst.nextPageToken) ? "" : rst.nextPageToken;

            mAdapter.mList.addAll(mList);

            // A page without a next token is the last; skipped items do not end paging.
            if (TextUtils.isEmpty(pageToken)) {
                mRecyclerView.setNoMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                // Another page is known, so the footer is reset and can ask for more.
                mRecyclerView.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshPagerByPlaylist(PlaylistItemsResult rst) {

        if (rst != null) {
            List<MyVideo> mList = new ArrayList<>();
            for (PlaylistItemsResult.ItemsBean item : rst.items) {
                try {
                    MyVideo mVideo = new MyVideo();
                    mVideo.title = item.snippet.title;
                    // Playlist items take the video id from contentDetails rather than from id,
                    // which matches the contentDetails part requested in onRefresh.
                    mVideo.videoId = item.contentDetails.videoId;
                    mVideo.imageUrl = item.snippet.thumbnails.high.url;
                    mVideo.publishedAt = item.snippet.publishedAt;
                    mList.add(mVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mAdapter.mList.clear();
            mAdapter.mList.addAll(mList);

            // Same token rule as the channel refresh: a missing token becomes empty and stops
            // load-more.
            pageToken = TextUtils.isEmpty(rst.nextPageToken) ? "" : rst.nextPageToken;

            mAdapter.notifyDataSetChanged();
            mRecyclerView.refreshComplete();
        }

    }

    @Override
    public void morePagerByPlaylist(PlaylistItemsResult rst) {
        // Same mapping as refreshPagerByPlaylist, but the rows are appended instead of replacing
        // the list.
        if (rst != null) {
            List<MyVideo> mList = new ArrayList<>();
            for (PlaylistItemsResult.ItemsBean item : rst.items) {
                try {
                    MyVideo mVideo = new MyVideo();
                    mVideo.title = item.snippet.title;
                    mVideo.videoId = item.contentDetails.videoId;
                    mVideo.imageUrl = item.snippet.thumbnails.high.url;
                    mVideo.publishedAt = item.snippet.publishedAt;
                    mList.add(mVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A page with no next token leaves pageToken empty, so the next onLoadMore marks the
            // list as having no more without sending a request.
            pageToken = TextUtils.isEmpty(rst.nextPageToken) ? "" : rst.nextPageToken;

            mAdapter.mList.addAll(mList);

            // Same end-of-list rule as the channel feed.
            if (TextUtils.isEmpty(pageToken)) {
                mRecyclerView.setNoMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                mRecyclerView.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }

        }

    }

    @Override
    public void refreshPagerByKeyword(VideosByKeywordResult rst) {
        // Same flow as the channel refresh; an empty search result clears the earlier list.
        if (rst != null) {
            List<MyVideo> mList = new ArrayList<>();
            for (VideosByKeywordResult.ItemsBean item : rst.items) {
                try {
                    MyVideo mVideo = new MyVideo();
                    mVideo.title = item.snippet.title;
                    // Keyword results, like channel ones, take the video id from item.id.
                    mVideo.videoId = item.id.videoId;
                    mVideo.imageUrl = item.snippet.thumbnails.high.url;
                    mVideo.publishedAt = item.snippet.publishedAt;
                    mList.add(mVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            mAdapter.mList.clear();
            mAdapter.mList.addAll(mList);

            pageToken = TextUtils.isEmpty(rst.nextPageToken) ? "" : rst.nextPageToken;

            mAdapter.notifyDataSetChanged();
            // As with the other refreshes, a null answer skips this call and leaves the list as it
            // was.
            mRecyclerView.refreshComplete();
        }
    }

    @Override
    public void morePagerByKeyword(VideosByKeywordResult rst) {
        // Appends keyword results in the same way as morePagerByChannel; each item is mapped on
        // its own, and bad items are skipped.
        if (rst != null) {
            List<MyVideo> mList = new ArrayList<>();
            for (VideosByKeywordResult.ItemsBean item : rst.items) {
                try {
                    MyVideo mVideo = new MyVideo();
                    mVideo.title = item.snippet.title;
                    mVideo.videoId = item.id.videoId;
                    mVideo.imageUrl = item.snippet.thumbnails.high.url;
                    mVideo.publishedAt = item.snippet.publishedAt;
                    mList.add(mVideo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Stored before the check below, which reads this field rather than the answer.
            pageToken = TextUtils.isEmpty(rst.nextPageToken) ? "" : rst.nextPageToken;

            mAdapter.mList.addAll(mList);

            // No next token ends paging for this search.
            if (TextUtils.isEmpty(pageToken)) {
                mRecyclerView.setNoMore(true);
                mAdapter.notifyDataSetChanged();
            } else {
                // A next token exists, so loading is reset and the footer can trigger the next
                // page.
                mRecyclerView.loadMoreComplete();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

}
