package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Classe Java para a Entidade Modelo {@link Ly_aluno}.
 */
@Entity
@Table(name = "LY_ALUNO")
public class Ly_aluno extends Entidade implements Serializable {

	/** Auto ID versão. */
	private static final long serialVersionUID = 1L;

	/**
	 * Retorna aluno.
	 * 
	 * @return aluno
	 */
	@Id
	@Column(name = "ALUNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		// Because @Id sits on this getter, JPA uses property access for the whole entity. Every
		// mapping annotation in this class must therefore stay on a getter. The value is read from
		// the inherited store under the key "aluno", the same key setAluno writes.
		return super.getString("aluno");
	}

	/**
	 * Altera aluno.
	 * 
	 * @param aluno to set
	 */
	public void setAluno(String aluno) {
		// Each setter pairs with its getter only by the key string. If a key is renamed, it has to
		// change in both methods.
		super.put("aluno", aluno);
	}

	/**
	 * Retorna concurso.
	 * 
	 * @return concurso
	 */
	@Column(name = "CONCURSO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getConcurso() {
		// This column is optional. Null passes because there is no @NotNull, and @Size ignores
		// null, so only a non-null value over 20 characters fails.
		return super.getString("concurso");
	}

	/**
	 * Altera concurso.
	 * 
	 * @param concurso to set
	 */
	public void setConcurso(String concurso) {
		super.put("concurso", concurso);
	}

	/**
	 * Retorna candidato.
	 * 
	 * @return candidato
	 */
	@Column(name = "CANDIDATO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCandidato() {
		return super.getString("candidato");
	}

	/**
	 * Altera candidato.
	 * 
	 * @param candidato to set
	 */
	public void setCandidato(String candidato) {
		super.put("candidato", candidato);
	}

	/**
	 * Retorna curso.
	 * 
	 * @return curso
	 */
	@Column(name = "CURSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurso() {
		// curso, turno and curriculo are all required. @NotNull rejects null during validation,
		// while nullable = false only shapes the column definition.
		return super.getString("curso");
	}

	/**
	 * Altera curso.
	 * 
	 * @param curso to set
	 */
	public void setCurso(String curso) {
		super.put("curso", curso);
	}

	/**
	 * Retorna turno.
	 * 
	 * @return turno
	 */
	@Column(name = "TURNO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurno() {
		return super.getString("turno");
	}

	/**
	 * Altera turno.
	 * 
	 * @param turno to set
	 */
	public void setTurno(String turno) {
		super.put("turno", turno);
	}

	/**
	 * Retorna Curriculo.
	 * 
	 * @return curriculo
	 */
	@Column(name = "CURRICULO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCurriculo() {
		return super.getString("curriculo");
	}

	/**
	 * Altera curriculo.
	 * 
	 * @param curriculo to set
	 */
	public void setCurriculo(String curriculo) {
		super.put("curriculo", curriculo);
	}

	/**
	 * Retorna serie.
	 * 
	 * @return serie
	 */
	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	@NotNull
	@Digits(integer = 3, fraction = 0)
	public Short getSerie() {
		// On a Short, @Digits(integer = 3) accepts -999 to 999.
		return super.getShort("serie");
	}

	/**
	 * Altera serie.
	 * 
	 * @param serie to set
	 */
	public void setSerie(Short serie) {
		super.put("serie", serie);
	}

	/**
	 * Retorna Nome completo.
	 * 
	 * @return nome_compl
	 */
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	@NotNull
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_compl() {
		// A violation reports "deve ter no máximo 100 caracteres", because {max} is filled in from
		// the annotation.
		return super.getString("nome_compl");
	}

	/**
	 * Altera nome_compl.
	 * 
	 * @param nome_compl to set
	 */
	public void setNome_compl(String nome_compl) {
		super.put("nome_compl", nome_compl);
	}

