package techne.lyceum.nucleo.td;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Map-backed enrollment record. The constructor seeds every key, so each one is present from the
 * start, most of them with a null value.
 */
public class DisciplinaMatriculaTD extends DTOBase {

	private static final long serialVersionUID = 1L;

	public DisciplinaMatriculaTD() {
		// The seeding order does not matter. What matters is the defaults: a key left at null
		// makes its getter return null, and the primitive-boolean getters below would then throw.
		put("sitAluno", null);
		put("disciplina", null);
		put("turma", null);
		put("ano", null);
		put("semestre", null);
		put("situacaoMatricula", null);
		put("observacao", null);
		put("serieIdeal", null);
		put("serieCalculo", null);
		put("cobrancaSep", null);
		put("grupoEletiva", null);
		put("confirmacaoLider", null);
		put("alocado", null);
		put("opcao", null);
		put("disciplinaSubst", null);
		put("turmaSubst", null);
		// All verifica* flags default to true. Their getters return primitive boolean by unboxing,
		// so a null stored under these keys would throw NullPointerException on read.
		put("verificaGrade", Boolean.valueOf(true));
		put("verificaHorario", Boolean.valueOf(true));
		put("verificaPreRequisitos", Boolean.valueOf(true));
		put("verificaVaga", Boolean.valueOf(true));
		put("verificaLimitesCreditos", Boolean.valueOf(true));
		put("turmaAnterior", null);
		put("lancDebito", null);
		put("situacaoDetalhe", null);
		// Defaults to true because isNova unboxes to a primitive boolean. A fresh record therefore
		// counts as new until setNova(false) is called.
		put("nova", Boolean.valueOf(true));
		put("chavePreMatricula", null);
		put("tipoDisciplina", null);
		put("nivelDisciplina", null);
		put("nomeDisciplina", null);
		put("nomeCompletoDisciplina", null);
		put("inicioTurma", null);
		put("fimTurma", null);
		put("categoriaEletiva", null);
		put("numeroNivel", null);
		put("cargaHoraria", null);
		put("nomePeriodoLetivo", null);
		// Left at null, not false, so getRemovida returns null until it is set. Callers must treat
		// null as a third state rather than unboxing it directly.
		put("removida", null);
		put("subturma1", null);
		put("subturma2", null);
		// Both option lists start as null, not empty. Callers must create a list before adding to
		// it.
		put("listaOpcoes", null);
		put("listaOpcoesRemovidas", null);
		// These four flags default to false. Their getters return Boolean wrappers, so a later
		// setter call with null is stored as null and is not rejected.
		put("trocouDeTurma", Boolean.valueOf(false));
		put("estaPaga", Boolean.valueOf(false));
		put("ehPreMatricula", Boolean.valueOf(false));
		put("trocaPorEquivalencia", Boolean.valueOf(false));
		put("disciplinaOriginal", null);
	}

	/**
	 * 
	 * @return Situação do Aluno
	 */
	public String getSitAluno() {
		return (String) get("sitAluno");
	}

	/**
	 * Define a Situação do Aluno 
	 * 
	 * @param sitAluno
	 */
	public void setSitAluno(String sitAluno) {
		put("sitAluno", sitAluno);
	}

	/**
	 * 
	 * @return Disciplina
	 */
	public String getDisciplina() {
		return (String) get("disciplina");
	}

	/**
	 * Define a Disciplina
	 * 
	 * @param disciplina
	 */
	public void setDisciplina(String disciplina) {
		put("disciplina", disciplina);
	}

	/**
	 * 
	 * @return Turma
	 */
	public String getTurma() {
		return (String) get("turma");
	}

	/**
	 * Define a Turma
	 * 
	 * @param turma
	 */
	public void setTurma(String turma) {
		put("turma", turma);
	}

	/**
	 * 
	 * @return Ano
	 */
	public Short getAno() {
		return (Short) get("ano");
	}

	/**
	 * Define o Ano
	 * 
	 * @param ano
	 */
	public void setAno(Object ano) {
		// The value is run through toShort before storing, because getAno casts the stored value
		// to Short. Putting a value of another type under "ano" without the conversion would make
		// getAno throw ClassCastException.
		put("ano", toShort(ano));
	}

	/**
	 * 
	 * @return Semestre
	 */
	public Byte getSemestre() {
		return (Byte) get("semestre");
	}

