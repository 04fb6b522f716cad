package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * CHAMADA DE APLICAÇÃO: JDBC                                        
 * PROCEDURE..: S_VALIDA_FORMULAS                                    
 * PARAMETROS: 
 * 	P_ALUNO   IN VARCHAR   
 * 	P_DISCIPLINA   IN VARCHAR   
 * 	P_TURMA   IN VARCHAR   
 * 	P_ANO   IN NUMBER   
 * 	P_SEMESTRE   IN NUMBER   
 * 	P_VALIDA_FORMULA1   OUT VARCHAR   
 * 	P_VALIDA_FORMULA2   OUT VARCHAR   
 * 	P_VALIDA_FORMULA3   OUT VARCHAR   
 * 	P_VALIDA_FORMULACA1   OUT VARCHAR   
 * 	P_VALIDA_FORMULACA2   OUT VARCHAR   
 * 	P_VALIDA_FORMULACA3   OUT VARCHAR       
 * RETORNO PROCEDURE: VOID                                           
 */
public class S_valida_formulas {
	/**
	 * Holds the values for one call. The five inputs are sent as given. The six formula fields are
	 * sent with their current values and then overwritten with whatever the procedure returns.
	 * Because execute writes back into this object, one instance should serve only one call at a
	 * time.
	 */
	public static class Params {
		private String p_aluno;
		private String p_disciplina;
		private String p_turma;
		private java.math.BigDecimal p_ano;
		private java.math.BigDecimal p_semestre;
		private String p_valida_formula1;
		private String p_valida_formula2;
		private String p_valida_formula3;
		private String p_valida_formulaca1;
		private String p_valida_formulaca2;
		private String p_valida_formulaca3;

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
		 * Retorna o valor do campo P_DISCIPLINA
		 * @return Valor do campo P_DISCIPLINA
		 */
		public String getP_disciplina() {
			return p_disciplina;
		}

		/**
		 * Atribui um valor ao campo P_DISCIPLINA
		 * @param p_disciplina O valor de p_disciplina a ser atribuido.
		 */
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}

		/**
		 * Retorna o valor do campo P_TURMA
		 * @return Valor do campo P_TURMA
		 */
		public String getP_turma() {
			return p_turma;
		}

		/**
		 * Atribui um valor ao campo P_TURMA
		 * @param p_turma O valor de p_turma a ser atribuido.
		 */
		public void setP_turma(String p_turma) {
			this.p_turma = p_turma;
		}

		/**
		 * Retorna o valor do campo P_ANO
		 * @return Valor do campo P_ANO
		 */
		public java.math.BigDecimal getP_ano() {
			return p_ano;
		}

		/**
		 * Atribui um valor ao campo P_ANO
		 * @param p_ano O valor de p_ano a ser atribuido.
		 */
		public void setP_ano(java.math.BigDecimal p_ano) {
			this.p_ano = p_ano;
		}

		/**
		 * Retorna o valor do campo P_SEMESTRE
		 * @return Valor do campo P_SEMESTRE
		 */
		public java.math.BigDecimal getP_semestre() {
			return p_semestre;
		}

