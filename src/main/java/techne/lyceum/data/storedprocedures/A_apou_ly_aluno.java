/*
 * Wraps one call to the database stored procedure A_apou_ly_aluno, which takes 85 positional
 * parameters. Params carries the values: an erro slot, then 42 "old" values, then 42 current
 * values for the same columns in the same order. execute checks that both arguments are given and
 * binds every Params value to its fixed position. It then runs the call and copies the procedure's
 * output back into erro on the same Params object. Numeric values are rounded to whole numbers and
 * dates are widened to timestamps before binding, and any SQLException reaches the caller as a
 * TechneApplicationException.
 */
package techne.lyceum.data.storedprocedures;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.CallableStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.Date;

import techne.TechneApplicationException;
import techne.data.Repositorio;
import techne.lyceum.util.Validacoes;

/**
 * Holds no state of its own; callers fill a Params instance and pass it, together with a
 * repository, to the static execute method.
 */
public class A_apou_ly_aluno {
	
	/**
	 * Mutable carrier for one call. execute binds each field by an explicit position, not by
	 * reflection, so a new field only reaches the procedure if a matching bind line and an extra
	 * placeholder are added there.
	 */
	public static class Params {

		/**
		 * Both input and output. execute binds it at position 1 before the call and overwrites it
		 * with the procedure's returned value afterwards, so any value set here is replaced once
		 * execute completes.
		 */
		private String erro;
		/**
		 * The old-value block binds to positions 2 through 43 in declaration order. For example,
		 * oldaluno goes to 2, oldserie to 8 and oldnome_social to 43.
		 */
		private String oldaluno;
		private String oldconcurso;
		private String oldcandidato;
		private String oldcurso;
		private String oldturno;
		private String oldcurriculo;
		/**
		 * Every BigDecimal field is rounded by execute to scale 0 with HALF_UP before binding. So
		 * 2.5 becomes 3, 1.4 becomes 1 and -2.5 becomes -3, and no fraction reaches the procedure.
		 */
		private BigDecimal oldserie;
		private String oldnome_compl;
		private String oldnome_abrev;
		private BigDecimal oldanoconcl_2g;
		private String oldtipo_ingresso;
		private BigDecimal oldano_ingresso;
		private BigDecimal oldsem_ingresso;
		private String oldsit_aluno;
		private String oldcred_educativo;
		private String oldturma_pref;
		private String oldgrupo;
		private String oldareacnpq;
		private String olddiscipoutraserie;
		private String oldref_aluno_ant;
		private String oldsit_aprov;
		private String oldcod_cartao;
		/**
		 * Every Date field is sent as a Timestamp built from its millisecond value, so the time of
		 * day is kept rather than cut to a date.
		 */
		private Date olddt_ingresso;
		private String olde_mail_interno;
		private BigDecimal oldnum_chamada;
		private String oldcurso_ant;
		private String oldunidade_fisica;
		private BigDecimal oldpessoa;
		private String oldoutra_faculdade;
		private String oldcidade_2g;
		private String oldpais_2g;
		private BigDecimal oldcreditos;
		private String oldobs_aluno_finan;
		private String oldrepresentante_turma;
		private String oldtipo_aluno;
		private String oldfaculdade_conveniada;
		private Date oldstamp_atualizacao;
		private String oldunidade_ensino;
		private String oldinstituicao;
		private String oldclassif_aluno;
		private BigDecimal olddist_aluno_unidade;
		private String oldnome_social;
		/**
		 * The current-value block binds to positions 44 through 85. Each field sits exactly 42
		 * positions after its old counterpart, e.g. oldserie at 8 and serie at 50, or
		 * oldnome_social at 43 and nome_social at 85.
		 */
		private String aluno;
		private String concurso;
		private String candidato;
		private String curso;
		private String turno;
		private String curriculo;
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
		private Date stamp_atualizacao;
		private String unidade_ensino;
		private String instituicao;
		private String classif_aluno;
		private BigDecimal dist_aluno_unidade;
		private String nome_social;
		
