/*
 * Names a group of discount cards, the element type the discount cards endpoint returns; Lombok
 * supplies getters, equality over name and list, a builder and constructors.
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
public class DiscountCardGroup implements Serializable {

	private String name;
	private List<DiscountCard> discountCards;

}
