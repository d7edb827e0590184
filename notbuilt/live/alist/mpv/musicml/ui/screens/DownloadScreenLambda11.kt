package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.DownloadViewModel

// One class shared by several view model actions; `$id` selects which one runs.
class DownloadScreenLambda11(
    private val `$viewModel`: DownloadViewModel,
    private val `$id`: Int,
) : Function0<Any?> {

    override operator fun invoke(): Any? {
        // Ids 0 to 6 map one to one onto actions 0 to 6; 7 and any other value, negatives
        // included, fall through to action 7.
        return when (`$id`) {
            0 -> downloadScreenAction0(viewModel = `$viewModel`)
            1 -> downloadScreenAction1(viewModel = `$viewModel`)
            2 -> downloadScreenAction2(viewModel = `$viewModel`)
            3 -> downloadScreenAction3(viewModel = `$viewModel`)
            4 -> downloadScreenAction4(viewModel = `$viewModel`)
            5 -> downloadScreenAction5(viewModel = `$viewModel`)
            6 -> downloadScreenAction6(viewModel = `$viewModel`)
            else -> downloadScreenAction7(viewModel = `$viewModel`)
        }
    }
}
