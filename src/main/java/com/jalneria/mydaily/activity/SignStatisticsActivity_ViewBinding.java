/*
 * Connects SignStatisticsActivity's annotated fields and click methods to views in its layout, and
 * later undoes that connection. The constructor finds each view by id and stores it in the
 * target's field. For clickable views it installs a debouncing listener that calls the matching
 * activity method, and it keeps that view so unbind can remove the listener. unbind clears every
 * bound field, removes the listeners and drops the target, so it can run only once.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class SignStatisticsActivity_ViewBinding<T extends SignStatisticsActivity> implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  protected T target;

  /**
   * These five fields hold the clickable views (start date, end date, history, today and back) so
   * that unbind can remove their listeners.
   */
  private View view2131624301;

  private View view2131624302;

  private View view2131624166;

  private View view2131624165;

  private View view2131624303;

  @UiThread
  public SignStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws with a message naming the field if the id is missing or the
    // view has another type, so the layout and the fields must stay in step.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlStartDateEndDate = Utils.findRequiredViewAsType(source, R.id.llyt_start_date_end_date, "field 'mLlStartDateEndDate'", LinearLayout.class);
    // For a view that is both a field and a click target, the view is looked up once, cast into
    // the field, saved for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.tv_sign_start_date, "field 'mTvStartDate' and method 'startDate'");
    target.mTvStartDate = Utils.castView(view, R.id.tv_sign_start_date, "field 'mTvStartDate'", TextView.class);
    view2131624301 = view;
    // DebouncingOnClickListener ignores repeated clicks until the current one has been handled, so
    // a quick double tap opens only one date dialog.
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
    view = Utils.findRequiredView(source, R.id.btn_sign_statistics_history, "field 'mHistory' and method 'signStatisticsHistory'");
    target.mHistory = Utils.castView(view, R.id.btn_sign_statistics_history, "field 'mHistory'", Button.class);
    view2131624166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signStatisticsHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_statistics_today, "field 'mToday' and method 'signStatisticsToday'");
    target.mToday = Utils.castView(view, R.id.btn_sign_statistics_today, "field 'mToday'", Button.class);
    view2131624165 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signStatisticsToday();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.srlyt_sign_statistics, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.mSignStatisticsListView = Utils.findRequiredViewAsType(source, R.id.lv_sign_statistics, "field 'mSignStatisticsListView'", ListView.class);
    // The back image is only a click target, so no activity field is set for it.
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'backAdminOptions'");
    view2131624303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAdminOptions();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // target is set to null at the end of unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mLlStartDateEndDate = null;
    target.mTvStartDate = null;
    target.mTvEndDate = null;
    target.mHistory = null;
    target.mToday = null;
    target.mSwipeLayout = null;
    target.mSignStatisticsListView = null;

    // Removing the listeners drops their references to the target activity, which the anonymous
    // listener classes captured.
    view2131624301.setOnClickListener(null);
    view2131624301 = null;
    view2131624302.setOnClickListener(null);
    view2131624302 = null;
    view2131624166.setOnClickListener(null);
    view2131624166 = null;
    view2131624165.setOnClickListener(null);
    view2131624165 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;

    this.target = null;
  }
}
