package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Composite identifier of RelCandidato.
 */
@Embeddable
public class RelCandidatoId implements Serializable
{

	/** Code to serialize the object. */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Fields follow the column order of the override list in RelCandidato, and each one is part of
	 * the row's identity.
	 */
	private String cursoVest1;
	
	private String descricao;
	
	private String nomeCompl;
	
	private String candidato;
	
	/** Candidate sala. */
	private String sala;
	
	/** Candidate RG number. */
	private String rgNum;
	
	/** Candidate sex. */
	private char sexo;
	
	private String lingua;
	
	private String unidade;
	
	private String cursoVest2;
	
	private String cursoVest3;
	
	/**
	 * Short holds the four-digit column: the largest value, 9999, is well under the Short limit of
	 * 32767. Null when not set.
	 */
	private Short anoconcl2g;
	
	private String concurso;
	
	private char canhoto;
	
	private String area;
	
	private String turno;
	
	/**
	 * Boxed so the nullable column can be read as null, unlike the primitive sexo and canhoto.
	 */
	private Character desclassificado;
	
	private String motivo;
	
	private String descricaoLingua;

	/** Constructor for the class. */
	public RelCandidatoId()
	{
	}

	/**
	 * Constructor for the class.
	 * 
	 * @param nomeCompl
	 *            the name
	 * @param candidato
	 *            the candidate
	 * @param sexo
	 *            the sex
	 * @param concurso
	 *            the contest
	 * @param canhoto
	 *            the canhoto
	 * @param area
	 *            the area
	 */
	public RelCandidatoId(String nomeCompl, String candidato, char sexo, String concurso, char canhoto, String area)
	{
		// Sets exactly the six fields whose columns are non-null. The other thirteen stay null.
		this.nomeCompl = nomeCompl;
		this.candidato = candidato;
		this.sexo = sexo;
		this.concurso = concurso;
		this.canhoto = canhoto;
		this.area = area;
	}

	/**
	 * Constructor for the class.
	 * 
	 * @param cursoVest1
	 *            the curso vest 1
	 * @param descricao
	 *            the description
	 * @param nomeCompl
	 *            the complete name
	 * @param candidato
	 *            the candidate
	 * @param sala
	 *            the sala
	 * @param rgNum
	 *            the RG number
	 * @param sexo
	 *            the sex
	 * @param lingua
	 *            the language
	 */
	public RelCandidatoId(String cursoVest1, String descricao, String nomeCompl, String candidato, String sala, 
			String rgNum, char sexo, String lingua, String unidade, String cursoVest2, String cursoVest3, Short anoconcl2g, 
			String concurso, char canhoto, String area, String turno, Character desclassificado, String motivo, String descricaoLingua)
	{
		// Arguments follow the field order. Many are Strings, so swapping two of them still
		// compiles and yields a different identity.
		this.cursoVest1 = cursoVest1;
		this.descricao = descricao;
		this.nomeCompl = nomeCompl;
		this.candidato = candidato;
		this.sala = sala;
		this.rgNum = rgNum;
		this.sexo = sexo;
		this.lingua = lingua;
		this.unidade = unidade;
		this.cursoVest2 = cursoVest2;
		this.cursoVest3 = cursoVest3;
		this.anoconcl2g = anoconcl2g;
		this.concurso = concurso;
		this.canhoto = canhoto;
		this.area = area;
		this.turno = turno;
		this.desclassificado = desclassificado;
		this.motivo = motivo;
		this.descricaoLingua = descricaoLingua;
	}

	/**
	 * Gets CursoVest1.
	 * 
	 * @return CursoVest1
	 */
	@Column(name = "CURSO_VEST1", length = 20)
	public String getCursoVest1()
	{
		return this.cursoVest1;
	}

	/**
	 * Sets CursoVest1.
	 * 
	 * @param cursoVest1
	 *            the cursoVest1
	 */
	public void setCursoVest1(String cursoVest1)
	{
		this.cursoVest1 = cursoVest1;
	}

	/**
	 * Gets Descricao.
	 * 
	 * @return Descricao
	 */
	@Column(name = "DESCRICAO", length = 100)
	public String getDescricao()
	{
		return this.descricao;
	}

	/**
	 * Sets Descricao.
	 * 
	 * @param descricao
	 *            the descricao
	 */
	public void setDescricao(String descricao)
	{
		this.descricao = descricao;
	}

	/**
	 * Gets the Name.
	 * 
	 * @return Name
	 */
	@Column(name = "NOME_COMPL", nullable = false, length = 100)
	public String getNomeCompl()
	{
		return this.nomeCompl;
	}

