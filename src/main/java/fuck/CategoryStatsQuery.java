/*
 * Gathers, for the current app user, the answer count and summed answer duration of each question
 * category from the app's SQLite database. The statistics screen uses these rows for its pie chart
 * and its averages.
 */
package fuck;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.util.ArrayList;
import java.util.List;

public final class CategoryStatsQuery {
    /**
     * Back reference set by the constructor. StatisticsFragment reaches its own chart fields
     * through it.
     */
    StatisticsFragment statistics;

    public CategoryStatsQuery(StatisticsFragment statistics) {
        this.statistics = statistics;
    }

    static List<long[]> queryCategoryStats() {
        List<long[]> result = new ArrayList<long[]>();

        SQLiteDatabase db = ToeicGuruApplication.getInstance().getSession().getDatabase();
        // Joins each answer to its result and its question and keeps only the current user's
        // results. It returns one row per category in ascending id order, and a category with no
        // answers gets no row.
        Cursor cursor = db.rawQuery("SELECT COUNT(UserAnswer.id), SUM(UserAnswer.Duration), Question.CategoryId " +
                "FROM UserAnswer, Result, Question " +
                "WHERE Result.id = UserAnswer.ResultId AND Question.id = UserAnswer.QuestionId AND Result.UserId = ? " +
                "GROUP BY (Question.CategoryId) " +
                "ORDER BY Question.CategoryId ASC",
                new String[]{String.valueOf(ToeicGuruApplication.getInstance().getAppUser().getId().longValue())}
        );
        while (cursor.moveToNext()) {
            // Each array holds {count, total duration, category id}, the order that showAverages
            // and buildDurationData read by index.
            result.add(new long[]{cursor.getInt(0), cursor.getLong(1), cursor.getInt(2)});
        }
        cursor.close();

        return result;
    }

}
