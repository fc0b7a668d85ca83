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

/**
 * Trims its own text to fit maxLines, adds "..." and tells listeners whenever the ellipsized state
 * flips.
 */
public class EllipsizeText extends TextView {
    private boolean ellipsized;
    private boolean needsRecalc;
    private boolean updatingText;
    private String fullText;
    private final List listeners;
    private int maxLinesValue;
    private float spacingMultiplier;
    private float spacingExtra;

    public EllipsizeText(Context context, AttributeSet attributeset) {
        super(context, attributeset);
        listeners = new ArrayList();
        // Defaults to 100 lines unless the layout's maxLines already reached setMaxLines from the
        // superclass constructor; getMaxLines returns this field, not the superclass value.
        if(maxLinesValue == 0)
            maxLinesValue=100;
        spacingMultiplier=1.0F;
        spacingExtra=0.0F;
    }

    private Layout buildLayout(String s) {
        // Layout width excludes padding so the measurement matches the drawable area.
        return new StaticLayout(s, getPaint(), getWidth() - getPaddingLeft() - getPaddingRight(), android.text.Layout.Alignment.ALIGN_NORMAL, spacingMultiplier, spacingExtra, false);
    }

    private void ellipsize() {
        int i = getMaxLines();
        String s = fullText;
        boolean flag = false;
        if(i != -1) {
            Layout layout = buildLayout(s);
            if(layout.getLineCount() > i) {
                // Cuts at the end of the last allowed line and drops that line's final character
                // before trimming.
                String s1 = fullText.substring(0, -1 + layout.getLineEnd(i - 1)).trim();
                // Drops whole words from the end until the text plus "..." fits in i lines; stops
                // when no space is left, so one long word can still overflow.
                for(Layout layout1 = buildLayout((new StringBuilder()).append(s1).append("...").toString()); layout1.getLineCount() > i;) {
                    int j = s1.lastIndexOf(' ');
                    if(j == -1)
                        break;
                    s1 = s1.substring(0, j);
                    layout1 = buildLayout((new StringBuilder()).append(s1).append("...").toString());
                }

                s = (new StringBuilder()).append(s1).append("...").toString();
                flag = true;
            }
        }
        // updatingText keeps onTextChanged from replacing fullText with the truncated text;
        // finally clears it even if setText throws.
        if(!s.equals(getText())) {
            updatingText = true;

            try {
                setText(s);
            } finally {
                updatingText = false;
            }
        }
        needsRecalc = false;
        // Listeners hear only changes of state, not every recalculation.
        if(flag != ellipsized) {
            ellipsized = flag;
            for(Iterator iterator = listeners.iterator(); iterator.hasNext();)
                ((ResultCallback)iterator.next()).onResult(flag);

        }
    }

    @Override
    public int getMaxLines(){
        return maxLinesValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Truncation waits until draw time, when the width is known; the built-in ellipsize is
        // cleared first so the text is not truncated twice.
        if(needsRecalc) {
            // recompute the truncated text before drawing
            super.setEllipsize(null);
            ellipsize();
        }
        super.onDraw(canvas);
    }

    @Override
    protected void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        super.onTextChanged(charsequence, i, j, k);
        if(!updatingText) {
            fullText = charsequence.toString();
            needsRecalc = true;
        }
    }

    /**
     * Calls are ignored, so built-in ellipsizing cannot be turned back on from outside.
     */
    @Override
    public void setEllipsize(TextUtils.TruncateAt truncateat) {}

    @Override
    public void setLineSpacing(float f, float f1) {
        // First argument is the extra spacing and second the multiplier, as in TextView; they are
        // kept so buildLayout measures the same way the view draws.
        spacingExtra = f;
        spacingMultiplier = f1;
        super.setLineSpacing(f, f1);
    }

    @Override
    public void setMaxLines(int i) {
        super.setMaxLines(i);
        maxLinesValue = i;
        // Forces the next draw to truncate again for the new line limit.
        needsRecalc = true;
    }
}
