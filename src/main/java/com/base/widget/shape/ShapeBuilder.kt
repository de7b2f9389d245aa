/*
 * Collects shape settings through chainable setters; build then turns them into a
 * StateListDrawable with one GradientDrawable per state that has colours, and sets a
 * ColorStateList on the view when it is a TextView. Throughout, a colour equal to
 * Color.TRANSPARENT means unset, which is how missing state colours fall back to the normal ones.
 * Sizes are in pixels and shared by every state. Build returns the drawable without applying it,
 * and each call makes new drawables.
 */
package com.base.widget.shape

import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.widget.TextView

/**
 * Builds a view's background from colours per state (normal, pressed, disabled, checked): a solid
 * colour or a top-to-bottom or left-to-right gradient, corner radii and a stroke. A state without
 * colours of its own shows the normal one. Text colours per state go to the view if it shows text.
 */
class ShapeBuilder(private val view: View) {

    /**
     * Colours of one view state. Every field starts transparent, which the checks below read as
     * not set, so a fully transparent colour cannot be picked on purpose.
     */
    private class StateStyle {
        var solid = Color.TRANSPARENT
        var text = Color.TRANSPARENT
        var stroke = Color.TRANSPARENT
        var gradientYStart = Color.TRANSPARENT
        var gradientYEnd = Color.TRANSPARENT
        var gradientXStart = Color.TRANSPARENT
        var gradientXEnd = Color.TRANSPARENT

        /**
         * One end is enough: with only a red start, the gradient runs from red to transparent.
         */
        val hasGradientY get() = gradientYStart != Color.TRANSPARENT || gradientYEnd != Color.TRANSPARENT
        val hasGradientX get() = gradientXStart != Color.TRANSPARENT || gradientXEnd != Color.TRANSPARENT
        /**
         * Decides in build whether the state gets a drawable of its own.
         */
        val hasBackground get() = solid != Color.TRANSPARENT || stroke != Color.TRANSPARENT || hasGradientY || hasGradientX
    }

    private val normal = StateStyle()
    private val pressed = StateStyle()
    private val disabled = StateStyle()
    private val checked = StateStyle()

    private var shapeType = GradientDrawable.RECTANGLE
    /**
     * Used only when all four corner radii are zero.
     */
    private var radius = 0
    private var topLeftRadius = 0
    private var topRightRadius = 0
    private var bottomRightRadius = 0
    private var bottomLeftRadius = 0
    /**
     * Zero draws no stroke, whatever stroke colours are set.
     */
    private var strokeWidth = 0
    /**
     * A dash width of zero gives a solid line.
     */
    private var strokeDashWidth = 0
    private var strokeDashGap = 0

    fun setShapeType(type: Int) = apply { shapeType = type }
    fun setRadius(px: Int) = apply { radius = px }
    fun setTopLeftRadius(px: Int) = apply { topLeftRadius = px }
    fun setTopRightRadius(px: Int) = apply { topRightRadius = px }
    fun setBottomRightRadius(px: Int) = apply { bottomRightRadius = px }
    fun setBottomLeftRadius(px: Int) = apply { bottomLeftRadius = px }
    fun setStrokeWidth(px: Int) = apply { strokeWidth = px }
    fun setStrokeDashWidth(px: Int) = apply { strokeDashWidth = px }
    fun setStrokeDashGap(px: Int) = apply { strokeDashGap = px }
    fun setSolidNormalColor(color: Int) = apply { normal.solid = color }
    fun setSolidPressedColor(color: Int) = apply { pressed.solid = color }
    fun setSolidDisableColor(color: Int) = apply { disabled.solid = color }
    fun setSolidCheckedColor(color: Int) = apply { checked.solid = color }
    fun setTextNormalColor(color: Int) = apply { normal.text = color }
    fun setTextPressedColor(color: Int) = apply { pressed.text = color }
    fun setTextDisableColor(color: Int) = apply { disabled.text = color }
    fun setTextCheckedColor(color: Int) = apply { checked.text = color }
    fun setStrokeNormalColor(color: Int) = apply { normal.stroke = color }
    fun setStrokePressedColor(color: Int) = apply { pressed.stroke = color }
    fun setStrokeDisableColor(color: Int) = apply { disabled.stroke = color }
    fun setStrokeCheckedColor(color: Int) = apply { checked.stroke = color }
    fun setGradientYNormalStart(color: Int) = apply { normal.gradientYStart = color }
    fun setGradientYNormalEnd(color: Int) = apply { normal.gradientYEnd = color }
    fun setGradientYPressedStart(color: Int) = apply { pressed.gradientYStart = color }
    fun setGradientYPressedEnd(color: Int) = apply { pressed.gradientYEnd = color }
    fun setGradientYUnableStart(color: Int) = apply { disabled.gradientYStart = color }
    fun setGradientYUnableEnd(color: Int) = apply { disabled.gradientYEnd = color }
    fun setGradientYCheckedStart(color: Int) = apply { checked.gradientYStart = color }
    fun setGradientYCheckedEnd(color: Int) = apply { checked.gradientYEnd = color }
    fun setGradientXNormalStart(color: Int) = apply { normal.gradientXStart = color }
    fun setGradientXNormalEnd(color: Int) = apply { normal.gradientXEnd = color }
    fun setGradientXPressedStart(color: Int) = apply { pressed.gradientXStart = color }
    fun setGradientXPressedEnd(color: Int) = apply { pressed.gradientXEnd = color }
    fun setGradientXUnableStart(color: Int) = apply { disabled.gradientXStart = color }
    fun setGradientXUnableEnd(color: Int) = apply { disabled.gradientXEnd = color }
    fun setGradientXCheckedStart(color: Int) = apply { checked.gradientXStart = color }
    fun setGradientXCheckedEnd(color: Int) = apply { checked.gradientXEnd = color }

