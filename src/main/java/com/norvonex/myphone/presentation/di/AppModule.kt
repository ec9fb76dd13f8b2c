/*
 * Hilt module in the singleton component that supplies the Room note database, its DAO, and Google
 * sign-in options and client asking for email and Drive file scope. The database is cached in
 * instance, which getInstance and setInstance expose so other code can read or replace it.
 */
package com.norvonex.myphone.presentation.di

import android.content.Context
import androidx.room.Room
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.api.services.drive.DriveScopes
import com.norvonex.myphone.data.NoteDao
import com.norvonex.myphone.data.database.NoteDataBase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
object AppModule {
    private var instance: NoteDataBase? = null

    fun getInstance(): NoteDataBase? {
        return instance
    }

    fun setInstance(db: NoteDataBase?) {
        instance = db
    }

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext context: Context): NoteDataBase {
        // Checks twice, the second time under a lock on the module. If two threads both see null,
        // only the first builds a database, and the second finds the result already stored.
        return instance ?: synchronized(this) {
            instance ?: Room.databaseBuilder(
                context,
                NoteDataBase::class.java,
                "note_database"
            )
                .build().also { instance = it }
        }
    }

    @Singleton
    @Provides
    fun provideNoteDao(db: NoteDataBase): NoteDao {
        return db.getNoteDao()
    }

    @Provides
    @Singleton
    fun provideGoogleSingingOptions(): GoogleSignInOptions {

        return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DriveScopes.DRIVE_FILE))
            .build()

    }

    @Provides
    @Singleton
    fun provideSingingClient(
        @ApplicationContext context: Context
    ): GoogleSignInClient {
        // Calls the options function directly, so this client gets its own options object rather
        // than the one Hilt provides.
        return GoogleSignIn.getClient(context, provideGoogleSingingOptions())
    }
}
