/*
 * Runs a stored procedure that takes nine values describing a current and a simulated setup,
 * together with two in-out balances. Callers fill a Params and call execute. On return,
 * p_saldo_atual and p_saldo_simulacao in that same object hold what the procedure produced. The
 * other nine fields are sent and left as they were. Params is the only state involved, and execute
 * changes it in place.
 */
package techne.lyceum.data.storedprocedures;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Insper_calc_saldo_finan_analise_curr {

    /**
     * Carries the procedure's arguments in positional order. Fields p_aluno through
     * p_serie_simulacao are only sent. p_saldo_atual and p_saldo_simulacao are sent and then
     * overwritten by execute with the procedure's output.
     */
    public static class Params {
        private String     p_aluno;
        private String     p_curso_atual;
        private String     p_turno_atual;
        private String     p_curriculo_atual;
        private BigDecimal p_serie_atual;
        private String     p_curso_simulacao;
        private String     p_turno_simulacao;
        private String     p_curriculo_simulacao;
        private BigDecimal p_serie_simulacao;
        /**
         * Sent as parameter 10 and replaced after the call by the returned value, which can be
         * null.
         */
        private BigDecimal p_saldo_atual;
        private BigDecimal p_saldo_simulacao;
        
        public String getP_aluno() {
            return p_aluno;
        }
        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }
        public String getP_curso_atual() {
            return p_curso_atual;
        }
        public void setP_curso_atual(String p_curso_atual) {
            this.p_curso_atual = p_curso_atual;
        }
        public String getP_turno_atual() {
            return p_turno_atual;
        }
        public void setP_turno_atual(String p_turno_atual) {
            this.p_turno_atual = p_turno_atual;
        }
        public String getP_curriculo_atual() {
            return p_curriculo_atual;
        }
        public void setP_curriculo_atual(String p_curriculo_atual) {
            this.p_curriculo_atual = p_curriculo_atual;
        }
        public BigDecimal getP_serie_atual() {
            return p_serie_atual;
        }
        public void setP_serie_atual(BigDecimal p_serie_atual) {
            this.p_serie_atual = p_serie_atual;
        }
        public String getP_curso_simulacao() {
            return p_curso_simulacao;
        }
        public void setP_curso_simulacao(String p_curso_simulacao) {
            this.p_curso_simulacao = p_curso_simulacao;
        }
        public String getP_turno_simulacao() {
            return p_turno_simulacao;
        }
        public void setP_turno_simulacao(String p_turno_simulacao) {
            this.p_turno_simulacao = p_turno_simulacao;
        }
        public String getP_curriculo_simulacao() {
            return p_curriculo_simulacao;
        }
        public void setP_curriculo_simulacao(String p_curriculo_simulacao) {
            this.p_curriculo_simulacao = p_curriculo_simulacao;
        }
        public BigDecimal getP_serie_simulacao() {
            return p_serie_simulacao;
        }
        public void setP_serie_simulacao(BigDecimal p_serie_simulacao) {
            this.p_serie_simulacao = p_serie_simulacao;
        }
        public BigDecimal getP_saldo_atual() {
            return p_saldo_atual;
        }
        public void setP_saldo_atual(BigDecimal p_saldo_atual) {
            this.p_saldo_atual = p_saldo_atual;
        }
        public BigDecimal getP_saldo_simulacao() {
            return p_saldo_simulacao;
        }
        public void setP_saldo_simulacao(BigDecimal p_saldo_simulacao) {
            this.p_saldo_simulacao = p_saldo_simulacao;
        }

     }

      /**
       * Checks that rep and pars are present, binds all eleven positions and runs the call, then
       * copies parameters 10 and 11 back into pars. A SQLException during the call becomes a
       * TechneApplicationException built from its message alone.
       */
      public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        
        // Declared outside the try so the finally block can still close it when binding or execute
        // fails.
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call INSPER_CALC_SALDO_FINAN_ANALISE_CURR(?,?,?,?,?,?,?,?,?,?,?)}");
                    stmt.setString(1, pars.getP_aluno());
                    stmt.setString(2, pars.getP_curso_atual());
                    stmt.setString(3, pars.getP_turno_atual());
                    stmt.setString(4, pars.getP_curriculo_atual());
                    // setScale(0, HALF_UP) turns the value into a whole number before binding,
                    // e.g. 2.5 becomes 3 and 2.4 becomes 2. The null check keeps setScale from
                    // being called on a missing value.
                    stmt.setBigDecimal(5, pars.getP_serie_atual() == null ? null : pars.getP_serie_atual().setScale(0, RoundingMode.HALF_UP));
                    stmt.setString(6, pars.getP_curso_simulacao());
                    stmt.setString(7, pars.getP_turno_simulacao());
                    stmt.setString(8, pars.getP_curriculo_simulacao());
                    stmt.setBigDecimal(9, pars.getP_serie_simulacao() == null ? null : pars.getP_serie_simulacao().setScale(0, RoundingMode.HALF_UP));
                    // Balances are rounded to two decimals, e.g. 10.005 becomes 10.01. Registering
                    // the same position as DECIMAL after setting it makes it an in-out parameter,
                    // so the value bound here is the starting value the procedure sees.
                    stmt.setBigDecimal(10, pars.getP_saldo_atual() == null ? null : pars.getP_saldo_atual().setScale(2, RoundingMode.HALF_UP));
                    stmt.registerOutParameter(10, Types.DECIMAL);
                    stmt.setBigDecimal(11, pars.getP_saldo_simulacao() == null ? null : pars.getP_saldo_simulacao().setScale(2, RoundingMode.HALF_UP));
                    stmt.registerOutParameter(11, Types.DECIMAL);
            // Outputs can be read only after execute, and only from positions registered before
            // it.
            stmt.execute();
            pars.setP_saldo_atual(stmt.getBigDecimal(10));
            pars.setP_saldo_simulacao(stmt.getBigDecimal(11));
            stmt.close();
        } catch (SQLException e) {
            
            // Both branches build the same exception from the message, so the vendor error code
            // does not change the outcome.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
            // On success the statement was already closed in the try, and JDBC defines closing a
            // closed statement as having no effect. This close therefore matters when a setter or
            // execute threw. A failure here is wrapped together with its cause and takes the place
            // of any exception already thrown from the catch block.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }
}
