/*
 * Runs S_TRANSF_CURSO with three input strings and a fourth in-out string, then copies the fourth
 * parameter's output into p_sql. execute binds the fields in declaration order, registers
 * placeholder 4 as VARCHAR output, executes and reads the value back. No Remerros or Geterros step
 * surrounds the call, so only a SQLException raised by the driver turns into a
 * TechneApplicationException. The statement is closed in finally whenever it was created.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_transf_curso {

    /**
     * p_aluno, p_turmapref and p_curso are inputs only. p_sql is sent as input and replaced with
     * the procedure's output after a successful call.
     */
    public static class Params {
        
        private String p_aluno;

        private String p_turmapref;

        private String p_curso;

        private String p_sql;

        public Params() {
            this.p_aluno = null;
            this.p_turmapref = null;
            this.p_curso = null;
            this.p_sql = null;
        }

        /**
        * @return p_aluno - String
        */
        public String getP_aluno() {
            return this.p_aluno;
        }

        /**
        * @param p_aluno - String
        */
        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        /**
        * @return p_turmapref - String
        */
        public String getP_turmapref() {
            return this.p_turmapref;
        }

        /**
        * @param p_turmapref - String
        */
        public void setP_turmapref(String p_turmapref) {
            this.p_turmapref = p_turmapref;
        }

        /**
        * @return p_curso - String
        */
        public String getP_curso() {
            return this.p_curso;
        }

        /**
        * @param p_curso - String
        */
        public void setP_curso(String p_curso) {
            this.p_curso = p_curso;
        }

        /**
        * @return p_sql - String
        */
        public String getP_sql() {
            return this.p_sql;
        }

        /**
        * @param p_sql - String
        */
        public void setP_sql(String p_sql) {
            this.p_sql = p_sql;
        }

        /**
         * Produces a leading line break, a banner line with the runtime class, and one "name =
         * value" line per declared field. With only p_curso set to "ABC", the dump shows "p_curso
         * = ABC" and "null" for the other three fields.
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
     * @param pars - Objeto S_transf_curso.Params que contém os parâmetros necessários
     */
    public static void execute(Repositorio rep, S_transf_curso.Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            // Criando parametros para a procedure
            stmt = rep.createStoredProcedure("{call S_TRANSF_CURSO(?,?,?,?)}");
            stmt.setString(1, pars.p_aluno);
            stmt.setString(2, pars.p_turmapref);
            stmt.setString(3, pars.p_curso);
            stmt.setString(4, pars.p_sql);
            // Registering the index that was just set makes placeholder 4 in-out. Its registered
            // type is VARCHAR, and getString returns it as text.
            stmt.registerOutParameter(4, Types.VARCHAR);

            // Executando a procedure
            stmt.execute();
            // p_sql is read only after execute succeeds. If the call throws, p_sql keeps whatever
            // the caller set.
            pars.setP_sql(stmt.getString(4));
            stmt.close();                       

        } catch (SQLException exception) {
            // The SQLException is rethrown as TechneApplicationException with its message only;
            // the original exception is not attached as the cause.
            if (exception.getErrorCode() > 50000) {
                throw new TechneApplicationException(exception.getMessage());
            }
            throw new TechneApplicationException(exception.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException exception) {
                    // Because this throw happens in finally, a close failure here replaces any
                    // exception already propagating from the try block.
                    throw new TechneApplicationException(exception.getMessage(), exception);
                }
            }
        }
    }

}
