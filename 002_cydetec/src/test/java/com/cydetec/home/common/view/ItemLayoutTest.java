/*
 * Builds EditItemLayout and ShowItemLayout directly from Robolectric attribute sets. It checks
 * that each attribute reaches its child view: the texts, the text size, the colours and the
 * visibilities. It also checks that the key's colour falls back to color_9297A6 when no key colour
 * is given.
 */
package com.cydetec.home.common.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.cydetec.home.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemLayoutTest {

    @Test
    public void editItemLayoutReadsItsAttributesByIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // "20px" is an unscaled pixel size, so the left text's size must be exactly 20.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.left_text_name, "面积")
                .addAttribute(R.attr.unit_name, "㎡")
                .addAttribute(R.attr.left_text_size, "20px")
                .addAttribute(R.attr.unit_color, "#ff0000")
                .addAttribute(R.attr.show_first_part, "false")
                .addAttribute(R.attr.has_divider, "false")
                .build();

        // The layout is built directly with the attribute set, as it would be inflated from XML.
        EditItemLayout item = new EditItemLayout(activity, attrs);

        TextView left = item.findViewById(R.id.tv_left);
        TextView firstUnit = item.findViewById(R.id.tv_unit_first);
        TextView secondUnit = item.findViewById(R.id.tv_unit_second);
        assertEquals("面积", left.getText().toString());
        assertEquals(20f, left.getTextSize(), 0f);
        // unit_name goes to the second unit, because show_first_part set to false hides the first
        // unit and the first edit view.
        assertEquals("㎡", secondUnit.getText().toString());
        // The colour "#ff0000" has no alpha, so it is read as opaque red, 0xffff0000.
        assertEquals(0xffff0000, secondUnit.getCurrentTextColor());
        assertEquals(View.GONE, firstUnit.getVisibility());
        assertEquals(View.GONE, item.getFirstEditView().getVisibility());
        assertEquals(View.VISIBLE, item.getSecondEditView().getVisibility());
        assertEquals(View.GONE, item.findViewById(R.id.view_divider).getVisibility());
    }

    @Test
    public void showItemLayoutReadsItsAttributesByIndex() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No key colour is given, so the key's text colour is expected to be the default checked
        // last.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.key_name, "楼层")
                .addAttribute(R.attr.value_name, "6/18")
                .addAttribute(R.attr.value_color, "#00ff00")
                .build();

        ShowItemLayout item = new ShowItemLayout(activity, attrs);

        TextView key = item.findViewById(R.id.tv_item_key);
        TextView value = item.findViewById(R.id.tv_item_value);
        assertEquals("楼层", key.getText().toString());
        assertEquals("6/18", value.getText().toString());
        // "#00ff00" is read as opaque green, 0xff00ff00.
        assertEquals(0xff00ff00, value.getCurrentTextColor());
        assertEquals(activity.getResources().getColor(R.color.color_9297A6), key.getCurrentTextColor());
    }
}
