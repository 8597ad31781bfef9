/*
 * Builds a screen that lists groups in a sticky section layout. onCreateView inflates and binds
 * the layout, adds back and add buttons to the top bar, and installs a section adapter seeded with
 * one empty placeholder section. showGroupEditDialog opens a full-screen dialog for creating or
 * renaming a group, choosing the mode by whether a group id is given. Its cancel button closes the
 * dialog, and its submit button hands the input field, id, old name and dialog to
 * SaveGroupClickListener.
 */
package com.brilaria.wanpu.fragment.media;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.adaptor.GroupManageListAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

import app.capture.CloseDialogListener;
import app.capture.GroupBackClickListener;
import app.capture.GroupEditClickListener;
import app.capture.GroupSectionCallbacks;
import app.capture.MatchWidthLayoutManager;
import util.StringUtils;

import java.util.ArrayList;

public class GroupManageFragment extends BaseFragment {

    public static final int DEFAULT_GROUP_INDEX = 0;
    @BindView(R.id.topbar)
    public QMUITopBarLayout mTopBar;

    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;
    public MatchWidthLayoutManager layoutManager;

    public GroupManageListAdapter adapter;

    @Override
    public final View onCreateView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // With a null parent, the inflated root's own layout_ attributes are not applied. The
        // fragment base class receives the bare view as the return value.
        View rootView = inflater.inflate(R.layout.fragment_group_manage, null);
        // Binding must come before the top bar setup, because mTopBar and mSectionLayout are only
        // filled in by this call.
        ButterKnife.bind(this, rootView);

        // 初始化 TopBar
        mTopBar.addLeftBackImageButton().setOnClickListener(new GroupBackClickListener(this));
        mTopBar.setTitle(StringUtils.getString(R.string.管理分组1));
        // generateViewId gives the add button an id that cannot clash with the ids generated from
        // resources.
        int viewId = View.generateViewId();
        View addButton = mTopBar.addRightImageButton(R.mipmap.group_add, viewId);
        addButton.setOnClickListener(new GroupEditClickListener(this));

        layoutManager = new MatchWidthLayoutManager(getContext());
        mSectionLayout.setLayoutManager(layoutManager);
        adapter = new GroupManageListAdapter(true);
        // The delete and edit child views of each item are registered in clickViewIds.
        // GroupSectionCallbacks, set next, receives the adapter's callbacks on behalf of this
        // fragment.
        adapter.clickViewIds = new int[]{R.id.media_del, R.id.media_edit};
        adapter.setCallback(new GroupSectionCallbacks(this));
        // The adapter is attached only after its click ids and callback are configured.
        mSectionLayout.setAdapter(adapter, true);

        ArrayList initList = new ArrayList<>();
        // The loop runs once (i = 0 only), so setData receives a raw list that holds a single
        // empty section.
        for (int i = 0; i < 1; i++) {
            initList.add(createEmptySection(this));
        }
        adapter.setData(initList);

        return rootView;
    }

    public static void showGroupEditDialog(GroupManageFragment fragment, String groupId, String groupName) {
        RxDialog rxDialog = new RxDialog(fragment.getContext());
        View v = LayoutInflater.from(fragment.getContext()).inflate(R.layout.view_media_group_edit_dialog, null);
        rxDialog.setFullScreen();
        rxDialog.setContentView(v);

        final EditText editText = v.findViewById(R.id.et_text);
        TextView tv_title = v.findViewById(butterknife.R.id.title);
        // An empty groupId means a new group, so the title reads as adding and the input starts
        // blank. Any other id means editing, so the input is prefilled with groupName.
        if (StringUtils.isEmpty(groupId)) {
            tv_title.setText(StringUtils.getString(R.string.新增分组));
        } else {
            tv_title.setText(StringUtils.getString(R.string.编辑分组));
            editText.setText(groupName);
        }
        QMUIRoundButton cancelButton = v.findViewById(R.id.cancel_button);
        cancelButton.setOnClickListener(new CloseDialogListener(rxDialog));

        QMUIRoundButton submitButton = v.findViewById(R.id.submit_button);
        // The listener receives the EditText itself rather than its text, so it reads whatever is
        // typed at click time. It also receives the id, the old name and the dialog.
        submitButton.setOnClickListener(new SaveGroupClickListener(fragment, editText, groupId, groupName, rxDialog));

        rxDialog.show();
    }

    /**
     * Builds a section with an empty-titled header and no items. setExistAfterDataToLoad(true)
     * flags it as having more data to load after it.
     */
    public static QMUISection createEmptySection(GroupManageFragment fragment) {
        QMUISection section = new QMUISection(new SectionHeader(""), new ArrayList<>());
        section.setExistAfterDataToLoad(true);
        return section;
    }
}
