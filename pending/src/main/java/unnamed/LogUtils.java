package unnamed;

import androidx.media3.common.Metadata;
import androidx.media3.exoplayer.offline.DownloadHelper;

import com.huawei.hms.support.log.HMSLog;

import java.util.Arrays;

/**
 * Static string and logging helpers. An instance also acts as a media3 MetadataOutput that only
 * hands each Metadata to DownloadHelper.g.
 */
public final class LogUtils implements androidx.media3.exoplayer.metadata.MetadataOutput {
//    appendViewLabel
//    原功能: 将 RecyclerView 的 exceptionLabel() 结果追加到传入的 StringBuilder 中，
//          然后返回其对应的 String。

    public static String appendViewLabel(androidx.recyclerview.widget.RecyclerView rv, StringBuilder sb) {
        // The label stays appended to the caller's builder.
        sb.append(rv.exceptionLabel());
        return sb.toString();
    }

    //    joinInt
//    原功能: 返回一个字符串，该字符串由传入的基本字符串 s 与整数 i 以数字拼接而成（相当于 s + "" + i）。

    public static java.lang.String joinInt(java.lang.String s, int i) {
        return s + i;
    }


    //    joinLong
//    原功能: 返回一个字符串，该字符串由传入的基本字符串 s 与长整型 l 以数字拼接而成（相当于 s + "" + l）。

    public static String joinLong(String s, long l) {
        return s + l;
    }

    //    join3
//    原功能: 返回由三个字符串连续拼接而成的字符串（相当于 s1 + s2 + s3）。

    public static String join3(String s1, String s2, String s3) {
        return s1 + s2 + s3;
    }


    //    formatAndLog
//    原功能: 使用给定的格式模板 (format) 及参数数组 (args) 的前 getcount 个元素构造一个新的字符串，
//          检查结果非空（expression 为检查失败时的说明），再返回该格式化后的字符串。
    public static String formatAndLog(Object[] args, int getcount, String format, String expression) {
        // Arrays.copyOf keeps the first getcount args and pads with nulls past the end: args {a,
        // b, c} with getcount 2 formats with a and b only. A negative getcount throws.
        String msg = String.format(format, Arrays.copyOf(args, getcount));
        NullChecks.checkNotNullExpressionValue(msg, expression);
        return msg;
    }

    //    builderOf
//    原功能: 返回一个 StringBuilder 对象，其内容为 base 拼接 other。

    public static java.lang.StringBuilder builderOf(java.lang.String base, java.lang.String other) {
        return new StringBuilder(base).append(other);
    }

    //    builderOf3
//    原功能: 返回一个 StringBuilder 对象，该对象预先包含了 base、a 以及 b 的拼接内容。

    public static java.lang.StringBuilder builderOf3(java.lang.String base, java.lang.String a, java.lang.String b) {
        return new StringBuilder(base).append(a).append(b);
    }

    //    logSecureError
//    原功能: 向给定的 StringBuilder 追加异常的消息，
//          然后调用安全日志方法记录该消息。
    public static void logSecureError(Exception e, StringBuilder builder, String tag) {
        // The caller's builder is changed. A null exception message is appended as "null".
        builder.append(e.getMessage());
        com.huawei.secure.android.common.encrypt.utils.b.b(tag, builder.toString());
    }

    //    hmsLogInfo
//    原功能: 用 HMS 日志方法记录信息，以 str 为标签，将 tag 和整数 i 连接后作为消息。
    public static void hmsLogInfo(String tag, int i, String str) {
        // Note the order: str is the log tag, and tag plus i is the message.
        HMSLog.i(str, tag + i);
    }

    //    logVivoError
//    原功能: 用于记录 Vivo 推送相关错误，将异常的消息追加到 builder 后，
//          以 str 为标签调用 vivo 日志方法。
    public static void logVivoError(Exception e, StringBuilder builder, String str) {
        builder.append(e.getMessage());
        com.vivo.push.util.p.a(str, builder.toString());
    }

    @Override
    public void onMetadata(Metadata metadata) {
        DownloadHelper.g(metadata);
    }
}
