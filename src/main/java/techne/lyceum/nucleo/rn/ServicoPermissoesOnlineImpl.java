/*
 * Answers permission and screen-layout questions for the Aluno Online, Docente Online and
 * Secretaria modules, using SQL through the shared repository. Existence checks against the HD_
 * tables validate systems, modules, access patterns and menus. The longest flow picks a student's
 * screen pattern (PADTELA) from LY_PADTELA_ONLINE: the course level, then the unit, then the
 * general level, each filtered by whether the student is concluded, inactive or neither, and then
 * checks the result against the config's enabled flags. If that fails, the flow falls back to
 * students the person is responsible for. A second group keeps the editor flag on CR_USUARIO for
 * each module's connection class and lists the users who can receive it.
 */
package techne.lyceum.nucleo.rn;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.hades.nucleo.rn.dao.ServicoPadtransDAO;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.Mensagem;
import techne.lyceum.nucleo.constantes.SituacaoAluno;
import techne.lyceum.nucleo.tabela.Cr_usuario;
import techne.lyceum.nucleo.tabela.Cr_usuario_id;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Validacoes;

/**
 * Spring registers this bean under the name servicoPermissoesOnline, so injection by that name
 * resolves here.
 */
@Service("servicoPermissoesOnline")
public class ServicoPermissoesOnlineImpl implements ServicoPermissoesOnline {

	/**
	 * Every SQL query and entity read or write in this class goes through repositorio; it and the
	 * other collaborators are set by the autowired setters after construction.
	 */
	private Repositorio repositorio;
	private ServicoCurso servicoCurso;
	private ServicoUnidadeEnsino servicoUnidadeEnsino;
	private ServicoDocente servicoDocente;
	private ServicoPadtransDAO servicoPadtransDAO;
	private ServicoPadtelaOnlineDAO servicoPadtelaOnlineDAO;
	
	/**
	 * Pattern returned by obterPadraoDeTelaDoAluno when no enabled config supplies its own PADTELA
	 * value.
	 */
	public static final String PADRAO_DE_TELA_PADRAO = "PADRAO";

	@Autowired
	public void setRepositorio(Repositorio repositorio) {
		this.repositorio = repositorio;
	}

	@Autowired
	public void setServicoCurso(ServicoCurso servicoCurso) {
		this.servicoCurso = servicoCurso;
	}

	@Autowired
	public void setSServicoUnidadeEnsino(ServicoUnidadeEnsino servicoUnidadeEnsino) {
		this.servicoUnidadeEnsino = servicoUnidadeEnsino;
	}

	@Autowired
	public void setServicoDocente(ServicoDocente servicoDocente) {
		this.servicoDocente = servicoDocente;
	}

	@Autowired
	public void setServicoPadtransDAO(ServicoPadtransDAO servicoPadtransDAO) {
		this.servicoPadtransDAO = servicoPadtransDAO;
	}

	@Autowired
	public void setServicoPadtelaOnlineDAO(ServicoPadtelaOnlineDAO servicoPadtelaOnlineDAO) {
		this.servicoPadtelaOnlineDAO = servicoPadtelaOnlineDAO;
	}

	@Override
	public List<DataMap> listarModulos() {
		List<DataMap> lista = new ArrayList<DataMap>();
		DataMap map = new DataMap();
		map.put("sis", "AOnline");
		map.put("modulo", "Aluno Online");
		lista.add(map);

		map = new DataMap();
		map.put("sis", "DOnline");
		map.put("modulo", "Docente Online");
		lista.add(map);

		map = new DataMap();
		map.put("sis", "Secretaria");
		map.put("modulo", "Secretaria");
		lista.add(map);

		return lista;
	}

	@Override
	public List<DataMap> listarMenus() {
		StringBuilder consultaSQL = new StringBuilder();
		// Restricted to menus of the LyceumJ system only.
		consultaSQL.append(" SELECT menu, descricao FROM HD_MENU  ");
		consultaSQL.append("WHERE SIS = 'LyceumJ' ");

		return repositorio.buscarSqlMap(consultaSQL.toString());
	}

	@Override
	public Boolean verificarExisteSistema(String codSistema) {
		// Required-field validation runs before the query is built.
		Validacoes.validarCampoObrigatorio(codSistema, "Código do Sistema");

		String strVerificaSistema = "SELECT 1 FROM HD_SISTEMA WHERE SIS = :codSistema ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codSistema", codSistema);

		DataMap dmVerificaSistema = repositorio.buscaResultadoUnicoSql(strVerificaSistema, params);

		// A null result and an empty map both count as no row, so the method returns FALSE or TRUE
		// and never null.
		if ((dmVerificaSistema == null) || (dmVerificaSistema.isEmpty())) {
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}

	@Override
	public Boolean verificarExisteModulo(String codSistema, String codModulo) {

		Validacoes.validarCampoObrigatorio(codSistema, "Código do Sistema");
		Validacoes.validarCampoObrigatorio(codModulo, "Código do Módulo");

		// The module is looked up under its system, so the same module code under another system
		// does not match.
		String strVerificaModulo = "SELECT 1 FROM HD_MODULO WHERE SIS = :codSistema " + "  AND MODULO = :codModulo ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codSistema", codSistema);
		params.put("codModulo", codModulo);

