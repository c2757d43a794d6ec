package listeners

/** An in-house ad's click: the store page of the promoted app, then the click track. */
typealias CardActionListener = app.drarino.ImageActionListener
