/*
 * Constraints for entering a card number: an optional maximum length and whether a Luhn check
 * applies.
 */
package nl.calvino.mobile.configuration.model;

import java.io.Serializable;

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
public class DiscountCardNumberFieldProperties implements Serializable {

	/**
	 * Integer so it may be null, whereas luhnCheck is primitive and defaults to false when absent.
	 */
	private Integer maxLength;
	private boolean luhnCheck;

}
