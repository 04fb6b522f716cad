package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Opcoes;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	private ServicoOpcoes servicoOpcoes;

	private ServicoDisciplina servicoDisciplina;

	private ServicoAvaliacao servicoAvaliacao;

	private ServicoOpcoesOnlineDAO servicoOpcoesOnlineDAO;

	@Override
	public List<DataMap> listarFaltasPorAulaSubperiodo(Long codDocente, String codDisciplina, String codTurma, Short ano, Byte semestre, Long codLista, Date dataInicio, Integer diasExibicao, Date dataFim, Boolean exibeSomenteLista) {

		Validacoes.validarCampoObrigatorio(codDocente, "Código do Docente");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(exibeSomenteLista, "Flag Exibe Somente Lista Selecionada");

		Short diasExibicaoOpcoes = 0;
		Boolean dolExibeAceiteFaltas = false;

		//Validar a quantidade de dias para exibição na tela de frequência. No máximo poderá exibir o valor que foi cadastrado na opção no Lyceum Online
		List<Ly_opcoes_online> opcoesOnline = servicoOpcoesOnlineDAO.listar();
		// Only the last row read counts. With no rows the limit stays 0, so any positive
		// diasExibicao is rejected, and the acceptance flag stays false.
		for(Ly_opcoes_online opcoes : opcoesOnline) {
			diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			dolExibeAceiteFaltas = opcoes.getDol_exibe_aceite_faltas().equals("S");
		}
		
		// A requested day count above the configured limit is rejected. If either value is null
		// the check is skipped and no limit applies.
		if((diasExibicao != null && diasExibicaoOpcoes != null) && (diasExibicao > diasExibicaoOpcoes)){
			throw new LyceumException(MensagemLyceum.get("donline.faltas.dias.exibicao.maior.config"));
		}

		List<DataMap> listasFreq = listarAulasTurmaLancamentoFaltasPorAulaSubperiodo(codDocente, codDisciplina, codTurma, ano, semestre,
				dataInicio, dataFim, codLista, exibeSomenteLista);

		//Filtra listas apenas por aulas que estão dentro do período de baixa das aulas
		if(dataFim != null && dataInicio !=null) {
			listasFreq = filtrarListaAulasDtBaixa(listasFreq, dataInicio, dataFim);
		}

		StringBuilder consultaInfoAlunosSql = new StringBuilder("select ly_matricula.num_chamada as numChamada, ly_comp_imagem.aluno as codAluno, "+
				"   isnull(ly_aluno.nome_social, ly_aluno.nome_compl) as nomeCompleto, ly_comp_lista.ocorrencia, "+
				"   ly_comp_lista.observacao, ly_matricula.sit_matricula as situacaoMatricula, "+
				"   ly_aluno.curso as codCurso, ly_aluno.pessoa as codPessoa "+
				" from ly_lista_freq, ly_matricula, ");
		consultaInfoAlunosSql.append(" {oj LY_COMP_IMAGEM LEFT OUTER JOIN LY_COMP_LISTA ");
		consultaInfoAlunosSql.append("   ON LY_COMP_IMAGEM.DISCIPLINA = LY_COMP_LISTA.DISCIPLINA ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.TURMA = LY_COMP_LISTA.TURMA ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.ANO = LY_COMP_LISTA.ANO ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.SEMESTRE = LY_COMP_LISTA.SEMESTRE ");
		consultaInfoAlunosSql.append("   AND LY_COMP_IMAGEM.ALUNO = LY_COMP_LISTA.ALUNO ");
		consultaInfoAlunosSql.append("   AND LY_COMP_LISTA.LISTA = :codLista }, ");
		consultaInfoAlunosSql.append(" {oj LY_ALUNO LEFT OUTER JOIN LY_FOTO_PESSOA ");
		consultaInfoAlunosSql.append("   ON LY_ALUNO.PESSOA = LY_FOTO_PESSOA.PESSOA} ");

		consultaInfoAlunosSql.append(" WHERE ly_comp_imagem.aluno = ly_aluno.aluno ");
		consultaInfoAlunosSql.append(" AND ly_matricula.aluno = ly_comp_imagem.aluno ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.disciplina = ly_comp_imagem.disciplina ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.turma = ly_comp_imagem.turma ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.ano = ly_comp_imagem.ano ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.semestre = ly_comp_imagem.semestre ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.imagem = ly_comp_imagem.imagem ");
		consultaInfoAlunosSql.append(" AND ly_matricula.disciplina = ly_lista_freq.disciplina ");
		consultaInfoAlunosSql.append(" AND ly_matricula.ano = ly_lista_freq.ano ");
		consultaInfoAlunosSql.append(" AND ly_matricula.semestre = ly_lista_freq.semestre ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.disciplina = :codDisciplina ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.turma = :codTurma ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.ano =  :ano ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.semestre =  :semestre ");
		consultaInfoAlunosSql.append(" AND ly_lista_freq.lista =  :codLista ");
		consultaInfoAlunosSql.append(" AND NOT EXISTS ( SELECT 1 FROM LY_AGENDA AG "+
				"           INNER JOIN LY_AGENDA AR "+
				"             ON (AG.AGENDA = AR.REPOSICAO) "+
				"             AND AG.LISTA = LY_LISTA_FREQ.LISTA) "+
				"             and (ly_matricula.turma = ly_lista_freq.turma "+
				"               or ly_matricula.subturma1 = ly_lista_freq.turma "+
				"               or ly_matricula.subturma2 = ly_lista_freq.turma) ");
		consultaInfoAlunosSql.append(" Order by nomeCompleto ");

		DataMap paramsInfoAlunos = new DataMap();
		paramsInfoAlunos.put("codDisciplina", codDisciplina);
		paramsInfoAlunos.put("codTurma", codTurma);
		paramsInfoAlunos.put("ano", ano);
		paramsInfoAlunos.put("semestre", semestre);
		// The student query is bound to the first list's code only. With no lists codLista is
		// null, and the SQL equality on LISTA then matches no row, so the result is empty.
		paramsInfoAlunos.put("codLista",
				(listasFreq != null && !listasFreq.isEmpty()) ? listasFreq.get(0).getLong("lista") : null);

		List<DataMap> listaInfoAlunos = repositorio.buscarSqlMap(consultaInfoAlunosSql.toString(), paramsInfoAlunos);

		for (DataMap mapFreq : listasFreq) {
			Long lista = mapFreq.getLong("lista");
			String strData = mapFreq.getString("data"), ocorrencia;
			// The cell key has the form "falta_<lista>_<data>", so each list and date pair gets
			// its own column in the student row.
			String idFalta = new StringBuilder().append("falta_").append(lista).append("_").append(strData).toString();
			List<DataMap> faltasLista = listarFaltasAlunosPorLista(lista);
			for (int i = 0; i < listaInfoAlunos.size(); i++) {
				DataMap celulasReadOnly = null;
				// The map is taken back from the row when it is already there. This lets read-only
				// flags add up across every list in listasFreq.
				if (listaInfoAlunos.get(i).get("celulasReadOnly") != null) {
					celulasReadOnly = (DataMap) listaInfoAlunos.get(i).get("celulasReadOnly");
				} else {
					celulasReadOnly = new DataMap();
				}
				String codAluno = (String) listaInfoAlunos.get(i).get("codAluno");
				for (int j = 0; j < faltasLista.size(); j++) {
					String codAlunoFalta = (String) faltasLista.get(j).get("codAluno");
					if(codAluno != null && codAluno.equals(codAlunoFalta)) {

						// The occurrence text is shown only when the option equals exactly 1.
						// Otherwise the cell only gets "S", and only for an occurrence of FALTA.
						if(diasExibicaoOpcoes != null && diasExibicaoOpcoes == (short)1) {
							ocorrencia = (String) faltasLista.get(j).get("ocorrencia");
							listaInfoAlunos.get(i).put(idFalta, ocorrencia);
							// A cancelled absence locks the absence cell. Every occurrence other
							// than Abonada locks the matching observation cell, keyed
							// "obs_<lista>_<data>".
							if("Cancelamento".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put(idFalta, true);
							}
							if(!"Abonada".equalsIgnoreCase(ocorrencia)) {
								celulasReadOnly.put(new StringBuilder().append("obs_").append(lista).append("_").append(strData).toString(), true);
							}
							listaInfoAlunos.get(i).put(new StringBuilder().append("obs_").append(lista).append("_").append(strData).toString(), faltasLista.get(j).get("observacao"));
						}else {
							if("FALTA".equalsIgnoreCase((String) faltasLista.get(j).get("ocorrencia"))) {
								listaInfoAlunos.get(i).put(idFalta, "S");
							}
						}
					}
				}
				// The map is attached only when it holds at least one flag, so rows with no locked
				// cells have no celulasReadOnly entry.
				if(!celulasReadOnly.isEmpty()) {
					listaInfoAlunos.get(i).put("celulasReadOnly", celulasReadOnly);
				}
			}

		}

		for(DataMap infoAluno : listaInfoAlunos) {
			if(dolExibeAceiteFaltas) {
				String dataAceite = obterDataAceiteContrato((String)infoAluno.get("codAluno"), ano, semestre);
				String nomeCompleto = (String) infoAluno.get("nomeCompleto");
				if(!Validacoes.ehNullOuVazio(dataAceite)) {
					// The acceptance date goes on a new line under the name, and only when a date
					// was found.
					nomeCompleto += "\nContrato aceito em: "+ dataAceite;
				}
				infoAluno.put("nomeCompleto",nomeCompleto);
			}
			//totaliza as faltas
			BigDecimal totalFaltas = obterTotalFaltasAluno((String) infoAluno.get("codAluno"), codDisciplina, codTurma, ano, semestre, null, null, null);
			infoAluno.put("totalFaltas", totalFaltas.toString());

			BigDecimal faltasTransf = calculaFaltasTransferidas(infoAluno.getString("codAluno"), codDisciplina, codTurma, ano, semestre);
			// setScale(2) without a rounding mode throws ArithmeticException if the value has more
			// than two decimal places.
			infoAluno.put("faltasTransferidas", faltasTransf.setScale(2));

			// Only rows with the status Matriculado or Inconcluido stay editable. Every other
			// status, including null, makes the row read-only.
			if (!"Matriculado".equals(infoAluno.getString("situacaoMatricula")) && !"Inconcluido".equals(infoAluno.getString("situacaoMatricula"))) {
				infoAluno.put("readOnly", true);
			}

		}

		if(dataFim != null) {
			DataMap mapAgendas = new DataMap();
			for (DataMap mapFreq : listasFreq) {
				Long lista = mapFreq.getLong("lista");
				String strData = mapFreq.getString("data");
				String id = new StringBuilder().append("falta_").append(lista).append("_").append(strData).toString();
				mapAgendas.put(id, mapFreq.get("agenda"));
			}
		}

		return listaInfoAlunos;
	}

	@Override
	public List<DataMap> listarListasFrequenciasDaTurma(Short ano, Byte periodo, String codDisciplina,
			String codTurma, Date dataInicioAula) {
		StringBuilder consulta = new StringBuilder("SELECT DISTINCT "
				+ "     lf.LISTA as lista FROM LY_LISTA_FREQ lf ");

		Map<String, Object> params = new HashMap<>();
		// "WHERE 1 = 1" lets each filter start with AND. When every argument is null, the query
		// returns every list in the table.
		if (ano != null || periodo != null || codDisciplina != null || codTurma != null || dataInicioAula != null) {
			consulta.append("WHERE 1 = 1 ");
			if (ano != null) {
				consulta.append("AND lf.ANO = :ano ");
				params.put("ano", ano);
			}
			if (periodo != null) {
				consulta.append("AND lf.SEMESTRE = :periodo ");
				params.put("periodo", periodo);
			}
			if (codDisciplina != null) {
				consulta.append("AND lf.DISCIPLINA = :codDisciplina ");
				params.put("codDisciplina", codDisciplina);
			}
			if (codTurma != null) {
				consulta.append("AND lf.TURMA = :codTurma ");
				params.put("codTurma", codTurma);
			}

			if(dataInicioAula != null){
				// The lower bound is inclusive: lists dated on dataInicioAula itself are returned.
				consulta.append("AND lf.DT_AULA >= :dataInicioAula ");
				params.put("dataInicioAula", dataInicioAula);
			}
		}

		return repositorio.buscarSqlMap(consulta.toString(), params);
	}

	@Override
	public BigDecimal obterNumeroMaxFaltasPermitidas(String unidadeResp, String disciplina, String turma, Short ano,
			Byte semestre) {
		BigDecimal aulas = new BigDecimal(0);
		BigDecimal perc_presmin, aulasPrevistas, aulasDadas;
		// The code reads the first row with no check, so the discipline and class must return at
		// least one row.
		List<DataMap> dadosDiscplina = servicoDisciplina.obterDadosDisciplinaETurma(disciplina, turma, ano, semestre);

		// A missing minimum attendance is treated as 0, so every class counts as an allowed
		// absence.
		perc_presmin = dadosDiscplina.get(0).get("perc_presmin") != null ? dadosDiscplina.get(0).getBigDecimal("perc_presmin")
				: new BigDecimal(0);

		DataMap aulaDadasPrevistas = servicoAvaliacao.totalizarAulasDadasPrevistas(disciplina, turma, ano, semestre, null, null);
		if(aulaDadasPrevistas != null && !aulaDadasPrevistas.isEmpty()) {
			aulasPrevistas = new BigDecimal(0);
			aulasDadas = new BigDecimal(0);
			aulasPrevistas = aulaDadasPrevistas.get("aulasPrevistas") != null ? aulaDadasPrevistas.getBigDecimal("aulasPrevistas") : aulasPrevistas;
			aulasDadas = aulaDadasPrevistas.get("aulas_dadas") != null ? aulaDadasPrevistas.getBigDecimal("aulas_dadas") : aulasDadas;

			Opcoes opcoes = servicoOpcoes.obtemOpcoes(unidadeResp, null);
			aulas = aulasPrevistas;
			// The count of classes given replaces the planned count only when the option is on and
			// classes given is strictly greater than planned.
			if(opcoes.getExibirAulasDadas() && aulasDadas.compareTo(aulasPrevistas) == 1) {
				aulas = aulasDadas;
			}
		}
		// The result is the share of classes a student may miss. For example, perc_presmin 0.75
		// with 40 classes gives (1 - 0.75) * 40 = 10.00. With no class totals, aulas stays 0 and
		// the result is 0.00.
		return (BigDecimal.ONE.subtract(perc_presmin).multiply(aulas))
				.setScale(2, RoundingMode.HALF_EVEN);
	}

	/**
	 * All deletes and updates run in one transaction, so a runtime exception rolls back the lists
	 * already processed.
	 */
	@Override
	@Transactional
	public void removerTodasOcorrenciasListasFrequenciaDaTurma(Short ano, Byte periodo, String codDisciplina, String codTurma, Long lista, String codTurno, String codUnidadeFisica,
			String codUnidadeResponsavel, String codCurso, Long numFunc, Date dtInicio, Date dtFim, Boolean ehReposicao,
			Boolean temBaixa, Boolean removerDataBaixa) {

		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");

		List<DataMap> listaListasFrequenciaMap = listarListasFrequencia(codDisciplina,
				ano, periodo, codTurma, lista, codTurno, codUnidadeFisica,
				codUnidadeResponsavel, codCurso, numFunc, dtInicio, dtFim,
				ehReposicao, temBaixa);
		
		// If no list matches the filters, nothing is deleted or updated.
		if(listaListasFrequenciaMap == null || listaListasFrequenciaMap.isEmpty()) {
			return;
		}
		
		// Each list loses all of its occurrences. DT_BAIXA is cleared only when removerDataBaixa
		// is true and the list already had a value.
		for(DataMap listaFrequenciaMap : listaListasFrequenciaMap) {
			String removeOcorrenciasSql = "DELETE FROM LY_COMP_LISTA WHERE ANO = :ano AND SEMESTRE = :periodo "+
					"                 AND DISCIPLINA = :codDisciplina "+
					"                 AND TURMA = :codTurma "+
					"                 AND LISTA = :lista ";

			Map<String, Object> paramsRem = new HashMap<String, Object>();
			paramsRem.put("ano", ano);
			paramsRem.put("periodo", periodo);
			paramsRem.put("codDisciplina", codDisciplina);
			paramsRem.put("codTurma", codTurma);
			// The list code is bound as a string here, while other queries in this class bind it
			// as a Long.
			paramsRem.put("lista", listaFrequenciaMap.getString("lista"));

			repositorio.executaSQL(removeOcorrenciasSql, paramsRem);
			
			if(removerDataBaixa != null && removerDataBaixa && listaFrequenciaMap.getDate("dt_baixa") != null) {
				String removeDataBaixaSql = "UPDATE LY_LISTA_FREQ SET DT_BAIXA = null "+
						"WHERE ANO = :ano AND SEMESTRE = :periodo "+
						"                 AND DISCIPLINA = :codDisciplina "+
						"                 AND TURMA = :codTurma "+
						"                 AND LISTA = :lista ";
				
				Map<String, Object> paramsDataBaixa = new HashMap<String, Object>();
				paramsDataBaixa.put("ano", ano);
				paramsDataBaixa.put("periodo", periodo);
				paramsDataBaixa.put("codDisciplina", codDisciplina);
				paramsDataBaixa.put("codTurma", codTurma);
				paramsDataBaixa.put("lista", listaFrequenciaMap.getString("lista"));

				repositorio.executaSQL(removeDataBaixaSql, paramsDataBaixa);
			}
		}

	}

	@Override
	public List<DataMap> listarTiposFrequencia() {
		// The four types are always returned in this fixed order.
		List<DataMap> listaMap = new ArrayList<DataMap>();
		DataMap item01Map = new DataMap();
		item01Map.put("codigo", "Semanal");
		listaMap.add(item01Map);
		
		DataMap item02Map = new DataMap();
		item02Map.put("codigo", "Quinzenal");
		listaMap.add(item02Map);
		
		DataMap item03Map = new DataMap();
		item03Map.put("codigo", "Três semanas");
		listaMap.add(item03Map);
		
		DataMap item04Map = new DataMap();
		item04Map.put("codigo", "Mensal");
		listaMap.add(item04Map);
		
		return listaMap;
	}

	@Override
	public List<DataMap> listarPercentualFrequenciaDisciplinaAluno(Short ano, Byte semestre, String turma,
			String disciplina, String aluno) {
		List<DataMap> listaResultado = new ArrayList<DataMap>();
		BigDecimal aulasAgendaTurma = obterAulasAgendaTurma(ano, semestre, turma, disciplina, aluno);
		BigDecimal aulasMinistradas = obterAulasMinistradas(ano, semestre, turma, disciplina, aluno);
		BigDecimal aulasReal = new BigDecimal("0");

		List<DataMap> alunosMatriculaHistoricoMap = obtemAlunosPercentualFrequenciaDisciplina(ano, semestre, turma, disciplina, aluno);
		if(alunosMatriculaHistoricoMap.size() > 0) {
			for(DataMap listaMap : alunosMatriculaHistoricoMap) {
				
				if(listaMap.getString("situacao").equalsIgnoreCase("Aprovado") || listaMap.getString("situacao").equalsIgnoreCase("Rep Freq") || listaMap.getString("situacao").equalsIgnoreCase("Rep Nota")) {
					// aulasReal is the larger of the planned classes and the agenda count. When
					// the two are equal, the planned value is kept.
					if(listaMap.getBigDecimal("aulasPrevistas").compareTo(aulasAgendaTurma) < 0) {
						aulasReal = aulasAgendaTurma;
					}else {
						aulasReal = listaMap.getBigDecimal("aulasPrevistas");
					}
					listaMap.put("aulasReal", aulasReal);
					listaMap.put("aulasMinistradas", aulasMinistradas);
					listaResultado.add(listaMap);
				}else {
					if(listaMap.getBigDecimal("aulasPrevistas").compareTo(aulasAgendaTurma) < 0) {
						aulasReal = aulasAgendaTurma;
					}else {
						aulasReal = listaMap.getBigDecimal("aulasPrevistas");
					}
					listaMap.put("aulasReal", aulasReal);
					listaMap.put("aulasMinistradas", aulasMinistradas);
					listaResultado.add(listaMap);
				}
			}
		}
			return listaResultado;
	}

	@Override
	public BigDecimal obterAulasAgendaTurma(Short ano, Byte semestre, String turma, String disciplina, String aluno) {
		BigDecimal aulas = new BigDecimal("0");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		StringBuilder sql;
		
		// This counts agenda entries that match a frequency list on the same class and date. The
		// aluno parameter does not affect the count.
		sql = new StringBuilder("SELECT COUNT(*) as aulas FROM LY_AGENDA A, LY_LISTA_FREQ L WHERE ");
		sql.append("l.DISCIPLINA = a.DISCIPLINA ");
		sql.append("AND L.TURMA = A.TURMA ");
		sql.append("AND L.ANO = A.ANO ");
		sql.append("AND L.SEMESTRE = A.SEMESTRE ");
		sql.append("AND L.AULA = A.AULA ");
		sql.append("AND L.DT_AULA = A.DATA ");
		
		sql.append("AND L.DISCIPLINA = :disciplina ");
		sql.append("AND L.TURMA = :turma ");
		sql.append("AND L.ANO = :ano ");
		sql.append("AND L.SEMESTRE = :semestre ");

		DataMap result = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		return aulas.add(result.getBigDecimal("aulas"));
	}

	@Override
	public BigDecimal obterAulasMinistradas(Short ano, Byte semestre, String turma, String disciplina, String aluno) {
		BigDecimal aulas = new BigDecimal("0");
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("disciplina", disciplina);
		params.put("turma", turma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		StringBuilder sql;
		// With a student code, the query counts closed lists of the class whose class or either
		// subclass matches the student's record. Without one, it counts the closed lists of the
		// class directly.
		if (!Validacoes.ehNullOuVazio(aluno)) {
			// COUNT(DT_BAIXA) counts only non-null values, so only lists that have a closing date
			// are counted.
			sql = new StringBuilder(
					"SELECT COUNT(LY_LISTA_FREQ.DT_BAIXA) as aulas FROM LY_LISTA_FREQ, VW_DISCIPLINA_HISTMATR WHERE LY_LISTA_FREQ.DISCIPLINA = VW_DISCIPLINA_HISTMATR.DISCIPLINA "
							+ "AND LY_LISTA_FREQ.ANO = VW_DISCIPLINA_HISTMATR.ANO AND LY_LISTA_FREQ.SEMESTRE = VW_DISCIPLINA_HISTMATR.SEMESTRE "
							+ "AND (LY_LISTA_FREQ.TURMA = VW_DISCIPLINA_HISTMATR.TURMA OR LY_LISTA_FREQ.TURMA = VW_DISCIPLINA_HISTMATR.SUBTURMA1 "
							+ "OR LY_LISTA_FREQ.TURMA = VW_DISCIPLINA_HISTMATR.SUBTURMA2) AND NOT LY_LISTA_FREQ.DT_BAIXA IS NULL "
							+ "AND VW_DISCIPLINA_HISTMATR.ANO = :ano AND VW_DISCIPLINA_HISTMATR.SEMESTRE = :semestre AND VW_DISCIPLINA_HISTMATR.DISCIPLINA = :disciplina AND LY_LISTA_FREQ.TURMA = :turma AND VW_DISCIPLINA_HISTMATR.ALUNO = :aluno");
			params.put("aluno", aluno);
		} else {
			sql = new StringBuilder(
					"SELECT COUNT(DT_BAIXA) as aulas FROM LY_LISTA_FREQ WHERE ANO = :ano AND SEMESTRE = :semestre AND DISCIPLINA = :disciplina AND TURMA = :turma AND NOT DT_BAIXA IS NULL");
		}
		DataMap result = repositorio.buscaResultadoUnicoSql(sql.toString(), params);
		return aulas.add(result.getBigDecimal("aulas"));
	}

}
