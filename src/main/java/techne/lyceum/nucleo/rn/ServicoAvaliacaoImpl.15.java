package techne.lyceum.nucleo.rn;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import techne.data.DataMap;
import techne.data.Repositorio;
import techne.lyceum.LyceumException;
import techne.lyceum.apresentacao.texto.MensagemLyceum;
import techne.lyceum.data.storedprocedures.Get_numero;
import techne.lyceum.nucleo.ep.td.PercFrequenciaTD;
import techne.lyceum.nucleo.modelo.OpcoesOnline;
import techne.lyceum.nucleo.tabela.Ly_aval_descritiva;
import techne.lyceum.nucleo.td.SubperiodoTD;
import techne.lyceum.util.ConversorMapEntidade;
import techne.lyceum.util.Validacoes;

@Service( "servicoAvaliacao" )
public class ServicoAvaliacaoImpl implements ServicoAvaliacao {
	
    private Repositorio repositorio;
	
	private ServicoTurma servicoTurma;
	
	private ServicoOpcoesOnline servicoOpcoesOnline;
	
	private ServicoAvalDescritivaDAO servicoAvalDescritivaDAO;
	
	/**
	 * @see ServicoAvaliacao#obterListaAlunosHistogramaDeNotas(String, String, String, Short, Byte)
	 */
	@Override
	public List<DataMap> obterListaAlunosHistogramaDeNotas( String codProva, String codTurma, String codDisciplina, Short ano, Byte semestre ) {
		
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codProva, "Código da Prova");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		//Query para buscar  a lista de alunos das notas por turma
		String listaAlunosNotas = "SELECT m.num_chamada AS numChamada, "+
				       "       n.conceito AS conceito, "+
				       "       n.aluno AS codAluno, "+
				       "       ISNULL(a.NOME_SOCIAL, a.NOME_COMPL) AS nomeAluno, "+
				       "       a.curso AS codCurso "+
				  "FROM ly_nota n "+
				  "INNER JOIN      ly_aluno a ON a.aluno = n.aluno "+
				  "INNER JOIN      ly_matricula m ON n.disciplina = m.disciplina  AND (n.turma = m.turma or n.turma = m.subturma1 or n.turma = m.subturma2) "+
				  "                   AND n.ano = m.ano "+
				  "                   AND n.semestre = m.semestre "+
				  "                   AND n.aluno = m.aluno "+
				  "WHERE n.disciplina = :codDisciplina "+
				  "  AND n.turma = :codTurma "+
				  "  AND n.ano = :ano "+
				  "  AND n.semestre = :semestre "+
				  "  AND n.prova = :codProva "+
				  "ORDER BY m.num_chamada, nomeAluno ";
		
		// Paramêtros para a query de histograma
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		parametros.put("codProva", codProva);
		
