package live.alist.mpv.ui.browser.networkstreaming.clients

import java.io.InputStream

/**
 * Interface for network file system clients (SMB, FTP, WebDAV)
 */
interface NetworkClient {
    
    /** Check if client is currently connected */
    fun isConnected(): Boolean
    
    /**
     * Connect to the network server
     * @return Result containing true on success, or exception on failure
     */
    suspend fun connect(): Result<Boolean>

    /**
     * Disconnect from the network server
     */
    suspend fun disconnect()
    
    /**
     * List files and directories in the given path
     * @param path Relative path from the connection root (empty string for root)
     * @return Result containing list of FileInfo, or exception
     */
    suspend fun listFiles(path: String): Result<List<FileInfo>>
    
    /**
     * Get a stream for reading file content
     * @param path Relative path to the file
     * @return Result containing InputStream on success
     */
    suspend fun getFileStream(path: String): Result<InputStream>
    
    /**
     * Get a URI that can be used by MPV to play the file directly
     * @param path Relative path to the file
     * @return Result containing URI string on success
     */
    suspend fun getFileUri(path: String): Result<String>
    
    /**
     * Delete a file or directory
     * @param path Relative path to the file or directory
     * @param isDirectory Whether the path points to a directory
     * @return Result containing true on success
     */
    suspend fun delete(path: String, isDirectory: Boolean): Result<Boolean>
    
    /**
     * Rename a file or directory
     * @param path Relative path to the file or directory
     * @param newName New name for the file or directory
     * @param isDirectory Whether the path points to a directory
     * @return Result containing true on success
     */
    suspend fun rename(path: String, newName: String, isDirectory: Boolean): Result<Boolean>
}
