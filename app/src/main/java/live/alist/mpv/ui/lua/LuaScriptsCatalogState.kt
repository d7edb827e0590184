/*
 * Immutable screen state holding script names; defaults mean loading with an empty list.
 */
package live.alist.mpv.ui.lua

data class LuaScriptsCatalogState(
  val availableScripts: List<String> = emptyList(),
  val isLoading: Boolean = true,
)
