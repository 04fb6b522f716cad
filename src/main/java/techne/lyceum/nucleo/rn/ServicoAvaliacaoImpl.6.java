package techne.lyceum.nucleo.rn;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Service;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Bloqueia_prova;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.modelo.TipoEvento;
import techne.lyceum.nucleo.tabela.Ly_valida_prova;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.ConfiguracaoNotaDisciplinaTD;
import techne.lyceum.nucleo.td.PapelUsuario;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Classe de serviço de Avaliação.
 */
@Service("servicoAvaliacao")
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {

	private Repositorio repositorio;

	private ServicoTurma servicoTurma;

	private ServicoEvento servicoEvento;

	private ServicoOpcoes servicoOpcoes;

	private ServicoOpcoesOnline servicoOpcoesOnline;

	private DatabaseUtil databaseUtil;

	/**
	 * Builds the column definitions for the grade-entry grid: fixed student columns, then one
	 * column per prova (plus an optional date column), then hidden key columns. Each entry gives
	 * nomeColuna, nomeVisualizacao, readOnly and width.
	 */
	@Override
	public List<DataMap> listarProvasCabecalhoManterNotas(Long codDocente, String codTurma, String codDisciplina,
			Short ano, Byte periodo, String subPeriodo, String subDisciplina, PapelUsuario papelUsuario,
			boolean secretaria, String[] provas) {

		// Secretaria callers need no docente or papel. turmaOrient then stays false.
		if (!secretaria) {
			Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
			Validacoes.validarCampoObrigatorio(papelUsuario, "Papel do Usuário");
		}
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");

		OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
		Boolean turmaOrient = false;
		if (!secretaria) {
			turmaOrient = servicoTurma.verificarSeDocenteEhOrientadorDaTurma(codDocente, codTurma);
		}
		Opcoes opcoes = servicoOpcoes.obtemOpcoes(null, null);

		// The same foraPeriodo value drives both the event lookup and the per-prova read-only
		// decision.
		Boolean foraPeriodo = verificaPeriodoDigitacaoNotasCurso(codTurma, codDisciplina, ano, periodo);
		DataMap mapEvento = servicoEvento.verValEventoNotas(TipoEvento.Evento6, ano, periodo, codTurma, codDisciplina,
				foraPeriodo);
		List<DataMap> listaColunas = new ArrayList<DataMap>();

		if (!Validacoes.ehNullOuVazio(opcoesOnline.getDolExibeTrabalhos()) && opcoesOnline.getDolExibeTrabalhos()) {
			DataMap colunaVerTrabalhosAluno = new DataMap();
			colunaVerTrabalhosAluno.put("nomeColuna", "verTrabalhosAluno");
			colunaVerTrabalhosAluno.put("nomeVisualizacao", "");
			colunaVerTrabalhosAluno.put("readOnly", true);
			colunaVerTrabalhosAluno.put("width", 30);
			listaColunas.add(colunaVerTrabalhosAluno);
		}

		if (!Validacoes.ehNullOuVazio(opcoesOnline.getDolExibeNumChamada()) && opcoesOnline.getDolExibeNumChamada()) {
			DataMap colunaNumChamada = new DataMap();
			colunaNumChamada.put("nomeColuna", "numChamada");
			colunaNumChamada.put("nomeVisualizacao", "Nº Cham.");
			colunaNumChamada.put("readOnly", true);
			colunaNumChamada.put("width", 60);
			colunaNumChamada.put("dataType", "int");
			listaColunas.add(colunaNumChamada);
		}

		DataMap colunaNomeAluno = new DataMap();
		colunaNomeAluno.put("nomeColuna", "nomeAluno");
		colunaNomeAluno.put("nomeVisualizacao", "Aluno");
		colunaNomeAluno.put("readOnly", true);
		colunaNomeAluno.put("width", 180);
		listaColunas.add(colunaNomeAluno);

		DataMap colunaCodAluno = new DataMap();
		colunaCodAluno.put("nomeColuna", "codAluno");
		colunaCodAluno.put("nomeVisualizacao", "Código");
		colunaCodAluno.put("readOnly", true);
		colunaCodAluno.put("width", 90);
		listaColunas.add(colunaCodAluno);

		DataMap colunaSituacaoAluno = new DataMap();
		colunaSituacaoAluno.put("nomeColuna", "situacaoAluno");
		colunaSituacaoAluno.put("nomeVisualizacao", "Situação");
		colunaSituacaoAluno.put("readOnly", true);
		colunaSituacaoAluno.put("width", 80);
		listaColunas.add(colunaSituacaoAluno);

		DataMap colunaCodCurso = new DataMap();
		colunaCodCurso.put("nomeColuna", "codCurso");
		colunaCodCurso.put("nomeVisualizacao", "Curso");
		colunaCodCurso.put("readOnly", true);
		colunaCodCurso.put("width", 80);
		listaColunas.add(colunaCodCurso);

		DataMap colunaMediaFinal = new DataMap();
		colunaMediaFinal.put("nomeColuna", "mediaFinal");
		colunaMediaFinal.put("nomeVisualizacao", "Média Final");
		colunaMediaFinal.put("readOnly", true);
		colunaMediaFinal.put("width", 70);
		listaColunas.add(colunaMediaFinal);

		ConfiguracaoNotaDisciplinaTD configNotaDisciplinaTD = this.obterConfigsNotaDisciplina(codDisciplina);

		List<DataMap> dadosProvas = new ArrayList<DataMap>();
		List<DataMap> dadosProvasTemp = null;
		// A docente on a discipline without automatic calculation sees only online provas.
		// Secretaria, or automatic calculation, sees all of them. Blocking is always requested.
		if (!configNotaDisciplinaTD.getCalculoAutomatico() && !secretaria) {
			dadosProvasTemp = this.listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,
					true, true);
		} else {
			dadosProvasTemp = this.listarProvasTurma(codTurma, codDisciplina, ano, periodo, subPeriodo, subDisciplina,
					false, true);
		}

		// The filter keeps the order of dadosProvasTemp, not the order of the array. Codes with no
		// match are ignored. Returned codes are upper-cased, so the requested codes must be too.
		if (!Validacoes.ehNullOuVazio(provas)) {
			List<String> listaProvas = new ArrayList<String>();
			for (String prova : provas) {
				listaProvas.add(prova);
			}

			for (DataMap provaMap : dadosProvasTemp) {
				if (listaProvas.contains(provaMap.getString("codProva"))) {
					dadosProvas.add(provaMap);
				}
			}
		} else {
			dadosProvas = dadosProvasTemp;
		}

		for (DataMap mapProva : dadosProvas) {
			// mapEvento is keyed by the upper-cased prova code.
			Boolean visEventoProva = mapEvento.getBoolean(mapProva.getString("codProva"));
			Boolean readOnly;

			// A prova marked 'S' is read-only whatever the other checks would decide.
			if (mapProva.getString("BloquearEdicao").equals("S")) {
				readOnly = true;
			} else {
				readOnly = this.verificaSeProvaEhSomenteLeitura(foraPeriodo, visEventoProva, mapProva
						.getString("codProva"), mapProva.getString("formula"), mapProva.getDate("dataDivulgacao"),
						opcoesOnline.getDolOrientLancaNotafalta(), codDocente, mapProva.getLong("numFunc"), mapProva
								.getBoolean("ehRecuperacao"), turmaOrient, papelUsuario, mapProva.getBoolean("onLine"),
						TipoValidacao.consulta, true, secretaria);
			}

			DataMap colunaProva = new DataMap();
			// The "prova-" prefix plus the code must match the key the row data uses for this
			// prova's grade.
			colunaProva.put("nomeColuna", "prova-" + mapProva.get("codProva"));
			colunaProva.put("nomeVisualizacao", mapProva.get("codProva"));
			colunaProva.put("readOnly", readOnly);
			colunaProva.put("formula", mapProva.get("formula"));
			// 9 px per character with a 50 px minimum, for example "P1" gives 18, so 50, and a
			// 9-character code gives 81.
			int larguraColunaProva = mapProva.getString("codProva").length() * 9;
			colunaProva.put("width", larguraColunaProva > 50 ? larguraColunaProva : 50);

			// Offline provas are hidden from a docente but shown to secretaria.
			if (!mapProva.getBoolean("onLine") && !secretaria) {
				colunaProva.put("hidden", true);
			} else {
				colunaProva.put("hidden", false);
			}
			listaColunas.add(colunaProva);

			if (Validacoes.ehNullOuVazio(mapProva.get("formula"))) {
				opcoes.getComparecimentoProva().booleanValue();
			}

			if (opcoesOnline.getDolExibeDataNotas()) {
				DataMap colunaDataNota = new DataMap();
				colunaDataNota.put("nomeColuna", "dataNota-" + mapProva.get("codProva"));
				colunaDataNota.put("nomeVisualizacao", "Data");
				colunaDataNota.put("readOnly", true);
				colunaDataNota.put("width", 60);

				// Unlike the prova column, the date column is hidden for offline provas even for
				// secretaria.
				if (!mapProva.getBoolean("onLine")) {
					colunaDataNota.put("hidden", true);
				} else {
					colunaDataNota.put("hidden", false);
				}
				listaColunas.add(colunaDataNota);
			}
		}

		if ((Validacoes.ehNullOuVazio(subPeriodo) || subPeriodo.equals("TODOS"))
				&& (Validacoes.ehNullOuVazio(subDisciplina) || subDisciplina.equals("TODOS"))) {
			DataMap colunaMediaCA = new DataMap();
			colunaMediaCA.put("nomeColuna", "mediaCA");
			colunaMediaCA.put("nomeVisualizacao", "Média CA");
			colunaMediaCA.put("readOnly", true);
			colunaMediaCA.put("width", 65);
			listaColunas.add(colunaMediaCA);
		}

		// Zero-width hidden columns carry the row keys, so they stay with each row without being
		// displayed.
		DataMap colunaCodPessoa = new DataMap();
		colunaCodPessoa.put("nomeColuna", "codPessoa");
		colunaCodPessoa.put("nomeVisualizacao", "codPessoa");
		colunaCodPessoa.put("readOnly", true);
		colunaCodPessoa.put("width", 0);
		colunaCodPessoa.put("hidden", true);
		listaColunas.add(colunaCodPessoa);

		DataMap colunaCodTurma = new DataMap();
		colunaCodTurma.put("nomeColuna", "codTurma");
		colunaCodTurma.put("nomeVisualizacao", "codTurma");
		colunaCodTurma.put("readOnly", true);
		colunaCodTurma.put("width", 0);
		colunaCodTurma.put("hidden", true);
		listaColunas.add(colunaCodTurma);

		DataMap colunaCodDisciplina = new DataMap();
		colunaCodDisciplina.put("nomeColuna", "codDisciplina");
		colunaCodDisciplina.put("nomeVisualizacao", "codDisciplina");
		colunaCodDisciplina.put("readOnly", true);
		colunaCodDisciplina.put("width", 0);
		colunaCodDisciplina.put("hidden", true);
		listaColunas.add(colunaCodDisciplina);

		DataMap colunaAno = new DataMap();
		colunaAno.put("nomeColuna", "ano");
		colunaAno.put("nomeVisualizacao", "ano");
		colunaAno.put("readOnly", true);
		colunaAno.put("width", 0);
		colunaAno.put("hidden", true);
		listaColunas.add(colunaAno);

		DataMap colunaPeriodo = new DataMap();
		colunaPeriodo.put("nomeColuna", "periodo");
		colunaPeriodo.put("nomeVisualizacao", "periodo");
		colunaPeriodo.put("readOnly", true);
		colunaPeriodo.put("width", 0);
		colunaPeriodo.put("hidden", true);
		listaColunas.add(colunaPeriodo);

		DataMap colunaSituacaoTurma = new DataMap();
		colunaSituacaoTurma.put("nomeColuna", "situacaoTurma");
		colunaSituacaoTurma.put("nomeVisualizacao", "situacaoTurma");
		colunaSituacaoTurma.put("readOnly", true);
		colunaSituacaoTurma.put("width", 0);
		colunaSituacaoTurma.put("hidden", true);
		listaColunas.add(colunaSituacaoTurma);

		return listaColunas;
	}

	/**
	 * Método que retorna a lista de provas de uma turma/disciplina/ano/período com subPeríodo e subDisciplina.
	 * 
	 * @param codTurma
	 * @param codDisciplina
	 * @param ano
	 * @param periodo
	 * @param subPeriodo
	 * @param subDisciplina
	 * @param somenteOnLine
	 * @param pEPBloqueiaProva
	 * @return Lista de provas da turma
	 */
	@Override
	public List<DataMap> listarProvasTurma(String codTurma, String codDisciplina, Short ano, Byte periodo,
			String subPeriodo, String subDisciplina, Boolean somenteOnLine, Boolean pEPBloqueiaProva) {

		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		String sSQL = "";

		// A null flag is treated as false, so no staging is done.
		if (Validacoes.ehNullOuVazio(pEPBloqueiaProva)){
			pEPBloqueiaProva = false;
		}

		if (pEPBloqueiaProva){
			
			DataMap paramsRemove = new DataMap();
			
			String sessaoId = this.databaseUtil.getCurrentSPID();
			
			paramsRemove.put("sessionID", sessaoId);
			
			// Clears this session's staging rows first. The final query joins LY_VALIDA_PROVA by
			// session id, so leftover rows from an earlier call on the same session would mix into
			// the result.
			this.repositorio.executaSQL(" DELETE FROM Ly_valida_prova WHERE SESSAO_ID = :sessionID ", paramsRemove);

			// Flushes so the delete reaches the database before the new rows are saved and the
			// stored procedure runs.
			this.repositorio.flush();
			
			StringBuilder consultaProvasSimplificada = new StringBuilder();
			
			consultaProvasSimplificada.append("select UPPER(p.prova) as codProva, " + 
						"       p.DT_PROVA as dataProva, " +
						"       p.CLASSIFICACAO as CLASSIFICACAO " +
						"from LY_PROVA p " +
						"               left join LY_SUBDISCIPLINA sd " +
						"                     on p.disciplina = sd.disciplina and p.SUBDISCIPLINA = sd.SUBDISCIPLINA, " +
						"LY_DISCIPLINA d  " +
						"where p.DISCIPLINA = :codDisciplina " +
						"       and p.DISCIPLINA = d.DISCIPLINA " + 
						"       and p.TURMA = :codTurma " + 
						"       and p.ANO = :ano " +
						"       and p.SEMESTRE = :semestre ");
			
			if ( (somenteOnLine != null) && (somenteOnLine) ) {
				consultaProvasSimplificada.append(" and p.ON_LINE = 'S' ");
			}
			
			DataMap paramsProvasSimplif = new DataMap();
			paramsProvasSimplif.put("codTurma", codTurma);
			paramsProvasSimplif.put("codDisciplina", codDisciplina);
			paramsProvasSimplif.put("ano", ano);
			paramsProvasSimplif.put("semestre", periodo);
			
			if (!Validacoes.ehNullOuVazio(subPeriodo) && !"TODOS".equals(subPeriodo)) {
				consultaProvasSimplificada.append(" and p.SUBPERIODO = :subPeriodo ");
				paramsProvasSimplif.put("subPeriodo", new Byte(subPeriodo));
			}

			if (!Validacoes.ehNullOuVazio(subDisciplina) && !"TODOS".equals(subDisciplina)) {
				consultaProvasSimplificada.append(" and p.SUBDISCIPLINA = :subDisciplina ");
				paramsProvasSimplif.put("subDisciplina", subDisciplina);
			}

			List<DataMap> listaProvasAux = this.repositorio.buscarSqlMap(consultaProvasSimplificada.toString(), paramsProvasSimplif);

			// With no matching provas nothing is staged, and the final query returns an empty
			// list.
			if ((listaProvasAux != null )&& ( ! listaProvasAux.isEmpty()) ){

				for (DataMap mX : listaProvasAux){
					Ly_valida_prova auxInsercao = new Ly_valida_prova();
					auxInsercao.setCodigo(null);
					auxInsercao.setSessao_id(sessaoId);
					auxInsercao.setProva(mX.getString("codProva"));
					auxInsercao.setDt_prova(mX.getDate("dataProva"));
					auxInsercao.setClassificacao(mX.getString("Classificacao"));
					auxInsercao.setBloquear("N");
					auxInsercao.setDisciplina(codDisciplina);
					auxInsercao.setTurma(codTurma);
					auxInsercao.setAno(ano);
					auxInsercao.setSemestre(periodo);
					this.repositorio.save(auxInsercao);
				}
			}

			// The saved rows must be in the database before Bloqueia_prova runs, because the
			// procedure works on rows selected by session id.
			this.repositorio.flush();

			Bloqueia_prova.Params pars = new Bloqueia_prova.Params();
			pars.setP_sessao_id(sessaoId);
			// The procedure receives only the session id. The final query reads each staged row's
			// BLOQUEAR value back as BloquearEdicao.
			Bloqueia_prova.execute(this.repositorio, pars);

			// Uses an inner join on LY_VALIDA_PROVA, so only provas staged above for this session
			// are returned. Keep the staging filters (online, subperiodo, subdisciplina) in step
			// with the filters added below.
			sSQL = " Select UPPER(p.prova) as codProva, " +
					"        p.DT_DIVULGACAO as dataDivulgacao, " +
					"        p.FORMULA as formula, " +
					"        p.ON_LINE as onLine, " +
					"        p.NUM_FUNC as numFunc, " +
					"        p.NOME as nomeProva, " +
					"        p.NOTA_MAX as notaMax, " +
					"        ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, " +
					"        p.DT_PROVA as dataProva, " +
					"        d.AVAL_COMPETENCIA as avaliacaoPorCompetencia, " +
					"        p.SUBDISCIPLINA as subdisciplina, " +
					"        sd.DESCRICAO as descricaoSubdisciplina, " +
					"        vp.BLOQUEAR BloquearEdicao " +
					" From LY_PROVA p left join LY_SUBDISCIPLINA sd " +
					"                                              ON " +
					"                                                p.disciplina = sd.disciplina " +
					"                                                and p.SUBDISCIPLINA = sd.SUBDISCIPLINA " +
					"                  join LY_DISCIPLINA d " +
					"                                              ON " +
					"                                                p.DISCIPLINA = d.DISCIPLINA " +
					"                  join LY_VALIDA_PROVA vp " +
					"                                              ON " +
					"                                                vp.prova = p.prova " +
					"                                                and vp.SESSAO_ID = :sessionID " +
					" Where  p.DISCIPLINA = :codDisciplina " +
					"         and p.TURMA = :codTurma " +
					"         and p.ANO = :ano " +
					"         and p.SEMESTRE = :semestre ";
		} else {
			// Without staging, BloquearEdicao is the constant 'N', so callers can read the column
			// the same way on both paths.
			sSQL = " Select UPPER(p.prova) as codProva, " +
					"       p.DT_DIVULGACAO as dataDivulgacao, " +
					"       p.FORMULA as formula, " +
					"       p.ON_LINE as onLine, " +
					"       p.NUM_FUNC as numFunc, " +
					"       p.NOME as nomeProva, " +
					"       p.NOTA_MAX as notaMax, " +
					"       ISNULL(p.E_RECUPERACAO, 'N') as ehRecuperacao, " +
					"       p.DT_PROVA as dataProva, " +
					"       d.AVAL_COMPETENCIA as avaliacaoPorCompetencia, " +
					"       p.SUBDISCIPLINA as subdisciplina, " +
					"       sd.DESCRICAO as descricaoSubdisciplina, " +
					"       'N' BloquearEdicao " +
					" From LY_PROVA p left join LY_SUBDISCIPLINA sd " +
					"                                              ON " +
					"                                                p.disciplina = sd.disciplina " +
					"                                                and p.SUBDISCIPLINA = sd.SUBDISCIPLINA " +
					"                  join LY_DISCIPLINA d " +
					"                                              ON " +
					"                                                p.DISCIPLINA = d.DISCIPLINA " +
					"  Where p.DISCIPLINA = :codDisciplina " +
					"        and p.TURMA = :codTurma " +
					"        and p.ANO = :ano " +
					"        and p.SEMESTRE = :semestre ";
		}
		
		StringBuilder consultaProvas = new StringBuilder();
		consultaProvas.append(sSQL);

		if ( (somenteOnLine != null) && (somenteOnLine) ) {
			consultaProvas.append(" and p.ON_LINE = 'S' ");
		}
		
		DataMap paramsProvas = new DataMap();
		paramsProvas.put("codTurma", codTurma);
		paramsProvas.put("codDisciplina", codDisciplina);
		paramsProvas.put("ano", ano);
		paramsProvas.put("semestre", periodo);
		
		if (pEPBloqueiaProva) {
			// Must be the same session id used for staging, or the join finds no rows.
			String sessaoId = this.databaseUtil.getCurrentSPID();
			paramsProvas.put("sessionID", sessaoId);
		}
		
		if (!Validacoes.ehNullOuVazio(subPeriodo) && !"TODOS".equals(subPeriodo)) {
			consultaProvas.append(" and p.SUBPERIODO = :subPeriodo ");
			paramsProvas.put("subPeriodo", new Byte(subPeriodo));
		}

		if (!Validacoes.ehNullOuVazio(subDisciplina) && !"TODOS".equals(subDisciplina)) {
			consultaProvas.append(" and p.SUBDISCIPLINA = :subDisciplina ");
			paramsProvas.put("subDisciplina", subDisciplina);
		}

		// This order becomes the left-to-right order of the prova columns in the grade header.
		consultaProvas.append(" order by p.ORDEM, p.DT_PROVA ");

		List<DataMap> listaProvas = this.repositorio.buscarSqlMap(consultaProvas.toString(), paramsProvas);

		if (listaProvas != null && !listaProvas.isEmpty()) {
			for (DataMap m : listaProvas) {
				// Converts the 'S'/'N' columns to booleans, which callers read with getBoolean.
				// ehRecuperacao is never null here because of the ISNULL default.
				m.put("onLine", Formatador.formataBoolean(m.getString("onLine")));
				m.put("ehRecuperacao", Formatador.formataBoolean(m.getString("ehRecuperacao")));
			}
		}

		return listaProvas;
	}
}
