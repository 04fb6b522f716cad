/*
 * Holds a set of column values as a JPA embeddable shaped like a composite key: it is
 * serializable, has a public no-argument constructor, and has value-based equals and hashCode.
 * Each field is mapped to a column by the annotation on its getter. A persistence provider can
 * create an instance with the no-argument constructor and fill it through the setters, while
 * application code can build one directly with either full constructor. Equals and hashCode both
 * walk every field in the same declaration order, so two instances match only when all columns
 * match. Because every field is mutable and feeds the hash, changing one through a setter while
 * the instance sits in a hash-based collection leaves it filed under its old hash.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Being embeddable, these fields have no table of their own; their columns become part of
 * whichever entity embeds this class, under the column names declared on the getters below.
 */
@Embeddable
public class VwAlunoId implements Serializable {

	/**
	 * Fixed serial version, so serialized instances stay readable while the field layout stays
	 * compatible; JPA requires key classes to implement Serializable.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Reference fields stay null after the no-argument constructor until a setter or the provider
	 * fills them, and equals treats two nulls in the same field as matching.
	 */
	private String aluno;
	private String concurso;
	private String candidato;
	private String curso;
	private String turno;
	private String curriculo;
	/**
	 * Primitive short for a column of precision 3, whose largest value of 999 fits well within the
	 * short maximum of 32767; it can never be null and reads as 0 when unset.
	 */
	private short serie;
	private String nomeCompl;
	private String nomeAbrev;
	/**
	 * Precision 4 columns such as this one and ANO_INGRESSO hold at most 9999, which fits a short;
	 * as primitives they default to 0 rather than null.
	 */
	private short anoconcl2g;
	private String tipoIngresso;
	private short anoIngresso;
	/**
	 * A byte holds -128 to 127, enough for the precision 2 SEM_INGRESSO column, whose largest
	 * value is 99.
	 */
	private byte semIngresso;
	private String sitAluno;
	/**
	 * Character wrappers back the length-1 columns, so an absent value stays null instead of
	 * defaulting to the zero char.
	 */
	private Character credEducativo;
	private String turmaPref;
	private String grupo;
	private String areacnpq;
	private Character discipoutraserie;
	private String refAlunoAnt;
	private Character sitAprov;
	private String codCartao;
	/**
	 * Date fields are compared with Date.equals in equals, which compares their millisecond time
	 * values.
	 */
	private Date dtIngresso;
	/**
	 * The capital start is consistent with its accessors: by the JavaBeans naming rule,
	 * getEMailInterno yields the property name EMailInterno unchanged because its first two
	 * letters are capitals.
	 */
	private String EMailInterno;
	/**
	 * Long rather than Integer: precision 10 allows values up to 9999999999, above the int maximum
	 * of 2147483647; the same holds for pessoa.
	 */
	private Long numChamada;
	private String cursoAnt;
	private String unidadeFisica;
	private String nomeConjuge;
	private String obsTelRes;
	private String obsTelCom;
	private Long pessoa;
	private String outraFaculdade;
	private String cidade2g;
	private String pais2g;
	/**
	 * Nullable Short for a precision 3 column that has no not-null mark, unlike serie, which uses
	 * the primitive type.
	 */
	private Short creditos;
	private String obsAlunoFinan;
	private Character representanteTurma;
	private String tipoAluno;
	private String faculdadeConveniada;
	private Date stampAtualizacao;
	private String unidadeEnsino;
	private String instituicao;
	private String faculdade;
	private String kit;

	/**
	 * JPA needs this public no-argument constructor to instantiate the class before filling it
	 * through the setters; every field keeps its default here.
	 */
	public VwAlunoId() {
	}
	
	/**
	 * Sets exactly the twelve columns whose getters declare nullable = false and leaves every
	 * optional field null. Two instances built here from the same twelve arguments are equal,
	 * since all other fields are null on both sides.
	 */
	public VwAlunoId(String aluno, String curso, String turno,
			String curriculo, short serie, String nomeCompl,
			short anoconcl2g, String tipoIngresso, short anoIngresso,
			byte semIngresso, String sitAluno, String faculdade) {
		super();
		this.aluno = aluno;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.nomeCompl = nomeCompl;
		this.anoconcl2g = anoconcl2g;
		this.tipoIngresso = tipoIngresso;
		this.anoIngresso = anoIngresso;
		this.semIngresso = semIngresso;
		this.sitAluno = sitAluno;
		this.faculdade = faculdade;
	}

