/*
 * Calls a three-argument stored procedure with a string identifier, a whole-number value and a
 * reference timestamp taken from Params, and reads nothing back. Params also provides a reflective
 * toString that prints each declared field with its current value.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Instrucao_calc_encargo {

    /**
     * Input holder whose three fields map to procedure positions 1, 2 and 3 in declaration order.
     */
    public static class Params {
        private String     p_sessao_id;
        private BigDecimal p_cobranca;
        private Date       p_data_ref;
        
        public String getP_sessao_id() {
            return p_sessao_id;
        }
        public void setP_sessao_id(String p_sessao_id) {
            this.p_sessao_id = p_sessao_id;
        }
        public BigDecimal getP_cobranca() {
            return p_cobranca;
        }
        public void setP_cobranca(BigDecimal p_cobranca) {
            this.p_cobranca = p_cobranca;
        }
        public Date getP_data_ref() {
            return p_data_ref;
        }
        public void setP_data_ref(Date p_data_ref) {
            this.p_data_ref = p_data_ref;
        }

        /**
         * Builds text that starts with a line separator, then a header containing the class, then
         * one "name = value" line per declared field, e.g. "p_cobranca = 12". A null field prints
         * as null.
         */
        @Override
        public String toString() {
            String quebraLinha = System.getProperty("line.separator");
    
            StringBuffer resultado = new StringBuffer(quebraLinha);
            resultado.append("|---------");
            resultado.append(this.getClass());
            resultado.append("---------|");
            resultado.append(quebraLinha);
    
            // obtem os métodos
            this.getClass().getMethods();
    
            // getDeclaredFields returns this class's own fields, private ones included, but not
            // inherited ones. The JDK promises no particular order.
            Field attrs[] = this.getClass().getDeclaredFields();
            if (attrs != null && attrs.length > 0) {
                Field atributo = null;
                for (int i = 0; i < attrs.length; i++) {
                    atributo = attrs[i];
                    // Makes the private fields readable through get, whatever access checks would
                    // otherwise apply.
                    atributo.setAccessible(true);
                    resultado.append(atributo.getName());
                    resultado.append(" = ");
                    // A field that cannot be read shows as a single space instead of making the
                    // whole toString fail.
                    try {
                        resultado.append(atributo.get(this));
                    } catch (Exception e) {
                        resultado.append(" ");
                    }
                    resultado.append(quebraLinha);
                }
            }
            return resultado.toString();
        }

     }

     /**
      * Checks that rep and pars are present, binds the three values, and runs the call. pars is
      * not modified, and SQL errors become TechneApplicationException built from the message.
      */
     public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        
        CallableStatement stmt = null;
        try {
            stmt = rep.createStoredProcedure("{call INSTRUCAO_CALC_ENCARGO(?,?,?)}");
                    stmt.setString(1, pars.getP_sessao_id());
                    // Rounded to a whole number with HALF_UP, e.g. 7.5 becomes 8. A null is passed
                    // on without calling setScale.
                    stmt.setBigDecimal(2, pars.getP_cobranca() == null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
                    // Converted to a Timestamp so the time of day is kept along with the date,
                    // down to the millisecond.
                    stmt.setTimestamp(3, pars.getP_data_ref() == null ? null : new Timestamp(pars.getP_data_ref().getTime()));
            stmt.execute();
            stmt.close();
        } catch (SQLException e) {
            
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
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
