/*
 * Implements NetworkClient for SMB through smbj. connect opens a connection, a session and a
 * DiskShare in that order, and every later call goes through that share. connection.path is split
 * once: "/Media/Movies" gives the share "Media" and the base folder "Movies". Caller paths are
 * relative to the base folder, and remote() turns them into share-relative paths with backslashes.
 * disconnect closes the three handles in reverse order and clears them. Until they are set again,
 * diskShare() makes every file operation fail with an IOException.
 */
package live.alist.mpv.ui.browser.networkstreaming.clients

import com.hierynomus.msdtyp.AccessMask
import com.hierynomus.msfscc.FileAttributes
import com.hierynomus.mssmb2.SMB2CreateDisposition
import com.hierynomus.mssmb2.SMB2ShareAccess
import com.hierynomus.smbj.SMBClient
import com.hierynomus.smbj.auth.AuthenticationContext
import com.hierynomus.smbj.connection.Connection
import com.hierynomus.smbj.session.Session
import com.hierynomus.smbj.share.DiskShare
import java.io.FilterInputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import live.alist.mpv.domain.network.NetworkConnection

/**
 * SMB2/3 share through smbj. The first segment of the connection's path names the share, the rest
 * is the folder inside it.
 */
class SmbClient(private val connection: NetworkConnection) : NetworkClient {
    /**
     * A single SMBClient per instance is reused by each connect.
     */
    private val client = SMBClient()
    /**
     * The three handles stay null until connect opens them, and disconnect clears them again.
     */
    private var smbConnection: Connection? = null
    private var session: Session? = null
    private var share: DiskShare? = null

    /**
     * The share name is the first non-empty segment of the path, or empty when there is none;
     * connect refuses an empty share name.
     */
    private val shareName = connection.path.split('/').firstOrNull { it.isNotEmpty() } ?: ""
    /**
     * The base folder is whatever follows the share name, so "/Media" alone gives "". With base
     * folder "Movies" and path "/2020/a.mkv", remote() gives "Movies\2020\a.mkv".
     */
    private val baseDir = connection.path.split('/').filter { it.isNotEmpty() }.drop(1).joinToString("/")

    /** smbj takes share-relative paths with backslashes and no leading separator. */
    private fun remote(path: String) = joinRemotePath(baseDir, path).trimStart('/').replace('/', '\\')

    private fun diskShare(): DiskShare = share ?: throw IOException("SMB share not connected")

    /**
     * The client counts as connected only while the transport is up and the share is open.
     */
    override fun isConnected(): Boolean = smbConnection?.isConnected == true && share != null

    override suspend fun connect(): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // This check runs before any socket is opened.
            if (shareName.isEmpty()) throw IOException("SMB path must name a share")
            val conn = client.connect(connection.host, connection.port)
            // The connection is stored right away, so that if authentication fails, disconnect()
            // in onFailure can still close it.
            smbConnection = conn
            // A guest context is used for anonymous connections or an empty username. Otherwise
            // the username and password are sent with an empty domain.
            val auth = if (connection.isAnonymous || connection.username.isEmpty()) AuthenticationContext.guest()
            else AuthenticationContext(connection.username, connection.password.toCharArray(), "")
            session = conn.authenticate(auth)
            // A share that is not a disk share makes the cast throw, and runCatching turns that
            // into a failed Result.
            share = session!!.connectShare(shareName) as DiskShare
            // Any failure closes whatever was already opened.
            true
        }.onFailure { disconnect() }
    }

    override suspend fun disconnect() = withContext(Dispatchers.IO) {
        // Each close is wrapped on its own, so one failure does not stop the others from closing.
        runCatching { share?.close() }
        runCatching { session?.close() }
        runCatching { smbConnection?.close() }
        share = null
        session = null
        smbConnection = null
    }

    override suspend fun listFiles(path: String): Result<List<FileInfo>> = withContext(Dispatchers.IO) {
        runCatching {
            // The directory flag comes from a bitwise test of the attributes. Folders report size
            // 0, and only files get a guessed MIME type.
            diskShare().list(remote(path)).filter { it.fileName != "." && it.fileName != ".." }.map { f ->
                val isDir = f.fileAttributes and FileAttributes.FILE_ATTRIBUTE_DIRECTORY.value != 0L
                FileInfo(
                    name = f.fileName,
                    path = joinRemotePath(path, f.fileName),
                    isDirectory = isDir,
                    size = if (isDir) 0L else f.endOfFile,
                    lastModified = f.lastWriteTime.toEpochMillis(),
                    mimeType = if (isDir) null else mimeTypeOf(f.fileName),
                )
            }
        }
    }

    /** The remote file stays open until the returned stream is closed. */
    override suspend fun getFileStream(path: String): Result<InputStream> = withContext(Dispatchers.IO) {
        runCatching {
            // FILE_OPEN makes a missing file an error instead of creating it. SMB2ShareAccess.ALL
            // lets other clients read, write or delete the file while it is open.
            val file = diskShare().openFile(
                remote(path), setOf(AccessMask.GENERIC_READ), null, SMB2ShareAccess.ALL,
                SMB2CreateDisposition.FILE_OPEN, null,
            )
            // Closing the stream closes the remote file handle as well.
            object : FilterInputStream(file.inputStream) {
                override fun close() {
                    super.close()
                    file.close()
                }
            }
        }
    }

    override suspend fun getFileUri(path: String): Result<String> = runCatching {
        "smb://${connection.host}:${connection.port}/$shareName${joinRemotePath(baseDir, path)}"
    }

    override suspend fun delete(path: String, isDirectory: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // Folders are removed recursively, including their contents. The result is true
            // whenever no exception was thrown.
            if (isDirectory) diskShare().rmdir(remote(path), true) else diskShare().rm(remote(path))
            true
        }
    }

    override suspend fun rename(path: String, newName: String, isDirectory: Boolean): Result<Boolean> = withContext(Dispatchers.IO) {
        runCatching {
            // DELETE access on the open handle is needed before smbj can rename it.
            val access = setOf(AccessMask.DELETE, AccessMask.GENERIC_READ)
            val entry = if (isDirectory) {
                // The handle is opened as a folder or as a file to match the entry's kind; both
                // use FILE_OPEN, so the entry must already exist.
                diskShare().openDirectory(remote(path), access, null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)
            } else {
                diskShare().openFile(remote(path), access, null, SMB2ShareAccess.ALL, SMB2CreateDisposition.FILE_OPEN, null)
            }
            // The target stays in the same parent folder: "/a/old.mkv" renamed to "new.mkv" goes
            // to remote("/a/new.mkv"). use closes the handle afterwards.
            entry.use { it.rename(remote(joinRemotePath(path.substringBeforeLast('/'), newName))) }
            true
        }
    }
}
