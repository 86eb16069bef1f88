/*
 * Declares the password-login screen's presenter, model and view types, with the presenter typed
 * on the model and view below.
 */
package com.zenreren.shopingphone.contract.login;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.login.LoginBean;

import io.reactivex.Observable;

/**
 * Log in with a password.
 */
public final class LoginContract {

    public abstract static class LoginPresenter extends BasePresenter<ILoginModel, ILoginView> {
    }

    public interface ILoginModel extends IBaseModel {

        /**
         * Emits a LoginBean, the same reply type that RegisterContract's goLogin uses.
         */
        Observable<LoginBean> goLogin(String body);
    }

    public interface ILoginView extends IBaseView {
    }
}
