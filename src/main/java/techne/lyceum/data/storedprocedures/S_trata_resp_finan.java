/*
 * Runs S_TRATA_RESP_FINAN with two input strings and a third in-out string, then stores the
 * procedure's output in p_permiteverfinanceiro. execute binds the fields in declaration order,
 * registers placeholder 3 as CHAR output, executes and reads it back. No Remerros or Geterros step
 * surrounds the call, so only a SQLException becomes a TechneApplicationException. The statement
 * is closed in finally whenever it was created.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_trata_resp_finan {

    /**
     * p_codpessoa and p_aluno are inputs only. p_permiteverfinanceiro is sent as input and
     * overwritten with the output after a successful call.
     */
    public static class Params {
        
        private String p_codpessoa;

        private String p_aluno;

        private String p_permiteverfinanceiro;

        public Params() {
            this.p_codpessoa = null;
            this.p_aluno = null;
            this.p_permiteverfinanceiro = null;
        }

        public String getP_codpessoa() {
            return this.p_codpessoa;
        }

        public void setP_codpessoa(String p_codpessoa) {
            this.p_codpessoa = p_codpessoa;
        }

        public String getP_aluno() {
            return this.p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        /**
        * @return p_permiteverfinanceiro - String
        */
        public String getP_permiteverfinanceiro() {
            return this.p_permiteverfinanceiro;
        }

        /**
        * @param p_permiteverfinanceiro - String
        */
        public void setP_permiteverfinanceiro(String p_permiteverfinanceiro) {
            this.p_permiteverfinanceiro = p_permiteverfinanceiro;
        }

        /**
         * Reflective dump: a leading line break, a banner with the runtime class, then "name =
         * value" per declared field. For example, "p_aluno = null" appears when p_aluno was never
         * set, and a single space replaces a value that cannot be read.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            java.lang.reflect.Field[] fields = this.getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                java.lang.reflect.Field field = null;
                for (int line = 0; line < fields.length; line++) {
                    field = fields[line];
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(field.get(this));
                    } catch (Exception exception) {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    /**
     * Este método é responsável por executar a procedure.
     * @param rep - Objeto Repositorio
     * @param pars - Objeto S_trata_resp_finan.Params que contém os parâmetros necessários
     */
    public static void execute(Repositorio rep, S_trata_resp_finan.Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            // Criando parametros para a procedure
            stmt = rep.createStoredProcedure("{call S_TRATA_RESP_FINAN(?,?,?)}");
            stmt.setString(1, pars.p_codpessoa);
            stmt.setString(2, pars.p_aluno);
            stmt.setString(3, pars.p_permiteverfinanceiro);
            // Setting and registering index 3 makes it an in-out parameter typed CHAR. A null
            // input is allowed.
            stmt.registerOutParameter(3, Types.CHAR);

            // Executando a procedure
            stmt.execute();
            // This copy happens only when execute returned normally. On a SQLException, the field
            // keeps its input value.
            pars.setP_permiteverfinanceiro(stmt.getString(3));
            stmt.close();                       

        } catch (SQLException exception) {
            // Any SQLException is rethrown as TechneApplicationException with its message text
            // only.
            if (exception.getErrorCode() > 50000) {
                throw new TechneApplicationException(exception.getMessage());
            }
            throw new TechneApplicationException(exception.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException exception) {
                    // Thrown from finally, this wrapped close failure takes the place of any
                    // exception already leaving the try block.
                    throw new TechneApplicationException(exception.getMessage(), exception);
                }
            }
        }
    }

}
