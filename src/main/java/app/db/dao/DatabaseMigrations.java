/*
 * Holds two Room schema migrations that Room runs in order when upgrading the database. The step
 * from 3 to 4 adds the email and isVerified columns to the user table and creates the UserGoat
 * table. The step from 4 to 5 adds isPublic to UserGoat and interests to User.
 */
package app.db.dao;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseMigrations {
    public static final Migration MIGRATION_3_4 = new Migration(3, 4) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            // The added columns have no default, so rows that already exist get NULL in them.
            db.execSQL("ALTER TABLE user ADD COLUMN email TEXT");
            db.execSQL("ALTER TABLE user ADD COLUMN isVerified INTEGER");
            // NOT NULL is set only on id, the text profile fields and isPremium. Every other
            // column may hold NULL, which UserGoatCallable maps to null.
            db.execSQL("CREATE TABLE `UserGoat` (`id` TEXT PRIMARY KEY NOT NULL,`authorId` TEXT NOT NULL,`createdAt` TEXT NOT NULL,`updatedAt` TEXT NOT NULL,`name` TEXT NOT NULL,`nickname` TEXT NOT NULL,`description` TEXT NOT NULL,`avatarUrl` TEXT NOT NULL,`isPremium` INTEGER NOT NULL,`isConfirmed` INTEGER,`status` TEXT,`type` TEXT,`functionType` TEXT,`headerText` TEXT,`info` TEXT,`tutorialInfo` TEXT,`coverImageUrl` TEXT,`coverBgColor` TEXT,`chatBgImageUrl` TEXT,`toneOfVoiceSettings` TEXT,`popularMessages` TEXT,`tagWrappers` TEXT,`socialMediaLinks` TEXT,`docFileWrappers` TEXT,`userCount` INTEGER,`messageCount` INTEGER)");
        }
    };
    public static final Migration MIGRATION_4_5 = new Migration(4, 5) {
        @Override
        public final void migrate(SupportSQLiteDatabase db) {
            db.execSQL("ALTER TABLE `UserGoat` ADD COLUMN isPublic INTEGER");
            // SQLite matches table names without regard to case, so User here is the same table as
            // user in the previous migration.
            db.execSQL("ALTER TABLE `User` ADD COLUMN interests TEXT");
        }
    };
}