    fun build(): Drawable {
        val background = StateListDrawable()
        // StateListDrawable uses the first entry that matches, so pressed beats disabled and
        // checked: a view that is both pressed and checked shows the pressed shape.
        if (pressed.hasBackground) background.addState(intArrayOf(android.R.attr.state_pressed), shape(pressed))
        // A negative attribute matches when the state is absent, here when the view is disabled.
        if (disabled.hasBackground) background.addState(intArrayOf(-android.R.attr.state_enabled), shape(disabled))
        if (checked.hasBackground) background.addState(intArrayOf(android.R.attr.state_checked), shape(checked))
        // Added last with an empty set so it matches any state; with no normal colours it is a
        // transparent fill.
        background.addState(intArrayOf(), shape(normal))
        // Text colours are set only when the normal one is; other text colours on their own leave
        // the view's colour untouched.
        if (view is TextView && normal.text != Color.TRANSPARENT) {
            // Matched in the same order as the background, and a state without a text colour takes
            // the normal one.
            view.setTextColor(ColorStateList(
                arrayOf(intArrayOf(android.R.attr.state_pressed), intArrayOf(-android.R.attr.state_enabled),
                    intArrayOf(android.R.attr.state_checked), intArrayOf()),
                intArrayOf(textOf(pressed), textOf(disabled), textOf(checked), normal.text)
            ))
        }
        return background
    }

    private fun textOf(style: StateStyle) = if (style.text != Color.TRANSPARENT) style.text else normal.text

    private fun shape(style: StateStyle) = GradientDrawable().apply {
        shape = shapeType
        // A vertical gradient wins over a horizontal one, and either wins over the solid colour.
        when {
            style.hasGradientY -> {
                orientation = GradientDrawable.Orientation.TOP_BOTTOM
                colors = intArrayOf(style.gradientYStart, style.gradientYEnd)
            }
            style.hasGradientX -> {
                orientation = GradientDrawable.Orientation.LEFT_RIGHT
                colors = intArrayOf(style.gradientXStart, style.gradientXEnd)
            }
            else -> setColor(style.solid)
        }
        // A positive corner sum switches to per-corner radii and leaves the other corners square:
        // top-left 8 with the others 0 rounds only that corner and ignores radius.
        if (topLeftRadius + topRightRadius + bottomRightRadius + bottomLeftRadius > 0) {
            val (tl, tr) = topLeftRadius.toFloat() to topRightRadius.toFloat()
            val (br, bl) = bottomRightRadius.toFloat() to bottomLeftRadius.toFloat()
            // Pairs of x and y radii, clockwise from the top left.
            cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        } else {
            cornerRadius = radius.toFloat()
        }
        if (strokeWidth > 0) {
            // Falls back to the normal stroke colour; if that is unset too, the stroke is
            // transparent.
            val color = if (style.stroke != Color.TRANSPARENT) style.stroke else normal.stroke
            setStroke(strokeWidth, color, strokeDashWidth.toFloat(), strokeDashGap.toFloat())
        }
    }
}
