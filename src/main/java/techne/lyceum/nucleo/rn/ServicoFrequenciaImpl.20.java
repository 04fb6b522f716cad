package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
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
import techne.lyceum.nucleo.constantes.OcorrenciaListaFrequencia;
import techne.lyceum.nucleo.tabela.Ly_falta_histmatr;
import techne.lyceum.nucleo.tabela.Ly_lista_freq;
import techne.lyceum.nucleo.tabela.Ly_opcoes_online;
import techne.lyceum.nucleo.tabela.TipoValidacao;
import techne.lyceum.nucleo.td.FaltasPorGrupoDoAlunoTD;
import techne.lyceum.util.DataUtil;
import techne.lyceum.util.Validacoes;

@Service("servicoFrequencia")
public class ServicoFrequenciaImpl implements ServicoFrequencia {

	private Repositorio repositorio;

	private ServicoData servicoData;

	private ServicoHistoricoMatricula servicoHistoricoMatricula;

	private List<DataMap> obterListasFreqListarFaltas(String codDisciplina, String codTurma, Short ano, Byte semestre,
			Long codDocente, Long codLista, Date dataAula, Date dataFim, Boolean exibeSomenteLista,
			List<Ly_opcoes_online> oo) {

		//Quantidade de dias de faltas diárias configurada nas opções online
		Short diasExibicaoOpcoes = (short) 0;
		// Only the last entry's day count is kept. A null or empty list leaves 0, which means a
		// single day.
		if (!Validacoes.ehNullOuVazio(oo)) {
			for (Ly_opcoes_online opcoes : oo) {
				diasExibicaoOpcoes = opcoes.getDol_num_dias_faltas_diarias();
			}
		}

		// For a substitute teacher, results are limited to codLista even when exibeSomenteLista is
		// false.
		Boolean docenteEhSubstituto = verificaSeDocenteEhSubstituto(codDocente, codLista);

		StringBuilder sqlListaData = new StringBuilder("SELECT lf.lista AS codLista, " +
				"       ag.agenda AS codAgenda, " +
				"       lf.dt_baixa AS dataBaixa, " +
				"       lf.aula AS aula, " +
				"       lf.dt_aula AS dataAula, " +
				"       ag.hora_inicio AS horaInicio, " +
				"       ag.hora_fim AS horaFim, " +
				"       isnull(ha.qtde_aula, 1) as quantidadeAula " +
				"FROM LY_LISTA_FREQ lf " +
				"INNER JOIN " +
				"     LY_AGENDA ag ON lf.disciplina = ag.disciplina " +
				"                AND lf.turma = ag.turma " +
				"                AND lf.ano = ag.ano " +
				"                AND lf.semestre = ag.semestre " +
				"                AND lf.aula = ag.aula " +
				"                AND lf.lista = ag.lista " +
				"     left join ly_hor_aula ha " +
				"          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma " +
				"          and ag.ano = ha.ano and ag.semestre = ha.semestre " +
				"          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana " +
				"WHERE lf.disciplina = :codDisciplina " +
				"  AND lf.turma = :codTurma " +
				"  AND lf.ano = :ano " +
				"  AND lf.semestre = :semestre " +
				"  AND (ag.NUM_FUNC = :codDocente OR ag.NUM_FUNC_SUBST = :codDocente) ");

		Map<String, Object> paramsListaData = new HashMap<>();
		paramsListaData.put("codDisciplina", codDisciplina);
		paramsListaData.put("codTurma", codTurma);
		paramsListaData.put("ano", ano);
		paramsListaData.put("semestre", semestre);
		paramsListaData.put("codDocente", codDocente);

		if (dataAula != null) {
			// With one day or less and no end date, only the exact date dataAula is matched.
			// Otherwise the range starts at dataAula.
			if (diasExibicaoOpcoes.shortValue() <= 1 && dataFim == null) {
				sqlListaData.append("AND lf.dt_aula = :dataAula ");
			} else {
				sqlListaData.append("AND lf.dt_aula >= :dataAula ");
			}
			// The upper bound is dataFim, or today's date with the time removed when dataFim is
			// null. Only lists with dt_baixa set are returned.
			sqlListaData.append("AND lf.dt_aula <= :dataFim AND lf.dt_baixa IS NOT NULL ");
			paramsListaData.put("dataAula", dataAula);
			paramsListaData.put("dataFim", dataFim == null ? DataUtil.removeHorario(servicoData.getDataHoraCorrenteDate()) : dataFim);
		}

		// exibeSomenteLista is unboxed here, so it must not be null. The single-list filter
		// applies only when codLista is given.
		if ((exibeSomenteLista || docenteEhSubstituto) && codLista != null) {
			sqlListaData.append("AND lf.lista = :codLista ");
			paramsListaData.put("codLista", codLista);
		}

		if (diasExibicaoOpcoes.shortValue() > 1) {
			sqlListaData.append("ORDER BY lf.dt_aula ");
		} else {
			sqlListaData.append("ORDER BY lf.lista ");
		}

		List<DataMap> dmListaFreq = repositorio.buscarSqlMap(sqlListaData.toString(), paramsListaData);

		// An empty result is an error and is never returned as an empty list.
		if (dmListaFreq == null || dmListaFreq.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("Não existem listas a serem exibidas neste período."));
		}

