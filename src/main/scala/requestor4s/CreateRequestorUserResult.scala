/*
 * Holds a created requestor user's key and last-update time, with macro-derived serialization.
 */
package requestor4s

case class CreateRequestorUserResult(
    UserProviderKey: String,
    LastUpdatedUtc: String
)

object CreateRequestorUserResult {
  import Pickler._
  implicit val rw: ReadWriter[CreateRequestorUserResult] = macroRW
}
