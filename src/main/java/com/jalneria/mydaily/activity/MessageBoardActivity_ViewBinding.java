/*
 * Binds a MessageBoardActivity to its layout. The constructor finds the message list, the swipe
 * refresh layout and the title text by id and assigns them to the activity. It also makes the back
 * button call backIndex. unbind clears those three fields, removes the back button's listener and
 * drops the activity, and may run only once per binding.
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
 * Binds the fields and click handlers of MessageBoardActivity to views found in source.
 * unbind() reverses every binding.
 */
public class MessageBoardActivity_ViewBinding<T extends MessageBoardActivity> implements Unbinder {
  protected T target;

  /**
   * The back button view, held so that its listener can be removed in unbind.
   */
  private View view0;

  @UiThread
  public MessageBoardActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mMessageBoardListView = Utils.findRequiredViewAsType(source, R.id.lv_message_board, "field 'mMessageBoardListView'", ListView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.srlyt_message_board, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The view id must exist in source, or the lookup fails while the activity is being bound.
    view = Utils.findRequiredView(source, R.id.iv_tab_title_back, "method 'backIndex'");
    view0 = view;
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
    // Guards against a repeated unbind, because target and view0 are already null after the first
    // one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMessageBoardListView = null;
    target.mSwipeLayout = null;
    target.mTvTitle = null;

    // Detaching the listener stops the anonymous class from keeping the activity reachable through
    // the view.
    view0.setOnClickListener(null);
    view0 = null;

    this.target = null;
  }
}
