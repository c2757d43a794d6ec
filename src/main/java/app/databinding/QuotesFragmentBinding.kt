package app.databinding

/** The content grid (CardGifFragment) binds the section-list layout: its list and its spinner. */
typealias QuotesFragmentBinding = HomeFragmentBinding
