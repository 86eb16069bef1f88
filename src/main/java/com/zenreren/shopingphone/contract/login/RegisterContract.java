/*
 * Declares the presenter, model and view types for registering, resetting a password and logging
 * in; all three calls live on the model.
 */
package com.zenreren.shopingphone.contract.login;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.Ceshi;
import com.zenreren.shopingphone.model.bean.login.LoginBean;

import io.reactivex.Observable;

/**
 * Register, reset the password, log in.
 */
public final class RegisterContract {

    public abstract static class RegisterPresenter extends BasePresenter<IRegisterModel, IRegisterView> {
    }

    /**
     * goRegister and forgetPwd both reply with Ceshi, while goLogin replies with LoginBean,
     * matching LoginContract's login call.
     */
    public interface IRegisterModel extends IBaseModel {

        Observable<Ceshi> goRegister(String body);

        Observable<Ceshi> forgetPwd(String body);

        Observable<LoginBean> goLogin(String body);
    }

    public interface IRegisterView extends IBaseView {
    }
}
