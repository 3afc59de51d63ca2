package nl.dortaren.travelplanner;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean(null);
  public static final String APPLICATION_ID = "nl.nshispeed";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1000461;
  public static final String VERSION_NAME = "7.3.2";
}
