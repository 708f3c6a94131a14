/*
 * Holds the app's base and endpoint addresses as public static, non-final strings shared by every
 * class; any code can reassign them at runtime.
 */
package rahul.jodhpurdabbawalanew;

public class Domain_Name {
    public static String DOMAIN_URL = "https://meals.example/app/";
    public static String IMG_PATH = "http://meals.example/admin/upload/food-items/";
    /**
     * Full addresses that loginPage and confirm post to.
     */
    public static String LOGIN_URL = "https://tiffin-service.example/jd/login.php";
    public static String CONFIRM_URL = "https://orders.example/jd/confirmOrder.php";

}
