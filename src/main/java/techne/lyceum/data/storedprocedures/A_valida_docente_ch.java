/*
 * Wraps one call to the database procedure a_VALIDA_DOCENTE_CH. Sixteen input fields from Params
 * are bound to positions 1 to 16 in field order. p_valido and p_msg occupy in/out positions 17 and
 * 18, and their outputs are written back into the same Params after the call. The caller must fill
 * Params before execute and read the results only once it returns without an exception.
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

public class A_valida_docente_ch
{
	/**
	 * Argument holder whose field order matches the parameter positions in execute, so inserting a
	 * field means shifting every later position in the bind list.
	 */
	public static class Params
	{		
		private BigDecimal  p_ano;
		private BigDecimal  p_semestre;
		private String p_curso;
		private String p_turno;
		private String p_curriculo;
		private String p_disciplina;
		private String p_turma;
		private String p_centro_custo;
		private BigDecimal  p_num_func;
		/**
		 * p_chave, p_codativ_docen and the other BigDecimal fields except p_cargahor are sent
		 * rounded to whole numbers.
		 */
		private BigDecimal  p_chave;
		private BigDecimal  p_codativ_docen;
		/**
		 * Dates are passed as plain strings, so their format is entirely up to the caller.
		 */
		private String p_dataini;
		private String p_datafim;
		/**
		 * Rounded to two decimals before binding, while the other numeric fields are rounded to
		 * whole values.
		 */
		private BigDecimal  p_cargahor;
		private String p_origem;
		private String p_evento;
		/**
		 * In/out fields: the values sent in are replaced by the procedure's outputs after execute.
		 */
		private String p_valido;
		private String p_msg;
		
		public BigDecimal getP_ano() {
			return p_ano;
		}
		public void setP_ano(BigDecimal inP_ano) {
			this.p_ano = inP_ano;
		}
		public BigDecimal getP_semestre() {
			return p_semestre;
		}
		public void setP_semestre(BigDecimal inP_semestre) {
			this.p_semestre = inP_semestre;
		}
		public String getP_curso() {
			return p_curso;
		}
		public void setP_curso(String inP_curso) {
			this.p_curso = inP_curso;
		}
		public String getP_turno() {
			return p_turno;
		}
		public void setP_turno(String inP_turno) {
			this.p_turno = inP_turno;
		}
		public String getP_curriculo() {
			return p_curriculo;
		}
		public void setP_curriculo(String inP_curriculo) {
			this.p_curriculo = inP_curriculo;
		}
		public String getP_disciplina() {
			return p_disciplina;
		}
		public void setP_disciplina(String inP_disciplina) {
			this.p_disciplina = inP_disciplina;
		}
		public String getP_turma() {
			return p_turma;
		}
		public void setP_turma(String inP_turma) {
			this.p_turma = inP_turma;
		}
		public String getP_centro_custo() {
			return p_centro_custo;
		}
		public void setP_centro_custo(String inP_centro_custo) {
			this.p_centro_custo = inP_centro_custo;
		}
		public BigDecimal getP_num_func() {
			return p_num_func;
		}
		public void setP_num_func(BigDecimal inP_num_func) {
			this.p_num_func = inP_num_func;
		}
		public BigDecimal getP_chave() {
			return p_chave;
		}
		public void setP_chave(BigDecimal inP_chave) {
			this.p_chave = inP_chave;
		}
		public BigDecimal getP_codativ_docen() {
			return p_codativ_docen;
		}
		public void setP_codativ_docen(BigDecimal inP_codativ_docen) {
			this.p_codativ_docen = inP_codativ_docen;
		}
		public String getP_dataini() {
			return p_dataini;
		}
		public void setP_dataini(String inP_dataini) {
			this.p_dataini = inP_dataini;
		}
		public String getP_datafim() {
			return p_datafim;
		}
		public void setP_datafim(String inP_datafim) {
			this.p_datafim = inP_datafim;
		}
		public BigDecimal getP_cargahor() {
			return p_cargahor;
		}
		public void setP_cargahor(BigDecimal inP_cargahor) {
			this.p_cargahor = inP_cargahor;
		}
		public String getP_origem() {
			return p_origem;
		}
		public void setP_origem(String inP_origem) {
			this.p_origem = inP_origem;
		}
		public String getP_evento() {
			return p_evento;
		}
		public void setP_evento(String inP_evento) {
			this.p_evento = inP_evento;
		}
		public String getP_valido() {			
			return p_valido;
		
		}
		public void setP_valido(String inP_valido) {
			this.p_valido = inP_valido;
		}
		public String getP_msg() {			
			return p_msg;
		
		}
		public void setP_msg(String inP_msg) {
			this.p_msg = inP_msg;
		}
		
		/**
		 * Dumps every declared field as name = value, one per line, under a header with the class
		 * name, using reflection so new fields are included automatically. A field that cannot be
		 * read prints a space.
		 */
		@Override
		public String toString()
		{			
			String lineSeparator = System.getProperty("line.separator");
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods();
			Field[] fields = getClass().getDeclaredFields();
			if (fields != null && fields.length > 0) 
			{
				Field field = null;
				for (int i = 0; i < fields.length; i++) 
				{
					field = fields[i];
					field.setAccessible(true);
					buffer.append(field.getName());
					buffer.append(" = ");
					try
					{
						buffer.append(field.get(this));
					}
					catch (Exception e) { buffer.append(" "); }
					buffer.append(lineSeparator);
				}
			}
			return buffer.toString();
		}
	}
	
	public static void execute(Repositorio rep,Params pars)
	{
		// Both arguments are checked through Validacoes before any statement exists, so a failure
		// here needs no cleanup.
		Validacoes.validarCampoObrigatorio(rep,"Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");
		CallableStatement stmt = null;
		try
		{
			// Eighteen placeholders: positions 1 to 16 are inputs in field order, and 17 and 18
			// are in/out.
			stmt = rep.createStoredProcedure("{call a_VALIDA_DOCENTE_CH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Whole-number arguments use scale 0 with HALF_UP: 2024.5 becomes 2025 and 1.4 becomes
			// 1. A null is sent as null because setScale cannot be called on it.
			stmt.setBigDecimal(1,(pars.getP_ano() == null ? null : pars.getP_ano().setScale(0,RoundingMode.HALF_UP)));
			stmt.setBigDecimal(2,(pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0,RoundingMode.HALF_UP)));
			stmt.setString(3,pars.getP_curso());
			stmt.setString(4,pars.getP_turno());
			stmt.setString(5,pars.getP_curriculo());
			stmt.setString(6,pars.getP_disciplina());
			stmt.setString(7,pars.getP_turma());
			stmt.setString(8,pars.getP_centro_custo());
			stmt.setBigDecimal(9,(pars.getP_num_func() == null ? null : pars.getP_num_func().setScale(0,RoundingMode.HALF_UP)));
			stmt.setBigDecimal(10,(pars.getP_chave() == null ? null : pars.getP_chave().setScale(0,RoundingMode.HALF_UP)));
			stmt.setBigDecimal(11,(pars.getP_codativ_docen() == null ? null : pars.getP_codativ_docen().setScale(0,RoundingMode.HALF_UP)));
			stmt.setString(12,pars.getP_dataini());
			stmt.setString(13,pars.getP_datafim());
			// Scale 2 with HALF_UP: 7.456 becomes 7.46, and 40 becomes 40.00.
			stmt.setBigDecimal(14,(pars.getP_cargahor() == null ? null : pars.getP_cargahor().setScale(2,RoundingMode.HALF_UP)));
			stmt.setString(15,pars.getP_origem());
			stmt.setString(16,pars.getP_evento());
			stmt.setString(17,pars.getP_valido());
			// Registration precedes execute; the value set just above is sent as the input half of
			// the parameter.
			stmt.registerOutParameter(17,java.sql.Types.CHAR);
			stmt.setString(18,pars.getP_msg());
			stmt.registerOutParameter(18,java.sql.Types.VARCHAR);
			stmt.execute();
			// The outputs overwrite the caller's inputs in pars, and they are read only after
			// execute completes.
			pars.setP_valido(stmt.getString(17));
			pars.setP_msg(stmt.getString(18));
		
			stmt.close();
		}
		catch(SQLException e)
		{
			// Both branches throw the same wrapper with only the driver message; the SQLException
			// is not chained as the cause.
			if( e.getErrorCode() > 50000 )
				throw new TechneApplicationException(e.getMessage());
			else
				throw new TechneApplicationException(e.getMessage());
		}
		finally
		{
			if( stmt != null)
			{
				try 
				{
					stmt.close();
				} 
				catch (SQLException e) 
				{
					// Reached after the explicit close too, where a second close has no effect. A
					// close failure here replaces any exception from the catch block.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
	}
}
