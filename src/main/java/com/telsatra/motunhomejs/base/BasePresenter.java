package com.telsatra.motunhomejs.base;

import android.content.Context;

import com.google.gson.JsonElement;
import com.telsatra.motunhomejs.net.ApiException;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * Holds the screen a presenter answers. Calls run off the main thread and answer on it, and are
 * dropped when the screen goes away.
 */
public class BasePresenter<V> {
    protected Context mContext;
    protected V mView;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BasePresenter(Context context) {
        this.mContext = context;
    }

    public void attachView(V view) {
        this.mView = view;
    }

    public void detachView() {
        disposables.clear();
        mView = null;
    }

    /**
     * A refusal from the server arrives as its ApiException; a failed connection as code -1.
     */
    protected void call(Observable<JsonElement> observable, final Consumer<JsonElement> ok, final Consumer<ApiException> fail) {
        disposables.add(observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ok, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        fail.accept(e instanceof ApiException ? (ApiException) e : new ApiException(-1, e.getMessage()));
                    }
                }));
    }
}