	/**
	 * Sets the Name.
	 * 
	 * @param nomeCompl
	 *            the Name
	 */
	public void setNomeCompl(String nomeCompl)
	{
		this.nomeCompl = nomeCompl;
	}

	/**
	 * Gets the Candidato.
	 * 
	 * @return Candidato
	 */
	@Column(name = "CANDIDATO", nullable = false, length = 20)
	public String getCandidato()
	{
		return this.candidato;
	}

	/**
	 * Sets the Candidato.
	 * 
	 * @param candidato
	 *            the candidato
	 */
	public void setCandidato(String candidato)
	{
		this.candidato = candidato;
	}

	/**
	 * Gets the Sala.
	 * 
	 * @return Sala
	 */
	@Column(name = "SALA", length = 20)
	public String getSala()
	{
		return this.sala;
	}

	/**
	 * Sets the Sala.
	 * 
	 * @param sala
	 *            the Sala
	 */
	public void setSala(String sala)
	{
		this.sala = sala;
	}

	/**
	 * Gets the RG.
	 * 
	 * @return RG
	 */
	@Column(name = "RG_NUM", length = 20)
	public String getRgNum()
	{
		return this.rgNum;
	}

	/**
	 * Sets the RG.
	 * 
	 * @param rgNum
	 *            the RG
	 */
	public void setRgNum(String rgNum)
	{
		this.rgNum = rgNum;
	}

	/**
	 * Gets the sex.
	 * 
	 * @return Sex
	 */
	@Column(name = "SEXO", nullable = false, length = 1)
	public char getSexo()
	{
		return this.sexo;
	}

	/**
	 * Sets the sex.
	 * 
	 * @param sexo
	 *            the sex
	 */
	public void setSexo(char sexo)
	{
		this.sexo = sexo;
	}

	/**
	 * Gets the language.
	 * 
	 * @return Language
	 */
	@Column(name = "LINGUA", length = 20)
	public String getLingua()
	{
		return this.lingua;
	}

	/**
	 * Sets the language.
	 * 
	 * @param lingua
	 *            the language
	 */
	public void setLingua(String lingua)
	{
		this.lingua = lingua;
	}

	/**
	 * Gets the unit.
	 * 
	 * @return the unit
	 */
	@Column(name = "UNIDADE", length = 20)
	public String getUnidade()
	{
		return this.unidade;
	}

	/**
	 * Sets the unidade.
	 * 
	 * @param unidade
	 *            the unidade
	 */
	public void setUnidade(String unidade)
	{
		this.unidade = unidade;
	}

	/**
	 * Gets the curso Vest 2.
	 * 
	 * @return the course
	 */
	@Column(name = "CURSO_VEST2", length = 100)
	public String getCursoVest2()
	{
		return this.cursoVest2;
	}

	/**
	 * Sets the CursoVest 2.
	 * 
	 * @param cursoVest2
	 *            the curso vest 2
	 */
	public void setCursoVest2(String cursoVest2)
	{
		this.cursoVest2 = cursoVest2;
	}

	/**
	 * Gets the Curso Vest 3.
	 * 
	 * @return Curso Vest 3
	 */
	@Column(name = "CURSO_VEST3", length = 100)
	public String getCursoVest3()
	{
		return this.cursoVest3;
	}

	/**
	 * Set the CursoVest 3.
	 * 
	 * @param cursoVest3
	 *            the CursoVest 3
	 */
	public void setCursoVest3(String cursoVest3)
	{
		this.cursoVest3 = cursoVest3;
	}

	/**
	 * Gets the Ano 2 Grau.
	 * 
	 * @return the Ano 2 Grau
	 */
	@Column(name = "ANOCONCL_2G", precision = 4, scale = 0)
	public Short getAnoconcl2g()
	{
		return this.anoconcl2g;
	}

	/**
	 * Set the Ano 2 Grau.
	 * 
	 * @param anoconcl2g
	 *            The Ano 2 Grau
	 */
	public void setAnoconcl2g(Short anoconcl2g)
	{
		this.anoconcl2g = anoconcl2g;
	}

	/**
	 * Gets the Concurso.
	 * 
	 * @return Concurso
	 */
	@Column(name = "CONCURSO", nullable = false, length = 20)
	public String getConcurso()
	{
		return this.concurso;
	}

	/**
	 * Sets the Concurso.
	 * 
	 * @param concurso
	 *            The Concurso
	 */
	public void setConcurso(String concurso)
	{
		this.concurso = concurso;
	}