	/**
	 * Define o Semestre
	 * 
	 * @param semestre
	 */
	public void setSemestre(Object semestre) {
		// The value is converted with toByte so that the (Byte) cast in getSemestre holds for
		// anything stored through this setter.
		put("semestre", toByte(semestre));
	}

	/**
	 * 
	 * @return Situacão da matrícula
	 */
	public String getSituacaoMatricula() {
		return (String) get("situacaoMatricula");
	}

	/**
	 * Define a Situacão da matrícula
	 * 
	 * @param situacaoMatricula
	 */
	public void setSituacaoMatricula(String situacaoMatricula) {
		put("situacaoMatricula", situacaoMatricula);
	}

	/**
	 * 
	 * @return Observação
	 */
	public String getObservacao() {
		return (String) get("observacao");
	}

	/**
	 * Define a Observação
	 * 
	 * @param observacao
	 */
	public void setObservacao(String observacao) {
		put("observacao", observacao);
	}

	/**
	 * 
	 * @return Série Ideal
	 */
	public Short getSerieIdeal() {
		return (Short) get("serieIdeal");
	}

	/**
	 * Define a Série Ideal
	 * 
	 * @param serieIdeal
	 */
	public void setSerieIdeal(Object serieIdeal) {
		// The value is converted with toShort so that getSerieIdeal's cast to Short holds whatever
		// numeric type the caller passes.
		put("serieIdeal", toShort(serieIdeal));
	}

	/**
	 * 
	 * @return Série Cálculo
	 */
	public Short getSerieCalculo() {
		return (Short) get("serieCalculo");
	}

	/**
	 * Define a Série Cálculo
	 * 
	 * @param serieCalculo
	 */
	public void setSerieCalculo(Object serieCalculo) {
		put("serieCalculo", toShort(serieCalculo));
	}

	/**
	 * 
	 * @return Cobrança SEP
	 */
	public String getCobrancaSep() {
		return (String) get("cobrancaSep");
	}

	/**
	 * Define a Cobrança SEP
	 * 
	 * @param cobrancaSep
	 */
	public void setCobrancaSep(String cobrancaSep) {
		put("cobrancaSep", cobrancaSep);
	}

	/**
	 * 
	 * @return Grupo Eletiva
	 */
	public String getGrupoEletiva() {
		return (String) get("grupoEletiva");
	}

	/**
	 * Define o Grupo Eletiva
	 * 
	 * @param grupoEletiva
	 */
	public void setGrupoEletiva(String grupoEletiva) {
		put("grupoEletiva", grupoEletiva);
	}

	/**
	 * 
	 * @return Confirmação lider
	 */
	public String getConfirmacaoLider() {
		return (String) get("confirmacaoLider");
	}

	/**
	 * Define a Confirmação lider
	 * 
	 * @param confirmacaoLider
	 */
	public void setConfirmacaoLider(String confirmacaoLider) {
		put("confirmacaoLider", confirmacaoLider);
	}

	/**
	 * 
	 * @return Alocado
	 */
	public String getAlocado() {
		return (String) get("alocado");
	}

	/**
	 * Define o Alocado
	 * 
	 * @param alocado
	 */
	public void setAlocado(String alocado) {
		put("alocado", alocado);
	}

	/**
	 * 
	 * @return Opção
	 */
	public Short getOpcao() {
		return (Short) get("opcao");
	}

	/**
	 * Define a Opção
	 * 
	 * @param opcao
	 */
	public void setOpcao(Object opcao) {
		// The value is converted with toShort for the same reason: getOpcao casts the stored value
		// to Short.
		put("opcao", toShort(opcao));
	}

	/**
	 * 
	 * @return Disciplina Substituta
	 */
	public String getDisciplinaSubst() {
		return (String) get("disciplinaSubst");
	}

	/**
	 * Define a Disciplina Substituta
	 * 
	 * @param disciplinaSubst
	 */
	public void setDisciplinaSubst(String disciplinaSubst) {
		put("disciplinaSubst", disciplinaSubst);
	}

	/**
	 * 
	 * @return Turma Substituta
	 */
	public String getTurmaSubst() {
		return (String) get("turmaSubst");
	}

