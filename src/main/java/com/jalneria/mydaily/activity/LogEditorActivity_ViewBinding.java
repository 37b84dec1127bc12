/*
 * Connects LogEditorActivity's views from the inflated layout to its fields, and routes three
 * clicks to releaseLog, addPicture and backIndex. Each click goes through ButterKnife's
 * DebouncingOnClickListener, which drops a click that arrives too soon after another. unbind
 * undoes the field assignments and detaches the listeners, and can only run once per binding.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class LogEditorActivity_ViewBinding<T extends LogEditorActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the three clicked views so unbind can remove their listeners after the target's fields
   * are cleared.
   */
  private View view2131624306;

  private View view2131624108;

  private View view2131624305;

  @UiThread
  public LogEditorActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description if the layout lacks the id, so a missing
    // view shows up when binding rather than later.
    view = Utils.findRequiredView(source, R.id.btn_tab_title, "field 'mRelease' and method 'releaseLog'");
    target.mRelease = Utils.castView(view, R.id.btn_tab_title, "field 'mRelease'", Button.class);
    view2131624306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.releaseLog();
      }
    });
    target.mDate = Utils.findRequiredViewAsType(source, R.id.tv_log_editor_date, "field 'mDate'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.et_log_editor_content, "field 'mContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_add_picture, "field 'mAddPicture' and method 'addPicture'");
    target.mAddPicture = Utils.castView(view, R.id.iv_add_picture, "field 'mAddPicture'", ImageView.class);
    view2131624108 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPicture();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mLlLogImages = Utils.findRequiredViewAsType(source, R.id.ll_log_images, "field 'mLlLogImages'", LinearLayout.class);
    // The back view is only used for its click, so no field is assigned.
    view = Utils.findRequiredView(source, R.id.iv_back_title, "method 'backIndex'");
    view2131624305 = view;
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
    // A second unbind finds the target already nulled and throws rather than running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRelease = null;
    target.mDate = null;
    target.mContent = null;
    target.mAddPicture = null;
    target.mTvTitle = null;
    target.mLlLogImages = null;

    view2131624306.setOnClickListener(null);
    view2131624306 = null;
    view2131624108.setOnClickListener(null);
    view2131624108 = null;
    view2131624305.setOnClickListener(null);
    view2131624305 = null;

    this.target = null;
  }
}