		// The join to ly_matricula accepts the grade's turma as the enrolment's main turma or
		// either of its subturmas, so students enrolled through a subturma still appear. Rows are
		// ordered by call number, then by name.
		return repositorio.buscarSqlMap(listaAlunosNotas, parametros);
		
	}
	
	
	@Override
	public List<SubperiodoTD> listarSubPeriodosDoPeriodo(Short ano, Byte periodo) {
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		Validacoes.validarCampoObrigatorio(periodo, "Período");
		
		// ISNULL turns a missing subperiod or description into an empty string, so no returned
		// value is null. DISTINCT collapses repeated pairs, and the list is sorted by subperiod in
		// descending order.
		String consultaSubPeriodo = "SELECT DISTINCT ISNULL(spl.id.subperiodo, '') AS subperiodo, " +
						"                ISNULL(spl.descricao, '') AS descricao " +
						"FROM SubperiodoLetivo spl " +
						"WHERE spl.id.ano = :ano " +
						"  AND spl.id.periodo = :periodo " +
						"ORDER BY ISNULL(spl.id.subperiodo, '') DESC ";
		
		// Parâmetros da consulta:
		DataMap paramsSubPeriodo = new DataMap();
		paramsSubPeriodo.put("ano", ano);
		paramsSubPeriodo.put("periodo", periodo);
		
		List<SubperiodoTD> listaSubPeriodo = repositorio.buscarJPQLDTO(consultaSubPeriodo, paramsSubPeriodo, SubperiodoTD.class);
		return listaSubPeriodo;
	}
	
	
	/**
	 * @see ServicoAvaliacao#obterAvaliacaoDescritiva(String, String, String, Short, Byte, Byte)
	 */
	@Override
	public DataMap obterAvaliacaoDescritiva(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Byte subPeriodo) {
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		Validacoes.validarCampoObrigatorio(codTurma, "Código da Turma");
		Validacoes.validarCampoObrigatorio(codDisciplina, "Código da Disciplina");
		Validacoes.validarCampoObrigatorio(ano, "Ano");
		// subPeriodo is left optional; a null value selects the assessment stored without a
		// subperiod.
		Validacoes.validarCampoObrigatorio(semestre, "Semestre");
		
		// This query only confirms the student is enrolled with sit_matricula 'Matriculado' in
		// this turma, in a discipline with tem_aval_descritiva = 'S', with a teacher and an
		// academic period on record. If any inner join fails, no row comes back and the method
		// throws.
		String buscaDadosDiscAval = " SELECT DISTINCT a.aluno AS codAluno, "+
				" 	a.nome_compl AS nomeAluno, "+
				" 	t.num_func AS codDocente, "+
				" 	doc.nome_compl AS nomeDocente, "+
				" 	m.turma AS grade, "+
				" 	a.curso AS codCurso, "+
				" 	a.serie AS serie, "+
				" 	m.ano AS ano, "+
				" 	m.semestre AS semestre, "+
				" 	p.id_reduzida AS idReduzida, "+
				" 	m.disciplina AS codDisciplina "+
				" FROM ly_aluno a "+
				" INNER JOIN "+
				" 	ly_matricula m ON m.aluno = a.aluno "+
				" INNER JOIN "+
				" 	ly_turma t ON t.disciplina = m.disciplina "+
				" AND t.turma = m.turma "+
				" AND t.ano = m.ano "+
				" AND t.semestre = m.semestre "+
				" INNER JOIN  "+
				" 	ly_disciplina d ON d.disciplina = m.disciplina "+
				" INNER JOIN  "+
				" 	ly_docente doc ON doc.num_func = t.num_func "+
				" INNER JOIN  "+
				" 	ly_periodo_letivo p ON (p.ano = m.ano AND p.periodo = m.semestre) "+
				" WHERE d.tem_aval_descritiva = 'S' and m.sit_matricula = 'Matriculado' and "+
				" 	a.aluno = :codAluno "+
				" 	AND m.disciplina = :codDisciplina    "+
				" 	AND m.turma = :codTurma    "+
				" 	AND m.ano = :ano "+
				" 	AND m.semestre = :semestre ";
		
		// Parâmetros da query que busca os dados do aluno/disciplina/turma/semestre: 
		Map<String, Object> parametros = new HashMap<>();
		parametros.put("codAluno", codAluno);
		parametros.put("codDisciplina", codDisciplina);
		parametros.put("codTurma", codTurma);
		parametros.put("ano", ano);
		parametros.put("semestre", semestre);
		
		DataMap dmBuscaDadosDiscAval = repositorio.buscaResultadoUnicoSql(buscaDadosDiscAval, parametros);
		
		// A student with no qualifying enrolment gets a LyceumException, not an empty map, so
		// callers can tell "not allowed" apart from "not yet written".
		if(dmBuscaDadosDiscAval == null || dmBuscaDadosDiscAval.isEmpty()) {
			throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.descritiva.avaliacao.nao.cadastrada"));
		}else {
	
			// The left join keeps the assessment when it has no attached document; the document
			// columns are then null.
			String buscaAvalDescritiva = "SELECT av.aluno AS codAluno, " +
						"       av.chave, av.grade_id as gradeID, "+
						"       av.avaliacao AS avaliacao, " +
						"       av.subperiodo AS subPeriodo, " +
						"       av.disciplina AS codDisciplina, doc.documento as documento, doc.nome_arq as nome_arq, doc.extensao as extensao " +
						"   FROM ly_aval_descritiva av " +
						"   left join LY_DOC_AVAL_DESCRITIVA doc on doc.chave = av.chave " + 
						" WHERE av.aluno = :codAluno " +
						"  AND av.turma = :codTurma " +
						"  AND av.disciplina = :codDisciplina " +
						" AND av.ano = :ano AND av.periodo = :semestre ";
			
			Map<String, Object> parametrosAd = new HashMap<>();
			parametrosAd.put("codAluno", codAluno);
			parametrosAd.put("codDisciplina", codDisciplina);
			parametrosAd.put("codTurma", codTurma);
			parametrosAd.put("ano", ano);
			parametrosAd.put("semestre", semestre);
			
			// Busca as opções on-line
			OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
			opcoesOnline.getDolExigeSubperiodo();
			
				// A null subperiod is matched with IS NULL, because "= :subPeriodo" bound to null
				// never matches in SQL and would hide rows stored without a subperiod.
				if( subPeriodo != null ){
					parametrosAd.put("subPeriodo", subPeriodo);
				
					buscaAvalDescritiva += " AND subperiodo = :subPeriodo ";
				}
				else{
					buscaAvalDescritiva  += " AND subperiodo IS NULL ";
				}
				
				// ORDER BY is appended last because it has to follow every WHERE condition added
				// above.
				buscaAvalDescritiva  += " ORDER BY subperiodo ";
			
			DataMap dmRet = repositorio.buscaResultadoUnicoSql(buscaAvalDescritiva, parametrosAd);
			
			// If nothing has been stored yet, a blank entry with avaliacao null is returned so the
			// screen can fill it in. A null or 0 chave in this map sends
			// definirAvaliacaoDescritiva down the insert path.
			if(dmRet == null || dmRet.isEmpty()){
				dmRet = new DataMap();
				
				dmRet.put("codAluno", codAluno);
				dmRet.put("gradeID", dmBuscaDadosDiscAval.getLong("gradeID"));
				dmRet.put("chave", dmBuscaDadosDiscAval.getLong("chave"));
				dmRet.put("codDisciplina", codDisciplina);
				dmRet.put("subPeriodo", subPeriodo);
				dmRet.put("avaliacao", null);				
			}
			
			return dmRet;
		}	
	}


	/**
	 * @see techne.lyceum.nucleo.rn.ServicoAvaliacao#definirAvaliacaoDescritiva(techne.data.DataMap)
	 */
	@Override
	@Transactional
	public void definirAvaliacaoDescritiva(DataMap avalDescritivaMap) {
		
		// Obtém os valores passados como parâmetro
		String codAluno = avalDescritivaMap.get("codAluno") != null ? avalDescritivaMap.getString("codAluno") : null;
		// Every key in the map is optional and an absent key becomes null. Only codAluno is
		// validated as required below.
		Long chave = avalDescritivaMap.get("chave") != null ? avalDescritivaMap.getLong("chave") : null;
		String codDisciplina = avalDescritivaMap.get("codDisciplina") != null ? avalDescritivaMap.getString("codDisciplina") : null;
		Byte subPeriodo = avalDescritivaMap.get("subPeriodo") != null ? avalDescritivaMap.getByte("subPeriodo") : null;
		String avaliacao = avalDescritivaMap.get("avaliacao") != null ? avalDescritivaMap.getString("avaliacao") : null;
		String codTurma = avalDescritivaMap.get("codTurma") != null ? avalDescritivaMap.getString("codTurma") : null;
		Short ano = avalDescritivaMap.get("ano") != null ? avalDescritivaMap.getShort("ano") : null;
		Byte periodo = avalDescritivaMap.get("periodo") != null ? avalDescritivaMap.getByte("periodo") : null;
		
		// Validação Campos Obrigatórios
		Validacoes.validarCampoObrigatorio(codAluno, "Código do Aluno");
		
		// Verifica se não é uma avaliação cadastrada
		if (isAvaliacaoNaoCadastrada(chave)) {
			
			// Busca o grade_id do aluno
			BigDecimal gradeIDAluno = obterGradeIdAluno(codAluno);
	
			// Verifica se o aluno tem um grade_id valido
			if (isAlunoTemGradeId(gradeIDAluno)) {
				
				// Faz a inserção da avaliação descritiva
				inserirAvaliacaoDescritiva(codAluno, gradeIDAluno.longValue(), codDisciplina, subPeriodo, avaliacao, codTurma, ano, periodo);
			}else{
				/* Não existe grade_id do aluno e
				 * similar a situação anterior, porém o grade_id é nulo
				 */
				
				// Faz a inserção da avaliação descritiva
				inserirAvaliacaoDescritiva(codAluno, null, codDisciplina, subPeriodo, avaliacao, codTurma, ano, periodo);
			}
				
		}else{
			
			//Inicializa a query para obter a avaliação descritiva
			StringBuilder verificaAvalDescr = new StringBuilder("SELECT * FROM ly_aval_descritiva WHERE chave = :chave ");
			
			// Inicializa um mapa com os parâmetros da consulta
			Map<String, Object> parametros = new HashMap<>();
			parametros.put("chave", chave);
			
			// Busca as opções on-line para determinar se a DOL exige subperíodo
			OpcoesOnline opcoesOnline = servicoOpcoesOnline.obterOpcoesOnline();
			// A null option value is treated as false, meaning the subperiod is not required.
			Boolean exigeSubperiodo = opcoesOnline.getDolExigeSubperiodo();
			
			// The "subperiod required" option is enforced only when updating an existing chave.
			// Both insert calls in the branch above accept a null subperiod.
			if (exigeSubperiodo != null && exigeSubperiodo && subPeriodo == null) {
				throw new LyceumException(MensagemLyceum.get("donline.notas.avaliacao.descritiva.cadastro.avaliacao.subperiodo.obrigatorio.opcoes.online"));
			} else {
				if (subPeriodo == null) {
					verificaAvalDescr.append("AND subperiodo IS NULL ");
				} else {
					parametros.put("subPeriodo", subPeriodo);
					verificaAvalDescr.append("AND subperiodo = :subPeriodo ");
				}
			}

			// Each optional field is matched with IS NULL when it is null and by equality
			// otherwise. The row found must therefore carry exactly the same key fields as the
			// request, nulls included.
			if (codDisciplina == null) {
				verificaAvalDescr.append("AND disciplina IS NULL ");
			}else{
				parametros.put("codDisciplina", codDisciplina);
				verificaAvalDescr.append("AND disciplina = :codDisciplina ");
			}

			if (codTurma == null) {
				verificaAvalDescr.append("AND turma IS NULL ");
			} else {
				parametros.put("codTurma", codTurma);
				verificaAvalDescr.append("AND turma = :codTurma ");
			}
				
			if (ano == null) {
				verificaAvalDescr.append("AND ano IS NULL ");
			} else {
				parametros.put("ano", ano);
				verificaAvalDescr.append("AND ano = :ano ");
			}
			
			if (periodo == null) {
				verificaAvalDescr.append("AND periodo IS NULL ");
			} else {
				parametros.put("periodo", periodo);
				verificaAvalDescr.append("AND periodo = :periodo ");
			}


			// Busca a avaliação descritiva
			DataMap dmVerificaAvalDescr = repositorio.buscaResultadoUnicoSql(verificaAvalDescr.toString(), parametros);
			
			// The same row fills two entities so that alterar receives the previous and the new
			// state. Only avaliacao differs between them.
			if(dmVerificaAvalDescr != null && !dmVerificaAvalDescr.isEmpty()) {
				Ly_aval_descritiva entidadeVelha = new Ly_aval_descritiva();
				Ly_aval_descritiva entidadeNova = new Ly_aval_descritiva();

				ConversorMapEntidade.mapParaEntidade(dmVerificaAvalDescr, entidadeVelha);
				ConversorMapEntidade.mapParaEntidade(dmVerificaAvalDescr, entidadeNova);
				
				entidadeNova.setAvaliacao(avaliacao);

				servicoAvalDescritivaDAO.alterar(entidadeVelha, entidadeNova);
				
			}else {
				// If the chave exists but no row matches all these fields, a new record is
				// inserted without grade_id instead of being updated.
				inserirAvaliacaoDescritiva(codAluno, null, codDisciplina, subPeriodo, avaliacao, codTurma, ano, periodo);
			}
		}
		
	}
	
	/**
	 * Verifica se o aluno tem o grade_id.
	 * 
	 * @param gradeIDAluno
	 * 			Grade id do grade_id do aluno.
	 * @return boolean
	 * 			Retorna true caso o aluno tenha o grade_id.
	 * 			Retorna false caso o aluno não tenha o grade_id.
	 */
	private boolean isAlunoTemGradeId(BigDecimal gradeIDAluno) {
		
		// Null and zero both mean "no grade_id". compareTo is used because BigDecimal.equals would
		// treat 0 and 0.00 as different values.
		if (gradeIDAluno == null || gradeIDAluno.compareTo(BigDecimal.ZERO) == 0) {
			return false;
		}
		
		return true;
	}
	
	/**
	 * Verifica se a avaliação ainda não foi cadastrada.
	 * 
	 * @param gradeID
	 * 			Chave da avaliação descritiva.
	 */
	private boolean isAvaliacaoNaoCadastrada(Long gradeID) {
		
		// A null or 0 chave means the record was never saved, so the caller inserts instead of
		// updating.
		if (gradeID == null || gradeID.longValue() == 0) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Obtém a última chave gerada para a avaliação descritiva da grade informada.
	 */
	private BigDecimal obterUltimaChaveAvaliacaoDescritiva(Long gradeID) {
		
		// Parâmetros que receberão os valores de retorno após a chamada da procedure getNumero
		Get_numero.Params pars = new Get_numero.Params();
		
		// Setando os parâmetros para a chamada da procedure getNumero
		pars.setP_tipo("AvaliacaoDescritiva");
		// gradeID must not be null, since toString would throw a NullPointerException. The new
		// value is read from the output parameter p_lastnum after execute.
		pars.setP_base(gradeID.toString());
		
		// Executando a procedure getNumero para buscar a última chave gerada
		Get_numero.execute(repositorio, pars);
		
		// Recebe a última chave gerada
		BigDecimal ultimaChave = pars.getP_lastnum();
		
		return ultimaChave;
	}
	

	
	/**
	 * Insere uma nova avaliação descritiva.
	 * @param codAluno
	 * 			Código do aluno.
	 * @param gradeID
	 * 			ID da grade
	 * @param codDisciplina
	 * 			Código da disciplina.
	 * @param subPeriodo
	 * 			Código do subperíodo.
	 * @param avaliacao
	 * 			Descrição da avaliação descritiva.
	 * @param codTurma
	 *            Código da turma.
	 * @param ano
	 *            O ano da turma.
	 * @param periodo
	 *            O semestre da turma.
	 */
	private void inserirAvaliacaoDescritiva(String codAluno, Long gradeID, String codDisciplina, Byte subPeriodo, String avaliacao, String codTurma, Short ano, Byte periodo) {
		
		// Instanciando uma nova entidade Ly_aval_descritiva
		Ly_aval_descritiva entidadeNova = new Ly_aval_descritiva();
		
		// Preenchendo a entidade
		entidadeNova.setAluno(codAluno);
		// gradeID may be null; the record is then stored without grade_id.
		entidadeNova.setGrade_id(gradeID);
		entidadeNova.setDisciplina(codDisciplina);
		entidadeNova.setSubperiodo(subPeriodo);
		entidadeNova.setAvaliacao(avaliacao);
		entidadeNova.setTurma(codTurma);
		entidadeNova.setAno(ano);
		entidadeNova.setPeriodo(periodo);
		
		servicoAvalDescritivaDAO.incluir(entidadeNova);
			
	}
	
	/**
	 * @see ServicoAvaliacao#calcularPresenca(String, String, String, Short, Byte, Boolean, String, String)
	 */
	@Override
	public DataMap calcularPresenca(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, Boolean exibeAulasDadas, String subturma1, String subturma2 ) {
		
		// Mapa para receber o percentual de presença e ausência
		DataMap presenca = new DataMap();
		
		// Busca a quantidade de aulas dadas e as previstas
		DataMap aulaDadasPrevistas = totalizarAulasDadasPrevistas(codDisciplina, codTurma, ano, semestre, subturma1, subturma2);
		
		// When no totals are found the returned map is empty rather than zero-filled, so callers
		// must allow for missing keys.
		if (aulaDadasPrevistas != null && !aulaDadasPrevistas.isEmpty()) {
			// Valores aulas dadas e aulas previstas
			BigDecimal aulasPrevistas = new BigDecimal(0);
			BigDecimal aulasDadas = new BigDecimal(0);
			
			// A missing total defaults to zero before the percentages are computed.
			aulasPrevistas = (aulaDadasPrevistas.get("aulasPrevistas") != null ? aulaDadasPrevistas.getBigDecimal("aulasPrevistas") : aulasPrevistas);
			aulasDadas = (aulaDadasPrevistas.get("aulas_dadas") != null ? aulaDadasPrevistas.getBigDecimal("aulas_dadas") : aulasDadas);
			
			// Faltas do aluno
			BigDecimal faltas = totalizarFaltasAluno(codAluno, codDisciplina, codTurma, ano, semestre, subturma1, subturma2);
			
			// Percentual de presença/ausência
			PercFrequenciaTD percentualPresencaAusencia = percentualPresencaAusencia(aulasPrevistas, aulasDadas, faltas, codAluno, codDisciplina, codTurma, ano, semestre, exibeAulasDadas);
					
			// atualiza o mapa com o percentual de presença e ausência.
			presenca.put("percentualPresenca", percentualPresencaAusencia.getPercPresenca());
			presenca.put("percentualAusencia", percentualPresencaAusencia.getPercAusencia());
			presenca.put("aulasPrevistas", aulasPrevistas);
			presenca.put("aulas_dadas", aulasDadas);
			presenca.put("faltas", faltas);
		}
		
		return presenca;
	}
	
	/**
	 * @see ServicoAvaliacao#totalizarAulasDadasPrevistas(String, String, Short, Byte, String, String)
	 */
	@Override
	public DataMap totalizarAulasDadasPrevistas(String codDisciplina, String codTurma, Short ano, Byte semestre, String subturma1, String subturma2) {
		
		DataMap totalAulasDadasPrevistas = new DataMap();
		
		// Busca a quantidade de aulas dadas e as previstas
		BigDecimal quantidadeAulasDadasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(codDisciplina, codTurma, ano, semestre);
		// A turma with no planned lessons counts as zero, so the additions below never receive
		// null.
		quantidadeAulasDadasPrevistas = (quantidadeAulasDadasPrevistas == null ? new BigDecimal(0) : quantidadeAulasDadasPrevistas);
		BigDecimal quantidadeAulasDadas = new BigDecimal(0);
		
		DataMap aulasDadasMap = servicoTurma.calcularAulasDadas(codDisciplina, codTurma, ano, semestre);
		if (aulasDadasMap != null && !aulasDadasMap.isEmpty()) {
			quantidadeAulasDadas = (aulasDadasMap.get("aulas_dadas") != null ? aulasDadasMap.getBigDecimal("aulas_dadas") : quantidadeAulasDadas);
		}
		
		
		// Valores das aulas dadas e previstas da Subturma 1
		if (subturma1 != null && !subturma1.isEmpty()) {
			
			// Aulas dadas e previstas
			BigDecimal aulasDadasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(codDisciplina, subturma1, ano, semestre);
			
			// Se a quantidade de aulas previstas for nula, vira 0
			aulasDadasPrevistas = (aulasDadasPrevistas == null ? new BigDecimal(0) : aulasDadasPrevistas);
			
			// Aulas dadas da subturma
			BigDecimal aulasDadas = new BigDecimal(0);
			DataMap aulasDadasSubTurma = servicoTurma.calcularAulasDadas(codDisciplina, subturma1, ano, semestre);
			
			if (aulasDadasSubTurma != null && !aulasDadasSubTurma.isEmpty()) {
				aulasDadas = (aulasDadasSubTurma.get("aulas_dadas") != null ? aulasDadasSubTurma.getBigDecimal("aulas_dadas") : aulasDadas);
			}
			
			// Adiciona as aulas dadas e as previstas nos respectivos valores
			quantidadeAulasDadasPrevistas = quantidadeAulasDadasPrevistas.add(aulasDadasPrevistas);
			quantidadeAulasDadas = quantidadeAulasDadas.add(aulasDadas);
		}
		
		// Valores das aulas dadas e previstas da Subturma 2
		if (subturma2 != null && !subturma2.isEmpty()) {
			// Aulas dadas e previstas
			BigDecimal aulasDadasPrevistas = servicoTurma.obterQuantidadeDeAulasPrevistasDaTurma(codDisciplina, subturma2, ano, semestre);
			
			// Se a quantidade de aulas previstas for nula, vira 0
			aulasDadasPrevistas = (aulasDadasPrevistas == null ? new BigDecimal(0) : aulasDadasPrevistas);
			
			// Aulas dadas da subturma
			BigDecimal aulasDadas = new BigDecimal(0);

			DataMap aulasDadasSubTurma = servicoTurma.calcularAulasDadas(codDisciplina, subturma2, ano, semestre);
			
			if (aulasDadasSubTurma != null && !aulasDadasSubTurma.isEmpty()) {
				aulasDadas = (aulasDadasSubTurma.get("aulas_dadas") != null ? aulasDadasSubTurma.getBigDecimal("aulas_dadas") : aulasDadas);
			}
			
			// Adiciona as aulas dadas e as previstas nos respectivos valores
			quantidadeAulasDadasPrevistas = quantidadeAulasDadasPrevistas.add(aulasDadasPrevistas);
			quantidadeAulasDadas = quantidadeAulasDadas.add(aulasDadas);
		}
		
		
		// The totals are the turma plus each non-empty subturma; null and "" subturmas are both
		// skipped. For example, 40 planned lessons in the turma, 20 in subturma1 and 20 in
		// subturma2 give 80.
		totalAulasDadasPrevistas.put("aulasPrevistas", quantidadeAulasDadasPrevistas);
		totalAulasDadasPrevistas.put("aulas_dadas", quantidadeAulasDadas);
		
		return totalAulasDadasPrevistas;
	}
	
	/**
	 * Totaliza as faltas do aluno na turma e nas subturmas informadas.
	 */
	@Transactional
	private BigDecimal totalizarFaltasAluno(String codAluno, String codDisciplina, String codTurma, Short ano, Byte semestre, String subturma1, String subturma2) {
		BigDecimal faltasAluno = new BigDecimal(0);
		
		// Faltas por frequência da turma e faltas da turma
		BigDecimal faltasFreq = new BigDecimal(0);
		faltasFreq = obterFaltasCompLista(codAluno, codDisciplina, codTurma, ano, semestre);
		
		BigDecimal faltas = new BigDecimal(0);
		faltas = obterFaltas(codAluno, codDisciplina, codTurma, ano, semestre);
		
		
		// Faltas por frequência das subturmas e faltas de cada subturma
		if (subturma1 != null && !subturma1.isEmpty()) {
			// Faltas por frequência de cada subturma
			BigDecimal faltasFreqSubTurma = new BigDecimal(0);
			faltasFreqSubTurma = obterFaltasCompLista(codAluno, codDisciplina, subturma1, ano, semestre);
			
			faltasFreq = faltasFreq.add(faltasFreqSubTurma);
			
			// Faltas de cada subturma
			BigDecimal faltasSubTurma = new BigDecimal(0);
			faltasSubTurma = obterFaltas(codAluno, codDisciplina, subturma1, ano, semestre);
			
			faltas = faltas.add(faltasSubTurma);
		}
		
		if (subturma2 != null && !subturma2.isEmpty()) {
			// Faltas por frequência de cada subturma
			BigDecimal faltasFreqSubTurma = new BigDecimal(0);
			faltasFreqSubTurma = obterFaltasCompLista(codAluno, codDisciplina, subturma2, ano, semestre);
			
			faltasFreq = faltasFreq.add(faltasFreqSubTurma);
			
			// Faltas de cada subturma
			BigDecimal faltasSubTurma = new BigDecimal(0);
			faltasSubTurma = obterFaltas(codAluno, codDisciplina, subturma2, ano, semestre);
			
			faltas = faltas.add(faltasSubTurma);
		}
		
		// Both absence sources are added together across the turma and its subturmas. For example,
		// 3 from obterFaltasCompLista and 5 from obterFaltas give 8.
		faltasAluno = faltasFreq.add(faltas);
		
		return faltasAluno;
	}
	
	
}
