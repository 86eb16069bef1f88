/*
 * Drives the profile screen opened with the info bundle: birthday, gender, country, email, wechat
 * and the avatar are edited, then saved, and the results are checked on the user record the server
 * keeps. setUp starts the server, logs in user 17 and waits until the email loaded from the server
 * shows, so every test starts from a filled form. The avatar arrives over RxBus and is uploaded
 * before the save. tearDown takes the controller down so that each test's activity leaves the bus.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import static com.zenreren.shopingphone.AccountStandIn.click;
import static com.zenreren.shopingphone.AccountStandIn.loggedInUser;
import static com.zenreren.shopingphone.AccountStandIn.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zenreren.sdk.rxbus.RxBus;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.StandIn;
import com.zenreren.shopingphone.model.bean.UserInfoBean;
import com.zenreren.shopingphone.model.bean.rxbus.RxEventHeadBean;
import com.zenreren.shopingphone.server.StandInServer;
import com.zenreren.shopingphone.ui.VerificationActivity;
import com.zenreren.shopingphone.ui.fragment.login.ChangePwdActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalDataActivityTest {

    /**
     * Kept so that tearDown and the cache test can drive the lifecycle of the same activity.
     */
    private org.robolectric.android.controller.ActivityController<PersonalDataActivity> controller;
    private PersonalDataActivity activity;
    /**
     * The server's record for user 17; saves are checked on this object after the server has
     * written to it.
     */
    private JsonObject user;

    @Before
    public void setUp() {
        StandIn.start();
        user = loggedInUser("17", "13700000017", "pass17");
        // Seeds an email so that setUp can wait for it to appear, which shows the screen has
        // loaded the server record.
        user.addProperty("email", "old@example.com");
        // As MysFragment opens it: the "info" of userInfo/getBlance.
        UserInfoBean info = new Gson().fromJson("{\"errorCode\":2000,\"json\":{\"time\":\"2030-01-01\",\"info\":"
                + "{\"mobile\":\"13700000017\",\"invitecode\":\"A10017\",\"pic\":\"\"}}}", UserInfoBean.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("info", info);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDataActivity.class).putExtras(bundle);
        controller = Robolectric.buildActivity(PersonalDataActivity.class, intent).setup();
        activity = controller.get();
        // Waiting here keeps the tests from typing into fields that the load would fill
        // afterwards.
        StandIn.waitFor(() -> "old@example.com".equals(text(R.id.edit_my_email)));
    }

    @After
    public void tearDown() {
        // Its RxBus registration ends with it.
        controller.pause().stop().destroy();
    }

    /**
     * Counts the uploads in the server's files array. Before the first upload the array is absent,
     * which counts as 0.
     */
    private static int uploads() {
        com.google.gson.JsonArray files = StandInServer.shared().data.getAsJsonArray("files");
        return files == null ? 0 : files.size();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void c17_editedProfileAndAvatarAreSaved() throws Exception {
        assertEquals("13700000017", text(R.id.tv_my_phone));
        assertEquals("A10017", text(R.id.tv_number));
        assertEquals("2030-01-01", text(R.id.tv_my_day));

        click(activity.findViewById(R.id.ll_my_birth));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are zero-based here, so 4 is saved as month 05.
        date.updateDate(1990, 4, 20);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(activity.findViewById(R.id.ll_my_gender));
        // Item 1 of the gender list is saved as 女, and item 0 of the country list, picked next, as
        // 中国.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        click(activity.findViewById(R.id.ll_my_country));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        type(activity.getWindow().getDecorView(), R.id.edit_my_email, "me@example.com");
        type(activity.getWindow().getDecorView(), R.id.edit_my_wechack, "wx17");

        // The cropped head picture comes back from HeadSettingActivity and is uploaded.
        File head = new File(activity.getCacheDir(), "head_17.jpg");
        // Any content serves; only the file name is checked, as the end of the saved pic.
        try (FileOutputStream out = new FileOutputStream(head)) {
            out.write(new byte[]{1, 2, 3});
        }
        // The count before sending, so the wait below notices exactly one new upload.
        int uploads = uploads();
        // Sending the file's Uri on the bus starts the upload without going through
        // HeadSettingActivity.
        RxBus.get().send(10001, new RxEventHeadBean(Uri.fromFile(head)));
        StandIn.waitFor(() -> uploads() == uploads + 1);

        click(activity.findViewById(R.id.tv_right));
        StandIn.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1990-05-20", user.get("birthday").getAsString());
        assertEquals("女", user.get("gender").getAsString());
        assertEquals("中国", user.get("country").getAsString());
        assertEquals("me@example.com", user.get("email").getAsString());
        assertEquals("wx17", user.get("wechat").getAsString());
        // The stored name gets a prefix, so only its end is compared.
        assertTrue(user.get("pic").getAsString().endsWith("_head_17.jpg"));
    }

    @Test
    public void c17_aMalformedEmailIsRefused() {
        // With nothing after the @ the email fails the check, so the save must not reach the
        // server.
        type(activity.getWindow().getDecorView(), R.id.edit_my_email, "me@");
        click(activity.findViewById(R.id.tv_right));
        StandIn.waitFor(() -> "邮箱格式不正确".equals(ShadowToast.getTextOfLatestToast()));
        // The email seeded in setUp stays unchanged.
        assertEquals("old@example.com", user.get("email").getAsString());
    }

    @Test
    public void c18_passwordAndMerchantRowsOpenTheirScreens() {
        click(activity.findViewById(R.id.ll_change_pwd));
        assertEquals(ChangePwdActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        click(activity.findViewById(R.id.ll_my_shoper));
        assertEquals(VerificationActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // tv_my_shoper reads 未登录 for this user.
        assertEquals("未登录", text(R.id.tv_my_shoper));
    }

    @Test
    public void c19_cacheSizeIsShownAndCleared() throws Exception {
        try (FileOutputStream out = new FileOutputStream(new File(activity.getCacheDir(), "big.tmp"))) {
            // 300 × 1024 bytes is 300KB, so the shown size is at least that; the pattern allows up
            // to 399KB for other cache files.
            out.write(new byte[300 * 1024]);
        }
        // Pausing and resuming the activity makes it show the size again after the file is
        // written.
        controller.pause().resume();
        assertTrue(text(R.id.tv_neicun), text(R.id.tv_neicun).matches("3\\d\\dKB"));
        click(activity.findViewById(R.id.rr_introduction));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Clearing finishes on the main looper, so the looper is run before the shown size and the
        // directory are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0KB", text(R.id.tv_neicun));
        assertEquals(0, activity.getCacheDir().listFiles().length);
    }
}
