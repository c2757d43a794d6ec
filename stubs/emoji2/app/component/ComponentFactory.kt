// Stand-in for emoji2's metadata-loader callback, handed to the loader merged into
// app.share2.ImageSharer (a type only).
package app.component

interface ComponentFactory
