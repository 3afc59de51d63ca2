/*
 * Shared fixed values for tests: tag names for test groups, two codes, language codes, identifier
 * strings and one fixed order expiration date.
 */
package nl.calvino.mobile.test;

import java.util.Date;

public interface TestConstants {

  String TAG_INTEGRATION = "integration";
  String TAG_EXPLORATION = "exploration";

  String BENE_NLASC = "NLASC";
  String BENE_BEBMI = "BEBMI";

  String LANGUAGE_NL = "nl";
  String LANGUAGE_EN = "en";

  String TEST_JOURNEY_ID = "test-journey-id";
  String TEST_SIGNATURE = "test-signature";
  String TEST_EMAIL = "test@example.com";
  String TEST_PUSH_ID = "test-push-id";
  String TEST_EMAIL_ADDRESS = "user1@example.com";
  String TEST_JWT = "test-jwt";
  String TEST_RECON_CTX = "test-recon-ctx";
  String TEST_DNR = "test-dnr";
  String TEST_DNR_2 = "test-dnr-2";
  String TEST_CONVERSATION_ID = "test-conversation-id";
  String TEST_DEVICE_ID = "test-device-id";
  String TEST_ANALYTICS_TAG = "test-analytics-tag";
  /**
   * Holds the same value as LANGUAGE_NL.
   */
  String TEST_ACCEPT_LANGUAGE = "nl";
  /**
   * Built from epoch milliseconds, so the instant does not depend on the default time zone.
   */
  Date ORDER_EXPIRATION_DATE = new Date(1577840400000L);
}
