/*
 * Requests a login code for LoginCodeContract: getCode passes the caller's body string to the
 * Api's getCode method on the admin base URL. It returns the Ceshi Observable after the RxHelper
 * scheduler transformer.
 */
package com.zenreren.shopingphone.model.login;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.login.LoginCodeContract;
import com.zenreren.shopingphone.model.bean.Ceshi;

import io.reactivex.Observable;

public class LoginCodeModel extends BaseModel implements LoginCodeContract.ILoginCodeModel {


    public static LoginCodeModel newInstance() {
        return new LoginCodeModel();
    }

    @Override
    public Observable<Ceshi> getCode(String body) {
        // This method does no validation or encoding of the body; it is passed to the Api exactly
        // as received.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").getCode(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
