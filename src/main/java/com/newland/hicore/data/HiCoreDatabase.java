/*
 * Holds one process-wide Room database for the SDK, stored in the file hicore.db. It is built
 * lazily from the HiCoreService context and hands out DAOs for route channels, AIDs, BIN ranges
 * and default channels.
 */
package com.newland.hicore.data;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.newland.hicore.HiCoreService;
import com.newland.hicore.data.dao.AidDao;
import com.newland.hicore.data.dao.BinRangeDao;
import com.newland.hicore.data.dao.DefaultChannelDao;
import com.newland.hicore.data.dao.RouteChannelDao;

/**
 * HiCore SDK数据库
 */
public abstract class HiCoreDatabase extends RoomDatabase {

    private static final String DB_NAME = "hicore.db";
    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built database
     * to other threads.
     */
    private static volatile HiCoreDatabase instance;

    /**
     * 获取数据库实例
     */
    public static HiCoreDatabase getInstance() {
        if (instance == null) {
            synchronized (HiCoreDatabase.class) {
                // The second check inside the lock stops two threads that both saw null from
                // building two databases on the same file.
                if (instance == null) {
                    // Only the first call takes a context from HiCoreService, and later calls
                    // return the instance built then.
                    Context context = HiCoreService.getInstance().getContext();
                    instance = Room.databaseBuilder(context,
                            HiCoreDatabase.class, DB_NAME)
                            // 允许在主线程执行查询（建议仅用于数据加载）
                            .allowMainThreadQueries()
                            // 设置日志模式。WRITE_AHEAD_LOGGING为预写日志模式，效率更好，但可能的副作用是存在三个文件（hicore.db、hicore.db-shm和hicore.db-wal）
                            .setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract RouteChannelDao routeRuleDao();

    public abstract AidDao aidDao();

    public abstract BinRangeDao binRangeDao();
    public abstract DefaultChannelDao defaultChannelDao();

}
