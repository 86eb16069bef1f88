package com.zenreren.sdk.base;

/**
 * Base presenter: holds its model and view while attached.
 */
public abstract class BasePresenter<M, V> {

    protected M mIModel;
    protected V mIView;
    protected RxManager mRxManager = new RxManager();

    /** The model this presenter works on. */
    public abstract M getModel();

    /** Called once the model and the view are attached. */
    public abstract void onStart();

    public void attachMV(M model, V view) {
        mIModel = model;
        mIView = view;
        onStart();
    }

    public void detachMV() {
        mRxManager.unSubscribe();
        mIView = null;
        mIModel = null;
    }
}
