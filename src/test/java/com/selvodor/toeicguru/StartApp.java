package com.selvodor.toeicguru;

import com.selvodor.toeicguru.domainmodel.LessonDao;

import fuck.BaseApplication;
import fuck.Category;
import fuck.Lesson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start: boots the Application as the host would and prints what the database holds. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        HostSigning.sign(app);
        for (Category category : app.getSession().getCategoryDao().loadAll()) {
            System.out.println("Category " + category.getId() + ": " + category.getName());
            for (Lesson lesson : app.getSession().getLessonDao().queryBuilder()
                    .where(LessonDao.Properties.CategoryId.eq(category.getId())).list()) {
                System.out.println("    Lesson " + lesson.getId() + ": " + lesson.getName() + " ("
                        + lesson.getQuestionTest().size() + " questions, package "
                        + lesson.getPackageModel().getSlug() + ")");
            }
        }
    }
}
