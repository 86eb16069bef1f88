/*
 * Declares the phone-login screen's presenter, model and view types; the model holds the only
 * added call and the view adds nothing to IBaseView.
 */
package com.zenreren.shopingphone.contract.login;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.Ceshi;

import io.reactivex.Observable;

/**
 * Phone login, step by step.
 */
public final class PhoneLoginContract {

    public abstract static class PhoneLoginPresenter extends BasePresenter<IPhoneLoginModel, IPhoneLoginView> {
    }

    public interface IPhoneLoginModel extends IBaseModel {

        /**
         * The body goes as one string and the reply is a Ceshi.
         */
        Observable<Ceshi> goNext(String body);
    }

    public interface IPhoneLoginView extends IBaseView {
    }
}
