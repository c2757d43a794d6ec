package app.viewmodel

typealias CardItemsViewModel = viewmodel.CardViewModel

typealias CardSubmitViewModel = viewmodel.CardViewModel
