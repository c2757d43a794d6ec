// Stand-in for media3's default closed-caption format list.
package lists

class DefaultFormatList(formats: List<Any?>) : List<Any?> by formats
