/*
 * A RadioGroup that, once inflated, restyles its children as joined segments. Stroke width, corner
 * radius, tint and checked text colour come from XML attributes or default resources, and
 * cornerRadius is passed to a SegmentShapes instance that supplies drawable ids and per-child
 * corner radii. Each styled child gets a text ColorStateList and a checked/unchecked background,
 * and all but the last child are pulled back by one stroke width. Radio buttons are also collected
 * recursively, in layout order, for index and count queries.
 */
package com.ixtenia.fangdai.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.ixtenia.fangdai.R;

import java.util.ArrayList;

public class SegmentedRadioGroup extends RadioGroup
{
    /**
     * Only the attribute constructor overwrites this; the one-argument constructor keeps white.
     */
    private int textColor = android.graphics.Color.WHITE;
    private ArrayList<RadioButton> radioButtons;
    private int tintColor;
    private int strokeWidth;
    private Float cornerRadius;
    private Resources resources;
    private SegmentShapes shapeProvider;

    public SegmentedRadioGroup(Context context)
    {
        super(context);
        radioButtons = new ArrayList<RadioButton>();
        resources = getResources();
        tintColor = resources.getColor(R.color.defaultTint);
        strokeWidth = (int) getResources().getDimension(R.dimen.defaultStrokeWidth);
        cornerRadius = getResources().getDimension(R.dimen.defaultCornerRadius);
        shapeProvider = new SegmentShapes(this, cornerRadius);
    }

    public SegmentedRadioGroup(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        radioButtons = new ArrayList<RadioButton>();
        resources = getResources();
        // Attributes must be read first, because the SegmentShapes constructor takes the
        // cornerRadius set here.
        readAttributes(attrs);
        shapeProvider = new SegmentShapes(this, cornerRadius);
    }

    private void readAttributes(AttributeSet attrs)
    {
        // Each falls back to its default resource.
        TypedArray a = getContext().getTheme().obtainStyledAttributes(attrs, R.styleable.SegmentedRadioGroup, 0, 0);
        try
        {
            strokeWidth = (int) a.getDimension(R.styleable.SegmentedRadioGroup_segmentStrokeWidth, getResources().getDimension(R.dimen.defaultStrokeWidth));
            cornerRadius = a.getDimension(R.styleable.SegmentedRadioGroup_segmentCornerRadius, getResources().getDimension(R.dimen.defaultCornerRadius));
            tintColor = a.getColor(R.styleable.SegmentedRadioGroup_segmentTint, getResources().getColor(R.color.defaultTint));
            textColor = a.getColor(R.styleable.SegmentedRadioGroup_segmentTintTextColor, getResources().getColor(android.R.color.white));
        }
        finally
        {
            // Recycling in finally returns the TypedArray to the framework even when a getter
            // throws.
            a.recycle();
        }
    }

    private void styleGroup(ViewGroup group)
    {

        // Only groups that are direct children of this view get styled, and only their direct
        // children; deeper nesting is not reached here.
        if (group.getParent() != this || ! (group instanceof ViewGroup))
        {
            return;
        }

        int nc = group.getChildCount();
        for (int i = 0; i < nc; i++)
        {
            View c = group.getChildAt(i);
            styleButton(c);
        }
    }

    /**
     * Depth-first walk: a RadioButton is added and not descended into, any other ViewGroup is
     * searched, and plain views are skipped.
     */
    private void collectRadioButtons(ViewGroup group, ArrayList<RadioButton> buttons)
    {
        int nc = group.getChildCount();
        for (int i = 0; i < nc; i++)
        {
            View c = group.getChildAt(i);
            if (c instanceof RadioButton)
            {
                buttons.add((RadioButton) c);
            }
            else if (c instanceof ViewGroup)
            {
                collectRadioButtons((ViewGroup) c, buttons);
            }
        }
    }

    private ArrayList<RadioButton> getRadioButtons(ViewGroup group)
    {
        if (group == null)
        {
            return new ArrayList<RadioButton>();
        }
        ArrayList<RadioButton> buttons = new ArrayList<RadioButton>();
        collectRadioButtons(group, buttons);
        return buttons;
    }

