/*
 * Exposes customer endpoints as objects whose apply methods call the Session's get, post and
 * postUnit. Each path is built from the object's own runtime class name, so renaming an object
 * changes the endpoint it calls.
 */
package requestor4s

trait CustomerApi[F[_]] extends Session[F] {

  private val pfx = "Customer"
  /**
   * A class name ending in "$AddTag$" loses its trailing "$" and keeps its last segment, giving
   * "Customer/AddTag".
   */
  sealed protected trait PathBuilder {
    // endpoint path is the prefix followed by the simple name of the implementing object
    lazy val path = s"$pfx/${
      getClass.getName.stripSuffix("$")
        .split("\\$").reverse.head
    }"
  }

  object GetCustomer extends PathBuilder {
    def apply(id: Int) = get[Customer](s"$path/$id")
  }

  object GetCustomers extends PathBuilder {
    def apply(
      pageIndex: Int = 0, pageSize: Int       = 200,
    ) = get[GetCustomersResult](path, Map(
       "pageIndex" -> pageIndex.toString, "pageSize" -> pageSize.toString
    ))
  }

  object InsertCustomer extends PathBuilder {
    def apply(c: Customer) = post[Customer, IdResult](path, data = c)
  }

  object UpdateCustomer extends PathBuilder {
    def apply(c: Customer) = postUnit[Customer](s"$path/${c.Id}", data = c)
  }

  object DeleteCustomer extends PathBuilder {
    /**
     * The request sends an empty JSON object as its body.
     */
    def apply(id: Int) = postUnit(s"$path/$id", data = ujson.Obj())
    def apply(c: Customer): F[Unit] = apply(c.Id)
  }

  object Customer {
    object AddTag extends TagOp
    object RemoveTag extends TagOp

    /**
     * AddTag and RemoveTag send the same body and differ only in path.
     */
    protected trait TagOp extends PathBuilder {
      def apply(tagId: Int, customerId: Int) = postUnit(path, data = ujson.Obj(
        "TagId" -> tagId, "CustomerId" -> customerId
      ))
    }
  }
}