	/**
	 * Sets every field in declaration order. Many adjacent parameters share the type String, so
	 * the compiler cannot catch two swapped arguments; callers must follow the parameter order
	 * exactly.
	 */
	public VwAlunoId(String aluno, String concurso, String candidato,
			String curso, String turno, String curriculo, short serie,
			String nomeCompl, String nomeAbrev, short anoconcl2g,
			String tipoIngresso, short anoIngresso, byte semIngresso,
			String sitAluno, Character credEducativo, String turmaPref,
			String grupo, String areacnpq, Character discipoutraserie,
			String refAlunoAnt, Character sitAprov, String codCartao,
			Date dtIngresso, String EMailInterno, Long numChamada,
			String cursoAnt, String unidadeFisica, String nomeConjuge,
			String obsTelRes, String obsTelCom, Long pessoa,
			String outraFaculdade, String cidade2g, String pais2g,
			Short creditos, String obsAlunoFinan, Character representanteTurma,
			String tipoAluno, String faculdadeConveniada,
			Date stampAtualizacao, String unidadeEnsino, String instituicao,
			String faculdade, String kit) {
		super();
		this.aluno = aluno;
		this.concurso = concurso;
		this.candidato = candidato;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.nomeCompl = nomeCompl;
		this.nomeAbrev = nomeAbrev;
		this.anoconcl2g = anoconcl2g;
		this.tipoIngresso = tipoIngresso;
		this.anoIngresso = anoIngresso;
		this.semIngresso = semIngresso;
		this.sitAluno = sitAluno;
		this.credEducativo = credEducativo;
		this.turmaPref = turmaPref;
		this.grupo = grupo;
		this.areacnpq = areacnpq;
		this.discipoutraserie = discipoutraserie;
		this.refAlunoAnt = refAlunoAnt;
		this.sitAprov = sitAprov;
		this.codCartao = codCartao;
		this.dtIngresso = dtIngresso;
		this.EMailInterno = EMailInterno;
		this.numChamada = numChamada;
		this.cursoAnt = cursoAnt;
		this.unidadeFisica = unidadeFisica;
		this.nomeConjuge = nomeConjuge;
		this.obsTelRes = obsTelRes;
		this.obsTelCom = obsTelCom;
		this.pessoa = pessoa;
		this.outraFaculdade = outraFaculdade;
		this.cidade2g = cidade2g;
		this.pais2g = pais2g;
		this.creditos = creditos;
		this.obsAlunoFinan = obsAlunoFinan;
		this.representanteTurma = representanteTurma;
		this.tipoAluno = tipoAluno;
		this.faculdadeConveniada = faculdadeConveniada;
		this.stampAtualizacao = stampAtualizacao;
		this.unidadeEnsino = unidadeEnsino;
		this.instituicao = instituicao;
		this.faculdade = faculdade;
		this.kit = kit;
	}

