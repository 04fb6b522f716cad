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
import techne.lyceum.data.DatabaseUtil;
import techne.lyceum.data.storedprocedures.Vb_ajusta_desc_divparc;
import techne.lyceum.nucleo.modelo.OpcaoFinanceira;
import techne.lyceum.nucleo.tabela.Ly_aviso;
import techne.lyceum.nucleo.tabela.Ly_aviso_anexo;
import techne.lyceum.nucleo.tabela.Ly_dados_pos;
import techne.lyceum.nucleo.tabela.Ly_matricula;
import techne.lyceum.util.Validacoes;

@Service("servicoAluno")
public class ServicoAlunoImpl implements ServicoAluno {
	private Repositorio repositorio;
	
	private ServicoData servicoData;
	
	private ServicoOpcoesFinanceiras servicoOpcoesFinanceiras;
	
	private DatabaseUtil dataBaseUtil;
	
	private ServicoAvisoAnexoDAO servicoAvisoAnexoDAO;
	
	private ServicoAvisoDAO servicoAvisoDAO; 
	
	/**
	 * @param pAluno
	 * @param pCurso
	 * @param pDtEncerramento
	 * @return mensagem ou Null nao houve erro
	 */
	@Override
	@Transactional
    public String atualizaVerificandoAjusteDivParcelada(final String pAluno, final String pCurso, final Date pDtEncerramento, String pDesfazerAcertoFinanceiro) {
    	String retorno = null;
    	boolean bexisteLancDebito;
    	// Only the student is required; pCurso is passed on to the financial-option lookup as
    	// given.
    	Validacoes.validarCampoObrigatorio(pAluno, "aluno");
    	
    	Map<String, Object> pars = new HashMap<String, Object>();
    	pars.put("pAluno",pAluno);
    	StringBuilder consultaSQL = new StringBuilder();
    	consultaSQL.append(" SELECT DISTINCT ANO, SEMESTRE, LANC_DEB FROM LY_MATRICULA ");
    	consultaSQL.append(" WHERE aluno = :pAluno ");
		consultaSQL.append("     and LANC_DEB is not null ");
		// Only SEMESTRE is descending; ANO stays ascending.
		consultaSQL.append(" ORDER BY ANO, SEMESTRE DESC ");
		List<Ly_matricula> lista = repositorio.buscarSQLDTO(consultaSQL.toString(), pars, Ly_matricula.class);
		
		for (Ly_matricula m : lista) { 
			Short sAno = m.getAno();
			Byte   sSem = m.getSemestre();
			Long  sLanc_Deb = m.getLanc_deb();
            /**
             * Obtem as opcoes financeiras do curso / periodo
             */
            OpcaoFinanceira opcoes = servicoOpcoesFinanceiras.obtemOpcaoFinanceira(pCurso, sAno, sSem);
            // The adjustment procedure runs only for periods whose financial option enables it and
            // whose debit entry exists.
            if (opcoes.getAjustaDescDivparc()) {
            	bexisteLancDebito = existeLancDebito(sLanc_Deb);
            	if (bexisteLancDebito) {
					Vb_ajusta_desc_divparc.Params params = new Vb_ajusta_desc_divparc.Params();
					// The procedure is given the current database session id.
					params.setP_sessao_id(dataBaseUtil.getCurrentSPID());
					params.setP_lanc_deb(new BigDecimal(sLanc_Deb));
					params.setP_dt_reabertura(pDtEncerramento);
					params.setP_opcao(new BigDecimal(opcoes.getOpcao()));
					try {
						Vb_ajusta_desc_divparc.execute(repositorio, params);
					} catch (Exception e) {
						// A failure is not rethrown. The loop goes on with the next period, and
						// the message stays set even if later periods succeed.
						retorno = "problema ao executar a Vb_ajusta_desc_divparc";
					}
            	}
            }			
		} 		
        return retorno;
    }    
				
  
	@Override
	public List<DataMap> obterDadosRemoverEncerramento(String pTurmaPref, List<DataMap> listaAlunosMap, String pCurso, String pTurno,
			String pCurriculo, Short pAnoIngresso, Byte pPeriodoIngresso) {

		List<DataMap> retornoRemoverEncerramento = new ArrayList<>();

		// Inner joins drop conclusion rows whose entry year and period have no matching row in
		// ly_periodo_letivo.
		String consulta = " SELECT C.CURSO, C.TURNO, C.CURRICULO, C.ALUNO, C.DT_ENCERRAMENTO, C.MOTIVO, P.ID_REDUZIDA " + 
				" FROM LY_H_CURSOS_CONCL C" + 
				" Join ly_periodo_letivo P" + 
				" ON  C.ano_ingresso = P.ano and " + 
				" C.sem_ingresso = P.periodo " + 
				" Join ly_aluno a" + 
				" ON C.aluno = a.aluno ";

		String sAlunos = null;
		Map<String, Object> params = new HashMap<String, Object>();

		// The always-true condition lets every optional filter start with "and".
		consulta += " Where 1 = 1 ";

		if (!Validacoes.ehNullOuVazio(pCurso)) {
			consulta +=" and c.CURSO = :pCurso ";
			params.put("pCurso", pCurso);
		}

		if (!Validacoes.ehNullOuVazio(pTurno)) {
			consulta +=" and c.TURNO = :pTurno ";
			params.put("pTurno", pTurno);
		}

		if (!Validacoes.ehNullOuVazio(pCurriculo)) {
			consulta +=" and c.CURRICULO = :pCurriculo ";
			params.put("pCurriculo", pCurriculo);
		}

		if (!Validacoes.ehNullOuVazio(pTurmaPref)) {
			consulta +=" and a.TURMA_PREF = :pTurmaPref ";
			params.put("pTurmaPref", pTurmaPref);
		}

		if (!Validacoes.ehNullOuVazio(pAnoIngresso)) {
			consulta +=" and c.ano_ingresso = :pAnoIngresso ";
			params.put("pAnoIngresso", pAnoIngresso);
		}

		if (!Validacoes.ehNullOuVazio(pPeriodoIngresso)) {
			consulta +=" and c.sem_ingresso = :pPeriodoIngresso ";
			params.put("pPeriodoIngresso", pPeriodoIngresso);
		}

		if (!Validacoes.ehNullOuVazio(listaAlunosMap)) {
			// cada codigo de aluno vira um parametro nomeado da clausula IN
			int indiceAluno = 0;
			for (DataMap m : listaAlunosMap) {
				// Parameters are numbered in list order. For two students the clause becomes "
				// :pAluno0 , :pAluno1 ".
				String nomeParametro = "pAluno" + indiceAluno++;
				params.put(nomeParametro, m.getString("codigo"));
				if (!Validacoes.ehNullOuVazio(sAlunos))
					sAlunos +=", :" + nomeParametro + " ";
				else
					sAlunos = " :" + nomeParametro + " ";

			}
		}
		// With no student codes the IN filter is left out, so every student that matches the other
		// filters is returned.
		if (!Validacoes.ehNullOuVazio(sAlunos))
			consulta +=" and c.ALUNO IN (" + sAlunos + ") ";

		consulta +=" ORDER BY C.DT_ENCERRAMENTO ";

		retornoRemoverEncerramento = repositorio.buscarSqlMap(consulta.toString(), params);

		return retornoRemoverEncerramento;
	}

