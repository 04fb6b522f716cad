/*
 * Runs the database procedure a_ALTERA_RESP_FIES with six values from Params and copies its one
 * output, p_substitui, back into the same object. The caller fills Params, passes it to execute
 * with a Repositorio and reads getP_substitui afterwards; the other five values are only sent.
 * p_cobranca is rounded to a whole number before binding, and any SQLException surfaces as a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

@SuppressWarnings({ "unused", "synthetic-access" })
public class A_altera_resp_fies {

    // Mutable holder: p_substitui is the only field execute writes back; the rest stay as the
    // caller set them.
    public static class Params {

        private String p_unidade;

        private String p_tipo;

        private BigDecimal p_cobranca;

        private String p_resp;

        private String p_nota_fiscal_serie;

        private String p_substitui;

        public String getP_unidade() {
            return p_unidade;
        }

        public void setP_unidade(String p_unidade) {
            this.p_unidade = p_unidade;
        }

        public String getP_tipo() {
            return p_tipo;
        }

        public void setP_tipo(String p_tipo) {
            this.p_tipo = p_tipo;
        }

        public BigDecimal getP_cobranca() {
            return p_cobranca;
        }

        public void setP_cobranca(BigDecimal p_cobranca) {
            this.p_cobranca = p_cobranca;
        }

        public String getP_resp() {
            return p_resp;
        }

        public void setP_resp(String p_resp) {
            this.p_resp = p_resp;
        }

        public String getP_nota_fiscal_serie() {
            return p_nota_fiscal_serie;
        }

        public void setP_nota_fiscal_serie(String p_nota_fiscal_serie) {
            this.p_nota_fiscal_serie = p_nota_fiscal_serie;
        }

        public String getP_substitui() {
            return p_substitui;
        }

        public void setP_substitui(String p_substitui) {
            this.p_substitui = p_substitui;
        }

        /**
         * Reflective dump of each declared field as "name = value" lines under a class header;
         * unreadable fields print a blank value and null fields print null.
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            Method[] methods = this.getClass().getMethods();
            Field[] fields = this.getClass().getDeclaredFields();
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
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            return buffer.toString();
        }
    }

    // Indexes 1 to 6 follow the parameter order in the call string, so adding or reordering a
    // procedure parameter means renumbering every set call.
    @SuppressWarnings("boxing")
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call a_ALTERA_RESP_FIES(?,?,?,?,?,?)}");
            stmt.setString(1, pars.getP_unidade());
            stmt.setString(2, pars.getP_tipo());
            // HALF_UP to scale 0 turns 1234.5 into 1235 and 1234.4 into 1234; a null is passed on
            // as null.
            stmt.setBigDecimal(3, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(4, pars.getP_resp());
            stmt.setString(5, pars.getP_nota_fiscal_serie());
            stmt.setString(6, pars.getP_substitui());
            // Index 6 is in/out: the caller's value is sent, and registering it before execute
            // lets getString(6) read the replacement.
            stmt.registerOutParameter(6, Types.VARCHAR);
            stmt.execute();
            // The output is read before close, since a closed statement cannot return out values;
            // a null result overwrites the caller's value.
            pars.setP_substitui(stmt.getString(6));
            stmt.close();
        } catch (SQLException e) {
            // Both branches rethrow only the message; the close failure in finally is the only
            // path here that attaches the cause.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // Runs on every path; after a normal run the statement was closed already, and closing
            // again has no effect under JDBC.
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
