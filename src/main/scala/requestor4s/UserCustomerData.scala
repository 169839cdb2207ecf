/*
 * Pairs an integer Id with a Name, with a macro-derived ReadWriter for serializing both.
 */
package requestor4s

import requestor4s.Pickler._

case class UserCustomerData(Id: Int, Name: String)

object UserCustomerData { implicit val rw: ReadWriter[UserCustomerData] = macroRW }
