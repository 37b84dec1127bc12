/*
 * Connects an IndustryDialog's name field and result list to its fields and handlers, and undoes
 * that connection. The constructor finds the EditText and adds a TextWatcher whose onTextChanged
 * calls target.OnTextChanged; the before and after hooks do nothing. It then finds the ListView
 * and sets an item click listener that passes all four arguments to target.onItemClick. unbind may
 * run once: it nulls both fields, removes the same watcher instance, clears the item listener, and
 * throws IllegalStateException if called again.
 */
package com.jalneria.mydaily.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalneria.mydaily.R;

public class IndustryDialog_ViewBinding<T extends IndustryDialog> implements Unbinder {
  protected T target;

  private View view2131624193;

  /**
   * Kept because removeTextChangedListener needs the same watcher object that was added.
   */
  private TextWatcher view2131624193TextWatcher;

  private View view2131624194;

  @UiThread
  public IndustryDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_dialog_join_company_input_name, "field 'mInputCompanyName' and method 'OnTextChanged'");
    target.mInputCompanyName = Utils.castView(view, R.id.et_dialog_join_company_input_name, "field 'mInputCompanyName'", EditText.class);
    view2131624193 = view;
    view2131624193TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Fires on every text change, whether typed or set in code, and each call starts a new
        // search in the dialog.
        target.OnTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131624193TextWatcher);
    view = Utils.findRequiredView(source, R.id.lv_dialog_join_company, "field 'mDialogJoinCompanyList' and method 'onItemClick'");
    target.mDialogJoinCompanyList = Utils.castView(view, R.id.lv_dialog_join_company, "field 'mDialogJoinCompanyList'", ListView.class);
    view2131624194 = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Arguments are passed through unchanged, so the dialog sees the real list, row view,
        // position and id.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Once target is null the bindings are gone, and a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mInputCompanyName = null;
    target.mDialogJoinCompanyList = null;

    ((TextView) view2131624193).removeTextChangedListener(view2131624193TextWatcher);
    // The watcher and view references are dropped after removal so nothing here still points into
    // the layout.
    view2131624193TextWatcher = null;
    view2131624193 = null;
    ((AdapterView<?>) view2131624194).setOnItemClickListener(null);
    view2131624194 = null;

    // Cleared last so the guard above fires on any later call.
    this.target = null;
  }
}
