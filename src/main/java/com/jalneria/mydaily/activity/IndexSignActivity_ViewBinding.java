/*
 * Connects IndexSignActivity to its layout. Seven views are looked up and stored in the activity's
 * fields. Click listeners on btn_log, btn_sign and iv_show_menu forward to logIndex, signIndex and
 * showSlidMenu. The three clicked views are kept privately so unbind can remove their listeners.
 * unbind nulls every field and may run only once.
 */
package com.jalneria.mydaily.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class IndexSignActivity_ViewBinding<T extends IndexSignActivity> implements Unbinder {
  protected T target;

  private View view2131624104;

  private View view2131624103;

  private View view2131624095;

  @UiThread
  public IndexSignActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mHeadPortrait = Utils.findRequiredViewAsType(source, R.id.im_sign_picture, "field 'mHeadPortrait'", ImageView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mName'", TextView.class);
    target.mPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mPosition'", TextView.class);
    // mLog and mSign are both fields and click sources, so the looked-up view is cast into the
    // field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_log, "field 'mLog' and method 'logIndex'");
    target.mLog = Utils.castView(view, R.id.btn_log, "field 'mLog'", Button.class);
    view2131624104 = view;
    // The debouncing listener drops a rapid second click, so a double tap does not commit two
    // fragment transactions back to back.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logIndex();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'mSign' and method 'signIndex'");
    target.mSign = Utils.castView(view, R.id.btn_sign, "field 'mSign'", Button.class);
    view2131624103 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.signIndex();
      }
    });
    target.mSignDay = Utils.findRequiredViewAsType(source, R.id.tv_attendance_days, "field 'mSignDay'", TextView.class);
    target.mNowTimer = Utils.findRequiredViewAsType(source, R.id.tv_current_timer, "field 'mNowTimer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_show_menu, "method 'showSlidMenu'");
    view2131624095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showSlidMenu();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws, because the fields cleared below are already null after the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHeadPortrait = null;
    target.mName = null;
    target.mPosition = null;
    target.mLog = null;
    target.mSign = null;
    target.mSignDay = null;
    target.mNowTimer = null;

    // Listeners are removed before the references are nulled, so the buttons stop calling into the
    // destroyed activity.
    view2131624104.setOnClickListener(null);
    view2131624104 = null;
    view2131624103.setOnClickListener(null);
    view2131624103 = null;
    view2131624095.setOnClickListener(null);
    view2131624095 = null;

    this.target = null;
  }
}
