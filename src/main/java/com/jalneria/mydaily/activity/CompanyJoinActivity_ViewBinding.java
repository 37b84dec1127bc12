/*
 * Connects CompanyJoinActivity to its layout. The constructor looks up each annotated view in
 * source, stores it in the target's fields, and attaches listeners that forward touches and clicks
 * to the activity's annotated methods. Each view given a listener is also kept in a private field,
 * so unbind can remove the listener and drop every reference. unbind may run only once, because
 * target is null afterward.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class CompanyJoinActivity_ViewBinding<T extends CompanyJoinActivity> implements Unbinder {
  protected T target;

  private View view2131624244;

  private View view2131624246;

  private View view2131624303;

  private View view2131624248;

  private View view2131624249;

  @UiThread
  public CompanyJoinActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with a message naming the field or method when the id is
    // absent from the layout, so a renamed id breaks at bind time rather than later.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_company, "field 'mCompany' and method 'selectCompany'");
    target.mCompany = Utils.castView(view, R.id.et_company, "field 'mCompany'", EditText.class);
    view2131624244 = view;
    // The result of selectCompany is returned unchanged, so its false lets the EditText go on
    // handling the touch.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.selectCompany(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_position, "field 'mPosition' and method 'selectPosition'");
    target.mPosition = Utils.castView(view, R.id.et_position, "field 'mPosition'", EditText.class);
    view2131624246 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.selectPosition(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'onBack'");
    view2131624303 = view;
    // ButterKnife's debouncing listener drops a click that follows another before the first is
    // handled, so a double tap on btn_ok does not run onOkPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onOkPressed'");
    view2131624248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOkPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_company_add, "method 'onAddCompanyPressed'");
    view2131624249 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCompanyPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws rather than running on, because the view fields below are already null
    // after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mCompany = null;
    target.mPosition = null;

    // Listeners are removed before the references are dropped, so these views no longer call into
    // the finished activity.
    view2131624244.setOnTouchListener(null);
    view2131624244 = null;
    view2131624246.setOnTouchListener(null);
    view2131624246 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;
    view2131624248.setOnClickListener(null);
    view2131624248 = null;
    view2131624249.setOnClickListener(null);
    view2131624249 = null;

    this.target = null;
  }
}
