/*
 * Connects a CustomizeWorkDaysDialog's layout to the dialog's fields and click handlers, and
 * undoes that connection. The constructor looks up seven day rows and an OK text view in the
 * source view, stores each in the matching target field, keeps each one in a private field here,
 * and gives it a debouncing click listener that calls the matching target method. The seven day
 * icons are stored in target fields but get no listener. unbind may run once after construction:
 * it nulls the target fields, detaches the eight listeners and drops target, and a second call
 * throws IllegalStateException.
 */
package com.jalneria.mydaily.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class CustomizeWorkDaysDialog_ViewBinding<T extends CustomizeWorkDaysDialog> implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  protected T target;

  /**
   * This field and the seven below keep the views that received click listeners, seven day rows
   * plus OK, so unbind can detach exactly those listeners.
   */
  private View view2131624175;

  private View view2131624177;

  private View view2131624179;

  private View view2131624181;

  private View view2131624183;

  private View view2131624185;

  private View view2131624187;

  private View view2131624189;

  /**
   * Must run on the main thread. Any view missing from source makes the lookup throw
   * IllegalStateException, so a layout without one of these ids fails here.
   */
  @UiThread
  public CustomizeWorkDaysDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler, so the error raised for a missing id
    // tells which binding needed it.
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_monday, "field 'mLinearLayoutMonday' and method 'onClickMonday'");
    // castView throws IllegalStateException, using the same description, if the found view is not
    // a LinearLayout.
    target.mLinearLayoutMonday = Utils.castView(view, R.id.llyt_dialog_customize_monday, "field 'mLinearLayoutMonday'", LinearLayout.class);
    view2131624175 = view;
    // The debouncing listener drops any click that arrives before the re-enable posted by the
    // previous handled click has run, so a fast double tap calls onClickMonday only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickMonday();
      }
    });
    // Icons are found and cast in one step. With no listener attached, no private reference is
    // kept for them, and unbind only nulls the target field.
    target.mImageViewMonday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_monday, "field 'mImageViewMonday'", ImageView.class);
    // Each remaining day repeats the Monday steps: find the row, cast it, keep it for unbind,
    // attach a listener that calls that day's handler, then bind the icon.
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_tuesday, "field 'mLinearLayoutTuesday' and method 'onClickTuesday'");
    target.mLinearLayoutTuesday = Utils.castView(view, R.id.llyt_dialog_customize_tuesday, "field 'mLinearLayoutTuesday'", LinearLayout.class);
    view2131624177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTuesday();
      }
    });
    target.mImageViewTuesday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_tuesday, "field 'mImageViewTuesday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_wednesday, "field 'mLinearLayoutWednesday' and method 'onClickWednesday'");
    target.mLinearLayoutWednesday = Utils.castView(view, R.id.llyt_dialog_customize_wednesday, "field 'mLinearLayoutWednesday'", LinearLayout.class);
    view2131624179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickWednesday();
      }
    });
    target.mImageViewWednesday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_wednesday, "field 'mImageViewWednesday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_thursday, "field 'mLinearLayoutThursday' and method 'onClickThursday'");
    target.mLinearLayoutThursday = Utils.castView(view, R.id.llyt_dialog_customize_thursday, "field 'mLinearLayoutThursday'", LinearLayout.class);
    view2131624181 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickThursday();
      }
    });
    target.mImageViewThursday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_thursday, "field 'mImageViewThursday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_friday, "field 'mLinearLayoutFriday' and method 'onClickFriday'");
    target.mLinearLayoutFriday = Utils.castView(view, R.id.llyt_dialog_customize_friday, "field 'mLinearLayoutFriday'", LinearLayout.class);
    view2131624183 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFriday();
      }
    });
    target.mImageViewFriday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_friday, "field 'mImageViewFriday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_saturday, "field 'mLinearLayoutSaturday' and method 'onClickSaturday'");
    target.mLinearLayoutSaturday = Utils.castView(view, R.id.llyt_dialog_customize_saturday, "field 'mLinearLayoutSaturday'", LinearLayout.class);
    view2131624185 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaturday();
      }
    });
    target.mImageViewSaturday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_saturday, "field 'mImageViewSaturday'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llyt_dialog_customize_sunday, "field 'mLinearLayoutSunday' and method 'onClickSunday'");
    target.mLinearLayoutSunday = Utils.castView(view, R.id.llyt_dialog_customize_sunday, "field 'mLinearLayoutSunday'", LinearLayout.class);
    view2131624187 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSunday();
      }
    });
    target.mImageViewSunday = Utils.findRequiredViewAsType(source, R.id.iv_dialog_customize_sunday, "field 'mImageViewSunday'", ImageView.class);
    // OK is the eighth and last clickable view. It is a TextView, not a row, and its listener
    // calls onClickOK.
    view = Utils.findRequiredView(source, R.id.tv_dialog_customize_work_ok, "field 'mTextViewOK' and method 'onClickOK'");
    target.mTextViewOK = Utils.castView(view, R.id.tv_dialog_customize_work_ok, "field 'mTextViewOK'", TextView.class);
    view2131624189 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOK();
      }
    });
  }

  /**
   * Subclasses that override unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every bound field leaves the dialog holding no views from the layout.
    target.mLinearLayoutMonday = null;
    target.mImageViewMonday = null;
    target.mLinearLayoutTuesday = null;
    target.mImageViewTuesday = null;
    target.mLinearLayoutWednesday = null;
    target.mImageViewWednesday = null;
    target.mLinearLayoutThursday = null;
    target.mImageViewThursday = null;
    target.mLinearLayoutFriday = null;
    target.mImageViewFriday = null;
    target.mLinearLayoutSaturday = null;
    target.mImageViewSaturday = null;
    target.mLinearLayoutSunday = null;
    target.mImageViewSunday = null;
    target.mTextViewOK = null;

    // Each anonymous listener captured target, so clearing them stops the views from keeping the
    // dialog reachable.
    view2131624175.setOnClickListener(null);
    view2131624175 = null;
    view2131624177.setOnClickListener(null);
    view2131624177 = null;
    view2131624179.setOnClickListener(null);
    view2131624179 = null;
    view2131624181.setOnClickListener(null);
    view2131624181 = null;
    view2131624183.setOnClickListener(null);
    view2131624183 = null;
    view2131624185.setOnClickListener(null);
    view2131624185 = null;
    view2131624187.setOnClickListener(null);
    view2131624187 = null;
    view2131624189.setOnClickListener(null);
    view2131624189 = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
