/*
 * Builds Spring MockMvc requests that ask for JSON responses; post and put also send a UTF-8 JSON
 * body, while get and delete send none.
 */
package tech.dalnenex.framework.test;

import lombok.NonNull;

import org.springframework.http.MediaType;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders;

public class MockRestfulRequestFactory {


    public static MockHttpServletRequestBuilder post(@NonNull String url, String content) {
        return MockMvcRequestBuilders
                .post(url).content(content).contentType(MediaType.APPLICATION_JSON).characterEncoding("UTF-8")
                .accept(MediaType.APPLICATION_JSON);
    }

    /**
     * uriVars fill the url's template placeholders in order, so "/items/{id}" with 5 becomes
     * "/items/5".
     */
    public static MockHttpServletRequestBuilder delete(@NonNull String url, Object... uriVars) {
        return MockMvcRequestBuilders
                .delete(url, uriVars).accept(MediaType.APPLICATION_JSON);
    }

    public static MockHttpServletRequestBuilder get(@NonNull String url, Object... uriVars) {
        return MockMvcRequestBuilders
                .get(url, uriVars).accept(MediaType.APPLICATION_JSON);
    }

    /**
     * Same body and headers as post, with the PUT method.
     */
    public static MockHttpServletRequestBuilder put(@NonNull String url, String content) {
        return MockMvcRequestBuilders
                .put(url).content(content).contentType(MediaType.APPLICATION_JSON).characterEncoding("UTF-8").accept(MediaType.APPLICATION_JSON);
    }
}
