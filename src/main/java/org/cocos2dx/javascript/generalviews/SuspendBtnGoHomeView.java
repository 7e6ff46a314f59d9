/*
 * Builds one Button inside a FrameLayout and gives it two listeners. A click listener forwards to
 * whatever setOnGoHomeClickListener stored, so a tap before that does nothing. A touch listener
 * moves the button by changing its translation, keeping mLastX, mLastY and mDragging across the
 * events of one gesture, and resetting them on every ACTION_DOWN. resetPos clears the translation
 * and so undoes every drag.
 */
package org.cocos2dx.javascript.generalviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Button;
import android.widget.FrameLayout;

import com.longhom2.dequocj3d.R;

/**
 * The floating go-home button. The view may fill the root layout, but only its one button takes
 * touches, so the game underneath still gets the rest. A finger drags the button; a tap calls the
 * listener.
 */
public class SuspendBtnGoHomeView extends FrameLayout {
    private final Button mButton;
    private final int mTouchSlop;
    private OnGoHomeClickListener mListener = null;
    private float mLastX;
    private float mLastY;
    private boolean mDragging = false;

    public interface OnGoHomeClickListener {
        void onClickGoHome(View v);
    }

    @SuppressLint("ClickableViewAccessibility")
    public SuspendBtnGoHomeView(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mButton = new Button(context);
        mButton.setText(R.string.go_home);
        // Start place: the top left corner.
        addView(mButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.START));
        mButton.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClickGoHome(v);
            }
        });
        // Moves past the touch slop drag the button and swallow the tap; shorter ones are left
        // to the button, which shows its pressed state and clicks.
        mButton.setOnTouchListener((v, event) -> {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the button's own coordinates shift
                    // as its translation changes, which would skew dx and dy during a drag.
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    mDragging = false;
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float dx = event.getRawX() - mLastX;
                    float dy = event.getRawY() - mLastY;
                    // Until a drag starts, mLastX and mLastY still hold the down point, so the
                    // slop is measured from there and the first move past it applies the whole
                    // offset. For example, down at (1,1) and a move to (201,101) is about 224
                    // pixels away, so translation grows by 200 and 100 at once.
                    if (!mDragging && Math.hypot(dx, dy) < mTouchSlop) {
                        return false;
                    }
                    mDragging = true;
                    v.setPressed(false);
                    v.setTranslationX(v.getTranslationX() + dx);
                    v.setTranslationY(v.getTranslationY() + dy);
                    mLastX = event.getRawX();
                    mLastY = event.getRawY();
                    return true;
                default:
                    // After a drag, returning true consumes the up or cancel, so the Button never
                    // sees it and fires no click. mDragging stays set until the next down.
                    return mDragging;
            }
        });
    }

    public void setOnGoHomeClickListener(OnGoHomeClickListener listener) {
        mListener = listener;
    }

    /**
     * Puts the button back at its start place, inside the view's current size.
     */
    public void resetPos() {
        mButton.setTranslationX(0);
        mButton.setTranslationY(0);
    }
}
