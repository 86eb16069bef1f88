/*
 * Connects PersonalDataActivity to the views of its layout. The constructor looks up each required
 * view by resource ID, checks its class and stores it in a field of the activity. For thirteen of
 * those views it also attaches a click listener that forwards to the activity's single
 * onViewClicked handler. The binding keeps its own reference to each clicked view so that unbind
 * can detach the listeners after the activity's fields are cleared. The constructor needs the
 * activity's layout already in place, and unbind may run only once; afterwards every bound field
 * is null and no bound view calls back into the activity.
 */
package com.zenreren.shopingphone.ui.activity.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenreren.shopingphone.R;
import com.zenreren.shopingphone.widgets.XCRoundRectImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    private PersonalDataActivity target;

    /**
     * Each ...ClickView field holds a view that received a listener, separately from the
     * activity's field. unbind nulls the activity's fields first and still needs these views to
     * remove the listeners. tvRightClickView has no matching activity field at all.
     */
    private View alBackClickView;
    private View civHeadClickView;
    private View llBackgroundClickView;
    private View llDayClickView;
    private View llMyPhoneClickView;
    private View editMyBirthClickView;
    private View llMyBirthClickView;
    private View llMyGenderClickView;
    private View llMyEmailClickView;
    private View llMyCountryClickView;
    private View llMyShoperClickView;
    private View llChangePwdClickView;
    private View tvRightClickView;

    /**
     * Uses the window's decor view as the search root, so every ID must be somewhere in the
     * activity's window. Calling this before the content view is set makes the first required
     * lookup throw.
     */
    public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because every anonymous listener captures it. source is the root whose
     * subtree is searched for each ID. A missing ID or a view of the wrong class throws at once,
     * with the quoted description in the message, so construction never completes with a field
     * left unbound.
     */
    public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
        this.target = target;

        // Reused for every view that both fills a field and gets a listener. It is reassigned
        // before each use, so each listener lands on the view just found.
        View view;
        target.rr_introduction = Utils.findRequiredViewAsType(source, R.id.rr_introduction, "field 'rr_introduction'", RelativeLayout.class);
        // Looked up as a plain View first so that the same instance can be cast for the field and
        // kept for listener removal. The description names both the field and the method, so a
        // failure message shows which binding required the view.
        view = Utils.findRequiredView(source, R.id.al_back, "field 'alBack' and method 'onViewClicked'");
        target.alBack = Utils.castView(view, R.id.al_back, "field 'alBack'", RelativeLayout.class);
        alBackClickView = view;
        // The debouncing listener ignores a click that arrives before its posted re-enable has
        // run, so a rapid double tap reaches onViewClicked only once. All thirteen listeners share
        // that handler, so it must tell the views apart by the ID of v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.civ_head, "field 'civHead' and method 'onViewClicked'");
        target.civHead = Utils.castView(view, R.id.civ_head, "field 'civHead'", XCRoundRectImageView.class);
        civHeadClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Bound only as a field with no listener, so taps on this view are not forwarded.
        target.civHeads = Utils.findRequiredViewAsType(source, R.id.civ_heads, "field 'civHeads'", XCRoundRectImageView.class);
        target.llHeadIcon = Utils.findRequiredViewAsType(source, R.id.ll_head_icon, "field 'llHeadIcon'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_head_background, "field 'llBackground' and method 'onViewClicked'");
        target.llBackground = Utils.castView(view, R.id.ll_head_background, "field 'llBackground'", LinearLayout.class);
        llBackgroundClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_day, "field 'llDay' and method 'onViewClicked'");
        target.llDay = Utils.castView(view, R.id.ll_my_day, "field 'llDay'", LinearLayout.class);
        llDayClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // llMyWeack, tvDay and tvMyPhone are plain field bindings; only the row layouts around
        // them get listeners.
        target.llMyWeack = Utils.findRequiredViewAsType(source, R.id.ll_my_weack, "field 'llMyWeack'", LinearLayout.class);
        target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_my_day, "field 'tvDay'", TextView.class);
        target.tvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone, "field 'tvMyPhone'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_phone, "field 'llMyPhone' and method 'onViewClicked'");
        target.llMyPhone = Utils.castView(view, R.id.ll_my_phone, "field 'llMyPhone'", LinearLayout.class);
        llMyPhoneClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // editMyBirth is bound as a TextView and gets a listener. editMyEmail, further down, is
        // bound as an EditText with no listener.
        view = Utils.findRequiredView(source, R.id.edit_my_birth, "field 'editMyBirth' and method 'onViewClicked'");
        target.editMyBirth = Utils.castView(view, R.id.edit_my_birth, "field 'editMyBirth'", TextView.class);
        editMyBirthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_my_birth, "field 'llMyBirth' and method 'onViewClicked'");
        target.llMyBirth = Utils.castView(view, R.id.ll_my_birth, "field 'llMyBirth'", LinearLayout.class);
        llMyBirthClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyGender = Utils.findRequiredViewAsType(source, R.id.tv_my_gender, "field 'tvMyGender'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_gender, "field 'llMyGender' and method 'onViewClicked'");
        target.llMyGender = Utils.castView(view, R.id.ll_my_gender, "field 'llMyGender'", LinearLayout.class);
        llMyGenderClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.editMyEmail = Utils.findRequiredViewAsType(source, R.id.edit_my_email, "field 'editMyEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.ll_my_email, "field 'llMyEmail' and method 'onViewClicked'");
        target.llMyEmail = Utils.castView(view, R.id.ll_my_email, "field 'llMyEmail'", LinearLayout.class);
        llMyEmailClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyCountry = Utils.findRequiredViewAsType(source, R.id.tv_my_country, "field 'tvMyCountry'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_country, "field 'llMyCountry' and method 'onViewClicked'");
        target.llMyCountry = Utils.castView(view, R.id.ll_my_country, "field 'llMyCountry'", LinearLayout.class);
        llMyCountryClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvMyShoper = Utils.findRequiredViewAsType(source, R.id.tv_my_shoper, "field 'tvMyShoper'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_my_shoper, "field 'llMyShoper' and method 'onViewClicked'");
        target.llMyShoper = Utils.castView(view, R.id.ll_my_shoper, "field 'llMyShoper'", LinearLayout.class);
        llMyShoperClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The four views from here to tv_neicun are bound as fields only. edit_my_wechack must be
        // an EditText in the layout, or the cast check throws.
        target.tou = Utils.findRequiredViewAsType(source, R.id.tou, "field 'tou'", ImageView.class);
        target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
        target.edit_my_wechack = Utils.findRequiredViewAsType(source, R.id.edit_my_wechack, "field 'edit_my_wechack'", EditText.class);
        target.tv_neicun = Utils.findRequiredViewAsType(source, R.id.tv_neicun, "field 'tv_neicun'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_change_pwd, "field 'llChangePwd' and method 'onViewClicked'");
        target.llChangePwd = Utils.castView(view, R.id.ll_change_pwd, "field 'llChangePwd'", LinearLayout.class);
        llChangePwdClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view gets a listener but no activity field. Its description mentions only the
        // method, and the only reference to it is tvRightClickView.
        view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
        tvRightClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before this.target is cleared, so the activity's fields can still be
        // nulled through it.
        PersonalDataActivity target = this.target;
        // A second call fails fast instead of repeating the clean-up on a binding that is already
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point any activity code that reads these fields gets null and must not run
        // after unbind.
        target.rr_introduction = null;
        target.alBack = null;
        target.civHead = null;
        target.civHeads = null;
        target.llHeadIcon = null;
        target.llBackground = null;
        target.llDay = null;
        target.llMyWeack = null;
        target.tvDay = null;
        target.tvMyPhone = null;
        target.llMyPhone = null;
        target.editMyBirth = null;
        target.llMyBirth = null;
        target.tvMyGender = null;
        target.llMyGender = null;
        target.editMyEmail = null;
        target.llMyEmail = null;
        target.tvMyCountry = null;
        target.llMyCountry = null;
        target.tvMyShoper = null;
        target.llMyShoper = null;
        target.tou = null;
        target.tv_number = null;
        target.edit_my_wechack = null;
        target.tv_neicun = null;
        target.llChangePwd = null;

        // Removing each listener stops the captured target from being reached through the view
        // tree. These fields are non-null here because the constructor sets all of them before it
        // returns, and a second unbind never gets this far.
        alBackClickView.setOnClickListener(null);
        alBackClickView = null;
        civHeadClickView.setOnClickListener(null);
        civHeadClickView = null;
        llBackgroundClickView.setOnClickListener(null);
        llBackgroundClickView = null;
        llDayClickView.setOnClickListener(null);
        llDayClickView = null;
        llMyPhoneClickView.setOnClickListener(null);
        llMyPhoneClickView = null;
        editMyBirthClickView.setOnClickListener(null);
        editMyBirthClickView = null;
        llMyBirthClickView.setOnClickListener(null);
        llMyBirthClickView = null;
        llMyGenderClickView.setOnClickListener(null);
        llMyGenderClickView = null;
        llMyEmailClickView.setOnClickListener(null);
        llMyEmailClickView = null;
        llMyCountryClickView.setOnClickListener(null);
        llMyCountryClickView = null;
        llMyShoperClickView.setOnClickListener(null);
        llMyShoperClickView = null;
        llChangePwdClickView.setOnClickListener(null);
        llChangePwdClickView = null;
        tvRightClickView.setOnClickListener(null);
        tvRightClickView = null;
    }
}
