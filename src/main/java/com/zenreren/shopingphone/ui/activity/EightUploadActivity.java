/*
 * Keeps a list of one kind of server-side entry on screen. The kind comes from the "adtype" extra
 * or from defaultAdtype(), which subclasses override along with getLayoutId(). A picked image is
 * uploaded first and its returned address is held in pic; add() then posts pic with the link and
 * optional title, and on success clears the form and reloads. loadList() fetches the list on every
 * onResume, after each add and after each delete, and it calls listLoaded() once a reply arrives
 * so subclasses can react. Deleting goes through a confirm dialog raised from the adapter's
 * listener.
 */
package com.zenreren.shopingphone.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.xframe.utils.XEmptyUtils;
import com.zenreren.sdk.base.activity.BaseCompatActivity;
import com.zenreren.sdk.utils.ToastUtils;
import com.zenreren.sdk.utils.Util;
import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.adapter.ImageAddAdapter;
import com.zenreren.shopingphone.model.qiyeguanjia.Modelers;
import com.zenreren.shopingphone.utils.AdminHttp;

import java.util.HashMap;
import java.util.Map;

/**
 * 八宫格上传: the steward's entries of one kind ("adtype", here the home grid): upload a picture,
 * add it with a title and a link, and list, edit (ModelXiuGaiActivity) or delete the entries.
 */
public class EightUploadActivity extends BaseCompatActivity {

    /**
     * Request code for the image picker; onActivityResult only acts on replies that carry this
     * code.
     */
    private static final int REQUEST_PICK = 1;

    /**
     * iv_wancheng and et_wenzititle are checked for null before use, so a subclass layout without
     * a preview or a title field can reuse this code.
     */
    RelativeLayout order_back;
    Button btn_photo;
    Button btn_queding;
    EditText et_wenzititle;
    EditText et_urlterset;
    ImageView iv_wancheng;
    RecyclerView rvMyOrder;
    ImageView tou;

    protected ImageAddAdapter mAdapter;
    protected String adtype;
    /**
     * Address of the last uploaded picture. Empty means none yet, which add() refuses, and it is
     * set back to empty after a successful add.
     */
    private String pic = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_eight_upload;
    }

    /** The kind of entry when the caller names none. */
    protected String defaultAdtype() {
        return "9";
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        Util.setStatusBarHeigh(mContext, tou);
        // An absent extra falls back to defaultAdtype(), so EightUploadActivity uses "9",
        // EightqitaActivity "10" and ImageUploadActivity "4" unless the caller passes one.
        adtype = getIntent().getStringExtra("adtype");
        if (adtype == null) {
            adtype = defaultAdtype();
        }
        mAdapter = new ImageAddAdapter(R.layout.item_image_add);
        // The adapter's listener passes the tapped entry; delete(item) runs only after the user
        // confirms in the dialog.
        mAdapter.setUploadListener(item -> new AlertDialog.Builder(this).setMessage("确定要删除吗")
                .setPositiveButton("确定", (d, w) -> delete(item))
                .setNegativeButton("取消", null).show());
        rvMyOrder.setLayoutManager(new LinearLayoutManager(this));
        rvMyOrder.setAdapter(mAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading in onResume also refreshes the list when the user comes back from another
        // screen, such as an edit screen.
        loadList();
    }

    /**
     * Both back ids close the screen, so layouts using either al_back or order_back work; any
     * other id is ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.al_back:
            case R.id.order_back:
                finish();
                break;
            case R.id.btn_shangchuan:
                AdminHttp.pickImage(this, REQUEST_PICK);
                break;
            case R.id.btn_queding:
                add();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null) {
            // The upload is asynchronous and pic is set only when it returns an address, so
            // tapping 确定 before then still hits the empty-pic check in add().
            AdminHttp.upload(data.getData(), url -> {
                pic = url;
                ToastUtils.showToast("上传成功");
                if (iv_wancheng != null) {
                    Glide.with(this).load(url).placeholder(R.mipmap.img_default_movie).into(iv_wancheng);
                }
            });
        }
    }

    protected void loadList() {
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("adtype", adtype);
        AdminHttp.post("wapadmin/selectAdvert", params, Modelers.class, bean -> {
            // The rows are replaced only on code 2000 with a body; otherwise the server's message
            // is shown and the old rows stay.
            if (bean.getErrorCode() == 2000 && bean.getJson() != null) {
                mAdapter.setNewData(bean.getJson());
            } else {
                ToastUtils.showToast(bean.getData());
            }
            // Runs whichever branch was taken, so a subclass can stop its refresh indicator on
            // failures too.
            listLoaded();
        });
    }

    protected void listLoaded() {
    }

    private void add() {
        if (XEmptyUtils.isEmpty(pic)) {
            ToastUtils.showToast("请先上传图片");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("adtype", adtype);
        // A layout without a title field sends an empty title.
        params.put("title", et_wenzititle == null ? "" : et_wenzititle.getText().toString().trim());
        params.put("url", et_urlterset.getText().toString().trim());
        params.put("pic", pic);
        AdminHttp.post("wapadmin/insertAdvert", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            // The form is cleared only on success, so a failed add can be retried without
            // retyping.
            if (bean.getErrorCode() == 2000) {
                pic = "";
                et_urlterset.setText("");
                if (et_wenzititle != null) {
                    et_wenzititle.setText("");
                }
                loadList();
            }
        });
    }

    private void delete(Modelers.JsonBean item) {
        Map<String, String> params = new HashMap<>();
        params.put("userid", AdminHttp.adminId());
        params.put("id", item.getId());
        AdminHttp.post("wapadmin/deleteAdvert", params, Modelers.class, bean -> {
            ToastUtils.showToast(bean.getData());
            // The list is reloaded whatever the result, so a failed delete shows the server's
            // message next to the unchanged list.
            loadList();
        });
    }
}