	/**
	 * Define a Turma Substituta
	 * 
	 * @param turmaSubst
	 */
	public void setTurmaSubst(String turmaSubst) {
		put("turmaSubst", turmaSubst);
	}

	/**
	 * 
	 * @return Verifica Grade
	 */
	public boolean getVerificaGrade() {
		// This unboxes the stored Boolean. It relies on the constructor's true default or on
		// setVerificaGrade, which always stores a non-null value.
		return (Boolean) get("verificaGrade");
	}

	/**
	 * Define a Verificação da Grade
	 * 
	 * @param verificaGrade
	 */
	public void setVerificaGrade(boolean verificaGrade) {
		put("verificaGrade", Boolean.valueOf(verificaGrade));
	}

	/**
	 * 
	 * @return verificaHorario
	 */
	public boolean getVerificaHorario() {
		return (Boolean) get("verificaHorario");
	}

	/**
	 * Define a Verificação do Horário
	 * 
	 * @param verificaHorario
	 */
	public void setVerificaHorario(boolean verificaHorario) {
		put("verificaHorario", Boolean.valueOf(verificaHorario));
	}

	/**
	 * 
	 * @return VerificaPreRequisitos
	 */
	public boolean getVerificaPreRequisitos() {
		return (Boolean) get("verificaPreRequisitos");
	}

	/**
	 * Define a Verificação do Pré-Requisitos
	 * 
	 * @param verificaPreRequisitos
	 */
	public void setVerificaPreRequisitos(boolean verificaPreRequisitos) {
		put("verificaPreRequisitos", Boolean.valueOf(verificaPreRequisitos));
	}

	/**
	 * 
	 * @return Verificação de vaga
	 */
	public boolean getVerificaVaga() {
		return (Boolean) get("verificaVaga");
	}

	/**
	 * Define a Verificação de vaga
	 * 
	 * @param verificaVaga
	 */
	public void setVerificaVaga(boolean verificaVaga) {
		put("verificaVaga", Boolean.valueOf(verificaVaga));
	}

	/**
	 * 
	 * @return Verificação de Limites de Creditos
	 */
	public boolean getVerificaLimitesCreditos() {
		return (Boolean) get("verificaLimitesCreditos");
	}

	/**
	 * Define a Verificação de Limites de Creditos
	 * 
	 * @param verificaLimitesCreditos
	 */
	public void setVerificaLimitesCreditos(boolean verificaLimitesCreditos) {
		put("verificaLimitesCreditos", Boolean.valueOf(verificaLimitesCreditos));
	}

	/**
	 * 
	 * @return Turma Anterior
	 */
	public String getTurmaAnterior() {
		return (String) get("turmaAnterior");
	}

	/**
	 * Define a Turma Anterior
	 * 
	 * @param turmaAnterior
	 */
	public void setTurmaAnterior(String turmaAnterior) {
		put("turmaAnterior", turmaAnterior);
	}

	/**
	 * 
	 * @return Lançamento Debito
	 */
	public String getLancDebito() {
		return (String) get("lancDebito");
	}

	/**
	 * Define o Lançamento Debito
	 * 
	 * @param lancDebito
	 */
	public void setLancDebito(String lancDebito) {
		put("lancDebito", lancDebito);
	}

	/**
	 * Define a Situação Detalhe
	 * 
	 * @param situacaoDetalhe
	 */
	public void setSituacaoDetalhe(String situacaoDetalhe) {
		put("situacaoDetalhe", situacaoDetalhe);
	}

	/**
	 * 
	 * @return Situação Detalhe
	 */
	public String getSituacaoDetalhe() {
		return (String) get("situacaoDetalhe");
	}

	/**
	 * Define o se é nova
	 * 
	 * @param nova
	 */
	public void setNova(boolean nova) {
		put("nova", Boolean.valueOf(nova));
	}

	/**
	 * 
	 * @return Se é nova
	 */
	public boolean isNova() {
		// This unboxes the stored Boolean. A null under "nova" from a direct put would throw here.
		return (Boolean) get("nova");
	}

	/**
	 * Define a chavePreMatricula
	 * 
	 * @param chavePreMatricula
	 */
	public void setChavePreMatricula(Object chavePreMatricula) {
		// The argument is converted with toBigDecimal so that getChavePreMatricula's cast to
		// BigDecimal holds whatever type the caller passes.
		put("chavePreMatricula", toBigDecimal(chavePreMatricula));
	}

