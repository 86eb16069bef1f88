/*
 * Adds or edits a subscriber of the steward. With the "user" extra the form is filled from it and
 * saved to wapadmin/updateSubscriber; without it the form starts at defaults and goes to
 * wapadmin/insertSubscriber. onViewClicked dispatches the back, photo and submit buttons. A picked
 * image is uploaded and its address kept in pic, which submit sends with the text fields and every
 * spinner's shown item.
 */
package com.zenreren.shopingphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.model.qiyeguanjia.UserInfoers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * 添加/修改用户: a subscriber of the steward with its account, ids, profit sharing, payment,
 * rate, line and avatar. With the "user" extra it edits that one (wapadmin/updateSubscriber),
 * without it adds one (wapadmin/insertSubscriber).
 */
public class SogoAmenddeletiActivity extends BaseCompatActivity {

    /**
     * Request code sent with the image pick and checked again in onActivityResult.
     */
    private static final int REQUEST_PICK = 1;

    RelativeLayout order_back;
    ImageView tou;
    EditText ed_names;
    EditText et_userpward;
    EditText et_adid;
    EditText et_pid;
    EditText et_fenrun;
    EditText et_fenrunbl;
    EditText et_fuzeren;
    Spinner Spinnerzhifu;
    Spinner Spinnerfenrun;
    Spinner Spinnerxiaji;
    Spinner Spinnerzhifufenrun;
    Spinner Spinnerfen;
    Spinner sp_feilv;
    Spinner sp_yinqing;
    Button btn_photo;
    TextView tv_touxiangwenjian;
    Button btn_add;

    private UserInfoers.JsonBean.UsersBean user;
    /**
     * Address of the uploaded avatar; empty means none, and submit sends it as it stands.
     */
    private String pic = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sogo_amenddeleti;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        user = (UserInfoers.JsonBean.UsersBean) getIntent().getSerializableExtra("user");
        boolean edit = user != null;
        // In add mode the value is null, which no list contains, so each spinner starts at its
        // first entry.
        fill(Spinnerzhifu, R.array.steward_zhifu, edit ? user.getZhifu() : null);
        fill(Spinnerfenrun, R.array.steward_shifou, edit ? user.getFenrunkg() : null);
        fill(Spinnerxiaji, R.array.steward_shifou, edit ? user.getXiaji() : null);
        fill(Spinnerzhifufenrun, R.array.steward_shifou, edit ? user.getZhifufenrun() : null);
        fill(Spinnerfen, R.array.steward_fen, edit ? user.getFen() : null);
        fill(sp_feilv, R.array.steward_feilv, edit ? user.getFeilv() : null);
        fill(sp_yinqing, R.array.steward_yinqing, edit ? user.getYinqing() : null);
        if (edit) {
            ed_names.setText(user.getUsername());
            et_userpward.setText(user.getPassword());
            et_adid.setText(user.getAdid());
            et_pid.setText(user.getPid());
            et_fenrun.setText(user.getFenrun());
            et_fenrunbl.setText(user.getFenrunbl());
            et_fuzeren.setText(user.getFuzeren());
            // A null picture becomes empty, so neither the label test nor the submitted value sees
            // null.
            pic = user.getPic() == null ? "" : user.getPic();
            tv_touxiangwenjian.setText(pic.isEmpty() ? "未选择" : "已上传");
            btn_add.setText("保存");
        }
    }

    /**
     * Selects current in the array, or the first entry when current is null or not listed.
     */
    private void fill(Spinner spinner, int array, String current) {
        String[] items = getResources().getStringArray(array);
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        spinner.setSelection(Math.max(0, Arrays.asList(items).indexOf(current)));
    }

    /**
     * Chooses by the clicked view's id; ids it does not know are ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
                finish();
                break;
            case R.id.btn_photo:
                AdminHttp.pickImage(this, REQUEST_PICK);
                break;
            case R.id.btn_add:
                submit();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return of this request with data starts an upload; a cancelled pick
        // changes nothing.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            AdminHttp.upload(data.getData(), url -> {
                // The label shows the file name after the last slash, so ".../img/a.png" shows
                // "a.png". A submit made before this callback sends the previous pic.
                pic = url;
                tv_touxiangwenjian.setText(url.substring(url.lastIndexOf('/') + 1));
            });
        }
    }

    private static String text(EditText e) {
        return e.getText().toString().trim();
    }

    private void submit() {
        // Username and password must be non-empty after trimming; the other text fields may be
        // empty.
        if (XEmptyUtils.isEmpty(text(ed_names))) {
            ToastUtils.showToast("用户名不能为空");
            return;
        }
        if (XEmptyUtils.isEmpty(text(et_userpward))) {
            ToastUtils.showToast("密码不能为空");
            return;
        }
        String ratio = text(et_fenrunbl);
        // An empty ratio passes. Otherwise it must be one or two digits with an optional fraction,
        // or exactly 100: "5" and "99.5" pass, while "100.5", "150" and ".5" fail.
        if (!ratio.isEmpty() && !ratio.matches("\\d{1,2}(\\.\\d+)?|100")) {
            ToastUtils.showToast("分润比例应在0到100之间");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        // An insert goes with an empty id.
        params.put("id", user == null ? "" : user.getId());
        params.put("username", text(ed_names));
        params.put("password", text(et_userpward));
        params.put("adid", text(et_adid));
        params.put("pid", text(et_pid));
        params.put("fenrun", text(et_fenrun));
        params.put("fenrunbl", ratio);
        params.put("fuzeren", text(et_fuzeren));
        // Each spinner sends the text of its selected entry, not its position.
        params.put("zhifu", (String) Spinnerzhifu.getSelectedItem());
        params.put("fenrunkg", (String) Spinnerfenrun.getSelectedItem());
        params.put("xiaji", (String) Spinnerxiaji.getSelectedItem());
        params.put("zhifufenrun", (String) Spinnerzhifufenrun.getSelectedItem());
        params.put("fen", (String) Spinnerfen.getSelectedItem());
        params.put("feilv", (String) sp_feilv.getSelectedItem());
        params.put("yinqing", (String) sp_yinqing.getSelectedItem());
        params.put("pic", pic);
        AdminHttp.post(user == null ? "wapadmin/insertSubscriber" : "wapadmin/updateSubscriber", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            if (bean.getErrorCode() == 2000) {
                // The form closes only on 2000; on failure it stays filled for another try.
                finish();
            }
        });
    }
}
