/*
 * Pulls resultStatus out of the raw Alipay result string by scanning every key={value} field.
 */
package alipay;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 支付宝结果串 resultStatus={..};memo={..};result={..} 的解析。
 * 9000 支付成功，8000 结果确认中，其他为失败。
 */
public class PayResult {

    /** A value ends at the "}" that is followed by ";key={" or by the end, so result may hold ";" and "}". */
    private static final Pattern FIELD = Pattern.compile("(\\w+)=\\{(.*?)\\}(?=;\\w+=\\{|$)", Pattern.DOTALL);

    private String resultStatus;

    public PayResult(String rawResult) {
        Matcher matcher = FIELD.matcher(rawResult);
        // If resultStatus appears more than once, the last match wins; if it never appears,
        // getResultStatus returns null.
        while (matcher.find()) {
            if ("resultStatus".equals(matcher.group(1))) {
                resultStatus = matcher.group(2);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