		/**
		 * All accessors store and return values as given, with no checks or defaults. A null left
		 * in any field is sent to the procedure as SQL NULL.
		 */
		public String getErro() {
			return erro;
		}
		
		public void setErro(String erro) {
			this.erro = erro;
		}
		
		public String getOldaluno() {
			return oldaluno;
		}
		
		public void setOldaluno(String oldaluno) {
			this.oldaluno = oldaluno;
		}
		
		public String getOldconcurso() {
			return oldconcurso;
		}
		
		public void setOldconcurso(String oldconcurso) {
			this.oldconcurso = oldconcurso;
		}
		
		public String getOldcandidato() {
			return oldcandidato;
		}
		
		public void setOldcandidato(String oldcandidato) {
			this.oldcandidato = oldcandidato;
		}
		
		public String getOldcurso() {
			return oldcurso;
		}
		
		public void setOldcurso(String oldcurso) {
			this.oldcurso = oldcurso;
		}
		
		public String getOldturno() {
			return oldturno;
		}
		
		public void setOldturno(String oldturno) {
			this.oldturno = oldturno;
		}
		
		public String getOldcurriculo() {
			return oldcurriculo;
		}
		
		public void setOldcurriculo(String oldcurriculo) {
			this.oldcurriculo = oldcurriculo;
		}
		
		public BigDecimal getOldserie() {
			return oldserie;
		}
		
		public void setOldserie(BigDecimal oldserie) {
			this.oldserie = oldserie;
		}
		
		public String getOldnome_compl() {
			return oldnome_compl;
		}
		
		public void setOldnome_compl(String oldnome_compl) {
			this.oldnome_compl = oldnome_compl;
		}
		
		public String getOldnome_abrev() {
			return oldnome_abrev;
		}
		
		public void setOldnome_abrev(String oldnome_abrev) {
			this.oldnome_abrev = oldnome_abrev;
		}
		
		public BigDecimal getOldanoconcl_2g() {
			return oldanoconcl_2g;
		}
		
		public void setOldanoconcl_2g(BigDecimal oldanoconcl_2g) {
			this.oldanoconcl_2g = oldanoconcl_2g;
		}
		
		public String getOldtipo_ingresso() {
			return oldtipo_ingresso;
		}
		
		public void setOldtipo_ingresso(String oldtipo_ingresso) {
			this.oldtipo_ingresso = oldtipo_ingresso;
		}
		
		public BigDecimal getOldano_ingresso() {
			return oldano_ingresso;
		}
		
		public void setOldano_ingresso(BigDecimal oldano_ingresso) {
			this.oldano_ingresso = oldano_ingresso;
		}
		
		public BigDecimal getOldsem_ingresso() {
			return oldsem_ingresso;
		}
		
		public void setOldsem_ingresso(BigDecimal oldsem_ingresso) {
			this.oldsem_ingresso = oldsem_ingresso;
		}
		
		public String getOldsit_aluno() {
			return oldsit_aluno;
		}
		
		public void setOldsit_aluno(String oldsit_aluno) {
			this.oldsit_aluno = oldsit_aluno;
		}
		
		public String getOldcred_educativo() {
			return oldcred_educativo;
		}
		
		public void setOldcred_educativo(String oldcred_educativo) {
			this.oldcred_educativo = oldcred_educativo;
		}
		
		public String getOldturma_pref() {
			return oldturma_pref;
		}
		
		public void setOldturma_pref(String oldturma_pref) {
			this.oldturma_pref = oldturma_pref;
		}
		
		public String getOldgrupo() {
			return oldgrupo;
		}
		
		public void setOldgrupo(String oldgrupo) {
			this.oldgrupo = oldgrupo;
		}
		
		public String getOldareacnpq() {
			return oldareacnpq;
		}
		
		public void setOldareacnpq(String oldareacnpq) {
			this.oldareacnpq = oldareacnpq;
		}
		
