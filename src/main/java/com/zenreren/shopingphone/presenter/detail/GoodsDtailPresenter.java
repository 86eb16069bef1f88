/*
 * Goods detail presenter. Each request method casts mIModel to IGoodsDtailModel, subscribes to the
 * observable it returns, and registers that subscription with mRxManager. On success, the result's
 * code is logged and the result goes to the view: update for the buy response and showDetails for
 * the details response. Any error becomes a network-error toast. Both methods do nothing when the
 * model or view is null.
 */
package com.zenreren.shopingphone.presenter.detail;

import com.zenreren.sdk.utils.LogUtils;
import com.zenreren.shopingphone.contract.details.GoodsDtailContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.shop.ShopDetailBean;
import com.zenreren.shopingphone.model.detail.GoodsDtailModel;

import io.reactivex.functions.Consumer;

/**
 * GoodsDtailPresenter
 *
 * @description 商品详情
 */

public class GoodsDtailPresenter extends GoodsDtailContract.GoodsDtailPresenter {


    public static GoodsDtailPresenter newInstance(){
        return new GoodsDtailPresenter();
    }
    @Override
    public void onStart() {

    }

    @Override
    public GoodsDtailContract.IGoodsDtailModel getModel() {
        // Hands back a new model from GoodsDtailModel.newInstance on every call instead of keeping
        // one.
        return GoodsDtailModel.newInstance();
    }

    @Override
    public void nowBuy(String goodId) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(((GoodsDtailContract.IGoodsDtailModel)mIModel).goNowBuy(goodId).subscribe(new Consumer<Ceshi>() {
            @Override
            public void accept(Ceshi data) throws Exception {
                // The view is checked again because this runs when the response arrives, and the
                // view may have become null since the request started.
                if (mIView == null) {
                    return;
                }
                //解析并显示
                LogUtils.e("兑换："+ data.getCode());
                mIView.update(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Errors are not logged or rethrown; the only trace is the toast, and that is
                // skipped when the view is gone.
                if (mIView != null) {
                    mIView.showToast("网络异常，请检查网络~");
                }
            }
        }));
    }

    @Override
    public void getDetails(String goodId) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(((GoodsDtailContract.IGoodsDtailModel)mIModel).getDetails(goodId).subscribe(new Consumer<ShopDetailBean>() {
            @Override
            public void accept(ShopDetailBean data) throws Exception {
                // Same late null check as in nowBuy, so showDetails is never called on a missing
                // view.
                if (mIView == null) {
                    return;
                }
                //解析并显示
                LogUtils.e("详情："+ data.getCode());
                LogUtils.e("详情："+ data.getMess());
                mIView.showDetails(data);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                // Every failure, whatever its cause, shows the same network-error message.
                if (mIView != null) {
                    mIView.showToast("网络异常，请检查网络~");

                }
            }
        }));

    }
}
