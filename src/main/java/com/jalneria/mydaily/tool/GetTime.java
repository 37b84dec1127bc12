/*
 * Formats the current device time into several fixed string shapes for labels and query ranges.
 * Every method builds a fresh SimpleDateFormat with Locale.CHINA and reads the clock at call time,
 * so no state is kept between calls. The TextView helpers write into the given view and the rest
 * return strings. getMonthDay uses Calendar to find the current month's length.
 */
package com.jalneria.mydaily.tool;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class GetTime {

	// 调取当前时间
	@SuppressLint("SimpleDateFormat")
	public void gettime(TextView textdate) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		String date = sDateFormat.format(new java.util.Date());
		textdate.setText(date + "");
		SimpleDateFormat ssDateFormat = new SimpleDateFormat("HH:mm",
				Locale.CHINA);
		String time = ssDateFormat.format(new java.util.Date());
		textdate.setText(time + "");
	}
	// 调取当前日期
	@SuppressLint("SimpleDateFormat")
	public void getdate(TextView textView) {
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		String date = sDateFormat.format(new java.util.Date());
		textView.setText(date + "");
	}

	// 月初1号
	@SuppressLint("SimpleDateFormat")
	public static String starttime() {
		// Keeps the year and month of today's yyyy-MM-dd and replaces the day with 01, then
		// appends midnight; a date ending in -17 becomes one ending in -01 00:00.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		String datenum = sDateFormat.format(new java.util.Date());
		String[] str = datenum.split("-");

		String starttime = str[0] + "-" + str[1] + "-01";
		return starttime + " 00:00";
	}

	// 当天23:59
	@SuppressLint("SimpleDateFormat")
	public static String endtime() {
		// The result is today's date with a fixed 23:59 suffix, whatever the current time is.
		SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd",
				Locale.CHINA);
		String date = sDateFormat.format(new java.util.Date());
		SimpleDateFormat ssDateFormat = new SimpleDateFormat("hh:mm",
				Locale.CHINA);
		String time = ssDateFormat.format(new java.util.Date());
		return date + " 23:59";
	}
	// 获取系统年份月份
		@SuppressLint("SimpleDateFormat")
		public String getDate() {

			// Produces a Chinese-style date with the year, month and day suffix characters in
			// place of dashes.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM月dd日",
					Locale.CHINA);
			Date curDate = new Date(System.currentTimeMillis());

			String str = formatter.format(curDate);
			return str;
		}

		// 获取系统年份月份
		@SuppressLint("SimpleDateFormat")
		public static String getDate2() {

			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd",
					Locale.CHINA);
			Date curDate = new Date(System.currentTimeMillis());

			String str = formatter.format(curDate);
			return str;
		}

		@SuppressLint("SimpleDateFormat")
		public static String getDateNoYear() {

			SimpleDateFormat formatter = new SimpleDateFormat("MM.dd",
					Locale.CHINA);
			Date curDate = new Date(System.currentTimeMillis());

			String str = formatter.format(curDate);
			return str;
		}

		// 获取星期
		@SuppressLint("SimpleDateFormat")
		public String getWeek() {
			// EEEE with Locale.CHINA yields the full weekday name in Chinese.
			SimpleDateFormat formatter = new SimpleDateFormat("EEEE",
					Locale.CHINA);
			Date curDate = new Date(System.currentTimeMillis());

			String str = formatter.format(curDate);
			return str;
		}

		public String getTimer() {

			SimpleDateFormat formatter = new SimpleDateFormat("HH:mm",
					Locale.CHINA);
			Date curDate = new Date(System.currentTimeMillis());

			String str = formatter.format(curDate);
			return str;
		}

		/**
		 * Setting the day to 1 and then rolling it back by one wraps within the same month,
		 * because roll does not carry into the month field. In a 30-day month, day 1 rolls to 30,
		 * so the result is the current month's day count as text.
		 */
		public String getMonthDay() {
			String maxDate = null;
			Calendar calendar = Calendar.getInstance();
			// 把日期设置为当月第一天
			calendar.set(Calendar.DATE, 1);
			// 日期回滚一天，也就是最后一天
			calendar.roll(Calendar.DATE, -1);
			maxDate = calendar.get(Calendar.DATE) + "";
			return maxDate;

		}
}
