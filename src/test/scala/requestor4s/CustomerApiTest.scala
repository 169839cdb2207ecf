/*
 * JUnit tests of CustomerApi through HttpSession, run against a fresh in-memory helpdesk for each
 * test. Customers are inserted with Id 0 and read back by the id the server assigns, which starts
 * at 1 and rises by one.
 */
package requestor4s

import org.junit.Assert.*
import org.junit.Test
import sttp.client3.{HttpError, Identity}
import sttp.model.StatusCode

class CustomerApiTest extends StandIn {
  val api = new HttpSession(uri, "admin", "secret", backend) with CustomerApi[Identity]

  private def insert(name: String) = api.InsertCustomer(Customer(0, name)).Id

  @Test def getCustomerReadsWhatWasSent(): Unit = {
    // 3000000000 is larger than an Int can hold, so this custom field checks that a Long survives
    // the round trip.
    val sent = Customer(0, "ACME", Phones = Seq("+1 555 0100"), Web = Some("acme.example"), Disabled = true,
      CustomFields = Seq(CustomFieldData(7, LongValue = Some(3000000000L))))
    val id = api.InsertCustomer(sent).Id
    assertEquals(sent.copy(Id = id), api.GetCustomer(id))
  }

  @Test def getCustomerOfUnknownIdFailsWith404(): Unit = {
    val error = assertThrows(classOf[HttpError[?]], () => api.GetCustomer(99))
    assertEquals(StatusCode.NotFound, error.statusCode)
  }

  @Test def getCustomersGivesOnePage(): Unit = {
    Seq("a", "b", "c").foreach(insert)
    val page = api.GetCustomers(1, 2).PagedCustomers
    // Three customers on pages of 2 give 2 pages, and page index 1 holds only the third customer,
    // c.
    assertEquals((1, 2, 3, 2), (page.PageIndex, page.PageSize, page.TotalItems, page.TotalPages))
    assertEquals(Seq("c"), page.Items.map(_.Name))
  }

  @Test def insertCustomerGivesANewId(): Unit = {
    val (a, b) = (insert("a"), insert("b"))
    assertNotEquals(a, b)
    assertEquals("b", api.GetCustomer(b).Name)
  }

  @Test def updateCustomerChangesIt(): Unit = {
    val id = insert("a")
    api.UpdateCustomer(Customer(id, "b", City = Some("Brno")))
    assertEquals(Customer(id, "b", City = Some("Brno")), api.GetCustomer(id))
  }

  @Test def deleteCustomerByIdOrCustomer(): Unit = {
    val (a, b) = (insert("a"), insert("b"))
    api.DeleteCustomer(a)
    api.DeleteCustomer(api.GetCustomer(b))
    // Deleting by id and deleting a fetched Customer each remove one customer, so none are left.
    assertEquals(0, api.GetCustomers().PagedCustomers.TotalItems)
  }

  @Test def addTagAndRemoveTag(): Unit = {
    val id = insert("a")
    // Tag 2 is Partner, of type 2, which customers may carry.
    api.Customer.AddTag(2, id)
    assertEquals(Seq("Partner"), api.GetCustomer(id).Tags.map(_.Name))
    api.Customer.RemoveTag(2, id)
    assertEquals(Seq(), api.GetCustomer(id).Tags)
  }
}