		// The limit date is found by counting rows, not distinct dates. It is the date of row
		// number diasExibicaoOpcoes (counting from 0), or of the last row if there are fewer rows.
		// Example: with 3 days and rows dated d1, d1, d2, d3, d4, the loop stops on the fourth row
		// and the limit is d3. This relies on the ORDER BY lf.dt_aula chosen above for the same
		// condition.
		if (diasExibicaoOpcoes.shortValue() > 1) {
			//Obtem a data limite conforme a quantidade de dias de exibição
			Date dataAux = null;
			int i = 0;
			for (DataMap dmAtual : dmListaFreq) {
				Date dataDataMap = dmAtual.getDate("dataAula");
				if (!dataDataMap.equals(dataAux)) {
					dataAux = dataDataMap;
				}
				if (diasExibicaoOpcoes.shortValue() <= i) {
					break;
				}
				i++;
			}

			// This query replaces the first result. Its range is dataAula to the computed limit,
			// and dataFim is ignored. Without dataAula there is no date filter at all.
			StringBuilder sqlLista = new StringBuilder("SELECT lf.lista AS codLista, " +
					"       lf.dt_baixa AS dataBaixa, " +
					"       lf.aula AS aula, " +
					"       lf.dt_aula AS dataAula, " +
					"       ag.hora_inicio AS horaInicio, " +
					"       ag.hora_fim AS horaFim, " +
					"       isnull(ha.qtde_aula, 1) as quantidadeAula " +
					"FROM LY_LISTA_FREQ lf " +
					"INNER JOIN " +
					"     LY_AGENDA ag ON lf.disciplina = ag.disciplina " +
					"                 AND lf.turma = ag.turma " +
					"                 AND lf.ano = ag.ano " +
					"                 AND lf.semestre = ag.semestre " +
					"                 AND lf.aula = ag.aula " +
					"                 AND lf.lista = ag.lista " +
					"     LEFT JOIN ly_hor_aula ha " +
					"          on ag.disciplina = ha.disciplina  and ag.turma = ha.turma " +
					"          and ag.ano = ha.ano and ag.semestre = ha.semestre " +
					"          and ag.aula = ha.aula and ag.dia_semana = ha.dia_semana " +
					"WHERE lf.disciplina = :codDisciplina " +
					"  AND lf.turma = :codTurma " +
					"  AND lf.ano = :ano " +
					"  AND lf.semestre = :semestre " +
					"  AND lf.dt_baixa IS NOT NULL ");

			Map<String, Object> paramsLista = new HashMap<>();
			paramsLista.put("codDisciplina", codDisciplina);
			paramsLista.put("codTurma", codTurma);
			paramsLista.put("ano", ano);
			paramsLista.put("semestre", semestre);

			if (dataAula != null) {
				sqlLista.append("AND lf.dt_aula >= :dataAula AND lf.dt_aula <= :dataAux AND (ag.NUM_FUNC = :codDocente OR ag.NUM_FUNC_SUBST = :codDocente) ");
				paramsLista.put("dataAula", dataAula);
				paramsLista.put("dataAux", dataAux);
				paramsLista.put("codDocente", codDocente);
			} else {
				sqlLista.append("AND (ag.NUM_FUNC = :codDocente OR ag.NUM_FUNC_SUBST = :codDocente) ");
				paramsLista.put("codDocente", codDocente);
			}

			if ((docenteEhSubstituto || exibeSomenteLista) && codLista != null) {
				sqlLista.append("AND lf.lista = :codLista ");
				paramsLista.put("codLista", codLista);
			}

			sqlLista.append("ORDER BY lf.dt_aula ");

			dmListaFreq = repositorio.buscarSqlMap(sqlLista.toString(), paramsLista);

			if (dmListaFreq == null || dmListaFreq.isEmpty()) {
				throw new LyceumException(MensagemLyceum.get("Não existem listas a serem exibidas neste período."));
			}
		}