	/**
	 * Retorna Nome abreviado.
	 * 
	 * @return nome_abrev
	 */
	@Column(name = "NOME_ABREV", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getNome_abrev() {
		return super.getString("nome_abrev");
	}

	/**
	 * Altera nome_abrev.
	 * 
	 * @param nome_abrev to set
	 */
	public void setNome_abrev(String nome_abrev) {
		super.put("nome_abrev", nome_abrev);
	}

	/**
	 * Retorna Ano de conclusão 2 grau.
	 * 
	 * @return anoconcl_2g
	 */
	@Column(name = "ANOCONCL_2G", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAnoconcl_2g() {
		// On a Short, @Digits(integer = 4) accepts -9999 to 9999. Nothing here relates this year
		// to ano_ingresso.
		return super.getShort("anoconcl_2g");
	}

	/**
	 * Altera anoconcl_2g.
	 * 
	 * @param anoconcl_2g to set
	 */
	public void setAnoconcl_2g(Short anoconcl_2g) {
		super.put("anoconcl_2g", anoconcl_2g);
	}

	/**
	 * Retorna Tipo de ingresso.
	 * 
	 * @return tipo_ingresso
	 */
	@Column(name = "TIPO_INGRESSO", nullable = false, length = 20)
	@NotNull
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTipo_ingresso() {
		// This is required like curso, unlike most string columns of this entity, which may be
		// null.
		return super.getString("tipo_ingresso");
	}

	/**
	 * Altera tipo_ingresso.
	 * 
	 * @param tipo_ingresso to set
	 */
	public void setTipo_ingresso(String tipo_ingresso) {
		super.put("tipo_ingresso", tipo_ingresso);
	}

	/**
	 * Retorna Ano de ingresso.
	 * 
	 * @return ano_ingresso
	 */
	@Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno_ingresso() {
		// This uses the same 4-digit Short rule as anoconcl_2g: -9999 to 9999, and null is
		// rejected.
		return super.getShort("ano_ingresso");
	}

	/**
	 * Altera ano_ingresso.
	 * 
	 * @param ano_ingresso to set
	 */
	public void setAno_ingresso(Short ano_ingresso) {
		super.put("ano_ingresso", ano_ingresso);
	}

	/**
	 * Retorna Semestre de ingresso.
	 * 
	 * @return sem_ingresso
	 */
	@Column(name = "SEM_INGRESSO", nullable = false, precision = 2, scale = 0)
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSem_ingresso() {
		// On a Byte, @Digits(integer = 2) accepts -99 to 99, out of the type's -128 to 127.
		return super.getByte("sem_ingresso");
	}

	/**
	 * Altera sem_ingresso.
	 * 
	 * @param sem_ingresso to set
	 */
	public void setSem_ingresso(Byte sem_ingresso) {
		super.put("sem_ingresso", sem_ingresso);
	}

	/**
	 * Retorna Situação do aluno.
	 * 
	 * @return sit_aluno
	 */
	@Column(name = "SIT_ALUNO", nullable = false, length = 15)
	@NotNull
	@Size(max = 15, message = "deve ter no máximo {max} caracteres")
	public String getSit_aluno() {
		// The limit here is 15 characters, not the 20 used by most code columns. A 16-character
		// value fails validation.
		return super.getString("sit_aluno");
	}

	/**
	 * Altera sit_aluno.
	 * 
	 * @param sit_aluno to set
	 */
	public void setSit_aluno(String sit_aluno) {
		super.put("sit_aluno", sit_aluno);
	}

	/**
	 * Retorna Aluno possui Crédito Educativo.
	 * 
	 * @return cred_educativo
	 */
	@Column(name = "CRED_EDUCATIVO", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getCred_educativo() {
		// This is a length-1 column. @Size(max = 1) still accepts both the empty string and null.
		return super.getString("cred_educativo");
	}

	/**
	 * Altera cred_educativo.
	 * 
	 * @param cred_educativo to set
	 */
	public void setCred_educativo(String cred_educativo) {
		super.put("cred_educativo", cred_educativo);
	}

	/**
	 * Retorna turma_pref.
	 * 
	 * @return turma_pref
	 */
	@Column(name = "TURMA_PREF", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma_pref() {
		return super.getString("turma_pref");
	}

	/**
	 * Altera turma_pref.
	 * 
	 * @param turma_pref to set
	 */
	public void setTurma_pref(String turma_pref) {
		super.put("turma_pref", turma_pref);
	}

	/**
	 * Retorna grupo.
	 * 
	 * @return grupo
	 */
	@Column(name = "GRUPO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getGrupo() {
		return super.getString("grupo");
	}

	/**
	 * Altera grupo.
	 * 
	 * @param grupo to set
	 */
	public void setGrupo(String grupo) {
		super.put("grupo", grupo);
	}

	/**
	 * Retorna Área CNPq.
	 * 
	 * @return areacnpq
	 */
	@Column(name = "AREACNPQ", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAreacnpq() {
		return super.getString("areacnpq");
	}

	/**
	 * Altera areacnpq.
	 * 
	 * @param areacnpq to set
	 */
	public void setAreacnpq(String areacnpq) {
		super.put("areacnpq", areacnpq);
	}

	/**
	 * Retorna discipoutraserie.
	 * 
	 * @return discipoutraserie
	 */
	@Column(name = "DISCIPOUTRASERIE", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getDiscipoutraserie() {
		return super.getString("discipoutraserie");
	}

	/**
	 * Altera discipoutraserie.
	 * 
	 * @param discipoutraserie to set
	 */
	public void setDiscipoutraserie(String discipoutraserie) {
		super.put("discipoutraserie", discipoutraserie);
	}

	/**
	 * Retorna Referência ao Aluno Anterior.
	 * 
	 * @return ref_aluno_ant
	 */
	@Column(name = "REF_ALUNO_ANT", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getRef_aluno_ant() {
		return super.getString("ref_aluno_ant");
	}

	/**
	 * Altera ref_aluno_ant.
	 * 
	 * @param ref_aluno_ant to set
	 */
	public void setRef_aluno_ant(String ref_aluno_ant) {
		super.put("ref_aluno_ant", ref_aluno_ant);
	}

	/**
	 * Retorna Situação de Aprovação.
	 * 
	 * @return sit_aprov
	 */
	@Column(name = "SIT_APROV", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getSit_aprov() {
		// Like cred_educativo, this holds at most one character and may be null or empty.
		return super.getString("sit_aprov");
	}

	/**
	 * Altera sit_aprov.
	 * 
	 * @param sit_aprov to set
	 */
	public void setSit_aprov(String sit_aprov) {
		super.put("sit_aprov", sit_aprov);
	}

	/**
	 * Retorna Código do Cartão.
	 * 
	 * @return cod_cartao
	 */
	@Column(name = "COD_CARTAO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getCod_cartao() {
		return super.getString("cod_cartao");
	}

	/**
	 * Altera cod_cartao.
	 * 
	 * @param cod_cartao to set
	 */
	public void setCod_cartao(String cod_cartao) {
		super.put("cod_cartao", cod_cartao);
	}

	/**
	 * Retorna Data de Ingresso do Aluno.
	 * 
	 * @return dt_ingresso
	 */
	@Column(name = "DT_INGRESSO", length = 23)
	public java.util.Date getDt_ingresso() {
		// There are no validation annotations on this getter, so any Date or null is accepted.
		return super.getDate("dt_ingresso");
	}

	/**
	 * Altera dt_ingresso.
	 * 
	 * @param dt_ingresso to set
	 */
	public void setDt_ingresso(java.util.Date dt_ingresso) {
		super.put("dt_ingresso", dt_ingresso);
	}

	/**
	 * Retorna Endereço E-Mail interno.
	 * 
	 * @return e_mail_interno
	 */
	@Column(name = "E_MAIL_INTERNO", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getE_mail_interno() {
		return super.getString("e_mail_interno");
	}

	/**
	 * Altera e_mail_interno.
	 * 
	 * @param e_mail_interno to set
	 */
	public void setE_mail_interno(String e_mail_interno) {
		super.put("e_mail_interno", e_mail_interno);
	}

	/**
	 * Retorna Número de Chamada.
	 * 
	 * @return num_chamada
	 */
	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getNum_chamada() {
		// A Long can exceed 10 digits, and @Digits(integer = 10) caps the value at 9,999,999,999.
		return super.getLong("num_chamada");
	}

	/**
	 * Altera num_chamada.
	 * 
	 * @param num_chamada to set
	 */
	public void setNum_chamada(Long num_chamada) {
		super.put("num_chamada", num_chamada);
	}

	/**
	 * Retorna Curso anterior.
	 * 
	 * @return curso_ant
	 */
	@Column(name = "CURSO_ANT", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getCurso_ant() {
		return super.getString("curso_ant");
	}

	/**
	 * Altera curso_ant.
	 * 
	 * @param curso_ant to set
	 */
	public void setCurso_ant(String curso_ant) {
		super.put("curso_ant", curso_ant);
	}

	/**
	 * Retorna Unidade Física.
	 * 
	 * @return unidade_fisica
	 */
	@Column(name = "UNIDADE_FISICA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_fisica() {
		return super.getString("unidade_fisica");
	}

	/**
	 * Altera unidade_fisica.
	 * 
	 * @param unidade_fisica to set
	 */
	public void setUnidade_fisica(String unidade_fisica) {
		super.put("unidade_fisica", unidade_fisica);
	}

	/**
	 * Retorna Código da Pessoa.
	 * 
	 * @return pessoa
	 */
	@Column(name = "PESSOA", precision = 10, scale = 0)
	@Digits(integer = 10, fraction = 0)
	public Long getPessoa() {
		// The same 10-digit cap applies here, and null is allowed.
		return super.getLong("pessoa");
	}

	/**
	 * Altera pessoa.
	 * 
	 * @param pessoa to set
	 */
	public void setPessoa(Long pessoa) {
		super.put("pessoa", pessoa);
	}

	/**
	 * Retorna outra_faculdade.
	 * 
	 * @return outra_faculdade
	 */
	@Column(name = "OUTRA_FACULDADE", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getOutra_faculdade() {
		return super.getString("outra_faculdade");
	}

	/**
	 * Altera outra_faculdade.
	 * 
	 * @param outra_faculdade to set
	 */
	public void setOutra_faculdade(String outra_faculdade) {
		super.put("outra_faculdade", outra_faculdade);
	}

	/**
	 * Retorna cidade_2g.
	 * 
	 * @return cidade_2g
	 */
	@Column(name = "CIDADE_2G", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getCidade_2g() {
		return super.getString("cidade_2g");
	}

	/**
	 * Altera cidade_2g.
	 * 
	 * @param cidade_2g to set
	 */
	public void setCidade_2g(String cidade_2g) {
		super.put("cidade_2g", cidade_2g);
	}

	/**
	 * Retorna pais_2g.
	 * 
	 * @return pais_2g
	 */
	@Column(name = "PAIS_2G", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getPais_2g() {
		return super.getString("pais_2g");
	}

	/**
	 * Altera pais_2g.
	 * 
	 * @param pais_2g to set
	 */
	public void setPais_2g(String pais_2g) {
		super.put("pais_2g", pais_2g);
	}

	/**
	 * Retorna creditos.
	 * 
	 * @return creditos
	 */
	@Column(name = "CREDITOS", precision = 3, scale = 0)
	@Digits(integer = 3, fraction = 0)
	public Short getCreditos() {
		return super.getShort("creditos");
	}

	/**
	 * Altera creditos.
	 * 
	 * @param creditos to set
	 */
	public void setCreditos(Short creditos) {
		super.put("creditos", creditos);
	}

	/**
	 * Retorna Observações financeiras do aluno.
	 * 
	 * @return obs_aluno_finan
	 */
	@Column(name = "OBS_ALUNO_FINAN", length = 3000)
	@Size(max = 3000, message = "deve ter no máximo {max} caracteres")
	public String getObs_aluno_finan() {
		// This is the longest text column in this entity, at up to 3000 characters.
		return super.getString("obs_aluno_finan");
	}

	/**
	 * Altera obs_aluno_finan.
	 * 
	 * @param obs_aluno_finan to set
	 */
	public void setObs_aluno_finan(String obs_aluno_finan) {
		super.put("obs_aluno_finan", obs_aluno_finan);
	}

	/**
	 * Retorna Indica Representante de Turma.
	 * 
	 * @return representante_turma
	 */
	@Column(name = "REPRESENTANTE_TURMA", length = 1)
	@Size(max = 1, message = "deve ter no máximo {max} caracteres")
	public String getRepresentante_turma() {
		// This is another one-character column: it may be null or empty, and a second character
		// fails @Size.
		return super.getString("representante_turma");
	}

	/**
	 * Altera representante_turma.
	 * 
	 * @param representante_turma to set
	 */
	public void setRepresentante_turma(String representante_turma) {
		super.put("representante_turma", representante_turma);
	}

	/**
	 * Retorna tipo_aluno.
	 * 
	 * @return tipo_aluno
	 */
	@Column(name = "TIPO_ALUNO", length = 50)
	@Size(max = 50, message = "deve ter no máximo {max} caracteres")
	public String getTipo_aluno() {
		return super.getString("tipo_aluno");
	}

	/**
	 * Altera tipo_aluno.
	 * 
	 * @param tipo_aluno to set
	 */
	public void setTipo_aluno(String tipo_aluno) {
		super.put("tipo_aluno", tipo_aluno);
	}

	/**
	 * Retorna Faculdade Conveniada.
	 * 
	 * @return faculdade_conveniada
	 */
	@Column(name = "FACULDADE_CONVENIADA", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getFaculdade_conveniada() {
		return super.getString("faculdade_conveniada");
	}

	/**
	 * Altera faculdade_conveniada.
	 * 
	 * @param faculdade_conveniada to set
	 */
	public void setFaculdade_conveniada(String faculdade_conveniada) {
		super.put("faculdade_conveniada", faculdade_conveniada);
	}

	/**
	 * Retorna Data última Alteração.
	 * 
	 * @return stamp_atualizacao
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public java.util.Date getStamp_atualizacao() {
		// Nothing in this class fills stamp_atualizacao on save. It holds whatever a caller last
		// set.
		return super.getDate("stamp_atualizacao");
	}

	/**
	 * Altera stamp_atualizacao.
	 * 
	 * @param stamp_atualizacao to set
	 */
	public void setStamp_atualizacao(java.util.Date stamp_atualizacao) {
		super.put("stamp_atualizacao", stamp_atualizacao);
	}

	/**
	 * Retorna Unidade de Ensino.
	 * 
	 * @return unidade_ensino
	 */
	@Column(name = "UNIDADE_ENSINO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getUnidade_ensino() {
		return super.getString("unidade_ensino");
	}

	/**
	 * Altera unidade_ensino.
	 * 
	 * @param unidade_ensino to set
	 */
	public void setUnidade_ensino(String unidade_ensino) {
		super.put("unidade_ensino", unidade_ensino);
	}

	/**
	 * Retorna instituicao.
	 * 
	 * @return instituicao
	 */
	@Column(name = "INSTITUICAO", length = 20)
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
	public String getInstituicao() {
		return super.getString("instituicao");
	}

	/**
	 * Altera instituicao.
	 * 
	 * @param instituicao to set
	 */
	public void setInstituicao(String instituicao) {
		super.put("instituicao", instituicao);
	}

	/**
	 * Retorna classif_aluno.
	 * 
	 * @return classif_aluno
	 */
	@Column(name = "CLASSIF_ALUNO", length = 40)
	@Size(max = 40, message = "deve ter no máximo {max} caracteres")
	public String getClassif_aluno() {
		return super.getString("classif_aluno");
	}

	/**
	 * Altera classif_aluno.
	 * 
	 * @param classif_aluno to set
	 */
	public void setClassif_aluno(String classif_aluno) {
		super.put("classif_aluno", classif_aluno);
	}

	/**
	 * Retorna dist_aluno_unidade.
	 * 
	 * @return dist_aluno_unidade
	 */
	@Column(name = "DIST_ALUNO_UNIDADE", precision = 15, scale = 0)
	@Digits(integer = 15, fraction = 0)
	public Long getDist_aluno_unidade() {
		// @Digits(integer = 15) allows up to 999,999,999,999,999, well within the Long maximum of
		// about 9.2 × 10^18.
		return super.getLong("dist_aluno_unidade");
	}

	/**
	 * Altera dist_aluno_unidade.
	 * 
	 * @param dist_aluno_unidade to set
	 */
	public void setDist_aluno_unidade(Long dist_aluno_unidade) {
		super.put("dist_aluno_unidade", dist_aluno_unidade);
	}

	/**
	 * Retorna nome social do aluno.
	 * 
	 * @return nome_social
	 */
	@Column(name = "NOME_SOCIAL", length = 100)
	@Size(max = 100, message = "deve ter no máximo {max} caracteres")
	public String getNome_social() {
		// This is separate from nome_compl. Both allow 100 characters, but only nome_compl is
		// required.
		return super.getString("nome_social");
	}

	/**
	 * Altera nome_social.
	 * 
	 * @param nome_social to set
	 */
	public void setNome_social(String nome_social) {
		super.put("nome_social", nome_social);
	}

	/**
	 * PK.
	 * 
	 * @return primary key
	 */
	@Transient
	public Serializable getPK() {
		// The key is the single ALUNO column, returned as its String. @Transient stops JPA from
		// treating getPK as a mapped property, which it would otherwise attempt under property
		// access.
		return getAluno();
	}

}
