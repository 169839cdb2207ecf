/*
 * Holds an optional-field filter for querying users, every field defaulting to None, with a
 * macro-derived ReadWriter from Pickler to serialize it.
 */
package requestor4s

import Pickler._
import mouse.all._

case class UsersFilterPost(
  PageIndex: Option[Int] = None,
  PageSize: Option[Int] = None,
  UserName: Option[String] = None,
  Email: Option[String] = None,
  IsEndUser: Option[Boolean] = None,
  IsSmartUser: Option[Boolean] = None,
  IsOperator: Option[Boolean] = None,
  IsSuperOperator: Option[Boolean] = None,
  IsAdministrator: Option[Boolean] = None,
  LastUpdatedDateFromUtc: Option[String] = None,
  LastUpdatedDateUntilUtc: Option[String] = None,
)

object UsersFilterPost {
  /**
   * macroRW derives keys from the constructor's field names, so renaming a field changes its
   * serialized key.
   */
  implicit val rw: ReadWriter[UsersFilterPost] = macroRW
}
