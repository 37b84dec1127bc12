/*
 * Counts each character above 0xFF as two, so "ab" plus two Chinese characters gives 6.
 */
package com.jalneria.mydaily.tool;

public class NameLength {
	// 非单字节字符按两个长度计算
	public int getWordCount(String s) { 
	    int length = s.replaceAll("[^\\x00-\\xff]", "**").length(); 
	   return length;
	}
}
