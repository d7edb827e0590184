package live.alist.mpv.musicml.ui.screens

/**
 * File-private Float default of 320; callers decide which unit applies.
 */
private val DefaultImageHeight = 320F
