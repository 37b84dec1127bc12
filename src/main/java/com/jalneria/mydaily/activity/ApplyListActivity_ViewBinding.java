/*
 * Connects an ApplyListActivity to its layout. The constructor looks up three required views by
 * id, stores them in the activity's fields, and wires the back button so that a click calls
 * backIndex. The binding keeps the activity and the back button so that unbind can later null
 * those fields and detach the listener.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

/**
 * Binds the fields and click handlers of ApplyListActivity to views found in source.
 * unbind() reverses every binding.
 */
public class ApplyListActivity_ViewBinding<T extends ApplyListActivity> implements Unbinder {
  protected T target;

  /**
   * Back button, kept only so that unbind can remove its listener.
   */
  private View view0;

  @UiThread
  public ApplyListActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SwipyRefreshLayout.class);
    target.mLvApplyList = Utils.findRequiredViewAsType(source, R.id.lv_apply_list, "field 'mLvApplyList'", ListView.class);
    // findRequiredView fails right away if the layout lacks this id, so a missing view shows up at
    // bind time rather than on the first click.
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'backIndex'");
    view0 = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap calls backIndex once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIndex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind stops here, before it can dereference view0, which the first call already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mSrlRefresh = null;
    target.mLvApplyList = null;

    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
