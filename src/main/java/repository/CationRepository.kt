package repository

/** Names the card maker's backgrounds as the data source its view model factory is given. */
class CationRepository
