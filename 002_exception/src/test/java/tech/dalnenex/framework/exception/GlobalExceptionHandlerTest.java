/*
 * Starts a full Spring Boot web context with a small controller and drives it through MockMvc,
 * once for each failure kind: a BusinessException, a request body that fails validation, and any
 * other exception. Each test expects HTTP 500 and a JSON body whose code and message match the
 * business, validator or default link of the exception chain.
 */
package tech.dalnenex.framework.exception;

import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

import javax.validation.Valid;
import javax.validation.constraints.NotBlank;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

import tech.dalnenex.framework.exception.exceptions.BusinessException;
import tech.dalnenex.framework.exception.properties.ExceptionProperties;
import tech.dalnenex.framework.test.MockRestfulRequestFactory;

/**
 * The default message is overridden here, so the last test can show that the configured value
 * reaches the response.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(properties = "hdis.response.exception.defaulted=服务异常")
@AutoConfigureMockMvc
public class GlobalExceptionHandlerTest {

    /**
     * The nested application gives the test its own boot configuration and one endpoint per
     * failure kind.
     */
    @SpringBootApplication
    @RestController
    static class App {
        @GetMapping("/order/{id}")
        String order(@PathVariable String id) {
            // The message ends with the path id, so a request for 7 must come back with the
            // exception's own text, 订单不存在:7, unchanged.
            throw new BusinessException("订单不存在:" + id);
        }

        @PostMapping("/user")
        String user(@Valid @RequestBody User user) {
            return user.name;
        }

        @GetMapping("/boom")
        String boom() {
            throw new IllegalStateException("boom");
        }
    }

    static class User {
        @NotBlank
        public String name;
    }

    @Autowired
    private MockMvc mockMvc;

    @Test
    public void businessExceptionAnswersItsKeyAndMessage() throws Exception {
        // The test expects the code to be BUSINESS_KEY, the key carried by this BusinessException,
        // next to its message.
        mockMvc.perform(MockRestfulRequestFactory.get("/order/{id}", 7)).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(ExceptionProperties.BUSINESS_KEY))
                .andExpect(jsonPath("$.message").value("订单不存在:7"));
    }

    @Test
    public void failedValidationAnswersTheValidatorMessage() throws Exception {
        // The body is valid JSON but its name is blank, so @Valid rejects it. The expected message
        // is the fixed validator text, not the constraint's own message.
        mockMvc.perform(MockRestfulRequestFactory.post("/user", "{\"name\":\" \"}")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(ExceptionProperties.VALIDATOR_KEY))
                .andExpect(jsonPath("$.message").value("输入错误，请检查输入字段"));
    }

    @Test
    public void otherExceptionsAnswerTheConfiguredDefaultMessage() throws Exception {
        // IllegalStateException matches neither earlier link, so the default link answers. Its
        // message must be the value set in the properties above, not the exception's own text.
        mockMvc.perform(MockRestfulRequestFactory.get("/boom")).andExpect(status().isInternalServerError())
                .andExpect(jsonPath("$.code").value(ExceptionProperties.DEFAULTED_KEY))
                .andExpect(jsonPath("$.message").value("服务异常"));
    }
}
