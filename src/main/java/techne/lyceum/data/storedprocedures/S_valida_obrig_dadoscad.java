package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * CHAMADA DE APLICAÇÃO: JDBC                                        
 * PROCEDURE..: S_valida_obrig_dadosCad                        
 * PARAMETROS: 
 * 	P_VALIDA_DT_NASC   INOUT CHAR   
 * 	P_VALIDA_SEXO   INOUT CHAR   
 * 	P_VALIDA_EST_CIVIL   INOUT CHAR   
 * 	P_VALIDA_RG   INOUT CHAR   
 * 	P_VALIDA_CERT   INOUT CHAR   
 * 	P_VALIDA_EMAIL   INOUT CHAR       
 * RETORNO PROCEDURE: COLLECTIONS                                    
 */
public class S_valida_obrig_dadoscad {
	/**
	 * Six in/out flags. Each current value is sent and then replaced by the procedure's result for
	 * that check.
	 */
	public static class Params {
		private String p_valida_dt_nasc;
		private String p_valida_sexo;
		private String p_valida_est_civil;
		private String p_valida_rg;
		private String p_valida_cert;
		private String p_valida_email;

		/**
		 * Retorna o valor do campo P_VALIDA_DT_NASC
		 * @return Valor do campo P_VALIDA_DT_NASC
		 */
		public String getP_valida_dt_nasc() {
			return p_valida_dt_nasc;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_DT_NASC
		 * @param p_valida_dt_nasc O valor de p_valida_dt_nasc a ser atribuido.
		 */
		public void setP_valida_dt_nasc(String p_valida_dt_nasc) {
			this.p_valida_dt_nasc = p_valida_dt_nasc;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_SEXO
		 * @return Valor do campo P_VALIDA_SEXO
		 */
		public String getP_valida_sexo() {
			return p_valida_sexo;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_SEXO
		 * @param p_valida_sexo O valor de p_valida_sexo a ser atribuido.
		 */
		public void setP_valida_sexo(String p_valida_sexo) {
			this.p_valida_sexo = p_valida_sexo;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_EST_CIVIL
		 * @return Valor do campo P_VALIDA_EST_CIVIL
		 */
		public String getP_valida_est_civil() {
			return p_valida_est_civil;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_EST_CIVIL
		 * @param p_valida_est_civil O valor de p_valida_est_civil a ser atribuido.
		 */
		public void setP_valida_est_civil(String p_valida_est_civil) {
			this.p_valida_est_civil = p_valida_est_civil;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_RG
		 * @return Valor do campo P_VALIDA_RG
		 */
		public String getP_valida_rg() {
			return p_valida_rg;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_RG
		 * @param p_valida_rg O valor de p_valida_rg a ser atribuido.
		 */
		public void setP_valida_rg(String p_valida_rg) {
			this.p_valida_rg = p_valida_rg;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_CERT
		 * @return Valor do campo P_VALIDA_CERT
		 */
		public String getP_valida_cert() {
			return p_valida_cert;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_CERT
		 * @param p_valida_cert O valor de p_valida_cert a ser atribuido.
		 */
		public void setP_valida_cert(String p_valida_cert) {
			this.p_valida_cert = p_valida_cert;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_EMAIL
		 * @return Valor do campo P_VALIDA_EMAIL
		 */
		public String getP_valida_email() {
			return p_valida_email;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_EMAIL
		 * @param p_valida_email O valor de p_valida_email a ser atribuido.
		 */
		public void setP_valida_email(String p_valida_email) {
			this.p_valida_email = p_valida_email;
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
	 * PROCEDIMENTO QUE VERIFICA SE ESTÀ VAZIO OS CAMPOS OBRIGATORIOS DA ABA DADOS PESSOAIS DA TELA DE CADASTRO.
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
			stmt = rep.createStoredProcedure("{call s_VALIDA_OBRIG_DADOSCAD(?,?,?,?,?,?)}");

			// All six positions are both bound and registered as CHAR outputs, in the procedure's
			// parameter order.
			stmt.setString(1, pars.getP_valida_dt_nasc());
			stmt.registerOutParameter(1, java.sql.Types.CHAR);
			stmt.setString(2, pars.getP_valida_sexo());
			stmt.registerOutParameter(2, java.sql.Types.CHAR);
			stmt.setString(3, pars.getP_valida_est_civil());
			stmt.registerOutParameter(3, java.sql.Types.CHAR);
			stmt.setString(4, pars.getP_valida_rg());
			stmt.registerOutParameter(4, java.sql.Types.CHAR);
			stmt.setString(5, pars.getP_valida_cert());
			stmt.registerOutParameter(5, java.sql.Types.CHAR);
			stmt.setString(6, pars.getP_valida_email());
			stmt.registerOutParameter(6, java.sql.Types.CHAR);

			// Limpa os erros pendentes antes da execução
			Remerros.execute(rep);

			// Executa
			stmt.execute();

			// Every flag is overwritten after execute, possibly with null, before the error queue
			// is checked. pars therefore holds the results even if an error is thrown below.
			pars.setP_valida_dt_nasc(stmt.getString(1));
			pars.setP_valida_sexo(stmt.getString(2));
			pars.setP_valida_est_civil(stmt.getString(3));
			pars.setP_valida_rg(stmt.getString(4));
			pars.setP_valida_cert(stmt.getString(5));
			pars.setP_valida_email(stmt.getString(6));
			stmt.close();

			// Verificando se houve algum raise_application_error
			Geterros.Params parErro = new Geterros.Params();
			// This reads errors queued by the procedure. Since pending errors were cleared before
			// execute, anything found here is treated as belonging to this call.
			Geterros.execute(rep, parErro);
			// Blank or whitespace-only text counts as no error. Anything else is thrown, even
			// though execute itself succeeded.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				// This exception is not caught by the SQLException handler. The finally block
				// still runs, and closing the already closed statement has no effect.
				throw new techne.TechneApplicationException(parErro.getP_erro());
			}
		} catch (java.sql.SQLException e) {
			// Any SQLException, whatever its error code, is rethrown as a
			// TechneApplicationException with only its message.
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
