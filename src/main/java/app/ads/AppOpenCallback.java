package app.ads;

import com.ObleLia.LiVeVideoChat.Utiils.AppOpenManager;

public class AppOpenCallback extends d.f.b.b.a.l {
        public final AppOpenManager manager;

        public AppOpenCallback(AppOpenManager manager) {
            this.manager = manager;
        }

        @Override
        public void b(d.f.b.b.a.a errorAdmob) {
            errorAdmob.toString();
        }

        @Override
        public void c() {
            // Static flag shared across instances, set while an app open ad is on screen.
            AppOpenManager.isShowingAd = true;
        }

        @Override
        public void a() {
            // After the ad closes, the used ad is dropped and the next one is fetched right away.
            manager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            manager.fetchAd();
        }
}
