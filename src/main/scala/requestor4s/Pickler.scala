package requestor4s

/**
 * The codecs of the API's JSON: an Option is written as its value or null, null reads as None, and
 * an absent key as the field's default.
 */
object Pickler extends upickle.AttributeTagged