	/**
	 * Column mappings sit on the getters, so with property access the provider reads and writes
	 * values through these accessor pairs; renaming a getter changes the mapped property. ALUNO is
	 * required and holds up to 20 characters.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "CONCURSO", length = 20)
	public String getConcurso() {
		return this.concurso;
	}

	public void setConcurso(String concurso) {
		this.concurso = concurso;
	}

	@Column(name = "CANDIDATO", length = 20)
	public String getCandidato() {
		return this.candidato;
	}

	public void setCandidato(String candidato) {
		this.candidato = candidato;
	}

	/**
	 * CURSO, TURNO and CURRICULO are required columns, all covered by the shorter constructor.
	 */
	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "TURNO", nullable = false, length = 20)
	public String getTurno() {
		return this.turno;
	}

	public void setTurno(String turno) {
		this.turno = turno;
	}

	@Column(name = "CURRICULO", nullable = false, length = 20)
	public String getCurriculo() {
		return this.curriculo;
	}

	public void setCurriculo(String curriculo) {
		this.curriculo = curriculo;
	}

	/**
	 * Precision 3 with scale 0 means a whole number of at most three digits, matching the short
	 * field.
	 */
	@Column(name = "SERIE", nullable = false, precision = 3, scale = 0)
	public short getSerie() {
		return this.serie;
	}

	public void setSerie(short serie) {
		this.serie = serie;
	}

	/**
	 * Required and the longest of the required string columns, at 100 characters.
	 */
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	public String getNomeCompl() {
		return this.nomeCompl;
	}

	public void setNomeCompl(String nomeCompl) {
		this.nomeCompl = nomeCompl;
	}

	@Column(name = "NOME_ABREV", length = 50)
	public String getNomeAbrev() {
		return this.nomeAbrev;
	}

	public void setNomeAbrev(String nomeAbrev) {
		this.nomeAbrev = nomeAbrev;
	}

	@Column(name = "ANOCONCL_2G", nullable = false, precision = 4, scale = 0)
	public short getAnoconcl2g() {
		return this.anoconcl2g;
	}

	public void setAnoconcl2g(short anoconcl2g) {
		this.anoconcl2g = anoconcl2g;
	}

	@Column(name = "TIPO_INGRESSO", nullable = false, length = 20)
	public String getTipoIngresso() {
		return this.tipoIngresso;
	}

	public void setTipoIngresso(String tipoIngresso) {
		this.tipoIngresso = tipoIngresso;
	}

	@Column(name = "ANO_INGRESSO", nullable = false, precision = 4, scale = 0)
	public short getAnoIngresso() {
		return this.anoIngresso;
	}

	public void setAnoIngresso(short anoIngresso) {
		this.anoIngresso = anoIngresso;
	}

	/**
	 * The getter returns a byte, so any caller doing arithmetic on it works with a widened int.
	 */
	@Column(name = "SEM_INGRESSO", nullable = false, precision = 2, scale = 0)
	public byte getSemIngresso() {
		return this.semIngresso;
	}

	public void setSemIngresso(byte semIngresso) {
		this.semIngresso = semIngresso;
	}

	@Column(name = "SIT_ALUNO", nullable = false, length = 15)
	public String getSitAluno() {
		return this.sitAluno;
	}

	public void setSitAluno(String sitAluno) {
		this.sitAluno = sitAluno;
	}

	/**
	 * A length-1 column mapped to a nullable Character, like DISCIPOUTRASERIE, SIT_APROV and
	 * REPRESENTANTE_TURMA.
	 */
	@Column(name = "CRED_EDUCATIVO", length = 1)
	public Character getCredEducativo() {
		return this.credEducativo;
	}

	public void setCredEducativo(Character credEducativo) {
		this.credEducativo = credEducativo;
	}

	@Column(name = "TURMA_PREF", length = 20)
	public String getTurmaPref() {
		return this.turmaPref;
	}

	public void setTurmaPref(String turmaPref) {
		this.turmaPref = turmaPref;
	}

	@Column(name = "GRUPO", length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "AREACNPQ", length = 20)
	public String getAreacnpq() {
		return this.areacnpq;
	}

	public void setAreacnpq(String areacnpq) {
		this.areacnpq = areacnpq;
	}

	@Column(name = "DISCIPOUTRASERIE", length = 1)
	public Character getDiscipoutraserie() {
		return this.discipoutraserie;
	}

	public void setDiscipoutraserie(Character discipoutraserie) {
		this.discipoutraserie = discipoutraserie;
	}

	@Column(name = "REF_ALUNO_ANT", length = 20)
	public String getRefAlunoAnt() {
		return this.refAlunoAnt;
	}

	public void setRefAlunoAnt(String refAlunoAnt) {
		this.refAlunoAnt = refAlunoAnt;
	}

	@Column(name = "SIT_APROV", length = 1)
	public Character getSitAprov() {
		return this.sitAprov;
	}

	public void setSitAprov(Character sitAprov) {
		this.sitAprov = sitAprov;
	}

	@Column(name = "COD_CARTAO", length = 20)
	public String getCodCartao() {
		return this.codCartao;
	}

	public void setCodCartao(String codCartao) {
		this.codCartao = codCartao;
	}

	/**
	 * Returns the stored Date reference itself, so a caller that mutates it also changes this
	 * key's value and hash code.
	 */
	@Column(name = "DT_INGRESSO", length = 23)
	public Date getDtIngresso() {
		return this.dtIngresso;
	}

	/**
	 * Stores the reference passed in, so later changes the caller makes to that Date show up in
	 * this key.
	 */
	public void setDtIngresso(Date dtIngresso) {
		this.dtIngresso = dtIngresso;
	}

	@Column(name = "E_MAIL_INTERNO", length = 100)
	public String getEMailInterno() {
		return this.EMailInterno;
	}

	public void setEMailInterno(String EMailInterno) {
		this.EMailInterno = EMailInterno;
	}

	/**
	 * Maps a precision 10 numeric to Long, so values up to ten digits are carried without
	 * overflow.
	 */
	@Column(name = "NUM_CHAMADA", precision = 10, scale = 0)
	public Long getNumChamada() {
		return this.numChamada;
	}

	public void setNumChamada(Long numChamada) {
		this.numChamada = numChamada;
	}

	@Column(name = "CURSO_ANT", length = 100)
	public String getCursoAnt() {
		return this.cursoAnt;
	}

	public void setCursoAnt(String cursoAnt) {
		this.cursoAnt = cursoAnt;
	}

	@Column(name = "UNIDADE_FISICA", length = 20)
	public String getUnidadeFisica() {
		return this.unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}

	@Column(name = "NOME_CONJUGE", length = 50)
	public String getNomeConjuge() {
		return this.nomeConjuge;
	}

	public void setNomeConjuge(String nomeConjuge) {
		this.nomeConjuge = nomeConjuge;
	}

	@Column(name = "OBS_TEL_RES", length = 100)
	public String getObsTelRes() {
		return this.obsTelRes;
	}

	public void setObsTelRes(String obsTelRes) {
		this.obsTelRes = obsTelRes;
	}

	@Column(name = "OBS_TEL_COM", length = 100)
	public String getObsTelCom() {
		return this.obsTelCom;
	}

	public void setObsTelCom(String obsTelCom) {
		this.obsTelCom = obsTelCom;
	}

	/**
	 * Another precision 10 numeric held as a nullable Long.
	 */
	@Column(name = "PESSOA", precision = 10, scale = 0)
	public Long getPessoa() {
		return this.pessoa;
	}

	public void setPessoa(Long pessoa) {
		this.pessoa = pessoa;
	}

	@Column(name = "OUTRA_FACULDADE", length = 100)
	public String getOutraFaculdade() {
		return this.outraFaculdade;
	}

	public void setOutraFaculdade(String outraFaculdade) {
		this.outraFaculdade = outraFaculdade;
	}

	@Column(name = "CIDADE_2G", length = 50)
	public String getCidade2g() {
		return this.cidade2g;
	}

	public void setCidade2g(String cidade2g) {
		this.cidade2g = cidade2g;
	}

	@Column(name = "PAIS_2G", length = 50)
	public String getPais2g() {
		return this.pais2g;
	}

	public void setPais2g(String pais2g) {
		this.pais2g = pais2g;
	}

	/**
	 * Precision 3 column held as a nullable Short; null and 0 are different values for equals and
	 * hashCode.
	 */
	@Column(name = "CREDITOS", precision = 3, scale = 0)
	public Short getCreditos() {
		return this.creditos;
	}

	public void setCreditos(Short creditos) {
		this.creditos = creditos;
	}

	/**
	 * The widest column here at 3000 characters; equals compares it in full, so long texts cost
	 * more to compare.
	 */
	@Column(name = "OBS_ALUNO_FINAN", length = 3000)
	public String getObsAlunoFinan() {
		return this.obsAlunoFinan;
	}

	public void setObsAlunoFinan(String obsAlunoFinan) {
		this.obsAlunoFinan = obsAlunoFinan;
	}

	@Column(name = "REPRESENTANTE_TURMA", length = 1)
	public Character getRepresentanteTurma() {
		return this.representanteTurma;
	}

	public void setRepresentanteTurma(Character representanteTurma) {
		this.representanteTurma = representanteTurma;
	}

	@Column(name = "TIPO_ALUNO", length = 50)
	public String getTipoAluno() {
		return this.tipoAluno;
	}

	public void setTipoAluno(String tipoAluno) {
		this.tipoAluno = tipoAluno;
	}

	@Column(name = "FACULDADE_CONVENIADA", length = 20)
	public String getFaculdadeConveniada() {
		return this.faculdadeConveniada;
	}

	public void setFaculdadeConveniada(String faculdadeConveniada) {
		this.faculdadeConveniada = faculdadeConveniada;
	}

	/**
	 * Another Date field; like dtIngresso it takes part in equals and hashCode, so two rows that
	 * differ only in this stamp give different keys.
	 */
	@Column(name = "STAMP_ATUALIZACAO", length = 23)
	public Date getStampAtualizacao() {
		return this.stampAtualizacao;
	}

	public void setStampAtualizacao(Date stampAtualizacao) {
		this.stampAtualizacao = stampAtualizacao;
	}

	@Column(name = "UNIDADE_ENSINO", length = 20)
	public String getUnidadeEnsino() {
		return this.unidadeEnsino;
	}

	public void setUnidadeEnsino(String unidadeEnsino) {
		this.unidadeEnsino = unidadeEnsino;
	}

	@Column(name = "INSTITUICAO", length = 20)
	public String getInstituicao() {
		return this.instituicao;
	}

	public void setInstituicao(String instituicao) {
		this.instituicao = instituicao;
	}

	/**
	 * The last of the required columns, and the last argument of the shorter constructor.
	 */
	@Column(name = "FACULDADE", nullable = false, length = 20)
	public String getFaculdade() {
		return this.faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	/**
	 * Optional column; it is the final term in both equals and hashCode.
	 */
	@Column(name = "KIT", length = 20)
	public String getKit() {
		return this.kit;
	}

	public void setKit(String kit) {
		this.kit = kit;
	}

	/**
	 * Compares field by field through the getters and stops at the first mismatch. Each reference
	 * field matches when both sides are the same object or both are non-null and equal, so two
	 * nulls match but null against a value does not; for example, keys that differ only in kit,
	 * one null and one "A", are unequal.
	 */
	@Override
	public boolean equals(Object other) {
		// The same reference returns true before any field is read.
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		// instanceof also accepts instances of subclasses of this class.
		if (!(other instanceof VwAlunoId))
			return false;
		VwAlunoId castOther = (VwAlunoId) other;

		// Primitive fields are compared with ==, while the wrapper fields rely on the equals
		// branch. Long.valueOf caches only -128 to 127, so two boxings of 128 can be distinct
		// objects: == fails but equals still matches them.
		return ((this.getAluno() == castOther.getAluno()) || (this.getAluno() != null
				&& castOther.getAluno() != null && this.getAluno().equals(
				castOther.getAluno())))
				&& ((this.getConcurso() == castOther.getConcurso()) || (this
						.getConcurso() != null
						&& castOther.getConcurso() != null && this
						.getConcurso().equals(castOther.getConcurso())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this
						.getCandidato() != null
						&& castOther.getCandidato() != null && this
						.getCandidato().equals(castOther.getCandidato())))
				&& ((this.getCurso() == castOther.getCurso()) || (this
						.getCurso() != null && castOther.getCurso() != null && this
						.getCurso().equals(castOther.getCurso())))
				&& ((this.getTurno() == castOther.getTurno()) || (this
						.getTurno() != null && castOther.getTurno() != null && this
						.getTurno().equals(castOther.getTurno())))
				&& ((this.getCurriculo() == castOther.getCurriculo()) || (this
						.getCurriculo() != null
						&& castOther.getCurriculo() != null && this
						.getCurriculo().equals(castOther.getCurriculo())))
				&& (this.getSerie() == castOther.getSerie())
				&& ((this.getNomeCompl() == castOther.getNomeCompl()) || (this
						.getNomeCompl() != null
						&& castOther.getNomeCompl() != null && this
						.getNomeCompl().equals(castOther.getNomeCompl())))
				&& ((this.getNomeAbrev() == castOther.getNomeAbrev()) || (this
						.getNomeAbrev() != null
						&& castOther.getNomeAbrev() != null && this
						.getNomeAbrev().equals(castOther.getNomeAbrev())))
				&& (this.getAnoconcl2g() == castOther.getAnoconcl2g())
				&& ((this.getTipoIngresso() == castOther.getTipoIngresso()) || (this
						.getTipoIngresso() != null
						&& castOther.getTipoIngresso() != null && this
						.getTipoIngresso().equals(castOther.getTipoIngresso())))
				&& (this.getAnoIngresso() == castOther.getAnoIngresso())
				&& (this.getSemIngresso() == castOther.getSemIngresso())
				&& ((this.getSitAluno() == castOther.getSitAluno()) || (this
						.getSitAluno() != null
						&& castOther.getSitAluno() != null && this
						.getSitAluno().equals(castOther.getSitAluno())))
				&& ((this.getCredEducativo() == castOther.getCredEducativo()) || (this
						.getCredEducativo() != null
						&& castOther.getCredEducativo() != null && this
						.getCredEducativo().equals(
								castOther.getCredEducativo())))
				&& ((this.getTurmaPref() == castOther.getTurmaPref()) || (this
						.getTurmaPref() != null
						&& castOther.getTurmaPref() != null && this
						.getTurmaPref().equals(castOther.getTurmaPref())))
				&& ((this.getGrupo() == castOther.getGrupo()) || (this
						.getGrupo() != null && castOther.getGrupo() != null && this
						.getGrupo().equals(castOther.getGrupo())))
				&& ((this.getAreacnpq() == castOther.getAreacnpq()) || (this
						.getAreacnpq() != null
						&& castOther.getAreacnpq() != null && this
						.getAreacnpq().equals(castOther.getAreacnpq())))
				&& ((this.getDiscipoutraserie() == castOther
						.getDiscipoutraserie()) || (this.getDiscipoutraserie() != null
						&& castOther.getDiscipoutraserie() != null && this
						.getDiscipoutraserie().equals(
								castOther.getDiscipoutraserie())))
				&& ((this.getRefAlunoAnt() == castOther.getRefAlunoAnt()) || (this
						.getRefAlunoAnt() != null
						&& castOther.getRefAlunoAnt() != null && this
						.getRefAlunoAnt().equals(castOther.getRefAlunoAnt())))
				&& ((this.getSitAprov() == castOther.getSitAprov()) || (this
						.getSitAprov() != null
						&& castOther.getSitAprov() != null && this
						.getSitAprov().equals(castOther.getSitAprov())))
				&& ((this.getCodCartao() == castOther.getCodCartao()) || (this
						.getCodCartao() != null
						&& castOther.getCodCartao() != null && this
						.getCodCartao().equals(castOther.getCodCartao())))
				&& ((this.getDtIngresso() == castOther.getDtIngresso()) || (this
						.getDtIngresso() != null
						&& castOther.getDtIngresso() != null && this
						.getDtIngresso().equals(castOther.getDtIngresso())))
				&& ((this.getEMailInterno() == castOther.getEMailInterno()) || (this
						.getEMailInterno() != null
						&& castOther.getEMailInterno() != null && this
						.getEMailInterno()
						.equals(castOther.getEMailInterno())))
				&& ((this.getNumChamada() == castOther.getNumChamada()) || (this
						.getNumChamada() != null
						&& castOther.getNumChamada() != null && this
						.getNumChamada().equals(castOther.getNumChamada())))
				&& ((this.getCursoAnt() == castOther.getCursoAnt()) || (this
						.getCursoAnt() != null && castOther.getCursoAnt() != null && this
						.getCursoAnt().equals(castOther.getCursoAnt())))
				&& ((this.getUnidadeFisica() == castOther.getUnidadeFisica()) || (this
						.getUnidadeFisica() != null
						&& castOther.getUnidadeFisica() != null && this
						.getUnidadeFisica()
						.equals(castOther.getUnidadeFisica())))
				&& ((this.getNomeConjuge() == castOther.getNomeConjuge()) || (this
						.getNomeConjuge() != null
						&& castOther.getNomeConjuge() != null && this
						.getNomeConjuge().equals(castOther.getNomeConjuge())))
				&& ((this.getObsTelRes() == castOther.getObsTelRes()) || (this
						.getObsTelRes() != null
						&& castOther.getObsTelRes() != null && this
						.getObsTelRes().equals(castOther.getObsTelRes())))
				&& ((this.getObsTelCom() == castOther.getObsTelCom()) || (this
						.getObsTelCom() != null
						&& castOther.getObsTelCom() != null && this
						.getObsTelCom().equals(castOther.getObsTelCom())))
				&& ((this.getPessoa() == castOther.getPessoa()) || (this
						.getPessoa() != null && castOther.getPessoa() != null && this
						.getPessoa().equals(castOther.getPessoa())))
				&& ((this.getOutraFaculdade() == castOther.getOutraFaculdade()) || (this
						.getOutraFaculdade() != null
						&& castOther.getOutraFaculdade() != null && this
						.getOutraFaculdade().equals(
								castOther.getOutraFaculdade())))
				&& ((this.getCidade2g() == castOther.getCidade2g()) || (this
						.getCidade2g() != null && castOther.getCidade2g() != null && this
						.getCidade2g().equals(castOther.getCidade2g())))
				&& ((this.getPais2g() == castOther.getPais2g()) || (this
						.getPais2g() != null && castOther.getPais2g() != null && this
						.getPais2g().equals(castOther.getPais2g())))
				&& ((this.getCreditos() == castOther.getCreditos()) || (this
						.getCreditos() != null
						&& castOther.getCreditos() != null && this
						.getCreditos().equals(castOther.getCreditos())))
				&& ((this.getObsAlunoFinan() == castOther.getObsAlunoFinan()) || (this
						.getObsAlunoFinan() != null
						&& castOther.getObsAlunoFinan() != null && this
						.getObsAlunoFinan().equals(
								castOther.getObsAlunoFinan())))
				&& ((this.getRepresentanteTurma() == castOther
						.getRepresentanteTurma()) || (this
						.getRepresentanteTurma() != null
						&& castOther.getRepresentanteTurma() != null && this
						.getRepresentanteTurma().equals(
								castOther.getRepresentanteTurma())))
				&& ((this.getTipoAluno() == castOther.getTipoAluno()) || (this
						.getTipoAluno() != null
						&& castOther.getTipoAluno() != null && this
						.getTipoAluno().equals(castOther.getTipoAluno())))
				&& ((this.getFaculdadeConveniada() == castOther
						.getFaculdadeConveniada()) || (this
						.getFaculdadeConveniada() != null
						&& castOther.getFaculdadeConveniada() != null && this
						.getFaculdadeConveniada().equals(
								castOther.getFaculdadeConveniada())))
				&& ((this.getStampAtualizacao() == castOther
						.getStampAtualizacao()) || (this
						.getStampAtualizacao() != null
						&& castOther.getStampAtualizacao() != null && this
						.getStampAtualizacao().equals(
								castOther.getStampAtualizacao())))
				&& ((this.getUnidadeEnsino() == castOther.getUnidadeEnsino()) || (this
						.getUnidadeEnsino() != null
						&& castOther.getUnidadeEnsino() != null && this
						.getUnidadeEnsino()
						.equals(castOther.getUnidadeEnsino())))
				&& ((this.getInstituicao() == castOther.getInstituicao()) || (this
						.getInstituicao() != null
						&& castOther.getInstituicao() != null && this
						.getInstituicao().equals(castOther.getInstituicao())))
				&& ((this.getFaculdade() == castOther.getFaculdade()) || (this
						.getFaculdade() != null
						&& castOther.getFaculdade() != null && this
						.getFaculdade().equals(castOther.getFaculdade())))
				&& ((this.getKit() == castOther.getKit()) || (this.getKit() != null
						&& castOther.getKit() != null && this.getKit().equals(
						castOther.getKit())));
	}

	/**
	 * Combines every field in the same order as equals, starting from 17 and multiplying by 37
	 * before each addition, so instances that are equal always hash the same. Null fields add 0.
	 */
	@Override
	public int hashCode() {
		// Int arithmetic wraps silently on overflow, which changes only the value and never
		// throws.
		int result = 17;

		// Trace: with aluno null the first step gives 37*17+0 = 629; with concurso null as well,
		// the next gives 37*629+0 = 23273.
		result = 37
				* result
				+ (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37
				* result
				+ (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37
				* result
				+ (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		result = 37 * result
				+ (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result
				+ (getTurno() == null ? 0 : this.getTurno().hashCode());
		result = 37
				* result
				+ (getCurriculo() == null ? 0 : this.getCurriculo().hashCode());
		// Primitive fields are added directly after widening to int: a serie of 2 adds exactly 2
		// after the multiply, and a negative value subtracts.
		result = 37 * result + this.getSerie();
		result = 37
				* result
				+ (getNomeCompl() == null ? 0 : this.getNomeCompl().hashCode());
		result = 37
				* result
				+ (getNomeAbrev() == null ? 0 : this.getNomeAbrev().hashCode());
		result = 37 * result + this.getAnoconcl2g();
		result = 37
				* result
				+ (getTipoIngresso() == null ? 0 : this.getTipoIngresso()
						.hashCode());
		result = 37 * result + this.getAnoIngresso();
		// The byte is widened with its sign kept, so it contributes the same number it holds.
		result = 37 * result + this.getSemIngresso();
		result = 37 * result
				+ (getSitAluno() == null ? 0 : this.getSitAluno().hashCode());
		result = 37
				* result
				+ (getCredEducativo() == null ? 0 : this.getCredEducativo()
						.hashCode());
		result = 37
				* result
				+ (getTurmaPref() == null ? 0 : this.getTurmaPref().hashCode());
		result = 37 * result
				+ (getGrupo() == null ? 0 : this.getGrupo().hashCode());
		result = 37
				* result
				+ (getAreacnpq() == null ? 0 : this.getAreacnpq().hashCode());
		result = 37
				* result
				+ (getDiscipoutraserie() == null ? 0 : this
						.getDiscipoutraserie().hashCode());
		result = 37
				* result
				+ (getRefAlunoAnt() == null ? 0 : this.getRefAlunoAnt()
						.hashCode());
		result = 37
				* result
				+ (getSitAprov() == null ? 0 : this.getSitAprov().hashCode());
		result = 37
				* result
				+ (getCodCartao() == null ? 0 : this.getCodCartao().hashCode());
		// Date.hashCode derives from the millisecond time, so two Dates for the same instant
		// contribute the same amount.
		result = 37
				* result
				+ (getDtIngresso() == null ? 0 : this.getDtIngresso()
						.hashCode());
		result = 37
				* result
				+ (getEMailInterno() == null ? 0 : this.getEMailInterno()
						.hashCode());
		// Long.hashCode folds the high and low 32 bits together, so a numChamada of 5 contributes
		// 5.
		result = 37
				* result
				+ (getNumChamada() == null ? 0 : this.getNumChamada()
						.hashCode());
		result = 37 * result
				+ (getCursoAnt() == null ? 0 : this.getCursoAnt().hashCode());
		result = 37
				* result
				+ (getUnidadeFisica() == null ? 0 : this.getUnidadeFisica()
						.hashCode());
		result = 37
				* result
				+ (getNomeConjuge() == null ? 0 : this.getNomeConjuge()
						.hashCode());
		result = 37 * result
				+ (getObsTelRes() == null ? 0 : this.getObsTelRes().hashCode());
		result = 37 * result
				+ (getObsTelCom() == null ? 0 : this.getObsTelCom().hashCode());
		result = 37 * result
				+ (getPessoa() == null ? 0 : this.getPessoa().hashCode());
		result = 37
				* result
				+ (getOutraFaculdade() == null ? 0 : this.getOutraFaculdade()
						.hashCode());
		result = 37 * result
				+ (getCidade2g() == null ? 0 : this.getCidade2g().hashCode());
		result = 37 * result
				+ (getPais2g() == null ? 0 : this.getPais2g().hashCode());
		// Short.hashCode is the value itself, so a creditos of 3 adds 3, just as a primitive
		// would; only null differs, adding 0.
		result = 37 * result
				+ (getCreditos() == null ? 0 : this.getCreditos().hashCode());
		result = 37
				* result
				+ (getObsAlunoFinan() == null ? 0 : this.getObsAlunoFinan()
						.hashCode());
		result = 37
				* result
				+ (getRepresentanteTurma() == null ? 0 : this
						.getRepresentanteTurma().hashCode());
		result = 37 * result
				+ (getTipoAluno() == null ? 0 : this.getTipoAluno().hashCode());
		result = 37
				* result
				+ (getFaculdadeConveniada() == null ? 0 : this
						.getFaculdadeConveniada().hashCode());
		result = 37
				* result
				+ (getStampAtualizacao() == null ? 0 : this
						.getStampAtualizacao().hashCode());
		result = 37
				* result
				+ (getUnidadeEnsino() == null ? 0 : this.getUnidadeEnsino()
						.hashCode());
		result = 37
				* result
				+ (getInstituicao() == null ? 0 : this.getInstituicao()
						.hashCode());
		result = 37 * result
				+ (getFaculdade() == null ? 0 : this.getFaculdade().hashCode());
		// Adding, removing or reordering a field means changing equals and hashCode together, or
		// equal keys could hash differently.
		result = 37 * result
				+ (getKit() == null ? 0 : this.getKit().hashCode());
		return result;
	}

}
