package nl.dortaren.travelplanner.domain.journeydetails;

import java.io.Serializable;

import nl.dortaren.travelplanner.domain.travelplanner.Product;

/**
 * The name a train runs under (category and number); a train can change names along its route.
 */
public class Name implements Serializable {

    private String number;
    private String category;
    private Product product;

    public String getNumber() {
        return number;
    }

    public String getCategory() {
        return category;
    }

    public Product getProduct() {
        return product;
    }
}
