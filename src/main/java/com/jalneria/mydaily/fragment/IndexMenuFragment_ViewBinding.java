/*
 * Connects IndexMenuFragment to its inflated layout. The constructor stores the name text, the
 * avatar image and the admin row in the fragment's fields. It also sets click listeners that call
 * the fragment's five menu methods. unbind clears those fields, detaches every listener and may be
 * called only once.
 */
package com.jalneria.mydaily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class IndexMenuFragment_ViewBinding<T extends IndexMenuFragment> implements Unbinder {
  protected T target;

  /**
   * Each saved view lets unbind detach its listener later.
   */
  private View view2131624224;

  private View view2131624215;

  private View view2131624227;

  private View view2131624218;

  private View view2131624221;

  @UiThread
  public IndexMenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvName'", TextView.class);
    target.mIvPicture = Utils.findRequiredViewAsType(source, R.id.iv_menu_sign_picture, "field 'mIvPicture'", ImageView.class);
    // The admin row is both a field and a click target. It is found once, then castView checks
    // that it is a RelativeLayout before it is stored.
    view = Utils.findRequiredView(source, R.id.rlyt_menu_admin_options, "field 'mMenuAdminOptions' and method 'setAdminOptions'");
    target.mMenuAdminOptions = Utils.castView(view, R.id.rlyt_menu_admin_options, "field 'mMenuAdminOptions'", RelativeLayout.class);
    view2131624224 = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has finished being dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAdminOptions();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_menu_person_info, "method 'setPersonInfo'");
    view2131624215 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setPersonInfo();
      }
    });
    // The row llyt_menu_exit calls setSystemSet, which shows the dialog built with "ExitLogin".
    view = Utils.findRequiredView(source, R.id.llyt_menu_exit, "method 'setSystemSet'");
    view2131624227 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setSystemSet();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_menu_message_board, "method 'setMessageBoard'");
    view2131624218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setMessageBoard();
      }
    });
    // The row rlyt_menu_system_setting calls exitCompany, which shows the dialog built with
    // "ExitCompany".
    view = Utils.findRequiredView(source, R.id.rlyt_menu_system_setting, "method 'exitCompany'");
    view2131624221 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exitCompany();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // After the first unbind, target is null, so calling it again throws instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvName = null;
    target.mIvPicture = null;
    target.mMenuAdminOptions = null;

    // Listeners are removed so the views no longer reference the fragment through their click
    // callbacks.
    view2131624224.setOnClickListener(null);
    view2131624224 = null;
    view2131624215.setOnClickListener(null);
    view2131624215 = null;
    view2131624227.setOnClickListener(null);
    view2131624227 = null;
    view2131624218.setOnClickListener(null);
    view2131624218 = null;
    view2131624221.setOnClickListener(null);
    view2131624221 = null;

    this.target = null;
  }
}
