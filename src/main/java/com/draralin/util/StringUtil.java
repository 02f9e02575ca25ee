/*
 * Formats milliseconds as MM:SS, or as HH:MM:SS when the hour is nonzero. For example, 3,725,000
 * ms gives "01:02:05". Hours wrap at 24, so 25 hours prints as "01:00:00", and leftover
 * milliseconds are dropped.
 */
package com.draralin.util;

public class StringUtil {
	public static String getTimeInSeconds(long milli) {
		String ret = "";
		
		long sec = milli/1000; 
		long sec_rem = sec % 60;
		long min_rem = (sec /60) % 60;
		long hour = ((sec / 60) / 60) % 24;

		if (hour != 0) {
			ret += String.format("%02d:", hour);
		}
		
		ret += String.format("%02d:", min_rem);
		ret += String.format("%02d", sec_rem);
		
		return ret;
	}
}
