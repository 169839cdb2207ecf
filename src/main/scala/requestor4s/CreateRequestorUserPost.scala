/*
 * Holds the fields sent to create a requestor user and provides an implicit ReadWriter so values
 * can be read and written through the Pickler import.
 */
package requestor4s

import Pickler.*

/**
 * Only UserName and Password lack defaults, so those two alone build an instance; roles default to
 * false and lists to empty.
 */
case class CreateRequestorUserPost(
    UserName: String,
    Email: Option[String] = None,
    Password: String,
    RoleEndUser: Boolean = false,
    RoleSmartUser: Boolean = false,
    RoleOperator: Boolean = false,
    RoleSuperOperator: Boolean = false,
    RoleAdministrator: Boolean = false,
    CustomerId: Option[Int] = None,
    CustomerIds: Seq[Int] = Seq(),
    InternalGroupIds: Seq[Int] = Seq(),
    OperatorGroupIds: Seq[Int] = Seq(),
    Language: Option[LanguageEnum] = None,
    FirstName: Option[String] = None,
    LastName: Option[String] = None,
    MiddleName: Option[String] = None,
    DisplayName: Option[String] = None,
    Phone: Option[String] = None,
    TimeZoneId: Option[String] = None,
    ChangePasswordAfterLogging: Option[Boolean] = None,
    AdminNote: Option[String] = None,
    AdditionalInformation: Option[String] = None,
    CustomFields: Seq[CustomFieldData] = Seq(),
    Phones: Seq[String] = Seq()
)

object CreateRequestorUserPost {
  /**
   * macroRW derives the codec from the constructor fields, so it needs ReadWriters for
   * LanguageEnum and CustomFieldData in implicit scope.
   */
  implicit val rw: ReadWriter[CreateRequestorUserPost] = macroRW
}
