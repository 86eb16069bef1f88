/*
 * Settings screen with two switches whose states persist in SharedPreferences as the strings true
 * or false, under the keys Call and Yin, plus a row that resets a size label. initDate restores
 * each switch from its stored value before attaching the change listeners. After that, each toggle
 * writes its new state straight back. onResume sets the label to 160KB every time the screen
 * shows, and tapping the rr_introduction row sets it to 0KB.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.zenreren.sdk.utils.SharedPreferencesHelper;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.ui.activity.tixian.BaseActivity;

public class AdvancedSetActivity extends BaseActivity
        implements View.OnClickListener {


    @BindView(R.id.order_back)
    ImageView order_back;
    @BindView(R.id.switch2)
    Switch switchs;
    @BindView(R.id.switch3)
    Switch switches;
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.rr_introduction)
    RelativeLayout rr_introduction;
    @BindView(R.id.tv_banben)
    TextView tv_banben;

    @Override
    protected int getLayout() {
        return R.layout.activity_advanced_set;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so a 0KB set by tapping the row goes back to 160KB the next time
        // the screen returns to the foreground.
        tv_banben.setText("160KB");
    }

    @Override
    protected void initDate() {
        Util.setStatusBarHeigh(mContext, tou);
        order_back.setOnClickListener(this);
        rr_introduction.setOnClickListener(this);


        // Only the exact stored string true turns the switch on. A missing key reads as the empty
        // default and leaves it off, as does any other value.
        if (String.valueOf(SharedPreferencesHelper.getInstance().getData("Call", "")) != null &&
                String.valueOf(SharedPreferencesHelper.getInstance().getData("Call", ""))
                        .equals("true")) {
            switchs.setChecked(true);
        } else {
            switchs.setChecked(false);
        }

        if (String.valueOf(SharedPreferencesHelper.getInstance().getData("Yin", "")) != null &&
                String.valueOf(SharedPreferencesHelper.getInstance().getData("Yin", ""))
                        .equals("true")) {
            switches.setChecked(true);
        } else {
            switches.setChecked(false);
        }
        // The listeners are attached after setChecked, so restoring the saved state does not fire
        // them or rewrite the preference.
        switchs.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesHelper.getInstance().saveData("Call", "true");
                } else {
                    SharedPreferencesHelper.getInstance().saveData("Call", "false");

                }
            }
        });
        switches.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SharedPreferencesHelper.getInstance().saveData("Yin", "true");
                } else {
                    SharedPreferencesHelper.getInstance().saveData("Yin", "false");
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back:
                finish();
                break;
            case R.id.rr_introduction:
                // Changes only the label text; no confirmation dialog is shown on this path.
                tv_banben.setText("0KB");
                break;
        }
    }
    /**
     * Builds a confirmation dialog in which only the positive button sets the label to 0KB; the
     * negative button just closes the dialog.
     */
    private void showDialogUp() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // 设置参数
        builder.setMessage("是否清除缓存").setTitle("提示")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        tv_banben.setText("0KB");
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog dialog = builder.create();
//     设置点击空白处不消失
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

}
