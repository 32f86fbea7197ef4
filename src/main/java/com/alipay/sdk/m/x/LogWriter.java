/*
 * Appends one line per call to a log file whose directory, name and line prefix come from static
 * fields set by configure. write and writeThrowable each wrap a single string in a list and pass
 * it to writeEntries. writeEntries builds the line, creates the directory and file if needed, and
 * either appends or overwrites depending on the resulting size. All four methods are static
 * synchronized, so they share the class lock and a write never sees a half-applied configure.
 * writeEntries returns without writing when StringUtils2.isEmpty reports the file name or header
 * as empty.
 */
package com.alipay.sdk.m.x;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import com.alipay.sdk.m.u.StringUtils2;

/**
 * 记录日志的工具类。
 * <p>LogWriter: write logs.
 */
public final class LogWriter {
    public static String logDir = "";
    public static String logFileName = "";
    public static String logHeader = "";

    /**
     * 将未经转换的String写入日志。
     * <p>Write sting directlly
     * @param line 文本。
     */
    public synchronized static void write(String line) {
        List<String> lines = new ArrayList<String>();
        lines.add(line);
        writeEntries(lines);
    }

    /**
     * 设置日志目录、日志文件名以及每行日志的前缀。
     */
    public static synchronized void configure(String dir_, String fileName_, String header_) {
        logDir = dir_;
        logFileName = fileName_;
        logHeader = header_;
    }

    /**
     * 将异常的堆栈信息写入日志文件。
     * <p>
     * Writes the stack trace of the given {@link Throwable} into the log file.
     */
    public static synchronized void writeThrowable(Throwable t) {
        List<String> lines = new ArrayList<String>();
        // A null throwable still writes a line, holding only the header and a separator.
        String line = "";
        if (t != null) {
            StringWriter writer = new StringWriter();
            PrintWriter printWriter = new PrintWriter(writer);
            // The whole trace, with its own line breaks, becomes one entry, so one log record
            // spans several lines in the file.
            t.printStackTrace(printWriter);
            line = writer.toString();
        }
        lines.add(line);
        writeEntries(lines);
    }

    /**
     * 将文本写入日志文件。
     *
     * <p>
     * 为避免造成存储占用过多，对于不同大小的文件采取不同的策略：
     * <li>1、如果写入后不大于目标文件大小的上限，则直接追加；
     * <li>2、否则，将直接覆盖文件（即清除之前内容）。
     *
     * <p>
     * Writes the given information into the log file.
     *
     * @param lines 文本。
     */
    public synchronized static void writeEntries(List<String> lines) {
        if (StringUtils2.isEmpty(logFileName) || StringUtils2.isEmpty(logHeader))
            return;

        // Lays out the line as the header, then ", " before each entry, then a newline; header H
        // with entries a and b gives "H, a, b" and a newline.
        StringBuffer sb = new StringBuffer();
        sb.append(logHeader);
        for (String line : lines)
            sb.append(", " + line);
        sb.append("\n");

        // Any I/O failure from here on is swallowed by the empty catch, so callers do not learn
        // that a line was lost.
        try {
            File dir = new File(logDir);
            if (!dir.exists())
                dir.mkdirs();

            File f = new File(logDir, logFileName);
            if (!f.exists())
                f.createNewFile();
            long fileLength = f.length();

            FileWriter fw = null;
            // Compares the characters to be written plus the current file bytes against 51200. A
            // 51000-byte file and a 300-character line total 51300, so the file is truncated and
            // then holds only the new line; at exactly 51200 the line is still appended.
            if (sb.length() + fileLength <= 51200L) {
                //fileLength + sb.length() <= 51200，则append
                fw = new FileWriter(f, true);
            } else {
                //fileLength + sb.length() > 51200， 则覆盖原文件内容
                fw = new FileWriter(f);
            }
            fw.write(sb.toString());
            fw.flush();
            fw.close();

        } catch (Exception ex) {
        }
    }
}
