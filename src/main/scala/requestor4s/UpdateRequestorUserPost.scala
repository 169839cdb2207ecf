/*
 * Describes the request body for updating a requestor user, with a companion serializer derived by
 * the Pickler macro.
 */
package requestor4s

import requestor4s.Pickler.macroRW

/**
 * Only UserProviderKey must be given; role flags default to false, lists to empty and options to
 * None.
 */
case class UpdateRequestorUserPost(
  UserProviderKey: String,
  Email: Option[String] = None,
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
  Phones: Seq[String] = Seq(),
  SkypeName: Option[String] = None,
  TimeZoneId: Option[String] = None,
  AdminNote: Option[String] = None,
  OperatorNote: Option[String] = None,
  AdditionalInformation: Option[String] = None,
  CustomFields: Seq[CustomFieldData] = Seq()
)
object UpdateRequestorUserPost {
  /**
   * Being implicit in the companion, this codec is found without imports; macroRW also needs
   * codecs for LanguageEnum and CustomFieldData in scope.
   */
  implicit val rw: Pickler.ReadWriter[UpdateRequestorUserPost] = macroRW
}