		/**
		 * Atribui um valor ao campo P_SEMESTRE
		 * @param p_semestre O valor de p_semestre a ser atribuido.
		 */
		public void setP_semestre(java.math.BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_FORMULA1
		 * @return Valor do campo P_VALIDA_FORMULA1
		 */
		public String getP_valida_formula1() {
			return p_valida_formula1;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_FORMULA1
		 * @param p_valida_formula1 O valor de p_valida_formula1 a ser atribuido.
		 */
		public void setP_valida_formula1(String p_valida_formula1) {
			this.p_valida_formula1 = p_valida_formula1;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_FORMULA2
		 * @return Valor do campo P_VALIDA_FORMULA2
		 */
		public String getP_valida_formula2() {
			return p_valida_formula2;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_FORMULA2
		 * @param p_valida_formula2 O valor de p_valida_formula2 a ser atribuido.
		 */
		public void setP_valida_formula2(String p_valida_formula2) {
			this.p_valida_formula2 = p_valida_formula2;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_FORMULA3
		 * @return Valor do campo P_VALIDA_FORMULA3
		 */
		public String getP_valida_formula3() {
			return p_valida_formula3;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_FORMULA3
		 * @param p_valida_formula3 O valor de p_valida_formula3 a ser atribuido.
		 */
		public void setP_valida_formula3(String p_valida_formula3) {
			this.p_valida_formula3 = p_valida_formula3;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_FORMULACA1
		 * @return Valor do campo P_VALIDA_FORMULACA1
		 */
		public String getP_valida_formulaca1() {
			return p_valida_formulaca1;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_FORMULACA1
		 * @param p_valida_formulaca1 O valor de p_valida_formulaca1 a ser atribuido.
		 */
		public void setP_valida_formulaca1(String p_valida_formulaca1) {
			this.p_valida_formulaca1 = p_valida_formulaca1;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_FORMULACA2
		 * @return Valor do campo P_VALIDA_FORMULACA2
		 */
		public String getP_valida_formulaca2() {
			return p_valida_formulaca2;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_FORMULACA2
		 * @param p_valida_formulaca2 O valor de p_valida_formulaca2 a ser atribuido.
		 */
		public void setP_valida_formulaca2(String p_valida_formulaca2) {
			this.p_valida_formulaca2 = p_valida_formulaca2;
		}

		/**
		 * Retorna o valor do campo P_VALIDA_FORMULACA3
		 * @return Valor do campo P_VALIDA_FORMULACA3
		 */
		public String getP_valida_formulaca3() {
			return p_valida_formulaca3;
		}

		/**
		 * Atribui um valor ao campo P_VALIDA_FORMULACA3
		 * @param p_valida_formulaca3 O valor de p_valida_formulaca3 a ser atribuido.
		 */
		public void setP_valida_formulaca3(String p_valida_formulaca3) {
			this.p_valida_formulaca3 = p_valida_formulaca3;
		}

		/**
		 * ListarClasse - Listar todos os atributos da classe
		 */
		@Override
		public String toString() {
			// Builds a debug listing: a leading line break, a header line with the class, then one
			// "name = value" line per declared field. New fields are therefore listed without any
			// change here.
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
					// If reading a field fails, a single space stands in for its value and the
					// listing carries on.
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
	 * PROCEDIMENTO QUE VALIDA AS FORMULAS DA AGENDA ATIVA DA TURMA.
	 * @param rep Repositorio  
	 * @param pars Params    
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Verifica se foi passado um Repositorio como parâmetro
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		// If either check throws, no statement has been created yet, so there is nothing to close.
		Validacoes.validarCampoObrigatorio(pars, "Params");

		CallableStatement stmt = null;
		try {
			// Cria o objeto CallableStatement
			stmt = rep.createStoredProcedure("{call S_VALIDA_FORMULAS(?,?,?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getP_aluno());
			stmt.setString(2, pars.getP_disciplina());
			stmt.setString(3, pars.getP_turma());
			// Year and semester are rounded half-up to whole numbers before binding. For example,
			// 2023.5 is sent as 2024 and 1.4 as 1. A null field is bound as null without being
			// dereferenced.
			stmt.setBigDecimal(4, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setBigDecimal(5, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, java.math.RoundingMode.HALF_UP));
			// Positions 6 to 11 are bound with the current field values and also registered as
			// VARCHAR outputs. The eleven placeholders must stay in the procedure's parameter
			// order.
			stmt.setString(6, pars.getP_valida_formula1());
			stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
			stmt.setString(7, pars.getP_valida_formula2());
			stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
			stmt.setString(8, pars.getP_valida_formula3());
			stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
			stmt.setString(9, pars.getP_valida_formulaca1());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
			stmt.setString(10, pars.getP_valida_formulaca2());
			stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
			stmt.setString(11, pars.getP_valida_formulaca3());
			stmt.registerOutParameter(11, java.sql.Types.VARCHAR);

			// Executa
			stmt.execute();

			// Outputs can only be read after execute. These setters replace whatever the caller
			// put in the formula fields, possibly with null.
			pars.setP_valida_formula1(stmt.getString(6));
			pars.setP_valida_formula2(stmt.getString(7));
			pars.setP_valida_formula3(stmt.getString(8));
			pars.setP_valida_formulaca1(stmt.getString(9));
			pars.setP_valida_formulaca2(stmt.getString(10));
			pars.setP_valida_formulaca3(stmt.getString(11));
			// The statement is closed again in finally, which is harmless because closing an
			// already closed JDBC statement has no effect.
			stmt.close();
		} catch (java.sql.SQLException e) {
			// Both branches turn any SQL error, whatever its code, into a
			// TechneApplicationException that carries only the driver's message.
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
					// A failure while closing is rethrown with its cause. Because it is thrown
					// from finally, it replaces any exception already leaving the try block.
					throw new techne.TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}

}