	/**
	 * Gets the Canhoto.
	 * 
	 * @return the Canhoto
	 */
	@Column(name = "CANHOTO", nullable = false, length = 1)
	public char getCanhoto()
	{
		return this.canhoto;
	}

	/**
	 * Sets the Canhoto.
	 * 
	 * @param canhoto
	 *            the Canhoto
	 */
	public void setCanhoto(char canhoto)
	{
		this.canhoto = canhoto;
	}

	/**
	 * Gets the Area .
	 * 
	 * @return Area
	 */
	@Column(name = "AREA", nullable = false, length = 20)
	public String getArea()
	{
		return this.area;
	}

	/**
	 * Sets the Area.
	 * 
	 * @param area
	 *            the Area
	 */
	public void setArea(String area)
	{
		this.area = area;
	}

	/**
	 * Gets the shift.
	 * 
	 * @return Shift
	 */
	@Column(name = "TURNO", length = 100)
	public String getTurno()
	{
		return this.turno;
	}

	/**
	 * Sets the shift.
	 * 
	 * @param turno
	 *            the shift
	 */
	public void setTurno(String turno)
	{
		this.turno = turno;
	}

	/**
	 * Gets if is disqualified.
	 * 
	 * @return the disqualification
	 */
	@Column(name = "DESCLASSIFICADO", length = 1)
	public Character getDesclassificado()
	{
		return this.desclassificado;
	}

	/**
	 * Sets the disqualification.
	 * 
	 * @param desclassificado
	 *            the disqualification
	 */
	public void setDesclassificado(Character desclassificado)
	{
		this.desclassificado = desclassificado;
	}

	/**
	 * Gets the reason for disqualification.
	 * 
	 * @return the reason
	 */
	@Column(name = "MOTIVO", length = 15)
	public String getMotivo()
	{
		return this.motivo;
	}

	/**
	 * Sets the reason for disqualification.
	 * 
	 * @param motivo
	 *            the reason
	 */
	public void setMotivo(String motivo)
	{
		this.motivo = motivo;
	}

	/**
	 * Gets the language description.
	 * 
	 * @return the description
	 */
	@Column(name = "DescricaoLingua", length = 100)
	public String getDescricaoLingua()
	{
		return this.descricaoLingua;
	}

	/**
	 * Set the language description.
	 * 
	 * @param descricaoLingua
	 *            the description
	 */
	public void setDescricaoLingua(String descricaoLingua)
	{
		this.descricaoLingua = descricaoLingua;
	}

