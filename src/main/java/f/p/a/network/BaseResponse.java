package f.p.a.network;

/**
 * <pre>
 *     desc   : 返回实体基类
 * </pre>
 */
public interface BaseResponse<T> {

/** 是否请求成功 */
boolean isSuccess();

/** 获取返回码  */
int code();

/** 获取提示消息  */
String msg();

/** 获取数据 */
T data();
}
