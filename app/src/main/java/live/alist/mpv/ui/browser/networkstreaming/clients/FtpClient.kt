/*
 * Implements NetworkClient for FTP with one Apache Commons Net client per instance, so listing,
 * reading and changing files all share a single control connection. connect has to succeed before
 * any other call. It checks the greeting, logs in, then switches to passive mode and binary
 * transfers. Caller paths are relative to connection.path; remote() joins them, so "/media" and
 * "movies/a.mkv" give "/media/movies/a.mkv". A stream from getFileStream keeps a transfer pending
 * until it is closed.
 */
package live.alist.mpv.ui.browser.networkstreaming.clients

import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.network.NetworkConnection
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPReply
import org.apache.commons.net.ftp.FTPClient as CommonsFtpClient

/**
 * FTP share through Apache Commons Net, passive mode, binary transfers. One transfer at a time.
 */
class FtpClient(private val connection: NetworkConnection) : NetworkClient {
    /**
     * The control encoding is set when the client is built, before connect, so that commands and
     * listings with non-ASCII names use UTF-8.
     */
    private val ftp = CommonsFtpClient().apply { controlEncoding = "UTF-8" }

    private fun remote(path: String) = joinRemotePath(connection.path, path)

    /**
     * This reports only whether the control socket is open, not whether login succeeded.
     */
    override fun isConnected(): Boolean = ftp.isConnected

    override suspend fun connect(): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            ftp.connect(connection.host, connection.port)
            // The greeting's reply code is checked before logging in, so a refusal fails with the
            // server's own reply text.
            if (!FTPReply.isPositiveCompletion(ftp.replyCode)) throw IOException("FTP server refused: ${ftp.replyString}")
            // The user is "anonymous" when the anonymous flag is set or the username is empty; the
            // stored password is sent either way.
            val user = if (connection.isAnonymous || connection.username.isEmpty()) "anonymous" else connection.username
            if (!ftp.login(user, connection.password)) throw IOException("FTP login failed: ${ftp.replyString}")
            // Passive mode makes the client open each data connection itself.
            ftp.enterLocalPassiveMode()
            // Binary type keeps file bytes unchanged instead of converting line endings as ASCII
            // mode does.
            ftp.setFileType(FTP.BINARY_FILE_TYPE)
            // On any failure the socket is closed, so a later connect can start again from
            // scratch.
            true
        }.onFailure { runCatching { ftp.disconnect() } }
    }

    override suspend fun disconnect() = withContext(Dispatchers.IO) {
        if (ftp.isConnected) {
            // logout and disconnect are wrapped separately, so a failed QUIT still closes the
            // socket.
            runCatching { ftp.logout() }
            runCatching { ftp.disconnect() }
        }
        // Returning Unit explicitly makes the function's result Unit rather than the value of the
        // if.
        Unit
    }

    override suspend fun listFiles(path: String): Result<List<FileInfo>> = withContext(Dispatchers.IO) {
        runCatching {
            // The "." and ".." entries are dropped. Returned paths stay relative to the share:
            // listing "/movies" yields "/movies/a.mkv". A missing timestamp becomes 0.
            ftp.listFiles(remote(path)).filter { it.name != "." && it.name != ".." }.map { f ->
                FileInfo(
                    name = f.name,
                    path = joinRemotePath(path, f.name),
                    isDirectory = f.isDirectory,
                    size = f.size,
                    lastModified = f.timestamp?.timeInMillis ?: 0L,
                    mimeType = if (f.isDirectory) null else mimeTypeOf(f.name),
                )
            }
        }
    }

    /** The transfer is finished (completePendingCommand) when the stream is closed. */
    override suspend fun getFileStream(path: String): Result<InputStream> = withContext(Dispatchers.IO) {
        runCatching {
            // retrieveFileStream returns null when the server refuses the RETR, and that case is
            // turned into an IOException.
            val stream = ftp.retrieveFileStream(remote(path)) ?: throw IOException("FTP RETR failed: ${ftp.replyString}")
            object : FilterInputStream(stream) {
                override fun close() {
                    super.close()
                    // completePendingCommand reads the transfer's final reply, which must happen
                    // before the control connection can take another command.
                    ftp.completePendingCommand()
                }
            }
        }
    }

    /**
     * No network access happens here, so the call stays on the caller's dispatcher. URLEncoder
     * writes a space as "+", which is changed to "%20" so a name like "a b" becomes "a%20b" in the
     * URL. Anonymous connections get no user info at all.
     */
    override suspend fun getFileUri(path: String): Result<String> = runCatching {
        val auth = if (connection.isAnonymous || connection.username.isEmpty()) "" else
            URLEncoder.encode(connection.username, "UTF-8").replace("+", "%20") + ":" + URLEncoder.encode(connection.password, "UTF-8").replace("+", "%20") + "@"
        "ftp://$auth${connection.host}:${connection.port}${remote(path)}"
    }

    override suspend fun delete(path: String, isDirectory: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        // The server's boolean answer is returned, so a refused delete gives a successful Result
        // of false rather than a failure.
        runCatching { if (isDirectory) ftp.removeDirectory(remote(path)) else ftp.deleteFile(remote(path)) }
    }

    override suspend fun rename(path: String, newName: String, isDirectory: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        // The new name stays in the same parent folder, so "/media/x/old.mkv" renamed to "new.mkv"
        // becomes "/media/x/new.mkv".
        runCatching { ftp.rename(remote(path), joinRemotePath(remote(path).substringBeforeLast('/'), newName)) }
    }
}
