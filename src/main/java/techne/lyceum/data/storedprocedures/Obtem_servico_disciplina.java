/*
 * Calls the database procedure OBTEM_SERVICO_DISCIPLINA and returns its single output in p_servico
 * of Params. execute sends eight inputs, rounding p_ano, p_periodo and p_serie to whole numbers.
 * It then sends p_servico as an in-out value and overwrites it with what the procedure returns.
 * Callers set the inputs, run execute, then read getP_servico from the same object.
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

public class Obtem_servico_disciplina {
	public static class Params {
		private String p_aluno;
		private BigDecimal p_ano;
		private BigDecimal p_periodo;
		private String p_curso;
		private String p_turno;
		private String p_curriculo;
		private BigDecimal p_serie;
		private String p_disciplina;
		/**
		 * This is the only in-out field: position 9, replaced after execute by the procedure's
		 * value.
		 */
		private String p_servico;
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
		public BigDecimal getP_periodo() {
			return p_periodo;
		}
		public void setP_periodo(BigDecimal p_periodo) {
			this.p_periodo = p_periodo;
		}
		public String getP_curso() {
			return p_curso;
		}
		public void setP_curso(String p_curso) {
			this.p_curso = p_curso;
		}
		public String getP_turno() {
			return p_turno;
		}
		public void setP_turno(String p_turno) {
			this.p_turno = p_turno;
		}
		public String getP_curriculo() {
			return p_curriculo;
		}
		public void setP_curriculo(String p_curriculo) {
			this.p_curriculo = p_curriculo;
		}
		public BigDecimal getP_serie() {
			return p_serie;
		}
		public void setP_serie(BigDecimal p_serie) {
			this.p_serie = p_serie;
		}
		public String getP_disciplina() {
			return p_disciplina;
		}
		public void setP_disciplina(String p_disciplina) {
			this.p_disciplina = p_disciplina;
		}
		public String getP_servico() {
			return p_servico;
		}
		public void setP_servico(String p_servico) {
			this.p_servico = p_servico;
		}
		
		@Override
		public String toString() {
			
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			
			buffer.append("|---------");
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			
			// Dumps Params' declared fields, private ones included via setAccessible; reflection
			// fixes no order for them.
			Field[] fields = this.getClass().getDeclaredFields();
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
						// A field that throws on read is shown as a single space.
						buffer.append(" ");
					}
					
					buffer.append(lineSeparator);
				}
			}
			
			return buffer.toString();
		}
	}

	/**
	 * The result in pars is available only after this returns normally; any SQL failure ends in a
	 * TechneApplicationException instead.
	 */
	public static void execute(Repositorio rep, Params pars) {
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		
		try {
			// Nine placeholders are bound by index, with 1 to 8 as inputs and 9 as the output.
			stmt = rep.createStoredProcedure("{call OBTEM_SERVICO_DISCIPLINA(?,?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1, pars.getP_aluno());
			// Numeric inputs are rounded HALF_UP to scale 0, so p_ano 2023.7 gives 2024 and
			// p_serie 3.5 gives 4. A null value skips setScale and goes through as null.
			stmt.setBigDecimal(2, pars.getP_ano()==null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(3, pars.getP_periodo()==null? null : pars.getP_periodo().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(4, pars.getP_curso());
			stmt.setString(5, pars.getP_turno());
			stmt.setString(6, pars.getP_curriculo());
			stmt.setBigDecimal(7, pars.getP_serie()==null ? null : pars.getP_serie().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(8, pars.getP_disciplina());
			stmt.setString(9, pars.getP_servico());
			// Registering position 9 as VARCHAR before execute lets getString read it back
			// afterwards.
			stmt.registerOutParameter(9, java.sql.Types.VARCHAR);

			stmt.execute();

			// Replaces the value the caller sent in p_servico with the procedure's output.
			pars.setP_servico(stmt.getString(9));

			stmt.close();
		} catch (SQLException e) {
			// The error code check leads to the same exception either way: a
			// TechneApplicationException with the SQL message only.
			if(e.getErrorCode() > 50000)
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		finally{
			// Closes on every path. Repeating a close is a no-op in JDBC, and an exception thrown
			// here replaces any from the catch.
			if(stmt!=null){
				try{
					stmt.close();
				}
				catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		} 
	}
}
