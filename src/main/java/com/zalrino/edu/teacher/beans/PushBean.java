/*
 * Maps a pass-through push message: a Type plus a ContentBean. The ContentBean carries an id, a
 * data string, a flag for showing a dialog, and separate title and content pairs for the
 * notification bar and the dialog. There are only plain getters and setters, so all reading of the
 * values is left to callers.
 */
package com.zalrino.edu.teacher.beans;

/**
 * Function:个推透传消息
 *
 */
public class PushBean {
    /**
     * 消息类别 0-订单，2-系统消息
     */
    private int Type;
    /**
     * 消息内容
     */
    private ContentBean Content;

    /**
     * The field comment names only the values 0 and 2, and nothing here rejects other numbers.
     */
    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public ContentBean getContent() {
        return Content;
    }

    public void setContent(ContentBean content) {
        Content = content;
    }

    /**
     * Static nested, so it can be built without an enclosing PushBean instance.
     */
    public static class ContentBean {
        /**
         * 消息编号，部分编号表示订单状态变化
         */
        private int Id;
        /**
         * 附带数据：订单编号或网页地址
         */
        private String Data;
        /**
         * 是否弹窗
         */
        private boolean IsDialog;
        /**
         * 通知栏内容
         */
        private StatusBarBean StatusBar;
        /**
         * 弹窗内容
         */
        private DialogBarBean DialogBar;

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getData() {
            return Data;
        }

        public void setData(String data) {
            Data = data;
        }

        /**
         * Named isIsDialog because the field itself is called IsDialog.
         */
        public boolean isIsDialog() {
            return IsDialog;
        }

        public void setIsDialog(boolean isDialog) {
            IsDialog = isDialog;
        }

        /**
         * May be null when the message carries no notification bar part; nothing here fills a
         * default.
         */
        public StatusBarBean getStatusBar() {
            return StatusBar;
        }

        public void setStatusBar(StatusBarBean statusBar) {
            StatusBar = statusBar;
        }

        public DialogBarBean getDialogBar() {
            return DialogBar;
        }

        public void setDialogBar(DialogBarBean dialogBar) {
            DialogBar = dialogBar;
        }

        /**
         * StatusBarBean and DialogBarBean have the same two fields but stay separate types, one
         * for each place the message can appear.
         */
        public static class StatusBarBean {
            private String Title;
            private String Content;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }
        }

        public static class DialogBarBean {
            private String Title;
            private String Content;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }
        }
    }
}