	/**
	 * Equals method.
	 */
	@Override
	public boolean equals(Object other)
	{
		// Compares all nineteen fields. This set must stay the same as in hashCode so that equal
		// ids always hash alike.
		if ((this == other)) return true;
		if ((other == null)) return false;
		if (!(other instanceof RelCandidatoId)) return false;
		RelCandidatoId castOther = (RelCandidatoId) other;

		// For each reference field, the == test is true when both are null or the same object.
		// Otherwise both must be non-null and equal, so null never equals a non-null value. The
		// two char fields are compared by value.
		return ((this.getCursoVest1() == castOther.getCursoVest1()) || (this.getCursoVest1() != null && castOther.getCursoVest1() != null && this.getCursoVest1().equals(castOther.getCursoVest1())))
				&& ((this.getDescricao() == castOther.getDescricao()) || (this.getDescricao() != null && castOther.getDescricao() != null && this.getDescricao().equals(castOther
						.getDescricao())))
				&& ((this.getNomeCompl() == castOther.getNomeCompl()) || (this.getNomeCompl() != null && castOther.getNomeCompl() != null && this.getNomeCompl().equals(castOther
						.getNomeCompl())))
				&& ((this.getCandidato() == castOther.getCandidato()) || (this.getCandidato() != null && castOther.getCandidato() != null && this.getCandidato().equals(castOther
						.getCandidato())))
				&& ((this.getSala() == castOther.getSala()) || (this.getSala() != null && castOther.getSala() != null && this.getSala().equals(castOther.getSala())))
				&& ((this.getRgNum() == castOther.getRgNum()) || (this.getRgNum() != null && castOther.getRgNum() != null && this.getRgNum().equals(castOther.getRgNum())))
				&& (this.getSexo() == castOther.getSexo())
				&& ((this.getLingua() == castOther.getLingua()) || (this.getLingua() != null && castOther.getLingua() != null && this.getLingua().equals(castOther.getLingua())))
				&& ((this.getUnidade() == castOther.getUnidade()) || (this.getUnidade() != null && castOther.getUnidade() != null && this.getUnidade().equals(castOther.getUnidade())))
				&& ((this.getCursoVest2() == castOther.getCursoVest2()) || (this.getCursoVest2() != null && castOther.getCursoVest2() != null && this.getCursoVest2().equals(castOther
						.getCursoVest2())))
				&& ((this.getCursoVest3() == castOther.getCursoVest3()) || (this.getCursoVest3() != null && castOther.getCursoVest3() != null && this.getCursoVest3().equals(castOther
						.getCursoVest3())))
				&& ((this.getAnoconcl2g() == castOther.getAnoconcl2g()) || (this.getAnoconcl2g() != null && castOther.getAnoconcl2g() != null && this.getAnoconcl2g().equals(castOther
						.getAnoconcl2g())))
				&& ((this.getConcurso() == castOther.getConcurso()) || (this.getConcurso() != null && castOther.getConcurso() != null && this.getConcurso().equals(castOther
						.getConcurso())))
				&& (this.getCanhoto() == castOther.getCanhoto())
				&& ((this.getArea() == castOther.getArea()) || (this.getArea() != null && castOther.getArea() != null && this.getArea().equals(castOther.getArea())))
				&& ((this.getTurno() == castOther.getTurno()) || (this.getTurno() != null && castOther.getTurno() != null && this.getTurno().equals(castOther.getTurno())))
				&& ((this.getDesclassificado() == castOther.getDesclassificado()) || (this.getDesclassificado() != null && castOther.getDesclassificado() != null && this
						.getDesclassificado()
						.equals(castOther.getDesclassificado())))
				&& ((this.getMotivo() == castOther.getMotivo()) || (this.getMotivo() != null && castOther.getMotivo() != null && this.getMotivo().equals(castOther.getMotivo())))
				&& ((this.getDescricaoLingua() == castOther.getDescricaoLingua()) || (this.getDescricaoLingua() != null && castOther.getDescricaoLingua() != null && this
						.getDescricaoLingua().equals(castOther.getDescricaoLingua())));
	}

	/**
	 * Hashcode method.
	 */
	@Override
	public int hashCode()
	{
		// Each step multiplies by 37 and adds the next field's hash, and a null field adds 0. With
		// cursoVest1 null the first step gives 37 * 17 + 0 = 629. Overflow wraps silently, which
		// affects only the spread of values, not correctness.
		int result = 17;

		// The field order here sets the value produced but not correctness. Reordering changes
		// every hash but keeps equal ids equal.
		result = 37 * result + (getCursoVest1() == null ? 0 : this.getCursoVest1().hashCode());
		result = 37 * result + (getDescricao() == null ? 0 : this.getDescricao().hashCode());
		result = 37 * result + (getNomeCompl() == null ? 0 : this.getNomeCompl().hashCode());
		result = 37 * result + (getCandidato() == null ? 0 : this.getCandidato().hashCode());
		result = 37 * result + (getSala() == null ? 0 : this.getSala().hashCode());
		result = 37 * result + (getRgNum() == null ? 0 : this.getRgNum().hashCode());
		result = 37 * result + this.getSexo();
		result = 37 * result + (getLingua() == null ? 0 : this.getLingua().hashCode());
		result = 37 * result + (getUnidade() == null ? 0 : this.getUnidade().hashCode());
		result = 37 * result + (getCursoVest2() == null ? 0 : this.getCursoVest2().hashCode());
		result = 37 * result + (getCursoVest3() == null ? 0 : this.getCursoVest3().hashCode());
		// Short.hashCode returns the numeric value, so a value of 1999 adds 1999.
		result = 37 * result + (getAnoconcl2g() == null ? 0 : this.getAnoconcl2g().hashCode());
		result = 37 * result + (getConcurso() == null ? 0 : this.getConcurso().hashCode());
		result = 37 * result + this.getCanhoto();
		result = 37 * result + (getArea() == null ? 0 : this.getArea().hashCode());
		result = 37 * result + (getTurno() == null ? 0 : this.getTurno().hashCode());
		// Character.hashCode returns the char's code value, the same amount the primitive sexo and
		// canhoto fields contribute.
		result = 37 * result + (getDesclassificado() == null ? 0 : this.getDesclassificado().hashCode());
		result = 37 * result + (getMotivo() == null ? 0 : this.getMotivo().hashCode());
		result = 37 * result + (getDescricaoLingua() == null ? 0 : this.getDescricaoLingua().hashCode());

		return result;
	}

}
