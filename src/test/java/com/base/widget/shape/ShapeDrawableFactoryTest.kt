/*
 * Checks that ShapeDrawableFactory turns ShapeView attributes into a StateListDrawable of
 * GradientDrawables, with one colour per view state and the radius and stroke applied. It also
 * checks that the text colour is set on the view passed in.
 */
package com.base.widget.shape

import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.widget.TextView
import com.base.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShapeDrawableFactoryTest {

    @Test
    fun attributesGiveRadiusStrokeAndColoursPerState() {
        val context = RuntimeEnvironment.getApplication()
        // Sizes are given in px, so no density scaling applies: 12px gives a radius of 12f and 3px
        // a stroke of 3.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.shape_radius, "12px")
            .addAttribute(R.attr.shape_stroke_width, "3px")
            .addAttribute(R.attr.shape_stroke_color_normal, "#FF0000FF")
            .addAttribute(R.attr.shape_background_normal, "#FF111111")
            .addAttribute(R.attr.shape_background_pressed, "#FF222222")
            .addAttribute(R.attr.shape_background_unable, "#FF333333")
            .addAttribute(R.attr.shape_background_checked, "#FF444444")
            .addAttribute(R.attr.shape_textColor_normal, "#FF555555")
            .build()
        val view = TextView(context)
        val background = ShapeDrawableFactory.createDrawable(context, attrs, R.styleable.ShapeView, view) as StateListDrawable

        // Sets the state set and returns the drawable the list picks for it.
        fun shapeFor(vararg state: Int): GradientDrawable {
            background.state = state
            return background.current as GradientDrawable
        }
        val enabled = android.R.attr.state_enabled
        // The hex colours are Long literals above Int range, and toInt keeps their ARGB bits.
        assertEquals(0xFF111111.toInt(), shapeFor(enabled).color!!.defaultColor)
        assertEquals(0xFF222222.toInt(), shapeFor(enabled, android.R.attr.state_pressed).color!!.defaultColor)
        // An empty state set, which is not enabled, selects the unable colour.
        assertEquals(0xFF333333.toInt(), shapeFor().color!!.defaultColor)
        assertEquals(0xFF444444.toInt(), shapeFor(enabled, android.R.attr.state_checked).color!!.defaultColor)
        val normal = shapeFor(enabled)
        assertEquals(12f, normal.cornerRadius)
        assertEquals(3, shadowOf(normal).strokeWidth)
        assertEquals(0xFF0000FF.toInt(), shadowOf(normal).strokeColor)
        // The text colour goes onto the view passed to createDrawable, not onto the drawable.
        assertEquals(0xFF555555.toInt(), view.currentTextColor)
    }
}
