package ru.galbevik.modmenu;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "uk.lgl.modmenu";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 99;
  public static final String VERSION_NAME = "123";
}
