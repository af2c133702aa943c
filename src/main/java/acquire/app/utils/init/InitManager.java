/*
 * Runs app start-up as a fixed chain of InitUseCase steps on a background executor and publishes
 * progress through LiveData. init runs InitSkinUseCase, InitDefaultParametersUseCase,
 * InitNsdkUseCase, InitAccessibilityUseCase and InitTomsUseCase in that order. An ERROR result
 * stops the chain and posts FAILED, while a WARNING posts its message and the chain goes on.
 * initPaymentService runs InitHiPayUseCase separately through the same executor, with its own
 * state and done flag. reset clears both done flags and posts IDLE, so the next call to either
 * method runs again.
 */
package acquire.app.utils.init;

import acquire.app.utils.init.usecases.InitAccessibilityUseCase;
import acquire.app.utils.init.usecases.InitDefaultParametersUseCase;
import acquire.app.utils.init.usecases.InitHiPayUseCase;
import acquire.app.utils.init.usecases.InitNsdkUseCase;
import acquire.app.utils.init.usecases.InitSkinUseCase;
import acquire.app.utils.init.usecases.InitTomsUseCase;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.selveto.hipay.base.utils.log.LoggerUtils;
import com.selveto.hipay.base.utils.thread.CommonPoolExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public class InitManager {
    public enum InitState {
        // 未初始化
        IDLE,
        // 初始化中
        INITIALIZING,
        // 初始化成功
        SUCCESS,
        // 初始化失败
        FAILED;
    }

    private static final Executor SINGLE_EXECUTOR = CommonPoolExecutor.newSinglePool("InitManager");
    /**
     * Set for the length of one init run. The compareAndSet in init lets only one caller start a
     * run, and the flag is cleared on both the failure and the success path.
     */
    private static final AtomicBoolean INIT_PROCESSING = new AtomicBoolean(false);
    /**
     * Set only after every use case has finished without an ERROR. A failed run leaves it false,
     * so the next init call retries all steps.
     */
    private static final AtomicBoolean INIT_DONE = new AtomicBoolean(false);
    private static final AtomicBoolean PAYMENT_INIT_DONE = new AtomicBoolean(false);
    /**
     * Filled on the first init call and reused afterwards, so later runs execute the same
     * instances built with the first Context.
     */
    private static final List<InitUseCase> useCases = new ArrayList<>();
    /**
     * Carries the latest ERROR or WARNING message from either init path; reset posts null to clear
     * it.
     */
    private static final MutableLiveData<String> initError = new MutableLiveData<>();
    private static final MutableLiveData<InitState> initState = new MutableLiveData<>(InitState.IDLE);
    private static final MutableLiveData<InitState> PaymentInitState = new MutableLiveData<>(InitState.IDLE);


    public static LiveData<String> getInitError() {
        return initError;
    }

    public static LiveData<InitState> getInitState() {
        return initState;
    }

    public static LiveData<InitState> getPaymentInitState() {
        return PaymentInitState;
    }

    public static void init(Context context) {
        // postValue is applied later on the main thread, so a just-finished SUCCESS may not be
        // visible yet; INIT_DONE is set before INIT_PROCESSING is cleared and guards that gap. A
        // state set back to IDLE asks for a new run.
        if (INIT_DONE.get() && initState.getValue() != InitState.IDLE) {
            return;
        }
        if (!INIT_PROCESSING.compareAndSet(false, true)) {
            return;
        }
        // customize TAG
        LoggerUtils.setCustomTagPrefix("hipay");

        // InitDefaultParametersUseCase must stay ahead of the accessibility and Toms steps,
        // because it runs TerminalRepository.init and the first-run import before those steps read
        // their switches.
        if (useCases.isEmpty()) {
            useCases.add(new InitSkinUseCase(context));
            useCases.add(new InitDefaultParametersUseCase(context));
            useCases.add(new InitNsdkUseCase(context));
            useCases.add(new InitAccessibilityUseCase(context));
            useCases.add(new InitTomsUseCase(context));
        }

        SINGLE_EXECUTOR.execute(() -> {
            LoggerUtils.i("init all modules...");
            initState.postValue(InitState.INITIALIZING);
            for (int i = 0; i < useCases.size(); i++) {
                InitUseCase useCase = useCases.get(i);
                InitResult initResult = useCase.execute();
                if (!initResult.canContinue()) {
                    initError.postValue(initResult.getMessage());
                    LoggerUtils.e(useCase + " execute failed: " + initResult.getMessage());
                    INIT_PROCESSING.set(false);
                    initState.postValue(InitState.FAILED);
                    return;
                } else {
                    // A warning does not stop the chain. If one run produces several warnings,
                    // observers may see only the last, since postValue keeps just the newest
                    // pending value.
                    if (initResult.isWarning()) {
                        initError.postValue(initResult.getMessage());
                    }
                }
            }
            LoggerUtils.i("init all modules end!");
            INIT_DONE.set(true);
            INIT_PROCESSING.set(false);
            initState.postValue(InitState.SUCCESS);
        });
    }

    public static void initPaymentService(Context context) {
        // Uses the same done-and-not-IDLE test as init. A FAILED result never sets
        // PAYMENT_INIT_DONE, so a call after a failure runs the step again.
        if (PAYMENT_INIT_DONE.get() && PaymentInitState.getValue() != InitState.IDLE) {
            return;
        }
        SINGLE_EXECUTOR.execute(() -> {
            LoggerUtils.i("init PaymentService...");
            boolean isSuccess = true;

            // A new InitHiPayUseCase is built for each attempt, using the Context passed to that
            // call.
            InitUseCase useCase = new InitHiPayUseCase(context);
            InitResult initResult = useCase.execute();
            // A WARNING (the payment service failed to start) fails like an ERROR: its message is
            // published and FAILED is posted, so a later call tries again.
            if (!initResult.isSuccess()) {
                initError.postValue(initResult.getMessage());
                isSuccess = false;
            }

            if (isSuccess) {
                PAYMENT_INIT_DONE.set(true);
                PaymentInitState.postValue(InitState.SUCCESS);
            } else {
                PaymentInitState.postValue(InitState.FAILED);
            }
            LoggerUtils.i("init PaymentService end");
        });
    }

    public static void reset() {
        INIT_DONE.set(false);
        PAYMENT_INIT_DONE.set(false);
        initState.postValue(InitState.IDLE);
        PaymentInitState.postValue(InitState.IDLE);
        initError.postValue(null);
        // Releasing INIT_PROCESSING here lets the next init call start a fresh run.
        INIT_PROCESSING.compareAndSet(true, false);
    }
}
