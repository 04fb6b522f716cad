/*
 * Holds sixteen String values describing one student record, from the aluno code through
 * descr_turno. It can be created empty and filled through setters, or filled in one step by the
 * sixteen-argument constructor. Some accessor names differ from the field names they reach.
 */
package techne.lyceum.nucleo.td;

public class AlunoTD {
	private String aluno;
	private String nome_aluno;
	private String unidade_ens;
	private String nome_unidade_ens;
	private String unidade_fis;
	private String nome_unidade_fis;
	private String curso;
	private String nome_curso;
	private String turno;
	private String curriculo;
	private String turma;
	private String serie;
	private String situacao;
	private String pessoa;
	private String descr_serie;
	private String descr_turno;

	/**
	 * Leaves all sixteen fields null, for callers that fill them one by one through the setters.
	 */
	public AlunoTD() {
	}

	/**
	 * All arguments are positional Strings, so swapping two of them, such as curso and nome_curso,
	 * still compiles and silently stores each value in the other field. The argument order must
	 * match the field order above.
	 */
	public AlunoTD(String aluno, String nome_aluno, String unidade_ens,
				   String nome_unidade_ens, String unidade_fis, String nome_unidade_fis,
				   String curso, String nome_curso, String turno, String curriculo,
				   String turma, String serie, String situacao, String pessoa, String descr_serie, String descr_turno) {
		super();
		this.aluno = aluno;
		this.nome_aluno = nome_aluno;
		this.unidade_ens = unidade_ens;
		this.nome_unidade_ens = nome_unidade_ens;
		this.unidade_fis = unidade_fis;
		this.nome_unidade_fis = nome_unidade_fis;
		this.curso = curso;
		this.nome_curso = nome_curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.turma = turma;
		this.serie = serie;
		this.situacao = situacao;
		this.pessoa = pessoa;
		this.descr_serie = descr_serie;
		this.descr_turno = descr_turno;
	}

	public String getAluno() {
		return aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	public String getNomeAluno() {
		return nome_aluno;
	}

	public void setNomeAluno(String nome_aluno) {
		this.nome_aluno = nome_aluno;
	}

	public String getUnidadeEns() {
		return unidade_ens;
	}

	public void setUnidadeEns(String unidade_ens) {
		this.unidade_ens = unidade_ens;
	}

	/**
	 * nome_unidade_ens is read through getNomeEU but written through setNomeUE. Code that pairs
	 * accessors by name, such as JavaBeans introspection, therefore sees two separate properties
	 * rather than one.
	 */
	public String getNomeEU() {
		return nome_unidade_ens;
	}

	public void setNomeUE(String nome_unidade_ens) {
		this.nome_unidade_ens = nome_unidade_ens;
	}

	/**
	 * unidade_fis is reached through getUF and setUF, so bean-based code refers to it by the
	 * property name UF, not by the field name.
	 */
	public String getUF() {
		return unidade_fis;
	}

	public void setUF(String unidade_fis) {
		this.unidade_fis = unidade_fis;
	}

	public String getNomeUF() {
		return nome_unidade_fis;
	}

	public void setNomeUF(String nome_unidade_fis) {
		this.nome_unidade_fis = nome_unidade_fis;
	}

	public String getCurso() {
		return curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	public String getNomeCurso() {
		return nome_curso;
	}

	public void setNomeCurso(String nome_curso) {
		this.nome_curso = nome_curso;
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

	public String getTurma() {
		return turma;
	}

	public void setTurma(String turma) {
		this.turma = turma;
	}

	public String getSerie() {
		return serie;
	}

	public void setSerie(String serie) {
		this.serie = serie;
	}

	public String getSituacao() {
		return situacao;
	}

	public void setSituacao(String situacao) {
		this.situacao = situacao;
	}

	/**
	 * pessoa is a String here, while AcordoOnLineTD keeps its codPessoa as a Long, so moving the
	 * value between them needs a conversion.
	 */
	public String getPessoa() {
		return pessoa;
	}

	public void setPessoa(String pessoa) {
		this.pessoa = pessoa;
	}

	public String getDescrSerie() {
		return descr_serie;
	}

	public void setDescrSerie(String descr_serie) {
		this.descr_serie = descr_serie;
	}

	/**
	 * descr_turno is stored apart from turno, and nothing keeps the two consistent when either one
	 * is changed.
	 */
	public String getDescrTurno() {
		return descr_turno;
	}

	public void setDescrTurno(String descr_turno) {
		this.descr_turno = descr_turno;
	}
}
