/*
 * Runs A_CONTABILIZA_GRUPO_DISCIPLINA through a Repositorio. p_aluno, p_disciplina and
 * p_disciplina_cursada are inputs at indices 1 to 3. p_contabiliza (CHAR) and p_msg (VARCHAR) at 4
 * and 5 are sent and also registered as outputs. After the call both outputs are copied back into
 * the same Params for the caller to read. A SQLException becomes a TechneApplicationException
 * carrying the driver message, and nothing is written back.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_contabiliza_grupo_disciplina {

    public static class Params {
        private String p_aluno;
        private String p_disciplina;
        private String p_disciplina_cursada;
        /**
         * p_contabiliza and p_msg are overwritten by execute on success. Their input values are
         * still bound before the call.
         */
        private String p_contabiliza;
        private String p_msg;

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_disciplina() {
            return p_disciplina;
        }

        public void setP_disciplina(String p_disciplina) {
            this.p_disciplina = p_disciplina;
        }

        public String getP_disciplina_cursada() {
            return p_disciplina_cursada;
        }

        public void setP_disciplina_cursada(String p_disciplina_cursada) {
            this.p_disciplina_cursada = p_disciplina_cursada;
        }

        public String getP_contabiliza() {
            return p_contabiliza;
        }

        public void setP_contabiliza(String p_contabiliza) {
            this.p_contabiliza = p_contabiliza;
        }

        public String getP_msg() {
            return p_msg;
        }

        public void setP_msg(String p_msg) {
            this.p_msg = p_msg;
        }

        /**
         * Lists every declared field as "name = value" beneath a getClass() banner, read by
         * reflection instead of through the getters.
         */
        @Override
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            getClass().getMethods();
            Field[] fields = getClass().getDeclaredFields();
            if (fields != null && fields.length > 0) {
                Field field = null;
                for (int i = 0; i < fields.length; i++) {
                    field = fields[i];
                    field.setAccessible(true);
                    buffer.append(field.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(field.get(this));
                    } catch (Exception e) {
                        // If a field cannot be read, a single space stands in for its value.
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    /**
     *
     * Procedimento para execu&ccedil;&atilde;o da Stored Procedure
     *
     * @param rep Implementa&ccedil;&atilde;o do reposit&oacute;rio
     * @param pars Par&acirc;metros
     */
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        // Both checks come before the try, so their exceptions are neither caught nor wrapped
        // below.
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {

            // Five placeholders, each bound by index in the procedure's parameter order.
            stmt = rep.createStoredProcedure("{call A_CONTABILIZA_GRUPO_DISCIPLINA(?,?,?,?,?)}");

            // Nome do parâmetro:p_aluno
            stmt.setString(1, pars.getP_aluno());

            // Nome do parâmetro:p_disciplina
            stmt.setString(2, pars.getP_disciplina());

            // Nome do parâmetro:p_disciplina_cursada
            stmt.setString(3, pars.getP_disciplina_cursada());

            // Nome do parâmetro: p_contabiliza
            stmt.setString(4, pars.getP_contabiliza());
            // Index 4 is set and registered as CHAR, which makes it in-out.
            stmt.registerOutParameter(4, java.sql.Types.CHAR);

            // Nome do parâmetro: p_msg
            stmt.setString(5, pars.getP_msg());
            // Index 5 is registered as VARCHAR. After execute both outputs are read with
            // getString, and an SQL NULL arrives as null in the field.
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);

            // Executa a SP
            stmt.execute();

            // Nome do parâmetro: p_contabiliza
            pars.setP_contabiliza(stmt.getString(4));
            // Nome do parâmetro: p_msg
            pars.setP_msg(stmt.getString(5));

            stmt.close();
        } catch (SQLException e) {
            // TODO:Acertar mensagem
            if (e.getErrorCode() > 50000) {
                // Regardless of the error code, only the SQLException message reaches
                // TechneApplicationException.
                throw new TechneApplicationException(e.getMessage());

            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    // A close failure is wrapped with its cause. Thrown from finally, it replaces
                    // any exception already leaving the try.
                    throw new TechneApplicationException(e.getMessage(), e);
                }
            }
        }
    }

}
