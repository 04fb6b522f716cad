/*
 * Describes one association between a billing group and the academic scope it applies to: group
 * and key, posting code, year and period, discipline, course, shift, curriculum, series, teaching
 * and physical units, class, student group, origin and document type. It is a plain bean that can
 * be built empty and filled by setters, or filled at once through the full constructor.
 */
package techne.lyceum.nucleo.td;

/**
 * Fields left unset stay null; nothing here checks that the scope is complete.
 */
public class AssociacaoGrupoCobrancaTD
{
	
	/**
	 * Group code and numeric key are held apart; no rule here ties one to the other.
	 */
	private String grupo;
	private Long chave;
	
	private String codLancamento;
	
	/**
	 * Year as Short covers values up to 32767.
	 */
	private Short ano;
	/**
	 * Period as Byte is limited to -128 through 127.
	 */
	private Byte periodo;
	private String disciplina;
	private String curso;
	private String turno;
	private String curriculo;
	/**
	 * Series is Short, like the year, not Byte like the period.
	 */
	private Short serie;
	private String unidadeEnsino;
	private String unidadeFisica;
	private String turma;
	private String grupoAluno;
	
	/**
	 * Free text; no set of allowed values is enforced here.
	 */
	private String localOrigem;
	
	private String tipoDoc;
	
	/**
	 * Leaves every field null, for callers that fill the bean through setters.
	 */
	public AssociacaoGrupoCobrancaTD(){
		
	}
	
	/**
	 * Arguments are positional and many neighbouring ones are String, so swapping two, such as
	 * curso and turno, compiles without error and silently stores wrong data.
	 */
	public AssociacaoGrupoCobrancaTD(String grupo, Long chave, String codLancamento, Short ano, Byte periodo, String disciplina, String curso, String turno, String curriculo, Short serie, String unidadeEnsino, String unidadeFisica, String turma, String grupoAluno, String localOrigem, String tipoDoc) {
		this.grupo = grupo;
		this.chave = chave;
		this.codLancamento = codLancamento;
		this.ano = ano;
		this.periodo = periodo;
		this.disciplina = disciplina;
		this.curso = curso;
		this.turno = turno;
		this.curriculo = curriculo;
		this.serie = serie;
		this.unidadeEnsino = unidadeEnsino;
		this.unidadeFisica = unidadeFisica;
		this.turma = turma;
		this.grupoAluno = grupoAluno;
		this.localOrigem = localOrigem;
		this.tipoDoc = tipoDoc;
	}

	public String getGrupo()
	{
		return grupo;
	}

	public void setGrupo(String grupo)
	{
		this.grupo = grupo;
	}

	public Long getChave()
	{
		return chave;
	}

	public void setChave(Long chave)
	{
		this.chave = chave;
	}

	public String getCodLancamento()
	{
		return codLancamento;
	}

	public void setCodLancamento(String codLancamento)
	{
		this.codLancamento = codLancamento;
	}

	public Short getAno()
	{
		return ano;
	}

	public void setAno(Short ano)
	{
		this.ano = ano;
	}

	/**
	 * Returns the boxed Byte, which may be null when never set.
	 */
	public Byte getPeriodo()
	{
		return periodo;
	}

	public void setPeriodo(Byte periodo)
	{
		this.periodo = periodo;
	}

	public String getDisciplina()
	{
		return disciplina;
	}

	public void setDisciplina(String disciplina)
	{
		this.disciplina = disciplina;
	}

	public String getCurso()
	{
		return curso;
	}

	public void setCurso(String curso)
	{
		this.curso = curso;
	}

	public String getTurno()
	{
		return turno;
	}

	public void setTurno(String turno)
	{
		this.turno = turno;
	}

	public String getCurriculo()
	{
		return curriculo;
	}

	public void setCurriculo(String curriculo)
	{
		this.curriculo = curriculo;
	}

	public Short getSerie()
	{
		return serie;
	}

	public void setSerie(Short serie)
	{
		this.serie = serie;
	}

	public String getUnidadeEnsino()
	{
		return unidadeEnsino;
	}

	public void setUnidadeEnsino(String unidadeEnsino)
	{
		this.unidadeEnsino = unidadeEnsino;
	}

	public String getUnidadeFisica()
	{
		return unidadeFisica;
	}

	public void setUnidadeFisica(String unidadeFisica)
	{
		this.unidadeFisica = unidadeFisica;
	}

	public String getTurma()
	{
		return turma;
	}

	public void setTurma(String turma)
	{
		this.turma = turma;
	}

	public String getGrupoAluno()
	{
		return grupoAluno;
	}

	public void setGrupoAluno(String grupoAluno)
	{
		this.grupoAluno = grupoAluno;
	}

	public String getLocalOrigem()
	{
		return localOrigem;
	}

	public void setLocalOrigem(String localOrigem)
	{
		this.localOrigem = localOrigem;
	}

	public String getTipoDoc()
	{
		return tipoDoc;
	}

	public void setTipoDoc(String tipoDoc)
	{
		this.tipoDoc = tipoDoc;
	}
	
	
	
	
}
