/*
 * Sets up a SlidingMenu activity's behind view, its menu fragment and its opening animation.
 * initMenu chooses the behind view by whether the activity's content already contains menu_frame.
 * It then reads back a saved fragment reference and puts IndexMenuFragment into menu_frame. Last,
 * it sets the offset, scroll scale, background and a scaling canvas transform.
 */
package com.jalneria.mydaily.tool;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.jalneria.mydaily.R;
import com.jalneria.mydaily.fragment.IndexMenuFragment;
import com.jalneria.mydaily.tool.Util.LogUtil;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

public class Slide {

	private Fragment mContent;

	public void initMenu(Bundle savedInstanceState,SlidingFragmentActivity activity,Context context){
		// When the content has no menu_frame, the menu layout becomes the behind view and sliding
		// is enabled. When it does, the frame is already on screen, so an empty view goes behind
		// and sliding is turned off.
		if (activity.findViewById(R.id.menu_frame) == null) {
			activity.setBehindContentView(R.layout.menu_frame);
			activity.getSlidingMenu().setSlidingEnabled(true);// 是否滑动
			activity.getSlidingMenu().setTouchModeAbove(1);
			LogUtil.d("Debug", "Slide策划菜单activity.findViewById(R.id.menu_frame)");
		} else {
			View v = new View(context);
			activity.setBehindContentView(v);
			activity.getSlidingMenu().setSlidingEnabled(false);// 是否滑动
			activity.getSlidingMenu().setTouchModeAbove(2);
			LogUtil.d("Debug", "Slide策划菜单View v = new View(context);");
		}
		// 主页内容
		if (savedInstanceState != null) {
			// mContent is read back under the key "mContent" and is held only in this object.
			mContent = activity.getSupportFragmentManager().getFragment(savedInstanceState, "mContent");
			LogUtil.d("Debug", "savedInstanceState不为空");
		}
		

		// This runs in both branches, since menu_frame exists either behind the content or in it.
		activity.getSupportFragmentManager()
		.beginTransaction()
		.replace(R.id.menu_frame, new IndexMenuFragment()).commit();

		SlidingMenu sm = activity.getSlidingMenu();
		sm.setBehindOffsetRes(R.dimen.slidingmenu_offset);// 距离右边框
		sm.setFadeEnabled(false);// 禁用渐变
		sm.setBehindScrollScale(0.25f);
		sm.setFadeDegree(0.25f);
		sm.setBackgroundColor(Color.BLACK);
		
		sm.setBehindCanvasTransformer(new SlidingMenu.CanvasTransformer() {
			@Override
			public void transformCanvas(Canvas canvas, float percentOpen) {
				// The behind view scales from 0.75 when closed to 1.0 when fully open, with 0.875
				// at half open, around the canvas centre.
				float scale = (float) (percentOpen * 0.25 + 0.75);
				canvas.scale(
						/* scaleX = */scale, /* scaleY = */scale,
						/* pivotX = */canvas.getWidth() / 2,
						/* pivotY = */canvas.getHeight() / 2);
			}
		});
	}
}
