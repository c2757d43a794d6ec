package app.draw

/** The view-model factory builder ServiceFactory makes: TypedHolder's kind 25 under the name it uses. */
typealias DrawHelper = app.holder.TypedHolder
