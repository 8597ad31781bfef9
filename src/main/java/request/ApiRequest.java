package request;

import com.zhouyou.http.model.HttpParams;

import java.io.File;
import java.util.Map;

import http.HttpRequest;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/** A request whose body is a JSON text (jsonBody) or a multipart upload of params and files. */
public class ApiRequest extends HttpRequest {
    private static final MediaType FILE = MediaType.get("application/octet-stream");

    /** The JSON text sent as the body. */
    public String jsonBody;
    /** Sends params, files included, as a multipart form. */
    public boolean isMultipart;

    public ApiRequest(String url) {
        super(url);
    }

    @Override
    protected RequestBody body() {
        if (isMultipart) {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                form.addFormDataPart(param.getKey(), param.getValue());
            }
            for (Map.Entry<String, HttpParams.FileWrapper> param : params.fileParamsMap.entrySet()) {
                Object file = param.getValue().file;
                RequestBody content = file instanceof File ? RequestBody.create((File) file, FILE) : RequestBody.create((byte[]) file, FILE);
                form.addFormDataPart(param.getKey(), param.getValue().fileName, content);
            }
            return form.build();
        }
        return jsonBody != null ? RequestBody.create(jsonBody, JSON) : super.body();
    }
}
