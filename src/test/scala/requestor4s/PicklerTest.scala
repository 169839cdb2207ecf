/*
 * Checks Pickler's JSON rules directly on strings, with no server. The tests cover how null,
 * absent keys and Options are read and written, and how enums map to bare numeric ids.
 */
package requestor4s

import org.junit.Assert.*
import org.junit.Test
import requestor4s.Pickler.{read, write}
import requestor4s.TagType.*

class PicklerTest {

  @Test def nullAndAbsentOptionsReadAsNone(): Unit = {
    // A null Color must equal the two-argument value, so null reads as None.
    assertEquals(CustomerGroupData(1, "a"), read[CustomerGroupData]("""{"Id":1,"Name":"a","Color":null}"""))
    assertEquals(GetRequestorUserResult(None, false, false),
      read[GetRequestorUserResult]("""{"User":null,"AccountExists":false,"IsInApprovalProcess":false}"""))
  }

  @Test def absentDefaultedFieldsTakeTheirDefaults(): Unit =
    assertEquals(Customer(1, "a"), read[Customer]("""{"Id":1,"Name":"a"}"""))

  @Test def optionsAreWrittenAsTheirValueOrNull(): Unit = {
    assertEquals("""{"User":null,"AccountExists":true,"IsInApprovalProcess":false}""",
      write(GetRequestorUserResult(None, true, false)))
    assertEquals("""{"Id":1,"Name":"a","Color":"red"}""", write(CustomerGroupData(1, "a", Some("red"))))
  }

  @Test def enumsAreBareIdsAndKeepUnknownOnes(): Unit = {
    val languages = read[Seq[LanguageEnum]]("[0,1,9]")
    // 9 matches no known language, so it reads as Other(9) and is written back as 9 rather than
    // being lost.
    assertEquals(Seq(LanguageEnum.en, LanguageEnum.de, LanguageEnum.Other(9)), languages)
    assertEquals("[0,1,9]", write(languages))
    val types = read[Seq[TagTypeEnum]]("[1,2,5]")
    assertEquals(Seq(Ticket, UserAndCompany, Unknown(5)), types)
    assertEquals("[1,2,5]", write(types))
  }
}