	/**
	 * Only active students whose curriculum has TESE_DISSERTACAO = 'S' are returned. When both
	 * filters are empty, all such students come back.
	 */
	public List<DataMap> obterDadosEncerrarFaseCurricular(String CodigoAluno, String CodigoTurmaPref){

		List<DataMap> retornoEncerrarFaseCurricular = new ArrayList<>();

		String consulta = "SELECT LY_ALUNO.ALUNO, LY_ALUNO.CURSO, LY_ALUNO.TURNO, LY_ALUNO.CURRICULO, CURSO.FACULDADE, " +
				"LY_CURRICULO.CREDITOS, LY_CURRICULO.AULAS_PREVISTAS FROM LY_ALUNO, LY_CURSO CURSO, LY_CURRICULO WHERE " +
				"LY_ALUNO.CURSO = CURSO.CURSO AND LY_ALUNO.CURSO = LY_CURRICULO.CURSO AND " +
				"LY_ALUNO.TURNO = LY_CURRICULO.TURNO AND LY_ALUNO.CURRICULO = LY_CURRICULO.CURRICULO " +
				"AND LY_CURRICULO.TESE_DISSERTACAO = 'S' AND LY_ALUNO.SIT_ALUNO = 'Ativo' " ;

		Map<String, Object> params = new HashMap<String, Object>();

		if (!Validacoes.ehNullOuVazio(CodigoAluno)) {
			consulta +="AND LY_ALUNO.ALUNO = :CodigoAluno ";
			params.put("CodigoAluno", CodigoAluno);
		}

		if (!Validacoes.ehNullOuVazio(CodigoTurmaPref)) {
			consulta +="AND LY_ALUNO.TURMA_PREF = :CodigoTurmaPref ";
			params.put("CodigoTurmaPref", CodigoTurmaPref);
		}

		consulta +="ORDER BY LY_ALUNO.CURSO,LY_ALUNO.ALUNO";

		retornoEncerrarFaseCurricular = repositorio.buscarSqlMap(consulta.toString(), params);

		return retornoEncerrarFaseCurricular;
	}

