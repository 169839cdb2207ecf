/*
 * Defines customer and customer-group records, each with a companion that derives a ReadWriter
 * using macroRW from Pickler, so the records can be read and written.
 */
package requestor4s

/**
 * Only Id and Name have no default, so other fields can be left out when constructing; sequences
 * default to empty and options to None.
 */
case class Customer(
    Id: Int,
    Name: String,
    Phones: Seq[String] = Seq[String](),
    Emails: Seq[String] = Seq[String](),
    Web: Option[String] = None,
    Description: Option[String] = None,
    Location: Option[String] = None,
    StreetNo: Option[String] = None,
    PostalCode: Option[String] = None,
    CountryCode: Option[String] = None,
    EmailDomains: Seq[String] = Seq[String](),
    Disabled: Boolean = false,
    City: Option[String] = None,
    TimeZoneId: Option[String] = None,
    IdentificationNumber: Option[String] = None,
    TaxIdentificationNumber: Option[String] = None,
    FieldData: Seq[CustomFieldData] = Seq[CustomFieldData](),
    CustomFields: Seq[CustomFieldData] = Seq[CustomFieldData](),
    CustomerGroups: Seq[CustomerGroupData] = Seq[CustomerGroupData](),
    Tags: Seq[TagData] = Seq[TagData]()
)

object Customer:
  import Pickler.*
  /**
   * The derived ReadWriter follows the constructor fields, so adding or renaming a field changes
   * what it reads and writes.
   */
  implicit val rw: ReadWriter[Customer] = macroRW

case class CustomerGroupData(
    Id: Int,
    Name: String,
    Color: Option[String] = None,
    Description: Option[String] = None
)

object CustomerGroupData:
  import Pickler.*
  /**
   * Derived the same way as for Customer.
   */
  implicit val rw: ReadWriter[CustomerGroupData] = macroRW
