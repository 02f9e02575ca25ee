/*
 * Turns a resource name into its generated integer id. It uses reflection to read the public
 * static field of that name from the matching nested R class. Each typed getter only picks the
 * class and delegates to getResource. The byte-reading and APK-file methods are declared native,
 * so their work happens in native code.
 */
package com.draralin.util;

import java.lang.reflect.Field;

import com.draralin.memoryfun.R;

/**
 * Helper class that does simple resource id lookups.
 * 
 */
public class ResourceHelper {
	//==============================================    Methods for integer
	public static int getId(String stringId)
	{
		return ResourceHelper.getResource(R.id.class, stringId);
	}

	public static int getDrawable(String stringDrawable)
	{
		return ResourceHelper.getResource(R.drawable.class, stringDrawable);
	}

	public static int getLayout(String stringLayout)
	{
		return ResourceHelper.getResource(R.layout.class, stringLayout);
	}

	public static int getString(String stringString)
	{
		return ResourceHelper.getResource(R.string.class, stringString);
	}

	public static int getAnim(String stringAnim)
	{
		return ResourceHelper.getResource(R.anim.class, stringAnim);
	}

	public static int getRaw(String stringRaw)
	{
		return ResourceHelper.getResource(R.raw.class, stringRaw);
	}

	//==============================================    Methods for byte[]
	public static native byte[] readFile(String fileName);
	public static native byte[] readResource(String resourceName);

	//==============================================    Methods for APK file
	public static native void setApkFile(String fileName);

	//==============================================    Generic helpers
	protected static int getResource(Class<?> resourceClass, String resourceName)
	{
		// Any failure is caught and 0 is returned, so callers must treat 0 as "not found".
		// Failures include an unknown name, a null name or a field that isn't an int.
		int id = 0;
		
		try
		{
			Field field = resourceClass.getField(resourceName);
			// A null receiver is enough because the R fields read here are static.
			id = field.getInt(null);
		}
		catch (Exception e) {}

		return id;
	}
}
