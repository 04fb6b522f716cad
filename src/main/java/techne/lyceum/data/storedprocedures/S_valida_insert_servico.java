package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * CHAMADA DE APLICAÇÃO: JDBC                                        
 * PROCEDURE..: S_VALIDA_INSERT_SERVICO                              
 * PARAMETROS: 
 * 	P_ALUNO   IN VARCHAR   
 * 	P_SOLICITACAO   IN NUMBER   
 * 	P_ITEM   IN NUMBER   
 * 	P_SERVICO   IN VARCHAR   
 * 	P_QTD   IN NUMBER   
 * 	P_VALIDO   INOUT CHAR   
 * 	P_MSG   INOUT VARCHAR       
 * RETORNO PROCEDURE: VOID                                           
 */
public class S_valida_insert_servico {
	/**
	 * Five fields are inputs only. p_valido and p_msg are in/out and are overwritten with the
	 * procedure's answer after execute.
	 */
	public static class Params {
		private String p_aluno;
		private java.math.BigDecimal p_solicitacao;
		private java.math.BigDecimal p_item;
		private String p_servico;
		private java.math.BigDecimal p_qtd;
		private String p_valido;
		private String p_msg;

		/**
		 * Retorna o valor do campo P_ALUNO
		 * @return Valor do campo P_ALUNO
		 */
		public String getP_aluno() {
			return p_aluno;
		}

		/**
		 * Atribui um valor ao campo P_ALUNO
		 * @param p_aluno O valor de p_aluno a ser atribuido.
		 */
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}

		/**
		 * Retorna o valor do campo P_SOLICITACAO
		 * @return Valor do campo P_SOLICITACAO
		 */
		public java.math.BigDecimal getP_solicitacao() {
			return p_solicitacao;
		}

		/**
		 * Atribui um valor ao campo P_SOLICITACAO
		 * @param p_solicitacao O valor de p_solicitacao a ser atribuido.
		 */
		public void setP_solicitacao(java.math.BigDecimal p_solicitacao) {
			this.p_solicitacao = p_solicitacao;
		}

		/**
		 * Retorna o valor do campo P_ITEM
		 * @return Valor do campo P_ITEM
		 */
		public java.math.BigDecimal getP_item() {
			return p_item;
		}

		/**
		 * Atribui um valor ao campo P_ITEM
		 * @param p_item O valor de p_item a ser atribuido.
		 */
		public void setP_item(java.math.BigDecimal p_item) {
			this.p_item = p_item;
		}

		/**
		 * Retorna o valor do campo P_SERVICO
		 * @return Valor do campo P_SERVICO
		 */
		public String getP_servico() {
			return p_servico;
		}

		/**
		 * Atribui um valor ao campo P_SERVICO
		 * @param p_servico O valor de p_servico a ser atribuido.
		 */
		public void setP_servico(String p_servico) {
			this.p_servico = p_servico;
		}

		/**
		 * Retorna o valor do campo P_QTD
		 * @return Valor do campo P_QTD
		 */
		public java.math.BigDecimal getP_qtd() {
			return p_qtd;
		}

		/**
		 * Atribui um valor ao campo P_QTD
		 * @param p_qtd O valor de p_qtd a ser atribuido.
		 */
		public void setP_qtd(java.math.BigDecimal p_qtd) {
			this.p_qtd = p_qtd;
		}

		/**
		 * Retorna o valor do campo P_VALIDO
		 * @return Valor do campo P_VALIDO
		 */
		public String getP_valido() {
			return p_valido;
		}

		/**
		 * Atribui um valor ao campo P_VALIDO
		 * @param p_valido O valor de p_valido a ser atribuido.
		 */
		public void setP_valido(String p_valido) {
			this.p_valido = p_valido;
		}

		/**
		 * Retorna o valor do campo P_MSG
		 * @return Valor do campo P_MSG
		 */
		public String getP_msg() {
			return p_msg;
		}

		/**
		 * Atribui um valor ao campo P_MSG
		 * @param p_msg O valor de p_msg a ser atribuido.
		 */
		public void setP_msg(String p_msg) {
			this.p_msg = p_msg;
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
	 * PROCEDIMENTO QUE VALIDA SE O SERVICO PODE SER ADICIONADO A SOLICITACAO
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
			stmt = rep.createStoredProcedure("{call S_VALIDA_INSERT_SERVICO(?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_aluno());
			// Request number, item and quantity are rounded half-up to whole numbers before
			// binding. For example, a quantity of 1.5 is sent as 2 and 1.49 as 1. Null fields are
			// bound as null.
			stmt.setBigDecimal(2, pars.getP_solicitacao() == null ? null : pars.getP_solicitacao().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, pars.getP_item() == null ? null : pars.getP_item().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_servico());
			stmt.setBigDecimal(5, pars.getP_qtd() == null ? null : pars.getP_qtd().setScale(0, java.math.RoundingMode.HALF_UP));
			// Positions 6 and 7 send the caller's current values and are also registered for
			// output. The same fields therefore carry both what goes in and the procedure's reply.
			stmt.setString(6, pars.getP_valido());
			stmt.registerOutParameter(6, java.sql.Types.CHAR);
			stmt.setString(7, pars.getP_msg());
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);

			// Executa
			stmt.execute();

			// These can only be read after execute. Both fields are replaced, possibly with null,
			// so callers must read the answer from pars after this returns.
			pars.setP_valido(stmt.getString(6));
			pars.setP_msg(stmt.getString(7));
			// The statement is also closed in finally, and a second close on a JDBC statement does
			// nothing.
			stmt.close();
		} catch (java.sql.SQLException e) {
			// Every SQL error, regardless of its code, becomes a TechneApplicationException with
			// the driver's message only.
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
					// Because this is thrown from finally, it replaces any exception already
					// leaving the try block.
					throw new techne.TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}

}
