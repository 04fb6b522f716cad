package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.nucleo.modelo.Disciplina;
import techne.lyceum.nucleo.modelo.Turma;
import techne.lyceum.nucleo.modelo.TurmaId;
import techne.lyceum.nucleo.tabela.Ly_comp_lista;
import techne.lyceum.nucleo.tabela.Ly_comp_listaId;
import techne.lyceum.nucleo.tabela.Ly_disciplina;
import techne.lyceum.nucleo.tabela.Ly_faltas_diarias;
import techne.lyceum.nucleo.tabela.Ly_faltas_diariasId;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.util.Formatador;
import techne.lyceum.util.Validacoes;

/**
 * Implementação dos serviços referente as faltas e suas respectivas listas de frequência.
 * 
 */
@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;
	private ServicoTurma servicoTurma;
	private ServicoData servicoData;
	private ServicoOpcoes servicoOpcoes;
	
	@Override
	@Transactional
	public void atualizarListas(String codDisciplina, String codTurma,
			Short ano, Byte semestre, Long codLista, Date dataBaixa,
			Date dataAula, Boolean reposicao, Boolean atualizaAgenda) {
		
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
		Validacoes.validarCampoObrigatorio(dataBaixa, "Data da Baixa");
		
		// A baixa date later than the current moment is rejected before any lookup or write.
		if(dataBaixa.after(new Date()))
			throw new LyceumException(
					MensagemLyceum
							.get("donline.faltas.data.baixa.invalida.lancamento.faltas.para.aula.futura"));

		
		Ly_lista_freq listaFreq = repositorio.buscarPorId(
				codLista, Ly_lista_freq.class);
		
		if(listaFreq == null)
			throw new LyceumException(
					MensagemLyceum.get("donline.faltas.lista.de.frequencia.nao.existe"));

		// Detached so that the date set just below is not written by the persistence context; the
		// row is written only by the SQL UPDATE further down.
		repositorio.detatch(listaFreq);
				
		// Keep the stored date before it is overwritten, because the agenda check compares it with
		// the value read back after the update.
		Date dataBaixa_old = listaFreq.getDt_baixa();
		listaFreq.setDt_baixa(dataBaixa);
		
		DataMap params = new DataMap();

		StringBuilder update = new StringBuilder(
				"UPDATE ly_lista_freq SET dt_baixa = :dataBaixa ");

		// dt_aula and reposicao are added to the SET clause only when given, so a null argument
		// leaves the stored column as it is.
		if (!Validacoes.ehNullOuVazio(dataAula)) 
		{
			update.append(" , dt_aula = :dataAula ");
			params.put("dataAula", dataAula);
		}

		if (!Validacoes.ehNullOuVazio(reposicao))
		{
			update.append(" , reposicao = :reposicao ");
			// reposicao is stored as an S/N flag, not as a boolean.
			params.put("reposicao", Formatador.toSN(reposicao));
		}

		// All five key columns are matched, so only the row of this list for this disciplina,
		// turma, ano and semestre is updated.
		update.append(" WHERE disciplina = :codDisciplina AND turma = :codTurma AND ano = :ano AND semestre = :semestre AND lista = :codLista");

		params.put("dataBaixa", dataBaixa);
		params.put("codDisciplina", codDisciplina);
		params.put("codTurma", codTurma);
		params.put("ano", ano);
		params.put("semestre", semestre);
		params.put("codLista", codLista);

		repositorio.executaSQL(update.toString(), params);

		// Flush and refresh so that dt_baixa and dt_aula are read back from the row just updated,
		// not from the in-memory copy.
		repositorio.flush();
		repositorio.refresh(listaFreq);

		
		// Se a data de baixa se alterou atualiza agenda conforme o pedido.
		if(atualizaAgenda) {
			// Treats a change as null to date, date to null, or two dates that differ. For
			// example, an old value of null and a new baixa date counts as a change, and two equal
			// dates do not.
			if((listaFreq.getDt_baixa() != null && dataBaixa_old == null) ||
				(listaFreq.getDt_baixa() == null && dataBaixa_old != null) ||
				(listaFreq.getDt_baixa() != null && 
				 dataBaixa_old != null		&& 
				 listaFreq.getDt_baixa().compareTo(dataBaixa_old) != 0)) 	{
				// Passes the refreshed dt_aula, which is the new dataAula when one was given and
				// otherwise the stored value.
				alterarAgendasDaListaFreq(codLista, codTurma, codDisciplina, 
						ano, semestre, TipoValidacao.atualizacao, listaFreq.getDt_aula(),true);
			}
		}
	}
	
	@Override
	@Transactional
	public void atualizarListasOutrasDisciplinasFaltasDia(String codDisciplina,
			String codTurma, Short ano, Byte semestre, Long codLista,
			Long imagem, String aluno, String ocorrencia, String observacao,
			TipoValidacao tipo) {
		
			Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
			Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
			Validacoes.validarCampoObrigatorio(ano, "Ano");
			Validacoes.validarCampoObrigatorio(ano, "Semestre");
			Validacoes.validarCampoObrigatorio(codDisciplina, "Imagem da Lista");
			Validacoes.validarCampoObrigatorio(codLista, "Código da Lista");
			Validacoes.validarCampoObrigatorio(ocorrencia, "Ocorrência");
			Validacoes.validarCampoObrigatorio(tipo, "Tipo de Operação");

			Ly_disciplina disciplina = repositorio.buscarPorId(codDisciplina, Ly_disciplina.class);
			Boolean bFaltaDiaria = 
						Formatador.charToBoolean(disciplina.getFalta_diaria() == null? null: disciplina.getFalta_diaria().charAt(0));
			
			// só atualiza para outras disciplinas se a disciplina usa falta diária
			if(!bFaltaDiaria)
				return;
			
			Ly_lista_freq listaFreqBase = repositorio.buscarPorId(codLista, Ly_lista_freq.class);
			List<DataMap> outrasDisciplinas = obterListasOutrasDisciplinas(
														codDisciplina, 
														codTurma, 
														ano, 
														semestre, 
														codLista, 
														imagem, 
														null, 
														aluno, 
														null, 
														false);
			
			Ly_faltas_diariasId faltaDiariaId = null;
			Ly_comp_listaId compListaId = null;
			// Each matching list of another disciplina gets the same change, and then its header
			// is aligned with the base list.
			for (DataMap outraDisciplina : outrasDisciplinas) {
				
				switch (tipo) {
				// Removal deletes both the comp_lista row and the daily absence of that student,
				// date and num_func, if they exist.
				case remover:
						removeLyCompLista(
							outraDisciplina.getString("ALUNO"), 
							outraDisciplina.getShort("ANO"), 
							outraDisciplina.getString("DISCIPLINA"), 
							outraDisciplina.getLong("LISTA"), 
							outraDisciplina.getByte("SEMESTRE"), 
							outraDisciplina.getString("TURMA"));
						removeLyFaltasDiarias(
							outraDisciplina.getString("ALUNO"), 
							outraDisciplina.getShort("ANO"), 
							outraDisciplina.getByte("SEMESTRE"), 
							outraDisciplina.getDate("DT_AULA"), 
							outraDisciplina.getLong("NUM_FUNC"));
						break;
					
				case inserir:
						
						// comp_lista is inserted without checking first, while the daily absence
						// is inserted only when absent. Its key has no disciplina, so one record
						// is shared by every disciplina on that day.
						insereLyCompLista(
								outraDisciplina.getString("ALUNO"), 
								outraDisciplina.getShort("ANO"), 
								outraDisciplina.getString("DISCIPLINA"), 
								outraDisciplina.getLong("LISTA"), 
								outraDisciplina.getByte("SEMESTRE"), 
								outraDisciplina.getString("TURMA"), 
								ocorrencia, 
								observacao);

						// Insere em Ly_faltas_diarias apenas se ainda não existir registro para o dia.
						faltaDiariaId = new Ly_faltas_diariasId();
						faltaDiariaId.setAluno(outraDisciplina.getString("ALUNO"));
						faltaDiariaId.setAno(outraDisciplina.getShort("ANO"));
						faltaDiariaId.setData(outraDisciplina.getDate("DT_AULA"));
						faltaDiariaId.setNum_func(outraDisciplina.getLong("NUM_FUNC"));
						faltaDiariaId.setPeriodo(outraDisciplina.getByte("SEMESTRE"));
						if(!repositorio.existeId(faltaDiariaId, Ly_faltas_diarias.class)) {
							insereLyFaltasDiarias(
								outraDisciplina.getString("ALUNO"),
								outraDisciplina.getShort("ANO"),
								outraDisciplina.getByte("SEMESTRE"),
								outraDisciplina.getDate("DT_AULA"),
								outraDisciplina.getLong("NUM_FUNC"),
								ocorrencia);
						}
						
						break;
						
				// Updates the comp_lista row if it exists, otherwise creates it.
				case atualizacao:
						compListaId = new Ly_comp_listaId();
						compListaId.setAluno(outraDisciplina.getString("ALUNO"));
						compListaId.setAno(outraDisciplina.getShort("ANO"));
						compListaId.setDisciplina(outraDisciplina.getString("DISCIPLINA"));
						compListaId.setLista(outraDisciplina.getLong("LISTA"));
						compListaId.setSemestre(outraDisciplina.getByte("SEMESTRE"));
						compListaId.setTurma(outraDisciplina.getString("TURMA"));
						
						if(repositorio.existeId(compListaId, Ly_comp_lista.class)) {
							atualizaLyCompLista(
									outraDisciplina.getString("ALUNO"), 
									outraDisciplina.getShort("ANO"), 
									outraDisciplina.getString("DISCIPLINA"), 
									outraDisciplina.getLong("LISTA"), 
									outraDisciplina.getByte("SEMESTRE"), 
									outraDisciplina.getString("TURMA"), 
									ocorrencia, 
									observacao);

							// Na alteração da presença para as outras disciplinas se remove em Ly_faltas_diarias se a ocorrencia não é falta
							// Se a ocorrencia for Falta e a mesma ainda não existe então insere uma nova ocorrencia.
							if(ocorrencia.equalsIgnoreCase("Falta")) {
								faltaDiariaId = new Ly_faltas_diariasId();
								faltaDiariaId.setAluno(outraDisciplina.getString("ALUNO"));
								faltaDiariaId.setAno(outraDisciplina.getShort("ANO"));
								faltaDiariaId.setData(outraDisciplina.getDate("DT_AULA"));
								faltaDiariaId.setNum_func(outraDisciplina.getLong("NUM_FUNC"));
								faltaDiariaId.setPeriodo(outraDisciplina.getByte("SEMESTRE"));
								if(!repositorio.existeId(faltaDiariaId, Ly_faltas_diarias.class)) {
									insereLyFaltasDiarias(
											outraDisciplina.getString("ALUNO"), 
											outraDisciplina.getShort("ANO"), 
											outraDisciplina.getByte("SEMESTRE"), 
											outraDisciplina.getDate("DT_AULA"), 
											outraDisciplina.getLong("NUM_FUNC"), 
											ocorrencia);
								}
							}else {
								removeLyFaltasDiarias(
										outraDisciplina.getString("ALUNO"), 
										outraDisciplina.getShort("ANO"), 
										outraDisciplina.getByte("SEMESTRE"), 
										outraDisciplina.getDate("DT_AULA"), 
										outraDisciplina.getLong("NUM_FUNC"));
							}
						}else {
							
							insereLyCompLista(
									outraDisciplina.getString("ALUNO"), 
									outraDisciplina.getShort("ANO"), 
									outraDisciplina.getString("DISCIPLINA"), 
									outraDisciplina.getLong("LISTA"), 
									outraDisciplina.getByte("SEMESTRE"), 
									outraDisciplina.getString("TURMA"), 
									ocorrencia, 
									observacao);
							
							if(!ocorrencia.equalsIgnoreCase("Falta")) {
								faltaDiariaId = new Ly_faltas_diariasId();
								faltaDiariaId.setAluno(outraDisciplina.getString("ALUNO"));
								faltaDiariaId.setAno(outraDisciplina.getShort("ANO"));
								faltaDiariaId.setData(outraDisciplina.getDate("DT_AULA"));
								faltaDiariaId.setNum_func(outraDisciplina.getLong("NUM_FUNC"));
								faltaDiariaId.setPeriodo(outraDisciplina.getByte("SEMESTRE"));
								if(!repositorio.existeId(faltaDiariaId, Ly_faltas_diarias.class)) {
									insereLyFaltasDiarias(
										outraDisciplina.getString("ALUNO"),
										outraDisciplina.getShort("ANO"),
										outraDisciplina.getByte("SEMESTRE"),
										outraDisciplina.getDate("DT_AULA"),
										outraDisciplina.getLong("NUM_FUNC"),
										ocorrencia);
								}
							}
						}
						break;

				default:
						break;
				}
				
				// Copies baixa date, aula date and reposicao from the base list, with agenda
				// updating off for these lists. getReposicao() must be non-null and non-empty
				// here, since its first character is read.
				atualizarListas(	
						outraDisciplina.getString("DISCIPLINA"), 
						outraDisciplina.getString("TURMA"), 
					    outraDisciplina.getShort("ANO"), 
						outraDisciplina.getByte("SEMESTRE"), 
						outraDisciplina.getLong("LISTA"), 
						listaFreqBase.getDt_baixa(), 
						listaFreqBase.getDt_aula(),
						Formatador.charToBoolean(listaFreqBase.getReposicao().charAt(0)),
						false);		
			}
	}

	@Transactional
	private void insereLyFaltasDiarias(String aluno, Short ano, Byte periodo, Date data, Long numFunc, String ocorrencia ) 
	{
		Ly_faltas_diarias faltaDiaria = new Ly_faltas_diarias();
		faltaDiaria.setAluno(aluno);
		faltaDiaria.setAno(ano);
		faltaDiaria.setData(data);
		faltaDiaria.setNum_func(numFunc);
		faltaDiaria.setPeriodo(periodo);
		faltaDiaria.setOcorrencia(ocorrencia);
		repositorio.inserir(faltaDiaria);
	}
	
	/**
	 * Every insert stamps the current date and time from servicoData.
	 */
	@Transactional
	private void insereLyCompLista(String aluno, Short ano, String disciplina, Long lista, Byte semestre, String turma, String ocorrencia, String observacao) 
	{
			Ly_comp_lista compLista = new Ly_comp_lista();
			compLista.setAluno(aluno);
			compLista.setAno(ano);
			compLista.setDisciplina(disciplina);
			compLista.setLista(lista);
			compLista.setSemestre(semestre);
			compLista.setTurma(turma);
			compLista.setOcorrencia(ocorrencia);
			compLista.setObservacao(observacao);
			compLista.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
			repositorio.inserir(compLista);
	}
	
	@Transactional
	private void removeLyCompLista(String aluno, Short ano, String disciplina, Long lista, Byte semestre, String turma) 
	{
			Ly_comp_listaId compListaId = new Ly_comp_listaId();
			compListaId.setAluno(aluno);
			compListaId.setAno(ano);
			compListaId.setDisciplina(disciplina);
			compListaId.setLista(lista);
			compListaId.setSemestre(semestre);
			compListaId.setTurma(turma);
			
			// A missing row is a no-op, so removing twice does not fail.
			Ly_comp_lista compLista = repositorio.buscarPorId(compListaId, Ly_comp_lista.class);
			if (!Validacoes.ehNullOuVazio(compLista)) 
			{
				repositorio.remover(compLista);					
			}
	}
	
	@Transactional
	private void removeLyFaltasDiarias(String aluno, Short ano, Byte periodo, Date data, Long numFunc) 
	{
		Ly_faltas_diariasId faltaDiariaId = new Ly_faltas_diariasId();
		faltaDiariaId.setAluno(aluno);
		faltaDiariaId.setAno(ano);
		faltaDiariaId.setData(data);
		faltaDiariaId.setNum_func(numFunc);
		faltaDiariaId.setPeriodo(periodo);

		Ly_faltas_diarias faltaDiaria = repositorio.buscarPorId(faltaDiariaId, Ly_faltas_diarias.class);
		if (!Validacoes.ehNullOuVazio(faltaDiaria)) 
		{
			repositorio.remover(faltaDiaria);					
		}
	}

	@Transactional
	private void atualizaLyCompLista(String aluno, Short ano, String disciplina, Long lista, Byte semestre, String turma, String ocorrencia, String observacao) 
	{
			Ly_comp_listaId compListaId = new Ly_comp_listaId();
			compListaId.setAluno(aluno);
			compListaId.setAno(ano);
			compListaId.setDisciplina(disciplina);
			compListaId.setLista(lista);
			compListaId.setSemestre(semestre);
			compListaId.setTurma(turma);
			
			// Nothing is changed when the comp_lista row does not exist.
			Ly_comp_lista compLista = repositorio.buscarPorId(compListaId, Ly_comp_lista.class);
			
			if (!Validacoes.ehNullOuVazio(compLista)) 
			{
				// An observação longer than 15 characters throws before any field is set, so the
				// row stays unchanged.
				if (observacao != null && observacao.length() > 15)
					throw new LyceumException(MensagemLyceum.get("regraNegocio.compLista.observacao.maior.que.15.caracteres"));

				compLista.setStamp_atualizacao(servicoData.getDataHoraCorrenteDate());
				compLista.setObservacao(observacao);
				compLista.setOcorrencia(ocorrencia);
				repositorio.alterar(compLista);					
			}
	}

	
	@Transactional
	private void calcularHistorico(String codAluno, String codDisciplina,
			String codTurma, Short ano, Byte semestre)
	{
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
	    servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre) ;
		
		Boolean geraMedia = null;
		
		StringBuilder sqlHistMatricula = new StringBuilder();

		sqlHistMatricula.append("select");

		// The enrolment row matches when the turma is the main turma or either subturma.
		sqlHistMatricula
			.append(" SITUACAO_HIST, ORDEM, TURMA, AULAS_PREVISTAS, AULAS_DADAS")
			.append(" from LY_HISTMATRICULA")
			.append(" where aluno = :codAluno")
			.append(" AND ano = :ano")
			.append(" and semestre = :semestre")
			.append(" and disciplina = :codDisciplina")
			.append(" AND (TURMA = :codTurma")
			.append(" OR subturma1 = :codTurma")
			.append(" OR subturma2 = :codTurma) ");
		
		DataMap parametrosHistMatricula = new DataMap();
		parametrosHistMatricula.put("codAluno", codAluno);
		parametrosHistMatricula.put("ano", ano);
		parametrosHistMatricula.put("semestre", semestre);
		parametrosHistMatricula.put("codDisciplina", codDisciplina);
		parametrosHistMatricula.put("codTurma", codTurma);
		
		List<DataMap> histMatriculas = repositorio.buscarSqlMap(sqlHistMatricula.toString(),parametrosHistMatricula);
		
		if (histMatriculas != null && !histMatriculas.isEmpty()) 
		{
			// Only the first matching enrolment row is used, and none found means nothing is
			// calculated.
			DataMap histMatricula = histMatriculas.get(0);
			
			String situacao = histMatricula.getString("SITUACAO_HIST");
			BigDecimal ordem = histMatricula.getBigDecimal("ORDEM");
			String turma = histMatricula.getString("TURMA");
			BigDecimal aulasPrevistas = histMatricula.getBigDecimal("AULAS_PREVISTAS");
			BigDecimal aulasDadas = histMatricula.getBigDecimal("AULAS_DADAS");
			
			// The turma from the enrolment row is passed on, not codTurma. This can differ when
			// codTurma matched a subturma.
			calcularHist(codDisciplina, turma, ano, semestre, codAluno, ordem, geraMedia, situacao, aulasPrevistas, aulasDadas, situacao.equalsIgnoreCase("Rep Freq"));
			
		}
	
	}
	
	private void calcularHist(String codDisciplina, String codTurma, Short ano, 
								    Byte semestre, String codAluno, BigDecimal ordem, 
								    Boolean geraMedia, String situacao, BigDecimal aulasPrevistas, 
								    BigDecimal aulasDadas, Boolean repFreq) 
	{
			Disciplina disciplina = repositorio.buscarPorId(codDisciplina, Disciplina.class);

			// Only disciplinas whose tem-frequência flag is 'S' are processed.
			if (disciplina.getTemFrequencia().charValue() == 'S') 
			{
					BigDecimal percPresenca = new BigDecimal("0");
					
					// Calcula histórico de faltas
					calcularFrequenciaSituacaoHistorico(
						codAluno, ordem, ano, semestre, codDisciplina, codTurma,
						null, disciplina.getPriorizaFreq().charValue() == 'S',
						aulasDadas, aulasPrevistas, percPresenca, situacao);
			}
			
	}


	private void calcularFrequenciaSituacaoHistorico(String codAluno,
			BigDecimal ordem, Short ano, Byte semestre, String codDisciplina,
			String codTurma, String conceitoAprovacao, Boolean priorizaFreq,
			BigDecimal aulasDadas, BigDecimal aulasPrevistas,
			BigDecimal percPresenca, String situacao) 
	{
		servicoOpcoes.obtemOpcoes(codDisciplina, codTurma, ano, semestre);

		TurmaId turmaId = new TurmaId();
		turmaId.setAno(ano);
		turmaId.setDisciplina(codDisciplina);
		turmaId.setSemestre(semestre);
		turmaId.setTurma(codTurma);

		Turma turma = repositorio.buscarPorId(turmaId, Turma.class);

		// A null or non-positive count falls back to the turma's planned count. intValue()
		// truncates, so a stored 0.5 is treated as 0 and also falls back.
		if (aulasPrevistas == null || aulasPrevistas.intValue() <= 0) {
			aulasPrevistas = turma.getNumeroAulasPrevistas();
		}

		if (aulasDadas == null || aulasDadas.intValue() <= 0) {
			// Aulas dadas fall back to the count of classes actually given in the turma.
			aulasDadas = servicoTurma.obterQuantidadeAulasDadasNaTurma(
					codDisciplina, codTurma, ano, semestre);
		}
		
		// Fails only when both counts are zero or less. For example, 0 given and 40 planned
		// passes.
		if (aulasDadas.intValue() <= 0 && aulasPrevistas.intValue() <= 0) {
			throw new LyceumException(
					MensagemLyceum
							.get("donline.faltas.total.de.aulas.não.pode.ser.zero"));
		}
	}
	
}
