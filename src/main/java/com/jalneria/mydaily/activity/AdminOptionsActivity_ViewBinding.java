/*
 * Connects AdminOptionsActivity to its layout. The constructor looks up eight views by ID and
 * stores them in the activity's fields, then attaches click listeners to eleven views, each of
 * which calls one handler method on the activity. A required view that is absent makes the lookup
 * throw, with the quoted field or method name in the message. unbind reverses all of this: it
 * clears the activity fields, detaches each listener and drops the stored views.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class AdminOptionsActivity_ViewBinding<T extends AdminOptionsActivity> implements Unbinder {
  /**
   * Holds the activity until unbind sets it to null, and that null marks the bindings as cleared.
   */
  protected T target;

  /**
   * One field per click-bound view, kept so unbind can detach that view's listener.
   */
  private View view2131624303;

  private View view2131624047;

  private View view2131624048;

  private View view2131624049;

  private View view2131624050;

  private View view2131624051;

  private View view2131624052;

  private View view2131624059;

  private View view2131624066;

  private View view2131624068;

  private View view2131624070;

  @UiThread
  public AdminOptionsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also casts the view to the given class. The quoted text names the
    // field in the error raised when the view is missing.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mHour = Utils.findRequiredViewAsType(source, R.id.tv_admin_options_hour, "field 'mHour'", TextView.class);
    target.mMinute = Utils.findRequiredViewAsType(source, R.id.tv_admin_options_minute, "field 'mMinute'", TextView.class);
    target.mXiaBanHour = Utils.findRequiredViewAsType(source, R.id.tv_admin_options_xiaban_hour, "field 'mXiaBanHour'", TextView.class);
    target.mXiaBanMinute = Utils.findRequiredViewAsType(source, R.id.tv_admin_options_xiaban_minute, "field 'mXiaBanMinute'", TextView.class);
    target.mButtonWorkDay = Utils.findRequiredViewAsType(source, R.id.btn_word_days, "field 'mButtonWorkDay'", Button.class);
    target.mButtonVacationMode = Utils.findRequiredViewAsType(source, R.id.btn_vacation_mode, "field 'mButtonVacationMode'", Button.class);
    target.mBtnCustomize = Utils.findRequiredViewAsType(source, R.id.btn_customize, "field 'mBtnCustomize'", Button.class);
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'backIndex'");
    view2131624303 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // dispatched, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIndex();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_announce, "method 'announce'");
    view2131624047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.announce();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_add_admin, "method 'addAdmin'");
    view2131624048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addAdmin();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_sign_statistics, "method 'signStatistics'");
    view2131624049 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_log_statistics, "method 'logStatistics'");
    view2131624050 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logStatistics();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_apply_list, "method 'apply_list'");
    view2131624051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.apply_list();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_set_shangban_time, "method 'setTime'");
    view2131624052 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setTime();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_set_xiaban_time, "method 'setAfterWorkTime'");
    view2131624059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setAfterWorkTime();
      }
    });
    // The work-days and customize rows are the click targets; the two buttons bound above only
    // change their background from the activity.
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_work_days, "method 'workDays'");
    view2131624066 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.workDays();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_customize, "method 'customize'");
    view2131624068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.customize();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlyt_admin_options_vacation_mode, "method 'vacationMode'");
    view2131624070 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.vacationMode();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is set to null at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the activity's view fields are null, so activity code must not use them once
    // unbind has run.
    target.mTvTitle = null;
    target.mHour = null;
    target.mMinute = null;
    target.mXiaBanHour = null;
    target.mXiaBanMinute = null;
    target.mButtonWorkDay = null;
    target.mButtonVacationMode = null;
    target.mBtnCustomize = null;

    // Each listener holds target, so removing it cuts the link from the view back to the activity.
    view2131624303.setOnClickListener(null);
    view2131624303 = null;
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
    view2131624048.setOnClickListener(null);
    view2131624048 = null;
    view2131624049.setOnClickListener(null);
    view2131624049 = null;
    view2131624050.setOnClickListener(null);
    view2131624050 = null;
    view2131624051.setOnClickListener(null);
    view2131624051 = null;
    view2131624052.setOnClickListener(null);
    view2131624052 = null;
    view2131624059.setOnClickListener(null);
    view2131624059 = null;
    view2131624066.setOnClickListener(null);
    view2131624066 = null;
    view2131624068.setOnClickListener(null);
    view2131624068 = null;
    view2131624070.setOnClickListener(null);
    view2131624070 = null;

    this.target = null;
  }
}
