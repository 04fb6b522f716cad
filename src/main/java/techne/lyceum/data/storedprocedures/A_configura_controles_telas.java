/*
 * Runs A_CONFIGURA_CONTROLES_TELAS through a Repositorio. p_tela and p_controle are sent as input,
 * while p_visivel is sent and also registered as a CHAR output. execute then writes p_visivel back
 * into the same Params. A failing call raises TechneApplicationException and leaves every field as
 * the caller set it.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_configura_controles_telas {

    public static class Params {
        private String p_tela;
        private String p_controle;
        /**
         * The only field execute changes; after a successful call it holds the procedure's output,
         * possibly null.
         */
        private String p_visivel;

        public String getP_tela() {
            return p_tela;
        }

        public void setP_tela(String p_tela) {
            this.p_tela = p_tela;
        }

        public String getP_controle() {
            return p_controle;
        }

        public void setP_controle(String p_controle) {
            this.p_controle = p_controle;
        }

        public String getP_visivel() {
            return p_visivel;
        }

        public void setP_visivel(String p_visivel) {
            this.p_visivel = p_visivel;
        }

        /**
         * Reflective dump with a getClass() banner and one "name = value" line per declared field.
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
                        // A failed field read is printed as a single space so the dump still
                        // completes.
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
        // Checked outside the try, so failures here bypass the catch and finally below.
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {

            // Three placeholders bound by index; p_visivel must stay at index 3 to match its
            // registration.
            stmt = rep.createStoredProcedure("{call A_CONFIGURA_CONTROLES_TELAS(?,?,?)}");

            // Nome do parâmetro:p_tela
            stmt.setString(1, pars.getP_tela());

            // Nome do parâmetro:p_controle
            stmt.setString(2, pars.getP_controle());

            // Nome do parâmetro: p_visivel
            stmt.setString(3, pars.getP_visivel());
            // Registered as CHAR while the inputs are plain strings. After execute it is read with
            // getString(3) and stored unchanged, null included.
            stmt.registerOutParameter(3, java.sql.Types.CHAR);

            // Executa a SP
            stmt.execute();

            // Nome do parâmetro: p_visivel
            pars.setP_visivel(stmt.getString(3));

            stmt.close();
        } catch (SQLException e) {
            // TODO:Acertar mensagem
            if (e.getErrorCode() > 50000) {
                // Both branches wrap only the message of the SQLException in
                // TechneApplicationException.
                throw new TechneApplicationException(e.getMessage());

            } else {
                throw new TechneApplicationException(e.getMessage());
            }

        } finally {
            // stmt is null only if createStoredProcedure produced no statement; otherwise it is
            // closed here even after the close in the try.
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
