/*
 * Calls the stored procedure a_APoI_Ly_convocados_vest with ten positional arguments taken from a
 * Params bean and copies the procedure's error output back into that bean. The caller sets the
 * fields, passes the bean with a Repositorio to execute, then reads getErro. BigDecimal fields are
 * rounded to whole numbers before binding, and SQL failures surface as TechneApplicationException.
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

public class A_apoi_ly_convocados_vest {
	
	/**
	 * Holds one field per procedure argument, bound in execute through the getters at fixed
	 * positions 1 to 10. erro is the only field execute writes back.
	 */
	public static class Params {

	    private String erro;
	    private String concurso;
	    private String curso_vest;
	    private String candidato;
	    private BigDecimal chamada;
	    private String matriculado;
	    private BigDecimal ordem;
	    private String ajuste_vagas;
	    private String curriculo;
	    private BigDecimal serie;

		
		
	    public String getErro() {
	        return this.erro;
	    }

	    public void setErro(String erro) {
	        this.erro = erro;
	    }
	    
	    public String getConcurso() {
	        return this.concurso;
	    }

	    public void setConcurso(String concurso) {
	        this.concurso = concurso;
	    }
	    
	    public String getCurso_vest() {
	        return this.curso_vest;
	    }

	    public void setCurso_vest(String curso_vest) {
	        this.curso_vest = curso_vest;
	    }
	    
	    public String getCandidato() {
	        return this.candidato;
	    }

	    public void setCandidato(String candidato) {
	        this.candidato = candidato;
	    }
	    
	    public BigDecimal getChamada() {
	        return this.chamada;
	    }

	    public void setChamada(BigDecimal chamada) {
	        this.chamada = chamada;
	    }
	    
	    public String getMatriculado() {
	        return this.matriculado;
	    }

	    public void setMatriculado(String matriculado) {
	        this.matriculado = matriculado;
	    }
	    
	    public BigDecimal getOrdem() {
	        return this.ordem;
	    }

	    public void setOrdem(BigDecimal ordem) {
	        this.ordem = ordem;
	    }
	    
	    public String getAjuste_vagas() {
	        return this.ajuste_vagas;
	    }

	    public void setAjuste_vagas(String ajuste_vagas) {
	        this.ajuste_vagas = ajuste_vagas;
	    }
	    
	    public String getCurriculo() {
	        return this.curriculo;
	    }

	    public void setCurriculo(String curriculo) {
	        this.curriculo = curriculo;
	    }
	    
	    public BigDecimal getSerie() {
	        return this.serie;
	    }

	    public void setSerie(BigDecimal serie) {
	        this.serie = serie;
	    }
		
		/**
		 * Reflectively lists every field declared on the runtime class as "name = value" under a
		 * header naming that class. A null prints as "null", and a failed read prints a space.
		 * Line order follows getDeclaredFields, whose order is not guaranteed.
		 */
		public String toString() 
	    {
	    	String lineSeparator = System.getProperty("line.separator");
	    	StringBuffer buffer = new StringBuffer(lineSeparator);

	    	buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
	    	
	    	getClass().getMethods();

	    	Field [] atributos = getClass().getDeclaredFields();

			if (atributos != null && atributos.length > 0)
			{
				Field field = null;
				for(int r = 0; r < atributos.length; r++)
				{
					field = atributos[r];
					field.setAccessible(true);
					
					buffer.append(field.getName());
					buffer.append(" = ");
					try
					{
						buffer.append(field.get(this));
					}
					catch (Exception e)
					{
						buffer.append(" ");
					}
					
					buffer.append(lineSeparator);
				}	
			}	

	    	 

			return buffer.toString();
	    }

	}

	/**
	 * Passes both arguments to Validacoes, binds the ten values in order, executes once and stores
	 * output 1 in pars.erro. The statement is closed in the try block and again in finally, which
	 * JDBC treats as a no-op.
	 */
	public static void execute(Repositorio rep, Params pars) {

	    Validacoes.validarCampoObrigatorio(rep, "Repositório");
	    Validacoes.validarCampoObrigatorio(pars, "Params");

	    CallableStatement   stmt = null;

	    try
	    {
	        // The ten placeholders are matched positionally by indexes 1 to 10 below, so the bind
	        // order must follow the procedure's parameter order.
	        stmt = rep.createStoredProcedure("{call a_APoI_Ly_convocados_vest(?,?,?,?,?,?,?,?,?,?)}");
	        stmt.setString(1,pars.getErro());
	        // erro is sent in and also registered as a VARCHAR output. pars.setErro(stmt.getString(1)) reads it back
	        // after execute and overwrites the caller's value.
	        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	        stmt.setString(2,pars.getConcurso());
	        stmt.setString(3,pars.getCurso_vest());
	        stmt.setString(4,pars.getCandidato());
	        // A null stays SQL NULL. Otherwise the value is rounded to scale 0 with HALF_UP, so a
	        // chamada of 1.5 binds as 2 and 1.4 binds as 1. ordem and serie follow the same rule.
	        stmt.setBigDecimal(5,pars.getChamada() == null? null: pars.getChamada().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(6,pars.getMatriculado());
	        stmt.setBigDecimal(7,pars.getOrdem() == null? null: pars.getOrdem().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(8,pars.getAjuste_vagas());
	        stmt.setString(9,pars.getCurriculo());
	        stmt.setBigDecimal(10,pars.getSerie() == null? null: pars.getSerie().setScale(0, RoundingMode.HALF_UP));

	        stmt.execute();
	        // A null output from the procedure clears any erro the caller had set.
	        pars.setErro(stmt.getString(1));

	        
	        stmt.close();
	    }
	    
	    catch (SQLException e)
	    {
			// Both branches throw a TechneApplicationException with only the driver message, so
			// the SQLException is not kept as cause.
			if (e.getErrorCode()> 50000)
	        {
	            throw new TechneApplicationException(e.getMessage());
	        }else
	        {
	            throw new TechneApplicationException(e.getMessage());
	        }
	    }
	    finally
	    {
	        if (stmt != null)
	        {
	            try
	            {
	                stmt.close();
	            }
	            catch (SQLException e)
	            {
	                // A close failure here keeps the SQLException as cause. If the catch block has
	                // already thrown, this exception replaces that one.
	                throw new TechneApplicationException(e.getMessage(), e);
	            }
	        }
	    }

	}

}
