// Stand-in for the SlidingMenu library (no registry serves it): a layout that holds a menu view
// behind the content and slides the content aside to reveal it; a tap on the content strip that
// stays in view closes it again. Only the members the app calls.
package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class SlidingMenu extends FrameLayout {
    public interface CanvasTransformer {
        void transformCanvas(Canvas canvas, float percentOpen);
    }

    private final FrameLayout mBehind;
    private final FrameLayout mAbove;
    private int mBehindOffset;
    private boolean mOpen;

    public SlidingMenu(Context context) {
        super(context);
        mBehind = new FrameLayout(context);
        mAbove = new FrameLayout(context);
        mBehind.setVisibility(View.GONE);
        // The content is opaque, as the library gives it the window's background.
        TypedArray a = context.getTheme().obtainStyledAttributes(new int[]{android.R.attr.windowBackground});
        mAbove.setBackground(a.getDrawable(0));
        a.recycle();
        addView(mBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setContent(View view) {
        mAbove.removeAllViews();
        mAbove.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View view) {
        mBehind.removeAllViews();
        mBehind.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void showMenu(boolean animate) {
        mOpen = true;
        slide();
    }

    /** Shows the menu and moves the content aside while open; before the first layout, once the size is known. */
    private void slide() {
        mBehind.setVisibility(mOpen ? View.VISIBLE : View.GONE);
        mBehind.setPadding(0, 0, mBehindOffset, 0);
        mAbove.setTranslationX(mOpen ? getWidth() - mBehindOffset : 0);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        slide();
    }

    /** While the menu is open, touches on the content strip are the menu's. */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return mOpen && ev.getX() >= mAbove.getTranslationX();
    }

    /** A tap on the content strip closes the menu. */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mOpen) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP && ev.getX() >= mAbove.getTranslationX()) {
            mOpen = false;
            slide();
        }
        return true;
    }

    public void setSlidingEnabled(boolean enabled) {
    }

    public void setTouchModeAbove(int mode) {
    }

    public void setBehindOffsetRes(int resId) {
        mBehindOffset = getResources().getDimensionPixelSize(resId);
    }

    public void setFadeEnabled(boolean enabled) {
    }

    public void setBehindScrollScale(float scale) {
    }

    public void setFadeDegree(float degree) {
    }

    public void setBehindCanvasTransformer(CanvasTransformer transformer) {
    }
}
