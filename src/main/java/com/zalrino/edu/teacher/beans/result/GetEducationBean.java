package com.zalrino.edu.teacher.beans.result;

/**
 * Function:学历
 *
 */
public class GetEducationBean {
    /**
     * 学历编号，上传时作为字段值
     */
    private String Id;
    /**
     * 学历名称
     */
    private String Name;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    /**
     * The picker shows each item's toString(), so it shows the name.
     */
    @Override
    public String toString() {
        return Name;
    }
}