		DataMap dmVerificaModulo = repositorio.buscaResultadoUnicoSql(strVerificaModulo, params);

		if ((dmVerificaModulo == null) || (dmVerificaModulo.isEmpty())) {
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}

	@Override
	public Boolean validaPapel(String papel) {

		Validacoes.validarCampoObrigatorio(papel, "Papel");

		// The comparison is exact and case-sensitive, so "docente" or " DOCENTE" gives FALSE.
		if (!papel.equals("DOCENTE") && !papel.equals("COORDENADOR") && !papel.equals("AMBOS")) {
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}

	@Override
	public Boolean verificarExistePadraoAcesso(String codPadaces) {
		Validacoes.validarCampoObrigatorio(codPadaces, "Código do Padrão de Acesso");

		String strVerificaPadaces = "SELECT 1 FROM HD_PADACES WHERE PADACES = :codPadaces ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codPadaces", codPadaces);

		DataMap dmVerificaPadaces = repositorio.buscaResultadoUnicoSql(strVerificaPadaces, params);

		if ((dmVerificaPadaces == null) || (dmVerificaPadaces.isEmpty())) {
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}

	@Override
	public Boolean verificarExisteMenu(String codMenu) {
		Validacoes.validarCampoObrigatorio(codMenu, "Código do Menu");

		String strVerificaMenu = "SELECT 1 FROM HD_MENU WHERE MENU = :codMenu ";

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codMenu", codMenu);

		DataMap dmVerificaMenu = repositorio.buscaResultadoUnicoSql(strVerificaMenu, params);

		if ((dmVerificaMenu == null) || (dmVerificaMenu.isEmpty())) {
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}

	@Override
	@Transactional
	public DataMap obterPadraoDeTelaDoUsuarioQueEstaLogandoNoAlunoOnLine(DataMap dadosUsuario) {
		
		// Tries the person's own enrollment first and uses the responsible fallback only when that
		// gives nothing. An exception thrown by obterPadraoDeTelaDoAluno is not caught here, so a
		// student with no config stops the login. dadosUsuario must carry codPessoa, curso,
		// unidadeDeEnsino and situacaoAluno. The map returned holds possuiAlunoHabilitado and
		// padraoDeTela.
		DataMap padrao = new DataMap();

		if (verificarSePessoaEhAluno(dadosUsuario.getLong("codPessoa"))){
			padrao = obterPadraoDeTelaDoAluno(dadosUsuario);
		}
		
		// Still empty only when the person has no LY_ALUNO row, because obterPadraoDeTelaDoAluno
		// either fills both keys or throws.
		if (Validacoes.ehNullOuVazio(padrao)){
			padrao = obterPadraoDeTelaParaOResponsavelQueNaoEhAluno(dadosUsuario.getLong("codPessoa"));
		}

		if (Validacoes.ehNullOuVazio(padrao)) {
			throw new LyceumException(Mensagem.get("ServicoAutenticacao.aluno.naoPossui.padraDeTela"));
		}

		return padrao;
	}

	private DataMap obterPadraoDeTelaParaOResponsavelQueNaoEhAluno(Long codPessoa) {
		DataMap padroes = new DataMap();
		
		// Passing false keeps only students linked by relationship, because the person's own
		// enrollments were already handled by the caller.
		List<DataMap> alunosRelacionados =  listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(codPessoa, false); // busca os alunos relacionados ao responsável
		
		// Each pass overwrites padroes, so the result comes from the last related student whose
		// lookup did not throw. A LyceumException for one student is swallowed so the others can
		// still be tried. An empty list returns an empty map, and the caller then throws.
		for(DataMap alunoRelacionado : alunosRelacionados){
			try {
				padroes = obterPadraoDeTelaDoAluno(alunoRelacionado);
			} catch (LyceumException error) {
			}
		}
		return padroes;
	}
	
	@Override
	@Transactional
	public List<DataMap> listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel(Long codPessoa, Boolean incluiAlunosPropriaPessoa) {
		
		// A null flag is treated as true, so the person's own enrollments are included by default.
		if (incluiAlunosPropriaPessoa == null){
			incluiAlunosPropriaPessoa = true;
		}
		
		List<DataMap> listaAlunos = listarAlunosDoResponsavel(codPessoa); // busca os alunos relacionados ao responsável
		
		if (incluiAlunosPropriaPessoa){
			Map<String, Object> params = new HashMap<>();
			
			params.put("codPessoa", codPessoa);
			
			// Own enrollments use NOME_SOCIAL, falling back to NOME_COMPL, and blank responsible
			// columns, so the rows have the same keys as those from listarAlunosDoResponsavel.
			String consultaProprioAluno = " SELECT DISTINCT " +
					"    A.ALUNO AS codigoAluno, " + 
					"    ISNULL(P.NOME_SOCIAL, P.NOME_COMPL) AS nomeCompletoAluno, " + 
					"	 P.PESSOA AS codPessoa, " + 
					"    C.NOME AS nomeCurso, " + 
					"    A.UNIDADE_FISICA AS unidade,  " + 
					"    A.SIT_ALUNO AS situacaoAluno, " +
					"    '' AS codPessoaResponsavel, " +
					"    '' AS nomeCompleto, " +
					"    A.CURSO AS curso, " + 
					"    C.FACULDADE AS unidadeDeEnsino " +
					" FROM " + 
					"    LY_ALUNO A " + 
					"    JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " +
					"    JOIN LY_CURSO C ON A.CURSO = C.CURSO " + 
					" WHERE A.PESSOA = :codPessoa ";

			listaAlunos.addAll(repositorio.buscarSqlMap(consultaProprioAluno, params));
		}
		
		// Filtering runs after both sources are merged, so the person's own enrollments are also
		// dropped when disabled.
		removeAlunosInativosOuConcluidos(listaAlunos);

		return listaAlunos;
	}

	private void removeAlunosInativosOuConcluidos(List<DataMap> listaAlunos) {
		// Iterator.remove is used because removing from the list inside a for-each loop would
		// throw ConcurrentModificationException. Each row costs up to three queries: two existence
		// checks and one fetch.
		Iterator<DataMap> iterator = listaAlunos.iterator();
		
		while (iterator.hasNext()) {
			DataMap alunoAtual = iterator.next();
			DataMap configPadraoTela = obterConfiguracoesAlunoOnline(alunoAtual);
			
			Boolean alunoHabilitado = verificarAlunoHabilitado(configPadraoTela, alunoAtual.getString("situacaoAluno"));
			
			if (!alunoHabilitado){
				iterator.remove();
			}
		}
	}

	/**
	 * Example: an Ativo student whose course config has PADTELA X gives
	 * {possuiAlunoHabilitado=true, padraoDeTela=X}. If the student is disabled, the students they
	 * are responsible for are tried in name order, and the first enabled one supplies the pattern.
	 * If none is enabled, the result is false with PADRAO.
	 */
	private DataMap obterPadraoDeTelaDoAluno(DataMap dadosUsuario) {
		DataMap padroes = new DataMap();
		
		String padrao = PADRAO_DE_TELA_PADRAO;
		Boolean possuiAlunoHabilitado = false;

		DataMap configPadraoTela = obterConfiguracoesAlunoOnline(dadosUsuario);
		
		// With no config at the course, unit or general level, the student cannot be given a
		// layout, so the method stops here.
		if(Validacoes.ehNullOuVazio(configPadraoTela)){
			throw new LyceumException(Mensagem.get("ServicoAutenticacao.aluno.naoPossui.padraDeTela"));
		}
		
		Boolean alunoHabilitado = verificarAlunoHabilitado(configPadraoTela, dadosUsuario.getString("situacaoAluno"));
		
		if (!alunoHabilitado) { // se o aluno não estiver habilitado, seus alunos associados podem ser
			List<DataMap> listaAlunos = listarAlunosDoResponsavel(dadosUsuario.getLong("codPessoa")); // busca os alunos relacionados ao aluno, sabendo que ele é um responsável

			for (DataMap aluno : listaAlunos) { // verifica se algum aluno está habilitado
				// When this lookup finds no config, verificarAlunoHabilitado returns true, so the
				// loop stops with possuiAlunoHabilitado true and the pattern left at PADRAO.
				DataMap configAlunoDoResponsavel = obterConfiguracoesAlunoOnline(aluno);
				Boolean alunoDoResponsavelHabilitado = verificarAlunoHabilitado(configAlunoDoResponsavel, aluno.getString("situacaoAluno"));

				if (alunoDoResponsavelHabilitado) {
					possuiAlunoHabilitado = true;
					if (configAlunoDoResponsavel != null && !configAlunoDoResponsavel.isEmpty()) {
						padrao = configAlunoDoResponsavel.getString("PADTELA");
					}
					break;
				}
			}
		} else {
			possuiAlunoHabilitado = true;
			if (configPadraoTela != null && !configPadraoTela.isEmpty()) {
				padrao = configPadraoTela.getString("PADTELA");
			}
		}
		padroes.put("possuiAlunoHabilitado", possuiAlunoHabilitado);
		padroes.put("padraoDeTela", padrao);
		return padroes;
	}

	private DataMap obterConfiguracoesAlunoOnline(DataMap dadosUsuario) {

		// situacaoAluno must not be null, because isAlunoConcluido calls equalsIgnoreCase on it,
		// which would throw NullPointerException. Each level runs an existence query and then a
		// fetch with the same filters.
		String curso = dadosUsuario.getString("curso");
		String unidadeDeEnsino = dadosUsuario.getString("unidadeDeEnsino");
		String situacaoAluno = dadosUsuario.getString("situacaoAluno");

		// o padrão do curso tem prioridade sobre o da unidade, que tem prioridade sobre o geral
		if (existePadraoDeTelaParaOCurso(curso, situacaoAluno)) {
			return obterPadraoDeTelaParaOCurso(curso, situacaoAluno);
		} else if (existePadraoDeTelaParaAUnidade(unidadeDeEnsino, situacaoAluno)) {
			return obterPadraoDeTelaDaUnidadeDeEnsino(unidadeDeEnsino, situacaoAluno);
		} else {
			return obterPadraoDeTelaAlunoOnLine(situacaoAluno);
		}
	}

	/**
	 * Shared base query fixed to SIS = 'AOnline'. It is only copied into fresh builders by append
	 * and is never changed itself, so concurrent calls don't affect each other.
	 */
	private final StringBuilder sqlPadraoTela = new StringBuilder(" SELECT PADTELA, " + 
			"    ALUNOS_CONCLUIDOS, " + 
			"    ALUNOS_INATIVOS " + 
			" FROM LY_PADTELA_ONLINE " + 
			" WHERE SIS = 'AOnline' ");
	
	private DataMap obterPadraoDeTelaParaOCurso(String codCurso, String situacaoAluno) {
		DataMap padraoTela = new DataMap();
		
		Map<String, Object> params = new HashMap<>();
		params.put("codCurso", codCurso);
		
		StringBuilder consulta = new StringBuilder();
		consulta.append(sqlPadraoTela);
		consulta.append(" AND CURSO = :codCurso ");
		
		// Concluded is tested first, so a Concluido student matches only configs with
		// ALUNOS_CONCLUIDOS = 'S'. Inactive statuses match ALUNOS_INATIVOS = 'S', and any other
		// status matches configs that flag neither (null or 'N'). Example: Evadido is not
		// Concluido but is inactive, so the query requires ALUNOS_INATIVOS = 'S'.
		if (isAlunoConcluido(situacaoAluno).equals('S')) {
			consulta.append("   AND ALUNOS_CONCLUIDOS = 'S' ");
		} else if (isAlunoInativo(situacaoAluno).equals('S')) {
			consulta.append("   AND ALUNOS_INATIVOS = 'S' ");
		} else {
			consulta.append("   AND (ALUNOS_CONCLUIDOS IS NULL OR ALUNOS_CONCLUIDOS = 'N') ");
			consulta.append("   AND (ALUNOS_INATIVOS IS NULL OR ALUNOS_INATIVOS = 'N') ");
		}
		
		padraoTela = repositorio.buscaResultadoUnicoSql(consulta.toString(), params);
		
		return padraoTela;
		
	}

	/**
	 * Same status filtering as the course lookup, keyed by UNIDADE_ENS instead of CURSO.
	 */
	private DataMap obterPadraoDeTelaDaUnidadeDeEnsino(String codUnidade, String situacaoAluno) {
		DataMap padraoTela = new DataMap();
		
		Map<String, Object> params = new HashMap<>();
		params.put("codUnidade", codUnidade);
		
		StringBuilder consulta = new StringBuilder();
		consulta.append(sqlPadraoTela);
		consulta.append(" AND UNIDADE_ENS = :codUnidade ");
		
		if (isAlunoConcluido(situacaoAluno).equals('S')) {
			consulta.append("   AND ALUNOS_CONCLUIDOS = 'S' ");
		} else if (isAlunoInativo(situacaoAluno).equals('S')) {
			consulta.append("   AND ALUNOS_INATIVOS = 'S' ");
		} else {
			consulta.append("   AND (ALUNOS_CONCLUIDOS IS NULL OR ALUNOS_CONCLUIDOS = 'N') ");
			consulta.append("   AND (ALUNOS_INATIVOS IS NULL OR ALUNOS_INATIVOS = 'N') ");
		}
		
		padraoTela = repositorio.buscaResultadoUnicoSql(consulta.toString(), params);
		
		return padraoTela;
	}

	private DataMap obterPadraoDeTelaAlunoOnLine(String situacaoAluno) {
		DataMap padraoTela = new DataMap();
		
		StringBuilder consulta = new StringBuilder();
		consulta.append(sqlPadraoTela);
		// The general level is a row with neither course nor unit. It takes no parameters, so the
		// repository overload without a parameter map is used.
		consulta.append(" AND CURSO IS NULL ");
		consulta.append(" AND UNIDADE_ENS IS NULL ");
		
		if (isAlunoConcluido(situacaoAluno).equals('S')) {
			consulta.append("   AND ALUNOS_CONCLUIDOS = 'S' ");
		} else if (isAlunoInativo(situacaoAluno).equals('S')) {
			consulta.append("   AND ALUNOS_INATIVOS = 'S' ");
		} else {
			consulta.append("   AND (ALUNOS_CONCLUIDOS IS NULL OR ALUNOS_CONCLUIDOS = 'N') ");
			consulta.append("   AND (ALUNOS_INATIVOS IS NULL OR ALUNOS_INATIVOS = 'N') ");
		}
		
		padraoTela = repositorio.buscaResultadoUnicoSql(consulta.toString());
		
		return padraoTela;
	}

	/**
	 * The filters match obterPadraoDeTelaParaOCurso exactly, so true here means the following
	 * fetch at that level finds a row.
	 */
	@Transactional
	private Boolean existePadraoDeTelaParaOCurso(String codCurso, String situacaoAluno) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("codCurso", codCurso);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT 1 ");
		sql.append(" FROM LY_PADTELA_ONLINE ");
		sql.append(" WHERE SIS = 'AOnline' ");
		sql.append("    AND CURSO = :codCurso ");

		if (isAlunoConcluido(situacaoAluno).equals('S')) {
			sql.append("   AND ALUNOS_CONCLUIDOS = 'S' ");
		} else if (isAlunoInativo(situacaoAluno).equals('S')) {
			sql.append("   AND ALUNOS_INATIVOS = 'S' ");
		} else {
			sql.append("   AND (ALUNOS_CONCLUIDOS IS NULL OR ALUNOS_CONCLUIDOS = 'N') ");
			sql.append("   AND (ALUNOS_INATIVOS IS NULL OR ALUNOS_INATIVOS = 'N') ");
		}

		return repositorio.existeRegistroSql(sql.toString(), params);
	}
	

	/**
	 * Mirrors the filters of obterPadraoDeTelaDaUnidadeDeEnsino; only the parameter name differs
	 * (unidade vs codUnidade), and both are bound to the same value.
	 */
	private Boolean existePadraoDeTelaParaAUnidade(String unidadeDeEnsino, String situacaoAluno) {

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("unidade", unidadeDeEnsino);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT 1 ");
		sql.append(" FROM LY_PADTELA_ONLINE ");
		sql.append(" WHERE SIS = 'AOnline' ");
		sql.append("    AND UNIDADE_ENS = :unidade ");

		if (isAlunoConcluido(situacaoAluno).equals('S')) {
			sql.append("   AND ALUNOS_CONCLUIDOS = 'S' ");
		} else if (isAlunoInativo(situacaoAluno).equals('S')) {
			sql.append("   AND ALUNOS_INATIVOS = 'S' ");
		} else {
			sql.append("   AND (ALUNOS_CONCLUIDOS IS NULL OR ALUNOS_CONCLUIDOS = 'N') ");
			sql.append("   AND (ALUNOS_INATIVOS IS NULL OR ALUNOS_INATIVOS = 'N') ");
		}

		return repositorio.existeRegistroSql(sql.toString(), params);
	}

	/**
	 * Returns the Character 'S' or 'N' rather than a boolean; callers compare it with equals('S'),
	 * which works through autoboxing. The match ignores case.
	 */
	private Character isAlunoConcluido(String situacaoAluno) {
		if (situacaoAluno.equalsIgnoreCase(SituacaoAluno.Concluido.toString())) {
			return 'S';
		}
		return 'N';
	}

	private Character isAlunoInativo(String situacao) {
		// Five statuses count as inactive. Ativo, Concluido and any status not listed here give
		// 'N'.
		if (situacao.equalsIgnoreCase(SituacaoAluno.Evadido.toString())
				|| situacao.equalsIgnoreCase(SituacaoAluno.Transferido.toString())
				|| situacao.equalsIgnoreCase(SituacaoAluno.Jubilado.toString())
				|| situacao.equalsIgnoreCase(SituacaoAluno.Cancelado.toString())
				|| situacao.equalsIgnoreCase(SituacaoAluno.Inconcluido.toString())) {
			return 'S';
		}

		return 'N';
	}

	private Boolean pessoaEhResponsavelENaoEhAluno(DataMap dadosUsuario) {

		// Only an explicit Boolean.TRUE counts; a missing key, null or false all give false.
		if (Boolean.TRUE.equals(dadosUsuario.getBoolean("isPessoaResponsavelSemSerAluno"))) {
			return true;
		}

		return false;
	}

	@Override
	public String obterPadraoDeTelaDoUsuarioQueEstaLogandoNoDocenteOnline(Long codDocente) {

		String padraoTela = null;

		// The unit codes come from the faculdade key of each of the teacher's unit rows.
		List<DataMap> listaUnidadesMap = servicoDocente.listarDocenteUnidades(codDocente);
		List<String> listaUnidades = new ArrayList<String>();

		for (DataMap m : listaUnidadesMap) {
			listaUnidades.add(m.getString("faculdade"));
		}

		Map<String, Object> params = new HashMap<String, Object>();
		params.put("listaUnidades", listaUnidades);

		StringBuilder sql = new StringBuilder();
		sql.append(" SELECT PADTELA ");
		sql.append(" FROM LY_PADTELA_ONLINE ");
		sql.append(" WHERE SIS = 'DOnline' ");
		sql.append("   AND UNIDADE_ENS IN (:listaUnidades) ");
		// Example: a teacher in units A and B with configs in both gets B's rows first because of
		// the DESC order, and within B the lowest ORDEM comes first.
		sql.append(" ORDER BY UNIDADE_ENS DESC, ORDEM ASC ");

		List<DataMap> listaPadroesTela = repositorio.buscarSqlMap(sql.toString(), params);

		// The fallback uses unit-less DOnline configs; its ORDER BY on UNIDADE_ENS has no effect
		// because every row is NULL there, so ORDEM alone sets the order.
		if (listaPadroesTela == null || listaPadroesTela.isEmpty()) {
			sql = new StringBuilder();
			sql.append(" SELECT PADTELA ");
			sql.append(" FROM LY_PADTELA_ONLINE ");
			sql.append(" WHERE SIS = 'DOnline' ");
			sql.append("   AND UNIDADE_ENS IS NULL ");
			sql.append(" ORDER BY UNIDADE_ENS DESC, ORDEM ASC ");

			listaPadroesTela = repositorio.buscarSqlMap(sql.toString());
		}

		// The first row's PADTELA is the result. When neither query returns rows, get(0) throws
		// IndexOutOfBoundsException.
		padraoTela = listaPadroesTela.get(0).getString("PADTELA");

		return padraoTela;
	}
	
	@Override
	public List<DataMap> listarUsuariosAOLComEdicao() {
		// Joins CR_USUARIO.usuario to the student code; the class string is the one
		// obtemClasseDoModulo gives for AOnline.
		StringBuilder sql = new StringBuilder("select u.usuario, u.classe, u.editor, a.nome_compl as nomeUsuario ") ;
		
		sql.append(" from CR_USUARIO u, LY_ALUNO a ") ;
		sql.append(" where u.usuario = a.ALUNO ") ;
		sql.append(" and u.classe = 'techne.lyceum.aonline.AlunoOnlineConnection' ") ;
		sql.append(" and u.editor = 'S' ") ;
		
		return repositorio.buscarSqlMap(sql.toString());
	}

	@Override
	public List<DataMap> listarUsuariosDOLComEdicao() {
		// Teachers are matched by NUM_FUNC, with the DOnline connection class.
		StringBuilder sql = new StringBuilder("select u.usuario, u.classe, u.editor, d.nome_compl as nomeUsuario ") ;
		
		sql.append(" from CR_USUARIO u, LY_DOCENTE d ") ;
		sql.append(" where u.usuario = d.NUM_FUNC ") ;
		sql.append(" and u.classe = 'techne.lyceum.donline.DOnlineConnection' ") ;
		sql.append(" and u.editor = 'S' ") ;
		
		return repositorio.buscarSqlMap(sql.toString());
	}

	@Override
	public List<DataMap> listarUsuariosSecretariaComEdicao() {
		// Secretaria editors are matched by login in HD_USUARIO and named from its nome column.
		StringBuilder sql = new StringBuilder("select u.usuario, u.classe, u.editor, h.nome as nomeUsuario ") ;
		
		sql.append(" from CR_USUARIO u, HD_USUARIO h ") ;
		sql.append(" where h.usuario = u.usuario ") ;
		sql.append(" and u.classe = 'techne.hades.HadesConnection' ") ;
		sql.append(" and u.editor = 'S' ") ;
		
		return repositorio.buscarSqlMap(sql.toString());
	}

	@Override
	public void insereUsuarioComEdicao(String usuario, String modulo) {
		Validacoes.validarCampoObrigatorio(usuario, "Código do usuário");
		Validacoes.validarCampoObrigatorio(modulo, "Módulo");
		
		// The module is resolved first, so an unknown module fails before any user lookup.
		String classe = obtemClasseDoModulo(modulo);
		
		validaUsuarioComEdicao(usuario, modulo, TipoValidacao.insercao);
		
		// CR_USUARIO is keyed by (usuario, classe), so the same login can have separate rows per
		// module. An existing row already marked S is an error, a row with any other editor value
		// is switched to S, and a missing row is created.
		Cr_usuario u = repositorio.buscarPorId(new Cr_usuario_id(usuario, classe), Cr_usuario.class);
		
		if(u!=null){
			if("S".equals(u.getEditor())){
				throw new LyceumException(Mensagem.get("lyceum.permissoes.online.usuario.ja.existe.como.editor"));
			}
			u.setEditor("S");
			repositorio.alterar(u);
		} else {
			u = new Cr_usuario();
			
			u.setUsuario(usuario);
			u.setClasse(classe);
			u.setEditor("S");
			
			repositorio.inserir(u);
		}
	}

	private void validaUsuarioComEdicao(String usuario, String modulo, TipoValidacao tipoValidacao) {
		// Only the insercao type is checked; any other TipoValidacao passes without a query. The
		// user must exist in the module's own user table, looked up by exact code with no name
		// filter.
		if(TipoValidacao.insercao.equals(tipoValidacao)){
			List<DataMap> listaUsuario = listaUsuariosPorModulo(usuario, null, modulo);
			
			if(listaUsuario==null || listaUsuario.isEmpty()){
				throw new LyceumException(Mensagem.get("lyceum.permissoes.online.usuario.editor.nao.existe"));
			}
		}
	}

	@Override
	public void removerUsuarioComEdicao(String usuario, String modulo) {
		Validacoes.validarCampoObrigatorio(usuario, "Código do usuário");
		Validacoes.validarCampoObrigatorio(modulo, "Módulo");
		
		String classe = obtemClasseDoModulo(modulo);
		// The whole CR_USUARIO row is removed, not just the editor flag, and this happens whatever
		// editor value the row holds. A missing row raises the same not-exists error used on
		// insert.
		Cr_usuario u = repositorio.buscarPorId(new Cr_usuario_id(usuario, classe), Cr_usuario.class);
		
		if(u!=null){
			repositorio.remover(u);
		} else {
			throw new LyceumException(Mensagem.get("lyceum.permissoes.online.usuario.editor.nao.existe"));
		}
	}

	/**
	 * Case-sensitive mapping from the three module codes to connection class names; any other code
	 * throws.
	 */
	private String obtemClasseDoModulo(String modulo) {
		Validacoes.validarCampoObrigatorio(modulo, "Módulo");
		
		if("Secretaria".equals(modulo)){
			return "techne.hades.HadesConnection";
		} else if("AOnline".equals(modulo)){
			return "techne.lyceum.aonline.AlunoOnlineConnection";
		} else if("DOnline".equals(modulo)){
			return "techne.lyceum.donline.DOnlineConnection";
		}
		
		throw new LyceumException(Mensagem.get("lyceum.permissoes.online.modulo.nao.cadastrado"));
	}

	@Override
	public List<DataMap> listaUsuariosPorModulo(String usuario, String nomeUsuario, String modulo) {
		Validacoes.validarCampoObrigatorio(modulo, "Módulo");
		
		List<DataMap> listaUsuario = new ArrayList<DataMap>();
		
		if("Secretaria".equals(modulo)){
			listaUsuario = listarUsuariosSecretaria(usuario, nomeUsuario);
		} else if("AOnline".equals(modulo)){
			listaUsuario = listarUsuariosAOnline(usuario, nomeUsuario);
		} else if("DOnline".equals(modulo)){
			listaUsuario = listarUsuariosDOnline(usuario, nomeUsuario);
		} else {
			throw new LyceumException(Mensagem.get("lyceum.permissoes.online.modulo.nao.cadastrado"));
		}
		return listaUsuario;
	}

	private List<DataMap> listarUsuariosSecretaria(String usuario, String nomeUsuario) {
		StringBuilder sql = new StringBuilder("select usuario, nome as nomeUsuario from hd_usuario ") ;
		// The always-true clause lets every optional filter start with and.
		sql.append(" where 1=1 ");
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(usuario)){
			sql.append(" and USUARIO = :usuario ");
			params.put("usuario", usuario);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeUsuario)){
			sql.append(" and NOME like :nomeUsuario ");
			// The name is wrapped as %name%, so it matches anywhere in NOME.
			params.put("nomeUsuario", new StringBuilder("%").append(nomeUsuario).append("%").toString());
		}
		
