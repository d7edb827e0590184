package live.alist.mpv.ui.preferences

import live.alist.mpv.preferences.preference.Preference

// Reference to Preference.set for a string preference.
class PreferenceSetReference(private val receiver: Preference<String>) : (String) -> Unit {
    /**
     * Every call writes the given string through receiver.set unchanged.
     */
    override fun invoke(value: String) {
        receiver.set(value)
    }
}
