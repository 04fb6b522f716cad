/*
 * Times every method executed in the three package trees named by the pointcuts and writes one
 * nested timing report per outermost call. The around advice raises a per-thread indentation level
 * before the call and lowers it afterwards, then logs the elapsed time at the caller's depth.
 * Lines build up in a per-thread buffer, and the buffer is logged as one message once the
 * indentation is back to empty.
 */
package techne.lyceum.util.aspect;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.logging.Logger;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Pointcut;

@Aspect
public class TestAspect {

    private static class ProfileInfo {

        private StringBuilder identacao = new StringBuilder();

        private ArrayList<String> loginfo = new ArrayList<String>();

        public ProfileInfo() {
        }

        public StringBuilder getIdentacao() {

            return this.identacao;

        }

        public List<String> getLoginfo() {

            return this.loginfo;

        }

    }

    /**
     * ThreadLocal gives each thread its own indentation and buffer, so concurrent requests do not
     * mix their reports.
     */
    private static final ThreadLocal<ProfileInfo> info =

            new ThreadLocal<ProfileInfo>() {

        @Override
        protected ProfileInfo initialValue() {
            return new ProfileInfo();
        }

    };

    private static final Logger LOG = Logger.getLogger(TestAspect.class.getName());

    public static String getIdentacao() {

        return info.get().getIdentacao().toString();

    }

    public static void incIdentacao() {

        info.get().getIdentacao().append("  ");

    }

    public static void decIdentacao() {

        StringBuilder str = info.get().getIdentacao();

        // Removes one two-space level and leaves a shorter string unchanged.
        if (str.length() > 1) {

            str.delete(0, 2);

        }

    }

    public static void addLog(long nanosecs, String text) {

        List<String> logs = info.get().getLoginfo();

        BigDecimal d = BigDecimal.valueOf(nanosecs);

        // Dividing by 10^9 turns nanoseconds into seconds with nine decimals; 1500000 ns becomes
        // 0.001500000.
        d = d.divide(BigDecimal.valueOf(1000000000)).setScale(9);

        // Inner calls finish first, so prepending places each outer call above its nested calls; A
        // calling B is logged B first and then A, and the report reads A, B.
        logs.add(0, d.toPlainString() + ": " + getIdentacao() + text);

        // An empty indentation means the outermost intercepted call has just returned, so the
        // report is emitted and the buffer cleared.
        if (getIdentacao().isEmpty()) {

            StringBuilder logStr = new StringBuilder();

            for (String linha : logs) {

                logStr.append("\n").append(linha);

            }

            logs.clear();

            LOG.info(logStr.toString());

        }

    }

    @Pointcut("execution(* techne.lyceum.nucleo.rn..*.*(..))")
    public void metodoServico() {
    }

    @Pointcut("execution(* techne.data..*.*(..))")
    public void metodoRepositorio() {
    }

    @Pointcut("execution(* techne.lyceum.aonline..*.*(..))")
    public void metodoTelaAonline() {
    }

    @Around("metodoServico() || metodoTelaAonline() || metodoRepositorio()")
    public Object profiling(ProceedingJoinPoint pjp) throws Throwable {

        Object ret = null;

        incIdentacao();

        long start = System.nanoTime();

        try {

            ret = pjp.proceed();

        } finally {

            long end = System.nanoTime();

            // Runs in finally, so the depth stays balanced even when the call throws.
            decIdentacao();

            addLog(end - start, pjp.getSignature().toShortString());

        }

        return ret;

    }

}
