/*
 * Holds one plan row as four strings, set and read through paired getters and setters with no
 * checks or conversion, so price, days and meals stay as the text they were given.
 */
package rahul.jodhpurdabbawalanew;

/**
 * One plan row of ExpandListAdapter, under its Group: the plan's id, days, meals and price.
 */
public class Child {
    /**
     * Identifies the plan; nothing here checks that it is unique or non-null.
     */
    private String subcategory_id;
    private String Days;
    private String Meals;
    private String Price;

    public String getSubcategory_id() {
        return subcategory_id;
    }

    public void setSubcategory_id(String subcategory_id) {
        this.subcategory_id = subcategory_id;
    }

    public String getDays() {
        return Days;
    }

    public void setDays(String days) {
        Days = days;
    }

    public String getMeals() {
        return Meals;
    }

    public void setMeals(String meals) {
        Meals = meals;
    }

    public String getPrice() {
        return Price;
    }

    public void setPrice(String price) {
        Price = price;
    }
}
