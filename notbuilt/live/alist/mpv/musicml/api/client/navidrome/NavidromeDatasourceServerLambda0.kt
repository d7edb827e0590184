package live.alist.mpv.musicml.api.client.navidrome

/**
 * Lets one class stand in for two String callbacks on the server wherever a Function1 is expected.
 */
public class NavidromeDatasourceServerLambda0(private val server: NavidromeDatasourceServer, private val
        id: Int) : Function1<String, Any?> {

    // id 0 selects the first lambda body, any other value the second
    override fun invoke(it: String): Any? {
        return if (id != 0) NavidromeDatasourceServer.lambda1(server, it) else NavidromeDatasourceServer.lambda0(server, it)
    }
}
