/*
 * STAND-IN for the Xunlei download SDK (com.xunlei.downloadlib: a vendor jar with a native
 * BitTorrent engine, on no registry). It keeps the calls the magnet / torrent playback makes and
 * does the part that needs no peer network: it reads .torrent files (bencode), and downloads a
 * torrent's files from the web seeds the torrent names (its "url-list"). A magnet link, or a
 * torrent without web seeds, fails with error code -1, since there is no peer-to-peer engine.
 */
package com.xunlei.downloadlib;

import com.xunlei.downloadlib.parameter.BtSubTaskDetail;
import com.xunlei.downloadlib.parameter.TorrentFileInfo;
import com.xunlei.downloadlib.parameter.TorrentInfo;
import com.xunlei.downloadlib.parameter.XLTaskInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Parses .torrent files with a small bencode reader and serves each requested file of a torrent
 * task by an HTTP download from the torrent's web seed, one daemon thread per file, with status
 * kept in a map of task id to file index. Unlike the vendor engine, which fetches from BitTorrent
 * peers and reports sizes and speed, this stub uses no peers and reports only a status and an
 * error code.
 */
public final class XLTaskHelper {
    private static final XLTaskHelper INSTANCE = new XLTaskHelper();
    private final AtomicLong nextTaskId = new AtomicLong(1);
    private final Map<Long, Map<Integer, XLTaskInfo>> tasks = new HashMap<>();
    private static final Set<Long> stopped = ConcurrentHashMap.newKeySet();

    public static XLTaskHelper instance() {
        return INSTANCE;
    }

    /** A magnet link needs the peer network to fetch its torrent: the task fails at once. */
    public synchronized long addMagentTask(String url, String savePath, String fileName) {
        long id = nextTaskId.getAndIncrement();
        tasks.put(id, new HashMap<>());
        tasks.get(id).put(-1, failed());
        return id;
    }

    public synchronized XLTaskInfo getTaskInfo(long taskId) {
        Map<Integer, XLTaskInfo> files = tasks.get(taskId);
        return files == null || files.isEmpty() ? failed() : files.values().iterator().next();
    }

    /** Starts downloading the files [indexes] of the torrent into savePath, from its web seeds. */
    public synchronized long addTorrentTask(String torrentPath, String savePath, int[] indexes) {
        long id = nextTaskId.getAndIncrement();
        Map<Integer, XLTaskInfo> files = new HashMap<>();
        tasks.put(id, files);
        Map<String, Object> torrent;
        TorrentInfo info;
        try {
            torrent = readTorrent(torrentPath);
            info = getTorrentInfo(torrentPath);
        } catch (IOException e) {
            for (int index : indexes) files.put(index, failed());
            return id;
        }
        List<String> seeds = new ArrayList<>();
        Object urlList = torrent.get("url-list");
        if (urlList instanceof String) seeds.add((String) urlList);
        if (urlList instanceof List) for (Object seed : (List<?>) urlList) seeds.add((String) seed);
        for (int index : indexes) {
            XLTaskInfo task = new XLTaskInfo();
            files.put(index, task);
            TorrentFileInfo file = info.mSubFileInfo[index];
            if (seeds.isEmpty()) {
                task.mTaskStatus = 3;
                task.mErrorCode = -1;
                continue;
            }
            task.mTaskStatus = 0;
            // Only the first url-list entry is tried; if that request fails, the file is marked
            // failed and no later seed or peer is tried.
            String seed = seeds.get(0);
            String source = info.mIsMultiFiles || seed.endsWith("/")
                    ? seed + (seed.endsWith("/") ? "" : "/") + encodePath(info.mMultiFileBaseFolder, file)
                    : seed;
            File target = new File(new File(savePath, file.mSubPath), file.mFileName);
            Thread worker = new Thread(() -> download(id, source, target, task), "xl-download-" + id);
            worker.setDaemon(true);
            worker.start();
        }
        return id;
    }

    public synchronized BtSubTaskDetail getBtSubTaskInfo(long taskId, int fileIndex) {
        BtSubTaskDetail detail = new BtSubTaskDetail();
        Map<Integer, XLTaskInfo> files = tasks.get(taskId);
        detail.mTaskInfo = files != null && files.containsKey(fileIndex) ? files.get(fileIndex) : failed();
        return detail;
    }

    /** Where the player reads a file of a task: the engine's files are on disk here. */
    public String getLoclUrl(String filePath) {
        return filePath;
    }

