/*
 * Performs login for LoginContract by forwarding the body string to the Api's goLogin method on
 * the admin base URL. It returns the LoginBean Observable after the RxHelper scheduler
 * transformer.
 */
package com.zenreren.shopingphone.model.login;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.login.LoginContract;
import com.zenreren.shopingphone.model.bean.login.LoginBean;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContract.ILoginModel{
    public static LoginModel newInstance() {
        return new LoginModel();
    }

    @Override
    public Observable<LoginBean> goLogin(String body) {
        // This is the same call as RegisterModel.goLogin, so both must change together if that
        // endpoint moves.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").goLogin(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
