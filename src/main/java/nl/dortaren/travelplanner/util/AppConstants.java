/*
 * Shared constant strings: two parameter names and a caller identifier.
 */
package nl.dortaren.travelplanner.util;

public class AppConstants {

    public static String DNR_PARAMETER = "dnr";
    public static String EMAIL_PARAMETER = "email";

    public static final String CALLER_ID = "nsi_android";

}
