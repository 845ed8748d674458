/*
 * Calls the listener's onHeartbeat on a fixed two-second timer. start launches an RxJava interval
 * and keeps its Disposable in mTask, and stop disposes it.
 */
package cn.jalderix.gaoxinjiaoyu.custom;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class HeartbeatUtil {
    private OnHeartbeatListener listener;
    private Disposable mTask;

    public HeartbeatUtil(OnHeartbeatListener listener) {
        this.listener = listener;
    }

    /**
     * 开始心跳
     */
    public void start() {
        // The earlier timer is disposed first, so repeated start calls leave only one timer
        // firing.
        stopHeartbeat();
        // Ticks at 0 ms and then every 2000 ms, e.g. at 0, 2 and 4 s. interval runs on RxJava's
        // computation scheduler, so onHeartbeat is called off the main thread.
        Observable.interval(0, 2000, TimeUnit.MILLISECONDS)
                .retry()//出错时无限重试
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // retry resubscribes after an error, which calls onSubscribe again, so
                        // mTask is replaced with the newest subscription and stop disposes the
                        // live one.
                        mTask = d;
                    }

                    @Override
                    public void onNext(Long value) {
                        listener.onHeartbeat();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 结束心跳
     */
    private void stopHeartbeat() {
        if (mTask != null && !mTask.isDisposed()) {
            mTask.dispose();
        }
    }

    public void stop() {
        stopHeartbeat();
    }

    public interface OnHeartbeatListener {
        void onHeartbeat();
    }
}
