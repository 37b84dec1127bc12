/*
 * Binds the sign-up screen. The constructor puts the two password inputs and the title into the
 * activity's fields, sends back-button clicks to onBack and next-button clicks to onNextPressed.
 * Both buttons are kept in this binding, and unbind removes their listeners and clears every
 * field, in any case just once.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

/**
 * Binds the fields and click handlers of RegistActivity to views found in source.
 * unbind() reverses every binding.
 */
public class RegistActivity_ViewBinding<T extends RegistActivity> implements Unbinder {
  protected T target;

  /**
   * Back button, whose listener unbind removes.
   */
  private View view0;

  /**
   * Next button, whose listener unbind removes.
   */
  private View view1;

  @UiThread
  public RegistActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mPassword = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mPassword'", EditText.class);
    target.mPasswordAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'mPasswordAgain'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'onBack'");
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    // The local variable view is reused, so the back button is already saved in view0 before it is
    // overwritten.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onNextPressed'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNextPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The null target marks a binding that has already been released, so a second unbind call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPassword = null;
    target.mPasswordAgain = null;
    target.mTvTitle = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;

    this.target = null;
  }
}
