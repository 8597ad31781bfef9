/*
 * Click listener that opens the group edit dialog of a GroupManageFragment with null id and name.
 * The edit path in GroupSectionCallbacks passes an item's values instead.
 */
package app.capture;

import android.view.View;

import com.brilaria.wanpu.fragment.media.GroupManageFragment;

public final class GroupEditClickListener implements View.OnClickListener {
    public final GroupManageFragment fragment;

    public GroupEditClickListener(GroupManageFragment groupManageFragment) {
        this.fragment = groupManageFragment;
    }

    @Override
    public final void onClick(View view) {
        GroupManageFragment.showGroupEditDialog(this.fragment, null, null);
    }
}
