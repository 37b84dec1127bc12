/*
 * Connects a LoginActivity to its layout. The constructor finds the phone and password inputs and
 * the remember checkbox by ID and stores them in the activity's fields. It then attaches debounced
 * click listeners that call onRemberPress, newUserRegist and login. Each clickable view is also
 * kept in a private field so unbind can detach its listener. unbind clears all of these and then
 * the target, so it can succeed once; a second call throws.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener set on this view; the two fields below serve the same
   * purpose.
   */
  private View view2131624118;

  private View view2131624119;

  private View view2131624120;

  @UiThread
  public LoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mInputPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mInputPhoneNum'", EditText.class);
    target.mInputPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'mInputPwd'", EditText.class);
    // The checkbox is looked up once as a plain View so the same reference feeds both the typed
    // field and the click listener. The description text names both uses for the error raised when
    // the view is missing.
    view = Utils.findRequiredView(source, R.id.chk_remember_user_pwd, "field 'mRememberPwd' and method 'onRemberPress'");
    target.mRememberPwd = Utils.castView(view, R.id.chk_remember_user_pwd, "field 'mRememberPwd'", CheckBox.class);
    view2131624118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRemberPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new_user_regist, "method 'newUserRegist'");
    view2131624119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newUserRegist();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "method 'login'");
    view2131624120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target is the sign that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mInputPhoneNum = null;
    target.mInputPwd = null;
    target.mRememberPwd = null;

    view2131624118.setOnClickListener(null);
    view2131624118 = null;
    view2131624119.setOnClickListener(null);
    view2131624119 = null;
    view2131624120.setOnClickListener(null);
    view2131624120 = null;

    this.target = null;
  }
}
