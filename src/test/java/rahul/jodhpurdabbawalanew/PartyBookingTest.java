package rahul.jodhpurdabbawalanew;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Party booking. */
public class PartyBookingTest extends AppCase {

    @Test
    public void allFieldsAreRequiredThenTheBookingIsPosted() throws Exception {
        phone().open(partyBooking.class).type("date", "2027-01-05").type("guests", "20").tap("book_btn");
        assertEquals("All fields required", phone.toast());
        phone.type("mobile", "9876543210").tap("book_btn");
        assertEquals("Party booking 1 received for 20 guests on 2027-01-05", phone.toast());
        phone.back();
        assertEquals(common.class, phone.screen().getClass());
    }
}
