package live.alist.mpv.musicml.api.client.navidrome

/**
 * Lets one class stand in for two two-argument callbacks on the server wherever a Function2 is
 * expected.
 */
public class NavidromeDatasourceServerLambda1(private val server: NavidromeDatasourceServer,
        private val id: Int) : Function2<String, String, Any?> {

    // id 0 selects the first lambda body, any other value the second
    override fun invoke(p1: String, p2: String): Any? {
        return if (id != 0) NavidromeDatasourceServer.lambda3(server, p1, p2) else NavidromeDatasourceServer.lambda2(server, p1, p2)
    }
}
