/*
 * Connects ReleaseAnnounceActivity's fields and click handlers to its layout. The constructor
 * looks up both fields by id and attaches click listeners that call backIndex and release. unbind
 * undoes this by nulling the fields, detaching the listeners and clearing target. The two view
 * fields keep the clickable views only so that unbind can remove their listeners.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class ReleaseAnnounceActivity_ViewBinding<T extends ReleaseAnnounceActivity> implements Unbinder {
  protected T target;

  private View view2131624305;

  private View view2131624306;

  @UiThread
  public ReleaseAnnounceActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the id is missing or has the wrong type, and the error
    // message names the field.
    target.mEtReleaseContent = Utils.findRequiredViewAsType(source, R.id.et_release_announce_content, "field 'mEtReleaseContent'", EditText.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back_title, "method 'backIndex'");
    view2131624305 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap does not call
    // release twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backIndex();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_title, "method 'release'");
    view2131624306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.release();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEtReleaseContent = null;
    target.mTvTitle = null;

    // Clearing the listeners stops the views from holding references to the activity through
    // target.
    view2131624305.setOnClickListener(null);
    view2131624305 = null;
    view2131624306.setOnClickListener(null);
    view2131624306 = null;

    this.target = null;
  }
}
