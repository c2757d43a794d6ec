/*
 * Plain stand-in for SDK internals that app.inhouse.InHouseAdHelper (a merged class) implements or
 * calls: a text type that is only tested for.
 */
package text

interface TemplateText : CharSequence
