/*
 * Holds an optional RequestorUser with two boolean flags, plus a macro-derived ReadWriter for
 * pickling.
 */
package requestor4s

import Pickler._

case class GetRequestorUserResult(User: Option[RequestorUser], AccountExists: Boolean, IsInApprovalProcess: Boolean)

object GetRequestorUserResult {
  implicit val rw: ReadWriter[GetRequestorUserResult] = macroRW
}
