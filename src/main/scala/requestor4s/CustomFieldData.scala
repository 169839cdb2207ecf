/*
 * Holds a custom field's value, with one optional slot per value kind plus an optional chosen
 * item, and derives Pickler read-writers for both case classes.
 */
package requestor4s

/**
 * Nothing here enforces that only one value slot is set.
 */
case class CustomFieldData(
    CustomFieldId:  Int,
    DateValue:      Option[String]        = None,
    DoubleValue:    Option[Double]        = None,
    LongValue:      Option[Long]          = None,
    TextBoxValue:   Option[String]        = None,
    CheckBoxValue:  Option[Boolean]       = None,
    FieldItem:      Option[CustomFieldItemData] = None
)

object CustomFieldData {
  implicit val rw: Pickler.ReadWriter[CustomFieldData] = Pickler.macroRW
}

case class CustomFieldItemData(Id: Int, Title: String)

object CustomFieldItemData {
  implicit val rw: Pickler.ReadWriter[CustomFieldItemData] = Pickler.macroRW
}
