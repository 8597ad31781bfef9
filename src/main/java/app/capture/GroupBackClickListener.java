/*
 * Click listener that pops the GroupManageFragment off its QMUI back stack. The fragment is used
 * through its QMUIFragment type to call popBackStack().
 */
package app.capture;

import android.view.View;

import com.brilaria.wanpu.fragment.media.GroupManageFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;

public final class GroupBackClickListener implements View.OnClickListener {
    public final GroupManageFragment fragment;

    public GroupBackClickListener(GroupManageFragment groupManageFragment) {
        this.fragment = groupManageFragment;
    }

    @Override
    public final void onClick(View view) {
        QMUIFragment qMUIFragment = this.fragment;
        int i = GroupManageFragment.DEFAULT_GROUP_INDEX;
        qMUIFragment.popBackStack();
    }
}
