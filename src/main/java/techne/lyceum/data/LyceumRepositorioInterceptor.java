/*
 * Hooks session retrieval to record the current user, transaction and client IP on the database
 * connection, through stored procedures. Per-thread ThreadLocals remember the last transaction,
 * user and session recorded, so the procedures run only when that combination changes on the same
 * thread. Any failure is logged as a warning and never reaches the code that obtained the session.
 */
package techne.lyceum.data;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.util.logging.Logger;

import org.hibernate.Session;
import org.springframework.stereotype.Service;

import techne.Globals;
import techne.data.RepositorioInterceptor;
import techne.lyceum.security.LyceumPrincipal;
import techne.security.ITransacao;
import techne.security.RequestInfo;
import techne.security.TechnePrincipal;

@Service("lyceumRepositorioInterceptor")
public class LyceumRepositorioInterceptor
        implements RepositorioInterceptor {
    private static ThreadLocal<String> interceptorTransacao = new ThreadLocal();
    private static ThreadLocal<String> interceptorUsuario = new ThreadLocal();
    private static ThreadLocal<Session> interceptorSession = new ThreadLocal();

    public void afterGetCurrentSession(Session session) {
        if (session == null) return;
        try {
            ITransacao trans = Globals.getRequestTransacao();
            TechnePrincipal princ = Globals.getRequestPrincipal();

            String currentTransacao = trans == null ? null : trans.getTransacao();
            String currentUsuarioLogado = null;
            if ((princ instanceof LyceumPrincipal))
                currentUsuarioLogado = ((LyceumPrincipal) princ).getUsuarioAuditoria();
            else if (princ != null) {
                currentUsuarioLogado = princ.getName();
            }

            String threadTransacao = interceptorTransacao.get();
            String threadUsuarioHades = interceptorUsuario.get();
            Session threadSession = interceptorSession.get();


            // Recording is skipped in three cases: both transactions are null; the transaction is
            // unchanged and both users are null; or the user is unchanged and the session is the
            // same object. For example, a second call on this thread with the same user and
            // session returns here.
            if (((threadTransacao == null) && (currentTransacao == null)) || ((threadTransacao != null) && (threadTransacao.equals(currentTransacao)) && (threadUsuarioHades == null) && (currentUsuarioLogado == null)) || ((threadUsuarioHades != null) && (threadUsuarioHades.equals(currentUsuarioLogado)) && (threadSession == session)))
                return;





            // The values are stored before the procedures run, so a later call with the same
            // values skips recording even if this attempt fails below.
            interceptorTransacao.set(currentTransacao);
            interceptorUsuario.set(currentUsuarioLogado);
            interceptorSession.set(session);


            Connection conn = session.connection();
            if (conn != null)
            {
                if  ( trans != null && "DOnline".equalsIgnoreCase(trans.getSistema())  )              
                {   //no Diário Online registra também o docente da sessão
                    try (CallableStatement stmt = conn.prepareCall("{call GRAVAR_DOCENTE_SESSAO(?)}")) {
                        stmt.setString(1, currentUsuarioLogado);
                        stmt.execute();
                    }
                }

                try (CallableStatement stmt = conn.prepareCall("{call GRAVAR_USUARIO_SESSAO(?,?,?,?,?)}")) {

                    String ip = obterIPMaquina();
                    stmt.setString(1, ip);
                    stmt.setString(2, currentUsuarioLogado);
                    stmt.setString(3, trans == null ? null : trans.getTransacao());
                    // The fourth argument is a logging flag. It is "S" when there is no
                    // transaction or the transaction logs, and "N" otherwise.
                    stmt.setString(4, trans == null ? "S" : trans.isLogging() ? "S" : "N");

                    stmt.setObject(5, trans == null ? null : trans.getTransacao());

                    stmt.execute();
                }
            }
        } catch (Exception ex) {
            Logger.getAnonymousLogger().warning(new StringBuilder().append("Falha ao registrar conexão para auditoria. ").append(ex.getMessage()).toString());
        }
    }

    /**
     * Protected, so a subclass can override it to supply the address differently. Here it returns
     * the remote address from RequestInfo.
     */
    protected String obterIPMaquina() {
        return RequestInfo.get().getRemoteAddr();
    }
}