		public String getOlddiscipoutraserie() {
			return olddiscipoutraserie;
		}
		
		public void setOlddiscipoutraserie(String olddiscipoutraserie) {
			this.olddiscipoutraserie = olddiscipoutraserie;
		}
		
		public String getOldref_aluno_ant() {
			return oldref_aluno_ant;
		}
		
		public void setOldref_aluno_ant(String oldref_aluno_ant) {
			this.oldref_aluno_ant = oldref_aluno_ant;
		}
		
		public String getOldsit_aprov() {
			return oldsit_aprov;
		}
		
		public void setOldsit_aprov(String oldsit_aprov) {
			this.oldsit_aprov = oldsit_aprov;
		}
		
		public String getOldcod_cartao() {
			return oldcod_cartao;
		}
		
		public void setOldcod_cartao(String oldcod_cartao) {
			this.oldcod_cartao = oldcod_cartao;
		}
		
		public Date getOlddt_ingresso() {
			return olddt_ingresso;
		}
		
		public void setOlddt_ingresso(Date olddt_ingresso) {
			this.olddt_ingresso = olddt_ingresso;
		}
		
		public String getOlde_mail_interno() {
			return olde_mail_interno;
		}
		
		public void setOlde_mail_interno(String olde_mail_interno) {
			this.olde_mail_interno = olde_mail_interno;
		}
		
		public BigDecimal getOldnum_chamada() {
			return oldnum_chamada;
		}
		
		public void setOldnum_chamada(BigDecimal oldnum_chamada) {
			this.oldnum_chamada = oldnum_chamada;
		}
		
		public String getOldcurso_ant() {
			return oldcurso_ant;
		}
		
		public void setOldcurso_ant(String oldcurso_ant) {
			this.oldcurso_ant = oldcurso_ant;
		}
		
		public String getOldunidade_fisica() {
			return oldunidade_fisica;
		}
		
		public void setOldunidade_fisica(String oldunidade_fisica) {
			this.oldunidade_fisica = oldunidade_fisica;
		}
		
		public BigDecimal getOldpessoa() {
			return oldpessoa;
		}
		
		public void setOldpessoa(BigDecimal oldpessoa) {
			this.oldpessoa = oldpessoa;
		}
		
		public String getOldoutra_faculdade() {
			return oldoutra_faculdade;
		}
		
		public void setOldoutra_faculdade(String oldoutra_faculdade) {
			this.oldoutra_faculdade = oldoutra_faculdade;
		}
		
		public String getOldcidade_2g() {
			return oldcidade_2g;
		}
		
		public void setOldcidade_2g(String oldcidade_2g) {
			this.oldcidade_2g = oldcidade_2g;
		}
		
		public String getOldpais_2g() {
			return oldpais_2g;
		}
		
		public void setOldpais_2g(String oldpais_2g) {
			this.oldpais_2g = oldpais_2g;
		}
		
		public BigDecimal getOldcreditos() {
			return oldcreditos;
		}
		
		public void setOldcreditos(BigDecimal oldcreditos) {
			this.oldcreditos = oldcreditos;
		}
		
		public String getOldobs_aluno_finan() {
			return oldobs_aluno_finan;
		}
		
		public void setOldobs_aluno_finan(String oldobs_aluno_finan) {
			this.oldobs_aluno_finan = oldobs_aluno_finan;
		}
		
		public String getOldrepresentante_turma() {
			return oldrepresentante_turma;
		}
		
		public void setOldrepresentante_turma(String oldrepresentante_turma) {
			this.oldrepresentante_turma = oldrepresentante_turma;
		}
		
		public String getOldtipo_aluno() {
			return oldtipo_aluno;
		}
		
		public void setOldtipo_aluno(String oldtipo_aluno) {
			this.oldtipo_aluno = oldtipo_aluno;
		}
		
		public String getOldfaculdade_conveniada() {
			return oldfaculdade_conveniada;
		}
		
