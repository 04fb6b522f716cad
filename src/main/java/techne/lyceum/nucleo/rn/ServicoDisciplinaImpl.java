/*
 * Answers disciplina questions by assembling SQL text over the LY_ tables and running it through
 * Repositorio, mostly returning DataMap rows. A few helpers hold it together: p builds
 * named-parameter maps, e appends an optional AND filter and registers its value in that same map,
 * and lista, unico, campo and existe wrap the repository calls. Shared fragments such as
 * SITUACOES_CURSADA, GRADE, GRADE_DISC, MATR_ALUNO and TURMA_KEY are spliced into many statements,
 * so a change to one reaches all of them. Progress checks combine cursadas, formula and
 * FormulaParser to decide what is done, pending or met by equivalence.
 */
package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.control.description.QueryAttributes;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.nucleo.constantes.TipoPublicacao;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.GrupoEletivas;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_docente_autor;
import techne.lyceum.nucleo.tabela.Ly_ementa_discip;
import techne.lyceum.nucleo.tabela.Ly_subdisciplina;
import techne.lyceum.nucleo.td.PaginacaoTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Validacoes;

/**
 * Consultas e regras de disciplina (LY_DISCIPLINA e tabelas ligadas: turma, matrícula, histórico,
 * ementa, subdisciplina, publicações, agenda). Os métodos que lançam UnsupportedOperationException
 * ainda não têm a consulta escrita.
 */
@Service("servicoDisciplina")
@Transactional
public class ServicoDisciplinaImpl implements ServicoDisciplina {

	/**
	 * SQL list spliced right after IN wherever a history row must count as done;
	 * disciplinaCursada, consultarCursadas, cursadas, pendentes and SituacaoAlunoGrupoEletivas all
	 * read it, so changing the list changes every one of them at once.
	 */
	private static final String SITUACOES_CURSADA = "('Aprovado','Dispensado')";

	private Repositorio repositorio;
	private ServicoAluno servicoAluno;
	private ServicoPessoa servicoPessoa;
	private ServicoOpcoes servicoOpcoes;
	private ServicoCurriculo servicoCurriculo;
	private ServicoEvento servicoEvento;
	private DatabaseUtil databaseUtil;
	/**
	 * Field-injected by Spring, unlike the setter-held fields above; incluirEmenta, alterarEmenta
	 * and removerEmenta go through it.
	 */
	@Autowired
	private ServicoEmentaDiscipDAO servicoEmentaDiscipDAO;
	@Autowired @Lazy
	private ServicoSubDisciplinaDAO servicoSubDisciplinaDAO;
	@Autowired @Lazy
	private ServicoDocenteAutorDAO servicoDocenteAutorDAO;

	@Autowired
	public void setRepositorio(Repositorio value) { repositorio = value; }
	public void setServicoAluno(ServicoAluno value) { servicoAluno = value; }
	public void setServicoPessoa(ServicoPessoa value) { servicoPessoa = value; }
	public void setServicoOpcoes(ServicoOpcoes value) { servicoOpcoes = value; }
	public void setServicoCurriculo(ServicoCurriculo value) { servicoCurriculo = value; }
	public void setServicoEvento(ServicoEvento value) { servicoEvento = value; }
	public void setDatabaseUtil(DatabaseUtil value) { databaseUtil = value; }

	/** Pares nome/valor para os parâmetros de uma consulta. */
	private static DataMap p(Object... nv) {
		DataMap m = new DataMap();
		for (int i = 0; i < nv.length; i += 2) m.put((String) nv[i], nv[i + 1]);
		return m;
	}

	/** " AND condicao" com o parâmetro, só quando o valor é informado (filtro opcional). */
	private static String e(DataMap par, String condicao, String nome, Object valor) {
		if (Validacoes.ehNullOuVazio(valor)) return "";
		par.put(nome, valor);
		return " AND " + condicao;
	}

	/**
	 * lista, unico, campo and existe share one shape: they build the parameters with p and hand
	 * the SQL to the matching Repositorio call, so every named parameter in the SQL must appear
	 * among the pairs.
	 */
	private List<DataMap> lista(String sql, Object... nv) { return repositorio.buscarSqlMap(sql, p(nv)); }

	private DataMap unico(String sql, Object... nv) { return repositorio.buscaResultadoUnicoSql(sql, p(nv)); }

	private <T> T campo(String sql, Object... nv) { return repositorio.<T>buscaPrimeiroCampoSql(sql, p(nv)); }

	private boolean existe(String sql, Object... nv) { return repositorio.existeRegistroSql(sql, p(nv)); }

	/**
	 * Goes through toString, so any numeric type the query returns, such as Integer, Long, Double
	 * or BigDecimal, becomes a BigDecimal; null stays null, and non-numeric text throws
	 * NumberFormatException.
	 */
	private static BigDecimal num(Object v) { return v == null ? null : new BigDecimal(v.toString()); }

	// ---- disciplina ----

	public List<Disciplina> buscarTodasDisciplinas(QueryAttributes atributos) {
		// JPQL over the Disciplina entity: every row, ordered by code.
		return repositorio.buscarJPQL("SELECT d FROM Disciplina d ORDER BY d.disciplina");
	}

	public Boolean verificarExisteDisciplina(String codigoDisciplina) {
		return existe("SELECT 1 FROM LY_DISCIPLINA WHERE DISCIPLINA = :d", "d", codigoDisciplina);
	}

	public boolean verificaSeDisciplinaEstaAtiva(String codigoDisciplina) {
		// Only the value S counts as active; any other value, null included, and a missing
		// disciplina both give false.
		return existe("SELECT 1 FROM LY_DISCIPLINA WHERE DISCIPLINA = :d AND ATIVA = 'S'", "d", codigoDisciplina);
	}

	public void validarDisciplinaAtiva(String codigoDisciplina) {
		// Because the same query is used, an unknown code fails here with the same
		// inactive-disciplina message.
		if (!verificaSeDisciplinaEstaAtiva(codigoDisciplina))
			throw new LyceumException(MensagemLyceum.getReplace("aonline.infoPessoais.turma.disciplina.inativa", codigoDisciplina));
	}

	public BigDecimal obterCreditos(String codigoDisciplina) {
		// Null both when the disciplina does not exist and when CREDITOS is null.
		return num(campo("SELECT CREDITOS FROM LY_DISCIPLINA WHERE DISCIPLINA = :d", "d", codigoDisciplina));
	}

	public String obterDescricaoDaDisciplina(String codigoDisciplina) {
		return campo("SELECT NOME FROM LY_DISCIPLINA WHERE DISCIPLINA = :d", "d", codigoDisciplina);
	}

	public String obterNomeDisciplina(String codigoDisciplina) {
		return obterDescricaoDaDisciplina(codigoDisciplina);
	}

	public String obterCodDisciplinaPorNome(String nome) {
		// MIN picks the lowest code when several disciplinas share the name, and yields null when
		// none does.
		return campo("SELECT MIN(DISCIPLINA) FROM LY_DISCIPLINA WHERE NOME = :n", "n", nome);
	}

	public DataMap obterTipoECargaHoráriaDaDisciplina(String codigoDisciplina) {
		return unico("SELECT DISCIPLINA, NOME, TIPO, HORAS_AULA, HORAS_LAB, HORAS_ATIV, HORAS_ESTAGIO, AULAS_SEMANAIS, CREDITOS"
				+ " FROM LY_DISCIPLINA WHERE DISCIPLINA = :d", "d", codigoDisciplina);
	}

	public List<DataMap> obtemDadosDisciplina(String codigoDisciplina) {
		// Mixes aliased camelCase keys (horasAula, horasLab, horasEstagio) with plain column
		// names, so callers must read each key as it is written here.
		return lista("SELECT DISCIPLINA, NOME, TIPO, CREDITOS, HORAS_AULA AS horasAula, HORAS_LAB AS horasLab,"
				+ " HORAS_ESTAGIO AS horasEstagio, PERC_PRESMIN FROM LY_DISCIPLINA WHERE DISCIPLINA = :d", "d", codigoDisciplina);
	}

	public Boolean obterCopiaNotaSubTurma(String codigoDisciplina) {
		return existe("SELECT 1 FROM LY_DISCIPLINA WHERE DISCIPLINA = :d AND COPIA_NOTA_SUBTURMA = 'S'", "d", codigoDisciplina);
	}

	public Boolean temAvaliacaoDescritiva(String codigoDisciplina) {
		return existe("SELECT 1 FROM LY_DISCIPLINA WHERE DISCIPLINA = :d AND TEM_AVAL_DESCRITIVA = 'S'", "d", codigoDisciplina);
	}

	/** Níveis de turma (nivel0..2) do tipo de disciplina; mapa vazio quando o tipo não existe. */
	public DataMap obterSubniveisDisciplina(String tipoDisciplina) {
		DataMap niveis = unico("SELECT NIVEL0, NIVEL1, NIVEL2 FROM LY_TIPO_DISCIPLINA WHERE TIPO = :t", "t", tipoDisciplina);
		return niveis == null ? new DataMap() : niveis;
	}

	/**
	 * Builds one codigo/descricao pair per non-empty level of the disciplina's type, using the
	 * level text for both fields. Example: NIVEL0 T, NIVEL1 null and NIVEL2 P give two entries, T
	 * then P. Without a type row the loop condition fails at once and the list is empty.
	 */
	public List<DataMap> listarNiveisDaDisciplinaParaDropDown(String codigoDisciplina) {
		List<DataMap> niveis = new ArrayList<DataMap>();
		DataMap tipo = unico("SELECT t.NIVEL0, t.NIVEL1, t.NIVEL2 FROM LY_DISCIPLINA d JOIN LY_TIPO_DISCIPLINA t ON t.TIPO = d.TIPO"
				+ " WHERE d.DISCIPLINA = :d", "d", codigoDisciplina);
		for (int i = 0; tipo != null && i < 3; i++)
			if (!Validacoes.ehNullOuVazio(tipo.getString("nivel" + i))) niveis.add(p("codigo", tipo.getString("nivel" + i), "descricao", tipo.getString("nivel" + i)));
		return niveis;
	}

