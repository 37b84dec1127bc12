/*
 * Uploads the pictures currently held in the shared BimpOne.drr list as attachments of one log, so
 * that list must already hold the images when this runs. Each entry is resized by
 * BimpOne.revitionImageSize, saved to a file by FileUtils and attached as a file part. Meanwhile a
 * comma-separated Type list gains one jpg per index. Session fields, Key, action and LogID are
 * added last, and everything goes out in a single post.
 */
package com.jalneria.mydaily.tool.ServerAPIUtil;

import android.graphics.Bitmap;

import com.jalneria.mydaily.model.Constants;
import com.jalneria.mydaily.tool.Key;
import com.jalneria.mydaily.tool.Util.HttpUtil;
import com.jalneria.mydaily.tool.pic.BimpOne;
import com.jalneria.mydaily.tool.pic.FileUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import java.io.File;
import java.io.IOException;

public class LogImageUploadUtil {

	public static final String LOG_ADD_ANNEX_IMAGE = "/Log_AddAnnexImg.ashx";

	public static void post( String SessionID, String PlayerID,
				String LogID, ResponseHandlerInterface res)
	{
		String url = Constants.SERVER_ADDRESS + LOG_ADD_ANNEX_IMAGE;
		String key = Key.GeneraKey(SessionID);
		String types = "";
		RequestParams params = new RequestParams();

		for (int i = 0; i<BimpOne.drr.size(); i++){
			try {
				//获得内存中所存的bitmap图片对象
				Bitmap bitmap = BimpOne.revitionImageSize(BimpOne.drr.get(i));
				// Part names are logImage, then the index, then 1 as text, so entries 0 and 1
				// become logImage01 and logImage11.
				File file = FileUtils.saveBitmapToFile(bitmap, "logImage" + i + "1");
				String files = "logImage"+i+"1";
				params.put(files,file);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e){
				e.printStackTrace();
			}

			// The type list is built from the index alone, so three entries give jpg,jpg,jpg and
			// an empty list gives an empty Type.
			if (i < BimpOne.drr.size() - 1){
				types = types + "jpg,";
			} else if (i==BimpOne.drr.size() - 1){
				types = types + "jpg";
			}
		}

		params.put("PlayerID", PlayerID);
		params.put("SessionID", SessionID);
		params.put("Key", key);
		params.put("Actions", "[\"Log_AddAnnex\"]");
		params.put("Type",types); 		//图片类型
		params.put("LogID", LogID); 	//日志ID
		HttpUtil.post(url,params, res);
	}

}
