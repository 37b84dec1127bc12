/*
 * Connects IndexLogFragment to its inflated layout. The constructor finds the refresh layout and
 * the list view, stores them in the fragment's fields, and attaches click listeners that call
 * writeLog and lookOverMyLog. unbind undoes all of this and works only once.
 */
package com.jalneria.mydaily.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

public class IndexLogFragment_ViewBinding<T extends IndexLogFragment> implements Unbinder {
  protected T target;

  /**
   * Keeps the clickable views so unbind can remove their listeners.
   */
  private View view2131624195;

  private View view2131624198;

  @UiThread
  public IndexLogFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the field in that error.
    target.mSwipeRefresh = Utils.findRequiredViewAsType(source, R.id.srlyt_fragment_index_log_refresh, "field 'mSwipeRefresh'", SwipyRefreshLayout.class);
    target.mLvLog = Utils.findRequiredViewAsType(source, R.id.lv_fragment_log, "field 'mLvLog'", ListView.class);
    view = Utils.findRequiredView(source, R.id.btn_index_write_log, "method 'writeLog'");
    view2131624195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.writeLog();
      }
    });
    view = Utils.findRequiredView(source, R.id.llyt_look_over_my_log, "method 'lookOverMyLog'");
    view2131624198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.lookOverMyLog();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSwipeRefresh = null;
    target.mLvLog = null;

    view2131624195.setOnClickListener(null);
    view2131624195 = null;
    view2131624198.setOnClickListener(null);
    view2131624198 = null;

    this.target = null;
  }
}