	/**
	 * 
	 * @return chavePreMatricula
	 */
	public BigDecimal getChavePreMatricula() {
		return (BigDecimal) get("chavePreMatricula");
	}

	/**
	 * Define o Tipo de Disciplina
	 * 
	 * @param tipoDisciplina
	 */
	public void setTipoDisciplina(String tipoDisciplina) {
		put("tipoDisciplina", tipoDisciplina);
	}

	/**
	 * 
	 * @return Tipo de Disciplina
	 */
	public String getTipoDisciplina() {
		return (String) get("tipoDisciplina");
	}

	/**
	 * Define o Nível da Disciplina
	 * 
	 * @param nivelDisciplina
	 */
	public void setNivelDisciplina(String nivelDisciplina) {
		put("nivelDisciplina", nivelDisciplina);
	}

	/**
	 * 
	 * @return Nível da Disciplina
	 */
	public String getNivelDisciplina() {
		return (String) get("nivelDisciplina");
	}

	/**
	 * Define o Nome da Disciplina
	 * 
	 * @param nomeDisciplina
	 */
	public void setNomeDisciplina(String nomeDisciplina) {
		put("nomeDisciplina", nomeDisciplina);
	}

	/**
	 * 
	 * @return Nome da Disciplina
	 */
	public String getNomeDisciplina() {
		return (String) get("nomeDisciplina");
	}

	/**
	 * Define o Nome Completo da Disciplina
	 * 
	 * @param nomeCompletoDisciplina
	 */
	public void setNomeCompletoDisciplina(String nomeCompletoDisciplina) {
		put("nomeCompletoDisciplina", nomeCompletoDisciplina);
	}

	/**
	 * 
	 * @return Nome Completo da Disciplina
	 */
	public String getNomeCompletoDisciplina() {
		return (String) get("nomeCompletoDisciplina");
	}

	/**
	 * Define a Data de inicio da turma
	 * 
	 * @param inicioTurma
	 */
	public void setInicioTurma(Date inicioTurma) {
		put("inicioTurma", inicioTurma);
	}

	/**
	 * 
	 * @return Data de inicio da turma
	 */
	public Date getInicioTurma() {
		return (Date) get("inicioTurma");
	}

	/**
	 * Define a Data de fim da turma
	 * 
	 * @param fimTurma
	 */
	public void setFimTurma(Date fimTurma) {
		put("fimTurma", fimTurma);
	}

	/**
	 * 
	 * @return Data de fim da turma
	 */
	public Date getFimTurma() {
		return (Date) get("fimTurma");
	}

	/**
	 * Define a Categoria da Eletiva
	 * 
	 * @param categoriaEletiva
	 */
	public void setCategoriaEletiva(String categoriaEletiva) {
		put("categoriaEletiva", categoriaEletiva);
	}

	/**
	 * 
	 * @return Categoria da Eletiva
	 */
	public String getCategoriaEletiva() {
		return (String) get("categoriaEletiva");
	}

	/**
	 * Define o Número do Nível
	 * 
	 * @param numeroNivel
	 */
	public void setNumeroNivel(Short numeroNivel) {
		put("numeroNivel", toShort(numeroNivel));
	}

	/**
	 * 
	 * @return Número do Nível
	 */
	public Short getNumeroNivel() {
		return (Short) get("numeroNivel");
	}

	/**
	 * Define a Carga Horária
	 * 
	 * @param cargaHoraria
	 */
	public void setCargaHoraria(BigDecimal cargaHoraria) {
		put("cargaHoraria", cargaHoraria);
	}

	/**
	 * 
	 * @return Carga Horária
	 */
	public BigDecimal getCargaHoraria() {
		return (BigDecimal) get("cargaHoraria");
	}

	/**
	 * Define o Nome do Período Letivo
	 * 
	 * @param nomePeriodoLetivo
	 */
	public void setNomePeriodoLetivo(String nomePeriodoLetivo) {
		put("nomePeriodoLetivo", nomePeriodoLetivo);
	}

	/**
	 * 
	 * @return Nome do Período Letivo
	 */
	public String getNomePeriodoLetivo() {
		return (String) get("nomePeriodoLetivo");
	}

	/**
	 * Define a disciplina como removida
	 * 
	 * @param removida
	 */
	public void setRemovida(Boolean removida) {
		put("removida", removida);
	}

