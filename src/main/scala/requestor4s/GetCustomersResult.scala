/*
 * Case classes for a paged customer listing, nested as result, then page, then rows, each with an
 * implicit Pickler reader-writer so the whole tree can be serialized.
 */
package requestor4s

case class GetCustomersResult(PagedCustomers: PagedCustomers)
object GetCustomersResult {
  implicit val rw: Pickler.ReadWriter[GetCustomersResult] = Pickler.macroRW
  
}

case class PagedCustomers(PageIndex: Int, PageSize: Int, TotalItems: Int, TotalPages: Int, Items: Seq[CustomerRow] = Seq())
object PagedCustomers {
  implicit val rw: Pickler.ReadWriter[PagedCustomers] = Pickler.macroRW

}

/**
 * Optional and collection fields have defaults, so a row can be built from just Id and Name.
 */
case class CustomerRow(Id: Int, Name: String, Location: Option[String] = None, Disabled: Boolean = false, FieldData: Seq[CustomFieldData] = Seq(), LastUpdatedUtc: Option[String] = None, CustomerGroups: Seq[CustomerGroupData] = Seq(), Tags: Seq[TagData] = Seq())
object CustomerRow {
  implicit val rw: Pickler.ReadWriter[CustomerRow] = Pickler.macroRW

}
