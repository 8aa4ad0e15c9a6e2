/*
 * Runs the main screen: a tabbed ViewPager of video lists whose tabs come from a category picked
 * in a left sliding menu, plus a draggable panel that plays a YouTube video above a bottom
 * fragment. initData reads the category list from the bundled us.json asset, links the pager to
 * the tab strip, sets up ads, analytics, the panel and the menu, then builds tabs for the first
 * category. Tab building goes through the injected presenter, which answers through one of the
 * initTabbar callbacks; each callback swaps the adapter's list and re-attaches the pager and tabs.
 * A PlayVideoEvent delivered on the main thread opens the panel and hands the video id to the
 * nested VideoFragment, whose player stays null until YouTube initialization succeeds.
 */
package com.renbevo.mvp.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.MetaDataUtils;
import com.crashlytics.android.Crashlytics;
import com.flyco.tablayout.SlidingTabLayout;
import com.github.pedrovgs.DraggableListener;
import com.github.pedrovgs.DraggablePanel;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerSupportFragment;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.LogUtils;
import com.jess.arms.utils.Preconditions;
import com.tencent.bugly.beta.Beta;
import com.renbevo.R;
import com.renbevo.app.events.PlayVideoEvent;
import com.renbevo.di.component.DaggerYtbComponent;
import com.renbevo.mvp.contract.YtbContract;
import com.renbevo.mvp.model.result.ChannelInfoListResult;
import com.renbevo.mvp.model.result.PlaylistsInfoListResult;
import com.renbevo.mvp.model.result.bean.Country2Category;
import com.renbevo.mvp.model.result.bean.MyTab;
import com.renbevo.mvp.presenter.YtbPresenter;
import com.renbevo.mvp.ui.adapter.MyMenuAdapter;
import com.renbevo.mvp.ui.adapter.MyPagerAdapter;
import com.renbevo.mvp.ui.fragment.BottomFragment;
import com.umeng.analytics.MobclickAgent;

import io.fabric.sdk.android.Fabric;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The annotated view fields are assigned by YtbActivity_ViewBinding, and mPresenter by
 * YtbActivity_MembersInjector.
 */
public class YtbActivity extends BaseActivity<YtbPresenter> implements YtbContract.View {

