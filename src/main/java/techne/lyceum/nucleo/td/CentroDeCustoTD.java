/*
 * Holds one cost-centre entry with its launch code, course, year, period, faculty, class, subject,
 * shift, curriculum, series and physical unit. It can be filled either field by field through
 * setters after the no-argument constructor or all at once through the full constructor. Fields
 * are private and reached only through plain accessors that do no validation.
 */
package techne.lyceum.nucleo.td;

public class CentroDeCustoTD {
	
	private Long codigo;

	private String codigoLanc;
	
	private String curso;
	
	/**
	 * ano, periodo and serie use boxed Short and Byte, so they can be null; unboxing them into
	 * short or byte arithmetic would then throw NullPointerException.
	 */
	private Short ano;
	 
	private Byte periodo;
	
	private String faculdade;
	
	private String centroDeCusto;
	
	private String natureza;
	
	private String turma;
	
	private String disciplina;
	
	private String turno;
	
	private String curriculo;
	
	private Short serie;
	
	private String unidadeFisica;
	
	/**
	 * Leaves every field null, for frameworks or callers that fill the object through setters.
	 */
	public CentroDeCustoTD() {
		super();
	}

	/**
	 * Many neighbouring parameters are Strings, so the compiler cannot catch swapped arguments;
	 * callers must follow this exact order, for example faculdade before centroDeCusto and turma
	 * before disciplina.
	 */
	public CentroDeCustoTD(Long codigo, String codigoLanc, String curso,
			Short ano, Byte periodo, String faculdade, String centroDeCusto,
			String natureza, String turma, String disciplina, String turno, 
			String curriculo, Short serie, String unidadeFisica) {
		super();
		this.codigo = codigo;
		this.codigoLanc = codigoLanc;
		this.curso = curso;
		this.ano = ano;
		this.periodo = periodo;
		this.faculdade = faculdade;
		this.centroDeCusto = centroDeCusto;
		this.natureza = natureza;
		this.turma = turma;
		this.disciplina = disciplina;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.unidadeFisica = unidadeFisica;
	}

	public Long getCodigo() {
		return codigo;
	}

	public void setCodigo(Long codigo) {
		this.codigo = codigo;
	}

	public String getCodigoLanc() {
		return codigoLanc;
	}

	public void setCodigoLanc(String codigoLanc) {
		this.codigoLanc = codigoLanc;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public Short getAno() {
		return ano;
	}

	public void setAno(Short ano) {
		this.ano = ano;
	}

	public Byte getPeriodo() {
		return periodo;
	}

	public void setPeriodo(Byte periodo) {
		this.periodo = periodo;
	}

	public String getFaculdade() {
		return faculdade;
	}

	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}

	public String getCentroDeCusto() {
		return centroDeCusto;
	}

	public void setCentroDeCusto(String centroDeCusto) {
		this.centroDeCusto = centroDeCusto;
	}

	public String getNatureza() {
		return natureza;
	}

	public void setNatureza(String natureza) {
		this.natureza = natureza;
	}

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public String getDisciplina() {
		return disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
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

	public Short getSerie() {
		return serie;
	}

	public void setSerie(Short serie) {
		this.serie = serie;
	}

	public String getUnidadeFisica() {
		return unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica) {
		this.unidadeFisica = unidadeFisica;
	}
	
}
