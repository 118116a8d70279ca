/*
 * Posts an empty string as data to ls/AuditingWithdraw, wrapped with the stored access code.
 */
package com.zalrino.edu.teacher.api.endpoint;

import com.zalrino.edu.teacher.api.BaseRequest;
import com.zalrino.edu.teacher.api.JsonResponseCallback;

public class AuditingWithdrawApi extends BaseRequest {
    public void auditingWithdraw( JsonResponseCallback callback) {
        super.sendPostJson("ls/AuditingWithdraw", "", callback);
    }
}
