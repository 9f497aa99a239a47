/*
 * Parses one in-app purchase package entry from JSON into id, price, name, cash and productId.
 * Each field is read only when its key is present and otherwise stays 0 or null. Packages are
 * compared and hashed by all five fields.
 */
package pl86.dovo.game.response;

import pl86.dovo.game.json.JsonObject;

public class PackagesIap {
    private int id;
    private int price;
    private String name;
    private int cash;
    private String productId;

    /**
     * There is no result-code check here, so every key present is read. cash uses getInt on i7 and
     * is limited to the int range.
     */
    public PackagesIap(JsonObject json) {
        if(json.has("y6")){
            this.id = json.getInt("y6");
        }
        if(json.has("a10")){
            this.price = json.getInt("a10");
        }
        if(json.has("o3")){
            this.name = json.getString("o3");
        }
        if(json.has("i7")){
            this.cash = json.getInt("i7");
        }
        if(json.has("a15")){
            this.productId = json.getString("a15");
        }
    }

    @Override
    public String toString() {
        // The prefix differs from the class name, so search logs by this label.
        return "BINPackagesIAP [id=" + id + ", price=" + price + ", name=" + name + ", cash=" + cash + ", productId=" + productId + "]";
    }

    public int getId() {
        return id;
    }

    public int getPrice() {
        return price;
    }

    public int getCash() {
        return cash;
    }

    public String getProductId() {
        return productId;
    }

    /**
     * Folds the same five fields that equals compares, keeping the two consistent.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + cash;
        result = prime * result + id;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + price;
        result = prime * result
                + ((productId == null) ? 0 : productId.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Exact class match, so a subclass instance is never equal to a PackagesIap.
        if (getClass() != obj.getClass())
            return false;
        PackagesIap other = (PackagesIap) obj;
        if (cash != other.cash)
            return false;
        if (id != other.id)
            return false;
        if (name == null) {
            if (other.name != null)
                return false;
        } else if (!name.equals(other.name))
            return false;
        if (price != other.price)
            return false;
        if (productId == null) {
            if (other.productId != null)
                return false;
        } else if (!productId.equals(other.productId))
            return false;
        return true;
    }

}
