package app.base.ui;

import static org.junit.Assert.*;

import com.solraro.yunyou.bean.BaseResult;

import f.p.a.network.ApiException;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.*;

/** BaseModel.netCall hands back the data of a successful answer and throws on a failed one. */
public class BaseModelTest {
    private final BaseModel model = new BaseModel() { };

    @Test
    public void failedAnswerThrowsApiExceptionWithItsStatusAndMessage() throws Exception {
        assertEquals("saved", call(new BaseResult<>(200, "success", "saved")));
        ApiException e = assertThrows(ApiException.class, () -> call(new BaseResult<>(401, "wrong account or password", "ignored")));
        assertEquals(401, e.getErrorCode());
        assertEquals("wrong account or password", e.getErrorMessage());
    }

    private Object call(BaseResult<String> answer) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> model.netCall(c -> answer, continuation));
    }
}