	@Transactional
	public String estaFormado_FaseCurricular(String pAluno, String pCurso, String pTurno,
			String pCurriculo, BigDecimal pCreditos, BigDecimal pHorasAula){
		String sRetorno   = null;
		try {

			boolean ehFormando = validarAlunoFormando(pAluno, pCurso, pTurno, pCurriculo, pCreditos, null, null, null, null, null, true);

			if(!ehFormando)
				sRetorno = "Serviço encerrarFormados foi cancelado - Erro verificando se o aluno é formando.";

		} catch (Exception e) {
			// The cause is preferred when present, so the text returned is the underlying error.
			sRetorno = e.getCause() != null ? e.getCause().toString() : e.toString();
		}

		return sRetorno;
	}
	
	public List<DataMap> obterDadosPos(String pAluno){

		List<DataMap> retornoDadosPos = new ArrayList<>();

		String consulta = " SELECT * FROM LY_DADOS_POS  WHERE ALUNO = :pAluno ";

		Map<String, Object> params = new HashMap<String, Object>();

			params.put("pAluno", pAluno);

		retornoDadosPos = repositorio.buscarSqlMap(consulta.toString(), params);

		return retornoDadosPos;
	}

	public void FinalizaFaseCurricular(String pAluno, Date DataFaseCurricular){

		List<DataMap> mapDadosPos = new ArrayList<>();
		mapDadosPos = obterDadosPos(pAluno);

		// The existence check is a query; an existing record is updated, otherwise a new one is
		// inserted.
		if(!Validacoes.ehNullOuVazio(mapDadosPos)){

			// The record is loaded twice so that one copy keeps the stored values while the other
			// takes the new date. alterar receives both copies.
			Ly_dados_pos ly_dados_pos_velho = repositorio.buscarPorId(pAluno, Ly_dados_pos.class);
			Ly_dados_pos ly_dados_pos_novo = repositorio.buscarPorId(pAluno, Ly_dados_pos.class);

			// When no date is given, the current date and time are used. The insert branch follows
			// the same rule.
			if(!Validacoes.ehNullOuVazio(DataFaseCurricular)){
				ly_dados_pos_novo.setDt_fase_curricular(DataFaseCurricular);
			}else{
				ly_dados_pos_novo.setDt_fase_curricular(servicoData.getDataHoraCorrenteDate());
			}

			repositorio.alterar(ly_dados_pos_velho, ly_dados_pos_novo);

		}else{
			// Every column except the student and the phase date is explicitly set to null.
			Ly_dados_pos dadosPos = new Ly_dados_pos();
			dadosPos.setAluno(pAluno);
			dadosPos.setPrazo_final(null);
			if(!Validacoes.ehNullOuVazio(DataFaseCurricular)){
				dadosPos.setDt_fase_curricular(DataFaseCurricular);
			}else{
				dadosPos.setDt_fase_curricular(servicoData.getDataHoraCorrenteDate());
			}
			dadosPos.setObservacao(null);
			dadosPos.setDt_protocolo_pesq(null);
			dadosPos.setDt_aceite_pesq(null);
			dadosPos.setDescricao_pesq(null);
			dadosPos.setMeio_de_divulgacao(null);
			repositorio.inserir(dadosPos);

		}
	}

