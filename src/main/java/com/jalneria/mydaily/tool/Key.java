/*
 * Builds a request key from the current Unix time in seconds and the session ID. The text
 * MYDAILY-<seconds>-<session> is walked one character at a time. Each character is replaced by its
 * entry in a fixed lookup table, with %x in front.
 */
package com.jalneria.mydaily.tool;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class Key {
	public static String GeneraKey(String L_SessionID) {
		String ret = "";
		Long tsLong = System.currentTimeMillis()/1000;
        String sTime = tsLong.toString();   
        String Text = "MYDAILY"+"-"+sTime+"-"+L_SessionID;
        // The table has entries for uppercase letters, digits and the dash; for any other
        // character, getString throws.
        String skeys = "{\"2\":\"7801\",\"3\":\"6211\",\"4\":\"90A3\",\"5\":\"4E86\",\"6\":\"8BDD\",\"7\":\"8BC6\",\"P\":\"7B28\",\"Q\":\"73B0\",\"R\":\"662F\",\"S\":\"7136\",\"T\":\"597D\",\"U\":\"4E00\",\"V\":\"5566\",\"W\":\"7684\",\"H\":\"7834\",\"I\":\"5806\",\"J\":\"5E9F\",\"K\":\"5C31\",\"L\":\"89E3\",\"M\":\"7ADF\",\"N\":\"4E0D\",\"O\":\"4F60\",\"A\":\"574F\",\"B\":\"88AB\",\"C\":\"4E2A\",\"D\":\"770B\",\"E\":\"771F\",\"F\":\"8FC7\",\"G\":\"7B97\",\"X\":\"7ECF\",\"Y\":\"4EEC\",\"Z\":\"53D1\",\"-\":\"54C8\",\"8\":\"522B\",\"9\":\"8FD9\",\"0\":\"5DF2\",\"1\":\"60F3\"}";
        try {
	        JSONTokener jsonParser = new JSONTokener(skeys);
	        JSONObject Hkeys = (JSONObject) jsonParser.nextValue();
        	char[] Stexs = Text.toCharArray();
        	for (int i=0;i<Stexs.length;i++) {
	        	ret = ret + "%x"+Hkeys.getString(""+Stexs[i]).toString();
	        }
        } catch (JSONException ex) {
        }
        // Because the catch is empty, the returned key holds only the characters mapped before the
        // first one missing from the table.
        return ret.toString();
	}
}
