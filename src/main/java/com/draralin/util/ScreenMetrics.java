/*
 * Keeps process-wide static screen state: pixel size, derived aspect and size ratio, density and
 * orientation. setDisplayMetrics feeds setNativeDimensions, which recomputes the derived fields.
 * Until then, the defaults describe a 320×480 portrait screen at density 1. adjustViewGroup walks
 * a view tree and scales each view's margins, explicit sizes, text size and padding by one factor
 * computed from these fields. Several accessors return fixed values no matter what the state is.
 */
package com.draralin.util;

import android.graphics.Paint;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.MarginLayoutParams;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.draralin.math.Rect;
import com.draralin.math.Size;

public class ScreenMetrics
{
	//==============================================---    Public
	public static int largestDimension = 480;
	public static int smallestDimension = 320;
	/**
	 * From the defaults this is 320/480 ≈ 0.667, and setNativeDimensions recomputes it.
	 */
	public static float landscapeAspect = (float)ScreenMetrics.smallestDimension / (float)ScreenMetrics.largestDimension;
	public static float screenSizeRatio = (float)ScreenMetrics.largestDimension / 480.0f;
	public static float density = 1.0f;

	public static final int OrientationPortrait = 1;
	public static final int OrientationPortraitUpsideDown = 2;
	public static final int OrientationLandscapeRight = 3;
	public static final int OrientationLandscapeLeft = 4;
	/**
	 * The setters store any int without checking it; adjustViewGroup reads it to choose a
	 * landscape or portrait base.
	 */
	public static int orientation = ScreenMetrics.OrientationPortrait;

	public static DisplayMetrics displayMetrics;
	protected static final float scale = 1.0f;
	
	public static final int DevicePerformanceLevelTypeLow = 1;
	public static final int DevicePerformanceLevelTypeMid = 2;
	public static final int DevicePerformanceLevelTypeHigh = 3;

	public static void setDisplayMetrics(DisplayMetrics dm) {
		displayMetrics = dm;
		density = dm.density;
		// widthPixels and heightPixels are stored in the order the display reports them.
		ScreenMetrics.setNativeDimensions(displayMetrics.widthPixels, displayMetrics.heightPixels);
	}
	
	public static DisplayMetrics displayMetrics() {
		return(ScreenMetrics.displayMetrics);
	}
	
	public static int nativeWidth = 320;
	public static int nativeHeight = 480;

	// static methods
	
	static public void setNativeDimensions(int width, int height) {
		ScreenMetrics.nativeWidth = width;
		ScreenMetrics.nativeHeight = height;

		ScreenMetrics.largestDimension = Math.max(ScreenMetrics.nativeWidth, ScreenMetrics.nativeHeight);
		ScreenMetrics.smallestDimension = Math.min(ScreenMetrics.nativeWidth, ScreenMetrics.nativeHeight);
		ScreenMetrics.landscapeAspect = (float)ScreenMetrics.smallestDimension / (float)ScreenMetrics.largestDimension;
		// Narrow screens scale by their short side, wider ones by their long side. Example:
		// 1080×1920 has an aspect of 0.5625, so the ratio is 1080/320 = 3.375. 768×1024 has an
		// aspect of exactly 0.75, so it uses 1024/480 ≈ 2.13.
		ScreenMetrics.screenSizeRatio = (ScreenMetrics.landscapeAspect < 0.75f) ? ((float)ScreenMetrics.smallestDimension / 320.0f) : ((float)ScreenMetrics.largestDimension / 480.0f);
	}

	static public int currentOrientation() {
		return ScreenMetrics.orientation;
	}

	public static void setOrientation(int orientation) {
		ScreenMetrics.orientation = orientation;
	}
	
	public static void setOrientationPal(int orientation) {
		ScreenMetrics.orientation = orientation;
	}
	
	static public float scale() {
		return ScreenMetrics.scale;
	}

