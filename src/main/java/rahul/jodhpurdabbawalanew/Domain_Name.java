package rahul.jodhpurdabbawalanew;

public class Domain_Name {
    /**
     * Base address for app requests; both values end with a slash.
     */
    public static String DOMAIN_URL = "http://meals.example/app/";
    public static String IMG_PATH = "http://meals.example/admin/upload/food-items/";

}
