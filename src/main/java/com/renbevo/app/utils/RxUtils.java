package com.renbevo.app.utils;

import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Stream helpers shared by the presenters.
 */
public class RxUtils {

    /**
     * Requests run on the io scheduler and results arrive on the main thread. The view shows its
     * loading state from subscription until the stream ends, with or without an error.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(@NonNull Observable<T> observable) {
                // doOnSubscribe sits below subscribeOn, so showLoading runs on the subscribing
                // thread. doFinally sits below observeOn, so hideLoading after a result or error
                // runs on the main thread.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(new Consumer<Disposable>() {
                            @Override
                            public void accept(@NonNull Disposable disposable) throws Exception {
                                view.showLoading();
                            }
                        })
                        .doFinally(new Action() {
                            @Override
                            public void run() throws Exception {
                                // doFinally also runs on disposal, so the loading state clears
                                // when the stream is cancelled.
                                view.hideLoading();
                            }
                        });
            }
        };
    }
}