	/**
	 * 
	 * @return Se está removida
	 */
	public Boolean getRemovida() {
		return (Boolean) get("removida");
	}

	/**
	 * Define a Subturma1
	 * 
	 * @param subTurma1
	 */
	public void setSubturma1(String subTurma1) {
		put("subturma1", subTurma1);
	}

	/**
	 * 
	 * @return Subturma1
	 */
	public String getSubturma1() {
		return (String) get("subturma1");
	}

	/**
	 * Define a SubTurma2
	 * 
	 * @param subTurma2
	 */
	public void setSubturma2(String subTurma2) {
		put("subturma2", subTurma2);
	}

	/**
	 * 
	 * @return SubTurma2
	 */
	public String getSubturma2() {
		return (String) get("subturma2");
	}

	/**
	 * 
	 * @return Lista de Opcoes
	 */
	public List<DisciplinaMatriculaTD> getListaOpcoes() {
		// This is an unchecked cast. The element types are not checked at runtime, so an element
		// of another type fails only where it is used. It returns null until setListaOpcoes is
		// called.
		return (List<DisciplinaMatriculaTD>) get("listaOpcoes");
	}

	/**
	 * Define a Lista de Opcoes
	 * 
	 * @param listaOpcoes
	 */
	public void setListaOpcoes(List<DisciplinaMatriculaTD> listaOpcoes) {
		put("listaOpcoes", listaOpcoes);

	}

	/**
	 * 
	 * @return Lista de Opcoes Removidas
	 */
	public List<DisciplinaMatriculaTD> getListaOpcoesRemovidas() {
		// This is unchecked like getListaOpcoes. It also returns null until a list is set.
		return (List<DisciplinaMatriculaTD>) get("listaOpcoesRemovidas");
	}

	/**
	 * Define a Lista de Opcoes Removidas
	 * 
	 * @param listaOpcoesRemovidas
	 */
	public void setListaOpcoesRemovidas(List<DisciplinaMatriculaTD> listaOpcoesRemovidas) {
		put("listaOpcoesRemovidas", listaOpcoesRemovidas);
	}

	/**
	 * 
	 * @return Se trocou de turma
	 */
	public Boolean getTrocouDeTurma() {
		return (Boolean) get("trocouDeTurma");
	}

	/**
	 * Define Se trocou de turma
	 * 
	 * @param trocouDeTurma
	 */
	public void setTrocouDeTurma(Boolean trocouDeTurma) {
		put("trocouDeTurma", trocouDeTurma);
	}

	/**
	 * 
	 * @return Se está paga
	 */
	public Boolean getEstaPaga() {
		return (Boolean) get("estaPaga");
	}

	/**
	 * Define Se está paga
	 * 
	 * @param estaPaga
	 */
	public void setEstaPaga(Boolean estaPaga) {
		put("estaPaga", estaPaga);
	}

	/**
	 * 
	 * @return Se eh pre matricula
	 */
	public Boolean getEhPreMatricula() {
		return (Boolean) get("ehPreMatricula");
	}

	/**
	 * Define se eh pre matricula
	 * 
	 * @param ehPreMatricula
	 */
	public void setEhPreMatricula(Boolean ehPreMatricula) {
		put("ehPreMatricula", ehPreMatricula);
	}

	/**
	 * 
	 * @return DisciplinaOriginal Modificação de Turma
	 */
	public String getDisciplinaOriginal() {
		return (String) get("disciplinaOriginal");
	}

	/**
	 * Define a DisciplinaOriginal Modificação de Turma
	 * 
	 * @param disciplinaOriginal
	 */
	public void setDisciplinaOriginal(String disciplinaOriginal) {
		put("disciplinaOriginal", disciplinaOriginal);
	}

	/**
	 * 
	 * @return Troca por equivalência Modificação de Turma
	 */
	public Boolean getTrocaPorEquivalencia() {
		return (Boolean) get("trocaPorEquivalencia");
	}

	/**
	 * Define a Troca por equivalência Modificação de Turma
	 * 
	 * @param trocaPorEquivalencia
	 */
	public void setTrocaPorEquivalencia(Boolean trocaPorEquivalencia) {
		put("trocaPorEquivalencia", trocaPorEquivalencia);
	}

}
