/*
 * Describes one requestor user record, with a required key, role flags and optional profile,
 * contact and grouping data, and pairs it with a reader/writer derived from its fields.
 */
package requestor4s

/**
 * Only UserProviderKey and the nine Boolean flags lack defaults, so each must be given when
 * constructing; every Option starts as None and every Seq as empty.
 */
case class RequestorUser(UserProviderKey: String, UserName: Option[String] = None, Email: Option[String] = None,
                         FirstName: Option[String] = None, LastName: Option[String] = None, MiddleName: Option[String] = None,
                         DisplayName: Option[String] = None, NoteBesideName: Option[String] = None,
                         FullName: Option[String] = None, IsApproved: Boolean, IsEndUser: Boolean,
                         IsSmartUser: Boolean, IsOperator: Boolean, IsSuperOperator: Boolean,
                         IsAdministrator: Boolean, TimeZoneId: Option[String] = None, ExternalAccount: Boolean,
                         EmailAccount: Boolean, Customer: Option[String] = None,
                         CustomerId: Option[Int] = None, Customers: Seq[UserCustomerData] = Seq(),
                         Phones: Seq[String] = Seq(), AdminNote: Option[String] = None,
                         OperatorNote: Option[String] = None, AdditionalInformation: Option[String] = None,
                         SkypeName: Option[String] = None, OperatorGroupIds: Seq[Int] = Seq(),
                         InternalGroupIds: Seq[Int] = Seq(), Color: Option[String] = None,
                         Initials: Option[String] = None, PhotoLastUpdatedUtc: Option[String] = None,
                         FieldData: Seq[CustomFieldData] = Seq(), LastUpdatedUtc: Option[String] = None,
                         Language: Option[LanguageEnum] = None, Anonymized: Boolean,
                         Tags: Seq[TagData] = Seq())

/**
 * Holds the implicit codec so it is found wherever a ReadWriter[RequestorUser] is needed.
 */
object RequestorUser{
  import Pickler.{ReadWriter, macroRW}
  /**
   * The codec is derived by macroRW from this case class's fields, so renaming a field changes
   * what is read and written.
   */
  implicit val rw: ReadWriter[RequestorUser] = macroRW
}