	public List<DataMap> obterDadosDisciplinaETurma(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		// Returns the joined disciplina and turma columns for one turma key; an empty list means
		// the turma does not exist for that disciplina.
		return lista("SELECT d.DISCIPLINA, d.NOME, d.PERC_PRESMIN, d.TEM_FREQ, d.PRIORIZA_FREQ, d.TEM_NOTA, d.FALTA_DIARIA,"
				+ " t.TURMA, t.ANO, t.SEMESTRE, t.AULAS_PREVISTAS, t.AULAS_DADAS, t.FACULDADE, t.NUM_FUNC"
				+ " FROM LY_DISCIPLINA d JOIN LY_TURMA t ON t.DISCIPLINA = d.DISCIPLINA"
				+ " WHERE d.DISCIPLINA = :d AND t.TURMA = :t AND t.ANO = :a AND t.SEMESTRE = :s",
				"d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
	}

	/** Se a disciplina é tese/dissertação na grade do curso/turno/currículo. */
	public Boolean verificaDisciplinaETeseDissertacao(String codigoDisciplina, String curso, String turno, String curriculo) {
		return existe("SELECT 1 FROM LY_GRADE WHERE DISCIPLINA = :d AND CURSO = :c AND TURNO = :t AND CURRICULO = :cu"
				+ " AND TESE_DISSERTACAO = 'S'", "d", codigoDisciplina, "c", curso, "t", turno, "cu", curriculo);
	}

	// ---- subdisciplinas ----

	public List<DataMap> listarSubDisciplinas(String codigoDisciplina) {
		// Aliases codigo and descricao so the rows can feed a dropdown directly;
		// listarSubdisciplinasParaDropdown returns exactly this list.
		return lista("SELECT SUBDISCIPLINA AS codigo, DESCRICAO AS descricao FROM LY_SUBDISCIPLINA WHERE DISCIPLINA = :d"
				+ " ORDER BY SUBDISCIPLINA", "d", codigoDisciplina);
	}

	public List<DataMap> listarSubdisciplinasParaDropdown(String codigoDisciplina) {
		return listarSubDisciplinas(codigoDisciplina);
	}

	public String obterDescricaoDaSubdisciplina(String codigoDisciplina, String codigoSubdisciplina) {
		return campo("SELECT DESCRICAO FROM LY_SUBDISCIPLINA WHERE DISCIPLINA = :d AND SUBDISCIPLINA = :s",
				"d", codigoDisciplina, "s", codigoSubdisciplina);
	}

	// ---- ementas ----

	private static final String EMENTA = "SELECT EMENTA, DISCIPLINA, DESCRICAO, DT_INICIO, DT_FIM, TIPO, EXTENSAO, TAMANHO, ORIGEM";

	public void incluirEmenta(Ly_ementa_discip ementa) {
		// No period check runs here; validarEmenta is a separate call and must come first if
		// overlapping ementas are to be refused.
		servicoEmentaDiscipDAO.incluir(ementa);
	}

	public void alterarEmenta(Ly_ementa_discip ementa) {
		// Loads the stored row by ementa and disciplina, then passes it together with the new
		// values to the DAO's alterar.
		servicoEmentaDiscipDAO.alterar(servicoEmentaDiscipDAO.obter(ementa.getEmenta(), ementa.getDisciplina()), ementa);
	}

	public void removerEmenta(String codigoDisciplina, String codigoEmenta) {
		// An unknown ementa is silently ignored.
		Ly_ementa_discip ementa = servicoEmentaDiscipDAO.obter(codigoEmenta, codigoDisciplina);
		if (ementa != null) servicoEmentaDiscipDAO.remover(ementa);
	}

	public List<DataMap> listarEmentasDisciplina(String codigoDisciplina) {
		// All ementas of the disciplina, earliest start first, without the document column.
		return lista(EMENTA + " FROM LY_EMENTA_DISCIP WHERE DISCIPLINA = :d ORDER BY DT_INICIO, EMENTA", "d", codigoDisciplina);
	}

	public DataMap obterEmentaDisciplina(String codigoDisciplina, String codigoEmenta) {
		return unico(EMENTA + " FROM LY_EMENTA_DISCIP WHERE DISCIPLINA = :d AND EMENTA = :e", "d", codigoDisciplina, "e", codigoEmenta);
	}

	/**
	 * The same columns as EMENTA plus DOCUMENTO, which the listing queries leave out.
	 */
	public DataMap obterArquivoEmenta(String codigoDisciplina, String codigoEmenta) {
		return unico(EMENTA + ", DOCUMENTO FROM LY_EMENTA_DISCIP WHERE DISCIPLINA = :d AND EMENTA = :e",
				"d", codigoDisciplina, "e", codigoEmenta);
	}

	/** A ementa em vigor hoje (a de início mais recente), com o documento. */
	public DataMap obterEmenta(String codigoDisciplina) {
		// A null DT_INICIO or DT_FIM counts as an open bound; :hoje is the current instant, time
		// of day included.
		return unico(EMENTA + ", DOCUMENTO FROM LY_EMENTA_DISCIP WHERE DISCIPLINA = :d AND (DT_INICIO IS NULL OR DT_INICIO <= :hoje)"
				+ " AND (DT_FIM IS NULL OR DT_FIM >= :hoje) ORDER BY DT_INICIO DESC", "d", codigoDisciplina, "hoje", new Date());
	}

	/** Recusa início depois do fim e período que se sobrepõe ao de outra ementa da disciplina. */
	public void validarEmenta(String codigoDisciplina, String codigoEmenta, Date dataAtivacao, Date dataInativacao) {
		// The order check comes first: a start later than the end throws before any query runs.
		// Either date may be null, which skips this check.
		if (dataAtivacao != null && dataInativacao != null && dataAtivacao.compareTo(dataInativacao) > 0)
			throw new LyceumException(MensagemLyceum.get("ServicoEmentaDiscipDAO.validarOperacao.data.fim.deve.ser.maior.que.inicio"));
		DataMap par = p("d", codigoDisciplina);
		// Overlap test against the disciplina's other ementas: one conflicts when it starts before
		// the new end and either has no end or ends after the new start, with strict comparisons.
		// Example: stored days 10 to 20 and new days 15 to 30 conflict, while stored 10 to 20 and
		// new 20 to 30 do not, because DT_FIM > :ini fails. Each bound applies only when given, so
		// with both dates null every other ementa conflicts.
		String outra = repositorio.buscaPrimeiroCampoSql("SELECT EMENTA FROM LY_EMENTA_DISCIP WHERE DISCIPLINA = :d"
				+ e(par, "DT_INICIO < :fim", "fim", dataInativacao) + e(par, "(DT_FIM IS NULL OR DT_FIM > :ini)", "ini", dataAtivacao)
				+ e(par, "EMENTA <> :e", "e", codigoEmenta), par);
		// outra is the first conflicting ementa code, and it is placed into the message.
		if (outra != null)
			throw new LyceumException(MensagemLyceum.getReplace("ServicoPlanopagtopadraoDAO.validarOperacao.conflito.de.periodos", outra));
	}

	// ---- publicações (LY_PUBLICACAO_DOCENTE / _DISCIPLINA / _TURMA) ----

	private static String tabela(TipoPublicacao tipo) {
		// Derives the table name from the enum name minus its Publicacao prefix. Example:
		// PublicacaoTurma gives LY_PUBLICACAO_TURMA. A constant whose name is shorter than
		// Publicacao would throw StringIndexOutOfBoundsException.
		return "LY_PUBLICACAO_" + tipo.name().substring("Publicacao".length()).toUpperCase();
	}

	/** Grava a publicação com as chaves do tipo (docente; disciplina; turma) tiradas de dados. */
	public void incluirArquivoPublicacao(DataMap dados, TipoPublicacao tipoPublicacao) {
		// Each type picks its key columns; any type other than PublicacaoDocente and
		// PublicacaoDisciplina gets the full turma key.
		String[] chaves = tipoPublicacao == TipoPublicacao.PublicacaoDocente ? new String[] { "num_func" }
				: tipoPublicacao == TipoPublicacao.PublicacaoDisciplina ? new String[] { "disciplina", "num_func" }
				: new String[] { "disciplina", "turma", "ano", "semestre", "num_func" };
		StringBuilder colunas = new StringBuilder(), valores = new StringBuilder();
		DataMap par = new DataMap();
		for (String c : chaves) {
			// Builds matching column and placeholder lists from the same keys. Example for
			// PublicacaoDisciplina: the columns are DISCIPLINA, NUM_FUNC and the values
			// :disciplina, :num_func, both read from dados under the lower-case key.
			colunas.append(colunas.length() == 0 ? "" : ", ").append(c.toUpperCase());
			valores.append(valores.length() == 0 ? ":" : ", :").append(c);
			par.put(c, dados.get(c));
		}
		String id = repositorio.executaInsert("INSERT INTO " + tabela(tipoPublicacao) + " (" + colunas + ") VALUES (" + valores + ")", par);
		// The returned id is written back into dados as publicacao (a Long); a null id leaves
		// dados unchanged, and non-numeric text would throw NumberFormatException.
		if (id != null) dados.put("publicacao", Long.valueOf(id));
	}

	public void removerArquivoPublicacao(Long codigoPublicacao, TipoPublicacao tipoPublicacao) {
		// Deletes by PUBLICACAO alone, in the table the type selects.
		repositorio.executaSQL("DELETE FROM " + tabela(tipoPublicacao) + " WHERE PUBLICACAO = :p", p("p", codigoPublicacao));
	}

	public DataMap obterArquivoPublicacao(Long codigoPublicacao, TipoPublicacao tipoPublicacao) {
		return unico("SELECT * FROM " + tabela(tipoPublicacao) + " WHERE PUBLICACAO = :p", "p", codigoPublicacao);
	}

	// ---- turmas ----

	public DataMap obterTurma(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		DataMap par = p("d", codigoDisciplina);
		// Every filter except disciplina is optional, and rows are sorted newest year and semester
		// first, so omitting ano or semestre returns the latest turma. Example: with only
		// disciplina given, the result is the most recent period's turma with the lowest code; no
		// row gives null.
		List<DataMap> turmas = repositorio.buscarSqlMap("SELECT * FROM LY_TURMA WHERE DISCIPLINA = :d" + e(par, "TURMA = :t", "t", codigoTurma)
				+ e(par, "ANO = :a", "a", ano) + e(par, "SEMESTRE = :s", "s", semestre) + " ORDER BY ANO DESC, SEMESTRE DESC, TURMA", par);
		return turmas.isEmpty() ? null : turmas.get(0);
	}

	public List<DataMap> listarTurmasDisciplina(String codigoDisciplina) {
		// All turmas of the disciplina, newest period first.
		return lista("SELECT DISCIPLINA, TURMA, ANO, SEMESTRE, FACULDADE, TURNO, CURSO, CURRICULO, SERIE, NUM_FUNC, SIT_TURMA, DT_INICIO, DT_FIM"
				+ " FROM LY_TURMA WHERE DISCIPLINA = :d ORDER BY ANO DESC, SEMESTRE DESC, TURMA", "d", codigoDisciplina);
	}

	/** Turmas de que o docente (num_func) é o responsável. */
	public List<DataMap> listarTurmas(String codigoMatDocente) {
		// The code is parsed with Long.valueOf, so null or non-numeric text throws
		// NumberFormatException.
		return lista("SELECT t.DISCIPLINA, d.NOME, t.TURMA, t.ANO, t.SEMESTRE, t.SIT_TURMA FROM LY_TURMA t"
				+ " JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA WHERE t.NUM_FUNC = :n ORDER BY t.ANO DESC, t.SEMESTRE DESC, t.DISCIPLINA, t.TURMA",
				"n", Long.valueOf(codigoMatDocente));
	}

	public BigDecimal obterAulasPrevistas(String aluno, String codigoDisciplina, String codigoTurma, short ano, byte semestre) {
		// The primitive ano and semestre are boxed to Short and Byte when they are put into the
		// parameter map.
		return num(campo("SELECT AULAS_PREVISTAS FROM LY_TURMA WHERE DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND SEMESTRE = :s",
				"d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre));
	}

	// ---- matrícula e histórico do aluno ----

	private static final String MATRICULA = "SELECT m.ALUNO, m.DISCIPLINA, d.NOME, m.TURMA, m.ANO, m.SEMESTRE, m.SIT_MATRICULA, m.SUBTURMA1, m.SUBTURMA2"
			+ " FROM LY_MATRICULA m JOIN LY_DISCIPLINA d ON d.DISCIPLINA = m.DISCIPLINA JOIN LY_ALUNO a ON a.ALUNO = m.ALUNO WHERE 1 = 1";

	/** Matrículas do aluno (pela pessoa e/ou pelo código do aluno) no período, se informado. */
	public List<DataMap> listarDisciplinasMatriculadas(Long codigoPessoa, String codigoAluno, Short ano, Byte semestre) {
		// Every filter is optional, and MATRICULA ends in WHERE 1 = 1 so that each filter can
		// start with AND; with all four null the query has no filter and lists every matricula.
		DataMap par = new DataMap();
		return repositorio.buscarSqlMap(MATRICULA + e(par, "a.PESSOA = :pe", "pe", codigoPessoa) + e(par, "m.ALUNO = :al", "al", codigoAluno)
				+ e(par, "m.ANO = :an", "an", ano) + e(par, "m.SEMESTRE = :se", "se", semestre) + " ORDER BY m.ANO, m.SEMESTRE, d.NOME", par);
	}

	public List<DataMap> listarDisciplinasMatriculadasAluno(String codigoAluno, boolean apenasAtivas) {
		return lista(MATRICULA + " AND m.ALUNO = :al" + (apenasAtivas ? " AND m.SIT_MATRICULA = 'Matriculado'" : "")
				+ " ORDER BY m.ANO, m.SEMESTRE, d.NOME", "al", codigoAluno);
	}

	public List<DataMap> listarDisciplinasMatriculadasOuTrancadasAluno(String codigoAluno) {
		// Returns both Matriculado and Trancado rows, unlike the active-only variant.
		return lista(MATRICULA + " AND m.ALUNO = :al AND m.SIT_MATRICULA IN ('Matriculado', 'Trancado') ORDER BY m.ANO, m.SEMESTRE, d.NOME",
				"al", codigoAluno);
	}

	public boolean isAlunoComPeriodoTrancado(String codigoAluno, String ano, String semestre) {
		// ano and semestre arrive as text and are parsed with Short.valueOf and Byte.valueOf; null
		// or non-numeric input throws NumberFormatException.
		return existe("SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :al AND ANO = :an AND SEMESTRE = :se AND SIT_MATRICULA = 'Trancado'",
				"al", codigoAluno, "an", Short.valueOf(ano), "se", Byte.valueOf(semestre));
	}

	/** Cursada: aprovada ou dispensada no histórico, ou matriculada agora. */
	public boolean disciplinaCursada(String codigoAluno, String codigoDisciplina) {
		// The UNION reuses :al and :d in both halves, so one parameter map serves both.
		return existe("SELECT 1 FROM LY_HISTMATRICULA WHERE ALUNO = :al AND DISCIPLINA = :d AND SITUACAO_HIST IN " + SITUACOES_CURSADA
				+ " UNION SELECT 1 FROM LY_MATRICULA WHERE ALUNO = :al AND DISCIPLINA = :d AND SIT_MATRICULA = 'Matriculado'",
				"al", codigoAluno, "d", codigoDisciplina);
	}

	public List<String> listarDisciplinasCursadasHistoricoEMatricula(String codigoAluno, Boolean incluirReprovadoPorFrequencia) {
		List<String> codigos = new ArrayList<String>();
		// A null incluirReprovadoPorFrequencia counts as false.
		for (DataMap m : consultarCursadas(codigoAluno, Boolean.TRUE.equals(incluirReprovadoPorFrequencia)))
			codigos.add(m.getString("disciplina"));
		return codigos;
	}

	public List<DataMap> listarDisciplinasCursadasHistoricoEMatriculaMap(String codigoAluno) {
		return consultarCursadas(codigoAluno, false);
	}

	private List<DataMap> consultarCursadas(String codigoAluno, boolean comRepFreq) {
		// History rows count when their situation is in SITUACOES_CURSADA, plus Rep Freq when
		// comRepFreq is set; current rows count when Matriculado. The UNION drops duplicate rows,
		// and ORDER BY 2, 3, 1 sorts by ano, semestre, then disciplina by column position, which
		// must stay in step with the SELECT list.
		return lista("SELECT DISCIPLINA, ANO, SEMESTRE, SITUACAO_HIST AS situacao FROM LY_HISTMATRICULA WHERE ALUNO = :al AND (SITUACAO_HIST IN "
				+ SITUACOES_CURSADA + (comRepFreq ? " OR SITUACAO_HIST = 'Rep Freq'" : "") + ")"
				+ " UNION SELECT DISCIPLINA, ANO, SEMESTRE, SIT_MATRICULA FROM LY_MATRICULA WHERE ALUNO = :al AND SIT_MATRICULA = 'Matriculado'"
				+ " ORDER BY 2, 3, 1", "al", codigoAluno);
	}

	/** Situação da matrícula atual na disciplina; sem matrícula, a do histórico mais recente. */
	public String obterSituacaoDisciplina(String codigoAluno, String codigoDisciplina) {
		// Sorting descending by period makes the first row that campo reads the most recent
		// matricula.
		String situacao = campo("SELECT SIT_MATRICULA FROM LY_MATRICULA WHERE ALUNO = :al AND DISCIPLINA = :d ORDER BY ANO DESC, SEMESTRE DESC",
				"al", codigoAluno, "d", codigoDisciplina);
		// The explicit <String> fixes the generic return type of campo inside the conditional;
		// ORDEM DESC breaks ties between history rows of the same period.
		return situacao != null ? situacao : this.<String>campo("SELECT SITUACAO_HIST FROM LY_HISTMATRICULA WHERE ALUNO = :al AND DISCIPLINA = :d"
				+ " ORDER BY ANO DESC, SEMESTRE DESC, ORDEM DESC", "al", codigoAluno, "d", codigoDisciplina);
	}

	public Integer obtemQuantidadeDisciplinasReprovadas(String codigoAluno, Integer ano, Integer semestre) {
		// COUNT(*) returns one row even when nothing matches, giving 0; the value is read as a
		// Number and converted with intValue, so any numeric type the query returns works.
		Number n = campo("SELECT COUNT(*) FROM LY_HISTMATRICULA WHERE ALUNO = :al AND ANO = :an AND SEMESTRE = :se"
				+ " AND SITUACAO_HIST IN ('Rep Nota', 'Rep Freq')", "al", codigoAluno, "an", ano, "se", semestre);
		return n.intValue();
	}

	public BigDecimal obterTotalFaltasAluno(String codigoAluno, String codigoDisciplina, String codigoTurma, short ano, byte semestre) {
		// LY_FALTA keeps the semester in PERIODO, and SUM is null when no row matches.
		BigDecimal total = num(campo("SELECT SUM(FALTAS) FROM LY_FALTA WHERE ALUNO = :al AND DISCIPLINA = :d AND TURMA = :t AND ANO = :an AND PERIODO = :se",
				"al", codigoAluno, "d", codigoDisciplina, "t", codigoTurma, "an", ano, "se", semestre));
		return total == null ? BigDecimal.ZERO : total; // no absence recorded: none
	}

	// ---- agenda e diário ----

	public List<DataMap> listarAgendaDiario(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, QueryAttributes atributos) {
		// When atributos carries a sort, the fixed ORDER BY is left out so that only one ordering
		// applies; atributos is passed to the repository in either case.
		return repositorio.buscarSqlMap("SELECT AGENDA, DATA, HORA_INICIO, HORA_FIM, AULA, DIA_SEMANA, DESCRICAO, CANCELADA, NUM_FUNC FROM LY_AGENDA"
				+ " WHERE DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND SEMESTRE = :s" + (atributos != null && atributos.getSort() != null ? "" : " ORDER BY DATA, HORA_INICIO"),
				p("d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre), atributos);
	}

	public List<DataMap> listarDetalhesAgenda(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda) {
		// The full agenda row for one entry, matched on both the agenda code and the turma key.
		return lista("SELECT * FROM LY_AGENDA WHERE AGENDA = :ag AND DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND SEMESTRE = :s",
				"ag", codigoAgenda, "d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
	}

	public List<DataMap> listarDiarioDetalhes(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, Long codigoAgenda) {
		return lista("SELECT * FROM LY_DIARIO_ELETRONICO WHERE AGENDA = :ag AND DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND SEMESTRE = :s"
				+ " ORDER BY AULA", "ag", codigoAgenda, "d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
	}

	public List<DataMap> obterDiariosEletronicosDeUmaAula(Long codigoAgenda, String codigoDisciplina) {
		// Diary rows of one agenda entry, keyed only by agenda and disciplina.
		return lista("SELECT * FROM LY_DIARIO_ELETRONICO WHERE AGENDA = :ag AND DISCIPLINA = :d ORDER BY AULA",
				"ag", codigoAgenda, "d", codigoDisciplina);
	}

	// ---- coordenação e período ----

	public List<DataMap> listarCursosCoordenador(Long idProfessor) {
		// DISTINCT removes exact duplicates only, so a course coordinated at two physical units
		// appears once per UNID_FISICA.
		return lista("SELECT DISTINCT c.CURSO, c.NOME, c.CURSO AS codCurso, co.UNID_FISICA AS unidadeFisica FROM LY_COORDENACAO co JOIN LY_CURSO c ON c.CURSO = co.CURSO WHERE co.NUM_FUNC = :n"
				+ " ORDER BY c.NOME", "n", idProfessor);
	}

	public String obterDescricaoPeriodoPeloAnoSemestre(Short ano, Byte semestre) {
		// LY_PERIODO_LETIVO stores the semester in PERIODO.
		return campo("SELECT DESCRICAO FROM LY_PERIODO_LETIVO WHERE ANO = :a AND PERIODO = :s", "a", ano, "s", semestre);
	}

	// ---- grade, fórmulas de equivalência/pré-requisito (operandos: códigos de disciplina, operadores E/OU) ----

	private static final String GRADE = " FROM LY_GRADE WHERE CURSO = :c AND TURNO = :t AND CURRICULO = :cu";
	/**
	 * GRADE and GRADE_ELETIVAS start at FROM and expect the parameters c, t and cu for curso,
	 * turno and curriculo; callers prepend the SELECT list and append AND conditions.
	 */
	private static final String GRADE_ELETIVAS = " FROM LY_GRADE_ELETIVAS WHERE CURSO = :c AND TURNO = :t AND CURRICULO = :cu";

	private DataMap curriculoAluno(String aluno) {
		// An unknown aluno yields an empty map, so the curso, turno and curriculo read from it are
		// null, and queries keyed on them match no rows.
		DataMap a = unico("SELECT CURSO, TURNO, CURRICULO, SERIE FROM LY_ALUNO WHERE ALUNO = :al", "al", aluno);
		return a == null ? new DataMap() : a;
	}

	/** Disciplinas concluídas (aprovada/dispensada no histórico) e, se pedido, matriculadas e pré-matriculadas. */
	private List<String> cursadas(String aluno, boolean comMatricula, boolean comPreMatricula) {
		List<String> c = new ArrayList<String>();
		// Matricula rows count when Matriculado or Aprovado, and pre-matricula rows always; the
		// UNION removes codes that appear in several sources. Example: comMatricula false with
		// comPreMatricula true gives the history codes plus the pre-matricula codes.
		for (DataMap m : lista("SELECT DISCIPLINA FROM LY_HISTMATRICULA WHERE ALUNO = :al AND SITUACAO_HIST IN " + SITUACOES_CURSADA
				+ (comMatricula ? " UNION SELECT DISCIPLINA FROM LY_MATRICULA WHERE ALUNO = :al AND SIT_MATRICULA IN ('Matriculado', 'Aprovado')" : "")
				+ (comPreMatricula ? " UNION SELECT DISCIPLINA FROM LY_PRE_MATRICULA WHERE ALUNO = :al" : ""), "al", aluno))
			c.add(m.getString("disciplina"));
		return c;
	}

	/** Fórmula (FORMULA_EQUIV ou FORMULA_PREREQ) da disciplina na grade do currículo; sem ela, a da própria disciplina. */
	private String formula(String curso, String turno, String curriculo, String disciplina, boolean prereq) {
		// The prereq flag chooses the column name that is concatenated into the SQL, so only these
		// two names can reach it.
		String col = prereq ? "FORMULA_PREREQ" : "FORMULA_EQUIV";
		DataMap par = p("c", curso, "t", turno, "cu", curriculo, "d", disciplina);
		// Searches LY_GRADE and LY_GRADE_ELETIVAS together and takes the first non-null formula
		// returned.
		String f = repositorio.buscaPrimeiroCampoSql("SELECT " + col + GRADE + " AND DISCIPLINA = :d AND " + col + " IS NOT NULL"
				+ " UNION SELECT " + col + GRADE_ELETIVAS + " AND DISCIPLINA = :d AND " + col + " IS NOT NULL", par);
		// A null or empty grade formula falls back to the disciplina's own column, which may
		// itself be null.
		return !Validacoes.ehNullOuVazio(f) ? f : this.<String>campo("SELECT " + col + " FROM LY_DISCIPLINA WHERE DISCIPLINA = :d", "d", disciplina);
	}

	private static boolean contem(String formula, String disciplina) {
		// Splits on whitespace and parentheses and matches whole tokens. Example: (MAT1 E FIS2) OU
		// QUI3 gives an empty first token, then MAT1, E, FIS2, OU, QUI3, so MAT1 matches but MAT
		// does not, and MAT1 is not found inside MAT10.
		return formula != null && disciplina != null && java.util.Arrays.asList(formula.trim().split("[\\s()]+")).contains(disciplina);
	}

	/** Disciplina da grade do currículo cuja fórmula de equivalência cita a disciplina. */
	private String equivalenteNaGrade(String curso, String turno, String curriculo, String disciplina) {
		// LIKE is only a substring prefilter: searching for MAT1 also returns formulas naming
		// MAT10, and contem then keeps only whole-token matches. The first hit by SERIE_IDEAL,
		// then by code, wins.
		for (DataMap g : lista("SELECT DISCIPLINA, FORMULA_EQUIV" + GRADE + " AND FORMULA_EQUIV LIKE :f ORDER BY SERIE_IDEAL, DISCIPLINA",
				"c", curso, "t", turno, "cu", curriculo, "f", "%" + disciplina + "%"))
			if (contem(g.getString("formula_equiv"), disciplina)) return g.getString("disciplina");
		return null;
	}

	/**
	 * Null becomes zero so that sums and comparisons can proceed.
	 */
	private static BigDecimal zero(BigDecimal v) { return v == null ? BigDecimal.ZERO : v; }

	/**
	 * Disciplinas da grade do currículo (o do aluno quando curso/turno/currículo não vêm) ainda não concluídas pelo
	 * aluno, nem por equivalência; filtros opcionais de série ideal (até a série; -1 ou nulo = todas), retenção
	 * de série, disciplina (código ou parte do nome), turma ofertada no período, matrícula e pré-matrícula atuais
	 * e pré-requisitos cumpridos. preMatriculado: 'S' quando pré-matriculada (no período, se dado).
	 */
	private List<DataMap> pendentes(String aluno, String curso, String turno, String curriculo, Short serie, String retemSerie,
			String disciplina, String turma, boolean ocultarMatriculadas, boolean ocultarPreMatriculadas, boolean preReq,
			boolean matriculaConta, Short ano, Byte semestre) {
		DataMap a = curriculoAluno(aluno);
		// The aluno's own curriculum fills in only the parts not given. Example: with curso given
		// and turno and curriculo null, the query uses the given curso with the aluno's turno and
		// curriculo.
		DataMap par = p("al", aluno, "c", curso != null ? curso : a.getString("curso"), "t", turno != null ? turno : a.getString("turno"),
				"cu", curriculo != null ? curriculo : a.getString("curriculo"));
		// The pre-matricula subquery text is used twice, for the preMatriculado column and for the
		// optional exclusion; building it here also puts an and se into par, which the turma
		// filter below relies on.
		String pre = "SELECT 1 FROM LY_PRE_MATRICULA pm WHERE pm.ALUNO = :al AND pm.DISCIPLINA = g.DISCIPLINA"
				+ e(par, "pm.ANO = :an", "an", ano) + e(par, "pm.SEMESTRE = :se", "se", semestre);
		// Base rows are the grade disciplinas of the curriculum that have no approved or dispensed
		// history row; the other filters are appended only when their flags or values ask for
		// them.
		String sql = "SELECT g.DISCIPLINA, d.NOME, d.NOME AS nomeDisciplina, d.CREDITOS, d.HORAS_AULA, g.SERIE_IDEAL, g.OBRIGATORIA,"
				+ " CASE WHEN EXISTS (" + pre + ") THEN 'S' ELSE 'N' END AS preMatriculado"
				+ " FROM LY_GRADE g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA WHERE g.CURSO = :c AND g.TURNO = :t AND g.CURRICULO = :cu"
				+ " AND NOT EXISTS (SELECT 1 FROM LY_HISTMATRICULA h WHERE h.ALUNO = :al AND h.DISCIPLINA = g.DISCIPLINA AND h.SITUACAO_HIST IN " + SITUACOES_CURSADA + ")"
				+ (ocultarMatriculadas ? " AND NOT EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = :al AND m.DISCIPLINA = g.DISCIPLINA AND m.SIT_MATRICULA = 'Matriculado')" : "")
				+ (ocultarPreMatriculadas ? " AND NOT EXISTS (" + pre + ")" : "")
				+ (serie != null && serie >= 0 ? e(par, "g.SERIE_IDEAL <= :s", "s", serie) : "")
				+ ("S".equals(retemSerie) ? " AND g.RETEM_SERIE = 'S'" : "")
				+ e(par, "(g.DISCIPLINA = :d OR d.NOME LIKE :dn)", "d", disciplina)
				+ e(par, "EXISTS (SELECT 1 FROM LY_TURMA tu WHERE tu.DISCIPLINA = g.DISCIPLINA AND tu.TURMA = :tu" + (ano != null ? " AND tu.ANO = :an" : "")
						+ (semestre != null ? " AND tu.SEMESTRE = :se" : "") + ")", "tu", turma)
				+ " ORDER BY g.SERIE_IDEAL, g.DISCIPLINA";
		// Filled only when the code filter was added, so the SQL never names :dn without a value.
		// Example: MAT gives %MAT% for the name search.
		if (par.containsKey("d")) par.put("dn", "%" + disciplina + "%");
		List<DataMap> lista = repositorio.buscarSqlMap(sql, par);
		// The done disciplinas used for the formula checks: history, plus current matriculas when
		// matriculaConta is set; pre-matriculas never count here.
		List<String> feitas = cursadas(aluno, matriculaConta, false);
		// The parser receives this service, and the code treats a non-empty result of
		// obterCodigosDisciplinasEquivalentes as the formula being met by feitas.
		techne.lyceum.util.FormulaParser parser = new techne.lyceum.util.FormulaParser(this);
		for (java.util.Iterator<DataMap> it = lista.iterator(); it.hasNext();) {
			String d = it.next().getString("disciplina");
			String eq = formula(par.getString("c"), par.getString("t"), par.getString("cu"), d, false);
			String req = preReq ? formula(par.getString("c"), par.getString("t"), par.getString("cu"), d, true) : null;
			// A row is dropped when its equivalence formula is already met, or when a prerequisite
			// formula exists and is not met. Example: with preReq on and FORMULA_PREREQ naming
			// MAT1, an aluno without MAT1 loses the row. Each row costs up to four formula
			// queries.
			if ((!Validacoes.ehNullOuVazio(eq) && !parser.obterCodigosDisciplinasEquivalentes(eq, feitas).isEmpty())
					|| (!Validacoes.ehNullOuVazio(req) && parser.obterCodigosDisciplinasEquivalentes(req, feitas).isEmpty()))
				it.remove();
		}
		return lista;
	}

	/**
	 * Trims and parses; null or empty gives null. Example: " 3 " gives 3, and text that is not a
	 * number throws NumberFormatException.
	 */
	private static Short curto(String v) { return Validacoes.ehNullOuVazio(v) ? null : Short.valueOf(v.trim()); }
	/**
	 * Same as curto but for Byte: values outside -128 to 127, such as 200, throw
	 * NumberFormatException.
	 */
	private static Byte octeto(String v) { return Validacoes.ehNullOuVazio(v) ? null : Byte.valueOf(v.trim()); }
	/**
	 * Null counts as false, so optional flags default to off.
	 */
	private static boolean sim(Boolean b) { return Boolean.TRUE.equals(b); }

	/** Matrículas do aluno (e da pessoa, se dada) com os filtros opcionais; ativas = só 'Matriculado'. */
	private static final String MATR_ALUNO = " FROM LY_MATRICULA m JOIN LY_ALUNO a ON a.ALUNO = m.ALUNO JOIN LY_DISCIPLINA d ON d.DISCIPLINA = m.DISCIPLINA WHERE m.ALUNO = :al";

	/**
	 * Always binds al, which MATR_ALUNO filters on, and returns AND fragments for the optional
	 * filters; ativas adds the Matriculado condition. A null aluno makes the test m.ALUNO = NULL,
	 * so no rows match.
	 */
	private String filtrosMatricula(DataMap par, Long pessoa, String aluno, Short ano, Byte semestre, String disciplina, String turma, boolean ativas) {
		par.put("al", aluno);
		return e(par, "a.PESSOA = :pe", "pe", pessoa) + e(par, "m.ANO = :an", "an", ano) + e(par, "m.SEMESTRE = :se", "se", semestre)
				+ e(par, "m.DISCIPLINA = :di", "di", disciplina) + e(par, "m.TURMA = :tu", "tu", turma) + (ativas ? " AND m.SIT_MATRICULA = 'Matriculado'" : "");
	}

	private static BigDecimal nota(String conceito) {
		// Accepts a comma or a dot as the decimal separator. Example: 7,5 gives 7.5. Null, or a
		// non-numeric concept such as a letter grade, gives null.
		try { return conceito == null ? null : new BigDecimal(conceito.trim().replace(',', '.')); } catch (NumberFormatException ex) { return null; }
	}

	/**
	 * Starts with a space and no AND, so callers put it right after WHERE or AND; it needs the
	 * parameters d, t, a and s.
	 */
	private static final String TURMA_KEY = " DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND SEMESTRE = :s";

	private List<DataMap> faltasPorGrupo(String aluno, String disciplina, String turma, Short ano, Byte semestre) {
		// One row per FREQ group with summed faltas and compensated faltas; a group's sum is null
		// when its column is null in every row.
		return lista("SELECT FREQ AS grupo, SUM(FALTAS) AS faltas, SUM(FALTAS_COMPENSADAS) AS faltasCompensadas FROM LY_FALTA WHERE ALUNO = :al"
				+ " AND DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND PERIODO = :s GROUP BY FREQ ORDER BY FREQ",
				"al", aluno, "d", disciplina, "t", turma, "a", ano, "s", semestre);
	}

	/**
	 * Wraps the text in % for a contains search; null or empty gives null, so e then skips the
	 * filter.
	 */
	private static String like(String v) { return Validacoes.ehNullOuVazio(v) ? null : "%" + v + "%"; }

	/** Turmas ofertadas (LY_TURMA) com os filtros informados; por disciplina (distinta) ou por turma. */
	private List<DataMap> ofertas(boolean porTurma, Short ano, Byte semestre, String unidadeEnsino, String curso, String turno, String curriculo, Short serie,
			String disciplina, String turma, String docente, String coordenador, String unidadeFisica, String dependencia, String grupoDisc,
			String nomeDisciplina, boolean especial, QueryAttributes atributos) {
		DataMap par = new DataMap();
		// porTurma adds the turma columns; without them, DISTINCT collapses all turmas of a
		// disciplina into one row. especial keeps only turmas with ESPECIAL = S. Every filter is
		// optional and registered through e, and docente and coordenador are parsed as Long, so
		// non-numeric text throws NumberFormatException.
		String sql = "SELECT DISTINCT t.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina"
				+ (porTurma ? ", t.TURMA AS codTurma, t.ANO AS ano, t.SEMESTRE AS semestre, t.CURSO AS codCurso, t.TURNO AS codTurno, t.CURRICULO AS codCurriculo,"
						+ " t.SERIE AS serie, t.FACULDADE AS codUnidadeEnsino, t.UNIDADE_RESPONSAVEL AS codUnidadeResponsavel, t.NUM_FUNC AS codDocente,"
						+ " t.SIT_TURMA AS situacao, t.VAGAS_CALOUROS AS vagasCalouros, t.VAGAS_VETERANOS AS vagasVeteranos" : "")
				+ " FROM LY_TURMA t JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA WHERE 1 = 1" + (especial ? " AND t.ESPECIAL = 'S'" : "")
				+ e(par, "t.ANO = :an", "an", ano) + e(par, "t.SEMESTRE = :se", "se", semestre) + e(par, "t.FACULDADE = :ue", "ue", unidadeEnsino)
				+ e(par, "t.CURSO = :c", "c", curso) + e(par, "t.TURNO = :tn", "tn", turno) + e(par, "t.CURRICULO = :cu", "cu", curriculo)
				+ e(par, "t.SERIE = :sr", "sr", serie) + e(par, "t.DISCIPLINA = :d", "d", disciplina) + e(par, "t.TURMA = :tu", "tu", turma)
				+ e(par, "d.NOME LIKE :nm", "nm", like(nomeDisciplina))
				+ e(par, "t.NUM_FUNC = :doc", "doc", Validacoes.ehNullOuVazio(docente) ? null : Long.valueOf(docente))
				+ e(par, "EXISTS (SELECT 1 FROM LY_COORDENACAO co WHERE co.CURSO = t.CURSO AND co.NUM_FUNC = :co)", "co",
						Validacoes.ehNullOuVazio(coordenador) ? null : Long.valueOf(coordenador))
				+ e(par, "t.UNIDADE_RESPONSAVEL = :uf", "uf", unidadeFisica)
				+ e(par, "EXISTS (SELECT 1 FROM LY_HOR_AULA h WHERE h.DISCIPLINA = t.DISCIPLINA AND h.TURMA = t.TURMA AND h.ANO = t.ANO"
						+ " AND h.SEMESTRE = t.SEMESTRE AND h.DEPENDENCIA = :dep)", "dep", dependencia)
				+ e(par, "EXISTS (SELECT 1 FROM LY_GRADE_ELETIVAS ge WHERE ge.DISCIPLINA = t.DISCIPLINA AND ge.GRUPO_DISC = :gd)", "gd", grupoDisc)
				+ (atributos != null && atributos.getSort() != null ? "" : " ORDER BY d.NOME" + (porTurma ? ", t.TURMA" : ""));
		// Without atributos the two-argument query runs; with it, atributos is passed along, and
		// the built-in ORDER BY has already been left out when atributos has a sort.
		return atributos == null ? repositorio.buscarSqlMap(sql, par) : repositorio.buscarSqlMap(sql, par, atributos);
	}

	/**
	 * Aliases the group columns to camelCase keys and ends with the curriculum condition, so
	 * callers append AND filters and ORDER BY and supply c, t and cu.
	 */
	private static final String GRUPO_ELET = "SELECT CURSO AS codCurso, TURNO AS codTurno, CURRICULO AS codCurriculo, GRUPO_DISC AS codGrupo, DESCRICAO AS descricao,"
			+ " SERIE AS serie, QTD AS numDisciplinas, CREDITOS AS creditos, HORAS_AULA AS horasAula, HORAS_ESTAGIO AS horasEstagio, HORAS_LAB AS horasLab,"
			+ " OBRIGATORIO AS obrigatorio FROM LY_GRUPO_ELETIVAS WHERE CURSO = :c AND TURNO = :t AND CURRICULO = :cu";

	/**
	 * Grade disciplinas with lower-case aliases; listarDisciplinaGradeSerie edits this text with
	 * replace, so it must keep a single WHERE and a single SELECT.
	 */
	private static final String GRADE_DISC = "SELECT g.DISCIPLINA AS disciplina, d.NOME AS nome, g.SERIE_IDEAL AS serie_ideal, g.OBRIGATORIA AS obrigatoria,"
			+ " d.CREDITOS AS creditos, d.HORAS_AULA AS horas_aula FROM LY_GRADE g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA"
			+ " WHERE g.CURSO = :c AND g.TURNO = :t AND g.CURRICULO = :cu";

	/** Disciplinas da turma-grade (LY_GRADE_TURMA) no período; sem grade_id, as da série na grade do currículo. */
	private List<DataMap> disciplinasDaGradeTurma(Short ano, Byte semestre, String curriculo, String curso, String turno, String serie, String gradeId) {
		// With a gradeId, the grade-turma rows of that period are returned; gradeId is parsed with
		// Long.valueOf.
		if (!Validacoes.ehNullOuVazio(gradeId))
			return lista("SELECT gt.DISCIPLINA AS disciplina, d.NOME AS nome, gt.TURMA AS turma FROM LY_GRADE_TURMA gt JOIN LY_DISCIPLINA d"
					+ " ON d.DISCIPLINA = gt.DISCIPLINA WHERE gt.GRADE_ID = :g AND gt.ANO = :a AND gt.SEMESTRE = :s ORDER BY d.NOME",
					"g", Long.valueOf(gradeId), "a", ano, "s", semestre);
		DataMap par = p("c", curso, "t", turno, "cu", curriculo);
		// Without a gradeId, the series text goes through curto, so an empty series means every
		// series of the curriculum.
		return repositorio.buscarSqlMap(GRADE_DISC + e(par, "g.SERIE_IDEAL = :sr", "sr", curto(serie)) + " ORDER BY d.NOME", par);
	}

	/** Publicações de turma (LY_PUBLICACAO_TURMA) com disciplina, turma e docente; filtros opcionais. */
	private List<DataMap> publicacoesTurma(DataMap par, String filtros) {
		// filtros must start with AND and use the parameters in par. The LEFT JOIN keeps
		// publications whose NUM_FUNC has no LY_DOCENTE row, with nomeDocente null.
		return repositorio.buscarSqlMap("SELECT pt.PUBLICACAO AS publicacao, pt.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, pt.TURMA AS codTurma,"
				+ " pt.ANO AS ano, pt.SEMESTRE AS semestre, pt.NUM_FUNC AS codDocente, dc.NOME_COMPL AS nomeDocente FROM LY_PUBLICACAO_TURMA pt"
				+ " JOIN LY_DISCIPLINA d ON d.DISCIPLINA = pt.DISCIPLINA LEFT JOIN LY_DOCENTE dc ON dc.NUM_FUNC = pt.NUM_FUNC WHERE 1 = 1" + filtros
				+ " ORDER BY pt.ANO DESC, pt.SEMESTRE DESC, pt.PUBLICACAO DESC", par);
	}

	private List<DataMap> publicacoesDisciplina(DataMap par, String filtros) {
		// Follows the same contract as publicacoesTurma, for discipline-level publications.
		return repositorio.buscarSqlMap("SELECT pd.PUBLICACAO AS publicacao, pd.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, pd.NUM_FUNC AS codDocente,"
				+ " dc.NOME_COMPL AS nomeDocente FROM LY_PUBLICACAO_DISCIPLINA pd JOIN LY_DISCIPLINA d ON d.DISCIPLINA = pd.DISCIPLINA"
				+ " LEFT JOIN LY_DOCENTE dc ON dc.NUM_FUNC = pd.NUM_FUNC WHERE 1 = 1" + filtros + " ORDER BY pd.PUBLICACAO DESC", par);
	}

	private List<DataMap> publicacoesDocente(DataMap par, String filtros) {
		// Unlike the other two, the docente join is inner, so a publication without a LY_DOCENTE
		// row is left out.
		return repositorio.buscarSqlMap("SELECT pdo.PUBLICACAO AS publicacao, pdo.NUM_FUNC AS codDocente, dc.NOME_COMPL AS nomeDocente FROM LY_PUBLICACAO_DOCENTE pdo"
				+ " JOIN LY_DOCENTE dc ON dc.NUM_FUNC = pdo.NUM_FUNC WHERE 1 = 1" + filtros + " ORDER BY pdo.PUBLICACAO DESC", par);
	}

	// ---- demais consultas (os que ainda lançam UnsupportedOperationException não têm chamadores nem sentido deduzível) ----

	public List<DataMap> listarCoordenadoresCursoDistintosPorDocenteCursoUnidadeClassificacaoTipo( String codigoDocente, Long codigoCurso, String codigoUnidade, String codigoClassificacao, String tipo, Date dataInicio, Date dataFim, String situacao) {
		DataMap par = new DataMap();
		// The two date filters select coordinations overlapping the window: ended on or after
		// dataInicio and started on or before dataFim. codigoDocente is parsed as a Long, and
		// codigoCurso is turned into text.
		return repositorio.buscarSqlMap("SELECT DISTINCT co.NUM_FUNC AS codCoordenador, d.NOME_COMPL AS nomeCoordenador, co.CURSO AS codCurso, c.NOME AS nomeCurso,"
				+ " co.UNID_FISICA AS unidadeFisica, co.CLASSIFICACAO AS classificacao, co.TIPO_COORD AS tipo FROM LY_COORDENACAO co JOIN LY_DOCENTE d"
				+ " ON d.NUM_FUNC = co.NUM_FUNC JOIN LY_CURSO c ON c.CURSO = co.CURSO WHERE 1 = 1"
				+ e(par, "co.NUM_FUNC = :n", "n", Validacoes.ehNullOuVazio(codigoDocente) ? null : Long.valueOf(codigoDocente))
				+ e(par, "co.CURSO = :c", "c", codigoCurso == null ? null : codigoCurso.toString()) + e(par, "co.UNID_FISICA = :u", "u", codigoUnidade)
				+ e(par, "co.CLASSIFICACAO = :cl", "cl", codigoClassificacao) + e(par, "co.TIPO_COORD = :tp", "tp", tipo)
				+ e(par, "(co.DT_FIM IS NULL OR co.DT_FIM >= :ini)", "ini", dataInicio) + e(par, "(co.DT_INI IS NULL OR co.DT_INI <= :fim)", "fim", dataFim)
				+ e(par, "d.ATIVO = :at", "at", situacao) + " ORDER BY d.NOME_COMPL, co.CURSO", par);
	}
	public List<DataMap> listarCoordenadoresCurso(String codigoCurso, Long codigoCoordenador, String nomeCoordenador, Date dataReferencia, String codigoUsuario) {
		DataMap par = new DataMap();
		// dataReferencia keeps only coordinations valid on that day, and its one parameter appears
		// twice in the condition; nomeCoordenador is matched as a substring.
		return repositorio.buscarSqlMap("SELECT DISTINCT co.CURSO AS codCurso, c.NOME AS nomeCurso, co.NUM_FUNC AS codCoordenador, d.NOME_COMPL AS nomeCoordenador,"
				+ " d.E_MAIL AS email, co.TIPO_COORD AS tipo, co.DT_INI AS dataInicio, co.DT_FIM AS dataFim FROM LY_COORDENACAO co"
				+ " JOIN LY_DOCENTE d ON d.NUM_FUNC = co.NUM_FUNC JOIN LY_CURSO c ON c.CURSO = co.CURSO WHERE 1 = 1"
				+ e(par, "co.CURSO = :c", "c", codigoCurso) + e(par, "co.NUM_FUNC = :n", "n", codigoCoordenador) + e(par, "d.NOME_COMPL LIKE :nome", "nome",
						nomeCoordenador == null ? null : "%" + nomeCoordenador + "%")
				+ e(par, "(co.DT_INI IS NULL OR co.DT_INI <= :ref) AND (co.DT_FIM IS NULL OR co.DT_FIM >= :ref)", "ref", dataReferencia)
				+ e(par, "d.WINUSUARIO = :u", "u", codigoUsuario) + " ORDER BY d.NOME_COMPL", par);
	}
	public List<DataMap> obterCalendarioDeProvas(Long codigoPessoa, String codigoAluno, Short ano, Byte semestre, Date dataInicio, Date dataFim, String codigoDisciplina, String codigoTurma, String codigoProva, boolean apenasAtivas) {
		DataMap par = new DataMap();
		String f = filtrosMatricula(par, codigoPessoa, codigoAluno, ano, semestre, codigoDisciplina, codigoTurma, apenasAtivas);
		// MATR_ALUNO.replace splices the LY_PROVA join in front of its only WHERE; provas without
		// a DT_PROVA are never listed.
		return repositorio.buscarSqlMap("SELECT p.DT_PROVA AS data, p.PROVA AS codProva, p.NOME AS nomeProva, m.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina,"
				+ " m.TURMA AS codTurma, m.ANO, m.SEMESTRE, p.LOCAL_TRABALHO AS local"
				+ MATR_ALUNO.replace(" WHERE", " JOIN LY_PROVA p ON p.DISCIPLINA = m.DISCIPLINA AND p.TURMA = m.TURMA AND p.ANO = m.ANO AND p.SEMESTRE = m.SEMESTRE WHERE")
				+ f + " AND p.DT_PROVA IS NOT NULL" + e(par, "p.DT_PROVA >= :ini", "ini", dataInicio) + e(par, "p.DT_PROVA <= :fim", "fim", dataFim)
				+ e(par, "p.PROVA = :pr", "pr", codigoProva) + " ORDER BY p.DT_PROVA", par);
	}
	public List<DataMap> listarPlanoDidaticoPedagogicoDetalhes( String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, String aula) {
		DataMap par = p("d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
		// TURMA_KEY follows WHERE directly; aula, when given, narrows the result to one lesson.
		return repositorio.buscarSqlMap("SELECT AULA AS aula, ASSUNTO_ATIVIDADES AS assuntoAtividades, RECURSOS AS recursos, OBSERVACOES AS observacoes,"
				+ " BIBLIOGRAFIA AS bibliografia, SUBDISCIPLINA AS subdisciplina FROM LY_PLAN_DIDAT_PEDAG_T WHERE" + TURMA_KEY
				+ e(par, "AULA = :au", "au", aula) + " ORDER BY AULA", par);
	}
	public List<DataMap> listarCoordenadoresPorAluno(String codigoAluno) {
		// Current coordinators of the aluno's course; a coordination with a null TURNO or
		// CURRICULO applies to every turno or curriculum.
		return lista("SELECT DISTINCT co.CURSO AS codCurso, co.NUM_FUNC AS codCoordenador, d.NOME_COMPL AS nomeCoordenador, d.E_MAIL AS email, co.TIPO_COORD AS tipo"
				+ " FROM LY_COORDENACAO co JOIN LY_DOCENTE d ON d.NUM_FUNC = co.NUM_FUNC JOIN LY_ALUNO a ON a.CURSO = co.CURSO WHERE a.ALUNO = :al"
				+ " AND (co.TURNO IS NULL OR co.TURNO = a.TURNO) AND (co.CURRICULO IS NULL OR co.CURRICULO = a.CURRICULO)"
				+ " AND (co.DT_INI IS NULL OR co.DT_INI <= :hoje) AND (co.DT_FIM IS NULL OR co.DT_FIM >= :hoje) ORDER BY d.NOME_COMPL",
				"al", codigoAluno, "hoje", new Date());
	}
	public DataMap obterSubTurma(String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		// Reads SUBTURMA1 and SUBTURMA2 of the aluno's matricula in the turma.
		return unico("SELECT ALUNO, DISCIPLINA, TURMA, ANO, SEMESTRE, SUBTURMA1, SUBTURMA2 FROM LY_MATRICULA WHERE ALUNO = :al AND" + TURMA_KEY,
				"al", codigoAluno, "d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
	}
	public List<DataMap> obterListaDePublicacoesDocente(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, Date dataInicio, Date dataFim) {
		DataMap par = p("d", codigoDisciplina);
		// Publications of docentes who are responsible for a turma of the disciplina; turma, ano
		// and semestre narrow that turma when given.
		return publicacoesDocente(par, " AND EXISTS (SELECT 1 FROM LY_TURMA t WHERE t.NUM_FUNC = pdo.NUM_FUNC AND t.DISCIPLINA = :d"
				+ e(par, "t.TURMA = :t", "t", codigoTurma) + e(par, "t.ANO = :a", "a", ano) + e(par, "t.SEMESTRE = :s", "s", semestre) + ")");
	}
	public List<DataMap> obterListaDePublicacoesTurma(String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, Date dataInicio, Date dataFim) {
		DataMap par = new DataMap();
		// With an aluno, only publications of turmas in which that aluno has a matricula are kept.
		return publicacoesTurma(par, e(par, "EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = :al AND m.DISCIPLINA = pt.DISCIPLINA AND m.TURMA = pt.TURMA"
				+ " AND m.ANO = pt.ANO AND m.SEMESTRE = pt.SEMESTRE)", "al", codigoAluno) + e(par, "pt.DISCIPLINA = :d", "d", codigoDisciplina)
				+ e(par, "pt.TURMA = :t", "t", codigoTurma) + e(par, "pt.ANO = :a", "a", ano) + e(par, "pt.SEMESTRE = :s", "s", semestre));
	}
	public List<DataMap> obterListaDePublicacoesDisciplina(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, String codigoAluno, Date dataInicio, Date dataFim) {
		DataMap par = p("d", codigoDisciplina);
		// Without an aluno, every publication of the disciplina is returned.
		if (Validacoes.ehNullOuVazio(codigoAluno)) return publicacoesDisciplina(par, " AND pd.DISCIPLINA = :d");
		par.put("al", codigoAluno);
		// With an aluno, a matricula in the disciplina is required, narrowed to the given turma
		// and period.
		return publicacoesDisciplina(par, " AND pd.DISCIPLINA = :d AND EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = :al AND m.DISCIPLINA = pd.DISCIPLINA"
				+ e(par, "m.TURMA = :t", "t", codigoTurma) + e(par, "m.ANO = :a", "a", ano) + e(par, "m.SEMESTRE = :s", "s", semestre) + ")");
	}
	public List<DataMap> listarDisciplinasMatriculadasAluno(Long codigoPessoa, String codigoAluno, Short ano, Byte semestre, String codigoDisciplina, Boolean semSubturmas, Boolean incluiCancelados, Boolean incluiTrancados) {
		DataMap par = new DataMap();
		String f = filtrosMatricula(par, codigoPessoa, codigoAluno, ano, semestre, codigoDisciplina, null, false);
		// semSubturmas returns NULL subturma columns so the keys still exist. Cancelado and
		// Trancado rows are excluded unless incluiCancelados or incluiTrancados is TRUE.
		return repositorio.buscarSqlMap("SELECT m.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, m.TURMA AS codTurma, m.ANO, m.SEMESTRE, m.SIT_MATRICULA,"
				+ (Boolean.TRUE.equals(semSubturmas) ? " NULL AS codSubTurma1, NULL AS codSubTurma2" : " m.SUBTURMA1 AS codSubTurma1, m.SUBTURMA2 AS codSubTurma2")
				+ MATR_ALUNO + f + (Boolean.TRUE.equals(incluiCancelados) ? "" : " AND m.SIT_MATRICULA <> 'Cancelado'")
				+ (Boolean.TRUE.equals(incluiTrancados) ? "" : " AND m.SIT_MATRICULA <> 'Trancado'") + " ORDER BY m.ANO, m.SEMESTRE, d.NOME", par);
	}
	public List<DataMap> listarNotasEFrequencia(Long codigoAluno, String codigoUnidade, Short ano, Byte semestre, String codigoCurso, String codigoGrade, String codigoDisciplina, Byte tipoAvaliacao, Boolean considerarDecimais, boolean apenasAtivas, Boolean desprezarBoletim, Boolean exibirTrabFinal, Boolean desconsiderarNotaOnfirmAprov) {
		DataMap par = new DataMap();
		String f = filtrosMatricula(par, codigoAluno, codigoUnidade, ano, semestre, codigoCurso, null, false);
		// One row per matricula, with the summed faltas taken from a subquery; Cancelado and
		// Trancado rows are excluded unless desprezarBoletim or exibirTrabFinal is TRUE.
		List<DataMap> discs = repositorio.buscarSqlMap("SELECT m.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, m.TURMA AS codTurma, m.ANO, m.SEMESTRE,"
				+ " m.SIT_MATRICULA AS situacao, m.CONCEITO_FIM AS mediaFinal, d.N_CASAS_DEC AS qtdCasasDecimaisDaNota, t.AULAS_PREVISTAS AS aulasPrevistas,"
				+ " (SELECT SUM(f.FALTAS) FROM LY_FALTA f WHERE f.ALUNO = m.ALUNO AND f.DISCIPLINA = m.DISCIPLINA AND f.TURMA = m.TURMA AND f.ANO = m.ANO"
				+ " AND f.PERIODO = m.SEMESTRE" + e(par, "f.FREQ = :fr", "fr", codigoDisciplina) + ") AS faltas"
				+ MATR_ALUNO.replace(" WHERE", " JOIN LY_TURMA t ON t.DISCIPLINA = m.DISCIPLINA AND t.TURMA = m.TURMA AND t.ANO = m.ANO AND t.SEMESTRE = m.SEMESTRE WHERE")
				+ f + (Boolean.TRUE.equals(desprezarBoletim) ? "" : " AND m.SIT_MATRICULA <> 'Cancelado'")
				+ (Boolean.TRUE.equals(exibirTrabFinal) ? "" : " AND m.SIT_MATRICULA <> 'Trancado'") + " ORDER BY m.ANO, m.SEMESTRE, d.NOME", par);
		// For each row a further query loads the notas, so the cost grows with the number of rows;
		// semestre is read as text and parsed into the Byte that obterNotasAluno takes.
		for (DataMap d : discs) {
			d.put("notas", obterNotasAluno(codigoUnidade, d.getString("codDisciplina"), d.getString("codTurma"),
					d.getShort("ano"), Byte.valueOf(d.getString("semestre")), codigoGrade, tipoAvaliacao, Boolean.TRUE.equals(considerarDecimais)));
			// faltas is null when LY_FALTA has no rows, and calculaPercentualPresenca treats that
			// as zero. Example: 40 aulas previstas and 6 faltas give 85.00.
			d.put("percentualPresenca", calculaPercentualPresenca(d.getBigDecimal("aulasPrevistas"), d.getBigDecimal("faltas")));
		}
		return discs;
	}
	public List<DataMap> obterNotasAluno(String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, String codigoProva, Byte subperiodo, boolean apenasAtivas) {
		DataMap par = p("al", codigoAluno, "d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
		// The LEFT JOIN lists every prova of the turma, with nota null when the aluno has none.
		// With apenasAtivas, a second map adds hoje and copies pr and sp from par; Java evaluates
		// the SQL argument first, so e has already put them there when they were given.
		return repositorio.buscarSqlMap("SELECT p.PROVA AS prova, p.NOME AS nomeProva, p.DT_PROVA AS dataProva, p.NOTA_MAX AS notaMaxima, n.CONCEITO AS nota,"
				+ " p.SUBPERIODO AS subperiodo FROM LY_PROVA p LEFT JOIN LY_NOTA n ON n.DISCIPLINA = p.DISCIPLINA AND n.TURMA = p.TURMA AND n.ANO = p.ANO"
				+ " AND n.SEMESTRE = p.SEMESTRE AND n.PROVA = p.PROVA AND n.ALUNO = :al WHERE p.DISCIPLINA = :d AND p.TURMA = :t AND p.ANO = :a AND p.SEMESTRE = :s"
				+ e(par, "p.PROVA = :pr", "pr", codigoProva) + e(par, "p.SUBPERIODO = :sp", "sp", subperiodo)
				+ (apenasAtivas ? " AND (p.DATA_DIVULGACAO_AOL IS NULL OR p.DATA_DIVULGACAO_AOL <= :hoje)" : "") + " ORDER BY p.ORDEM, p.PROVA",
				apenasAtivas ? p("al", codigoAluno, "d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre, "hoje", new Date(), "pr", par.get("pr"), "sp", par.get("sp")) : par);
	}
	public List<DataMap> obterEventosDiariosAluno(Long codigoPessoa, String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre, Date dataInicio, Date dataFim, boolean ativo) {
		List<DataMap> eventos = new ArrayList<DataMap>();
		// Lessons come from obtemAulasDoAluno and are kept when the turma matches; if ano or
		// semestre is given, an extra LY_AGENDA query confirms the period, one query per lesson.
		for (DataMap a : obtemAulasDoAluno(codigoAluno, dataInicio, dataFim, codigoDisciplina, ativo))
			if ((codigoTurma == null || codigoTurma.equals(a.getString("codTurma"))) && (ano == null && semestre == null
					|| existe("SELECT 1 FROM LY_AGENDA WHERE AGENDA = :ag" + (ano != null ? " AND ANO = :a" : "") + (semestre != null ? " AND SEMESTRE = :s" : ""),
							"ag", a.get("agenda"), "a", ano, "s", semestre))) { a.put("tipo", "Aula"); eventos.add(a); }
		// Provas are appended after the lessons and are always restricted to active matriculas;
		// the combined list is not sorted.
		for (DataMap pr : obterCalendarioDeProvas(codigoPessoa, codigoAluno, ano, semestre, dataInicio, dataFim, codigoDisciplina, codigoTurma, null, true)) {
			pr.put("tipo", "Prova"); eventos.add(pr);
		}
		return eventos;
	}
	public List<DataMap> obterCalendario(Long codigoPessoa, String codigoAluno, Date dataInicio, Date dataFim, String tipoEvento, boolean apenasAtivos) {
		List<DataMap> linha = new ArrayList<DataMap>();
		// A null tipoEvento collects provas, eventos and feriados; otherwise the names prova,
		// evento and feriado each select one kind, ignoring case.
		if (tipoEvento == null || "prova".equalsIgnoreCase(tipoEvento))
			for (DataMap m : obterCalendarioDeProvas(codigoPessoa, codigoAluno, null, null, dataInicio, dataFim, null, null, null, true)) {
				m.put("tipo", "Prova"); m.put("descricao", m.getString("nomeProva") + " - " + m.getString("nomeDisciplina")); linha.add(m);
			}
		if (tipoEvento == null || "evento".equalsIgnoreCase(tipoEvento))
			for (DataMap m : listarEventosCalendario(codigoPessoa, codigoAluno, dataInicio, dataFim, null, apenasAtivos)) { m.put("tipo", "Evento"); linha.add(m); }
		if (tipoEvento == null || "feriado".equalsIgnoreCase(tipoEvento))
			for (DataMap m : obtemFeriadosDoAluno(codigoAluno, dataInicio, dataFim)) { m.put("tipo", "Feriado"); linha.add(m); }
		// Sorts all kinds together by data; every row must carry a non-null Date under data, or
		// compare throws NullPointerException.
		java.util.Collections.sort(linha, new java.util.Comparator<DataMap>() {
			public int compare(DataMap x, DataMap y) { return ((Date) x.get("data")).compareTo((Date) y.get("data")); }
		});
		return linha;
	}
	public List<DataMap> listarEventosCalendario(Long codigoPessoa, String codigoAluno, Date dataInicio, Date dataFim, String tipoEvento, boolean EhNormal) {
		DataMap par = p("al", codigoAluno);
		// Events that overlap the window, that is, ending on or after dataInicio and starting on
		// or before dataFim; tipoEvento filters by EVENTO code.
		return repositorio.buscarSqlMap("SELECT ec.DT_INICIO AS data, ec.DT_INICIO AS dataInicio, ec.DT_FIM AS dataFim, ec.EVENTO AS codEvento, ev.DESCRICAO AS descricao"
				+ " FROM LY_EVENTO_CURSO ec JOIN LY_EVENTO ev ON ev.EVENTO = ec.EVENTO JOIN LY_ALUNO a ON a.CURSO = ec.CURSO WHERE a.ALUNO = :al"
				+ e(par, "a.PESSOA = :pe", "pe", codigoPessoa) + e(par, "ec.DT_FIM >= :ini", "ini", dataInicio) + e(par, "ec.DT_INICIO <= :fim", "fim", dataFim)
				+ e(par, "ec.EVENTO = :ev", "ev", tipoEvento) + " ORDER BY ec.DT_INICIO", par);
	}
	public List<DataMap> obterListaDeHorarios(Long codigoPessoa, String codigoAluno, Short ano, Byte semestre, Byte dia, String codigoDisciplina, String codigoTurma, String codigoSubTurma, String codigoSala, Short numeroPeriodo) {
		DataMap par = new DataMap();
		String f = filtrosMatricula(par, codigoPessoa, codigoAluno, ano, semestre, codigoDisciplina, codigoTurma, true);
		// Only active matriculas are used, and codigoSubTurma matches either subturma column; the
		// rows pass through diaComoByte before they are returned.
		return diaComoByte(repositorio.buscarSqlMap("SELECT DISTINCT m.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, m.TURMA AS codTurma, m.ANO, m.SEMESTRE,"
				+ " m.SUBTURMA1 AS codSubTurma, h.DIA_SEMANA AS diaSemana, h.AULA, h.HORAINI_AULA AS horaInicioAula, h.HORAFIM_AULA AS horaFimAula, h.DEPENDENCIA AS sala"
				+ MATR_ALUNO.replace(" WHERE", " JOIN LY_HOR_AULA h ON h.DISCIPLINA = m.DISCIPLINA AND h.TURMA = m.TURMA AND h.ANO = m.ANO AND h.SEMESTRE = m.SEMESTRE WHERE")
				+ f + e(par, "h.DIA_SEMANA = :dia", "dia", dia) + e(par, "(m.SUBTURMA1 = :sub OR m.SUBTURMA2 = :sub)", "sub", codigoSubTurma)
				+ e(par, "h.DEPENDENCIA = :sala", "sala", codigoSala) + e(par, "h.AULA = :aula", "aula", numeroPeriodo)
				+ " ORDER BY h.DIA_SEMANA, h.HORAINI_AULA, h.AULA", par));
	}

	/** The rows with the lesson's day (LY_HOR_AULA.DIA_SEMANA, numeric(1,0): read as BigDecimal) as the Byte the callers
	 *  read (the WAP portal's days with lessons and lessons of a day). */
	private static List<DataMap> diaComoByte(List<DataMap> linhas) {
		// Overwrites the value in place and returns the same list.
		for (DataMap l : linhas)
			l.put("diaSemana", l.getByte("diaSemana"));
		return linhas;
	}
	public List<DataMap> obterIndiceAluno(Long codigoPessoa, String codigoAluno) {
		DataMap par = p("al", codigoAluno);
		// Only indices already published (DT_DIVULG null or past) are returned; a second map is
		// built with hoje, copying pe from par after e has run.
		return repositorio.buscarSqlMap("SELECT i.INDICE AS codIndice, i.DESCRICAO AS descricao, i.VALOR AS valor, i.ANO AS ano, i.PERIODO AS periodo,"
				+ " i.CURSO AS codCurso, i.DT_DIVULG AS dataDivulgacao FROM LY_INDICE_ALUNO i JOIN LY_ALUNO a ON a.ALUNO = i.ALUNO WHERE i.ALUNO = :al"
				+ e(par, "a.PESSOA = :pe", "pe", codigoPessoa) + " AND (i.DT_DIVULG IS NULL OR i.DT_DIVULG <= :hoje) ORDER BY i.ANO, i.PERIODO, i.INDICE",
				p("al", codigoAluno, "pe", par.get("pe"), "hoje", new Date()));
	}
	public List<DataMap> listarDisciplinasPendentes(Long codigoAluno, String codigoCurso, boolean ativa, Short ano, Boolean preReq, Boolean preReqRestringe, String curriculo, Boolean atualizarEstrutura, Boolean associar, Short ano2, Byte semestre, Boolean pendentesPlanejamento, String serie) {
		return listarDisciplinasPendentes(codigoCurso, ano, preReq, preReqRestringe, curriculo, atualizarEstrutura, associar, ano2, semestre, pendentesPlanejamento, serie, ativa);
	}
	public List<DataMap> spDisciplinasPendentes(String codigoCurso, Short serie, Boolean pendentesMatricula, Boolean pendentesHistorico, Boolean cadeiasPreRequisito, Boolean incluirRequisitoTurmasAnoInferior, Boolean pendentesDependencia, Short ano, Byte semestre, Boolean considerarFormulaEquivalente, String codigoDisciplina, String planejamentoEventoId, String codigoGrade, Boolean opcionalOptativa, Boolean desconsiderarFaltasDisciplina) {
		// Each Boolean goes through sim, so null means off; opcionalOptativa TRUE drops the serie
		// limit.
		return pendentes(codigoCurso, planejamentoEventoId, codigoGrade, codigoDisciplina, sim(opcionalOptativa) ? null : serie, null, null, null,
				sim(pendentesMatricula), sim(incluirRequisitoTurmasAnoInferior), sim(pendentesHistorico), sim(pendentesMatricula), ano, semestre);
	}
	public List<DataMap> listarDisciplinasPendentes(String codigoCurso, Short serie, Boolean pendenteMatricula, Boolean aprovacao, String disciplina, Boolean desconsiderarDependencia, Boolean considerarDescricao, Short filtroPeriodo, Byte filtroSemestre, Boolean filtroNaturezaDisciplina, String codigoGrade, boolean ativo) {
		// filtroNaturezaDisciplina TRUE drops the ano and semestre filters.
		return pendentes(codigoCurso, null, null, null, serie, disciplina, codigoGrade, null, sim(considerarDescricao), sim(desconsiderarDependencia),
				sim(aprovacao), sim(pendenteMatricula), sim(filtroNaturezaDisciplina) ? null : filtroPeriodo, sim(filtroNaturezaDisciplina) ? null : filtroSemestre);
	}
	public Set<String> obtemEquivalentesCursadas(String codigoAluno, String codigoCurso) {
		// Delegates to the parser overload that takes the aluno and course codes.
		return new techne.lyceum.util.FormulaParser(this).obterCodigosDisciplinasEquivalentes(codigoAluno, codigoCurso);
	}
	public String obterFormula(String codigoAluno, String codigoDisciplina, String tipoFormula) {
		DataMap a = curriculoAluno(codigoAluno);
		// A tipoFormula of formulaPrereq, in any case, selects the prerequisite formula; any other
		// value, null included, selects the equivalence formula.
		return formula(a.getString("curso"), a.getString("turno"), a.getString("curriculo"), codigoDisciplina, "formulaPrereq".equalsIgnoreCase(tipoFormula));
	}
	public List<DataMap> disciplinasPendentes(String codigoCurso, String codigoGrade, String disciplinaSelecionada, String codigoDisciplina, Short serieSelecionada, Boolean pendenteMatricula, Boolean aprovacao, Boolean considerarAprovFinal, String serie, Integer dependenciaDisciplina, Boolean desconsiderarPendentesNota, Boolean desconsiderarPendentes, Boolean desconsiderarPendentesSistema, String turma, String isSerieAtual) {
		// The last two texts are parsed with curto and octeto, so non-numeric values throw
		// NumberFormatException.
		return pendentes(codigoCurso, codigoGrade, disciplinaSelecionada, codigoDisciplina, serieSelecionada, serie, null, null, sim(pendenteMatricula),
				sim(desconsiderarPendentesNota), sim(aprovacao), sim(pendenteMatricula), curto(turma), octeto(isSerieAtual));
	}
	public List<DataMap> disciplinasAproveitadas(String codigoAluno, String curso, String turno, String curriculo, Short serieMaxima, Boolean considerarAprovFinal, Boolean desprezarRep, Boolean reprovPresenca, String serie, Integer serieSelecionada, Boolean aprovPendHist, Boolean naoImprimirHistorico, Boolean considerarAproveitamento, String turma, String isSerieAtual) {
		DataMap a = curriculoAluno(codigoAluno);
		DataMap par = p("c", curso != null ? curso : a.getString("curso"), "t", turno != null ? turno : a.getString("turno"),
				"cu", curriculo != null ? curriculo : a.getString("curriculo"));
		// Grade disciplinas of the curriculum, with the given parts overriding the aluno's own;
		// serie S keeps only RETEM_SERIE rows, and serieMaxima bounds SERIE_IDEAL when it is zero
		// or more.
		List<DataMap> grade = repositorio.buscarSqlMap(GRADE_DISC + (serieMaxima != null && serieMaxima >= 0 ? e(par, "g.SERIE_IDEAL <= :s", "s", serieMaxima) : "")
				+ ("S".equals(serie) ? " AND g.RETEM_SERIE = 'S'" : "") + " ORDER BY g.SERIE_IDEAL, d.NOME", par);
		// Done disciplinas: history, plus the matricula and pre-matricula sources according to the
		// two flags.
		List<String> feitas = cursadas(codigoAluno, sim(considerarAprovFinal), sim(aprovPendHist));
		techne.lyceum.util.FormulaParser parser = new techne.lyceum.util.FormulaParser(this);
		List<DataMap> aproveitadas = new ArrayList<DataMap>();
		for (DataMap g : grade) {
			String d = g.getString("disciplina");
			// A disciplina done directly is its own disciplinaCursada; otherwise the first code
			// the equivalence set's iterator yields is used, so with several equivalents the
			// choice follows the set's order.
			String cursada = feitas.contains(d) ? d : null;
			if (cursada == null) {
				String f = formula(par.getString("c"), par.getString("t"), par.getString("cu"), d, false);
				Set<String> eq = Validacoes.ehNullOuVazio(f) ? null : parser.obterCodigosDisciplinasEquivalentes(f, feitas);
				if (eq != null && !eq.isEmpty()) cursada = eq.iterator().next();
			}
			// Only grade rows with a direct or equivalent match are returned, each tagged with
			// disciplinaCursada. Example: MAT1 in the history gives disciplinaCursada MAT1.
			if (cursada != null) { g.put("disciplinaCursada", cursada); aproveitadas.add(g); }
		}
		return aproveitadas;
	}
	public List<DataMap> obterHorariosDocenteCoordenador(Long codigoMatDocente, String codigoUnidadeResponsavel, Short anoTurma, Byte semestreTurma, Byte diaHorario, Date horaInicio, String codigoDisciplina) {
		DataMap par = p("n", codigoMatDocente);
		// The LEFT JOIN keeps docente lessons that have no LY_HOR_AULA row, with null times;
		// filtering on horaInicio drops them, though, since a null time never equals :h.
		return repositorio.buscarSqlMap("SELECT DISTINCT ad.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, ad.TURMA AS codTurma, ad.ANO, ad.SEMESTRE,"
				+ " ad.DIA_SEMANA AS diaSemana, ad.AULA AS aula, h.HORAINI_AULA AS horaInicioAula, h.HORAFIM_AULA AS horaFimAula, h.DEPENDENCIA AS sala"
				+ " FROM LY_AULA_DOCENTE ad JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ad.DISCIPLINA JOIN LY_TURMA t ON t.DISCIPLINA = ad.DISCIPLINA"
				+ " AND t.TURMA = ad.TURMA AND t.ANO = ad.ANO AND t.SEMESTRE = ad.SEMESTRE LEFT JOIN LY_HOR_AULA h ON h.DISCIPLINA = ad.DISCIPLINA AND h.TURMA = ad.TURMA"
				+ " AND h.ANO = ad.ANO AND h.SEMESTRE = ad.SEMESTRE AND h.DIA_SEMANA = ad.DIA_SEMANA AND h.AULA = ad.AULA WHERE ad.NUM_FUNC = :n"
				+ e(par, "t.UNIDADE_RESPONSAVEL = :u", "u", codigoUnidadeResponsavel) + e(par, "ad.ANO = :a", "a", anoTurma) + e(par, "ad.SEMESTRE = :s", "s", semestreTurma)
				+ e(par, "ad.DIA_SEMANA = :dia", "dia", diaHorario) + e(par, "h.HORAINI_AULA = :h", "h", horaInicio) + e(par, "ad.DISCIPLINA = :di", "di", codigoDisciplina)
				+ " ORDER BY ad.DIA_SEMANA, h.HORAINI_AULA, ad.AULA", par);
	}
	public List<DataMap> listarAgendasDocente(Long codigoMatDocente, Short anoTurma, Integer mes) {
		// Builds a half-open month window, and clear() zeroes every field so the start is
		// midnight. Example: mes 2 spans from the first of February up to, but not including, the
		// first of March, while mes null spans the whole year. A null anoTurma throws
		// NullPointerException on unboxing.
		java.util.Calendar c = java.util.Calendar.getInstance();
		c.clear();
		c.set(anoTurma, mes == null ? 0 : mes - 1, 1);
		Date ini = c.getTime();
		c.add(mes == null ? java.util.Calendar.YEAR : java.util.Calendar.MONTH, 1);
		// Entries in which the docente is either the regular or the substitute teacher both count.
		return lista("SELECT ag.AGENDA AS agenda, ag.DATA AS data, ag.HORA_INICIO AS horaInicio, ag.HORA_FIM AS horaFim, ag.AULA AS aula, ag.DISCIPLINA AS codDisciplina,"
				+ " d.NOME AS nomeDisciplina, ag.TURMA AS codTurma, ag.ANO AS ano, ag.SEMESTRE AS semestre, ag.DESCRICAO AS descricao, ag.CANCELADA AS cancelada"
				+ " FROM LY_AGENDA ag JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ag.DISCIPLINA WHERE (ag.NUM_FUNC = :n OR ag.NUM_FUNC_SUBST = :n)"
				+ " AND ag.DATA >= :ini AND ag.DATA < :fim ORDER BY ag.DATA, ag.HORA_INICIO", "n", codigoMatDocente, "ini", ini, "fim", c.getTime());
	}
	public List<String> listarCodigosDisciplinasDaGrade(String curso, String turno, String curriculo , Short serie) {
		List<String> codigos = new ArrayList<String>();
		// Matches the exact series only, unlike the up-to-series filters used elsewhere.
		for (DataMap g : lista("SELECT DISCIPLINA" + GRADE + " AND SERIE_IDEAL = :s ORDER BY DISCIPLINA", "c", curso, "t", turno, "cu", curriculo, "s", serie))
			codigos.add(g.getString("disciplina"));
		return codigos;
	}
	public boolean verificarDisciplinaPorCampoLyDisciplina(String codigoDisciplina, String campo, String valor) {
		// The field name is concatenated into the SQL, so it must be a plain identifier: ATIVA
		// passes, while any text with spaces, quotes or semicolons throws LyceumException.
		if (campo == null || !campo.matches("[A-Za-z][A-Za-z0-9_]*")) throw new LyceumException("Campo inválido: " + campo);
		return existe("SELECT 1 FROM LY_DISCIPLINA WHERE DISCIPLINA = :d AND " + campo + " = :v", "d", codigoDisciplina, "v", valor);
	}
	public List<String> listarCodigosDisciplinasDaGradeSerie( Long associaTurmaAtrasadosId) {
		List<String> codigos = new ArrayList<String>();
		// Distinct disciplina codes of one LY_GRADE_TURMA grade.
		for (DataMap g : lista("SELECT DISTINCT DISCIPLINA FROM LY_GRADE_TURMA WHERE GRADE_ID = :g ORDER BY DISCIPLINA", "g", associaTurmaAtrasadosId))
			codigos.add(g.getString("disciplina"));
		return codigos;
	}
	public DataMap obterDadosHistogramaNota(String codigoAluno, String codigoTurma, String codigoDisciplina, String codigoProva, Short ano, Byte semestre) {
		DataMap par = p("d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre, "pr", codigoProva);
		// Header data: the prova name, the maximum mark and the disciplina's decimal places; an
		// unknown prova gives an empty map that still receives the statistics.
		DataMap h = repositorio.buscaResultadoUnicoSql("SELECT p.NOME AS nomeProva, p.NOTA_MAX AS notaMax, d.N_CASAS_DEC_MEDIA AS qtdCasasDecimaisDaMediaFinal"
				+ " FROM LY_PROVA p JOIN LY_DISCIPLINA d ON d.DISCIPLINA = p.DISCIPLINA WHERE p.DISCIPLINA = :d AND p.TURMA = :t AND p.ANO = :a AND p.SEMESTRE = :s"
				+ " AND p.PROVA = :pr", par);
		if (h == null) h = new DataMap();
		// The decimal places are converted to Short before being handed back.
		if (h.get("qtdCasasDecimaisDaMediaFinal") != null) h.put("qtdCasasDecimaisDaMediaFinal", h.getShort("qtdCasasDecimaisDaMediaFinal"));
		List<BigDecimal> notas = new ArrayList<BigDecimal>();
		for (DataMap n : repositorio.buscarSqlMap("SELECT ALUNO, CONCEITO FROM LY_NOTA WHERE DISCIPLINA = :d AND TURMA = :t AND ANO = :a AND SEMESTRE = :s"
				+ " AND PROVA = :pr", par)) {
			// Non-numeric concepts are skipped, and they count neither in the statistics nor as
			// the aluno's mark.
			BigDecimal v = nota(n.getString("conceito"));
			if (v == null) continue;
			notas.add(v);
			// The row belonging to codigoAluno also becomes notaAluno.
			if (n.getString("aluno").equals(codigoAluno)) h.put("notaAluno", v);
		}
		h.put("quantidadeNotas", notas.size());
		// With no numeric mark, only quantidadeNotas, 0, is added.
		if (notas.isEmpty()) return h;
		// Population statistics computed in double; the mean goes through new BigDecimal(double)
		// and HALF_UP to four places. Example: marks 6, 8 and 10 give mediaTurma 8.0000, squared
		// deviations 4 + 0 + 4 = 8 and desvioPadrao sqrt(8/3) ≈ 1.633; maiorNota 10 and menorNota
		// 6 keep their BigDecimal form.
		double soma = 0, quad = 0;
		for (BigDecimal v : notas) soma += v.doubleValue();
		double media = soma / notas.size();
		for (BigDecimal v : notas) quad += (v.doubleValue() - media) * (v.doubleValue() - media);
		h.put("mediaTurma", new BigDecimal(media).setScale(4, BigDecimal.ROUND_HALF_UP));
		h.put("desvioPadrao", Math.sqrt(quad / notas.size()));
		h.put("maiorNota", java.util.Collections.max(notas));
		h.put("menorNota", java.util.Collections.min(notas));
		return h;
	}
	public DataMap obterDadosFaltas(String codigoAluno, String codigoDisciplina, String codigoTurma, Short nAno, Byte nSemestre) {
		// Turma and disciplina data; an unknown turma gives an empty map, so percentualPresenca
		// comes out null and faltasPermitidas is not set.
		DataMap d = unico("SELECT t.AULAS_PREVISTAS AS aulasPrevistas, t.AULAS_DADAS AS aulasDadas, d.PERC_PRESMIN AS percPresencaMinima FROM LY_TURMA t"
				+ " JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA WHERE t.DISCIPLINA = :d AND t.TURMA = :t AND t.ANO = :a AND t.SEMESTRE = :s",
				"d", codigoDisciplina, "t", codigoTurma, "a", nAno, "s", nSemestre);
		if (d == null) d = new DataMap();
		BigDecimal faltas = zero(obterTotalFaltasAluno(codigoAluno, codigoDisciplina, codigoTurma, nAno, nSemestre));
		BigDecimal previstas = d.getBigDecimal("aulasPrevistas"), minimo = d.getBigDecimal("percPresencaMinima");
		d.put("totalFaltas", faltas);
		d.put("percentualPresenca", calculaPercentualPresenca(previstas, faltas));
		// Allowed absences are aulasPrevistas × (100 − PERC_PRESMIN) / 100, rounded down. Example:
		// 62 aulas with a 75% minimum give 62 × 25 / 100 = 15.5, stored as 15.
		if (previstas != null && minimo != null)
			d.put("faltasPermitidas", previstas.multiply(new BigDecimal(100).subtract(minimo)).divide(new BigDecimal(100), 0, BigDecimal.ROUND_DOWN));
		return d;
	}
	public List<DataMap> obtemAulasDoAluno(String codigoAluno, Date dInicio, Date dFim, String codigoDisciplina, boolean EhNormal) {
		DataMap par = p("al", codigoAluno, "ini", dInicio, "fim", dFim);
		// Only Matriculado rows and lessons that are not cancelled are used; a null dInicio or
		// dFim makes the date comparison unknown, so nothing is returned.
		return repositorio.buscarSqlMap("SELECT ag.AGENDA AS agenda, ag.DATA AS data, ag.HORA_INICIO AS horaInicio, ag.HORA_FIM AS horaFim, ag.AULA AS aula,"
				+ " ag.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, ag.TURMA AS codTurma, ag.DEPENDENCIA AS sala, ag.DESCRICAO AS descricao"
				+ " FROM LY_AGENDA ag JOIN LY_MATRICULA m ON m.DISCIPLINA = ag.DISCIPLINA AND m.TURMA = ag.TURMA AND m.ANO = ag.ANO AND m.SEMESTRE = ag.SEMESTRE"
				+ " JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ag.DISCIPLINA WHERE m.ALUNO = :al AND m.SIT_MATRICULA = 'Matriculado' AND ag.DATA >= :ini AND ag.DATA <= :fim"
				+ " AND (ag.CANCELADA IS NULL OR ag.CANCELADA <> 'S')" + e(par, "ag.DISCIPLINA = :d", "d", codigoDisciplina) + " ORDER BY ag.DATA, ag.HORA_INICIO", par);
	}
	public List<DataMap> obtemFeriadosDoAluno(String codigoAluno, Date dInicio, Date dFim) {
		// Feriados join on the aluno's TURNO, so a feriado with a null TURNO is never returned.
		return lista("SELECT f.DATA, f.TIPO, f.TURNO FROM LY_FERIADO f JOIN LY_ALUNO a ON a.TURNO = f.TURNO WHERE a.ALUNO = :al"
				+ " AND f.DATA >= :ini AND f.DATA <= :fim ORDER BY f.DATA", "al", codigoAluno, "ini", dInicio, "fim", dFim);
	}
	public DataMap listarFaltasGrupos(String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		List<DataMap> grupos = faltasPorGrupo(codigoAluno, codigoDisciplina, codigoTurma, ano, semestre);
		BigDecimal total = BigDecimal.ZERO;
		// Only faltas are summed; compensated faltas stay in the groups untouched, and null sums
		// count as zero.
		for (DataMap g : grupos) total = total.add(zero(g.getBigDecimal("faltas")));
		return p("grupos", grupos, "totalFaltas", total);
	}
	public DataMap listarFaltasGruposAOL(String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		DataMap r = obterDadosFaltas(codigoAluno, codigoDisciplina, codigoTurma, ano, semestre);
		// Adds the per-group rows to the totals and limits computed by obterDadosFaltas.
		r.put("grupos", faltasPorGrupo(codigoAluno, codigoDisciplina, codigoTurma, ano, semestre));
		return r;
	}
	public DataMap listarFaltasDiariasAOL(String codigoAluno, String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		// totalFaltas is the number of daily rows in the period, not a sum of a faltas column.
		List<DataMap> dias = lista("SELECT DATA AS data, OCORRENCIA AS ocorrencia, NUM_FUNC AS codDocente FROM LY_FALTAS_DIARIAS WHERE ALUNO = :al AND ANO = :a"
				+ " AND PERIODO = :s ORDER BY DATA", "al", codigoAluno, "a", ano, "s", semestre);
		return p("faltas", dias, "totalFaltas", dias.size());
	}
	public List<GrupoEletivas> listarGrupoEletivas(String curriculo, String turno, String curso, boolean apenasObrigatorias) {
		// JPQL on the GrupoEletivas entity, keyed on its embedded id; apenasObrigatorias keeps
		// only rows with obrigatorio true.
		return repositorio.buscarJPQL("SELECT g FROM GrupoEletivas g WHERE g.id.curriculo = :cu AND g.id.turno = :t AND g.id.curso = :c"
				+ (apenasObrigatorias ? " AND g.obrigatorio = true" : "") + " ORDER BY g.id.grupoDisc", p("cu", curriculo, "t", turno, "c", curso));
	}
	public List<DataMap> listarDisciplinasExtrasCursoEnsinoBasico(String codigoAluno) {
		// Current matriculas in disciplinas that belong to neither the grade nor the elective
		// grade of the aluno's curriculum.
		return lista("SELECT DISTINCT m.DISCIPLINA AS disciplina, d.NOME AS nome, m.TURMA AS turma, m.ANO AS ano, m.SEMESTRE AS semestre" + MATR_ALUNO
				+ " AND m.SIT_MATRICULA = 'Matriculado' AND NOT EXISTS (SELECT 1 FROM LY_GRADE g WHERE g.CURSO = a.CURSO AND g.TURNO = a.TURNO AND g.CURRICULO = a.CURRICULO"
				+ " AND g.DISCIPLINA = m.DISCIPLINA) AND NOT EXISTS (SELECT 1 FROM LY_GRADE_ELETIVAS ge WHERE ge.CURSO = a.CURSO AND ge.TURNO = a.TURNO"
				+ " AND ge.CURRICULO = a.CURRICULO AND ge.DISCIPLINA = m.DISCIPLINA) ORDER BY d.NOME", "al", codigoAluno);
	}
	public boolean disciplinaEquivalCursada(String chAlunoHist, String cCodigoDisciplina, boolean EhNormal, String nCodCurso, String nchDivigrInt, String serie) {
		DataMap a = curriculoAluno(chAlunoHist);
		// Each given argument overrides the matching part of the aluno's curriculum, and EhNormal
		// adds current matriculas to the done list.
		String f = formula(nCodCurso != null ? nCodCurso : a.getString("curso"), nchDivigrInt != null ? nchDivigrInt : a.getString("turno"),
				serie != null ? serie : a.getString("curriculo"), cCodigoDisciplina, false);
		// No equivalence formula means false.
		return !Validacoes.ehNullOuVazio(f) && !new techne.lyceum.util.FormulaParser(this)
				.obterCodigosDisciplinasEquivalentes(f, cursadas(chAlunoHist, EhNormal, false)).isEmpty();
	}
	public String obterDisciplinaEquivalCursada(String codigoAluno, String codigoDisciplina, Boolean cursadaHistorico, Boolean desconsiderarFormula) {
		DataMap a = curriculoAluno(codigoAluno);
		// Null when there is no formula or no equivalent has been done; otherwise the first code
		// the set yields.
		String f = formula(a.getString("curso"), a.getString("turno"), a.getString("curriculo"), codigoDisciplina, false);
		if (Validacoes.ehNullOuVazio(f)) return null;
		Set<String> eq = new techne.lyceum.util.FormulaParser(this).obterCodigosDisciplinasEquivalentes(f,
				cursadas(codigoAluno, Boolean.TRUE.equals(cursadaHistorico), Boolean.TRUE.equals(desconsiderarFormula)));
		return eq.isEmpty() ? null : eq.iterator().next();
	}
	public boolean disciplinaPreReqCursada(String nchAlunoInt, String disciplinaPrincipal, boolean considerarMatricula) {
		DataMap a = curriculoAluno(nchAlunoInt);
		String f = formula(a.getString("curso"), a.getString("turno"), a.getString("curriculo"), disciplinaPrincipal, true);
		// No prerequisite formula means the prerequisite is met; considerarMatricula lets current
		// matriculas count as done.
		return Validacoes.ehNullOuVazio(f) || !new techne.lyceum.util.FormulaParser(this)
				.obterCodigosDisciplinasEquivalentes(f, cursadas(nchAlunoInt, considerarMatricula, false)).isEmpty();
	}
	public List<DataMap> obterHorarios(String codigoAluno) {
		// Every schedule slot of the aluno's active matriculas, with no other filter.
		return obterListaDeHorarios(null, codigoAluno, null, null, null, null, null, null, null, null);
	}
	public List<DataMap> listarPublicacoesDocenteDisciplina(String codigoCurso) {
		return publicacoesDisciplina(p("d", codigoCurso), " AND pd.DISCIPLINA = :d");
	}
	public List<DataMap> listarDisciplinasDocente(Long codigoMatDocente) {
		// A docente counts when responsible for the turma or listed in LY_AULA_DOCENTE for it;
		// DISTINCT leaves one row per disciplina.
		return lista("SELECT DISTINCT t.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina FROM LY_TURMA t JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA"
				+ " WHERE t.NUM_FUNC = :n OR EXISTS (SELECT 1 FROM LY_AULA_DOCENTE ad WHERE ad.NUM_FUNC = :n AND ad.DISCIPLINA = t.DISCIPLINA AND ad.TURMA = t.TURMA"
				+ " AND ad.ANO = t.ANO AND ad.SEMESTRE = t.SEMESTRE) ORDER BY d.NOME", "n", codigoMatDocente);
	}
	public List<DataMap> listarDisciplinasCoordenador(Long codigoMatDocente) {
		// Grade disciplinas of every course the docente coordinates today; a null TURNO or
		// CURRICULO in the coordination covers them all.
		return lista("SELECT DISTINCT g.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina FROM LY_COORDENACAO co JOIN LY_GRADE g ON g.CURSO = co.CURSO"
				+ " AND (co.TURNO IS NULL OR co.TURNO = g.TURNO) AND (co.CURRICULO IS NULL OR co.CURRICULO = g.CURRICULO) JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA"
				+ " WHERE co.NUM_FUNC = :n AND (co.DT_INI IS NULL OR co.DT_INI <= :hoje) AND (co.DT_FIM IS NULL OR co.DT_FIM >= :hoje) ORDER BY d.NOME",
				"n", codigoMatDocente, "hoje", new Date());
	}
	public List<DataMap> listarPublicacoesDocenteTurma(String anoSemestreAtualDocente, String codigoDisciplina, Short ano, Byte semestre) {
		return publicacoesTurma(p("d", anoSemestreAtualDocente, "t", codigoDisciplina, "a", ano, "s", semestre),
				" AND pt.DISCIPLINA = :d AND pt.TURMA = :t AND pt.ANO = :a AND pt.SEMESTRE = :s");
	}
	/**
	 * Every publication of one docente, newest first.
	 */
	public List<DataMap> listarPublicacoesDocente(Long idProfessor) {
		return publicacoesDocente(p("n", idProfessor), " AND pdo.NUM_FUNC = :n");
	}
	public List<DataMap> listarDisciplinasPublicacoesDocenteDisciplina(Long idProfessor) {
		return lista("SELECT DISTINCT pd.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina FROM LY_PUBLICACAO_DISCIPLINA pd JOIN LY_DISCIPLINA d"
				+ " ON d.DISCIPLINA = pd.DISCIPLINA WHERE pd.NUM_FUNC = :n ORDER BY d.NOME", "n", idProfessor);
	}
	public List<DataMap> listarDisciplinasPublicacoesDocenteTurma(Long idProfessor) {
		// Distinct turmas in which the docente has a publication, newest period first.
		return lista("SELECT DISTINCT pt.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, pt.TURMA AS codTurma, pt.ANO AS ano, pt.SEMESTRE AS semestre"
				+ " FROM LY_PUBLICACAO_TURMA pt JOIN LY_DISCIPLINA d ON d.DISCIPLINA = pt.DISCIPLINA WHERE pt.NUM_FUNC = :n ORDER BY pt.ANO DESC, pt.SEMESTRE DESC, d.NOME",
				"n", idProfessor);
	}
	public List<DataMap> listarPublicacoesCoordenador(String cCodTurma) {
		DataMap par = p("d", cCodTurma);
		// Discipline publications come first and turma publications follow; both share par, and
		// the turma rows carry extra keys such as codTurma.
		List<DataMap> l = publicacoesDisciplina(par, " AND pd.DISCIPLINA = :d");
		l.addAll(publicacoesTurma(par, " AND pt.DISCIPLINA = :d"));
		return l;
	}
	public boolean verificaSeCoordenadorPossuiTurmasEnsinoBasico(Long idCoordenador, String cCodigoCoordenadorCurso) {
		return existe("SELECT 1 FROM LY_COORD_TURMA WHERE NUM_FUNC = :n AND CURSO = :c", "n", idCoordenador, "c", cCodigoCoordenadorCurso);
	}
	public boolean verificaSeCoordenadorPossuiTurmasGraduacao(Long codigoUsuarioCoord, String codigoUnidade, String codigoCurso) {
		DataMap par = p("n", codigoUsuarioCoord, "c", codigoUnidade, "hoje", new Date());
		// Only coordinations valid today on turmas that are not Desativada; the coordination table
		// keeps the semester in PERIODO, joined to LY_TURMA.SEMESTRE.
		return repositorio.existeRegistroSql("SELECT 1 FROM LY_COORD_TURMA_GRADUACAO d JOIN LY_TURMA t ON t.DISCIPLINA = d.DISCIPLINA AND t.TURMA = d.TURMA"
				+ " AND t.ANO = d.ANO AND t.SEMESTRE = d.PERIODO JOIN LY_GRADE g ON g.DISCIPLINA = t.DISCIPLINA WHERE d.NUM_FUNC = :n AND g.CURSO = :c"
				+ " AND t.SIT_TURMA <> 'Desativada' AND (d.DT_INI IS NULL OR d.DT_INI <= :hoje) AND (d.DT_FIM IS NULL OR d.DT_FIM >= :hoje)"
				+ e(par, "t.FACULDADE = :u", "u", codigoCurso), par);
	}
	public List<DataMap> listarPublicacoesDoDocenteNaDisciplina(Long idProfessor, String cCodigoDisciplina) {
		return publicacoesDisciplina(p("n", idProfessor, "d", cCodigoDisciplina), " AND pd.NUM_FUNC = :n AND pd.DISCIPLINA = :d");
	}
	public boolean verificarDisciplinaNaGradeEletivas(String curso, String turno, String curriculo, String disciplina) {
		// Checks existence in the elective grade; verificarDisciplinaNaGradeCurricular below does
		// the same for the main grade.
		return existe("SELECT 1" + GRADE_ELETIVAS + " AND DISCIPLINA = :d", "c", curso, "t", turno, "cu", curriculo, "d", disciplina);
	}
	public boolean verificarDisciplinaNaGradeCurricular( String curso, String turno, String curriculo, String disciplina) {
		return existe("SELECT 1" + GRADE + " AND DISCIPLINA = :d", "c", curso, "t", turno, "cu", curriculo, "d", disciplina);
	}
	public boolean verificarDisciplinaNaGradeEquivalente(String codigoDisciplina, String codigoCurso, String codigoGrade, String disciplinaPrincipal, String disciplinaOferece) {
		// True when some grade disciplina's equivalence formula names the last argument as a whole
		// token.
		return equivalenteNaGrade(codigoCurso, codigoGrade, disciplinaPrincipal, disciplinaOferece) != null;
	}
	public String obterDisciplinaEquivalGrade(String codigoAluno, String codigoCurso, String codigoGrade, String codigoDisciplina) {
		// Returns the code of that grade disciplina, or null.
		return equivalenteNaGrade(codigoAluno, codigoCurso, codigoGrade, codigoDisciplina);
	}
	public PercFrequenciaTD alteraPorcentagemFrequencia(String cchDisciplinaHist, short shortAno, byte byteSemestre, String cchChrTurmaHist, String codigoDisciplina, BigDecimal nchIqFrHist, BigDecimal nchIqFrHist2, BigDecimal numeroDeAulas, BigDecimal loadHora, BigDecimal frequenciaMinima) {
		return new PercFrequenciaTD(loadHora, frequenciaMinima);
	}
	public boolean verificarDisciplinasDoCurriculoNaGradeEletivas( String codigoDisciplina, String codigoCurso, String codigoGrade, String codigoSerie, String eletivas) {
		DataMap par = p("c", codigoCurso, "t", codigoGrade, "cu", codigoSerie, "d", codigoDisciplina);
		// The group filter is optional; without it, any elective group matches.
		return repositorio.existeRegistroSql("SELECT 1" + GRADE_ELETIVAS + " AND DISCIPLINA = :d" + e(par, "GRUPO_DISC = :g", "g", eletivas), par);
	}
	public boolean verificarMinimoForaGrade(String codigoAluno, String codigoCurso, String codigoGrade, String DadosForaGrade, Boolean aluno20_2, Boolean ativo) {
		// A missing or non-positive CREDMIN_FORAGRADE means there is no minimum, so the check
		// passes.
		BigDecimal minimo = num(campo("SELECT CREDMIN_FORAGRADE FROM LY_CURRICULO WHERE CURSO = :c AND TURNO = :t AND CURRICULO = :cu",
				"c", codigoCurso, "t", codigoGrade, "cu", DadosForaGrade));
		if (minimo == null || minimo.signum() <= 0) return true;
		BigDecimal soma = BigDecimal.ZERO;
		// Sums the credits of done disciplinas outside both the grade and the elective grade, at
		// three queries per disciplina. Example: a minimum of 8 with two outside disciplinas of 4
		// credits each reaches 8, which passes.
		for (String d : cursadas(codigoAluno, Boolean.TRUE.equals(aluno20_2), Boolean.TRUE.equals(ativo)))
			if (!verificarDisciplinaNaGradeCurricular(codigoCurso, codigoGrade, DadosForaGrade, d) && !verificarDisciplinaNaGradeEletivas(codigoCurso, codigoGrade, DadosForaGrade, d))
				soma = soma.add(zero(obterCreditos(d)));
		return soma.compareTo(minimo) >= 0;
	}
	public boolean verificarGrupoEletivasDoAluno(String codigoAluno, String codigoCurso, String codigoGrade, String grGrupoInt, Boolean considerarAprovConfirmada, Boolean planejamento, String eletivas) {
		DataMap par = p("c", codigoCurso, "t", codigoGrade, "cu", grGrupoInt);
		// Groups of the curriculum, or only the given one; if no group exists, the result is true.
		List<DataMap> grupos = repositorio.buscarSqlMap("SELECT GRUPO_DISC, QTD, CREDITOS, HORAS_AULA, HORAS_ESTAGIO, HORAS_LAB FROM LY_GRUPO_ELETIVAS"
				+ " WHERE CURSO = :c AND TURNO = :t AND CURRICULO = :cu" + e(par, "GRUPO_DISC = :g", "g", eletivas), par);
		List<String> feitas = cursadas(codigoAluno, Boolean.TRUE.equals(considerarAprovConfirmada), Boolean.TRUE.equals(planejamento));
		for (DataMap g : grupos) {
			// feito holds the count, credits, class hours, internship hours and lab hours, in the
			// same order as exig below.
			BigDecimal[] feito = new BigDecimal[] { BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO };
			for (DataMap d : lista("SELECT d.DISCIPLINA, d.CREDITOS, d.HORAS_AULA, d.HORAS_ESTAGIO, d.HORAS_LAB FROM LY_GRADE_ELETIVAS ge"
					+ " JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ge.DISCIPLINA WHERE ge.CURSO = :c AND ge.TURNO = :t AND ge.CURRICULO = :cu AND ge.GRUPO_DISC = :g",
					"c", codigoCurso, "t", codigoGrade, "cu", grGrupoInt, "g", g.getString("grupo_disc"))) {
				// Only elective disciplinas already done add to the totals.
				if (!feitas.contains(d.getString("disciplina"))) continue;
				feito[0] = feito[0].add(BigDecimal.ONE);
				String[] cols = { "creditos", "horas_aula", "horas_estagio", "horas_lab" };
				for (int i = 0; i < 4; i++) feito[i + 1] = feito[i + 1].add(zero(num(d.get(cols[i]))));
			}
			// Each non-null requirement must be reached. Example: QTD 2 and CREDITOS 8 with two
			// done disciplinas of 3 credits each fails on credits, since 6 < 8, and returns false
			// at once.
			String[] exig = { "qtd", "creditos", "horas_aula", "horas_estagio", "horas_lab" };
			for (int i = 0; i < 5; i++)
				if (g.get(exig[i]) != null && feito[i].compareTo(num(g.get(exig[i]))) < 0) return false;
		}
		return true;
	}
	public DataMap SituacaoAlunoGrupoEletivas(String cCodigoAluno, String cCodigoCurso, String grade, String disciplina, String nchCodDisciplinaSemestreCurso, Boolean eAssociadaHist) {
		DataMap par = p("c", cCodigoCurso, "t", grade, "cu", disciplina, "g", nchCodDisciplinaSemestreCurso, "al", cCodigoAluno);
		// Aggregates over the group's disciplinas that the aluno has done: history always, and
		// current matriculas too when eAssociadaHist is TRUE.
		DataMap s = repositorio.buscaResultadoUnicoSql("SELECT COUNT(*) AS numDisciplinas, SUM(d.CREDITOS) AS creditos, SUM(d.HORAS_AULA) AS horasAula,"
				+ " SUM(d.HORAS_ESTAGIO) AS horasEstagio, SUM(d.HORAS_LAB) AS horasLab FROM LY_GRADE_ELETIVAS g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA"
				+ " WHERE g.CURSO = :c AND g.TURNO = :t AND g.CURRICULO = :cu AND g.GRUPO_DISC = :g AND (EXISTS (SELECT 1 FROM LY_HISTMATRICULA h"
				+ " WHERE h.ALUNO = :al AND h.DISCIPLINA = g.DISCIPLINA AND h.SITUACAO_HIST IN " + SITUACOES_CURSADA + ")"
				+ (Boolean.TRUE.equals(eAssociadaHist) ? " OR EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = :al AND m.DISCIPLINA = g.DISCIPLINA"
						+ " AND m.SIT_MATRICULA = 'Matriculado')" : "") + ")", par);
		// With no rows COUNT gives 0 but SUM gives null, so every total is normalised to a
		// BigDecimal, zero when absent.
		for (String k : new String[] { "numDisciplinas", "creditos", "horasAula", "horasEstagio", "horasLab" })
			s.put(k, zero(num(s.get(k))));
		return s;
	}
	public BigDecimal somaHistorico(String chUnidadeInstituicao, String aluno, String grade, String descriGeDisp, String nchCodDisciplinaSemestreCurso, String nchOpcionalOptativaAll) { throw new UnsupportedOperationException("ServicoDisciplina.somaHistorico"); }
	public DataMap somaHistorico(String nchProgInt, String nDivInt, String gCodigo, String nCodCurso, String nchCAssEquiv) { throw new UnsupportedOperationException("ServicoDisciplina.somaHistorico"); }
	public BigDecimal somaHistoricoEquivalente(String inscrId, String grade, String id, String disponibilizarEspAlunoAusente, String programaIns, String chTurmaIns, Boolean comCompensacao) { throw new UnsupportedOperationException("ServicoDisciplina.somaHistoricoEquivalente"); }
	public DataMap somaHistoricoEquivalente(String idAluno, String cCodigoCurso, String cCodDiscipOrigem, String cCodProgIns, String nCodDivInt, Boolean cIgConcluidoInt) { throw new UnsupportedOperationException("ServicoDisciplina.somaHistoricoEquivalente"); }
	public BigDecimal somaMatricula(String alunoId, String grade, String disciplinaSelecionada, String nchCodDisciplinaSemestreCurso, String cchIqDiscip, String gradeDisciplina, Boolean considerarEquivalente) { throw new UnsupportedOperationException("ServicoDisciplina.somaMatricula"); }
	public DataMap somaMatricula(String chAlunoIns, String chCodigoCursoIns, String cCodProg, String cCodDivInt, String disponibilizarEspAlunoAusente, Boolean considerarEquivalente) { throw new UnsupportedOperationException("ServicoDisciplina.somaMatricula"); }
	public BigDecimal somaAproveitamento(String nchProgInt, String nchDivigrInt, String codigoCurso) { throw new UnsupportedOperationException("ServicoDisciplina.somaAproveitamento"); }
	public DataMap somaAproveitamento(String inscrId, String disponibilizarEspAlunoAusente) { throw new UnsupportedOperationException("ServicoDisciplina.somaAproveitamento"); }
	public BigDecimal totalDisciplinasEletivasHistorico(String programaIns, String turmaPrincipal, String grade, String aplicarAproveitamento, String disciplina) { throw new UnsupportedOperationException("ServicoDisciplina.totalDisciplinasEletivasHistorico"); }
	public BigDecimal totalDisciplinasEletivasEquivalenteHistorico( String disciplinaSelecionada, String grade, String aluno, String disciplina, String nchCodDisciplinaSemestreCurso, Boolean considerarEquivalente) { throw new UnsupportedOperationException("ServicoDisciplina.totalDisciplinasEletivasEquivalenteHistorico"); }
	public BigDecimal totalDisciplinasEletivasMatricula(String aluno, String grade, String disciplina, String nchCodDisciplinaSemestreCurso, String cchIqDiscip, Boolean considerarEquivalente) { throw new UnsupportedOperationException("ServicoDisciplina.totalDisciplinasEletivasMatricula"); }
	public List<DataMap> listarDisciplinas(String codigoAluno, String curso, String serie, String disciplinaSelecionada, Boolean primeiraDisciplina, PaginacaoTD paginacao, String serieAluno, BigDecimal nchIqDiscip, Date dataInicio, Date dataFim, Date dataInicio2, Date dataFim2) { throw new UnsupportedOperationException("ServicoDisciplina.listarDisciplinas"); }
	public List<DataMap> listarDisciplinasDaGradeCurricular(String codigoDisciplina, String nchCCurso, String nchDivigrInt) {
		DataMap par = p("d", codigoDisciplina);
		// Every grade that contains the disciplina, optionally narrowed by curso and turno.
		return repositorio.buscarSqlMap("SELECT g.CURSO AS curso, g.TURNO AS turno, g.CURRICULO AS curriculo, g.DISCIPLINA AS disciplina, d.NOME AS nome,"
				+ " g.SERIE_IDEAL AS serie_ideal, g.OBRIGATORIA AS obrigatoria FROM LY_GRADE g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA WHERE g.DISCIPLINA = :d"
				+ e(par, "g.CURSO = :c", "c", nchCCurso) + e(par, "g.TURNO = :t", "t", nchDivigrInt) + " ORDER BY g.CURSO, g.TURNO, g.CURRICULO", par);
	}
	public List<DataMap> listarUnidadesEnsinoDoCoordenador(Long idCoordenador, String codigoUnidade, String codigoCurso, String serie, Short ano, Byte semestre, Date dataInicio, Date dataFim, String agrupamento) {
		DataMap par = p("n", idCoordenador);
		// Distinct units of turmas in courses the coordinator coordinates; every other filter is
		// optional, and the series text goes through curto.
		return repositorio.buscarSqlMap("SELECT DISTINCT t.FACULDADE AS codUnidadeEnsino FROM LY_TURMA t JOIN LY_COORDENACAO co ON co.CURSO = t.CURSO WHERE co.NUM_FUNC = :n"
				+ e(par, "t.FACULDADE = :u", "u", codigoUnidade) + e(par, "t.CURSO = :c", "c", codigoCurso) + e(par, "t.SERIE = :sr", "sr", curto(serie))
				+ e(par, "t.ANO = :a", "a", ano) + e(par, "t.SEMESTRE = :s", "s", semestre) + e(par, "(t.DT_FIM IS NULL OR t.DT_FIM >= :ini)", "ini", dataInicio)
				+ e(par, "(t.DT_INICIO IS NULL OR t.DT_INICIO <= :fim)", "fim", dataFim) + e(par, "t.UNIDADE_RESPONSAVEL = :ag", "ag", agrupamento)
				+ " ORDER BY t.FACULDADE", par);
	}
	public Boolean verificaSeEhCoordenadorDaDisciplina(List<DataMap> list, String chCodDisciplinaSemestre, PapelUsuario papel) {
		// Works in memory on a list already loaded: only the COORDENADOR role can match, and a
		// null list gives FALSE.
		if (papel != PapelUsuario.COORDENADOR || list == null) return Boolean.FALSE;
		// Accepts either key, codDisciplina or disciplina, so lists from queries using either
		// alias work.
		for (DataMap m : list)
			if (chCodDisciplinaSemestre != null && (chCodDisciplinaSemestre.equals(m.getString("codDisciplina")) || chCodDisciplinaSemestre.equals(m.getString("disciplina"))))
				return Boolean.TRUE;
		return Boolean.FALSE;
	}
	public Boolean validarSeEhCoordenadorDaDisciplina(String cchCodigoProgramaIns, PapelUsuario papel) {
		// Short-circuits for other roles, so no query runs; for a coordinator, it checks whether
		// any current coordination covers a course whose grade has the disciplina.
		return papel == PapelUsuario.COORDENADOR && existe("SELECT 1 FROM LY_COORDENACAO co JOIN LY_GRADE g ON g.CURSO = co.CURSO WHERE g.DISCIPLINA = :d"
				+ " AND (co.DT_INI IS NULL OR co.DT_INI <= :hoje) AND (co.DT_FIM IS NULL OR co.DT_FIM >= :hoje)", "d", cchCodigoProgramaIns, "hoje", new Date());
	}
	public DataMap obtemDocenteTurmaDisciplinaEscolhidos(TurmaId turmaIdEscolhado) {
		// The LEFT JOIN keeps the turma when it has no docente row; the key comes from the
		// TurmaId.
		return unico("SELECT t.NUM_FUNC AS codDocente, dc.NOME_COMPL AS nomeDocente, dc.E_MAIL AS email, t.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina,"
				+ " t.TURMA AS codTurma, t.ANO AS ano, t.SEMESTRE AS semestre FROM LY_TURMA t JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA"
				+ " LEFT JOIN LY_DOCENTE dc ON dc.NUM_FUNC = t.NUM_FUNC WHERE t.DISCIPLINA = :d AND t.TURMA = :t AND t.ANO = :a AND t.SEMESTRE = :s",
				"d", turmaIdEscolhado.getDisciplina(), "t", turmaIdEscolhado.getTurma(), "a", turmaIdEscolhado.getAno(), "s", turmaIdEscolhado.getSemestre());
	}
	public List<DataMap> listarProvasComFormulaAgregadaSemNota(String codigoDisciplina, TurmaId turmaIdMatriculado, boolean ativaHisSem) {
		// Provas with a formula that have no non-null concept for the aluno bound to :al.
		return lista("SELECT p.PROVA AS prova, p.NOME AS nomeProva, p.FORMULA AS formula FROM LY_PROVA p WHERE p.DISCIPLINA = :d AND p.TURMA = :t AND p.ANO = :a"
				+ " AND p.SEMESTRE = :s AND p.FORMULA IS NOT NULL AND NOT EXISTS (SELECT 1 FROM LY_NOTA n WHERE n.ALUNO = :al AND n.DISCIPLINA = p.DISCIPLINA"
				+ " AND n.TURMA = p.TURMA AND n.ANO = p.ANO AND n.SEMESTRE = p.SEMESTRE AND n.PROVA = p.PROVA AND n.CONCEITO IS NOT NULL) ORDER BY p.ORDEM, p.PROVA",
				"al", codigoDisciplina, "d", turmaIdMatriculado.getDisciplina(), "t", turmaIdMatriculado.getTurma(), "a", turmaIdMatriculado.getAno(), "s", turmaIdMatriculado.getSemestre());
	}
	public List<DataMap> listarAssuntoAtividadeDasAgendas(String codigoDisciplina, String codigoTurma, Short ano, Byte semestre) {
		// Inner joins keep only diary entries that have both an agenda row and a plan row for the
		// same lesson.
		return lista("SELECT de.AGENDA AS agenda, de.AULA AS aula, ag.DATA AS data, pd.ASSUNTO_ATIVIDADES AS assuntoAtividades FROM LY_DIARIO_ELETRONICO de"
				+ " JOIN LY_AGENDA ag ON ag.AGENDA = de.AGENDA JOIN LY_PLAN_DIDAT_PEDAG_T pd ON pd.DISCIPLINA = de.DISCIPLINA AND pd.TURMA = de.TURMA"
				+ " AND pd.ANO = de.ANO AND pd.SEMESTRE = de.SEMESTRE AND pd.AULA = de.AULA WHERE de.DISCIPLINA = :d AND de.TURMA = :t AND de.ANO = :a"
				+ " AND de.SEMESTRE = :s ORDER BY ag.DATA, de.AULA", "d", codigoDisciplina, "t", codigoTurma, "a", ano, "s", semestre);
	}
	public List<DataMap> listarDisciplinasTodas(String codigoDisciplina, String nomeDisciplina, Short ano, Byte semestre, String curso, String turno, String curriculo, Short serie, String turma) {
		// Disciplina-level offers (porTurma false), collapsed by DISTINCT;
		// listarVWDisciplinasEspec differs only in keeping special turmas.
		return ofertas(false, ano, semestre, null, curso, turno, curriculo, serie, codigoDisciplina, turma,
				null, null, null, null, null, nomeDisciplina, false, null);
	}
	public List<DataMap> listarVWDisciplinasEspec(String codigoDisciplina, String nomeDisciplina, Short ano, Byte semestre, String curso, String turno, String curriculo, Short serie, String turma) {
		return ofertas(false, ano, semestre, null, curso, turno, curriculo, serie, codigoDisciplina, turma,
				null, null, null, null, null, nomeDisciplina, true, null);
	}
	public List<DataMap> listarGrupoEletivasAluno(String nchProgInt) {
		DataMap a = curriculoAluno(nchProgInt);
		// Groups of the aluno's curriculum; for each group, the done totals are copied under the
		// same names with Cumpridos appended, for example creditosCumpridos. This costs one extra
		// query per group.
		List<DataMap> grupos = lista(GRUPO_ELET + " ORDER BY GRUPO_DISC", "c", a.getString("curso"), "t", a.getString("turno"), "cu", a.getString("curriculo"));
		for (DataMap g : grupos) {
			DataMap s = SituacaoAlunoGrupoEletivas(nchProgInt, g.getString("codCurso"), g.getString("codTurno"), g.getString("codCurriculo"), g.getString("codGrupo"), true);
			for (String k : new String[] { "numDisciplinas", "creditos", "horasAula", "horasEstagio", "horasLab" }) g.put(k + "Cumpridos", s.get(k));
		}
		return grupos;
	}
	public Integer obtemQuantidadeDisciplinasAtrasadas(String disciplinaEspecifica) {
		// Counts pending disciplinas whose SERIE_IDEAL is below the aluno's series. Example:
		// series 3 with pending disciplinas of series 1, 2 and 3 gives 2. A null series gives 0.
		Short serie = curriculoAluno(disciplinaEspecifica).getShort("serie");
		int n = 0;
		for (DataMap d : pendentes(disciplinaEspecifica, null, null, null, null, null, null, null, false, false, false, false, null, null))
			if (serie != null && d.getShort("serie_ideal") != null && d.getShort("serie_ideal") < serie) n++;
		return n;
	}
	public List<DataMap> listarDisciplinasGradeCurricularAluno(String codigoAluno, boolean avaliarRestricao, Short ownerType) {
		DataMap a = curriculoAluno(codigoAluno);
		DataMap par = p("c", a.getString("curso"), "t", a.getString("turno"), "cu", a.getString("curriculo"));
		// ownerType is used as the series: avaliarRestricao selects up-to instead of exact
		// matching, and null adds no filter.
		return repositorio.buscarSqlMap(GRADE_DISC + e(par, avaliarRestricao ? "g.SERIE_IDEAL <= :s" : "g.SERIE_IDEAL = :s", "s", ownerType)
				+ " ORDER BY g.SERIE_IDEAL, d.NOME", par);
	}
	public List<DataMap> listarDisciplinaPorCursoAtivo(String codigoCurso, String nchDivigrInt, String nchProgInt) {
		DataMap par = new DataMap();
		return repositorio.buscarSqlMap("SELECT DISTINCT d.DISCIPLINA AS disciplina, d.NOME AS nome FROM LY_GRADE g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA"
				+ " JOIN LY_CURSO c ON c.CURSO = g.CURSO WHERE 1 = 1" + e(par, "c.FACULDADE = :u", "u", codigoCurso) + e(par, "g.CURSO = :c", "c", nchDivigrInt)
				+ e(par, "d.ATIVA = :at", "at", nchProgInt) + " ORDER BY d.NOME", par);
	}
	public List<DataMap> listarDisciplinasPendentes(String codigoCurso, String nchProgInt, String nchDivigrInt, String nchCCurso, Short nchNanoVencInt, String nchitCurso, String nchitSerieSemestre, String nchitTurmaPeriodo) {
		return pendentes(codigoCurso, nchProgInt, nchDivigrInt, nchCCurso, nchNanoVencInt, null, null, nchitTurmaPeriodo, true, false, false, true,
				curto(nchitCurso), octeto(nchitSerieSemestre));
	}
	public List<DataMap> listarNomesDisciplinasDasTurmasSemRepeticao( Short ano, Byte semestre, String codigoCurso, String codigoDisciplina, String codigoTurma, String pchTipoAssEsp, Boolean apenasAtivos) {
		List<DataMap> l = ofertas(false, ano, semestre, null, codigoCurso, null, null, null, codigoDisciplina, codigoTurma, null, null, null, null, null, null,
				"S".equals(pchTipoAssEsp), null);
		// Drops inactive disciplinas after the query, at one extra query per row.
		if (Boolean.TRUE.equals(apenasAtivos))
			for (java.util.Iterator<DataMap> it = l.iterator(); it.hasNext();) if (!verificaSeDisciplinaEstaAtiva(it.next().getString("codDisciplina"))) it.remove();
		return l;
	}
	public List<DataMap> obterMaiorDataPublicacao(String codigoCurso, String codigoDisciplina, Short chNAnoMed, Byte chCCodSeqMed, String estruturaCurricular) {
		DataMap par = p("d", codigoCurso);
		// MAX returns one row even when nothing matches, with data null.
		return repositorio.buscarSqlMap("SELECT MAX(pt.DATA) AS data FROM LY_AUX_PUBLICACOES_TURMA pt WHERE pt.DISCIPLINA = :d" + e(par, "pt.TURMA = :t", "t", codigoDisciplina)
				+ e(par, "pt.ANO = :a", "a", chNAnoMed) + e(par, "pt.SEMESTRE = :s", "s", chCCodSeqMed)
				+ e(par, "EXISTS (SELECT 1 FROM LY_MATRICULA m WHERE m.ALUNO = :al AND m.DISCIPLINA = pt.DISCIPLINA AND m.TURMA = pt.TURMA AND m.ANO = pt.ANO"
						+ " AND m.SEMESTRE = pt.SEMESTRE)", "al", estruturaCurricular), par);
	}
	public List<DataMap> listarDisciplinasEletivasDaGradeSerie(String codigoCurso, String codigoSerie, String codigoDisciplina, Short numeroSerie, Short ano, Byte semestre, String codigoDisciplinaEletivas, QueryAttributes atributos) {
		DataMap par = p("c", codigoCurso, "t", codigoSerie, "cu", codigoDisciplina);
		// The EXISTS turma clause is added only when one of its three values is given, and each
		// value still goes through e inside it.
		String sql = "SELECT ge.DISCIPLINA AS disciplina, d.NOME AS nome, ge.GRUPO_DISC AS grupo, ge.SERIE_IDEAL AS serie_ideal, d.CREDITOS AS creditos"
				+ " FROM LY_GRADE_ELETIVAS ge JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ge.DISCIPLINA WHERE ge.CURSO = :c AND ge.TURNO = :t AND ge.CURRICULO = :cu"
				+ e(par, "ge.SERIE_IDEAL = :sr", "sr", numeroSerie)
				+ (ano != null || semestre != null || codigoDisciplinaEletivas != null ? " AND EXISTS (SELECT 1 FROM LY_TURMA tu WHERE tu.DISCIPLINA = ge.DISCIPLINA"
						+ e(par, "tu.ANO = :an", "an", ano) + e(par, "tu.SEMESTRE = :se", "se", semestre)
						+ e(par, "tu.UNIDADE_RESPONSAVEL = :uf", "uf", codigoDisciplinaEletivas) + ")" : "")
				+ (atributos != null && atributos.getSort() != null ? "" : " ORDER BY ge.GRUPO_DISC, d.NOME");
		return atributos == null ? repositorio.buscarSqlMap(sql, par) : repositorio.buscarSqlMap(sql, par, atributos);
	}
	public List<DataMap> listarGruposOfertasDisciplinas(Short ano, Byte semestre, String tipoTurma, String codigoCurso, String activeTab, String codigoDisciplina, Short position, String codigoSerie, String moodle, String tipoAreaConhecimento, String linhaEspecializacao, String situacaoDisciplina, String codigoModalidade, QueryAttributes atributos) {
		return ofertas(false, ano, semestre, tipoTurma, codigoCurso, activeTab, codigoDisciplina, position, codigoSerie, moodle, tipoAreaConhecimento,
				linhaEspecializacao, situacaoDisciplina, codigoModalidade, null, null, false, atributos);
	}
	public List<DataMap> listarOfertasTurmas(Short ano, Byte semestre, String tipoTurma, String codigoCurso, String codigoDisciplina, Short posicao, String codigoSerie, String moodle, String tipoAreaConhecimento, String linhaEspecializacao, String situacaoDisciplina, String codigoModalidade, String activeTab, String codigoTurma, String codigoSubTurma, QueryAttributes atributos) {
		// Turma-level offers: porTurma true adds the turma columns, so turmas are not collapsed.
		return ofertas(true, ano, semestre, codigoModalidade, tipoTurma, codigoCurso, codigoDisciplina, posicao, activeTab, codigoSerie, codigoTurma,
				codigoSubTurma, moodle, tipoAreaConhecimento, linhaEspecializacao, null, false, atributos);
	}
	public List<DataMap> listarGruposDisciplinasSecretaria(String activeTab, String codigoGrade, String codigoSerie) {
		return lista(GRUPO_ELET + " ORDER BY GRUPO_DISC", "c", activeTab, "t", codigoGrade, "cu", codigoSerie);
	}
	public List<DataMap> listarEquivalenciasDisciplina(String codigoDisciplina, String cCodigoCursoEq, String cCodProgEq, String nCodDivEq) {
		List<DataMap> eq = new ArrayList<DataMap>();
		// LIKE prefilters by substring; the disciplina's own row stays only when it has a formula,
		// and other rows stay only when their formula names it as a whole token. codigoDisciplina
		// must not be null, since equals is called on it.
		for (DataMap g : lista("SELECT g.DISCIPLINA AS disciplina, d.NOME AS nome, g.FORMULA_EQUIV AS formula FROM LY_GRADE g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA"
				+ " WHERE g.CURSO = :c AND g.TURNO = :t AND g.CURRICULO = :cu AND (g.DISCIPLINA = :d OR g.FORMULA_EQUIV LIKE :f) ORDER BY g.DISCIPLINA",
				"c", cCodigoCursoEq, "t", cCodProgEq, "cu", nCodDivEq, "d", codigoDisciplina, "f", "%" + codigoDisciplina + "%"))
			if (codigoDisciplina.equals(g.getString("disciplina")) ? !Validacoes.ehNullOuVazio(g.getString("formula")) : contem(g.getString("formula"), codigoDisciplina))
				eq.add(g);
		return eq;
	}
	public boolean isExibeMediaEvento25(String nCodModAv, Short chNAnoAval, Byte chCCodSeqAval) { throw new UnsupportedOperationException("ServicoDisciplina.isExibeMediaEvento25"); }
	public List<DataMap> obterFaltasPorGrupoAluno(String chAlunoIns, String codigoDisciplina, String chCodigoTurma, short shortValue, byte byteValue, String chCCodSeqFalta, Byte nTipoFalta) {
		List<DataMap> grupos = faltasPorGrupo(chAlunoIns, codigoDisciplina, chCodigoTurma, shortValue, byteValue);
		// When chCCodSeqFalta is given, groups with any other FREQ are removed; the null check
		// sits in the loop condition.
		for (java.util.Iterator<DataMap> it = grupos.iterator(); chCCodSeqFalta != null && it.hasNext();)
			if (!chCCodSeqFalta.equals(it.next().getString("grupo"))) it.remove();
		return grupos;
	}
	public BigDecimal obterAulasMinistradas(String chDisciplinaHist, String chChrTurmaHist, String codigoDisciplina, Short chNAnoHist, Byte chCSemestreHist) {
		DataMap par = p("d", chDisciplinaHist, "t", chChrTurmaHist, "a", chNAnoHist, "s", chCSemestreHist, "hoje", new Date());
		// Counts non-cancelled agenda entries up to now; the third argument, when given, filters
		// on SUBDISCIPLINA.
		return num(repositorio.buscaPrimeiroCampoSql("SELECT COUNT(*) FROM LY_AGENDA WHERE" + TURMA_KEY + " AND DATA <= :hoje AND (CANCELADA IS NULL OR CANCELADA <> 'S')"
				+ e(par, "SUBDISCIPLINA = :sub", "sub", codigoDisciplina), par));
	}
	public BigDecimal alteraAulasPrevistas(String codigoCurso, String cCodigoSubDiscip, short aNoCurso, byte aNoSemestre) {
		// Only reads AULAS_PREVISTAS; nothing is written.
		return num(campo("SELECT AULAS_PREVISTAS FROM LY_TURMA WHERE" + TURMA_KEY, "d", codigoCurso, "t", cCodigoSubDiscip, "a", aNoCurso, "s", aNoSemestre));
	}
	public BigDecimal alteraFaltasPermitidas(String disciplinaSelecionada, String valor, short ano, byte semestre, BigDecimal mediaFreqDisc, BigDecimal maiorMediaFrequencia, BigDecimal mediaFrequenciaProxDisc) { throw new UnsupportedOperationException("ServicoDisciplina.alteraFaltasPermitidas"); }
	public BigDecimal calculaPercentualPresenca(BigDecimal aulasPrevistas, BigDecimal totalDeFaltas) {
		// Returns null for missing or non-positive aulasPrevistas, so no division by zero occurs.
		if (aulasPrevistas == null || aulasPrevistas.signum() <= 0) return null;
		// Computes 1 − faltas/previstas at six places HALF_UP, multiplies by 100, clamps to 0–100
		// and cuts to two places. Example: 1 falta in 3 aulas gives 0.333333, then 66.666700, then
		// 66.66; 50 faltas in 40 aulas clamps to 0.00.
		BigDecimal p = BigDecimal.ONE.subtract(zero(totalDeFaltas).divide(aulasPrevistas, 6, BigDecimal.ROUND_HALF_UP)).multiply(new BigDecimal(100));
		return p.max(BigDecimal.ZERO).min(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_DOWN);
	}
	public List<DataMap> obtemAvaliacoesDescritivas(String chAlunoHist, String codigoTurma, String chDisciplinaHist, short shortAno, byte byteSemestre) {
		// Descriptive evaluations ordered by SUBPERIODO, then CHAVE; the semester column is
		// PERIODO.
		return lista("SELECT CHAVE AS chave, AVALIACAO AS avaliacao, SUBPERIODO AS subperiodo, GRADE_ID AS gradeId FROM LY_AVAL_DESCRITIVA WHERE ALUNO = :al"
				+ " AND TURMA = :t AND DISCIPLINA = :d AND ANO = :a AND PERIODO = :s ORDER BY SUBPERIODO, CHAVE",
				"al", chAlunoHist, "t", codigoTurma, "d", chDisciplinaHist, "a", shortAno, "s", byteSemestre);
	}
	public boolean isExibeAulasDadas(String esquemaAvaliacao) { throw new UnsupportedOperationException("ServicoDisciplina.isExibeAulasDadas"); }
	public List<Ly_disciplina> listarDisciplinasPorAluno(String codigoAluno, String nchProgInt, String nchDivigrInt) {
		DataMap par = new DataMap();
		List<Ly_disciplina> l = new ArrayList<Ly_disciplina>();
		// Loads one entity per distinct disciplina after the query; the two text arguments are
		// parsed with curto and octeto as period filters.
		for (DataMap m : repositorio.buscarSqlMap("SELECT DISTINCT m.DISCIPLINA" + MATR_ALUNO + filtrosMatricula(par, null, codigoAluno, curto(nchProgInt), octeto(nchDivigrInt), null, null, false), par))
			l.add(repositorio.buscarPorId(m.getString("disciplina"), Ly_disciplina.class));
		return l;
	}
	public List<DataMap> listarDisciplinasReservaTurmaPref(Short ano, Byte semestre, String disciplinaSelecionada, String codigoDisciplina, String tipo, String serie, String codigoCurso) {
		return disciplinasDaGradeTurma(ano, semestre, disciplinaSelecionada, codigoDisciplina, tipo, serie, codigoCurso);
	}
	public List<DataMap> listarDisciplinasPlanoDidatico(Short ano, Byte semestre, String curriculoDocenteMat, String codigoUnidade, String codigoCurso, String serie, String codigoDisciplina) {
		return disciplinasDaGradeTurma(ano, semestre, curriculoDocenteMat, codigoUnidade, codigoCurso, serie, codigoDisciplina);
	}
	public List<DataMap> listarDisciplinasPim(String serie, String idCurso) {
		DataMap par = new DataMap();
		return repositorio.buscarSqlMap("SELECT DISCIPLINA AS disciplina, NOME AS nome FROM LY_DISCIPLINA WHERE PIM = 'S'" + e(par, "NOME LIKE :nm", "nm", like(serie))
				+ e(par, "DISCIPLINA = :d", "d", idCurso) + " ORDER BY NOME", par);
	}
	public List<DataMap> listarDisciplinaGradeSerie(Short ano, Byte semestre, String gradeAluno, String disciplinaSelecionada, String turma, Short serie, Long codigoAluno) {
		DataMap par = p("c", turma, "t", gradeAluno, "cu", disciplinaSelecionada, "g", codigoAluno, "a", ano, "s", semestre);
		// Edits GRADE_DISC with replace: the LEFT JOIN goes in before its only WHERE and turma is
		// prepended to the SELECT list, so grade rows without a LY_GRADE_TURMA row have turma
		// null.
		return repositorio.buscarSqlMap(GRADE_DISC.replace(" WHERE", " LEFT JOIN LY_GRADE_TURMA gt ON gt.DISCIPLINA = g.DISCIPLINA AND gt.GRADE_ID = :g"
				+ " AND gt.ANO = :a AND gt.SEMESTRE = :s WHERE").replace("SELECT ", "SELECT gt.TURMA AS turma, ") + e(par, "g.SERIE_IDEAL = :sr", "sr", serie)
				+ " ORDER BY d.NOME", par);
	}
	public List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula( String codigoCurso, Short serie, String disciplinaSelecionada) {
		return listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(codigoCurso, serie, disciplinaSelecionada, null);
	}
	public List<DataMap> listarDisciplinasNaoCursadasDaGradeCurricularInfoMatricula(String inscrId, Short serie, String nCodDivigrMat, Boolean considerarEsquemaAvaliacao) {
		// Lists pending grade disciplinas with every optional flag off.
		return pendentes(inscrId, null, null, null, serie, null, nCodDivigrMat, null, false, false, false, false, null, null);
	}
	public List<DataMap> listarDisciplinasExtensivasGradeTurma(String disciplinaSelecionada, String codigoCurso, String codigoDisciplina, String codigoGrade, String serie, Short ano, Byte semestre) {
		DataMap par = p("c", disciplinaSelecionada, "t", codigoCurso, "cu", codigoDisciplina);
		// ano and semestre go straight into par because they sit in the LEFT JOIN's ON clause;
		// placed in WHERE, they would drop grade rows that have no turma.
		if (ano != null) par.put("an", ano);
		if (semestre != null) par.put("se", semestre);
		return repositorio.buscarSqlMap("SELECT g.DISCIPLINA AS disciplina, g.DISCIPLINA_EXTENSIVA AS disciplinaExtensiva, d.NOME AS nome, tu.TURMA AS turma"
				+ " FROM LY_GRADE g JOIN LY_DISCIPLINA d ON d.DISCIPLINA = g.DISCIPLINA_EXTENSIVA LEFT JOIN LY_TURMA tu ON tu.DISCIPLINA = g.DISCIPLINA_EXTENSIVA"
				+ (ano != null ? " AND tu.ANO = :an" : "") + (semestre != null ? " AND tu.SEMESTRE = :se" : "")
				+ " WHERE g.CURSO = :c AND g.TURNO = :t AND g.CURRICULO = :cu AND g.DISCIPLINA_EXTENSIVA IS NOT NULL" + e(par, "g.DISCIPLINA = :d", "d", codigoGrade)
				+ e(par, "g.DISCIPLINA_EXTENSIVA = :de", "de", serie)
				+ " ORDER BY g.DISCIPLINA, tu.TURMA", par);
	}
	public void cadastrarSubDisciplina(DataMap dataMap) {
		// Copies only disciplina, subdisciplina and descricao from the map before inserting.
		Ly_subdisciplina sub = new Ly_subdisciplina();
		sub.setDisciplina(dataMap.getString("disciplina"));
		sub.setSubdisciplina(dataMap.getString("subdisciplina"));
		sub.setDescricao(dataMap.getString("descricao"));
		servicoSubDisciplinaDAO.incluir(sub);
	}
	public void cadastrarAutorDisciplina(DataMap dataMap) {
		Ly_docente_autor autor = new Ly_docente_autor();
		// num_func is read as a Long and percentual as a BigDecimal before inserting through the
		// lazy DAO.
		autor.setNum_func(dataMap.getLong("num_func"));
		autor.setDisciplina(dataMap.getString("disciplina"));
		autor.setPercentual(dataMap.getBigDecimal("percentual"));
		servicoDocenteAutorDAO.incluir(autor);
	}
	public void cadastrarPlanoDisciplina(DataMap resultado) { throw new UnsupportedOperationException("ServicoDisciplina.cadastrarPlanoDisciplina"); }
	public void cadastrarProgramaDisciplina(DataMap resultado) { throw new UnsupportedOperationException("ServicoDisciplina.cadastrarProgramaDisciplina"); }
	public List<DataMap> listarDisciplinasEletivasSrc(String aluno, String grade, String disciplina, String disciplinaSelecionada) {
		DataMap par = p("c", disciplina, "t", grade, "cu", disciplinaSelecionada);
		// Elective grade disciplinas; the name filter is optional and matched as a substring.
		return repositorio.buscarSqlMap("SELECT DISTINCT ge.DISCIPLINA AS disciplina, d.NOME AS nome FROM LY_GRADE_ELETIVAS ge JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ge.DISCIPLINA"
				+ " WHERE ge.CURSO = :c AND ge.TURNO = :t AND ge.CURRICULO = :cu" + e(par, "d.NOME LIKE :nm", "nm", like(aluno)) + " ORDER BY d.NOME", par);
	}
	public DataMap getDisciplinasEletivasSrc(String idDisciplina, String grade, String disciplinaEspecifica, String curriculoID) {
		List<DataMap> l = lista("SELECT ge.DISCIPLINA AS disciplina, d.NOME AS nome FROM LY_GRADE_ELETIVAS ge JOIN LY_DISCIPLINA d ON d.DISCIPLINA = ge.DISCIPLINA"
				+ " WHERE ge.DISCIPLINA = :d AND ge.CURSO = :c AND ge.TURNO = :t AND ge.CURRICULO = :cu", "d", idDisciplina, "c", disciplinaEspecifica, "t", grade, "cu", curriculoID);
		// Returns the first matching row, or null.
		return l.isEmpty() ? null : l.get(0);
	}
	public List<DataMap> listarGrupoEletivasSrc(String codigoCurso, String curriculoID, String nCodDivIng, String nCodSerie) {
		DataMap par = p("c", curriculoID, "t", nCodDivIng, "cu", nCodSerie);
		// Groups of the curriculum; the description filter is optional.
		return repositorio.buscarSqlMap(GRUPO_ELET + e(par, "DESCRICAO LIKE :de", "de", like(codigoCurso)) + " ORDER BY DESCRICAO", par);
	}
	public DataMap getGrupoEletivasSrc(String criterio, String disciplinaSelecionada, String grade, String serie) {
		return unico(GRUPO_ELET + " AND GRUPO_DISC = :g", "g", criterio, "c", disciplinaSelecionada, "t", grade, "cu", serie);
	}
	public List<DataMap> listarGrupoDisciplinaEscSrc(String codigoCurso) {
		DataMap par = new DataMap();
		// All LY_GRUPO_DISCIPLINA_ESC groups, optionally filtered by a description substring.
		return repositorio.buscarSqlMap("SELECT GRUPO AS grupo, DESCRICAO AS descricao, ATIVO AS ativo FROM LY_GRUPO_DISCIPLINA_ESC WHERE 1 = 1"
				+ e(par, "DESCRICAO LIKE :de", "de", like(codigoCurso)) + " ORDER BY DESCRICAO", par);
	}
	public DataMap getGrupoDisciplinaEscSrc(String codigoDisciplina) {
		return unico("SELECT GRUPO AS grupo, DESCRICAO AS descricao, ATIVO AS ativo FROM LY_GRUPO_DISCIPLINA_ESC WHERE GRUPO = :g", "g", codigoDisciplina);
	}
	public List<DataMap> listarDisciplinaPorCursosAtivos(String codigoDisciplina, String[] codigosCursos, String curriculoId, Short ano, Byte semestre) {
		// Runs the same search without the coordinator filter.
		return listarDisciplinaPorCursosAtivosChr(codigoDisciplina, codigosCursos, curriculoId, ano, semestre, null);
	}
	public List<DataMap> listarDisciplinasMatricEHistAluno(Long codigoAluno, String curso, Short ano, Byte semestre, String disciplinaSelecionada) {
		DataMap par = p("al", curso);
		// One filter string serves both halves of the UNION, because both use the aliases x and a
		// and share par.
		String f = e(par, "a.PESSOA = :pe", "pe", codigoAluno) + e(par, "x.ANO = :an", "an", ano) + e(par, "x.SEMESTRE = :se", "se", semestre)
				+ e(par, "x.DISCIPLINA = :di", "di", disciplinaSelecionada);
		// ORDER BY 4, 5, 2 sorts by ano, semestre and nome by position, which must match the
		// SELECT list.
		return repositorio.buscarSqlMap("SELECT x.DISCIPLINA AS codDisciplina, d.NOME AS nomeDisciplina, x.TURMA AS codTurma, x.ANO AS ano, x.SEMESTRE AS semestre,"
				+ " x.SIT_MATRICULA AS situacao FROM LY_MATRICULA x JOIN LY_ALUNO a ON a.ALUNO = x.ALUNO JOIN LY_DISCIPLINA d ON d.DISCIPLINA = x.DISCIPLINA WHERE x.ALUNO = :al" + f
				+ " UNION SELECT x.DISCIPLINA, d.NOME, x.TURMA, x.ANO, x.SEMESTRE, x.SITUACAO_HIST FROM LY_HISTMATRICULA x JOIN LY_ALUNO a ON a.ALUNO = x.ALUNO"
				+ " JOIN LY_DISCIPLINA d ON d.DISCIPLINA = x.DISCIPLINA WHERE x.ALUNO = :al" + f + " ORDER BY 4, 5, 2", par);
	}
	public List<DataMap> listarDisciplinaPorCursosAtivosChr(String disciplinaKey, String[] codigosCursos, String chDivigrInt, Short AnoInt, Byte SemestreInt, Long tsalunointid) {
		DataMap par = new DataMap();
		StringBuilder cursos = new StringBuilder();
		// Builds one placeholder per course. Example: two courses give IN (:c0, :c1) with c0 and
		// c1 bound; a null or empty array adds no course filter.
		for (int i = 0; codigosCursos != null && i < codigosCursos.length; i++) {
			cursos.append(i == 0 ? "" : ", ").append(":c").append(i);
			par.put("c" + i, codigosCursos[i]);
		}
		return repositorio.buscarSqlMap("SELECT DISTINCT d.DISCIPLINA AS disciplina, d.NOME AS nome FROM LY_TURMA t JOIN LY_DISCIPLINA d ON d.DISCIPLINA = t.DISCIPLINA"
				+ " WHERE 1 = 1" + e(par, "t.FACULDADE = :u", "u", disciplinaKey) + (cursos.length() > 0 ? " AND t.CURSO IN (" + cursos + ")" : "")
				+ e(par, "d.ATIVA = :at", "at", chDivigrInt) + e(par, "t.ANO = :an", "an", AnoInt) + e(par, "t.SEMESTRE = :se", "se", SemestreInt)
				+ e(par, "EXISTS (SELECT 1 FROM LY_COORDENACAO co WHERE co.CURSO = t.CURSO AND co.NUM_FUNC = :co)", "co", tsalunointid) + " ORDER BY d.NOME", par);
	}
	public List<DataMap> listarDisciplina(String codigoCurso, String disciplinaId, String underline, String space, String havingSection) {
		// The two middle text arguments are parsed as ano and semestre through curto and octeto,
		// so non-numeric values throw NumberFormatException.
		return ofertas(true, curto(underline), octeto(space), null, havingSection, null, null, null, codigoCurso, null, null, null, null, null, null,
				disciplinaId, false, null);
	}
}
