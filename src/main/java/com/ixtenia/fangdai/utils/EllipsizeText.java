/*
 * A TextView that keeps the full text it is given and, just before drawing, swaps in a shortened
 * version ending in "..." when the text would need more lines than getMaxLines. onTextChanged and
 * setMaxLines only mark needsRecalc; onDraw then runs ellipsize once and clears the mark. The
 * view's own setText is fenced by updatingText, so fullText keeps the untruncated string.
 * Listeners receive ResultCallback.onResult only when the truncated state flips.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EllipsizeText extends TextView {
    /**
     * Last truncation state reported to listeners, compared in ellipsize so callbacks fire on
     * changes only.
     */
    private boolean ellipsized;
    private boolean needsRecalc;
    /**
     * True only while ellipsize sets the shortened text, so onTextChanged does not overwrite
     * fullText with it.
     */
    private boolean updatingText;
    private String fullText;
    private final List listeners;
    private int maxLinesValue;
    private float spacingMultiplier;
    private float spacingExtra;

    public EllipsizeText(Context context, AttributeSet attrs) {
        super(context, attrs);
        listeners = new ArrayList();
        // Defaults to 100 lines unless the layout's maxLines already reached setMaxLines from the
        // superclass constructor; getMaxLines returns this field, not the superclass value.
        if(maxLinesValue == 0)
            maxLinesValue=100;
        spacingMultiplier=1.0F;
        spacingExtra=0.0F;
    }

    private Layout buildLayout(String text) {
        // Width is the view width minus horizontal padding, and paint and spacing match the view,
        // so line counts agree with what is drawn.
        return new StaticLayout(text, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), android.text.Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra, false);
    }

    private void ellipsize() {
        int maxLines = getMaxLines();
        String text = fullText;
        boolean truncated = false;
        // A value of -1 turns truncation off; with the default of 100 it applies only past 100
        // lines.
        if(maxLines != -1) {
            Layout layout = buildLayout(text);
            if(layout.getLineCount() > maxLines) {
                // Cuts at the end of the last allowed line minus one character, then trims; for
                // example, with maxLines 2 and the second line ending at offset 40, the first 39
                // characters are kept before trimming.
                String kept = fullText.substring(0, layout.getLineEnd(maxLines - 1) - 1).trim();
                // Drops whole words from the end until the text plus "..." fits in maxLines lines;
                // stops when no space is left, so one long word can still overflow.
                for(Layout trialLayout = buildLayout(kept + "..."); trialLayout.getLineCount() > maxLines;) {
                    int lastSpace = kept.lastIndexOf(' ');
                    if(lastSpace == -1)
                        break;
                    kept = kept.substring(0, lastSpace);
                    trialLayout = buildLayout(kept + "...");
                }

                text = kept + "...";
                truncated = true;
            }
        }
        // Skipping setText when nothing changed avoids another text-change pass.
        if(!text.equals(getText())) {
            updatingText = true;

            try {
                setText(text);
            } finally {
                updatingText = false;
            }
        }
        needsRecalc = false;
        // Callbacks receive the new state only on a transition, for example the first time text
        // overflows or when it fits again.
        if(truncated != ellipsized) {
            ellipsized = truncated;
            for(Iterator iterator = listeners.iterator(); iterator.hasNext();)
                ((ResultCallback)iterator.next()).onResult(truncated);

        }
    }

    @Override
    public int getMaxLines(){
        return maxLinesValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if(needsRecalc) {
            // recompute the truncated text before drawing
            super.setEllipsize(null);
            ellipsize();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if(!updatingText) {
            fullText = text.toString();
            needsRecalc = true;
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {}

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept locally so buildLayout measures with the same spacing the view draws with.
        spacingExtra = add;
        spacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxLines) {
        super.setMaxLines(maxLines);
        // Stored here because getMaxLines returns this field, not the superclass value.
        maxLinesValue = maxLines;
        needsRecalc = true;
    }
}
