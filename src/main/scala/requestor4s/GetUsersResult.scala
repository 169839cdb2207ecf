/*
 * Case classes model a paged user listing, and each companion derives a ReadWriter for it from the
 * imported Pickler.
 */
package requestor4s

case class GetUsersResult(
  PagedUsers: PagedUsers
)

object GetUsersResult {
  import Pickler._
  implicit val rw: ReadWriter[GetUsersResult] = macroRW
}

/**
 * Items defaults to an empty Seq when the constructor is called without it.
 */
case class PagedUsers(
  PageIndex: Int,
  PageSize: Int,
  TotalItems: Int,
  TotalPages: Int,
  Items: Seq[RequestorUser] = Seq()
)

object PagedUsers {
  import Pickler._
  implicit val rw: ReadWriter[PagedUsers] = macroRW
}
