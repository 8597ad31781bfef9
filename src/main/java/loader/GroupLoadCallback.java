package loader;

import com.brilaria.wanpu.fragment.home.GridListViewFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.wanpu.blueX.R;

import kotlin.jvm.functions.Function1;
import util.StringUtils;

/**
 * The member's groups, as /prod-api/groupList gives them, laid out on the MY page: kept for the
 * group choice, and a section of all the member's photos (全部, no group id) followed by one
 * section a group (its id in the header, its name as the title), each of which then loads its own
 * photos. A header opens the group management.
 */
public final class GroupLoadCallback implements Function1<List, Void> {
    public final GridListViewFragment fragment;
    public final int kind;

    public GroupLoadCallback(GridListViewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Void invoke(List groups) {
        fragment.groups = groups;
        List<QMUISection<SectionHeader, SectionItem>> sections = new ArrayList<>();
        sections.add(fragment.createSection("", StringUtils.getString(R.string.全部)));
        for (Object group : groups) {
            sections.add(fragment.createSection(StringUtils.toText(((Map) group).get("id")), StringUtils.toText(((Map) group).get("name"))));
        }
        fragment.sectionAdapter.setData(sections);
        return null;
    }
}
