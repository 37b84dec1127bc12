/*
 * Shows a DatePickerDialog and writes the chosen date into the given EditText. The public methods
 * take 1-based months, while Calendar and the dialog use 0-based ones, so show subtracts one and
 * onDateSet adds it back.
 */
package com.jalneria.mydaily.tool;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日期选择，把"yyyy-MM-dd"写入EditText；生日不能晚于今天
 */
public class SetDateDialog implements DatePickerDialog.OnDateSetListener {
    Context mContext;
    EditText mEditText;

    public SetDateDialog(Context context, EditText editText) {
        mContext = context;
        mEditText = editText;
    }

    public void showDialog() {
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so March arrives as 2, is passed as 3, and show turns it
        // back into 2.
        show(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), false);
    }

    public void showDialog(int year, int month, int day) {
        show(year, month, day, false);
    }

    public void showBirthDialog() {
        Calendar c = Calendar.getInstance();
        show(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), true);
    }

    public void showBirthDialog(int year, int month, int day) {
        show(year, month, day, true);
    }

    private void show(int year, int month, int day, boolean birth) {
        DatePickerDialog datePicker = new DatePickerDialog(mContext, this, year, month - 1, day);
        if (birth) {
            // The upper limit is the moment the dialog opens, so today is the latest date that can
            // be picked.
            datePicker.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        datePicker.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // For example, year 1990, month 0 and day 5 are written as 1990-01-05.
        mEditText.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, day));
    }
}
