/*
 * Holds one expandable-list header: string fields for head, section and category, plus the Child
 * rows shown beneath it. ExpandListAdapter reads Category_Name for the header text and Items for
 * the rows.
 */
package rahul.jodhpurdabbawalanew;

import java.util.ArrayList;

public class Group {
    private String Head_Id;

    public String getHead_Id() {
        return Head_Id;
    }

    public void setHead_Id(String head_Id) {
        Head_Id = head_Id;
    }

    public String getHead_Name() {
        return Head_Name;
    }

    public void setHead_Name(String head_Name) {
        Head_Name = head_Name;
    }

    private String Head_Name;
    private String Sub_Section;
    private String Category_Icon;
    private String Sub_Category;
    private String Category_Id;
    private String Category_Name;
    /**
     * Null until setItems is called, and ExpandListAdapter reads its size and entries, so each
     * Group handed to it needs its items set first.
     */
    private ArrayList<Child> Items;


    public String getSub_Section() {
        return Sub_Section;
    }

    public void setSub_Section(String sub_Section) {
        Sub_Section = sub_Section;
    }

    public String getCategory_Icon() {
        return Category_Icon;
    }

    public void setCategory_Icon(String category_Icon) {
        Category_Icon = category_Icon;
    }

    public String getSub_Category() {
        return Sub_Category;
    }

    public void setSub_Category(String sub_Category) {
        Sub_Category = sub_Category;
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
     * Returns the stored list itself, so changes made through it show up in the adapter.
     */
    public ArrayList<Child> getItems() {
        return Items;
    }

    /**
     * Keeps the caller's list by reference, without copying it.
     */
    public void setItems(ArrayList<Child> Items) {
        this.Items = Items;
    }
}
