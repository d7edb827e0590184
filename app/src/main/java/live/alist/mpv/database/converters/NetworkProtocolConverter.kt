/*
 * Stores a NetworkProtocol in Room as its enum constant name; reading it back uses valueOf, which
 * throws on a name that matches no constant.
 */
package live.alist.mpv.database.converters

import androidx.room.TypeConverter
import live.alist.mpv.domain.network.NetworkProtocol

class NetworkProtocolConverter {
    @TypeConverter
    fun fromNetworkProtocol(protocol: NetworkProtocol): String {
        return protocol.name
    }
    
    @TypeConverter
    fun toNetworkProtocol(value: String): NetworkProtocol {
        return NetworkProtocol.valueOf(value)
    }
}
