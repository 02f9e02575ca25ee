/*
 * Draws a horizontal row of white dots, one per page, centered in the view. The dot for the
 * current page is fully opaque and the rest are translucent. Each setter stores its value and
 * invalidates the view, so onDraw repaints from the new state. onMeasure sizes the view from the
 * same radius and spacing constants, scaled by screen density. In the layout editor a colored
 * background is set and onDraw draws nothing.
 */
package com.draralin.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicator extends View {
	/*
	 * Protected
	 */
	protected static final float CIRCLE_RADIUS = 3.5f;
	/**
	 * Both constants are in density-independent units and are multiplied by the display density
	 * before use.
	 */
	protected static final float CIRCLE_SPACING = 15;
	
	protected int numberOfPages;
	protected int currentPage;
	
	/*
	 * Instance Methods
	 */
	public PageIndicator(Context context) {
		super(context);
		
		this.numberOfPages = 0;
		// -1 matches no loop index in onDraw, so no dot is highlighted until a page is set.
		this.currentPage = -1;
		
		if (this.isInEditMode()) {
			this.setBackgroundColor(Color.RED);
		}
	}
	
	public PageIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.numberOfPages = 0;
		this.currentPage = -1;
		
		if (this.isInEditMode()) {
			this.setBackgroundColor(Color.GREEN);
		}
	}
	
	public void setNumberOfPages(int pages) {
		this.numberOfPages = pages;
		this.invalidate();
	}
	
	public int getNumberOfPages() {
		return this.numberOfPages;
	}
	
	public void setCurrentPage(int page) {
		this.currentPage = page;
		this.invalidate();
	}
	
	public int getCurrentPage(){
		return this.currentPage;
	}

	
	@Override
	protected void onDraw(Canvas canvas) {
		if (this.isInEditMode() == false) {
			Paint paint = new Paint();
			paint.setStyle(Style.FILL);
			paint.setAlpha(0);
			
			canvas.drawPaint(paint);

			float scale = this.getResources().getDisplayMetrics().density;
			float radius = PageIndicator.CIRCLE_RADIUS * scale;
			float spacing = PageIndicator.CIRCLE_SPACING * scale;
			// Example: at density 2 with 4 pages, the radius is 7, the spacing 30 and the width
			// 4×14 + 3×30 = 146 pixels.
			float width = radius * 2 * this.numberOfPages + spacing
					* (this.numberOfPages - 1);
			
			// Requiring at least two pages keeps the division below from dividing by zero.
			// Example: a measured width of 100 with the values above gives a spacing of (100 − 56)
			// / 3 ≈ 14.7 and a width of 100. The spacing never drops below one radius, so many
			// dots can still overflow the view.
			if (width > this.getMeasuredWidth() && this.numberOfPages >= 2) {
				spacing = (this.getMeasuredWidth() - radius * 2 * this.numberOfPages)/(this.numberOfPages - 1);
				
				if (spacing < radius) {
					spacing = radius;
				}
				
				width = radius * 2 * this.numberOfPages + spacing	* (this.numberOfPages - 1);
			}

			// left is the center of the first dot: half of the unused width, plus one radius.
			float left = (this.getMeasuredWidth() - width) / 2 + radius;
			float top = (this.getMeasuredHeight()) / 2f;
			
			paint.setColor(Color.WHITE);
			
			for(int i = 0; i < this.numberOfPages; ++i)
			{						
				// A currentPage outside 0..numberOfPages−1 leaves every dot translucent.
				if (i == this.currentPage) {
					paint.setAlpha(0xFF);
				} else {
					paint.setAlpha(0x78);
				}
				
				canvas.drawCircle(left, top, radius, paint);
				
				// Steps one diameter plus the spacing to the next dot's center.
				left += radius * 2 + spacing;
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int parentWidth = MeasureSpec.getSize(widthMeasureSpec);
		int parentHeight = MeasureSpec.getSize(heightMeasureSpec);
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);

		// These read the previous measurement, which is 0 before the first pass. They act as a
		// floor, so the size never shrinks between passes unless the parent's spec caps it.
		int minimumWidth = this.getMeasuredWidth();
		int minimumHeight = this.getMeasuredHeight();

		float scale = this.getResources().getDisplayMetrics().density;
		
		int temporaryWidth;
		if (numberOfPages <= 0) {
			temporaryWidth = 0;
		}
		else {
        	// The sum is taken in density-independent units, then scaled and truncated to whole
        	// pixels.
        	temporaryWidth = (int)((PageIndicator.CIRCLE_RADIUS * 2 * this.numberOfPages + PageIndicator.CIRCLE_SPACING * (this.numberOfPages - 1)) * scale);
		}
        
        if (temporaryWidth < minimumWidth) {
        	temporaryWidth = minimumWidth;
        }
        
        int temporaryHeight = (int)(8 * scale);

        if (temporaryHeight < minimumHeight) {
        	temporaryHeight = minimumHeight;
        }
        
        // With UNSPECIFIED, the computed size is kept unchanged.
        if (widthMode == MeasureSpec.AT_MOST) {
        	if (temporaryWidth > parentWidth) {
        		temporaryWidth = parentWidth;
        	}
        } else if (widthMode == MeasureSpec.EXACTLY) {
        	temporaryWidth = parentWidth;
        }
        
        if (heightMode == MeasureSpec.AT_MOST) {
        	if (temporaryHeight > parentHeight) {
        		temporaryHeight = parentHeight;
        	}
        } else if (heightMode == MeasureSpec.EXACTLY) {
        	temporaryHeight = parentHeight;
        }
        
        this.setMeasuredDimension(temporaryWidth, temporaryHeight);
	}
}
