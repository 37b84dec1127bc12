/*
 * Binds the personal-information screen's views to fields of a PersonalInformationActivity and
 * routes their clicks and touches to its handler methods. The constructor looks up each view by id
 * in the source view, casts it into the target's field and attaches a listener where one is
 * needed. Views that carry a listener are also kept in private fields so that unbind can detach
 * them. unbind reverses the work: it nulls every bound field on the target, clears each stored
 * listener and then drops the target, so a second call throws.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class PersonalInformationActivity_ViewBinding<T extends PersonalInformationActivity> implements Unbinder {
  /**
   * Activity whose fields receive the views; it is non-null from construction until unbind, which
   * uses null as its already-cleared marker.
   */
  protected T target;

  /**
   * Each view with a listener is held here only so that unbind can remove that listener.
   */
  private View headPortraitView;
  private View replaceAvatarView;
  private View sexView;
  private View birthView;
  private View birthTouchView;
  private View joinCompanyTimeView;
  private View joinCompanyTimeTouchView;
  private View okView;
  private View backView;

  /**
   * Each findRequiredView or findRequiredViewAsType call fails when its id is missing from source,
   * and the description string names the field and method for that error, so a layout lacking any
   * of these ids fails here instead of leaving a field null.
   */
  @UiThread
  public PersonalInformationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The head portrait and the replace-avatar row share one handler, so a tap on either calls
    // replaceAvatar.
    View view = Utils.findRequiredView(source, R.id.iv_personal_info_head_portrait, "field 'mHeadPortrait' and method 'replaceAvatar'");
    target.mHeadPortrait = Utils.castView(view, R.id.iv_personal_info_head_portrait, "field 'mHeadPortrait'", ImageView.class);
    headPortraitView = view;
    // DebouncingOnClickListener drops a click that arrives right after one it has just handled, so
    // a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_personal_info_replace_avatar, "field 'mReplaceAvatar' and method 'replaceAvatar'");
    target.mReplaceAvatar = Utils.castView(view, R.id.llyt_personal_info_replace_avatar, "field 'mReplaceAvatar'", LinearLayout.class);
    replaceAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.replaceAvatar();
      }
    });
    target.mName = Utils.findRequiredViewAsType(source, R.id.et_personal_info_name, "field 'mName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_personal_info_sex, "field 'mRelativeLayoutSex' and method 'setSex'");
    target.mRelativeLayoutSex = Utils.castView(view, R.id.rlyt_personal_info_sex, "field 'mRelativeLayoutSex'", RelativeLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSex();
      }
    });
    target.mSex = Utils.findRequiredViewAsType(source, R.id.et_personal_info_sex, "field 'mSex'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_personal_info_birth, "field 'mRelativeLayoutBirth' and method 'setBirth'");
    target.mRelativeLayoutBirth = Utils.castView(view, R.id.rlyt_personal_info_birth, "field 'mRelativeLayoutBirth'", RelativeLayout.class);
    birthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setBirth();
      }
    });
    // The birth field gets a touch listener rather than a click one; whatever birth returns is
    // passed back as the touch result, and returning true consumes the event before the EditText's
    // own touch handling runs.
    view = Utils.findRequiredView(source, R.id.et_personal_info_birth, "field 'mBirth' and method 'birth'");
    target.mBirth = Utils.castView(view, R.id.et_personal_info_birth, "field 'mBirth'", EditText.class);
    birthTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.birth(p0, p1);
      }
    });
    // The company and position rows and their fields are bound for access only; they have no
    // listener, so nothing for them is stored for unbind.
    target.mRelativeLayoutCompany = Utils.findRequiredViewAsType(source, R.id.rlyt_personal_info_company, "field 'mRelativeLayoutCompany'", RelativeLayout.class);
    target.mCompany = Utils.findRequiredViewAsType(source, R.id.et_personal_info_company, "field 'mCompany'", EditText.class);
    target.mRelativeLayoutPosition = Utils.findRequiredViewAsType(source, R.id.rlyt_personal_info_position, "field 'mRelativeLayoutPosition'", RelativeLayout.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.et_personal_info_position, "field 'mPosition'", EditText.class);
    view = Utils.findRequiredView(source, R.id.rlyt_personal_info_join_company_time, "field 'mRelativeLayoutJoinCompanyTime' and method 'setJoinCompanyTime'");
    target.mRelativeLayoutJoinCompanyTime = Utils.castView(view, R.id.rlyt_personal_info_join_company_time, "field 'mRelativeLayoutJoinCompanyTime'", RelativeLayout.class);
    joinCompanyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setJoinCompanyTime();
      }
    });
    // Uses the same touch pattern as the birth field, routed to JoinCompanyTime.
    view = Utils.findRequiredView(source, R.id.et_personal_info_join_company_time, "field 'mJoinCompanyTime' and method 'JoinCompanyTime'");
    target.mJoinCompanyTime = Utils.castView(view, R.id.et_personal_info_join_company_time, "field 'mJoinCompanyTime'", EditText.class);
    joinCompanyTimeTouchView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.JoinCompanyTime(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_personal_info_ok, "field 'mOk' and method 'ok'");
    target.mOk = Utils.castView(view, R.id.btn_personal_info_ok, "field 'mOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ok();
      }
    });
    // The back arrow only gets a listener; the target has no field for it, so backView is the
    // binding's only reference for detaching it.
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'backIndex'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIndex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local first; null means unbind already ran, so a repeat call fails
    // here instead of calling into the view fields that were set to null.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's view fields leaves the activity holding no references to these views
    // after unbind.
    target.mTvTitle = null;
    target.mHeadPortrait = null;
    target.mReplaceAvatar = null;
    target.mName = null;
    target.mRelativeLayoutSex = null;
    target.mSex = null;
    target.mRelativeLayoutBirth = null;
    target.mBirth = null;
    target.mRelativeLayoutCompany = null;
    target.mCompany = null;
    target.mRelativeLayoutPosition = null;
    target.mPosition = null;
    target.mRelativeLayoutJoinCompanyTime = null;
    target.mJoinCompanyTime = null;
    target.mOk = null;

    // Each listener captures target, so clearing it cuts the views' path back to the activity; the
    // two touch views need setOnTouchListener cleared, not the click listener.
    headPortraitView.setOnClickListener(null);
    headPortraitView = null;
    replaceAvatarView.setOnClickListener(null);
    replaceAvatarView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    birthView.setOnClickListener(null);
    birthView = null;
    birthTouchView.setOnTouchListener(null);
    birthTouchView = null;
    joinCompanyTimeView.setOnClickListener(null);
    joinCompanyTimeView = null;
    joinCompanyTimeTouchView.setOnTouchListener(null);
    joinCompanyTimeTouchView = null;
    okView.setOnClickListener(null);
    okView = null;
    backView.setOnClickListener(null);
    backView = null;

    // This is cleared last, so the null check above marks the binding as used only after all
    // cleanup finished.
    this.target = null;
  }
}
