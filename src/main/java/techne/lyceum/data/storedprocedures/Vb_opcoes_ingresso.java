/*
 * Calls VB_OPCOES_INGRESSO and writes its results back into the same Params object the caller
 * passed in. Eleven of the twelve arguments are bound as input and also registered as output.
 * execute sends the caller's values, runs the procedure and then overwrites those eleven fields
 * with what the database returns. p_aluno is the only input-only argument. Results must be read
 * from Params after execute returns.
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

public class Vb_opcoes_ingresso {
	
	/**
	 * Serves as both request and response: after a successful execute, every field except p_aluno
	 * holds the procedure's output rather than the caller's input.
	 */
	public static class Params {
		private String p_aluno;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_ver_turno;
		private String p_ver_unidade_fisica;
		private String p_ver_curso;
		private String p_ver_curriculo;
		private String p_progressaojarealizada;
		private String p_boleto_sem_aceite;
		private String p_imprime_contrato;
		private String p_contrato_sem_boleto;
		/**
		 * The value set here is sent at index 12 and then replaced by whatever the procedure
		 * returns there, which may be null.
		 */
		private String p_msg;
		
		public String getP_aluno() {
			return p_aluno;
		}
		public void setP_aluno(String p_aluno) {
			this.p_aluno = p_aluno;
		}
		public BigDecimal getP_ano() {
			return p_ano;
		}
		public void setP_ano(BigDecimal p_ano) {
			this.p_ano = p_ano;
		}
		public BigDecimal getP_semestre() {
			return p_semestre;
		}
		public void setP_semestre(BigDecimal p_semestre) {
			this.p_semestre = p_semestre;
		}
		public String getP_ver_turno() {
			return p_ver_turno;
		}
		public void setP_ver_turno(String p_ver_turno) {
			this.p_ver_turno = p_ver_turno;
		}
		public String getP_ver_unidade_fisica() {
			return p_ver_unidade_fisica;
		}
		public void setP_ver_unidade_fisica(String p_ver_unidade_fisica) {
			this.p_ver_unidade_fisica = p_ver_unidade_fisica;
		}
		public String getP_ver_curso() {
			return p_ver_curso;
		}
		public void setP_ver_curso(String p_ver_curso) {
			this.p_ver_curso = p_ver_curso;
		}
		public String getP_ver_curriculo() {
			return p_ver_curriculo;
		}
		public void setP_ver_curriculo(String p_ver_curriculo) {
			this.p_ver_curriculo = p_ver_curriculo;
		}
		public String getP_progressaojarealizada() {
			return p_progressaojarealizada;
		}
		public void setP_progressaojarealizada(String p_progressaojarealizada) {
			this.p_progressaojarealizada = p_progressaojarealizada;
		}
		public String getP_boleto_sem_aceite() {
			return p_boleto_sem_aceite;
		}
		public void setP_boleto_sem_aceite(String p_boleto_sem_aceite) {
			this.p_boleto_sem_aceite = p_boleto_sem_aceite;
		}
		public String getP_imprime_contrato() {
			return p_imprime_contrato;
		}
		public void setP_imprime_contrato(String p_imprime_contrato) {
			this.p_imprime_contrato = p_imprime_contrato;
		}
		public String getP_contrato_sem_boleto() {
			return p_contrato_sem_boleto;
		}
		public void setP_contrato_sem_boleto(String p_contrato_sem_boleto) {
			this.p_contrato_sem_boleto = p_contrato_sem_boleto;
		}
		public String getP_msg() {
			return p_msg;
		}
		public void setP_msg(String p_msg) {
			this.p_msg = p_msg;
		}
		
		@Override
		public String toString() {
			String lineSeparator = System.getProperty("line.separator");

			StringBuffer buffer = new StringBuffer(lineSeparator);

			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append( lineSeparator );

			this.getClass().getMethods();

			// Shows the current state, so calling it after execute displays the returned values
			// rather than the inputs.
			Field[] fields = this.getClass().getDeclaredFields();

			if (fields != null && fields.length > 0) {
				Field field = null;

				for(int i = 0; i < fields.length; i++) {
					field = fields[i];

					field.setAccessible(true);

					buffer.append(field.getName());
					buffer.append(" = ");

					try {

						buffer.append(field.get(this));

					} catch (Exception e) {

						buffer.append(" ");
					}

					buffer.append( lineSeparator );
				}
			}

			return buffer.toString();
		}
	}

	public static void execute(
			Repositorio rep,
			Params pars) {
		
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;

		try {
			stmt = rep.createStoredProcedure( "{call VB_OPCOES_INGRESSO(?,?,?,?,?,?,?,?,?,?,?,?)}" );
		
			stmt.setString(1, pars.getP_aluno());
            // Each INOUT argument is bound and then registered before execute. The registered type
            // decides the getter used afterwards: NUMERIC at 2 and 3 is read with getBigDecimal,
            // and VARCHAR at 4 to 12 with getString. An input year of 2023.6 is rounded to 2024.
            stmt.setBigDecimal(2, pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
            stmt.registerOutParameter(2, java.sql.Types.NUMERIC);
            stmt.setBigDecimal(3, pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
            stmt.registerOutParameter(3, java.sql.Types.NUMERIC);
            stmt.setString(4, pars.getP_ver_turno());
            stmt.registerOutParameter(4, java.sql.Types.VARCHAR);
            stmt.setString(5, pars.getP_ver_unidade_fisica());
            stmt.registerOutParameter(5, java.sql.Types.VARCHAR);
            stmt.setString(6, pars.getP_ver_curso());
            stmt.registerOutParameter(6, java.sql.Types.VARCHAR);
            stmt.setString(7, pars.getP_ver_curriculo());
            stmt.registerOutParameter(7, java.sql.Types.VARCHAR);
            stmt.setString(8, pars.getP_progressaojarealizada());
            stmt.registerOutParameter(8, java.sql.Types.VARCHAR);
            stmt.setString(9, pars.getP_boleto_sem_aceite());
            stmt.registerOutParameter(9, java.sql.Types.VARCHAR);
            stmt.setString(10, pars.getP_imprime_contrato());
            stmt.registerOutParameter(10, java.sql.Types.VARCHAR);
            stmt.setString(11, pars.getP_contrato_sem_boleto());
            stmt.registerOutParameter(11, java.sql.Types.VARCHAR);
            stmt.setString(12, pars.getP_msg());
            stmt.registerOutParameter(12, java.sql.Types.VARCHAR);

			// execucao
			stmt.execute();

			// parametros de saida
			pars.setP_ano(stmt.getBigDecimal(2));
			// Out parameters can only be read after the call has run. Returned decimals are stored
			// as the driver delivers them, with no rounding back to scale 0.
			pars.setP_semestre(stmt.getBigDecimal(3));
			pars.setP_ver_turno(stmt.getString(4));
			pars.setP_ver_unidade_fisica(stmt.getString(5));
			pars.setP_ver_curso(stmt.getString(6));
			pars.setP_ver_curriculo(stmt.getString(7));
			pars.setP_progressaojarealizada(stmt.getString(8));
			pars.setP_boleto_sem_aceite(stmt.getString(9));
			pars.setP_imprime_contrato(stmt.getString(10));
			pars.setP_contrato_sem_boleto(stmt.getString(11));
			pars.setP_msg(stmt.getString(12));

			// fecha o statement
			stmt.close();

		} catch (SQLException e) {
			// An SQLException thrown before the copy-back leaves Params with its input values. One
			// thrown partway through leaves the earlier fields already replaced.
			if ( e.getErrorCode() > 50000 ){
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
			
		} finally {
			// Closes the statement on every exit path once it exists. A close failure is rethrown
			// with the SQLException as its cause.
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
