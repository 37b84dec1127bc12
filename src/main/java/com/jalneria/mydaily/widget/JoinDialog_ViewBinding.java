/*
 * Connects a JoinDialog's input field and list to its fields and handlers. The constructor finds
 * each view by ID, assigns it to the target and attaches listeners. unbind detaches those
 * listeners and clears every reference. The view and watcher are kept in fields so unbind can
 * remove exactly the listener instances that were added.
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

public class JoinDialog_ViewBinding<T extends JoinDialog> implements Unbinder {
    protected T target;

    private View inputView;
    private TextWatcher inputWatcher;
    private View listView;

    @UiThread
    public JoinDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this ID, so a missing EditText fails at bind
        // time rather than later.
        view = Utils.findRequiredView(source, R.id.et_dialog_join_company_input_name, "field 'mInputCompanyName' and method 'searchCompany'");
        target.mInputCompanyName = Utils.castView(view, R.id.et_dialog_join_company_input_name, "field 'mInputCompanyName'", EditText.class);
        inputView = view;
        inputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every text change goes to the no-argument searchCompany, which then applies its
                // own focus check. The before and after callbacks do nothing.
                target.searchCompany();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(inputWatcher);

        view = Utils.findRequiredView(source, R.id.lv_dialog_join_company, "field 'mDialogJoinCompanyList' and method 'onItemClick'");
        target.mDialogJoinCompanyList = Utils.castView(view, R.id.lv_dialog_join_company, "field 'mDialogJoinCompanyList'", ListView.class);
        listView = view;
        ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                target.onItemClick(parent, view, position, id);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second call throws, because the first call clears the target at its end, so each
        // binding can be unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the target's fields drops its view references once the bindings end.
        target.mInputCompanyName = null;
        target.mDialogJoinCompanyList = null;

        ((TextView) inputView).removeTextChangedListener(inputWatcher);
        inputWatcher = null;
        inputView = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        this.target = null;
    }
}
