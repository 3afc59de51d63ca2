/*
 * Bundles the rules attached to a discount card: the code lists partOf, exclusions and
 * allowedAgeTypes, a mandatory prefix string and the number-field properties. Nothing initializes
 * the lists, so any of them may be null.
 */
package nl.calvino.mobile.configuration.model;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@EqualsAndHashCode
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class DiscountCardRules implements Serializable {

	private List<String> partOf;
	private List<String> exclusions;
	private List<String> allowedAgeTypes;
	private String mandatoryPrefix;
	private DiscountCardNumberFieldProperties discountCardNumberFieldProperties;

}
