/*
 * Describes one discount card by code, name, description, type and rules; Lombok generates
 * getters, equality, toString, a builder and both constructors, with no setters.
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
public class DiscountCard implements Serializable {

	private String code;
	private String name;
	private String description;
	private DiscountCardType discountCardType;
	private DiscountCardRules rules;

}
