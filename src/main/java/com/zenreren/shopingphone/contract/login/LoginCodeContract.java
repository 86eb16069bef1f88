/*
 * Declares the SMS-code screen's presenter, model and view types; only the model adds a call to
 * its base interface.
 */
package com.zenreren.shopingphone.contract.login;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;
import com.zenreren.shopingphone.model.bean.Ceshi;

import io.reactivex.Observable;

/**
 * Ask for an SMS code.
 */
public final class LoginCodeContract {

    public abstract static class LoginCodePresenter extends BasePresenter<ILoginCodeModel, ILoginCodeView> {
    }

    public interface ILoginCodeModel extends IBaseModel {

        /**
         * Takes the request body as one string; the reply is the plain Ceshi record.
         */
        Observable<Ceshi> getCode(String body);
    }

    public interface ILoginCodeView extends IBaseView {
    }
}
