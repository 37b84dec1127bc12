/*
 * Binds the phone verification screen. It fills four fields and the code button, sends that
 * button's clicks to getVertifyCode, the back icon's clicks to onBack and the next button's clicks
 * to btn_next. Both button handlers receive the clicked view cast to Button. Three views are kept
 * so that unbind can detach every listener; unbind also nulls all five fields and may run only
 * once.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

/**
 * Binds the fields and click handlers of RegistVertifyActivity to views found in source.
 * unbind() reverses every binding.
 */
public class RegistVertifyActivity_ViewBinding<T extends RegistVertifyActivity> implements Unbinder {
  protected T target;

  private View view0;

  private View view1;

  private View view2;

  @UiThread
  public RegistVertifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneNum'", EditText.class);
    target.mCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mCode'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSideCodeText = Utils.findRequiredViewAsType(source, R.id.tv_new_user_regist, "field 'mSideCodeText'", TextView.class);
    // One lookup serves both a field and a click handler, so the view is found once and reused for
    // both.
    view = Utils.findRequiredView(source, R.id.btn_get_vertify_code, "field 'mGetVerifyCode' and method 'getVertifyCode'");
    // castView fails at bind time if the view with this id is not a Button, which protects the
    // later casts in the click handlers.
    target.mGetVerifyCode = Utils.castView(view, R.id.btn_get_vertify_code, "field 'mGetVerifyCode'", Button.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked code button itself, so the cast matches what castView already checked.
        target.getVertifyCode((Button) p0);
      }
    });
    // Unlike the sibling screens, this back control uses the iv_title_back id.
    view = Utils.findRequiredView(source, R.id.iv_title_back, "method 'onBack'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'btn_next'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The next control is cast to Button only here; nothing at bind time checks its type.
        target.btn_next((Button) p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws when bindings were already cleared, because view0 to view2 are null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPhoneNum = null;
    target.mCode = null;
    target.mTvTitle = null;
    target.mSideCodeText = null;
    target.mGetVerifyCode = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}
