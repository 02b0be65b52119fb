/*
 * Tells Dagger how to obtain each of the seven DAOs, all taken from the single database held in
 * appDatabase. @Singleton makes the component keep the first DAO it gets for each type, so every
 * injection site in that component shares one object. The first provider call reads appDatabase,
 * which creates the database through AppDatabase.getInstance.
 */
package com.dalrator.listeningplayer.room

import com.dalrator.listeningplayer.room.table.LongTextDao
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao
import com.dalrator.listeningplayer.room.table.MediaItemDao
import com.dalrator.listeningplayer.room.table.MediaLrcDao
import com.dalrator.listeningplayer.room.table.MediaOriTextDao
import com.dalrator.listeningplayer.room.table.PlayConfigDao
import com.dalrator.listeningplayer.room.table.PlayRecordDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class RoomModule {
    @Singleton
    @Provides
    fun provideMediaItemDao(): MediaItemDao {
        // Room returns its DAO implementation here; nothing in this call opens the file or runs
        // migrations, which waits for the first query.
        return appDatabase.mediaItemDao()
    }

    @Singleton
    @Provides
    fun provideMediaLrcDao(): MediaLrcDao {
        return appDatabase.mediaLrcDao()
    }

    @Singleton
    @Provides
    fun provideMediaAmplitudeDao(): MediaAmplitudeDao {
        return appDatabase.mediaAmplitudeDao()
    }

    @Singleton
    @Provides
    fun providePlayConfigDao(): PlayConfigDao {
        return appDatabase.playConfigDao()
    }

    @Singleton
    @Provides
    fun provideLongTextDao(): LongTextDao {
        return appDatabase.longTextDao()
    }

    @Singleton
    @Provides
    fun providePlayRecordDao(): PlayRecordDao {
        return appDatabase.playRecordDao()
    }

    @Singleton
    @Provides
    fun provideMediaOriTextDao(): MediaOriTextDao {
        return appDatabase.mediaOriTextDao()
    }
}
