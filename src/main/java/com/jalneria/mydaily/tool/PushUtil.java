/*
 * Reports a received push back to the server and follows the server's jump instruction. The push's
 * custom-content JSON is parsed into PushJumpModel. Its push type, jump type and URL are then
 * posted, with the stored session and player IDs, through BaiDuPushUtil. The server's reply
 * decides whether a screen opens.
 */
package com.jalneria.mydaily.tool;

import android.content.Context;
import android.content.Intent;

import com.jalneria.mydaily.activity.IndexSignActivity;
import com.jalneria.mydaily.model.PushJumpModel;
import com.jalneria.mydaily.model.PushRecordStateModel;
import com.jalneria.mydaily.tool.ServerAPIUtil.BaiDuPushUtil;
import com.jalneria.mydaily.tool.Util.GsonUtil;
import com.jalneria.mydaily.tool.Util.LoginUtil;
import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

public class PushUtil {

	public static void PushRecordState(final Context context,String CustomContent){

		LoginUtil loginUtil = new LoginUtil(context);
		String mPlayerID = loginUtil.getPlayerID();
		String mSessionID = loginUtil.getSessionID();
		PushJumpModel pushJumpModel = GsonUtil.fromJson(CustomContent, PushJumpModel.class);
		// Custom content that does not parse gives null, and then nothing is reported.
		if(pushJumpModel!=null){
			BaiDuPushUtil.pushRecordState(mSessionID, mPlayerID, "2",pushJumpModel.PushType,
					pushJumpModel.JumpType,pushJumpModel.WebUrl, new JsonHttpResponseHandler(){
				@Override
				public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
					String result = response.toString();
					PushRecordStateModel pushRecordStateModel = GsonUtil.fromJson(result, PushRecordStateModel.class);
					if(pushRecordStateModel!=null){
						// Only a reply with Code 1 and jump_type "SignView" opens a screen; other
						// jump types match no case and do nothing.
						if(pushRecordStateModel.Code==1){
							switch(pushRecordStateModel.jump_type){
							case "SignView":
								Intent intent = new Intent(context,IndexSignActivity.class);
								// FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a
								// non-Activity context such as a receiver.
								intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								context.startActivity(intent);
								break;
							} 
						}
					}
				}
				// Failures are dropped, with no retry and no message to the user.
				@Override
				public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
				}
			});
		}
	}

}
