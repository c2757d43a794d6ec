package com.talvinex.shyari.ui.savedItems

import android.content.Context
import app.util.StorageUtils
import java.io.File

/** The app's folder [folder] (e.g. "/Card") under its external files dir. */
fun buildPath(context: Context, folder: String): String =
    StorageUtils.buildPath(context, null, StringBuilder(), folder)

/** The paths of the files in this folder; none if it does not exist. */
fun String.getDirectoryFiles(): List<String> = File(this).listFiles()?.map { it.path } ?: emptyList()
