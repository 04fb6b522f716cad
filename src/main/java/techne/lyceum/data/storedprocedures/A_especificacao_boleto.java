/*
 * Calls the procedure A_ESPECIFICACAO_BOLETO with two numeric identifiers and one string. The
 * string comes back from the procedure and is stored in p_especificacao of the same Params object.
 * The caller sets p_boleto and p_cobranca, calls execute, then reads p_especificacao. Params also
 * renders its fields through a reflective toString. Each execute opens, uses and closes its own
 * statement.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Types;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_especificacao_boleto {
    public static class Params {
         /**
          * p_boleto and p_cobranca are parameters 1 and 2. p_especificacao is parameter 3, which
          * is both sent and returned.
          */
         private BigDecimal p_boleto;
         private BigDecimal p_cobranca;
         private String p_especificacao;
        
        public BigDecimal getP_boleto() {
            return p_boleto;
        }
    
        public void setP_boleto(BigDecimal p_boleto) {
            this.p_boleto = p_boleto;
        }
        public BigDecimal getP_cobranca() {
            return p_cobranca;
        }
    
        public void setP_cobranca(BigDecimal p_cobranca) {
            this.p_cobranca = p_cobranca;
        }
        public String getP_especificacao() {
            return p_especificacao;
        }
    
        public void setP_especificacao(String p_especificacao) {
            this.p_especificacao = p_especificacao;
        }
        
        /**
         * Builds a header line naming the runtime class, then "name = value" for each field
         * declared on that class. For example, an unset object prints "p_boleto = null",
         * "p_cobranca = null" and "p_especificacao = null".
         */
        public String toString() {
            String lineSeparator = System.getProperty("line.separator");
            StringBuffer buffer = new StringBuffer(lineSeparator);
            buffer.append("|---------");
            buffer.append(this.getClass());
            buffer.append("---------|");
            buffer.append(lineSeparator);
            this.getClass().getMethods();
            
            Field[] allFields = this.getClass().getDeclaredFields();
            if (allFields != null && allFields.length > 0) {
                Field f = null;
                for (int j = 0; j < allFields.length; j++) {
                    f = allFields[j];
                    f.setAccessible(true);
                    buffer.append(f.getName());
                    buffer.append(" = ");
                    try {
                        buffer.append(f.get(this));
                    } catch (Exception e) {
                        buffer.append(" ");
                    }
                    buffer.append(lineSeparator);
                }
            }
            
            return buffer.toString();
        }
        
        
        
    }
    public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep,"Repositório");
        Validacoes.validarCampoObrigatorio(pars,"Params");
        
        CallableStatement stmt = null;
        try {
            // The three markers correspond to indexes 1 to 3 set below.
            stmt = rep.createStoredProcedure("{call A_ESPECIFICACAO_BOLETO(?,?,?)}");
            // Both identifiers are rounded to scale 0 with HALF_UP, so 17.5 is sent as 18 and 17.4
            // as 17. A null identifier is sent as null.
            stmt.setBigDecimal(1, pars.getP_boleto()==null ? null : pars.getP_boleto().setScale(0, RoundingMode.HALF_UP));
            stmt.setBigDecimal(2, pars.getP_cobranca()==null ? null : pars.getP_cobranca().setScale(0, RoundingMode.HALF_UP));
            stmt.setString(3, pars.getP_especificacao());
            // Index 3 is both set and registered as VARCHAR, making it an in/out parameter.
            stmt.registerOutParameter(3, Types.VARCHAR);
            stmt.execute();
            // The returned text, or null for SQL NULL, replaces the caller's p_especificacao.
            pars.setP_especificacao(stmt.getString(3));
            stmt.close();
        } catch (SQLException e) {
            // Any SQLException is rethrown as a TechneApplicationException with only the driver's
            // message.
            if (e.getErrorCode()>50000) {
                throw new TechneApplicationException(e.getMessage());
            } else {
                throw new TechneApplicationException(e.getMessage());
            }
        } finally {
            // This close also covers the case where a setter or execute threw after the statement
            // existed.
            if (stmt != null) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                    throw new TechneApplicationException(e.getMessage(),e);
                }
            }
        }
    }
}
