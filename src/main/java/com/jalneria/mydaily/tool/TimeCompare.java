/*
 * Compares times and dates given as strings. One method gives the hour difference between two
 * HH:mm times. The other says whether a start date falls after an end date.
 */
package com.jalneria.mydaily.tool;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class TimeCompare {
	/**
	 * Both inputs must be H:mm or HH:mm. The result is end minus start in hours, to one decimal:
	 * 09:00 to 17:30 gives 510/60, shown as "8.5", and a start later than the end gives a negative
	 * value.
	 */
	public static String timeDifference(String StartTime,String EndTime){
		 String[] TimeList1 = StartTime.split(":");
		 String[] TimeList2 = EndTime.split(":");
		 int mHour1 = Integer.parseInt(TimeList1[0]);
		 int mHour2 = Integer.parseInt(TimeList2[0]);
		 int mMinute1 = Integer.parseInt(TimeList1[1]);
		 int mMinute2 = Integer.parseInt(TimeList2[1]);
		 int mTemp=mHour1-mHour2;
		 int Sign=mHour1*60+mMinute1;
		 int Going=mHour2*60+mMinute2;
		 float yy= (float) Going;
		 float xx= (float) Sign;
		 float mTime = (yy-xx)/60;
		 DecimalFormat df=new DecimalFormat("0.0");// 保留一位小数
		 return df.format(mTime);
	}
	// 开始日期晚于结束日期时返回true
	public static boolean dateCompare(String StartYear,String StartMonth,String StartDay,
			String EndYear,String EndMonth,String EndDay){
 		boolean isTrue = false;
		// An empty year on either side returns false. Otherwise the years, then the months, then
		// the days are compared as integers. Equal dates return false, and month 5 against month 3
		// in the same year returns true.
		if(!TextUtils.isEmpty(StartYear)&&!TextUtils.isEmpty(EndYear)){
 
				if(Integer.parseInt(StartYear)<=Integer.parseInt(EndYear)){ 
		 			if(Integer.parseInt(StartYear)<Integer.parseInt(EndYear)){
		 				isTrue = false;
		 			}else{
		 				if(Integer.parseInt(StartMonth)<=Integer.parseInt(EndMonth)){
		 					if(Integer.parseInt(StartMonth)<Integer.parseInt(EndMonth)){
		 	 					isTrue = false;
			 				}else{
			 					if(Integer.parseInt(StartDay)<=Integer.parseInt(EndDay)){ 
						 				isTrue = false;
					 			} else {
					 				isTrue = true;
					 				return isTrue;
								}
			 				}
		  				}else{
		 					isTrue = true;
			 				return isTrue;
			 			}
		 			}
				}else{
					isTrue = true;
	 				return isTrue;
				}
 
		}
		return isTrue;
	}
}