    @BindView(R.id.menu_btn) ImageView menuBtn;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.pailie) ImageView pailie;
    @BindView(R.id.bar_title) RelativeLayout barTitle;
    @BindView(R.id.tabs) SlidingTabLayout tabs;
    @BindView(R.id.pager) ViewPager pager;
    @BindView(R.id.draggable_panel) DraggablePanel draggablePanel;
    public SlidingMenu mSlidingMenu; // 侧滑菜单栏
    public ListView menu_listView; // 侧滑菜单ListView
    /**
     * Parsed contents of us.json, set once in initData; menu row n maps straight to category.data
     * entry n.
     */
    private Country2Category category;
    /**
     * Top fragment of the draggable panel, created in initializeDraggablePanel; the menu listeners
     * and the play event both reach into it, so it must exist before they fire.
     */
    public VideoFragment videoFragment;
    /**
     * One instance serves every tab rebuild: its mList is replaced and the same adapter is set on
     * the pager again.
     */
    public MyPagerAdapter adapter;
    @BindView(R.id.adView1) AdView adView1;
    @BindView(R.id.adView2) AdView adView2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Joins the asset's lines with no separator, which loses nothing for JSON because newlines
     * between tokens are only whitespace. The reader is closed by try-with-resources; on any error
     * the trace is printed and whatever was read so far is returned, or an empty string if opening
     * failed.
     */
    public String getFromAssets(String fileName) {
        String result = "";
        try (BufferedReader bufReader = new BufferedReader(new InputStreamReader(getResources().getAssets().open(fileName)))) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    // 使用Dagger2注入依赖类
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app-wide component and this view, then injects fields such
        // as mPresenter, which initPager needs later in initData.
        DaggerYtbComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ytb;
    }

    /**
     * Order matters here: the pager gets its adapter and tab strip before any tab rebuild,
     * category is parsed before initSlidingMenu hands category.data to the menu adapter, and
     * initPager uses entry 0 so the first tabs match the first menu row.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Fabric.with(this, new Crashlytics());
        adapter = new MyPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        String json = getFromAssets("us.json");
        category = new Gson().fromJson(json, Country2Category.class);

        // 如果渠道不是Google则加载广告
        if (!MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL").equals("google_play")) {
            // Ads load only when the UMENG_CHANNEL meta-data differs from google_play; initUpdate
            // applies the same test before checking for upgrades.
            initAdView();
        }
        initTongji();
        initializeDraggablePanel();
        initSlidingMenu();
        // 初始化Pager
        initPager(category.data.get(0));
        initUpdate();
    }

    private void initUpdate() {
        // 如果渠道不是Google则检测更新
        if (!MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL").equals("google_play")) {
            Beta.checkUpgrade(false,false);
        }
    }

    /**
     * The flags are tested in a fixed order and only the first true one counts, so an item with
     * both isByChannelId and isByChannels set uses channelId alone. If the chosen source is null
     * or empty, no presenter call is made and the pager keeps its current tabs.
     */
    private void initPager(Country2Category.DataBean item) {
        if(item.isByChannelId){
            if(item.channelId != null &&  item.channelId.length() > 0) {
                mPresenter.initTabbarByPlayLists(item.channelId);
            }
        } else if(item.isByChannels){
            if(item.channels != null && item.channels.size() > 0) {
                mPresenter.initTabbarByChannelLists(item.channels);
            }
        } else if(item.isByKeywordList){
            if(item.keywordList != null && item.keywordList.size() > 0) {
                mPresenter.initTabbarByKeywordList(item.keywordList);
            }
        } else if(item.isByPlayLists){
            if(item.playLists != null && item.playLists.size() > 0) {
                mPresenter.initTabbarByPlayListSelf(item.playLists);
            }
        }
    }

    public void initAdView() {
        // One request is built and reused for both banners; the addTestDevice ids mark devices
        // that receive test ads.
        AdRequest adRequest = new AdRequest.Builder()
                .setGender(AdRequest.GENDER_MALE)
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("51F8D746B8710400B4B429C6D847250A")
                .build();
        // Only adView1 gets a listener, and each callback just logs its own name after the default
        // handling.
        adView1.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                LogUtils.debugInfo("onAdClosed");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                LogUtils.debugInfo("onAdFailedToLoad");
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                LogUtils.debugInfo("onAdLeftApplication");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                LogUtils.debugInfo("onAdOpened");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                LogUtils.debugInfo("onAdLoaded");
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
                LogUtils.debugInfo("onAdClicked");
            }

            @Override
            public void onAdImpression() {
                super.onAdImpression();
                LogUtils.debugInfo("onAdImpression");
            }
        });
        adView1.loadAd(adRequest);
        adView2.loadAd(adRequest);
    }

    public void initTongji() {
        // Turns off automatic per-activity duration tracking and debug logging, and has uncaught
        // exceptions reported.
        MobclickAgent.openActivityDurationTrack(false);
        MobclickAgent.setDebugMode(false);
        MobclickAgent.setCatchUncaughtExceptions(true);
    }

    /**
     * Logs a Firebase SELECT_CONTENT event with the given id and name as ITEM_ID and ITEM_NAME;
     * onPlayVideoEvent is the caller in this class.
     */
    public void clickEvent(String itemId, String itemName) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }

    /**
     * The fragment manager and both fragments must be set before initializeView. The panel starts
     * GONE and becomes visible only in onPlayVideoEvent; the drag listener callbacks do nothing.
     */
    public void initializeDraggablePanel() {
        videoFragment = VideoFragment.newInstance();
        draggablePanel.setFragmentManager(getSupportFragmentManager());
        draggablePanel.setTopFragment(videoFragment);
        draggablePanel.setBottomFragment(BottomFragment.newInstance());
        draggablePanel.initializeView();
        draggablePanel.setVisibility(View.GONE);// 默认不可见
        draggablePanel.setDraggableListener(new DraggableListener() {
            @Override public void onMaximized() {
                //Called when the panel has been maximized
            }

            @Override public void onMinimized() {
                //Called when the panel has been minimized
            }

            @Override public void onClosedToLeft() {
                // Called when the panel has been closed and is placed on the left gravity
            }

            @Override public void onClosedToRight() {
                //Called when the panel has been closed and is placed on the right gravity
            }
        });
    }

    /**
     * menu_listView is looked up only after setMenu, because that call inflates the layout that
     * holds it.
     */
    public void initSlidingMenu() {
        mSlidingMenu = new SlidingMenu(this);
        mSlidingMenu.setMode(SlidingMenu.LEFT);
        mSlidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_MARGIN);
        mSlidingMenu.setShadowWidthRes(R.dimen.shadow_width);
        mSlidingMenu.setShadowDrawable(R.drawable.shadow);
        mSlidingMenu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
        mSlidingMenu.setFadeDegree(0.35f);
        mSlidingMenu.attachToActivity(this, SlidingMenu.SLIDING_CONTENT);
        mSlidingMenu.setMenu(R.layout.slidingmenu);
        // Resumes playback only when the panel is open and on screen, the player exists and the
        // video has passed 0 ms; a video that was only cued, still at 0 ms, stays stopped.
        mSlidingMenu.setOnClosedListener(() -> {
            if (!draggablePanel.draggableView.isClosed() &&
                    draggablePanel.draggableView.isShown() &&
                    videoFragment.player != null &&
                    videoFragment.player.getCurrentTimeMillis() > 0) {
                videoFragment.player.play();
            }
            menuBtn.setImageResource(R.drawable.menu);
        });
        // Pauses a playing video while the menu is open; the button icon switches between menu and
        // menu_shu to follow the open state.
        mSlidingMenu.setOnOpenedListener(() -> {
            if (!draggablePanel.draggableView.isClosed() &&
                    draggablePanel.draggableView.isShown() &&
                    videoFragment.player != null &&
                    videoFragment.player.isPlaying()) {
                videoFragment.player.pause();
            }
            menuBtn.setImageResource(R.drawable.menu_shu);
        });
        menuBtn.setOnClickListener(view -> {
            mSlidingMenu.toggle();
        });

        menu_listView = (ListView) findViewById(R.id.menu_listView);
        menu_listView.setAdapter(new MyMenuAdapter(this, category.data));

        // position indexes category.data directly, as MyMenuAdapter is built from the same list.
        // Toggling closes the open menu, which also runs the resume check above, and initPager
        // rebuilds tabs for the chosen category.
        menu_listView.setOnItemClickListener((adapterView, view, position, id) -> {
            Country2Category.DataBean bean = category.data.get(position);
            title.setText(bean.name);
            mSlidingMenu.toggle();
            menu_listView.setSelection(position);
            initPager(bean);
        });
    }

    /**
     * 顶部的YouTube播放器Fragment
     */
    public static final class VideoFragment extends YouTubePlayerSupportFragment
            implements YouTubePlayer.OnInitializedListener {

        /**
         * Null until onInitializationSuccess and reset to null on failure, so every use checks it
         * first.
         */
        public YouTubePlayer player;
        /**
         * Last requested id, kept even before the player exists so initialization can cue it.
         */
        public String videoId;

        public static VideoFragment newInstance() {
            return new VideoFragment();
        }

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // Starts the asynchronous player setup; this fragment is the listener, so the result
            // arrives in one of the two callbacks below.
            initialize("YOUR_YOUTUBE_API_KEY", this);
        }

        @Override
        public void onDestroy() {
            if (player != null) {
                player.release();
            }
            super.onDestroy();
        }

        /**
         * Null ids and repeats of the current id are ignored, so picking the same video again does
         * not restart it. With a player the video is loaded and starts playing; without one the id
         * waits for onInitializationSuccess, which only cues it.
         */
        public void setVideoId(String videoId) {
            if (videoId != null && !videoId.equals(this.videoId)) {
                this.videoId = videoId;
                if (player != null) {
                    player.loadVideo(videoId);
                }
            }
        }

        public void pause() {
            if (player != null) {
                player.pause();
            }
        }

        @Override
        public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                            YouTubePlayer player,
                                            boolean wasRestored) {
            this.player = player;
            player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
            // When wasRestored is true the player has brought back its own state, and cueing would
            // override it.
            if (!wasRestored && videoId != null) {
                player.cueVideo(videoId);
            }
        }

        @Override
        public void onInitializationFailure(YouTubePlayer.Provider provider,
                                            YouTubeInitializationResult result) {
            this.player = null;
        }
    }

    /**
     * 用Snackbar显示消息
     * @param message
     */
    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before anything is shown.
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
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * An item whose snippet is null throws inside the try and is skipped, so there can be fewer
     * tabs than data.items. Setting the same adapter again makes the pager rebuild its pages, and
     * setViewPager makes the strip re-read the titles. With n tabs the offscreen limit is n - 1,
     * e.g. 5 tabs keep 4 neighbours alive so every page stays loaded; for 0 or 1 tab ViewPager
     * raises the limit to 1.
     */
    @Override
    public void initTabbarByPlayLists(PlaylistsInfoListResult data) {
        ArrayList<MyTab> myTabList = new ArrayList<>();
        MyTab temp = null;
        for (PlaylistsInfoListResult.ItemsBean bean : data.items) {
            try {
                temp = new MyTab();
                temp.tabName = bean.snippet.title;
                temp.id = bean.id;
                temp.type = MyTab.TYPE_PLAYLIST_ID;
                myTabList.add(temp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        LogUtils.debugInfo(new Gson().toJson(myTabList));
        adapter.mList = myTabList;
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.mList.size() - 1); // 预加载全部页面
        tabs.setViewPager(pager);
    }

    @Override
    public void initTabbarByChannelLists(ChannelInfoListResult data) {
        ArrayList<MyTab> myTabList = new ArrayList<>();
        MyTab temp = null;
        for (ChannelInfoListResult.ItemsBean bean : data.items) {
            try {
                temp = new MyTab();
                temp.tabName = bean.snippet.title;
                temp.id = bean.id;
                temp.type = MyTab.TYPE_CHANNEL_ID;
                myTabList.add(temp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        LogUtils.debugInfo(new Gson().toJson(myTabList));
        adapter.mList = myTabList;
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.mList.size() - 1); // 预加载全部页面
        tabs.setViewPager(pager);
    }

    @Override
    public void initTabbarByKeyWord(List<String> data) {
        ArrayList<MyTab> myTabList = new ArrayList<>();
        MyTab temp = null;
        for (String keyword: data) {
            try {
                temp = new MyTab();
                temp.tabName = keyword;
                temp.id = keyword;
                temp.type = MyTab.TYPE_KEY_WORD;
                myTabList.add(temp);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        LogUtils.debugInfo(new Gson().toJson(myTabList));
        adapter.mList = myTabList;
        pager.setAdapter(adapter);
        pager.setOffscreenPageLimit(adapter.mList.size() - 1); // 预加载全部页面
        tabs.setViewPager(pager);
    }

    /**
     * Delivered on the main thread because it touches views. The panel is shown and maximized
     * before the id is set, and a repeated id leaves the current playback as it is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayVideoEvent(PlayVideoEvent event) {
        draggablePanel.setVisibility(View.VISIBLE);// 显示播放框
        draggablePanel.maximize();
        videoFragment.setVideoId(event.myVideo.videoId);
        clickEvent("播放视频","点击开始按钮");
    }

    public void toGooglePlay() {
        String this_package = getApplicationInfo().packageName;
        final PackageManager packageManager = getApplicationContext().getPackageManager();
        final Uri uri = Uri.parse("market://details?id=" + this_package);
        String url;
        if (new Intent(Intent.ACTION_VIEW).setData(uri).resolveActivity(packageManager) != null) {
            url = "market://details?id=" + this_package;
        } else {
            url = "https://play.google.com/store/apps/details?id=" + this_package;
        }
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        finish();
    }

    /**
     * Back first shrinks a maximized video panel and consumes the key; only when the panel is not
     * maximized does back get the default handling, as every other key does.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 拦截
            if (draggablePanel != null && draggablePanel.isMaximized()) {
                draggablePanel.minimize();
                return true;
            } else {
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
