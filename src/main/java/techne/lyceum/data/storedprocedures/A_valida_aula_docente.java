/*
 * Wraps one call to the database procedure A_VALIDA_AULA_DOCENTE. A caller fills a Params holder,
 * passes it to execute with a Repositorio, and reads the result back from the same holder. execute
 * binds the fourteen input fields to positions 1 to 14 in the order of the call string. It sends
 * p_valido and p_msg as in/out positions 15 and 16, runs the call, then overwrites those two
 * fields with what the procedure returned. Params is therefore shared state: fill it before
 * execute and read the outputs only after execute returns without an exception.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

public class A_valida_aula_docente
{
	/**
	 * Mutable holder for every procedure argument. Its fields are declared in the same order as
	 * the parameter positions bound in execute, so a new parameter needs a field, accessors and a
	 * matching bind at the right position.
	 */
	public static class Params
	{		
		private BigDecimal  p_ano;
		private BigDecimal  p_semestre;
		private String p_disciplina;
		private String p_turma;
		private String p_turno;
		private String p_faculdade;
		private BigDecimal  p_dia_semana;
		private BigDecimal  p_aula;
		private BigDecimal  p_num_func;
		/**
		 * Start and end dates travel as text and are bound with setString, so their format is
		 * whatever the caller stores here; nothing in this class parses them.
		 */
		private String p_dataini;
		private String p_datafim;
		/**
		 * Lesson times are sent as Timestamps built from the epoch milliseconds, so the date part
		 * of each Date is sent along with the time.
		 */
		private Date p_horaini_aula;
		private Date p_horafim_aula;
		/**
		 * Rounded to two decimals before binding, unlike the other numeric fields, which are
		 * rounded to whole values.
		 */
		private BigDecimal p_qtde_aula;
		/**
		 * p_valido and p_msg are in/out: any value set here is sent to the procedure, then
		 * replaced by its output once execute succeeds.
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
		public String getP_turno() {
			return p_turno;
		}
		public void setP_turno(String inP_turno) {
			this.p_turno = inP_turno;
		}
		public String getP_faculdade() {
			return p_faculdade;
		}
		public void setP_faculdade(String inP_faculdade) {
			this.p_faculdade = inP_faculdade;
		}
		public BigDecimal getP_dia_semana() {
			return p_dia_semana;
		}
		public void setP_dia_semana(BigDecimal inP_dia_semana) {
			this.p_dia_semana = inP_dia_semana;
		}
		public BigDecimal getP_aula() {
			return p_aula;
		}
		public void setP_aula(BigDecimal inP_aula) {
			this.p_aula = inP_aula;
		}
		public BigDecimal getP_num_func() {
			return p_num_func;
		}
		public void setP_num_func(BigDecimal inP_num_func) {
			this.p_num_func = inP_num_func;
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
		public Date getP_horaini_aula() {
			return p_horaini_aula;
		}
		public void setP_horaini_aula(Date inP_horaini_aula) {
			this.p_horaini_aula = inP_horaini_aula;
		}
		public Date getP_horafim_aula() {
			return p_horafim_aula;
		}
		public void setP_horafim_aula(Date inP_horafim_aula) {
			this.p_horafim_aula = inP_horafim_aula;
		}
		public BigDecimal getP_qtde_aula() {
			return p_qtde_aula;
		}
		public void setP_qtde_aula(BigDecimal inP_qtde_aula) {
			this.p_qtde_aula = inP_qtde_aula;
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
		 * name. Fields are found by reflection, so a new field appears here without changes, in
		 * the order getDeclaredFields returns, which the JDK does not promise to be declaration
		 * order.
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
					// The fields are private, so access is opened before get; if reading still
					// fails, the value is shown as a single space.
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
		// Both arguments are checked through Validacoes before any statement is created, so a
		// failure here leaves nothing to close.
		Validacoes.validarCampoObrigatorio(rep,"Repositório");
		Validacoes.validarCampoObrigatorio(pars,"Params");
		CallableStatement stmt = null;
		try
		{
			stmt = rep.createStoredProcedure("{call A_VALIDA_AULA_DOCENTE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Whole-number arguments are rounded to scale 0 with HALF_UP, so 2.5 becomes 3 and 2.4
			// becomes 2. A null is passed on as null instead of being rounded, because calling
			// setScale on null would throw.
			stmt.setBigDecimal(1,(pars.getP_ano() == null ? null : pars.getP_ano().setScale(0,RoundingMode.HALF_UP)));
			stmt.setBigDecimal(2,(pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0,RoundingMode.HALF_UP)));
			stmt.setString(3,pars.getP_disciplina());
			stmt.setString(4,pars.getP_turma());
			stmt.setString(5,pars.getP_turno());
			stmt.setString(6,pars.getP_faculdade());
			stmt.setBigDecimal(7,(pars.getP_dia_semana() == null ? null : pars.getP_dia_semana().setScale(0,RoundingMode.HALF_UP)));
			stmt.setBigDecimal(8,(pars.getP_aula() == null ? null : pars.getP_aula().setScale(0,RoundingMode.HALF_UP)));
			stmt.setBigDecimal(9,(pars.getP_num_func() == null ? null : pars.getP_num_func().setScale(0,RoundingMode.HALF_UP)));
			stmt.setString(10,pars.getP_dataini());
			stmt.setString(11,pars.getP_datafim());
			stmt.setTimestamp(12,(pars.getP_horaini_aula() == null ? null : new Timestamp(pars.getP_horaini_aula().getTime())));
			stmt.setTimestamp(13,(pars.getP_horafim_aula() == null ? null : new Timestamp(pars.getP_horafim_aula().getTime())));
			// Scale 2 with HALF_UP: 1.005 becomes 1.01, and 3 becomes 3.00.
			stmt.setBigDecimal(14,(pars.getP_qtde_aula() == null ? null : pars.getP_qtde_aula().setScale(2,RoundingMode.HALF_UP)));
			stmt.setString(15,pars.getP_valido());
			// The out registration must come before execute; the value set just above is the input
			// half of this in/out parameter.
			stmt.registerOutParameter(15,java.sql.Types.CHAR);
			stmt.setString(16,pars.getP_msg());
			stmt.registerOutParameter(16,java.sql.Types.VARCHAR);
			stmt.execute();
			// The outputs are read only after a successful execute, and they replace the caller's
			// input values in pars.
			pars.setP_valido(stmt.getString(15));
			pars.setP_msg(stmt.getString(16));
		
			// The finally block closes the statement again; closing an already closed JDBC
			// statement has no effect.
			stmt.close();
		}
		catch(SQLException e)
		{
			// Either branch wraps only the driver message in a TechneApplicationException; the
			// SQLException itself is not attached as the cause.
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
					// A failure to close is rethrown with its cause. Because it comes from
					// finally, it replaces any exception the catch block was already throwing.
					throw new TechneApplicationException(e.getMessage(),e);
				}
			}
		}
	}
}