    public TorrentInfo getTorrentInfo(String torrentPath) throws IOException {
        Map<?, ?> info = (Map<?, ?>) readTorrent(torrentPath).get("info");
        TorrentInfo result = new TorrentInfo();
        String name = text(info.get("name"));
        List<?> files = (List<?>) info.get("files");
        result.mIsMultiFiles = files != null;
        result.mMultiFileBaseFolder = files != null ? name : "";
        List<TorrentFileInfo> list = new ArrayList<>();
        if (files == null) {
            TorrentFileInfo file = new TorrentFileInfo();
            file.mFileName = name;
            file.mSubPath = "";
            list.add(file);
        } else {
            for (Object entry : files) {
                Map<?, ?> map = (Map<?, ?>) entry;
                List<?> path = (List<?>) map.get("path");
                TorrentFileInfo file = new TorrentFileInfo();
                file.mFileName = text(path.get(path.size() - 1));
                StringBuilder sub = new StringBuilder();
                for (int i = 0; i < path.size() - 1; i++) sub.append(i == 0 ? "" : "/").append(text(path.get(i)));
                file.mSubPath = sub.toString();
                list.add(file);
            }
        }
        for (int i = 0; i < list.size(); i++) list.get(i).mFileIndex = i;
        result.mSubFileInfo = list.toArray(new TorrentFileInfo[0]);
        return result;
    }

    private static XLTaskInfo failed() {
        XLTaskInfo info = new XLTaskInfo();
        info.mTaskStatus = 3;
        info.mErrorCode = -1;
        return info;
    }

    /** Stops the task [taskId]: its downloads end after the block they are writing. */
    public synchronized void stopTask(long taskId) {
        stopped.add(taskId);
        tasks.remove(taskId);
    }

    private static void download(long id, String source, File target, XLTaskInfo task) {
        target.getParentFile().mkdirs();
        try (InputStream in = new URL(source).openStream(); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while (!stopped.contains(id) && (n = in.read(buffer)) > 0) out.write(buffer, 0, n);
            task.mTaskStatus = 2;
        } catch (IOException e) {
            task.mErrorCode = -1;
            task.mTaskStatus = 3;
        }
    }

    private static String encodePath(String base, TorrentFileInfo file) {
        StringBuilder path = new StringBuilder();
        for (String part : (base + "/" + file.mSubPath + "/" + file.mFileName).split("/")) {
            if (part.isEmpty()) continue;
            if (path.length() > 0) path.append('/');
            try {
                path.append(URLEncoder.encode(part, "UTF-8").replace("+", "%20"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return path.toString();
    }

    private static String text(Object bytes) {
        return new String((byte[]) bytes, StandardCharsets.UTF_8);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> readTorrent(String path) throws IOException {
        byte[] data = Files.readAllBytes(new File(path).toPath());
        Object value = new Bencode(data).read();
        if (!(value instanceof Map)) throw new IOException("not a torrent: " + path);
        return (Map<String, Object>) value;
    }

    /** Bencode reader: strings as byte[] (the url-list as text), integers as Long, lists, dictionaries with text keys. */
    private static final class Bencode {
        private final byte[] data;
        private int pos;

        Bencode(byte[] data) {
            this.data = data;
        }

        Object read() throws IOException {
            if (pos >= data.length) throw new IOException("truncated torrent");
            byte b = data[pos];
            if (b == 'i') {
                int end = indexOf('e', pos);
                long value = Long.parseLong(new String(data, pos + 1, end - pos - 1, StandardCharsets.US_ASCII));
                pos = end + 1;
                return value;
            }
            if (b == 'l') {
                pos++;
                List<Object> list = new ArrayList<>();
                while (data[pos] != 'e') list.add(read());
                pos++;
                return list;
            }
            if (b == 'd') {
                pos++;
                Map<String, Object> map = new LinkedHashMap<>();
                while (data[pos] != 'e') {
                    String key = text(read());
                    Object value = read();
                    if (key.equals("url-list")) value = urls(value);
                    map.put(key, value);
                }
                pos++;
                return map;
            }
            int colon = indexOf(':', pos);
            int length = Integer.parseInt(new String(data, pos, colon - pos, StandardCharsets.US_ASCII));
            byte[] bytes = new byte[length];
            System.arraycopy(data, colon + 1, bytes, 0, length);
            pos = colon + 1 + length;
            return bytes;
        }

        private Object urls(Object value) {
            if (value instanceof byte[]) return text(value);
            List<String> urls = new ArrayList<>();
            for (Object url : (List<?>) value) urls.add(text(url));
            return urls;
        }

        private int indexOf(char c, int from) throws IOException {
            for (int i = from; i < data.length; i++) if (data[i] == c) return i;
            throw new IOException("truncated torrent");
        }
    }
}