	@Override
	public void executaEncerrarFaseCurricular(String CodigoAluno, String CodigoTurmaPref,Date DataFaseCurricular){
		List<DataMap> dadosAlunos = new ArrayList<>();

		dadosAlunos = obterDadosEncerrarFaseCurricular(CodigoAluno, CodigoTurmaPref);

		String resultado = null;

		for (DataMap dadosDoAluno : dadosAlunos) {
			resultado = null;
			resultado = estaFormado_FaseCurricular(dadosDoAluno.getString("ALUNO"),dadosDoAluno.getString("CURSO"),dadosDoAluno.getString("TURNO"),
					dadosDoAluno.getString("CURRICULO"),dadosDoAluno.getBigDecimal("CREDITOS"),
					dadosDoAluno.getBigDecimal("AULAS_PREVISTAS"));
			// A null or empty result means the student counts as a graduate. Any message means the
			// student is skipped without reporting it.
			if(Validacoes.ehNullOuVazio(resultado)){
				FinalizaFaseCurricular(dadosDoAluno.getString("ALUNO"),DataFaseCurricular);
			}
		}
	}

	@Override
	@Transactional
	public void cadastrarAvisos(DataMap listaDeAvisoDto) {
		Validacoes.validarObjetoNuloOuVazio(listaDeAvisoDto, "Lista de avisos inválida.");

		// A missing key gives null, which the checks below treat as empty.
		List<DataMap> listaDeAvisoDTO = (List<DataMap>) listaDeAvisoDto.get("avisoDtoDados");

		List<DataMap> listaDeAnexoAvisoDTO = (List<DataMap>) listaDeAvisoDto.get("listaDeAnexoAvisoDTOMap");

		List<DataMap> listaDeDestinatarioAvisoDTO = (List<DataMap>) listaDeAvisoDto.get("listaDeDestinatarioAvisoDTOmap");

		// An empty or missing notice list is rejected. So is a missing recipient list for any
		// notice.
		if (!Validacoes.ehNullOuVazio(listaDeAvisoDTO)) {
			for (DataMap listaAvisoDto : listaDeAvisoDTO) {
				// salvar destinatario de aviso
				if (!Validacoes.ehNullOuVazio(listaDeDestinatarioAvisoDTO)) {


					// One id is taken per notice and shared by all its attachments and by every
					// recipient row of that notice. The same attachment list is inserted again for
					// each notice, under that notice's new id. The id is also set on the
					// recipients when there are no attachments.
					Long lUltimoAnexoID = servicoAvisoAnexoDAO.obterUltimoAnexoID() + 1L;
					// Inserindo a lista de anexos
					if (!Validacoes.ehNullOuVazio(listaDeAnexoAvisoDTO)) {

						for (DataMap anexoDados : listaDeAnexoAvisoDTO) {
							Ly_aviso_anexo anexo = new Ly_aviso_anexo();
							anexo.setArquivo((byte[]) anexoDados.get("arquivo"));
							anexo.setNome_arq(anexoDados.getString("nomeArquivo"));
							anexo.setTamanho(anexoDados.getLong("tamanho"));
							anexo.setExtensao(anexoDados.getString("extensao"));
							anexo.setData(anexoDados.getDate("data"));
							anexo.setTipo(anexoDados.getString("tipo"));
							anexo.setTitulo(anexoDados.getString("titulo"));
							anexo.setAnexo_id(lUltimoAnexoID);
							servicoAvisoAnexoDAO.incluir(anexo);
						}
					}


					for (DataMap destinatarioDados : listaDeDestinatarioAvisoDTO) {
						Ly_aviso lyAviso = new Ly_aviso();
						// One notice row is written per recipient, and all of them copy the same
						// notice fields.
						lyAviso.setAluno(destinatarioDados.getString("codigoAluno")); 
						lyAviso.setDtini(listaAvisoDto.getDate("dataInicio"));
						lyAviso.setDtfim(listaAvisoDto.getDate("dataFim"));
						lyAviso.setMensagem(listaAvisoDto.getString("mensagem"));
						lyAviso.setCurso(listaAvisoDto.getString("curso"));
						lyAviso.setSerie(listaAvisoDto.getShort("serie"));
						lyAviso.setUnid_responsavel(listaAvisoDto.getString("unidadeResponsavel"));
						lyAviso.setUnid_fisica(listaAvisoDto.getString("unidadeFisica"));
						lyAviso.setTurno(listaAvisoDto.getString("turno"));	
						lyAviso.setCurriculo(listaAvisoDto.getString("curriculo"));
						lyAviso.setConcurso(listaAvisoDto.getString("concurso")); 
						lyAviso.setDestino(null);
						lyAviso.setOrdem(null);
						lyAviso.setTipo_aviso(listaAvisoDto.getString("tipoAviso"));
						lyAviso.setData_inclusao(listaAvisoDto.getDate("dataInclusao"));
						lyAviso.setLote(null);
						lyAviso.setUsuario(listaAvisoDto.getString("usuario"));
						lyAviso.setAnexo_id(lUltimoAnexoID);
						lyAviso = servicoAvisoDAO.incluir(lyAviso);


					}
					//Fim lista de destinatarios if
				}else{
					throw new LyceumException(MensagemLyceum.get("Informações dos destinatários inválidas."));
				}
			}
			return;
		}else{
			throw new LyceumException(MensagemLyceum.get("Informações do cadastro de avisos inválidas."));
		}
	}