	/**
	 * Returns the stored width without swapping for orientation, so orientedRect matches rect.
	 */
	static public int orientedWidth() {
		return(ScreenMetrics.nativeWidth);
	}
	
	static public int orientedHeight() {
		return(ScreenMetrics.nativeHeight);
	}
	
	static public float screenSizeRatio() {
		return ScreenMetrics.screenSizeRatio;
	}
	
	static public Rect rect() {
		return new Rect(0, 0, ScreenMetrics.nativeWidth, ScreenMetrics.nativeHeight);
	}
	
	/**
	 * Width and height are swapped here.
	 */
	static public Rect flippedRect() {
		return new Rect(0, 0, ScreenMetrics.nativeHeight, ScreenMetrics.nativeWidth);
	}
	
	static public Rect orientedRect() {
		return new Rect(0, 0, ScreenMetrics.nativeWidth, ScreenMetrics.nativeHeight);
	}

	public static void adjustTextSizeToFitString(TextView textView, float bounds, String string,
			int initialTextSize) {
		int textSize = initialTextSize;
		Paint paint = new Paint();
		paint.set(textView.getPaint());

		paint.setTextSize(textSize);

		// Shrinks the font one unit at a time while the measured text width times density exceeds
		// bounds. It stops at 4 even if the text is still too wide.
		while (paint.measureText(string) * ScreenMetrics.density > bounds && textSize > 4) {
			textSize--;
			paint.setTextSize(textSize);
		}
		
		// The one-argument TextView setter reads the value in scaled pixels, while the Paint above
		// measured it in pixels.
		textView
		.setTextSize(textSize);
	}
	
	public static Size center() {
		return new Size(ScreenMetrics.orientedWidth() / 2, ScreenMetrics.orientedHeight() / 2);
	}

	public static void adjustViewGroup(View viewGroup) {
		if (viewGroup != null) {
			float widthScale;
			float heightScale ;
			
			// Compares the screen to a 480×320 landscape or 320×480 portrait base. Example: a
			// portrait 1080×1920 screen at density 3 gives widthScale 3.375, heightScale 4 and a
			// scale of 3.375/3 = 1.125.
			if (orientation == OrientationLandscapeRight || orientation == OrientationLandscapeLeft) {
				widthScale = (float)ScreenMetrics.orientedWidth() / (float)480;
				heightScale = (float)ScreenMetrics.orientedHeight() / (float)320;

			} else {
				widthScale = (float)ScreenMetrics.orientedWidth() / (float)320;
				heightScale = (float)ScreenMetrics.orientedHeight() / (float)480;
			}

			float scale = Math.min(widthScale, heightScale) / ScreenMetrics.density;

			// Children are handled before their parent, and each view is scaled once per call.
			// Calling this again on the same tree compounds the scaling.
			if (viewGroup instanceof ViewGroup) {
				int numOfChildren = ((ViewGroup)viewGroup).getChildCount();
				for (int i = 0; i < numOfChildren; ++i) {
					View view = ((ViewGroup)viewGroup).getChildAt(i);
					ScreenMetrics.adjustViewGroup(view);
				}
			}

			ScreenMetrics.adjustViewPosition(viewGroup, scale);

			ScreenMetrics.adjustViewSize(viewGroup, scale);
		}
	}

	public static void adjustViewPosition(View v, float scale) {
		adjustViewPosition(v, scale, true, true, true, true);
	}

