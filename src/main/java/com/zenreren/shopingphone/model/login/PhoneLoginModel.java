/*
 * Sends the next phone-login step for PhoneLoginContract by forwarding the body string to the
 * Api's goNext method. It returns the Ceshi Observable after the RxHelper scheduler transformer.
 */
package com.zenreren.shopingphone.model.login;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.login.PhoneLoginContract;
import com.zenreren.shopingphone.model.bean.Ceshi;

import io.reactivex.Observable;

public class PhoneLoginModel extends BaseModel implements PhoneLoginContract.IPhoneLoginModel{

    public static PhoneLoginModel newInstance() {
        return new PhoneLoginModel();
    }


    @Override
    public Observable<Ceshi> goNext(String body) {
        // Unlike the other models, this one passes a separate VoIP base URL to createApi instead
        // of the admin one.
        return RetrofitCreateHelper.createApi(Api.class, "https://voip.phone.example/Voip/").goNext(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
