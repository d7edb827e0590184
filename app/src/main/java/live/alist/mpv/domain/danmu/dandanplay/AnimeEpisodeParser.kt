/*
 * Splits a video file name into a title and an episode string. extract first checks for movie, OVA
 * or special keywords and, on a match, returns "movie" as the episode. Otherwise it tries the
 * episode regexes in list order and keeps the first non-blank captured group. extractTitle prefers
 * the best-scored square-bracket segment and falls back to the regex stripping in cleanTitle. The
 * object holds only immutable patterns and lists, so calls share no mutable state.
 */
package live.alist.mpv.domain.danmu.dandanplay

import java.util.regex.Pattern

/**
 * 解析动画文件名中标题和集数信息的工具类。
 *
 * 支持常见的集数模式，例如：
 *   - S01E05, Ep05, e05, EP 05
 *   - 第5集, 第05话
 *   - [05]
 *   - #05
 *   - 05 (独立数字)
 *
 * 同时处理剧场版 / OVA / 电影等关键词以及文件名的中英混合。
 */
object AnimeEpisodeParser {

    // 常见字幕组/平台关键词（用于剔除）
    private val fansubKeywords = listOf(
        "opfans", "maplesnow", "lilith",
        "loli", "raw", "sub", "fansub", "字幕"
    )

    // 集数模式列表
    private val episodePatterns = listOf(
        Regex("s\\d{1,3}e(\\d{1,4})", RegexOption.IGNORE_CASE),
        Regex("""\b(?:ep|episode|e)[\s._-]?(\d{1,4})\b""", RegexOption.IGNORE_CASE),
        Regex("""第\s*([0-9一二三四五六七八九十]{1,4})\s*(集|话)?"""),
        Regex("""[\[【](\d{1,4})[\]】]"""),
        Regex("""\b(?:vol\.?|v)[\s._-]?(\d{1,4})\b""", RegexOption.IGNORE_CASE),
        Regex("""#(\d{1,4})"""),
        // 独立数字（不是年份）
        Regex("""(?<![\dxXhH])(?!19\d\d|20\d\d)(\d{1,4})(?![\dpPkK])""")
    )

    // 电影 / OVA 关键词
    private val moviePattern = Regex(
        """\b(movie|the\.?movie|ova|oad)\b|剧场版|特别篇|总集篇""",
        RegexOption.IGNORE_CASE
    )

    /** 提取标题，基于方括号优先并根据评分排序 */
    private fun extractTitle(raw: String): String? {
        // The non-greedy group captures each [..] segment separately; only square brackets are
        // scanned here, not 【】.
        val bracketCandidates = Regex("""\[(.*?)\]""")
            .findAll(raw)
            .map { it.groupValues[1] }
            .filter { isPossibleTitle(it) }
            .sortedByDescending { scoreAsTitle(it) }
            .toList()

        // sortedByDescending is stable, so tied scores keep left-to-right order. Example: in "[Sub
        // Group][One_Punch][05]" only "One_Punch" survives the filter.
        if (bracketCandidates.isNotEmpty()) {
            return normalizeTitle(bracketCandidates.first())
        }

        // fallback：整体清洗
        val cleaned = cleanTitle(raw)
        // Returns null on a blank result so that extract falls back to the raw file name.
        return cleaned.ifBlank { null }
    }

    /** 简单判断是否可能是标题 */
    private fun isPossibleTitle(text: String): Boolean {
        val lower = text.lowercase()
        // Rejects resolution tags, codecs, language codes and fansub words, and requires at least
        // one letter; CJK characters count as letters for isLetter.
        return !(
                lower.matches(Regex("""\d+p""")) ||
                        "aac" in lower || "flac" in lower ||
                        "x264" in lower || "x265" in lower ||
                        "hevc" in lower ||
                        lower in listOf("chs", "cht", "jap", "jp", "eng", "raw") ||
                        fansubKeywords.any { it in lower }
                ) && lower.any { it.isLetter() }
    }

