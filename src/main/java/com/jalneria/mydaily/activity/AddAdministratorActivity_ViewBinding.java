/*
 * Connects AddAdministratorActivity's annotated view fields and click methods to views found under
 * a source View, and undoes that in unbind. The constructor looks up the title text, the refresh
 * layout, the list and the add button by id, and Utils fails if a required view is missing or has
 * the wrong type. It then attaches debouncing click listeners that call addAdmin and backIndex.
 * The views that hold listeners are kept in fields so unbind can detach them. unbind clears the
 * target's fields, both listeners and the target, so a second call throws IllegalStateException.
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

public class AddAdministratorActivity_ViewBinding<T extends AddAdministratorActivity> implements Unbinder
{
  protected T target;

  /**
   * Holds the add button so unbind can remove its listener.
   */
  private View view2131624306;

  private View view2131624305;

  @UiThread
  public AddAdministratorActivity_ViewBinding(final T target, View source)
  {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mSwipeLayout = Utils.findRequiredViewAsType(source, R.id.srlyt_add_administrator, "field 'mSwipeLayout'", SwipyRefreshLayout.class);
    target.mAddAdminList = Utils.findRequiredViewAsType(source, R.id.lv_add_admin, "field 'mAddAdminList'", ListView.class);
    // One lookup serves both the mAdminList field and the addAdmin click, so the view is fetched
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.btn_tab_title, "field 'mAddAdmin' and method 'addAdmin'");
    target.mAddAdmin = Utils.castView(view, R.id.btn_tab_title, "field 'mAddAdmin'", Button.class);
    view2131624306 = view;
    // Debouncing drops repeated taps that come very close together, so a double tap sends only one
    // add request.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.addAdmin();
      }
    });
    // The back icon has no field; it is looked up only to call backIndex.
    view = Utils.findRequiredView(source, R.id.iv_back_title, "method 'backIndex'");
    view2131624305 = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p0)
      {
        target.backIndex();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // Guards against unbinding twice, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mSwipeLayout = null;
    target.mAddAdminList = null;
    target.mAddAdmin = null;

    view2131624306.setOnClickListener(null);
    view2131624306 = null;
    view2131624305.setOnClickListener(null);
    view2131624305 = null;

    this.target = null;
  }
}