		public void setOldfaculdade_conveniada(String oldfaculdade_conveniada) {
			this.oldfaculdade_conveniada = oldfaculdade_conveniada;
		}
		
		public Date getOldstamp_atualizacao() {
			return oldstamp_atualizacao;
		}
		
		public void setOldstamp_atualizacao(Date oldstamp_atualizacao) {
			this.oldstamp_atualizacao = oldstamp_atualizacao;
		}
		
		public String getOldunidade_ensino() {
			return oldunidade_ensino;
		}
		
		public void setOldunidade_ensino(String oldunidade_ensino) {
			this.oldunidade_ensino = oldunidade_ensino;
		}
		
		public String getOldinstituicao() {
			return oldinstituicao;
		}
		
		public void setOldinstituicao(String oldinstituicao) {
			this.oldinstituicao = oldinstituicao;
		}
		
		public String getOldclassif_aluno() {
			return oldclassif_aluno;
		}
		
		public void setOldclassif_aluno(String oldclassif_aluno) {
			this.oldclassif_aluno = oldclassif_aluno;
		}
		
		public BigDecimal getOlddist_aluno_unidade() {
			return olddist_aluno_unidade;
		}
		
		public void setOlddist_aluno_unidade(BigDecimal olddist_aluno_unidade) {
			this.olddist_aluno_unidade = olddist_aluno_unidade;
		}
		
		public String getOldnome_social() {
			return oldnome_social;
		}
		
		public void setOldnome_social(String oldnome_social) {
			this.oldnome_social = oldnome_social;
		}
		
		public String getAluno() {
			return aluno;
		}
		
		public void setAluno(String aluno) {
			this.aluno = aluno;
		}
		
		public String getConcurso() {
			return concurso;
		}
		
		public void setConcurso(String concurso) {
			this.concurso = concurso;
		}
		
		public String getCandidato() {
			return candidato;
		}
		
		public void setCandidato(String candidato) {
			this.candidato = candidato;
		}
		
		public String getCurso() {
			return curso;
		}
		
		public void setCurso(String curso) {
			this.curso = curso;
		}
		
		public String getTurno() {
			return turno;
		}
		
		public void setTurno(String turno) {
			this.turno = turno;
		}
		
		public String getCurriculo() {
			return curriculo;
		}
		
		public void setCurriculo(String curriculo) {
			this.curriculo = curriculo;
		}
		
		public BigDecimal getSerie() {
			return serie;
		}
		
		public void setSerie(BigDecimal serie) {
			this.serie = serie;
		}
		
		public String getNome_compl() {
			return nome_compl;
		}
		
		public void setNome_compl(String nome_compl) {
			this.nome_compl = nome_compl;
		}
		
		public String getNome_abrev() {
			return nome_abrev;
		}
		
		public void setNome_abrev(String nome_abrev) {
			this.nome_abrev = nome_abrev;
		}
		
		public BigDecimal getAnoconcl_2g() {
			return anoconcl_2g;
		}
		
		public void setAnoconcl_2g(BigDecimal anoconcl_2g) {
			this.anoconcl_2g = anoconcl_2g;
		}
		
		public String getTipo_ingresso() {
			return tipo_ingresso;
		}
		
		public void setTipo_ingresso(String tipo_ingresso) {
			this.tipo_ingresso = tipo_ingresso;
		}
		
		public BigDecimal getAno_ingresso() {
			return ano_ingresso;
		}
		
		public void setAno_ingresso(BigDecimal ano_ingresso) {
			this.ano_ingresso = ano_ingresso;
		}
		
		public BigDecimal getSem_ingresso() {
			return sem_ingresso;
		}
		
		public void setSem_ingresso(BigDecimal sem_ingresso) {
			this.sem_ingresso = sem_ingresso;
		}
		
		public String getSit_aluno() {
			return sit_aluno;
		}
		
		public void setSit_aluno(String sit_aluno) {
			this.sit_aluno = sit_aluno;
		}
		
