/*
 * Connects three API mixins to one helpdesk and prints its tags, a newly inserted customer read
 * back, and the signed-in user. All three sessions share one synchronous backend, so each call
 * returns its value directly or throws.
 */
package example

import requestor4s.*
import sttp.client3.{HttpClientSyncBackend, Identity}
import sttp.model.Uri

/** Runs a few calls against a helpdesk: Example <base URL> <user name> <password>. */
object Example {
  def main(args: Array[String]): Unit = {
    val (uri, user, password, backend) = (Uri.unsafeParse(args(0)), args(1), args(2), HttpClientSyncBackend())
    val tags = new HttpSession(uri, user, password, backend) with TagApi[Identity]
    val customers = new HttpSession(uri, user, password, backend) with CustomerApi[Identity]
    val accounts = new HttpSession(uri, user, password, backend) with AccountApi[Identity]

    println(tags.GetTags())
    // Id 0 is sent for a new customer, and the id the server assigns comes back in the result.
    val id = customers.InsertCustomer(Customer(0, "ACME Ltd.", Emails = Seq("office@acme.example"))).Id
    println(customers.GetCustomer(id))
    println(accounts.GetRequestorUser.me)
  }
}
