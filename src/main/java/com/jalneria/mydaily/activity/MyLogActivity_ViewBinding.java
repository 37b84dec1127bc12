/*
 * Binds MyLogActivity's title text field and makes the back button call back. unbind nulls the
 * field, removes the click listener and releases the activity, and it must not be called twice.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

/**
 * Binds the fields and click handlers of MyLogActivity to views found in source.
 * unbind() reverses every binding.
 */
public class MyLogActivity_ViewBinding<T extends MyLogActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the back button until unbind detaches its listener.
   */
  private View view0;

  @UiThread
  public MyLogActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // Only the click is bound here, so the view is not stored in any activity field.
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'back'");
    view0 = view;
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
    // After the first unbind, target is null, so a second call throws instead of failing on view0.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;

    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