    private void styleButton(View c)
    {
        int selectedResId = shapeProvider.getSelectedResId();
        int unselectedResId = shapeProvider.getUnselectedResId();

        // The first matching state set wins: pressed text is gray whether or not it is checked,
        // unpressed unchecked text uses tintColor, and unpressed checked text uses textColor over
        // the tint-filled background.
        ColorStateList csl = new ColorStateList(
                new int[][]{
                        new int[]{android.R.attr.state_pressed},
                        new int[]{-android.R.attr.state_pressed, -android.R.attr.state_checked},
                        new int[]{-android.R.attr.state_pressed, android.R.attr.state_checked},
                },
                new int[]{
                        android.graphics.Color.GRAY,
                        tintColor,
                        textColor
                }
        );

        // Every styled child must be a Button, and both shape resources must be GradientDrawables,
        // or the casts throw.
        Button button = (Button) c;
        button.setTextColor(csl);

        StateListDrawable bg = new StateListDrawable();
        // mutate() gives each button its own drawable state, so the tint and stroke set below stay
        // out of other users of the same resource; the checked shape is filled with the tint, the
        // unchecked one only outlined.
        Drawable checkedDrawable = resources.getDrawable(selectedResId).mutate();
        Drawable uncheckedDrawable = resources.getDrawable(unselectedResId).mutate();

        ((GradientDrawable) checkedDrawable).setColor(tintColor);
        ((GradientDrawable) checkedDrawable).setStroke(strokeWidth, tintColor);
        ((GradientDrawable) uncheckedDrawable).setStroke(strokeWidth, tintColor);

        ((GradientDrawable) checkedDrawable).setCornerRadii(shapeProvider.getCornerRadii(c));
        ((GradientDrawable) uncheckedDrawable).setCornerRadii(shapeProvider.getCornerRadii(c));

        bg.addState(new int[]{-android.R.attr.state_checked}, uncheckedDrawable);
        bg.addState(new int[]{android.R.attr.state_checked}, checkedDrawable);

        // setBackground exists only from API 16; older devices use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            c.setBackground(bg);
        }
        else
        {
            c.setBackgroundDrawable(bg);
        }
    }


    public int indexOfButton(View button)
    {
        ArrayList<RadioButton> buttons = getRadioButtons(this);

        // Position among radio buttons collected depth-first, not among direct children, and -1
        // when the view is not one of them. Example: children A, then a LinearLayout holding B and
        // C, then D give D index 3.
        return buttons.indexOf(button);
    }

    public void styleChildren()
    {
        int nc = super.getChildCount();
        for (int i = 0; i < nc; i++)
        {
            View c = getChildAt(i);

            if (c instanceof ViewGroup)
            {
                styleGroup((ViewGroup) c);
            }
            else
            {
                styleButton(c);
            }
            
            // The last child keeps its layout params, so n children receive n-1 negative margins.
            if (i == nc - 1)
            {
                break;
            }
            // negative margin so neighbouring segments share one stroke
            LayoutParams oldParams = (LayoutParams) c.getLayoutParams();
            // Only width, height and weight are copied, so margins or gravity set on the child in
            // XML are replaced. With strokeWidth 2 in a horizontal group, each non-last child gets
            // a right margin of -2, and its right border overlaps the next child's left border.
            LayoutParams params = new LayoutParams(oldParams.width, oldParams.height, oldParams.weight);
            if (getOrientation() == HORIZONTAL)
            {
                params.setMargins(0, 0, -strokeWidth, 0);
            } else
            {
                params.setMargins(0, 0, 0, -strokeWidth);
            }
            c.setLayoutParams(params);
        }
    }

    public int getButtonCount()
    {
        // Nested radio buttons are counted too, so this can differ from getChildCount.
        return getRadioButtons(this).size();
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        // XML children exist only after inflation finishes; buttons added later in code need an
        // explicit styleChildren call.
        styleChildren();
    }
}
