/*
 * Binds a PostDialog's input field and list to its fields and handlers. It keeps the view and
 * watcher references it adds, so unbind can remove those same listeners and then null every
 * reference. Binding is marked to run on the UI thread.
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

public class PostDialog_ViewBinding<T extends PostDialog> implements Unbinder {
    protected T target;

    private View inputView;
    private TextWatcher inputWatcher;
    private View listView;

    @UiThread
    public PostDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Throws at bind time if the layout lacks this ID, with a message naming the field and
        // method it serves.
        view = Utils.findRequiredView(source, R.id.et_dialog_join_company_input_name, "field 'mInputPositionName' and method 'searchPosition'");
        target.mInputPositionName = Utils.castView(view, R.id.et_dialog_join_company_input_name, "field 'mInputPositionName'", EditText.class);
        inputView = view;
        inputWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Forwards every text change to searchPosition, which sends a request each time.
                // The before and after callbacks are empty.
                target.searchPosition();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        ((TextView) view).addTextChangedListener(inputWatcher);

        view = Utils.findRequiredView(source, R.id.lv_dialog_join_company, "field 'mDialogPosition' and method 'onItemClick'");
        target.mDialogPosition = Utils.castView(view, R.id.lv_dialog_join_company, "field 'mDialogPosition'", ListView.class);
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
        // Unbinding twice throws, because the target is cleared at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mInputPositionName = null;
        target.mDialogPosition = null;

        ((TextView) inputView).removeTextChangedListener(inputWatcher);
        inputWatcher = null;
        inputView = null;

        ((AdapterView<?>) listView).setOnItemClickListener(null);
        listView = null;

        this.target = null;
    }
}