		return dmListaFreq;
	}

	/**
	 * The writes happen one group at a time, and each write checks row existence before it runs.
	 */
	@Override
	@Transactional
	public void lancarFaltasPorGruposDeFrequenciaHistorico(FaltasPorGrupoDoAlunoTD faltasPorGrupo) {

		//Valida obrigatoriedade dos dados
		Validacoes.validarCampoObrigatorio(faltasPorGrupo,"Faltas do Histórico por Grupo");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getCodAluno(),"Código do Aluno");
		Validacoes.validarObjetoNuloOuVazio(faltasPorGrupo.getListaGruposFreq(),"Grupos de Frequência");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getDisciplina(),"Código da Disciplina");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getTurma(),"Código da Turma");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getAno(),"Ano");
		Validacoes.validarCampoObrigatorio(faltasPorGrupo.getPeriodo(),"Semestre");

		//Obtem a ordem do histórico do aluno
		Short ordem = servicoHistoricoMatricula.obterOrdemHistoricoMatriculaAluno(faltasPorGrupo.getCodAluno(),faltasPorGrupo.getDisciplina(),faltasPorGrupo.getTurma(),faltasPorGrupo.getAno(),faltasPorGrupo.getPeriodo());

		//Lista faltas da disciplina no histórico do aluno
		List<DataMap> faltasHistoricoMatricula = servicoHistoricoMatricula.listarFaltasHistoricoETotalDisciplinasCursadas(faltasPorGrupo.getDisciplina(),faltasPorGrupo.getAno(), faltasPorGrupo.getPeriodo(), faltasPorGrupo.getCodAluno());

		//Grava os dados de frequência lançados por grupo
		for(DataMap grupoFrequencia : faltasPorGrupo.getListaGruposFreq()){
			Boolean existeFaltaHistoricoMatricula = false;
			Boolean faltasNaoAlteradas = false;

			for (DataMap faltaHistoricoMatricula: faltasHistoricoMatricula){

				// Any history row with quantidade above 1 aborts the whole call. It is checked
				// again for every group, but only when the history list is not empty.
				Integer disciplinaCursadaEmMaisDeUmaInstituicao = faltaHistoricoMatricula.getInteger("quantidade");

				if(disciplinaCursadaEmMaisDeUmaInstituicao > 1){
					throw new LyceumException(MensagemLyceum.get("donline.faltas.historico.disciplina.cursada.mais.de.uma.instituicao"), faltasPorGrupo.getCodAluno());
				}

				// A history row matches a group when both the student and the frequency group code
				// are equal.
				if(faltaHistoricoMatricula.getString("aluno").equals(faltasPorGrupo.getCodAluno()) && faltaHistoricoMatricula.getString("freq").equals(grupoFrequencia.getString("codGrupoDeFrequencia"))){
					existeFaltaHistoricoMatricula = true;

					// Blank or missing amounts count as 0 only for this comparison. For example,
					// an empty qtdFaltas against a stored 0 is seen as unchanged, so nothing is
					// deleted. compareTo ignores scale, so 2 and 2.00 are equal here.
					BigDecimal faltasCorrente = (grupoFrequencia.getString("qtdFaltas") != null && !grupoFrequencia.getString("qtdFaltas").isEmpty() ? grupoFrequencia.getBigDecimal("qtdFaltas") : new BigDecimal(0));
					BigDecimal faltasHistorico = (faltaHistoricoMatricula.getString("faltas") != null && !faltaHistoricoMatricula.getString("faltas").isEmpty() ? faltaHistoricoMatricula.getBigDecimal("faltas") : new BigDecimal(0));

					faltasNaoAlteradas = faltasHistorico.compareTo(faltasCorrente) == 0;
					break;
				}

			}

			//Seta as faltas no histórico de matrícula
			BigDecimal faltas = (grupoFrequencia.getString("qtdFaltas") != null && !grupoFrequencia.getString("qtdFaltas").isEmpty() ? grupoFrequencia.getBigDecimal("qtdFaltas") : null);

			Ly_falta_histmatr faltaHistorico = new Ly_falta_histmatr();
			faltaHistorico.setAluno(faltasPorGrupo.getCodAluno());
			faltaHistorico.setDisciplina(faltasPorGrupo.getDisciplina());
			faltaHistorico.setAno(faltasPorGrupo.getAno());
			faltaHistorico.setSemestre(faltasPorGrupo.getPeriodo());
			faltaHistorico.setFreq_id(grupoFrequencia.getString("codGrupoDeFrequencia"));

			// Unchanged amount: no write. A value with no row: insert. A value with a row: update.
			// Blank with a row: delete. Blank with no row: nothing.
			if(!faltasNaoAlteradas){
				if(faltas != null){
					if(!existeFaltaHistoricoMatricula){
						faltaHistorico.setOrdem(ordem);
						faltaHistorico.setFaltas(faltas);
						//Insere as faltas no histórico
						inserirFaltaHistoricoMatricula(faltaHistorico);
					} else {
						faltaHistorico.setOrdem(ordem);
						faltaHistorico.setFaltas(faltas);

						//Altera as faltas no histórico de matrícula
						alterarFaltaHistoricoMatricula(faltaHistorico);
					}
				} else{
					//Exclui as faltas correntes da base
					if(existeFaltaHistoricoMatricula){
						faltaHistorico.setOrdem(ordem);
						faltaHistorico.setFaltas(faltasHistoricoMatricula.get(0).getBigDecimal("faltas"));

						removerFaltaHistoricoMatricula(faltaHistorico);
					}
				}

			}

		}

	}

	private void inserirFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico,"Faltas do histórico");

		//Valida obrigatoriedade dos campos e se existe falta histórico matrícula
		validarFaltaHistoricoMatricula(TipoValidacao.insercao,faltaHistorico.getFreq_id(),faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());

		//Valida os campos
		validarCamposFaltaHistoricoMatricula(faltaHistorico);

		//Inseri a falta histórico matricula
		repositorio.inserir(faltaHistorico);
		// Flushed right away so that SQL existence checks run later in this transaction see the
		// row.
		repositorio.flush();
	}

	private void alterarFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico,"Faltas do histórico");

		//Valida obrigatoriedade dos campos e se existe falta histórico matrícula
		validarFaltaHistoricoMatricula(TipoValidacao.atualizacao,faltaHistorico.getFreq_id(),faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());

		//Valida os campos
		validarCamposFaltaHistoricoMatricula(faltaHistorico);

		//Atualiza a falta histórico matrícula
		repositorio.alterar(faltaHistorico);
		repositorio.flush();
	}

	private void removerFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico,"Faltas do histórico");

		//Valida obrigatoriedade dos campos e se existe falta histórico matrícula
		validarFaltaHistoricoMatricula(TipoValidacao.remocao,faltaHistorico.getFreq_id(),faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());

		//Remove a falta histórico
		repositorio.remover(faltaHistorico);
		repositorio.flush();
	}

	private void validarFaltaHistoricoMatricula(TipoValidacao tipoValidacao, String freq, String aluno, Short ordem, Byte semestre, Short ano, String disciplina) {

		Validacoes.validarCampoObrigatorio(tipoValidacao,"Tipo da Validação");

		//Valida se existe Histórico Faltas de Matrícula para o Aluno conforme o tipo de validação
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("freq", freq);
		parametros.put("aluno", aluno);
		parametros.put("ordem", ordem);
		parametros.put("semestre", semestre);
		parametros.put("ano", ano);
		parametros.put("disciplina", disciplina);

		String consultaSQL =" SELECT DISTINCT 1 AS existe " +
								" FROM LY_FALTA_HISTMATR " +
								" WHERE FREQ_ID = :freq " +
								"   AND ALUNO = :aluno " +
								"   AND ORDEM = :ordem " +
								"   AND SEMESTRE = :semestre " +
								"   AND ANO = :ano " +
								"   AND DISCIPLINA = :disciplina ";

		Integer existe = (Integer) repositorio.buscaPrimeiroCampoSql(consultaSQL,parametros);

		// Insert requires that no row with this six-field key exists. Update and remove require
		// that one does. Other validation types are not checked here.
		if(existe != null && tipoValidacao.equals(TipoValidacao.insercao)){
			throw new LyceumException(MensagemLyceum.get("donline.validar.existe.falta.historico.matricula"));
		} else if(existe == null && (tipoValidacao.equals(TipoValidacao.atualizacao) || tipoValidacao.equals(TipoValidacao.remocao))){
			throw new LyceumException(MensagemLyceum.get("donline.validar.nao.existe.falta.historico.matricula"));
		}
	}

	/**
	 * Faltas is mandatory, so a null amount can never be inserted or updated. The caller deletes
	 * the row in that case instead.
	 */
	private void validarCamposFaltaHistoricoMatricula(Ly_falta_histmatr faltaHistorico) {

		Validacoes.validarCampoObrigatorio(faltaHistorico.getFreq_id(), "Fornecer a Frequência");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getFaltas(), "Fornecer as Faltas");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getAluno(), "Fornecer o código do Aluno");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getOrdem(), "Fornecer a Ordem");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getAno(), "Fornecer o Ano");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getSemestre(), "Fornecer o Semestre");
		Validacoes.validarCampoObrigatorio(faltaHistorico.getDisciplina(), "Fornecer o código da Disciplina");

		//valida o histórico de matrícula
		servicoHistoricoMatricula.validarHistoricoMatricula(TipoValidacao.consulta,faltaHistorico.getAluno(),faltaHistorico.getOrdem(),faltaHistorico.getSemestre(),faltaHistorico.getAno(),faltaHistorico.getDisciplina());
	}

	/**
	 * Returns keys "<aluno>_<freq>" with each group's faltas, and "<aluno>_faltas" with their sum.
	 * Example: groups G1=2 and G2=3 for A1 give A1_G1=2, A1_G2=3 and A1_faltas=5. A student with
	 * no history gets only A1_faltas=0.
	 */
	@Override
	public DataMap obterFaltasFrequenciaHistorico(String disciplina, String turma, Short ano, Byte semestre) {
		DataMap frequenciaHistorico =  new DataMap();
		//Lista os alunos da turma e do histórico da matricula
		List<DataMap> alunos = servicoHistoricoMatricula.listarAlunosDaTurmaHistoricoMatricula(disciplina,turma,ano,semestre,false,null);

		//Lista as faltas do histórico da matricula
		List<DataMap> listaFaltasHistorico = servicoHistoricoMatricula.listarFaltasDoHistoricoMatricula(disciplina,ano,semestre, null, null);

		for(DataMap aluno : alunos){
			//Seta as faltas totais do aluno
			BigDecimal faltas = new BigDecimal(0);

			//Seta as faltas por grupo de frequência do aluno
			for(DataMap faltaHistorico : listaFaltasHistorico){
				if(aluno.getString("aluno").equals(faltaHistorico.getString("aluno"))){
					frequenciaHistorico.put(aluno.getString("aluno")+"_"+faltaHistorico.getString("freq"), faltaHistorico.getBigDecimal("faltas"));
					faltas = faltas.add(faltaHistorico.getBigDecimal("faltas"));
				}
			}

			frequenciaHistorico.put(aluno.getString("aluno")+"_"+"faltas",faltas);
		}

		return frequenciaHistorico;
	}

	/**
	 * @param codLista Cod da lista de frequencia associada
	 * @param listaOcorrenciasAlunosMap Lista de mapas[aluno, ocorrencia, observacao]
	 * @return Lista de mapas relacionados [aluno, ocorrencia, observacao] com a imagem dos
	 * alunos agregados
	 */
	@Override
	public List<DataMap> listarAlunosCompImagemComOcorrenciasDaListaFreq(Long codLista, List<DataMap> listaOcorrenciasAlunosMap){

		Validacoes.validarCampoObrigatorio(codLista, "Código da Lista de Frequência");

		List<DataMap> listaAlunosCompListaComOcorrencias = new ArrayList<DataMap>();

		//Valida se a lista existe
		if (!repositorio.existeId(codLista, Ly_lista_freq.class)){
			throw new LyceumException(MensagemLyceum.get("validacoes.listaFrequencia.nao.existe", new Object[]{codLista}));
		}

		List<DataMap> listaAlunosCompImagemMap = listarDadosCompImagemListaPorLista(codLista);

		//Testa se existem alunos na lista de chamada
		if (listaAlunosCompImagemMap == null || listaAlunosCompImagemMap.isEmpty()){
			throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.compImagem.nao.existem.alunos.na.listaChamada"));
		} else {
			//Cruza dados de lista de ocorrências, informadas na geração da lista de chamada,
			//com a lista de alunos de uma lista de frequência para compor imagens de ausências
			//por motivo
			for (DataMap alunoCompImagemMap: listaAlunosCompImagemMap) {

				DataMap alunoCompListaComOcorrecia = new DataMap();
				String codAlunoCompImagem = alunoCompImagemMap.getString("aluno");
				int indexAlunoCompImagemNaListaOcorrencias = -1;

				//Testa se alguém foi rotulado com alguma ocorrencia na lista de chamada
				//ou não, ou seja, 'Normal'
				if (listaOcorrenciasAlunosMap == null || listaOcorrenciasAlunosMap.isEmpty()) {
					//Seta ocorrência para todos 'Normal'
					alunoCompListaComOcorrecia.put("ocorrencia", null); //'Normal'
					alunoCompListaComOcorrecia.put("observacao", null);
				} else{
					//Procura o aluno na lista de ocorrências, validando cada ocorrência
					for (int i = 0; indexAlunoCompImagemNaListaOcorrencias == -1 && i < listaOcorrenciasAlunosMap.size(); i++){
						DataMap ocorrenciaAlunoMap = listaOcorrenciasAlunosMap.get(i);
						String codAlunoOcorrencia = ocorrenciaAlunoMap.getString("aluno");
						String ocorrencia = ocorrenciaAlunoMap.getString("ocorrencia");
						String observacao = ocorrenciaAlunoMap.getString("observacao");

						Validacoes.validarCampoObrigatorio(codAlunoOcorrencia, "Código do Aluno para Ocorrência na Lista de Chamada");
						Validacoes.validarCampoObrigatorio(ocorrencia, "Ocorrência na Lista de Chamada");

						if (!OcorrenciaListaFrequencia.ehValido(ocorrencia)){
							throw new LyceumException(MensagemLyceum.get("regraNegocio.compLista.ocorrencia.invalida"));
						}

						// Observations are limited to 15 characters.
						if (observacao != null && observacao.length() > 15){
							throw new LyceumException(MensagemLyceum.get("regraNegocio.compLista.observacao.maior.que.15.caracteres"));
						}

						if (codAlunoOcorrencia.equals(codAlunoCompImagem)){
							alunoCompListaComOcorrecia.put("ocorrencia", ocorrencia); //ocorrencia enviada
							alunoCompListaComOcorrecia.put("observacao", observacao);
							indexAlunoCompImagemNaListaOcorrencias = i;
						}
					}

					if (indexAlunoCompImagemNaListaOcorrencias == -1){
						alunoCompListaComOcorrecia.put("ocorrencia", null); //'Normal'
						alunoCompListaComOcorrecia.put("observacao", null);
					} else {
						// Removes the matched entry from the caller's list, so that list must be
						// mutable and is used up by this call. Whatever is left afterwards has no
						// matching student.
						listaOcorrenciasAlunosMap.remove(indexAlunoCompImagemNaListaOcorrencias);
					}

				}

				alunoCompListaComOcorrecia.put("aluno", codAlunoCompImagem);
				listaAlunosCompListaComOcorrencias.add(alunoCompListaComOcorrecia);
			}

			// Any entry left over means an occurrence names a student who is not on the list. A
			// duplicate entry for the same student is also left over, because only the first match
			// is removed. The message names the first one left.
			if (listaOcorrenciasAlunosMap != null && !listaOcorrenciasAlunosMap.isEmpty()){
				throw new LyceumException(MensagemLyceum.get("aonline.infoPessoais.compImagem.aluno.nao.existe.na.listaChamada", new Object[]{listaOcorrenciasAlunosMap.get(0).getString("aluno")}));
			}
		}

		return listaAlunosCompListaComOcorrencias;
	}

}
