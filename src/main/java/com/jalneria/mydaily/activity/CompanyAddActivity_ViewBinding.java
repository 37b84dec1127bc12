/*
 * Connects CompanyAddActivity's fields and handlers to the views under a given root. The
 * constructor finds each view by id, stores it in the target's fields, and installs touch and
 * click listeners that forward to the activity's methods. It keeps its own reference to each view
 * that has a listener so that unbind can detach them. unbind clears the target's fields, removes
 * the listeners, and can succeed only once.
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

public class CompanyAddActivity_ViewBinding<T extends CompanyAddActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove this view's listener.
   */
  private View view2131624082;

  private View view2131624086;

  private View view2131624303;

  private View view2131624089;

  @UiThread
  public CompanyAddActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field if the id is not
    // found or the view is not of the given type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'mCompanyName'", EditText.class);
    target.mArea = Utils.findRequiredViewAsType(source, R.id.et_company_location, "field 'mArea'", EditText.class);
    // One lookup serves both the field and the touch handler, as the message naming both shows.
    view = Utils.findRequiredView(source, R.id.et_industry, "field 'mIndustry' and method 'getIndustryID'");
    target.mIndustry = Utils.castView(view, R.id.et_industry, "field 'mIndustry'", EditText.class);
    view2131624082 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Passes on the activity's result, which is false, so the EditText still handles the
        // touch.
        return target.getIndustryID(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_company_regist_time, "field 'mCompanyRegistTime' and method 'registTime'");
    target.mCompanyRegistTime = Utils.castView(view, R.id.et_company_regist_time, "field 'mCompanyRegistTime'", EditText.class);
    view2131624086 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.registTime(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'back'");
    view2131624303 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'addCompany'");
    view2131624089 = view;
    // The same debouncing keeps a quick double tap on finish from calling addCompany twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addCompany();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here instead of failing on the cleared view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mCompanyName = null;
    target.mArea = null;
    target.mIndustry = null;
    target.mCompanyRegistTime = null;

    // Each listener is removed before its view reference is dropped, so the views no longer call
    // back into the activity.
    view2131624082.setOnTouchListener(null);
    view2131624082 = null;
    view2131624086.setOnTouchListener(null);
    view2131624086 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;
    view2131624089.setOnClickListener(null);
    view2131624089 = null;

    this.target = null;
  }
}
