package com.torbenex.live.core.data.source.room.database;

import android.app.Application;

import chat.db.MessageDao;

import app.room.flow.t_2;

public abstract class InWeDatabaseManager extends t_2 {

    public static InWeDatabaseManager instance;
    public static final Builder builder = new Builder();

    public abstract MessageDao getChatMessageDao();

    public static final class Builder {

        /**
         * Synchronized so two callers cannot build at the same moment; each call still builds a
         * new object and never sets instance.
         */
        public final synchronized InWeDatabaseManager build(Application application) {
            t_2.a_2 builder = new t_2.a_2<>(application, "inwe_production");
            builder.f = false;
            builder.g = true;
            return (InWeDatabaseManager) builder.a();
        }
    }
}
