/*
 * Builds the JSON attachment list for a journal upload from the image paths held in BimpOne.drr.
 * Each path is resized by BimpOne.revitionImageSize and turned into a string by
 * Binary.getBitmapByte. Each result is then wrapped in an object holding the log ID, the player
 * ID, a 1-based Index and the type jpg.
 */
package com.jalneria.mydaily.tool;

import com.jalneria.mydaily.tool.pic.BimpOne;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JournalJson {

	public static String getjson(String mLogID,String mPlayerID) {
		String jsonresult = "";
		List<String> mlPList = new ArrayList<String>();
		Binary b = new Binary();

		for (int i = 0; i < BimpOne.drr.size(); i++) {
			try {
				String ImageUrlCommit = b
						.getBitmapByte(BimpOne.revitionImageSize(BimpOne.drr
								.get(i)));
				mlPList.add(ImageUrlCommit);
			} catch (IOException e) {
				// An image that throws here is skipped, so later images move up and take its
				// Index.
				e.printStackTrace();
			}
		}

		// The Index labels run from "1" to "9", one per converted image, so the list is expected
		// to hold at most nine.
		String[] num = { "1", "2", "3", "4", "5", "6", "7", "8" ,"9"};
		JSONArray jsonarray = new JSONArray();
		try {
			for (int i = 0; i < mlPList.size(); i++) {
				JSONObject jsonobj = new JSONObject();
				jsonobj.put("LogID", mLogID);
				jsonobj.put("PlayerID", mPlayerID);
				jsonobj.put("Index", num[i]);
				jsonobj.put("Type", "jpg");
				jsonobj.put("Annex", mlPList.get(i));
				jsonarray.put(jsonobj);
			}
			// With no images the result is "[]"; a JSONException leaves the empty string.
			jsonresult = jsonarray.toString();
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonresult;

	}
}
