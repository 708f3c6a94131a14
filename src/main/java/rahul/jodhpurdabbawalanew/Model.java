/*
 * Data holder for one tiffin or menu entry, with every field a String that starts as the empty
 * string. Tifin_Category fills the T_ fields from the server reply, and Cat_Adapter reads them
 * back for each grid cell. Setters store values as given, so a null passed in replaces the empty
 * default; only the tagline setter ignores null.
 */
package rahul.jodhpurdabbawalanew;

public class Model {
    /**
     * The fields have package access, so classes in this package can read them without the
     * getters, and unset fields read as "".
     */
    String Category_Id = "",Category_Name = "",
            Cat_Icon = "",menu_item_qty = "",
            T_description = "",T_Id = "",T_Name = "",T_Icon = "",menu_min_qty = "",Cat_Status = "";
    /**
     * The menu_item fields use the same empty default, and of these only the tagline is guarded
     * against null by its setter.
     */
    String menu_item_Id = "";
    String menu_item_tagline = "";
    String menu_item_description = "";
    String menu_item_price = "";
    String menu_item_incl_excl = "";
    String menu_item_percentage = "";

    public String getT_description() {
        return T_description;
    }

    public void setT_description(String t_description) {
        T_description = t_description;
    }



    public String getT_Id() {
        return T_Id;
    }

    public void setT_Id(String t_Id) {
        T_Id = t_Id;
    }

    public String getT_Name() {
        return T_Name;
    }

    public void setT_Name(String t_Name) {
        T_Name = t_Name;
    }

    public String getT_Icon() {
        return T_Icon;
    }

    public void setT_Icon(String t_Icon) {
        T_Icon = t_Icon;
    }

    public String getCat_Status() {
        return Cat_Status;
    }

    public void setCat_Status(String cat_Status) {
        Cat_Status = cat_Status;
    }

    /**
     * Minimum quantity is kept as text, and this class never compares it with menu_item_qty.
     */
    public String getMenu_min_qty() {
        return menu_min_qty;
    }

    public void setMenu_min_qty(String menu_min_qty) {
        this.menu_min_qty = menu_min_qty;
    }

    public String getCategory_Id() {
        return Category_Id;
    }

    public void setCategory_Id(String category_Id) {
        Category_Id = category_Id;
    }

    public String getCategory_Name() {
        return Category_Name;
    }

    public void setCategory_Name(String category_Name) {
        Category_Name = category_Name;
    }

    /**
     * The matching setter, setCat_Icon, sits at the end of the class.
     */
    public String getCat_Icon() {
        return Cat_Icon;
    }


    public String getMenu_item_Id() {
        return menu_item_Id;
    }

    public void setMenu_item_Id(String menu_item_Id) {
        this.menu_item_Id = menu_item_Id;
    }

    /**
     * A null tagline is skipped, so after "Fresh" a call with null still leaves "Fresh", and
     * before any set it stays "".
     */
    public void setMenuItemTagline(String m_tagline) {
        if (m_tagline != null)
            this.menu_item_tagline = m_tagline;
    }

    /**
     * Named in camel case, unlike the underscore accessors around it.
     */
    public String getMenuItemTagline() {
        return menu_item_tagline;
    }

    public String getMenu_item_description() {
        return menu_item_description;
    }

    public void setMenu_item_description(String menu_item_description) {
        this.menu_item_description = menu_item_description;
    }

    public String getMenu_item_price() {
        return menu_item_price;
    }

    /**
     * Price is stored as raw text with no parsing or range check.
     */
    public void setMenu_item_price(String menu_item_price) {
        this.menu_item_price = menu_item_price;
    }

    public String getMenu_item_incl_excl() {
        return menu_item_incl_excl;
    }

    public void setMenu_item_incl_excl(String menu_item_incl_excl) {
        this.menu_item_incl_excl = menu_item_incl_excl;
    }

    public String getMenu_item_percentage() {
        return menu_item_percentage;
    }

    /**
     * Stored raw; nothing here ties the percentage to the incl_excl value or to the price.
     */
    public void setMenu_item_percentage(String menu_item_percentage) {
        this.menu_item_percentage = menu_item_percentage;
    }

    public String getMenu_item_qty() {
        return menu_item_qty;
    }

    public void setMenu_item_qty(String menu_item_qty) {
        this.menu_item_qty = menu_item_qty;
    }

    public void setCat_Icon(String cat_Icon) {
        Cat_Icon = cat_Icon;
    }
}
