/*
 * Holds a paged set of tags as a result, with a macro-derived Pickler reader and writer for each
 * case class.
 */
package requestor4s

case class GetTagsResult (
  PagedTags:PagedTags
)
object GetTagsResult {
  implicit val rw: Pickler.ReadWriter[GetTagsResult] = Pickler.macroRW
 }

case class PagedTags (
  PageIndex:Int,
  PageSize:Int,
  TotalItems:Int,
  TotalPages:Int,
  Items:Seq[TagData] = Seq()
)
object PagedTags {
  implicit val rw: Pickler.ReadWriter[PagedTags] = Pickler.macroRW
 }
