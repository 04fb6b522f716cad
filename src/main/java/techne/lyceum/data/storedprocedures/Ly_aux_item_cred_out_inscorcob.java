/*
 * Calls a stored procedure whose five parameters are all in-out. execute sends the current values
 * of Params, then overwrites every field with what the procedure returned. Callers set the fields,
 * call execute, and read the results from the same object. A field left null is sent as null, and
 * afterwards it holds whatever came back at that position.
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

public class Ly_aux_item_cred_out_inscorcob {

    /**
     * Holds both the arguments and, after execute, the results. Each field maps to the position
     * matching its declaration order.
     */
    public static class Params {
        private String     p_sessao_id;
        /**
         * Sent with eleven decimal places and replaced after the call by the value returned as
         * NUMERIC.
         */
        private BigDecimal p_valor;
        private String     p_descricao;
        private String     p_tipo_encargo;
        private String     p_tipodesconto;
		
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		public BigDecimal getP_valor() {
			return p_valor;
		}
		public void setP_valor(BigDecimal p_valor) {
			this.p_valor = p_valor;
		}
		public String getP_descricao() {
			return p_descricao;
		}
		public void setP_descricao(String p_descricao) {
			this.p_descricao = p_descricao;
		}
		public String getP_tipo_encargo() {
			return p_tipo_encargo;
		}
		public void setP_tipo_encargo(String p_tipo_encargo) {
			this.p_tipo_encargo = p_tipo_encargo;
		}
		public String getP_tipodesconto() {
			return p_tipodesconto;
		}
		public void setP_tipodesconto(String p_tipodesconto) {
			this.p_tipodesconto = p_tipodesconto;
		}
		/**
		 * Reflective dump of the declared fields, one "name = value" line each. An unreadable
		 * field shows as a space.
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
    
            Field attrs[] = this.getClass().getDeclaredFields();
            if (attrs != null && attrs.length > 0) {
                Field atributo = null;
                for (int i = 0; i < attrs.length; i++) {
                    atributo = attrs[i];
                    atributo.setAccessible(true);
                    resultado.append(atributo.getName());
                    resultado.append(" = ");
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

     public static void execute(Repositorio rep, Params pars) {
        Validacoes.validarCampoObrigatorio(rep, "Repositório");
        Validacoes.validarCampoObrigatorio(pars, "Params");
        
        CallableStatement stmt = null;
        try {
            // Five placeholders, each both set and registered below, so each one carries a value
            // in and a value out.
            stmt = rep.createStoredProcedure("{call LY_AUX_ITEM_CRED_OUT_InsCorCob(?,?,?,?,?)}");
                    stmt.setString(1, pars.getP_sessao_id());
                    // Registering after setting turns position 1 into an in-out parameter. The
                    // same pairing repeats for positions 2 to 5, with position 2 as NUMERIC and
                    // the rest as VARCHAR.
                    stmt.registerOutParameter(1, Types.VARCHAR);
                    // Scale 11 with HALF_UP keeps up to eleven decimals, e.g. 1.000000000005
                    // becomes 1.00000000001. Shorter values are padded, so 3.5 is sent as
                    // 3.50000000000.
                    stmt.setBigDecimal(2, pars.getP_valor() == null ? null : pars.getP_valor().setScale(11, RoundingMode.HALF_UP));
                    stmt.registerOutParameter(2, Types.NUMERIC);
                    stmt.setString(3, pars.getP_descricao());
                    stmt.registerOutParameter(3, Types.VARCHAR);
                    stmt.setString(4, pars.getP_tipo_encargo());
                    stmt.registerOutParameter(4, Types.VARCHAR);
                    stmt.setString(5, pars.getP_tipodesconto());
                    stmt.registerOutParameter(5, Types.VARCHAR);
            stmt.execute();
            // Every field is overwritten, with null too when the procedure returns null, so none
            // of the values set before execute are kept.
            pars.setP_sessao_id(stmt.getString(1));
            pars.setP_valor(stmt.getBigDecimal(2));
            pars.setP_descricao(stmt.getString(3));
            pars.setP_tipo_encargo(stmt.getString(4));
            pars.setP_tipodesconto(stmt.getString(5));
            stmt.close();
        } catch (SQLException e) {
            
            // The vendor error code is tested, but both outcomes throw the same exception built
            // from the message.
            if (e.getErrorCode() > 50000) {
                throw new TechneApplicationException(e.getMessage());
            }
            throw new TechneApplicationException(e.getMessage());
        } finally {
            // Runs on every path. When execute succeeded, the statement is already closed and this
            // second close has no effect under JDBC. A failure here is wrapped with its cause.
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
