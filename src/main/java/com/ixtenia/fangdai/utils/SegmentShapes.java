/*
 * Chooses the drawable resources and per-corner radii for each button of a SegmentedRadioGroup.
 * getCornerRadii asks the group for the button's index and the button count, then rounds only the
 * outer edge: the left and right ends when the group is horizontal, the top and bottom ends when
 * it is vertical. Index, count and orientation are read from the group on every call, so the radii
 * follow buttons added or removed later.
 */
package com.ixtenia.fangdai.utils;

import android.view.View;
import android.widget.LinearLayout;

import com.ixtenia.fangdai.R;

/**
 * Shape resources and corner radii for the segments of a SegmentedRadioGroup: only the outer
 * corners of the first and last segment are rounded.
 */
public class SegmentShapes
{
    private SegmentedRadioGroup group;
    private float radius;

    /**
     * The boxed Float is unboxed into radius, so a null corner radius throws here.
     */
    public SegmentShapes(SegmentedRadioGroup group, Float cornerRadius)
    {
        this.group = group;
        this.radius = cornerRadius;
    }

    /** A &lt;shape&gt; drawable, so it inflates as a GradientDrawable. */
    public int getSelectedResId()
    {
        return R.drawable.engine_segment_selected;
    }

    /** A &lt;shape&gt; drawable, so it inflates as a GradientDrawable. */
    public int getUnselectedResId()
    {
        return R.drawable.engine_segment_unselected;
    }

    /**
     * Radii for GradientDrawable.setCornerRadii, pairs in the order top-left, top-right,
     * bottom-right, bottom-left. A lone segment is rounded all round; a view that is not one of
     * the group's radio buttons gets square corners.
     */
    public float[] getCornerRadii(View button)
    {
        int index = group.indexOfButton(button);
        int count = group.getButtonCount();
        boolean first = index == 0;
        // The index >= 0 guard matters for an empty group: count − 1 is then −1, the same as a
        // non-member's index, which would otherwise count as last.
        boolean last = index >= 0 && index == count - 1;
        float tl, tr, br, bl;
        if (group.getOrientation() == LinearLayout.HORIZONTAL)
        {
            tl = bl = first ? radius : 0;
            tr = br = last ? radius : 0;
        }
        else
        {
            tl = tr = first ? radius : 0;
            bl = br = last ? radius : 0;
        }
        // Each corner appears twice because setCornerRadii takes an x and a y radius per corner;
        // the middle of three horizontal buttons gets all zeros, and a single button is both first
        // and last, so all corners are rounded.
        return new float[]{tl, tl, tr, tr, br, br, bl, bl};
    }
}
