/*
 * Feeds the music list adapter and reacts to taps on its rows. loadMore takes songs either from
 * the device's media store, delivered in one batch with no further pages, or page by page from the
 * server, keeping the last page in pageInfo to work out the next page number. A tap either returns
 * the chosen song to another screen through an event bus message and closes this one, or plays it
 * in place, depending on the fragment's autoExpand flag.
 */
package com.brilaria.wanpu.fragment.my;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import app.core.MainHandler;
import app.core.TimeFormatter;
import app.event.EventMessage;
import http.HttpRequest;
import com.brilaria.wanpu.model.PageableList;
import com.brilaria.wanpu.model.SectionHeader;
import com.brilaria.wanpu.model.SectionItem;
import com.brilaria.wanpu.model.Song;
import com.brilaria.wanpu.adaptor.ClickableSectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUIStickySectionAdapter;
import com.qmuiteam.qmui.widget.section.QMUISection;
import callback.ApiCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

public final class MusicListSectionCallback implements ClickableSectionAdapter.Callback<SectionHeader, SectionItem> {
    public final MusicListFragment fragment;
    /**
     * Last page received from the server; null means the next network request asks for page 0.
     */
    public PageableList pageInfo;

    public MusicListSectionCallback(MusicListFragment f) {
        fragment = f;
    }

    @Override
    public final void onItemChildClick(View view, QMUISection sectionInfo, int position) {

    }

    @Override
    public final void onItemLongClick(QMUISection sectionInfo, int position) {
        Toast.makeText(fragment.getContext(), "long click item " + position, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onItemClick(QMUIStickySectionAdapter.ViewHolder holder, QMUISection<SectionHeader, SectionItem> section, int position) {
        if (fragment.autoExpand) {
            SectionItem song = section.getItemAt(position);
            // The message carries the song's name, formatted time and file path under the same
            // keys the list rows use.
            EventMessage<Object> msg = new EventMessage<>(-9);
            HashMap<String, Object> data = new HashMap<>();
            data.put("name", song.get("name"));
            data.put("times", song.get("times"));
            data.put("file", song.get("file"));
            msg.data = data;
            EventBus.getDefault().post(msg);
            fragment.popBackStack();
        } else {
            fragment.play(section.getItemAt(position));
        }
    }

    @Override
    public final void loadMore(final QMUISection<SectionHeader, SectionItem> section, final boolean smoothScrollToBottom) {
        if (fragment.listMode==0) { // 从本地加载音乐列表的歌曲信息
            final List<Song> songs = new ArrayList<>();
            // The media store query runs on the thread that called loadMore; only the adapter
            // update is posted to the main thread.
            readLocalMusic(fragment.getContext(), songs);
            MainHandler.getInstance().mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The fragment may have been detached while the query ran, so the adapter is
                    // touched only if it is still attached.
                    if (fragment.isAttachedToActivity()) {
                        List<SectionItem> songItems = new ArrayList<>();
                        for (int i = 0; i < songs.size(); i++) {
                            SectionItem item = new SectionItem();
                            item.put("name", songs.get(i).getSong());
                            item.put("times", songs.get(i).getTime());
                            item.put("file", songs.get(i).getPath());
                            songItems.add(item);
                        }
                        // Passing false for more data means a local list never asks to load
                        // another page.
                        fragment.adapter.finishLoadMore(section, songItems, smoothScrollToBottom, false);
                    }
                }
            });
        } else { // 从网络加载歌曲列表
            HttpRequest hr = new HttpRequest("/prod-api/musicList");
            hr.withAuth = true;
            // Page 0 at first, then one past the last page received.
            hr.params.put("pageNum", (pageInfo==null ? 0 : pageInfo.getPageNum()+1)+"");
            hr.params.put("pageSize", "10");
            hr.execute(new ApiCallback() {
                @Override
                public void onSuccess(Object json) {
                    PageableList pageableList = (PageableList) json;
                    pageInfo = pageableList;
                    fragment.adapter.finishLoadMore(section, pageableList.getItemList(), smoothScrollToBottom, pageableList.isMore());
                }
            });
        }
    }

    /**
     * Fills songs with each media store audio row larger than 800,000 bytes, reading title,
     * artist, album, path, duration and size by column name and turning the duration into display
     * time.
     */
    private static void readLocalMusic(Context context, List<Song> songs) {
        Song song;
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                null, null, null,
                MediaStore.Audio.Media.IS_MUSIC);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                song = new Song();
                song.song = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE));
                song.singer = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST));
                song.album = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM));
                song.path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA));
                song.duration = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION));
                song.size = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.SIZE));
                song.time = TimeFormatter.formatTime(song.duration);
                // A 500,000 byte file is dropped here, while a 2,000,000 byte file is kept.
                if (song.size > 1000 * 800) {
                    if (song.song.contains("-")) {
                        // A title like "Artist-Title" becomes singer "Artist" and song "Title";
                        // with more dashes, as in "A-B-C", only the first two parts are used, so
                        // the song becomes "B".
                        String[] str = song.song.split("-", -1);
                        song.singer = str[0];
                        song.song = str[1];
                    }
                    songs.add(song);
                }
            }
            cursor.close();
        }
    }
}
