package techne.lyceum.data.storedprocedures;

import java.sql.CallableStatement;

import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * CHAMADA DE APLICAÇÃO: JDBC                                        
 * PROCEDURE..: S_VALIDA_MOV_TOPICOS                                 
 * PARAMETROS: 
 * 	COD_DISCIPLINA   IN VARCHAR   
 * 	COD_TURMA   IN VARCHAR   
 * 	ANO   IN NUMBER   
 * 	SEMESTRE   IN NUMBER   
 * 	AGENDA_ORIGEM   IN NUMBER   
 * 	AGENDA_DESTINO   IN NUMBER   
 * 	SOBRESCREVE_MESCLA_ASSUNTO   IN VARCHAR   
 * 	ACUMULA_DESCARTA_ASSUNTOS   IN VARCHAR   
 * 	MENSAGEM_ERRO   OUT VARCHAR       
 * RETORNO PROCEDURE: VOID                                           
 */
public class S_valida_mov_topicos {
	/**
	 * Eight fields are inputs. The one output, mensagem_erro, is sent with its current value and
	 * overwritten after execute.
	 */
	public static class Params {
		private String cod_disciplina;
		private String cod_turma;
		private java.math.BigDecimal ano;
		private java.math.BigDecimal semestre;
		private java.math.BigDecimal agenda_origem;
		private java.math.BigDecimal agenda_destino;
		private String sobrescreve_mescla_assunto;
		private String acumula_descarta_assuntos;
		private String mensagem_erro;

		/**
		 * Retorna o valor do campo COD_DISCIPLINA
		 * @return Valor do campo COD_DISCIPLINA
		 */
		public String getCod_disciplina() {
			return cod_disciplina;
		}

		/**
		 * Atribui um valor ao campo COD_DISCIPLINA
		 * @param cod_disciplina O valor de cod_disciplina a ser atribuido.
		 */
		public void setCod_disciplina(String cod_disciplina) {
			this.cod_disciplina = cod_disciplina;
		}

		/**
		 * Retorna o valor do campo COD_TURMA
		 * @return Valor do campo COD_TURMA
		 */
		public String getCod_turma() {
			return cod_turma;
		}

		/**
		 * Atribui um valor ao campo COD_TURMA
		 * @param cod_turma O valor de cod_turma a ser atribuido.
		 */
		public void setCod_turma(String cod_turma) {
			this.cod_turma = cod_turma;
		}

		/**
		 * Retorna o valor do campo ANO
		 * @return Valor do campo ANO
		 */
		public java.math.BigDecimal getAno() {
			return ano;
		}

		/**
		 * Atribui um valor ao campo ANO
		 * @param ano O valor de ano a ser atribuido.
		 */
		public void setAno(java.math.BigDecimal ano) {
			this.ano = ano;
		}

		/**
		 * Retorna o valor do campo SEMESTRE
		 * @return Valor do campo SEMESTRE
		 */
		public java.math.BigDecimal getSemestre() {
			return semestre;
		}

		/**
		 * Atribui um valor ao campo SEMESTRE
		 * @param semestre O valor de semestre a ser atribuido.
		 */
		public void setSemestre(java.math.BigDecimal semestre) {
			this.semestre = semestre;
		}

		/**
		 * Retorna o valor do campo AGENDA_ORIGEM
		 * @return Valor do campo AGENDA_ORIGEM
		 */
		public java.math.BigDecimal getAgenda_origem() {
			return agenda_origem;
		}

		/**
		 * Atribui um valor ao campo AGENDA_ORIGEM
		 * @param agenda_origem O valor de agenda_origem a ser atribuido.
		 */
		public void setAgenda_origem(java.math.BigDecimal agenda_origem) {
			this.agenda_origem = agenda_origem;
		}

		/**
		 * Retorna o valor do campo AGENDA_DESTINO
		 * @return Valor do campo AGENDA_DESTINO
		 */
		public java.math.BigDecimal getAgenda_destino() {
			return agenda_destino;
		}

		/**
		 * Atribui um valor ao campo AGENDA_DESTINO
		 * @param agenda_destino O valor de agenda_destino a ser atribuido.
		 */
		public void setAgenda_destino(java.math.BigDecimal agenda_destino) {
			this.agenda_destino = agenda_destino;
		}

