package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * CHAMADA DE APLICAÇÃO: JDBC                                        
 * PROCEDURE..: S_VALIDA_IMPRESSORA                                  
 * PARAMETROS: 
 * 	P_VALIDA   INOUT CHAR   
 * 	P_VIAS   INOUT NUMBER   
 * RETORNO PROCEDURE: VOID                                           
 */
public class S_valida_impressora {
	/**
	 * Both fields are in/out. Their current values are sent to the procedure and then replaced by
	 * what it returns.
	 */
	public static class Params {
		private String p_valida;
		private java.math.BigDecimal p_vias;

		/**
		 * Retorna o valor do campo P_VALIDA
		 * @return Valor do campo P_VALIDA
		 */
		public String getP_valida() {
			return p_valida;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA
		 * @param p_valida O valor de p_valida a ser atribuido.
		 */
		public void setP_valida(String p_valida) {
			this.p_valida = p_valida;
		}

		/**
		 * Retorna o valor do campo P_VIAS
		 * @return Valor do campo P_VIAS
		 */
		public java.math.BigDecimal getP_vias() {
			return p_vias;
		}

		/**
		 * Atribui um valor ao campo P_VIAS
		 * @param p_vias O valor de p_vias a ser atribuido.
		 */
		public void setP_vias(java.math.BigDecimal p_vias) {
			this.p_vias = p_vias;
		}

		/**
		 * ListarClasse - Listar todos os atributos da classe
		 */
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			java.lang.reflect.Method[] methods = getClass().getMethods();
			java.lang.reflect.Field[] fields = getClass().getDeclaredFields();
			if ((fields != null) && (fields.length > 0)) {
				java.lang.reflect.Field field = null;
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

	/**
	 * PROCEDIMENTO QUE VALIDA SE O ALUNO PODE IMPRIMIR
	 * @param rep Repositorio  
	 * @param pars Params    
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Verifica se foi passado um Repositorio como parâmetro
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;
		try {
			// Cria o objeto CallableStatement
			stmt = rep.createStoredProcedure("{call S_VALIDA_IMPRESSORA(?,?)}");

			stmt.setString(1, pars.getP_valida());
			stmt.registerOutParameter(1, java.sql.Types.CHAR);
			// The number of copies is rounded half-up to a whole number on the way in, so 2.5 is
			// sent as 3. Null is bound as null.
			stmt.setBigDecimal(2, pars.getP_vias() == null ? null : pars.getP_vias().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.registerOutParameter(2, java.sql.Types.NUMERIC);

			// Executa
			stmt.execute();

			pars.setP_valida(stmt.getString(1));
			// The value read back is not rounded, so it keeps whatever scale the driver returns.
			pars.setP_vias(stmt.getBigDecimal(2));
			stmt.close();
		} catch (java.sql.SQLException e) {
			// Any SQL error, whatever its code, surfaces as a TechneApplicationException with only
			// the driver's message.
			if (e.getErrorCode() > 50000) {
				throw new techne.TechneApplicationException(e.getMessage());
			} else {
				throw new techne.TechneApplicationException(e.getMessage());
			}
		} finally {
			if (stmt != null) {
				try {
					stmt.close();
				} catch (java.sql.SQLException e) {
					throw new techne.TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}

}
