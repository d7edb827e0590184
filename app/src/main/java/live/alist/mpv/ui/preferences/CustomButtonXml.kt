package live.alist.mpv.ui.preferences

import android.util.Xml
import java.io.StringReader
import java.io.StringWriter
import java.util.UUID
import org.xmlpull.v1.XmlPullParser

/**
 * The custom-button slots as XML: one `<slot index="n">` per slot, holding a `<button>` with its
 * title attribute and its command as text when the slot is filled.
 */
internal fun buildXmlExport(buttons: List<CustomButton?>): String {
    val writer = StringWriter()
    val serializer = Xml.newSerializer()
    serializer.setOutput(writer)
    serializer.startDocument("UTF-8", true)
    serializer.startTag(null, "customButtons")
    buttons.forEachIndexed { index, button ->
        serializer.startTag(null, "slot")
        serializer.attribute(null, "index", index.toString())
        if (button != null) {
            serializer.startTag(null, "button")
            serializer.attribute(null, "id", button.id)
            serializer.attribute(null, "title", button.title)
            serializer.text(button.content)
            serializer.endTag(null, "button")
        }
        serializer.endTag(null, "slot")
    }
    serializer.endTag(null, "customButtons")
    serializer.endDocument()
    return writer.toString()
}

/**
 * Reads what [buildXmlExport] writes: a list with one entry per slot index (null for an empty
 * slot). A button without an id gets a new one.
 */
internal fun parseXmlImport(xml: String): List<CustomButton?> {
    val slots = sortedMapOf<Int, CustomButton?>()
    val parser = Xml.newPullParser()
    parser.setInput(StringReader(xml))
    var slotIndex = -1
    while (parser.next() != XmlPullParser.END_DOCUMENT) {
        if (parser.eventType != XmlPullParser.START_TAG) continue
        when (parser.name) {
            "slot" -> {
                slotIndex = parser.getAttributeValue(null, "index")?.toIntOrNull() ?: (slots.size)
                slots[slotIndex] = null
            }
            "button" -> if (slotIndex >= 0) {
                val id = parser.getAttributeValue(null, "id")?.takeIf { it.isNotBlank() } ?: UUID.randomUUID().toString()
                val title = parser.getAttributeValue(null, "title") ?: ""
                slots[slotIndex] = CustomButton(id = id, title = title, content = parser.nextText())
            }
        }
    }
    val size = (slots.keys.maxOrNull() ?: -1) + 1
    return List(size) { slots[it] }
}
