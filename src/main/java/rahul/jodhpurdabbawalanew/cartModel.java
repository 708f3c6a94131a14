/*
 * Holds one cart row's dish name, price, type and quantity, all as strings; the cart adapter later
 * parses price and quantity as integers, so both must hold plain whole numbers.
 */
package rahul.jodhpurdabbawalanew;

public class cartModel {

    String className;
    String priceName;
    String typeName;
    String qtyName;

    public void setClassT(String txt){
        this.className =txt;
    }

    public  void setPrice(String txt){
        this.priceName =txt;
    }


    public  void setType(String txt){
        this.typeName =txt;
    }


    public  void setQty(String txt){
        this.qtyName =txt;
    }





    public String getClassT(){
        return this.className ;
    }

    public String getPrice(){
        return this.priceName;
    }

    public String getType(){
        return this.typeName;
    }
    public String getQty(){
        return this.qtyName;
    }


}