		public String getCred_educativo() {
			return cred_educativo;
		}
		
		public void setCred_educativo(String cred_educativo) {
			this.cred_educativo = cred_educativo;
		}
		
		public String getTurma_pref() {
			return turma_pref;
		}
		
		public void setTurma_pref(String turma_pref) {
			this.turma_pref = turma_pref;
		}
		
		public String getGrupo() {
			return grupo;
		}
		
		public void setGrupo(String grupo) {
			this.grupo = grupo;
		}
		
		public String getAreacnpq() {
			return areacnpq;
		}
		
		public void setAreacnpq(String areacnpq) {
			this.areacnpq = areacnpq;
		}
		
		public String getDiscipoutraserie() {
			return discipoutraserie;
		}
		
		public void setDiscipoutraserie(String discipoutraserie) {
			this.discipoutraserie = discipoutraserie;
		}
		
		public String getRef_aluno_ant() {
			return ref_aluno_ant;
		}
		
		public void setRef_aluno_ant(String ref_aluno_ant) {
			this.ref_aluno_ant = ref_aluno_ant;
		}
		
		public String getSit_aprov() {
			return sit_aprov;
		}
		
		public void setSit_aprov(String sit_aprov) {
			this.sit_aprov = sit_aprov;
		}
		
		public String getCod_cartao() {
			return cod_cartao;
		}
		
		public void setCod_cartao(String cod_cartao) {
			this.cod_cartao = cod_cartao;
		}
		
		public Date getDt_ingresso() {
			return dt_ingresso;
		}
		
		public void setDt_ingresso(Date dt_ingresso) {
			this.dt_ingresso = dt_ingresso;
		}
		
		public String getE_mail_interno() {
			return e_mail_interno;
		}
		
		public void setE_mail_interno(String e_mail_interno) {
			this.e_mail_interno = e_mail_interno;
		}
		
		public BigDecimal getNum_chamada() {
			return num_chamada;
		}
		
		public void setNum_chamada(BigDecimal num_chamada) {
			this.num_chamada = num_chamada;
		}
		
		public String getCurso_ant() {
			return curso_ant;
		}
		
		public void setCurso_ant(String curso_ant) {
			this.curso_ant = curso_ant;
		}
		
		public String getUnidade_fisica() {
			return unidade_fisica;
		}
		
		public void setUnidade_fisica(String unidade_fisica) {
			this.unidade_fisica = unidade_fisica;
		}
		
		public BigDecimal getPessoa() {
			return pessoa;
		}
		
		public void setPessoa(BigDecimal pessoa) {
			this.pessoa = pessoa;
		}
		
		public String getOutra_faculdade() {
			return outra_faculdade;
		}
		
		public void setOutra_faculdade(String outra_faculdade) {
			this.outra_faculdade = outra_faculdade;
		}
		
		public String getCidade_2g() {
			return cidade_2g;
		}
		
		public void setCidade_2g(String cidade_2g) {
			this.cidade_2g = cidade_2g;
		}
		
		public String getPais_2g() {
			return pais_2g;
		}
		
		public void setPais_2g(String pais_2g) {
			this.pais_2g = pais_2g;
		}
		
		public BigDecimal getCreditos() {
			return creditos;
		}
		
		public void setCreditos(BigDecimal creditos) {
			this.creditos = creditos;
		}
		
		public String getObs_aluno_finan() {
			return obs_aluno_finan;
		}
		
		public void setObs_aluno_finan(String obs_aluno_finan) {
			this.obs_aluno_finan = obs_aluno_finan;
		}
		
		public String getRepresentante_turma() {
			return representante_turma;
		}
		
		public void setRepresentante_turma(String representante_turma) {
			this.representante_turma = representante_turma;
		}
		
		public String getTipo_aluno() {
			return tipo_aluno;
		}
		
		public void setTipo_aluno(String tipo_aluno) {
			this.tipo_aluno = tipo_aluno;
		}
		