		/**
		 * Retorna o valor do campo SOBRESCREVE_MESCLA_ASSUNTO
		 * @return Valor do campo SOBRESCREVE_MESCLA_ASSUNTO
		 */
		public String getSobrescreve_mescla_assunto() {
			return sobrescreve_mescla_assunto;
		}

		/**
		 * Atribui um valor ao campo SOBRESCREVE_MESCLA_ASSUNTO
		 * @param sobrescreve_mescla_assunto O valor de sobrescreve_mescla_assunto a ser atribuido.
		 */
		public void setSobrescreve_mescla_assunto(String sobrescreve_mescla_assunto) {
			this.sobrescreve_mescla_assunto = sobrescreve_mescla_assunto;
		}

		/**
		 * Retorna o valor do campo ACUMULA_DESCARTA_ASSUNTOS
		 * @return Valor do campo ACUMULA_DESCARTA_ASSUNTOS
		 */
		public String getAcumula_descarta_assuntos() {
			return acumula_descarta_assuntos;
		}

		/**
		 * Atribui um valor ao campo ACUMULA_DESCARTA_ASSUNTOS
		 * @param acumula_descarta_assuntos O valor de acumula_descarta_assuntos a ser atribuido.
		 */
		public void setAcumula_descarta_assuntos(String acumula_descarta_assuntos) {
			this.acumula_descarta_assuntos = acumula_descarta_assuntos;
		}

		/**
		 * Retorna o valor do campo MENSAGEM_ERRO
		 * @return Valor do campo MENSAGEM_ERRO
		 */
		public String getMensagem_erro() {
			return mensagem_erro;
		}

		/**
		 * Atribui um valor ao campo MENSAGEM_ERRO
		 * @param mensagem_erro O valor de mensagem_erro a ser atribuido.
		 */
		public void setMensagem_erro(String mensagem_erro) {
			this.mensagem_erro = mensagem_erro;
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
	 * SE FOR PARA GERAR MENSAGEM, INFORMAR A MENSAGEM. CASO CONTRARIO DEVE SER INFORMADO VAZIO (USAR cod_erro)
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
			stmt = rep.createStoredProcedure("{call S_VALIDA_MOV_TOPICOS(?,?,?,?,?,?,?,?,?)}");

			stmt.setString(1, pars.getCod_disciplina());
			stmt.setString(2, pars.getCod_turma());
			// Year, semester and both agenda numbers are rounded half-up to integers, so 3.5 is
			// sent as 4 and 3.4 as 3. Null fields are bound as null.
			stmt.setBigDecimal(3, pars.getAno() == null ? null : pars.getAno().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setBigDecimal(4, pars.getSemestre() == null ? null : pars.getSemestre().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setBigDecimal(5, pars.getAgenda_origem() == null ? null : pars.getAgenda_origem().setScale(0, java.math.RoundingMode.HALF_UP));
			stmt.setBigDecimal(6, pars.getAgenda_destino() == null ? null : pars.getAgenda_destino().setScale(0, java.math.RoundingMode.HALF_UP));
			// Both option strings are passed exactly as given, with no check on this side.
			stmt.setString(7, pars.getSobrescreve_mescla_assunto());
			stmt.setString(8, pars.getAcumula_descarta_assuntos());
			// This field is registered as a VARCHAR output, and its current value is also sent in.
			stmt.setString(9, pars.getMensagem_erro());
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			// Limpa os erros pendentes antes da execução
			Remerros.execute(rep);

			// Executa
			stmt.execute();

			// The message is copied into pars before the error queue is read, so it is already
			// there even when the code below throws.
			pars.setMensagem_erro(stmt.getString(9));
			stmt.close();

			// Verificando se houve algum raise_application_error
			Geterros.Params parErro = new Geterros.Params();
			Geterros.execute(rep, parErro);
			// Null or whitespace-only text means no error. Anything else is thrown even though
			// execute returned normally.
			if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()) {
				// This exception is not an SQLException, so it bypasses the catch below. The
				// finally block still runs, and its close is a no-op on the already closed
				// statement.
				throw new techne.TechneApplicationException(parErro.getP_erro());
			}
		} catch (java.sql.SQLException e) {
			// Any SQLException, whatever its error code, becomes a TechneApplicationException
			// carrying only the message.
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
