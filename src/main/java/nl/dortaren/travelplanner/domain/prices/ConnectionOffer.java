/*
 * Serializable holder for one priced offer: comfort class, status code, title, price and message.
 * Only the code has a setter. ConnectionPrice picks offers by comfortClass 1 or 2 and counts one
 * only when its code is 303.
 */
package nl.dortaren.travelplanner.domain.prices;

import java.io.Serializable;

public class ConnectionOffer implements Serializable {

    private int comfortClass;
    private int code;
    private String title;
    private float price;
    private String message;

    public ConnectionOffer() {
    }

    public int getComfortClass() {
        return comfortClass;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public float getPrice() {
        return price;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        // Every field appears, and ConnectionPrice's toString includes this text through its
        // offers list.
        return "ConnectionOffer{" +
                "comfortClass=" + comfortClass +
                ", code=" + code +
                ", title='" + title + '\'' +
                ", price=" + price +
                ", message='" + message + '\'' +
                '}';
    }
}