	@Override
	public DataMap obterCurriculoDoAluno(String codAluno){
		String sql = "SELECT CURSO, TURNO, CURRICULO, GRUPO FROM LY_ALUNO WHERE ALUNO = :codAluno";
		HashMap<String, Object> pars = new HashMap<String, Object>();
		pars.put("codAluno", codAluno);
	    return repositorio.buscaResultadoUnicoSql(sql.toString(), pars);

	}

	@Override
	public List<DataMap> listarNecessidadesEspeciais() {

		StringBuilder consulta = new StringBuilder("SELECT item valor, descr descricao FROM ITEMTABELA WHERE TAB = 'Necessidade Espec-EB' ");

		return repositorio.buscarSqlMap(consulta.toString());

	}

	@Override
	@Transactional
	public String statusIngresso(String pAluno,Short ano,Byte periodo){

		// An empty string, not null, means no pre-enrolment or enrolment was found for the period.
		String retorno = "";

		StringBuilder consulta =
				new StringBuilder("Select distinct 'S' from ly_pre_matricula where aluno = :pAluno and ano = :ano and semestre = :periodo and alocado = 'N' ");

		Map<String, Object> params = new HashMap<String, Object>();

		params.put("pAluno", pAluno);
		params.put("ano", ano);
		params.put("periodo", periodo);

		List<DataMap> resultadoQuery = repositorio.buscarSqlMap(consulta.toString(), params);

		if(!Validacoes.ehNullOuVazio(resultadoQuery)){
			retorno = "Lista de Espera";
		}

		StringBuilder consulta2 =
				new StringBuilder("Select distinct 'S' from ly_pre_matricula where aluno = :pAluno and ano = :ano and semestre = :periodo and alocado = 'S' ");

		Map<String, Object> params2 = new HashMap<String, Object>();

		params2.put("pAluno", pAluno);
		params2.put("ano", ano);
		params2.put("periodo", periodo);

		List<DataMap> resultadoQuery2 = repositorio.buscarSqlMap(consulta2.toString(), params2);

		// Precedence is "Lista de Espera", then "Pré-Matriculado confirmado", then "Matriculado".
		// A later query only sets the result while it is still empty.
		if(!Validacoes.ehNullOuVazio(resultadoQuery2) && Validacoes.ehNullOuVazio(retorno)){
			retorno = "Pré-Matriculado confirmado";
		}

		StringBuilder consulta3 =
				new StringBuilder("Select distinct 'S' from ly_matricula where aluno = :pAluno and ano = :ano and semestre = :periodo ");

		Map<String, Object> params3 = new HashMap<String, Object>();

		params3.put("pAluno", pAluno);
		params3.put("ano", ano);
		params3.put("periodo", periodo);

		List<DataMap> resultadoQuery3 = repositorio.buscarSqlMap(consulta3.toString(), params3);

		if(!Validacoes.ehNullOuVazio(resultadoQuery3) && Validacoes.ehNullOuVazio(retorno)){
			retorno = "Matriculado";
		}

		return retorno;
	}

