package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AdImgsApi extends BaseRequest {

    public void getAdImgs(int type, JsonResponseCallback callback) {
        // The int type is boxed and becomes the data value directly.
        super.sendPostJson("zx/GetAdImgs", type, callback);
    }
}
