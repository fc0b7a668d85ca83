/*
 * A TextView that paints its own text string shifted left by scrollOffset and, while running,
 * moves it half a pixel per frame by invalidating from inside onDraw. A click toggles running
 * through startScroll and stopScroll, which both invalidate so the change shows at once.
 * SavedState parcels scrollOffset and running so a restored view resumes at the same position and
 * in the same running state.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

public class AutoScrollTextView extends TextView implements View.OnClickListener{
    public static final String TAG = "AutoScrollTextView";
    private float startOffset = 0;
    private float endOffset = 0;
    /**
     * Pixels subtracted from textStartX when drawing; grows by 0.5 each frame while running and
     * jumps back to startOffset once it passes maxOffset.
     */
    private float scrollOffset = 0;
    private float baseY = 0;
    private float textStartX = 0;
    private float maxOffset = 0;
    public boolean running = false;
    private Paint paint = null;
    private String text = "";

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = getPaint();
        initClickListener();
    }

    private void initClickListener(){
        this.setOnClickListener(this);
    }

    public void startScroll(){
        running = true;
        invalidate();
    }

    public void stopScroll(){
        running = false;
        invalidate();
    }

    @Override
    public void onClick(View view) {
        if(running){
            stopScroll();
        }else{
            startScroll();
        }
    }

    @Override
    public void onDraw(Canvas canvas){
        // Drawn before the running check, so a stopped view still shows the text at its last
        // offset.
        canvas.drawText(this.text, textStartX-scrollOffset, baseY, paint);
        if(!this.running)
            return;
        scrollOffset +=0.5;
        if(scrollOffset > maxOffset){
            scrollOffset = startOffset;
        }
        // Requesting a redraw from onDraw keeps the animation going frame after frame; for
        // example, after 20 frames the offset has grown by 10 px unless it wrapped. Stopping ends
        // the loop because the method returns before reaching this call.
        invalidate();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States not created by onSaveInstanceState are handed to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }
        SavedState ss = (SavedState) state;
        // The wrapped superclass state must be restored first so the TextView's own state comes
        // back too.
        super.onRestoreInstanceState(ss.getSuperState());
        scrollOffset = ss.scrollOffset;
        running = ss.running;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        SavedState ss = new SavedState(super.onSaveInstanceState());
        ss.scrollOffset = scrollOffset;
        ss.running = running;
        return ss;
    }

    static class SavedState extends BaseSavedState {
        float scrollOffset = 0;
        boolean running = false;

        SavedState(Parcelable superState) {
            super(superState);
        }

        private SavedState(Parcel in) {
            super(in);
            scrollOffset = in.readFloat();
            // Fields are read in the same order writeToParcel writes them, float then int;
            // changing one order without the other corrupts restoration.
            running = in.readInt() != 0;
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeFloat(scrollOffset);
            out.writeInt(running ? 1 : 0);
        }

        /**
         * Parcelable requires this static CREATOR to rebuild SavedState from a parcel.
         */
        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
