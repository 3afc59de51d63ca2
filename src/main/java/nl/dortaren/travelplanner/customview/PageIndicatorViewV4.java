/*
 * Draws a row of dots sized from attributes, one for each PaintableIndicator, and highlights the
 * dot at the current index. Positions and the vertical centre are computed in float, so a
 * half-pixel centre is kept rather than truncated. The width grows with the item count, and an
 * empty list gets a fixed width.
 */
package nl.dortaren.travelplanner.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import nl.calvino.utils.ScreenDensityUtil;
import nl.calvino.components.R;

/**
 * A view that shows multiple circles. Each circle has its own paint property, the circle at the current index is
 * drawn as selected.
 */
public class PageIndicatorViewV4 extends View {
  private static final int DEFAULT_CIRCLE_RADIUS_DP = 2;
  private static final int DEFAULT_PADDING_DP = 6;
  private List<PaintableIndicator> items = new ArrayList<>(10);
  private int circleRadius;
  private int padding;
  private int index;
  private int extraPadding = 4;

  public PageIndicatorViewV4(final Context context, final AttributeSet attrs) {
    super(context, attrs);
    if (!isInEditMode()) {
      initAttrs(context, attrs);
    }
  }

  private void initAttrs(final Context context, final AttributeSet attrs) {
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PageIndicatorView);
    circleRadius = a.getDimensionPixelSize(
        R.styleable.PageIndicatorView_pageIndicatorViewIndicatorRadius, ScreenDensityUtil.convertToPixels(DEFAULT_CIRCLE_RADIUS_DP));
    padding = a.getDimensionPixelSize(R.styleable.PageIndicatorView_pageIndicatorViewIndicatorPadding,
        ScreenDensityUtil.convertToPixels(DEFAULT_PADDING_DP));
    a.recycle();
    // Runs after recycle, so it must not read from the TypedArray.
    extraPadding = ScreenDensityUtil.convertToPixels(2);
  }

  @Override
  protected void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // The float diameter keeps the translation in float. With a radius of 3 and a padding of 5,
    // dot 2 sits at 2 × (6 + 5) = 22.
    float circleDiameter = circleRadius * 2f;
    for (int dotIndex = 0; dotIndex < items.size(); dotIndex++) {
      canvas.save();
      canvas.translate((circleDiameter + padding) * dotIndex, 0);
      // With a height of 9, the centre is at 4.5 here, where integer division would give 4.
      canvas.drawCircle(circleRadius, getHeight() / 2f, circleRadius, items.get(dotIndex).getPaint(isSelected(dotIndex)));
      canvas.restore();
    }
  }

  @Override
  protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
    // For two dots of radius 2 with a padding of 6 and an extraPadding of 2, the width is 2·4 +
    // 1·6 + 2 = 16 px and the height is 4 + 2 = 6 px.
    int w = items.isEmpty() ? 110 : items.size() * circleRadius * 2 + (items.size() - 1) * padding + extraPadding;
    int h = circleRadius * 2 + extraPadding;
    setMeasuredDimension(w, h);
  }

  public void setItems(List<PaintableIndicator> items) {
    this.items = items;
    invalidate();
  }

  public void setIndex(int index) {
    this.index = index;
    invalidate();
  }

  /**
   * Only one dot can match, and a negative index matches none.
   */
  private boolean isSelected(final int dotIndex) {
    return dotIndex == index;
  }

  public void setCircleRadius(final int circleRadius) {
    this.circleRadius = circleRadius;
  }

  public void setPadding(final int padding) {
    this.padding = padding;
  }
}
