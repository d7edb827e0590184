/*
 * Play modes of the queue, kept in XyPlayer.playerType, which defaults to sequential.
 */
package live.alist.mpv.musicml.localdata.enums

enum class PlayerTypeEnum {
    SEQUENTIAL_PLAYBACK,
    SINGLE_LOOP,
    RANDOM_PLAY,
}
