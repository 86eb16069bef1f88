/*
 * Full-width bottom popup with three choices: camera, photo or cancel. All three go through one
 * click handler, which first dismisses the window and then calls the matching listener method.
 */
package com.zenreren.shopingphone.widgets;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.zenreren.shopingphone.R;

/**
 * Bottom sheet for picking a picture: 拍照 / 从相册选择 / 取消. Each tap closes it, then tells the listener.
 */
public class PersonalPopupWindow extends PopupWindow implements View.OnClickListener {

    public interface OnItemClickListener {
        void onCaremaClicked();

        void onPhotoClicked();

        void onCancelClicked();
    }

    private OnItemClickListener listener;

    /**
     * The trailing true makes the window focusable, so it receives key events such as back.
     */
    public PersonalPopupWindow(Context context) {
        super(LayoutInflater.from(context).inflate(R.layout.pop_personal, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        view.findViewById(R.id.tv_camera).setOnClickListener(this);
        view.findViewById(R.id.tv_photo).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        // A fully transparent background keeps the layout's own look. Together with
        // outside-touchable, it lets a tap outside close the window.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setOutsideTouchable(true);
        setAnimationStyle(R.style.main_menu_animstyle);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Dismissing comes first, so the window closes even when no listener is set.
        dismiss();
        if (listener == null) return;
        int id = v.getId();
        if (id == R.id.tv_camera) {
            listener.onCaremaClicked();
        } else if (id == R.id.tv_photo) {
            listener.onPhotoClicked();
        } else {
            listener.onCancelClicked();
        }
    }
}
