package app.net.transport;

import app.net.core.RawResponse;
import app.net.core.Request2;

import java.io.IOException;
import java.util.Map;

/**
 * 网络传输接口，根据请求执行HTTP请求
 *
 */
public interface HttpStack {

    /**
     * 执行请求并返回一个响应。
     * @param request 传输请求
     * @param additionalHeaders 附加的请求头
     * @return 响应数据
     */
    RawResponse execute(Request2<?> request, Map<String, String> additionalHeaders) throws IOException;

}
