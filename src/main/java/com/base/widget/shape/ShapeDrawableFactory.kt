/*
 * Builds a view's background Drawable from its XML shape attributes. Every attribute is first read
 * from one TypedArray into locals, and the array is recycled before ShapeBuilder, given gdView,
 * receives them. The attributes cover the shape type, solid, text and stroke colors for the
 * normal, pressed, disabled and checked states, one overall and four per-corner radii, stroke
 * width and dash, and two sets of gradient start/end pairs per state. Unset colors default to
 * transparent and unset dimensions to 0. The ShapeView_* indices are used against the caller's
 * styleableRes, so that array must follow the ShapeView attribute layout.
 */
package com.base.widget.shape

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View

import com.base.R

object ShapeDrawableFactory {

  /**
   * Lets Java callers write ShapeDrawableFactory.createDrawable(...) without going through
   * INSTANCE.
   */
  @JvmStatic
  fun createDrawable(context: Context, attrs: AttributeSet?, styleableRes: IntArray, gdView: View): Drawable {
    // When attrs is null no XML values are present, so each read below yields its default unless
    // the theme supplies the attribute.
    val ta = context.obtainStyledAttributes(attrs, styleableRes)
    // An unset shape_type falls back to GradientDrawable.RECTANGLE.
    val shape = ta.getInt(R.styleable.ShapeView_shape_type, GradientDrawable.RECTANGLE)
    // getColor returns 0 for both a missing attribute and an explicit #00000000, so the builder
    // cannot tell an unset state color from a deliberately transparent one.
    val solidNormalColor = ta.getColor(R.styleable.ShapeView_shape_background_normal, Color.TRANSPARENT)
    val solidPressedColor = ta.getColor(R.styleable.ShapeView_shape_background_pressed, Color.TRANSPARENT)
    val solidDisableColor = ta.getColor(R.styleable.ShapeView_shape_background_unable, Color.TRANSPARENT)
    val solidCheckedColor = ta.getColor(R.styleable.ShapeView_shape_background_checked, Color.TRANSPARENT)
    // Text colors use the same four states as the background and go to the same builder, which
    // also holds gdView.
    val textSolidNormalColor = ta.getColor(R.styleable.ShapeView_shape_textColor_normal, Color.TRANSPARENT)
    val textSolidPressedColor = ta.getColor(R.styleable.ShapeView_shape_textColor_pressed, Color.TRANSPARENT)
    val textSolidDisableColor = ta.getColor(R.styleable.ShapeView_shape_textColor_unable, Color.TRANSPARENT)
    val textSolidCheckedColor = ta.getColor(R.styleable.ShapeView_shape_textColor_checked, Color.TRANSPARENT)
    // getDimensionPixelSize rounds to whole pixels and keeps any non-zero value at one pixel or
    // more, e.g. 4.5dp at density 2.0 gives 9px and 0.2dp gives 1px; the overall radius and the
    // four corner radii are all passed on unchanged.
    val radius = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_radius, 0)
    val bottomLeftRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_bottomLeftRadius, 0)
    val bottomRightRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_bottomRightRadius, 0)
    val topLeftRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_topLeftRadius, 0)
    val topRightRadius = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_topRightRadius, 0)
    // A width of 0 is what the builder receives when no stroke is declared.
    val strokeWidth = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_stroke_width, 0)
    // Dash width and gap both default to 0 and are passed to the builder as read.
    val strokeDashWidth = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_stroke_dash_width, 0)
    val strokeDashGap = ta.getDimensionPixelSize(R.styleable.ShapeView_shape_stroke_dash_gap, 0)
    val strokeColor = ta.getColor(R.styleable.ShapeView_shape_stroke_color_normal, Color.TRANSPARENT)
    val strokeColorPressed = ta.getColor(R.styleable.ShapeView_shape_stroke_color_pressed, Color.TRANSPARENT)
    val strokeColorDisable = ta.getColor(R.styleable.ShapeView_shape_stroke_color_unable, Color.TRANSPARENT)
    val strokeColorChecked = ta.getColor(R.styleable.ShapeView_shape_stroke_color_checked, Color.TRANSPARENT)
    // The *_tb_* attributes fill the Y-named start/end pair for each of the four states; the
    // *_lr_* attributes below fill the X-named pairs the same way.
    val gradientColorsYNormalStart = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_start, Color.TRANSPARENT)
    val gradientColorsYNormalEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_end, Color.TRANSPARENT)
    val gradientColorsYPressedStart = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_start_pressed, Color.TRANSPARENT)
    val gradientColorsYPressedEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_end_pressed, Color.TRANSPARENT)
    val gradientColorsYUnableStart = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_start_unable, Color.TRANSPARENT)
    val gradientColorsYUnableEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_end_unable, Color.TRANSPARENT)
    val gradientColorsYCheckedStart = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_start_checked, Color.TRANSPARENT)
    val gradientColorsYCheckedEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_tb_end_checked, Color.TRANSPARENT)
    val gradientColorsXNormalStart = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_start, Color.TRANSPARENT)
    val gradientColorsXNormalEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_end, Color.TRANSPARENT)
    val gradientColorsXPressedStart = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_start_pressed, Color.TRANSPARENT)
    val gradientColorsXPressedEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_end_pressed, Color.TRANSPARENT)
    val gradientColorsXUnableStart = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_start_unable, Color.TRANSPARENT)
    val gradientColorsXUnableEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_end_unable, Color.TRANSPARENT)
    val gradientColorsXCheckedStart = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_start_checked, Color.TRANSPARENT)
    val gradientColorsXCheckedEnd = ta.getColor(R.styleable.ShapeView_shape_gradient_lr_end_checked, Color.TRANSPARENT)
    // Must follow the last read, because a recycled TypedArray goes back to a shared pool and must
    // not be read again.
    ta.recycle()

    // Each setter returns the builder, so the whole configuration is one chain ending in build(),
    // whose result is returned as the Drawable.
    return ShapeBuilder(gdView)
        .setShapeType(shape)
        .setSolidNormalColor(solidNormalColor)
        .setSolidPressedColor(solidPressedColor)
        .setSolidDisableColor(solidDisableColor)
        .setSolidCheckedColor(solidCheckedColor)
        .setTextNormalColor(textSolidNormalColor)
        .setTextPressedColor(textSolidPressedColor)
        .setTextDisableColor(textSolidDisableColor)
        .setTextCheckedColor(textSolidCheckedColor)
        .setRadius(radius)
        .setTopLeftRadius(topLeftRadius)
        .setTopRightRadius(topRightRadius)
        .setBottomRightRadius(bottomRightRadius)
        .setBottomLeftRadius(bottomLeftRadius)
        .setStrokeWidth(strokeWidth)
        .setStrokeDashGap(strokeDashGap)
        .setStrokeDashWidth(strokeDashWidth)
        .setStrokeNormalColor(strokeColor)
        .setStrokePressedColor(strokeColorPressed)
        .setStrokeDisableColor(strokeColorDisable)
        .setStrokeCheckedColor(strokeColorChecked)
        .setGradientYNormalStart(gradientColorsYNormalStart)
        .setGradientYNormalEnd(gradientColorsYNormalEnd)
        .setGradientYPressedStart(gradientColorsYPressedStart)
        .setGradientYPressedEnd(gradientColorsYPressedEnd)
        .setGradientYUnableStart(gradientColorsYUnableStart)
        .setGradientYUnableEnd(gradientColorsYUnableEnd)
        .setGradientYCheckedStart(gradientColorsYCheckedStart)
        .setGradientYCheckedEnd(gradientColorsYCheckedEnd)
        .setGradientXNormalStart(gradientColorsXNormalStart)
        .setGradientXNormalEnd(gradientColorsXNormalEnd)
        .setGradientXPressedStart(gradientColorsXPressedStart)
        .setGradientXPressedEnd(gradientColorsXPressedEnd)
        .setGradientXUnableStart(gradientColorsXUnableStart)
        .setGradientXUnableEnd(gradientColorsXUnableEnd)
        .setGradientXCheckedStart(gradientColorsXCheckedStart)
        .setGradientXCheckedEnd(gradientColorsXCheckedEnd)
        .build()
  }

}
