/*
 * Declares the dialer main page's presenter, model and view types; the presenter's getTabList is
 * the only member added to them.
 */
package com.zenreren.shopingphone.contract.phone;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;

/**
 * Dialer main page tabs.
 */
public final class PhoneMainContract {

    public abstract static class PhoneMainPresenter extends BasePresenter<IPhoneMainModel, IPhoneMainView> {

        /**
         * Returns void and the view declares no method, so any tab list reaches the screen through
         * the concrete subclass's own code.
         */
        public abstract void getTabList();
    }

    public interface IPhoneMainModel extends IBaseModel {
    }

    public interface IPhoneMainView extends IBaseView {
    }
}
