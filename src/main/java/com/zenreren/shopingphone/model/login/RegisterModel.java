/*
 * Groups three account calls for RegisterContract: registration, password reset and login. Each
 * forwards the caller's body string unchanged to its Api method on the admin base URL and returns
 * the Observable composed with the RxHelper scheduler transformer. Register and reset yield Ceshi
 * while login yields LoginBean, and no state is held between calls.
 */
package com.zenreren.shopingphone.model.login;

import com.zenreren.sdk.base.BaseModel;
import com.zenreren.sdk.helper.RetrofitCreateHelper;
import com.zenreren.sdk.helper.RxHelper;
import com.zenreren.shopingphone.api.Api;
import com.zenreren.shopingphone.contract.login.RegisterContract;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.login.LoginBean;

import io.reactivex.Observable;

public class RegisterModel extends BaseModel implements RegisterContract.IRegisterModel{


    /**
     * Returns a new instance on every call.
     */
    public static RegisterModel newInstance() {
        return new RegisterModel();
    }

    @Override
    public Observable<Ceshi> goRegister(String body) {
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").goRegister(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<Ceshi> forgetPwd(String body) {
        // The Api method is spelled forGetPwd, unlike the contract's forgetPwd.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").forGetPwd(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<LoginBean> goLogin(String body) {
        // This is the same request as LoginModel.goLogin, with the same base URL and LoginBean
        // result.
        return RetrofitCreateHelper.createApi(Api.class, "http://admin.mall.example/").goLogin(body)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
