package com.draralin.memoryfun;

/** Automatic generated constants */
public final class BuildConfig {
  public static final boolean DEBUG = false;
}
