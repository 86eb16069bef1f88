/*
 * Drives the picture-picking popup for a screen. The head button toggles the popup, and the camera
 * and photo buttons close it and start the system camera or gallery with this class's request
 * codes. The screen must forward onActivityResult here. A successful result then goes to the crop
 * screen as a Uri: the camera file's Uri, or the gallery's returned data.
 */
package com.zenreren.shopingphone.presenter.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenreren.shopingphone.contract.main.PersonalContract;

import java.io.File;

/**
 * Picture picking: the popup offers camera or gallery; the picture taken or picked goes to the
 * crop screen (HeadSettingActivity), which sends the cropped picture on to the screen.
 */
public class PersonalUpperPresenter extends PersonalContract.PersonalUpperPresenter {

    /**
     * Private codes that let onActivityResult tell a camera return from a gallery return. Other
     * codes are ignored.
     */
    private static final int REQUEST_SYSTEM_CAMERA = 1001;
    private static final int REQUEST_SYSTEM_PHOTO = 1002;

    /** Where the camera writes the photo. */
    private File mCameraFile;

    public static PersonalUpperPresenter newInstance() {
        return new PersonalUpperPresenter();
    }

    @Override
    public PersonalContract.IPersonalUpperModel getModel() {
        // Nothing is loaded here: the screens upload the cropped picture themselves.
        return null;
    }

    @Override
    public void onStart() {
    }

    /**
     * Repeated taps alternate between showing and dismissing the popup.
     */
    @Override
    public void btnHeadClicked() {
        if (mIView == null) {
            return;
        }
        if (mIView.popupIsShowing()) {
            mIView.dismissPopupView();
        } else {
            mIView.showPopupView();
        }
    }

    @Override
    public void btnCameraClicked() {
        if (mIView == null) {
            return;
        }
        mIView.dismissPopupView();
        Activity activity = mIView.getActivity();
        // Uses internal cache when external cache is unavailable.
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        // A new time-stamped name for each shot, remembered so the result can find the file.
        mCameraFile = new File(dir, "head_" + System.currentTimeMillis() + ".jpg");
        mIView.gotoSystemCamera(mCameraFile, REQUEST_SYSTEM_CAMERA);
    }

    @Override
    public void btnPhotoClicked() {
        if (mIView == null) {
            return;
        }
        mIView.dismissPopupView();
        mIView.gotoSystemPhoto(REQUEST_SYSTEM_PHOTO);
    }

    @Override
    public void btnCancelClicked() {
        if (mIView != null) {
            mIView.dismissPopupView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery, or a detached view, leaves everything unchanged.
        if (mIView == null || resultCode != Activity.RESULT_OK) {
            return;
        }
        // The file must exist, so a capture that wrote nothing is not passed to the crop screen.
        if (requestCode == REQUEST_SYSTEM_CAMERA && mCameraFile != null && mCameraFile.exists()) {
            mIView.gotoHeadSettingActivity(Uri.fromFile(mCameraFile));
        } else if (requestCode == REQUEST_SYSTEM_PHOTO && data != null) {
            // Gallery results carry the chosen picture's Uri in the returned Intent's data.
            mIView.gotoHeadSettingActivity(data.getData());
        }
    }
}
