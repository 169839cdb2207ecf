/*
 * Wraps one integer Id, with an implicit ReadWriter derived by macroRW.
 */
package requestor4s

import requestor4s.Pickler._

case class IdResult(Id: Int)

object IdResult {
  implicit val rw: ReadWriter[IdResult] = macroRW
}
