/*
 * Runs one of fifteen no-argument functions on the held AlbumInfoViewModel, chosen by classId, so
 * that a single class can stand in for many separate callbacks that each need only the view model.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

// Shared no-argument lambda holder; classId selects which lambda body runs.
class AlbumInfoScreenLambda1(val model: AlbumInfoViewModel, val classId: Int) : Function0<Any?> {
    override fun invoke(): Any? {
        val result: Boolean
        // Any classId outside 0 to 13, including a negative one, takes the else branch rather than
        // failing.
        when (classId) {
            0 -> return `$r8$lambda$UIEfW16dYW31Hm6TH1E_eoQm89w`(model)
            1 -> return `$r8$lambda$0Ploha8KgedvOycmERjTblUccH8`(model)
            // Cases 2 and 7 store a Boolean in result and fall through to the final return, where
            // it is boxed to Any?. Every other case returns its call's value directly.
            2 -> result = `$r8$lambda$YKd8garLQ8AzeIW2QGfIydgEXWI`(model)
            3 -> return `$r8$lambda$dzIs8JZrap48g3zP4gfacxI48dM`(model)
            4 -> return `$r8$lambda$tmRfKEU65UO3FGfweTadQy4WhL0`(model)
            5 -> return `$r8$lambda$Xer5lJzmI0AhkHLm7Um0vZodMIg`(model)
            6 -> return `$r8$lambda$LgnLbPGzyGb_MeTuOnw9fXIwOYc`(model)
            7 -> result = `$r8$lambda$3msm7X3XAdPa5t1p6RworNIDJUE`(model)
            8 -> return `$r8$lambda$RVy_c2DPJI2dLk6amY_ruh1Jb0Q`(model)
            9 -> return `$r8$lambda$gTFNAFyDYZg3B1s7kEdMFpHd7cs`(model)
            10 -> return `$r8$lambda$4WeMOUExwx3PUUNazfP4IjmhSkw`(model)
            11 -> return `$r8$lambda$Jugtuj9KA_VZpRVqu9hMSPDI9fI`(model)
            12 -> return `$r8$lambda$8OjehPTYq_7oc4uWIUKLvuDqWdM`(model)
            13 -> return `$r8$lambda$FdBWrigAcG87r5Rx1VTvQANsxs8`(model)
            else -> return `$r8$lambda$4MpyMNGqs521i_J5Hn_D1uzFSD4`(model)
        }
        return result
    }
}