		public String getFaculdade_conveniada() {
			return faculdade_conveniada;
		}
		
		public void setFaculdade_conveniada(String faculdade_conveniada) {
			this.faculdade_conveniada = faculdade_conveniada;
		}
		
		public Date getStamp_atualizacao() {
			return stamp_atualizacao;
		}
		
		public void setStamp_atualizacao(Date stamp_atualizacao) {
			this.stamp_atualizacao = stamp_atualizacao;
		}
		
		public String getUnidade_ensino() {
			return unidade_ensino;
		}
		
		public void setUnidade_ensino(String unidade_ensino) {
			this.unidade_ensino = unidade_ensino;
		}
		
		public String getInstituicao() {
			return instituicao;
		}
		
		public void setInstituicao(String instituicao) {
			this.instituicao = instituicao;
		}
		
		public String getClassif_aluno() {
			return classif_aluno;
		}
		
		public void setClassif_aluno(String classif_aluno) {
			this.classif_aluno = classif_aluno;
		}
		
		public BigDecimal getDist_aluno_unidade() {
			return dist_aluno_unidade;
		}
		
		public void setDist_aluno_unidade(BigDecimal dist_aluno_unidade) {
			this.dist_aluno_unidade = dist_aluno_unidade;
		}
		
		public String getNome_social() {
			return nome_social;
		}
		
		public void setNome_social(String nome_social) {
			this.nome_social = nome_social;
		}
		
		/**
		 * Builds a debug dump with one "name = value" line per field declared on the runtime
		 * class, under a header line that names the class.
		 */
		public String toString(){
			// Uses the platform separator, so the dump's line endings follow the operating system
			// it runs on.
			String lineSeparator = System.getProperty("line.separator"); 
			
			// The buffer starts with a separator, so the header begins on a fresh line when the
			// dump is appended after other text.
			StringBuffer buffer = new StringBuffer(lineSeparator);
			buffer.append("|---------");
			// Appending the Class object writes its toString form, the word "class" followed by
			// the fully qualified name.
			buffer.append(this.getClass());
			buffer.append("---------|");
			buffer.append(lineSeparator);
			
			this.getClass().getMethods();
			// getDeclaredFields returns this class's own fields, private ones included, but not
			// inherited ones. With no fields the loop is skipped and only the header is returned.
			Field[] fields = this.getClass().getDeclaredFields();
			
			if (fields != null && fields.length > 0) {
				Field field = null;
				for (int i=0; i < fields.length; i++) {
					
					field = fields[i];
					// Lifts the language access check on the private field so that field.get can
					// read its value.
					field.setAccessible(true);
					
					buffer.append(field.getName());
					buffer.append(" = ");
									try {
										// A null field value is written as the text "null" by
										// StringBuffer.append(Object).
										buffer.append(field.get(this));
									} catch (Exception e) {
										// If reading a field fails, a single space stands in for
										// its value, so the rest of the dump is still produced.
										buffer.append(" ");
									}
					buffer.append(lineSeparator);
				}
			}
			
			
			return buffer.toString();
		}
	}
	
