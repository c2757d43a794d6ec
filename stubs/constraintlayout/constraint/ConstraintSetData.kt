// Stand-in for ConstraintLayout's ConstraintSet and its Constraint (whose parsing members are not
// public in the served library): a constraint keeps the view id and the attributes of each of
// its parts as name/value pairs.
package constraint

import android.content.Context
import android.util.AttributeSet
import org.xmlpull.v1.XmlPullParser

class ConstraintSetData {
    @JvmField
    val constraints = HashMap<Int, ConstraintData>()

    companion object {
        // The context and isOverride are ignored, and only layout is filled, with raw strings;
        // ConstraintSet's parser reads typed values into all four parts.
        @JvmStatic
        fun parseConstraint(context: Context, attrs: AttributeSet, isOverride: Boolean): ConstraintData =
            ConstraintData(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1)).also {
                it.layout.fillFromAttributes(context, attrs)
            }
    }
}

class ConstraintData(@JvmField val viewId: Int) {
    @JvmField val layout = Part()
    @JvmField val propertySet = Part()
    @JvmField val transform = Part()
    @JvmField val motion = Part()
    @JvmField val customAttributes = HashMap<String, String>()

    class Part {
        @JvmField var isGuideline = false
        @JvmField var helperType = 0
        @JvmField val attributes = HashMap<String, String>()

        fun fillFromAttributes(context: Context, attrs: AttributeSet) {
            for (i in 0 until attrs.attributeCount) attributes[attrs.getAttributeName(i)] = attrs.getAttributeValue(i)
        }
    }
}

object CustomAttributeParser {
    @JvmStatic
    fun parse(context: Context, parser: XmlPullParser, into: HashMap<String, String>) {
        val name = parser.getAttributeValue(null, "attributeName") ?: return
        for (i in 0 until parser.attributeCount) {
            if (parser.getAttributeName(i) != "attributeName") into[name] = parser.getAttributeValue(i)
        }
    }
}
