package com.zenreren.shopingphone.contract.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.zenreren.sdk.base.BasePresenter;
import com.zenreren.sdk.base.IBaseModel;
import com.zenreren.sdk.base.IBaseView;

import java.io.File;

/**
 * Picking a picture (camera or gallery) to crop and upload.
 */
public final class PersonalContract {

    public abstract static class PersonalUpperPresenter extends BasePresenter<IPersonalUpperModel, IPersonalUpperView> {

        /** The upload button: opens or closes the camera/gallery popup. */
        public abstract void btnHeadClicked();

        public abstract void btnCameraClicked();

        public abstract void btnPhotoClicked();

        public abstract void btnCancelClicked();

        /** The camera or gallery result. */
        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface IPersonalUpperModel extends IBaseModel {
    }

    public interface IPersonalUpperView extends IBaseView {

        void initPopupView();

        void showHead(Bitmap bitmap, Uri uri);

        void showPopupView();

        void dismissPopupView();

        boolean popupIsShowing();

        /** Opens the crop screen on the picked picture. */
        void gotoHeadSettingActivity(Uri uri);

        void gotoSystemPhoto(int requestCode);

        void gotoSystemCamera(File cameraFile, int requestCode);

        Activity getActivity();
    }
}
