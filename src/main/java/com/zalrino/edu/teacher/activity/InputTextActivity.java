/*
 * Reusable text-entry screen. An EditTextPropertyBean in the "data" extra supplies the title,
 * starting text, hint and line count. On save, the edited text returns to the caller as a "data"
 * string with RESULT_OK. The activity watches typing to show or hide the clear button. Leaving
 * through the title bar's back icon finishes without setting a result.
 */
package com.zalrino.edu.teacher.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalrino.edu.teacher.R;
import com.zalrino.edu.teacher.base.BaseActivity;
import com.zalrino.edu.teacher.base.BasePresenter;
import com.zalrino.edu.teacher.base.ClickThrottle;
import com.zalrino.edu.teacher.beans.EditTextPropertyBean;
import com.zalrino.edu.teacher.utils.CommonUtils;
import com.zalrino.edu.teacher.widgets.TitleBar;

/**
 * <pre>
 *     desc   : 输入对话框
 * </pre>
 */
public class InputTextActivity extends BaseActivity<BasePresenter> implements TextWatcher {
    @BindView(R.id.titleBar)
    TitleBar mTitleBar;
    @BindView(R.id.et_content)
    EditText mETContent;
    @BindView(R.id.ibtn_clean)
    View mIBtnClean;

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.dialog_input_text;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Callers must pass this bean, since every setting below is read from it.
        EditTextPropertyBean textPropertyBean = getIntent().getParcelableExtra("data");
        if (CommonUtils.isEmpty(textPropertyBean.title)) {
            mTitleBar.setTitleRes(R.string.edit);
        } else {
            mTitleBar.setTitle(textPropertyBean.title);
        }
        mTitleBar.setLeftIcon(R.mipmap.ic_back)
                .setLeftClickListener(this)
                .setRightText(R.string.save)
                .setRightClickListener(this);
        if (!CommonUtils.isEmpty(textPropertyBean.content)) {
            mETContent.setText(textPropertyBean.content);
        }
        if (!CommonUtils.isEmpty(textPropertyBean.hint)) {
            mETContent.setHint(textPropertyBean.hint);
        }
        mETContent.setSingleLine(false);
        // setLines follows setSingleLine(false), which lifts the line cap, so the caller's line
        // count is the one that stays.
        mETContent.setLines(textPropertyBean.lines);
        // The watcher is added after the starting text is set, so that text does not trigger
        // onTextChanged. The clear button keeps its layout visibility until the first edit.
        mETContent.addTextChangedListener(this);
    }

    @OnClick
    @Override
    public void onClick(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.ibtn_clean:
                    mETContent.setText("");
                    // Clearing returns without finishing, and the resulting text change hides the
                    // clear button.
                    return;
                case R.id.title_right:
                    // When CommonUtils.isEmpty judges the text empty, an error snackbar shows and
                    // the screen stays open with no result.
                    if (CommonUtils.isEmpty(mETContent.getText().toString())) {
                        onShowSnackbar(R.string.err_content_empty);
                        return;
                    }
                    Intent intent = new Intent();
                    intent.putExtra("data", mETContent.getText().toString());
                    setResult(Activity.RESULT_OK, intent);
                    // falls through to finish()
                case R.id.title_left:
                    finish();
                    break;
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The clear button is shown only while there is text to clear.
        mIBtnClean.setVisibility(s != null && s.length() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
