package rahul.jodhpurdabbawalanew;

public class Domain_Name {
    /**
     * Base address for app requests; both values end with a slash.
     */
    public static String DOMAIN_URL = "http://meals.example/app/";
    public static String IMG_PATH = "http://meals.example/admin/upload/food-items/";
    /**
     * Full addresses that loginPage and confirm post to.
     */
    public static String LOGIN_URL = "http://tiffin-service.example/jd/login.php";
    public static String CONFIRM_URL = "http://orders.example/jd/confirmOrder.php";

}
