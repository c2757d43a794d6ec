package com.talvinex.shyari.model

/**
 * A quote as QuotesViewModel lists it: its text (the file name in the category's quote folder).
 */
typealias QuotesPreviewModelItem = String
