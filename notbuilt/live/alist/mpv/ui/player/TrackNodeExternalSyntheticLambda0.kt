/*
 * Maps an integer id to one of several no-argument calls, so one class can serve as several
 * Function0 callbacks.
 */
package live.alist.mpv.ui.player

public class  TrackNodeExternalSyntheticLambda0(val classId: kotlin.Int) : kotlin.jvm.functions.Function0<kotlin.Any?> {




    // Runs the lambda selected by classId
    override operator fun invoke(): kotlin.Any? {
      // Any id outside 0 to 6, negatives included, runs PlayerActivity.lambda7.
      return when (classId) {
    0 ->  TrackNode.lambda0()
    1 ->  PlayerActivity.lambda1()
    2 ->  PlayerActivity.lambda2()
    3 ->  PlayerActivity.lambda3()
    4 ->  PlayerActivity.lambda4()
    5 ->  PlayerActivity.lambda5()
    6 ->  PlayerActivity.lambda6()
    else ->  PlayerActivity.lambda7()
}

    }

}
