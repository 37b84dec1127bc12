/*
 * Binds PersonLogRecordingFragment's swipe layout and list view as required views, throwing if
 * either id is missing; unbind nulls both fields.
 */
package com.jalneria.mydaily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class PersonLogRecordingFragment_ViewBinding<T extends PersonLogRecordingFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PersonLogRecordingFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshMsgs, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.mLogList = Utils.findRequiredViewAsType(source, R.id.lv_log_record, "field 'mLogList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeLayout = null;
    target.mLogList = null;

    this.target = null;
  }
}