	@Override
	public List<DataMap> listarAlunosPorCursoTurnoCurriculo(String codAluno,String nomeCompleto,String curso, String turno, String curriculo) {
		StringBuilder sql = new StringBuilder(
				" SELECT    a.aluno as codAluno,                                     "+
						"    a.num_chamada as numeroChamada,                          "+
						"    a.nome_compl as nomeCompleto,                            "+
						"    a.serie as serie,                                        "+
						"    a.turma_pref as turmaPreferencial,                       "+
						"    a.curso as curso,                                        "+
						"    c.nome as nomeCurso,                                     "+
						"    a.unidade_fisica as unidadeFisica,                       "+
						"    uf.nome_comp as nomeUnidadeFisica,                       "+
						"    a.sit_aluno as situacaoAluno,                            "+
						"    a.curriculo as curriculo,                                "+
						"    a.turno as turno,                                        "+
						"    a.unidade_ensino as unidadeEnsino,                       "+
						"    a.pessoa as pessoa,                                      "+
						"    u.nome_comp  as nomeUnidadeEnsino                        "+
						"   FROM    VW_ALUNO a                                        "+
						"  left join ly_curso c on a.curso=c.curso                    "+
						"  left join ly_pessoa p on a.pessoa=p.pessoa                 "+
						"  left join ly_unidade_ensino u on u.UNIDADE_ENS = a.unidade_ensino "+
						"  left join ly_unidade_fisica uf on uf.unidade_fis=a.unidade_fisica "+
						"  where 1=1  ");

		DataMap pars = new DataMap();

		// Here only null skips a filter. An empty string is still applied, unlike the
		// ehNullOuVazio checks in the other queries.
		if(codAluno!=null){
			sql.append(" AND a.aluno = :codAluno ");
			pars.put("codAluno", codAluno);
		}
		if(nomeCompleto!=null){
			// This is a substring match on the full name, built with '+' string concatenation and
			// the ISNULL function below, which are SQL Server syntax.
			sql.append(" AND a.nome_compl like '%'+ :nomeCompleto +'%' ");
			pars.put("nomeCompleto", nomeCompleto);
		}
		if(curso!=null){
			sql.append(" AND a.curso = :curso ");
			pars.put("curso", curso);
		}
		if(turno!=null){
			sql.append(" AND a.turno = :turno ");
			pars.put("turno", turno);
		}

		if(curriculo!=null){
			sql.append(" AND a.curriculo = :curriculo ");
			pars.put("curriculo", curriculo);
		}

		sql.append(" ORDER BY a.nome_compl,a.aluno");

		List<DataMap> retorno = new ArrayList<DataMap>();

		retorno = repositorio.buscarSqlMap(sql.toString(),pars) ;

		return retorno;

	}

	@Override
	public List<DataMap> listarTiposIngresso() {

		// When a type has no description, its code is used as the description.
		StringBuilder consulta = new StringBuilder("select TIPO_INGRESSO, ISNULL(DESCRICAO,TIPO_INGRESSO) AS DESCRICAO from LY_TIPO_INGRESSO order by TIPO_INGRESSO ");

		return repositorio.buscarSqlMap(consulta.toString());
	}


}