    /** 对常见的作品名进行规范化 */
    private fun normalizeTitle(input: String): String {
        val lower = input.lowercase()
        // The matches run on the input before underscores become spaces.
        return when {
            "one punch" in lower -> "One Punch Man"
            "tokyo ghoul" in lower -> "Tokyo Ghoul"
            else -> input.replace('_', ' ').trim()
        }
    }

    /** 计算标题得分 */
        internal fun scoreAsTitle(text: String): Int {
        // Example: "One_Punch" scores 2 for the underscore, 2 for its length of 9 and 1 for
        // lowercase letters, giving 5.
        var score = 0
        val lower = text.lowercase()

        if ("_" in text || " " in text) score += 2
        if (text.length in 2..30) score += 2
        if (lower.any { it.isLowerCase() }) score += 1
        if (fansubKeywords.any { it in lower }) score -= 5

        return score
    }

    /**
     * The order matters: the extension goes before dots become spaces, and separators become
     * spaces before the \b-anchored episode and tag patterns run.
     */
    fun cleanTitle(raw: String): String {
        var title = raw

        // 去掉常见的扩展名
        title = Pattern
            .compile("\\.(mkv|mp4|avi|webm|flv|ts)$", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(title)
            .replaceAll("")

        // 将常见分隔符替换为空格
        title = title.replace(Regex("[._-]+"), " ")

        // 移除显式的集数标记如 S01E05 等
        title = Pattern
            .compile("\\bS?\\d{1,3}E?\\d{1,4}\\b", Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            .matcher(title)
            .replaceAll(" ")

        // 去掉技术关键词
        title = Pattern
            .compile(
                "\\b(720p|1080p|2160p|4k|web[- ]?dl|bdrip|bluray|x26[45]|h26[45]|aac|flac|raw)\\b",
                Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE
            )
            .matcher(title)
            .replaceAll(" ")

        // 移除年份，后面再处理独立集数
        title = title.replace(Regex("\\b(19|20)\\d{2}\\b"), " ")

        // 移除中文集数标识
        title = title.replace(Regex("第\\s*([0-9一二三四五六七八九十]{1,4})\\s*(集|话)?"), " ")

        // 删除孤立的数字序列（集数）
        title = java.util.regex.Pattern
            .compile("(?<!\\d)(?!19\\d\\d|20\\d\\d)(\\d{1,4})(?!\\d)")
            .matcher(title)
            .replaceAll(" ")

        // 压缩空白
        title = title.trim()
        // Runs of spaces left by the replacements collapse to one; the earlier trim means no edge
        // spaces remain.
        title = java.util.regex.Pattern.compile("\\s+").matcher(title).replaceAll(" ")

        return normalizeTitle(title)
    }

    /**
     * 解析文件名，返回 Pair(标题, 集数)。
     * 如果是剧场版/电影，则集数为 "movie"。
     */
    fun extract(fileName: String): Pair<String, String?> {
        // Lowercasing is used only for the movie check; the episode patterns run on the original
        // name with their own case flags.
        val lower = fileName.lowercase()

        // 电影: 返回标题与 "movie" 标识
        if (moviePattern.containsMatchIn(lower)) {
            val cleanedTitle = extractTitle(fileName) ?: fileName
            return cleanedTitle to "movie"
        }

        // 集数提取
        val episode = episodePatterns.firstNotNullOfOrNull { pattern ->
            pattern.find(fileName)?.groupValues?.getOrNull(1)?.takeIf { it.isNotBlank() }
        }

        // The episode is null when no pattern matched, and Chinese numerals are returned
        // unconverted. Example: "Show - 03 [1080p].mkv" gives "03" from the bare-number pattern,
        // since that earlier match is found before "1080".
        val cleanedTitle = extractTitle(fileName) ?: fileName
        return cleanedTitle to episode
    }
}
