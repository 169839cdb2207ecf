package requestor4s

import org.junit.Assert.*
import org.junit.Test
import sttp.client3.Identity

class TagApiTest extends StandIn {
  val api = new HttpSession(uri, "admin", "secret", backend) with TagApi[Identity]

  @Test def getTagsGivesOnePage(): Unit = {
    val page = api.GetTags(1, 2).PagedTags
    assertEquals((1, 2, 3, 2), (page.PageIndex, page.PageSize, page.TotalItems, page.TotalPages))
    assertEquals(Seq(TagData(3, "Urgent", false, None, TagType.Ticket)), page.Items)
  }
}
