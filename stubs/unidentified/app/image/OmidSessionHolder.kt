// Stand-in for the session type of the SDK factory merged into app.share2.ImageSharer (a type only).
package app.image

interface OmidSessionHolder
