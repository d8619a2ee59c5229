/*
 * Enumerates kinds of directory content, each pairing a numeric id with a string resource. The id
 * is the value meant to be stored, and fromId turns a stored id back into a constant.
 * getLocalizedName turns a constant into display text through a Context.
 */
package com.avast.android.cleanercore.internal.directorydb.model

import android.content.Context
import com.avast.android.cleaner.scanner.R

/**
 * The id is separate from the ordinal, and each id is one less than its constant's ordinal.
 * Reordering the constants therefore leaves stored ids unchanged, as long as the id arguments stay
 * the same.
 */
enum class DataType(private val stringResId: Int, val id: Int) {

    /**
     * UNKNOWN holds -1, the only negative id. fromId returns it for any id that no constant holds.
     */
    UNKNOWN(R.string.data_type_unknown, -1),
    OBB(R.string.data_type_obb, 0),
    BACKUP(R.string.data_type_backup, 1),
    EXPORTED_DATA(R.string.data_type_exported_data, 2),
    DOWNLOADED_DATA(R.string.data_type_downloaded_data, 3),
    OFFLINE_DATA(R.string.data_type_offline_data, 4),
    OFFLINE_MAPS(R.string.data_type_offline_maps, 5),
    OFFLINE_MEDIA(R.string.data_type_offline_media, 6),
    OFFLINE_GAME_DATA(R.string.data_type_offline_game_data, 7),
    OFFLINE_BOOKS(R.string.data_type_offline_books, 8),
    HISTORY(R.string.data_type_history, 9),
    LOCALISATION(R.string.data_type_localisation, 10),
    DICTIONARY(R.string.data_type_dictionary, 11),
    WALLPAPERS(R.string.data_type_wallpapers, 12),
    ANIMATED_GIFS(R.string.data_type_animated_gifs, 13),
    AUDIO(R.string.data_type_audio, 14),
    DOCUMENTS(R.string.data_type_documents, 15),
    RECEIVED_IMAGES(R.string.data_type_received_images, 16),
    SENT_IMAGES(R.string.data_type_sent_images, 17),
    STICKERS(R.string.data_type_stickers, 18),
    RECEIVED_VIDEO(R.string.data_type_received_video, 19),
    SENT_VIDEO(R.string.data_type_sent_video, 20),
    IMAGES(R.string.data_type_images, 21),
    VIDEO(R.string.data_type_video, 22),
    RECEIVED_AUDIO(R.string.data_type_received_audio, 23),
    SENT_AUDIO(R.string.data_type_sent_audio, 24),
    RECEIVED_DOCS(R.string.data_type_received_docs, 25),
    SENT_DOCS(R.string.data_type_sent_docs, 26),
    VOICE_NOTES(R.string.data_type_voice_notes, 27),
    PROFILE_PHOTOS(R.string.data_type_profile_photos, 28);

    /**
     * The resource is looked up on each call through the given Context, so the text follows that
     * context's configuration.
     */
    fun getLocalizedName(context: Context): String {
        return context.getString(stringResId)
    }

    companion object {
        /**
         * This is a linear scan over a fresh values() array. For example, fromId(3) gives
         * DOWNLOADED_DATA, while fromId(29) or any other unused id gives UNKNOWN instead of
         * throwing.
         */
        fun fromId(id: Int) = values().find { it.id == id } ?: UNKNOWN
    }
}
