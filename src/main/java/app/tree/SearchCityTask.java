/*
 * Runs a keyword city search off the main thread. It submits the remote search
 * (SearchCityCallable) and the top-city filter (LocalCitySearchCallable) to the shared executor in
 * parallel, then merges their lists and posts the merged list to a weakly held listener on the
 * main thread. Local matches come first, followed by remote matches in their own order, minus any
 * whose name and region already appear.
 */
package app.tree;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import ye.TaskExecutor;

public final class SearchCityTask implements Runnable {
        public SearchCityTask(String str, WeakReference<CityManager.CitySearch.SearchResultListener> weakReference) {
            this.keyword = str;
            this.listenerRef = weakReference;
        }

        public final String keyword;
        public final WeakReference listenerRef;

        @Override
        public final void run() {
            String str = this.keyword;
            // In debug mode, running this on the main thread throws, because the get() calls below
            // block until both searches finish, including the remote search's five-second pause on
            // empty results.
            if (WeatherDataModule.debug && Looper.getMainLooper() == Looper.myLooper()) {
                throw new IllegalThreadStateException("不得在主线程调用 searchCityByKeyword()");
            }
            final TaskExecutor exec = WeatherDataModule.executor;
            final Future<ArrayList<CityInfo>> cityFutureTask = exec.submit(new SearchCityCallable(str));
            final Future<ArrayList<CityInfo>> localFuture = exec.submit(new LocalCitySearchCallable(str));
            final ArrayList<CityInfo> results = new ArrayList<>();
            try {
                ArrayList<CityInfo> arrayList = localFuture.get();
                if (arrayList != null) {
                    results.addAll(arrayList);
                }
            } catch (InterruptedException e) {
                Log.e("WeatherDataModule", "searchCityByKeyword.topResults.get: ", e);
            } catch (ExecutionException e2) {
                throw new IllegalStateException(e2);
            }
            try {
                ArrayList<CityInfo> arrayList2 = cityFutureTask.get();
                if (arrayList2 != null) {
                    for (int i = 0; i < arrayList2.size(); i++) {
                        CityInfo cityInfo = arrayList2.get(i);
                        boolean match = false;
                        int j = 0;
                        // The scan covers everything collected so far, including remote entries
                        // already added, so duplicates within the remote list are dropped too. For
                        // example, local [Paris/Île-de-France] plus remote [Paris/Île-de-France,
                        // Paris/Texas] yields two entries.
                        while (true) {
                            if (j >= results.size()) {
                                break;
                            } else if (cityInfo.name.equals(results.get(j).name) && cityInfo.region.equals(results.get(j).region)) {
                                match = true;
                                break;
                            } else {
                                j++;
                            }
                        }
                        if (!match) {
                            results.add(cityInfo);
                        }
                    }
                }
            } catch (InterruptedException e3) {
                Log.e("WeatherDataModule", "searchCityByKeyword.httpResults.get: ", e3);
            } catch (ExecutionException e4) {
                throw new IllegalStateException(e4);
            }
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public final void run() {
                    // The listener is held weakly so a pending search does not keep it alive; if
                    // it has been collected, the result is discarded.
                    CityManager.CitySearch.SearchResultListener searchResultListener =
                            (CityManager.CitySearch.SearchResultListener) listenerRef.get();
                    if (searchResultListener != null) {
                        searchResultListener.onResult(keyword, results);
                    }
                }
            });
        }
    }