	public static void adjustViewPosition(View v, float scale, boolean adjustLeft, boolean adjustTop, boolean adjustRight, boolean adjustBottom) {
		// Views whose layout params carry no margins are left unchanged. The int casts truncate,
		// so small margins can drop to 0.
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			MarginLayoutParams params = (MarginLayoutParams)v.getLayoutParams();

			if (adjustLeft)
				params.leftMargin = (int)(params.leftMargin * scale);
			if (adjustTop)
				params.topMargin = (int)(params.topMargin * scale);
			if (adjustRight)
				params.rightMargin = (int)(params.rightMargin * scale);
			if (adjustBottom)
				params.bottomMargin = (int)(params.bottomMargin * scale);

			v.setLayoutParams(params);
		} else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)v.getLayoutParams();

			if (adjustLeft)
				params.leftMargin = (int)(params.leftMargin * scale);
			if (adjustTop)
				params.topMargin = (int)(params.topMargin * scale);
			if (adjustRight)
				params.rightMargin = (int)(params.rightMargin * scale);
			if (adjustBottom)
				params.bottomMargin = (int)(params.bottomMargin * scale);

			v.setLayoutParams(params);
		}
	}

	public static void adjustViewSize(View v, float scale) {
		if (v.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
			MarginLayoutParams params = (MarginLayoutParams)v.getLayoutParams();

			// Only positive sizes are scaled. MATCH_PARENT, WRAP_CONTENT and 0 keep their meaning.
			if (params.width > 0)
				params.width = (int)(params.width * scale);
			if (params.height > 0)
				params.height = (int)(params.height * scale);

			v.setLayoutParams(params);
		} else if (v.getLayoutParams() instanceof FrameLayout.LayoutParams) {
			FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)v.getLayoutParams();

			if (params.width > 0)
				params.width = (int)(params.width * scale);
			if (params.height > 0)
				params.height = (int)(params.height * scale);

			v.setLayoutParams(params);
		}

		if (v instanceof TextView) {
			// Converts the pixel size to dp and sets it back in dip scaled by the factor, so the
			// net pixel size is multiplied by scale. Example: 30 pixels at density 3 gives 10 dp,
			// then 11.25 dp, which is 33.75 pixels.
			float fontSize = ((TextView)v).getTextSize() / ScreenMetrics.density;

			((TextView)v).setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize * scale);

			int pLeft = (int)(v.getPaddingLeft() * scale);
			int pTop = (int)(v.getPaddingTop() * scale);
			int pRight = (int)(v.getPaddingRight() * scale);
			int pBottom = (int)(v.getPaddingBottom() * scale);

			v.setPadding(pLeft, pTop, pRight, pBottom);
		}

		// Image views get their padding scaled the same way as text views.
		if (v instanceof ImageView) {
			int pLeft = (int)(v.getPaddingLeft() * scale);
			int pTop = (int)(v.getPaddingTop() * scale);
			int pRight = (int)(v.getPaddingRight() * scale);
			int pBottom = (int)(v.getPaddingBottom() * scale);

			v.setPadding(pLeft, pTop, pRight, pBottom);
		}
	}

	public static float width() {
		return(ScreenMetrics.nativeWidth);
	}
	
	public static float height() {
		return(ScreenMetrics.nativeHeight);
	}

	public static float	landscapeAspect() {
		return ScreenMetrics.landscapeAspect;
	}

	public static Rect iphoneLandscapeRect() {
		return ScreenMetrics.rect();
	}
	
	public static int orientation() {
		return(ScreenMetrics.orientation);
	}
	
	public static String platform() {
		return("Android");
	}

	/**
	 * This method and those after it return constants whatever the stored screen state is, except
	 * screenDimensionsString and largestDimension.
	 */
	public static boolean orientationIsLandscape() {
		return(false);
	}
	
	public static String screenDimensionsString() {
		// Example: a 1080×1920 screen gives "1080_1920".
		return(String.format("%.0f_%.0f", (float)ScreenMetrics.orientedWidth(), (float)ScreenMetrics.orientedHeight()));
	}

	public static float largestDimension() {
		return(Math.max(ScreenMetrics.width(), ScreenMetrics.height()));
	}

	static public int devicePerformanceLevel() {
		return ScreenMetrics.DevicePerformanceLevelTypeMid;
	}

	static public boolean isRetina4Display() {
		return(false);
	}
}
