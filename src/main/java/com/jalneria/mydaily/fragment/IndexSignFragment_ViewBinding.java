/*
 * Binds IndexSignFragment's views for Butter Knife. The constructor looks up the date and week
 * text views and the three sign buttons into the fragment's fields, and attaches click listeners
 * that call signShangBan, signXiaBan, leave and lookOverMySign. unbind reverses this by nulling
 * the fields and detaching each listener.
 */
package com.jalneria.mydaily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class IndexSignFragment_ViewBinding<T extends IndexSignFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these view fields is kept so unbind can detach the listener set on that view.
   */
  private View view2131624207;

  private View view2131624208;

  private View view2131624209;

  private View view2131624206;

  @UiThread
  public IndexSignFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when the id is absent from the inflated layout; the description
    // string names the field and method for that error.
    target.mNowDate = Utils.findRequiredViewAsType(source, R.id.tv_index_sign_date, "field 'mNowDate'", TextView.class);
    target.mNowWeek = Utils.findRequiredViewAsType(source, R.id.tv_index_sign_week, "field 'mNowWeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_befor, "field 'mSignBefore' and method 'signShangBan'");
    target.mSignBefore = Utils.castView(view, R.id.btn_sign_befor, "field 'mSignBefore'", Button.class);
    view2131624207 = view;
    // The debouncing listener drops further clicks until a re-enable step posted on the first
    // click has run, so a quick double tap calls signShangBan once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signShangBan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_after_work_sign, "field 'mBtnAfterWorkSign' and method 'signXiaBan'");
    target.mBtnAfterWorkSign = Utils.castView(view, R.id.btn_after_work_sign, "field 'mBtnAfterWorkSign'", Button.class);
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signXiaBan();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_leave_today, "field 'mLeaveToday' and method 'leave'");
    target.mLeaveToday = Utils.castView(view, R.id.btn_leave_today, "field 'mLeaveToday'", Button.class);
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.leave();
      }
    });
    // This layout view only needs a click listener, so no field of the fragment is set for it.
    view = Utils.findRequiredView(source, R.id.llyt_look_over_my_sign, "method 'lookOverMySign'");
    view2131624206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookOverMySign();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mNowDate = null;
    target.mNowWeek = null;
    target.mSignBefore = null;
    target.mBtnAfterWorkSign = null;
    target.mLeaveToday = null;

    // Listeners are removed before the references are dropped, so the views no longer point back
    // to the fragment.
    view2131624207.setOnClickListener(null);
    view2131624207 = null;
    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624206.setOnClickListener(null);
    view2131624206 = null;

    this.target = null;
  }
}
