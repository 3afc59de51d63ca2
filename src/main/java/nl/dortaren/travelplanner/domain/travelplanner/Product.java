/*
 * Transport product description with names, category codes, line, number and operator fields. Only
 * the display name is wrapped in Optional, absent when unset; every other getter returns the raw
 * field, which may be null, so callers of those must check themselves.
 */
package nl.dortaren.travelplanner.domain.travelplanner;

import java.io.Serializable;

import nl.calvino.guava.Optional;

public class Product implements Serializable {

  /**
   * No field has a setter or constructor argument, so values arrive only through deserialization
   * or reflection.
   */
  private String administrationName;
  private String categoryCode;
  private String displayName;
  private String externalCategoryName;
  private String internalCategoryName;
  private String lineName;
  private String longCategoryName;
  private String name;
  private String number;
  private String operatorCode;
  private String operatorName;
  private String shortCategoryName;

  /**
   * Returns absent rather than null when the field was not filled.
   */
  public Optional<String> getDisplayName() {
    return Optional.fromNullable(displayName);
  }

  public String getAdministrationName() {
    return administrationName;
  }

  public String getCategoryCode() {
    return categoryCode;
  }

  public String getExternalCategoryName() {
    return externalCategoryName;
  }

  public String getInternalCategoryName() {
    return internalCategoryName;
  }

  public String getLineName() {
    return lineName;
  }

  public String getLongCategoryName() {
    return longCategoryName;
  }

  public String getName() {
    return name;
  }

  public String getNumber() {
    return number;
  }

  public String getOperatorCode() {
    return operatorCode;
  }

  public String getOperatorName() {
    return operatorName;
  }

  public String getShortCategoryName() {
    return shortCategoryName;
  }

}
