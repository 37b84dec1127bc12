/*
 * Connects LogStatisticsActivity's annotated fields and click methods to the views of its layout.
 * The constructor looks up each view in source and stores it in the target's field. For the three
 * clickable views it attaches a debounced listener that calls the matching method and keeps the
 * view so unbind can detach it. unbind clears the fields and the listeners and may be called only
 * once.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class LogStatisticsActivity_ViewBinding<T extends LogStatisticsActivity> implements Unbinder {
  /**
   * The constructor sets this and unbind clears it; null means the bindings are already gone.
   */
  protected T target;

  private View view2131624109;

  private View view2131624110;

  private View view2131624303;

  /**
   * Each lookup raises an error if the id is not in source, and that error names the field or
   * method from the description string, so a layout missing any of these views fails here rather
   * than later.
   */
  @UiThread
  public LogStatisticsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_log_statistics_today, "field 'mToday' and method 'logStatisticsToday'");
    target.mToday = Utils.castView(view, R.id.btn_log_statistics_today, "field 'mToday'", Button.class);
    view2131624109 = view;
    // DebouncingOnClickListener drops clicks that arrive before its re-enable post runs, so a
    // quick double tap on a tab starts one load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logStatisticsToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_log_statistics_history, "field 'mHistory' and method 'logStatisticsHistory'");
    target.mHistory = Utils.castView(view, R.id.btn_log_statistics_history, "field 'mHistory'", Button.class);
    view2131624110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logStatisticsHistory();
      }
    });
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.srlyt_log_statistics, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.mLogStatisticsListView = Utils.findRequiredViewAsType(source, R.id.lv_log_statistics, "field 'mLogStatisticsListView'", ListView.class);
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
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mToday = null;
    target.mHistory = null;
    target.mSwipeLayout = null;
    target.mLogStatisticsListView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // target.
    view2131624109.setOnClickListener(null);
    view2131624109 = null;
    view2131624110.setOnClickListener(null);
    view2131624110 = null;
    view2131624303.setOnClickListener(null);
    view2131624303 = null;

    this.target = null;
  }
}