		return repositorio.buscarSql(sql.toString(), params);
	}

	private List<DataMap> listarUsuariosDOnline(String usuario, String nomeUsuario) {
		StringBuilder sql = new StringBuilder("select num_func as usuario, nome_compl as nomeUsuario ") ;
		sql.append(" from ly_docente ");
		sql.append(" where 1=1 ");
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(usuario)){
			sql.append(" and num_func = :usuario ");
			params.put("usuario", usuario);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeUsuario)){
			sql.append(" and nome_compl  like :nomeUsuario ");
			params.put("nomeUsuario", new StringBuilder("%").append(nomeUsuario).append("%").toString());
		}
		
		List<DataMap> listaDOnline = repositorio.buscarSqlMap(sql.toString(), params);
		for (DataMap m : listaDOnline) {
			// num_func is read as a Long and stored back as a String, for example 1234 becomes
			// "1234", so usuario has the same type as in the other modules.
			m.put("usuario", m.getLong("usuario").toString());
		}
		
		return listaDOnline;
	}

	private List<DataMap> listarUsuariosAOnline(String usuario, String nomeUsuario) {
		StringBuilder sql = new StringBuilder("select aluno as usuario, nome_compl as nomeUsuario ") ;
		sql.append(" from ly_aluno ");
		sql.append(" where 1=1 ");
		
		DataMap params = new DataMap();
		
		if(!Validacoes.ehNullOuVazio(usuario)){
			sql.append(" and aluno = :usuario ");
			params.put("usuario", usuario);
		}
		
		if(!Validacoes.ehNullOuVazio(nomeUsuario)){
			sql.append(" and nome_compl  like :nomeUsuario ");
			params.put("nomeUsuario", new StringBuilder("%").append(nomeUsuario).append("%").toString());
		}
		
		return repositorio.buscarSqlMap(sql.toString(), params);
	}

	private Boolean verificarAlunoHabilitado(DataMap configPadraoTela, String situacaoAluno) {
		// Starts enabled, so a null or empty config never disables anyone. Example:
		// ALUNOS_CONCLUIDOS N with situation Concluido gives false. ALUNOS_INATIVOS N with
		// situation Evadido gives false, since Evadido is neither Ativo nor Concluido. Unlike
		// isAlunoConcluido, these comparisons are case-sensitive, and a null flag is not treated
		// as N.
		Boolean habilitado = true;
		
		if (configPadraoTela != null && !configPadraoTela.isEmpty()) {
			
			if ("N".equals(configPadraoTela.getString("ALUNOS_CONCLUIDOS")) && SituacaoAluno.Concluido.toString().equals(situacaoAluno)) {
				habilitado = false;
			} else {
				if ("N".equals(configPadraoTela.getString("ALUNOS_INATIVOS")) && !SituacaoAluno.Ativo.toString().equals(situacaoAluno) && !SituacaoAluno.Concluido.toString().equals(situacaoAluno)) {
					habilitado = false;
				}
			}
		}
		
		return habilitado;
	}
	
	private Boolean verificarSePessoaEhAluno(Long pessoa){
		Boolean ehAluno = false;
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("pessoa", pessoa);
		
		StringBuilder sql = new StringBuilder();
		// True when the person has at least one LY_ALUNO row, whatever its status.
		sql.append(" SELECT DISTINCT 1 ");
		sql.append(" FROM LY_ALUNO ");
		sql.append(" WHERE PESSOA = :pessoa ");
		
		DataMap retorno = repositorio.buscaResultadoUnicoSql(sql.toString(), parametros);
		
		if (retorno != null && !retorno.isEmpty()) {
			ehAluno = true;
		}
		
		return ehAluno;
	}
	
	private List<DataMap> listarAlunosDoResponsavel(Long codPessoa){
		List<DataMap> listaAlunos = new ArrayList<>();
		
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codPessoa", codPessoa);
		
		StringBuilder sql = new StringBuilder();
		// Returns every enrollment of people linked to codPessoa by a relationship with ON_LINE =
		// 'S', together with the responsible's code and name. DISTINCT collapses the duplicates
		// produced when several relationship rows join, and rows are sorted by student name.
		sql.append(" SELECT DISTINCT A.ALUNO AS codigoAluno, ");
		sql.append("    ISNULL(P.NOME_ABREV, P.NOME_COMPL) AS nomeCompletoAluno, ");
		sql.append("    P.PESSOA AS codPessoa, ");
		sql.append("    C.NOME AS nomeCurso, ");
		sql.append("    A.UNIDADE_FISICA AS unidade, ");
		sql.append("    A.SIT_ALUNO AS situacaoAluno, ");
		sql.append("    pessoaPapel.PESSOA AS codPessoaResponsavel, ");
		sql.append("    pessoaPapel.NOME_COMPL AS nomeCompleto, ");
		sql.append("    A.CURSO AS curso, ");
		sql.append("    C.FACULDADE AS unidadeDeEnsino ");
		sql.append(" FROM LY_ALUNO A ");
		sql.append(" INNER JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA ");
		sql.append(" INNER JOIN LY_RELACIONAMENTO_PESSOA RP ON RP.PESSOA = P.PESSOA ");
		sql.append(" INNER JOIN LY_PESSOA pessoaPapel ON RP.PESSOA_PAPEL = pessoaPapel.PESSOA ");
		sql.append(" INNER JOIN LY_CURSO C ON A.CURSO = C.CURSO ");
		sql.append(" WHERE P.PESSOA IN ( ");
		sql.append("      SELECT RP2.PESSOA ");
		sql.append("      FROM LY_RELACIONAMENTO_PESSOA RP2 ");
		sql.append("      WHERE RP2.PESSOA_PAPEL = :codPessoa ");
		sql.append("        AND RP2.ON_LINE = 'S' ");
		sql.append("    ) ");
		sql.append("    AND pessoaPapel.PESSOA = :codPessoa ");
		sql.append(" ORDER BY nomeCompletoAluno ");
		
		listaAlunos = repositorio.buscarSqlMap(sql.toString(), parametros);
		
		return listaAlunos;
	}

	@Transactional
	@Override
	public List<DataMap> listaAlunosEResponsavelRelacionadosQuePodemSerAcessadosPeloResponsavel(Long codPessoa, Boolean incluiAlunosPropriaPessoa) {
		// Same merge and filtering as listaAlunosRelacionadosQuePodemSerAcessadosPeloResponsavel,
		// then financial-responsible rows are appended.
		if (incluiAlunosPropriaPessoa == null){
			incluiAlunosPropriaPessoa = true;
		}
		
		List<DataMap> listaAlunos = listarAlunosDoResponsavel(codPessoa); // busca os alunos relacionados ao responsável
		
		if (incluiAlunosPropriaPessoa){
			Map<String, Object> params = new HashMap<>();
			
			params.put("codPessoa", codPessoa);
			
			String consultaProprioAluno = " SELECT DISTINCT " +
					"    A.ALUNO AS codigoAluno, " + 
					"    ISNULL(P.NOME_SOCIAL, P.NOME_COMPL) AS nomeCompletoAluno, " + 
					"	 P.PESSOA AS codPessoa, " + 
					"    C.NOME AS nomeCurso, " + 
					"    A.UNIDADE_FISICA AS unidade,  " + 
					"    A.SIT_ALUNO AS situacaoAluno, " +
					"    '' AS codPessoaResponsavel, " +
					"    '' AS nomeCompleto, " +
					"    A.CURSO AS curso, " + 
					"    C.FACULDADE AS unidadeDeEnsino " +
					" FROM " + 
					"    LY_ALUNO A " + 
					"    JOIN LY_PESSOA P ON A.PESSOA = P.PESSOA " +
					"    JOIN LY_CURSO C ON A.CURSO = C.CURSO " + 
					" WHERE A.PESSOA = :codPessoa ";

			listaAlunos.addAll(repositorio.buscarSqlMap(consultaProprioAluno, params));
		}
			
		// The filter runs before the LY_RESP_FINAN rows are added, so those rows, with their null
		// student fields, are never removed by it.
		removeAlunosInativosOuConcluidos(listaAlunos);
		
		// Adds one row per LY_RESP_FINAN entry of the person, with all student columns null. Its
		// ORDER BY sorts only these rows; the combined list is not re-sorted.
		String sql = "select "
				+ "          codigoAluno = NULL, "
				+ "                 ISNULL(P.NOME_SOCIAL, P.NOME_COMPL) AS nomeCompletoAluno, "
				+ "                 RF.PESSOA AS codPessoa, "
				+ "                 nomeCurso = NULL, "
				+ "                 unidade = NULL, "
				+ "                 situacaoAluno = NULL, "
				+ "                 RF.PESSOA AS codPessoaResponsavel, "
				+ "                 P.NOME_COMPL AS nomeCompleto, "
				+ "                 curso = NULL, "
				+ "                 unidadeDeEnsino  = NULL"
				+ " FROM LY_RESP_FINAN RF "
				+ "    JOIN LY_PESSOA P ON P.PESSOA=RF.PESSOA"
				+ " WHERE RF.PESSOA = :codPessoa"
				+ " ORDER  BY nomeCompletoAluno";
		
		DataMap param = new DataMap();
		param.put("codPessoa", codPessoa);
		listaAlunos.addAll(repositorio.buscarSqlMap(sql,param));
		
		return listaAlunos;
	}
}
