package com.talrania.app.goods;

import com.talrania.app.bean.MessageEvent;
import com.talrania.app.bean.ResponseModel;
import com.talrania.app.util.Utils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * Handles the claim response by showing a toast based on the success flag. onError shows a toast,
 * makes the action view focusable again and refreshes the screen.
 */
class CouponAcquireObserver implements Observer<ResponseModel> {
    final ActivityCouponActivity activity;

    CouponAcquireObserver(ActivityCouponActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(ResponseModel responseModel) {
        if(responseModel.getSuccess()){
            Utils.showSuccessToast("领取成功！");
        } else {
            Utils.showToast(responseModel.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        Utils.showToast("领取失败，请重试");
        onComplete();
    }

    @Override
    public void onComplete() {
        activity.action.setFocusable(true);
        // Notifies other listeners of "COUPON_REFRESH", then reloads this screen so the claim
        // state updates.
        EventBus.getDefault().post(new MessageEvent("COUPON_REFRESH"));
        activity.initData();
    }
}
