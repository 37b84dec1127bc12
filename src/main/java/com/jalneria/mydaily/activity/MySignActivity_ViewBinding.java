/*
 * Connects a MySignActivity to its views. The constructor finds the title, the date-range
 * container, both date texts, the swipe layout and the list by ID and assigns them to the
 * activity's fields. It also sets debounced click listeners that call startDate, endDate and back.
 * The three clickable views are kept in private fields so unbind can remove their listeners.
 * unbind nulls every assigned field and listener and then the target, so a second call throws
 * IllegalStateException.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class MySignActivity_ViewBinding<T extends MySignActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the listener set on this view; the two fields below serve the same
   * purpose.
   */
  private View view2131624301;

  private View view2131624302;

  private View view2131624303;

  @UiThread
  public MySignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlStartDateEndDate = Utils.findRequiredViewAsType(source, R.id.llyt_start_date_end_date, "field 'mLlStartDateEndDate'", LinearLayout.class);
    // The start-date text is both a field and a click source, so it is found once as a View and
    // then cast. The description names both uses for the error raised when the view is missing.
    view = Utils.findRequiredView(source, R.id.tv_sign_start_date, "field 'mTvStartDate' and method 'startDate'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_sign_start_date, "field 'mTvStartDate'", TextView.class);
    view2131624301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_end_date, "field 'mTvEndDate' and method 'endDate'");
    target.mTvEndDate = Utils.castView(view, R.id.tv_sign_end_date, "field 'mTvEndDate'", TextView.class);
    view2131624302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.endDate();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.srlyt_my_sign, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.mMySignList = Utils.findRequiredViewAsType(source, R.id.lv_my_sign, "field 'mMySignList'", ListView.class);
    // The back icon is only a click source and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'back'");
    view2131624303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target is the sign that unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTvTitle = null;
    target.mLlStartDateEndDate = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mSwipeLayout = null;
    target.mMySignList = null;

    view2131624301.setOnClickListener(null);
    view2131624301 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;

    this.target = null;
  }
}
