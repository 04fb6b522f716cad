/*
 * Calls the database stored procedure A_apoi_ly_aluno with forty-three positional arguments taken
 * from a Params bean, and hands the procedure's textual error output back through the same bean. A
 * caller fills Params through its setters, passes it with a Repositorio to execute, and afterwards
 * reads getErro, which execute overwrites from output parameter 1. BigDecimal fields are rounded
 * to whole numbers and dates become JDBC timestamps before binding. An SQLException from the call
 * or from closing the statement is rethrown as TechneApplicationException.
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

public class A_apoi_ly_aluno {
	
	/**
	 * Mutable holder with one field per procedure argument. execute reads the fields through their
	 * getters at fixed positions, so a new field here reaches the procedure only after a matching
	 * set call and a new placeholder are added in execute.
	 */
	public static class Params {

	    /**
	     * Bound as both input and output at position 1. After a successful execute it holds
	     * whatever the procedure returned there, replacing any value the caller set.
	     */
	    private String erro;
	    private String aluno;
	    private String concurso;
	    private String candidato;
	    private String curso;
	    private String turno;
	    private String curriculo;
	    /**
	     * This and the other BigDecimal fields are rounded to scale 0 with HALF_UP when bound, so
	     * no fractional part reaches the procedure.
	     */
	    private BigDecimal serie;
	    private String nome_compl;
	    private String nome_abrev;
	    private BigDecimal anoconcl_2g;
	    private String tipo_ingresso;
	    private BigDecimal ano_ingresso;
	    private BigDecimal sem_ingresso;
	    private String sit_aluno;
	    private String cred_educativo;
	    private String turma_pref;
	    private String grupo;
	    private String areacnpq;
	    private String discipoutraserie;
	    private String ref_aluno_ant;
	    private String sit_aprov;
	    private String cod_cartao;
	    /**
	     * Sent as a java.sql.Timestamp built from getTime, so the time of day down to the
	     * millisecond is kept along with the date.
	     */
	    private Date dt_ingresso;
	    private String e_mail_interno;
	    private BigDecimal num_chamada;
	    private String curso_ant;
	    private String unidade_fisica;
	    private BigDecimal pessoa;
	    private String outra_faculdade;
	    private String cidade_2g;
	    private String pais_2g;
	    private BigDecimal creditos;
	    private String obs_aluno_finan;
	    private String representante_turma;
	    private String tipo_aluno;
	    private String faculdade_conveniada;
	    /**
	     * Bound at position 38 as a Timestamp, converted the same way as dt_ingresso.
	     */
	    private Date stamp_atualizacao;
	    private String unidade_ensino;
	    private String instituicao;
	    private String classif_aluno;
	    private BigDecimal dist_aluno_unidade;
	    private String nome_social;

		
		
	    public String getErro() {
	        return this.erro;
	    }

	    public void setErro(String erro) {
	        this.erro = erro;
	    }
	    
	    public String getAluno() {
	        return this.aluno;
	    }

	    public void setAluno(String aluno) {
	        this.aluno = aluno;
	    }
	    
	    public String getConcurso() {
	        return this.concurso;
	    }

	    public void setConcurso(String concurso) {
	        this.concurso = concurso;
	    }
	    
	    public String getCandidato() {
	        return this.candidato;
	    }

	    public void setCandidato(String candidato) {
	        this.candidato = candidato;
	    }
	    
	    public String getCurso() {
	        return this.curso;
	    }

	    public void setCurso(String curso) {
	        this.curso = curso;
	    }
	    
	    public String getTurno() {
	        return this.turno;
	    }

	    public void setTurno(String turno) {
	        this.turno = turno;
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
	    
	    public String getNome_compl() {
	        return this.nome_compl;
	    }

	    public void setNome_compl(String nome_compl) {
	        this.nome_compl = nome_compl;
	    }
	    
	    public String getNome_abrev() {
	        return this.nome_abrev;
	    }

	    public void setNome_abrev(String nome_abrev) {
	        this.nome_abrev = nome_abrev;
	    }
	    
	    public BigDecimal getAnoconcl_2g() {
	        return this.anoconcl_2g;
	    }

	    public void setAnoconcl_2g(BigDecimal anoconcl_2g) {
	        this.anoconcl_2g = anoconcl_2g;
	    }
	    
	    public String getTipo_ingresso() {
	        return this.tipo_ingresso;
	    }

	    public void setTipo_ingresso(String tipo_ingresso) {
	        this.tipo_ingresso = tipo_ingresso;
	    }
	    
	    public BigDecimal getAno_ingresso() {
	        return this.ano_ingresso;
	    }

	    public void setAno_ingresso(BigDecimal ano_ingresso) {
	        this.ano_ingresso = ano_ingresso;
	    }
	    
	    public BigDecimal getSem_ingresso() {
	        return this.sem_ingresso;
	    }

	    public void setSem_ingresso(BigDecimal sem_ingresso) {
	        this.sem_ingresso = sem_ingresso;
	    }
	    
	    public String getSit_aluno() {
	        return this.sit_aluno;
	    }

	    public void setSit_aluno(String sit_aluno) {
	        this.sit_aluno = sit_aluno;
	    }
	    
	    public String getCred_educativo() {
	        return this.cred_educativo;
	    }

	    public void setCred_educativo(String cred_educativo) {
	        this.cred_educativo = cred_educativo;
	    }
	    
	    public String getTurma_pref() {
	        return this.turma_pref;
	    }

	    public void setTurma_pref(String turma_pref) {
	        this.turma_pref = turma_pref;
	    }
	    
	    public String getGrupo() {
	        return this.grupo;
	    }

	    public void setGrupo(String grupo) {
	        this.grupo = grupo;
	    }
	    
	    public String getAreacnpq() {
	        return this.areacnpq;
	    }

	    public void setAreacnpq(String areacnpq) {
	        this.areacnpq = areacnpq;
	    }
	    
	    public String getDiscipoutraserie() {
	        return this.discipoutraserie;
	    }

	    public void setDiscipoutraserie(String discipoutraserie) {
	        this.discipoutraserie = discipoutraserie;
	    }
	    
	    public String getRef_aluno_ant() {
	        return this.ref_aluno_ant;
	    }

	    public void setRef_aluno_ant(String ref_aluno_ant) {
	        this.ref_aluno_ant = ref_aluno_ant;
	    }
	    
	    public String getSit_aprov() {
	        return this.sit_aprov;
	    }

	    public void setSit_aprov(String sit_aprov) {
	        this.sit_aprov = sit_aprov;
	    }
	    
	    public String getCod_cartao() {
	        return this.cod_cartao;
	    }

	    public void setCod_cartao(String cod_cartao) {
	        this.cod_cartao = cod_cartao;
	    }
	    
	    public Date getDt_ingresso() {
	        return this.dt_ingresso;
	    }

	    public void setDt_ingresso(Date dt_ingresso) {
	        this.dt_ingresso = dt_ingresso;
	    }
	    
	    public String getE_mail_interno() {
	        return this.e_mail_interno;
	    }

	    public void setE_mail_interno(String e_mail_interno) {
	        this.e_mail_interno = e_mail_interno;
	    }
	    
	    public BigDecimal getNum_chamada() {
	        return this.num_chamada;
	    }

	    public void setNum_chamada(BigDecimal num_chamada) {
	        this.num_chamada = num_chamada;
	    }
	    
	    public String getCurso_ant() {
	        return this.curso_ant;
	    }

	    public void setCurso_ant(String curso_ant) {
	        this.curso_ant = curso_ant;
	    }
	    
	    public String getUnidade_fisica() {
	        return this.unidade_fisica;
	    }

	    public void setUnidade_fisica(String unidade_fisica) {
	        this.unidade_fisica = unidade_fisica;
	    }
	    
	    public BigDecimal getPessoa() {
	        return this.pessoa;
	    }

	    public void setPessoa(BigDecimal pessoa) {
	        this.pessoa = pessoa;
	    }
	    
	    public String getOutra_faculdade() {
	        return this.outra_faculdade;
	    }

	    public void setOutra_faculdade(String outra_faculdade) {
	        this.outra_faculdade = outra_faculdade;
	    }
	    
	    public String getCidade_2g() {
	        return this.cidade_2g;
	    }

	    public void setCidade_2g(String cidade_2g) {
	        this.cidade_2g = cidade_2g;
	    }
	    
	    public String getPais_2g() {
	        return this.pais_2g;
	    }

	    public void setPais_2g(String pais_2g) {
	        this.pais_2g = pais_2g;
	    }
	    
	    public BigDecimal getCreditos() {
	        return this.creditos;
	    }

	    public void setCreditos(BigDecimal creditos) {
	        this.creditos = creditos;
	    }
	    
	    public String getObs_aluno_finan() {
	        return this.obs_aluno_finan;
	    }

	    public void setObs_aluno_finan(String obs_aluno_finan) {
	        this.obs_aluno_finan = obs_aluno_finan;
	    }
	    
	    public String getRepresentante_turma() {
	        return this.representante_turma;
	    }

	    public void setRepresentante_turma(String representante_turma) {
	        this.representante_turma = representante_turma;
	    }
	    
	    public String getTipo_aluno() {
	        return this.tipo_aluno;
	    }

	    public void setTipo_aluno(String tipo_aluno) {
	        this.tipo_aluno = tipo_aluno;
	    }
	    
	    public String getFaculdade_conveniada() {
	        return this.faculdade_conveniada;
	    }

	    public void setFaculdade_conveniada(String faculdade_conveniada) {
	        this.faculdade_conveniada = faculdade_conveniada;
	    }
	    
	    public Date getStamp_atualizacao() {
	        return this.stamp_atualizacao;
	    }

	    public void setStamp_atualizacao(Date stamp_atualizacao) {
	        this.stamp_atualizacao = stamp_atualizacao;
	    }
	    
	    public String getUnidade_ensino() {
	        return this.unidade_ensino;
	    }

	    public void setUnidade_ensino(String unidade_ensino) {
	        this.unidade_ensino = unidade_ensino;
	    }
	    
	    public String getInstituicao() {
	        return this.instituicao;
	    }

	    public void setInstituicao(String instituicao) {
	        this.instituicao = instituicao;
	    }
	    
	    public String getClassif_aluno() {
	        return this.classif_aluno;
	    }

	    public void setClassif_aluno(String classif_aluno) {
	        this.classif_aluno = classif_aluno;
	    }
	    
	    public BigDecimal getDist_aluno_unidade() {
	        return this.dist_aluno_unidade;
	    }

	    public void setDist_aluno_unidade(BigDecimal dist_aluno_unidade) {
	        this.dist_aluno_unidade = dist_aluno_unidade;
	    }
	    
	    public String getNome_social() {
	        return this.nome_social;
	    }

	    public void setNome_social(String nome_social) {
	        this.nome_social = nome_social;
	    }
		
		/**
		 * Builds a multi-line dump by reflection: a header naming the runtime class, then one
		 * "name = value" line per field declared directly on that class. Fields added to Params
		 * therefore appear without editing this method. A null field prints as "null", and a field
		 * whose read throws prints a single space instead. Line order follows getDeclaredFields,
		 * whose order the JVM does not guarantee.
		 */
		public String toString() 
	    {
	    	String lineSeparator = System.getProperty("line.separator");
	    	// The buffer starts with a line separator, so the dump begins on a fresh line when it
	    	// is appended to other log text.
	    	StringBuffer buffer = new StringBuffer(lineSeparator);

	    	buffer.append("|---------");
			// Class.toString yields "class " followed by the binary name, which ends in
			// A_apoi_ly_aluno$Params for this nested class.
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
					// Access checks are lifted before reading, so that private fields can be read
					// whichever class declares them. A read that still fails is caught below.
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
	 * Runs the procedure once, synchronously, with the values currently in pars, then writes the
	 * returned error text into pars. Both arguments are first passed to
	 * Validacoes.validarCampoObrigatorio. The Repositorio supplies the CallableStatement and so
	 * determines the connection. This method's only cleanup is closing that statement.
	 */
	public static void execute(Repositorio rep, Params pars) {

	    Validacoes.validarCampoObrigatorio(rep, "Repositório");
	    Validacoes.validarCampoObrigatorio(pars, "Params");

	    CallableStatement   stmt = null;

	    try
	    {
	        // The escape syntax lists 43 placeholders. Indexes 1 to 43 below must match them
	        // one-to-one and in the procedure's parameter order, because binding is purely
	        // positional.
	        stmt = rep.createStoredProcedure("{call A_apoi_ly_aluno(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
	        stmt.setString(1,pars.getErro());
	        // Position 1 is set as input and also registered as a VARCHAR output, which makes it
	        // an in/out parameter whose result is read after execute.
	        stmt.registerOutParameter(1, java.sql.Types.VARCHAR);
	        stmt.setString(2,pars.getAluno());
	        stmt.setString(3,pars.getConcurso());
	        stmt.setString(4,pars.getCandidato());
	        stmt.setString(5,pars.getCurso());
	        stmt.setString(6,pars.getTurno());
	        stmt.setString(7,pars.getCurriculo());
	        // A null stays SQL NULL. Otherwise the value is rounded to a whole number: 2.5 becomes
	        // 3, 2.49 becomes 2 and -2.5 becomes -3, because HALF_UP rounds ties away from zero.
	        // Every setBigDecimal below follows the same rule.
	        stmt.setBigDecimal(8,pars.getSerie() == null? null: pars.getSerie().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(9,pars.getNome_compl());
	        stmt.setString(10,pars.getNome_abrev());
	        stmt.setBigDecimal(11,pars.getAnoconcl_2g() == null? null: pars.getAnoconcl_2g().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(12,pars.getTipo_ingresso());
	        stmt.setBigDecimal(13,pars.getAno_ingresso() == null? null: pars.getAno_ingresso().setScale(0, RoundingMode.HALF_UP));
	        stmt.setBigDecimal(14,pars.getSem_ingresso() == null? null: pars.getSem_ingresso().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(15,pars.getSit_aluno());
	        stmt.setString(16,pars.getCred_educativo());
	        stmt.setString(17,pars.getTurma_pref());
	        stmt.setString(18,pars.getGrupo());
	        stmt.setString(19,pars.getAreacnpq());
	        stmt.setString(20,pars.getDiscipoutraserie());
	        stmt.setString(21,pars.getRef_aluno_ant());
	        stmt.setString(22,pars.getSit_aprov());
	        stmt.setString(23,pars.getCod_cartao());
	        // The Date's epoch milliseconds become a Timestamp, so the value binds with whatever
	        // time of day it carries. A null stays SQL NULL.
	        stmt.setTimestamp(24,pars.getDt_ingresso() == null? null: new Timestamp(pars.getDt_ingresso().getTime()));
	        stmt.setString(25,pars.getE_mail_interno());
	        stmt.setBigDecimal(26,pars.getNum_chamada() == null? null: pars.getNum_chamada().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(27,pars.getCurso_ant());
	        stmt.setString(28,pars.getUnidade_fisica());
	        stmt.setBigDecimal(29,pars.getPessoa() == null? null: pars.getPessoa().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(30,pars.getOutra_faculdade());
	        stmt.setString(31,pars.getCidade_2g());
	        stmt.setString(32,pars.getPais_2g());
	        stmt.setBigDecimal(33,pars.getCreditos() == null? null: pars.getCreditos().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(34,pars.getObs_aluno_finan());
	        stmt.setString(35,pars.getRepresentante_turma());
	        stmt.setString(36,pars.getTipo_aluno());
	        stmt.setString(37,pars.getFaculdade_conveniada());
	        stmt.setTimestamp(38,pars.getStamp_atualizacao() == null? null: new Timestamp(pars.getStamp_atualizacao().getTime()));
	        stmt.setString(39,pars.getUnidade_ensino());
	        stmt.setString(40,pars.getInstituicao());
	        stmt.setString(41,pars.getClassif_aluno());
	        stmt.setBigDecimal(42,pars.getDist_aluno_unidade() == null? null: pars.getDist_aluno_unidade().setScale(0, RoundingMode.HALF_UP));
	        stmt.setString(43,pars.getNome_social());

	        stmt.execute();
	        // Output parameter 1 can only be read after execute. A null returned by the procedure
	        // clears the caller's erro.
	        pars.setErro(stmt.getString(1));

	        
	        // The finally block closes the statement again. JDBC defines close on an already
	        // closed statement as having no effect.
	        stmt.close();
	    }
	    
	    catch (SQLException e)
	    {
			// Error codes above 50000 and all other codes are handled alike. Each becomes a
			// TechneApplicationException carrying only the driver message, without the
			// SQLException attached as cause.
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
	        // This runs after success and after failure. stmt is still null only when
	        // createStoredProcedure did not return a statement, and then nothing is closed.
	        if (stmt != null)
	        {
	            try
	            {
	                stmt.close();
	            }
	            catch (SQLException e)
	            {
	                // An exception thrown here replaces any TechneApplicationException already
	                // propagating from the catch block. Unlike that one, it keeps the SQLException
	                // as its cause.
	                throw new TechneApplicationException(e.getMessage(), e);
	            }
	        }
	    }

	}

}
