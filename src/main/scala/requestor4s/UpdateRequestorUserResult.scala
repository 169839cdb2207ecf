/*
 * Carries one last-updated timestamp string, with a macro-derived ReadWriter for serializing it.
 */
package requestor4s

import requestor4s.Pickler._

case class UpdateRequestorUserResult(LastUpdatedUtc: String)

object UpdateRequestorUserResult { implicit val rw: ReadWriter[UpdateRequestorUserResult] = macroRW }
