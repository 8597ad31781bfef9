/*
 * Connects the section list of a ClickableSectionAdapter to a GroupManageFragment. Child clicks
 * are told apart by view id. For delete, an RxDialog is built in which cancel only closes the
 * dialog and submit hands the item id and the dialog to DeleteGroupClickListener. For edit, the
 * item's id and name go to showGroupEditDialog. loadMore sends an authenticated request and leaves
 * the adapter update to SectionListCallback.
 */
package app.capture;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import http.HttpRequest;
import com.brilaria.wanpu.fragment.media.DeleteGroupClickListener;
import com.brilaria.wanpu.fragment.media.GroupManageFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.tamsiree.rxui.view.dialog.RxDialog;
import com.wanpu.blueX.R;

import java.util.Objects;

/**
 * Group list callbacks: delete asks for confirmation, edit opens the edit dialog, long click
 * toasts the position, and loadMore loads the group list.
 */
public final class GroupSectionCallbacks implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {
    public final GroupManageFragment fragment;

    public GroupSectionCallbacks(GroupManageFragment groupManageFragment) {
        this.fragment = groupManageFragment;
    }

    @Override
    public final void onItemChildClick(View view, QMUISection aVar, int i) {
        if (view.getId() == R.id.media_del) {
            // Ask for confirmation before deleting the group
            SectionItem sectionItem = (SectionItem) aVar.getItemAt(i);
            GroupManageFragment groupManageFragment = this.fragment;
            // Concatenating with "" makes the id a string. A missing key gives "null" rather than
            // an exception.
            String str = "" + sectionItem.get("id");
            int i2 = GroupManageFragment.DEFAULT_GROUP_INDEX;
            Objects.requireNonNull(groupManageFragment);
            RxDialog rxDialog = new RxDialog(groupManageFragment.getContext());
            View inflate = LayoutInflater.from(groupManageFragment.getContext()).inflate(R.layout.view_media_group_del_dialog, null);
            rxDialog.setFullScreen();
            rxDialog.setContentView(inflate);
            ((QMUIRoundButton) inflate.findViewById(R.id.cancel_button)).setOnClickListener(new CancelDialogListener(rxDialog));
            ((QMUIRoundButton) inflate.findViewById(R.id.submit_button)).setOnClickListener(new DeleteGroupClickListener(groupManageFragment, str, rxDialog));
            rxDialog.show();
        } else if (view.getId() == R.id.media_edit) {
            // Id and name are turned into strings the same way as in the delete path. Clicks on
            // any other child view id are ignored.
            SectionItem sectionItem2 = (SectionItem) aVar.getItemAt(i);
            GroupManageFragment.showGroupEditDialog(this.fragment, "" + sectionItem2.get("id"), "" + sectionItem2.get("name"));
        }
    }

    @Override
    public final void onItemLongClick(QMUISection aVar, int i) {
        // Shows only a short toast with the item position; no group action runs.
        Toast.makeText(this.fragment.getContext(), "long click item " + i, Toast.LENGTH_SHORT).show();
    }

    /**
     * A plain click on an item does nothing.
     */
    @Override
    public final void onItemClick(QMUIStickySectionAdapter.ViewHolder viewHolder, QMUISection<SectionHeader, SectionItem> aVar, int i) {
    }

    @Override
    public final void loadMore(QMUISection<SectionHeader, SectionItem> aVar, boolean z) {
        GroupManageFragment groupManageFragment = this.fragment;
        int i = GroupManageFragment.DEFAULT_GROUP_INDEX;
        Objects.requireNonNull(groupManageFragment);
        HttpRequest httpRequest = new HttpRequest("/prod-api/groupList");
        // withAuth is set before execute, so the request is sent with authentication.
        httpRequest.withAuth = true;
        // The section and the flag travel with the callback, so the response is applied to the
        // section that asked for more.
        httpRequest.execute(new SectionListCallback(groupManageFragment, aVar, z));
    }
}