	/**
	 * Runs the procedure with the values in pars and reports the result by mutating pars: after a
	 * normal return, pars.getErro() holds the procedure's output for position 1. Database errors
	 * leave as TechneApplicationException.
	 */
	public static void execute(Repositorio rep, Params pars) {
		// Both checks run before any statement is created, so a missing repository or Params never
		// opens a database resource here.
		Validacoes.validarCampoObrigatorio(rep, "Repositório");
		Validacoes.validarCampoObrigatorio(pars, "Params");
		
		// Declared outside the try so that the finally block can still see and close the statement
		// when a later step fails.
		CallableStatement stmt = null;
		
		try {
			// JDBC call escape syntax. The number of "?" marks must equal the highest bound index,
			// 85. Adding or removing a parameter means changing this string and shifting every
			// later position by hand.
			stmt = rep.createStoredProcedure("{call A_apou_ly_aluno(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
			// Position 1 is set as an input and then registered as a VARCHAR output, making it an
			// in-and-out parameter. Both steps are needed so the procedure receives the current
			// erro and its value can be read back after the call.
			stmt.setString(1, pars.getErro());
		
			stmt.registerOutParameter(1, Types.VARCHAR);
		
			// Positions 2 to 43 take the old values in the same order as the Params fields.
			stmt.setString(2, pars.getOldaluno());
			stmt.setString(3, pars.getOldconcurso());
			stmt.setString(4, pars.getOldcandidato());
			stmt.setString(5, pars.getOldcurso());
			stmt.setString(6, pars.getOldturno());
			stmt.setString(7, pars.getOldcurriculo());
			// The null test is needed because setScale cannot be called on null; a null value is
			// bound as SQL NULL. Otherwise, for example, 7.5 is sent as 8 and 7.49 as 7.
			stmt.setBigDecimal(8, pars.getOldserie()==null?null : pars.getOldserie().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(9, pars.getOldnome_compl());
			stmt.setString(10, pars.getOldnome_abrev());
			stmt.setBigDecimal(11, pars.getOldanoconcl_2g()==null?null : pars.getOldanoconcl_2g().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(12, pars.getOldtipo_ingresso());
			stmt.setBigDecimal(13, pars.getOldano_ingresso()==null?null : pars.getOldano_ingresso().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(14, pars.getOldsem_ingresso()==null?null : pars.getOldsem_ingresso().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(15, pars.getOldsit_aluno());
			stmt.setString(16, pars.getOldcred_educativo());
			stmt.setString(17, pars.getOldturma_pref());
			stmt.setString(18, pars.getOldgrupo());
			stmt.setString(19, pars.getOldareacnpq());
			stmt.setString(20, pars.getOlddiscipoutraserie());
			stmt.setString(21, pars.getOldref_aluno_ant());
			stmt.setString(22, pars.getOldsit_aprov());
			stmt.setString(23, pars.getOldcod_cartao());
			// Date is converted to java.sql.Timestamp through getTime(), keeping millisecond
			// precision; a null date is bound as SQL NULL.
			stmt.setTimestamp(24, pars.getOlddt_ingresso()==null ? null : new Timestamp(pars.getOlddt_ingresso().getTime()));
			stmt.setString(25, pars.getOlde_mail_interno());
			stmt.setBigDecimal(26, pars.getOldnum_chamada()==null?null : pars.getOldnum_chamada().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(27, pars.getOldcurso_ant());
			stmt.setString(28, pars.getOldunidade_fisica());
			stmt.setBigDecimal(29, pars.getOldpessoa()==null?null : pars.getOldpessoa().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(30, pars.getOldoutra_faculdade());
			stmt.setString(31, pars.getOldcidade_2g());
			stmt.setString(32, pars.getOldpais_2g());
			stmt.setBigDecimal(33, pars.getOldcreditos()==null?null : pars.getOldcreditos().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(34, pars.getOldobs_aluno_finan());
			stmt.setString(35, pars.getOldrepresentante_turma());
			stmt.setString(36, pars.getOldtipo_aluno());
			stmt.setString(37, pars.getOldfaculdade_conveniada());
			stmt.setTimestamp(38, pars.getOldstamp_atualizacao()==null ? null : new Timestamp(pars.getOldstamp_atualizacao().getTime()));
			stmt.setString(39, pars.getOldunidade_ensino());
			stmt.setString(40, pars.getOldinstituicao());
			stmt.setString(41, pars.getOldclassif_aluno());
			stmt.setBigDecimal(42, pars.getOlddist_aluno_unidade()==null?null : pars.getOlddist_aluno_unidade().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(43, pars.getOldnome_social());
			// Current values start here at 44, mirroring the old block 42 positions earlier.
			stmt.setString(44, pars.getAluno());
			stmt.setString(45, pars.getConcurso());
			stmt.setString(46, pars.getCandidato());
			stmt.setString(47, pars.getCurso());
			stmt.setString(48, pars.getTurno());
			stmt.setString(49, pars.getCurriculo());
			stmt.setBigDecimal(50, pars.getSerie()==null?null : pars.getSerie().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(51, pars.getNome_compl());
			stmt.setString(52, pars.getNome_abrev());
			stmt.setBigDecimal(53, pars.getAnoconcl_2g()==null?null : pars.getAnoconcl_2g().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(54, pars.getTipo_ingresso());
			stmt.setBigDecimal(55, pars.getAno_ingresso()==null?null : pars.getAno_ingresso().setScale(0, RoundingMode.HALF_UP));
			stmt.setBigDecimal(56, pars.getSem_ingresso()==null?null : pars.getSem_ingresso().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(57, pars.getSit_aluno());
			stmt.setString(58, pars.getCred_educativo());
			stmt.setString(59, pars.getTurma_pref());
			stmt.setString(60, pars.getGrupo());
			stmt.setString(61, pars.getAreacnpq());
			stmt.setString(62, pars.getDiscipoutraserie());
			stmt.setString(63, pars.getRef_aluno_ant());
			stmt.setString(64, pars.getSit_aprov());
			stmt.setString(65, pars.getCod_cartao());
			stmt.setTimestamp(66, pars.getDt_ingresso()==null ? null : new Timestamp(pars.getDt_ingresso().getTime()));
			stmt.setString(67, pars.getE_mail_interno());
			stmt.setBigDecimal(68, pars.getNum_chamada()==null?null : pars.getNum_chamada().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(69, pars.getCurso_ant());
			stmt.setString(70, pars.getUnidade_fisica());
			stmt.setBigDecimal(71, pars.getPessoa()==null?null : pars.getPessoa().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(72, pars.getOutra_faculdade());
			stmt.setString(73, pars.getCidade_2g());
			stmt.setString(74, pars.getPais_2g());
			stmt.setBigDecimal(75, pars.getCreditos()==null?null : pars.getCreditos().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(76, pars.getObs_aluno_finan());
			stmt.setString(77, pars.getRepresentante_turma());
			stmt.setString(78, pars.getTipo_aluno());
			stmt.setString(79, pars.getFaculdade_conveniada());
			stmt.setTimestamp(80, pars.getStamp_atualizacao()==null ? null : new Timestamp(pars.getStamp_atualizacao().getTime()));
			stmt.setString(81, pars.getUnidade_ensino());
			stmt.setString(82, pars.getInstituicao());
			stmt.setString(83, pars.getClassif_aluno());
			stmt.setBigDecimal(84, pars.getDist_aluno_unidade()==null?null : pars.getDist_aluno_unidade().setScale(0, RoundingMode.HALF_UP));
			stmt.setString(85, pars.getNome_social());
			
			// The boolean result of execute is not used; only the output parameter is read
			// afterwards.
			stmt.execute();
			// The output must be read after execute and before the statement is closed, because a
			// closed statement can no longer return parameter values.
			pars.setErro(stmt.getString(1));
			
			// The statement is closed here on success and again in finally; under the JDBC
			// contract, closing a Statement that is already closed has no effect.
			stmt.close();
		} catch (SQLException e) {
			// Both branches rethrow only the message text as TechneApplicationException; the
			// SQLException itself is not attached as a cause here, unlike the close failure in
			// finally.
			if (e.getErrorCode() > 50000) {
				throw new TechneApplicationException(e.getMessage());
			} else {
				throw new TechneApplicationException(e.getMessage());
			}
		} finally {
			// stmt is still null if createStoredProcedure threw, and then there is nothing to
			// close.
			if (stmt != null) {
				try {
					stmt.close();
				} catch (SQLException e) {
					// A close failure is wrapped with its cause. Because it is thrown from
					// finally, it replaces any exception already leaving the try or catch block.
					throw new TechneApplicationException(e.getMessage(), e);
				}
			}
		}
	}
}
