/*
 * Shows a date picker that starts on a caller-supplied date, or on today when none is given, and
 * returns the picked date through its own OnClickBackListener. The month string is read as 1-based
 * and turned back into a 0-based value for DatePickerDialog. The starting date is also set as the
 * picker's maximum. Only the first onDateSet result is forwarded.
 */
package com.jalneria.mydaily.tool;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.DatePicker;

import com.jalneria.mydaily.tool.Util.LogUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class SetDateEndBackDialog implements DatePickerDialog.OnDateSetListener {

    Context mContext;
    /**
     * Only StartYear is checked for emptiness, so when it is set, StartMonth and StartDay must
     * also parse as integers or parseInt throws.
     */
    String StartYear;
    String StartMonth;
    String StartDay;
    private boolean mIsFirst;
    String mDateTime;
    OnClickBackListener mBackListener;

    public SetDateEndBackDialog(Context context, String Year, String Month, String Day,
                             OnClickBackListener BackListener) {
        mContext = context;
        mBackListener = BackListener;
        mIsFirst = true;
        StartYear = Year;
        StartMonth = Month;
        StartDay = Day;
    }


    @SuppressWarnings("deprecation")
    public void showDialog() {

        Calendar c = Calendar.getInstance();
        int year, month, day;
        if (!TextUtils.isEmpty(StartYear)) {

            year = Integer.parseInt(StartYear);
            // Subtracting 1 maps a month such as "03" to Calendar's 2 for the dialog.
            month = Integer.parseInt(StartMonth) - 1;
            day = Integer.parseInt(StartDay);
        } else {
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DAY_OF_MONTH);
        }

        DatePickerDialog datePicker = new DatePickerDialog(mContext, this, year, month, day);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yy/MM/dd",
                Locale.CHINA);
        LogUtil.d("Debug", "year=" + year + ",month=" + month + ",day=" + day);

        DatePicker datepicker = datePicker.getDatePicker();
        Date date1 = null;
        try {
            date1 = dateFormat.parse(year + "/" + (month + 1) + "/" + day);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The upper limit equals the initial date: with a start date given, the user can pick that
        // date or any earlier one, and with none, today is the limit.
        if (date1 != null) {
            datepicker.setMaxDate(date1.getTime());
        }
        datePicker.show();
    }


    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        // The result is forwarded only once per instance; later callbacks are dropped.
        if (mIsFirst) {
            String mYear = String.valueOf(year);
            String mMonth;
            if (month + 1 < 10) {
                mMonth = "0" + (month + 1);
            } else {
                mMonth = "" + (month + 1);
            }
            String mDay;
            if (day < 10) {
                mDay = "0" + day;
            } else {
                mDay = "" + day;
            }
            mDateTime = year + "-" + mMonth + "-" + mDay;

            if (mBackListener != null)
                mBackListener.setBackDate(mYear, mMonth, mDay);

            mIsFirst = false;
        }
    }

    public interface OnClickBackListener {
        public void setBackDate(String Year, String Month, String Day);
    }

}
