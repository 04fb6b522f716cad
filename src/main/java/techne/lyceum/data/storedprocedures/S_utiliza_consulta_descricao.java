/*
 * Runs s_UTILIZA_CONSULTA_DESCRICAO with two input strings and a third in-out string, then stores
 * the procedure's output in v_utiliza_cons. execute binds the fields in declaration order,
 * registers placeholder 3 as VARCHAR output, executes and copies the value back. No Remerros or
 * Geterros step is involved, so only a SQLException becomes a TechneApplicationException. The
 * statement is closed in finally whenever it was created.
 */
package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class S_utiliza_consulta_descricao {

    /**
     * p_unid_empr_mant and p_nota_fiscal_serie are inputs only. v_utiliza_cons is both sent and
     * replaced by the output after a successful call.
     */
    public static class Params {
        
        private String p_unid_empr_mant;

        private String p_nota_fiscal_serie;

        private String v_utiliza_cons;

        public Params() {
            this.p_unid_empr_mant = null;
            this.p_nota_fiscal_serie = null;
            this.v_utiliza_cons = null;
        }

        public String getP_unid_empr_mant() {
            return this.p_unid_empr_mant;
        }

        public void setP_unid_empr_mant(String p_unid_empr_mant) {
            this.p_unid_empr_mant = p_unid_empr_mant;
        }

        public String getP_nota_fiscal_serie() {
            return this.p_nota_fiscal_serie;
        }

        public void setP_nota_fiscal_serie(String p_nota_fiscal_serie) {
            this.p_nota_fiscal_serie = p_nota_fiscal_serie;
        }

        public String getV_utiliza_cons() {
            return this.v_utiliza_cons;
        }

        public void setV_utiliza_cons(String v_utiliza_cons) {
            this.v_utiliza_cons = v_utiliza_cons;
        }

        /**
         * Dumps the holder by reflection: a leading line break, a banner with the runtime class,
         * then "name = value" lines. An unset field prints as "null", and a failed read prints a
         * single space.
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
     * @param pars - Objeto S_utiliza_consulta_descricao.Params que contém os parâmetros necessários
     */
    public static void execute(Repositorio rep, S_utiliza_consulta_descricao.Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            // Criando parametros para a procedure
            stmt = rep.createStoredProcedure("{call s_UTILIZA_CONSULTA_DESCRICAO(?,?,?)}");
            stmt.setString(1, pars.p_unid_empr_mant);
            stmt.setString(2, pars.p_nota_fiscal_serie);
            stmt.setString(3, pars.v_utiliza_cons);
            // Index 3 is set and then registered as VARCHAR output, which turns it into an in-out
            // parameter.
            stmt.registerOutParameter(3, Types.VARCHAR);

            // Executando a procedure
            stmt.execute();
            // Read only after execute returns normally. If the call throws, v_utiliza_cons keeps
            // the caller's input.
            pars.setV_utiliza_cons(stmt.getString(3));
            stmt.close();                       

        } catch (SQLException exception) {
            // The SQLException is rethrown as TechneApplicationException carrying only its
            // message.
            if (exception.getErrorCode() > 50000) {
                throw new TechneApplicationException(exception.getMessage());
            }
            throw new TechneApplicationException(exception.getMessage());
        } finally {
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException exception) {
                    // Thrown from finally, this wrapped close failure replaces any exception
                    // already leaving the try block.
                    throw new TechneApplicationException(exception.getMessage(), exception);
                }
            }
        }
    }

}
