/*
 * Lists music in a sticky section layout and plays a tapped song through one MediaPlayer at a
 * time. onCreateView binds the layout, builds a MusicListAdapter in the given list mode with a
 * MusicListSectionCallback over this fragment, and adds one empty section that may load more data.
 * play and stop share the player and playing fields. play works as a toggle, so tapping the song
 * that is already playing stops it, and onPause stops playback when the page leaves the screen.
 */
package com.brilaria.wanpu.fragment.my;

import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilaria.wanpu.adaptor.MusicListAdapter;
import com.brilaria.wanpu.base.BaseFragment;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.qmuiteam.qmui.widget.section.QMUISection;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionLayout;
import com.wanpu.blueX.R;

import java.io.IOException;
import java.util.ArrayList;

import util.StringUtils;

public class MusicListFragment extends BaseFragment {
    public MusicListLayoutManager layoutManager;
    /**
     * Passed unchanged to the MusicListAdapter when the view is created.
     */
    public int listMode = 0;
    public boolean autoExpand = false;

    public MusicListAdapter adapter;
    /**
     * The same list is given to adapter.setData. Because it is a field, each onCreateView call
     * appends one more section to it.
     */
    public ArrayList<QMUISection<SectionHeader, SectionItem>> sections = new ArrayList<>();
    @BindView(R.id.section_layout)
    public QMUIStickySectionLayout mSectionLayout;

    @Override
    public final boolean canDragBack() {
        return false;
    }

    @Override
    public final Object onLastFragmentFinish() {
        return null;
    }

    public MusicListFragment() {
    }

    @Override
    public final View onCreateView() {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_music_list, null);
        ButterKnife.bind(this, root);

        layoutManager = new MusicListLayoutManager(getContext());
        mSectionLayout.setLayoutManager(layoutManager);

        adapter = new MusicListAdapter(listMode);
        adapter.setCallback(new MusicListSectionCallback(this));

        mSectionLayout.setAdapter(adapter, true);

        QMUISection<SectionHeader, SectionItem> section = new QMUISection<SectionHeader, SectionItem>(new SectionHeader(""), new ArrayList<SectionItem>());
        section.setExistAfterDataToLoad(true);
        sections.add(section);
        adapter.setData(sections);

        return root;
    }

    /**
     * Both values must be set before onCreateView, which reads listMode to build the adapter.
     */
    public MusicListFragment(int listMode, boolean autoExpand) {
        this.listMode = listMode;
        this.autoExpand = autoExpand;
    }

    /**
     * The song tapped outside pick mode, playing until it ends, is tapped again or the page leaves
     * the screen.
     */
    public MediaPlayer player;
    public String playing;

    public final void play(SectionItem song) {
        String file = StringUtils.toText(song.get("file"));
        // The comparison is taken before stop because stop clears playing. Tapping song A while A
        // plays stops it and returns; tapping B while A plays stops A and starts B.
        boolean again = file.equals(playing);
        stop();
        if (again) {
            return;
        }
        player = new MediaPlayer();
        // prepareAsync returns at once, and playback begins only here, once the player is
        // prepared. On completion, stop releases the player and clears playing.
        player.setOnPreparedListener(MediaPlayer::start);
        player.setOnCompletionListener(mp -> stop());
        try {
            player.setDataSource(file);
            player.prepareAsync();
            // playing is set only when setDataSource and prepareAsync did not throw, so a file
            // that fails is not remembered as playing.
            playing = file;
        } catch (IOException | RuntimeException e) {
            // A bad path or a player in an illegal state releases the player at once, so no
            // half-set player is left behind.
            stop();
        }
    }

    public final void stop() {
        if (player != null) {
            // release frees the player's resources; nulling the field makes the next play create a
            // fresh player.
            player.release();
            player = null;
        }
        playing = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        stop();
    }
}
