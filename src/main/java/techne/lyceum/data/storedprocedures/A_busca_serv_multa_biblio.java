/*
 * Runs A_BUSCA_SERV_MULTA_BIBLIO through a Repositorio. p_aluno and p_unid_ensino are sent as
 * input, while p_servico is sent and also registered as a VARCHAR output that execute writes back
 * into the same Params. Callers read getP_servico() once execute returns. A failing call raises
 * TechneApplicationException and leaves p_servico as the caller set it.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_busca_serv_multa_biblio {

    /**
     * Only p_servico changes during execute, and it takes whatever the procedure returns, null
     * included.
     */
    public static class Params {
        private String p_aluno;
        private String p_unid_ensino;
        private String p_servico;

        public String getP_aluno() {
            return p_aluno;
        }

        public void setP_aluno(String p_aluno) {
            this.p_aluno = p_aluno;
        }

        public String getP_unid_ensino() {
            return p_unid_ensino;
        }

        public void setP_unid_ensino(String p_unid_ensino) {
            this.p_unid_ensino = p_unid_ensino;
        }

        public String getP_servico() {
            return p_servico;
        }

        public void setP_servico(String p_servico) {
            this.p_servico = p_servico;
        }

        /**
         * Reflective dump with one "name = value" line per declared field under a banner built
         * from getClass(). p_aluno, p_unid_ensino and p_servico all appear without being named
         * here.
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
                        // An unreadable field is shown as a single space instead of ending the
                        // dump.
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
        // These checks sit outside the try block, so whatever they throw escapes without reaching
        // the catch or the finally below.
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {

            // Three placeholders, filled by index 1 to 3 in the procedure's parameter order.
            stmt = rep.createStoredProcedure("{call A_BUSCA_SERV_MULTA_BIBLIO(?,?,?)}");

            // Nome do parâmetro:p_aluno
            stmt.setString(1, pars.getP_aluno());

            // Nome do parâmetro:p_unid_ensino
            stmt.setString(2, pars.getP_unid_ensino());

            // Nome do parâmetro: p_servico
            stmt.setString(3, pars.getP_servico());
            // Index 3 is both bound and registered, so the value getString(3) reads after execute
            // replaces the caller's value.
            stmt.registerOutParameter(3, java.sql.Types.VARCHAR);

            // Executa a SP
            stmt.execute();

            // Nome do parâmetro: p_servico
            pars.setP_servico(stmt.getString(3));

            stmt.close();
        } catch (SQLException e) {
            // TODO:Acertar mensagem
            if (e.getErrorCode() > 50000) {
                // Both branches of the error-code test raise the same exception, carrying only the
                // SQLException message.
                throw new TechneApplicationException(e.getMessage());

            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        } finally {
            // stmt is null only when createStoredProcedure gave nothing back; otherwise it is
            // closed on every path. Per JDBC, a second close after the one in the try has no
            // effect.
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
