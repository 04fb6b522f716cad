/*
 * Calls VALIDA_ALTERACAO_PESSOA with a user string and a numeric person id and receives a message
 * and a CHAR flag. execute binds the four Params values by position, runs the call on the given
 * Repositorio and writes both outputs back into the same bean, where the caller reads p_permite
 * and p_mensagem afterwards. The method does not act on the flag itself; it raises
 * TechneApplicationException only for SQL failures.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class Valida_alteracao_pessoa {
   public static class Params {
      private String p_usuario;
      /**
       * Bound after rounding to a whole number, so 41.5 goes in as 42.
       */
      private BigDecimal p_pessoa;
      /**
       * Both output fields are also bound as input values before the call, then replaced by what
       * the procedure returns.
       */
      private String p_mensagem; //OUT
      private String p_permite; //OUT CHAR

      public String getP_usuario() {
			return p_usuario;
		}

		public void setP_usuario(String p_usuario) {
			this.p_usuario = p_usuario;
		}

		public BigDecimal getP_pessoa() {
			return p_pessoa;
		}

		public void setP_pessoa(BigDecimal p_pessoa) {
			this.p_pessoa = p_pessoa;
		}

		public String getP_mensagem() {
			return p_mensagem;
		}

		public void setP_mensagem(String p_mensagem) {
			this.p_mensagem = p_mensagem;
		}

		public String getP_permite() {
			return p_permite;
		}

		public void setP_permite(String p_permite) {
			this.p_permite = p_permite;
		}

      /**
       * Dumps a header with the runtime class and then one "name = value" line per declared field,
       * with a single space for any value that cannot be read.
       */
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
                  buffer.append(" ");
               }
               buffer.append(lineSeparator);
            }
         }
         return buffer.toString();
      }
   }
   
   public static void execute(Repositorio rep, Params pars) {
	    Validacoes.validarCampoObrigatorio(rep, "Repositório");
	    Validacoes.validarCampoObrigatorio(pars, "Params");

	    CallableStatement stmt = null;
	    try {
	    	stmt = rep.createStoredProcedure("{call VALIDA_ALTERACAO_PESSOA(?,?,?,?)}");
         stmt.setString(1, pars.getP_usuario()); //IN
         // Scale 0 with HALF_UP applies only to a non-null id; null is bound as SQL NULL.
         stmt.setBigDecimal(2, pars.getP_pessoa() == null ? null : pars.getP_pessoa().setScale(0, RoundingMode.HALF_UP)); //IN
			stmt.setString(3, pars.getP_mensagem()); //OUT
         stmt.registerOutParameter(3, java.sql.Types.VARCHAR);
			stmt.setString(4, pars.getP_permite()); //OUT
         // Position 4 is read as CHAR and position 3 as VARCHAR, and both values are copied to the
         // bean without trimming.
         stmt.registerOutParameter(4, java.sql.Types.CHAR);
         stmt.execute();
         pars.setP_mensagem(stmt.getString(3)); //OUT
         // A null output replaces any value the caller had set in the bean.
         pars.setP_permite(stmt.getString(4)); //OUT
         stmt.close();
      } catch (SQLException e) {
         // Any SQLException from binding, executing or reading is rethrown as
         // TechneApplicationException with only its message.
         if (e.getErrorCode() > 50000)
            throw new TechneApplicationException(e.getMessage());
         throw new TechneApplicationException(e.getMessage());
      } finally {
         // Closes the statement on every exit once it exists, keeping the cause if closing fails.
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
