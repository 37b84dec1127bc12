/*
 * Holds the app's custom permission name as a string constant.
 */
package com.jalneria.mydaily;

public final class Manifest
{
	public static final class permission
	{
		public static final String mydaily= "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.jalneria.mydaily";
	}
}
