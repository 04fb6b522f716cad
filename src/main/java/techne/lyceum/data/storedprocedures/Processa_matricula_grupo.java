/*
 * Runs the database procedure PROCESSA_MATRICULA_GRUPO with ten arguments from a Params bean and
 * turns problems it records into exceptions. execute binds the arguments, calls Remerros on the
 * same Repositorio, runs the procedure, then calls Geterros and reads its p_erro text. A non-blank
 * p_erro, or a SQLException, ends in a TechneApplicationException, so the caller gets an exception
 * instead of a return value. Params.toString lists the fields by reflection.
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

public class Processa_matricula_grupo {
	
	/**
	 * Argument holder; ano and semestre are BigDecimal but reach the procedure rounded to whole
	 * numbers, and unset fields are bound as SQL NULL.
	 */
	public static class Params {
		private String p_sessao_id;
		private String p_aluno;
		private BigDecimal p_ano;
		private BigDecimal p_semestre;
		private String p_contexto;
		private String p_pre_matricula;
		private String p_troca_turma;
		private String p_plano_estudo;
		private String p_valida_duplicidade_prior;
		private String p_disciplina_origem;
		
		
		public String getP_sessao_id() {
			return p_sessao_id;
		}
		public void setP_sessao_id(String p_sessao_id) {
			this.p_sessao_id = p_sessao_id;
		}
		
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
		
		public String getP_contexto() {
			return p_contexto;
		}
		public void setP_contexto(String p_contexto) {
			this.p_contexto = p_contexto;
		}
		
		public String getP_pre_matricula() {
			return p_pre_matricula;
		}
		public void setP_pre_matricula(String p_pre_matricula) {
			this.p_pre_matricula = p_pre_matricula;
		}
		
		public String getP_troca_turma() {
			return p_troca_turma;
		}
		public void setP_troca_turma(String p_troca_turma) {
			this.p_troca_turma = p_troca_turma;
		}
		
		public String getP_plano_estudo() {
			return p_plano_estudo;
		}
		public void setP_plano_estudo(String p_plano_estudo) {
			this.p_plano_estudo = p_plano_estudo;
		}
		
		public String getP_valida_duplicidade_prior() {
			return p_valida_duplicidade_prior;
		}
		public void setP_valida_duplicidade_prior(String p_valida_duplicidade_prior) {
			this.p_valida_duplicidade_prior = p_valida_duplicidade_prior;
		}
		
		public String getP_disciplina_origem() {
			return p_disciplina_origem;
		}
		public void setP_disciplina_origem(String p_disciplina_origem) {
			this.p_disciplina_origem = p_disciplina_origem;
		}
		
		@Override
		public String toString() {		
			String lineSeparator = System.getProperty("line.separator");		
			StringBuffer buffer = new StringBuffer(lineSeparator);				
			buffer.append("|---------");
			buffer.append(getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			getClass().getMethods(); //Methods
			Field[] fields = getClass().getDeclaredFields(); // Fields			
			if(fields != null && fields.length > 0){
				Field field = null;
				for(int i=0; i < fields.length; i++ ){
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
	
	public static void execute(Repositorio rep, Params pars){
		// validando parametros
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		CallableStatement stmt = null;
		try{	
			// Ten placeholders, filled by index below in the same order as the Params fields are
			// declared.
			stmt = rep.createStoredProcedure("{call PROCESSA_MATRICULA_GRUPO(?,?,?,?,?,?,?,?,?,?)}");
			
			stmt.setString(1, pars.getP_sessao_id());
			stmt.setString(2, pars.getP_aluno());
			// Rounds to scale 0 with HALF_UP before binding: an ano of 2024.0 is sent as 2024 and
			// a semestre of 1.5 as 2; null stays SQL NULL.
			stmt.setBigDecimal(3,pars.getP_ano() == null ? null : pars.getP_ano().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(4,pars.getP_semestre() == null ? null : pars.getP_semestre().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(5, pars.getP_contexto());
			stmt.setString(6, pars.getP_pre_matricula());
			stmt.setString(7, pars.getP_troca_turma());
			stmt.setString(8, pars.getP_plano_estudo());
			stmt.setString(9, pars.getP_valida_duplicidade_prior());
			stmt.setString(10, pars.getP_disciplina_origem());
			//limpa o buffer de erros
			Remerros.execute(rep);
			// Runs between the Remerros call above and the Geterros call below on the same
			// Repositorio, so the error text read afterwards is collected around this one
			// procedure call.
			stmt.execute();
			stmt.close();
			//lista buffer de erros
			Geterros.Params parErro = new Geterros.Params();		   
		    // parErro starts empty; Geterros fills p_erro, and that is the text tested next.
		    Geterros.execute(rep, parErro);		    
		    // A null p_erro, or one of only spaces, counts as success; any other text becomes the
		    // exception message. Because the exception is unchecked, it is not a SQLException and
		    // passes through the catch below, while finally still closes the statement.
		    if (parErro.getP_erro() != null && !parErro.getP_erro().trim().isEmpty()){
		    	throw new TechneApplicationException(parErro.getP_erro());
		    }
		}catch(SQLException e){
			// Any SQLException, whatever its code, is rethrown with only its message.
			if(e.getErrorCode() > 50000) {//Erro da Aplicação								
				throw new TechneApplicationException(e.getMessage());
			} else {				
				throw new TechneApplicationException(e.getMessage());					
			}
		}finally{
			// Releases the statement on every path, including after a failure or a non-blank
			// p_erro.
			if(stmt != null){
				try{
					stmt.close();
				}catch(SQLException e){
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	
	}
	
}
